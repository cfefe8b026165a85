/*
 * Shows the menu reached after death, quitting or finishing a level. Three buttons are stacked
 * above the camera position; each turns white on touch and, on release, reloads the current level,
 * clears the loader and opens the main menu, or resumes the stored game screen. CONTINUE is hidden
 * while the player's health is below 0, and ads are shown while this screen is visible.
 */
package Screens;

import Gui.Button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

public class DeathMenu extends GScreen{
    private Button restart_b = new Button("RESTART", 0, 0, 70);
    private Button continue_b = new Button("CONTINUE", 0, 0, 70);
    private Button menu_b = new Button("MENU", 0, 0, 70);



    /**
     * Releases the three buttons, then disposes the base screen.
     */
    private void delete(){
        restart_b.delete();
        menu_b.delete();
        continue_b.delete();
        super.dispose();
    }
    /**
     * Stacks MENU, RESTART and CONTINUE one button height apart from the camera position; Act
     * restacks them each frame.
     */
    public DeathMenu(FitViewport viewport){
        super(viewport);

        menu_b.setPosition(GetStage().getViewport().getCamera().position.x,
                GetStage().getViewport().getCamera().position.y);
        restart_b.setPosition(GetStage().getViewport().getCamera().position.x,
                GetStage().getViewport().getCamera().position.y +
                        menu_b.getHeight());
        continue_b.setPosition(GetStage().getViewport().getCamera().position.x,
                GetStage().getViewport().getCamera().position.y +
                        2.0f*menu_b.getHeight());
        menu_b.addListener(new ButtonListener());
        restart_b.addListener(new ButtonListener());
        continue_b.addListener(new ButtonListener());
        menu_b.setColor(Color.BLUE);
        restart_b.setColor(Color.BLUE);
        continue_b.setColor(Color.BLUE);
        AddActor(menu_b);
        AddActor(restart_b);
        AddActor(continue_b);
    }
    public void show() {
        super.show();
        DrasaNo.GetMyIActivityRequestHandler().showAds(true);
    }
    /**
     * Restacks the buttons 1.5 heights apart, starting at 0.9 of the camera y. A health of exactly
     * 0 still leaves CONTINUE visible.
     */
    @Override
    public void Act(float delta) {
        super.Act(delta);
        menu_b.setPosition(GetStage().getViewport().getCamera().position.x,
                GetStage().getViewport().getCamera().position.y*0.9f);
        restart_b.setPosition(GetStage().getViewport().getCamera().position.x,
                GetStage().getViewport().getCamera().position.y*0.9f +
                        1.5f*menu_b.getHeight());
        continue_b.setPosition(GetStage().getViewport().getCamera().position.x,
                GetStage().getViewport().getCamera().position.y*0.9f +
                        3.0f*menu_b.getHeight());
        if(LoadScreen.GetPlayer().GetBody().GetHealth()<0)
            continue_b.setVisible(false);
        else
            continue_b.setVisible(true);
    }

    /**
     * One listener serves all three buttons and tells them apart by actor name. touchDown returns
     * true, which is what lets libGDX deliver the matching touchUp.
     */
    class ButtonListener extends InputListener{

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if(event.getListenerActor().getName()=="RESTART")
                restart_b.setColor(Color.WHITE);
            if(event.getListenerActor().getName()=="CONTINUE")
                continue_b.setColor(Color.WHITE);
            if(event.getListenerActor().getName()=="MENU")
                menu_b.setColor(Color.WHITE);
            return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if(event.getListenerActor().getName()=="RESTART"){
                restart_b.setColor(Color.BLUE);
                DrasaNo.GetLoadScreen().Reload(DrasaNo.GetLoadScreen().GetCurrentLevel());
            }

            if(event.getListenerActor().getName()=="MENU"){
                menu_b.setColor(Color.BLUE);
                DrasaNo.GetLoadScreen().Clear();
                DrasaNo.getInstance().setScreen(DrasaNo.GetMenuScreen());
            }
            if(event.getListenerActor().getName()=="CONTINUE"){
                continue_b.setColor(Color.BLUE);
                // Pauses the stored game screen and then makes it current again, so play goes on
                // where it stopped.
                LoadScreen.GetBGS().pause();
                DrasaNo.getInstance().setScreen(LoadScreen.GetBGS());
            }
        }
    }
}
