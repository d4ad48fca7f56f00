/*
 * Tests the stops between battles and the sandbox mini game through the emulator. Each stop is
 * opened the same way: pause a running sandbox battle from the HUD, clear its enemies, call the
 * canvas's prepare method for the stop, resume, and then drive the NPC's states with key presses.
 * hansel and lucyan are the game's own Human objects, so the test can set their HP and MP
 * directly. The second test starts a run from the defaults with an empty store and saves it at the
 * hotel. It then shows that REPLACE starts over without touching the store, and that CONTINUE
 * brings back the saved gold and tribes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The world's stops come up at random between battles, so each is opened from a paused sandbox
 * battle.
 */
public class WorldTest {
    /**
     * These are the keypad keys the game reads as fire, left, right, up and down.
     */
    private static final int FIRE = Canvas.KEY_NUM5, LEFT = Canvas.KEY_NUM4, RIGHT = Canvas.KEY_NUM6;
    private static final int UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8;
    private Host host;
    /**
     * startSandbox takes these from the canvas's orang array, index 0 for Hansel and 1 for Lucyan,
     * so writes to them change the running game.
     */
    private Human hansel, lucyan;

    @Test
    public void theHotelShopTribeAndTrainingGroundKeepTheirRules() throws Throwable {
        host = Host.start();
        startSandbox();

        // hotel: a rest costs 50 gold and fills HP and MP
        enterFromBattle("prepareHotel");
        // HP and MP are lowered before resuming so the refill after the rest can be seen.
        hansel.hp = 10;
        lucyan.mp = 5;
        resume();
        int money = host.num("money");
        // stateNPC 1 with storyCounter 13 is the rest question. LEFT selects YES, and stateNPC -1
        // then asks about saving.
        host.press(FIRE, () -> host.num("stateNPC") == 1 && host.num("storyCounter") == 13);
        host.press(LEFT, () -> host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("stateNPC") != 1);
        Host.waitUntil("the save question", () -> host.num("stateNPC") == -1);
        // The rest takes 50 gold; for example 10000 becomes 9950, as the sandbox test also checks.
        assertEquals(money - 50, host.num("money"));
        assertEquals(hansel.maxHp, hansel.hp);
        assertEquals(lucyan.maxMp, lucyan.mp);
        // RIGHT answers NO to saving, so the sandbox store is not written here.
        host.press(RIGHT, () -> !host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("stateNPC") == 1);
        leaveNpc();

        // shop: an apple costs 10 gold, Hansel's first sword upgrade its listed price
        enterFromBattle("prepareShop");
        resume();
        host.press(FIRE, () -> host.num("stateNPC") == 1 && host.num("storyCounter") == 9);
        host.press(LEFT, () -> host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("stateNPC") != 1);
        Host.waitUntil("the shop's items", () -> host.num("stateNPC") == 5);
        money = host.num("money");
        // Index 0 of amountHealItem is the apple count.
        int apples = ((int[]) host.get("amountHealItem"))[0];
        host.press(FIRE, () -> host.num("stateNPC") == 6);
        // xBuy 2 and FIRE raise nBuy to 1. Then yBuy 1, xBuy 1 and FIRE buy the apple and return
        // to the item list, stateNPC 5.
        host.press(RIGHT, () -> host.num("xBuy") == 2);
        host.press(FIRE, () -> host.num("nBuy") == 1);
        host.press(DOWN, () -> host.num("yBuy") == 1);
        host.press(RIGHT, () -> host.num("xBuy") == 1);
        host.press(FIRE, () -> host.num("stateNPC") == 5);
        assertEquals(money - 10, host.num("money"));
        assertEquals(apples + 1, ((int[]) host.get("amountHealItem"))[0]);
        // The price is read before the buy. Afterwards lEquip is 0 and the gold is down by 10 plus
        // this price, for example 110 below the start if the price is 100.
        int price = ((DataShop[][]) host.get("equip"))[0][0].cost;
        host.press(DOWN, () -> host.num("yShop") == 2);
        host.press(FIRE, () -> host.num("stateNPC") == 8);
        host.press(RIGHT, () -> host.num("xBuy") == 1);
        host.press(FIRE, () -> host.num("stateNPC") == 5);
        assertEquals(0, hansel.lEquip);
        assertEquals(money - 10 - price, host.num("money"));
        // LEFT until xShop -1 leaves the item list. The closing question is then declined with
        // RIGHT, and storyCounter 12 follows.
        host.press(LEFT, () -> host.num("xShop") == -1);
        host.press(FIRE, () -> host.num("stateNPC") == 1 && host.num("storyCounter") == 11);
        host.press(RIGHT, () -> !host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("storyCounter") == 12);
        leaveNpc();

        // tribe: the heroes never share a tribe, and the one left over is the visitor's
        enterFromBattle("prepareTribe");
        resume();
        host.press(FIRE, () -> host.num("stateNPC") == 2);
        host.press(LEFT, () -> host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("stateNPC") == 3);
        // Hansel takes tribe 2. For Lucyan, RIGHT reaches 1, and one more RIGHT leaves it at 1.
        host.press(RIGHT, () -> host.num("sisaTribe") == 2);
        host.press(FIRE, () -> host.num("stateNPC") == 5);
        host.press(RIGHT, () -> host.num("sisaTribe") == 1);
        host.tap(RIGHT);
        assertEquals(1, host.num("sisaTribe"));
        host.press(FIRE, () -> host.num("stateNPC") == 1);
        // Of tribes 0 to 2 the heroes took 2 and 1, so sisaTribe is left holding 0.
        assertEquals(2, hansel.tipeTribe);
        assertEquals(1, lucyan.tipeTribe);
        assertEquals(0, host.num("sisaTribe"));
        leaveNpc();

        // training: HP and MP are full while training and put back when it ends, here lost
        enterFromBattle("prepareTraining");
        // The values lowered here, HP 10 and MP 5, are the ones checked after the training is
        // lost.
        hansel.hp = 10;
        lucyan.mp = 5;
        resume();
        host.press(FIRE, () -> host.num("stateNPC") == 1 && host.num("storyCounter") == 13);
        host.press(LEFT, () -> host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("stateNPC") == 2);
        host.press(FIRE, () -> host.num("stateNPC") != 2);
        assertEquals(hansel.maxHp, hansel.hp);
        assertEquals(lucyan.maxMp, lucyan.mp);
        // Once stateNPC is 8 or more the training has started. Pausing first keeps the game from
        // acting between the two HP writes. With both heroes at HP 0 the training is lost, which
        // is stateNPC -2.
        host.press(FIRE, () -> host.num("stateNPC") >= 8);
        pause();
        hansel.hp = 0;
        lucyan.hp = 0;
        resume();
        Host.waitUntil("the lost training", () -> host.num("stateNPC") == -2);
        assertEquals(10, hansel.hp);
        assertEquals(5, lucyan.mp);
        leaveNpc();
    }

