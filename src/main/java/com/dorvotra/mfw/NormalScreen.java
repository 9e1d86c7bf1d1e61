package com.dorvotra.mfw;

import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.TimeUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * A class that controls the Normal game mode
 * whole game is here, basically rest of the code is just 'eye candy'
 */
public class NormalScreen implements Screen, InputProcessor {
	
	Game game;
	
	OrthographicCamera gameCam;
	SpriteBatch batch;
	SettingScreen settings;
	BitmapFont font, bFont;
	
	/**
	 * main score counter
	 */
	int score;
	/**
	 * running score counter used for bonus life calculation
	 */
	int scoreListener;
	int lifePosX;
	
	/**
	 * side bar rectangle boundaries
	 */
	Rectangle bombs;//boundaries used for bomb button in side bar
	
	/**
	 * bomb counter used to decide how many bombs we have
	 */
	int bomb;
	int bombM;
	String bNum = "";
	/**
	 * boolean that decides when the full screen bomb effect is drawn
	 */
	boolean bombing;
	Bombs bombO;
	
	Rectangle pause;//boundaries rectangle used for pause state
	

	
	/**
	 * exit dialog flag, set when the back key is pressed or when the pause button is clicked
	 */
	boolean isExit;
	/**
	 * true while the game is paused
	 */
	boolean paused;
	Rectangle inYes;//rectangle boundaries for "Yes" button, which exits the screen
	Rectangle inNo;//rectangle boundaries for "No" button, which continues the game
	
	boolean playingStop;//if the music ends, this turns true
	String tempFile = "";//song name read from the saved file, stored with the best score
	String text = "";
	
	
	
	
	
	/**
	 * all arm time variables used for different enemies spawning time
	 * ex. if we wanna something to be spawned every 20 miliseconds, we need of the following cycle
	 * milis = TimeUtils.millis() //this basically stores Time in miliseconds
	 * if(TimeUtils.millis >= milis + 20)
	 * ... code ...
	 * miliseconds = TimeUtils.millis
	 * 
	 * in the beginning all milis... time vars. are initialized to the current time, and using specific times
	 * we execute specific enemy spawning
	 */
	long milis;	
	long milisLinear;
	long milisLinEight;
	long milisLinEight2;
	long milisLinEightInv;
	long milisLinEightInv2;
	long milisLinEightShort;
	long milisLinEightInvShort2;
	long milisSmallCircle;
	long milisSmallCircle2;
	long milisAssa;
	long milisMedLin;
	long milisMedTri;
	long milisMedWall;
	long milisMedAssa;
	long milisLarLin;
	long milisLarLin2;
	long milisLasSmallShort;
	long milisBomb;
	
	
	
	
	/**
	 * These variables are used alongside Visualiser class which creates byte array, and converts that byte array to
	 * handled Float array
	 */
	//byte array containing sound data, its over-write whenever new sound data is available as bytes
	byte[] mBytes=null;
	//float array used for our sensitivity/shooting decider calculation
	float[] fftBytes=null;
	//decibel value of the current FFT bin
	int dbValue;
	/**
	 * stores song path which is used when loading of MP3 file
	 */
	String PATH_TO_FILE = "";
	MediaPlayer mMediaPlayer;
	
	/**
	 * stores touchPoint position, whenever touch is detected
	 */
	Vector3 touchPoint;
	/**
	 * vector that represents ship position, passed to the ship
	 */
	Vector2 shipPos;
	/**
	 * stores ship class object, this object represents our ship/player
	 */
	Ship ship;
	/**
	 * laserPos represents lasers main position, this vector changes for each frequency range
	 */
	Vector2 laserPos;
	
	
	
	/**
	 * last laser that was fired
	 */
	LaserNormal laser;
	
	/**
	 * array list that holds the lasers currently on the field
	 */
	public ArrayList<LaserNormal> lasers = new ArrayList<LaserNormal>();
	public ArrayList<LaserNormal> removedLasers = new ArrayList<LaserNormal>();
	
	
	
	
	public ArrayList<LaserEvil> lasersEvil = new ArrayList<LaserEvil>();
	/**lasers that have left the field*/
	public ArrayList<LaserEvil> removedLasersEvil = new ArrayList<LaserEvil>();
	
	/**
	 * holds evil army currently on the field
	 */
	public ArrayList<Evil> evils = new ArrayList<Evil>();
	public ArrayList<Evil> removedEvils = new ArrayList<Evil>();
	
	
	/**
	 * evil position vector
	 */
	Vector2 evilPos;
	/**
	 * initial object made from evil class
	 */
	Evil evilInit;
	
	/**
	 * initial object of LaserEvil class
	 */
	LaserEvil laserEvilInit;
	
	
	
	
	
	
	
	
	/**
	 * these integers are used alongside MillisLinear ex, variables(same rules apply) to represent how long should it take 
	 * to get to next wave of enemies
	 */
	int randomLinear;
	int randomLinEight;
	int randomLinEight2;
	int randomLinEightInv;
	int randomLinEightInv2;
	int randomLinEightShort;
	int randomLinEightInvShort2;
	int randomSmallCircle;
	int randomSmallCircle2;
	int randomAssa;
	int randomMedLin;
	int randomMedTri;
	int randomMedWall;
	int randomMedAssa;
	int randomLarLin;
	int randomLarLin2;
	int randomLasSmallShort;
	int randomBomb;
	int randomBombY;
	
	/**
	 * vector that decides where bombs fall
	 */
	Vector2 bombPos;
	
	
	/**
	 * frame counters used for different shooting rates on different enemies
	 */
	int tChe = 0;
	int tChe2 = 0;
	int tChe3 = 0;
	int tChe4 = 0;
	
	
	
