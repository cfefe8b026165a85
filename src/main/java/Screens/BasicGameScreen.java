/*
 * Runs one level of play on a libGDX stage. It gathers world objects, corpuscles, NPCs and the
 * player into typed lists, merges them into one entity list, and re-adds them to the stage in
 * layer order each frame. Act drives the frame: it checks for death, the back and escape keys and
 * the finish line, spawns barrels as the player advances, crashes breakable objects on attack,
 * moves the camera with an optional damped shake, and updates the prize and progress counters.
 * Draw places the control buttons around the camera, then draws the stage and counters. AddPlayer
 * must run before Act, which reads the player without a check.
 */
package Screens;

import RenreLix.Corpuscle;
import RenreLix.Entity;
import RenreLix.Npc;
import RenreLix.Player;
import RenreLix.WorldEntity;

import Gui.Button;
import Gui.SpriteButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

import java.util.ArrayList;
import java.util.Collections;

public class BasicGameScreen extends GScreen {
    /**
     * Set by AddPlayer; Act and AddToPrizeEffect dereference it directly, so it must be set before
     * the first frame.
     */
    private Player PLAYER;
    /**
     * X position the player must pass before the next barrel pair spawns; Act raises it by 50000
     * after each spawn, so spawns happen past x 50000, 100000 and so on.
     */
    private float l_hard = 50000;
    /**
     * Shake phase along x; it grows by 80 per second while shakeX is on and is reset to 0 by
     * SetShakeX (dif_y works the same way for y).
     */
    private float dif_x = 0;
    private float dif_y = 0;
    /**
     * Subtracted from the camera zoom on every Act call, so any nonzero value keeps changing the
     * zoom each frame.
     */
    private float dif_cam_zoom = 0;
    private boolean shakeY = false;
    private boolean shakeX = false;
    /**
     * Decay constants for the shake: the offset is scaled by exp(dif / k), so with the default -30
     * the amplitude falls to about 37% once the phase reaches 30, near 0.375 s of shaking.
     */
    private float shake_kx = -30;
    private float shake_ky = -30;
    private String name;
    private Music ScreenMusic;
    /**
     * Everything SortStageActors puts back on the stage each frame; IncludeAllListInEntityList
     * merges the typed lists below into it.
     */
    private ArrayList<Entity> ENTITY_LIST;
    private ArrayList<Corpuscle> CORPUSCLE_LIST;
    private ArrayList<SpriteButton> BUTTON_LIST;
    private ArrayList<Npc> NPC_LIST;
    /**
     * Objects that Act switches to the ISCRASH situation when the player attacks.
     */
    private ArrayList<WorldEntity> ACTIVE_COLLISION_LIST;
    /**
     * World entities that receive the player through SetInPointPlayer when
     * IncludeAllListInEntityList runs.
     */
    private ArrayList<WorldEntity> PLAN_LIST;
    /**
     * Scratch set of distinct layer values, rebuilt and cleared on every SortStageActors call.
     */
    private ArrayList<Float> LAYERLIST;
    /**
     * Its name holds the current prize as decimal text, which GetPrize parses back.
     */
    private Button prize;
    /**
     * Left null by the first constructor in survive mode, so every use checks for null.
     */
    private Button progress;

    /**
     * Loads the music and loops it at half volume only when music is enabled; otherwise
     * ScreenMusic stays null and every music call below skips it. The counters start at two and
     * three world widths, and Act moves them beside the camera each frame.
     */
    public BasicGameScreen(String name, FileHandle WayToTheMusic, FitViewport viewport){
        super(viewport);
        this.name = name;
        if(DrasaNo.GetStatistics().GetMusic()) {
            ScreenMusic = Gdx.audio.newMusic(WayToTheMusic);
            ScreenMusic.setLooping(true);
            ScreenMusic.setVolume(0.5f);
        }
        ENTITY_LIST = new ArrayList<Entity>();
        CORPUSCLE_LIST = new ArrayList<Corpuscle>();
        BUTTON_LIST = new ArrayList<SpriteButton>();
        NPC_LIST = new ArrayList<Npc>();
        ACTIVE_COLLISION_LIST = new ArrayList<WorldEntity>();
        PLAN_LIST = new ArrayList<WorldEntity>();
        LAYERLIST = new ArrayList<Float>();
        prize = new Button("0", GetStage().getViewport().getWorldWidth() * 2, GetStage().getViewport().getWorldHeight(), 70);
        if(!DrasaNo.GetSurvive()) progress = new Button("0", GetStage().getViewport().getWorldWidth() * 3, GetStage().getViewport().getWorldHeight(), 70);
    }

