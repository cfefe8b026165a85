/*
 * Drives the player actor in a libGDX scene each frame and draws its heads-up display. Keyboard
 * keys and on-screen buttons only change the current situation or switch weather on. act() turns
 * that state into movement, health and hunger changes, camera zoom, moto and weather timeouts,
 * death handling and animation speed, and it calls UpdateSituation for the per-state logic. draw()
 * renders the player, its flame and smoke overlays, the meat counter and the two bars, all placed
 * relative to the screen camera. delete() releases the child actors, textures, sounds and music,
 * and the object is not usable after that call.
 */
package RenreLix;

import EntityBody.DBody;

import Gui.Button;
import Gui.SpriteButton;

import Screens.BasicGameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.renlavel.wolfflash.game.DrasaNo;

import java.util.ArrayList;

public class Player extends Entity {

    /**
     * down and up switch the movement state when a pointer enters or leaves them. weath_b spends a
     * weather charge and shows whether any charges remain.
     */
    private SpriteButton down, up, weath_b;
    /**
     * Created only by AddMusic when music is enabled, so it may stay null; every use checks for
     * null first.
     */
    Music motoMusic;
    /**
     * Holds the situation name from before the latest SetSituation call. EATMEAT and ISBURNED
     * check it to apply their effect once, and EATMEAT uses it to return to the movement state
     * that was active before eating.
     */
    private String last_s = "";
    private int meat_count = 0;
    /**
     * Count of weather charges. A weath_b press spends one, and reaching Y 1505 adds one, up to 5.
     */
    private int weath_i = 1;
    private boolean weather_enabled = false;
    /**
     * weath_time is when weather was last switched on, and weather ends once dtime milliseconds
     * (12 s) have passed.
     */
    private long weath_time = 0;
    private long dtime = 12000;
    /**
     * The moto ride ends dtimemoto milliseconds after moto_time, which every SetOnMoto call
     * resets.
     */
    private long dtimemoto = 12000;
    private long moto_time = 0;
    /**
     * Both flags are set by SetWeatherEnabled. While w_click is true, act adds 1000 instead of 1
     * per frame to the prize effect during weather.
     */
    private boolean attack = false, w_click = false;
    private boolean on_moto = false;
    private ArrayList<SpriteButton> b_list;
    /**
     * Set on mounting. While on the ground the rotation then rises to just over 30 degrees before
     * it settles back down.
     */
    private boolean rearing = false;
    /**
     * Each frame act clamps GetDifX to this range. Mounting raises max_dx to 23, 28 or 35, and any
     * frame off the moto resets it to 18.
     */
    private float max_dx = 18f, min_dx = 2f;
    private float finish = 0;
    /**
     * Defaults to true, and while it is true every moto branch is skipped, so on_moto is never set
     * to true.
     */
    private boolean withoutMoto = true;
    /**
     * Carries health and hunger, each kept at or below 10000 by act while the player is alive.
     */
    private DBody body;
    /**
     * Separate entities drawn over the player. The flame's alpha sets the burn damage per frame.
     */
    private Entity flame, smoke;
    private Sprite meat_s, bar_s, hunger_s, health_s;
    private BasicGameScreen bgs;
    private Button meat_text;
    /**
     * Exists only when music is enabled, so every access first checks GetMusic to avoid the null
     * map.
     */
    private ObjectMap<String, Sound> SoundList;

    /**
     * SetSituation resolves these states from strings with valueOf, so callers must pass exact
     * constant names.
     */
    private enum SITUATION {GASBURNED,
                            EATMEAT,
                            DROPFISH,
                            ISJUMPING,
                            ISSLOW,
                            ISBURNED,
                            ISMOVEDUP,
                            ISMOVEDDOWN,
                            ISDOWN,
                            ISSTAY,
                            ISMOVED,
                            ISDIE}

    private SITUATION situation;

