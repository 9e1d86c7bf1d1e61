/*
 * Drives the picker both through the game's banner and by building ExplorerView directly, reading
 * its rows from the adapter and the pick from the written file.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** Picking a song: the banner starts ExplorerView, which browses the storage and writes the pick. */
@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {
	File root;

	@Before
	public void storage() {
		// songPicked is static and outlives a test, so each test starts with no song.
		MainMenuScreen.songPicked = 0;
		// Mounts the shadow storage so the picker and the game read and write under root.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		root = Environment.getExternalStorageDirectory();
	}

	static ScreenDriver modeChoice() {
		// The first tap passes the intro, as StartTest shows; the second hits new game, whose
		// button OverTesterTest places over 800, 864.
		ScreenDriver game = new ScreenDriver();
		game.tap(800, 480);
		game.tap(800, 864);
		return game;
	}

	static String[] rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = (String) adapter.getItem(i);
		return rows;
	}

	@Test
	public void theBannerStartsExplorerViewForResult() {
		ScreenDriver game = modeChoice();
		game.tap(800, 608);
		// Runs what is queued on the main looper before looking for the started activity.
		ShadowLooper.idleMainLooper();
		IntentForResult started = shadowOf(game.activity).getNextStartedActivityForResult();
		assertEquals(ExplorerView.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.requestCode);
	}

	@Test
	public void foldersOpenAndAPickedFileIsWrittenForTheModes() throws Exception {
		new File(root, "music").mkdirs();
		new File(root, "music/inner.mp3").createNewFile();
		new File(root, "b.mp3").createNewFile();
		new File(root, "a.ogg").createNewFile();
		String song = new File(root, "b.mp3").getAbsolutePath();
		// Robolectric's MediaPlayer needs media info for a data source, so the song gets a
		// 60-second length before a mode plays it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 0));
		ScreenDriver game = modeChoice();

		ExplorerView explorer = Robolectric.buildActivity(ExplorerView.class).setup().get();
		ListView list = explorer.getListView();
		assertArrayEquals(new String[] {"music", "a.ogg", "b.mp3"}, rows(list));
		// Row 0 is the folder music; inside it row 0 is .., which lists the root again without a
		// .. row.
		shadowOf(list).performItemClick(0);
		assertArrayEquals(new String[] {"..", "inner.mp3"}, rows(list));
		shadowOf(list).performItemClick(0);
		assertArrayEquals(new String[] {"music", "a.ogg", "b.mp3"}, rows(list));
		// Row 2 of the root is b.mp3.
		shadowOf(list).performItemClick(2);

		assertEquals(song + "\nb.mp3\n",
				new String(Files.readAllBytes(new File(root, "data/com.dorvotra.mfw/name.myFavWeap").toPath())));
		assertEquals(1, MainMenuScreen.songPicked);
		assertTrue(explorer.isFinishing());
		// With a song picked, the tap that leaves MenuTest's menu unchanged starts Normal.
		game.tap(800, 864);
		assertTrue(game.screen() instanceof NormalScreen);
	}

	@Test
	public void backPicksNothing() {
		ExplorerView explorer = Robolectric.buildActivity(ExplorerView.class).setup().get();
		explorer.onBackPressed();
		assertTrue(explorer.isFinishing());
		assertEquals(0, MainMenuScreen.songPicked);
	}
}
