/*
 * Runs one session of a side-scrolling shooter tied to a music track. The constructor reads a
 * saved track path, plays it through MediaPlayer and attaches a Visualizer whose FFT captures
 * decide how often enemies fire. Each frame, render draws first and then calls update, which reads
 * accelerometer or touch input, fires the ship's lasers on a 125 ms clock, spawns enemy groups
 * when their random timers run out, moves everything and resolves collisions. Every object list
 * has a paired removal list that is filled during iteration and emptied from the live list
 * afterwards. The session ends when the track completes or lives reach zero: a better score is
 * saved, and the player, effects, fonts and batch are disposed before the screen switches.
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
 * Acts as both the screen and its own input processor, so once the constructor registers it, the
 * back key reaches keyDown.
 */
public class InvertedScreen implements Screen, InputProcessor {

	/**
	 * tempFile holds the track name read from the saved file and is stored beside a new best
	 * score; text is the score as drawn, refreshed on each unpaused frame that does not end the
	 * game.
	 */
	String tempFile="",text="",bNum="";
	/**
	 * Each live list has a removal list. The matching update method fills it while looping by
	 * index and then subtracts it, so no element is removed in the middle of the loop.
	 */
	public ArrayList<LaserNormal> lasers = new ArrayList<LaserNormal>();
	public ArrayList<LaserNormal> removedLasers = new ArrayList<LaserNormal>();
	public ArrayList<LaserEvil> lasersEvil = new ArrayList<LaserEvil>();
	public ArrayList<LaserEvil> removedLasersEvil = new ArrayList<LaserEvil>();
	public ArrayList<Evil> evils = new ArrayList<Evil>();
	public ArrayList<Evil> removedEvils = new ArrayList<Evil>();
	public ArrayList<Bombs> bombsL = new ArrayList<Bombs>();
	public ArrayList<Bombs> removedBombs = new ArrayList<Bombs>();
	// number of lasers the ship shoots at once
	int laserNum = 1;
	/**
	 * score is shown and saved. scoreListener and scoreListenerShip count the same points again
	 * but are zeroed once past 50000 and 10000, granting a life or two more lasers. bomb is the
	 * number of bombs held.
	 */
	int dbValue,score,scoreListener,scoreListenerShip,bomb,lifePosX,bombM;
	// counters that pace the evil lasers
	int tChe = 0;
	/**
	 * tChe2 paces ordinary small and medium evils and tChe3 paces assassins. Each counter is
	 * shared by all evils of its kind, not kept per evil.
	 */
	int tChe2 = 0;
	int tChe3 = 0;
	/**
	 * isExit shows the leave dialog and routes taps to yes or no. playingStop is set by the
	 * track's completion listener. paused halts the game step. bombing asks the next draw to flash
	 * the bomb effect and spend one bomb.
	 */
	boolean isExit,playingStop,paused,bombing;
	Game game;
	OrthographicCamera gameCam;
	SpriteBatch batch;
	SettingScreen settings;
	BitmapFont font, bFont;
	/**
	 * Touch areas in camera units, matching where draw places the bomb icon, the pause icon and
	 * the yes and no buttons.
	 */
	Rectangle bombs,inYes,inNo,pause;
	/**
	 * Time in ms of the last spawn for each pattern. A pattern spawns again once the clock reaches
	 * its stamp plus its random interval.
	 */
	long milis,milisLinear,milisLinEight,milisLinEight2,milisLinEightInv,
			milisLinEightInv2,milisLinEightShort,milisLinEightInvShort2
			,milisSmallCircle,milisSmallCircle2,milisAssa,milisMedLin,
			milisMedTri,milisMedWall,milisMedAssa,milisLarLin,
			milisLarLin2,milisShipLas,milisLasSmallShort,milisBomb,milisLarLas;
	/**
	 * mBytes is the latest FFT capture as stored by the listener. fftBytes holds one scaled
	 * decibel value per bin; it is reused between frames and grown only when a capture is longer.
	 */
	byte[] mBytes = null;
	float[] fftBytes = null;
	String PATH_TO_FILE = "";
	MediaPlayer mMediaPlayer = new MediaPlayer();
	Visualizer mVisualizer;
	Equalizer mEqualizer;
	Vector3 touchPoint = new Vector3();
	/**
	 * laserPos and bombPos are single vectors that are rewritten for every laser and bomb and
	 * handed to their constructors.
	 */
	Vector2 shipPos = new Vector2(),laserPos,evilPos,bombPos;
	Ship ship = new Ship(shipPos);
	LaserNormal laser;
	Evil evilInit = new Evil();
	LaserEvil laserEvilInit = new LaserEvil();
	Bombs bombO;
	// evil random time creation
	int randomLinear, randomLinEight, randomLinEight2, randomLinEightInv
			, randomLinEightInv2, randomLinEightShort, randomLinEightInvShort2
			, randomSmallCircle, randomSmallCircle2, randomAssa, randomMedLin
			, randomMedTri, randomMedWall, randomMedAssa, randomLarLin
			, randomLarLin2, randomLasSmallShort, randomBomb,randomBombY;

