/*
 * Loads the game's images from internal PNG files into public static fields and cuts each sheet
 * into TextureRegions and frame Animations that the screens draw directly, as BestScreen does with
 * Assets.gameFond and Assets.mainMenu. The fields stay null until load runs, so load must be
 * called before any screen reads them. It must also run only once the libGDX application has a GL
 * context, since each Texture is uploaded when it is created. Calling load again builds new
 * textures and replaces the references.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Class de chargement de toute les textures.
 */
public class Assets {
	public static Texture firstScreen;
	public static Texture player, evil, lasers, power, bombs, overFond, fond, textAsset, textAsset2, window1, window2;
	
	public static TextureRegion first, gameOver, retry, mainMenu, best, scores, settings, newGame, exit, normal,
	easy, hard, leave, exitWindow, input, touch, tilt, square, cross, player1, player2, overFondNorm, 
	overFondBH, backWindow, bombEffect, life, bomb, back, mediumEvil1, mediumEvil2, largeEvil1, largeEvil2, smallEvil1,
	smallEvil2, gameFond, pickA, high, bass, inverted, difficulty, extrem, yes, no, pause, second, laserPlayer, laserEvil;
	
	public static Animation player1Death, player2Death, smallEvil1Death, smallEvil2Death, mediumEvil1Death, mediumEvil2Death,
	largeEvilDeath1, largeEvilDeath2, laserPlayerExp, laserEvilExp, playerRespawn1, playerRespawn2;

	/**
	 * Paths resolve against the application's internal assets; a missing file makes the Texture
	 * constructor throw instead of returning null.
	 */
	public static Texture loadTexture (String file) {
		return new Texture(Gdx.files.internal(file));
	}
	
