/*
 * Its load() is empty and loads nothing, unlike libGDX's, which loads the gdx natives.
 */
package com.dorvotra.mfw.stubs;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for libGDX's native library, which Maven Central serves for no Arm desktop: nothing is
 * loaded, and the natives the game reaches are shadows beside this one.
 */
@Implements(GdxNativesLoader.class)
public class ShadowGdxNativesLoader {
	@Implementation
	public static void load() {
	}
}
