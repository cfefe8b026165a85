/*
 * Shows the garage, where three motos are bought with meat and then chosen. Buy buttons take the
 * price from the meat count in DrasaNo.GetStatistics and set unlock flags. Each frame, Act checks
 * the pointer position to pick the current moto, saves the statistics and refreshes the button
 * labels and the meat counter from the stored preferences. It then maps the current moto to a
 * background index. Draw paints that background, a lock over each moto still locked and the meat
 * icon in the stage batch, then lets the stage draw the buttons on top.
 */
package Screens;

import Gui.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

public class Garage extends GScreen {
    /**
     * Prices are checked and deducted in touchUp. cur_fone is set to 0 to 3 in Act and picks the
     * background in Draw.
     */
    private int icost1 = 200, icost2 = 600, icost3 = 1500, cur_fone = 0;
    private Sprite Fone0 = new Sprite (new Texture(Gdx.files.internal("images/fone/garage0.jpg"))), Fone1 = new Sprite (new Texture(Gdx.files.internal("images/fone/garage1.jpg"))),
                   Fone2 = new Sprite (new Texture(Gdx.files.internal("images/fone/garage2.jpg"))), Fone3 = new Sprite (new Texture(Gdx.files.internal("images/fone/garage3.jpg"))), Lock = new Sprite (new Texture(Gdx.files.internal("images/fone/lock.png")));
    /**
     * Each label is also the actor name that ButtonListener matches on. Act sets the name to the
     * label while the moto is locked and to an empty string once it is unlocked.
     */
    private Button cost1 = new Button("BUY: 200 meat", 250, 130, 50),
                   cost2 = new Button("BUY: 600 meat", 900, 180, 50),
                   cost3 = new Button("BUY: 1500 meat",600, 350, 50);

