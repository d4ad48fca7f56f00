import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MiniGameTest {
    @Test
    public void wellDiveShowsItsWholePortraitBufferTurned() {
        // the story's well scene unlocks it
        Host host = toMiniGames("adaSumur");
        host.tapUntil(Canvas.KEY_NUM5, "state", 41);
        // the top bar, portrait rows 6 to 23, turns to the screen's columns 296 to 313
        Host.waitUntil("the top bar at the right edge", () -> bright(Host.pixel(305, 10)));
        assertEquals(0, Host.pixel(225, 10));
    }

    @Test
    public void leavingTheDragonRiderDropsItsFireSprites() {
        // chapter 6's end unlocks the ride
        Host host = toMiniGames("adaJetpack");
        host.tapUntil(Canvas.KEY_NUM8, "yShop", 1);
        host.tapUntil(Canvas.KEY_NUM5, "state", 42);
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

    /** Unlocks one mini game as the story does, then opens MINI GAMES from the main menu. */
    private static Host toMiniGames(String unlock) {
        Host host = Host.start();
        host.toMainMenu();
        host.set(unlock, 1);
        host.tapUntil(Canvas.KEY_NUM8, "idxButton", 2);
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 13);
        return host;
    }

    private static boolean bright(int rgb) {
        return (rgb >> 16 & 0xFF) > 200 && (rgb >> 8 & 0xFF) > 200 && (rgb & 0xFF) > 200;
    }
}
