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

    /** Opens the dragon rider, unlocked as chapter 6's end does. */
    private static Host toDragonRider() {
        Host host = Host.start();
        host.toMiniGames("adaJetpack");
        host.tapUntil(Canvas.KEY_NUM8, "yShop", 1);
        host.tapUntil(Canvas.KEY_NUM5, "state", 42);
        return host;
    }
}
