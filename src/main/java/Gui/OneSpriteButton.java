/*
 * Shows a textured sprite as a scene2d actor with optional caption text drawn on top. On each act,
 * the sprite is moved to the actor position and the actor is sized to the sprite. An alternate
 * texture is swapped in while one is loaded. The caption is a Button with text size 50, which this
 * actor acts and draws itself after the sprite.
 */
package Gui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class OneSpriteButton extends Actor {

    private Texture t;
    private Sprite sprite;
    private Texture untouchable;
    /**
     * Only returned by GetLayer; it does not affect drawing in this class.
     */
    private float layer;
    private Button button;

    public OneSpriteButton(String name, FileHandle UpTextureRegion,
            float x, float y, float layer) {
        setX(x);
        setY(y);
        setName(name);
        this.layer = layer;
        t = new Texture(UpTextureRegion);
        sprite = new Sprite(t);
        sprite.setPosition(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        sprite.setPosition(getX(), getY());
        setWidth(sprite.getWidth());
        setHeight(sprite.getHeight());
        if(button!=null) button.act(delta);
        // The alternate texture wins for as long as it is set, and the main one is restored once
        // it is removed.
        if(untouchable!=null)sprite.setTexture(untouchable);
        else sprite.setTexture(t);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        setBounds(getX(), getY(), getWidth(), getHeight());
        sprite.draw(batch);
        // The caption is drawn after the sprite so it appears on top of it.
        if(button!=null) button.draw(batch, parentAlpha);
    }

    public float GetLayer() {
        return layer;
    }

    /**
     * Releases the main texture and, if present, the alternate one.
     */
    public void delete() {
        t.dispose();
        if(untouchable!=null) untouchable.dispose();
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
        // The main texture is put back before disposal so the sprite never keeps a disposed
        // texture.
        sprite.setTexture(t);
        if(untouchable!=null) {
            untouchable.dispose();
            untouchable = null;
        }
    }
}
