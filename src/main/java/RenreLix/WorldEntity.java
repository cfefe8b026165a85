/*
 * Defines a world object that follows, reacts to and respawns around the player. The constructor
 * gives it a physics body and a starting situation. Each act() first checks collision with the
 * player, then runs UpdateSituation() to apply parallax, crash or respawn behaviour for the
 * current situation, then rebuilds the collision rectangle from the new position. draw() renders
 * the background planes as three scrolling tiles and LIGHTING at an offset. PLAN1 also fades with
 * the player's height. SetSituation() is the way other code moves the object between situations.
 */
package RenreLix;

import EntityBody.DBody;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.renlavel.wolfflash.game.DrasaNo;

public class WorldEntity extends Entity {
    /**
     * Created by LoadSound(); released in delete() when present.
     */
    Sound sound;

    /**
     * Divisors applied to the actor size when one of the resize modes is on; set together by
     * ResizeBodyOrtho or ResizeBodyLeftOrtho.
     */
    private float resize_width, resize_height, resize_delta;
    /**
     * The two resize modes; the setter methods keep at most one of them true.
     */
    private boolean resizeOrtho = false, resizeLeftOrtho = false;

    /**
     * Index of the right-hand tile in the three-tile plane strip; it only grows, as the player
     * passes each tile.
     */
    private int tileIndex = 1;

    private enum SITUATION{
        TOTHEPLAYER, STATIC, ISDOWN, ISCRASH
    }
    private DBody body;
    /**
     * Selects which branch of UpdateSituation runs each act.
     */
    private SITUATION situation;

    public WorldEntity(String name, float pos_x, float pos_y, float Layer){
        super(name, pos_x, pos_y, Layer);

        // The body starts at the actor's size and position, with 1000 health.
        body = new DBody(new Vector2(getX(), pos_y), getWidth(), getHeight());
        body.SetHealth(1000f);
        SetPosGround(pos_y);
        SetLastY(pos_y);
        SetDynamic(true);
        situation = SITUATION.STATIC;

        if(name.equals("JUMP")){
            situation = SITUATION.STATIC;
            SetDynamic(true);
        }else if(name.equals("OIL")){
            situation = SITUATION.STATIC;
            SetDynamic(true);
        }else if(name.equals("MEAT")){
            situation = SITUATION.STATIC;
            SetDynamic(true);
        }else if(name.equals("LIGHTING")){
            // LIGHTING starts hidden with a falling alpha change, so each flash fades out once
            // shown.
            setVisible(false);
            SetDifAlph(-0.01f);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        if(body.GetIsLife()) {
            if (getName() != "PLAN1" && getName() != "PLAN2" && getName() != "PLAN3" && getName() != "PLANCL1" && getName() != "PLANCL2")
                super.draw(batch, parentAlpha);

            // Background planes are drawn as three adjacent tiles that advance as the player moves right
            if (getName() == "PLAN1" || getName() == "PLAN2" || getName() == "PLAN3" || getName() == "PLANCL1" || getName() == "PLANCL2") {
                // Tiles sit at tileIndex-2, tileIndex-1 and tileIndex widths from getX(). Example:
                // width 800, scale 1, x 0, tileIndex 1 gives tiles at -800, 0 and 800.
                batch.draw(GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true), getWidth() * getScaleX() * (tileIndex - 2) + getX(), getY(), getOriginX(), getOriginY(),
                        GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionWidth(), GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionHeight(), getScaleX(), getScaleY(), getRotation());

                batch.draw(GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true), getWidth() * getScaleX() * (tileIndex - 1) + getX(), getY(), getOriginX(), getOriginY(),
                        GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionWidth(), GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionHeight(), getScaleX(), getScaleY(), getRotation());

                batch.draw(GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true), getWidth() * getScaleX() * tileIndex + getX(), getY(), getOriginX(), getOriginY(),
                        GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionWidth(), GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionHeight(), getScaleX(), getScaleY(), getRotation());
                // Once the player's x reaches the right edge of the middle tile, the strip moves
                // one width right. In the example, x >= 800 makes tileIndex 2, giving tiles at 0,
                // 800 and 1600. Only one step is taken per draw.
                if (GetInPointPlayer().getX() >= getX() + getWidth() * getScaleX() * tileIndex) {
                    tileIndex++;
                }
            }

