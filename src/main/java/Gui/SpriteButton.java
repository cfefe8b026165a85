/*
 * A scene2d actor that draws a sprite and switches it between an up and a down texture via IsUp
 * and IsDown, with an optional texture shown while touch is disabled and an optional Button drawn
 * over it. Each act call moves the sprite to the actor's position and sizes the actor to the
 * sprite. This actor creates all its textures and releases them in delete.
 */
package Gui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SpriteButton extends Actor {

    private Texture down_t;
    private Texture up_t;
    private Sprite sprite;
    private Texture untouchable;
    private float layer;
    private Button button;

    public SpriteButton(String name, FileHandle DownTextureRegion, FileHandle UpTextureRegion,
            float x, float y) {
        setX(x);
        setY(y);
        setName(name);
        this.layer = layer;
        down_t = new Texture(DownTextureRegion);
        up_t = new Texture(UpTextureRegion);
        sprite = new Sprite(up_t);
        sprite.setPosition(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        sprite.setPosition(getX(), getY());
        setWidth(sprite.getWidth());
        setHeight(sprite.getHeight());
        if(button!=null) button.act(delta);
        // The disabled texture stays on the sprite after touch is re-enabled, until IsUp, IsDown
        // or DeleteUnTouchableTexture swaps it.
        if (getTouchable() == Touchable.disabled && untouchable != null) {
            sprite.setTexture(untouchable);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        setBounds(getX(), getY(), getWidth(), getHeight());
        sprite.draw(batch);
        if(button!=null) button.draw(batch, parentAlpha);
    }

    public float GetLayer() {
        return layer;
    }

    /**
     * The sprite still holds a disposed texture afterwards, so the actor must not be drawn again.
     */
    public void delete() {
        down_t.dispose();
        up_t.dispose();
        if(untouchable!=null) untouchable.dispose();
    }

    public void IsDown() {
        // The reference check skips a redundant setTexture when this is called every frame.
        if (sprite.getTexture() != down_t) {         
            sprite.setTexture(down_t);
        }
    }

    public void IsUp() {
        if (sprite.getTexture() != up_t) {  
            sprite.setTexture(up_t);
        }
    }

    public void CreateText(String text,float x,float y)
    {
        button = new Button(text,x,y,50);
    }
    public Button GetText()
    {
        return button;
    }
    public void SetUntouchableTexture(FileHandle FileUntouch)
    {
        untouchable = new Texture(FileUntouch);
    }
    public void DeleteUnTouchableTexture()
    {
        // Switching back first keeps the sprite from referencing the texture disposed below.
        sprite.setTexture(up_t);
        if(untouchable!=null) {
            untouchable.dispose();
            untouchable = null;
        }
    }
}
