/*
 * Runs the main menu: five text buttons on a background, with presses handled by one listener
 * class that compares the pressed actor's name. PASSING loads the first level whose completed flag
 * is false. SURVIVE sets survive mode and opens level selection, and GARAGE opens the garage. The
 * music button switches the stored music setting, and EXIT disposes the other screens and the game
 * instance before quitting. Each frame, Act relabels the music button from the setting and keeps
 * the camera zoom at 1.
 */
package Screens;

import Gui.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

public class MenuScreen extends GScreen {
    private Sprite Fone;
    /**
     * Each button's label is also the name the listener matches on.
     */
    private Button Start, Survive, Garage, Exit, Music;

    @Override
    public void show() {
        super.show();
        DrasaNo.GetMyIActivityRequestHandler().showAds(true);
    }

    class ButtonListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // touchDown tints the matching button red. The checks are separate ifs, and only the
            // name that matches has any effect.
            if (event.getListenerActor().getName() == "SURVIVE"){
                Survive.SetColor(Color.RED);
            }if (event.getListenerActor().getName() == "EXIT"){
                Exit.SetColor(Color.RED);
            }if (event.getListenerActor().getName() == "PASSING"){
                Start.SetColor(Color.RED);
            }if (event.getListenerActor().getName() == "GARAGE"){
                Garage.SetColor(Color.RED);
            }if (event.getListenerActor().getName() == "MUSIC:ON"){
                Music.SetColor(Color.RED);
            }if (event.getListenerActor().getName() == "MUSIC:OFF"){
                Music.SetColor(Color.RED);
            }
            return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            if (event.getListenerActor().getName() == "SURVIVE"){
                DrasaNo.SetSurvive(true);
                Survive.SetColor(Color.WHITE);
                DrasaNo.getInstance().setScreen(DrasaNo.GetSelectLevelScreen());
            }
            // The label shows the current state, so pressing MUSIC:OFF turns music on. Act
            // relabels the button on the next frame.
            if (event.getListenerActor().getName() == "MUSIC:OFF"){
                Music.SetColor(Color.WHITE);
                DrasaNo.GetStatistics().SetMusic(true);
            }else if (event.getListenerActor().getName() == "MUSIC:ON"){
                Music.SetColor(Color.WHITE);
                DrasaNo.GetStatistics().SetMusic(false);
            }
            // Exit clears the load screen and disposes the other screens and the game instance,
            // then asks the application to quit.
            if (event.getListenerActor().getName() == "EXIT"){
                Exit.SetColor(Color.WHITE);
                DrasaNo.GetLoadScreen().Clear();
                DrasaNo.GetSelectLevelScreen().dispose();
                DrasaNo.GetLoadScreen().dispose();
                DrasaNo.GetSelectLevelScreen().dispose();
                DrasaNo.GetGarageScreen().dispose();
                DrasaNo.GetDeathMenu().dispose();
                DrasaNo.getInstance().dispose();
                Gdx.app.exit();
            }
            if (event.getListenerActor().getName() == "PASSING"){
                DrasaNo.SetSurvive(false);
                // The level is chosen from the completion flags. If level 1 is complete and level
                // 2 is not, Reload(2) is called. If both are complete, Reload(3) is called.
                if (!DrasaNo.GetStatistics().GetPreferences().getBoolean("Level1Complited")){
                    DrasaNo.GetLoadScreen().Reload(1);
                }else if(!DrasaNo.GetStatistics().GetPreferences().getBoolean("Level2Complited")){
                    DrasaNo.GetLoadScreen().Reload(2);
                }else {
                    DrasaNo.GetLoadScreen().Reload(3);
                }

                Start.SetColor(Color.WHITE);
            }
            if (event.getListenerActor().getName() == "GARAGE"){
                Garage.SetColor(Color.WHITE);
                DrasaNo.getInstance().setScreen(DrasaNo.GetGarageScreen());
            }

        }
    }

    public MenuScreen(FitViewport viewport) {
        super(viewport);
        // Clearing is off because Draw clears the buffer itself before painting the background.
        SetClear(false);
        Fone = new Sprite(new Texture(Gdx.files.internal("images/fone/menu_screen.jpg")));

        Start = new Button("PASSING",950, 630, 70);

        // The buttons stack 70 pixels apart below Start, so with Start at y 630, Survive is at
        // 560, Garage at 490 and Exit at 420.
        Survive = new Button("SURVIVE", Start.getX(), Start.getY() - 70,70);

        Garage = new Button("GARAGE", Start.getX(), Start.getY() - 140, 70);

        Exit = new Button("EXIT", Start.getX(), Start.getY() - 210, 70);

        // The first label comes from the stored music setting, and Act keeps it in sync after
        // that.
        if(DrasaNo.GetStatistics().GetMusic()){
            Music = new Button("MUSIC:ON", Start.getX() - 70, 140, 70);
        }else if(!DrasaNo.GetStatistics().GetMusic()){
            Music = new Button("MUSIC:OFF", Start.getX() - 70, 140, 70);
        }

        Start.addListener(new ButtonListener());
        Exit.addListener(new ButtonListener());
        Garage.addListener(new ButtonListener());
        Survive.addListener(new ButtonListener());
        Music.addListener(new ButtonListener());

        Start.SetColor(Color.WHITE);
        Survive.SetColor(Color.WHITE);
        Garage.SetColor(Color.WHITE);
        Exit.SetColor(Color.WHITE);
        Music.SetColor(Color.WHITE);

        AddActor(Survive);
        AddActor(Start);
        AddActor(Exit);
        AddActor(Garage);
        AddActor(Music);
    }

    @Override
    public void dispose() {
        // Each resource is released only if it was created, and the stage is disposed last through
        // super.dispose.
        if (Fone != null){
            Fone.getTexture().dispose();
        }
        if(Start != null){
            Start.delete();
        }
        if(Garage != null){
            Garage.delete();
        }
        if(Exit != null){
            Exit.delete();
        }
        if(Survive != null){
            Survive.delete();
        }
        if(Music != null){
            Music.delete();
        }
        super.dispose();
    }

    @Override
    public void Act(float delta) {
        super.Act(delta);
        if(DrasaNo.GetStatistics().GetMusic()){
            Music.setName("MUSIC:ON");
        }else if(!DrasaNo.GetStatistics().GetMusic()){
            Music.setName("MUSIC:OFF");
        }
        // Whatever changed the camera zoom, it is set back to 1 so the menu always draws at unit
        // scale.
        if(GetCamera().zoom != 1){
            GetCamera().zoom = 1;
        }
    }

    @Override
    public void Draw(float delta) {
        // The background is drawn in the stage batch before super.Draw draws the buttons over it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        GetStage().getBatch().begin();
        Fone.draw(GetStage().getBatch());
        GetStage().getBatch().end();
        super.Draw(delta);
    }
}
