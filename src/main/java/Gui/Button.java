/*
 * Renders a name string as a scene2d actor, using a font generated from a bundled TrueType file,
 * and runs a one-shot pulse. Once a caller sets a per-frame scale step, each act grows the scale
 * toward 1.5 and then shrinks it back. When the scale is at or below 1 again, the step is cleared,
 * so the pulse stops until a new step is set. With dynamic colour on, the red channel rises and
 * falls with the scale while green and blue stay at zero, and the text returns to white at the
 * end.
 */
package Gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {

    private BitmapFont font;
    private Color color;
    /**
     * Per-frame scale steps; zero means idle, and act clears them when a pulse finishes.
     */
    float dif_scaleX = 0;
    float dif_scaleY = 0;
    /**
     * True while the pulse is shrinking back from its 1.5 peak.
     */
    boolean reverse = false;
    /**
     * When true, every draw resets the hit area to 350 wide by the text size high.
     */
    boolean bounds = true;
    boolean dynamic_color = false;
    private float dif_color = 0;
    FreeTypeFontGenerator generator;
    FreeTypeFontGenerator.FreeTypeFontParameter parameter;
    /**
     * Holds the generated text size and is reused as both the hit-area height and the text offset
     * in draw.
     */
    float height;

    public Button(String name, float PosX, float PosY, int text_size) {
        setName(name);
        setX(PosX);
        setY(PosY);
        //font
        generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/ttf.ttf"));
        generator.setMaxTextureSize(1024);
        parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = text_size;
        font = generator.generateFont(parameter);
        setScaleX(1);
        setScaleY(1);
        parameter = null;
        height = text_size;
        // The generator is only needed to build the font, so it is released right after; the
        // generated font stays usable.
        generator.dispose();
        // Starts as opaque white, which is also the colour act restores after a dynamic-colour
        // pulse.
        color = new Color();
        color.r = 1;
        color.g = 1;
        color.b = 1;
        color.a = 1;
    }

    public void SetColor(Color c) {
        color = c;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The font takes the scale from before this frame's step, so the drawn text trails the
        // actor scale by one frame.
        font.getData().setScale(getScaleX(), getScaleY());
        // Growth only happens on the way up, so a shrinking pulse is not pushed back up by the
        // same step.
        if (GetScale() < 1.5f&&reverse==false) {
            setScaleX(getScaleX() + dif_scaleX);
            setScaleY(getScaleY() + dif_scaleY);
            if (dynamic_color == true) {
                color.r = +color.r + dif_color;
                color.g = 0;
                color.b = 0;
            }
        }
        if (GetScale() >= 1.5f) {
            reverse = true;
        }
        // With step 0.25, a scale of 1.25 grows to 1.5, flips reverse and shrinks back to 1.25 in
        // the same call; the next call shrinks it to 1.0, and the reset below ends the pulse.
        if (reverse == true && GetScale() > 1) {
            setScaleX(getScaleX() - dif_scaleX);
            setScaleY(getScaleY() - dif_scaleY);
            if (dynamic_color == true) {
                color.r = color.r - dif_color;
                color.g = 0;
                color.b = 0;
            }
        }
        // Zeroing the steps here is what makes the pulse run only once per SetDifScale call.
        if (GetScale() <= 1) {
            dif_scaleX = 0;
            dif_scaleY = 0;
            if (dynamic_color == true) {
                dif_color = 0;
                color.g=1;
                color.b=1;
                color.r=1;
            }
            reverse = false;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (bounds == true) {
            setBounds(getX(), getY(), 350, height);
        }
        font.setColor(color);
        // The text is drawn half the text size to the right of the actor and one text size up,
        // because BitmapFont positions text by its top line.
        font.draw(batch, getName(), getX() + height / 2, getY() + height);

    }

    public BitmapFont GetFont() {
        return font;
    }

    public void SetDifScaleX(float dif_scale) {
        this.dif_scaleX = dif_scale;
    }

    public void SetDifScaleY(float dif_scale) {
        this.dif_scaleY = dif_scale;
    }

    public void delete() {
    }

    public float GetScale() {
        // Yields the larger of the two scale factors.
        return ((getScaleX() == getScaleY()) ? getScaleX() : ((getScaleX() > getScaleY()) ? getScaleX() : getScaleY()));
    }

    public void SetDynamicColor(boolean val) {
        dynamic_color = val;
    }

    public void Bounds(boolean val) {
        bounds = val;
    }

    public void SetDifScale(float dif_scale) {
        dif_scaleX = dif_scale;
        dif_scaleY = dif_scale;
    }

    public void SetDifColor(float dif_color_p) {
        dif_color = dif_color_p;
    }

}
