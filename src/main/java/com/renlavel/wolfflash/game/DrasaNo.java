/*
 * Holds one shared game object that, on create, sets the window to 1280x720, builds a camera and a
 * fit viewport, builds every screen around that same viewport, and then opens the menu screen.
 * Screens, statistics, the survive flag and the platform request handler sit in static fields, so
 * any code can reach them through the static getters. The screen and statistics getters return
 * null until create has run.
 */
package com.renlavel.wolfflash.game;

import Gui.Statistics;

import Screens.DeathMenu;
import Screens.Garage;
import Screens.LoadScreen;
import Screens.MenuScreen;
import Screens.SelectLevelScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.android.IActivityRequestHandler;

public class DrasaNo extends Game
{
	private static IActivityRequestHandler myRequestHandler;
	public static void SetMyIActivityRequestHandler(IActivityRequestHandler iarh) { myRequestHandler = iarh;}
	public static IActivityRequestHandler GetMyIActivityRequestHandler() {return myRequestHandler;}
	
	private FitViewport viewport;
	
	private static MenuScreen menuScreen;
	private static LoadScreen loadScreen;
	private static DeathMenu deathMenu;
	private static SelectLevelScreen selectScreen;
	private static Garage garage;
	private static Statistics stat;
	
	private static OrthographicCamera Camera;
	
	private static DrasaNo instance = new DrasaNo();
	
	private static boolean Survive = false;
	
	
	private DrasaNo()
	{
	}
	
	public static DrasaNo getInstance() 
	{
		return instance;
	}
	
	@Override
	public void create()
	{
		Gdx.graphics.setWindowedMode(1280, 720);
		Camera = new OrthographicCamera();
		Camera.setToOrtho(false, 1280, 720);
		Camera.zoom = 1.0f;
		
		// FitViewport keeps the 1280x720 world's aspect ratio and letterboxes the view when the
		// screen has a different shape.
		viewport = new FitViewport(1280,720, Camera);
		
		stat = new Statistics();
		
		menuScreen = new MenuScreen(viewport);
		loadScreen = new LoadScreen(viewport);
		deathMenu = new DeathMenu(viewport);
		selectScreen = new SelectLevelScreen(viewport);
		garage = new Garage(viewport);
		
		setScreen(menuScreen);
	}
	
	/**
	 * Returns a whole number from Min to Max inclusive when both bounds are whole. For Max 5 and
	 * Min 2, random times 4 lies in [0,4), floor gives 0 to 3, and adding 2 gives 2 to 5.
	 */
	public static float GetMathRandomMaxToMin(float Max, float Min)
	{
		return (float)Math.floor(Math.random() * (Max - Min + 1)) + Min;
	}
	
	public static LoadScreen GetLoadScreen() { return loadScreen;}
	public static DeathMenu GetDeathMenu() { return deathMenu;}
	public static MenuScreen GetMenuScreen() { return menuScreen;}
	public static SelectLevelScreen GetSelectLevelScreen() { return selectScreen;}
	public static Garage GetGarageScreen() {return garage;}
	public FitViewport GetViewport() { return viewport;}
	public static Statistics GetStatistics() { return stat;}
	
	public static boolean GetSurvive() { return Survive; }
	
	public static void SetSurvive(boolean survive) 
	{
		Survive = survive;
	}
}