    /**
     * Places the body at the ground position with full health and hunger, hides the overlays,
     * loads the HUD sprites, and wires the key listener and on-screen buttons.
     */
    public Player(String name, float pos_x, float pos_y, float layer, BasicGameScreen bgs) {
        super(name, pos_x, pos_y, layer);
        // The finish distance is 100000 per level for levels 1 to 3; any other level leaves it at
        // 0.
        if (DrasaNo.GetLoadScreen().GetCurrentLevel() == 1) finish = 100000;
        if (DrasaNo.GetLoadScreen().GetCurrentLevel() == 2) finish = 200000;
        if (DrasaNo.GetLoadScreen().GetCurrentLevel() == 3) finish = 300000;
        this.body = new DBody(new Vector2(getX(), GetPosGround()), getWidth(), getHeight());
        this.body.SetHealth(10000.0f);
        this.body.SetHunger(10000.0f);
        SetOnTheGround(false);
        flame = new Entity(name, pos_x, pos_y, layer);
        flame.CreateAnimations("FLAME", new Texture("images/sprite/wolf_flame.png"), 3, 8, 6.0f, false);
        smoke = new Entity(name, pos_x, pos_y, layer);
        smoke.CreateAnimations("SMOKE", new Texture("images/sprite/wolf_smoke.png"), 3, 8, 6.0f, false);
        smoke.getColor().a = 1f;
        meat_s = new Sprite(new Texture(Gdx.files.internal("images/sprite/meat.png")));
        bar_s = new Sprite(new Texture(Gdx.files.internal("images/bands/bar.png")));
        hunger_s = new Sprite(new Texture(Gdx.files.internal("images/bands/band.jpg")));
        health_s = new Sprite(new Texture(Gdx.files.internal("images/bands/band.jpg")));
        // Both bars share one band texture and differ only in tint: blue for hunger and red for
        // health, each at alpha 0.7.
        hunger_s.setColor(0, 0, 1, 0.7f);
        health_s.setColor(1, 0, 0, 0.7f);
        flame.setVisible(false);
        smoke.setVisible(false);
        this.bgs = bgs;
        b_list = new ArrayList<SpriteButton>();
        // A Button used as a text label; draw sets its text to the meat count through setName.
        meat_text = new Button("",  bgs.GetCamera().position.x + bgs.GetCamera().viewportWidth / 2.8f - meat_s.getWidth(),  bgs.GetCamera().position.y + bgs.GetCamera().viewportHeight / 2f - meat_s.getHeight() * 1.2f, 70);
        meat_count = 0;
        if (DrasaNo.GetStatistics().GetMusic()) SoundList = new ObjectMap<String, Sound>();
        SetDynamic(true);
        // The field must be set before SetSituation is called, because SetSituation reads
        // situation.toString() into last_s and would fail on null.
        this.situation = SITUATION.ISMOVED;
        SetSituation("ISMOVED");
        this.addListener(new PlayerListener());
        CreateButtons();
        if (!withoutMoto) {
            if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") dtimemoto = 12000;
            else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") dtimemoto = 15000;
            else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") dtimemoto = 20000;
        }
    }


    /**
     * Every call adds 2 to the prize effect and restarts the moto timer, even when it does not
     * mount. Mounting happens only when moto is true, the player is not already riding, and moto
     * riding is allowed.
     */
    public void SetOnMoto(boolean moto) {
        bgs.AddToPrizeEffect(2);
        moto_time = System.currentTimeMillis();
        if (moto && !on_moto && !withoutMoto) {
            if (motoMusic != null) {
                motoMusic.setLooping(true);
                motoMusic.play();
                motoMusic.setVolume(1.5f);
                // Alpha 0 makes act hide the flame on the next frame, which stops burn damage when
                // mounting.
                flame.getColor().a = 0;
            }
            on_moto = moto;
            if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") max_dx = 23;
            if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") max_dx = 28;
            if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") max_dx = 35;
            if (!rearing) {
                rearing = true;
            }
        }
        else
            if (!withoutMoto) on_moto = moto;
    }

