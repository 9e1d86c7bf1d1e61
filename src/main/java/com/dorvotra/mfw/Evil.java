/*
 * Models one enemy: its hit points (pv), score value, hitbox, movement pattern and death
 * animation. A constructor fixes the size class and movement pattern and derives hit points from
 * the shared settings. Each frame, update moves the enemy through updateSmall, updateMedium or
 * updateLarge, applies a pending collision, flags when the enemy is off the left edge and times
 * the explosion. render then draws either the live sprite or the death frame for stateTime. colide
 * and destroy only set state, so their effect appears at the next update.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Evil {

	public static float positionX;
	public static float positionY;
	/**
	 * One SettingScreen shared by every enemy and created when the class loads; the constructors
	 * read smallEvilPv and evilPv from it to set pv.
	 */
	private static final SettingScreen settings = new SettingScreen();
	/**
	 * Values of state; 0 means nothing is pending, and update puts state back to 0 after handling
	 * each event.
	 */
	public static int STATE_COLIDE = 1;
	public static int STATE_EXPLODE = 2;
	public static int TYPE_SMALL = 1;
	public static int TYPE_MEDIUM = 2;
	public static int TYPE_LARGE = 3;
	/**
	 * Movement patterns read through underType. updateSmall handles every pattern, updateMedium
	 * only LINEAR and ASSASSIN, and only the three-argument constructor sets ASSASSIN.
	 */
	public static int UNDERTYPE_LINEAR = 1;
	public static int UNDERTYPE_EIGHT = 2;
	public static int UNDERTYPE_EIGHT2 = 3;
	public static int UNDERTYPE_EIGHT_INVER = 4;
	public static int UNDERTYPE_EIGHT_INVER2 = 5;
	public static int UNDERTYPE_EIGHT_SHORT = 6;
	public static int UNDERTYPE_EIGHT_INVER_SHORT2 = 7;
	public static int UNDERTYPE_CIRCLE = 8;
	public static int UNDERTYPE_ASSASSIN = 9;
	/**
	 * The only underType2 value; render uses it to pick largeEvil2 and largeEvil2's death
	 * animation instead of largeEvil1.
	 */
	public static int UNDERTYPE2_DOUBLE = 1;

	int type;
	int underType;
	TextureRegion mediumF, smallF, mediumAssF, smallAssF, large1F, large2F;
	/**
	 * random is a vertical speed offset from 1 to 199: Math.random() * 199 truncates to 0..198,
	 * then 1 is added. assassinsPosX and assassinsPosY only matter as zero or non-zero and mark
	 * the assassin's phases.
	 */
	int state, pv, random, assassinsPosX, assassinsPosY, underType2,random2;
	/**
	 * exploding makes the stateTime reset happen once per explosion; asExploded marks the death
	 * animation as finished; assaUp is the assassin's vertical direction while it oscillates.
	 */
	boolean exploding, asExploded, assaUp;
	public final Vector2 position = new Vector2();
	public final Vector2 shipPos = new Vector2();
	/**
	 * Base speed in world units per second; each pattern adds an offset, so the EIGHT patterns
	 * move left at 500 + 500 = 1000 per second.
	 */
	public int velocity = 500;
	float assassinsY;
	int typeScore = 0;
	/**
	 * Set both when the enemy passes the left edge and when its explosion ends.
	 */
	public boolean hasLeftField = false;
	boolean height = true;
	/**
	 * Seconds accumulated by update; it is set back to 0 when the explosion starts, so the death
	 * animation begins at its first frame.
	 */
	float stateTime;
	/**
	 * Only the constructors that take a type create it, and update reads bounds.width.
	 */
	Rectangle bounds;

	public Evil() {

	}

	public Evil(Vector2 position) {
		this.position.set(position);
	}
	// for smalls, medium bosses and large ones
	public Evil(Vector2 position, int type, int underType) {
		this.position.set(position);
		if (type == TYPE_SMALL) {
			this.type = TYPE_SMALL;
			if (underType == UNDERTYPE_LINEAR) {
				this.underType = UNDERTYPE_LINEAR;
				bounds = new Rectangle(position.x, position.y, 64, 64);
			}
			if (underType == UNDERTYPE_EIGHT) {
				this.underType = UNDERTYPE_EIGHT;
				bounds = new Rectangle(position.x, position.y, 64, 64);
			}
			if (underType == UNDERTYPE_EIGHT2) {
				this.underType = UNDERTYPE_EIGHT2;
				bounds = new Rectangle(position.x, position.y, 64, 64);
				random = (int) (Math.random() * (200 - 1)) + 1;
			}
			if (underType == UNDERTYPE_EIGHT_INVER) {
				this.underType = UNDERTYPE_EIGHT_INVER;
				bounds = new Rectangle(position.x, position.y, 64, 64);
			}
			if (underType == UNDERTYPE_EIGHT_INVER2) {
				this.underType = UNDERTYPE_EIGHT_INVER2;
				bounds = new Rectangle(position.x, position.y, 64, 64);
				random = (int) (Math.random() * (200 - 1)) + 1;
			}
			if (underType == UNDERTYPE_EIGHT_SHORT) {
				this.underType = UNDERTYPE_EIGHT_SHORT;
				bounds = new Rectangle(position.x, position.y, 64, 64);
			}
			if (underType == UNDERTYPE_EIGHT_INVER_SHORT2) {
				this.underType = UNDERTYPE_EIGHT_INVER_SHORT2;
				bounds = new Rectangle(position.x, position.y, 64, 64);
			}
			if (underType == UNDERTYPE_CIRCLE) {
				this.underType = UNDERTYPE_CIRCLE;
				bounds = new Rectangle(position.x, position.y, 64, 64);
				typeScore = 10;
			}
			// Runs after the subtype branches, so every small subtype ends with the same pv and
			// score.
			pv = settings.smallEvilPv + 10;
			typeScore = 10;
		}
		// for Medium bosses
		if (type == TYPE_MEDIUM) {
			this.type = TYPE_MEDIUM;
			if (underType == UNDERTYPE_LINEAR) {
				this.underType = UNDERTYPE_LINEAR;
				bounds = new Rectangle(position.x, position.y, 128, 64);

			}
			pv = settings.evilPv + 100;
			typeScore = 50;
		}
		if (type == TYPE_LARGE) {
			this.type = TYPE_LARGE;
			if (underType == UNDERTYPE_LINEAR) {
				this.underType = UNDERTYPE_LINEAR;
				bounds = new Rectangle(position.x, position.y, 512, 128);
				pv = settings.evilPv + 500;
			}
			pv = settings.evilPv + 500;
			bounds = new Rectangle(position.x, position.y, 512, 128);
			typeScore = 500;
		}
	}

	// for large
	public Evil(Vector2 position, int type, int underType, int underType2) {
		this.type = TYPE_LARGE;
		this.position.set(position);
		this.underType2 = UNDERTYPE2_DOUBLE;
		pv = settings.evilPv + 500;
		bounds = new Rectangle(position.x, position.y, 512, 128);
		typeScore = 500;
	}

	// for assassins
	public Evil(Vector2 position, Vector2 shipPos, int type) {
		if (type == TYPE_SMALL) {
			this.position.set(position);
			this.type = TYPE_SMALL;
			this.underType = UNDERTYPE_ASSASSIN;
			bounds = new Rectangle(position.x, position.y, 64, 64);
			this.shipPos.x = shipPos.x;
			this.shipPos.y = shipPos.y;
			assassinsPosX = 0;
			assassinsPosY = 0;
			pv = settings.evilPv + 100;
			typeScore = 50;
		}
		if (type == TYPE_MEDIUM) {
			this.position.set(position);
			this.type = TYPE_MEDIUM;
			this.underType = UNDERTYPE_ASSASSIN;
			bounds = new Rectangle(position.x, position.y, 128, 64);
			this.shipPos.x = shipPos.x;
			this.shipPos.y = shipPos.y;
			assassinsPosX = 0;
			assassinsPosY = 0;
			pv = settings.evilPv + 500;
			typeScore = 500;
		}

	}

	/**
	 * The movement step runs first and sets STATE_EXPLODE when pv <= 0. Collision damage comes
	 * after it, so a hit that takes pv to 0 starts the explosion one update later. Leaving the
	 * field sets state to 0, which drops any event still pending.
	 */
	public void update(float deltaTime) {

		if (type == TYPE_SMALL) {
			updateSmall(deltaTime);
		}
		if (type == TYPE_MEDIUM) {
			updateMedium(deltaTime);
		}
		if (type == TYPE_LARGE) {
			updateLarge(deltaTime);
		}
		// Each collision costs 10 pv; for example, pv 20 needs two collisions.
		if (state == STATE_COLIDE) {
			pv = pv - 10;
			state = 0;
		}
		// True only once the whole hitbox is past x = 0; for a 64-wide enemy that means x < -64.
		if (position.x + bounds.width < 0) {
			hasLeftField = true;
			state = 0;
		}
		if (state == STATE_EXPLODE) {
			if (!(exploding)) {
				stateTime = 0.0f;
				exploding = true;
			}
			// Small and medium enemies finish after 0.5 s and large ones after 0.75 s. At 60
			// frames per second that is about 30 and 45 updates after destroy().
			if (stateTime >= .5f && type != TYPE_LARGE) {
				asExploded = true;
				hasLeftField = true;
				state = 0;
			} else if (stateTime >= .75f) {
				asExploded = true;
				hasLeftField = true;
				state = 0;
			}
		}
		// Grows on every call, including while the enemy is alive; only the reset above makes it a
		// measure of time since death.
		stateTime = stateTime + deltaTime;

	}

	/**
	 * Death frames are picked from stateTime on every call without looping. Normal sprites use
	 * underType for small and medium enemies, and underType2 for large ones. Once the death has
	 * played, nothing is drawn.
	 */
	public void render(SpriteBatch batch) {

		// With looping false, a stateTime past the animation's end keeps returning the last frame.
		smallF = Assets.smallEvil1Death.getKeyFrame(stateTime, false);
		smallAssF = Assets.smallEvil2Death.getKeyFrame(stateTime, false);
		mediumF = Assets.mediumEvil1Death.getKeyFrame(stateTime, false);
		mediumAssF = Assets.mediumEvil2Death.getKeyFrame(stateTime, false);
		large1F = Assets.largeEvilDeath1.getKeyFrame(stateTime, false);
		large2F = Assets.largeEvilDeath2.getKeyFrame(stateTime, false);
		if (state != STATE_EXPLODE && !asExploded) {
			if (type == TYPE_SMALL) {
				if (underType == UNDERTYPE_ASSASSIN) {
					batch.draw(Assets.smallEvil2, position.x, position.y, 64,
							64);
				} else {
					batch.draw(Assets.smallEvil1, position.x, position.y, 64,
							64);
				}
			}
			if (type == TYPE_MEDIUM) {
				if (underType == UNDERTYPE_ASSASSIN) {
					batch.draw(Assets.mediumEvil2, position.x, position.y, 128,
							64);
				} else {
					batch.draw(Assets.mediumEvil1, position.x, position.y, 128,
							64);
				}
			}
			if (type == TYPE_LARGE) {
				if (underType2 == UNDERTYPE2_DOUBLE) {
					batch.draw(Assets.largeEvil2, position.x, position.y, 512,
							128);
				} else {
					batch.draw(Assets.largeEvil1, position.x, position.y, 512,
							128);
				}
			}
		} else if (asExploded == false) {
			if (type == TYPE_SMALL) {
				if (underType == UNDERTYPE_ASSASSIN) {
					batch.draw(smallAssF, position.x, position.y, 64, 64);
				} else {
					batch.draw(smallF, position.x, position.y, 64, 64);
				}
			}
			if (type == TYPE_MEDIUM) {
				if (underType == UNDERTYPE_ASSASSIN) {
					batch.draw(mediumAssF, position.x, position.y, 128, 64);
				} else {
					batch.draw(mediumF, position.x, position.y, 128, 64);
				}
			}
			if (type == TYPE_LARGE) {
				if (underType2 == UNDERTYPE2_DOUBLE) {
					batch.draw(large2F, position.x, position.y, 512, 128);
				} else {
					batch.draw(large1F, position.x, position.y, 512, 128);
				}
			}
		}

	}

	/**
	 * Any value other than the three type codes leaves type unchanged.
	 */
	public void setType(int typer) {
		if (typer == TYPE_SMALL) {
			this.type = TYPE_SMALL;
		}
		if (typer == TYPE_MEDIUM) {
			this.type = TYPE_MEDIUM;
		}
		if (typer == TYPE_LARGE) {
			this.type = TYPE_LARGE;
		}
	}

	public int getType() {
		return type;

	}

	public int getUnderType() {
		return underType;

	}

	public int getUnderType2() {
		return underType2;

	}

	/**
	 * Only records the hit; update subtracts the damage on its next call.
	 */
	public void colide() {
		this.state = STATE_COLIDE;
	}

	/**
	 * Only requests the explosion; update starts its timer on its next call.
	 */
	public void destroy() {
		this.state = STATE_EXPLODE;
	}

	/**
	 * Every pattern moves left and keeps bounds on position. With velocity 500: LINEAR moves at
	 * 500 per second horizontally only; EIGHT moves down at 300 per second; EIGHT_INVER moves up
	 * at 300; EIGHT2 moves down at 501 to 699 and EIGHT_INVER2 moves up at the same speeds, both
	 * depending on random; CIRCLE moves straight left at 1000.
	 */
	public void updateSmall(float deltaTime) {
		if (underType == UNDERTYPE_LINEAR) {
			position.sub(velocity * deltaTime, 0 * deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}
		}

		if (underType == UNDERTYPE_EIGHT) {
			position.sub((velocity + 500) * deltaTime, (velocity - 200)
					* deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_EIGHT2) {
			position.sub((velocity + 500) * deltaTime, (velocity + random)
					* deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_EIGHT_INVER) {
			position.sub((velocity + 500) * deltaTime, 0 * deltaTime);
			position.add(0 * deltaTime, (velocity - 200) * deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_EIGHT_INVER2) {
			position.sub((velocity + 500) * deltaTime, 0 * deltaTime);
			position.add(0 * deltaTime, (velocity + random) * deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_EIGHT_SHORT) {
			position.sub((velocity + 500) * deltaTime, 0 * deltaTime);
			// Left of x = 800 the enemy drops at 1400 per second; before that it drops at 300.
			if(position.x<800){
				position.sub(0 * deltaTime, (velocity + 900) * deltaTime);
			}else {
			position.sub(0 * deltaTime, (velocity - 200) * deltaTime);
			}
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_EIGHT_INVER_SHORT2) {
			position.sub((velocity + 500) * deltaTime, 0 * deltaTime);
			// Rises at 300 per second until x < 800, then drops at 1400.
			if (position.x < 800) {
				position.sub(0 * deltaTime, (velocity + 900) * deltaTime);
			} else
				position.add(0 * deltaTime, (velocity - 200) * deltaTime);

			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_CIRCLE) {
			position.sub((velocity + 500) * deltaTime, 0 * deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_ASSASSIN) {
			// approach the ship, then fall back to the right edge and
			// oscillate above the ship's height
			if (position.x > shipPos.x + 160 && assassinsPosX == 0) {
				position.sub(((velocity + 100) * deltaTime), 0);
			}
			// Counts every frame the assassin is within 160 units of the ship's x; once the count
			// is non-zero, the approach move above stops.
			if (position.x <= shipPos.x + 160) {
				assassinsPosX = assassinsPosX + 1;
			}
			if (assassinsPosX > 0) {
				// Retreats right at 600 per second and is clamped at x = 1400. Each frame spent
				// there advances assassinsPosY, which starts the oscillation.
				if (position.x >= 1400) {
					position.x = 1400;
					assassinsPosY = assassinsPosY + 1;
				} else {
					position.add(((velocity + 100) * deltaTime), 0);
				}
			}
			if (assassinsPosY > 0) {
				// Climbs at 300 per second to shipPos.y + 200, then assaUp turns it back down to
				// shipPos.y.
				if (position.y <= shipPos.y + 200 && assaUp == false) {
					position.add(0, ((velocity - 200) * deltaTime));
					if (position.y >= shipPos.y + 200) {
						assaUp = true;
					}
				}
				if (assaUp == true) {
					position.sub(0, ((velocity - 200) * deltaTime));
					if (position.y <= shipPos.y) {
						assaUp = false;
					}
				}
			}
			// Vertical homing only runs during the approach. With shipPos.y = 300, an assassin at
			// y = 500 (>= 364) moves down at 600 per second, one at y = 250 moves up, and one at y
			// = 320 holds still.
			if (assassinsPosX == 0 && assassinsPosY == 0) {
				if (position.y >= shipPos.y + 64) {
					position.sub(0, ((velocity + 100) * deltaTime));
				} else if (position.y < shipPos.y) {
					position.add(0, ((velocity + 100) * deltaTime));
				}
			}
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
	}

	/**
	 * A medium LINEAR enemy moves left at 500 per second. The assassin branch repeats
	 * updateSmall's phases with the same distances and speeds.
	 */
	public void updateMedium(float deltaTime) {
		if (underType == UNDERTYPE_LINEAR) {
			position.sub(velocity * deltaTime, 0 * deltaTime);
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
		if (underType == UNDERTYPE_ASSASSIN) {
			// approach the ship, then fall back to the right edge and
			// oscillate above the ship's height
			if (position.x > shipPos.x + 160 && assassinsPosX == 0) {
				position.sub(((velocity + 100) * deltaTime), 0);
			}
			if (position.x <= shipPos.x + 160) {
				assassinsPosX = assassinsPosX + 1;
			}
			if (assassinsPosX > 0) {
				if (position.x >= 1400) {
					position.x = 1400;
					assassinsPosY = assassinsPosY + 1;
				} else {
					position.add(((velocity + 100) * deltaTime), 0);
				}
			}
			if (assassinsPosY > 0) {
				if (position.y <= shipPos.y + 200 && assaUp == false) {
					position.add(0, ((velocity - 200) * deltaTime));
					if (position.y >= shipPos.y + 200) {
						assaUp = true;
					}
				}
				if (assaUp == true) {
					position.sub(0, ((velocity - 200) * deltaTime));
					if (position.y <= shipPos.y) {
						assaUp = false;
					}
				}
			}
			if (assassinsPosX == 0 && assassinsPosY == 0) {
				if (position.y >= shipPos.y + 64) {
					position.sub(0, ((velocity + 100) * deltaTime));
				} else if (position.y < shipPos.y) {
					position.add(0, ((velocity + 100) * deltaTime));
				}
			}
			bounds.x = position.x;
			bounds.y = position.y;
			if (pv <= 0) {
				this.state = STATE_EXPLODE;
			}

		}
	}

	/**
	 * Every large enemy scrolls left at velocity - 250, which is 250 per second, whatever its
	 * underType.
	 */
	public void updateLarge(float deltaTime) {
		position.sub((velocity - 250) * deltaTime, 0 * deltaTime);
		bounds.x = position.x;
		bounds.y = position.y;
		if (pv <= 0) {
			this.state = STATE_EXPLODE;
		}
	}
}
