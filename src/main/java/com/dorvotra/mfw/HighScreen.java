/*
 * Runs one game level on Android with libGDX, where the ship's lasers are fired by the spectrum of
 * the song that is playing. The constructor reads a song path from a stored file and starts a
 * MediaPlayer. A Visualizer callback then hands FFT bytes to updateVisualizerFFT, and fftUpdate
 * turns them into shots on the render thread. Each frame, render calls draw and then update.
 * update moves the ship, handles the bomb, pause and exit taps and, unless paused, spawns enemies
 * on timers, resolves collisions and drops objects that left the field. The song ending leads to
 * EndScreen and losing all lives leads to GameOver; both paths first save a new best score and
 * call dispose.
 */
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
 * Registered as the input processor in the constructor, but only keyDown acts, on BACK; movement
 * and button taps are polled in update instead.
 */
public class HighScreen implements Screen, InputProcessor {

	/**
	 * Second line of the stored song file, saved as songNameHigh when this run sets a new best
	 * score.
	 */
	String tempFile = "";
	/**
	 * Score string drawn by draw; update refreshes it only on frames where the ship still has
	 * lives.
	 */
	String text = "";
	String bNum = "";

	/**
	 * Each live list has a removed twin that is cleared at the start of its update pass and filled
	 * during the loop, then subtracted after the loop so the list is not changed while it is being
	 * walked.
	 */
	public ArrayList<LaserNormal> lasers = new ArrayList<LaserNormal>();
	public ArrayList<LaserNormal> removedLasers = new ArrayList<LaserNormal>();
	public ArrayList<LaserEvil> lasersEvil = new ArrayList<LaserEvil>();
	public ArrayList<LaserEvil> removedLasersEvil = new ArrayList<LaserEvil>();
	public ArrayList<Evil> evils = new ArrayList<Evil>();
	public ArrayList<Evil> removedEvils = new ArrayList<Evil>();
	public ArrayList<Bombs> bombsL = new ArrayList<Bombs>();
	public ArrayList<Bombs> removedBombs = new ArrayList<Bombs>();

	/**
	 * Last decibel value computed in fftUpdate, kept as a field only between the two statements
	 * that use it.
	 */
	int dbValue;

	int lifePosX;

	int lChe = 0;
	/**
	 * Fire counters used by laserSetter, shared by all enemies of a kind rather than kept per
	 * enemy: tChe for large enemies with under type 0, tChe2 for small and medium non-assassins,
	 * tChe3 for assassins.
	 */
	int tChe = 0;
	int tChe2 = 0;
	int tChe3 = 0;

	Game game;
	OrthographicCamera gameCam;
	SpriteBatch batch;
	SettingScreen settings;

	Equalizer mEqualizer;
	Visualizer mVisualizer;

	BitmapFont font, bFont;

	/**
	 * Bombs held, seeded from settings, raised by pickups in updateBomb and lowered in draw after
	 * the bomb effect is shown.
	 */
	int bomb;
	int bombM;

	/**
	 * Hit areas in the 1600x960 camera space, checked against unprojected touches; each matches
	 * the image draw places at the same spot.
	 */
	Rectangle bombs, inYes, inNo, pause;

	/**
	 * Set by the completion listener when the song ends; update reads it at the start of the next
	 * frame and leaves the screen.
	 */
	boolean playingStop;
	boolean bombing;
	boolean isExit;
	/**
	 * While true, update still polls taps but skips every game step.
	 */
	boolean paused;

	/**
	 * Each milis field is the time a spawn pattern last fired. Paired with the random field of the
	 * same suffix, the pattern fires again once the current millis reach milis plus that delay.
	 */
	long milis, milisLinear, milisLinEight, milisLinEight2, milisLinEightInv, milisLinEightInv2, milisLinEightShort;
	long milisLinEightInvShort2, milisSmallCircle, milisSmallCircle2, milisAssa, milisMedLin, milisMedTri;
	long milisMedWall, milisMedAssa, milisLarLin, milisLarLin2, milisLasSmallShort;
	long milisBomb;

	/**
	 * mBytes is the latest FFT capture handed over by the Visualizer callback; fftBytes holds one
	 * scaled decibel value per bin, computed from it each frame.
	 */
	byte[] mBytes = null;
	float[] fftBytes = null;

	/**
	 * First line of the stored song file, used as the MediaPlayer data source.
	 */
	String PATH_TO_FILE = "";

	/**
	 * Created for every instance, so pause, resume and dispose reach a player even when no song
	 * was set up.
	 */
	MediaPlayer mMediaPlayer = new MediaPlayer();

	Vector3 touchPoint = new Vector3();
	Vector2 shipPos = new Vector2();
	Ship ship = new Ship(shipPos);
	/**
	 * Reused for every player shot: fftUpdate rewrites it before each shoot call.
	 */
	Vector2 laserPos = new Vector2();
	
	LaserNormal laser;
	Vector2 evilPos = new Vector2();
	Evil evilInit = new Evil();
	LaserEvil laserEvilInit = new LaserEvil();

	int score;
	/**
	 * Counts points toward the next extra life and is reset, unlike score, when one is granted.
	 */
	int scoreListener;

	/**
	 * Spawn delays in milliseconds. For example, randomLinear is Math.random() times (evilProb +
	 * 12001) plus 2000, so with evilProb 0 it falls between 2000 and 14000 ms.
	 */
	int randomLinear, randomLinEight, randomLinEight2, randomLinEightInv, randomLinEightInv2, randomLinEightShort;
	int randomLinEightInvShort2, randomSmallCircle, randomSmallCircle2, randomAssa, randomMedLin, randomMedTri;
	int randomMedWall, randomMedAssa, randomLarLin, randomLarLin2, randomLasSmallShort;