	public static void load () {
		firstScreen = loadTexture("data/png/Intro.png");
		// Region arguments are x, y, width and height in sheet pixels, with y counted down from
		// the image's top; 1600 by 960 is the camera size the screens use.
		first = new TextureRegion(firstScreen, 0, 0, 1600, 960);
		
// postition de la texture dans le texteAsset.png
		textAsset = loadTexture("data/png/TexteAsset.png");
		
		// This sheet is a grid of 640 by 128 cells: x 0 holds the main menu labels, x 640 the mode
		// labels and x 1280 the difficulty labels, one row every 128 pixels, so scores at y 256 is
		// the third row.
		newGame = new TextureRegion(textAsset, 0, 0, 640, 128);
		settings = new TextureRegion(textAsset, 0, 128, 640, 128); 
		scores = new TextureRegion(textAsset, 0, 256, 640 , 128);
		exit = new TextureRegion(textAsset, 0, 384, 640, 128);
		
		normal = new TextureRegion(textAsset, 640, 0, 640, 128);
		bass = new TextureRegion(textAsset, 640, 128, 640, 128);
		high = new TextureRegion(textAsset, 640, 256, 640, 128);
		inverted = new TextureRegion(textAsset, 640, 384, 640, 128);
		
		difficulty = new TextureRegion(textAsset, 1280, 0, 640, 128);
		easy = new TextureRegion(textAsset, 1280, 128, 640, 128);
		hard = new TextureRegion(textAsset, 1280, 256, 640, 128);
		extrem = new TextureRegion(textAsset, 1280, 384, 640, 128);
		 
		pickA = new TextureRegion(textAsset, 0, 512, 1600, 128);
		leave = new TextureRegion(textAsset, 1280, 640, 640, 128);
		
		yes = new TextureRegion(textAsset, 1600, 512, 320, 128);
		no = new TextureRegion(textAsset, 1600, 768, 320, 128);
		
		input = new TextureRegion(textAsset, 0, 1728, 640, 128);
		touch = new TextureRegion(textAsset, 0, 1856, 640, 128);
		tilt = new TextureRegion(textAsset, 640, 1728, 640, 128);
		square = new TextureRegion(textAsset, 640, 1856, 128, 128);
		cross = new TextureRegion(textAsset, 768, 1856, 128, 128);
		
		back = new TextureRegion(textAsset, 1280, 1728, 320, 128);
		
		overFond = loadTexture("data/png/fondOver.png");
		// fondOver.png stacks two full-screen backgrounds, the second starting at y 960.
		overFondNorm = new TextureRegion(overFond, 0, 0, 1600, 960);
		overFondBH = new TextureRegion(overFond, 0, 960, 1600, 960);
		
		fond = loadTexture("data/png/gameMode.png");
		gameFond =  new TextureRegion(fond, 0, 0, 1600, 960);

// position des trucs de la texture textAsset2.png
			textAsset2 = loadTexture("data/png/TextAsset2.png");
			
			gameOver = new TextureRegion(textAsset2, 0, 0, 640, 128);
			retry = new TextureRegion(textAsset2, 0, 128, 640, 128);
			mainMenu = new TextureRegion(textAsset2, 0, 256, 640, 128);
			best = new TextureRegion(textAsset2, 0, 384, 640, 128);
			
			second = new TextureRegion(textAsset, 0, 768, 1600, 960);
		
// position des trucs de la texture avec les rectangle de vaisseaux+mobiles.
		player = loadTexture("data/png/assetShipPlayer.png");
		// The ship sheet has one 320 by 192 column per player, at x 0 and x 320.
		player1 = new TextureRegion(player, 0, 0, 320, 192);
		player2 = new TextureRegion(player, 320, 0, 320, 192);
		// Animation takes the seconds each frame is shown, then the frames in play order: three
		// frames of 0.16 seconds make a 0.48-second death.
		player1Death = new Animation(0.16f, new TextureRegion(player, 0, 384, 320, 192), new TextureRegion(player, 0, 576, 320, 192), new TextureRegion(player, 0, 768, 320, 192));
		// Respawn alternates the ship's normal region with the one just below it, in two
		// 0.25-second frames.
		playerRespawn1 = new Animation(0.25f, new TextureRegion(player, 0, 0, 320, 192), new TextureRegion(player, 0, 192, 320, 192));
		playerRespawn2 = new Animation(0.25f, new TextureRegion(player, 320, 0, 320, 192), new TextureRegion(player, 320, 192, 320, 192));
		player2Death = new Animation(0.16f, new TextureRegion(player, 320, 384, 320, 192), new TextureRegion(player, 320, 576, 320, 192), new TextureRegion(player, 320, 768, 320, 192));

// position des trucs de la texture avec le rectangle des ennemies.
		evil = loadTexture("data/png/EvilAssets.png");
		
		// Small enemies are 64-pixel squares on row y 832; their deaths run four 0.125-second
		// frames, 0.5 seconds in all.
		smallEvil1 = new TextureRegion(evil, 256, 832, 64, 64);
		smallEvil1Death = new Animation(0.125f, new TextureRegion(evil, 512, 896, 64, 64), new TextureRegion(evil, 576, 896, 64, 64), 
											new TextureRegion(evil, 512, 960, 64, 64), new TextureRegion(evil, 576, 960, 64, 64));
		smallEvil2 = new TextureRegion(evil, 320, 832, 64, 64);
		smallEvil2Death = new Animation(0.125f, new TextureRegion(evil, 640, 896, 64, 64), new TextureRegion(evil, 704, 896, 64, 64), 
											new TextureRegion(evil, 640, 960, 64, 64), new TextureRegion(evil, 704, 960, 64, 64));
		
		mediumEvil1 = new TextureRegion(evil, 0, 832, 128, 64);
		mediumEvil1Death = new Animation(0.125f, new TextureRegion(evil, 0, 896, 64, 64), new TextureRegion(evil, 128, 896, 64, 64), 
											new TextureRegion(evil, 0, 960, 64, 64), new TextureRegion(evil, 128, 960, 64, 64));
		mediumEvil2 = new TextureRegion(evil, 128, 832, 128, 64);
		mediumEvil2Death = new Animation(0.125f, new TextureRegion(evil, 128, 896, 64, 64), new TextureRegion(evil, 256, 896, 64, 64), 
											new TextureRegion(evil, 128, 960, 64, 64), new TextureRegion(evil, 256, 960, 64, 64));
		
		// Large enemies use 512 by 128 strips, at x 0 and x 512 for the two variants; four
		// 0.1875-second frames give a 0.75-second death.
		largeEvil1 = new TextureRegion(evil, 0, 0, 512, 128);
		largeEvilDeath1 = new Animation(0.1875f, new TextureRegion(evil, 0, 128, 512, 128), new TextureRegion(evil, 0, 256, 512, 128), 
												new TextureRegion(evil, 0, 512, 512, 128), new TextureRegion(evil, 0, 640, 512, 128));
		largeEvil2 = new TextureRegion(evil, 512, 0, 512, 128);
		largeEvilDeath2 = new Animation(0.1875f, new TextureRegion(evil, 512, 128, 512, 128), new TextureRegion(evil, 512, 256, 512, 128), 
												new TextureRegion(evil, 512, 512, 512, 128), new TextureRegion(evil, 512, 640, 512, 128));
		
// position lasers
		lasers = loadTexture("data/png/AssetLaser.png");
		
		laserPlayer = new TextureRegion(lasers, 0, 0, 67, 7);
		// Impact effects are four 32-pixel frames in a row, at y 64 for the player laser and y 96
		// for the enemy laser.
		laserPlayerExp = new Animation(0.125f, new TextureRegion(lasers, 0, 64, 32, 32), new TextureRegion(lasers, 32, 64, 32, 32),
												new TextureRegion(lasers, 64, 64, 32, 32), new TextureRegion(lasers, 96, 64, 32, 32));
		
		// The enemy laser region starts at y 7, directly under the 67 by 7 player laser strip.
		laserEvil = new TextureRegion(lasers, 0, 7, 32, 32);
		laserEvilExp = new Animation(0.125f, new TextureRegion(lasers, 0, 96, 32, 32), new TextureRegion(lasers, 32, 96, 32, 32),
				new TextureRegion(lasers, 64, 96, 32, 32), new TextureRegion(lasers, 96, 96, 32, 32));		
		
// position des bombes
		bombs = loadTexture("data/png/bomb.png");
		bombEffect = new TextureRegion(bombs, 0, 0, 1600, 960);
		
// position power-ups
		power = loadTexture("data/png/powerUp.png");
		life = new TextureRegion(power, 0, 0, 32, 32);
		// bomb takes a 128-pixel cell beside the 32-pixel life and pause icons; Bombs draws it
		// scaled to 64 by 64.
		bomb = new TextureRegion(power, 32, 0, 128, 128);
		pause = new TextureRegion(power, 0, 32, 32, 32);
		
// position window
		window1 = loadTexture("data/png/window1.png");
		backWindow = new TextureRegion(window1, 0, 0, 640, 512);
		
		window2 = loadTexture("data/png/window2.png");
		exitWindow = new TextureRegion(window2, 0, 0, 640, 256);
		
	}
}
