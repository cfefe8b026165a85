/*
 * Holds an entity's position, sprite size and a passive and an active collision rectangle, both
 * sized to the sprite at its starting position. Setters swap in new references for the position,
 * rotation center, offset and rectangles. Changing the position does not move the rectangles, so
 * code that moves an entity must update or replace them itself.
 */
package EntityBody;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class BBody {

    private Vector2 centerRotate;

    private float centerX;
    private float centerY;
    private float rotate;
    private float difRotate;
    private float spriteWidth;
    private float spriteHeight;

    private String bodyName;

    private Vector2 dif;
    private Vector2 vectorPos;

    private Rectangle rectanglePassive; // для проверки коллизии
    private Rectangle rectangleActive;  // для проверки коллизии

    /**
     * Keeps the caller's vector itself, so later edits to it show in GetVectorPos; the rectangles
     * read its x and y only here.
     */
    public BBody(Vector2 vectorPos, float spriteWidth, float spriteHeight) {
        this.vectorPos = vectorPos;

        this.spriteWidth = spriteWidth;
        this.spriteHeight = spriteHeight;

        rectanglePassive = new Rectangle(this.vectorPos.x, this.vectorPos.y, this.spriteWidth, this.spriteHeight);
        rectangleActive = new Rectangle(this.vectorPos.x, this.vectorPos.y, this.spriteWidth, this.spriteHeight);
    }
    public Rectangle GetRectanglePassive() {
        return rectanglePassive;
    }
    public Rectangle GetRectangleActive() {
        return rectangleActive;
    }
    /**
     * Replaces the rectangle object rather than copying its bounds, so later collision checks read
     * the caller's rectangle.
     */
    public void SetRectanglePassive (Rectangle rect) {
        rectanglePassive = rect;
    }
    public void SetRectangleActive (Rectangle rect) {
        rectangleActive = rect;
    }

    public void SetBodyCenterX(float centerX) {
        this.centerX = centerX;
    }
    public void SetBodyCenterY(float centerY) {
        this.centerY = centerY;
    }
    public void SetBodyRotateCenter(Vector2 centerRotate) {
        this.centerRotate = centerRotate;
    }
    public void SetBodyVectorPos(Vector2 vectorPos) {
        this.vectorPos = vectorPos;
    }
    public void SetDif(Vector2 dif) {
        this.dif = dif;
    }

    public Vector2 GetVectorPos() {
        return vectorPos;
    }

}
