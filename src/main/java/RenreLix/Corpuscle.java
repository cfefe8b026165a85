/*
 * Weather particle actor that respawns rain or leaf sprites around the player and draws them only
 * while the player's weather is enabled. The constructor maps the actor name to a SITUATION and
 * its motion settings. Each act() call runs the base update, then UpdateSituation repositions or
 * steers the particle, and for rain steps the drop count. draw() then paints that many copies of
 * the current rain frame.
 */
package RenreLix;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renlavel.wolfflash.game.DrasaNo;

public class Corpuscle extends Entity {

    /**
     * Milliseconds of the last rain-count step; starting at 0 makes the first step run as soon as
     * weather is on.
     */
    private long corp_time; // время
    /**
     * Copies of the rain frame drawn per draw() call; stays 60 until act() first resets or steps
     * it.
     */
    private int corp_i = 60;
    /**
     * True while the rain count is falling, false while it rises.
     */
    private boolean flag = false;

    private enum SITUATION{
        RAIN,
        SNOW,
        FOLIAGE,
    }

    // текущая СИТУАЦИЯ
    private SITUATION situation;

    public Corpuscle(String name, float pos_x, float pos_y, float layer) {
        super(name, pos_x, pos_y, layer);
        // The name must be one of the three SITUATION names; any other leaves situation null, and
        // the switch in UpdateSituation then throws NullPointerException. SNOW only sets the
        // situation, and UpdateSituation has no case for it.
        switch(getName()) {
            case "RAIN":
                SetSituation("RAIN");
                SetDifX(-5);
                SetDifY(1600);
                SetDynamic(true);
                break;
            case "SNOW":
                SetSituation("SNOW");
                break;
            case "FOLIAGE":
                SetSituation("FOLIAGE");
                SetPosGround(-5000);
                SetDifX(4);
                SetDDY(5);
                SetDynamic(true);
                setRotation(-30);
                SetKDelta(2);
                break;
        }
    }

