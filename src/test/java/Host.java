import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet Main in MicroEmulator's headless 320x240 device, presses keys through it as
 * the phone's keypad does, and reads MainCanvas's fields.
 */
final class Host {
    final Main midlet;
    final MainCanvas canvas;

    private Host(Main midlet, MainCanvas canvas) {
        this.midlet = midlet;
        this.canvas = canvas;
    }

    /** The MIDlet started, its canvas shown; record stores are kept in memory. */
    static Host start() {
        Headless.main(new String[] {"--resizableDevice", "320", "240", "--appclassloader", "system", "Main"});
        final Main m = (Main) MIDletBridge.getCurrentMIDlet();
        waitUntil("the canvas is shown", new Callable<Boolean>() {
            public Boolean call() {
                return Display.getDisplay(m).getCurrent() instanceof MainCanvas;
            }
        });
        return new Host(m, (MainCanvas) Display.getDisplay(m).getCurrent());
    }

    /** Holds a key long enough for the game loop to read one press, then lets it go. */
    void tap(int key) {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(key);
        sleep(150);
        if (MIDletBridge.getMIDletContext(midlet) != null)
            MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(key);
        sleep(150);
    }

    /** Taps the key until the field holds the value, or fails after 30 seconds. */
    void tapUntil(int key, String field, int value) {
        long end = System.currentTimeMillis() + 30000;
        while (((Integer) get(field)).intValue() != value) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError(field + " " + get(field) + " never became " + value);
            tap(key);
        }
    }

    int state() {
        return ((Integer) get("state")).intValue();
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
        waitUntil("state " + state, new Callable<Boolean>() {
            public Boolean call() {
                return state() == state;
            }
        });
    }

    static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end)
                    throw new AssertionError("timed out waiting until " + what);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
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
