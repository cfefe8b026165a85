/*
 * Lets shared game code ask the platform to show or hide ads.
 */
package com.renlavel.wolfflash.game.android;

public interface IActivityRequestHandler 
{
	public void showAds (boolean show);
}
