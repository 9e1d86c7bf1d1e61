/*
 * Game-over screen that shows the final score, marks a new best and offers a retry or a return to
 * the main menu. render draws first and then calls update. update converts each touch into the
 * 1600x960 world, switches to the chosen screen and disposes this one. If no button is touched, it
 * compares the score with the loaded best for the mode. The mode value chooses the background, the
 * best-score field and the screen a retry starts.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameOver implements Screen {
	OrthographicCamera gameCam;
	SpriteBatch batch;
	SettingScreen settings;
	Vector3 touchSet;
	Rectangle retry, mainMenu;
	Game game;
	String scoreT ="";
	int score, mode;
	boolean best;
	BitmapFont font;

	public GameOver(Game game, int mode, int score) {
		this.game = game;
		this.mode = mode;
		this.score = score;
		gameCam = new OrthographicCamera(1600, 960);
		gameCam.position.set(MainMenuScreen.w / 2, MainMenuScreen.h / 2, 0);
		batch = new SpriteBatch();
		settings = new SettingScreen();
		// Loads the stored scores so that bestNormal, bestBass, bestHigh and bestInverted hold the
		// values update compares against.
		settings.load();
		touchSet = new Vector3();
		font = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"),false);
		font.scale(3);
		font.setColor(Color.GREEN);
		scoreT = Integer.toString(score);
	
		// These hit areas match where draw places the retry and main-menu images, so moving a
		// button needs both changed.
		retry = new Rectangle(100, 224, 640, 128);
		mainMenu = new Rectangle(860, 224, 640, 128);
	}

	public void draw(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GL11.GL_COLOR_BUFFER_BIT);
		gameCam.update();
		batch.setProjectionMatrix(gameCam.combined);
		batch.begin();
		// Modes 1 and 4 use the normal background; modes 2 and 3 use the other one.
		if (mode == 1||mode==4) {
			batch.draw(Assets.overFondNorm, 0, 0, 1600, 960);
		} else {
			batch.draw(Assets.overFondBH, 0, 0, 1600, 960);
		}
		// best is set by update, which runs after draw, so the badge appears from the second
		// frame.
		if (best) {
			batch.draw(Assets.best, 480, 608, 640, 128);
		}
		font.draw(batch, "Your score is : "+score+" points", 420, 480);
		batch.draw(Assets.gameOver, 480, 800, 640, 128);
		batch.draw(Assets.retry, 100, 224, 640, 128);
		batch.draw(Assets.mainMenu, 860, 224, 640, 128);
		batch.end();
	}

	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			gameCam.unproject(touchSet.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (OverTester.pointInRectangle(retry, touchSet.x, touchSet.y)) {
				// Any mode other than 1, 2 or 3 retries with InvertedScreen.
				if (mode == 1) {
					game.setScreen(new NormalScreen(game));
				} else if (mode == 2) {
					game.setScreen(new BassScreen(game));
				} else if (mode == 3) {
					game.setScreen(new HighScreen(game));
				} else
					game.setScreen(new InvertedScreen(game));
				// This screen has been replaced, so its batch and font are freed, and the return
				// skips the best-score check.
				dispose();
				return;
			} else {
				if (OverTester.pointInRectangle(mainMenu, touchSet.x,
						touchSet.y)) {
					MainMenuScreen.songPicked = 0;
					game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler));
					dispose();
					return;
				}
			}
		}
		if (mode == 1) {
			// The check is strict, so tying the stored best does not count; once set, best stays
			// true.
			if (score > settings.bestNormal) {
				best = true;
			}
		} else if (mode == 2) {
			if (score > settings.bestBass) {
				best = true;
			}
		} else if (mode == 3) {
			if (score > settings.bestHigh) {
				best = true;
			}
		} else {
			if (score > settings.bestInverted) {
				best = true;
			}
		}
	}


	@Override
	public void render(float delta) {
		draw(delta);
		update(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		batch.dispose();
		font.dispose();
	}

}