    public boolean GetOnMoto() {
        return on_moto;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (flame.isVisible()) flame.draw(batch, parentAlpha);
        if (smoke.isVisible()) smoke.draw(batch, parentAlpha);
        bar_s.setPosition(bgs.GetCamera().position.x - bgs.GetCamera().viewportWidth / 2f,  bgs.GetCamera().position.y + bgs.GetCamera().viewportHeight / 3f);
        // A Sprite scales around its centre origin, so adding half the scaled width keeps the
        // band's left end fixed at the same screen x as health shrinks.
        health_s.setPosition(bgs.GetCamera().position.x - bgs.GetCamera().viewportWidth / 2.1f + health_s.getWidth() * health_s.getScaleX() / 2,  bar_s.getY() + bar_s.getHeight() / 2);
        hunger_s.setPosition(bgs.GetCamera().position.x - bgs.GetCamera().viewportWidth / 2.1f + hunger_s.getWidth() * hunger_s.getScaleX() / 2,  bar_s.getY() + bar_s.getHeight() / 6);
        meat_s.setPosition(bgs.GetCamera().position.x + bgs.GetCamera().viewportWidth / 2f - meat_s.getWidth() * 1.5f,bgs.GetCamera().position.y + bgs.GetCamera().viewportHeight / 2f - meat_s.getHeight() * 1.5f);
        meat_s.draw(batch);
        // Places the count just below and to the left of the meat icon.
        meat_text.setPosition(meat_s.getX() - meat_s.getWidth() / 1.8f,  meat_s.getY() - meat_s.getHeight());
        meat_text.setName(Integer.toString(meat_count));
        meat_text.draw(batch, parentAlpha);
        health_s.draw(batch);
        hunger_s.draw(batch);
        bar_s.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        meat_text.act(delta);
        // While GetDifY is negative and the player rides a moto, the zoom step is 0.005 until zoom
        // drops to 0.8. Otherwise a -0.005 step runs while zoom is below 1.
        if (GetDifY() < 0) {
            if (bgs.GetCamera().zoom > 0.8f && on_moto && !withoutMoto) bgs.SetDifCamZoom(0.005f);
            else bgs.SetDifCamZoom(0);
        }
        else {
            if (bgs.GetCamera().zoom < 1f) {
                bgs.SetDifCamZoom(-0.005f);
            }
            else {
                bgs.SetDifCamZoom(0);
            }
        }
        // The weather button face shows whether any charges remain.
        if (weath_i > 0) weath_b.IsDown();
        else weath_b.IsUp();
        // Clamps and bar scaling run only while alive; a dead player's bars keep their last scale,
        // except health, which the death block sets to 0.
        if (GetBody().GetHealth() > 0) {
            if (GetBody().GetHealth() > 10000f) GetBody().SetHealth(10000);
            // Hunger above the cap turns into health: hunger 10500 becomes 10000 and health gains
            // 500. Health may then exceed 10000 until the clamp on the next frame.
            if (GetBody().GetHunger() > 10000f) {
                GetBody().SetHunger(10000);
                GetBody().SetHealth(GetBody().GetHealth() + 500);
            }
            // When starving, hunger is held at 0 and health drains with speed instead. For
            // example, GetDifX 10 with no recognised moto costs 12 health per frame, and with the
            // third moto it costs 9.
            if (GetBody().GetHunger() < 0f) {
                GetBody().SetHunger(0);

                if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") GetBody().SetHealth(GetBody().GetHealth() - GetDifX() * 1.1f);
                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") GetBody().SetHealth(GetBody().GetHealth() - GetDifX());
                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") GetBody().SetHealth(GetBody().GetHealth() - GetDifX() * 0.9f);
                else GetBody().SetHealth(GetBody().GetHealth() - GetDifX() * 1.2f);
            }
            if (weather_enabled  && GetBody().GetHealth() > 0) if (w_click) GetBGS().AddToPrizeEffect(1000); else GetBGS().AddToPrizeEffect(1);
            // The divisor maps a full 10000 to a horizontal scale of about 186.9 and 0 to an empty
            // bar.
            health_s.setScale(GetBody().GetHealth() / 53.5f, 1);
            hunger_s.setScale(GetBody().GetHunger() / 53.5f, 1);
        }
        // Hunger drains in proportion to speed: on foot at speed 18 that is 12 per frame, and the
        // better motos divide by 2 or 3 instead of 1.5.
        if (!on_moto) GetBody().SetHunger(GetBody().GetHunger() - GetDifX() / 1.5f);
        else
            if (!withoutMoto) {
            if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") GetBody().SetHunger(GetBody().GetHunger() - GetDifX() / 1.5f);
            else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") GetBody().SetHunger(GetBody().GetHunger() - GetDifX() / 2f);
            else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") GetBody().SetHunger(GetBody().GetHunger() - GetDifX() / 3f);
        }
        // The flame follows the player's position, rotation and frame duration every frame, so it
        // stays attached to the sprite.
        flame.act(delta);
        flame.setPosition(getX(), getY());
        flame.setRotation(getRotation());
        flame.SetDuration(GetFrameDuration());
        if (flame.getColor().a <= 0) flame.setVisible(false);
        // Burn damage is 17 × alpha per frame, so a fresh flame at alpha 1 costs 17 health per
        // frame until it fades out.
        if (flame.isVisible()) {
            body.SetHealth(body.GetHealth() - 17.0f * flame.getColor().a);
        }
        // Weather switches off once dtime has elapsed since weath_time, and meanwhile it sets the
        // flame to fade faster than the -0.001 step that ISBURNED sets.
        if (weather_enabled) {
            if (Math.abs(weath_time - System.currentTimeMillis()) >= dtime) {
                weather_enabled = false;
            }
            flame.SetDifAlph(-0.008f);
        }
        // The moto expires after dtimemoto milliseconds. The speed cap goes back to 18 and the
        // music stops, and this repeats harmlessly on every later frame.
        if (Math.abs(moto_time - System.currentTimeMillis()) >= dtimemoto && !withoutMoto) {
            on_moto = false;
            max_dx = 18f;
            if (motoMusic != null) motoMusic.stop();
        }
        smoke.act(delta);
        smoke.setPosition(getX() - getHeight() * 1.3f, getY());
        smoke.setRotation(getRotation());
        smoke.SetDuration(GetFrameDuration());
        if (smoke.getColor().a <= 0.1f) smoke.setVisible(false);
        // The clamp runs before UpdateSituation, so a jump that multiplies GetDifX stays uncapped
        // until the next frame's clamp. For example, 40 becomes 18 on foot.
        if (GetDifX() >= max_dx) SetDifX(max_dx);
        if (GetDifX() <= min_dx) SetDifX(min_dx);
        UpdateSituation(delta);
        // On foot, a negative GetDifY in the air tips the nose down by 0.3 per frame, and touching
        // the ground snaps the rotation back to 0.
        if (!on_moto) {
            if (!GetOnTheGround()){
                if (GetDifY() < 0) SetDifRotation(-0.3f);
            }
            else {
                setRotation(0);
                SetDifRotation(0);
            }
        }
        // Wheelie on the ground: the rotation grows by 1 per frame up to just over 30, then falls
        // at the moto's rate (0.5, 0.4 or 0.3) until it goes below 0.
        if (on_moto && GetOnTheGround() && !withoutMoto) {
                if (rearing) {
                    if (getRotation() <= 30) {
                        SetDifRotation(1f);
                    }
                    else {
                        rearing = false;
                        SetDifRotation(0);
                    }
                }
                if (!rearing) {
                    if (getRotation() >= 0) {

                        if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") SetDifRotation(-0.5f);
                        else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") SetDifRotation(-0.4f);
                        else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") SetDifRotation(-0.3f);
                    }
                    else {
                        SetDifRotation(0);
                    }
                }

        }
        // Off the moto, the cap is reset every frame, which covers dismounts made through
        // SetOnMoto.
        if (on_moto && !withoutMoto) {
            if (!GetOnTheGround()  && GetDifY() < 0) SetDifRotation(-0.1f);
        }
        else max_dx = 18f;
        // Once health reaches 0, the body is marked dead. From then on, every frame freezes
        // movement and rotation, hides the flame, empties the health bar and silences the music.
        if (body.GetHealth() <= 0) {
            body.SetIsLife(false);
        }
        if (!body.GetIsLife()) {
            SetCurrentAnimation("ISDIE");
            // The death animation is set to play once rather than loop.
            GetAnimationList().get(GetCurrentAnimationName()).SetIsPlayOne(true);
            SetDifX(0);
            SetDifDX(0);
            setRotation(0);
            SetDifRotation(0);
            SetDifGround(0);
            flame.setVisible(false);
            flame.ResetDuration();
            health_s.setScale(0, 1);
            ResetDuration();
            if (motoMusic != null) {
                motoMusic.pause();
                motoMusic.setLooping(false);
                motoMusic.setVolume(0);
                motoMusic.stop();
            }
        }
        // The animation frame duration shortens with speed: 7 - 18 / 20 = 6.1 at speed 18, and 7
        // at speed 0. The cap stops values above 7.
        SetDuration(7f - GetDifX() / 20.0f);
        if (GetFrameDuration() > 7f) SetDuration(7f);
        // Crossing Y 1505 switches weather on by itself, plays the thunder sound and grants a
        // charge. Because weather_enabled is then true, this happens only once until the weather
        // expires.
        if (getY() >= 1505 && !weather_enabled ) {
            if (DrasaNo.GetStatistics().GetMusic() && SoundList.size > 0 && SoundList.get("GROM") != null) SoundList.get("GROM").play();
            SetWeatherEnabled(true);
            if (weath_i < 5) weath_i++;
        }
    }

