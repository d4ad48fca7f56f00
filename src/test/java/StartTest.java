/*
 * Starts the MIDlet, checks that the canvas is 320x240, and waits for the sound box on black: a
 * dark corner and a lit centre. It then goes on to the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void answeringTheSoundBoxLeadsThroughTheLogoToTheMainMenu() {
        Host host = Host.start();
        assertEquals(320, host.canvas.getWidth());
        assertEquals(240, host.canvas.getHeight());
        Host.waitUntil("the sound box is shown on black", () -> Host.pixel(5, 5) == 0 && Host.pixel(160, 120) != 0);
        host.toMainMenu();
    }
}