    /**
     * Builds a screen without music: ScreenMusic has no value yet, so the looping setup is
     * skipped. The progress counter is always created here.
     */
    public BasicGameScreen(String name, FitViewport viewport){
        super(viewport);
        this.name = name;
        if(ScreenMusic!=null) {
            ScreenMusic.setLooping(true);
            ScreenMusic.setVolume(0.5f);
        }
        ENTITY_LIST = new ArrayList<Entity>();
        CORPUSCLE_LIST = new ArrayList<Corpuscle>();
        BUTTON_LIST = new ArrayList<SpriteButton>();
        NPC_LIST = new ArrayList<Npc>();
        ACTIVE_COLLISION_LIST = new ArrayList<WorldEntity>();
        PLAN_LIST = new ArrayList<WorldEntity>();
        LAYERLIST = new ArrayList<Float>();
        prize = new Button("0", GetStage().getViewport().getWorldWidth() * 2, GetStage().getViewport().getWorldHeight(), 70);
        progress = new Button("0", GetStage().getViewport().getWorldWidth() * 3, GetStage().getViewport().getWorldHeight(), 70);
    }
    public String GetName(){
        return name;
    }

    /**
     * Plays the music only if it is enabled and was loaded, and turns ads off while the level is
     * shown.
     */
    public void show() {
        super.show();
        if(DrasaNo.GetStatistics().GetMusic())
            if(ScreenMusic!=null)
                ScreenMusic.play();
        DrasaNo.GetMyIActivityRequestHandler().showAds(false);
    }
    @Override
    public void pause() {
        super.pause();
        if(DrasaNo.GetStatistics().GetMusic() && ScreenMusic!=null)
            ScreenMusic.pause();
    }

    @Override
    public void resume() {
        super.resume();
        if(DrasaNo.GetStatistics().GetMusic() && ScreenMusic!=null)
            ScreenMusic.play();
    }
    @Override
    public void dispose() {
        delete();
        super.dispose();
    }

    /**
     * Gives the player keyboard focus and queues its on-screen buttons, which Draw positions every
     * frame.
     */
    public void AddPlayer(Player ent){
        PLAYER = ent;
        GetStage().setKeyboardFocus(PLAYER);
        BUTTON_LIST.addAll(PLAYER.GetPlayerButtons());
    }

    /**
     * Appends the plan, collision, corpuscle and NPC lists, then the player, to ENTITY_LIST, and
     * adds every entry as an actor. Anything already in ENTITY_LIST is added as an actor too, and
     * calling this twice appends the typed lists a second time.
     */
    public void IncludeAllListInEntityList(){
        if(PLAN_LIST.size()!=0)
            ENTITY_LIST.addAll(PLAN_LIST);
        if(ACTIVE_COLLISION_LIST.size()!=0)
            ENTITY_LIST.addAll(ACTIVE_COLLISION_LIST);
        if(CORPUSCLE_LIST.size()!=0)
            ENTITY_LIST.addAll(CORPUSCLE_LIST);
        if(NPC_LIST.size()!=0)
            ENTITY_LIST.addAll(NPC_LIST);
        if(PLAYER!=null) {
            ENTITY_LIST.add(PLAYER);
            for (WorldEntity ent : PLAN_LIST)
                ent.SetInPointPlayer(PLAYER);

        }
        for(Entity e: ENTITY_LIST) {
            AddActor(e);
        }
    }
    /**
     * The Set methods append to the existing lists rather than replacing them.
     */
    public void SetEntityList(ArrayList<Entity> ent){
        ENTITY_LIST.addAll(ent);
    }
    public void SetPlanList(ArrayList<WorldEntity> ent){
        PLAN_LIST.addAll(ent);
    }
    public void SetCorpuscleList(ArrayList<Corpuscle> ent){
        CORPUSCLE_LIST.addAll(ent);
    }
    public void SetCollisionList(ArrayList<WorldEntity> ent){
        ACTIVE_COLLISION_LIST.addAll(ent);
    }
    public void SetNpcList(ArrayList<Npc> ent){
        NPC_LIST.addAll(ent);
    }
    public void AddToEntityList(Entity ent){
        ENTITY_LIST.add(ent);
    }
    public void AddToPlanList(WorldEntity ent){
        PLAN_LIST.add(ent);
    }
    public void AddToCorpuscleList(Corpuscle ent){
        CORPUSCLE_LIST.add(ent);
    }
    public void AddToCollisionList(WorldEntity ent){
        ACTIVE_COLLISION_LIST.add(ent);
    }