    @Test
    public void aSandboxRunStartsFromItsDefaultsAndContinuesFromItsStore() throws Throwable {
        host = Host.start();
        unlockSandbox();
        // stillAlived is 0 before any sandbox run and becomes 1 once a run starts.
        assertEquals(0, host.num("stillAlived"));
        // the menu's look into the sandbox store, empty as yet, leaves it closed
        RecordStore.deleteRecordStore("BeneathTheSaveSandBox");
        host.press(FIRE, () -> host.state() == 2);
        Host.waitUntil("Hansel's tribe", () -> host.num("transisiState") == -6);
        assertTrue(host.flag("isSandBox"));
        assertEquals(1, host.num("stillAlived"));
        assertEquals(0, host.num("battleCounter"));
        // A run from the defaults starts at battleCounter 0 with 10000 gold, two heroes at levels
        // 5 and 3, and no tribe (-1).
        assertEquals(10000, host.num("money"));
        assertEquals(2, host.num("nHuman"));
        Human hansel = hero(0), lucyan = hero(1);
        assertEquals(5, hansel.level);
        assertEquals(3, lucyan.level);
        assertEquals(-1, hansel.tipeTribe);
        // Hansel takes tribe 1 and Lucyan, with FIRE at once, takes 0, leaving sisaTribe 2.
        // CONTINUE restores these same tribes later.
        host.press(RIGHT, () -> host.num("sisaTribe") == 1);
        host.press(FIRE, () -> host.num("transisiState") == -7);
        host.press(FIRE, () -> host.num("transisiState") == 3);
        assertEquals(2, host.num("sisaTribe"));

        // a rest at the hotel, entered from the paused battle, then YES to saving
        pause();
        // pause has already run, so the stop's fields are set here directly, in the same order
        // enterFromBattle uses.
        host.set("nEnemy", 0);
        host.set("battleLeft", 2);
        host.call("prepareHotel");
        host.press(FIRE, () -> !host.flag("isPaused"));
        host.press(FIRE, () -> host.num("stateNPC") == 1 && host.num("storyCounter") == 13);
        host.press(LEFT, () -> host.flag("selectYesNo"));
        host.press(FIRE, () -> host.num("stateNPC") != 1);
        Host.waitUntil("the save question", () -> host.num("stateNPC") == -1);
        // FIRE alone answers the save question with YES, which stores 10000 - 50 = 9950 gold and
        // the tribes.
        host.press(FIRE, () -> host.num("stateNPC") != -1);
        assertEquals(9950, host.num("money"));
        host.press(FIRE, () -> host.num("stateNPC") == 3);
        Host.waitUntil("the next battle", () -> host.num("transisiState") == 3);

        // a fresh run through REPLACE leaves the store alone until it saves
        exitToSandboxRow();
        // The levels shown on the sandbox row, 5 and 3, come from the run saved at the hotel.
        assertEquals(1, host.num("stillAlived"));
        assertEquals(5, host.num("lHanselSandBox"));
        assertEquals(3, host.num("lLucyanSandBox"));
        // xShop 1 starts a fresh run, back at 10000 gold and tribe -1. This run is never saved.
        host.press(RIGHT, () -> host.num("xShop") == 1);
        host.press(FIRE, () -> host.state() == 2);
        Host.waitUntil("Hansel's tribe", () -> host.num("transisiState") == -6);
        assertEquals(10000, host.num("money"));
        assertEquals(-1, hero(0).tipeTribe);
        host.press(RIGHT, () -> host.num("sisaTribe") == 2);
        host.press(FIRE, () -> host.num("transisiState") == -7);
        host.press(FIRE, () -> host.num("transisiState") == 3);
        // This fresh run gives Hansel tribe 2, which CONTINUE must not bring back.
        assertEquals(2, hero(0).tipeTribe);

        // CONTINUE brings back the saved run
        exitToSandboxRow();
        // xShop 0 continues the stored run. It has the hotel save's 9950 gold and tribes 1 and 0,
        // not the 2 from the unsaved run.
        assertEquals(0, host.num("xShop"));
        host.press(FIRE, () -> host.state() == 2);
        Host.waitUntil("the continued run's start", () -> host.num("transisiState") != 0);
        assertTrue(host.flag("isSandBox"));
        assertEquals(9950, host.num("money"));
        assertEquals(1, hero(0).tipeTribe);
        assertEquals(0, hero(1).tipeTribe);
    }

