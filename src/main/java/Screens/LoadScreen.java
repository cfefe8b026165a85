/*
 * Loads a game level a little at a time while showing a progress band over a background, then
 * waits for a touch before switching to that level's game screen. Each render call runs one
 * numbered step of Load1, Load2 or Load3, chosen by current_level, and then advances LoadProgress.
 * Together the steps build a BasicGameScreen, a Player, backdrop layers and lists of collision
 * entities and particles, and hand them all to that screen. The screen and the player sit in
 * static fields, so other code can fetch them through GetBGS and GetPlayer. Reload clears the
 * previous level's objects, resets the counters and makes this screen current again, which
 * restarts the sequence.
 */
package Screens;

import RenreLix.Corpuscle;
import RenreLix.Npc;
import RenreLix.Player;
import RenreLix.WorldEntity;

import Gui.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

import java.util.ArrayList;

/**
 * Holds the step counter, the finished flag and every object built for a level until it is handed
 * to bgs; one instance is reused across levels through Reload.
 */
public class LoadScreen extends GScreen {

    /**
     * Hidden until loading finishes; releasing it, or touching anywhere on screen once loading is
     * done, moves to the game screen.
     */
    private Button Continue;
    /**
     * Progress band whose horizontal scale grows with LoadProgress and whose alpha fades once
     * loading ends; its texture is disposed in delete.
     */
    private Sprite LoadBand;
    /**
     * Background sprite drawn under the band; its texture is disposed in delete.
     */
    private Sprite Fone;

    /**
     * Number of the next load step to run; -1 means the game screen has not been built yet, and
     * the step methods stop advancing it at 61.
     */
    private int LoadProgress = -1;
    /**
     * Set at step 61; while it is true the step methods do nothing, and render shows the Continue
     * button and accepts touches.
     */
    private boolean LoadFinish = false;
    /**
     * Game screen of the level being loaded; it is static, so every LoadScreen instance and GetBGS
     * share the one built most recently, and Clear deletes it and sets it to null.
     */
    static BasicGameScreen bgs;

    /**
     * Selects which of Load1, Load2 or Load3 LoadContent runs; any value other than 1 to 3 loads
     * nothing.
     */
    private int current_level = 1;

    /**
     * Corpuscle objects built at step 33, named RAIN in levels 1 and 2 and FOLIAGE in level 3, and
     * passed to bgs at step 37.
     */
    private ArrayList<Corpuscle> RAIN_LIST;
    /**
     * Entities the player can run into, passed to bgs at step 35; the build loops fetch each new
     * entry with get(i), so the list's size must equal i at every add.
     */
    private ArrayList<WorldEntity> C_LIST;
    /**
     * Created empty at step 27 and passed to bgs at step 36; no step here adds to it.
     */
    private ArrayList<Npc> Npc_LIST;
    /**
     * Player of the current level, replaced at step 0 of each load; it is static so GetPlayer can
     * return it to other code.
     */
    private static Player PLAYER;
    /**
     * Backdrop layers and the lighting sprite; each is built over three steps (construct, add a
     * STATIC animation, select STATIC) and later added to bgs's plan list.
     */
    private WorldEntity PLAN1, PLAN2, PLAN3, LIGHTING, PLANCL1, PLANCL2;


    /**
     * Builds only the band, the hidden Continue button and the background; level content is built
     * later, frame by frame, from render.
     */
    public LoadScreen(FitViewport viewport) {
        super(viewport);
        LoadBand = new Sprite(new Texture(Gdx.files.internal("images/bands/band.jpg")));
        LoadBand.setColor(1,1,1,1);
        // The band's x is a quarter of the viewport width plus half its scaled width, so with a
        // 1920-wide viewport and a 100-wide texture at scale 1 it starts at 480 + 50 = 530; its y
        // is a quarter of the viewport height.
        LoadBand.setPosition(GetStage().getViewport().getCamera().viewportWidth/4 +
           LoadBand.getWidth()*LoadBand.getScaleX()/2, GetStage().getViewport().getCamera().viewportHeight/4);
        // The button sits at a quarter of the viewport width and half its height.
        Continue = new Button("PRESS TO CONTINUE", GetStage().getViewport().getCamera().viewportWidth/4,
            GetStage().getViewport().getCamera().viewportHeight/2, 50);
        // Render makes it visible once LoadFinish is set.
        Continue.setVisible(false);
        // ButtonListener recolours the label on press and release, and switches to bgs on release.
        Continue.addListener(new ButtonListener());
        Fone = new Sprite(new Texture(Gdx.files.internal("images/fone/wall.jpg")));
        AddActor(Continue);
        SetClear(false);
    }

    /**
     * Final teardown, used by dispose. It releases the level objects through Clear, then the
     * button and the two textures this screen created for itself.
     */
    private void delete(){
        Clear();
        Continue.delete();
        LoadBand.getTexture().dispose();
        Fone.getTexture().dispose();
    }