    /**
     * These getters return the live lists, so a caller's changes affect what is sorted, crashed
     * and deleted.
     */
    public ArrayList<Entity> GetEntityList() {
        return ENTITY_LIST;
    }
    public ArrayList<WorldEntity> GetPlanList() {
        return PLAN_LIST;
    }
    public ArrayList<Corpuscle> GetCorpuscleList() {
        return CORPUSCLE_LIST;
    }
    public ArrayList<WorldEntity> GetActiveCollisionList() {
        return ACTIVE_COLLISION_LIST;
    }

    public ArrayList<Npc> GetNpcList() {
        return NPC_LIST;
    }


    /**
     * Switching a shake on or off restarts its phase at 0, so the next shake begins at sin 0 with
     * the full exp envelope.
     */
    public void SetShakeX(boolean b){
        dif_x=0;
        shakeX=b;
    }
    public void SetShakeY(boolean b){
        dif_y=0;
        shakeY=b;
    }
    /**
     * Clears the stage, collects each distinct layer once, sorts the layers ascending and re-adds
     * the entities layer by layer, so lower layers are drawn first. For entities on layers 2, 0
     * and 1, all layer 0 entities go in, then layer 1, then layer 2, each in list order. The
     * player entity gets keyboard focus again after the rebuild.
     */
    public void SortStageActors(ArrayList<Entity> ENTITY_LIST){
        GetStage().clear();
        for(Entity ENTITY : ENTITY_LIST){
            if(!LAYERLIST.contains(ENTITY.GetLayer()))
                LAYERLIST.add(ENTITY.GetLayer());
        }
        Collections.sort(LAYERLIST);
        for(Float LAYER : LAYERLIST){
            for(Entity ENTITY : ENTITY_LIST){
                if(LAYER == ENTITY.GetLayer()) {
                    AddActor(ENTITY);
                    if(ENTITY.getName()=="PLAYER") {
                        GetStage().setKeyboardFocus((Player) ENTITY);

                    }
                }
            }
        }
        // Cleared so the next call starts from an empty layer set.
        LAYERLIST.clear();
    }

    public float GetDifX(){
        return dif_x;
    }
    public float GetDifY(){
        return dif_y;
    }
    public float GetDifCamZoom(){
        return dif_cam_zoom;
    }
    public void SetDifX(float x){
        dif_x=x;
    }
    public void SetDifY(float y){
        dif_y=y;
    }
    public void SetShakeKx(float kx) {shake_kx=kx;}
    public void SetShakeKy(float ky) {shake_ky=ky;}
    public void SetDifCamZoom(float z){
        dif_cam_zoom=z;
    }

