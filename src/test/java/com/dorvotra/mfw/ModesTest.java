/*
 * Runs every test once per mode, with the mode's number and screen class, and reaches each screen
 * the way a player does: a song picked in ExplorerView, then the mode's row in the mode choice.
 * Private screen state is read and set by field name through reflection. The settings file is
 * rewritten before each test, so only the tested mode's best can be beaten and the other pairs
 * show whether they stayed untouched.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.ListView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Each mode plays a picked song: what the four game screens share, run in each of them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ModesTest {
	/**
	 * The length given to the shadow song, so this much game time reaches its end.
	 */
	static final int SONG_MS = 60000;

	@Parameters(name = "{0}")
	public static List<Object[]> modes() {
		return Arrays.asList(new Object[][] {{"Normal", 1, NormalScreen.class}, {"Bass", 2, BassScreen.class},
				{"High", 3, HighScreen.class}, {"Inverted", 4, InvertedScreen.class}});
	}

	final int mode;
	final Class<?> screenClass;
	ScreenDriver game;
	Object screen;

	public ModesTest(String name, int mode, Class<?> screenClass) {
		this.mode = mode;
		this.screenClass = screenClass;
	}

	/** Picks a song through ExplorerView, then taps the mode in the mode choice. */
	static ScreenDriver play(int mode) throws Exception {
		MainMenuScreen.songPicked = 0;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
		song.createNewFile();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(SONG_MS, 0));
		ScreenDriver game = ExplorerTest.modeChoice();
		ListView list = Robolectric.buildActivity(ExplorerView.class).setup().get().getListView();
		// The last row, behind the folders that the listing puts first, is the song.
		shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
		// Mode rows are 128 apart: Normal at 864, Bass at 736, High at 608, Inverted at 480.
		game.tap(800, 992 - 128 * mode);
		return game;
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object screen, String name) throws Exception {
		// getDeclaredField sees only the screen's own class, so each named field must be declared
		// there and not in a superclass.
		Field field = screen.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(screen);
	}

	static void set(Object screen, String name, Object value) throws Exception {
		Field field = screen.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(screen, value);
	}

	<T> T get(String name) throws Exception {
		return get(screen, name);
	}

	/** Every mode's best but this one's, in the settings file that the game starts with. */
	static final int OTHER_BEST = 1000000000;

	@Before
	public void start() throws Exception {
		String bests = "";
		// For mode 2 the pairs are old 1000000000, old 1000, old 1000000000, old 1000000000, so a
		// score of 5000 beats only Bass's best.
		for (int m = 1; m <= 4; m++)
			bests += "old\n" + (m == mode ? 1000 : OTHER_BEST) + "\n";
		MenuTest.writeSettings("1\n1\n" + bests);
		game = play(mode);
		screen = game.screen();
		assertEquals(screenClass, screen.getClass());
	}

	/** An FFT capture of the song in which every byte is level. */
	void capture(final int level) throws Exception {
		Visualizer visualizer = get("mVisualizer");
		// The source answers every capture with the same level in each byte: 0 is silence and 100
		// is loud.
		shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
			public int getFft(byte[] fft) {
				Arrays.fill(fft, (byte) level);
				return Visualizer.SUCCESS;
			}
		});
		shadowOf(visualizer).triggerDataCapture();
	}

	Evil enemy(Evil evil) throws Exception {
		// The enemy goes straight into the screen's own evils list instead of waiting for a spawn.
		this.<List<Evil>>get("evils").add(evil);
		return evil;
	}

	Ship ship() throws Exception {
		return get("ship");
	}

	@Test
	public void aLoudCaptureFiresLasersAndASilentOneNone() throws Exception {
		// Inverted fires the ship on a timer; there the music drives the enemies' lasers.
		List<?> lasers = get(mode == 4 ? "lasersEvil" : "lasers");
		enemy(new Evil(new Vector2(1500, 800), Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR));
		capture(0);
		// 160 ms is ten frames of 16 ms.
		game.play(160);
		assertTrue(lasers.isEmpty());
		capture(100);
		game.play(160);
		assertFalse(lasers.isEmpty());
	}

	@Test
	public void gameTimeSpawnsEnemies() throws Exception {
		List<Evil> evils = get("evils");
		// Up to 200 frames of 100 ms, stopping at the first enemy.
		for (int ms = 0; ms < 20000 && evils.isEmpty(); ms += 100)
			game.frame(100);
		assertFalse(evils.isEmpty());
	}

	@Test
	public void aLaserTakesAnEnemysPvAndItsKillScoresItsTypeScoreOnce() throws Exception {
		ship().position.set(100, 400);
		Evil medium = enemy(new Evil(new Vector2(700, 450), Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR));
		int pv = medium.pv;
		capture(100);
		// Only one frame sees the loud capture; later frames see silence.
		game.frame();
		capture(0);
		for (int i = 0; i < 100 && medium.pv == pv; i++)
			game.frame();
		// A hit that does not kill scores nothing.
		assertEquals(0, (int) get("score"));
		for (int i = 0; i < 100 && medium.pv > 0; i++)
			game.frame();
		// Half a second more lets the kill be counted and shows that later frames add nothing to
		// it.
		game.play(500);
		assertEquals(medium.typeScore, (int) get("score"));
	}

	@Test
	public void aPickedUpBombDestroysTheFieldAndOneBombIsSpent() throws Exception {
		int bombs = get("bomb");
		ship().position.set(1000, 400);
		// The pickup is placed so that a second of play brings it onto the ship, which the bomb
		// count then shows.
		this.<List<Bombs>>get("bombsL").add(new Bombs(new Vector2(0, 460)));
		game.play(1000);
		assertEquals(bombs + 1, (int) get("bomb"));

		Evil one = enemy(new Evil(new Vector2(1200, 700), Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR));
		Evil two = enemy(new Evil(new Vector2(1200, 300), Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR));
		int score = get("score");
		// 1344, 128 sets off the bomb: both enemies explode, each scores its typeScore, and the
		// count returns to where it began.
		game.tap(1344, 128);
		assertEquals(Evil.STATE_EXPLODE, one.state);
		assertEquals(Evil.STATE_EXPLODE, two.state);
		assertEquals(score + one.typeScore + two.typeScore, (int) get("score"));
		assertEquals(bombs, (int) get("bomb"));
	}

	@Test
	public void pauseAsksNoResumesTheSongAndYesGoesBackToTheMenu() throws Exception {
		MediaPlayer player = get("mMediaPlayer");
		// 1536, 896 pauses; the dialog's no and yes sit where the menu's exit dialog has them.
		game.tap(1536, 896);
		assertTrue(get("isExit"));
		assertFalse(player.isPlaying());
		game.tap(960, 416);
		assertFalse(get("isExit"));
		assertTrue(player.isPlaying());
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(get("isExit"));
		// A second back closes the dialog and the song plays again.
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(player.isPlaying());
		game.tap(1536, 896);
		game.tap(640, 416);
		assertTrue(game.screen() instanceof MainMenuScreen);
		// Yes also drops the picked song.
		assertEquals(0, MainMenuScreen.songPicked);
		assertAudioReleased();
	}

	/** The screen's player and both its audio effects are released. */
	void assertAudioReleased() throws Exception {
		assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) get("mMediaPlayer")).getState());
		// A released audio effect throws IllegalStateException on getEnabled, which shows that it
		// was released.
		assertThrows(IllegalStateException.class, this.<Visualizer>get("mVisualizer")::getEnabled);
		assertThrows(IllegalStateException.class, this.<Equalizer>get("mEqualizer")::getEnabled);
	}

	/** The best score and song name that mode m keeps in the settings. */
	static Object[] best(SettingScreen settings, int m) {
		// The same order as the name and best pairs in the settings file.
		return m == 1 ? new Object[] {settings.bestNormal, settings.songNameNorm}
				: m == 2 ? new Object[] {settings.bestBass, settings.songNameBass}
				: m == 3 ? new Object[] {settings.bestHigh, settings.songNameHigh}
				: new Object[] {settings.bestInverted, settings.songNameInver};
	}

	/**
	 * The song's file name replaces old only in this mode's pair.
	 */
	void assertOnlyThisModesBestIs(int score) {
		SettingScreen saved = new SettingScreen();
		for (int m = 1; m <= 4; m++)
			assertArrayEquals(m == mode ? new Object[] {score, "song.mp3"} : new Object[] {OTHER_BEST, "old"},
					best(saved, m));
	}

	void assertTheMenusBannerStartsExplorerView() {
		assertTrue(game.screen() instanceof MainMenuScreen);
		// The same three taps as ExplorerTest's modeChoice followed by its banner tap.
		game.tap(800, 480);
		game.tap(800, 864);
		game.tap(800, 608);
		ShadowLooper.idleMainLooper();
		assertEquals(ExplorerView.class.getName(),
				shadowOf(game.activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theSongsEndSavesTheModesBestAndEndScreenRetriesOrGoesBack() throws Exception {
		set(screen, "score", 5000);
		// One 60-second step reaches the song's end in a single frame.
		game.frame(SONG_MS);
		EndScreen end = (EndScreen) game.screen();
		int bombs = get("bomb"), lives = ship().life;
		assertEquals(mode, end.mode);
		assertEquals(5000, end.score);
		assertEquals(bombs, end.bombLeft);
		assertEquals(lives, end.shipLife);
		// With, say, 2 bombs and 3 lives: 5000 + 20000 + 150000 = 175000.
		assertEquals(5000 + 10000 * bombs + 50000 * lives, end.endScreenScore);
		assertTrue(end.best);
		assertOnlyThisModesBestIs(5000);
		assertAudioReleased();

		// 1280, 64 plays the same mode again; 320, 64 later goes to the menu.
		game.tap(1280, 64);
		assertEquals(screenClass, game.screen().getClass());
		game.frame(SONG_MS);
		game.tap(320, 64);
		assertTheMenusBannerStartsExplorerView();
		// Back closes the mode choice, and 800, 608 in the menu opens the scores.
		game.key(KeyEvent.KEYCODE_BACK);
		game.tap(800, 608);
		assertArrayEquals(new Object[] {5000, "song.mp3"}, best(((BestScreen) game.screen()).settings, mode));
	}

	void loseTheLastLife() throws Exception {
		ship().life = 1;
		ship().destroy();
		// 3100 ms covers the 3000 ms explosion after which SpritesTest sees the life taken.
		game.play(3100);
	}

	@Test
	public void losingTheLastLifeSavesTheModesBestAndGameOverRetriesOrGoesBack() throws Exception {
		set(screen, "score", 5000);
		loseTheLastLife();
		GameOver over = (GameOver) game.screen();
		assertEquals(mode, over.mode);
		// At least 5000 and not equal, because the screen keeps playing for 3100 ms after the
		// score is set.
		assertTrue(over.score >= 5000);
		assertOnlyThisModesBestIs(over.score);
		assertAudioReleased();

		// 420, 288 retries the mode; 1180, 288 goes to the menu.
		game.tap(420, 288);
		screen = game.screen();
		assertEquals(screenClass, screen.getClass());
		loseTheLastLife();
		game.tap(1180, 288);
		assertTheMenusBannerStartsExplorerView();
	}

	/** A screen built while no song is picked plays without one, and still leaves both ways. */
	@Test
	public void withoutASongTheExitDialogAndTheLastLifeStillLeave() throws Exception {
		MainMenuScreen.songPicked = 0;
		Game main = (Game) game.activity.getApplicationListener();
		// Built through its Game constructor while songPicked is 0, the screen has no song.
		main.setScreen((Screen) screenClass.getConstructor(Game.class).newInstance(main));
		game.tap(1536, 896);
		game.tap(640, 416);
		assertTrue(game.screen() instanceof MainMenuScreen);

		main.setScreen((Screen) screenClass.getConstructor(Game.class).newInstance(main));
		screen = game.screen();
		loseTheLastLife();
		assertTrue(game.screen() instanceof GameOver);
	}
}
