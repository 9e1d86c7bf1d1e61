package com.dorvotra.mfw;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

public class Ship {
	/**
	 * Created once, when the class is first used, so ships use the settings file as it was at that
	 * moment.
	 */
	private static final SettingScreen settings = new SettingScreen();
	
	/** Possible state of the ship */
	public static int EXPLODE = 1, COLLIDE = 2, DEAD = 1;

	/** the position of the ship */
	public float shipPosX, shipPosY;
	
	/** the position where the ship is drawn */
	public final Vector2 position = new Vector2();
	
	/** the PV of a ship */
	public int PV;
	
	/** lifes */
	public int life;
	
	/** health */
	int alive;
	
	int randomLasSmallShort;
	/** time when the explosion started */
	long milis;
	
	/** rectangle of the ship */
	Rectangle bounds;
	
	/** player explosion init */
	float stateTime;
	boolean isExploding;
	boolean respawing;
	int state;
	
	/** players init */
	public static boolean MODE;
	TextureRegion keyFrame, keyFrameBis;
	TextureRegion keyFrame2, keyFrameBis2;
	
	/** drawing system */
	SpriteBatch batche;
	
	public Ship(Vector2 position) {
		// Starts with 100 more PV than a respawn gives: on easy, 350 at first and 250 after
		// respawning.
		PV += settings.shipPv + 100;
		life += settings.lifes;
		
		this.position.set(position);
		if(MODE)
			bounds = new Rectangle(position.x + 50, position.y + 81, 30,30);
		else
			bounds = new Rectangle(position.x + 65, position.y + 47,98,98);
	}

	public void update(float deltaTime) {
		
		// update the rectangle position
		if(MODE) {
			bounds.x = position.x + 50;
			bounds.y = position.y + 81;
		}else {
			bounds.x = position.x + 65;
			bounds.y = position.y + 47;
		}
		
		stateTime += deltaTime;
				
		// On the first update the explosion animation restarts. After 0.6 s the respawn animation
		// plays, and after 3000 ms of wall-clock time a life is lost and the ship returns to state
		// 0.
		if(state == EXPLODE){
						
			if(respawing == false) {
				if (isExploding) {
					stateTime = 0;
					isExploding = false;
				}
				// switch to the respawn animation once the explosion has played
					if (stateTime >= 0.6f) {
							respawing = true;
					}
			}
				
			if (milis + 3000 <= TimeUtils.millis()) {
				life --;
				PV = settings.shipPv;
				state = 0;
				respawing = false;
			}
		}
		// Each collision costs 10 PV. The ship explodes only when PV is already at or below 0, so
		// 350 PV survives 35 hits and the 36th explodes.
		if(state == COLLIDE) {
			if(PV <=  0) {
				PV = settings.shipPv;
				state = EXPLODE;
				isExploding = true;
				milis = TimeUtils.millis();
			}
			else {
				PV = PV - 10;
				state = 0;
			}
		}
	}
	
	/**
	 * Only flags the hit; the damage is applied on the next update(). A hit while exploding or
	 * respawning is ignored.
	 */
	public void colide() {
		if(state != EXPLODE)
			state = COLLIDE;
	}
	
	public void destroy(){
		state = EXPLODE;
		isExploding = true;
		milis = TimeUtils.millis();
	}
	
	public void render(float deltaTime, SpriteBatch batche) {
		keyFrame = Assets.player1Death.getKeyFrame(stateTime, false);
		keyFrame2 = Assets.playerRespawn1.getKeyFrame(stateTime, true);
		keyFrameBis = Assets.player2Death.getKeyFrame(stateTime, false);
		keyFrameBis2 = Assets.playerRespawn2.getKeyFrame(stateTime, false);
		
		if(state != EXPLODE) {
			if(MODE)
				batche.draw(Assets.player1, position.x, position.y, 320, 192);
			else
				batche.draw(Assets.player2, position.x, position.y, 320, 192);
		}else{
			if(respawing == false){
				if(MODE)
					batche.draw(keyFrame, position.x, position.y, 320, 192);
				else
					batche.draw(keyFrameBis, position.x, position.y, 320, 192);
			}
			else {
				if(MODE)
					batche.draw(keyFrame2, position.x, position.y, 320, 192);
				else
					batche.draw(keyFrameBis2, position.x, position.y,320, 192);
			}
		}
	}

}