    /**
     * Does nothing once the body is dead. Movement states (ISMOVEDUP, ISMOVEDDOWN, ISSLOW,
     * ISMOVED) apply every frame until input changes them. DROPFISH, EATMEAT, ISBURNED and
     * ISJUMPING switch to another state themselves, so their effect lasts one pass.
     */
    public void UpdateSituation(float delta) {
        if (body.GetIsLife()) {
            switch (this.situation) {
                case ISMOVEDUP:
                    if (this.situation != SITUATION.ISJUMPING && this.situation != SITUATION.ISDOWN && this.situation != SITUATION.ISDIE) {
                        if (GetOnTheGround()) {
                            // The ground shift grows with speed. On foot at GetDifX 10 it is 3 + 1
                            // = 4 per frame, and the motos use divisors of 15, 13 or 10.
                            if (!on_moto) SetDifGround(3f + GetDifX() / 10f);
                            else
                                if (!withoutMoto) {
                                if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne")  SetDifGround(3f + GetDifX() / 15f);
                                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") SetDifGround(3f + GetDifX() / 13f);
                                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") SetDifGround(3f + GetDifX() / 10f);
                            }
                            // Speed rises by 4 per second of frame time; the clamp in act bounds
                            // it.
                            SetDifX(GetDifX() + delta * 4f);
                        }
                    }
                    break;
                case ISMOVEDDOWN:
                    if (this.situation != SITUATION.ISJUMPING && this.situation != SITUATION.ISDOWN && this.situation != SITUATION.ISDIE) {
                        if (GetOnTheGround()) {
                            // Same as moving up but negative, which shifts the ground the other
                            // way.
                            if (!on_moto) SetDifGround(-3f - GetDifX() / 10f);
                            else
                                if (!withoutMoto) {
                                if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne")  SetDifGround(-3f - GetDifX() / 15f);
                                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") SetDifGround(-3f - GetDifX() / 13f);
                                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") SetDifGround(-3f - GetDifX() / 10f);
                            }
                            SetDifX(GetDifX() + delta * 4f);
                        }
                    }
                    break;
                // Has no effect of its own and returns to plain movement on the next pass.
                case DROPFISH:
                    this.SetSituation("ISMOVED");
                    break;
                case EATMEAT:
                    // Eats only when the previous state was not EATMEAT. Each meat adds 1, awards
                    // 21, restores the earlier movement state and adds 1900 hunger, which act caps
                    // at 10000.
                    if (last_s != "EATMEAT") {
                        meat_count++;
                        bgs.AddToPrizeEffect(21);
                        if (last_s.equals("ISMOVEDUP")) SetSituation("ISMOVEDUP");
                        else if (last_s.equals("ISMOVEDDOWN")) SetSituation("ISMOVEDDOWN");
                        else SetSituation("ISMOVED");
                        GetBody().SetHunger(GetBody().GetHunger() + 1900f);
                        // Guarded by GetMusic, because SoundList is null when music is off.
                        if (DrasaNo.GetStatistics().GetMusic()) SoundList.get("BURP").play();
                        meat_text.SetDifScale(0.1f);
                    }
                    break;
                case ISSLOW:
                    SetDifX(GetDifX() - 0.1f);
                    break;
                case GASBURNED:
                    if (DrasaNo.GetStatistics().GetMusic() && SoundList.size > 0 && SoundList.get("BAX") != null) SoundList.get("BAX").play();
                    // On foot, a gas hit costs 3000 health, or 4000 during weather. It launches
                    // the player from the current height, doubles the speed, spins the body by 5
                    // per frame and lands in ISDOWN.
                    if (!on_moto) {
                        if (weather_enabled) body.SetHealth(body.GetHealth() - 4000);
                        else body.SetHealth(body.GetHealth() - 3000);
                        bgs.SetShakeKx(-30f);
                        bgs.SetShakeKy(-30f);
                        bgs.SetShakeY(true);
                        bgs.SetShakeX(true);
                        SetPosGround(getY());
                        SetDifY(-2580 + GetPosGround());
                        SetDifX(GetDifX() + GetDifX());
                        SetDifRotation(5f);
                        bgs.AddToPrizeEffect(10);
                        SetSituation("ISDOWN");
                    }
                    else {
                        // On a moto the hit costs 500 health, or 600 during weather, and gives a
                        // smaller launch and shake.
                        if (!withoutMoto) {
                            if (weather_enabled) {
                                if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") body.SetHealth(body.GetHealth() - 600);
                                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") body.SetHealth(body.GetHealth() - 600);
                                else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") body.SetHealth(body.GetHealth() - 600);
                            }
                            else body.SetHealth(body.GetHealth() - 500);
                            SetDifY(-2365 + GetPosGround());
                            bgs.SetShakeKx(-20f);
                            bgs.SetShakeKy(-20f);
                            bgs.SetShakeY(true);
                            bgs.SetShakeX(true);
                            bgs.AddToPrizeEffect(25);
                        }
                    }
                    break;
                case ISBURNED:
                    // A burn applies once per entry to ISBURNED, then hands control back to
                    // ISMOVED at once. On foot it lights the flame, costs 3000 health (1500 in
                    // weather) and drops the speed to 4. On a moto it costs 700 to 2000 depending
                    // on the moto, about half that in weather.
                    if (last_s != "ISBURNED") {
                        if (DrasaNo.GetStatistics().GetMusic() && SoundList.size > 0 && SoundList.get("BAX") != null) SoundList.get("BAX").play();
                        if (!on_moto) {
                            flame.setVisible(true);
                            flame.getColor().a = 1f;
                            flame.SetDifAlph(-0.001f);
                            if (!weather_enabled) body.SetHealth(body.GetHealth() - 3000);
                            else body.SetHealth(body.GetHealth() - 1500);
                            SetDifX(4f);
                            GetBGS().AddToPrizeEffect(5);
                        }
                        else {
                            if (!withoutMoto) {
                                if (!weather_enabled) {
                                    if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") body.SetHealth(body.GetHealth() - 2000);
                                    else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") body.SetHealth(body.GetHealth() - 1500);
                                    else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") body.SetHealth(body.GetHealth() - 700);
                                }
                                else {
                                    if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") body.SetHealth(body.GetHealth() - 1000);
                                    else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") body.SetHealth(body.GetHealth() - 700);
                                    else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") body.SetHealth(body.GetHealth() - 300);
                                }
                                GetBGS().AddToPrizeEffect(10);
                            }
                        }
                        bgs.SetShakeKx(-20f);
                        bgs.SetShakeKy(-20f);
                        bgs.SetShakeY(true);
                        bgs.SetShakeX(true);
                        SetSituation("ISMOVED");
                    }
                    break;
                case ISJUMPING:
                    // The speed is doubled before GetDifY is derived from it, then doubled again.
                    // For example, GetDifX 10 becomes 20, GetDifY becomes -1000 plus the ground
                    // position, and GetDifX ends at 40 until act clamps it.
                    if (!on_moto) {
                        SetCurrentAnimation("ISJUMPING");
                        SetPosGround(getY());
                        SetDifX(GetDifX() + GetDifX());
                        SetDifY(-50 * GetDifX() + GetPosGround());
                        SetDifX(GetDifX() + GetDifX());
                    }
                    else {
                        if (!withoutMoto) {
                            SetPosGround(getY());
                            SetDifY(-2365 + GetPosGround());
                            // Moto jumps use a fixed lift and multiply the speed by 2, 2.5 or 4
                            // depending on the moto.
                            if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoOne") SetDifX(GetDifX() + GetDifX() );
                            else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoTwo") SetDifX(GetDifX() + GetDifX()  * 1.5f);
                            else if (DrasaNo.GetStatistics().GetCurrentMoto() == "CurrentMotoThree") SetDifX(GetDifX() + GetDifX()  * 3f);
                        }
                    }
                    if (!on_moto) bgs.AddToPrizeEffect(15);
                    else
                       if (!withoutMoto) bgs.AddToPrizeEffect(30);
                    // Every jump then waits in ISDOWN until the player lands.
                    SetSituation("ISDOWN");
                    break;
                // Keeps the flame on the player while airborne. On landing, an on-foot player
                // resumes at speed 8 and plain movement.
                case ISDOWN:
                    flame.setPosition(getX(), getY());
                    if (GetOnTheGround()) {
                        if (!on_moto) SetDifX(8f);
                        SetSituation("ISMOVED");
                    }
                    break;
                case ISMOVED:
                    // Steady running accelerates, cancels any ground shift and picks the running
                    // or moto animation.
                    if (this.situation != SITUATION.ISJUMPING && this.situation != SITUATION.ISDOWN && this.situation != SITUATION.ISDIE) {
                        SetDifX(GetDifX() + delta * 4f);
                        SetDifGround(0);
                        SetStopAnim(false);
                        if (!on_moto) SetCurrentAnimation("ISMOVED");
                        else
                            if (!withoutMoto) SetCurrentAnimation("ONMOTO");
                    }
                    break;
                case ISDIE:
                    SetCurrentAnimation("ISDIE");
                break;
                default:
                    break;
            }
        }
    }