    public void Act(float delta){
        super.Act(delta);
        prize.act(delta);
        // While the player is dead, its alpha change is set negative and the level result is
        // recorded on every frame. Once alpha reaches 0, the death menu is shown and the meat
        // count is added.
        if(PLAYER.GetBody().GetHealth()<=0 || !PLAYER.GetBody().GetIsLife()){
            PLAYER.SetDifAlph(-0.003f);
            DrasaNo.GetStatistics().AddResultLevel(Integer.toString(DrasaNo.GetLoadScreen().GetCurrentLevel()), GetPrize());
            if(PLAYER.getColor().a<=0){
                DrasaNo.getInstance().setScreen(DrasaNo.GetDeathMenu());
                DrasaNo.GetStatistics().AddMeatCount(PLAYER.GetMeatCount());
            }
        }
        // Catching the back key keeps Android from closing the app on Back. Back or Escape pauses,
        // saves the result and meat count, and opens the death menu.
        Gdx.input.setCatchBackKey(true);
        if(Gdx.input.isKeyPressed(Input.Keys.BACK)||Gdx.input.isKeyPressed(Input.Keys.ESCAPE)){
            pause();
            DrasaNo.GetStatistics().AddResultLevel(Integer.toString(DrasaNo.GetLoadScreen().GetCurrentLevel()), GetPrize());
            DrasaNo.GetStatistics().AddMeatCount(PLAYER.GetMeatCount());
            DrasaNo.getInstance().setScreen(DrasaNo.GetDeathMenu());
        }
        // Coming within 100 units of the finish on level 1 outside survive mode records results,
        // unlocks and marks levels, saves, reloads level 2 and puts the player back at x 0. The
        // level 2 block below does the same for level 3.
        if((PLAYER.getX() + 100) >= PLAYER.GetFinish()&&
                DrasaNo.GetLoadScreen().GetCurrentLevel()==1&&!DrasaNo.GetSurvive()){

            DrasaNo.GetStatistics().AddMeatCount(PLAYER.GetMeatCount());
            DrasaNo.GetStatistics().AddResultLevel(Integer.toString(DrasaNo.GetLoadScreen().GetCurrentLevel()), GetPrize());
            DrasaNo.GetStatistics().OpenLevel("Level2", true);
            DrasaNo.GetStatistics().SetCurrentLevelComplited("Level1Complited", true);
            DrasaNo.GetStatistics().Save();
            DrasaNo.GetLoadScreen().Reload(2);
            PLAYER.setX(0);
        }
        if((PLAYER.getX() + 100) >= PLAYER.GetFinish()&&
                DrasaNo.GetLoadScreen().GetCurrentLevel()==2&&
                !DrasaNo.GetSurvive()){
            DrasaNo.GetStatistics().AddMeatCount(PLAYER.GetMeatCount());
            DrasaNo.GetStatistics().AddResultLevel(Integer.toString(DrasaNo.GetLoadScreen().GetCurrentLevel()), GetPrize());
            DrasaNo.GetStatistics().OpenLevel("Level3", true);
            DrasaNo.GetStatistics().SetCurrentLevelComplited("Level2Complited", true);
            DrasaNo.GetStatistics().Save();
            DrasaNo.GetLoadScreen().Reload(3);
            PLAYER.setX(0);
        }
        // Finishing level 3 saves the results and goes to the death menu instead of loading
        // another level.
        if((PLAYER.getX() + 100) >= PLAYER.GetFinish()&&
                DrasaNo.GetLoadScreen().GetCurrentLevel()==3&&
                !DrasaNo.GetSurvive()){
            DrasaNo.GetStatistics().AddMeatCount(PLAYER.GetMeatCount());
            DrasaNo.GetStatistics().AddResultLevel(Integer.toString(DrasaNo.GetLoadScreen().GetCurrentLevel()), GetPrize());
            DrasaNo.GetStatistics().SetCurrentLevelComplited("Level3Complited", true);
            DrasaNo.GetStatistics().Save();
            DrasaNo.getInstance().setScreen(DrasaNo.GetDeathMenu());

        }
        // Spawns one oil barrel and one gas barrel at a random x from 2000 behind to 5000 ahead of
        // the player and a random y between the ground bounds. Both go into the collision and
        // entity lists.
        if(PLAYER.getX()>l_hard){
            WorldEntity n_w = new WorldEntity("OIL",
                    DrasaNo.GetMathRandomMaxToMin(PLAYER.getX()+5000,
                            PLAYER.getX()-2000),
                    DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(),
                            PLAYER.GetMinGround()),
                    0.2f);
            n_w.SetInPointPlayer(PLAYER);
            n_w.ResizeBodyOrtho(1,2);
            n_w.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/sprite/barrel_oil.png")), 1, 1, 0, false);
            n_w.CreateAnimations("ISCRASH", new Texture(Gdx.files.internal("images/sprite/explosion.png")), 4, 4, 16, false);
            n_w.SetSituation("STATIC");
            AddToCollisionList(n_w);
            AddToEntityList(n_w);
            WorldEntity n_w1 = new WorldEntity("GAS",
                    DrasaNo.GetMathRandomMaxToMin(PLAYER.getX()+5000,
                            PLAYER.getX()-2000),
                    DrasaNo.GetMathRandomMaxToMin(PLAYER.GetMaxGround(),
                            PLAYER.GetMinGround()),
                    0.2f);
            n_w1.ResizeBodyOrtho(1,2);
            n_w1.SetInPointPlayer(PLAYER);
            n_w1.CreateAnimations("STATIC", new Texture(Gdx.files.internal("images/sprite/barrel_gas.png")), 1, 1, 0, false);
            n_w1.CreateAnimations("ISCRASH", new Texture(Gdx.files.internal("images/sprite/explosion_2.png")), 3, 4, 10, false);
            n_w1.SetSituation("STATIC");
            AddToCollisionList(n_w1);
            AddToEntityList(n_w1);
            l_hard+=50000;
        }
        // The stage is rebuilt every frame so new spawns join in layer order.
        SortStageActors(ENTITY_LIST);
        // An attack crashes every OIL, JUMP or GAS object not already crashing, with no distance
        // check. The flag is then cleared, so one attack acts on one frame only.
        if(PLAYER!=null) {
            for (WorldEntity ent : ACTIVE_COLLISION_LIST) {
                if ((PLAYER.GetAttack())&&
                        (ent.getName() == "OIL"||
                                ent.getName() == "JUMP"||
                                ent.getName() == "GAS")
                        &&(ent.GetSituationName() != "ISCRASH")
                        ) {
                    ent.SetSituation("ISCRASH");
                }
            }
            PLAYER.SetAttack(false);
        }
        // Above 1/1.2 of the viewport height, the camera y tracks the top of the player minus the
        // shake; below it, only the shake offset is added to the current y.
        if(PLAYER!=null) {
            // camera follows the player with a damped sine shake
            if (PLAYER.getY() > GetStage().getCamera().viewportHeight / 1.2f)
                GetStage().getViewport().getCamera().position.y = (float)(PLAYER.getY() +
                        PLAYER.getHeight() +
                        Math.exp(dif_y / shake_ky) * (-100) * Math.sin(dif_y));
            else
                GetStage().getViewport().getCamera().position.y += Math.exp(dif_y / shake_ky) * (100) * Math.sin(dif_y);
            // The phase advances 80 per second, about 1.33 per frame at 60 fps, so the sine turns
            // over quickly while exp(dif/k) fades it out.
            if (shakeY) dif_y += 80 * delta;
            if (shakeX) dif_x += 80 * delta;

            // The camera centre sits a quarter viewport width ahead of the player, plus the x
            // shake, so the player appears left of centre.
            GetStage().getViewport().getCamera().position.x = (float)(GetStage().getCamera().viewportWidth / 4 +
                    PLAYER.getX() +
                    Math.exp(dif_x / shake_kx) * (100) * Math.sin(dif_x));
        }

