/*
 * Level-selection screen that shows three level buttons stacked 240 units apart, each with a
 * best-result label to its right, and reads unlock flags and best scores from shared preferences.
 * The constructor builds the actors and gives locked levels an untouchable texture. show()
 * re-reads the flags each time the screen appears to turn touch on or off. Act refreshes the score
 * labels every frame and goes back to the menu on Back or Escape. Draw paints the background
 * before the stage actors, and a touch released on a button reloads the load screen with that
 * level's number.
 */
package Screens;

import Gui.Button;
import Gui.SpriteButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

public class SelectLevelScreen extends GScreen
{
	/**
	 * Field initializers run after super(viewport), so GetStage() already works here; the top
	 * offsets 220, 460 and 700 give the 240-unit spacing.
	 */
	private SpriteButton Level1 = new SpriteButton("Level1",Gdx.files.internal("images/fone/Level1Down.jpg"),
			Gdx.files.internal("images/fone/Level1Up.jpg"),
			140,
			GetStage().getCamera().viewportHeight - 220);
	
	private SpriteButton Level2;
	
	private SpriteButton Level3;
	
	private Sprite Fone;

	private Button result1;
	private Button result2;
	private Button result3;
	
	
	public SelectLevelScreen(FitViewport viewport)
	{		
		super(viewport);
		
		Level1.CreateText("FACTORY",Level1.getX(),Level1.getY());
		
		Level2 = new SpriteButton("Level2",Gdx.files.internal("images/fone/Level2Down.jpg"),
				Gdx.files.internal("images/fone/Level2Up.jpg"),
				140,
				GetStage().getCamera().viewportHeight - 460);
		
		Level2.CreateText("TRACK",Level2.getX(),Level2.getY());
		
		Level3 = new SpriteButton("Level3",Gdx.files.internal("images/fone/Level3Down.jpg"),
				Gdx.files.internal("images/fone/Level3Up.jpg"),			
				140,
				GetStage().getCamera().viewportHeight - 700);
		Level3.CreateText("FOREST",Level3.getX(),Level3.getY());
		
		Fone = new Sprite(new Texture(Gdx.files.internal("images/fone/wall.jpg")));
		
		
		// getBoolean returns false for a missing key, so a level with no stored flag is treated as
		// locked and shown with its untouchable texture.
		if(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level1") == false)
			Level1.SetUntouchableTexture(Gdx.files.internal("images/fone/Level1Untouch.jpg"));
		
		if(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level2") == false)
			Level2.SetUntouchableTexture(Gdx.files.internal("images/fone/Level2Untouch.jpg"));	
	
		if(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level3") == false)
			Level3.SetUntouchableTexture(Gdx.files.internal("images/fone/Level3Untouch.jpg"));	
		
		Level1.GetText().SetColor(Color.RED);
		Level2.GetText().SetColor(Color.RED);
		Level3.GetText().SetColor(Color.RED);
		
		// Each label sits 400 units right of its button's right edge, at the button's y.
		result1 = new Button("BEST RESULT:",Level1.getX() + Level1.getWidth() + 400, Level1.getY(), 50);
		
		result2 = new Button("BEST RESULT:",Level2.getX() + Level2.getWidth() + 400, Level2.getY(), 50);
		result3 = new Button("BEST RESULT:",Level3.getX() + Level3.getWidth() + 400, Level3.getY(), 50);
		
		result1.Bounds(false);
		result2.Bounds(false);
		result3.Bounds(false);
		
		
		Level1.addListener(new ButtonListener());
		Level2.addListener(new ButtonListener());
		Level3.addListener(new ButtonListener());
		
		AddActor(Level1);		
		AddActor(Level2);
		AddActor(Level3);
		
		AddActor(result1);
		AddActor(result2);
		AddActor(result3);
		
		SetClear(false);
	}
	
	@Override
	public void Act(float delta) 
	{
		super.Act(delta);
		
		// Scores are read again every frame under the keys "1", "2" and "3"; a missing key reads
		// as 0 and shows "BEST RESULT: 0".
		result1.setName("BEST RESULT: " + Integer.toString(DrasaNo.GetStatistics().GetPreferences().getInteger("1")));
		result2.setName("BEST RESULT: " + Integer.toString(DrasaNo.GetStatistics().GetPreferences().getInteger("2")));
		result3.setName("BEST RESULT: " + Integer.toString(DrasaNo.GetStatistics().GetPreferences().getInteger("3")));
		
		// Catching the back key stops Android from handling Back itself, so the check below can
		// send the player to the menu instead.
		Gdx.input.setCatchBackKey(true);
		
		if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.ESCAPE))
		{
			pause();
			DrasaNo.getInstance().setScreen(DrasaNo.GetMenuScreen());
		}
	}

	@Override
	public void Draw(float delta)
	{
		// The background gets its own begin/end pass before super.Draw so the stage actors render
		// over it.
		ClearScr();
		
		GetStage().getBatch().begin();
		Fone.draw(GetStage().getBatch());
		GetStage().getBatch().end();
		
		super.Draw(delta);
	}

	@Override
	public void show() 
	{
		super.show();
		
		// Flags are read on each show, so a level unlocked since the screen was built becomes
		// touchable and loses its untouchable texture the next time the screen appears.
		if(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level1") == false)
		{
			Level1.setTouchable(Touchable.disabled);
		}
		else
		{
			Level1.setTouchable(Touchable.enabled);
			Level1.DeleteUnTouchableTexture();
		}
		
		if(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level2") == false)
		{
			Level2.setTouchable(Touchable.disabled);
		}
		else
		{
			Level2.setTouchable(Touchable.enabled);
			Level2.DeleteUnTouchableTexture();
		}
		
		if(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level3") == false)
		{
			Level3.setTouchable(Touchable.disabled);
		}
		else
		{
			Level3.setTouchable(Touchable.enabled);
			Level3.DeleteUnTouchableTexture();
		}
		
		// Ads are turned off whenever this screen is shown.
		DrasaNo.GetMyIActivityRequestHandler().showAds(false);
	}
	
	
	

	@Override
	public void dispose()
	{
		// Null checks let dispose run even if the constructor stopped early; the background
		// texture is disposed here because this class created it.
		if(Level1 != null)
			Level1.delete();
		
		if(Level2 != null)
			Level2.delete();
		
		if(Level3 != null)
			Level3.delete();
		
		if(result1 != null)
			result1.delete();
		
		if(result2 != null)
			result2.delete();
		
		if(result3 != null)
			result3.delete();
		
		if(Fone != null)
			Fone.getTexture().dispose();
	}

	/**
	 * One listener class serves all three buttons and picks the button by its actor name.
	 */
	class ButtonListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
		{
			// Return true to say we want to know when touchUp happens
			
			if(event.getListenerActor().getName() == "Level1")
			{
				Level1.IsDown();
			}
			
			if(event.getListenerActor().getName() == "Level2")
			{
				Level2.IsDown();
			}
			
			if(event.getListenerActor().getName() == "Level3")
			{
				Level3.IsDown();
			}		
			
			return true;
		}
			  
		@Override
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
		{
			// Releasing a button restores its up state and then reloads the load screen with that
			// button's level number, 1 to 3.
			if(event.getListenerActor().getName() == "Level1")
			{
				Level1.IsUp();
				
				DrasaNo.GetLoadScreen().Reload(1);
			}
			
			if(event.getListenerActor().getName() == "Level2")
			{
				Level2.IsUp();
				
				DrasaNo.GetLoadScreen().Reload(2);
			}
			
			if(event.getListenerActor().getName() == "Level3")
			{
				Level3.IsUp();
				
				DrasaNo.GetLoadScreen().Reload(3);
			}
		}
	}

}
