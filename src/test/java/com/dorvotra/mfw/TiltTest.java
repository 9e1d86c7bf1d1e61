/*
 * Starts Normal with the settings file's input line at 2, sends one accelerometer reading and
 * checks that only the vertical position changed.
 */
package com.dorvotra.mfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dorvotra.mfw.stubs.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** With input set to tilt, the accelerometer moves the ship. */
@RunWith(RobolectricTestRunner.class)
public class TiltTest {
	@Test
	public void tiltMovesTheShip() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The shadow sensor manager lists no accelerometer until one is added.
		shadowOf(sensors).addSensor(accelerometer);
		// Only the two header lines; the second, 2, chooses tilt.
		MenuTest.writeSettings("1\n2\n");
		ScreenDriver game = ModesTest.play(1);
		Ship ship = ((NormalScreen) game.screen()).ship;
		ship.position.set(400, 400);

		// With values 5, 0.5 and 0, half a second later y must exceed 400 while x stays exactly
		// 400.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {5, 0.5f, 0}).build());
		game.play(500);
		assertTrue(ship.position.y > 400);
		assertEquals(400, ship.position.x, 0);
	}
}
