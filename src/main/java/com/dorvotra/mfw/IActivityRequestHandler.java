package com.dorvotra.mfw;

/**
 * Platform callback passed to MainMenuScreen; showAds takes a flag for showing ads.
 */
public interface IActivityRequestHandler {
	public void showAds(boolean show);

}
