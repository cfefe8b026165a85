/*
 * Checks the level-selection screen opened by tapping SURVIVE. A level's button can be touched and
 * can load that level only when the statistics mark the level as open. The screen shows each
 * level's best result and hides the banner, and back returns to the menu with the banner shown
 * again.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.renlavel.wolfflash.game.DrasaNo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelTest {

    @Test
    public void onlyOpenLevelsLoad() {
        GameHost host = new GameHost();
        host.tap("SURVIVE");
        // On fresh statistics only Level1 is enabled; Level2 and Level3 start disabled.
        assertEquals(Touchable.enabled, host.stage().getRoot().findActor("Level1").getTouchable());
        assertEquals(Touchable.disabled, host.stage().getRoot().findActor("Level2").getTouchable());
        assertEquals(Touchable.disabled, host.stage().getRoot().findActor("Level3").getTouchable());
        // Tapping a disabled level leaves the selection screen in place.
        host.tap("Level3");
        assertSame(DrasaNo.GetSelectLevelScreen(), host.screen());

        // Once the level is opened in the statistics, the test leaves with escape and taps SURVIVE
        // again before retrying the tap.
        DrasaNo.GetStatistics().OpenLevel("Level3", true);
        host.key(KeyEvent.KEYCODE_ESCAPE, 1);
        host.tap("SURVIVE");
        host.tap("Level3");
        assertSame(DrasaNo.GetLoadScreen(), host.screen());
        assertEquals(3, DrasaNo.GetLoadScreen().GetCurrentLevel());
    }

    @Test
    public void showsTheBestResultsAndGoesBackToTheMenu() {
        GameHost host = new GameHost();
        // Level 2 gets no result, so its label must read 0 below.
        DrasaNo.GetStatistics().AddResultLevel("1", 120);
        DrasaNo.GetStatistics().AddResultLevel("3", 7);
        host.tap("SURVIVE");
        assertFalse(host.bannerVisible());
        List<String> results = new ArrayList<>();
        for (Actor actor : host.stage().getActors()) {
            // Actors are collected in stage order, and each one's name holds the text shown.
            if (actor.getName().startsWith("BEST RESULT")) results.add(actor.getName());
        }
        // The labels must appear in level order 1, 2, 3, with the unset level 2 showing 0.
        assertEquals(List.of("BEST RESULT: 120", "BEST RESULT: 0", "BEST RESULT: 7"), results);

        host.key(KeyEvent.KEYCODE_BACK, 1);
        assertSame(DrasaNo.GetMenuScreen(), host.screen());
        assertTrue(host.bannerVisible());
    }
}
