/*
 * An enemy laser shot is placed relative to an Evil and, for aimed shots, given a vertical
 * direction from the Ship's height. Each update copies position into bounds before moving, so
 * bounds trail the drawn shot by one frame, then moves it left or diagonally. A call to colide
 * makes the next update flag the shot as exploded and gone, and render tilts the sprite to match
 * the aim.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class LaserEvil{

	public final Vector2 position = new Vector2();
	public Rectangle bounds; 
	public float laserPosX;
	static int UP=1;
	static int DOWN=2;
	int type;
	int state;
	float stateTime;
	boolean asExploded;
	public boolean hasLeftField = false;
	public static float LASEREVIL_VELOCITY=1500f;
	SpriteBatch batch;
	public static int STATE_COLIDE = 1;
	Ship ship;
	Evil evil;
	public static float laserPosY;
	int pos;

	public LaserEvil() {
	}
	
	public LaserEvil(Vector2 position) {
		this.position.set(position);
		bounds = new Rectangle(position.x,position.y, 67f,7f);
	}
	
	public LaserEvil(Evil evil){
		this.evil = evil;
		if(evil.getType()==Evil.TYPE_SMALL){
		position.x =evil.position.x;
		position.y =evil.position.y+32f;
		}
		if(evil.getType()==Evil.TYPE_LARGE){
			position.x =evil.position.x;
			position.y =evil.position.y+64f;
		}
		if(evil.getType()==Evil.TYPE_MEDIUM){
			position.x =evil.position.x;
			position.y =evil.position.y+32f;
			}
		if(evil.getType()==Evil.TYPE_LARGE){
			position.x =evil.position.x;
			position.y =evil.position.y+64f;
		}
		bounds = new Rectangle(position.x,position.y, 67f,7f);
	}
	
	
	/**
	 * Sets pos to UP when the shot starts above the ship, DOWN when below, and leaves it 0 at an
	 * equal height, which update and render treat as straight. Large shots then jump 128 units
	 * toward the ship, e.g. evil at y 500 and ship at 200 gives UP and a start at y 372.
	 */
	public LaserEvil(Evil evil,Ship ship){
		this.evil = evil;
		this.ship = ship;
		if(evil.getType()==Evil.TYPE_SMALL){
			position.x =evil.position.x;
			position.y =evil.position.y+32f;
			if(position.y>ship.position.y){
			pos = UP;
			}
			if(position.y<ship.position.y){
				pos = DOWN;
			}
			}
		
		
		if(evil.getType()==Evil.TYPE_MEDIUM){
			position.x =evil.position.x;
			position.y =evil.position.y+32f;
			if(position.y>ship.position.y){
			pos = UP;
			}
			if(position.y<ship.position.y){
				pos = DOWN;
			}
			}
		if(evil.getType()==Evil.TYPE_LARGE){
			position.x =evil.position.x;
			position.y =evil.position.y;
			if(position.y>ship.position.y){
			pos = UP;
			position.y =evil.position.y-128;
			}
			else if(position.y<ship.position.y){
				pos = DOWN;
				position.y =evil.position.y+128;
			}
		}

		bounds = new Rectangle(position.x,position.y, 67f,7f);
	}
	
	/**
	 * Aimed shots move 1500 units/s vertically and 1250 leftward, so at a delta of 0.02 they step
	 * 30 units up or down and 25 left; all others move 1500 left. Crossing below x 0 sets
	 * hasLeftField.
	 */
	public void update(float deltaTime) {
		bounds.x = position.x;
		bounds.y = position.y;
		
		if (position.x < 0) {
			hasLeftField = true;
			state = 0;
		}
		
		if (state == STATE_COLIDE) {
			position.sub(950f*deltaTime,0);
			
			asExploded = true;
			hasLeftField = true;	
			state = 0;
		}
		
		else{
			// aimed shots travel diagonally towards the ship
			if((evil.getType()==Evil.TYPE_LARGE && evil.getUnderType2()==0)||(evil.getType()==Evil.TYPE_MEDIUM && evil.getUnderType()==Evil.UNDERTYPE_ASSASSIN) ||(evil.getType()==Evil.TYPE_SMALL && evil.getUnderType()==Evil.UNDERTYPE_ASSASSIN) ){
			if(pos==UP){
			position.sub(0,LASEREVIL_VELOCITY*deltaTime);
			}
			if(pos==DOWN){
				position.add(0,LASEREVIL_VELOCITY*deltaTime);
			}
			position.sub((LASEREVIL_VELOCITY-250f)*deltaTime,0);
			}
			else
			position.sub(LASEREVIL_VELOCITY*deltaTime,0);
		}
		
	}
	
	
	public void colide() {
		state = STATE_COLIDE;
		
	}
	
	public void render(SpriteBatch batch) {
		if(pos==UP){
		batch.draw(Assets.laserEvil, position.x, position.y, 33f,3f,67f,7f,1,1,30);
		}
		else if(pos ==DOWN){
			batch.draw(Assets.laserEvil, position.x, position.y, 33f,3f,67f,7f,1,1,120);
			}
		else
			batch.draw(Assets.laserEvil, position.x, position.y, 67f,7f);
	}
	

}
