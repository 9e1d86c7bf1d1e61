package com.dorvotra.mfw;

/**
 * Platform callback passed to MainMenuScreen; showExplorer(true) asks the activity to start the song
 * picker.
 */
public interface IActivityRequestHandler {
	public void showExplorer(boolean show);

}
