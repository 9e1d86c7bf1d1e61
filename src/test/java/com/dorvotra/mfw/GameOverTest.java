/*
 * With Inverted's best at 100 and High's at 10000 in the settings file, a mode-4 score of 500 must
 * count as a best, so GameOver compares it with Inverted's pair.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void invertedsBannerFollowsInvertedsBestNotHighs() throws Exception {
		MenuTest.writeSettings("1\n1\na\n0\nb\n0\nc\n10000\nd\n100\n");
		ScreenDriver driver = new ScreenDriver();
		Game game = (Game) driver.activity.getApplicationListener();
		game.setScreen(new GameOver(game, 4, 500));
		driver.frame();
		assertTrue(((GameOver) game.getScreen()).best);
	}
}