    private Sprite Meat;
    private Button meat;
    /**
     * touchDown turns the pressed button black and touchUp turns it white again and tries the
     * purchase. The matching buy button is found by comparing the listener actor's name.
     */
    class ButtonListener extends InputListener{
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getListenerActor().getName() == "BUY: 200 meat"){
                cost1.SetColor(Color.BLACK);
            }else if (event.getListenerActor().getName() == "BUY: 600 meat"){
                cost2.SetColor(Color.BLACK);
            }else if (event.getListenerActor().getName() == "BUY: 1500 meat"){
                cost3.SetColor(Color.BLACK);
            }
            // Returning true lets the stage send the later touchUp to this listener.
            return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getListenerActor().getName() == "BUY: 200 meat"){
                cost1.SetColor(Color.WHITE);
                // A purchase needs the balance to cover the price and the moto to be still locked.
                // For example, 250 meat minus 200 gives 50, so moto one is bought, but 150 gives
                // -50 and nothing happens.
                if (DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount") - icost1 >= 0){
                    if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoOne")){
                        DrasaNo.GetStatistics().RobMeatCount(icost1);
                        // With the name emptied, the following checks in this same touchUp no
                        // longer match this button.
                        cost1.setName("");
                        DrasaNo.GetStatistics().SetMoto1Unlock(true);
                    }
                }
            }

            if (event.getListenerActor().getName() == "BUY: 600 meat"){
                cost2.SetColor(Color.WHITE);
                if (DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount") - icost2 >= 0){
                    if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoTwo")){
                        DrasaNo.GetStatistics().RobMeatCount(icost2);
                        cost2.setName("");
                        DrasaNo.GetStatistics().SetMoto2Unlock(true);
                    }
                }
            }

            if (event.getListenerActor().getName() == "BUY: 1500 meat"){
                cost3.SetColor(Color.WHITE);
                if (DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount") - icost3 >= 0){
                    if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoThree")) {
                        DrasaNo.GetStatistics().RobMeatCount(icost3);
                        cost3.setName("");
                        DrasaNo.GetStatistics().SetMoto3Unlock(true);
                    }
                }
            }
        }
    }
    public Garage(FitViewport viewport) {
        super(viewport);

        cost1.SetColor(Color.WHITE);
        cost2.SetColor(Color.WHITE);
        cost3.SetColor(Color.WHITE);
        // Each button gets its own listener instance.
        cost1.addListener(new ButtonListener());
        cost2.addListener(new ButtonListener());
        cost3.addListener(new ButtonListener());

        Meat = new Sprite (new Texture(Gdx.files.internal("images/sprite/meat.png")));
        // The meat icon sits 50 pixels from the left edge, and its bottom is two icon heights
        // below the top of the viewport.
        Meat.setPosition(50, GetStage().getCamera().viewportHeight - Meat.getHeight()*2);
        // The counter button is placed just right of the icon, and Act sets its text to the meat
        // count every frame.
        meat = new Button("", Meat.getX() + Meat.getWidth(), Meat.getY() - Meat.getHeight()/2, 50);
        meat.SetColor(Color.WHITE);

        AddActor(cost1);
        AddActor(cost2);
        AddActor(cost3);
        AddActor(meat);

    }

    @Override
    public void dispose() {
        // Textures and buttons are released first and the stage last, through super.dispose.
        Fone0.getTexture().dispose();
        Fone1.getTexture().dispose();
        Fone2.getTexture().dispose();
        Fone3.getTexture().dispose();

        Lock.getTexture().dispose();

        cost1.delete();
        cost2.delete();
        cost3.delete();

        meat.delete();
        Meat.getTexture().dispose();
        super.dispose();
    }

    @Override
    public void Draw(float delta) {
        // This screen clears the buffer itself, and show turns clearing off in the base class so
        // the background drawn here is not wiped.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GetStage().getBatch().begin();


        // Any cur_fone other than 1, 2 or 3 falls back to Fone0.
        if (cur_fone == 1){  Fone1.draw(GetStage().getBatch());
        }else if(cur_fone == 2){  Fone2.draw(GetStage().getBatch());
        }else if (cur_fone == 3) { Fone3.draw(GetStage().getBatch());
        }else{  Fone0.draw(GetStage().getBatch());  }

        // One Lock sprite is moved and drawn again for each locked moto, so it can appear up to
        // three times.
        if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoOne")){
            Lock.setPosition(250, 180);
            Lock.draw(GetStage().getBatch());
        }
        if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoTwo")){
            Lock.setPosition(930, 230);
            Lock.draw(GetStage().getBatch());
        }
        if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoThree")){
            Lock.setPosition(600, 400);
            Lock.draw(GetStage().getBatch());
        }
        Meat.draw(GetStage().getBatch());
        GetStage().getBatch().end();
        // Runs after the batch has ended so the stage can draw its buttons over the background.
        super.Draw(delta);
    }

    @Override
    public void Act(float delta) {
        // Pointer position over a screen area selects the matching unlocked moto
        if (Gdx.input.getX() >= 0 && Gdx.input.getX() <= 600 && Gdx.input.getY() <= 736 && Gdx.input.getY() >= 400){
            if(DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoOne")) {
                DrasaNo.GetStatistics().SetCurrentMotoOne();
            }
        }else if (Gdx.input.getX() > 600 && Gdx.input.getX() <= 1280 && Gdx.input.getY() <= 736 && Gdx.input.getY() >= 400){
            if(DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoTwo")) {
                DrasaNo.GetStatistics().SetCurrentMotoTwo();
            }
        }else if (Gdx.input.getX() >= 300 && Gdx.input.getX() <= 900 && Gdx.input.getY() > 0 && Gdx.input.getY() <= 400){
            if(DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoThree")) {
                DrasaNo.GetStatistics().SetCurrentMotoThree();
            }
        }else if(Gdx.input.isTouched()){
            DrasaNo.GetStatistics().SetCurrentMotoZero();
        }

        super.Act(delta);
        // The statistics are saved every frame, after any selection change above.
        DrasaNo.GetStatistics().Save();
        meat.setName(Integer.toString(DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount")));
        // Catching the back key makes Back or Escape return to the menu screen.
        Gdx.input.setCatchBackKey(true);
        if(Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)){
            pause();
            DrasaNo.getInstance().setScreen(DrasaNo.GetMenuScreen());
        }
        if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoOne")){
            cost1.setName("BUY: 200 meat");
        }else{ cost1.setName(""); }
        if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoTwo")){
            cost2.setName("BUY: 600 meat");
        }else{ cost2.setName(""); }
        if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("MotoThree")){
            cost3.setName("BUY: 1500 meat");
        }else{ cost3.setName("");}

        // The current moto name from the statistics sets the background index, for example
        // "CurrentMotoTwo" gives 2.
        if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne"){ cur_fone =1; }
        else if(DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo"){ cur_fone = 2; }
        else if(DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree"){ cur_fone = 3; }
        else{ cur_fone = 0; }
    }

    @Override
    public void show() {
        super.show();
        // Clearing is turned off on each show because Draw here clears the buffer itself before
        // drawing the background. Ads are also requested to show.
        SetClear(false);
        DrasaNo.GetMyIActivityRequestHandler().showAds(true);
    }
}
