/*
 * Keeps player progress in a libGDX Preferences store named Statistic. It holds the music setting,
 * a meat count, per-level best results and open flags, motorcycle unlock flags, and which
 * motorcycle is current. Nearly every setter flushes at once, so values persist without a separate
 * save. SetCurrentLevelComplited does not flush, so Save must follow it. Constructing an instance
 * always marks Level1 open.
 */
package Gui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Statistics {

    Preferences stat;

    public Statistics() {
        stat = Gdx.app.getPreferences("Statistic");
        // Runs on every construction, so Level1 is open even in a fresh store.
        OpenLevel("Level1", true);
    }

    // Setters<editor-fold defaultstate="collapsed" desc="Setters">
    /**
     * *********************************************************************************************************************************************************
     * Setters
     */
    public void SetMusic(boolean condition) {
        stat.putBoolean("Music", condition);
        stat.flush();
    }
    // </editor-fold>

    public Preferences GetPreferences() {
        return stat;
    }

    public void Save() {
        stat.flush();
    }

    // Money<editor-fold defaultstate="collapsed" desc="Money">
    /**
     * *********************************************************************************************************************************************************
     * Money
     */
    public void AddMeatCount(int count) {
        // A missing key reads as 0, so the first call with 20 stores 20.
        stat.putInteger("MeatCount", stat.getInteger("MeatCount") + count);
        stat.flush();
    }

    public void RobMeatCount(int count) {
        // No lower bound is applied; removing 30 from 20 stores -10.
        stat.putInteger("MeatCount", stat.getInteger("MeatCount") - count);
        stat.flush();
    }
    // </editor-fold>

    // Level<editor-fold defaultstate="collapsed" desc="Level">
    /**
     * *********************************************************************************************************************************************************
     * Level
     */
    public void AddResultLevel(String level, int result) {
        // Keeps only the best result: with 30 stored, 25 leaves it unchanged and 40 replaces it.
        if (result > stat.getInteger(level)) {
            stat.putInteger(level, result);
        }
        stat.flush();
    }

    public void OpenLevel(String level, boolean condition) {
        stat.putBoolean(level, condition);
        stat.flush();
    }

    public void SetCurrentLevelComplited(String level, boolean condition) {
        // Writes the same key as OpenLevel but without flushing; call Save to persist it.
        stat.putBoolean(level, condition);
    }// </editor-fold>

    // Moto<editor-fold defaultstate="collapsed" desc="Moto">
    /**
     * *********************************************************************************************************************************************************
     * Moto
     */
    public void SetMoto1Unlock(boolean condition) {
        // The three unlock setters each write one independent flag, so any combination of
        // motorcycles can be unlocked.
        stat.putBoolean("MotoOne", condition);
        stat.flush();
    }

    public void SetMoto2Unlock(boolean condition) {
        stat.putBoolean("MotoTwo", condition);
        stat.flush();
    }

    public void SetMoto3Unlock(boolean condition) {
        stat.putBoolean("MotoThree", condition);

        stat.flush();
    }

    /**
     * Clears all three flags, after which GetCurrentMoto returns an empty string.
     */
    public void SetCurrentMotoZero() {
        stat.putBoolean("CurrentMotoOne", false);
        stat.putBoolean("CurrentMotoTwo", false);
        stat.putBoolean("CurrentMotoThree", false);
        stat.flush();
    }

    /**
     * Each SetCurrentMoto method sets exactly one flag and clears the other two before a single
     * flush, keeping at most one motorcycle current.
     */
    public void SetCurrentMotoOne() {
        stat.putBoolean("CurrentMotoOne", true);
        stat.putBoolean("CurrentMotoTwo", false);
        stat.putBoolean("CurrentMotoThree", false);

        stat.flush();
    }

    public void SetCurrentMotoTwo() {
        stat.putBoolean("CurrentMotoOne", false);
        stat.putBoolean("CurrentMotoTwo", true);
        stat.putBoolean("CurrentMotoThree", false);

        stat.flush();
    }

    public void SetCurrentMotoThree() {
        stat.putBoolean("CurrentMotoOne", false);
        stat.putBoolean("CurrentMotoTwo", false);
        stat.putBoolean("CurrentMotoThree", true);

        stat.flush();
    }

    public String GetCurrentMoto() {
        // Checks the flags in the order One, Two, Three and returns the key name of the first true
        // one, or an empty string when none is set.
        return (stat.getBoolean("CurrentMotoOne") ? "CurrentMotoOne" : (stat.getBoolean("CurrentMotoTwo") ? "CurrentMotoTwo" : (stat.getBoolean("CurrentMotoThree") ? "CurrentMotoThree" : "")));
    }
    // </editor-fold>

    // Getters<editor-fold defaultstate="collapsed" desc="Getters">
    /**
     * *********************************************************************************************************************************************************
     * Getters
     */
    public Boolean GetMusic() {
        // A missing key reads as false, so music counts as off until SetMusic is called.
        return stat.getBoolean("Music");
    }
    // </editor-fold>
}
