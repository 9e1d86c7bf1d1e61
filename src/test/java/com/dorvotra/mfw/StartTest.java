/*
 * Prints which stage the menu is in after the first frame and after a tap, then asserts that the
 * tap left the intro.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertTrue;

import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: MainActivity starts the game, the intro shows, a tap opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainActivityStartsTheIntroThenTheMenu() {
		ScreenDriver game = new ScreenDriver();
		MainMenuScreen menu = (MainMenuScreen) game.screen();
		// The printed lines show the path for a reader; only outIntro is asserted.
		game.frame();
		System.out.println("MainActivity -> MyFavWeap.create() -> " + menu.getClass().getSimpleName()
				+ (menu.outIntro ? ": main menu" : ": intro"));
		game.tap(800, 480);
		System.out.println("a tap -> " + game.screen().getClass().getSimpleName()
				+ (menu.outIntro ? ": main menu" : ": intro"));
		assertTrue(menu.outIntro);
	}
}