    public void act(float dt){
        super.act(dt);
        UpdateSituation(dt);
        if(getName() == "RAIN") {
            // With weather off the count restarts at 1, rising. Otherwise every 700 ms it moves by
            // 4: 1, 5, …, 29; on the next step 29 becomes 33, flips flag, and drops back to 29
            // within that step. It then falls 25, …, 5, 1, where flag clears, so it cycles between
            // 1 and 29.
            if (GetInPointPlayer().GetWeatherEnabled() == false) {
                corp_time = System.currentTimeMillis();
                corp_i = 1;
                flag = false;
            } else if (Math.abs(corp_time - System.currentTimeMillis()) > 700) {
                if (corp_i < 30 && flag == false) corp_i += 4;
                if (corp_i > 30) flag = true;
                if (flag == true) corp_i -= 4;
                if (corp_i <= 1) flag = false;
                corp_time = System.currentTimeMillis();
            }
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.setColor(getColor());
        switch(getName()){
            case "RAIN":
                if(GetInPointPlayer().GetWeatherEnabled() == true) {

                    // Each copy shares one key frame. X is offset from this actor over ± half the
                    // screen width, and Y from the player over ± one screen height, using
                    // GetMathRandomMaxToMin.
                    for (int i = 0; i < corp_i; i++) {
                        batch.draw(
                                GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true),
                                getX() +
                                        DrasaNo.GetMathRandomMaxToMin(
                                                GetInPointPlayer().GetBGS().GetView().getScreenWidth() / 2,
                                                -GetInPointPlayer().GetBGS().GetView().getScreenWidth() / 2),
                                GetInPointPlayer().getY() +
                                        DrasaNo.GetMathRandomMaxToMin(
                                                GetInPointPlayer().GetBGS().GetView().getScreenHeight(),
                                                -GetInPointPlayer().GetBGS().GetView().getScreenHeight()),
                                getOriginX(),
                                getOriginY(),
                                getWidth(), getHeight(),
                                getScaleX(), getScaleY(),
                                getRotation());
                    }
                }
                break;
            case "FOLIAGE":
                break;
        }
    }
    public void UpdateSituation(float dt) {
        switch(situation) {
            case RAIN:
                if (GetInPointPlayer().GetWeatherEnabled() == true) {
                    // A drop that falls below the band down to one screen height under the player,
                    // or lags more than half a screen left of the player, is moved back up. It
                    // lands one to two screen heights above the player and up to two screen widths
                    // to the player's right.
                    if (getY() < DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().getY(), GetInPointPlayer().getY() - GetInPointPlayer().GetBGS().GetView().getScreenHeight()) ||
                            getX() + GetInPointPlayer().GetBGS().GetView().getScreenWidth() / 2 < GetInPointPlayer().getX()) {
                        setX(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().getX() + GetInPointPlayer().GetBGS().GetView().getScreenWidth()*2, GetInPointPlayer().getX()));
                        setY(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().getY() + GetInPointPlayer().GetBGS().GetView().getScreenHeight()*2, GetInPointPlayer().getY() + GetInPointPlayer().GetBGS().GetView().getScreenHeight()));
                    }
                }
                break;
            case FOLIAGE:
                if(GetInPointPlayer().GetWeatherEnabled() == true) {
                    // Leaves use a tighter lower band, between half and one screen height below
                    // the player. They respawn between 1/1.5 and 1 screen height above the player,
                    // and within one screen width to the right.
                    if (getY() < DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().getY() -  GetInPointPlayer().GetBGS().GetView().getScreenHeight()/2, GetInPointPlayer().getY() - GetInPointPlayer().GetBGS().GetView().getScreenHeight()) ||
                            getX() + GetInPointPlayer().GetBGS().GetView().getScreenWidth() / 2 < GetInPointPlayer().getX()) {
                        setX(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().getX() + GetInPointPlayer().GetBGS().GetView().getScreenWidth(), GetInPointPlayer().getX()));
                        setY(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().getY() +  GetInPointPlayer().GetBGS().GetView().getScreenHeight(), GetInPointPlayer().getY() +  GetInPointPlayer().GetBGS().GetView().getScreenHeight()/1.5f));
                        // Vertical speed, duration, layer within ±1 of the player's, and animation
                        // frame are all reset so respawned leaves do not move in step.
                        SetDifY(0);
                        SetDuration(DrasaNo.GetMathRandomMaxToMin(20.0f,16.0f));
                        SetLayer(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().GetLayer() + 1.0f, GetInPointPlayer().GetLayer() - 1.0f));
                        GetCurrentAnimation().SetCurrentAnimationCount((int)DrasaNo.GetMathRandomMaxToMin(100,0));
                    }
                    // Steering applies only while the player is alive.
                    if (GetInPointPlayer().GetBody().GetHealth() > 0) {
                        // Within 70 by 130 units the leaf is carried along: a player DifX of 6
                        // gives the leaf 5, and its DifY shrinks by 1.1 each call. It is also set
                        // upright at scale 1.
                        if (Math.abs(getX() - GetInPointPlayer().getX()) < 70 && Math.abs(GetInPointPlayer().getY() - getY()) < 130) {
                            SetDifX(GetInPointPlayer().GetDifX()/1.2f);
                            SetDifY(GetDifY()/1.1f);
                            setRotation(0);
                            setScale(1);
                            SetDuration(DrasaNo.GetMathRandomMaxToMin(20,16));
                        } else {
                            // Far from the player the leaf returns to its tilted drift with new
                            // random speeds.
                            SetDifX(DrasaNo.GetMathRandomMaxToMin(6,2));
                            SetDDY(DrasaNo.GetMathRandomMaxToMin(8,5));
                            setRotation(-30);
                            SetDuration(15);
                        }
                    }
                }
                break;
        }
    }

    public String GetSituationName() {
        return situation.name();
    }
    public void SetSituation(String situation_name){
        situation = SITUATION.valueOf(situation_name);
    }

    public  void delete(){
        super.delete();
    }

}
