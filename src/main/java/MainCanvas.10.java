import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/*
 * Field declarations of MainCanvas, with the methods that set up the chapter 7 story,
 * the background art, and the clearing of shared images and sprites.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private int w;
    private Enemy[] enemies;
    private Human[] orang;
    private int nEnemy;
    private int nHuman;
    private Image iFHansel;
    private Image iFLucyan;
    private Image iBayangan;
    private Image bgLangit;
    private Image tanah;
    private Image boxStatus;
    private Image boxHp;
    private Image boxBawah;
    private Image gradasiBawah;
    private Image kotak;
    private Image kotakIconAbu;
    private Image kotakIconIjo;
    private Image kotakIconBiru;
    private Image bgPohon;
    private Image ukirBox;
    private Sprite pohon;
    private SkillJatoh skillJatoh;
    private NPC npc;
    private DialogText[] npcHotel;
    private DialogText[] npcShop;
    private DialogText[] npcTrain;
    private DialogText[] npcTribe;
    private DataShop[][] equip;
    private int nToDraw;
    private Image iFRed;
    private Image iFBlue;
    private Image iFPurple;
    private Image iFTKnight;
    private Image iFTMage;
    private Image iFTDoctor;
    private Image iFTako;
    private Image iTako;
    private Sprite tako;
    private Image iBackButton;
    private Image iBgButtonHeal;
    private Image iBgButtonMana;
    private Image iApelButton;
    private Image iPisangButton;
    private Image iMelonButton;
    private Image iDragonFruitButton;
    private Image iSusuButton;
    private Image iSuCokButton;
    private Image iSuStroButton;
    private Image iSuGoldButton;
    private Image iBayKecil;
    private Image iSkillFireHansel;
    private Image iSkillIceHansel;
    private Image iSkillBerserk;
    private Image iSkillHaste;
    private Image iSkillFireLucyan;
    private Image iSkillIceLucyan;
    private Image iSkillPetir;
    private Image iSkillHeal;
    private Image iEfekEs;
    private Image iEfekPetir;
    private Sprite efekEs;
    private Sprite efekPetir;
    private int[] idxSlimeIdle;
    private int[] idxSlimeAttack;
    private int[] idxIdleMamal;
    private int[] idxAttackMamal;
    private Image iKursor;
    private int yKursor;
    private Image iSkillBox;
    private Image iHotel;
    private Image iShop;
    private Image iBlue;
    private Image iPurple;
    private Image iShopIcon;
    private Image iGreen;
    private Sprite green;
    private Sprite blue;
    private Sprite purple;
    private Sprite shopIcon;
    private DataShop[] healItem;
    private Image iButtonPlusMin;
    private Image iPlusMin;
    private Image iApelGede;
    private Image iSusuGede;
    private Image iConfig;
    private Sprite buttonPlusMin;
    private Sprite plusMin;
    private Image iTribe;
    private Sprite tribe;
    private Image iLucyanIdle;
    private Image iLucyanAttack;
    private Image iLucyanItem;
    private Image iLucyanSekarat;
    private Image iLucyanDamaged;
    private Image iLucyanRun;
    private Image iLucyanWin;
    private Image iLucyanLose;
    private Image iLucyanCasting;
    private Image iMagicCircle;
    private Image iEfekGebuk;
    private Sprite lucyanIdle;
    private Sprite lucyanAttack;
    private Sprite lucyanItem;
    private Sprite lucyanSekarat;
    private Sprite lucyanWin;
    private Sprite lucyanCasting;
    private Sprite magicCircle;
    private Sprite efekGebuk;
    private Sprite lucyanRun;
    private Image iHanselIdleDia;
    private Image iHanselIdleBat;
    private Image iHanselAttack;
    private Image iHanselItem;
    private Image iHanselSekarat;
    private Image iHanselDamaged;
    private Image iHanselRun;
    private Image iHanselCasting;
    private Image iHanselLose;
    private Image iHanselWin;
    private Image iEfekSabet;
    private Image iEfekHp;
    private Image iEfekMp;
    private Image iBerserk;
    private Image iHaste;
    private int[] idxCastSkill;
    private Sprite berserk;
    private Sprite haste;
    private Sprite hanselIdleDia;
    private Sprite hanselItem;
    private Image iKristal;
    private int yKristal;
    private boolean isKristalNaek;
    private DialogText[] obrolan;
    private int storyCounter;
    /**
     * Index into the four-entry frame sequences idleTako and walkTako, so it must stay within 0 to
     * 3.
     */
    private int cIdx4;
    private Image bgDuniaNyata;
    private int dTime;
    private TakoTribe[] storyTribe;
    /**
     * Holds the tribe type (0, 1 or 2) that neither hero belongs to; prepareChapter7 sets it from
     * the two heroes' tipeTribe.
     */
    private int sisaTribe;
    private int[] idleTako;
    private int[] walkTako;
    private Image iNagaDoank;
    private Sprite nagaDoank;
    private int lvLucyan;
    private int lvHansel;
    private int strLucyan;
    private int strHansel;
    private int dexLucyan;
    private int dexHansel;
    private int intelLucyan;
    private int intelHansel;
    private int expLucyan;
    private int expHansel;
    private int lEquipLucyan;
    private int lEquipHansel;
    private int lBajuHansel;
    private int lBajuLucyan;
    private int lSepatuLucyan;
    private int lSepatuHansel;
    private int spLucyan;
    private int spHansel;
    private int tribeLucyan;
    private int tribeHansel;

    /**
     * Builds the chapter 7 scene. The orang array must already exist with room for two entries,
     * and w must be set, because the tribe's x position is computed from it.
     */
    private void prepareChapter7() {
        orang[0] = new Hansel();
        // The first argument matches the array slot, 0 for Hansel here and 1 for Lucyan below.
        orang[0].setHuman(0, 80, 70, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 50, 120, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        nHuman = 2;

        try {
            // The first load that fails skips every later load in this block, and the Sprite
            // constructors below use these images.
            iTribe = Image.createImage("/takoTribe.png");
            iTako = Image.createImage("/tako.png");
            iFTako = Image.createImage("/fotoTako.png");
            iNagaDoank = Image.createImage("/nagadoang.png");
            iKristal = Image.createImage("/Kristal.png");
        } catch (IOException ex) {
        }
        // The frame sizes must divide the sheet dimensions, or the Sprite constructor throws
        // IllegalArgumentException.
        nagaDoank = new Sprite(iNagaDoank, 63, 46);
        tako = new Sprite(iTako, 33, 38);
        // Each frame index appears twice, so one pass of cIdx4 over 0 to 3 shows each frame for
        // two steps.
        int[] idle = {0, 0, 1, 1};
        idleTako = idle;
        int[] step = {2, 2, 3, 3};
        walkTako = step;
        cIdx4 = 0;

        tribe = new Sprite(iTribe, 20, 27);

        // Gives sisaTribe the one type out of 0, 1 and 2 that neither hero took, which equals 3
        // minus the two types. For example, Hansel 0 (doctor) and Lucyan 2 (knight) give 1 (mage).
        // If both types are equal, sisaTribe keeps its earlier value.
        if (orang[0].tipeTribe == 0) {
            //tako doctor
            if (orang[1].tipeTribe == 1) {
                //tribe mage
                sisaTribe = 2;
            } else if (orang[1].tipeTribe == 2) {
                //tribe knight
                sisaTribe = 1;
            }

        } else if (orang[0].tipeTribe == 1) {
            //tako mage
            if (orang[1].tipeTribe == 0) {
                //tribe doctor
                sisaTribe = 2;
            } else if (orang[1].tipeTribe == 2) {
                //tribe knight
                sisaTribe = 0;
            }

        } else if (orang[0].tipeTribe == 2) {
            //tako knight
            if (orang[1].tipeTribe == 0) {
                //tribe doctor
                sisaTribe = 1;
            } else if (orang[1].tipeTribe == 1) {
                //tribe mage
                sisaTribe = 0;
            }

        }
        yKursor = 0;

        storyTribe = new TakoTribe[1];
        storyTribe[0] = new TakoTribe();
        // Places the tribe 160 pixels left of w. With w = 240 it stands at x = 80.
        storyTribe[0].setTribe(w - 160, 100);

        // There are 21 entries, indexed 0 to 20. Entries 15 and 20 carry only a code and no text,
        // so they split the talk into sections.
        obrolan = new DialogText[21];
        // The last argument follows the speaker: 5 for Lucyan, 2 for Hansel and 10 for Tako.
        obrolan[0] = new DialogText(0, "Lucyan", new String[]{
                "What took you so long?"
            }, 5);
        obrolan[1] = new DialogText(0, "Hansel", new String[]{
                "Guess what? A clown of course!"
            }, 2);
        obrolan[2] = new DialogText(1, "Tako", new String[]{
                "You meet a clown again??"
            }, 10);
        obrolan[3] = new DialogText(0, "Hansel", new String[]{
                "Yep. It's not a big problem",
                "though. The clown is not",
                "a match for the dragon. "
            }, 2);
        obrolan[4] = new DialogText(1, "Tako", new String[]{
                "HA! That's my dragon for you!"
            }, 10);
        obrolan[5] = new DialogText(0, "Lucyan", new String[]{
                "So.. Where's the crystal?"
            }, 5);
        obrolan[6] = new DialogText(0, "Hansel", new String[]{
                "Here it is!"
            }, 2);
        obrolan[7] = new DialogText(0, "Lucyan", new String[]{
                "Wow! It's pretty!"
            }, 5);
        obrolan[8] = new DialogText(0, "Hansel", new String[]{
                "So, what should we do now?"
            }, 2);
        obrolan[9] = new DialogText(1, "Tako", new String[]{
                "Let's go to the north!",
                "To the shrine!"
            }, 10);
        obrolan[10] = new DialogText(1, "Tako", new String[]{
                "We can use the crystal to return",
                "you to your world at the shrine."
            }, 10);
        obrolan[11] = new DialogText(0, "Hansel", new String[]{
                "How do we get there?"
            }, 2);
        // The speaker name and last argument come from Hansel's tribe: 0 gives Doctor with 8, 1
        // gives Mage with 7, and any other value gives Knight with 6.
        obrolan[12] = new DialogText(0, orang[0].tipeTribe == 0 ? "Tako Doctor" : (orang[0].tipeTribe == 1) ? "Tako Mage" : "Tako Knight", new String[]{
                "Walk of course!"
            }, (orang[0].tipeTribe == 0) ? 8 : (orang[0].tipeTribe == 1) ? 7 : 6);
        obrolan[13] = new DialogText(0, "Hansel", new String[]{
                "But we have a dragon!",
                "We can fly there!"
            }, 2);
        obrolan[14] = new DialogText(1, "Tako", new String[]{
                "Oh, you can go home now",
                "my dear dragon.",
                "Thank you for your hard work!",}, 10);
        obrolan[15] = new DialogText(-1);
        obrolan[16] = new DialogText(0, "Hansel", new String[]{
                "Geezzz..",
                "Why don't we ride the dragon?"
            }, 2);
        obrolan[17] = new DialogText(0, orang[0].tipeTribe == 0 ? "Tako Doctor" : (orang[0].tipeTribe == 1) ? "Tako Mage" : "Tako Knight", new String[]{
                "I'm pretty sure that the",
                "dragon is already tired."
            }, (orang[0].tipeTribe == 0) ? 8 : (orang[0].tipeTribe == 1) ? 7 : 6);
        // This line uses orang[1], so the two tribe lines, 17 and 18, are spoken by the two
        // heroes' tribes in turn.
        obrolan[18] = new DialogText(0, orang[1].tipeTribe == 0 ? "Tako Doctor" : (orang[1].tipeTribe == 1) ? "Tako Mage" : "Tako Knight", new String[]{
                "And it's impossible to",
                "carry all of us together."
            }, (orang[1].tipeTribe == 0) ? 8 : (orang[1].tipeTribe == 1) ? 7 : 6);
        obrolan[19] = new DialogText(0, "Lucyan", new String[]{
                "Enough.. enough..",
                "Let's go there now!"
            }, 5);
        obrolan[20] = new DialogText(-2);

        yKristal = 100;
        isKristalNaek = false;
        dTime = 100;

        // Reset last, so the scene starts at obrolan[0] only after every entry above exists.
        storyCounter = 0;
    }

    /**
     * Replaces the shared background fields. A later call to prepareBgKuning overwrites the same
     * fields, so only one background set is held at a time.
     */
    private void prepareBgWorld() {
        try {
            bgDuniaNyata = Image.createImage("/bgLuarSumur.png");
            bgPohon = Image.createImage("/pohonCemara.png");
            tanah = Image.createImage("/tanah.png");
            bgLangit = Image.createImage("/LangitBase.png");
        } catch (IOException ex) {
        }
        // Pine sheet frames are 87 by 34. The yellow tree sheet below uses 108 by 23, so each
        // sheet needs its own frame size.
        pohon = new Sprite(bgPohon, 87, 34);
    }

    private void prepareBgKuning() {
        try {
            bgPohon = Image.createImage("/pohonkuning.png");
            tanah = Image.createImage("/tanahKuning.png");
            bgLangit = Image.createImage("/langitKuning.png");
        } catch (IOException ex) {
        }
        pohon = new Sprite(bgPohon, 108, 23);
    }

    /**
     * Drops references to the battle, shop, NPC and hero art so the images can be reclaimed.
     * Background images and the chapter 7 story images (tako, tribe, crystal, dragon) are not
     * cleared here.
     */
    private void removeGeneral() {
        iFRed = null;
        iFBlue = null;
        iFPurple = null;
        iFTKnight = null;
        iFTMage = null;
        iFTDoctor = null;
        iFHansel = null;
        iFLucyan = null;
        iHati = null;
        iEfekHati = null;
        iSkillFireHansel = null;
        iSkillIceHansel = null;
        iSkillBerserk = null;
        iSkillHaste = null;
        iBackButton = null;
        iSkillFireLucyan = null;
        iSkillIceLucyan = null;
        iSkillHeal = null;
        iSkillPetir = null;
        iEfekEs = null;
        iEfekPetir = null;
        iBgButtonHeal = null;
        iBgButtonMana = null;
        iApelButton = null;
        iPisangButton = null;
        iMelonButton = null;
        iDragonFruitButton = null;
        iSusuButton = null;
        iSuCokButton = null;
        iSuStroButton = null;
        iSuGoldButton = null;
        iHotel = null;
        iShop = null;
        iPurple = null;
        iBlue = null;
        iShopIcon = null;
        iBayKecil = null;
        iConfig = null;
        iApelGede = null;
        iSusuGede = null;
        iButtonPlusMin = null;
        iPlusMin = null;
        iGreen = null;
        boxStatus = null;
        boxHp = null;
        gradasiBawah = null;
        kotak = null;
        kotakIconAbu = null;
        ukirBox = null;
        iKursor = null;
        iSkillBox = null;
        potDuit = null;
        iLucyanAttack = null;
        iLucyanIdle = null;
        iLucyanItem = null;
        iLucyanSekarat = null;
        iLucyanRun = null;
        iLucyanCasting = null;
        iLucyanWin = null;
        iLucyanLose = null;
        iLucyanDamaged = null;
        iEfekGebuk = null;
        iMagicCircle = null;
        iTembakanApi = null;
        iHanselAttack = null;
        iHanselIdleBat = null;
        iHanselIdleDia = null;
        iHanselItem = null;
        iHanselSekarat = null;
        iHanselDamaged = null;
        iHanselRun = null;
        iHanselCasting = null;
        iHanselWin = null;
        iBayangan = null;
        iHanselLose = null;
        iEfekSabet = null;
        iEfekApi = null;
        iEfekHp = null;
        iEfekMp = null;
        iBerserk = null;
        iHaste = null;
        purple = null;
        blue = null;
        shopIcon = null;
        buttonPlusMin = null;
        plusMin = null;
        green = null;
        lucyanAttack = null;
        lucyanCasting = null;
        lucyanIdle = null;
        lucyanItem = null;
        lucyanSekarat = null;
        lucyanRun = null;
        lucyanWin = null;
        magicCircle = null;
        efekGebuk = null;
        tembakanApi = null;
        efekEs = null;
        efekPetir = null;
        hati = null;
        efekHati = null;
        hanselAttack = null;
        hanselIdleBat = null;
        hanselIdleDia = null;
        hanselItem = null;
        hanselSekarat = null;
        hanselRun = null;
        hanselCasting = null;
        hanselWin = null;
        efekSabet = null;
        efekApi = null;
        efekHp = null;
        efekMp = null;
        berserk = null;
        haste = null;
        npc = null;
        npcHotel = null;
        npcShop = null;
        npcTrain = null;
        npcTribe = null;
        healItem = null;
        equip = null;
        skillJatoh = null;
        boxBawah = null;
        kotakIconBiru = null;
        kotakIconIjo = null;

        idxSlimeIdle = null;
        idxSlimeAttack = null;
        idxIdleMamal = null;
        idxAttackMamal = null;
        idxCastSkill = null;
        // After this, orang must be reallocated before prepareChapter7 writes to orang[0].
        orang = null;
        enemies = null;

        // Runs only after every reference above is cleared, so the dropped images can be reclaimed
        // in this pass.
        System.gc();

        // The counts are zeroed together with the arrays they describe, so no loop bounded by them
        // reaches the now-null arrays.
        nEnemy = 0;
        nHuman = 0;
        nToDraw = 0;
    }
}
