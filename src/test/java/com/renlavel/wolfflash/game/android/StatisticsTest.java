/*
 * Checks the Statistics store reached through DrasaNo. Values a run stores must still read back
 * after a second GameHost starts the app again. A level result keeps only its best value, and the
 * meat count adds and subtracts. The current moto is whichever setter ran last, and it is empty
 * before any setter runs or after SetCurrentMotoZero.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Preferences;
import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Gui.Statistics;
import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void whatARunStoredIsThereAfterTheAppStartsAgain() {
        GameHost host = new GameHost();
        host.play(1);
        LoadScreen.GetPlayer().SetSituation("EATMEAT");
        host.frames(2);
        // Escape ends the run, which is what writes the meat count and the level-1 result.
        host.key(KeyEvent.KEYCODE_ESCAPE, 1);
        int meat = DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount");
        int result = DrasaNo.GetStatistics().GetPreferences().getInteger("1");
        assertTrue(meat > 0 && result > 0);

        // A second GameHost starts the app again, and the values stored above must read back
        // unchanged.
        new GameHost();
        assertEquals(meat, DrasaNo.GetStatistics().GetPreferences().getInteger("MeatCount"));
        assertEquals(result, DrasaNo.GetStatistics().GetPreferences().getInteger("1"));
    }

    @Test
    public void resultsKeepTheBestAndMeatIsAddedAndTaken() {
        new GameHost();
        Statistics stat = DrasaNo.GetStatistics();
        Preferences preferences = stat.GetPreferences();
        stat.AddResultLevel("2", 50);
        // A lower result of 30 must not replace the stored 50, while the higher 80 does.
        stat.AddResultLevel("2", 30);
        assertEquals(50, preferences.getInteger("2"));
        stat.AddResultLevel("2", 80);
        assertEquals(80, preferences.getInteger("2"));

        stat.AddMeatCount(250);
        stat.AddMeatCount(50);
        // 250 + 50 − 200 leaves 100.
        stat.RobMeatCount(200);
        assertEquals(100, preferences.getInteger("MeatCount"));
    }

    @Test
    public void theCurrentMotoIsTheOneLastChosen() {
        new GameHost();
        Statistics stat = DrasaNo.GetStatistics();
        // Before any setter runs, the current moto reads as an empty string.
        assertEquals("", stat.GetCurrentMoto());
        stat.SetCurrentMotoTwo();
        assertEquals("CurrentMotoTwo", stat.GetCurrentMoto());
        stat.SetCurrentMotoThree();
        assertEquals("CurrentMotoThree", stat.GetCurrentMoto());
        stat.SetCurrentMotoOne();
        assertEquals("CurrentMotoOne", stat.GetCurrentMoto());
        stat.SetCurrentMotoZero();
        // SetCurrentMotoZero returns the current moto to the empty string rather than a named key.
        assertEquals("", stat.GetCurrentMoto());
    }
}