    /**
     * Deletes every object built by the last load, so a new level starts from nothing; Reload
     * calls it before restarting and delete calls it at disposal. Each field is null-checked
     * because Clear can run before a load has reached the step that creates that field, for
     * example on the first Reload.
     */
    public void Clear(){

        if(RAIN_LIST != null) {
            for (Corpuscle c : RAIN_LIST) {
                c.delete();
            }
            // Each list is emptied after its entries are deleted, so a second Clear with no load
            // in between finds nothing left to delete.
            RAIN_LIST.clear();
        }
        if(Npc_LIST != null) {
            for (Npc c : Npc_LIST) {
                c.delete();
            }
            Npc_LIST.clear();
        }

        if(C_LIST != null) {
            for (WorldEntity c : C_LIST) {
                c.delete();
            }
            C_LIST.clear();
        }

        // These objects are deleted in place; the steps of the next load assign new ones.
        if(PLAYER != null){
            PLAYER.delete();
        }
        if(PLAN1 != null){
            PLAN1.delete();
        }
        if(PLAN2 != null){
            PLAN2.delete();
        }
        if(PLAN3 != null){
            PLAN3.delete();
        }
        if(PLANCL1 != null){
            PLANCL1.delete();
        }
        if(PLANCL2 != null){
            PLANCL2.delete();
        }
        if( LIGHTING != null){
            LIGHTING.delete();
        }
        // bgs is the only field set back to null here, so GetBGS returns null until step -1 of the
        // next load builds a new screen.
        if(bgs != null ){
            bgs.delete();
        }
        bgs = null;
    }

    /**
     * Restarts loading for the given level: it stores the level, clears the old objects, puts the
     * band and the button back to their starting look, and resets LoadProgress to -1 and
     * LoadFinish to false. Both flags must be reset, because while LoadFinish is true every Load
     * method returns at once.
     */
    public void Reload(int current_level){
        this.current_level = current_level;
        Clear();
        LoadBand.setAlpha(1);
        Continue.setVisible(false);
        // Scale 1 holds only until the next render, which sets the band's x scale from
        // LoadProgress, giving 0 at -1.
        LoadBand.setScale(1);
        LoadFinish = false;

        LoadProgress = -1;
        // Making this screen current is what restarts loading, since load steps run only from
        // render.
        DrasaNo.getInstance().setScreen(this);
    }



    /**
     * Changes the level without clearing or resetting progress; the change takes effect on the
     * next LoadContent call.
     */
    public void SetCurrentLevel(int current_level){
        this.current_level = current_level;
    }

    @Override
    public void show() {
        super.show();
        // Each time this screen becomes current, it also asks the activity request handler to show
        // ads.
        DrasaNo.GetMyIActivityRequestHandler().showAds(true);
    }

    /**
     * Runs once per frame: base render, then the band update, then one load step, then the
     * finished-state handling. A full load takes 63 frames: 62 frames run steps -1 to 60, and the
     * next frame sees 61 and sets LoadFinish.
     */
    @Override
    public void render(float delta) {
        super.render(delta);
        // The x scale is (LoadProgress + 1) * 5 and is set before this frame's step runs, so it is
        // 0 at -1, 5 after the first step and 310 once LoadProgress reaches 61.
        LoadBand.setScale((LoadProgress+1)*5,1);
        // The position is recomputed every frame because the x offset includes half the scaled
        // width; a 100-wide texture at scale 5 adds 250 to a quarter of the viewport width.
        LoadBand.setPosition(GetStage().getViewport().getCamera().viewportWidth/4 +
            LoadBand.getWidth()*LoadBand.getScaleX()/2, GetStage().getViewport().getCamera().viewportHeight/4);

        // Runs at most one step per frame; after LoadFinish is set, the Load methods return
        // without doing anything.
        LoadContent(current_level);

        if(LoadFinish){
            Continue.setVisible(true);
            // Alpha drops by 0.001 per frame, so starting from 1 the band takes about 1000 frames
            // to fade out.
            LoadBand.setAlpha(LoadBand.getColor().a-0.001f);
            // Holds the alpha at 0 so that later subtractions cannot push it below zero.
            if(LoadBand.getColor().a < 0){
                LoadBand.getColor().a = 0;
            }
            // Polls for any touch on the screen, not only on the button, so once loading is done a
            // touch anywhere switches to bgs.
            if(Gdx.input.isTouched()){
                // The label turns red and the screen switches in the same frame as the touch.
                Continue.GetFont().setColor(Color.RED);
                DrasaNo.getInstance().setScreen(bgs);
            }
        }
    }


    @Override
    public void dispose() {
        delete();
        super.dispose();
    }

    @Override
    public void Draw(float delta) {
        GetStage().getBatch().begin();
        Fone.draw(GetStage().getBatch());
        LoadBand.draw(GetStage().getBatch());
        GetStage().getBatch().end();
        super.Draw(delta);
    }

    /**
     * Dispatches to the loader for the given level. A number outside 1 to 3 matches no case, so
     * nothing loads, LoadFinish stays false and the Continue button never appears.
     */
    public void LoadContent(int number){
        switch (number) {
            case 1:
                Load1();
                break;
            case 2:
                Load2();
                break;
            case 3:
                Load3();
                break;
        }
    }

    /**
     * Player from the latest load; null until some load has reached step 0.
     */
    public static Player GetPlayer() {
        return PLAYER;
    }