    private void startSandbox() throws Throwable {
        unlockSandbox();
        // Hansel takes tribe 1 and Lucyan the first tribe FIRE offers. After that, transisiState 3
        // is the walk to the next battle.
        host.press(FIRE, () -> host.state() == 2);
        Host.waitUntil("Hansel's tribe", () -> host.num("transisiState") == -6);
        host.press(RIGHT, () -> host.num("sisaTribe") == 1);
        host.press(FIRE, () -> host.num("transisiState") == -7);
        host.press(FIRE, () -> host.num("transisiState") == 3);
        hansel = hero(0);
        lucyan = hero(1);
    }

    /** Does what finishing the story does, then opens the sandbox's row of the mini games. */
    private void unlockSandbox() throws Throwable {
        // While the sound box waits, adaSandBox is set and the general record is saved. Only then
        // is the box answered.
        Host.waitUntil("the sound box", () -> host.state() == 0 && host.num("transisiState") == 1);
        host.set("adaSandBox", 1);
        host.call("saveDataGeneral");
        host.tapUntil(FIRE, "state", -1);
        openSandboxRow();
    }

    /** Pauses the running battle from the HUD and, once paused, opens the stop in its place. */
    private void enterFromBattle(String prepare) throws Throwable {
        pause();
        // These fields are set while paused, when the loop leaves the battle alone, so no frame
        // acts on them before the prepare call.
        host.set("nEnemy", 0);
        host.set("battleLeft", 2);
        host.call(prepare);
    }

