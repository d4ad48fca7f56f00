import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StoryTest {
    @Test
    public void chapterOnesWellSceneLeadsToChapterTwo() throws Exception {
        Host host = Host.start();
        toChapterTitle(host);
        // the tutorial's battle and the first battle after it then pass chapter 1's count of five
        host.set("battleCounter", 5);
        play(host, () -> host.state() == 20, () -> key(host));
        play(host, () -> host.state() == 31, () -> Canvas.KEY_NUM5);
        assertEquals(2, host.get("chapter"));
    }

    @Test
    public void lucyansFireBurnsInChapterSevensFirstBattleAfterTheDragonRide() throws Exception {
        Host host = Host.start();
        toChapterTitle(host);
        host.set("chapter", 6);
        host.tapUntil(Canvas.KEY_NUM5, "state", 15);
        Host.waitUntil("START waits for fire", () -> host.num("transisiState") == 1);
        // the ride's end, where the clown scene begins
        ((Pilot) host.get("nagaHansel")).distance = 15000;
        host.tapUntil(Canvas.KEY_NUM5, "state", 4);
        Host.waitUntil("the first line waits for fire", () -> host.num("transisiState") == 2);
        // past the clown fight, to the line after it
        host.set("storyCounter", 16);
        play(host, () -> host.state() == 31, () -> Canvas.KEY_NUM5);
        Host.waitUntil("chapter 7's title waits for fire", () -> host.num("transisiState") == 1);
        // a new game has no heroes past chapter 1; give them enough to last a turn in chapter 7
        for (String hero : new String[] {"Hansel", "Lucyan"}) {
            host.set("lv" + hero, 40);
            host.set("str" + hero, 60);
            host.set("dex" + hero, 60);
            host.set("intel" + hero, 60);
        }
        play(host, () -> host.state() == 2, () -> Canvas.KEY_NUM5);
        host.tapUntil(Canvas.KEY_NUM6, "xKursor", 1);
        host.tapUntil(Canvas.KEY_NUM5, "yKursor", 1);
        host.tapUntil(Canvas.KEY_NUM5, "yKursor", 0);
        Host.waitUntil("an enemy burns", () -> {
            for (Enemy e : (Enemy[]) host.get("enemies"))
                if (e != null && e.isActive && (e.state == 5 || e.state == 6))
                    return true;
            return false;
        });
        Host.waitUntil("the fire ends", () -> !(Boolean) host.get("isSkill"));
    }

    /** NEW GAME, up to chapter 1's title waiting for fire. */
    private static void toChapterTitle(Host host) {
        host.toMainMenu();
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 6);
        host.tapUntil(Canvas.KEY_NUM5, "state", 31);
        Host.waitUntil("the chapter title waits for fire", () -> host.num("transisiState") == 1);
    }

    private static int key(Host host) {
        int ts = host.num("transisiState");
        // the tutorial asks for Lucyan's photo, left of where its cursor stands
        if (host.state() == 10 && host.num("storyCounter") == 20 && host.num("xKursor") != 0)
            return Canvas.KEY_NUM4;
        // a level up is confirmed from its CONFIRM button, then YES
        if (host.state() == 2 && ts == -3 && host.num("yBuy") < 3)
            return Canvas.KEY_NUM8;
        if (host.state() == 2 && ts == -4 && !(Boolean) host.get("selectYesNo"))
            return Canvas.KEY_NUM4;
        return Canvas.KEY_NUM5;
    }

    private static void play(Host host, Callable<Boolean> done, Callable<Integer> key) throws Exception {
        long end = System.currentTimeMillis() + 120000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("stuck in state " + host.state() + " at " + host.get("transisiState"));
            host.tap(key.call());
        }
    }
}
