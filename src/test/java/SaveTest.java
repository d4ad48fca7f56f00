/*
 * Tests the save records. Each test reads or writes the general store and the slot stores directly
 * through MIDP RecordStore, drives the menus with key presses, and checks either the stored text
 * or the fields the game loaded from it. CHAPTER7 is a 45-field comma-separated slot record, and
 * withTribes rewrites some of its fields by index. toGameOverLoad rewrites slot 1 while a game
 * runs, so that the game over box's LOAD reads the new record.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SaveTest {
    private static final String GENERAL = "BeneathTheSaveData";
    private static final String SLOT1 = "BeneathTheSaveSlo1";
    private static final String SLOT2 = "BeneathTheSaveSlot2";
    // chapter 7 at battleCounter 177: both heroes, Hansel of tribe 0 and Lucyan of tribe 2
    private static final String CHAPTER7 = "7,177,0,0,2,20,10,4,387,5,-1,-1,-1,0,0,300,50,"
            + "6,8,15,125,3,-1,-1,-1,0,2,200,80,0,0,0,1000,1,0,0,0,0,0,0,0,0,40,65,95";

    @Test
    public void newGameOnAnEmptySlotSavesChapterOneThere() throws Exception {
        Host host = Host.start();
        host.toMainMenu();
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 6);
        // Leaving the NEW GAME slot question takes the empty slot 1. The general record that
        // results is the same text continueSlotOne writes as its starting point.
        host.press(Canvas.KEY_NUM5, () -> host.num("transisiState") != 6);
        waitForChapterOneOpening(host);
        assertNewGame(read(SLOT1));
        assertEquals("0,0|0,0|0,0|1|0|1", read(GENERAL));
    }

    @Test
    public void replacingSlotTwoSavesTheNewGameThereAndKeepsSlotOne() throws Exception {
        Host host = Host.start();
        // Both slots hold CHAPTER7. This general record differs from a new game's only in its
        // fifth |-separated field.
        write(GENERAL, "0,0|0,0|0,0|1|1|1");
        write(SLOT1, CHAPTER7);
        write(SLOT2, CHAPTER7);
        host.toMainMenu();
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 6);
        // yKursor 1 picks slot 2, and transisiState 10 is the replace question, which LEFT then
        // FIRE answers with YES.
        host.tapUntil(Canvas.KEY_NUM8, "yKursor", 1);
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 10);
        host.press(Canvas.KEY_NUM4, () -> (Boolean) host.get("selectYesNo"));
        host.press(Canvas.KEY_NUM5, () -> host.num("transisiState") != 10);
        waitForChapterOneOpening(host);
        assertNewGame(read(SLOT2));
        // Slot 1 must still equal CHAPTER7 character for character.
        assertEquals(CHAPTER7, read(SLOT1));
    }

    @Test
    public void gameOverLoadOfASlotAtChapterSevensStartOpensTheChapter() throws Throwable {
        Host host = Host.start();
        continueSlotOne(host, CHAPTER7);
        // The battle counter is set one lower, to 176, which loads as chapter 7's opening in state
        // 31.
        toGameOverLoad(host, CHAPTER7.replaceFirst("^7,177,", "7,176,"));
        Host.waitUntil("the loaded game has moved on", () -> host.num("transisiState") != 0);
        assertEquals(31, host.state());
        assertEquals(7, host.get("chapter"));
        assertEquals(176, host.get("battleCounter"));
    }

    @Test
    public void chapterSevensBattlesLoadWithTheTribeNeitherHeroTook() throws Throwable {
        Host host = Host.start();
        // Hansel of tribe 0 and Lucyan of tribe 1 leave the knight, 2
        continueSlotOne(host, withTribes(0, 1));
        Host.waitUntil("the battle has moved on", () -> host.num("transisiState") != 0);
        // sisaTribe holds the tribe neither hero took, 2 here, because the heroes have 0 and 1.
        assertEquals(2, host.get("sisaTribe"));
        // Hansel of tribe 2 and Lucyan of tribe 1 leave the doctor, 0
        toGameOverLoad(host, withTribes(2, 1));
        Host.waitUntil("the loaded battle has moved on", () -> host.num("transisiState") != 0);
        assertEquals(2, host.state());
        assertEquals(0, host.get("sisaTribe"));
    }

    @Test
    public void aHotelSaveWithLikeUsClaimedOpensTheGoldOfferOnFollowUs() throws Throwable {
        Host host = Host.start();
        // LIKE US claimed, FOLLOW US not; the free first stay is used up
        String[] f = withTribes(0, 1).split(",");
        // Fields 2 and 29 are set to 1, per the comment above. The gold offer then opens with
        // yShop at 2.
        f[2] = "1";
        f[29] = "1";
        continueSlotOne(host, String.join(",", f));
        host.hide();
        // While the canvas is hidden the loop leaves the battle alone. In that window nEnemy 0 and
        // battleLeft 2 are set before prepareHotel, the same way WorldTest opens its stops.
        host.set("nEnemy", 0);
        host.set("battleLeft", 2);
        host.call("prepareHotel");
        Display.getDisplay(host.midlet).setCurrent(host.canvas);
        host.press(Canvas.KEY_NUM5, () -> !host.flag("isPaused"));
        // a rest, then YES to saving
        host.press(Canvas.KEY_NUM5, () -> host.num("stateNPC") == 1 && host.num("storyCounter") == 13);
        host.press(Canvas.KEY_NUM4, () -> host.flag("selectYesNo"));
        host.press(Canvas.KEY_NUM5, () -> host.num("stateNPC") != 1);
        Host.waitUntil("the save question", () -> host.num("stateNPC") == -1);
        host.press(Canvas.KEY_NUM4, () -> host.flag("selectYesNo"));
        host.press(Canvas.KEY_NUM5, () -> host.num("stateNPC") == 6);
        assertEquals(2, host.num("yShop"));
    }

    /** CONTINUE of slot 1, holding the record, into its battles. */
    private static void continueSlotOne(Host host, String record) throws Exception {
        // Both stores are written before the menu is reached, so CONTINUE finds them.
        write(GENERAL, "0,0|0,0|0,0|1|0|1");
        write(SLOT1, record);
        host.toMainMenu();
        host.tapUntil(Canvas.KEY_NUM8, "idxButton", 1);
        host.tapUntil(Canvas.KEY_NUM5, "transisiState", 7);
        host.tapUntil(Canvas.KEY_NUM5, "state", 2);
    }

    /** Slot 1 now holds the record; game over's LOAD, from the battle, reads it. */
    private static void toGameOverLoad(Host host, String record) throws Throwable {
        write(SLOT1, record);
        // pause the battle, and once a paused frame has taken a key, switch to the game over box
        host.call("hideNotify");
        host.press(Canvas.KEY_NUM8, () -> host.num("yPaused") != 0);
        host.set("transisiState", Integer.valueOf(-10));
        host.set("isPaused", Boolean.FALSE);
        host.press(Canvas.KEY_NUM4, () -> (Boolean) host.get("selectYesNo"));
        host.press(Canvas.KEY_NUM5, () -> host.num("transisiState") != -10);
    }

    /** CHAPTER7 in its battles, at battleCounter 180, with the heroes' tribes. */
    private static String withTribes(int hansel, int lucyan) {
        // Field 1 is the battle counter, field 14 Hansel's tribe and field 26 Lucyan's. CHAPTER7
        // has 177, 0 and 2 in these fields.
        String[] f = CHAPTER7.split(",");
        f[1] = "180";
        f[14] = "" + hansel;
        f[26] = "" + lucyan;
        return String.join(",", f);
    }

    /** Waits until the chapter's opening has faded in, well after the new game was saved. */
    private static void waitForChapterOneOpening(Host host) {
        // The test waits for state 31, then for transisiState 1, so the slot was saved well before
        // any read.
        host.waitForState(31);
        Host.waitUntil("the opening waits for a key", () -> host.num("transisiState") == 1);
        assertEquals(1, host.get("chapter"));
    }

    private static void assertNewGame(String record) {
        assertNotNull("the slot holds no record", record);
        String[] f = record.split(",");
        // A new game's record has 45 fields, the same count as CHAPTER7. It starts at chapter 1
        // with battleCounter 0 and ends with 2, 2 and 1 in fields 42 to 44.
        assertEquals(45, f.length);
        assertTrue(record, record.startsWith("1,0,"));
        assertEquals("2,2,1", f[42] + "," + f[43] + "," + f[44]);
    }

    private static void write(String store, String text) throws Exception {
        // Passing true creates the store if it is missing. The first write adds record 1 and later
        // writes overwrite record 1, so each store holds a single record.
        RecordStore rs = RecordStore.openRecordStore(store, true);
        byte[] b = text.getBytes();
        if (rs.getNumRecords() == 0)
            rs.addRecord(b, 0, b.length);
        else
            rs.setRecord(1, b, 0, b.length);
        rs.closeRecordStore();
    }

    static String read(String store) throws Exception {
        // listRecordStores gives null when no store exists. Checking the name first keeps read
        // from creating the store, and both a missing store and an empty one read as null.
        String[] names = RecordStore.listRecordStores();
        if (names == null || !Arrays.asList(names).contains(store))
            return null;
        RecordStore rs = RecordStore.openRecordStore(store, false);
        try {
            // new String here uses the default charset, the same one write's getBytes uses.
            return rs.getNumRecords() == 0 ? null : new String(rs.getRecord(1));
        } finally {
            rs.closeRecordStore();
        }
    }
}
