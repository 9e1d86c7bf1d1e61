/*
 * Builds the game first so assets and settings are loaded, then drives single sprites by hand with
 * chosen time steps.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Enemies, their shots and the ship, on the assets and settings the started game loads. */
@RunWith(RobolectricTestRunner.class)
public class SpritesTest {
	@Before
	public void start() {
		new ScreenDriver();
	}

	@Test
	public void bothMediumEnemiesAreCutWhole() {
		assertEquals(Assets.mediumEvil1.getRegionWidth(), Assets.mediumEvil2.getRegionWidth());
	}

	@Test
	public void anEnemyWhoseDeathHasPlayedIsNotDrawnAgain() {
		// An array, so the anonymous batch can count into it.
		final int[] draws = {0};
		SpriteBatch batch = new SpriteBatch() {
			@Override
			public void draw(TextureRegion region, float x, float y, float width, float height) {
				draws[0]++;
			}
		};
		Evil evil = new Evil(new Vector2(800, 400), Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR);
		evil.destroy();
		// Three steps of 0.3 s, 0.9 s in all, after the kill.
		for (int i = 0; i < 3; i++)
			evil.update(0.3f);
		assertTrue(evil.hasLeftField);
		evil.render(batch);
		assertEquals(0, draws[0]);
	}

	@Test
	public void aLargeEnemysAimedShotFliesTowardsAShipJustBelowIt() {
		Ship ship = new Ship(new Vector2(100, 450));
		LaserEvil shot = new LaserEvil(new Evil(new Vector2(1200, 500), Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR), ship);
		assertEquals(LaserEvil.UP, shot.pos);
		// With the ship 50 below the enemy, the shot is of the UP kind.
		assertEquals(372, shot.position.y, 0);
	}

	@Test
	public void aHitWhileExplodingNeitherCancelsTheExplosionNorSavesTheLife() {
		Ship ship = new Ship(new Vector2());
		int life = ship.life;
		ship.destroy();
		ship.update(0.1f);
		// A second hit while the explosion runs.
		ship.colide();
		ship.update(0.1f);
		assertEquals(Ship.EXPLODE, ship.state);
		// Past the 3000 ms explosion, the life must drop by one, not by two.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		ship.update(0.1f);
		assertEquals(life - 1, ship.life);
	}
}
