import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void answeringTheSoundBoxLeadsThroughTheLogoToTheMainMenu() {
        Host host = Host.start();
        assertEquals(320, host.canvas.getWidth());
        assertEquals(240, host.canvas.getHeight());
        host.toMainMenu();
    }
}
