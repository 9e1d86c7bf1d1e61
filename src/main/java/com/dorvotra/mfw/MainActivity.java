package com.dorvotra.mfw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler{
	private final int SHOW_EXPLORER = 1;
	private final int HIDE_EXPLORER = 0;
	
	/**
	 * The handler is created while the activity is built, so it runs messages on that thread's
	 * looper. showExplorer may be called from the render thread.
	 */
	protected Handler handler = new Handler() {
		@Override

		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Starts ExplorerView with request code 0. HIDE_EXPLORER and any other value do
				// nothing.
				case SHOW_EXPLORER:
				{
					Intent myIntent = new Intent(MainActivity.this,ExplorerView.class);
					MainActivity.this.startActivityForResult(myIntent,0);
					break;
				}
				default:
					break;
			}
		}
	
	};
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display awake while the game runs.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 =true;
		initialize(new MyFavWeap(MainActivity.this), cfg);
	}
	@Override
	public void showExplorer(boolean show){
		handler.sendEmptyMessage(show ? SHOW_EXPLORER : HIDE_EXPLORER);
	}
}
