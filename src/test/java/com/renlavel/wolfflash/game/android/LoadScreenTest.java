/*
 * Checks the loading screen: the level each Reload builds, when its PRESS TO CONTINUE prompt
 * appears and the keyboard focus moves, which thread scales its band, and whether the started
 * level has a progress counter. Levels are loaded either by calling Reload directly or through
 * menu taps, and a touch at the screen centre starts them.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.renlavel.wolfflash.game.DrasaNo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class LoadScreenTest {

    @Test
    public void loadsEachLevelStepByStepThenATouchStartsIt() {
        GameHost host = new GameHost();
        String[] names = {"FABRIC", "TRECK", "FOREST"};
        // Levels 1 to 3 are reloaded in turn on the same host, and one frame after Reload the
        // level screen already carries its name.
        for (int level = 1; level <= 3; level++) {
            DrasaNo.GetLoadScreen().Reload(level);
            host.frames(1);
            assertEquals(names[level - 1], LoadScreen.GetBGS().GetName());
            assertNull(LoadScreen.GetBGS().GetStage().getKeyboardFocus());
            // After 1+30 frames the prompt is still hidden; after 1+30+33 = 64 frames it shows and
            // the keyboard focus has passed to the player, which is why other tests wait 64 frames
            // before touching.
            host.frames(30);
            assertFalse(host.stage().getRoot().findActor("PRESS TO CONTINUE").isVisible());
            host.frames(33);
            assertTrue(host.stage().getRoot().findActor("PRESS TO CONTINUE").isVisible());
            assertSame(LoadScreen.GetPlayer(), LoadScreen.GetBGS().GetStage().getKeyboardFocus());
        }
        host.touch(640, 360);
        assertSame(LoadScreen.GetBGS(), host.screen());
        assertNotNull(ReflectionHelpers.getField(LoadScreen.GetBGS(), "progress"));
    }

    @Test
    public void theBandGrowsOnTheFrameThatDrawsIt() {
        GameHost host = new GameHost();
        List<Thread> scalers = new ArrayList<>();
        Sprite band = ReflectionHelpers.getField(DrasaNo.GetLoadScreen(), "LoadBand");
        // Swaps in a copy of the band that records the calling thread on every setScale, so three
        // frames must give three calls, all on the test thread that runs onDrawFrame.
        ReflectionHelpers.setField(DrasaNo.GetLoadScreen(), "LoadBand", new Sprite(band) {
            @Override
            public void setScale(float scaleX, float scaleY) {
                scalers.add(Thread.currentThread());
                super.setScale(scaleX, scaleY);
            }
        });
        DrasaNo.GetLoadScreen().Reload(1);
        host.frames(3);
        assertEquals(Arrays.asList(Thread.currentThread(), Thread.currentThread(), Thread.currentThread()), scalers);
        assertEquals(10, ((Sprite) ReflectionHelpers.getField(DrasaNo.GetLoadScreen(), "LoadBand")).getScaleX(), 0);
    }

    @Test
    public void survivalLevelsHaveNoProgress() {
        GameHost host = new GameHost();
        host.tap("SURVIVE");
        host.tap("Level1");
        host.frames(64);
        host.touch(640, 360);
        assertSame(LoadScreen.GetBGS(), host.screen());
        // A level started in survival mode has no progress button.
        assertNull(ReflectionHelpers.getField(LoadScreen.GetBGS(), "progress"));
    }
}