    public String GetSituationName() {
        return situation.toString();
    }

    /**
     * last_s is overwritten on every call, even when the name matches the current state. valueOf
     * throws IllegalArgumentException for a name that is not a SITUATION constant.
     */
    public void SetSituation(String situation_name) {
        last_s = situation.toString();
        if (situation_name != GetSituationName()) {
            situation = SITUATION.valueOf(situation_name);
        }
    }

    public DBody GetBody() {
        return body;
    }

    /**
     * Does nothing when music is disabled, so sounds are never loaded into the null map.
     */
    public void AddSound(String name, FileHandle fh) {
        if (DrasaNo.GetStatistics().GetMusic()) this.SoundList.put(name, Gdx.audio.newSound(fh));
    }

    public int GetPower() {
        return weath_i;
    }

    /**
     * Up is placed one button height above down. The weather button gets a text label created from
     * the charge count at this moment.
     */
    public void CreateButtons() {
        down = new SpriteButton("DOWN", Gdx.files.internal("images/buttons/down+.png"), Gdx.files.internal("images/buttons/down-.png"),0, 0);
        up = new SpriteButton("UP", Gdx.files.internal("images/buttons/up+.png"), Gdx.files.internal("images/buttons/up-.png"),0, down.getHeight());
        weath_b = new SpriteButton("WEATH_B", Gdx.files.internal("images/buttons/weath_b+.png"), Gdx.files.internal("images/buttons/weath_b-.png"),0, down.getHeight());
        weath_b.CreateText(Integer.toString(weath_i), getX(), getY());
        weath_b.addListener(new ButtonListener());
        up.addListener(new ButtonListener());
        down.addListener(new ButtonListener());

    }