            if (getName() == "LIGHTING" && GetInPointPlayer().GetBGS().GetName() != "FOREST" && GetInPointPlayer().GetBGS().GetName() != "TRECK" && GetInPointPlayer() != null && GetInPointPlayer().getY() <= 1200) {
                // Outside FOREST and TRECK, the flash is drawn 500 left of and 150 above the
                // actor, and only while the player is at or below y 1200.
                batch.draw(GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true), getX() - 500, getY() + 150, getOriginX(), getOriginY(),
                        GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionWidth(), GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionHeight(), getScaleX(), getScaleY(), getRotation());
            }

            if (getName() == "LIGHTING" && GetInPointPlayer().GetBGS().GetName() == "TRECK") {
                // In TRECK, the flash is drawn 500 left with no vertical offset.
                batch.draw(GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true), getX() - 500, getY(), getOriginX(), getOriginY(),
                        GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionWidth(), GetAnimationList().get(GetCurrentAnimationName()).getKeyFrame(getAnimationState(), true).getRegionHeight(), getScaleX(), getScaleY(), getRotation());
            }
        }
    }

    public void UpdateSituation(float delta){

        switch(situation){
            case TOTHEPLAYER:
                //Background planes
                if(getName() == "PLAN3"){
                    // Parallax: each plane copies a fraction of the player's movement this frame.
                    // PLAN3 takes half of x and y; PLANCL1 and PLANCL2 take x divided by 1.5 and
                    // 1.8.
                    SetDifX(GetInPointPlayer().GetDifX() / 2f);
                    SetDifY(GetInPointPlayer().GetDifY() / 2f);
                }

                //Background planes
                if(getName() == "PLANCL1")
                    SetDifX  (GetInPointPlayer().GetDifX() / 1.5f);

                //Background planes
                if(getName() == "PLANCL2")
                    SetDifX  (GetInPointPlayer().GetDifX() / 1.8f);

                //Background planes
                if(getName() == "PLAN1") {
                    // PLAN1 moves against the player: a player dx of 3.4 gives -2. Its y is pinned
                    // to the last stored y.
                    SetDifX  (-1f * (GetInPointPlayer().GetDifX() / 1.7f));
                    setY(GetLastY());
                }

                if(getName() == "LIGHTING") {
                    SetDifX  (GetInPointPlayer().GetDifX());

                    if(GetInPointPlayer().GetBGS().GetName() == "FOREST") {
                        // In FOREST the flash sits one height below the player's y.
                        setY(GetInPointPlayer().getY() - getHeight());
                    }
                    if(GetInPointPlayer().GetWClick()){
                        setVisible(true);
                        getColor().a = 1f;
                    }
                    // The click flag is cleared on every update, so one click shows one full-alpha
                    // flash, which then fades.
                    GetInPointPlayer().SetWClick(false);
                }
                break;
            case ISDOWN:
                SetCurrentAnimation("ISDOWN");
                break;
            case ISCRASH:

                //EVENT JUMP
                if(getName() == "JUMP") {
                    SetCurrentAnimation("ISCRASH");
                    // The crash state lasts until the player is one screen width past the object;
                    // it then returns to STATIC, which handles respawning.
                    if (GetInPointPlayer().getX() - getX() >= Gdx.graphics.getWidth()) {
                        SetSituation("STATIC");
                    }
                    if (GetLastFrameWas()) {
                        // After the crash animation's last frame, the layer drops to one below the
                        // player's.
                        SetLayer(GetInPointPlayer().GetLayer() - 1);
                    }
                }

                //EVENT OIL
                if(getName() == "OIL") {
                    SetCurrentAnimation("ISCRASH");
                    // OIL is doubled in size while crashed and set back to 1 when it returns to
                    // STATIC.
                    setScale(2.0f);
                    if (GetInPointPlayer().getX() - getX() >= Gdx.graphics.getWidth()) {
                        SetSituation("STATIC");
                        setScale(1.0f);
                    }
                    if (GetLastFrameWas()) {
                        SetLayer(GetInPointPlayer().GetLayer() - 1);
                    }
                }

                //EVENT GAS
                if(getName() == "GAS") {
                    SetCurrentAnimation("ISCRASH");
                    // GAS follows the x of its body's active rectangle rather than its own.
                    setX(GetBody().GetRectangleActive().getX());
                    if (GetInPointPlayer().getX() - getX() >= Gdx.graphics.getWidth()) {
                        SetSituation("STATIC");
                    }
                    if (GetLastFrameWas()) {
                        SetLayer(GetInPointPlayer().GetLayer() - 1);
                    }
                }

                //PICK UPS
                if(getName() == "MEAT" || getName() == "TIRE"){
                    // Collected pickups are hidden until they respawn in STATIC, which makes them
                    // visible again.
                    setVisible(false);
                    if (GetInPointPlayer().getX() - getX() >= Gdx.graphics.getWidth()) {
                        SetSituation("STATIC");
                    }
                }

                break;
            case STATIC:

                if(this.getName().equals("PLAN2")){
                    SetDifX(0f);
                    // PLAN2 never moves and leaves the switch early, skipping the respawn below.
                    break;
                }else{
                    SetCurrentAnimation("STATIC");
                }

                //EVENT OVER THE PLAYER
                if(GetInPointPlayer().getX() - getX() >= Gdx.graphics.getWidth()){
                    setVisible(true);
                    if(getName() == "OIL") {
                        setX(GetInPointPlayer().getX() + DrasaNo.GetMathRandomMaxToMin(Gdx.graphics.getWidth() * 7, Gdx.graphics.getWidth() * 3));
                        SetPosGround(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().GetMaxGround(), GetInPointPlayer().GetMinGround()));
                        setY(GetPosGround());
                    }else if(getName() == "GAS") {
                        setX(GetInPointPlayer().getX() + DrasaNo.GetMathRandomMaxToMin(Gdx.graphics.getWidth() * 7, Gdx.graphics.getWidth() * 3));
                        SetPosGround(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().GetMaxGround(), GetInPointPlayer().GetMinGround()));
                        setY(GetPosGround());
                    }else if(getName() == "TIRE") {
                        setX(GetInPointPlayer().getX() + DrasaNo.GetMathRandomMaxToMin(Gdx.graphics.getWidth() * 12, Gdx.graphics.getWidth() * 5));
                        SetPosGround(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().GetMaxGround(), GetInPointPlayer().GetMinGround()));
                        setY(GetPosGround());
                    }else {
                        setX(GetInPointPlayer().getX() + DrasaNo.GetMathRandomMaxToMin(Gdx.graphics.getWidth() * 5, Gdx.graphics.getWidth()));
                        SetPosGround(DrasaNo.GetMathRandomMaxToMin(GetInPointPlayer().GetMaxGround(), GetInPointPlayer().GetMinGround()));
                        setY(GetPosGround());
                    }
                }

                // A static object has no movement of its own.
                SetDifX(0f);
                break;
        }
    }

    public void LoadSound(FileHandle fh){
        sound = Gdx.audio.newSound(fh);
    }

    @Override
    public void act(float delta) {
        if(body.GetIsLife()) {
            super.act(delta);

            // Collision is tested against the rectangle built in the previous act, before the
            // situation update moves the object.
            DBody.Collision(this, GetInPointPlayer());

            //EVENT REACTION TO THE CURRENT POSITION
            UpdateSituation(delta);

            //UPDATE COLLISION
            if(!resizeOrtho && !resizeLeftOrtho) {
                body.SetRectangleActive(new Rectangle(getX(), getY(), getWidth(), getHeight()));
            }else if(resizeOrtho){
                // Centred shrink: the box width is width/resize_width, shifted right by half the
                // removed width. Example: width 200, divisor 2 gives a 100-wide box offset by 50.
                resize_delta = (getWidth()) - (getWidth() / resize_width);
                body.SetRectangleActive(new Rectangle(getX() + resize_delta / 2f, getY(), getWidth() / resize_width , getHeight() / resize_height));
            }else if(resizeLeftOrtho){
                // Left-anchored shrink: same size as the centred mode, but the box keeps the
                // actor's left edge.
                body.SetRectangleActive(new Rectangle(getX(), getY(), getWidth() / resize_width , getHeight() / resize_height));
            }

            //EVENT REACTION TO THE CURRENT POSITION
            if (!GetInPointPlayer().GetBody().GetIsLife() && getName() == "PLAN1") {
                // When the player is dead, PLAN1 keeps fading and is clamped at 0.3 alpha.
                SetDifAlph(-0.01f);
                if (getColor().a <= 0.3f) {
                    getColor().a = 0.3f;
                }
            }

            // While the player is alive and below MaxGround/1.2 (500 for a max of 600), PLAN1
            // fades toward 0.3 and is then held there.
            if (GetInPointPlayer().getY() < GetInPointPlayer().GetMaxGround() / 1.2f && GetInPointPlayer().GetBody().GetIsLife()) {
                if (getColor().a > 0.3f && getName() == "PLAN1") {
                    SetDifAlph(-0.01f);
                } else if (getColor().a < 0.3f && getName() == "PLAN1" && GetInPointPlayer().GetBody().GetIsLife()) {
                    SetDifAlph(0f);
                    getColor().a = 0.3f;
                }
            }

            if (GetInPointPlayer().getY() >= GetInPointPlayer().GetMaxGround() / 1.2f && GetInPointPlayer().GetBody().GetIsLife()) {
                if (getName() == "PLAN1" && getColor().a < 1) {
                    // At or above that height, PLAN1 alpha rises by 0.01 per act and is clamped at
                    // 1.
                    getColor().a += 0.01f;
                }

                if (getColor().a >= 1 && getName() == "PLAN1") {
                    getColor().a = 1f;
                }
            }

            if (getColor().a <= 0f && getName() == "LIGHTING") {
                // A faded-out flash is hidden until the next click shows it again.
                setVisible(false);
            }
        }
    }

    public String GetSituationName(){
        return situation.name();
    }

    /**
     * valueOf throws IllegalArgumentException for any name that is not one of the four situations.
     */
    public void SetSituation(String situation_name)
    {
        if(situation_name!=GetSituationName())
            situation=SITUATION.valueOf(situation_name);
    }

    public DBody GetBody() { return body;}

    /**
     * Divides the collision box size by the given values (they must be non-zero) and centres it;
     * turns off the left-anchored mode.
     */
    public void ResizeBodyOrtho(float width, float height){
        resize_width = width;
        resize_height = height;
        resizeOrtho = true;
        resizeLeftOrtho = false;
    }

    /**
     * Same divisors as ResizeBodyOrtho, but keeps the box at the actor's left edge; turns off the
     * centred mode.
     */
    public void ResizeBodyLeftOrtho(float width, float height){
        resize_width = width;
        resize_height = height;
        resizeLeftOrtho = true;
        resizeOrtho=false;
    }

    @Override
    public void delete() {
        // Sound exists only if LoadSound was called.
        if(sound!=null)
            sound.dispose();
        super.delete();
    }
}