    /** Pauses the battle from the HUD's last button, then waits for a paused frame to read a key. */
    private void pause() throws Exception {
        // The HUD takes keys in transisiState 1 or 2, or in 7 while stateNPC is 12 to 15, as it is
        // during training.
        Host.waitUntil("the HUD takes keys", () -> host.num("transisiState") == 1 || host.num("transisiState") == 2
                || host.num("transisiState") == 7 && host.num("stateNPC") >= 12 && host.num("stateNPC") <= 15);
        // LEFT is pressed until xKursor is 4, the pause button. The loop also stops if yKursor
        // leaves 0, and the assert then fails.
        host.press(LEFT, () -> host.num("xKursor") == 4 || host.num("yKursor") != 0);
        assertEquals(0, host.num("yKursor"));
        host.press(FIRE, () -> host.flag("isPaused"));
        // The DOWN and UP round trip shows that a paused frame reads keys, and it leaves yPaused
        // at 0, which is RESUME.
        host.press(DOWN, () -> host.num("yPaused") == 1);
        host.press(UP, () -> host.num("yPaused") == 0);
    }

    private void resume() throws Exception {
        host.press(FIRE, () -> !host.flag("isPaused"));
    }

    private void leaveNpc() throws Exception {
        int before = host.num("transisiState");
        // before is read first. Any change of transisiState, or stateNPC 3 or 4, means FIRE has
        // left the stop, and transisiState 3 then marks the walk on.
        host.press(FIRE, () -> host.num("transisiState") != before || host.num("stateNPC") == 3 || host.num("stateNPC") == 4);
        Host.waitUntil("the next battle", () -> host.num("transisiState") == 3);
    }

    private void exitToSandboxRow() throws Exception {
        pause();
        // yPaused 2 leaves the battle for the main menu, state 1, and the sandbox row is opened
        // again from there.
        host.press(DOWN, () -> host.num("yPaused") == 2);
        host.press(FIRE, () -> host.state() == 1);
        openSandboxRow();
    }

    private void openSandboxRow() throws Exception {
        host.waitForState(1);
        Host.waitUntil("the menu's hint", () -> host.num("transisiState") == 4);
        host.press(FIRE, () -> host.num("transisiState") == 5);
        host.press(DOWN, () -> host.num("idxButton") == 2);
        host.press(FIRE, () -> host.num("transisiState") == 13);
        // with the dragon rider locked, down skips to GO BACK and up comes back to the sandbox
        host.press(DOWN, () -> host.num("yShop") == 3);
        host.press(UP, () -> host.num("yShop") == 2);
    }

    private Human hero(int index) {
        return ((Human[]) host.get("orang"))[index];
    }
}
