import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Reads the screen, so it has a JVM of its own (see Host.pixel). */
public class WellDiveTest {
    @Test
    public void wellDiveShowsItsWholePortraitBufferTurned() {
        Host host = Host.start();
        // the story's well scene unlocks it
        host.toMiniGames("adaSumur");
        host.tapUntil(Canvas.KEY_NUM5, "state", 41);
        // the top bar, portrait rows 6 to 23, turns to the screen's columns 296 to 313
        Host.waitUntil("the top bar at the right edge", () -> bright(Host.pixel(305, 10)));
        assertEquals(0, Host.pixel(225, 10));
    }

    private static boolean bright(int rgb) {
        return (rgb >> 16 & 0xFF) > 200 && (rgb >> 8 & 0xFF) > 200 && (rgb & 0xFF) > 200;
    }
}