    /**
     * Level 1 loader, named FABRIC. Each call runs the one block whose number equals LoadProgress
     * and then advances the counter, so blocks run in ascending order across frames. Each block
     * can rely on what lower numbers built: the player needs bgs from step -1, the collision loops
     * need the lists from steps 26 to 28 and the player's ground limits, and steps 35 onward hand
     * finished objects to bgs.
     */
    private void Load1(){
        if(!LoadFinish){
            if(LoadProgress == -1) {
                // The stage viewport is cast to FitViewport because BasicGameScreen's constructor
                // takes one.
                bgs = new BasicGameScreen("FABRIC", Gdx.files.internal("music/fone/fone.mp3"),
                        (FitViewport) GetStage().getViewport());
            }

            if(LoadProgress == 0) {
                // The player starts at an x equal to the window width in pixels and a y of 700,
                // and is tied to the bgs built at step -1.
                PLAYER = new Player("PLAYER", Gdx.graphics.getWidth(), 700.0f, 6f, bgs);
            }
            if(LoadProgress == 1){

                // Picks the motorbike sprite sheet from the stored choice. A matching choice adds
                // an ONMOTO animation and sets SetWithoutMoto(false); any other value adds no
                // ONMOTO animation and sets it to true.
                if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else  if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo" ) {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike2.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else  if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree" ) {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike3.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else {
                    PLAYER.SetWithoutMoto(true);
                }
            }
            if(LoadProgress == 2) {
                PLAYER.CreateAnimations("ISDIE",
                    new Texture(Gdx.files.internal("images/sprite/wolf_dead.png")), 3, 4, 3f, true);
            }
            // Step 3 registers both the airborne and the running animations, and step 4 then
            // selects ISMOVED, so ISMOVED must exist before step 4 runs.
            if(LoadProgress == 3){
                PLAYER.CreateAnimations("ISJUMPING",
                    new Texture(Gdx.files.internal("images/sprite/wolf_flying.png")), 1, 1, 1f, false);
                PLAYER.CreateAnimations("ISMOVED",
                    new Texture(Gdx.files.internal("images/sprite/wolf.png")), 3, 8, 6f, true);
            }
            if(LoadProgress == 4) {
                PLAYER.SetSituation("ISMOVED");
            }
            if(LoadProgress == 5) {
                // Sounds are registered one per frame under the keys BAX, GROM and BURP, and step
                // 7 also gives the player a music file.
                PLAYER.AddSound("BAX", Gdx.files.internal("music/short/bax.ogg"));
            }
            if(LoadProgress == 6) {
                PLAYER.AddSound("GROM", Gdx.files.internal("music/short/grom.mp3"));
            }
            if(LoadProgress == 7) {
                PLAYER.AddSound("BURP", Gdx.files.internal("music/short/burp.mp3"));
                PLAYER.AddMusic(Gdx.files.internal("music/fone/moto.mp3"));
            }
            if(LoadProgress == 8) {
                // PLAN2 is built first among the layers because step 14 places PLAN3 using PLAN2's
                // height.
                PLAN2 = new WorldEntity("PLAN2", 0, 300.0f, 2f);
            }
            if(LoadProgress == 9) {
                PLAN2.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/fone/factory_3.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 10) {
                PLAN2.SetSituation("STATIC");
            }
            if(LoadProgress == 11) {
                PLAN1 = new WorldEntity("PLAN1", 0, 0.0f, 10f);
            }
            if(LoadProgress == 12) {
                PLAN1.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/fone/factory_11.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 13) {
                PLAN1.SetSituation("STATIC");
            }
            if(LoadProgress == 14) {
                // PLAN3's y is seven eighths of PLAN2's height: a height of 800 gives 800 - 100 =
                // 700. The height is read at step 14, before PLAN2 is scaled at step 39.
                PLAN3 = new WorldEntity("PLAN3", 0, PLAN2.getHeight()-PLAN2.getHeight()/8, -10f);
            }
            if(LoadProgress == 15) {
                PLAN3.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/fone/factory_1.jpg")),1,1, 0.0f, false);
            }
            if(LoadProgress == 16) {
                PLAN3.SetSituation("STATIC");
            }
            if(LoadProgress == 17) {
                // LIGHTING starts at 1.2 times the viewport's screen width, which is 1296 for a
                // width of 1080, and at a y of 700.
                LIGHTING = new WorldEntity("LIGHTING", GetStage().getViewport().getScreenWidth()*1.2f, 700.0f,10f);
            }
            if(LoadProgress == 18) {
                LIGHTING.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/fone/lighting.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 19) {
                LIGHTING.SetSituation("STATIC");
            }
            if(LoadProgress == 20) {
                PLANCL1 = new WorldEntity("PLANCL1", 0.0f, 1550, -8f);
            }
            if(LoadProgress == 21) {
                PLANCL1.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/sprite/clouds.png")),1,1, 0.0f, false);
                // Only level 1 gives the first cloud layer a y scale of 2 at this step; step 42
                // later calls setScale(2) on it as well.
                PLANCL1.setScaleY(2);
            }
            if(LoadProgress == 22) {
                PLANCL1.SetSituation("STATIC");
            }
            if(LoadProgress == 23) {
                PLANCL2 = new WorldEntity("PLANCL2", 0, 1500.0f, -8f);
            }
            if(LoadProgress == 24) {
                PLANCL2.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/sprite/clouds.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 25) {
                PLANCL2.SetSituation("STATIC");
            }

            if(LoadProgress == 26) {
                // The three lists are created here, one per frame; every later step that fills
                // them or passes them on depends on these steps having run.
                C_LIST = new ArrayList<>();
            }

            if(LoadProgress == 27) {
                Npc_LIST = new ArrayList<>();
            }
            if(LoadProgress == 28) {
                RAIN_LIST = new ArrayList<>();
            }

            if(LoadProgress == 29) {
                // Four OIL barrels fill indexes 0 to 3. Each x is (i + 1) times a fresh random
                // value drawn with bounds 5000 and 2000, so if every draw returned 3000 the
                // barrels would sit at 3000, 6000, 9000 and 12000. Each y is drawn between the
                // player's maximum and minimum ground.
                for (int i = 0; i < 4; i++) {

                    C_LIST.add(new
                            WorldEntity("OIL", (i + 1) * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                                DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));

                    // Each entity is linked to the player and given its collision body size, a
                    // STATIC look and an ISCRASH explosion, and is then set to STATIC.
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyOrtho(1, 2);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/barrel_oil.png")), 1, 1, 0.0f, false);

                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion.png")), 4, 4, 16.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 30) {

                // JUMP boxes take indexes 4 and 5, with x equal to i times a random value rather
                // than (i + 1) times; the single GAS barrel then takes index 6.
                for (int i = 4; i < 6; i++) {

                    C_LIST.add(new WorldEntity("JUMP", i * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                        DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));

                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyLeftOrtho(3, 1);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/box.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion_3.png")), 4, 3, 14.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }

                for (int i = 6; i < 7; i++) {

                    C_LIST.add(new
                            WorldEntity("GAS", i * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                                DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyLeftOrtho(1, 2);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/barrel_gas.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion_2.png")), 3, 5, 10.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 31) {

                // MEAT fills indexes 7 to 14, with x equal to i times a value drawn with bounds
                // 1000 and 0, a narrower range than the barrels use.
                for (int i = 7; i < 15; i++) {

                    C_LIST.add(new WorldEntity("MEAT", i * DrasaNo.GetMathRandomMaxToMin(1000.0f, 0.0f),
                        DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(),PLAYER.GetMinGround()), 0.2f));
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyOrtho(0.5f, 0.5f);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/meat.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 32) {

                // The TIRE is added only when the stored bike choice is not the empty string. It
                // takes index 15, which is the size of the list after the MEAT loop: 4 + 2 + 1 + 8
                // = 15.
                if ( DrasaNo.GetStatistics().GetCurrentMoto() != "") {
                    for (int i = 15; i < 16; i++) {

                        C_LIST.add(new WorldEntity("TIRE", i * DrasaNo.GetMathRandomMaxToMin(1000.0f, 0.0f),
                                DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));
                        C_LIST.get(i).SetInPointPlayer(PLAYER);
                        C_LIST.get(i).ResizeBodyOrtho(0.5f, 0.5f);
                        C_LIST.get(i).CreateAnimations("STATIC",
                                new Texture(Gdx.files.internal("images/sprite/tire.png")), 1, 1, 0.0f, false);
                        C_LIST.get(i).SetSituation("STATIC");
                    }
                }
            }
            if(LoadProgress == 33) {

                // Five Corpuscles start at (-1000, -1000), each with a last argument drawn with
                // bounds 12 and 0, a single-frame rain texture at scale 2, and a link to the
                // player.
                for (int i = 0; i < 5; i++) {
                    RAIN_LIST.add(new Corpuscle("RAIN", -1000.0f, -1000.0f,
                        DrasaNo.GetMathRandomMaxToMin(12.0f, 0)));

                    RAIN_LIST.get(i).CreateAnimations("RAIN",
                            new Texture(Gdx.files.internal("images/sprite/rain_fall.png")), 1, 1, 0.0f, false);
                    RAIN_LIST.get(i).SetSituation("RAIN");
                    RAIN_LIST.get(i).setScale(2);
                    RAIN_LIST.get(i).SetInPointPlayer(PLAYER);
                }
            }
            // Handing over to bgs starts only after steps 29 to 33 have filled the lists.
            if(LoadProgress == 35) {
                bgs.SetCollisionList(C_LIST);
            }
            if(LoadProgress == 36) {
                bgs.SetNpcList(Npc_LIST);
            }
            if(LoadProgress == 37) {
                bgs.SetCorpuscleList(RAIN_LIST);
            }
            if(LoadProgress == 38) {
                bgs.AddPlayer(PLAYER);
            }
            if(LoadProgress == 39) {
                // The layers are scaled by 2, one per frame, after their positions and animations
                // are set.
                PLAN2.setScale(2);
            }
            if(LoadProgress == 40) {
                PLAN3.setScale(2);
            }
            if(LoadProgress == 41) {
                PLAN1.setScale(2);
            }
            if(LoadProgress == 42) {
                PLANCL1.setScale(2);
            }
            if(LoadProgress == 43) {
                PLANCL2.setScale(2);
            }

            if(LoadProgress == 44) {
                // Steps 44 to 53 switch PLAN1, PLAN3, both cloud layers and LIGHTING to
                // TOTHEPLAYER and link them to the player; PLAN2 is left out of both groups and
                // keeps STATIC.
                PLAN1.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 45) {
                PLAN3.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 46) {
                PLANCL1.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 47) {
                PLANCL2.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 48) {
                LIGHTING.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 49) {
                PLAN1.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 50) {
                PLAN3.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 51) {
                PLANCL1.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 52) {
                PLANCL2.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 53) {
                LIGHTING.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 54) {
                // The six layers go into bgs's plan list in this order: PLAN1, PLAN2, PLAN3,
                // LIGHTING, PLANCL1, PLANCL2.
                bgs.AddToPlanList(PLAN1);
            }
            if(LoadProgress == 55) {
                bgs.AddToPlanList(PLAN2);
            }
            if(LoadProgress == 56) {
                bgs.AddToPlanList(PLAN3);
            }
            if(LoadProgress == 57) {
                bgs.AddToPlanList(LIGHTING);
            }
            if(LoadProgress == 58) {
                bgs.AddToPlanList(PLANCL1);
            }
            if(LoadProgress == 59) {
                bgs.AddToPlanList(PLANCL2);
            }
            if(LoadProgress == 60) {
                // Runs after every list, the player and all six layers have been given to bgs.
                bgs.IncludeAllListInEntityList();
            }
            // The else belongs only to this check. Every value below 61 advances LoadProgress
            // after its block, including a value that no block matches, while 61 ends loading
            // without advancing.
            if(LoadProgress == 61) {
                LoadFinish = true;
            }else
                   LoadProgress++;
        }
    }

    /**
     * Level 2 loader, named TRECK. It uses the same step numbers and order as Load1, but with lev2
     * backdrop textures, different layer positions and scales, a different mix of collision
     * entities and a sparks texture for the particles.
     */
    private void Load2() {
        if(!LoadFinish){
            if(LoadProgress == -1) {
                bgs = new BasicGameScreen("TRECK", Gdx.files.internal("music/fone/fone.mp3"),
                    (FitViewport) GetStage().getViewport());
            }
            if(LoadProgress == 0) {
                PLAYER = new Player("PLAYER", Gdx.graphics.getWidth(), 700.0f, 6f, bgs);
            }
            if(LoadProgress == 1){
                if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else           if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo" ) {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike2.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else           if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree" ) {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike3.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else
                    PLAYER.SetWithoutMoto(true);

            }
            if(LoadProgress == 2) {
                PLAYER.CreateAnimations("ISDIE",
                    new Texture(Gdx.files.internal("images/sprite/wolf_dead.png")), 3, 4, 3f, true);
            }
            if(LoadProgress == 3){
                PLAYER.CreateAnimations("ISJUMPING",
                    new Texture(Gdx.files.internal("images/sprite/wolf_flying.png")), 1, 1, 1f, false);
                PLAYER.CreateAnimations("ISMOVED",
                    new Texture(Gdx.files.internal("images/sprite/wolf.png")), 3, 8, 6f, true);
            }
            if(LoadProgress == 4) {
                PLAYER.SetSituation("ISMOVED");
            }
            if(LoadProgress == 5) {
                PLAYER.AddSound("BAX", Gdx.files.internal("music/short/bax.ogg"));
            }
            if(LoadProgress == 6) {
                PLAYER.AddSound("GROM", Gdx.files.internal("music/short/grom.mp3"));
            }
            if(LoadProgress == 7) {
                PLAYER.AddSound("BURP", Gdx.files.internal("music/short/burp.mp3"));
                PLAYER.AddMusic(Gdx.files.internal("music/fone/moto.mp3"));
            }
            if(LoadProgress == 8) {
                PLAN2 = new WorldEntity("PLAN2", 0, 300.0f, 2f);
            }
            if(LoadProgress == 9) {
                PLAN2.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev2/factory_3.png")), 1, 1, 0.0f, false);
            }
            if(LoadProgress == 10) {
                PLAN2.SetSituation("STATIC");
            }
            if(LoadProgress == 11) {
                // PLAN1 sits at a y of -300 in this level, compared with 0 in level 1.
                PLAN1 = new WorldEntity("PLAN1", 0, -300.0f, 10f);
            }
            if(LoadProgress == 12) {
                PLAN1.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev2/factory_11.png")), 1, 1, 0.0f, false);
            }
            if(LoadProgress == 13) {
                PLAN1.SetSituation("STATIC");
            }
            if(LoadProgress == 14) {
                // PLAN3's y here is PLAN2's height minus a 2.5th of it, which is 60 percent: a
                // height of 800 gives 800 - 320 = 480.
                PLAN3 = new WorldEntity("PLAN3", 0, PLAN2.getHeight()-PLAN2.getHeight()/2.5f, -10f);
            }
            if(LoadProgress == 15) {
                PLAN3.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev2/factory_1.jpg")),1,1, 0.0f, false);
            }
            if(LoadProgress == 16) {
                PLAN3.SetSituation("STATIC");
            }
            if(LoadProgress == 17) {
                // LIGHTING starts at the viewport's screen width divided by 1.5, which is 720 for
                // a width of 1080, at a y of 150; step 19 stretches it 2 wide and 3 high.
                LIGHTING = new WorldEntity("LIGHTING", GetStage().getViewport().getScreenWidth()/1.5f, 150.0f,10f);
            }
            if(LoadProgress == 18) {
                LIGHTING.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev2/lighting.png")),1,1, 0.0f, false);           }
            if(LoadProgress == 19) {
                LIGHTING.SetSituation("STATIC");
                LIGHTING.setScaleX(2);
                LIGHTING.setScaleY(3);

            }
            if(LoadProgress == 20) {
                PLANCL1 = new WorldEntity("PLANCL1", 0.0f, 1550, -8f);
            }
            if(LoadProgress == 21) {
                PLANCL1.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/sprite/clouds.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 22) {
                PLANCL1.SetSituation("STATIC");
            }
            if(LoadProgress == 23) {
                PLANCL2 = new WorldEntity("PLANCL2", 0, 1500.0f, -8f);
            }
            if(LoadProgress == 24) {
                PLANCL2.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/sprite/clouds.png")),1,1, 0.0f, false);           }
            if(LoadProgress == 25) {
                PLANCL2.SetSituation("STATIC");
            }

            if(LoadProgress == 26) {
                C_LIST = new ArrayList<>();
            }

            if(LoadProgress == 27) {
                Npc_LIST = new ArrayList<>();
            }
            if(LoadProgress == 28) {
                RAIN_LIST = new ArrayList<>();
            }

            if(LoadProgress == 29) {
                // Five OIL barrels fill indexes 0 to 4, so the JUMP loop starts at 5 to keep
                // get(i) on the entry just added.
                for (int i = 0; i < 5; i++) {

                    C_LIST.add(new
                            WorldEntity("OIL", (i + 1) * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));

                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyOrtho(1, 2);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/barrel_oil.png")), 1, 1, 0.0f, false);

                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion.png")), 4, 4, 16.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");

                }
            }
            if(LoadProgress == 30) {

                for (int i = 5; i < 7; i++) {

                    C_LIST.add(new WorldEntity("JUMP", i * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));

                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyLeftOrtho(3, 1);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/box.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion_3.png")), 4, 3, 14.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }

                // Two GAS barrels take indexes 7 and 8 and MEAT fills 9 to 14, which leaves index
                // 15 for the TIRE, as in level 1.
                for (int i = 7; i < 9; i++) {

                    C_LIST.add(new WorldEntity("GAS", i * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyLeftOrtho(1, 2);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/barrel_gas.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion_2.png")), 3, 5, 10.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 31) {

                for (int i = 9; i < 15; i++) {

                    C_LIST.add(new WorldEntity("MEAT", i * DrasaNo.GetMathRandomMaxToMin(1000.0f, 0.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(),PLAYER.GetMinGround()), 0.2f));
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyOrtho(0.5f, 0.5f);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/meat.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 32) {

                if ( DrasaNo.GetStatistics().GetCurrentMoto() != "") {
                    for (int i = 15; i < 16; i++) {

                        C_LIST.add(new WorldEntity("TIRE", i * DrasaNo.GetMathRandomMaxToMin(1000.0f, 0.0f),
                                DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));
                        C_LIST.get(i).SetInPointPlayer(PLAYER);
                        C_LIST.get(i).ResizeBodyOrtho(0.5f, 0.5f);
                        C_LIST.get(i).CreateAnimations("STATIC",
                                new Texture(Gdx.files.internal("images/sprite/tire.png")), 1, 1, 0.0f, false);
                        C_LIST.get(i).SetSituation("STATIC");
                    }
                }
            }
            if(LoadProgress == 33) {
                for (int i = 0; i < 5; i++) {
                    // The same five Corpuscles as in level 1, but with a sparks texture and no
                    // setScale call.
                    RAIN_LIST.add(new Corpuscle("RAIN",   -1000.0f, -1000.0f,
                            DrasaNo.GetMathRandomMaxToMin(12.0f, 0)));

                    RAIN_LIST.get(i).CreateAnimations("RAIN",
                            new Texture(Gdx.files.internal("images/sprite/sparks.png")), 1, 1, 0.0f, false);
                    RAIN_LIST.get(i).SetSituation("RAIN");
                    RAIN_LIST.get(i).SetInPointPlayer(PLAYER);
                }
            }
            if(LoadProgress == 35) {
                bgs.SetCollisionList(C_LIST);
            }
            if(LoadProgress == 36) {
                bgs.SetNpcList(Npc_LIST);
            }
            if(LoadProgress == 37) {
                bgs.SetCorpuscleList(RAIN_LIST);
            }
            if(LoadProgress == 38) {
                bgs.AddPlayer(PLAYER);
            }
            if(LoadProgress == 39) {
                PLAN2.setScale(2);
            }
            if(LoadProgress == 40) {
                PLAN3.setScale(2);
            }
            if(LoadProgress == 41) {
                PLAN1.setScale(2);
            }
            if(LoadProgress == 42) {
                // The cloud layers are stretched 2 wide and 4 high in this level instead of a
                // uniform 2.
                PLANCL1.setScaleX(2);
                PLANCL1.setScaleY(4);
            }
            if(LoadProgress == 43) {
                PLANCL2.setScaleX(2);
                PLANCL2.setScaleY(4);
            }

            if(LoadProgress == 44) {
                PLAN1.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 45) {
                PLAN3.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 46) {
                PLANCL1.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 47) {
                PLANCL2.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 48) {
                LIGHTING.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 49) {
                PLAN1.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 50) {
                PLAN3.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 51) {
                PLANCL1.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 52) {
                PLANCL2.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 53) {
                LIGHTING.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 54) {
                bgs.AddToPlanList(PLAN1);
            }
            if(LoadProgress == 55) {
                bgs.AddToPlanList(PLAN2);
            }
            if(LoadProgress == 56) {
                bgs.AddToPlanList(PLAN3);
            }
            if(LoadProgress == 57) {
                bgs.AddToPlanList(LIGHTING);
            }
            if(LoadProgress == 58) {
                bgs.AddToPlanList(PLANCL1);
            }
            if(LoadProgress == 59) {
                bgs.AddToPlanList(PLANCL2);
            }
            if(LoadProgress == 60) {
                bgs.IncludeAllListInEntityList();
            }
            if(LoadProgress == 61) {
                LoadFinish = true;
            }else
                LoadProgress++;
        }
    }

    /**
     * Level 3 loader, named FOREST. It keeps the same step order, with lev3 textures, six OIL
     * barrels, one JUMP box, two GAS barrels and ten foliage particles.
     */
    private void Load3() {
        if(!LoadFinish){
            if(LoadProgress == -1) {
                bgs = new BasicGameScreen("FOREST", Gdx.files.internal("music/fone/fone.mp3"),
                    (FitViewport) GetStage().getViewport());
        }
            if(LoadProgress == 0) {
                PLAYER = new Player("PLAYER", Gdx.graphics.getWidth(), 700.0f, 6f, bgs);
            }
            if(LoadProgress == 1){
                if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else           if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo" ) {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike2.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else           if ( DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree" ) {
                    PLAYER.CreateAnimations("ONMOTO",
                        new Texture(Gdx.files.internal("images/sprite/wolf_bike3.png")), 2, 2, 5f, false);
                    PLAYER.SetWithoutMoto(false);
                }
                else
                    PLAYER.SetWithoutMoto(true);
            }
            if(LoadProgress == 2) {
                PLAYER.CreateAnimations("ISDIE",
                    new Texture(Gdx.files.internal("images/sprite/wolf_dead.png")), 3, 4, 3f, true);
            }
            if(LoadProgress == 3){
                PLAYER.CreateAnimations("ISJUMPING",
                    new Texture(Gdx.files.internal("images/sprite/wolf_flying.png")), 1, 1, 1f, false);
                PLAYER.CreateAnimations("ISMOVED",
                    new Texture(Gdx.files.internal("images/sprite/wolf.png")), 3, 8, 6f, true);
            }
            if(LoadProgress == 4) {
                PLAYER.SetSituation("ISMOVED");
            }
            if(LoadProgress == 5) {
                PLAYER.AddSound("BAX", Gdx.files.internal("music/short/bax.ogg"));
            }
            if(LoadProgress == 6) {
                PLAYER.AddSound("GROM", Gdx.files.internal("music/short/grom.mp3"));
            }
            if(LoadProgress == 7) {
                PLAYER.AddSound("BURP", Gdx.files.internal("music/short/burp.mp3"));
                PLAYER.AddMusic(Gdx.files.internal("music/fone/moto.mp3"));
            }
            if(LoadProgress == 8) {
                PLAN2 = new WorldEntity("PLAN2", 0, 300.0f, 2f);
            }
            if(LoadProgress == 9) {
                PLAN2.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev3/factory_3.png")), 1, 1, 0.0f, false);
            }
            if(LoadProgress == 10) {
                PLAN2.SetSituation("STATIC");
            }
            if(LoadProgress == 11) {
                PLAN1 = new WorldEntity("PLAN1", 0, 100.0f, 10f);
            }
            if(LoadProgress == 12) {
                PLAN1.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev3/factory_11.png")), 1, 1, 0.0f, false);
            }
            if(LoadProgress == 13) {
                PLAN1.SetSituation("STATIC");
            }
            if(LoadProgress == 14) {
                // The same 60 percent offset from PLAN2's height as in level 2.
                PLAN3 = new WorldEntity("PLAN3", 0, PLAN2.getHeight()-PLAN2.getHeight()/2.5f, -10f);
            }
            if(LoadProgress == 15) {
                PLAN3.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev3/factory_1.jpg")),1,1, 0.0f, false);
            }
            if(LoadProgress == 16) {
                PLAN3.SetSituation("STATIC");
            }
            if(LoadProgress == 17) {
                // LIGHTING starts at exactly the viewport's screen width and a y of 500, and is
                // scaled by 2 at step 19.
                LIGHTING = new WorldEntity("LIGHTING", GetStage().getViewport().getScreenWidth(), 500.0f,10f);
            }
            if(LoadProgress == 18) {
                LIGHTING.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/fone/lev3/lighting.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 19) {
                LIGHTING.SetSituation("STATIC");
                LIGHTING.setScale(2);
            }
            if(LoadProgress == 20) {
                PLANCL1 = new WorldEntity("PLANCL1", 0.0f, 1550, -8f);
            }
            if(LoadProgress == 21) {
                PLANCL1.CreateAnimations("STATIC",
                        new Texture(Gdx.files.internal("images/sprite/lev3/clouds.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 22) {
                PLANCL1.SetSituation("STATIC");
            }
            if(LoadProgress == 23) {
                PLANCL2 = new WorldEntity("PLANCL2", 0, 1500.0f, -8f);
            }
            if(LoadProgress == 24) {
                PLANCL2.CreateAnimations("STATIC",
                    new Texture(Gdx.files.internal("images/sprite/lev3/clouds.png")),1,1, 0.0f, false);
            }
            if(LoadProgress == 25) {
                PLANCL2.SetSituation("STATIC");
            }

            if(LoadProgress == 26) {
                C_LIST = new ArrayList<>();
            }

            if(LoadProgress == 27) {
                Npc_LIST = new ArrayList<>();
            }
            if(LoadProgress == 28) {
                RAIN_LIST = new ArrayList<>();
            }

            if(LoadProgress == 29) {
                // Six OIL barrels fill indexes 0 to 5, so the single JUMP box takes 6 and the GAS
                // loop stays at 7 and 8.
                for (int i = 0; i < 6; i++) {

                    C_LIST.add(new
                            WorldEntity("OIL", (i + 1) * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));

                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyOrtho(1, 2);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/barrel_oil.png")), 1, 1, 0.0f, false);

                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion.png")), 4, 4, 16.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");

                }
            }
            if(LoadProgress == 30) {

                for (int i = 6; i < 7; i++) {

                    C_LIST.add(new WorldEntity("JUMP", i * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));

                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyLeftOrtho(3, 1);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/box.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion_3.png")), 4, 3, 14.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }

                for (int i = 7; i < 9; i++) {

                    C_LIST.add(new WorldEntity("GAS", i * DrasaNo.GetMathRandomMaxToMin(5000.0f, 2000.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyLeftOrtho(1, 2);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/barrel_gas.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).CreateAnimations("ISCRASH",
                            new Texture(Gdx.files.internal("images/sprite/explosion_2.png")), 3, 5, 10.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 31) {

                for (int i = 9; i < 15; i++) {

                    C_LIST.add(new WorldEntity("MEAT", i * DrasaNo.GetMathRandomMaxToMin(1000.0f, 0.0f),
                            DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(),PLAYER.GetMinGround()), 0.2f));
                    C_LIST.get(i).SetInPointPlayer(PLAYER);
                    C_LIST.get(i).ResizeBodyOrtho(0.5f, 0.5f);
                    C_LIST.get(i).CreateAnimations("STATIC",
                            new Texture(Gdx.files.internal("images/sprite/meat.png")), 1, 1, 0.0f, false);
                    C_LIST.get(i).SetSituation("STATIC");
                }
            }
            if(LoadProgress == 32) {

                if ( DrasaNo.GetStatistics().GetCurrentMoto() != "") {
                    for (int i = 15; i < 16; i++) {

                        C_LIST.add(new WorldEntity("TIRE", i * DrasaNo.GetMathRandomMaxToMin(1000.0f, 0.0f),
                                DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(), PLAYER.GetMinGround()), 0.2f));
                        C_LIST.get(i).SetInPointPlayer(PLAYER);
                        C_LIST.get(i).ResizeBodyOrtho(0.5f, 0.5f);
                        C_LIST.get(i).CreateAnimations("STATIC",
                                new Texture(Gdx.files.internal("images/sprite/tire.png")), 1, 1, 0.0f, false);
                        C_LIST.get(i).SetSituation("STATIC");
                    }
                }
            }
            if(LoadProgress == 33) {

                // Ten FOLIAGE Corpuscles use an animated leaf sheet, a green tint and scale 1, and
                // are stored in RAIN_LIST like the particles of the other levels.
                for (int i = 0; i < 10; i++) {
                    RAIN_LIST.add(new Corpuscle("FOLIAGE",   -1000.0f, -1000.0f,
                            DrasaNo.GetMathRandomMaxToMin(12.0f, 0)));

                    RAIN_LIST.get(i).CreateAnimations("FOLIAGE",
                            new Texture(Gdx.files.internal("images/sprite/lev3/leaf.png")), 4, 2, 12.0f, false);
                    RAIN_LIST.get(i).setColor(Color.GREEN);
                    RAIN_LIST.get(i).SetSituation("FOLIAGE");
                    RAIN_LIST.get(i).setScale(1);
                    RAIN_LIST.get(i).SetInPointPlayer(PLAYER);
                }
            }
            if(LoadProgress == 35) {
                bgs.SetCollisionList(C_LIST);
            }
            if(LoadProgress == 36) {
                bgs.SetNpcList(Npc_LIST);
            }
            if(LoadProgress == 37) {
                bgs.SetCorpuscleList(RAIN_LIST);
            }
            if(LoadProgress == 38) {
                bgs.AddPlayer(PLAYER);
            }
            if(LoadProgress == 39) {
                PLAN2.setScale(2);
            }
            if(LoadProgress == 40) {
                PLAN3.setScale(2);
            }
            if(LoadProgress == 41) {
                PLAN1.setScale(2);
            }
            if(LoadProgress == 42) {
                PLANCL1.setScale(2);
            }
            if(LoadProgress == 43) {
                PLANCL2.setScale(2);
            }

            if(LoadProgress == 44) {
                PLAN1.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 45) {
                PLAN3.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 46) {
                PLANCL1.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 47) {
                PLANCL2.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 48) {
                LIGHTING.SetSituation("TOTHEPLAYER");
            }
            if(LoadProgress == 49) {
                PLAN1.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 50) {
                PLAN3.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 51) {
                PLANCL1.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 52) {
                PLANCL2.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 53) {
                LIGHTING.SetInPointPlayer(PLAYER);
            }
            if(LoadProgress == 54) {
                bgs.AddToPlanList(PLAN1);
            }
            if(LoadProgress == 55) {
                bgs.AddToPlanList(PLAN2);
            }
            if(LoadProgress == 56) {
                bgs.AddToPlanList(PLAN3);
            }
            if(LoadProgress == 57) {
                bgs.AddToPlanList(LIGHTING);
            }
            if(LoadProgress == 58) {
                bgs.AddToPlanList(PLANCL1);
            }
            if(LoadProgress == 59) {
                bgs.AddToPlanList(PLANCL2);
            }
            if(LoadProgress == 60) {
                bgs.IncludeAllListInEntityList();
            }
            if(LoadProgress == 61) {
                LoadFinish = true;
            }else
                LoadProgress++;
        }
    }

    /**
     * Turns the Continue label white while it is pressed and red on release, and on release makes
     * bgs the current screen.
     */
    class ButtonListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Acts only when the actor carrying this listener is named with the button's text.
            if (event.getListenerActor().getName() == "PRESS TO CONTINUE") {
                Continue.GetFont().setColor(Color.WHITE);
            }
            // Returning true claims the touch, which scene2d requires before it sends this
            // listener the matching touchUp.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Release on the button performs the same switch as the touch check in render.
            if (event.getListenerActor().getName() == "PRESS TO CONTINUE") {
                Continue.GetFont().setColor(Color.RED);
                DrasaNo.getInstance().setScreen(bgs);
            }
        }
    }

    /**
     * The level last set by the constructor default, Reload or SetCurrentLevel; it starts at 1.
     */
    public int GetCurrentLevel(){
        return current_level;
    }

    /**
     * Game screen from the latest load; null after Clear and before step -1 of the next load.
     */
    public static BasicGameScreen GetBGS(){
        return bgs;
    }
}
