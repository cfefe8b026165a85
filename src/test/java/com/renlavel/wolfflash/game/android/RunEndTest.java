/*
 * Checks how a level run ends. Pressing back, or the wolf's health reaching zero, ends on the
 * death menu and stores the meat count and the level's prize in the statistics preferences.
 * Reaching the finish marks the level complete and either loads the next story level or, on level
 * three, shows the death menu. Each test starts a level with play and advances frames with frames,
 * then reads the screen and the stored values through DrasaNo's and LoadScreen's static accessors.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Preferences;
import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import RenreLix.Player;
import Screens.BasicGameScreen;
import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class RunEndTest {

    /** The meat count a run stores is at least this one; the random layout may feed the wolf more. */
    private static Player eatOneMeat(GameHost host) {
        Player player = LoadScreen.GetPlayer();
        // The situation takes effect only once a frame runs, so the helper advances one frame
        // before returning the player.
        player.SetSituation("EATMEAT");
        host.frames(1);
        return player;
    }

    @Test
    public void backStoresTheRunAndShowsTheDeathMenu() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(1);
        // Twenty frames of play pass before eating, so the prize checked below has time to build
        // up.
        host.frames(20);
        eatOneMeat(host);
        host.key(KeyEvent.KEYCODE_BACK, 1);

        assertSame(DrasaNo.GetDeathMenu(), host.screen());
        Preferences stat = DrasaNo.GetStatistics().GetPreferences();
        // The lower bound of 21 equals the frames advanced so far: 20 here plus the one in
        // eatOneMeat.
        assertTrue(level.GetPrize() >= 21);
        assertEquals(LoadScreen.GetPlayer().GetMeatCount(), stat.getInteger("MeatCount"));
        // With a delta of 1, the stored result may differ from the level's prize by at most one.
        assertEquals(level.GetPrize(), stat.getInteger("1"), 1);
    }

    @Test
    public void healthGoneFadesTheWolfIntoTheDeathMenu() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(2);
        Player player = eatOneMeat(host);
        player.GetBody().SetHealth(0);
        // Ten frames after health hits zero, the wolf is dead and fading (alpha below 1), but the
        // level is still the current screen.
        host.frames(10);
        assertFalse(player.GetBody().GetIsLife());
        assertTrue(player.getColor().a < 1);
        assertSame(level, host.screen());

        // The fade needs many more frames before the death menu replaces the level.
        host.frames(330);
        assertSame(DrasaNo.GetDeathMenu(), host.screen());
        assertEquals(player.GetMeatCount(), DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount"));
        // Unlike the back-key test, the stored result here must equal the prize exactly.
        assertEquals(level.GetPrize(), DrasaNo.GetStatistics().GetPreferences().getInteger("2"));
    }

    @Test
    public void theFinishOfAStoryLevelOpensAndLoadsTheNext() {
        GameHost host = new GameHost();
        host.play(1);
        // Placing the wolf at its finish x, then running one frame, triggers the level's end.
        LoadScreen.GetPlayer().setX(LoadScreen.GetPlayer().GetFinish());
        host.frames(1);

        Preferences stat = DrasaNo.GetStatistics().GetPreferences();
        assertTrue(stat.getBoolean("Level2"));
        assertTrue(stat.getBoolean("Level1Complited"));
        assertSame(DrasaNo.GetLoadScreen(), host.screen());
        assertEquals(2, DrasaNo.GetLoadScreen().GetCurrentLevel());
        // LoadScreen needs frames to load level two, after which its background set is the one
        // named TRECK.
        host.frames(64);
        assertEquals("TRECK", LoadScreen.GetBGS().GetName());
    }

    @Test
    public void theFinishOfLevelThreeShowsTheDeathMenu() {
        GameHost host = new GameHost();
        host.play(3);
        LoadScreen.GetPlayer().setX(LoadScreen.GetPlayer().GetFinish());
        host.frames(1);

        // Level three is marked complete, but no next level loads.
        assertTrue(DrasaNo.GetStatistics().GetPreferences().getBoolean("Level3Complited"));
        assertSame(DrasaNo.GetDeathMenu(), host.screen());
    }
}
