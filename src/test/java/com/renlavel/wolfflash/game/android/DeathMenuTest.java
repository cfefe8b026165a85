/*
 * Checks the three death-menu actions, reached by pausing a running level with Escape. RESTART
 * reloads the same level as a new screen, CONTINUE returns to the very same paused screen while
 * health lasts, and MENU drops the level and shows the main menu.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Screens.BasicGameScreen;
import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class DeathMenuTest {

    /**
     * Builds a fresh host, plays the given level for ten frames and pauses it; the returned host
     * shows the death menu, and the paused level stays reachable through LoadScreen.GetBGS().
     */
    private static GameHost pausedRun(int level) {
        GameHost host = new GameHost();
        host.play(level);
        host.frames(10);
        host.key(KeyEvent.KEYCODE_ESCAPE, 1);
        assertSame(DrasaNo.GetDeathMenu(), host.screen());
        host.frames(1); // the buttons take their places once drawn
        return host;
    }

    @Test
    public void restartReloadsTheSameLevel() {
        GameHost host = pausedRun(2);
        BasicGameScreen run = LoadScreen.GetBGS();
        host.tap("RESTART");
        assertSame(DrasaNo.GetLoadScreen(), host.screen());
        assertEquals(2, DrasaNo.GetLoadScreen().GetCurrentLevel());
        host.frames(64);
        // Restart builds a fresh level screen, so it must differ from the one saved before the
        // tap; level 2 is the one named TRECK.
        assertNotSame(run, LoadScreen.GetBGS());
        assertEquals("TRECK", LoadScreen.GetBGS().GetName());
    }

    @Test
    public void continueReturnsToThePausedRunWhileHealthLasts() {
        GameHost host = pausedRun(1);
        BasicGameScreen run = LoadScreen.GetBGS();
        assertTrue(host.stage().getRoot().findActor("CONTINUE").isVisible());
        host.tap("CONTINUE");
        assertSame(run, host.screen());

        host.key(KeyEvent.KEYCODE_ESCAPE, 1);
        // With health set below zero while paused, the next drawn frame hides CONTINUE.
        LoadScreen.GetPlayer().GetBody().SetHealth(-1);
        host.frames(1);
        assertFalse(host.stage().getRoot().findActor("CONTINUE").isVisible());
    }

    @Test
    public void menuClearsTheLevelAndShowsTheMenu() {
        GameHost host = pausedRun(1);
        host.tap("MENU");
        assertSame(DrasaNo.GetMenuScreen(), host.screen());
        assertNull(LoadScreen.GetBGS());
    }
}