	/**
	 * One vector shared by every bomb spawn; createBomb rerolls only its y.
	 */
	Vector2 bombPos = new Vector2();
	int randomBomb;
	int randomBombY;
	
	Bombs bombO;

	/**
	 * Builds the camera, fonts and HUD areas, starts every spawn timer at the same moment and,
	 * when a song was picked, loads and starts it with its audio effects.
	 */
	public HighScreen(Game game) {
		this.game = game;
		// All coordinates in this screen, including hit areas, spawn positions and draw calls, use
		// this 1600x960 world space.
		gameCam = new OrthographicCamera(1600, 960);
		gameCam.position.set(MainMenuScreen.w / 2, MainMenuScreen.h / 2, 0);
		batch = new SpriteBatch();
		settings = new SettingScreen();
		font = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"), false);
		font.scale(2);
		font.setColor(Color.GREEN);
		bFont = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt"), false);
		bFont.scale(2);
		bFont.setColor(Color.GREEN);
		bomb = settings.bombs;
		bNum = Integer.toString(bomb);
		bombs = new Rectangle(1280, 64, 128, 128);
		inYes = new Rectangle(480, 352, 320, 128);
		inNo = new Rectangle(800, 352, 320, 128);
		pause = new Rectangle(1472, 832, 128, 128);

		// Because every timer starts at the same moment, each pattern first fires only after its
		// initial random delay.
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

		randomLinear = (int) (Math.random() * (settings.evilProb + 14001 - 2000)) + 2000;
		randomLinEight = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
		randomLinEight2 = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
		randomLinEightInv = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
		randomLinEightInv2 = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
		randomLinEightShort = (int) (Math.random() * (settings.evilProb + 24001 - 2000)) + 2000;
		randomLinEightInvShort2 = (int) (Math.random() * (settings.evilProb + 24001 - 2000)) + 2000;
		randomSmallCircle = (int) (Math.random() * (settings.evilProb + 28001 - 8000)) + 8000;
		randomSmallCircle2 = (int) (Math.random() * (settings.evilProb + 28001 - 8000)) + 8000;
		randomAssa = (int) (Math.random() * (settings.evilProb + 54001 - 2000)) + 2000;
		randomMedLin = (int) (Math.random() * (settings.evilProb + 24001 - 2000)) + 2000;
		randomMedTri = (int) (Math.random() * (34001 + settings.evilProb - 5000)) + 5000;
		randomMedWall = (int) (Math.random() * (settings.evilProb + 54001 - 30000)) + 30000;
		randomMedAssa = (int) (Math.random() * (44001 + settings.evilProb - 8000)) + 8000;
		randomLarLin = (int) (Math.random() * (settings.evilProb + 54001 - 20000)) + 20000;
		randomLarLin2 = (int) (Math.random() * (64001 + settings.evilProb - 40000)) + 40000;
		// Gives a value from 0 to 5.
		randomLasSmallShort = (int) ((Math.random())*6);
		// The first bomb appears 40000 to 259999 ms after start, at a y from 1 to 898.
		randomBomb = (int) (Math.random() * 220000) + 40000;
		randomBombY = (int) ((Math.random() * 898)+1);
		bombPos.y = randomBombY;

		Ship.MODE = false;

		// Catching the back key keeps BACK from leaving the app, so keyDown can open the exit
		// dialog instead.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);

		// Music, the visualizer and the equalizer are set up only when MainMenuScreen.songPicked is
		// positive; otherwise mMediaPlayer is never prepared.
		if (MainMenuScreen.songPicked > 0) {
			BufferedReader in = null;

			// the song path and its name are read from the stored file
			try {
				in = new BufferedReader(new InputStreamReader(Gdx.files.external("/data/com.dorvotra.mfw/name.myFavWeap").read()));
				// A missing file ends in the silent GdxRuntimeException branch and leaves both
				// strings empty. Errors in the player calls below are only printed, so
				// construction goes on and start is still reached.
				PATH_TO_FILE = in.readLine();
				tempFile = in.readLine();
			} catch (GdxRuntimeException e) {
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {

					}
				}
			}

			try {
				// Each player step has its own try, so a failing data source does not skip the
				// prepare attempt or the effect setup that follow.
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
			// set up the Visualizer engine & equilizer engine and its listener

			setupVisualizerFxAndUI();

			mMediaPlayer.start();
		}
	}

	/**
	 * Attaches an Equalizer and a Visualizer to the player's audio session. The visualizer pushes
	 * FFT captures through updateVisualizerFFT, and the completion listener turns both effects off
	 * and sets playingStop, which update turns into the EndScreen switch.
	 */
	private void setupVisualizerFxAndUI() {
		mEqualizer = new Equalizer(0, mMediaPlayer.getAudioSessionId());
		mEqualizer.setEnabled(true);

		mVisualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
		// Uses the largest capture size allowed; fftUpdate reads bins up to index 100, so the
		// capture must hold more than 201 bytes.
		mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

		// pass a listener to the mVisualizer indicating the
		// the onDataCapture method will be callced at each interval
		Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
			@Override
			public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
			}