    public boolean GetWeatherEnabled() {
        return this.weather_enabled;
    }

    /**
     * Whatever the argument, this restarts the weather timer, shakes the camera on both axes and
     * sets attack and w_click. So a call with false also shakes the camera and marks a click.
     */
    public void SetWeatherEnabled(boolean weather_enabled) {
        this.w_click = true;
        bgs.SetShakeKx(-50f);
        bgs.SetShakeKy(-50f);
        bgs.SetShakeY(true);
        bgs.SetShakeX(true);
        attack = true;
        this.weather_enabled = weather_enabled;
        this.weath_time = System.currentTimeMillis();
    }

    /**
     * Appends each non-null button to b_list and returns that same list.
     */
    public ArrayList<SpriteButton> GetPlayerButtons() {
        if (up != null) b_list.add(up);
        if (down != null) b_list.add(down);
        if (weath_b != null) b_list.add(weath_b);
        return b_list;
    }

    public BasicGameScreen GetBGS() {
        return bgs;
    }

    public void SetAttack(boolean attack) {
        this.attack = attack;
    }

    public boolean GetAttack() {
        return this.attack;
    }

    public boolean GetWClick() {
        return this.w_click;
    }

    public void SetWClick(boolean w) {
        this.w_click = w;
    }

    public void SetWeathI(int w_i) {
        this.weath_i = w_i;
    }

