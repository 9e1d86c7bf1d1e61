/*
 * Runs one round of a music-driven shooter on an Android libGDX screen, where the player's ship
 * fires according to the frequency spectrum of a chosen song. The constructor reads a song path
 * from an external file, prepares a MediaPlayer, and attaches an Equalizer and a Visualizer whose
 * FFT callback stores each capture in mBytes. Each frame, render calls draw and then update. When
 * not paused, update turns the latest capture into player shots and enemy-fire triggers, spawns
 * enemy formations and bombs on random timers, and moves and collides every list. The round ends
 * when the song completes (EndScreen) or the ship's life reaches 0 (GameOver); either way a new
 * best score is saved and dispose runs before the next screen is set.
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
 * Registers itself as the input processor in the constructor, but only keyDown reacts. Touches are
 * polled from Gdx.input inside update instead of through the touch callbacks.
 */
public class BassScreen implements Screen, InputProcessor {
	Game game;
	OrthographicCamera gameCam;
	SpriteBatch batch;		
	SettingScreen settings;
	BitmapFont font;
	BitmapFont bFont;
	/**
	 * Bombs held by the player. It starts at settings.bombs, rises by one per pickup in updateBomb
	 * and falls by one in draw after a bomb is used.
	 */
	int bomb;
	/**
	 * Touch areas in camera coordinates. They match where draw paints the bomb button, the yes and
	 * no buttons and the pause button, so moving one requires moving the other.
	 */
	Rectangle bombs;
	Rectangle inYes;
	Rectangle inNo;
	Rectangle pause;
	/**
	 * Second line of the name file. It is stored as songNameBass when the score beats
	 * settings.bestBass.
	 */
	String tempFile = "";
	/**
	 * Each milisX holds the time its pattern last spawned. createSmall, createMedium and
	 * createLarge fire a pattern once TimeUtils.millis() reaches milisX + randomX.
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
	Equalizer mEqualizer;
	Visualizer mVisualizer;
	/**
	 * Latest FFT capture, replaced by the visualizer callback and read by fftUpdate. It stays null
	 * until the first capture arrives.
	 */
	byte[] mBytes;
    float[] fftBytes;
	String PATH_TO_FILE = "";
	int score;
	/**
	 * Score earned toward an extra life. Unlike score, it returns to 0 each time it passes 100000.
	 */
	int scoreListener;
	MediaPlayer mMediaPlayer;
	/**
	 * Set by the completion listener. update reacts to it on the next frame.
	 */
	boolean playingStop;
	/**
	 * Set when a bomb is used in update. draw consumes it, so the flash shows and the count drops
	 * once.
	 */
	boolean bombing;
	boolean paused;
	int lifePosX;
	/**
	 * True while the exit dialog is shown. resume checks it so the game cannot restart underneath
	 * the dialog.
	 */
	boolean isExit;
	Vector3 touchPoint;
	Vector2 shipPos;
	Ship ship;
	/**
	 * Shared spawn point for player lasers. fftUpdate moves it between shoot calls, and each
	 * LaserNormal is built from its value at that moment.
	 */
	Vector2 laserPos;
	Vector2 evilPos;
	LaserNormal laser;
	Evil evilInit;
	LaserEvil laserEvilInit;
    /**
     * Each live list has a matching removed list. Items are marked during the index loop and
     * removed after it, so removal never shifts the indexes being walked.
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
     * Delays in milliseconds until the next spawn of each pattern, redrawn every time the pattern
     * fires.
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
    Vector2 bombPos;
    int randomBomb;
    int randomBombY;
    int bombM;
    int lChe = 0;
    /**
     * Score text built in update and drawn by draw. It is empty until the first unpaused update.
     */
    String text = "";
    String bNum = "";
    int tChe = 0;
    int tChe2 = 0;
    int tChe3 = 0;
    /**
     * Scratch value reused for each bin in fftUpdate.
     */
    int dbValue;
    
