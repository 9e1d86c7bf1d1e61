/*
 * Each test opens the menu past the intro and then taps at positions on a 1600 by 960 world;
 * writeSettings lets a test start from a chosen settings file.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.KeyEvent;

import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The main menu's jobs, each through MainActivity with taps where the buttons are drawn. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	ScreenDriver game;

	@Before
	public void openMenu() {
		// Reset because songPicked is static; with a song picked, the mode tap would leave the
		// menu.
		MainMenuScreen.songPicked = 0;
		game = new ScreenDriver();
		game.tap(800, 480);
	}

	MainMenuScreen menu() {
		return (MainMenuScreen) game.screen();
	}

	/** Writes the settings file as the game will read it, lines as SettingScreen.save writes them. */
	static void writeSettings(String lines) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), SettingScreen.file);
		// Files.write fails when the folder is missing, so the folder is made first.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), lines.getBytes());
	}

	@Test
	public void newGameShowsOnlyThePickASongBannerUntilASongIsPicked() {
		game.tap(800, 864);
		assertTrue(menu().inModeChoose);
		// Normal's tap without a song keeps the menu.
		game.tap(800, 864);
		assertTrue(game.screen() instanceof MainMenuScreen);
		game.key(KeyEvent.KEYCODE_BACK);
		assertFalse(menu().inModeChoose);
	}

	@Test
	public void settingsAreSavedByBackAndLoadedByANewSettingScreen() {
		game.tap(800, 736);
		assertTrue(game.screen() instanceof SettingScreen);
		game.tap(818, 384);
		game.tap(1518, 384);
		// Leaving the settings saves them, so a new SettingScreen reads back what was tapped.
		game.tap(1440, 64);
		assertTrue(game.screen() instanceof MainMenuScreen);
		SettingScreen saved = new SettingScreen();
		assertEquals(SettingScreen.DIFF_HARD, saved.difficulty);
		assertEquals(SettingScreen.INPUT_ACCEL, saved.input);
		assertEquals(2, saved.lifes);
		assertEquals(2, saved.bombs);

		game.tap(800, 480);
		game.tap(800, 736);
		SettingScreen settings = (SettingScreen) game.screen();
		// Difficulty follows the last row tapped: HARD as loaded from the file, EASY at 800, and
		// the row at 192 is what back saves as EXTREM.
		game.tap(818, 672);
		assertEquals(SettingScreen.DIFF_HARD, settings.difficulty);
		game.tap(818, 800);
		assertEquals(SettingScreen.DIFF_EASY, settings.difficulty);
		game.tap(818, 128 + 64);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.screen() instanceof MainMenuScreen);
		assertEquals(SettingScreen.DIFF_EXTREM, new SettingScreen().difficulty);
	}

	@Test
	public void scoresShowTheSavedBestsAndMainMenuReturns() throws IOException {
		// Two header lines, then a name and a best for Normal, Bass, High and Inverted, so Song B
		// is Bass's name and 400 is Inverted's best.
		writeSettings("2\n1\nSong A\n100\nSong B\n200\nSong C\n300\nSong D\n400\n");
		game.tap(800, 608);
		BestScreen best = (BestScreen) game.screen();
		assertEquals("Song B", best.settings.songNameBass);
		assertEquals(400, best.settings.bestInverted);
		game.tap(1280, 64);
		assertTrue(game.screen() instanceof MainMenuScreen);
	}

	@Test
	public void exitAsksFirstAndYesFinishesTheActivity() {
		game.tap(800, 480);
		assertTrue(menu().isExit);
		// New game, settings and scores are hidden under the dialog and do nothing.
		game.tap(800, 864);
		game.tap(800, 736);
		game.tap(800, 608);
		assertTrue(game.screen() instanceof MainMenuScreen);
		assertFalse(menu().inModeChoose);
		// 960, 416 is the dialog's no; back opens the dialog and a second back closes it.
		game.tap(960, 416);
		assertFalse(menu().isExit);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(menu().isExit);
		game.key(KeyEvent.KEYCODE_BACK);
		assertFalse(menu().isExit);
		game.tap(800, 480);
		// 640, 416 is yes; the finish is checked after the main looper runs.
		game.tap(640, 416);
		ShadowLooper.idleMainLooper();
		assertTrue(game.activity.isFinishing());
	}
}