    @Override
    public void delete() {
        meat_text.delete();
        flame.delete();
        smoke.delete();
        up.delete();
        down.delete();
        weath_b.delete();
        meat_s.getTexture().dispose();
        hunger_s.getTexture().dispose();
        health_s.getTexture().dispose();
        bar_s.getTexture().dispose();
        if (SoundList != null) {
            for (ObjectMap.Entry<String, Sound> s : SoundList) {
                s.value.dispose();
            }
        }
        bgs = null;
        if (motoMusic != null)  motoMusic.dispose();
        for (SpriteButton b: b_list) {
            b.delete();
        }
        super.delete();
    }

    public int GetMeatCount() {
        return meat_count;
    }

    /**
     * Only loads the music when music is enabled, otherwise motoMusic stays null.
     */
    public void AddMusic(FileHandle fh) {
        if (DrasaNo.GetStatistics().GetMusic()) motoMusic = Gdx.audio.newMusic(fh);
    }

    public String GetLastSituation() {
        return last_s;
    }

    public float GetFinish() {
        return finish;
    }

    public float getCenterX() {
        return getX() + getWidth() / 2;
    }

    /**
     * Passing true turns off every moto branch, so SetOnMoto then never mounts.
     */
    public void SetWithoutMoto(boolean moto) {
        withoutMoto = moto;
    }

