/*
 * Walks one session from the menu through survival level select, loading, play, the death menu and
 * the garage, checking whether the ad banner is visible after each switch. Every step depends on
 * the screen the step before left, so the steps can't be reordered.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theBannerShowsOnTheMenusAndHidesInLevelSelectAndPlay() {
        GameHost host = new GameHost();
        assertTrue(host.bannerVisible());
        host.tap("SURVIVE");
        assertFalse(host.bannerVisible());
        host.tap("Level1");
        assertSame(DrasaNo.GetLoadScreen(), host.screen());
        assertTrue(host.bannerVisible());
        // After 64 frames the loading is done, and a touch at (640, 360), the centre of the
        // 1280x720 screen, starts the level.
        host.frames(64);
        host.touch(640, 360);
        assertSame(LoadScreen.GetBGS(), host.screen());
        assertFalse(host.bannerVisible());
        host.key(KeyEvent.KEYCODE_BACK, 1);
        assertSame(DrasaNo.GetDeathMenu(), host.screen());
        assertTrue(host.bannerVisible());
        host.frames(1);
        host.tap("MENU");
        host.tap("GARAGE");
        assertSame(DrasaNo.GetGarageScreen(), host.screen());
        assertTrue(host.bannerVisible());
    }
}
