/*
 * Reads every Player-typed field that BTWSoundPlayer declares from the canvas's sound object by
 * reflection. It expects 16 such fields, and none may still be null once the MIDlet has started.
 */
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {
    @Test
    public void theHostGivesEveryTrackAPlayer() throws Exception {
        Host host = Host.start();
        Object sound = host.get("sound");
        List<String> all = new ArrayList<String>();
        List<String> missing = new ArrayList<String>();
        for (Field f : BTWSoundPlayer.class.getDeclaredFields()) {
            if (f.getType() != Player.class)
                continue;
            f.setAccessible(true);
            all.add(f.getName());
            if (f.get(sound) == null)
                missing.add(f.getName());
        }
        // A fixed count of 16 makes the test fail when a track field is added or removed.
        assertEquals(16, all.size());
        assertEquals(new ArrayList<String>(), missing);
    }
}
