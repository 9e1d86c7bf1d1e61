package com.dorvotra.mfw.stubs;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.dorvotra.mfw.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL thread and the touch screen, which Robolectric never gives: it starts
 * MainActivity, hands libGDX's renderer a GL10 that draws nothing on a 1600x960 surface, draws
 * frames as game time goes by on the main looper's clock, and sends taps and keys to the game's
 * view. Taps are in world units (y up), as the screens place their buttons.
 */
public class ScreenDriver {
	public static final int WIDTH = 1600, HEIGHT = 960;

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	final AndroidGraphics graphics;
	final View view;
	/**
	 * Every call is answered with false, 0, 0f or null and draws nothing, where a real GL10
	 * renders and reports state.
	 */
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> zero(method.getReturnType()));

	public ScreenDriver() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	static Object zero(Class<?> type) {
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		return null;
	}

	/** Lets ms of game time pass, then draws a frame. */
	public void frame(long ms) {
		// libGDX on Android draws frames continuously on a GL thread; here a frame is drawn only
		// once per call, after the looper clock moves.
		ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
		graphics.onDrawFrame(gl);
	}

	/** One frame at 60 frames a second. */
	public void frame() {
		frame(16);
	}

	/** Frames for ms of game time. */
	public void play(long ms) {
		for (long t = 0; t < ms; t += 16)
			frame();
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down at world (x, y), a frame, the finger up, a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A key pressed and released, a frame after each. */
	public void key(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frame();
	}

	public Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}
}