        GetCamera().zoom -= dif_cam_zoom;
        // A dead player pins the camera to its own position, overriding the follow and shake
        // above.
        if(!PLAYER.GetBody().GetIsLife()){
            GetCamera().position.x = PLAYER.getX() + PLAYER.getWidth();
            GetCamera().position.y = PLAYER.getY();
        }
        // Both counters are moved relative to the camera each frame so they stay near the top of
        // the view.
        prize.setPosition(GetStage().getViewport().getCamera().position.x-GetStage().getCamera().viewportWidth/7,
                GetStage().getViewport().getCamera().position.y+GetStage().getCamera().viewportHeight/2.7f);
        if(progress!=null) {
            progress.setPosition(GetStage().getViewport().getCamera().position.x + GetStage().getCamera().viewportWidth / 10,
                    GetStage().getViewport().getCamera().position.y + GetStage().getCamera().viewportHeight / 2.7f);
        }
        // Progress is the truncated x divided by 1000, 2000 or 3000 by level; at x 45000 on level
        // 2 it shows 22%.
        if(progress!=null) {
            if(DrasaNo.GetLoadScreen().GetCurrentLevel()==1)
                progress.setName(Integer.toString((int) PLAYER.getX() / 1000) + "%");
            if(DrasaNo.GetLoadScreen().GetCurrentLevel()==2)
                progress.setName(Integer.toString((int) PLAYER.getX() / 2000) + "%");
            if(DrasaNo.GetLoadScreen().GetCurrentLevel()==3)
                progress.setName(Integer.toString((int) PLAYER.getX() / 3000) + "%");
        }
        // While the player is alive, a point is added only on frames whose truncated x is a
        // multiple of 30, such as 0, 30 or 60.
        if(PLAYER.GetBody().GetIsLife()) {
            if ((int) PLAYER.getX() % 30 == 0) AddToPrizeEffect(1);
        }
    }

    /**
     * The text starts as "0" and is only rewritten from an int, so parsing yields the current
     * score.
     */
    public int GetPrize(){
        return Integer.parseInt(prize.getName());
    }

    /**
     * Buttons are added to the stage again each frame because SortStageActors clears the stage. UP
     * and DOWN are stacked at the lower left of the camera view, and WEATH_B sits at the lower
     * right with text showing the player's power, such as 3x. The counters are drawn in their own
     * batch pass after the stage, so they appear on top.
     */
    public void Draw(float delta){
        for(SpriteButton b : BUTTON_LIST){
            AddActor(b);
            String s = b.getName();
            if(s.equals("UP")){
                b.setX(GetCamera().position.x - GetCamera().viewportWidth/2.1f) ;
                b.setY(GetCamera().position.y - GetCamera().viewportHeight/2.0f + b.getHeight());
            }else if(s.equals("DOWN")){
                b.setX(GetCamera().position.x - GetCamera().viewportWidth/2.1f) ;
                b.setY(GetCamera().position.y - GetCamera().viewportHeight/2.0f);
            }else if(s.equals("WEATH_B")){
                b.setX(GetCamera().position.x + GetCamera().viewportWidth/4) ;
                b.setY(GetCamera().position.y - GetCamera().viewportHeight/2.0f);
                b.GetText().setPosition(GetCamera().position.x + GetCamera().viewportWidth/3 - b.getWidth()/2,
                        GetCamera().position.y - GetCamera().viewportHeight/2.0f + b.getHeight()/2);
                b.GetText().setName(Integer.toString(PLAYER.GetPower()) + "x");
            }
            b.act(delta);
        }
        super.Draw(delta);
        GetStage().getBatch().begin();
        prize.draw(GetStage().getBatch(), 1);
        if(progress!=null)
            progress.draw(GetStage().getBatch(), 1);
        GetStage().getBatch().end();
    }


    /**
     * Calls delete on every listed object, the buttons, the counters and the player, then empties
     * the lists and disposes the music. An object held in more than one list has delete called
     * once per list.
     */
    public void delete(){
        for(WorldEntity e : GetActiveCollisionList()){
            e.delete();
        }
        for(SpriteButton e : BUTTON_LIST){
            e.delete();
        }
        for(Corpuscle e : GetCorpuscleList()){
            e.delete();
        }
        for(WorldEntity e : GetPlanList()){
            e.delete();
        }
        for(Entity e : GetEntityList()){
            e.delete();
        }
        for(Npc e : GetNpcList()){
            e.delete();
        }
        GetEntityList().clear();
        GetPlanList().clear();
        GetCorpuscleList().clear();
        BUTTON_LIST.clear();
        GetActiveCollisionList().clear();
        prize.delete();
        if(progress!=null)
            progress.delete();
        LAYERLIST.clear();
        if( ScreenMusic != null)
            ScreenMusic.dispose();
        if(PLAYER!=null)
            PLAYER.delete();
    }

    /**
     * Assumes the viewport's camera is orthographic; the cast fails otherwise.
     */
    public OrthographicCamera GetCamera(){
        return (OrthographicCamera) GetStage().getViewport().getCamera();
    }
    /**
     * Adds pr only while health is above 0 and sets the counter's scale change to 0.1; for
     * example, "41" plus 1 becomes "42".
     */
    public void AddToPrizeEffect(int pr){
        if(PLAYER.GetBody().GetHealth()>0) {
            prize.setName(Integer.toString(Integer.parseInt(prize.getName()) + pr));
            prize.SetDifScale(0.1f);
        }
    }
}
