/*
 * Shows the stored best score and song name for each of the four modes over the game background,
 * and returns to the main menu when the button in the bottom-right corner is touched. A
 * SettingScreen is loaded once in the constructor, so the table shows the values as they were when
 * this screen was created.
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

public class BestScreen implements Screen {

	int score;
	String scoreT = "";
	Game game;
	SettingScreen settings;
	OrthographicCamera mainCam;
	SpriteBatch batch;
	BitmapFont font;
	Vector3 touchSet;
	Rectangle mainMenu;
	
	public BestScreen(Game game) {
		this.game = game;
		
		settings = new SettingScreen();
		settings.load();
		
		// Centring the camera at (800, 480) makes world coordinates run from 0 to 1600 and 0 to
		// 960, starting at the bottom-left.
		mainCam = new OrthographicCamera(1600,960);
		mainCam.position.set(1600/2, 960/2, 0);
		
		batch = new SpriteBatch();
		
		font = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"),false);
		font.scale(4);
		font.setColor(Color.GREEN);
		
		touchSet = new Vector3();
		
		// Hit area for the main menu button; it must match where draw places Assets.mainMenu, so
		// moving one means moving the other.
		mainMenu = new Rectangle(960,0,640,128);
	}
	
	@Override
	public void render(float delta) {
		// Drawing comes before updating because update may dispose the batch and font; swapping
		// the order would let draw use them after disposal in the same frame.
		draw(delta);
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
		batch.draw(Assets.gameFond, 0, 0, 1600, 960);
		font.drawMultiLine(batch, "--HALL OF FAME--\n\n" +
				"\nMode            SongName                              Score\n" +
				"\nNormal         "+ settings.songNameNorm +"                "+settings.bestNormal+"\n" + 
				"Bass              "+ settings.songNameBass +"                "+settings.bestBass+"\n" + 
				"High             "+ settings.songNameHigh +"                "+settings.bestHigh+"\n" +
				"Inverted       "+ settings.songNameInver +"                "+settings.bestInverted+"\n"
				, 0, 960);
		batch.draw(Assets.mainMenu, 960, 0, 640, 128);
		batch.end();
	}
	
	public void update (float deltaTime) {
		if(Gdx.input.justTouched()) {
			// unproject turns the touch's window pixels, whose y grows downward, into camera world
			// coordinates, so the rectangle test works at any window size.
			mainCam.unproject(touchSet.set(Gdx.input.getX(), Gdx.input.getY() ,0));
			if(OverTester.pointInRectangle(mainMenu,  touchSet.x, touchSet.y)) {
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
