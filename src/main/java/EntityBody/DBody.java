/*
 * Adds life, health and hunger to the body, plus a static check that applies the effect of a world
 * object to the player it touches. Collision does nothing unless the player's body is alive and
 * the player is on the ground. It tests two depth cases, player ground line above or below the
 * object's active rectangle, each sampling two points near the player's feet. A hit sets situation
 * names on the player and, except for JUMP, marks the object ISCRASH.
 */
package EntityBody;

import RenreLix.Player;
import RenreLix.WorldEntity;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class DBody extends BBody {

    private Rectangle rectangleOpponentPassive;
    private Rectangle rectangleOpponentActive;

    private boolean is_life = true;

    /**
     * Both start at 100; nothing here clamps them.
     */
    private float health = 100;
    private float hunger = 100;

    public DBody(Vector2 vectorPos, float spriteWidth, float spriteHeight) {
        super(vectorPos, spriteWidth, spriteHeight);
    }

    public static void Collision(WorldEntity object, Player player){
        if(player.GetBody().GetIsLife()) { /*только для игрока*/
            // Example: ground 200, ground offset 20 means the object's rectangle bottom must be
            // under 180. With y 180 and ground 190, neither this case nor the one below applies.
            if ((player.GetPosGround() - player.GetDifGround()) > object.GetBody().GetRectangleActive().getY()) { // проверка для глубины фона
                // Both points sit at ground + 3h/8, one at the center x and one a third of the
                // width to the right; for height 80 that is ground + 30.
                if ((object.GetBody().GetRectangleActive().contains(player.getCenterX() + player.getWidth()/3, player.GetPosGround() + player.getHeight() / 2 - player.getHeight()/8)
                        ||object.GetBody().GetRectangleActive().contains(player.getCenterX(), player.GetPosGround() + player.getHeight() / 2 - player.getHeight()/8))
                        && player.GetOnTheGround()) {
                    // Checking the last situation keeps a contact that lasts over several calls
                    // from burning the player again.
                    if(object.getName() == "OIL" && object.GetSituationName() != "ISCRASH"
                            && player.GetLastSituation() != "ISBURNED") {
                        player.SetSituation("ISBURNED");
                        object.SetSituation("ISCRASH");
                    }
                    // Unlike OIL, this checks the current situation rather than the last one.
                    if(object.getName() == "GAS" && object.GetSituationName() != "ISCRASH"
                            && player.GetSituationName() != "GASBURNED") {
                        player.SetSituation("GASBURNED");
                        object.SetSituation("ISCRASH");
                    }
                    // The object is not marked ISCRASH, so it can fire again once the player's
                    // last situation is no longer ISJUMPING.
                    if(object.getName() == "JUMP" && object.GetSituationName() != "ISCRASH"
                            && player.GetLastSituation() != "ISJUMPING") {
                        player.SetSituation("ISJUMPING");
                        player.setRotation(30);
                    }
                    if(object.getName() == "MEAT" && object.GetSituationName() != "ISCRASH") {
                        player.SetSituation("EATMEAT");
                        object.SetSituation("ISCRASH");
                    }
                    // There is no ISCRASH check here, so this applies on every call while the
                    // player overlaps it.
                    if(object.getName() == "TIRE") {
                        object.SetSituation("ISCRASH");
                        player.SetOnMoto(true);
                    }
                }
            }

            // In this case both points sit lower, at ground + h/8, which is ground + 10 for height
            // 80.
            if (player.GetPosGround() < object.GetBody().GetRectangleActive().getY()) { // проверка для глубины фона
                if ((object.GetBody().GetRectangleActive().contains(player.getCenterX(), player.GetPosGround() + player.getHeight() / 8)
                        || object.GetBody().GetRectangleActive().contains(player.getCenterX() + player.getWidth()/3, player.GetPosGround() + player.getHeight() / 8))
                        && player.GetOnTheGround()) {
                    if(object.getName() == "OIL" && object.GetSituationName() != "ISCRASH"
                            && player.GetLastSituation() != "ISBURNED") {
                        player.SetSituation("ISBURNED");
                        object.SetSituation("ISCRASH");
                    }
                    if(object.getName() == "GAS" && object.GetSituationName() != "ISCRASH"
                            && player.GetSituationName() != "GASBURNED") {
                        player.SetSituation("GASBURNED");
                        object.SetSituation("ISCRASH");
                    }
                    if(object.getName() == "JUMP" && object.GetSituationName() != "ISCRASH"
                            && player.GetLastSituation() != "ISJUMPING") {
                        player.SetSituation("ISJUMPING");
                        player.setRotation(30);
                    }
                    if(object.getName() == "MEAT" && object.GetSituationName() != "ISCRASH") {
                        object.SetSituation("ISCRASH");
                        player.SetSituation("EATMEAT");
                    }
                    if(object.getName() == "TIRE") {
                        object.SetSituation("ISCRASH");
                        player.SetOnMoto(true);
                    }
                }
            }
        }
    }

    public void SetHealth(float health) {
        this.health = health;
    }
    public void SetHunger(float hunger) {
        this.hunger = hunger;
    }
    /**
     * Setting this false makes Collision skip the player entirely.
     */
    public void SetIsLife(boolean is_life) {
        this.is_life = is_life;
    }

    public float GetHealth() {
        return health;
    }
    public float GetHunger() {
        return hunger;
    }
    public boolean GetIsLife() {
        return is_life;
    }
}