    /**
     * Key presses select a movement state, and releasing the same key returns to ISMOVED.
     * Returning true marks each event as handled.
     */
    private class PlayerListener extends InputListener {

        private boolean space_down = false;

        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            switch (keycode) {
                case Input.Keys.DOWN:
                    SetSituation("ISMOVEDDOWN");
                    break;
                case Input.Keys.UP:
                    SetSituation("ISMOVEDUP");
                    break;
                case Input.Keys.SPACE:
                    // Space turns weather on without spending a charge, unlike the on-screen
                    // button.
                    SetWeatherEnabled(true);
                    break;
                case Input.Keys.LEFT:
                    SetSituation("ISSLOW");
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            switch (keycode) {
                case Input.Keys.DOWN:
                    SetSituation("ISMOVED");
                    break;
                case Input.Keys.UP:
                    SetSituation("ISMOVED");
                    break;
                case Input.Keys.LEFT:
                    SetSituation("ISMOVED");
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        }
    }

    /**
     * The weather button spends a charge on touch. The up and down buttons react to a pointer
     * entering or leaving them rather than to presses, so sliding a finger onto a button steers
     * and sliding off it stops steering.
     */
    class ButtonListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            if (event.getListenerActor().getName() == "WEATH_B") {
                // With no charges left the touch is ignored. Otherwise the thunder sound plays
                // when music is on, weather starts and one charge is used.
                if (weath_i > 0) {
                    if (DrasaNo.GetStatistics().GetMusic() && SoundList.size > 0 && SoundList.get("GROM") != null) SoundList.get("GROM").play();
                    SetWeatherEnabled(true);
                    weath_i--;
                }
            }
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getListenerActor().getName() == "WEATH_B") {

            }
        }

        @Override
        public void enter(InputEvent event, float x, float y, int pointer,  Actor fromActor) {
            if (event.getListenerActor().getName() == "UP") {
                if (up != null) {
                    up.IsDown();
                    SetSituation("ISMOVEDUP");
                }
            }
            if (event.getListenerActor().getName() == "DOWN"){
                if (down != null) {
                    down.IsDown();
                    SetSituation("ISMOVEDDOWN");
                }
            }
        }

        @Override
        public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
            if (event.getListenerActor().getName() == "UP")
                if (up != null) {
                    up.IsUp();
                    SetSituation("ISMOVED");
                }
            if (event.getListenerActor().getName() == "DOWN")  {
                if (down != null) {
                    down.IsUp();
                    SetSituation("ISMOVED");
                }
            }

        }
    }
}
