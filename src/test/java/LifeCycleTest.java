/*
 * Tests the MIDlet's life cycle through the emulator. After pauseApp and startApp the game shows
 * again and takes keys up to the main menu. A battle that is hidden and shown again waits in its
 * pause box, where mute and resume work. LIKE US at a hotel stop saves 500 more gold into slot 1
 * and ends the MIDlet exactly once, with no error logged.
 */
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.log.Logger;
import org.microemu.log.LoggingEvent;

public class LifeCycleTest {
    @Test
    public void aMidletPausedAndStartedAgainComesBackAndTakesKeys() throws Exception {
        Host host = Host.start();
        // The canvas is hidden while the sound box waits, in state 0 with transisiState 1.
        Host.waitUntil("the sound box waits", () -> host.state() == 0 && host.num("transisiState") == 1);
        host.hide();
        MIDletAccess access = MIDletBridge.getMIDletAccess(host.midlet);
        // The phone's suspend and return is done by hand. The canvas must be current again and
        // isPaused cleared before the menu keys can work.
        access.pauseApp();
        access.startApp();
        Host.waitUntil("the game is shown again", () -> Display.getDisplay(host.midlet).getCurrent() == host.canvas);
        Host.waitUntil("the game runs again", () -> !(Boolean) host.get("isPaused"));
        host.toMainMenu();
    }

    @Test
    public void likeUsAfterAHotelVisitSavesTheGoldAndEndsTheMidletOnce() throws Throwable {
        Host host = Host.start();
        List<String> destroyed = new Vector<String>();
        List<Throwable> errors = new Vector<Throwable>();
        // The appender records every notifyDestroyed message and every logged error's throwable,
        // so the end can be checked to happen once and without errors.
        Logger.addAppender(e -> {
            if ("notifyDestroyed".equals(e.getMessage()))
                destroyed.add(e.getMessage());
            if (e.getLevel() == LoggingEvent.ERROR)
                errors.add(e.getThrowable());
        });
        host.toFirstBattle();
        host.hide();
        // while paused the loop leaves the battle alone: open the hotel's gold offer on LIKE US
        host.call("prepareHotel");
        host.set("stateNPC", 6);
        host.set("yShop", 0);
        int money = host.num("money");
        Display.getDisplay(host.midlet).setCurrent(host.canvas);
        // RESUME, then LIKE US
        host.press(Canvas.KEY_NUM5, () -> MIDletBridge.getMIDletContext(host.midlet) == null);
        // The one-second wait lets a second destroy or a late error be logged before the checks
        // run.
        Host.sleep(1000);
        assertEquals(new Vector<Throwable>(), errors);
        assertEquals(1, destroyed.size());
        // In the slot record, field 2 holds the LIKE US claim and field 32 the gold.
        String[] saved = SaveTest.read("BeneathTheSaveSlo1").split(",");
        assertEquals("1", saved[2]);
        assertEquals("" + (money + 500), saved[32]);
    }

    @Test
    public void aBattleHiddenAndShownWaitsInThePauseBoxUntilResume() {
        Host host = Host.start();
        host.toFirstBattle();
        host.hide();
        Display.getDisplay(host.midlet).setCurrent(host.canvas);
        Host.waitUntil("the game is shown again", () -> Display.getDisplay(host.midlet).getCurrent() == host.canvas);
        // Frames keep passing during the wait while no key is pressed, so the pause box is shown
        // to stay up on its own.
        Host.sleep(500);
        assertEquals(Boolean.TRUE, host.get("isPaused"));
        boolean mute = (Boolean) host.get("isMute");
        // yPaused 1 toggles mute and yPaused 0 resumes. Afterwards the battle, state 2, takes the
        // cursor key.
        host.tapUntil(Canvas.KEY_NUM8, "yPaused", 1);
        host.press(Canvas.KEY_NUM5, () -> (Boolean) host.get("isMute") != mute);
        host.tapUntil(Canvas.KEY_NUM2, "yPaused", 0);
        host.press(Canvas.KEY_NUM5, () -> !(Boolean) host.get("isPaused"));
        assertEquals(2, host.state());
        host.tapUntil(Canvas.KEY_NUM6, "xKursor", 1);
    }
}
