/*
 * Checks the music setting: the menu toggle and its stored value; that with music on a level plays
 * its track, its sounds and the bike music; and that with music off none of these is loaded.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.ObjectMap;
import com.renlavel.wolfflash.game.DrasaNo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import RenreLix.Player;
import Screens.BasicGameScreen;
import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    /** Sounds played so far through the phone's SoundPool (Robolectric's shadow keeps them). */
    private static int soundsPlayed() {
        // Reads the private soundPool field of Gdx.audio, then the playedSounds list on its
        // Robolectric shadow, so tests compare the count with a value saved earlier rather than
        // with a fixed number.
        List<?> played = ReflectionHelpers.getField(Shadow.extract(ReflectionHelpers.getField(Gdx.audio, "soundPool")), "playedSounds");
        return played.size();
    }

    @Test
    public void theMusicButtonTogglesAndStoresTheSetting() {
        GameHost host = new GameHost();
        // The button is named by its current label, so after the first tap the same button is
        // found as MUSIC:ON.
        host.tap("MUSIC:OFF");
        assertTrue(DrasaNo.GetStatistics().GetMusic());
        host.tap("MUSIC:ON");
        assertFalse(DrasaNo.GetStatistics().GetMusic());
        assertNotNull(host.stage().getRoot().findActor("MUSIC:OFF"));
    }

    @Test
    public void withMusicOnALevelPlaysItsMusicBikeMusicAndSounds() {
        GameHost host = new GameHost();
        DrasaNo.GetStatistics().SetMusic(true);
        DrasaNo.GetStatistics().SetMoto3Unlock(true);
        DrasaNo.GetStatistics().SetCurrentMotoThree();
        BasicGameScreen level = host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        Music music = ReflectionHelpers.getField(level, "ScreenMusic");
        assertTrue(music.isPlaying());
        ObjectMap<String, ?> sounds = ReflectionHelpers.getField(player, "SoundList");
        assertEquals(3, sounds.size);

        // Eating meat, hitting oil and tapping the weather button each add exactly one played
        // sound.
        int played = soundsPlayed();
        player.SetSituation("EATMEAT");
        host.frames(1);
        assertEquals(played + 1, soundsPlayed());
        host.meet("OIL");
        assertEquals(played + 2, soundsPlayed());
        host.tap("WEATH_B");
        assertEquals(played + 3, soundsPlayed());

        host.meet("TIRE");
        assertTrue(((Music) ReflectionHelpers.getField(player, "motoMusic")).isPlaying());
        // Back pauses the level, and the level's track stops.
        host.key(KeyEvent.KEYCODE_BACK, 1);
        assertFalse(music.isPlaying());
    }

    @Test
    public void withMusicOffNothingIsLoaded() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(1);
        assertNull(ReflectionHelpers.getField(level, "ScreenMusic"));
        assertNull(ReflectionHelpers.getField(LoadScreen.GetPlayer(), "SoundList"));
        assertNull(ReflectionHelpers.getField(LoadScreen.GetPlayer(), "motoMusic"));
        // Turning music on while paused must not break CONTINUE for a level built without music:
        // the same screen comes back.
        DrasaNo.GetStatistics().SetMusic(true);
        host.key(KeyEvent.KEYCODE_BACK, 1);
        host.tap("CONTINUE");
        assertSame(level, host.screen());
    }
}
