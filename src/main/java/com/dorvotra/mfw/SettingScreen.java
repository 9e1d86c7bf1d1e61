/*
 * Shows a settings page where the player picks a difficulty and an input mode, and stores those
 * choices with four song names and best scores in a newline-separated external file. The
 * Game-taking constructor builds the camera, batch and hit boxes, registers itself for input, then
 * loads the file. Each frame render draws the page and then polls for a tap that changes a
 * setting. The back box or the device back key saves, switches to the main menu and disposes the
 * batch. The no-argument constructor only loads and derives gameplay values from the loaded
 * difficulty.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class SettingScreen implements Screen, InputProcessor{
	
	/** file location and all that */
	public static final String file = "/data/com.dorvotra.mfw/settings.myFavWeap";
	
	/** all the values of the settings */
	public static int DIFF_EASY = 1, DIFF_NORMAL = 2, DIFF_HARD = 3, DIFF_EXTREM = 4;
	/**
	 * Difficulty and input are stored in the file as these plain integers, so changing a value
	 * makes older saved files select something else.
	 */
	public static int INPUT_TOUCH = 1, INPUT_ACCEL = 2;
	
	/** the difficulty value */
	public int difficulty = DIFF_EASY;
	/** the input value */
	public int input = INPUT_TOUCH;
	
	/** All the vars to get the high score of the different songs */
	/** the score */
	public int score = 0;
	/** the name of the song for the normal high */
	public String songNameNorm = "Not complete";
	/** the name of the song for the bass high */
	public String songNameBass = "Not complete";
	/** the name of the song for the high one high */
	public String songNameHigh = "Not complete";
	/** the name of the song for the inverted high */
	public String songNameInver = "Not complete";
	/** normal score */
	public int bestNormal;
	/** bass score */
	public int bestBass;
	/** high score */
	public int bestHigh;
	/** inverted score */
	public int bestInverted;

	/** number of lifes */
	public int lifes;
	/** number of bombs */
	public int bombs;
	/** multiplicator of score on waves killed */
	public float multiplicator;
	/** the starting PV of the ship */
	public int shipPv;
	/** the PV of the evil in each wave */
	public int evilPv;
	/** the PV of the small evil in each wave */
	public int smallEvilPv;
	/** the probability of evil springing */
	public int evilProb;
	
	/**
	 * Set only by the Game constructor; the no-argument constructor leaves it and the drawing
	 * fields null, so only the Game-built instance can draw or leave the screen.
	 */
	Game game;
	
	OrthographicCamera mainCam;
	SpriteBatch batch;
	Vector3 touchSet;
	
	Rectangle easy, normal, hard, extrem, touch, accel, back;
	
	int screen;

	/**
	 * The derived fields start at 0, so each branch yields absolute values: hard gives shipPv 0,
	 * smallEvilPv 50, evilPv 200, evilProb -1000. If the file holds a difficulty outside 1 to 4,
	 * no branch runs and lifes, bombs and multiplicator stay 0.
	 */
	public SettingScreen() {
		load();
		
		if(difficulty == DIFF_EASY) {
			lifes = 5;
			bombs = 5;
			multiplicator = 1f;
			shipPv = shipPv + 250;
			evilPv = evilPv - 50;
		}
		if(difficulty == DIFF_NORMAL) {
			lifes = 3;
			bombs = 3;
			multiplicator = 1f;
			shipPv = shipPv + 100;
			evilPv = evilPv + 0;
		}
		if(difficulty == DIFF_HARD) {
			lifes = 2;
			bombs = 2;
			multiplicator = 1.2f;
			shipPv = shipPv + 0;
			smallEvilPv = smallEvilPv + 50;
			evilPv = evilPv + 200;
			evilProb = evilProb - 1000;
		}
		if(difficulty == DIFF_EXTREM) {
			lifes = 1;
			bombs = 0;
			multiplicator = 1.4f;
			shipPv = shipPv - 50;
			smallEvilPv = smallEvilPv + 30;
			evilPv = evilPv + 500;
			evilProb = evilProb - 2500;
		}
	}
	
	public SettingScreen(final Game game){
		this.game = game;
		
		// The camera gives a fixed 1600 by 960 world with its origin at the bottom-left, so every
		// coordinate below holds at any screen size.
		mainCam = new OrthographicCamera(1600,960);
		mainCam.position.set(1600/2, 960/2, 0);
		
		batch = new SpriteBatch();
		
		touchSet = new Vector3();
		
		// Hit boxes must match the squares drawn in draw(): easy at y 704 is the 960 - 128 - 128
		// used there.
		easy = new Rectangle(754, 704, 128, 128);
		normal = new Rectangle(754, 512, 128, 128);
		hard = new Rectangle(754, 320, 128, 128);
		extrem = new Rectangle(754, 128, 128, 128);
		touch = new Rectangle(1454, 512, 128, 128);
		accel = new Rectangle(1454, 320, 128, 128);
		back = new Rectangle(1280, 0, 320, 128);
		
		// Catching the back key delivers it to keyDown instead of letting the system close the
		// activity.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

		// Loading last overwrites the field defaults with the saved difficulty, input and scores,
		// so the crosses show the stored choices at once.
		load();

	}
	
	public void draw(float deltaTime){
		// Clearing to opaque black first keeps earlier frames from showing through any transparent
		// parts of the background.
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0,0,0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		mainCam.update();
		batch.setProjectionMatrix(mainCam.combined);
		batch.enableBlending();
		
		batch.begin();
		// DRAWING
		batch.draw(Assets.gameFond, 0, 0, 1600, 960);
		// Difficulty
		batch.draw(Assets.difficulty, 0, 960 - 128, 640, 128);
		batch.draw(Assets.easy, 50, 960 - 128 - 128 , 640, 128);
		batch.draw(Assets.square, 754, 960 - 128 - 128, 128, 128);
		// Each cross is drawn after its square so it sits on top; only one difficulty cross shows
		// because the four constants differ.
		if(difficulty == DIFF_EASY){
			batch.draw(Assets.cross, 754, 960 - 128 - 128, 128, 128);
		}
		
		batch.draw(Assets.normal, 50, 512 , 640, 128);
		batch.draw(Assets.square, 754, 512, 128, 128);
		if(difficulty == DIFF_NORMAL){
			batch.draw(Assets.cross, 754, 512, 128, 128);
		}
		
		batch.draw(Assets.hard, 50, 320 , 640, 128);
		batch.draw(Assets.square, 754, 320, 128, 128);
		if(difficulty == DIFF_HARD){
			batch.draw(Assets.cross, 754, 320, 128, 128);
		}
		
		batch.draw(Assets.extrem, 50, 128 , 640, 128);
		batch.draw(Assets.square, 754, 128, 128, 128);
		if(difficulty == DIFF_EXTREM){
			batch.draw(Assets.cross, 754, 128, 128, 128);
		}
		// INPUT
		batch.draw(Assets.input, 650, 960 - 128, 640, 128);
		
		batch.draw(Assets.touch, 750, 512 , 640, 128);
		batch.draw(Assets.square, 1454, 512, 128, 128);
		// The input crosses follow the same rule, and neither shows if input holds a value other
		// than 1 or 2.
		if(input == INPUT_TOUCH){
			batch.draw(Assets.cross, 1454, 512, 128, 128);
		}

		batch.draw(Assets.tilt, 750, 320 , 640, 128);
		batch.draw(Assets.square, 1454, 320, 128, 128);
		if(input == INPUT_ACCEL){
			batch.draw(Assets.cross, 1454, 320, 128, 128);
		}
		
		//BACK
		batch.draw(Assets.back, 1280, 0, 320, 128);
		
		batch.end();
	}

	public void update(float deltaTime){
		// justTouched is true only on the frame a touch begins, so a held finger changes a setting
		// once.
		if(Gdx.input.justTouched()){
			// Unproject turns screen pixels (y down) into world units (y up); on an 800 by 480
			// screen a tap at (400, 100) becomes (800, 760), inside the easy box spanning x 754 to
			// 882 and y 704 to 832.
			mainCam.unproject(touchSet.set(Gdx.input.getX(),Gdx.input.getY(),0));
			// The boxes do not overlap, so at most one branch matches a tap.
			if(OverTester.pointInRectangle(easy, touchSet.x, touchSet.y)){
				difficulty = DIFF_EASY;
			}
			else if(OverTester.pointInRectangle(normal, touchSet.x, touchSet.y)){
				difficulty = DIFF_NORMAL;
			}
			else if(OverTester.pointInRectangle(hard, touchSet.x, touchSet.y)){
				difficulty = DIFF_HARD;
			}
			else if(OverTester.pointInRectangle(extrem, touchSet.x, touchSet.y)){
				difficulty = DIFF_EXTREM;
			}
			else if(OverTester.pointInRectangle(touch, touchSet.x, touchSet.y)){
				input = INPUT_TOUCH;
			}
			else if(OverTester.pointInRectangle(accel, touchSet.x, touchSet.y)){
				input = INPUT_ACCEL;	
			}
			else if(OverTester.pointInRectangle(back, touchSet.x, touchSet.y)){
				// Saving before the switch writes the file while this screen still holds the
				// chosen values; the batch is disposed after setScreen.
				save();
				game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler));
				dispose();
			}
		}
	}
	
	
	/** get all the saved parameters */
	public void load(){
        BufferedReader in = null;
        try
        {
        		
        		in = new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
        			
            	// The ten lines are read in exactly the order save writes them; a file with only
            	// three lines sets difficulty, input and songNameNorm, then stops.
            	difficulty = Integer.parseInt(in.readLine());
        		input = Integer.parseInt(in.readLine());
        		songNameNorm = in.readLine();
        		bestNormal = Integer.parseInt(in.readLine());
        		songNameBass = in.readLine();
        		bestBass = Integer.parseInt(in.readLine());
        		songNameHigh = in.readLine();
        		bestHigh = Integer.parseInt(in.readLine());
        		songNameInver = in.readLine();
        		bestInverted = Integer.parseInt(in.readLine());
				
        }
        catch (Throwable e)
        {
                
        }
        finally
        {
                try
                {
                        // Closing in finally releases the file handle even when parsing stops
                        // early.
                        if(in != null)
                                in.close();
                }
                catch (IOException e)
                {
                        
                }
        }
	}
	
	/** save all the parameters */
	public void save(){
		BufferedWriter out = null;
        try
        {
                
                // write(false) replaces any earlier contents instead of appending.
                out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
                
                out.write(Integer.toString(difficulty) + "\n");
                out.write(Integer.toString(input) + "\n");
                out.write(songNameNorm + "\n");
                out.write(Integer.toString(bestNormal) + "\n");
                out.write(songNameBass + "\n");
                out.write(Integer.toString(bestBass) + "\n");
                out.write(songNameHigh + "\n");
                out.write(Integer.toString(bestHigh) + "\n");
                out.write(songNameInver + "\n");
                out.write(Integer.toString(bestInverted) + "\n");
        }
        catch (Throwable e)
        {
                
        }
        finally
        {
                try
                {
                        // Closing flushes the buffered writer; without it the lines could stay in
                        // memory and the file could be left empty.
                        if(out != null)
                                out.close();
                }
                catch (IOException e)
                {
                        
                }
        }
	}

	@Override
	public void render(float delta) {
		// Drawing comes before polling, so a tap's change appears on the next frame, and a back
		// tap disposes the batch only after this frame has finished with it.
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
		// Only the batch is owned here; the textures come from Assets and are not released.
		batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// The device back key follows the same save, switch and dispose path as the on-screen back
		// box.
		if (keycode == Keys.BACK) { 
			save();
			game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler)); 
			dispose();
		}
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
		// Touches are handled by polling in update, so these callbacks report every event as
		// unhandled.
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
