/*
 * Drives the garage through buying bikes with meat, choosing the current bike by touch, and riding
 * a chosen bike in a level. Purchases are checked against the stored MotoTwo, MotoThree and
 * MeatCount preferences, and the meat total is found as an actor named by its number.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import Gui.Statistics;
import RenreLix.Player;
import RenreLix.WorldEntity;
import Screens.BasicGameScreen;
import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class GarageTest {

    /**
     * The meat is added before the garage opens, so the garage shows that amount as an actor named
     * by its number, such as "700".
     */
    private static GameHost garageWithMeat(int meat) {
        GameHost host = new GameHost();
        DrasaNo.GetStatistics().AddMeatCount(meat);
        host.tap("GARAGE");
        assertSame(DrasaNo.GetGarageScreen(), host.screen());
        assertNotNull(host.stage().getRoot().findActor(Integer.toString(meat)));
        return host;
    }

    @Test
    public void meatBuysABikeOnceAndOnlyWhenThereIsEnough() {
        GameHost host = garageWithMeat(700);
        Preferences stat = DrasaNo.GetStatistics().GetPreferences();
        // The point is saved because once the bike is bought, its BUY label is removed and can no
        // longer be found by name.
        Vector2 buyTwo = host.point("BUY: 600 meat");
        host.touch(buyTwo.x, buyTwo.y);
        assertTrue(stat.getBoolean("MotoTwo"));
        // 700 meat less the 600 price leaves 100, and the garage shows a label named "100".
        assertEquals(100, stat.getInteger("MeatCount"));
        assertNotNull(host.stage().getRoot().findActor("100"));
        assertEquals(null, host.stage().getRoot().findActor("BUY: 600 meat"));

        DrasaNo.GetStatistics().AddMeatCount(600);
        // Touching the same spot after topping back up to 700 spends nothing, since the second
        // bike is already owned.
        host.touch(buyTwo.x, buyTwo.y);
        assertEquals(700, stat.getInteger("MeatCount"));

        // 1500 is more than the 700 held, so nothing is bought or spent.
        host.tap("BUY: 1500 meat");
        assertFalse(stat.getBoolean("MotoThree"));
        assertEquals(700, stat.getInteger("MeatCount"));

        host.key(KeyEvent.KEYCODE_ESCAPE, 1);
        assertSame(DrasaNo.GetMenuScreen(), host.screen());
    }

    @Test
    public void thePointerOverAnOwnedBikeMakesItCurrent() {
        GameHost host = garageWithMeat(0);
        Statistics stat = DrasaNo.GetStatistics();
        // While no bike is owned, a touch at (900, 600) selects nothing; once the second bike is
        // unlocked, the same touch makes it current and sets cur_fone to 2.
        host.touch(900, 600);
        assertEquals("", stat.GetCurrentMoto());

        stat.SetMoto2Unlock(true);
        host.touch(900, 600);
        assertEquals("CurrentMotoTwo", stat.GetCurrentMoto());
        assertEquals(2, (int) ReflectionHelpers.getField(DrasaNo.GetGarageScreen(), "cur_fone"));

        // A touch away from the bikes clears the choice and sets cur_fone back to 0.
        host.touch(100, 100);
        assertEquals("", stat.GetCurrentMoto());
        assertEquals(0, (int) ReflectionHelpers.getField(DrasaNo.GetGarageScreen(), "cur_fone"));
    }

    @Test
    public void aChosenBikeRidesFromTheLevelsTire() {
        GameHost host = new GameHost();
        DrasaNo.GetStatistics().SetMoto1Unlock(true);
        DrasaNo.GetStatistics().SetCurrentMotoOne();
        BasicGameScreen level = host.play(1);
        Player player = LoadScreen.GetPlayer();
        assertTrue(player.GetAnimationList().containsKey("ONMOTO"));
        // All obstacles except the tire are moved far ahead, so the tire is the only one the wolf
        // meets.
        for (WorldEntity entity : level.GetActiveCollisionList()) if (!entity.getName().equals("TIRE")) entity.setX(1000000);

        host.meet("TIRE");
        assertTrue(player.GetOnMoto());
        assertEquals("ONMOTO", player.GetCurrentAnimationName());
        player.SetDifX(30);
        host.frames(1);
        // On the bike a speed of 30 falls to about 23 in one frame; PlayTest shows it falls to
        // about 18 without a bike.
        assertEquals(23, player.GetDifX(), 0.5f);
    }
}