	public NormalScreen(Game game){
		
		this.game = game;
		
		// The game uses a fixed 1600 by 960 world, and every position in this class is in these
		// units.
		gameCam = new OrthographicCamera(1600, 960);
		gameCam.position.set(MainMenuScreen.w / 2, MainMenuScreen.h / 2, 0);
		
		batch = new SpriteBatch();
		settings = new SettingScreen();		
		
		
		
		
		//creating ARIAL font and resizing it to fit in the size of 1600/960
		//we also reset color to Green
		font = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"), false);
		font.scale(2f);
		font.setColor(Color.GREEN);
		
		bFont = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"), false);
		bFont.scale(2f);
		bFont.setColor(Color.GREEN);
		
		bomb = settings.bombs;
		bNum = Integer.toString(bomb);
		
		// Must match the bomb icon drawn at 1280, 64 in draw().
		bombs = new Rectangle(1280, 64, 128, 128);
		
		// Must match Assets.yes and Assets.no in draw(); together they fill the bottom half of the
		// 640 by 256 dialog.
		inYes = new Rectangle(480, 352, 320, 128);
		inNo = new Rectangle(800, 352, 320, 128);
		// The top-right corner of the field; must match Assets.pause in draw().
		pause = new Rectangle(1472, 832, 128, 128);
		
		// All spawn timers start at the same moment, so each first wave comes after its own first
		// random interval.
		milis = TimeUtils.millis();
		
		milisLinear = milis;
		milisLinEight = milis;
		milisLinEight2 = milis;
		milisLinEightInv = milis;
		milisLinEightInv2 = milis;
		milisLinEightShort = milis;
		milisLinEightInvShort2 = milis;
		milisSmallCircle = milis;
		milisSmallCircle2 = milis;
		milisAssa = milis;	
		milisMedLin = milis;
		milisMedTri = milis;
		milisMedWall = milis;
		milisMedAssa = milis;
		milisLarLin = milis;
		milisLarLin2 = milis;
		milisLasSmallShort = milis;
		milisBomb = milis;
		
		//mBytes and fftBytes are mainly used for audio data processing, which gets done in fftUpdate
		mBytes = null;
        fftBytes = null;
		
        PATH_TO_FILE = "";
        mMediaPlayer = new MediaPlayer();
        
        touchPoint = new Vector3();
        shipPos = new Vector2();
        ship = new Ship(shipPos);
        
        laserPos = new Vector2();
        
        evilPos = new Vector2();
        
    	evilInit = new Evil();
    	
    	laserEvilInit = new LaserEvil();
        
    	// The rule used for every wave: (int)(random * (max + 1 - min)) + min gives min..max
    	// milliseconds. With evilProb 0 this is 2000 to 14000; a larger evilProb raises the
    	// maximum, so waves come less often on average.
    	randomLinear = (int) (Math.random() * ((settings.evilProb + 14000) + 1 - 2000 )) + 2000;
    	randomLinEight = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    	randomLinEight2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    	randomLinEightInv = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    	randomLinEightInv2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    	randomLinEightShort = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 2000 )) + 2000;
    	randomLinEightInvShort2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 2000 )) + 2000;
    	randomSmallCircle = (int) (Math.random() * ((settings.evilProb + 28000) + 1 - 8000 )) + 8000;
    	randomSmallCircle2 = (int) (Math.random() * ((settings.evilProb + 28000) + 1 - 8000 )) + 8000;
    	randomAssa = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 2000 )) + 2000;
    	randomMedLin = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 2000 )) + 2000;
    	randomMedTri = (int) (Math.random() * ((settings.evilProb + 34000) + 1 - 5000 )) + 5000;
    	randomMedWall = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 30000 )) + 30000;
    	randomMedAssa = (int) (Math.random() * ((settings.evilProb + 44000) + 1 - 8000 )) + 8000;
    	randomLarLin = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 20000 )) + 20000;
    	randomLarLin2 = (int) (Math.random() * ((settings.evilProb + 64000) + 1 - 40000 )) + 40000;
    	// Ranges from 0 to 5.
    	randomLasSmallShort = (int)(Math.random() * 6);
    	
    	bombPos = new Vector2();
    	
    	// The first bomb pickup comes 40000 to 259999 ms after start.
    	randomBomb = (int) (Math.random() * 220000) + 40000;
    	
    	// Ranges from 1 to 898.
    	randomBombY = (int) (Math.random() * ((898) + 1 - 1 )) + 1;
    	bombPos.y = randomBombY;
        
		Ship.MODE = true;
		
		Gdx.input.setInputProcessor(this);
		// BACK would otherwise leave the app; keyDown turns it into the exit dialog instead.
		Gdx.input.setCatchBackKey(true);
		
		// The song, Equalizer and Visualizer are only set up when MainMenuScreen.songPicked is
		// above 0. Otherwise mMediaPlayer is never prepared and mVisualizer and mEqualizer stay
		// null.
		if(MainMenuScreen.songPicked>0){
			BufferedReader reader = null;
            try {
                    reader = new BufferedReader(new InputStreamReader(
                           Gdx.files.external("/data/com.dorvotra.mfw/name.myFavWeap").read()));

                    // The file holds the song path on its first line and its name on the second;
                    // tempFile is saved next to a new best score.
                    PATH_TO_FILE = reader.readLine();
                    tempFile = reader.readLine();
            } catch (GdxRuntimeException e) {
            	
            } catch (IOException e) {
            	e.printStackTrace();
            } finally {
                    if (reader != null) {
                            try {
								reader.close();
							} catch (IOException e) {}
                    }
            }
			
			// Failures here and in prepare() are only printed, and the following steps still run.
			try {
	            mMediaPlayer.setDataSource(PATH_TO_FILE);
	        } catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				mMediaPlayer.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// Visualizer and Equalizer attach to the player's audio session before start(), so FFT
			// capture covers the song from its first moment.
			setupVisualizerFxAndUI();
			
			mMediaPlayer.start();
	}
	
}
	/**
	 * SET mVisualizer for Byte array -> mBytes
	 * then we take mBytes[] and use it to create fftBytes[] which gets processed in fftUpdate()
	 */
	Equalizer mEqualizer;
	Visualizer mVisualizer;
	private void setupVisualizerFxAndUI() {
		// Create the Equalizer and Visualizer objects and attach them to our media player.
        mEqualizer = new Equalizer(0, mMediaPlayer.getAudioSessionId());
        mEqualizer.setEnabled(true);
        mVisualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
        // Index 1 of the range is the largest capture size. fftUpdate reads up to bin 100, so the
        // captured array has to stay longer than 201 bytes.
        mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // Only FFT capture is requested (waveform false, fft true), at half the highest capture
        // rate. Each capture replaces mBytes.
        mVisualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    public void onWaveFormDataCapture(Visualizer visualizer,
                                                      byte[] bytes, int samplingRate) {}

                    public void onFftDataCapture(Visualizer visualizer,
                                                 byte[] bytes, int samplingRate) {
                    	updateVisualizerFFT(bytes);
                    }
                }, Visualizer.getMaxCaptureRate() / 2, false, true);
        mVisualizer.setEnabled(true);
        
        //when the end of song is reached, playingStop = true makes update() transition to the End Screen
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            mEqualizer.setEnabled(false);
            mVisualizer.setEnabled(false);
            playingStop = true;
          }
        });
        
	}
	
	
	/**
	 * stores the latest FFT bytes, which are later converted to fftBytes[] in fftUpdate()
	 */
	public void updateVisualizerFFT(byte[] bytes) {
        // Only the latest array is kept, so fftUpdate sees just the newest capture and skips any
        // that arrived in between.
        mBytes = bytes;
    }
	
	
	/**
	 * function that is called from fftUpdate(), fires a laser from laserPos
	 * unless the ship is exploding
	 */
	public void shoot(){
		// While the ship is exploding it does not fire, and is not hit by lasers or enemies and
		// cannot collect pickups.
		if(ship.state != Ship.EXPLODE){
			laser = new LaserNormal(laserPos);
			lasers.add(laser);
		}
	}
	
	/**
	 * function that updates lasers position, right because after firing process is done, we need to put
	 * some movement on that laser and thats what this function is for
	 * @param deltaTime holds RenderTime so our object movement would be smooth instead of choppy
	 */
	private void updateLasers(float deltaTime) {
		// Lasers that left the field are collected and removed after the loop, so indexes stay
		// valid while iterating.
		removedLasers.clear();
		for(int i=0;i<lasers.size();i++){
			LaserNormal laser = lasers.get(i);
			laser.update(deltaTime);
			for(int j=0;j<evils.size();j++){
				Evil small = evils.get(j);
				if(OverTester.overlapRectanglesX(laser.bounds, small.bounds)){
					laser.colide();
					// Score counts only when the enemy's pv is 0 or below after this hit. Evil.update
					// takes the hit's 10 pv later, so the check reads the pv before it, once a frame.
					if(small.pv > 0 && small.pv <= 10 && small.state != Evil.STATE_COLIDE){
						score += small.typeScore;
						scoreListener+=small.typeScore;
					}
					small.colide();
				}
			}
			if(laser.hasLeftField) removedLasers.add(laser);
		}
		for(int i=0;i<removedLasers.size();i++){
			lasers.remove(removedLasers.get(i));
		}
	}
	/**
	 * function that renders/draw lasers that we shoot using renderObject in laserNormal Class
	 */
	private void renderLasers(){
		for(int i=0;i<lasers.size();i++){
			LaserNormal laser = lasers.get(i);
			laser.render(batch);
		}
	}
	
	/**
	 * fft processing, it's what drives the whole game
	 * ex. mByte[] contains raw units of audio at specific time, now we just take specific array units and process them to be used in our game
	 * Function that does actual shooting, based on which frequencies are active
	 */
	public void fftUpdate(){
		// Nothing fires until the first FFT capture has arrived.
		if (mBytes == null) {
            return;
        }
		// The float buffer only grows and is reused across frames, so once it fits no array is
		// allocated per frame.
		if (fftBytes == null || fftBytes.length < mBytes.length) {
            fftBytes = new float[mBytes.length];
        }
		//decibel value per bin
		for (int i = 0; i < mBytes.length / 2; i++) {
			byte rfk = mBytes[2 * i];
			byte ifk = mBytes[(2 * i + 1)];
			// Bin i is bytes 2i and 2i + 1, its real and imaginary parts. Bytes are signed, so the
			// sum of squares lies in 0..32768, dbValue in 0..45 and the stored value in -10..80.
			// Example: 10 and 10 give 200, log10 about 2.30, dbValue 23, stored 36.
			dbValue = (int) (10 * Math.log10(rfk * rfk + ifk * ifk));
			// When both bytes are 0, log10(0) is negative infinity and the int cast gives
			// Integer.MIN_VALUE. Doubling that overflows to 0, so a silent bin stores -10, below
			// every threshold used here.
			fftBytes[i] = dbValue*2 - 10;
		}
		
		
		// Seven shot points, each 32 units higher than the last, with x offsets 0, 80, 160, 160,
		// 160, 80, 0 from the ship. They read bins 1, 2, 50, 100, 50, 2, 1, so the pattern is
		// mirrored around its middle shot.
		laserPos.y = ship.position.y;//<-- the height from which lasers starts to fly
		laserPos.x = ship.position.x;
		//bins 1 and 2 are low frequencies, bins 50 and 100 are higher ones
			if(fftBytes[1] > 55){
				shoot();
			}
			laserPos.y += 32;
			laserPos.x = ship.position.x + 80;
			if(fftBytes[2] > 55){
				shoot();
			}
			laserPos.y += 32;
			laserPos.x = ship.position.x + 160;
			if(fftBytes[50] > 20){
				shoot();
			}
			laserPos.y += 32;
			laserPos.x = ship.position.x + 160;
			if(fftBytes[100] > 20){
				shoot();
			}
			laserPos.y += 32;
			laserPos.x = ship.position.x + 160;
		
			if(fftBytes[50] > 20){
				shoot();
			}
			laserPos.y += 32;
			laserPos.x = ship.position.x + 80;
			
			if(fftBytes[2] > 55){
				shoot();
			}
			laserPos.y += 32;
			laserPos.x = ship.position.x;
		
			if(fftBytes[1] > 55){
				shoot();
		}
	}
	
	
	
	
	/**
	 * spawns small enemy waves whenever their timers run out
	 */
	public void createSmall(){
		// A timer that runs out restarts from now with a freshly rolled interval, so at most one
		// wave of each kind spawns per frame.
		if(TimeUtils.millis() >= milisLinear + randomLinear){
    		milisLinear = TimeUtils.millis();
    		randomLinear = (int) (Math.random() * ((settings.evilProb + 14000) + 1 - 2000 )) + 2000;
    		linearSmall();
    	}
    	if(TimeUtils.millis() >= milisLinEight + randomLinEight){
    		milisLinEight = TimeUtils.millis();
    		randomLinEight = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    		linearEight();
    	}
    	if(TimeUtils.millis() >= milisLinEight2 + randomLinEight2){
    		milisLinEight2 = TimeUtils.millis();
    		randomLinEight2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    		linearEight2();
    	}
    	if(TimeUtils.millis() >= milisLinEightInv + randomLinEightInv){
    		milisLinEightInv = TimeUtils.millis();
    		randomLinEightInv = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    		eightInvert();
    	}
    	if(TimeUtils.millis() >= milisLinEightInv2 + randomLinEightInv2){
    		milisLinEightInv2 = TimeUtils.millis();
    		randomLinEightInv2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 4000 )) + 4000;
    		eightInvert2();
    	}
    	if(TimeUtils.millis() >= milisLinEightShort + randomLinEightShort){
    		milisLinEightShort = TimeUtils.millis();
    		randomLinEightShort = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 2000 )) + 2000;
    		eightShort();
    	}
    	if(TimeUtils.millis() >= milisLinEightInvShort2 + randomLinEightInvShort2){
    		milisLinEightInvShort2 = TimeUtils.millis();
    		randomLinEightInvShort2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 2000 )) + 2000;
    		eightInvertShort2();
    	}
    	if(TimeUtils.millis() >= milisSmallCircle + randomSmallCircle){
    		milisSmallCircle = TimeUtils.millis();
    		randomSmallCircle = (int) (Math.random() * ((settings.evilProb + 28000) + 1 - 8000 )) + 8000;
    		smallCircle();
    	}
    	if(TimeUtils.millis() >= milisSmallCircle2 + randomSmallCircle2){
    		milisSmallCircle2 = TimeUtils.millis();
    		randomSmallCircle2 = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 8000 )) + 8000;
    		smallCircle2();
    	}
    	if(TimeUtils.millis() >= milisAssa + randomAssa){
    		milisAssa = TimeUtils.millis();
    		randomAssa = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 2000 )) + 2000;
    		smallAssassin();
    	}
    	
	}
	
	public void linearSmall(){
		// Spawns 1 to 12 enemies at one height between 64 and 896. x is advanced before each
		// spawn, so the row starts at 1680, just right of the 1600 edge, with enemies 80 apart.
		int random = (int)(Math.random() * 12) + 1;
		int randomY = (int) (Math.random() * 833) + 64;
		Vector2 linearPos = new Vector2();
		linearPos.x = 1600;
		linearPos.y = randomY;
		for(int i=0;i<random;i++){
			linearPos.x += 80;
			Evil smallLinear = new Evil(linearPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR);
			evils.add(smallLinear);
		}
	}
	public void linearEight(){
		int random = (int)(Math.random() * 12) + 1;
		// The height is 640 to 896, the upper part of the field.
		int randomY = (int) (Math.random() * 257) + 640;
		Vector2 linEightPos = new Vector2();
		linEightPos.x = 1600;
		linEightPos.y = randomY;
		for(int i=0;i<random;i++){
			linEightPos.x += 80;
			Evil smallLinearEight = new Evil(linEightPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT);
			evils.add(smallLinearEight);
		}
	}
	public void linearEight2(){
		// Spawns 1 to 6 enemies.
		int random = (int)(Math.random() * 6) + 1;
		int randomY = (int) (Math.random() * 257) + 640;
		Vector2 linEightPos2 = new Vector2();
		linEightPos2.x = 1600;
		linEightPos2.y = randomY;
		for(int i=0;i<random;i++){
			linEightPos2.x += 80;
			Evil smallLinearEight2 = new Evil(linEightPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT2);
			evils.add(smallLinearEight2);
		}
	}
	public void eightInvert(){
		int random = (int)(Math.random() * 12) + 1;
		// The height is 1 to 383, the lower part of the field.
		int randomY = (int) (Math.random() * ((383 + 1) - 1 )) + 1;
		Vector2 eightInvertPos = new Vector2();
		eightInvertPos.x = 1600;
		eightInvertPos.y = randomY;
		for(int i=0;i<random;i++){
			eightInvertPos.x += 80;
			Evil eightInvert = new Evil(eightInvertPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER);
			evils.add(eightInvert);
		}
	}
	public void eightInvert2(){
		int random = (int)(Math.random() * 6) + 1;
		int randomY = (int) (Math.random() * ((383 + 1) - 1 )) + 1;
		Vector2 eightInvertPos2 = new Vector2();
		eightInvertPos2.x = 1600;
		eightInvertPos2.y = randomY;
		for(int i=0;i<random;i++){
			eightInvertPos2.x += 80;
			Evil eightInvert2 = new Evil(eightInvertPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER2);
			evils.add(eightInvert2);
		}
	}
	public void eightShort(){
		int random = (int)(Math.random() * 6) + 1;
		int randomY = (int) (Math.random() * 833) + 64;
		Vector2 eightShortPos = new Vector2();
		eightShortPos.x = 1600;
		eightShortPos.y = randomY;
		for(int i=0;i<random;i++){
			eightShortPos.x += 80;
			Evil eightShort = new Evil(eightShortPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_SHORT);
			evils.add(eightShort);
		}
	}
	public void eightInvertShort2(){
		int random = (int)(Math.random() * 6) + 1;
		int randomY = (int) (Math.random() * ((383 + 1) - 1 )) + 1;
		Vector2 eightInvertShortPos2 = new Vector2();
		eightInvertShortPos2.x = 1600;
		eightInvertShortPos2.y = randomY;
		for(int i=0;i<random;i++){
			eightInvertShortPos2.x += 80;
			Evil eightInvertShort2 = new Evil(eightInvertShortPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER_SHORT2);
			evils.add(eightInvertShort2);
		}
	}
	public void smallCircle(){
		// The start height is 241 to 799. After the first steps, each enemy moves right by 64 to
		// 240 and alternately up or down by 32 to 240, giving a zigzag of 12.
		int randomY = (int) (Math.random() * 559) + 241;
		int randomx = (int) (Math.random() * 177) + 64;
		int randomy = (int) (Math.random() * 209) + 32;
		
		Vector2 smallCirclePos = new Vector2();
		smallCirclePos.x = 1600;
		smallCirclePos.y = randomY;
		for(int i=0;i<12;i++){
			if(i==1){
				smallCirclePos.y +=  randomy;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==2){
				smallCirclePos.y +=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==3){
				smallCirclePos.y -=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==4){
				smallCirclePos.y +=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==5){
				smallCirclePos.y -=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==6){
				smallCirclePos.y +=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==7){
				smallCirclePos.y -=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==8){
				smallCirclePos.y +=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==9){
				smallCirclePos.y -=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==10){
				smallCirclePos.y +=  randomy;
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
				randomy = (int) (Math.random() * 209) + 32;
			}
			if(i==11){
				smallCirclePos.x +=  randomx;
				randomx = (int) (Math.random() * 177) + 64;
			}
			Evil smallCircle = new Evil(smallCirclePos, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle);
		}
	}
	
	public void smallCircle2(){
		// Twelve enemies on a ring built from 80-unit steps. Relative to the start the points span
		// -80 to +160 in y, so with a start of 241 to 655 they stay between 161 and 815.
		int randomY = (int) (Math.random() * 415) + 241;
		Vector2 smallCirclePos2 = new Vector2();
		smallCirclePos2.x = 1600;
		smallCirclePos2.y = randomY;
		for(int i=0;i<12;i++){
			if(i==1){
				smallCirclePos2.y += 80;
			}
			if(i==2){
				smallCirclePos2.x += 80;
				smallCirclePos2.y += 40;
			}
			if(i==3){
				smallCirclePos2.x += 80;
				smallCirclePos2.y += 40;
			}
			if(i==4){
				smallCirclePos2.x += 80;
			}
			if(i==5){
				smallCirclePos2.x += 80;
				smallCirclePos2.y -= 40;
			}
			if(i==6){
				smallCirclePos2.x += 80;
				smallCirclePos2.y -= 40;
			}
			if(i==7){
				smallCirclePos2.y -= 80;
			}
			if(i==8){
				smallCirclePos2.x -= 80;
				smallCirclePos2.y -= 40;
			}
			if(i==9){
				smallCirclePos2.x -= 80;
				smallCirclePos2.y -= 40;
			}
			if(i==10){
				smallCirclePos2.x -= 80;
			}
			if(i==11){
				smallCirclePos2.x -= 80;
				smallCirclePos2.y += 40;
			}
			Evil smallCircle2 = new Evil(smallCirclePos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle2);
		}
	}
	
	public void smallAssassin(){
		int randomY = (int) (Math.random() * ((896) + 1 - 1 )) + 1;
		Vector2 assaPos = new Vector2();
		assaPos.x = 1600;
		assaPos.y = randomY;
		// Assassins receive ship.position itself, not a snapshot taken here.
		Evil smallAssa = new Evil(assaPos, ship.position, Evil.TYPE_SMALL);
		evils.add(smallAssa);
	}
	
	
	public void createMedium(){
		if(TimeUtils.millis() >= milisMedLin + randomMedLin){
    		milisMedLin = TimeUtils.millis();
    		randomMedLin = (int) (Math.random() * ((settings.evilProb + 24000) + 1 - 2000 )) + 2000;
    		medLinear();
    	}
    	if(TimeUtils.millis() >= milisMedTri + randomMedTri){
    		milisMedTri = TimeUtils.millis();
    		randomMedTri = (int) (Math.random() * ((settings.evilProb + 34000) + 1 - 5000 )) + 5000;
    		medTri();
    	}
    	if(TimeUtils.millis() >= milisMedWall + randomMedWall){
    		milisMedWall = TimeUtils.millis();
    		randomMedWall = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 30000 )) + 30000;
    		medWall();
    	}
    	if(TimeUtils.millis() >= milisMedAssa + randomMedAssa){
    		milisMedAssa = TimeUtils.millis();
    		randomMedAssa = (int) (Math.random() * ((settings.evilProb + 44000) + 1 - 8000 )) + 8000;
    		medAssa();
    	}
    	
	}
	public void medLinear(){
		int randomY = (int) (Math.random() * 865) + 32;
		Vector2 medLinearPos = new Vector2();
		medLinearPos.x = 1600;
		medLinearPos.y = randomY;
		Evil medLinear = new Evil(medLinearPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
		evils.add(medLinear);
	}
	public void medTri(){
		// The start height is 70 to 799. Three enemies: one at the start, then two 160 to the
		// right, 64 above and 64 below it.
		int randomY = (int) (Math.random() * 730) + 70;
		Vector2 medTriPos = new Vector2();
		medTriPos.x = 1600;
		medTriPos.y = randomY;
		for(int i=0;i<3;i++){
			if(i==1){
				medTriPos.x += 160;
				medTriPos.y += 64;
			}
			if(i==2){
				medTriPos.y -= 128;
			}
			Evil medTri = new Evil(medTriPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medTri);
		}
	}
	public void medWall(){
		Vector2 medWallPos = new Vector2();
		medWallPos.x = 1600;
		medWallPos.y = 0;
		// Seven enemies 137 apart at y 0 to 822, a column across the whole height.
		for(int i=0;i<7;i++){
			Evil medWall = new Evil(medWallPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medWall);
			medWallPos.y += 137;
		}
	}
	public void medAssa(){
		int randomY = (int) (Math.random() * ((896) + 1 - 1 )) + 1;
		Vector2 assaPos = new Vector2();
		assaPos.x = 1600;
		assaPos.y = randomY;
		Evil medAssa = new Evil(assaPos, ship.position, Evil.TYPE_MEDIUM);
		evils.add(medAssa);
	}
	
	
	public void createLarge(){
		if(TimeUtils.millis() >= milisLarLin + randomLarLin){
    		milisLarLin = TimeUtils.millis();
    		randomLarLin = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 20000 )) + 20000;
    		larLin();
    	}
    	if(TimeUtils.millis() >= milisLarLin2 + randomLarLin2){
    		milisLarLin2 = TimeUtils.millis();
    		randomLarLin2 = (int) (Math.random() * ((settings.evilProb + 54000) + 1 - 40000 )) + 40000;
    		larLin2();
    	}
	}
	public void larLin(){
		// The height is 32 to 831.
		int randomY = (int) (Math.random() * 800) + 32;
		Vector2 larLinPos = new Vector2();
		larLinPos.x = 1600;
		larLinPos.y = randomY;
		Evil larLin = new Evil(larLinPos, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR);
		evils.add(larLin);
	}
	public void larLin2(){
		Vector2 larLinPos2 = new Vector2();
		larLinPos2.x = 1600;
		int randomY = 0;
		for(int i=0;i<2;i++){
			if(i==0){
				// The upper enemy is at 650 to 831. The lower one mirrors it at 960 minus that
				// height (129 to 310), symmetric about y 480.
				randomY = (int) (Math.random() * 182) + 650;
				larLinPos2.y = randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
			if(i==1){
				larLinPos2.y = 960 - randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
			
		}
	}
		
	public void renderEvil(){
		for(int i=0;i<evils.size();i++){
			Evil evil = evils.get(i);
			evil.render(batch);
		}
	}
	
	public void renderLaserEvil(){
		for(int i=0;i<lasersEvil.size();i++){
			LaserEvil laserEvil = lasersEvil.get(i);
			laserEvil.render(batch);
		}
	}
	/**
	 * updates evil lasers and checks whether they hit the ship
	 * @param deltaTime something that's always passed for smooth movement
	 */
	public void updateEvilLaser(float deltaTime){
		removedLasersEvil.clear();
		for(int i=0;i<lasersEvil.size();i++){
			LaserEvil laserEvil = lasersEvil.get(i);
			laserEvil.update(deltaTime);
			//SHIP COLLISION DETECTION
			if(ship.state != Ship.EXPLODE){
				if(OverTester.overlapRectanglesXplayer(laserEvil.bounds, ship.bounds)){
					laserEvil.colide();
					ship.colide();
				}
			}
			if(laserEvil.hasLeftField) removedLasersEvil.add(laserEvil);
		}
		for(int i=0;i<removedLasersEvil.size();i++){
			lasersEvil.remove(removedLasersEvil.get(i));
		}
	}
	
	/**
	 * this is code that arms those specific laser creators, ex. each evilLarge shoots in x diff cycle
	 * each evil on the field is processed by its type or underType and spawns lasers accordingly
	 * the tChe counters limit how often each kind of enemy shoots
	 */
	public void laserSetter(){
		for(int i=0;i<evils.size();i++){
			Evil evil = evils.get(i);
			// The tChe counters are shared by every enemy of a kind and grow once per enemy per
			// frame. With five such enemies a threshold of 50 is reached in 10 frames, so the fire
			// rate is per kind, not per enemy.
			if(evil.getType() == Evil.TYPE_LARGE){
				
				if(evil.getUnderType2() == 0){
					tChe++;
					if(tChe >= 50){
						for(int j=0;j<5;j++){
							LaserEvil laser = new LaserEvil(evil, ship);
							lasersEvil.add(laser);
							// Each laser is shifted 128 units along x after it has been added to
							// the list.
							laser.position.x += 128f;
						}
						tChe = 0;
					}
				}else{
					tChe4++;
					if(tChe4 >= 25){
						LaserEvil laser = new LaserEvil(evil);
						lasersEvil.add(laser);
						tChe4 = 0;
					}
				}
			}
			if(evil.getType() == Evil.TYPE_MEDIUM || evil.getType() == Evil.TYPE_SMALL){
				if(evil.getUnderType() == Evil.UNDERTYPE_ASSASSIN){
					tChe3++;
					// tChe3 is reset only when a shot is made. While such enemies are at x 800 or
					// less it keeps counting, and the next one past x 800 fires at once.
					if(tChe3 >= 50){
						if(evil.position.x > 800){
							LaserEvil laser = new LaserEvil(evil, ship);
							lasersEvil.add(laser);
							tChe3 = 0;
						}
					}
				}else{
					tChe2++;
					if(tChe2 >= 50){
						LaserEvil laser = new LaserEvil(evil);
						lasersEvil.add(laser);
						tChe2 = 0;
					}
				}
			}
		}
	}
	
	/**
	 * functions that updates our evil position, same approach as with laser class, we use rendertime for smooth diff. in Object positioning
	 * evils that collide with the ship are destroyed, evils that left the field are removed
	 * @param deltaTime render time of the frame
	 */
	public void updateEvil(float deltaTime){
		removedEvils.clear();
		for(int i=0;i<evils.size();i++){
			Evil evil = evils.get(i);
			evil.update(deltaTime);
			//SHIP COLLISION DETECTION
			if(OverTester.overlapRectanglesX(ship.bounds, evil.bounds) && ship.state != Ship.EXPLODE && evil.state != Evil.STATE_EXPLODE){
				evil.destroy();
				ship.destroy();
			}
			if(evil.hasLeftField) removedEvils.add(evil);
		}
		for(int i=0;i<removedEvils.size();i++){
			evils.remove(removedEvils.get(i));
		}
	}
	
	/**
	 * function that creates a falling bomb pickup and resets the bomb timer
	 */
	public void createBomb(){
		randomBomb = (int) (Math.random() * 220000) + 40000;
    	
    	randomBombY = (int) (Math.random() * ((898) + 1 - 1 )) + 1;
    	bombPos.y = randomBombY;
    	
		milisBomb = TimeUtils.millis();
		Bombs bomb = new Bombs(bombPos);
		bombsL.add(bomb);
	}
	public ArrayList<Bombs> bombsL = new ArrayList<Bombs>();
	public ArrayList<Bombs> removedBombs = new ArrayList<Bombs>();
	/**
	 * updates bomb pickups, picking one up increases the bomb counter
	 * @param deltaTime render time of the frame
	 */
	public void updateBomb(float deltaTime){
		removedBombs.clear();
		for(int i=0;i<bombsL.size();i++){
			Bombs bomb = bombsL.get(i);
			bomb.update(deltaTime);
			if(OverTester.overlapRectanglesX(ship.bounds, bomb.bounds) && ship.state != Ship.EXPLODE){
				this.bomb++;
				// Marking the pickup as having left the field makes this same pass remove it.
				bomb.hasLeftField = true;
			}
			if(bomb.hasLeftField) removedBombs.add(bomb);
		}
		for(int i=0;i<removedBombs.size();i++){
			bombsL.remove(removedBombs.get(i));
		}
	}
	/**
	 * renderfunction that draws bomb pickups
	 * @param batch sprite batch to draw with
	 */
	public void renderBomb(SpriteBatch batch){
		for(int i=0;i<bombsL.size();i++){
			Bombs bomb = bombsL.get(i);
			bomb.render(batch);
		}
	}
	/**
	 * update function that focuses on handling all the logic behind game, rendertime, touch, keys, lasers, enemies, bombs...
	 * if music ends playingStop = true, and so we transition to the End Screen of the game
	 * @param deltaTime render time of the frame
	 */
	public void update(float deltaTime){
		// Set by the completion listener. The best score is saved with the song name read at
		// start, and the early return stops the rest of the frame after the screen switch.
		if(playingStop){
    		if(score > settings.bestNormal){
    			settings.bestNormal = score;
    			settings.songNameNorm = tempFile;
    			settings.save();
    		}
    		dispose();
    		game.setScreen(new EndScreen(game, 1, score, bomb, ship.life));
    		//we exit normal game mode screen when the music ends
    		return;
    	}
    	// Tilt control has dead zones where the ship holds still: X between 7.0 and 7.4, and Y
    	// between 0 and 1. Outside them the ship moves 450 units per second.
    	if(settings.input == SettingScreen.INPUT_ACCEL){
    		if(Gdx.input.getAccelerometerX() > 7.4){
    			ship.position.sub(0, 450*deltaTime);
    			}
    		if(Gdx.input.getAccelerometerX() < 7.0){
    			ship.position.add(0, 450*deltaTime);
    		}
    		if(Gdx.input.getAccelerometerY() > 1){
    			ship.position.add(450*deltaTime, 0);
    		}
    		if(Gdx.input.getAccelerometerY() < 0){
    			ship.position.sub(450*deltaTime, 0);
    		}
    		// Vertically the ship wraps between 0 and 960; horizontally it is held to the left
    		// half, 0 to 800.
    		if(ship.position.y > 960){
    			ship.position.y = 0;
    		}
    		if(ship.position.y < 0){
    			ship.position.y = 960;
    		}
    		if(ship.position.x > 800){
    			ship.position.x = 800;
    		}
    		if(ship.position.x < 0){
    			ship.position.x = 0;
    		}
    	}else{
    		if(Gdx.input.isTouched()){
    			gameCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
    			//so that you cannot move Ship when you are over boombs/pause buton
    			if(!(OverTester.pointInRectangle(bombs,touchPoint.x,touchPoint.y) || OverTester.pointInRectangle(pause,touchPoint.x,touchPoint.y))){
    				// The ship is placed 50 left of and 96 below the finger.
    				ship.position.set(touchPoint.x - 50,touchPoint.y - 96);
    				if(ship.position.x < 50){
    					ship.position.x = 50;
    				}
    				if(ship.position.x >= 800){
    					ship.position.x = 800;
    				}
    			}
    		}
    	}
    	if(Gdx.input.justTouched()){
    		gameCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
    		if(isExit == true){
    			// While the exit dialog is up, any tap pauses the music again.
    			mMediaPlayer.pause();
    			if(OverTester.pointInRectangle(inYes, touchPoint.x, touchPoint.y)){
    				dispose();
	                MainMenuScreen.songPicked = 0;
	                // After resetting MainMenuScreen.songPicked, a NormalScreen built later skips
	                // loading the song unless songPicked is set again.
	                game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler));
	            }
	            if(OverTester.pointInRectangle(inNo, touchPoint.x, touchPoint.y)){
	            	isExit = false;
	            	paused = false;
	            	resume();
	            }
    		}else{
    			// Needs at least one bomb; every enemy on the field is destroyed and scored in one
    			// go.
    			if(OverTester.pointInRectangle(bombs, touchPoint.x, touchPoint.y) && bomb > 0){
            		bombing = true;
            		for(int i=0;i<evils.size();i++){
            			Evil evil = evils.get(i);
            			evil.destroy();
            			score += evil.typeScore;
            			scoreListener+=evil.typeScore;
            		}
            	}
            	if(OverTester.pointInRectangle(pause, touchPoint.x, touchPoint.y)){     					
            		pause();
            		isExit = true;
            	}
    		}
    	}
		
		
		// Spawn timers use wall-clock time, so every wave that came due while the dialog was shown
		// spawns on the first frame after it closes.
		if(!isExit){
			// Shots are created before updateLasers so new lasers move and collide in the same
			// frame. Spawning comes before updateEvil so new enemies are moved before they are
			// drawn.
			fftUpdate();//main LaserNormal shooting gets executed from here
			ship.update(deltaTime);
	    	updateLasers(deltaTime);
	    	updateBomb(deltaTime);
	    	createSmall();
	    	createMedium();
	    	createLarge();
	    	updateEvil(deltaTime);
	    	updateEvilLaser(deltaTime);
	    	laserSetter();
	    	
	    	
	    	// The best score and song name are saved only when beaten. The effects, player, fonts
	    	// and batch are released before leaving the screen.
	    	if(ship.life == 0){
	    		//we end game and transfer data to GameOver Screen
	    		if(score > settings.bestNormal){
	    			settings.bestNormal = score;
	    			settings.songNameNorm = tempFile;
	    			settings.save();
	    		}
	    		dispose();
	    		game.setScreen(new GameOver(game, 1, score));
	    		
	    	}else{
	    		// Bomb pickups only spawn while the ship still has lives.
	    		if(TimeUtils.millis() >= milisBomb + randomBomb){
		    		createBomb();
		    	}
	    		text = Integer.toString(score);
	    		// Passing 100000 grants one life and resets the counter to 0, dropping the excess.
	    		// For example, 100250 gives one life and the 250 are not carried over.
	    		if(scoreListener>100000){//bonus life
	    			ship.life++;
	    			scoreListener = 0;
	    		}
	    	}
		}
	}
	
	public void draw(float deltaTime){
		GLCommon gl = Gdx.gl; 
		gl.glClearColor(0,0,0,1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		gameCam.update();
		batch.setProjectionMatrix(gameCam.combined);
		batch.begin();
		
		if(!isExit){
			batch.draw(Assets.gameFond, 0, 0, 1600, 960);
			//rendering our life bar
	    	for(int i=0;i<ship.life-1;i++){
	    		// Draws life - 1 icons; for example, life 3 draws two, at x 0 and 64.
	    		batch.draw(Assets.life, 0 + (i*64), 0, 64, 64);
	    	}
	    	batch.draw(Assets.bomb, 1280, 64, 128, 128);
	    	
	    	font.draw(batch, "score :" + text, 900, 960-20);
	    	bFont.draw(batch, "X" + bomb, 1200, 64);
			
			batch.draw(Assets.pause, 1472, 832, 128, 128);
			
	    	ship.render(deltaTime, batch);
	    	
	    	renderLasers();
	    	
	    	renderEvil();
	    	
	    	renderLaserEvil();
	    	
			renderBomb(batch);
			
			if(bombing){
				batch.draw(Assets.bombEffect, 0, 0, 1600, 960);
				// The bomb count drops here, in the draw that shows the effect, not when the
				// button is tapped. Because render draws before it updates, this happens on the
				// next frame.
				bomb--;
				bombing = false;
			}
			
		}else{
			batch.draw(Assets.exitWindow, 480, 352, 640, 256);
			batch.draw(Assets.leave, 480, 480, 640, 128);
			batch.draw(Assets.yes, 480, 352, 320, 128);
			batch.draw(Assets.no, 800, 352, 320, 128);
		}
		batch.end();
		
		
		
	}

	@Override
	public void render(float delta) {
		// Drawing comes before updating, so each frame shows the state left by the previous
		// update.
		draw(delta);
		//each drawn frame we update game with render time that passes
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
		// paused is set here and cleared by resume(); the dialog itself follows isExit.
		mMediaPlayer.pause();
		paused = true;
	}

	@Override
	public void resume() {
		// While the exit dialog shows, the song waits for its No.
		if(!isExit){
			mMediaPlayer.start();
			paused = false;
		}
	}

	@Override
	public void dispose() {
		// The effects exist only when the song was set up.
		if(mVisualizer != null){
			mVisualizer.release();
			mEqualizer.release();
		}
		mMediaPlayer.stop();
       	mMediaPlayer.release();
		font.dispose();
		bFont.dispose();
		batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK toggles the exit dialog. Returning false leaves the event unhandled.
		if(keycode == Keys.BACK){
			if(isExit == false){
				pause();
				isExit = true;
			}else{
				isExit = false;
				paused = false;
				resume();
			}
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
