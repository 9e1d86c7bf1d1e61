/*
 * Shows the final score of a finished game with a bonus for leftover bombs and lives, marks it
 * when it beats the stored best for the mode played, and offers to retry that mode or go back to
 * the main menu. Modes 1, 2 and 3 map to Normal, Bass and High, and any other value maps to
 * Inverted, both for the record compared and for the screen that retry opens.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/*
 * Fin de game avec le score et soit depart de partie rapide ou retour menu principal.
 */

public class EndScreen implements Screen{

	String scoreT = "";
	Game game;
	/**
	 * score keeps the raw game score for the breakdown text, while endScreenScore gains the
	 * bonuses in the constructor.
	 */
	int endScreenScore, score, mode, shipLife, bombLeft;
	SettingScreen settings;
	OrthographicCamera mainCam;
	SpriteBatch batch;
	BitmapFont font;
	Rectangle retry, mainMenu;
	Vector3 touchSet;
	boolean best;
	
	public EndScreen(Game game, int mode, int score, int bomb, int life) {
		this.game = game;
		this.mode = mode;
		endScreenScore = score;
		this.score = score;
		shipLife = life;
		bombLeft = bomb;
		
		settings = new SettingScreen();
		settings.load();
		
		mainCam = new OrthographicCamera(1600,960);
		mainCam.position.set(1600/2, 960/2, 0);
		
		batch = new SpriteBatch();
		
		font = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"),false);
		font.scale(3);
		font.setColor(Color.GREEN);
		
		retry = new Rectangle(960,0,640,128);
		mainMenu = new Rectangle(0,0,640,128);
		
		// Each bomb left adds 10000 and each life 50000; for example a score of 120000 with 2
		// bombs and 3 lives gives 120000 + 20000 + 150000 = 290000.
		endScreenScore = endScreenScore + (bomb*10000);
		endScreenScore = endScreenScore + (50000*life);
		
		touchSet = new Vector3();
		
		// The comparison is strict, so equalling the stored best does not set best; best only
		// decides whether the Assets.best banner is drawn.
		if(mode == 1) {
			if(endScreenScore>settings.bestNormal) {
				best = true;
			} 
		} else if (mode == 2) {
			if(endScreenScore>settings.bestBass) {
				best = true;
			}
		} else if (mode == 3) {
			if(endScreenScore>settings.bestHigh) {
				best = true;
			}
		} else {
			if(endScreenScore>settings.bestInverted) {
				best = true;
			}
		}
		
		scoreT = Integer.toString(endScreenScore);
	}
	
	@Override
	public void render(float delta) {
		 draw(delta);
		 // update runs after draw because a touch on either button disposes the batch and font,
		 // which draw would otherwise use in the same frame.
		 update(delta);
	}
	
	public void draw (float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
				
		mainCam.update();
		batch.setProjectionMatrix(mainCam.combined);
		batch.enableBlending();
		
		batch.begin();
		batch .draw(Assets.gameFond, 0, 0, 1600, 960);
		font.drawMultiLine(batch, "Your score is : " + score +
				"\nYou have "+bombLeft+"bombs leftx10000 = "+bombLeft*10000+
				"\nYou kept " + shipLife + "lifes leftx50000 = "+ shipLife*50000 + "\nYour final score is : " + endScreenScore + " !!!\n" , 100, 800);
		if(best == true) {
			batch.draw(Assets.best, 480, 832, 640, 128);
		}
		batch.draw(Assets.retry, 960, 0, 640, 128);
		batch.draw(Assets.mainMenu, 0, 0, 640, 128);
		batch.end();
	}
	
	public void update (float deltaTime) {
		if(Gdx.input.justTouched()) {
			mainCam.unproject(touchSet.set(Gdx.input.getX(), Gdx.input.getY() ,0));
			if(OverTester.pointInRectangle(retry, touchSet.x, touchSet.y)) {
				// Both buttons dispose this screen right after switching, so none of its resources
				// may be used once update returns.
				if(mode == 1) {
					game.setScreen(new NormalScreen(game));
				}else if (mode == 2) {
					game.setScreen(new BassScreen(game));
				}else if (mode == 3) {
					game.setScreen(new HighScreen(game));
				}else {
					game.setScreen(new InvertedScreen(game));
				}
				dispose();
			}
			else if (OverTester.pointInRectangle(mainMenu, touchSet.x, touchSet.y)) {
				// songPicked is a static field on MainMenuScreen, so it keeps its value across
				// screens unless it is reset here.
				MainMenuScreen.songPicked = 0;
				game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler));
				dispose();
				}
		}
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
