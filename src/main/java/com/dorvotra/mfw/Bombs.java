/*
 * Moves a 64 by 64 bomb from the right edge leftward at 1000 units per second, keeping its hit
 * rectangle aligned and flagging when it reaches x 0.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Class Bombs Basique.
 */
public class Bombs {

	Vector2 position;
	boolean hasLeftField;
	Rectangle bounds;
	
	public Bombs(Vector2 position) {
		// The caller's vector is overwritten and kept, not copied.
		position.x = 1600;
		this.position = position;
		bounds = new Rectangle(position.x, position.y, 64, 64);
	}
	
	public void update (float deltaTime) {
		position.x -= 1000 * deltaTime;
		bounds.x = position.x;
		if(position.x <= 0) {
			hasLeftField = true;
		}
	}
	
	public void render(SpriteBatch batch) {
		batch.draw(Assets.bomb, position.x, position.y, 64, 64);
	}
	
}
