import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {
    @Test
    public void answeringTheSoundBoxLeadsThroughTheLogoToTheMainMenu() {
        Host host = Host.start();
        assertEquals(320, host.canvas.getWidth());
        assertEquals(240, host.canvas.getHeight());
        host.tapUntil(Canvas.KEY_NUM5, "state", -1);
        host.waitForState(1);
        // the hint's press unlocks the five buttons
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 5);
    }
}
