/*
 * Pins each OverTester test to worked edge cases.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

public class OverTesterTest {
	@Test
	public void hitsHoldTheLeftAndBottomEdgesButNotTheRightAndTopOnes() {
		// Covers x from 544 up to 1056 and y from 800 up to 928, so 1056 and 928 fall outside.
		Rectangle button = new Rectangle(544, 800, 512, 128);
		assertTrue(OverTester.pointInRectangle(button, 800, 864));
		assertTrue(OverTester.pointInRectangle(button, 544, 800));
		assertFalse(OverTester.pointInRectangle(button, 1056, 864));
		assertFalse(OverTester.pointInRectangle(button, 800, 928));
		assertFalse(OverTester.pointInRectangle(button, 543.9f, 864));

		Rectangle laser = new Rectangle(100, 100, 67, 7);
		// The laser ends at 167, past the enemy's 160, and their y ranges, 100 to 107 and 90 to
		// 154, cross.
		assertTrue(OverTester.overlapRectanglesX(laser, new Rectangle(160, 90, 64, 64)));
		assertTrue(OverTester.overlapRectanglesX(new Rectangle(0, 0, 512, 128), new Rectangle(10, 10, 5, 5)));
		assertFalse(OverTester.overlapRectanglesX(laser, new Rectangle(167, 90, 64, 64)));
		// The laser's top at 107 meets the shape's bottom: they touch but do not overlap.
		assertFalse(OverTester.overlapRectanglesX(laser, new Rectangle(100, 107, 64, 64)));
		assertFalse(OverTester.overlapRectanglesX(laser, new Rectangle(100, 200, 64, 64)));

		// The ship spans x 50 to 80; a laser from 70 overlaps it, and one from 80 only touches it.
		Rectangle ship = new Rectangle(50, 81, 30, 30);
		assertTrue(OverTester.overlapRectanglesXplayer(new Rectangle(70, 100, 67, 7), ship));
		assertFalse(OverTester.overlapRectanglesXplayer(new Rectangle(80, 100, 67, 7), ship));
	}
}
