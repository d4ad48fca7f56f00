import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.Callable;

import java.awt.image.BufferedImage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the MIDlet Main in MicroEmulator's headless 320x240 device, presses keys through it as
 * the phone's keypad does, and reads MainCanvas's fields. A wait fails at once when the game
 * thread dies.
 */
final class Host {
    private static volatile Throwable died;

    final Main midlet;
    final MainCanvas canvas;
    private final MIDletAccess access;

    private Host(Main midlet, MainCanvas canvas) {
        this.midlet = midlet;
        this.canvas = canvas;
        access = MIDletBridge.getMIDletAccess(midlet);
    }

    /** The MIDlet started, its canvas shown; record stores are kept in memory. */
    static Host start() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> died = e);
        Headless.main(new String[] {"--resizableDevice", "320", "240", "--appclassloader", "system", "Main"});
        final Main m = (Main) MIDletBridge.getCurrentMIDlet();
        waitUntil("the canvas is shown", () -> Display.getDisplay(m).getCurrent() instanceof MainCanvas);
        return new Host(m, (MainCanvas) Display.getDisplay(m).getCurrent());
    }

    /** Holds a key until the game has it and a little longer, so that one frame reads the
     * press, then lets it go and waits for the frame that takes the release. */
    void tap(int key) {
        final Integer code = Integer.valueOf(key);
        final Vector pressed = (Vector) get("pressed");
        final Vector released = (Vector) get("released");
        DisplayAccess display = access.getDisplayAccess();
        if (display == null)
            return;
        display.keyPressed(key);
        waitUntil("the press arrives", () -> pressed.contains(code) || access.getDisplayAccess() == null);
        sleep(80);
        display = access.getDisplayAccess();
        if (display == null)
            return;
        display.keyReleased(key);
        waitUntil("a frame takes the release", () -> !pressed.contains(code) && !released.contains(code)
                || access.getDisplayAccess() == null);
    }

    /** Taps the key until the condition holds, or fails after 60 seconds. */
    void press(int key, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 60000;
        while (!check(done)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("key " + key + " never got there, in state " + state());
            tap(key);
        }
    }

    /** Taps the key until the field holds the value. */
    void tapUntil(int key, final String field, final int value) {
        press(key, () -> num(field) == value);
    }

    /** Answers the sound box, waits through the logo and unlocks the main menu's buttons. */
    void toMainMenu() {
        tapUntil(Canvas.KEY_NUM5, "state", -1);
        waitForState(1);
        waitUntil("the menu's hint", () -> num("transisiState") == 4);
        tapUntil(Canvas.KEY_NUM5, "transisiState", 5);
    }

    /** Unlocks one mini game as the story does, then opens MINI GAMES from the main menu. */
    void toMiniGames(String unlock) {
        toMainMenu();
        set(unlock, 1);
        tapUntil(Canvas.KEY_NUM8, "idxButton", 2);
        tapUntil(Canvas.KEY_NUM5, "transisiState", 13);
    }

    /** NEW GAME in slot 1, then the tutorial's keys, up to its first battle. */
    void toFirstBattle() {
        toMainMenu();
        tapUntil(Canvas.KEY_NUM5, "transisiState", 6);
        tapUntil(Canvas.KEY_NUM5, "state", 31);
        tapUntil(Canvas.KEY_NUM5, "storyCounter", 20);
        tapUntil(Canvas.KEY_NUM4, "xKursor", 0);
        tapUntil(Canvas.KEY_NUM5, "state", 2);
    }

    /** Shows another screen, as the phone does over a paused game, and waits for the pause. */
    void hide() {
        Display.getDisplay(midlet).setCurrent(new Canvas() {
            protected void paint(Graphics g) {
            }
        });
        waitUntil("the game is paused", () -> (Boolean) get("isPaused"));
    }

    /** The last frame the device showed, 0xRRGGBB at x, y, or -1 before the first. Only for the
     * one test of a class: an earlier MIDlet in the same JVM goes on drawing, and a frame of it
     * that comes while the next start still has the default device makes the screen image at
     * that device's size. */
    static int pixel(int x, int y) {
        J2SEMutableImage screen = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
        return screen == null ? -1 : ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xFFFFFF;
    }

    int state() {
        return num("state");
    }

    int num(String field) {
        return ((Integer) get(field)).intValue();
    }

    boolean flag(String field) {
        return ((Boolean) get(field)).booleanValue();
    }

    Object get(String field) {
        try {
            return field(field).get(canvas);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void set(String field, Object value) {
        try {
            field(field).set(canvas, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls one of MainCanvas's own methods that takes no arguments. */
    Object call(String method) throws Throwable {
        Method m = MainCanvas.class.getDeclaredMethod(method);
        m.setAccessible(true);
        try {
            return m.invoke(canvas);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field f = MainCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    void waitForState(final int state) {
        waitUntil("state " + state, () -> state() == state);
    }

    static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!check(condition)) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting until " + what);
            sleep(20);
        }
    }

    private static boolean check(Callable<Boolean> condition) {
        if (died != null)
            throw new AssertionError("the game thread died", died);
        try {
            return condition.call().booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
