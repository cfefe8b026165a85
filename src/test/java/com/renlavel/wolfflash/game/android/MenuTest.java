/*
 * Checks where each main-menu button leads (PASSING, SURVIVE, GARAGE and EXIT), and that no two
 * glyphs of the button font overlap in their texture pages.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.BitmapFont.Glyph;
import com.badlogic.gdx.math.Rectangle;
import com.renlavel.wolfflash.game.DrasaNo;

import Gui.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void passingLoadsTheFirstLevelNotYetCompleted() {
        GameHost host = new GameHost();
        // Survival is turned on first to show that PASSING switches it off again.
        DrasaNo.SetSurvive(true);
        host.tap("PASSING");
        assertSame(DrasaNo.GetLoadScreen(), host.screen());
        assertEquals(1, DrasaNo.GetLoadScreen().GetCurrentLevel());
        assertFalse(DrasaNo.GetSurvive());

        // Marking level 1 complete and saving, then building a new host, makes PASSING choose
        // level 2 from the stored statistics.
        DrasaNo.GetStatistics().SetCurrentLevelComplited("Level1Complited", true);
        DrasaNo.GetStatistics().Save();
        host = new GameHost();
        host.tap("PASSING");
        assertEquals(2, DrasaNo.GetLoadScreen().GetCurrentLevel());
    }

    @Test
    public void surviveTurnsSurvivalOnAndShowsLevelSelect() {
        GameHost host = new GameHost();
        host.tap("SURVIVE");
        assertTrue(DrasaNo.GetSurvive());
        assertSame(DrasaNo.GetSelectLevelScreen(), host.screen());
    }

    @Test
    public void garageShowsTheGarage() {
        GameHost host = new GameHost();
        host.tap("GARAGE");
        assertSame(DrasaNo.GetGarageScreen(), host.screen());
    }

    @Test
    public void exitEndsTheActivity() {
        GameHost host = new GameHost();
        host.tap("EXIT");
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void noTwoGlyphsOfAButtonFontLieOverEachOther() {
        Button start = new GameHost().stage().getRoot().findActor("PASSING");
        List<Glyph> glyphs = new ArrayList<>();
        // Gathers every glyph with a nonzero width from all pages of the font, skipping empty
        // pages and empty slots.
        for (Glyph[] page : start.GetFont().getData().glyphs) if (page != null) for (Glyph glyph : page) if (glyph != null && glyph.width > 0) glyphs.add(glyph);
        // Tests each pair of distinct glyphs on the same page for overlapping source rectangles;
        // the failure message names the two characters.
        for (Glyph a : glyphs) for (Glyph b : glyphs)
            assertFalse((char) a.id + " and " + (char) b.id, a != b && a.page == b.page && new Rectangle(a.srcX, a.srcY, a.width, a.height).overlaps(new Rectangle(b.srcX, b.srcY, b.width, b.height)));
    }
}