			@Override
			public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
				// This callback is not run by the render loop, so it only swaps the reference that
				// fftUpdate reads.
				updateVisualizerFFT(bytes);
			}
		};

		// and finaly pass the listener to the mVisualizer object
		// also indicate that it should call captureListener.onFftDataCapture()
		// at each interval
		mVisualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate() / 2, false, true);

		// enabled the visualizer to start capturing
		mVisualizer.setEnabled(true);

		// setup a play ended listener to end the visualizer when song ends
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				mVisualizer.setEnabled(false);
				mEqualizer.setEnabled(false);
				// The screen switch itself is left to update on the render thread; this only
				// raises the flag.
				playingStop = true;
			}
		});

	}

	//Nilai FFT sisimpan dlma bentuk bytes -128 - 127
	public void updateVisualizerFFT(byte[] bytes) {
		// Only the reference is kept. fftUpdate runs every unpaused frame, so the same capture is
		// read again on later frames until a new one arrives, and its shots repeat.
		mBytes = bytes;
	}

	/**
	 * Adds a player laser at the current laserPos.
	 */
	public void shoot(){
		// No laser is made while the ship is exploding, whether the shot comes from the FFT or
		// elsewhere.
		if(ship.state != Ship.EXPLODE){
			laser =new LaserNormal(laserPos);
			lasers.add(laser);
		}
	}
	
	/**
	 * Moves every player laser and tests it against every enemy, so one laser can hit several
	 * enemies in the same frame. Lasers flagged as out of the field are removed after the loop.
	 */
	private void updateLasers(float delta) {

		removedLasers.clear();
		
		for (int i = 0; i < lasers.size(); i++) {
			LaserNormal laser = lasers.get(i);

			laser.update(delta);
			for(int j=0;j<evils.size();j++){
				Evil small = evils.get(j);
				// Score is added only when the hit leaves the evil's pv at or below zero. Evil.update
				// takes the hit's 10 pv later, so the check reads the pv before it, once a frame.
				if(OverTester.overlapRectanglesX(laser.bounds, small.bounds)){
					laser.colide();
					if(small.pv > 0 && small.pv <= 10 && small.state != Evil.STATE_COLIDE){
						score+=small.typeScore;
						scoreListener+=small.typeScore;
					}
					small.colide();
				}	
			}
			
			if (laser.hasLeftField) {
				removedLasers.add(laser);
			}

		}
		// Removal happens after the loop so indices do not shift while lasers are being visited.
		for (int i = 0; i < removedLasers.size(); i++) {
			lasers.remove(removedLasers.get(i));
		}
	}
	
	/**
	 * Draws lasers in list order; it must run between batch.begin and batch.end in draw.
	 */
	private void renderLasers() {

		for (int i = 0; i < lasers.size(); i++) {
			LaserNormal laser = lasers.get(i);

			laser.render(batch);

		}
	}
	
	/**
	 * Converts the latest capture into per-bin levels and fires shots from chosen bins. Seven
	 * fixed spots around the ship fire from mid bins, and the lowest bins trigger extra enemy fire
	 * rounds.
	 */
	public void fftUpdate(){

		if (mBytes != null) {
			// The buffer grows to the capture length and is never shrunk, so a shorter capture
			// leaves old values in the upper bins.
			if (fftBytes == null || fftBytes.length < mBytes.length) {
				fftBytes = new float[mBytes.length];
			}

			// Stops halfway because each step reads two bytes, bytes 2i and 2i+1 being the real
			// and imaginary parts of bin i.
			for (int i = 0; i < mBytes.length / 2; i++) {
				// Java bytes are signed, so each part ranges from -128 to 127, and squaring
				// removes the sign.
				byte rfk = mBytes[2 * i];
				byte ifk = mBytes[2 * i + 1];

				// Worked values: with rfk 3 and ifk 4 the sum is 25, giving 10 * 1.398 = 13 and a
				// stored 16. The largest sum is 128*128*2 = 32768, giving 45 and a stored 80. With
				// both parts 0, log10 is negative infinity, the cast gives Integer.MIN_VALUE,
				// doubling it wraps to 0, and the stored value is -10.
				dbValue  = (int) (10 * Math.log10(rfk * rfk + ifk * ifk));

				fftBytes[i] = (dbValue * 2)-10;
			}
			// Threshold 25 means dbValue of at least 18, since 18*2-10 = 26; threshold 20 needs at
			// least 16. The seven spots step 32 units up from the ship's y, with x offsets of 86,
			// 80, 160, 160, 160, 80 and 0, reading bins 25, 40, 50, 100, 50, 40 and 25.
			laserPos.y = ship.position.y; laserPos.x = ship.position.x + 86;if(fftBytes[25]>25)shoot();laserPos.y+=32;
			laserPos.x = ship.position.x + 80; if(fftBytes[40]>25)shoot();laserPos.y+=32;
			laserPos.x = ship.position.x + 160; if(fftBytes[50]>20)shoot();laserPos.y+=32;
			laserPos.x = ship.position.x + 160; if(fftBytes[100]>20)shoot();laserPos.y+=32;
			laserPos.x = ship.position.x + 160; if(fftBytes[50]>20)shoot();laserPos.y+=32;
			laserPos.x = ship.position.x + 80; if(fftBytes[40]>25)shoot();laserPos.y+=32;
			laserPos.x = ship.position.x; if(fftBytes[25]>25)shoot();
			// Bins 1 and 2 need dbValue of at least 38 and bins 3 and 4 at least 33. Each hit runs
			// another enemy fire round on top of the one update already runs every frame, so loud
			// bass speeds up enemy shooting.
			if(fftBytes[1]>65)laserSetter();
			if(fftBytes[2]>65)laserSetter();
			if(fftBytes[3]>55)laserSetter();
			if(fftBytes[4]>55)laserSetter();
		}
	
	}
	
	/**
	 * Checks the nine small-enemy patterns one after another against their own timers, so several
	 * can fire in the same frame. A pattern that fires restarts its timer from now with a fresh
	 * random delay.
	 */
	public void createSmall(){
		
		//Linear Small
		if(TimeUtils.millis() >= milisLinear + randomLinear){
			milisLinear = TimeUtils.millis();
			randomLinear = (int) (Math.random() * (settings.evilProb + 14001 - 2000)) + 2000;
			
			linearSmall();
		}
		
		//Linear Eight
		if(TimeUtils.millis() >= milisLinEight+ randomLinEight){
			milisLinEight = TimeUtils.millis();
			randomLinEight = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
			
			linearEight();
		}
		
		//Linear Eight2
		if(TimeUtils.millis() >= milisLinEight2+ randomLinEight2){
			milisLinEight2 = TimeUtils.millis();
			randomLinEight2 = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
			linearEight2();
		}
		
		//Linear Invert Eight
		if(TimeUtils.millis() >= milisLinEightInv+ randomLinEightInv){
			milisLinEightInv = TimeUtils.millis();
			randomLinEightInv = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
			eightInvert();		
		}
		
		//Linear Invert 8 #2
		if(TimeUtils.millis() >= milisLinEightInv2+ randomLinEightInv2){
			milisLinEightInv2 = TimeUtils.millis();
			randomLinEightInv2 = (int) (Math.random() * (settings.evilProb + 24001 - 4000)) + 4000;
			eightInvert2();
		}
		
		//Eight SHORT
		if(TimeUtils.millis() >= milisLinEightShort + randomLinEightShort){
			milisLinEightShort = TimeUtils.millis();
			randomLinEightShort = (int) (Math.random() * (settings.evilProb + 24001 - 2000)) + 2000;
			eightShort();
		}
		
		//Linear Invert 8 #short 2
		if(TimeUtils.millis() >= milisLinEightInvShort2 + randomLinEightInvShort2){
			milisLinEightInvShort2 = TimeUtils.millis();
			randomLinEightInvShort2 = (int) (Math.random() * (settings.evilProb + 24001 - 2000)) + 2000;
			eightInvertShort2();
		}
		
		//Small Circle
		if(TimeUtils.millis() >= milisSmallCircle + randomSmallCircle){
			milisSmallCircle = TimeUtils.millis();
			randomSmallCircle = (int) (Math.random() * (settings.evilProb + 28001 - 8000)) + 8000;
			smallCircle();
		}
			
		//Small Circle2
		if(TimeUtils.millis() >= milisSmallCircle2 + randomSmallCircle2){
			milisSmallCircle2 = TimeUtils.millis();
			randomSmallCircle2 = (int) (Math.random() * (settings.evilProb + 24001 - 8000)) + 8000;
			smallCircle2();
		}
		
		//Small ASSASIN
		if(TimeUtils.millis() >= milisAssa + randomAssa){
			milisAssa = TimeUtils.millis();
			randomAssa = (int) (Math.random() * (54001 + settings.evilProb - 2000)) + 2000;
			smallAssassin();
		}
	
	}
	
	/**
	 * Spawns a row of 1 to 12 small enemies at one y from 64 to 896. The shared vector is moved 80
	 * units before each one is made, so the positions passed are x = 1680, 1760 and so on, past
	 * the right edge.
	 */
	public void linearSmall(){
		int number = (int) (Math.random() * 12) +1;
		int randomY = (int) (Math.random() * 833) + 64;
		Vector2 linearPos = new Vector2();
		linearPos.x = 1600;
		linearPos.y = randomY;
		Evil smallLinear;
		
		for(int i=0;i<number;i++){
			linearPos.x+=80;
			smallLinear = new Evil(linearPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR);
			evils.add(smallLinear);
		}
	}
	
	public void linearEight(){
		int number = (int) (Math.random() * 12) +1;
		// The start y runs from 640 to 896, in the upper part of the field.
		int randomY = (int) (Math.random() * 257) + 640;
		Vector2 linEightPos = new Vector2();
		linEightPos.x = 1600;
		linEightPos.y = randomY;
		Evil smallLinearEight;
		
		for(int i=0;i<number;i++){
			linEightPos.x+=80;
			smallLinearEight = new Evil(linEightPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT);
			evils.add(smallLinearEight);
		}
	}
	
	public void linearEight2(){
		int number = (int) (Math.random() * 6) +1;
		int randomY = (int) (Math.random() * 257) + 640;
		Vector2 linEightPos2 = new Vector2();
		linEightPos2.x = 1600;
		linEightPos2.y = randomY;
		Evil smallLinearEight2;
		
		for(int i=0;i<number;i++){
			linEightPos2.x+=80;
			smallLinearEight2 = new Evil(linEightPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT2);
			evils.add(smallLinearEight2);
		}
	}
	
	public void eightInvert(){
		int number = (int) (Math.random() * 12) +1;
		// The start y runs from 1 to 383, in the lower part of the field.
		int randomY = (int) ((Math.random() * (383)) + 1);
		Vector2 eightInvertPos = new Vector2();
		eightInvertPos.x = 1600;
		eightInvertPos.y = randomY;
		Evil eightInvert;
		
		for(int i=0;i<number;i++){
			eightInvertPos.x += 80;
			eightInvert = new Evil(eightInvertPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER);
			evils.add(eightInvert);
		}
	}
	
	public void eightInvert2(){
		int number = (int) (Math.random() * 6) +1;
		int randomY = (int) ((Math.random() * (383)) + 1);
		Vector2 eightInvertPos2 = new Vector2();
		eightInvertPos2.x = 1600;
		eightInvertPos2.y = randomY;
		Evil eightInvert2;
		
		for(int i=0;i<number;i++){
			eightInvertPos2.x += 80;
			eightInvert2 = new Evil(eightInvertPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER2);
			evils.add(eightInvert2);
		}
	}
	
	public void eightShort(){
		int number = (int) (Math.random() * 6) +1;
		// Same row layout as linearSmall, with 1 to 6 enemies.
		int randomY = (int) ((Math.random() * (833)) + 64);
		Vector2 eightShortPos = new Vector2();
		eightShortPos.x = 1600;
		eightShortPos.y = randomY;
		Evil eightShort;
		
		for(int i=0;i<number;i++){
			eightShortPos.x += 80;
			eightShort = new Evil(eightShortPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_SHORT);
			evils.add(eightShort);
		}
	}
	
	public void eightInvertShort2(){
		int number = (int) (Math.random() * 6) +1;
		int randomY = (int) ((Math.random() * (383)) + 1);
		Vector2 eightInvertShortPos2 = new Vector2();
		eightInvertShortPos2.x = 1600;
		eightInvertShortPos2.y = randomY;
		Evil eightInvertShort2;
		
		for(int i=0;i<number;i++){
			eightInvertShortPos2.x += 80;
			eightInvertShort2 = new Evil(eightInvertShortPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER_SHORT2);
			evils.add(eightInvertShort2);
		}
	}
	
	/**
	 * Spawns 12 small enemies starting at x 1600 and y from 241 to 799. Index 1 only rises;
	 * indices 2 to 10 step right by 64 to 240 while y goes alternately up and down by 32 to 240,
	 * each step using freshly drawn values; index 11 only steps right.
	 */
	public void smallCircle(){
		int randomY = (int) ((Math.random() * (800 - 241)) + 241);
		int randomx = (int) ((Math.random() * (241 - 64)) + 64);
		int randomy = (int) ((Math.random() * (241 - 32)) + 32);
		
		Vector2 smallCirclePos = new Vector2();
		smallCirclePos.x = 1600;
		smallCirclePos.y = randomY;
		Evil smallCircle;
		
		for(int i=0;i<12;i++){
			if(i == 1){
				smallCirclePos.y +=randomy;
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			if(i == 2){
				smallCirclePos.y +=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			if(i == 3){
				smallCirclePos.y -=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			if(i == 4){
				smallCirclePos.y +=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			
			if(i == 5){
				smallCirclePos.y -=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			if(i == 6){
				smallCirclePos.y +=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			if(i == 7){
				smallCirclePos.y -=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			
			if(i == 8){
				smallCirclePos.y +=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			if(i == 9){
				smallCirclePos.y -=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			if(i == 10){
				smallCirclePos.y +=randomy;
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
				randomy = (int) ((Math.random() * (241 - 32)) + 32);
			}
			if(i == 11){
				smallCirclePos.x +=randomx;
				randomx = (int) ((Math.random() * (241 - 64)) + 64);
			}
			
			smallCircle = new Evil(smallCirclePos, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle);
		}
	}
	
	/**
	 * Spawns 12 small enemies at fixed offsets from (1600, Y). Tracing the steps gives offsets
	 * (0,0), (0,80), (80,120), (160,160), (240,160), (320,120), (400,80), (400,0), (320,-40),
	 * (240,-80), (160,-80) and (80,-40), a closed ring 400 wide and 240 tall.
	 */
	public void smallCircle2(){
		int randomY = (int) ((Math.random() * (656 - 241)) + 241);
		Vector2 smallCirclePos2 = new Vector2();
		smallCirclePos2.x = 1600;
		smallCirclePos2.y = randomY;
		Evil smallCircle2;
		for(int i=0;i<12;i++){
			if(i == 1){
				smallCirclePos2.y +=80;
			}
			if(i == 2){
				smallCirclePos2.x +=80;
				smallCirclePos2.y +=40;
			}
			if(i == 3){
				smallCirclePos2.x +=80;
				smallCirclePos2.y +=40;
			}
			if(i == 4){
				smallCirclePos2.x +=80;
			}
			if(i == 5){
				smallCirclePos2.x +=80;
				smallCirclePos2.y -=40;
			}
			if(i == 6){
				smallCirclePos2.x +=80;
				smallCirclePos2.y -=40;
			}
			if(i == 7){
				smallCirclePos2.y -=80;
			}
			if(i == 8){
				smallCirclePos2.x -=80;
				smallCirclePos2.y -=40;
			}
			if(i == 9){
				smallCirclePos2.x -=80;
				smallCirclePos2.y -=40;
			}
			if(i == 10){
				smallCirclePos2.x -=80;
			}
			if(i == 11){
				smallCirclePos2.x -=80;
				smallCirclePos2.y +=40;
			}
			
			smallCircle2 = new Evil(smallCirclePos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle2);
		}
	}
	
	/**
	 * Spawns one small enemy at the right edge, y from 1 to 896, given the ship's own position
	 * vector as its target.
	 */
	public void smallAssassin(){
		int randomY = (int) (Math.random() * 896) + 1;
		Vector2 assaPos = new Vector2();
		assaPos.x = 1600;
		assaPos.y = randomY;
		Evil smallAssa = new Evil(assaPos, ship.position, Evil.TYPE_SMALL);
		evils.add(smallAssa);
	}
	
	/**
	 * Medium patterns, checked on the same timer scheme as createSmall.
	 */
	public void createMedium(){
		
		//Medium Linear
		if(TimeUtils.millis()>=milisMedLin+randomMedLin){
			milisMedLin = TimeUtils.millis();
			randomMedLin = (int) (Math.random() * (settings.evilProb + 24001 - 2000)) + 2000;
			medLinear();
		}
		
		//Medium Triangle
		if(TimeUtils.millis()>=milisMedTri+randomMedTri){
			milisMedTri = TimeUtils.millis();
			randomMedTri = (int) (Math.random() * (34001 + settings.evilProb - 5000)) + 5000;
			medTri();
		}
		
		//Medium Wall
		if(TimeUtils.millis()>=milisMedWall+randomMedWall){
			milisMedWall = TimeUtils.millis();
			randomMedWall = (int) (Math.random() * (54001 + settings.evilProb - 30000)) + 30000;
			medWall();
		}
		
		//Medium Assa
		if(TimeUtils.millis()>=milisMedAssa+randomMedAssa){
			milisMedAssa = TimeUtils.millis();
			randomMedAssa = (int) (Math.random() * (44001 + settings.evilProb - 8000)) + 8000;
			medAssa();
		}
	}
	
	public void medLinear(){
		// The y runs from 32 to 896.
		int randomY = (int) ((Math.random() * (896-31))+32);
		Vector2 medLinearPos = new Vector2();
		medLinearPos.x = 1600;
		medLinearPos.y = randomY;
		Evil medLinear = new Evil(medLinearPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
		evils.add(medLinear);
	}
	
	/**
	 * Spawns three medium enemies at (1600, Y), (1760, Y+64) and (1760, Y-64), where Y runs from
	 * 70 to 799.
	 */
	public void medTri(){
		int randomY = (int) ((Math.random() * (800-70))+70);
		Vector2 medTriPos = new Vector2();
		medTriPos.x = 1600;
		medTriPos.y = randomY;
		Evil medTri;
		for(int i=0;i<3;i++){
			if(i == 1){
				medTriPos.x+=160;
				medTriPos.y+=64;
			}
			if(i == 2){
				medTriPos.y-=128;
			}
			medTri = new Evil(medTriPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medTri);
		}
	}
	
	/**
	 * Spawns seven medium enemies in a column at x 1600, at y = 0, 137, 274 and so on up to 822.
	 */
	public void medWall(){
		Vector2 medWallPos = new Vector2();
		medWallPos.x = 1600;
		medWallPos.y = 0;
		Evil medWall;
		for(int i=0;i<7;i++){
			medWall = new Evil(medWallPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medWall);
			medWallPos.y +=137;
		}
	}
	
	public void medAssa(){
		int randomY = (int) (Math.random() * 896) + 1;
		Vector2 assaPos = new Vector2();
		assaPos.x = 1600;
		assaPos.y = randomY;
		Evil medAssa = new Evil(assaPos, ship.position, Evil.TYPE_MEDIUM);
		evils.add(medAssa);
	}
	
	/**
	 * Large patterns, checked on the same timer scheme as createSmall.
	 */
	public void createLarge(){
		
		//Large Linear
		if(TimeUtils.millis()>=milisLarLin+randomLarLin){
			milisLarLin = TimeUtils.millis();
			randomLarLin = (int) (Math.random() * (settings.evilProb + 54001 - 20000)) + 20000;
			larLin();
		}
		
		//Large Linear2
		if(TimeUtils.millis()>=milisLarLin2+randomLarLin2){
			milisLarLin2 = TimeUtils.millis();
			randomLarLin2 = (int) (Math.random() * (settings.evilProb + 54001 - 40000)) + 40000;
			larLin2();
		}	
		
	}
	
	public void larLin(){
		// The y runs from 32 to 831.
		int randomY = (int) ((Math.random() * (800))+32);
		Vector2 larLinPos = new Vector2();
		larLinPos.x = 1600;
		larLinPos.y = randomY;
		Evil larLin = new Evil(larLinPos, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR);
		evils.add(larLin);
	}
	
	/**
	 * Spawns a pair of large enemies mirrored about y 480: the first at y from 650 to 831 and the
	 * second at 960 minus that. For example, 700 pairs with 260.
	 */
	public void larLin2(){
		int randomY = 0;
		Vector2 larLinPos2 = new Vector2();
		larLinPos2.x = 1600;
		
		for(int i=0;i<2;i++){
			if(i == 0){
				randomY = (int) ((Math.random()*(832-650))+650);
				larLinPos2.y = randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
			if(i == 1){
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
	 * Moves enemy lasers, lets each one cancel any player laser it overlaps, and hits the ship
	 * unless the ship is already exploding. Lasers flagged as out of the field are removed after
	 * the loop.
	 */
	public void updateEvilLaser(float deltaTime){
		removedLasersEvil.clear();
		for (int i = 0; i < lasersEvil.size(); i++) {
			LaserEvil laserEvil = lasersEvil.get(i);

			laserEvil.update(deltaTime);
			
			for(int y=0;y<lasers.size();y++){
				LaserNormal laser = lasers.get(y);
				if (OverTester.overlapRectanglesXplayer(laserEvil.bounds, laser.bounds)) {
					laserEvil.colide();
					laser.colide();
				}
			}

			if(ship.state != Ship.EXPLODE){
				if (OverTester.overlapRectanglesXplayer(laserEvil.bounds, ship.bounds)) {
					laserEvil.colide();
					ship.colide();
				}
			}
			if (laserEvil.hasLeftField) {
				removedLasersEvil.add(laserEvil);
			}

		}
		for (int i = 0; i < removedLasersEvil.size(); i++) {
			lasersEvil.remove(removedLasersEvil.get(i));
		}
	}
	
	/**
	 * Runs one enemy fire round. Because the counters are shared and raised once per matching
	 * enemy, more enemies reach 50 sooner. With five small non-assassins, tChe2 gains 5 per round,
	 * so one of them fires every 10 rounds, namely the one whose turn pushed the count to 50.
	 */
	public void laserSetter(){
		for(int i=0;i<evils.size();i++){
			Evil evil = evils.get(i);
			
			if(evil.getType() == Evil.TYPE_LARGE){
				if(evil.getUnderType2() == 0){
					tChe+=1;
						// Every 50 counts a large evil with under type 0 fires five aimed lasers,
						// each moved 128 px right after it is made. Other large evils fire on
						// every call.
						if(tChe >= 50){
							for(int j=0;j<5;j++){
								LaserEvil laser = new LaserEvil(evil, ship);
								lasersEvil.add(laser);
								laser.position.x +=128;
							}
						tChe=0;
					}
				}else{
					// Large enemies with a nonzero second under type fire a laser on every round,
					// with no counter.
					LaserEvil laser = new LaserEvil(evil);
					lasersEvil.add(laser);
				}
			}
			if(evil.getType() == Evil.TYPE_MEDIUM || evil.getType() == Evil.TYPE_SMALL){
				if(evil.getUnderType() == Evil.UNDERTYPE_ASSASSIN){
					tChe3+=1;
					// Aimed shots from assassins fire only while the evil is in the right half
					// (x > 800); the counter keeps rising while it is not.
					if(tChe3 >= 50 && evil.position.x>800){
					LaserEvil laser = new LaserEvil(evil, ship);
					lasersEvil.add(laser);
					tChe3 = 0;
				}
				}else{
					// This counter is shared by every small and medium enemy that is not an
					// assassin.
					tChe2 +=1;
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
	 * Updates every enemy and removes those out of the field. A ship overlap destroys both the
	 * enemy and the ship, but only if neither is already exploding, so one crash is not counted
	 * twice.
	 */
	public void updateEvil(float deltaTime){
		removedEvils.clear();
		for (int i = 0; i < evils.size(); i++) {
			Evil evil = evils.get(i);
			evil.update(deltaTime);

			if(OverTester.overlapRectanglesX(ship.bounds, evil.bounds) && ship.state != Ship.EXPLODE && evil.state != Evil.STATE_EXPLODE){
				evil.destroy();
				ship.destroy();
			}
			
			if (evil.hasLeftField) {
				removedEvils.add(evil);
			}
		}

		for (int i = 0; i < removedEvils.size(); i++) {
			evils.remove(removedEvils.get(i));
		}
	}
		
	/**
	 * Spawns a pickup at the shared bombPos and restarts the bomb timer with a new delay of 40000
	 * to 259999 ms and a new y. The local name shadows the bomb count field.
	 */
	public void createBomb(){
		
		//Creatte Bombs
		randomBomb = (int) (Math.random() * 220000) + 40000;
		randomBombY = (int) ((Math.random() * 898)+1);
		bombPos.y = randomBombY;
		milisBomb = TimeUtils.millis();
		Bombs bomb = new Bombs(bombPos);
		bombsL.add(bomb);
	
	}
	
	/**
	 * A pickup touched by a live ship adds one bomb and is flagged out of the field, so it is
	 * removed in this same pass.
	 */
	public void updateBomb(float deltaTime){
		removedBombs.clear();
		for (int i = 0; i < bombsL.size(); i++) {
			Bombs bomb = bombsL.get(i);

			bomb.update(deltaTime);

			if (OverTester.overlapRectanglesX(ship.bounds, bomb.bounds) && ship.state !=Ship.EXPLODE) {
				// this is needed because the local loop variable named bomb hides the count field.
				this.bomb++;
				bomb.hasLeftField = true;
			}
			if (bomb.hasLeftField) {
				removedBombs.add(bomb);
			}
		}

		for (int i = 0; i < removedBombs.size(); i++) {
			bombsL.remove(removedBombs.get(i));
		}
	
	}

	public void renderBomb(SpriteBatch batch) {
		for (int i = 0; i < bombsL.size(); i++) {
			Bombs bomb = bombsL.get(i);
			bomb.render(batch);
			
		}
	}
	
	/**
	 * One game step. The song-end check runs first and leaves the screen; otherwise the ship is
	 * moved, taps are handled and, unless paused, the world advances.
	 */
	public void update(float deltaTime) {
		if (playingStop) {

			if (score > settings.bestHigh) {
				settings.bestHigh = score;
				settings.songNameHigh = tempFile;
				settings.save();
			}
			// dispose releases the player, fonts and batch before the next screen takes over; this
			// screen is not used again afterwards.
			dispose();
			game.setScreen(new EndScreen(game, 3, score, bomb, ship.life));

		} else {

			// Tilt thresholds in m/s² leave dead zones: X between 7 and 7.4 gives no vertical
			// motion, and Y between 0 and 1 gives no horizontal motion. The speed is 450 units per
			// second.
			if (settings.input == SettingScreen.INPUT_ACCEL) {
				//Input right, left, forward, backward accelerometer 
				if (Gdx.input.getAccelerometerX() > 7.4)
					ship.position.sub(0, 450 * deltaTime);
				if (Gdx.input.getAccelerometerX() < 7)
					ship.position.add(0, 450 * deltaTime);
				if (Gdx.input.getAccelerometerY() > 1)
					ship.position.add(450 * deltaTime, 0);
				if (Gdx.input.getAccelerometerY() < 0)
					ship.position.sub(450 * deltaTime, 0);

				// Vertical movement wraps: past 960 the ship jumps to 0 and below 0 to 960.
				// Horizontal movement is clamped to the left half, 0 to 800.
				if (ship.position.y > 960)
					ship.position.y = 0;
				if (ship.position.y < 0)
					ship.position.y = 960;
				if (ship.position.x > 800)
					ship.position.x = 800;
				if (ship.position.x < 0)
					ship.position.x = 0;

			} else {

				//GAME
				if (Gdx.input.isTouched()) {
					gameCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
					if (!OverTester.pointInRectangle(bombs, touchPoint.x, touchPoint.y) && !OverTester.pointInRectangle(pause, touchPoint.x, touchPoint.y)) {
						// The ship is placed 50 units left of and 96 below the touch, with x kept
						// between 50 and 800. Touches on the bomb or pause buttons do not move it.
						ship.position.set(touchPoint.x - 50, touchPoint.y - 96);
						if (ship.position.x < 50)
							ship.position.x = 50;
						if (ship.position.x >= 800)
							ship.position.x = 800;
					}
				}

			}
			if (Gdx.input.justTouched()) {
				gameCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

				// While the dialog is open, only Yes and No are checked. Yes leaves for the main
				// menu with songPicked reset; No clears isExit before calling resume, since resume
				// does nothing while isExit is set.
				if (isExit) {
					if (OverTester.pointInRectangle(inYes, touchPoint.x, touchPoint.y)) {
						dispose();
						MainMenuScreen.songPicked = 0;
						game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler));
					}
					if (OverTester.pointInRectangle(inNo, touchPoint.x, touchPoint.y)) {
						isExit = false;
						resume();
					}
				} else {
					// A bomb destroys every enemy on the field and adds each one's full typeScore.
					// The count is lowered later in draw, where the bombing flag is consumed.
					if (OverTester.pointInRectangle(bombs, touchPoint.x, touchPoint.y) && bomb > 0) {
						bombing = true;
						for (int i = 0; i < evils.size(); i++) {
							Evil evil = evils.get(i);
							evil.destroy();
							score += evil.typeScore;
							scoreListener += evil.typeScore;
						}
					}
					if (OverTester.pointInRectangle(pause, touchPoint.x, touchPoint.y)) {
						pause();
						isExit = true;
					}
				}
			}

			// Taps above are handled even while paused; only the world steps below are skipped.
			if (!paused) {
				
				// UPDATE
				fftUpdate();
				ship.update(deltaTime);
				updateLasers(deltaTime);
				updateBomb(deltaTime);
				createSmall();
				createMedium();
				createLarge();
				updateEvil(deltaTime);
				laserSetter();
				updateEvilLaser(deltaTime);
				
				
				// Reaching exactly 0 lives saves any best score, stops the music, releases what the
				// screen holds and moves to GameOver.
				if (ship.life == 0) {

					if (score > settings.bestHigh) {
						settings.bestHigh = score;
						settings.songNameHigh = tempFile;
						settings.save();
					}
					dispose();
					game.setScreen(new GameOver(game, 3, score));

				} else {

					// The bomb timer is only checked here, so no pickups appear while paused or
					// after the last life.
					if(TimeUtils.millis() >= milisBomb + randomBomb){
						createBomb();
					}

					text = Integer.toString(score);

					// one extra life for every 100000 points
					if (scoreListener > 100000) {
						ship.life++;
						scoreListener = 0;
					}

				}
			}
		}
	}


		
	/**
	 * Draws either the game or, while isExit is set, only the exit dialog. It also takes the bomb
	 * that update marked: one full-screen flash frame, then the count is lowered.
	 */
	public void draw(float deltaTime) {
		

		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gameCam.update();
		batch.setProjectionMatrix(gameCam.combined);
		batch.begin();

		if(!isExit){
		
		batch.draw(Assets.gameFond, 0, 0, 1600, 960);
		
		// Shows one icon fewer than the lives left. With 3 lives, icons appear at x 0 and 64.
		for (int i = 0; i < ship.life-1; i++) {
			batch.draw(Assets.life, 0+(i*64), 0, 64, 64);
		}
		batch.draw(Assets.bomb, 1280, 64, 128, 128);
		font.draw(batch, "score :" + text, 900, 940);
		bFont.draw(batch, "X" + bomb, 1200, 64);
		batch.draw(Assets.pause, 1472, 832, 128, 128);
			
			ship.render(deltaTime, batch);
			renderLasers();
			renderEvil();
			renderLaserEvil();
			renderBomb(batch);

			//jika bomb basildi
			if (bombing) {
				// While the exit dialog is shown this branch is skipped, so the flag and the count
				// stay as they are until the game view returns.
				batch.draw(Assets.bombEffect, 0, 0, 1600, 960);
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

	/**
	 * draw runs before update, so each frame shows the state from the previous update; once update
	 * switches screens, this screen is not drawn again.
	 */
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

	/**
	 * Also called by the framework when the app goes to the background, and by the pause button
	 * and BACK together with isExit.
	 */
	@Override
	public void pause() {
		paused = true;
		mMediaPlayer.pause();

	}

	@Override
	public void resume() {
		// While the exit dialog shows, the game and the song wait for its No.
		if (!isExit) {
			paused = false;
			// This starts the player again after pause; it is reached only when the dialog is
			// closed.
			mMediaPlayer.start();
		}
	}

	@Override
	public void dispose() {
		// The effects exist only when the song was set up.
		if (mVisualizer != null) {
			mVisualizer.release();
			mEqualizer.release();
		}
		mMediaPlayer.stop();
		mMediaPlayer.release();
		// The fonts and the batch were made by this screen's constructor, so this screen disposes
		// of them.
		font.dispose();
		bFont.dispose();
		batch.dispose();
	}

	/**
	 * BACK toggles the exit dialog. The first press pauses and opens it; a second press clears
	 * isExit and paused and then calls resume, which restarts the song now that isExit is false.
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			if (!isExit) {
				pause();
				isExit = true;
			} else {
				isExit = false;
				paused = false;
				resume();
			}
		}
		// Returning false leaves the key unconsumed for any other processor.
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

	/**
	 * Touch events are ignored here because update polls Gdx.input directly.
	 */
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