    public BassScreen (final Game game){
		this.game = game;
		// Sets a 1600 x 960 world, centred on the menu's size. All spawn coordinates, rectangles
		// and draw positions below use these units.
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
		
		// The bomb count starts from the setting, and the HUD shows it through bomb rather than
		// through bNum.
		bomb = settings.bombs;
		bNum = Integer.toString(bomb);
		
		bombs = new Rectangle(64 * 20, 64, 128, 128);
		inYes = new Rectangle(480, 352, 320, 128);
		inNo = new Rectangle(800, 352, 320, 128);
	    pause = new Rectangle(64 * 23, 832, 128, 128);
	    
	    // All timers start at the same moment, so each pattern waits its full first delay before
	    // spawning.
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
	    
	    mBytes = null;
	    fftBytes = null;
	    
	    mMediaPlayer = new MediaPlayer();
		
		touchPoint = new Vector3();
		shipPos = new Vector2();
		ship = new Ship(shipPos);
		laserPos = new Vector2();
		evilPos = new Vector2();
		evilInit = new Evil();
		laserEvilInit = new LaserEvil();
		
		// Example: with evilProb 0, Math.random() * 12001 truncates to 0..12000, and adding 2000
		// gives a first linear spawn 2000..14000 ms in. A larger evilProb widens the upper end of
		// every range below.
		randomLinear = (int) (Math.random() * (14001 + settings.evilProb - 2000)) + 2000;
    	randomLinEight = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
    	randomLinEight2 = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
    	randomLinEightInv = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
    	randomLinEightInv2 = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
    	randomLinEightShort = (int) (Math.random() * (24001 + settings.evilProb - 2000)) + 2000;
    	randomLinEightInvShort2 = (int) (Math.random() * (24001 + settings.evilProb - 2000)) + 2000;
    	randomSmallCircle = (int) (Math.random() * (28001 + settings.evilProb - 8000)) + 8000;
    	randomSmallCircle2 = (int) (Math.random() * (28001 + settings.evilProb - 8000)) + 8000;
		randomAssa = (int) (Math.random() * (54001 + settings.evilProb - 2000)) + 2000;
		randomMedLin = (int) (Math.random() * (24001 + settings.evilProb - 2000)) + 2000;
		randomMedTri = (int) (Math.random() * (34001 + settings.evilProb - 5000)) + 5000;
		randomMedWall = (int) (Math.random() * (54001 + settings.evilProb - 30000)) + 30000;
		randomMedAssa = (int) (Math.random() * (44001 + settings.evilProb - 8000)) + 8000;
		randomLarLin = (int) (Math.random() * (54001 + settings.evilProb - 20000)) + 20000;
		randomLarLin2 = (int) (Math.random() * (64001 + settings.evilProb - 40000)) + 40000;
		randomLasSmallShort = (int) (Math.random() * 6 );
		bombPos = new Vector2();
		// Gives a first bomb delay of 40000..259999 ms and a bomb y of 1..898.
		randomBomb = (int) (Math.random() * 220000 + 40000);
		randomBombY = (int) (Math.random() * 898 + 1);
		bombPos.y = randomBombY;
		Ship.MODE = false;
		
		// Catching the back key sends BACK to keyDown, which opens the exit dialog instead of
		// leaving the activity.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		
		// Playback and the visualizer are only set up when MainMenuScreen.songPicked is positive.
		if(MainMenuScreen.songPicked > 0){
			
			BufferedReader reader = null;
			
			try{
				// The first line is taken as the audio path and the second as the song name. If
				// the file cannot be opened, the GdxRuntimeException is swallowed, both strings
				// keep their initial values and the steps below still run, each catching and
				// printing its own exceptions.
				reader = new BufferedReader(new InputStreamReader(Gdx.files.external("/data/com.dorvotra.mfw/name.myFavWeap").read()));
				PATH_TO_FILE = reader.readLine();
				tempFile = reader.readLine();
			}
			catch(GdxRuntimeException  e) {

			}
			catch(IOException e) {
				
				e.printStackTrace();
			}
			finally {
				// Closes the reader only if it was opened.
				if(reader != null) {
					try {
						reader.close();
					}
					catch(IOException e) {

					}
				}
			}
			
			try {
				// The data source must be set before prepare, and prepare (synchronous here) must
				// finish before start.
				mMediaPlayer.setDataSource(PATH_TO_FILE);
			}
			catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			catch (SecurityException e) {
				e.printStackTrace();
			}
			catch (IllegalStateException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				mMediaPlayer.prepare();
			}
			catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			catch (SecurityException e) {
				e.printStackTrace();
			}
			catch (IllegalStateException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			
			// The effects are attached to the player's audio session after prepare and before
			// start, so capture covers the song from its beginning.
			setupVisualizerFxAndUI();
			
			mMediaPlayer.start();
		}
	}
	

	private void setupVisualizerFxAndUI() {

		// Equalizer at priority 0 on the same session. It is enabled, but no band levels are set
		// here.
		mEqualizer = new Equalizer(0, mMediaPlayer.getAudioSessionId());
		mEqualizer.setEnabled(true);
		
		mVisualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
		// The largest capture size is used so the FFT buffer holds at least the 202 bytes of the
		// bins fftUpdate reads (up to bin 100).
		mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
		
		Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {

            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
         
            }
 
            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
                // The callback only hands over the array. All analysis happens later in fftUpdate
                // on the game loop.
                updateVisualizerFFT(bytes);
            }
        };
        
        // Asks for FFT data only (waveform false, fft true) at half the maximum capture rate, so
        // onWaveFormDataCapture never receives data.
        mVisualizer.setDataCaptureListener(captureListener,Visualizer.getMaxCaptureRate() / 2, false, true);
        mVisualizer.setEnabled(true);
        
