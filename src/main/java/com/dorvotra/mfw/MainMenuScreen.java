/*
 * The main menu runs in a fixed 1600x960 camera space: each frame render draws the current panel,
 * then update reads a tap and changes state. The flags outIntro, isExit and inModeChoose, plus the
 * shared static songPicked, choose both what draw shows and which hit rectangles update tests, so
 * the two methods must check them in the same order. A splash image shows for five seconds or
 * until the first tap, then the menu, the exit dialog, the song-pick banner or the four mode
 * buttons.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

public class MainMenuScreen implements Screen, ApplicationListener, InputProcessor{
	public static int w = 1600;	public static int h = 960;
	Game  game;
	OrthographicCamera mainCam;
	SpriteBatch batche1;
	
	long milis;
	boolean outIntro;
	/**
	 * Hit areas in camera units; the first three menu items and inNormal are 512 wide while their
	 * images are drawn 640 wide, so taps near the image edges miss.
	 */
	Rectangle inNgame,inOption,inScores,inExit,inNormal,inBass,inHigh,inInverted,inPicka,inYes,inNo;
	boolean inModeChoose,isExit;
	public static int songPicked;
	Vector3 touchSet;
	private IActivityRequestHandler myRequestHandler;
	
	public MainMenuScreen(Game game,IActivityRequestHandler myRequestHandler){
		this.game = game;
		this.myRequestHandler = myRequestHandler;
		mainCam = new OrthographicCamera(w,h);
		mainCam.position.set(w/2, h/2, 0);
		batche1 = new SpriteBatch();
		milis = TimeUtils.millis();
		// With w/2 = 800 and h/2 = 480, inNgame spans y 800 to 928 and each following button sits
		// 128 lower, down to inExit at y 416 to 544.
		inNgame = new Rectangle(w/2-256,h/2+320,512,128);
		inOption = new Rectangle(w/2-256,h/2+192,512,128);
		inScores = new Rectangle(w/2-256,h/2+64,512,128);
		inExit = new Rectangle(w/2-320,h/2-64,640,128);
		inNormal = new Rectangle(w/2-256,h/2+320,512,128);
		inBass = new Rectangle(w/2-320,h/2+192,640,128);
		inHigh = new Rectangle(w/2-320,h/2+64,640,128);
		inInverted = new Rectangle(w/2-320,h/2-64,640,128);
		inPicka = new Rectangle(0,h/2+64,1600,128);
		inYes = new Rectangle(w/2-320,h/2-128,320,128);
		inNo = new Rectangle(w/2,h/2-128,320,128);
		touchSet = new Vector3();
		// Registering this screen as input processor is what lets keyDown see key events.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
	}
	
	public void draw(float deltaTime){
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT);
		mainCam.update();
		batche1.setProjectionMatrix(mainCam.combined);
		batche1.enableBlending();
		batche1.begin();
		if(outIntro){
		batche1.draw(Assets.second, 0, 0, 1600, 960);	
		if(!isExit){
			if(!inModeChoose){
		batche1.draw(Assets.backWindow, w/2-320, h/2-64, 640,512);
		batche1.draw(Assets.newGame, w/2-320, h/2+320, 640,128);
		batche1.draw(Assets.settings, w/2-320, h/2+192, 640,128);
		batche1.draw(Assets.scores, w/2-320, h/2+64, 640,128);
		batche1.draw(Assets.exit, w/2-320, h/2-64, 640,128);
			}
			else{
				if(songPicked==0){
				batche1.draw(Assets.pickA, 0, h/2+64, 1600,128);
				}
				else {
					batche1.draw(Assets.backWindow, w/2-320, h/2-64, 640,512);
					batche1.draw(Assets.normal, w/2-320, h/2+320, 640,128);
					batche1.draw(Assets.bass, w/2-320, h/2+192, 640,128);
					batche1.draw(Assets.high, w/2-320, h/2+64, 640,128);
					batche1.draw(Assets.inverted, w/2-320, h/2-64, 640,128);
					}
			}
				}
			else{
				batche1.draw(Assets.exitWindow, w/2-320, h/2-128, 640,256);
				batche1.draw(Assets.leave, w/2-320, h/2, 640,128);
				batche1.draw(Assets.yes, w/2-320, h/2-128, 320,128);
				batche1.draw(Assets.no, w/2, h/2-128, 320,128);	
			}
		}
		else{
			batche1.draw(Assets.first, 0, 0, 1600, 960);
		}
		
		batche1.end();
	}
	
	public void update(float deltaTime){
		
		// The intro ends five seconds after construction; a tap before that only ends it, through
		// the outer else branch, without pressing anything.
		if(milis+5000 <= TimeUtils.millis())
			outIntro = true;
		if(Gdx.input.justTouched()){
		// unproject turns the y-down screen pixels into camera coordinates with y up, matching the
		// rectangles.
		mainCam.unproject(touchSet.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if(outIntro){
			if(!inModeChoose){
		if(!isExit && OverTester.pointInRectangle(inNgame, touchSet.x, touchSet.y)) {
			inModeChoose = true;
			}
		if(!isExit && OverTester.pointInRectangle(inOption, touchSet.x, touchSet.y)) {
			game.setScreen(new SettingScreen(game));
			}
		else if(!isExit && OverTester.pointInRectangle(inScores, touchSet.x, touchSet.y)) {
			game.setScreen(new BestScreen(game));
			}
		else if(!isExit){
		if(OverTester.pointInRectangle(inExit, touchSet.x, touchSet.y)) {
			isExit = true;
			}}
		else{
			if(OverTester.pointInRectangle(inYes, touchSet.x, touchSet.y)) {	
				dispose();				
			}
			if(OverTester.pointInRectangle(inNo, touchSet.x, touchSet.y)) {	
				isExit = false;
			}
		}
			}
			else{
				// While songPicked is 0, the only choice is the pickA banner. It asks the activity
				// to start ExplorerView, and only when external storage is available.
				if(songPicked==0){	
					if(OverTester.pointInRectangle(inPicka, touchSet.x, touchSet.y)){
						if (Gdx.files.isExternalStorageAvailable() ) {
						myRequestHandler.showExplorer(true);
					}
					}
				}
				else{
				// Each of the four mode buttons replaces this screen with the matching game
				// screen.
				if(OverTester.pointInRectangle(inNormal, touchSet.x, touchSet.y)) {	
					game.setScreen(new NormalScreen(game));
				}
				else if(OverTester.pointInRectangle(inBass, touchSet.x, touchSet.y)) {	
					game.setScreen(new BassScreen(game));
				}
				else if(OverTester.pointInRectangle(inHigh, touchSet.x, touchSet.y)) {	
					game.setScreen(new HighScreen(game));
				}
				else if(OverTester.pointInRectangle(inInverted, touchSet.x, touchSet.y)) {	
					game.setScreen(new InvertedScreen(game));
				}
			}
		}
		}
		else{
			outIntro = true;
		}
		}
	}
	/**
	 * Drawing before updating means a tap's state change appears on the next frame.
	 */
	@Override
	public void render(float delta) {
		draw(delta);
		update(delta);
		
	}
	/**
	 * True only when songPicked is positive, so zero and negative values both count as no user
	 * file.
	 */
	public static boolean asUserFile(){
		return songPicked>0;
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
	/**
	 * Exits the whole application rather than freeing this screen's batch; it is reached from the
	 * Yes button and when the game disposes this as its current screen.
	 */
	@Override
	public void dispose() {
		Gdx.app.exit();
	}
	@Override
	public void create() {
	}
	@Override
	public void render() {
	}
	@Override
	public boolean keyDown(int keycode) {
		// Back is caught in the constructor, so it never leaves the activity. It exits mode choice
		// (clearing songPicked) or toggles the exit dialog, and does nothing during the intro.
		if(keycode == Keys.BACK  && outIntro){
			if(inModeChoose){
				songPicked = 0;
				inModeChoose =false;
			}
			else{
				if(!isExit)
					isExit = true;
				else
					isExit = false;
				}
		}
		// Returning false reports every key as unhandled, even after Back changed the menu.
		return false;
	}
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}
	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
