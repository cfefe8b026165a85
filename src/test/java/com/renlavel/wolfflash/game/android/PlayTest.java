/*
 * Plays levels through GameHost and checks the wolf's run: movement and counters, the ground line
 * moved by keys and by on-screen buttons, weather and the power it spends or gives, what each
 * obstacle kind does, hunger and health, survival barrels, an Npc that ends the run, and a level
 * built without music. Most tests start from calmLevel, which moves every obstacle far ahead, then
 * use meet to place a single obstacle, so only that one touches the wolf.
 */
package com.renlavel.wolfflash.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.renlavel.wolfflash.game.DrasaNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import Gui.Button;
import RenreLix.Corpuscle;
import RenreLix.Entity;
import RenreLix.Npc;
import RenreLix.Player;
import RenreLix.WorldEntity;
import Screens.BasicGameScreen;
import Screens.LoadScreen;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void theWolfRunsRightAndTheCountersRise() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(1);
        Player player = LoadScreen.GetPlayer();
        float start = player.getX();
        host.frames(150);
        assertTrue(player.getX() > start + 200);
        assertTrue(player.GetDifX() > 2);
        assertTrue(level.GetPrize() > 0);
        Button progress = ReflectionHelpers.getField(level, "progress");
        // The label is the integer x position divided by 1000, plus a percent sign; for example, x
        // = 3450 gives "3%".
        assertEquals((int) player.getX() / 1000 + "%", progress.getName());
        Button prize = ReflectionHelpers.getField(level, "prize");
        assertEquals(prize.getScaleX(), prize.getScaleY(), 0);
    }

    @Test
    public void keysMoveTheGroundLineWithinItsBoundsAndLeftSlows() {
        GameHost host = new GameHost();
        host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        float ground = player.GetPosGround();
        // Ten held frames of Down lower the ground line; 100 more held frames plus 60 idle frames
        // must leave it pinned at the minimum, with the wolf's y there too.
        host.key(KeyEvent.KEYCODE_DPAD_DOWN, 10);
        assertTrue(player.GetPosGround() < ground);
        host.key(KeyEvent.KEYCODE_DPAD_DOWN, 100);
        host.frames(60);
        assertEquals(player.GetMinGround(), player.GetPosGround(), 0);
        assertEquals(player.GetMinGround(), player.getY(), 0);
        host.key(KeyEvent.KEYCODE_DPAD_UP, 150);
        assertEquals(player.GetMaxGround(), player.GetPosGround(), 0);

        host.frames(60);
        float speed = player.GetDifX();
        host.key(KeyEvent.KEYCODE_DPAD_LEFT, 10);
        assertEquals(speed - 1, player.GetDifX(), 0.2f);
    }

    @Test
    public void theOnScreenButtonsMoveTheGroundLine() {
        GameHost host = new GameHost();
        host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        float ground = player.GetPosGround();
        Vector2 down = host.point("DOWN");
        // The button is held by sending ACTION_DOWN, letting ten frames pass, then sending
        // ACTION_UP, because tap would lift after a single frame.
        host.motion(MotionEvent.ACTION_DOWN, down.x, down.y);
        host.frames(10);
        host.motion(MotionEvent.ACTION_UP, down.x, down.y);
        // After the DOWN button is released the situation is ISMOVED, and while UP is held it is
        // ISMOVEDUP.
        assertEquals("ISMOVED", player.GetSituationName());
        float lowered = player.GetPosGround();
        assertTrue(lowered < ground);
        host.frames(60);

        Vector2 up = host.point("UP");
        host.motion(MotionEvent.ACTION_DOWN, up.x, up.y);
        host.frames(10);
        assertEquals("ISMOVEDUP", player.GetSituationName());
        assertTrue(player.GetPosGround() > lowered);
    }

    @Test
    public void aStormSpendsPowerShowsTheLightningAndCrashesObstacles() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(1);
        Player player = LoadScreen.GetPlayer();
        WorldEntity lighting = GameHost.find(level, "LIGHTING");
        assertFalse(lighting.isVisible());
        int prize = level.GetPrize();
        // One press of Space uses one power, leaving 1; it shows the lightning, adds at least 1000
        // prize and puts every OIL, GAS and JUMP in play into ISCRASH.
        host.key(KeyEvent.KEYCODE_SPACE, 1);
        assertEquals(1, player.GetPower());
        assertTrue(player.GetWeatherEnabled());
        assertTrue(lighting.isVisible());
        assertTrue(level.GetPrize() >= prize + 1000);
        for (WorldEntity entity : level.GetActiveCollisionList()) {
            String name = entity.getName();
            if (name.equals("OIL") || name.equals("GAS") || name.equals("JUMP")) assertEquals("ISCRASH", entity.GetSituationName());
        }

        prize = level.GetPrize();
        // The weather button spends the last power for another 1000 or more; once power is 0, a
        // further tap no longer gives that bonus.
        host.tap("WEATH_B");
        assertEquals(0, player.GetPower());
        assertTrue(level.GetPrize() >= prize + 1000);

        prize = level.GetPrize();
        host.tap("WEATH_B");
        assertTrue(level.GetPrize() < prize + 1000);

        Corpuscle rain = level.GetCorpuscleList().get(0);
        // On each of 20 frames the particle's timer is rewound so that it is due to step, and
        // corp_i must stay at 1 or above every time.
        for (int tick = 0; tick < 20; tick++) {
            ReflectionHelpers.setField(rain, "corp_time", 0L); // 700 ms of rain have passed
            host.frames(1);
            assertTrue((int) ReflectionHelpers.getField(rain, "corp_i") >= 1);
        }
    }

    @Test
    public void climbingHighCallsAStormOfLeavesAndGivesPower() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(3);
        Player player = LoadScreen.GetPlayer();
        // On level 3, lifting the wolf to y = 1600 turns the weather on within one frame and
        // leaves power at 2.
        player.setY(1600);
        host.frames(1);
        assertTrue(player.GetWeatherEnabled());
        assertEquals(2, player.GetPower());
        host.frames(5);
        for (Corpuscle leaf : level.GetCorpuscleList()) assertTrue(leaf.getX() >= player.getX() - 1280);
    }

    @Test
    public void oilBurnsAndGasThrowsTheWolfUp() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        WorldEntity oil = host.meet("OIL");
        assertEquals("ISCRASH", oil.GetSituationName());
        Entity flame = ReflectionHelpers.getField(player, "flame");
        assertTrue(flame.isVisible());
        // Health starts at 10000, so oil costs at least 3000; gas then costs more than another
        // 3000 and throws the wolf up off the ground.
        assertTrue(player.GetBody().GetHealth() <= 7000);

        float health = player.GetBody().GetHealth();
        float y = player.getY();
        WorldEntity gas = host.meet("GAS");
        assertEquals("ISCRASH", gas.GetSituationName());
        assertTrue(player.GetBody().GetHealth() < health - 3000);
        assertTrue(player.getY() > y);
        assertFalse(player.GetOnTheGround());
    }

    @Test
    public void aJumpBoxMakesTheWolfJump() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        float y = player.getY();
        int prize = level.GetPrize();
        // The speed is set to 10 before the box is met; the jump must add at least 15 prize and
        // cost less than 1000 health.
        player.SetDifX(10);
        host.meet("JUMP");
        assertTrue(player.getY() > y);
        assertTrue(level.GetPrize() >= prize + 15);
        assertTrue(player.GetBody().GetHealth() > 9000);
    }

    @Test
    public void meatIsEatenAndDisappears() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        // Hunger is lowered to 5000 so that eating must lift it above 6800, and the meat adds at
        // least 21 prize.
        player.GetBody().SetHunger(5000);
        int prize = level.GetPrize();
        WorldEntity meat = host.meet("MEAT");
        assertEquals("ISCRASH", meat.GetSituationName());
        assertFalse(meat.isVisible());
        assertTrue(player.GetMeatCount() >= 1);
        assertTrue(player.GetBody().GetHunger() > 6800);
        assertTrue(level.GetPrize() >= prize + 21);
    }

    @Test
    public void withoutABikeThereIsNoTireAndNoRide() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        // Without a bike no TIRE is placed, and a forced SetOnMoto(true) is undone within one
        // frame, with the speed of 30 cut to about 18.
        for (WorldEntity entity : level.GetActiveCollisionList()) assertFalse(entity.getName().equals("TIRE"));
        player.SetOnMoto(true);
        player.SetDifX(30);
        host.frames(1);
        assertFalse(player.GetOnMoto());
        assertEquals(18, player.GetDifX(), 0.5f);
    }

    @Test
    public void hungerDrainsWithDistanceThenHealthUntilTheRunEnds() {
        GameHost host = new GameHost();
        host.calmLevel();
        Player player = LoadScreen.GetPlayer();
        host.frames(10);
        assertTrue(player.GetBody().GetHunger() < 10000);
        assertEquals(10000, player.GetBody().GetHealth(), 0);

        // With hunger at 5 and health at 30, five frames empty the hunger and health begins to
        // fall; 20 more frames end the life.
        player.GetBody().SetHunger(5);
        player.GetBody().SetHealth(30);
        host.frames(5);
        assertTrue(player.GetBody().GetHunger() <= 0);
        assertTrue(player.GetBody().GetHealth() < 30);
        host.frames(20);
        assertFalse(player.GetBody().GetIsLife());
    }

    @Test
    public void survivalAddsBarrelsPastEvery50000Pixels() {
        GameHost host = new GameHost();
        DrasaNo.SetSurvive(true);
        BasicGameScreen level = host.play(2);
        // Moving the wolf past x = 50000 in survival appends one OIL and then one GAS to the
        // obstacle list, and a second frame at the same place adds no more.
        int obstacles = level.GetActiveCollisionList().size();
        LoadScreen.GetPlayer().setX(50001);
        host.frames(1);
        assertEquals(obstacles + 2, level.GetActiveCollisionList().size());
        assertEquals("OIL", level.GetActiveCollisionList().get(obstacles).getName());
        assertEquals("GAS", level.GetActiveCollisionList().get(obstacles + 1).getName());
        host.frames(1);
        assertEquals(obstacles + 2, level.GetActiveCollisionList().size());
    }

    @Test
    public void anNpcThatPassesTheWolfEndsItsLife() {
        GameHost host = new GameHost();
        BasicGameScreen level = host.play(1);
        Player player = LoadScreen.GetPlayer();
        // The Npc starts 300 pixels behind the wolf on its ground line, uses the wolf's sprite
        // sheet and is pointed at the player.
        Npc npc = new Npc("NPC", player.getX() - 300, player.GetPosGround(), 1);
        npc.CreateAnimations("ISMOVED", new Texture(Gdx.files.internal("images/sprite/wolf.png")), 3, 8, 6f, false);
        npc.SetInPointPlayer(player);
        level.AddToEntityList(npc);
        host.frames(5);
        assertTrue(player.GetBody().GetIsLife());
        // Placing the Npc just past the wolf's right edge ends the wolf's life on the next frame,
        // and 40 more frames must move the Npc's animation past its first frame.
        npc.setX(player.getX() + player.getWidth());
        host.frames(1);
        assertFalse(player.GetBody().GetIsLife());
        host.frames(40);
        assertTrue(npc.GetCurrentAnimation().getKeyFrameIndex(npc.getAnimationState()) > 0);
    }

    @Test
    public void aLevelBuiltWithoutMusicTakesThePlayerAndDrawsItsButtons() {
        GameHost host = new GameHost();
        host.play(1);
        // A level screen built by hand, without music, takes the existing player and draws once
        // with delta 0; the weather button must exist after that first Draw.
        BasicGameScreen level = new BasicGameScreen("TEST", new FitViewport(1280, 720));
        level.AddPlayer(LoadScreen.GetPlayer());
        level.Draw(0);
        assertNotNull(level.GetStage().getRoot().findActor("WEATH_B"));
    }
}
