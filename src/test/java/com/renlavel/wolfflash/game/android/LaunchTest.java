/*
 * Checks the state right after launch: the window has the fullscreen flag, the menu screen is
 * shown and the ad banner is visible.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsFullScreenOnTheMenuWithTheBanner() {
        GameHost host = new GameHost();

        // Masking the window flags with FLAG_FULLSCREEN gives a nonzero result only when that flag
        // is set.
        assertNotEquals(0, host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertSame(DrasaNo.GetMenuScreen(), host.screen());
        assertTrue(host.bannerVisible());
        System.out.println("Started: " + host.screen().getClass().getSimpleName() + " shown, ad banner visible");
    }
}
