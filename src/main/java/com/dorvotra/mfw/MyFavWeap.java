/*
 * The game root keeps the activity's request handler in a static field, then on create loads
 * Assets and calls load on a SettingScreen before showing the main menu, which draws from Assets
 * and receives the handler.
 */
package com.dorvotra.mfw;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

public class MyFavWeap extends Game implements ApplicationListener {
	SettingScreen setting;
	public  static IActivityRequestHandler myRequestHandler;
	public MyFavWeap(IActivityRequestHandler myRequestHandler ){
		MyFavWeap.myRequestHandler = myRequestHandler;
		
	}
	@Override
	public void create() {	
		setting = new SettingScreen();
		Assets.load();
		setting.load();
		setScreen(new MainMenuScreen(this,myRequestHandler));
	}
	@Override
	public void dispose(){
		super.dispose();
		getScreen().dispose();
	}
	boolean firstTimeCreate = true;
}
