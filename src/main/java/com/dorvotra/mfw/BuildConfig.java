package com.dorvotra.mfw;

/**
 * class gérer par la compilation, un debug build rend le paramètre DEBUG = true
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