	/**
	 * Sets up a 1600 by 960 camera, the fonts, the touch areas, the spawn clocks and the first
	 * intervals. Without a picked song, mBytes stays null and fftUpdate does nothing, so enemy
	 * fire comes only from the per-frame laserSetter call.
	 */
	public InvertedScreen(Game game) {
		this.game = game;
		gameCam = new OrthographicCamera(1600, 960);
		gameCam.position.set(MainMenuScreen.w / 2, MainMenuScreen.h / 2, 0);
		batch = new SpriteBatch();
		settings = new SettingScreen();
		font = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt")
				, false);
		font.scale(2);
		font.setColor(Color.GREEN);
		bFont = new BitmapFont(Gdx.files.internal("data/font/arial-15.fnt")
				, false);
		bFont.scale(2);
		bFont.setColor(Color.GREEN);
		// The bomb count starts from the value held by SettingScreen, and bNum keeps it as text.
		bomb = settings.bombs;
		bNum = Integer.toString(bomb);
		bombs = new Rectangle(1280, 64, 128, 128);
		inYes = new Rectangle(480, 352, 320, 128);
		inNo = new Rectangle(800, 352, 320, 128);
		pause = new Rectangle(1472, 832, 128, 128);
		// evil random time creation millis timer init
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
		milisShipLas = milis;
		milisLasSmallShort = milis;
		milisBomb = milis;
		laserPos = new Vector2();
		evilPos = new Vector2();
		// evil random random time creation init
		randomLinear = (int) ((Math.random()
				* (settings.evilProb + (14000 + 1) - 2000)) + 2000);
		randomLinEight = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
		randomLinEight2 = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
		randomLinEightInv = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
		randomLinEightInv2 = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
		randomLinEightShort = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 2000)) + 2000);
		randomLinEightInvShort2 = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 2000)) + 2000);
		randomSmallCircle = (int) ((Math.random()
				* (settings.evilProb + (28000 + 1) - 8000)) + 8000);
		randomSmallCircle2 = (int) ((Math.random()
				* (settings.evilProb + (28000 + 1) - 8000)) + 8000);
		randomAssa = (int) ((Math.random()
				* (settings.evilProb + (54000 + 1) - 2000)) + 2000);
		randomMedLin = (int) ((Math.random()
				* (settings.evilProb + (24000 + 1) - 2000)) + 2000);
		randomMedTri = (int) ((Math.random()
				* (settings.evilProb + (34000 + 1) - 5000)) + 5000);
		randomMedWall = (int) ((Math.random()
				* (settings.evilProb + (54000 + 1) - 30000)) + 30000);
		randomMedAssa = (int) ((Math.random()
				* (settings.evilProb + (44000 + 1) - 8000)) + 8000);
		randomLarLin = (int) ((Math.random()
				* (settings.evilProb + (54000 + 1) - 20000)) + 20000);
		randomLarLin2 = (int) ((Math.random()
				* (settings.evilProb + (64000 + 1) - 40000)) + 40000);
		randomLasSmallShort = (int) (Math.random() * 6);
		// The first bomb pickup is due 40000..259999 ms after start, at a height of 1..898.
		randomBomb = (int) (Math.random() * 220000) + 40000;
		bombPos = new Vector2();
		randomBombY = (int) (Math.random() * (898 + 1 - 1)) + 1;
		bombPos.y = randomBombY;
		Ship.MODE = true;
		// Registering this object lets keyDown see the back key, and catching the key keeps the
		// system from acting on it.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		// The track and the audio effects are set up only when MainMenuScreen.songPicked is
		// above zero.
		if (MainMenuScreen.songPicked > 0) {
			BufferedReader reader = null;
			try {
				// the file holds the track path followed by the track name
				reader = new BufferedReader(new InputStreamReader(
						Gdx.files.external("/data/com.dorvotra.mfw/"
								+ "name.myFavWeap").read()));
				// If the file cannot be opened, the GdxRuntimeException is ignored and both fields
				// keep their initial values.
				PATH_TO_FILE = reader.readLine();
				tempFile = reader.readLine();
			} catch (GdxRuntimeException ex) {
			} catch (IOException ex) {
				ex.printStackTrace();
			} finally {
				try {
					if (reader != null)
						reader.close();
				} catch (IOException e) {
				}
			}
			// Errors from setDataSource and prepare are only printed, and the setup below runs
			// regardless.
			try {
				mMediaPlayer.setDataSource(PATH_TO_FILE);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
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
			// The effects attach to the player's audio session before start, so capture begins
			// with playback.
			setupVisualizerFxAndUI();
			// start the game track
			mMediaPlayer.start();
		}
	}

	// take the track data
	private void setupVisualizerFxAndUI() {
		// The equalizer is created at priority 0 on the track's session, and the visualizer uses
		// the largest capture size the device reports.
		mEqualizer = new Equalizer(0, mMediaPlayer.getAudioSessionId());
		mEqualizer.setEnabled(true);
		mVisualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
		mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

		Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
			@Override
			public void onWaveFormDataCapture(Visualizer visualizer,
					byte[] bytes, int samplingRate) {
			}

			@Override
			public void onFftDataCapture(Visualizer visualizer, byte[] bytes,
					int samplingRate) {
				updateVisualizerFFT(bytes);
			}
		};
		// Captures arrive at half the maximum rate and carry FFT data only, with the waveform off.
		// Each capture replaces mBytes, which fftUpdate reads on the next unpaused frame.
		mVisualizer
				.setDataCaptureListener(captureListener,
						Visualizer.getMaxCaptureRate() / 2, false, true);

		mVisualizer.setEnabled(true);
		// When the track ends, capture and the equalizer stop, and playingStop makes the next
		// update save the score and open EndScreen.
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mediaPlayer) {
				mVisualizer.setEnabled(false);
				mEqualizer.setEnabled(false);
				mVisualizer.setEnabled(false);
				playingStop = true;
			}
		});
	}

	/**
	 * Stores the array reference as given, so the next fftUpdate reads whatever that array then
	 * holds.
	 */
	public void updateVisualizerFFT(byte[] bytes) {
		mBytes = bytes;
	}

	// create a laser and add to the laser's list
	public void shoot() {
		// No laser is created while the ship explodes. laserPos must already hold the muzzle point
		// set by update.
		if (ship.state != Ship.EXPLODE) {
			laser = new LaserNormal(laserPos);
			lasers.add(laser);
		}
	}

	private void updateLasers(float deltaTime) {

		// Clearing first means only lasers marked in this frame are removed.
		removedLasers.clear();
		for (int i = 0; i < lasers.size(); i++) {

			LaserNormal laser = lasers.get(i);

			laser.update(deltaTime);

			// The loop does not stop at the first hit, so colide is called on the laser and on
			// each evil it overlaps this frame.
			for (int j = 0; j < evils.size(); j++) {
				Evil small = evils.get(j);
				// control the overlap between laser and evils
				if (OverTester.overlapRectanglesX(laser.bounds, small.bounds)) {
					laser.colide();
					// every destroyed evil gave points and bonus for ship and
					// for new deck, once: the hit that takes its last pv, which
					// Evil.update takes later
					if (small.pv > 0 && small.pv <= 10
							&& small.state != Evil.STATE_COLIDE) {
						score += small.typeScore;
						scoreListener += small.typeScore;
						scoreListenerShip += small.typeScore;
					}
					small.colide();
				}
			}
			// add to the removed laser the laser that outside the screen by
			// normal prosses
			if (laser.hasLeftField) {
				removedLasers.add(laser);
			}
		}
		// remove the laser that outside the screen by normal prosses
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
	 * Turns the latest capture into per-bin levels and calls laserSetter once for each threshold
	 * passed. A loud frame can therefore advance the enemy fire counters by up to seven extra
	 * calls.
	 */
	public void fftUpdate() {
		if (mBytes != null) {

			// The buffer is reallocated only when a capture is longer than it, so a shorter
			// capture leaves older values past its end.
			if (fftBytes == null || fftBytes.length < mBytes.length) {
				fftBytes = new float[mBytes.length];
			}
			// Two bytes per bin, so a capture of n bytes fills bins 0 to n/2 - 1.
			for (int i = 0; i < mBytes.length / 2; i++) {
				int r = mBytes[2 * i];
				int j = mBytes[2 * i + 1];
				// Bin i is bytes 2i and 2i + 1, its real and imaginary parts. For example, r = 10
				// and j = 0 give log10(100) = 2, so 20 dB. Silence (both zero) gives -Infinity,
				// which the cast turns into Integer.MIN_VALUE.
				dbValue = (int) (10 * Math.log10(r * r + j * j));
				// The level is doubled and lowered by 10, so the 20 dB of the example becomes 30.
				fftBytes[i] = -10 + (dbValue * 2);
			}
			// get the minimum acceptable decibels from the track's fft
			// realization
			if (fftBytes[1] > 55) {
				laserSetter();
			}
			if (fftBytes[2] > 55) {
				laserSetter();
			}
			if (fftBytes[50] > 20) {
				laserSetter();
			}
			if (fftBytes[100] > 20) {
				laserSetter();
			}
			if (fftBytes[50] > 20) {
				laserSetter();
			}
			if (fftBytes[2] > 55) {
				laserSetter();
			}
			if (fftBytes[1] > 55) {
				laserSetter();
			}
		}
	}

	// create small evils
	// create interval and vector radom, called in update method
	public void createSmall() {
		// Each of the ten small patterns keeps its own clock. When a clock is due, it resets to
		// now, a new interval is drawn and the wave spawns, so waves of different patterns can
		// overlap.
		if (TimeUtils.millis() >= milisLinear + randomLinear) {
			milisLinear = TimeUtils.millis();
			randomLinear = (int) ((Math.random()
					* (settings.evilProb + (14000 + 1) - 2000)) + 2000);
			linearSmall();
		}
		if (TimeUtils.millis() >= milisLinEight + randomLinEight) {
			milisLinEight = TimeUtils.millis();
			randomLinEight = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
			linearEight();
		}
		if (TimeUtils.millis() >= milisLinEight2 + randomLinEight2) {
			milisLinEight2 = TimeUtils.millis();
			randomLinEight2 = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
			linearEight2();
		}
		if (TimeUtils.millis() >= milisLinEightInv + randomLinEightInv) {
			milisLinEightInv = TimeUtils.millis();
			randomLinEightInv = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
			eightInvert();
		}
		if (TimeUtils.millis() >= milisLinEightInv2 + randomLinEightInv2) {
			milisLinEightInv2 = TimeUtils.millis();
			randomLinEightInv2 = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 4000)) + 4000);
			eightInvert2();
		}
		if (TimeUtils.millis() >= milisLinEightShort + randomLinEightShort) {
			milisLinEightShort = TimeUtils.millis();
			randomLinEightShort = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 2000)) + 2000);
			eightShort();
		}
		if (TimeUtils.millis() >= milisLinEightInvShort2
				+ randomLinEightInvShort2) {
			milisLinEightInvShort2 = TimeUtils.millis();
			randomLinEightInvShort2 = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 2000)) + 2000);
			eightInvertShort2();
		}
		if (TimeUtils.millis() >= milisSmallCircle + randomSmallCircle) {
			milisSmallCircle = TimeUtils.millis();
			randomSmallCircle = (int) ((Math.random()
					* (settings.evilProb + (28000 + 1) - 8000)) + 8000);
			smallCircle();
		}
		if (TimeUtils.millis() >= milisSmallCircle2 + randomSmallCircle2) {
			milisSmallCircle2 = TimeUtils.millis();
			// Unlike its first draw in the constructor, this redraw uses a 24000 span, giving
			// 8000..24000 ms rather than 8000..28000 with evilProb at 0.
			randomSmallCircle2 = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 8000)) + 8000);
			smallCircle2();
		}
		if (TimeUtils.millis() >= milisAssa + randomAssa) {
			milisAssa = TimeUtils.millis();
			randomAssa = (int) ((Math.random()
					* (settings.evilProb + (54000 + 1) - 2000)) + 2000);
			smallAssassin();
		}
	}

	/**
	 * Spawns a row of 1..12 small linear evils at one height of 64..896. The row starts 80 past
	 * the right edge and is spaced 80 apart; for example, 3 evils sit at x 1680, 1760 and 1840.
	 */
	public void linearSmall() {
		// create the linear small
		int random = (int) (Math.random() * (12 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (896 + 1 - 64)) + 64;
		Vector2 linearPos = new Vector2();
		linearPos.x = 1600;
		linearPos.y = randomY;
		// The same vector is advanced and passed to each new Evil.
		for (int i = 0; i < random; i++) {
			linearPos.x += 80;
			Evil smallLinear = new Evil(linearPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_LINEAR);
			evils.add(smallLinear);
		}
	}

	/**
	 * Like linearSmall but in the high band of 640..896, using the eight path.
	 */
	public void linearEight() {
		// create the linear eight
		int random = (int) (Math.random() * (12 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (896 + 1 - 640)) + 640;
		Vector2 linEightPos = new Vector2();
		linEightPos.x = 1600;
		linEightPos.y = randomY;
		for (int i = 0; i < random; i++) {
			linEightPos.x += 80;
			Evil smallLinearEight = new Evil(linEightPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT);
			evils.add(smallLinearEight);
		}
	}

	/**
	 * A shorter row of 1..6 evils in the same high band as linearEight.
	 */
	public void linearEight2() {
		// create the linear eight2
		int random = (int) (Math.random() * (6 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (896 + 1 - 640)) + 640;
		Vector2 linEightPos2 = new Vector2();
		linEightPos2.x = 1600;
		linEightPos2.y = randomY;
		for (int i = 0; i < random; i++) {
			linEightPos2.x += 80;
			Evil smallLinearEight2 = new Evil(linEightPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT2);
			evils.add(smallLinearEight2);
		}
	}

	/**
	 * A row of 1..12 evils in the low band, height 1..383, using the inverted eight path.
	 */
	public void eightInvert() {
		// create the linear eightInvert
		int random = (int) (Math.random() * (12 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (383 + 1 - 1)) + 1;
		Vector2 eightInvertPos = new Vector2();
		eightInvertPos.x = 1600;
		eightInvertPos.y = randomY;
		for (int i = 0; i < random; i++) {
			eightInvertPos.x += 80;
			Evil eightInvert = new Evil(eightInvertPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER);
			evils.add(eightInvert);
		}
	}

	/**
	 * A row of 1..6 evils in the low band of 1..383.
	 */
	public void eightInvert2() {
		// create the linear eightInvert2
		int random = (int) (Math.random() * (6 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (383 + 1 - 1)) + 1;
		Vector2 eightInvertPos2 = new Vector2();
		eightInvertPos2.x = 1600;
		eightInvertPos2.y = randomY;
		for (int i = 0; i < random; i++) {
			eightInvertPos2.x += 80;
			Evil eightInvert2 = new Evil(eightInvertPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER2);
			evils.add(eightInvert2);
		}
	}

	/**
	 * A row of 1..6 evils at a height of 64..896 on the short eight path.
	 */
	public void eightShort() {
		// create the linear eightShort
		int random = (int) (Math.random() * (6 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (896 + 1 - 64)) + 64;
		Vector2 eightShortPos = new Vector2();
		eightShortPos.x = 1600;
		eightShortPos.y = randomY;
		for (int i = 0; i < random; i++) {
			eightShortPos.x += 80;
			Evil eightShort = new Evil(eightShortPos, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_SHORT);
			evils.add(eightShort);
		}
	}

	/**
	 * A row of 1..6 evils in the low band of 1..383 on the short inverted path.
	 */
	public void eightInvertShort2() {
		// create the linear eightInvertShort2
		int random = (int) (Math.random() * (6 + 1 - 1)) + 1;
		int randomY = (int) (Math.random() * (383 + 1 - 1)) + 1;
		Vector2 eightInvertShortPos2 = new Vector2();
		eightInvertShortPos2.x = 1600;
		eightInvertShortPos2.y = randomY;
		for (int i = 0; i < random; i++) {
			eightInvertShortPos2.x += 80;
			Evil eightInvertShort2 = new Evil(eightInvertShortPos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_EIGHT_INVER_SHORT2);
			evils.add(eightInvertShort2);
		}
	}

	/**
	 * Builds a 12-evil zigzag from a start height of 241..799. The second evil sits straight above
	 * the first. Later ones step right by 64..240 and, from the fourth on, alternate down and up
	 * by 32..240, and the last one moves right only. Fresh step sizes are drawn after each use.
	 */
	public void smallCircle() {
		int randomY = (int) (Math.random() * (799 + 1 - 241)) + 241;
		int randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
		int randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
		Vector2 smallCirclePos = new Vector2();
		smallCirclePos.x = 1600;
		smallCirclePos.y = randomY;
		for (int i = 0; i < 12; i++) {
			if (i == 1) {
				smallCirclePos.y += randomy;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 2) {
				smallCirclePos.y += randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 3) {
				smallCirclePos.y -= randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 4) {
				smallCirclePos.y += randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 5) {
				smallCirclePos.y -= randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 6) {
				smallCirclePos.y += randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 7) {
				smallCirclePos.y -= randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 8) {
				smallCirclePos.y += randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 9) {
				smallCirclePos.y -= randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 10) {
				smallCirclePos.y += randomy;
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
				randomy = (int) (Math.random() * (240 + 1 - 32)) + 32;
			}
			if (i == 11) {
				smallCirclePos.x += randomx;
				randomx = (int) (Math.random() * (240 + 1 - 64)) + 64;
			}
			Evil smallCircle = new Evil(smallCirclePos, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle);
		}
	}

	/**
	 * Places 12 evils on a fixed closed loop of 80 and 40 steps. With start height Y they sit at
	 * (1600,Y), (1600,Y+80), (1680,Y+120), (1760,Y+160), (1840,Y+160), (1920,Y+120), (2000,Y+80),
	 * (2000,Y), (1920,Y-40), (1840,Y-80), (1760,Y-80) and (1680,Y-40). A Y of 241..655 keeps the
	 * loop between heights 161 and 815.
	 */
	public void smallCircle2() {
		int randomY = (int) (Math.random() * (655 + 1 - 241)) + 241;

		Vector2 smallCirclePos2 = new Vector2();
		smallCirclePos2.x = 1600;
		smallCirclePos2.y = randomY;
		for (int i = 0; i < 12; i++) {
			if (i == 1) {
				smallCirclePos2.y += 80;
			}
			if (i == 2) {
				smallCirclePos2.x += 80;
				smallCirclePos2.y += 40;
			}
			if (i == 3) {
				smallCirclePos2.x += 80;
				smallCirclePos2.y += 40;
			}
			if (i == 4) {
				smallCirclePos2.x += 80;
			}
			if (i == 5) {
				smallCirclePos2.x += 80;
				smallCirclePos2.y -= 40;
			}
			if (i == 6) {
				smallCirclePos2.x += 80;
				smallCirclePos2.y -= 40;
			}
			if (i == 7) {
				smallCirclePos2.y -= 80;
			}
			if (i == 8) {
				smallCirclePos2.x -= 80;
				smallCirclePos2.y -= 40;
			}
			if (i == 9) {
				smallCirclePos2.x -= 80;
				smallCirclePos2.y -= 40;
			}
			if (i == 10) {
				smallCirclePos2.x -= 80;
			}
			if (i == 11) {
				smallCirclePos2.x -= 80;
				smallCirclePos2.y += 40;
			}
			Evil smallCircle2 = new Evil(smallCirclePos2, Evil.TYPE_SMALL, Evil.UNDERTYPE_CIRCLE);
			evils.add(smallCircle2);
		}
	}

	/**
	 * A single small evil at a height of 1..896. It receives ship.position itself, the vector that
	 * update moves each frame, and laserSetter aims its shots at the ship.
	 */
	public void smallAssassin() {
		int randomY = (int) (Math.random() * (896 + 1 - 1)) + 1;
		Vector2 assaPos = new Vector2();
		assaPos.x = 1600;
		assaPos.y = randomY;
		Evil smallAssa = new Evil(assaPos, ship.position, Evil.TYPE_SMALL);
		evils.add(smallAssa);
	}

	// create medium evils
	// create interval and vector radom, called in update method
	public void createMedium() {
		// Four medium patterns on the same due-then-redraw scheme as createSmall. The wall waits
		// at least 30000 ms between waves.
		if (TimeUtils.millis() >= milisMedLin + randomMedLin) {
			milisMedLin = TimeUtils.millis();
			randomMedLin = (int) ((Math.random()
					* (settings.evilProb + (24000 + 1) - 2000)) + 2000);
			medLinear();
		}
		if (TimeUtils.millis() >= milisMedTri + randomMedTri) {
			milisMedTri = TimeUtils.millis();
			randomMedTri = (int) ((Math.random()
					* (settings.evilProb + (34000 + 1) - 5000)) + 5000);
			medTri();
		}
		if (TimeUtils.millis() >= milisMedWall + randomMedWall) {
			milisMedWall = TimeUtils.millis();
			randomMedWall = (int) ((Math.random()
					* (settings.evilProb + (54000 + 1) - 30000)) + 30000);
			medWall();
		}
		if (TimeUtils.millis() >= milisMedAssa + randomMedAssa) {
			milisMedAssa = TimeUtils.millis();
			randomMedAssa = (int) ((Math.random()
					* (settings.evilProb + (44000 + 1) - 8000)) + 8000);
			medAssa();
		}
	}

	/**
	 * One medium linear evil at a height of 32..896.
	 */
	public void medLinear() {
		int randomY = (int) (Math.random() * (896 + 1 - 32)) + 32;
		Vector2 medLinearPos = new Vector2();
		medLinearPos.x = 1600;
		medLinearPos.y = randomY;
		Evil medLinear = new Evil(medLinearPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
		evils.add(medLinear);
	}

	/**
	 * Three medium evils in a triangle. With start height Y of 70..799 they sit at (1600,Y),
	 * (1760,Y+64) and (1760,Y-64).
	 */
	public void medTri() {
		int randomY = (int) (Math.random() * (799 + 1 - 70)) + 70;
		Vector2 medTriPos = new Vector2();
		medTriPos.x = 1600;
		medTriPos.y = randomY;
		for (int i = 0; i < 3; i++) {
			if (i == 1) {
				medTriPos.x += 160;
				medTriPos.y += 64;
			}
			if (i == 2) {
				medTriPos.y -= 128;
			}
			Evil medTri = new Evil(medTriPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medTri);
		}
	}

	/**
	 * Seven medium evils in a column at x 1600, at heights 0, 137 and so on up to 822. They span
	 * the whole screen height with no random gap.
	 */
	public void medWall() {
		Vector2 medWallPos = new Vector2();
		medWallPos.x = 1600;
		medWallPos.y = 0;
		for (int i = 0; i < 7; i++) {
			Evil medWall = new Evil(medWallPos, Evil.TYPE_MEDIUM, Evil.UNDERTYPE_LINEAR);
			evils.add(medWall);
			medWallPos.y += 137;
		}
	}

	/**
	 * Medium counterpart of smallAssassin, also given ship.position.
	 */
	public void medAssa() {
		int randomY = (int) (Math.random() * (896 + 1 - 1)) + 1;
		Vector2 assaPos = new Vector2();
		assaPos.x = 1600;
		assaPos.y = randomY;
		Evil medAssa = new Evil(assaPos, ship.position, Evil.TYPE_MEDIUM);
		evils.add(medAssa);
	}

	// create large evils
	// create interval and vector radom, called in update method
	public void createLarge() {
		// Two large patterns. The constructor's first draw of randomLarLin2 uses a 64000 span,
		// giving 40000..64000 ms with evilProb at 0, while redraws here use 54000, giving
		// 40000..54000.
		if (TimeUtils.millis() >= milisLarLin + randomLarLin) {
			milisLarLin = TimeUtils.millis();
			randomLarLin = (int) ((Math.random()
					* (settings.evilProb + (54000 + 1) - 20000)) + 20000);
			larLin();
		}
		if (TimeUtils.millis() >= milisLarLin2 + randomLarLin2) {
			milisLarLin2 = TimeUtils.millis();
			randomLarLin2 = (int) ((Math.random()
					* (settings.evilProb + (54000 + 1) - 40000)) + 40000);
			larLin2();
		}
	}

	/**
	 * One large linear evil at a height of 32..831.
	 */
	public void larLin() {
		int randomY = (int) (Math.random() * (831 + 1 - 32)) + 32;
		Vector2 larLinPos = new Vector2();
		larLinPos.x = 1600;
		larLinPos.y = randomY;
		Evil larLin = new Evil(larLinPos, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR);
		evils.add(larLin);
	}

	/**
	 * Two large evils mirrored about the middle height of 480. The first sits at 650..831 and the
	 * second at 960 minus that; for example, 700 gives 260.
	 */
	public void larLin2() {
		int randomY = 0;
		Vector2 larLinPos2 = new Vector2();
		larLinPos2.x = 1600;
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				randomY = (int) (Math.random() * (831 + 1 - 650)) + 650;
				larLinPos2.y = randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
			if (i == 1) {
				larLinPos2.y = 960 - randomY;
				Evil larLin2 = new Evil(larLinPos2, Evil.TYPE_LARGE, Evil.UNDERTYPE_LINEAR, Evil.UNDERTYPE2_DOUBLE);
				evils.add(larLin2);
			}
		}
	}

	/**
	 * Draws in list order and must run inside the batch that draw has opened.
	 */
	public void renderEvil() {
		for (int i = 0; i < evils.size(); i++) {

			Evil evil = evils.get(i);

			evil.render(batch);
		}
	}

	public void renderLaserEvil() {
		for (int i = 0; i < lasersEvil.size(); i++) {

			LaserEvil laserEvil = lasersEvil.get(i);

			laserEvil.render(batch);
		}
	}

	/**
	 * An exploding ship ignores evil lasers, so it cannot be hit again during its explosion.
	 * Lasers leave the list only once hasLeftField is set.
	 */
	public void updateEvilLaser(float deltaTime) {
		removedLasersEvil.clear();
		for (int i = 0; i < lasersEvil.size(); i++) {
			LaserEvil laserEvil = lasersEvil.get(i);
			laserEvil.update(deltaTime);
			// control the overlap between laser and the ship
			if (ship.state != Ship.EXPLODE) {
				if (OverTester.overlapRectanglesXplayer(laserEvil.bounds,
						ship.bounds)) {
					laserEvil.colide();
					ship.colide();
				}
			}
			// add to the removed laser the laser that outside the screen by
			// normal prosses
			if (laserEvil.hasLeftField) {
				removedLasersEvil.add(laserEvil);
			}
		}
		// remove the laser that outside the screen by normal prosses
		for (int i = 0; i < removedLasersEvil.size(); i++) {
			lasersEvil.remove(removedLasersEvil.get(i));
		}
	}

	// laser prosses for all lasers by conditions
	public void laserSetter() {
		// Each call walks all evils and advances the shared counters. Calls come once per unpaused
		// update plus once per threshold passed in fftUpdate, so louder music means faster enemy
		// fire.
		for (int i = 0; i < evils.size(); i++) {
			Evil evil = evils.get(i);
			// the laser prosses for the mini boss when he shoots in player
			if (evil.getType() == Evil.TYPE_LARGE) {
				// A large evil whose underType2 is 0 steps tChe and, at 50, fires five lasers
				// aimed at the ship, each moved 128 right after construction. Any other large evil
				// fires one laser on every call.
				if (evil.getUnderType2() == 0) {
					tChe++;
					if (tChe >= 50) {
						for (int j = 0; j < 5; j++) {
							LaserEvil ls = new LaserEvil(evil, ship);
							lasersEvil.add(ls);
							ls.position.x += 128;
						}
						tChe = 0;
					}
				} else {
					LaserEvil ls = new LaserEvil(evil);
					lasersEvil.add(ls);
				}
			}
			// the laser prosses for small and medium evils, for underType = 9
			// the laser go for player
			if (evil.getType() == Evil.TYPE_MEDIUM || evil.getType() == Evil.TYPE_SMALL) {
				if (evil.getUnderType() == Evil.UNDERTYPE_ASSASSIN) {
					tChe3++;
					// tChe3 keeps counting while assassins are at or left of x 800. Once it has
					// reached 50, the next assassin right of 800 fires at once.
					if (tChe3 >= 50 && evil.position.x > 800) {
						LaserEvil ls = new LaserEvil(evil, ship);
						lasersEvil.add(ls);
						tChe3 = 0;
					}

				} else {
					// All other small and medium evils share tChe2, so a call with 10 such evils
					// advances it by 10. One laser fires each time the counter reaches 50.
					tChe2++;
					if (tChe2 >= 50) {
						LaserEvil ls = new LaserEvil(evil);
						lasersEvil.add(ls);
						tChe2 = 0;
					}
				}
			}
		}
	}

	/**
	 * Moves each evil, and on contact destroys both the evil and the ship. Evils leave the list
	 * only once their own hasLeftField is set.
	 */
	public void updateEvil(float deltaTime) {
		removedEvils.clear();
		for (int i = 0; i < evils.size(); i++) {

			Evil evil = evils.get(i);

			evil.update(deltaTime);
			// controls the evils and players position and set, check for exist
			// of destroyed animation
			if (OverTester.overlapRectanglesX(ship.bounds, evil.bounds)) {
				// An exploding ship and an exploding evil both skip collisions, so neither is
				// destroyed twice.
				if (ship.state != Ship.EXPLODE && evil.state != Evil.STATE_EXPLODE) {
					evil.destroy();
					ship.destroy();
				}
			}
			// add to the removedEvils list the evils that left from the screen
			// and set the have left field
			if(evil.hasLeftField){
				removedEvils.add(evil);
			}
		}
		// remove from the evils list all the evils in the list
		// that has haveLeftField
		for (int i = 0; i < removedEvils.size(); i++) {
			evils.remove(removedEvils.get(i));
		}
	}
	
	/**
	 * Draws a fresh height of 1..898 for this pickup and stamps the clock, so the next bomb is due
	 * 40000..259999 ms after this one.
	 */
	public void createBomb(){
		randomBomb = (int) (Math.random() * 220000) + 40000;
		randomBombY = (int) (Math.random() * (898 + 1 - 1)) + 1;
		bombPos.y = randomBombY;
		milisBomb = TimeUtils.millis();
		Bombs bomb = new Bombs(bombPos);
		bombsL.add(bomb);
	}
	
	/**
	 * A touched pickup adds one bomb unless the ship is exploding, and it is flagged so it is
	 * removed in this same pass. The local bomb hides the field, hence this.bomb.
	 */
	public void updateBomb(float deltaTime) {
		removedBombs.clear();
		for (int i = 0; i < bombsL.size(); i++) {
			Bombs bomb = bombsL.get(i);
			bomb.update(deltaTime);
			if (OverTester.overlapRectanglesX(ship.bounds, bomb.bounds)) {
				if (ship.state != Ship.EXPLODE) {
					this.bomb++;
					bomb.hasLeftField = true;
				}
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
	 * Runs after draw in each render. It ends the session if the track has finished; otherwise it
	 * handles movement and taps, then runs the game step while not paused.
	 */
	public void update(float deltaTime) {
		// The best score and track name are saved only on improvement, before EndScreen takes
		// over.
		if (playingStop) {
			if (score > settings.bestInverted) {
				settings.bestInverted = score;
				settings.songNameInver = tempFile;
				settings.save();
			}
			dispose();
			game.setScreen(new EndScreen(game, 4, score, bomb, ship.life));
		} else {
			// accelerometer controll
			if (settings.input == SettingScreen.INPUT_ACCEL) {
				// Accelerometer X above 7.4 moves the ship down and below 7 moves it up, leaving
				// 7..7.4 as a dead zone. Y above 1 moves it right and below 0 moves it left. The
				// speed is 450 units per second.
				if (Gdx.input.getAccelerometerX() > 7.4) {
					ship.position.sub(0, (450 * deltaTime));
				}
				if (Gdx.input.getAccelerometerX() < 7) {
					ship.position.add(0, (450 * deltaTime));
				}
				if (Gdx.input.getAccelerometerY() > 1) {
					ship.position.add((450 * deltaTime), 0);
				}
				if (Gdx.input.getAccelerometerY() < 0) {
					ship.position.sub((450 * deltaTime), 0);
				}
				// control the presence of the player
				// not leaf the ship out of the screen
				if (ship.position.y > 960) {
					ship.position.y = 0;
				}
				if (ship.position.y < 0) {
					ship.position.y = 960;
				}
				if (ship.position.x > 800) {
					ship.position.x = 800;
				}
				if (ship.position.x < 0) {
					ship.position.x = 0;
				}
			} else {
				// touch up and down controll
				if (Gdx.input.isTouched()) {
					// Touch coordinates are converted to camera units, and touches on the bomb or
					// pause icon leave the ship where it is.
					gameCam.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
					if (!OverTester.pointInRectangle(bombs, touchPoint.x,
							touchPoint.y)) {
						if (!OverTester.pointInRectangle(pause, touchPoint.x,
								touchPoint.y)) {

							// The ship sits 50 left of and 96 below the touch point. The clamps
							// hold the ship's x within 50..800.
							ship.position.set(touchPoint.x - 50,
									touchPoint.y - 96);
							if (ship.position.x < 50) {
								ship.position.x = 50;
							}
							if (ship.position.x >= 800) {
								ship.position.x = 800;
							}
						}
					}
	
				}
			}
			// justTouched is true only on the frame a tap begins, so a button acts once even if
			// held.
			if (Gdx.input.justTouched()) {
				gameCam.unproject(touchPoint.set(Gdx.input.getX(),
						Gdx.input.getY(), 0));
				// While the exit dialog is open, only the yes and no areas react. Yes resets
				// MainMenuScreen.songPicked and frees the player before returning to the menu.
				if (isExit) {
					if (OverTester.pointInRectangle(inYes, touchPoint.x,
							touchPoint.y)) {
						dispose();
						MainMenuScreen.songPicked = 0;
						this.game.setScreen(new MainMenuScreen(game,
								MyFavWeap.myRequestHandler));
					}
					if (OverTester.pointInRectangle(inNo, touchPoint.x,
							touchPoint.y)) {
						isExit = false;
						paused = false;
						// isExit must be false first, because resume does nothing while it is set.
						resume();
					}
				} else {
					// bombs use control
					if (OverTester.pointInRectangle(bombs, touchPoint.x,
							touchPoint.y)) {
						// Every evil in the list is destroyed and adds its typeScore, whatever its
						// state. The bomb itself is spent by the next draw, which sees bombing.
						if (bomb > 0) {
							bombing = true;
							for (int i = 0; i < evils.size(); i++) {
								Evil evil = evils.get(i);
								evil.destroy();
								score += evil.typeScore;
								scoreListener += evil.typeScore;
								scoreListenerShip += evil.typeScore;
							}
						}
					}
					if (OverTester.pointInRectangle(pause, touchPoint.x,
							touchPoint.y)) {
						// pause sets paused, so the game step below stops until the dialog's No or
						// the back key.
						pause();
						isExit = true;
					}
				}
			}
			if (!paused) {
				fftUpdate();
				ship.update(deltaTime);
				// the ship shoots every 125 ms
				if (milisShipLas + 125 <= TimeUtils.millis()) {
					milisShipLas = TimeUtils.millis();
					// The offsets build on each other. With laserNum 7 and the ship at (x,y),
					// shots leave from (x+160,y+93), (x+160,y+61), (x+160,y+125), (x+80,y+157),
					// (x+80,y+61), (x,y+29) and (x,y+189). Step 0 must run first, since it resets
					// laserPos.
					for (int i = 0; i < laserNum; i++) {
						if (i == 0) {
							laserPos.y = ship.position.y + 93;
							laserPos.x = ship.position.x + 160;
							shoot();
						}
						if (i == 1) {
							laserPos.y -= 32;
							shoot();
						}
						if (i == 2) {
							laserPos.y += 64;
							shoot();
						}
						if (i == 3) {
							laserPos.y += 32;
							laserPos.x -= 80;
							shoot();
						}
						if (i == 4) {
							laserPos.y -= 96;
							shoot();
						}
						if (i == 5) {
							laserPos.y -= 32;
							laserPos.x = ship.position.x;
							shoot();
						}
						if (i == 6) {
							laserPos.y += 160;
							shoot();
						}
					}
					milisShipLas = TimeUtils.millis();
				}
				// Ship lasers hit evils before the evils move. Spawning comes before the evil
				// update, so new waves move this frame. laserSetter runs before evil lasers move,
				// so new shots are tested against the ship at once.
				updateLasers(deltaTime);
				updateBomb(deltaTime);
				createSmall();
				createMedium();
				createLarge();
				updateEvil(deltaTime);
				laserSetter();
				updateEvilLaser(deltaTime);
				// The score is saved only if it beats the stored best. The track is stopped and
				// released, with its effects, the fonts and the batch, before the screen changes.
				if (ship.life == 0) {
					if (score > settings.bestInverted) {
						settings.bestInverted = score;
						settings.songNameInver = tempFile;
						settings.save();
					}
					dispose();
					game.setScreen(new GameOver(game, 4, score));
				} else {
					if(TimeUtils.millis() >= milisBomb + randomBomb) {
						createBomb();
					}
					text = Integer.toString(score);
					// Crossing 50000 adds a life and zeroes the counter, dropping the excess:
					// 50200 grants one life and restarts from 0. Past 10000, scoreListenerShip
					// adds two lasers, giving 1, 3, 5 and then the cap of 7; an exploding ship
					// drops back to one.
					if (scoreListener > 50000) {
						ship.life++;
						scoreListener = 0;
					}
					if (scoreListenerShip > 10000) {
						laserNum += 2;
						scoreListenerShip = 0;
					}

					if (laserNum > 7) {
						laserNum = 7;
					}

					if (ship.isExploding) {
						laserNum = 1;
					}
				}
			}
		}
	}

	/**
	 * Clears to black, then draws the play field or, while isExit is set, only the leave dialog.
	 * While the dialog shows, lives, score and objects are not drawn.
	 */
	public void draw(float deltaTime) {

		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gameCam.update();
		batch.setProjectionMatrix(gameCam.combined);
		batch.begin();
		if (!isExit) {
			batch.draw(Assets.gameFond, 0, 0, 1600, 960);
			// One icon per life beyond the current one, 64 wide from the left edge, so 3 lives
			// draw 2 icons.
			for (int i = 0; i < (ship.life - 1); i++) {
				batch.draw(Assets.life, (0 + (i * 64)), 0, 64, 64);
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
			// Spending happens here, once per bomb tap, because update sets bombing and the
			// following render's draw sees it. The flash lasts this one frame.
			if (bombing) {
				batch.draw(Assets.bombEffect, 0, 0, 1600, 960);
				bomb--;
				bombing = false;
			}
		} else {
			batch.draw(Assets.exitWindow, 480, 352, 640, 256);
			batch.draw(Assets.leave, 480, 480, 640, 128);
			batch.draw(Assets.yes, 480, 352, 320, 128);
			batch.draw(Assets.no, 800, 352, 320, 128);
		}
		batch.end();

	}

	@Override
	public void render(float delta) {
		// Drawing before updating means each frame shows the state left by the previous update.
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
	 * Pausing stops the track and the game step together. resume restarts both, unless the exit
	 * dialog shows: then they wait for its No.
	 */
	@Override
	public void pause() {
		mMediaPlayer.pause();
		paused = true;
	}

	@Override
	public void resume() {
		if (!isExit) {
			mMediaPlayer.start();
			paused = false;
		}
	}

	@Override
	public void dispose() {
		// The effects exist only when the song was set up.
		if (mVisualizer != null) {
			mVisualizer.release();
			mEqualizer.release();
		}
		// After this the fonts and batch are released. update calls it just before changing
		// screens, so this instance must not draw again.
		mMediaPlayer.stop();
		mMediaPlayer.release();
		font.dispose();
		bFont.dispose();
		batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back opens the leave dialog and pauses, or, if the dialog is already open, closes it the
		// way No does.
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
		// Returning false reports the key as not consumed.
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
		// Touches are polled in update rather than handled through these callbacks.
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
