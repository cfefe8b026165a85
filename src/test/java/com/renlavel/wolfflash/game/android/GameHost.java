package com.renlavel.wolfflash.game.android;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.renlavel.wolfflash.game.DrasaNo;

import RenreLix.Player;
import RenreLix.WorldEntity;
import Screens.BasicGameScreen;
import Screens.GScreen;
import Screens.LoadScreen;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.mockito.Answers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part that a phone does and Robolectric doesn't: the GL thread (surface changed once, then a frame
 * per call) with a renderer stand-in for GL, touches and keys sent to the game view, the main looper idled.
 */
public class GameHost {
    /**
     * Public so that tests can read the window flags, the banner and whether the activity is
     * finishing.
     */
    public final AndroidLauncher activity;
    private final AndroidGraphics graphics;
    /**
     * Only passed through the graphics callbacks. Stub-only keeps Mockito from recording every
     * call over hundreds of frames.
     */
    private final GL10 gl10 = mock(GL10.class, withSettings().stubOnly());

    public GameHost() {
        DrasaNo.SetSurvive(false); // a new process starts in story mode; the sandbox keeps statics between tests
        // Every media file reports a 1000 ms length and no preparation delay, so music can prepare
        // and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        // Gdx.gl and Gdx.gl20 must point at this renderer before the surface change, because the
        // game's shaders are built against them.
        GL20 gl = renderer();
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        // 1280x720 is the screen that touch() coordinates and the tests' FitViewport sizes assume.
        graphics.onSurfaceChanged(gl10, 1280, 720);
        // The first frame shows the first screen and lays out its stage, so the caller can tap at
        // once.
        frames(1);
    }

    /** Renderer stand-in: shaders compile and link, everything else draws nothing. */
    private static GL20 renderer() {
        // Stub-only here as well, because this mock answers every GL call of every frame.
        return mock(GL20.class, withSettings().stubOnly().defaultAnswer(invocation -> {
            switch (invocation.getMethod().getName()) {
                case "glCreateShader":
                case "glCreateProgram":
                    return 1;
                case "glGetShaderiv":
                case "glGetProgramiv":
                    // Only compile and link status report 1. Any other queried parameter reads 0.
                    int pname = invocation.getArgument(1);
                    ((IntBuffer) invocation.getArgument(2)).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                case "glGetString":
                    return "";
                default:
                    return Answers.RETURNS_DEFAULTS.answer(invocation);
            }
        }));
    }

    /**
     * Each frame renders on the calling thread and then drains the main looper. That way, work
     * posted to the UI thread, such as banner visibility or finishing, lands before the next
     * assertion.
     */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            graphics.onDrawFrame(gl10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public Screen screen() {
        return DrasaNo.getInstance().getScreen();
    }

    public boolean bannerVisible() {
        return activity.adView.getVisibility() == View.VISIBLE;
    }

    /** Loads the level through the loading screen, then touches to start it. */
    public BasicGameScreen play(int level) {
        DrasaNo.GetLoadScreen().Reload(level);
        frames(64);
        touch(640, 360);
        return LoadScreen.GetBGS();
    }

    /** Loads level 1 with its obstacles moved far ahead, so that the random layout meets the wolf nowhere. */
    public BasicGameScreen calmLevel() {
        BasicGameScreen level = play(1);
        // 1000000 px is far past anything a test run reaches.
        for (WorldEntity entity : level.GetActiveCollisionList()) entity.setX(1000000);
        frames(2);
        return level;
    }

    public static WorldEntity find(BasicGameScreen level, String name) {
        // Active obstacles are searched before the plan list. A name found in neither fails the
        // test with that name.
        for (WorldEntity entity : level.GetActiveCollisionList()) if (entity.getName().equals(name)) return entity;
        for (WorldEntity entity : level.GetPlanList()) if (entity.getName().equals(name)) return entity;
        throw new AssertionError(name);
    }

    /** Puts the current level's first obstacle of that name just ahead of the wolf, on its ground line. */
    public WorldEntity meet(String name) {
        Player player = LoadScreen.GetPlayer();
        WorldEntity entity = find(LoadScreen.GetBGS(), name);
        // Placed 10 px behind the wolf's centre and 5 px below its ground line so that the two
        // overlap. The five frames let the collision play out.
        entity.setX(player.getCenterX() - 10);
        entity.SetPosGround(player.GetPosGround() - 5);
        entity.setY(player.GetPosGround() - 5);
        frames(5);
        return entity;
    }

    public Stage stage() {
        return ((GScreen) screen()).GetStage();
    }

    /** Where the named actor of the current screen is drawn, in screen coordinates. */
    public Vector2 point(String name) {
        Actor actor = stage().getRoot().findActor(name);
        // Aims at a quarter of the width and half the height. For example, a 200x80 button is hit
        // at local (50, 40).
        return actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 4, actor.getHeight() / 2)));
    }

    /** Touches the named actor of the current screen, and lifts after a frame. */
    public void tap(String name) {
        Vector2 point = point(name);
        motion(MotionEvent.ACTION_DOWN, point.x, point.y);
        motion(MotionEvent.ACTION_UP, point.x, point.y);
    }

    /** Touches the point (x, y) of the 1280x720 screen, y down from the top, and lifts after a frame. */
    public void touch(float x, float y) {
        motion(MotionEvent.ACTION_DOWN, x, y);
        motion(MotionEvent.ACTION_UP, x, y);
    }

    public void motion(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, and no meta keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        // The frame after each event lets the game see the touch before the next one arrives.
        frames(1);
    }

    /** Presses an Android key code and holds it for the given frames. */
    public void key(int keyCode, int heldFrames) {
        // The release is sent only after the held frames, and one more frame lets the game see it.
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frames(heldFrames);
        graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }
}
