import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Runs the story scenes. Each prepare method swaps in one dialog script in obrolan, loads the
 * images it needs and sets state; the matching deprepare method drops those references.
 */
public class MainCanvas extends GameCanvas implements Runnable {

    private int w;
    
    private int state, transisiState;

    //unit
    private Human[] orang;
    private int nHuman;

    //unit sprite image
    private Image iFTako, iFCRed, iFCGreen, iIkan, iRedClown, iGreenClown, iTako;
    private Sprite tako, greenClown, redClown, ikan;

    private Image iTribe;
    private Sprite tribe;

    private Image iAyamCoklat, iAyamPutih;
    private Sprite ayamCoklat, ayamPutih;

    private Image iEfekHantu, iTembakanBadut;
    private Sprite efekHantu, tembakanBadut;

    //story dialog
    private DialogText[] obrolan;
    private int storyCounter;
    private int chapter;

    private BTWSoundPlayer sound;

    private int dTime;

    private TakoTribe[] storyTribe;
    private int sisaTribe;

    private Image iNagaDoank;
    private Sprite nagaDoank;

    private int[] nEnemyLevel;

    //lucyan
    private int lvLucyan, strLucyan, dexLucyan, intelLucyan, expLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan;

    /**
     * Starts chapter one. orang must already be allocated with room for index 0, since Lucyan is
     * stored there and nHuman becomes 1.
     */
    private void prepareChapter1() {
        // The script restarts from its first entry. The array below is sized to the exact entry
        // count (25 here), so adding a line means raising the size too.
        storyCounter = 0;

        //siapkan object dialog
        obrolan = new DialogText[25];
        // Each speaker keeps a fixed last argument: Lucyan 5, Hansel 2, Tako Knight 6, Tako Mage
        // 7, Tako Doctor 8, Red Clown 9. The first argument is 0 for Lucyan and Hansel and 1 for
        // everyone else.
        obrolan[0] = new DialogText(0, "Lucyan", new String[]{"Hi there!", "I'm Lucyan."}, 5);
        obrolan[1] = new DialogText(0, "Lucyan", new String[]{"As you can see,", "I carry a long staff wherever I go.", "So you know what I am right?"}, 5);
        obrolan[2] = new DialogText(0, "Lucyan", new String[]{"No, no, NO!", "I am NOT a janitor!", "I am a magician!"}, 5);
        obrolan[3] = new DialogText(0, "Lucyan", new String[]{"Well, enough talk.", "Let's take a walk and hunt", "some chicken.. I'm hungry..."}, 5);
        // Entries built from a single negative number carry no speaker or text. Within each script
        // they run -1, -2, -3 and so on in script order, so keep that consecutive order when
        // inserting one.
        obrolan[4] = new DialogText(-1);
        obrolan[5] = new DialogText(0, "Lucyan", new String[]{"Ah, a chicken!", "Let's catch it"}, 5);
        obrolan[6] = new DialogText(0, "Lucyan", new String[]{"Oh, for your information.", "I'm an independent woman.", "So, you just need to sit there"}, 5);
        obrolan[7] = new DialogText(0, "Lucyan", new String[]{"and watch me catch the chicken."}, 5);
        obrolan[8] = new DialogText(-2);
        obrolan[9] = new DialogText(-3);
        obrolan[10] = new DialogText(-4);
        obrolan[11] = new DialogText(-5);
        obrolan[12] = new DialogText(0, "Lucyan", new String[]{"Errr..", "I guess you can help me by giving", "me some apple to restore me."}, 5);
        obrolan[13] = new DialogText(0, "Lucyan", new String[]{"Move the cursor to the apple icon", "on your screen, and then select", "the apple once more."}, 5);
        obrolan[14] = new DialogText(-6);
        obrolan[15] = new DialogText(-7);
        obrolan[16] = new DialogText(-8);
        obrolan[17] = new DialogText(0, "Lucyan", new String[]{"Ah, now I feel better!"}, 5);
        obrolan[18] = new DialogText(0, "Lucyan", new String[]{"Why don't we use some fire magic", "to cook the chicken?"}, 5);
        obrolan[19] = new DialogText(0, "Lucyan", new String[]{"Move the cursor to my photo", "and select the fire skill icon."}, 5);
        obrolan[20] = new DialogText(-9);
        obrolan[21] = new DialogText(-10);
        obrolan[22] = new DialogText(-11);
        obrolan[23] = new DialogText(0, "Lucyan", new String[]{"Yay, we did it!", "Let's go and hunt some more."}, 5);
        obrolan[24] = new DialogText(-12);

        //siapkan gambar
        try {
            iTribe = Image.createImage("/takoTribe.png");
            iAyamCoklat = Image.createImage("/ayamCoklat.png");
            iAyamPutih = Image.createImage("/ayamPutih.png");
        } catch (IOException ex) {
        }

        //pasang gambar ke objectnya
        tribe = new Sprite(iTribe, 20, 27);
        // Sprite needs the image width and height to be whole multiples of the frame size, here 24
        // by 27, or it throws IllegalArgumentException.
        ayamCoklat = new Sprite(iAyamCoklat, 24, 27);
        ayamPutih = new Sprite(iAyamPutih, 24, 27);

        //lucyan
        strLucyan = 6;
        // These fields must be set before setHuman below, which receives them as arguments.
        dexLucyan = 8;
        intelLucyan = 15;
        expLucyan = 125;
        lvLucyan = 3;
        lEquipLucyan = -1;
        lBajuLucyan = -1;
        lSepatuLucyan = -1;
        spLucyan = 0;
        tribeLucyan = -1;

        state = 10;

        //lucyan
        orang[0] = new Lucyan();
        orang[0].setHuman(1, 30, 80, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[0].idleDialog();
        nHuman = 1;
    }

    /**
     * Each chapter gets three counts. Chapters without a case, such as 3 and 6, leave nEnemyLevel
     * as it was, which is null if it was never set.
     */
    private void setLevelData() {
        switch (chapter) {
            case 1:
                nEnemyLevel = new int[]{2, 2, 1};
                break;
            case 2:
                nEnemyLevel = new int[]{12, 5, 3};
                break;
            case 4:
                nEnemyLevel = new int[]{10, 20, 20};
                break;
            case 5:
                nEnemyLevel = new int[]{25, 35, 40};
                break;
            case 7:
                nEnemyLevel = new int[]{40, 65, 95};
                break;
        }
    }

    /**
     * Sets up the ending of chapter 2. Background music is stopped before playTako starts.
     */
    private void prepareEndingChpater2() {
        sound.stopBGM();
        sound.playTako();

        state = 21;
        transisiState = 0;
        storyCounter = 0;
        dTime = 30;

        obrolan = new DialogText[20];
        obrolan[0] = new DialogText(1, "Tako Mage", new String[]{"Kyaaaaa............"}, 7);
        obrolan[1] = new DialogText(-1);
        obrolan[2] = new DialogText(1, "Tako Mage", new String[]{"Hey, you're Hansel right?"}, 7);
        obrolan[3] = new DialogText(1, "Tako Mage", new String[]{"Please defeat that monster.", "I don't want to be eaten again."}, 7);
        obrolan[4] = new DialogText(1, "Tako Doctor", new String[]{"Yeah yeah yeah!", "Get rid of it, before it lay eggs!!"}, 8);
        obrolan[5] = new DialogText(0, "Hansel", new String[]{"Hey! So that's the first thing", "you say to me after", "leaving me alone?"}, 2);
        obrolan[6] = new DialogText(-2);
        obrolan[7] = new DialogText(-3);
        obrolan[8] = new DialogText(1, "Tako Doctor", new String[]{"I guess you better fight", "that monster first", "before complaining to us."}, 8);
        obrolan[9] = new DialogText(0, "Hansel", new String[]{"*grumble*"}, 2);
        obrolan[10] = new DialogText(-4);
        obrolan[11] = new DialogText(-5);
        obrolan[12] = new DialogText(0, "Hansel", new String[]{"So, anything you want", "to say to your savior?"}, 2);
        obrolan[13] = new DialogText(1, "Tako Mage", new String[]{"We also didn't want", "to leave you alone like that!"}, 7);
        obrolan[14] = new DialogText(1, "Tako Doctor", new String[]{"We are all scattered", "to different places!"}, 8);
        obrolan[15] = new DialogText(1, "Tako Mage", new String[]{"And if you haven't realized yet,", "we are still missing my brother,", "Tako Knight!"}, 7);
        obrolan[16] = new DialogText(1, "Tako Mage", new String[]{"Uwaaahhhh....."}, 7);
        obrolan[17] = new DialogText(1, "Tako Doctor", new String[]{"Uwaaaahhhh..."}, 8);
        obrolan[18] = new DialogText(0, "Hansel", new String[]{"Oh God..."}, 2);
        obrolan[19] = new DialogText(-6);

        //tribe
        storyTribe = new TakoTribe[2];
        storyTribe[0] = new TakoTribe();
        // Both tribe members start beyond w, at w + 25 and w + 50, on different rows, y 80 and y
        // 130.
        storyTribe[0].setTribe(w + 25, 80);
        storyTribe[1] = new TakoTribe();
        storyTribe[1].setTribe(w + 50, 130);

        try {
            iTribe = Image.createImage("/takoTribe.png");
            iIkan = Image.createImage("/ikanHantu.png");
        } catch (IOException ex) {
        }

        tribe = new Sprite(iTribe, 20, 27);
        ikan = new Sprite(iIkan, 79, 49);
    }

    /**
     * Drops this scene's references, then asks the VM to collect. System.gc() is only a request
     * and does not guarantee a collection.
     */
    private void deprepareChapter2Ending() {
        iTribe = null;
        iIkan = null;

        storyTribe = null;

        System.gc();
    }

    /**
     * Drops the references used by the chapter 4 ending, then requests a collection.
     */
    private void deprepareEndingChapter4() {
        iRedClown = null;
        redClown = null;

        storyTribe = null;

        iEfekHantu = null;
        iTembakanBadut = null;
        tembakanBadut = null;
        iFCRed = null;

        System.gc();
    }

    /**
     * Drops the references used by the chapter 5 ending, then requests a collection.
     */
    private void deprepareEndingChapter5() {
        iGreenClown = null;
        greenClown = null;

        storyTribe = null;

        iEfekHantu = null;
        iTembakanBadut = null;
        tembakanBadut = null;

        iNagaDoank = null;
        nagaDoank = null;

        iFCGreen = null;
        iFTako = null;
        iTako = null;
        tako = null;

        System.gc();
    }

    /**
     * Sets up the ending of chapter 4. orang[0] and orang[1] must both exist with tipeTribe set,
     * and sisaTribe must be set, because the script picks speakers from them.
     */
    private void prepareEndingChapter4() {
        sound.stopBGM();
        sound.playTako();

        //tribe
        storyTribe = new TakoTribe[1];
        storyTribe[0] = new TakoTribe();
        storyTribe[0].setTribe(w + 20, 80);

        // state, transisiState and storyCounter are reset together so the scene begins at the
        // first script entry.
        state = 23;
        transisiState = 0;
        storyCounter = 0;

        obrolan = new DialogText[51];
        // Tribe speakers are chosen by value: 0 gives Tako Doctor with 8, 1 gives Tako Mage with
        // 7, and any other value gives Tako Knight with 6. For example, sisaTribe 2 makes entry 0
        // spoken by Tako Knight with 6. Change a name and its number together.
        obrolan[0] = new DialogText(1, sisaTribe == 0 ? "Tako Doctor" : sisaTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"At last!!", "You're finally here!", "I'm tired of waiting.."}, sisaTribe == 0 ? 8 : sisaTribe == 1 ? 7 : 6);
        obrolan[1] = new DialogText(1, orang[0].tipeTribe == 0 ? "Tako Doctor" : orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Well..", "We can go so fast since", "Hansel cannot fly. :P"}, orang[0].tipeTribe == 0 ? 8 : orang[0].tipeTribe == 1 ? 7 : 6);
        obrolan[2] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Yeah. It's a pity that", "Lucyan don't want to ride her", "staff together with Hansel."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[3] = new DialogText(0, "Lucyan", new String[]{"Oh come on. It's not my fault.", "The Game Artist doesn't want to draw", "me riding the staff together with Hansel."}, 5);
        obrolan[4] = new DialogText(0, "Lucyan", new String[]{"Blame him!"}, 5);
        obrolan[5] = new DialogText(0, "Hansel", new String[]{"Well.. It's noisy travelling", "together with all of you."}, 2);
        obrolan[6] = new DialogText(1, "Red Clown", new String[]{"MWA-HA-HA-HA!"}, 9);
        obrolan[7] = new DialogText(0, "Lucyan", new String[]{"Who is that?"}, 5);
        obrolan[8] = new DialogText(-1);
        obrolan[9] = new DialogText(1, sisaTribe == 0 ? "Tako Doctor" : sisaTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"ArghhhHHH!!"}, sisaTribe == 0 ? 8 : sisaTribe == 1 ? 7 : 6);
        obrolan[10] = new DialogText(-2);
        obrolan[11] = new DialogText(1, orang[0].tipeTribe == 0 ? "Tako Doctor" : orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Oh no.. Not the clown.."}, orang[0].tipeTribe == 0 ? 8 : orang[0].tipeTribe == 1 ? 7 : 6);
        obrolan[12] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Nice to meet you again clown.."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[13] = new DialogText(1, "Red Clown", new String[]{"My pleasure!!"}, 9);
        obrolan[14] = new DialogText(0, "Hansel", new String[]{"What are you?", "What do you want?"}, 2);
        obrolan[15] = new DialogText(1, "Red Clown", new String[]{"Well.. I'm a clown!", "I'm here to entertain you!"}, 9);
        obrolan[16] = new DialogText(0, "Lucyan", new String[]{"I hate clown."}, 5);
        obrolan[17] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"He is going to", "terminate all of us!"}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[18] = new DialogText(0, "Hansel", new String[]{"What? That's not entertaining!"}, 2);
        obrolan[19] = new DialogText(1, "Red Clown", new String[]{"Oh, don't worry.", "It will! MWA-HA-HA-HA!!"}, 9);
        obrolan[20] = new DialogText(-3);
        obrolan[21] = new DialogText(1, "Red Clown", new String[]{"Ugh...."}, 9);
        obrolan[22] = new DialogText(1, "Red Clown", new String[]{"I don't think that they", "will be this strong.."}, 9);
        obrolan[23] = new DialogText(1, orang[0].tipeTribe == 0 ? "Tako Doctor" : orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Ha! Poor you!"}, orang[0].tipeTribe == 0 ? 8 : orang[0].tipeTribe == 1 ? 7 : 6);
        obrolan[24] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"They are our partner after all!", "Don't underestimate them!"}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[25] = new DialogText(1, "Red Clown", new String[]{"Well.. Sorry guys.", "Got another job!", "There're another kid on the block"}, 9);
        obrolan[26] = new DialogText(1, "Red Clown", new String[]{"that need entertainment."}, 9);
        obrolan[27] = new DialogText(1, "Red Clown", new String[]{"See you later!!"}, 9);
        obrolan[28] = new DialogText(1, "Red Clown", new String[]{"MWA-HA-HA-HA.."}, 9);
        obrolan[29] = new DialogText(0, "Hansel", new String[]{"Hey! What an attitude!"}, 2);
        obrolan[30] = new DialogText(-4);
        obrolan[31] = new DialogText(1, sisaTribe == 0 ? "Tako Doctor" : sisaTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Whew.. that was scary..."}, sisaTribe == 0 ? 8 : sisaTribe == 1 ? 7 : 6);
        obrolan[32] = new DialogText(0, "Hansel", new String[]{"Well..", "you are quite a brave creature,", "aren't you?"}, 2);
        obrolan[33] = new DialogText(1, sisaTribe == 0 ? "Tako Doctor" : sisaTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Hey, that's not fair!", "I don't have any partner", "to fight with!"}, sisaTribe == 0 ? 8 : sisaTribe == 1 ? 7 : 6);
        // The name is spliced into the spoken text, so this line also follows orang[1].tipeTribe.
        obrolan[34] = new DialogText(0, "Lucyan", new String[]{"Hey " + (orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight") + ". What was that?"}, 5);
        obrolan[35] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Well.. There are two type of", "intelligent creature in this world.", "The first is us, Tako Tribe."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[36] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"The second is the clowns."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[37] = new DialogText(0, "Hansel", new String[]{"CLOWNS? With 'S'? Plural?"}, 2);
        obrolan[38] = new DialogText(1, orang[0].tipeTribe == 0 ? "Tako Doctor" : orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Yep. There are a lot of them."}, orang[0].tipeTribe == 0 ? 8 : orang[0].tipeTribe == 1 ? 7 : 6);
        obrolan[39] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"We, Tako Tribe, believe that", "it's our duty to guide you", "out from this world."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[40] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"But, The Clowns believe that", "anyone enter this world", "should never get away."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[41] = new DialogText(0, "Lucyan", new String[]{"Why they do that?"}, 5);
        obrolan[42] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"Well.. Most of the people enter", "this world because of their fault.", "We believe that we can make"}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[43] = new DialogText(1, orang[1].tipeTribe == 0 ? "Tako Doctor" : orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"the human understand their mistake,", "and let them back to their world", "after they become a better person."}, orang[1].tipeTribe == 0 ? 8 : orang[1].tipeTribe == 1 ? 7 : 6);
        obrolan[44] = new DialogText(1, orang[0].tipeTribe == 0 ? "Tako Doctor" : orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"But, the clowns said that the", "human must never return to", "their own world."}, orang[0].tipeTribe == 0 ? 8 : orang[0].tipeTribe == 1 ? 7 : 6);
        obrolan[45] = new DialogText(1, orang[0].tipeTribe == 0 ? "Tako Doctor" : orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", new String[]{"They think that it is the most", "suitable punishment for the human."}, orang[0].tipeTribe == 0 ? 8 : orang[0].tipeTribe == 1 ? 7 : 6);
        obrolan[46] = new DialogText(0, "Lucyan", new String[]{"But I don't do anything wrong!"}, 5);
        obrolan[47] = new DialogText(1, "Tako Knight", new String[]{"Well.. sorry.", "You're a special case."}, 6);
        obrolan[48] = new DialogText(1, "Tako Knight", new String[]{"But don't worry,", "I'll make sure that you can", "go back to your world again."}, 6);
        obrolan[49] = new DialogText(1, "Tako Doctor", new String[]{"Well.. Let's enter the forest", "and find Tako as soon as possible."}, 8);
        obrolan[50] = new DialogText(-5);

        //redclown
        try {
            //gambar
            iRedClown = Image.createImage("/spriteBadutMerah.png");

            iFCRed = Image.createImage("/fotoBadutMerah.png");

            iEfekHantu = Image.createImage("/ledakanGelap.png");
            iTembakanBadut = Image.createImage("/tembakanGelap.png");
        } catch (IOException ex) {
        }

        redClown = new Sprite(iRedClown, 32, 43);
        efekHantu = new Sprite(iEfekHantu, 41, 39);
        tembakanBadut = new Sprite(iTembakanBadut, 58, 19);
        // Frame 0 shows for two steps, then frame 1 for two. The image must hold at least two 58
        // by 19 frames, or setFrameSequence throws ArrayIndexOutOfBoundsException.
        tembakanBadut.setFrameSequence(new int[]{0, 0, 1, 1});
    }

}
