/*
 * The player's laser flies right at 3000 units/s until it passes x 1600 or colide is called. A
 * collision slows it to 1500 and plays the non-looping laserPlayerExp animation for half a second,
 * after which it is flagged exploded and gone, and render stops drawing it.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class LaserNormal{

	public final Vector2 position = new Vector2();
	public Rectangle bounds; 
	public float laserPosX,laserPosY;
	int type = 0;
	int state;
	float stateTime;
	boolean asExploded;
	public boolean hasLeftField = false;
	public static float LASERNORMAL_VELOCITY=3000f;
	SpriteBatch batch;
	TextureRegion keyFrame;
	public static int STATE_COLIDE = 1;
	
	
	public LaserNormal(Vector2 position) {
		this.position.set(position);
		bounds = new Rectangle(position.x,position.y, 67f,7f);
		
	}
	
	public void update(float deltaTime) {
		bounds.x = position.x;
		bounds.y = position.y;
		if (position.x > 1600) {
			hasLeftField = true;
			state = 0;
		}
		if (state == STATE_COLIDE) {
			position.add(1500f*deltaTime,0);
			// stateTime is zeroed by colide and only advanced after this check, so at 60 frames
			// per second the explosion lasts about 30 frames.
			if(stateTime>=0.5f){
				asExploded = true;
			state = 0;
			hasLeftField = true;
			}
		}
		else{
		position.add(LASERNORMAL_VELOCITY*deltaTime,0);}
		stateTime += deltaTime;
	}
	
	
	public void colide() {
		state = STATE_COLIDE;
		stateTime = 0;
		
		
	}
	
	public void render(SpriteBatch batch) {
		this.keyFrame = Assets.laserPlayerExp.getKeyFrame(stateTime,false);
		if(state!=STATE_COLIDE){
			batch.draw(Assets.laserPlayer, position.x, position.y ,67f,7f);
		}
		else{
			if(!this.asExploded){
				batch.draw(this.keyFrame, position.x, position.y -16,67f,7f);	
			}		
		}
	}
	

}