        // When the song ends, both effects are switched off and playingStop is raised. update then
        // saves and moves to EndScreen.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        	@Override
        	public void onCompletion(MediaPlayer mediaPlayer) {
        		mVisualizer.setEnabled(false);
        		mEqualizer.setEnabled(false);
				playingStop = true;
			}
        });
	}
		
	/**
	 * Keeps a reference to the capture array, not a copy. fftUpdate reads whatever array was
	 * delivered last.
	 */
	public void updateVisualizerFFT(byte[] bytes) {
	    mBytes = bytes;
	}
	
	/**
	 * No laser spawns while the ship is exploding. The new laser uses the current laserPos.
	 */
	public void shoot(){
		if(ship.state != Ship.EXPLODE){
	    	laser = new LaserNormal(laserPos);
	    	lasers.add(laser);
		}
	}

	
	/**
	 * Moves every player laser and tests it against every enemy. The inner loop does not stop at
	 * the first hit, so one laser can touch several enemies in the same frame.
	 */
	private void updateLasers(float deltaTime){
		
        removedLasers.clear();
        
        for (int i = 0; i < lasers.size(); i++) {
        	
        	LaserNormal laser = lasers.get(i);
        	laser.update(deltaTime);
        	
        	for(int y = 0; y < evils.size(); y++){
        		
        		Evil evil = evils.get(y);
        		if(OverTester.overlapRectanglesX(laser.bounds, evil.bounds)){
        			laser.colide();
        			// The hit that takes the last pv scores, once: Evil.update takes the 10 pv later.
        			if(evil.pv > 0 && evil.pv <= 10 && evil.state != Evil.STATE_COLIDE){
        				score += evil.typeScore;
        				scoreListener += evil.typeScore;
        			}
        			evil.colide();
        		}
        	}
        	
        	// Only lasers that report hasLeftField are removed, whether they left the screen or
        	// collided.
        	if (laser.hasLeftField) removedLasers.add(laser);
        	
        }
        
        for (int i = 0; i < removedLasers.size(); i++) {
            lasers.remove(removedLasers.get(i));
        }
		
	}
	
	private void renderLasers() {
        for (int i = 0; i < lasers.size(); i++) {
        	LaserNormal laser = lasers.get(i);
        	laser.render(batch);
        }
    }


	/**
	 * Each step i combines bytes 2i and 2i+1, the real and imaginary parts of bin i, into a
	 * magnitude and stores (10*log10(magnitude))*2 - 10 in fftBytes[i]. Example: bytes 10 and 10
	 * give 200, about 23 dB, so the stored value is 36. The threshold 65 needs dB >= 38, which
	 * means a magnitude of at least about 6310.
	 */
	public void fftUpdate(){
	    // Does nothing until the visualizer has delivered its first capture.
	    if (mBytes == null) return;
	    
	    // The float buffer is reallocated only when a larger capture arrives. Otherwise it is
	    // reused from frame to frame.
	    if (fftBytes == null ||
	    		fftBytes.length < mBytes.length) {
	    			fftBytes = new float[mBytes.length];
	    }
	    
	    // Edge cases traced through this loop: bytes 0 and 0 give log10(0) = -Infinity, which
	    // casts to Integer.MIN_VALUE, and doubling that overflows to 0, so a silent bin stores
	    // -10. The largest input, -128 and -128, gives 32768, about 45 dB, which stores 80. Shots
	    // therefore fire only in the band from just over 65 to 80.
	    for (int i = 0; i < mBytes.length/2; i++) {
	    byte rfk = mBytes[2*i];
	        byte ifk = mBytes[2*i+1];
	        float magnitude = (rfk * rfk + ifk * ifk);
	        dbValue = (int) (10 * Math.log10(magnitude));
	        fftBytes[i] = dbValue *2 - 10;
	    }

	    // Seven shot slots are stacked 32 units apart from the ship's y, at x offsets 86, 80, 160,
	    // 160, 160, 80 and 0. They read bins 1, 2, 3, 4, 3, 2 and 1, so a strong bin 1, 2 or 3
	    // fires two lasers in one frame.
	    laserPos.y = ship.position.y;
	    laserPos.x = ship.position.x + 86;
	    if(fftBytes[1] > 65){
	    	shoot();
	    }
	    
	    laserPos.y += 32;
	    laserPos.x = ship.position.x + 64*1.25f;
	    if(fftBytes[2] > 65){
	    	shoot();
	    }
	    
	    laserPos.y += 32;
	    laserPos.x = ship.position.x + 64*2.5f;
	    if(fftBytes[3] > 65){
	    	shoot();
	    }
	    
	    laserPos.y += 32;
	    laserPos.x = ship.position.x + 64*2.5f;
	    if(fftBytes[4] > 65){
	    	shoot();
	    }
	    
	    laserPos.y += 32;
	    laserPos.x = ship.position.x + 64*2.5f;
	    if(fftBytes[3] > 65){
	    	shoot();
	    }
	    
	    laserPos.y += 32;
	    laserPos.x = ship.position.x + 64*1.25f;
	    if(fftBytes[2] > 65){
	    	shoot();
	    }
	    
	    laserPos.y += 32;
	    laserPos.x = ship.position.x;
	    if(fftBytes[1] > 65){
	    	shoot();
	    }
	    
	    // Each of bins 100, 40, 50 and 25 above 20 runs laserSetter once more. Together with the
	    // call in update, that is up to five counter steps per frame, which makes enemies fire
	    // faster on loud high bands.
	    if(fftBytes[100] > 20){
	    	laserSetter();
	    }
	    if(fftBytes[40] > 20){
	    	laserSetter();
	    }
	    if(fftBytes[50] > 20){
	    	laserSetter();
	    }
	    if(fftBytes[25] > 20){
	    	laserSetter();
	    }
	    
	}
	
	/**
	 * Each pattern keeps its own timer. When a timer is due, the time is stamped first, a new
	 * delay is drawn and then the formation spawns, so a pattern spawns at most once per call
	 * however late the check is.
	 */
	public void createSmall(){
		
		if(TimeUtils.millis() >= milisLinear + randomLinear){
			milisLinear = TimeUtils.millis();
			randomLinear = (int) (Math.random() * (14001 + settings.evilProb - 2000)) + 2000;
			linearSmall();
		}
		
		if(TimeUtils.millis() >= milisLinEight + randomLinEight){
			milisLinEight = TimeUtils.millis();
			randomLinEight = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
			linearEight();
		}
		
		if(TimeUtils.millis() >= milisLinEight2 + randomLinEight2){
			milisLinEight2 = TimeUtils.millis();
			randomLinEight2 = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
			linearEight2();
		}
		
		if(TimeUtils.millis() >= milisLinEightInv + randomLinEightInv){
			milisLinEightInv = TimeUtils.millis();
			randomLinEightInv = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
			eightInvert();
		}
		
		if(TimeUtils.millis() >= milisLinEightInv2 + randomLinEightInv2){
			milisLinEightInv2 = TimeUtils.millis();
			randomLinEightInv2 = (int) (Math.random() * (24001 + settings.evilProb - 4000)) + 4000;
			eightInvert2();
		}
		
		if(TimeUtils.millis() >= milisLinEightShort + randomLinEightShort){
			milisLinEightShort = TimeUtils.millis();
			randomLinEightShort = (int) (Math.random() * (24001 + settings.evilProb - 2000)) + 2000;
			eightShort();
		}
		
		if(TimeUtils.millis() >= milisLinEightInvShort2 + randomLinEightInvShort2){
			milisLinEightInvShort2 = TimeUtils.millis();
			randomLinEightInvShort2 = (int) (Math.random() * (24001 + settings.evilProb - 2000)) + 2000;
			eightInvertShort2();
		}
		
		if(TimeUtils.millis() >= milisSmallCircle + randomSmallCircle){
			milisSmallCircle = TimeUtils.millis();
			randomSmallCircle = (int) (Math.random() * (28001 + settings.evilProb - 8000)) + 8000;
			smallCircle();
			
		}
		
		if(TimeUtils.millis() >= milisSmallCircle2 + randomSmallCircle2){
			milisSmallCircle2 = TimeUtils.millis();
			randomSmallCircle2 = (int) (Math.random() * (24001 + settings.evilProb - 8000)) + 8000;
			smallCircle2();
			
		}
		
		if(TimeUtils.millis() >= milisAssa + randomAssa){
			milisAssa = TimeUtils.millis();
			randomAssa = (int) (Math.random() * (54001 + settings.evilProb - 2000)) + 2000;
			smallAssassin();
		}
		
	}

	/**
	 * Spawns 1..12 small enemies in one row at y 64..896. They start at x 1680 and are spaced 80
	 * apart, offscreen to the right. The same Vector2 is advanced and passed to each constructor.
	 */
	public void linearSmall(){
		int random = (int) (Math.random() * 12) + 1;
    	int randomY = (int) (Math.random() * 833 + 64);
    	Vector2 linearPos = new Vector2();
    	linearPos.x = 1600;
    	linearPos.y = randomY;
		for(int i = 0; i < random; i++){
	    	linearPos.x += 80;
	    	Evil smallLinear = new Evil(linearPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR);
	    	evils.add(smallLinear);
		}
	}
    
	public void linearEight(){
    	int random = (int) (Math.random() * 12) + 1;
    	// Puts this formation in the upper band, y 640..896.
    	int randomY = (int) (Math.random() * 257 + 640);
    	Vector2 linEightPos = new Vector2();
    	linEightPos.x = 1600;
    	linEightPos.y = randomY;
		for(int i = 0; i < random; i++){
	    	linEightPos.x += 64 * 1.25f;
	    	Evil smallLinearEight = new Evil(linEightPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT);
			evils.add(smallLinearEight);
		}
	}

	public void linearEight2(){
    	// Same as linearEight, but with a shorter row of 1..6 enemies.
    	int random = (int) (Math.random() * 6) + 1;
    	int randomY = (int) (Math.random() * 257 + 640);
    	Vector2 linEightPos2 = new Vector2();
    	linEightPos2.x = 1600;
    	linEightPos2.y = randomY;
		for(int i = 0; i < random; i++){
	    	linEightPos2.x += 64 * 1.25f;
	    	Evil smallLinearEight2 = new Evil(linEightPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT2);
			evils.add(smallLinearEight2);
		}
	}
	
	public void eightInvert(){
    	int random = (int) (Math.random() * 12) + 1;
    	// Puts this formation in the lower band, y 1..383.
    	int randomY = (int) (Math.random() * 383 + 1);
    	Vector2 eightInvertPos = new Vector2();
    	eightInvertPos.x = 1600;
    	eightInvertPos.y = randomY;
		for(int i = 0; i < random; i++){
	    	eightInvertPos.x += 64 * 1.25f;
	    	Evil eightInvert = new Evil(eightInvertPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER);
			evils.add(eightInvert);
		}
	}
	
	public void eightInvert2(){
    	int random = (int) (Math.random() * 6) + 1;
    	int randomY = (int) (Math.random() * 383 + 1);
    	Vector2 eightInvertPos2 = new Vector2();
    	eightInvertPos2.x = 1600;
    	eightInvertPos2.y = randomY;
		for(int i = 0; i < random; i++){
	    	eightInvertPos2.x += 64 * 1.25f;
	    	Evil eightInvert2 = new Evil(eightInvertPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER2);
			evils.add(eightInvert2);
		}
	}
	
	public void eightShort(){
    	int random = (int) (Math.random() * 6) + 1;
    	int randomY = (int) (Math.random() * 833 + 64);
    	Vector2 eightShortPos = new Vector2();
    	eightShortPos.x = 1600;
    	eightShortPos.y = randomY;
		for(int i = 0; i < random; i++){
	    	eightShortPos.x += 64 * 1.25f;
	    	Evil eightShort = new Evil(eightShortPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_SHORT);
			evils.add(eightShort);
		}
	}
	
	public void eightInvertShort2(){
    	int random = (int) (Math.random() * 6) + 1;
    	int randomY = (int) (Math.random() * 383 + 1);
    	Vector2 eightInvertShortPos2 = new Vector2();
    	eightInvertShortPos2.x = 1600;
    	eightInvertShortPos2.y = randomY;
		for(int i = 0; i < random; i++){
	    	eightInvertShortPos2.x += 64 * 1.25f;
	    	Evil eightInvertShort2 = new Evil(eightInvertShortPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER_SHORT2);
			evils.add(eightInvertShort2);
		}
	}
	
	/**
	 * Spawns 12 small enemies in a zigzag from y 241..799. From the second enemy on, y alternates
	 * up and down by 32..240 each step, and from the third on, x steps right by 64..240. New step
	 * sizes are drawn after each use.
	 */
	public void smallCircle(){
    	int randomY = (int) (Math.random() * 559 + 241);
    	// randomx falls in 64..240 and randomy in 32..240.
    	int randomx = (int) (Math.random() * 177 + 64);
    	int randomy = (int) (Math.random() * 209 + 32);
    	Vector2 smallCirclePos = new Vector2();
    	smallCirclePos.x = 1600;
    	smallCirclePos.y = randomY;
		for(int i = 0; i < 12; i++){
			if(i == 1){smallCirclePos.y += randomy;
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 2){smallCirclePos.y += randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 3){smallCirclePos.y -= randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 4){ smallCirclePos.y += randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 5){ smallCirclePos.y -= randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 6){smallCirclePos.y += randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 7){smallCirclePos.y -= randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 8){smallCirclePos.y += randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 9){smallCirclePos.y -= randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 10){smallCirclePos.y += randomy; smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);
				randomy = (int) (Math.random() * 209 + 32);}
			if(i == 11){smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * 177 + 64);}
	    	Evil smallCircle = new Evil(smallCirclePos, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle);
		}
	}
	
	/**
	 * Fixed offsets trace a closed loop. Example with start y = 300: (1600,300), (1600,380),
	 * (1680,420), (1760,460), (1840,460), (1920,420), (2000,380), (2000,300), (1920,260),
	 * (1840,220), (1760,220), (1680,260).
	 */
	public void smallCircle2(){
    	int randomY = (int) (Math.random() * 415 + 241);
    	Vector2 smallCirclePos2 = new Vector2();
    	smallCirclePos2.x = 1600;
    	smallCirclePos2.y = randomY;
		for(int i = 0; i < 12; i++){
			if(i == 1){smallCirclePos2.y += 80;}
			if(i == 2){smallCirclePos2.x += 80; smallCirclePos2.y += 40;}
			if(i == 3){smallCirclePos2.x += 80;  smallCirclePos2.y += 40;}
			if(i == 4){smallCirclePos2.x += 80;}
			if(i == 5){smallCirclePos2.x += 80; smallCirclePos2.y -= 40;}
			if(i == 6){smallCirclePos2.x += 80; smallCirclePos2.y -= 40;}
			if(i == 7){smallCirclePos2.y -= 80;}
			if(i == 8){smallCirclePos2.x -= 80; smallCirclePos2.y -= 40;}
			if(i == 9){smallCirclePos2.x -= 80; smallCirclePos2.y -= 40;}
			if(i == 10){smallCirclePos2.x -= 80;}
			if(i == 11){smallCirclePos2.x -= 80; smallCirclePos2.y += 40;}
	    	Evil smallCircle2 = new Evil(smallCirclePos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle2);
		}
		
	}
	
	/**
	 * A single small enemy at x 1600 and y 1..896. Unlike the pattern spawners, it passes
	 * ship.position to the Evil constructor.
	 */
	public void smallAssassin(){
		int randomY = (int) (Math.random() * 64 * 14 + 1);
    	Vector2 assaPos = new Vector2();
    	assaPos.x = 1600;
    	assaPos.y = randomY;
    	Evil smallAssa = new Evil(assaPos, ship.position, Evil.TYPE_SMALL);
    	evils.add(smallAssa);
	}
	
	/**
	 * Uses the same timer scheme as createSmall, for the medium formations.
	 */
	public void createMedium(){
		
		if(TimeUtils.millis() >= milisMedLin + randomMedLin){
			milisMedLin = TimeUtils.millis();
			randomMedLin = (int) (Math.random() * (24001 + settings.evilProb - 2000)) + 2000;
			medLinear();
		}
		
		if(TimeUtils.millis() >= milisMedTri + randomMedTri){
			milisMedTri = TimeUtils.millis();
			randomMedTri = (int) (Math.random() * (34001 + settings.evilProb - 5000)) + 5000;
			medTri();
		}
		
		if(TimeUtils.millis() >= milisMedWall + randomMedWall){
			milisMedWall = TimeUtils.millis();
			randomMedWall = (int) (Math.random() * (54001 + settings.evilProb - 30000)) + 30000;
			medWall();
		}
		
		if(TimeUtils.millis() >= milisMedAssa + randomMedAssa){
			milisMedAssa = TimeUtils.millis();
			randomMedAssa = (int) (Math.random() * (44001 + settings.evilProb - 8000)) + 8000;
			medAssa();
		}
		
	}
	
	public void medLinear(){
    	int randomY = (int) (Math.random() * 865 + 32);
    	Vector2 medLinearPos = new Vector2();
    	medLinearPos.x = 1600;
    	medLinearPos.y = randomY;
    	Evil medLinear = new Evil(medLinearPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
		evils.add(medLinear);
	}
	
	/**
	 * Three medium enemies, at (1600, y), (1760, y + 64) and (1760, y - 64), with y in 70..799.
	 */
	public void medTri(){
		int randomY = (int) (Math.random() * 730 + 70);
    	Vector2 medTriPos = new Vector2();
    	medTriPos.x = 1600;
    	medTriPos.y = randomY;
		for(int i = 0; i < 3; i++){
			if(i == 1){medTriPos.x += 160; 	medTriPos.y += 64;}
			if(i == 2){medTriPos.y -= 128;}
			Evil medTri = new Evil(medTriPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medTri);
		}
	}
	
	/**
	 * Seven medium enemies in a column at x 1600, y 0, 137, 274 and so on up to 822.
	 */
	public void medWall(){		
    	Vector2 medWallPos = new Vector2();
    	medWallPos.x = 1600;
    	medWallPos.y = 0;
		for(int i = 0; i < 7; i++){
			Evil medWall = new Evil(medWallPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medWall);
			medWallPos.y += 137;
		}
	}
	
	public void medAssa(){
		int randomY = (int) (Math.random() * 64 * 14 + 1);
    	Vector2 assaPos = new Vector2();
    	assaPos.x = 1600;
    	assaPos.y = randomY;
    	Evil medAssa = new Evil(assaPos, ship.position, Evil.TYPE_MEDIUM);
    	evils.add(medAssa);
	}
	
	/**
	 * Uses the same timer scheme for the two large formations.
	 */
	public void createLarge(){
		
		if(TimeUtils.millis() >= milisLarLin + randomLarLin){
			milisLarLin = TimeUtils.millis();
			randomLarLin = (int) (Math.random() * (54001 + settings.evilProb - 20000)) + 20000;
			larLin();
		}
		
		if(TimeUtils.millis() >= milisLarLin2 + randomLarLin2){
			milisLarLin2 = TimeUtils.millis();
			randomLarLin2 = (int) (Math.random() * (54001 + settings.evilProb - 40000)) + 40000;
			larLin2();
		}
		
	}
	public void larLin(){
		int randomY = (int) (Math.random() * 800 + 32);
    	Vector2 larLinPos = new Vector2();
    	larLinPos.x = 1600;
    	larLinPos.y = randomY;
		Evil larLin = new Evil(larLinPos, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR);
		evils.add(larLin);
	}

	/**
	 * Example: a first y of 700 places the second enemy at 960 - 700 = 260. The first y is in
	 * 650..831, so the second falls in 129..310.
	 */
	public void larLin2(){
		int randomY = 0; 
		Vector2 larLinPos2 = new Vector2();
		larLinPos2.x = 1600;
		for(int i = 0; i < 2; i++){
			if(i == 0){
				// randomY is declared outside the loop so that the second pass can mirror the
				// value drawn on the first.
				randomY = (int) (Math.random() * 182 + 650); 
				larLinPos2.y = randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
			if(i == 1){
				// mirrored position at the bottom of the screen
				larLinPos2.y = 960 - randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
		}
	}

	/**
	 * Drawing calls like this one must run between batch.begin and batch.end, which draw provides.
	 */
	public void renderEvil(){
		for(int i = 0; i < evils.size(); i++){
			Evil evil = evils.get(i);
	    	evil.render(batch);
		}
	}

	public void renderLaserEvil(){
		for(int i = 0; i < lasersEvil.size(); i++){
			LaserEvil laserEvil = lasersEvil.get(i);
	    	laserEvil.render(batch);
		}
	}

	/**
	 * Each enemy laser is tested against every player laser, and both collide on overlap. It also
	 * hits the ship unless the ship is already exploding.
	 */
	public void updateEvilLaser(float deltaTime){
		
        removedLasersEvil.clear();
        
        for(int i = 0; i < lasersEvil.size(); i++) {
        	
        	LaserEvil laserEvil = lasersEvil.get(i);
        	laserEvil.update(deltaTime);
        	
        	
        	for(int y = 0; y < lasers.size(); y++){
        		
        		LaserNormal laser = lasers.get(y);
        		if(OverTester.overlapRectanglesXplayer(laserEvil.bounds, laser.bounds)){
            		laserEvil.colide();
            		laser.colide();
        		}
        	}
        	if(ship.state != Ship.EXPLODE && OverTester.overlapRectanglesXplayer(laserEvil.bounds, ship.bounds)){
        		laserEvil.colide();
        		ship.colide();
        	}
            	
        	
        	if (laserEvil.hasLeftField) removedLasersEvil.add(laserEvil);
        	
        }
        
        for (int i = 0; i < removedLasersEvil.size(); i++) {
            lasersEvil.remove(removedLasersEvil.get(i));
        }
		
	}
	
	/**
	 * tChe, tChe2 and tChe3 are shared by all enemies. Each qualifying enemy adds one per call,
	 * and the laser goes to whichever enemy brings the counter to 50. A large enemy whose
	 * getUnderType2() is not 0 fires on every call, with no counter.
	 */
	public void laserSetter(){
		// Every enemy is visited on each call. Large enemies use tChe or fire directly. Small and
		// medium enemies feed tChe3 if they are assassins and tChe2 otherwise.
		for(int i = 0; i < evils.size(); i++){
			Evil evil = evils.get(i);
			if(evil.getType() == Evil.TYPE_LARGE){
				if(evil.getUnderType2() == 0){
					tChe ++;
					if(tChe >= 50){
						// When tChe reaches 50, the large enemy that reached it fires a burst of
						// five lasers, each moved 128 units right after it is added.
						for(int j = 0; j < 5; j++){
							LaserEvil laser = new LaserEvil(evil, ship);
					    	lasersEvil.add(laser);
					    	laser.position.x += (64 * 2);
						}
						tChe = 0;
					}
				}else{				
					LaserEvil laser = new LaserEvil(evil);
			    	lasersEvil.add(laser);
				}
			}
			
			if(evil.getType() == Evil.TYPE_MEDIUM || evil.getType() == Evil.TYPE_SMALL){
				if(evil.getUnderType() == Evil.UNDERTYPE_ASSASSIN){
					tChe3++;
					// Past 50, the counter only resets once an assassin fires while
					// in the right half (x > 800).
					if(tChe3 >= 50 && evil.position.x > 800){
						LaserEvil laser = new LaserEvil(evil, ship);
				    	lasersEvil.add(laser);
				    	tChe3 = 0;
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
	 * Moves each enemy, checks contact with the ship, and removes enemies that report
	 * hasLeftField.
	 */
	public void updateEvil(float deltaTime){
        removedEvils.clear();
	
        for(int i = 0; i < evils.size(); i++) {
        	Evil evil = evils.get(i);
        	evil.update(deltaTime);
        	if(OverTester.overlapRectanglesX(ship.bounds, evil.bounds)){
        		// Contact is ignored while the ship or the enemy is exploding.
        		if((ship.state != Ship.EXPLODE) && (evil.state != Evil.STATE_EXPLODE)){
        			// On contact, both the enemy and the ship are destroyed.
        			evil.destroy();
        			ship.destroy();
        		}
        	}
        		
        	if (evil.hasLeftField) removedEvils.add(evil);
        }
        
        for (int i = 0; i < removedEvils.size(); i++) {
            evils.remove(removedEvils.get(i));
        }
	}
	
	/**
	 * Reuses the one bombPos vector for every bomb and sets only its y.
	 */
	public void createBomb(){
		// This redraws the next delay and the new bomb's y.
		randomBomb = (int) (Math.random() * 220000 + 40000);
		randomBombY = (int) (Math.random() * 898 + 1);
		bombPos.y = randomBombY;
		// Restarting milisBomb here means the next bomb comes randomBomb ms after this one, not
		// from the game's start.
		milisBomb = TimeUtils.millis();
		Bombs bomb = new Bombs(bombPos);
		bombsL.add(bomb);
	}
	
	/**
	 * Picking up a bomb raises the field this.bomb. The local variable bomb in this loop is the
	 * Bombs object.
	 */
	public void updateBomb(float deltaTime){
        removedBombs.clear();

        for(int i = 0; i < bombsL.size(); i++) {
        	Bombs bomb = bombsL.get(i);
        	bomb.update(deltaTime);
        	// Pickups count only when the ship is not exploding. Marking the bomb as left-field
        	// sends it through the normal removal list.
        	if(OverTester.overlapRectanglesX(ship.bounds, bomb.bounds) && ship.state != Ship.EXPLODE){
            	this.bomb++;
            	bomb.hasLeftField = true;
        	}
        		
        	if (bomb.hasLeftField) removedBombs.add(bomb);
        }
        
        for (int i = 0; i < removedBombs.size(); i++) {
            bombsL.remove(removedBombs.get(i));
        }
	}
	
	public void renderBomb(SpriteBatch batch){
		for(int i = 0; i < bombsL.size(); i++){
			Bombs bomb = bombsL.get(i);
	    	bomb.render(batch);
		}
	}

	/**
	 * Runs after draw each frame. It handles the end of the song first, then input, then the
	 * simulation while not paused.
	 */
	public void update (float deltaTime) {
				
		// Saves the best score and disposes before switching screens. This branch skips all other
		// per-frame work.
		if(playingStop) {
			if(score > settings.bestBass){
				settings.bestBass = score;
				settings.songNameBass = tempFile;
				settings.save();
			}
			dispose();
			game.setScreen(new EndScreen(game, 2, score, bomb, ship.life));
		} else {
			
			if(settings.input == SettingScreen.INPUT_ACCEL){
				// Tilt controls: an X reading above 7.4 moves the ship down and one below 7 moves
				// it up, leaving 7..7.4 as a dead zone. A Y reading above 1 moves right and one
				// below 0 moves left. Speed is 450 units per second, about 7.5 units in a 1/60 s
				// frame.
				if (Gdx.input.getAccelerometerX() > 7.4){
					ship.position.sub(0, (550-100) * deltaTime);
				}
				if (Gdx.input.getAccelerometerX() < 7){
					ship.position.add(0, (550-100) * deltaTime);
				}
				if (Gdx.input.getAccelerometerY() > 1){
					ship.position.add((550-100) * deltaTime, 0);
				}
				if (Gdx.input.getAccelerometerY() < 0){
					ship.position.sub((550-100) * deltaTime, 0);
				}
				
				// In tilt mode, y wraps between the top and bottom edges, while x is clamped to
				// 0..800 so the ship stays in the left half.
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
				
			} else if(Gdx.input.isTouched()){
			//TOUCHE
			gameCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// A touch on the bomb or pause button leaves the ship where it is. Any other touch
			// places the ship offset by (-50, -96) from the finger, with x clamped to 50..800 and
			// y left unclamped.
			if(OverTester.pointInRectangle(bombs, touchPoint.x, touchPoint.y) || OverTester.pointInRectangle(pause, touchPoint.x, touchPoint.y)){
			}else{
				ship.position.set(touchPoint.x - 50, touchPoint.y - 96);
		    	if(ship.position.x < 50){
		    		ship.position.x = 50;
		    	}
		    	if(ship.position.x >= 800){
		    		ship.position.x = 800;
		    	}
			}
			}

			// Button presses use justTouched, so holding a finger on a button triggers it once and
			// not every frame.
			if(Gdx.input.justTouched()){
			gameCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if(isExit){
					if(OverTester.pointInRectangle(inYes, touchPoint.x, touchPoint.y)){
						dispose();
						// Resetting songPicked stops the next screen built from the menu from
						// loading playback until it is set again.
						MainMenuScreen.songPicked=0;
						game.setScreen(new MainMenuScreen(game, MyFavWeap.myRequestHandler));
					}
					if(OverTester.pointInRectangle(inNo, touchPoint.x, touchPoint.y)){
						isExit = false;
						paused = false;
						resume();
					}
				}else{
					// A bomb destroys every enemy on screen and adds each one's typeScore to both
					// score counters. The bomb count itself is lowered in draw through bombing.
					if(OverTester.pointInRectangle(bombs, touchPoint.x, touchPoint.y)){
						if(bomb > 0){
							bombing = true;
							for(int i = 0; i < evils.size(); i++){
								Evil evil = evils.get(i);
								evil.destroy();
								score += evil.typeScore;
								scoreListener += evil.typeScore;
							}
						}
					}
					// pause() stops the song and freezes the game. Setting isExit afterwards makes
					// draw show the dialog, and makes resume do nothing until No is pressed.
					if(OverTester.pointInRectangle(pause, touchPoint.x, touchPoint.y)){
						pause();
						isExit = true;
					}
				}
			}
	    
	    if(!paused){
	    	// Shooting is decided before lasers move, and spawning happens before enemies update.
	    	// laserSetter runs after the enemies have moved, so new enemy lasers start from their
	    	// updated positions.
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
			
	    	// Life 0 saves the best score and releases the player, its effects, the fonts and the
	    	// batch before moving to GameOver.
	    	if(ship.life == 0){
	    		if(score > settings.bestBass){
					settings.bestBass = score;
					settings.songNameBass = tempFile;
					settings.save();
				}
	    		dispose();
				game.setScreen(new GameOver(game, 2, score));
	    	}else {
	    		// A bomb spawns only once its timer is due and only while the ship still has life.
	    		if(TimeUtils.millis() >= milisBomb + randomBomb){
	    			createBomb();
	    		}
				text = Integer.toString(score);
				// Example: at 100050 the ship gains one life and the counter resets to 0, so the
				// extra 50 does not count toward the next life.
				if(scoreListener > 100000){
					ship.life++;
					scoreListener = 0;
				}
			}
		}
  	}
	}
		
	/**
	 * Clears the screen, then draws with the camera's combined matrix. It shows either the play
	 * field with its HUD or only the exit dialog.
	 */
	public void draw (float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gameCam.update();
		batch.setProjectionMatrix(gameCam.combined);

		batch.begin();
		if(!isExit){
			batch.draw(Assets.gameFond, 0, 0, 1600, 960);
			// Draws life - 1 icons. Example: life 3 gives icons at x 0 and 64.
			for(int i = 0; i < (ship.life - 1); i++){
				batch.draw(Assets.life, (i * 64 + 0), 0, 64, 64);
			}
			batch.draw(Assets.bomb, 64 * 20, 64, 128, 128);
			font.draw(batch, "score :" + text , 900, 940);
			bFont.draw(batch, "X" + bomb , 1200, 64);
			batch.draw(Assets.pause, 64 * 23, 832, 128, 128);
	    	
	    	ship.render(deltaTime, batch);
	    	
	    	renderLasers();
	    	renderEvil();
			renderLaserEvil();
			renderBomb(batch);
			// The bomb flash covers the screen for this one frame, and the count drops once per
			// bomb use.
			if(bombing){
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
	
	@Override
	public void render (float delta) {
		
		// Drawing first means each frame shows the state left by the previous update. When update
		// disposes and switches screens, it does so after this frame's drawing.
		draw(delta);
		update(delta);
		
	}
	@Override
	public void resize (int width, int height) {
	}
	@Override
	public void show () {
	}
	@Override
	public void hide () {
	}
	@Override
	public void pause () {
		// Called by libGDX when the app is paused, and also by the pause button and the back key.
		// It stops the song and freezes update.
		mMediaPlayer.pause();
		paused = true;
	}
	@Override
	public void resume () {
		// While the exit dialog shows, the game and the song wait for its No.
		if(!isExit){
			paused = false;
			mMediaPlayer.start();
		}
	}
	@Override
	public void dispose () {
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
	public boolean keyDown (int keycode) {
		// BACK toggles the exit dialog. A second BACK acts like No, clearing the flags and
		// restarting play. Returning false leaves the key unconsumed.
		if(keycode == Keys.BACK){
			if(!isExit){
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
	public boolean keyUp (int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped (char character) {
		return false;
	}
	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchUp (int x, int y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchDragged (int x, int y, int pointer) {
		return false;
	}
	@Override
	public boolean mouseMoved (int x, int y) {
		return false;
	}
	@Override
	public boolean scrolled (int amount) {
		return false;
	}
	
}
