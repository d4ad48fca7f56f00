import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MiniGameTest {
    @Test
    public void leavingTheDragonRiderDropsItsFireSprites() {
        Host host = toDragonRider();
        // the rider, left alone, falls to the obstacles
        Host.waitUntil("the ride ends", () -> host.num("transisiState") == 4);
        host.press(Canvas.KEY_NUM8, () -> !(Boolean) host.get("selectYesNo"));
        host.tapUntil(Canvas.KEY_NUM5, "state", 1);
        // the frame that returns to the menu drops the sprites after setting the state
        Host.waitUntil("the menu moves on", () -> host.num("transisiState") > 0);
        assertNull(host.get("tembakanApi"));
        assertNull(host.get("efekApi"));
        assertNull(host.get("iTembakanApi"));
        assertNull(host.get("iEfekApi"));
    }

    @Test
    public void aRunAfterTryAgainSpeedsUpAtItsFirst500() {
        Host host = toDragonRider();
        final Pilot pilot = (Pilot) host.get("nagaHansel");
        // the first run passes distance 1000, its second speed-up step, then crashes
        Host.waitUntil("the first run flies", () -> host.num("transisiState") == 2);
        Host.waitUntil("the first run passes 1000", () -> {
            keepAtLeast(pilot, 1400);
            return pilot.tempvx == 2;
        });
        Host.waitUntil("the ride ends", () -> host.num("transisiState") == 4);
        host.press(Canvas.KEY_NUM8, () -> (Boolean) host.get("selectYesNo"));
        host.press(Canvas.KEY_NUM5, () -> host.num("transisiState") != 4);
        Host.waitUntil("the new run flies", () -> host.num("transisiState") == 2);
        assertEquals(8, pilot.vx);
        // two frames past 600: the first of them took the speed-up at 500
        Host.waitUntil("the new run passes 600", () -> {
            keepAtLeast(pilot, 600);
            return pilot.distance >= 608;
        });
        assertEquals(9, pilot.vx);
    }

    /** Opens the dragon rider, unlocked as chapter 6's end does. */
    private static Host toDragonRider() {
        Host host = Host.start();
        host.toMiniGames("adaJetpack");
        host.tapUntil(Canvas.KEY_NUM8, "yShop", 1);
        host.tapUntil(Canvas.KEY_NUM5, "state", 42);
        return host;
    }

    /** Puts the rider at the distance, again if a frame of the game thread wrote over it. */
    private static void keepAtLeast(Pilot pilot, int distance) {
        if (pilot.distance < distance)
            pilot.distance = distance;
    }
}
