/*
 * Both tests compare edges directly, without Rectangle's own methods, and overlapRectanglesXplayer
 * forwards to overlapRectanglesX.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests in world units. A rectangle holds its left and bottom edges but not its right and top
 * ones, so buttons that touch, like new game and settings, never take the same tap, and shapes
 * that only touch do not overlap.
 */
public class OverTester {

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && x < r.x + r.width && r.y <= y && y < r.y + r.height;
	}

	/** Lasers on enemies, the ship on enemies and on bomb pickups. */
	public static boolean overlapRectanglesX(Rectangle r1, Rectangle r2) {
		// Strict on both sides: a laser from x 100, 67 wide, ends at 167 and misses a shape that
		// starts at 167.
		return r1.x < r2.x + r2.width && r2.x < r1.x + r1.width
				&& r1.y < r2.y + r2.height && r2.y < r1.y + r1.height;
	}

	/** Enemy lasers on the ship and on the ship's lasers: the same rule. */
	public static boolean overlapRectanglesXplayer(Rectangle r1, Rectangle r2) {
		return overlapRectanglesX(r1, r2);
	}
}
