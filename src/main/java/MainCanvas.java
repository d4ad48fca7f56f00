import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Game canvas that runs on its own thread. The constructor creates Thread t but does not start it.
 */
public class MainCanvas extends GameCanvas implements Runnable{
    
    
    /**
     * These names key the saved data on the device. Renaming one leaves existing saves unread.
     * REC_STORE holds the general data, and REC_STORE1 and REC_STORE2 hold the two slots.
     */
    static final String REC_STORE = "BeneathTheSaveData";
    static final String REC_STORE1 = "BeneathTheSaveSlo1";
    static final String REC_STORE2 = "BeneathTheSaveSlot2";
    static final String REC_STORE3 = "BeneathTheSaveSandBox";
    
    private int udahBeli;
    private Thread t;
    //base:
    private Graphics gImage, gText, gPaused, gTextPaused, gOutput;
    
    private Image iImage, iPaused;
    
    // Dimensi layar
    // State program
    // State saat ini
    // State transisi
    //general
    //screen width and height
    //The width of the display
    /**
     * Serves as the row length of the bottom box pixels and the width of boxBawah.
     */
    /**
     * Top-level screen; the menu sets 2 for a battle, 31 for a chapter transition, and 41 or 42
     * for the mini games.
     */
    //mid
    //panjang, tinggi canvas penuh, panjang canvas permainan
    private int w, h, mw, mh, luas, state, transisiState;
    /**
     * When set, directions are remapped a quarter turn: left reads the 2 key, right the 8 key, up
     * the 6 key and down the 4 key.
     */
    private boolean isRotated;
    private int[] rgbPixel;
    /**
     * Hold counters belong to the physical key, not the direction, so dUp serves isLeftPressed
     * when rotated and isUpPressed otherwise. A value of 0 means the next held read fires.
     */
    // opacity overlay transisi
    private int opacityTransisi, opacity, dFire, dUp, dLeft, dRight, dDown;
    private Vector pressed;
    private Vector released;
    /**
     * selectEnemyTrain indexes slots 0, 1 and 2 here, so it needs at least three non-null entries
     * or the loop throws.
     */
    // *** battle members
    /**
     * drawEnemy reads enemies[idxMin] for the boss's attack strength and writes back its state. So
     * idxMin must be a valid index whenever a tipe 34 enemy is drawn in state 1.
     */
    //Buat Stage
    //character
    //batle preparation
    private Enemy[] enemies;
    //unit
    // Array yang berisi karakter didalam game ini
    /**
     * prepareChapter2 fills index 0, and the chapter 7 ending reads indexes 0 and 1.
     */
    //Objek-Objek Human (Pemain)
    /**
     * Loops in drawEnemy stop at nHuman. The boss attack, however, indexes orang[0] and orang[1]
     * directly, so the array needs at least two entries whenever that attack can run.
     */
    private Human[] orang;
    /**
     * i, j, k and l are loop and scratch counters shared by every method, not locals. A loop body
     * must not call a method that uses the same counter, or the outer loop skips or repeats
     * entries. selectEnemy needs i unchanged from its roll until it decrements the count it chose.
     * What they hold after a call is a leftover, and a few readers rely on it: level 5 of
     * selectEnemySandBox reads the j left by an earlier roll, each pool of selectEnemyTrain leaves
     * k at 3, and the slot-skip loops copy their final i into xKursor. nHuman bounds every scan of
     * orang in drawEnemy, except the fixed orang[0] and orang[1] accesses in the boss attack.
     */
    //nHuman = number of Human;
    //counters
    //Total Human yang akan muncul
    //Indexing untuk perulangan
    //Indexing kolom untuk perulangan
    //Nilai bantu untuk pewarnaan
    //1 = single player, lainnya multiplayer (2)
    private int i, j, k, l, totAll, totGentong, nEnemy, nHuman;
    private boolean isPlayer;
    private int min, idxMin;
    // Data Management
    /* ------------- Variable ------------- */
    /**
     * Each slot draws from this on its own, so the same train can fill two or three slots in one
     * battle.
     */
    /**
     * Drives the boss's choice of targets and its damage spread. Each boss hit draws two or three
     * numbers from it.
     */
    private Random acak;
    private int idxRand;
    
    //FONT
    //font
    //=========================================================
    //GLOBAL
    private clsFontButton ijoButton, ijoPaused;
    
    //Koordinat X sumur pada cerita
    //sumur story
    private int xSumurStory;
    private boolean isSandBox;
    private Image iUkirBox, iFontIjo, iUkirButton;
    // main menu
    //jika true, YES, false, NO
    private boolean selectYesNo;
    //chapter 1
    //picture
    //water in well,
    //and it's light
    //Image Sumur
    //Image Cahaya dari Sumur
    private Image iSumur, iBay, iCahaya;
    //array of picture object
    //picture
    //"rgb" warna untuk sumur dan cahaya
    //"rgbCah" warna untuk cahaya
    /**
     * rgbCah holds one 8x22 gradient tile, and rgb holds the whole bottom box before it becomes
     * boxBawah.
     */
    private int[] rgb, rgbCah;
    //.png image
    //daun
    private Image iUkir, iPedang, iBeneath, iTheWell, iClover;
    //daun
    private Sprite clover;
    private int xPedang;
    // daun
    private Clover[] daun;
    /** hitungan jeda sebelum menambah daun. */
    private int cDaun;
    
    //begin
    //font
    private clsFont kuning, coklat, putih;
    
    private Image imgFont;
    private int[] rgbCok;
    private int idxButton;
    
    //picture depan game
    //image face hansel, lucyan
    private Image iFHansel, iFLucyan, bgLangit, tanah;
    //BACKGROUND
    private int xTanah, xLangit;
    // general
    private Main parent;
    /**
     * Read with scan length w over 51 rows and with scan length 41 over 24 rows, so it must hold
     * at least w*51 values.
     */
    //background rgb untuk button yang cooldown
    private int[] rgbBack;
    
    //separator kotak status (kotak status Hp, Mp, & ukiran kotak)
    private Image boxStatus, boxHp, boxBawah, gradasiBawah, kotak, kotakIconAbu, kotakIconIjo, kotakIconBiru;
    private Image bgPohon, ukirBox;
    
    private Sprite pohon;
    
    private int[] xPohon, tipePohon, ySumur, tipeSumur;
    
    //sumur
    private LucyanSumur lSumur;
    private HatiSumur[] hatisS;
    private BatuSumur[] batusS;
    private CoinSumur[] coinsS;
    private Image iSumurBengkok, iLucyanSumur, iGradasiTengah, iGradasiPinggir, gradasiTengah, gradasiPinggir;
    private Image iBatuSumur, barPutih, iEfekBatuSumur;
    private Sprite sumurBengkok, batuSumur, efekBatuSumur, lucyanSumur;
    /**
     * Number of battles still forced before the next random stop is drawn.
     */
    private int takoTribeTime, battleLeft;
    // DECORATOR
    private SkillJatoh skillJatoh;
    private clsFontButton damageBiru, damageMerah;
    private fontTitle damageBiruCrit, damageMerahCrit;
    private Image iFontBiru, iFontBiruCrit, iFontMerah, iFontMerahCrit;
    private boolean isLevelUp;
    private int idxLevelUp;
    //globals untuk NPC
    private NPC npc;
    ///////////////////////// inisialisasi Tribe info /////////////////////////////////////////////////////////////////////////////
    //tribe info
    //STATE NPC
    private int stateNPC;
    private DialogText[] npcHotel, npcShop, npcTrain, npcTribe;
    private int xShop, yShop, xBuy, yBuy;
    /**
     * Stock per item: indexes 0-3 are heal items, 4-7 mana items.
     */
    //potion variables
    //0 = apel, 1 = pisang, 2 = melon, 3 = dragonfruit, 4 = susu, 5 = susu coklat, 6 = susu strawberry, 7 = susu emas
    private int[] amountHealItem;
    /**
     * Number of unlocked slots per item row. Slots below it can be selected in the item menus, and
     * slots at or above it show N/A.
     */
    //available heal item
    private int avaHealItem;
    /**
     * Cooldown per item, same indexing as amountHealItem. An item is rejected while its entry is
     * above 0, and it counts down by one per drawBawah call while isCoolingItem is set.
     */
    private int[] coolItem;
    private boolean[] isCoolingItem;
    private DataShop[][] equip;
    /**
     * Number of calls the current error message stays on screen.
     */
    private int tempHp1, tempMp1, tempHp2, tempMp2, nToDraw, dError;
    private String sError;
    
    //unit sprite image
    // ==============================================================
    // IMAGE (SPRITE) OBJECT
    // ==============================================================

    // Gambar masing-masing muka karakter game ini, digunakan untuk dialog
    //potrait for dialog;
    // Image player & enemy
    //picture depan dialog
    private Image iFRed, iFBlue, iFPurple, iFTKnight, iFTMage, iFTDoctor, iFTako, iFCBlue, iFCRed, iFCGreen;
    // Gambar-gambar khusus untuk di dalam cerita
    private Image iFLastBoss, iIkan, iRedClown, iGreenClown, iLastBoss, iTako;
    // Sprite yang dipakai di dalam game
    //only for ending
    private Sprite tako, greenClown, lastBoss, redClown, ikan;
    // etc image
    //imageItemButton
    private Image iBackButton, iBgButtonHeal, iBgButtonMana, iApelButton, iPisangButton, iMelonButton;
    private Image iDragonFruitButton, iSusuButton, iSuCokButton, iSuStroButton, iSuGoldButton, iBayKecil;
    // Image skill
    //button status atas
    private Image iSkillFireHansel, iSkillIceHansel, iSkillBerserk, iSkillHaste, iSkillFireLucyan, iSkillIceLucyan;
    private Image iSkillPetir, iSkillHeal, iEfekEs, iEfekPetir;
    private Sprite efekEs, efekPetir;
    
    /**
     * The three idxSlime tables serve slime types 1 to 4. e.ctr indexes the idle and attack tables
     * directly, so ctr must stay below their lengths while the enemy is in the matching state.
     */
    private int[] idxSlimeIdle;
    private int[] idxSlimeAttack;
    private int idxSlimeDeath;
    /**
     * The Mamal tables serve types 5 to 29 and 31 to 33. The same ctr bound applies as for the
     * slime tables.
     */
    private int[] idxIdleMamal;
    private int[] idxAttackMamal;
    private int idxDeathMamal;
    private Image iKursor;
    //Koordinat Y kursor
    /**
     * Save-screen cursor: 0 and 1 are the slots, 2 is GO BACK.
     */
    /**
     * Bobbing offset of the cursor, from 0 to 6 px.
     */
    /**
     * Cursor level: 0 bottom bar, 1 skill or item menu, 2 or 3 target human.
     */
    /**
     * Only the value 1 opens the upper skill and item slots.
     */
    //1 = status
    private int yAnimKursor, xKursor, yKursor;
    private boolean isNaekKursor;
    /**
     * Bottom-bar slot that opened the current menu.
     */
    /**
     * Selects which row the five upper slots show. Its meaning shifts by one between single and
     * multiplayer.
     */
    //single player: 0 = skill, 1 = heal item, 2 = mana item; multiplayer: 0 = Hansel, 1 = Lucyan, 2 = heal item, 3 = mana item
    private int stateKursor, xBarGold, money, getMoney, dMoney, totExp, yExp;
    /**
     * Cleared inside drawEnemy when a spell effect reaches a set frame. Nothing in drawEnemy sets
     * it back to true.
     */
    private boolean isSkill;
    private Image iSkillBox, iHotel, iShop, iBlue, iPurple, iShopIcon, iGreen;
    private Sprite green, blue, purple, shopIcon;
    private int xHotel;
    private int nBuy;
    private DataShop[] healItem;
    //status bawah kotak 3
    private Image iButtonPlusMin, iPlusMin, iApelGede, iSusuGede, iConfig;
    private Sprite buttonPlusMin, plusMin;
    private Image iTribe;
    //objek TakoTribe
    private Sprite tribe;
    
    private Image iLucyanIdle, iLucyanAttack, iLucyanItem, iLucyanSekarat, iLucyanDamaged, iLucyanRun, iLucyanWin;
    private Image iLucyanLose, iLucyanCasting, iMagicCircle, iEfekGebuk;
    private Sprite lucyanIdle, lucyanAttack, lucyanItem, lucyanSekarat, lucyanWin, lucyanCasting, magicCircle;
    private Sprite efekGebuk, lucyanRun;
    private Image iHanselIdleDia, iHanselIdleBat, iHanselAttack, iHanselItem, iHanselSekarat, iHanselDamaged;
    private Image iHanselRun, iBayangan, iHanselCasting, iHanselLose, iHanselWin, iEfekSabet, iEfekHp, iEfekMp;
    private Image iBerserk, iHaste;
    private int[] idxCastSkill;
    private Sprite berserk, haste, hanselIdleDia, hanselIdleBat, hanselAttack, hanselItem, hanselSekarat;
    private Sprite hanselRun, hanselCasting, hanselWin, efekHp, efekMp, efekSabet;
    
    private Image iSlimeBiru, iSlimeIjo, iSlimeMerah, iSlimeKuning, iSlimeItem, iBabi, iBabiCoklat, iBabiGaruru;
    private Image iBabiHantu, iBabiHutan, iBabiHutanGaruru, iBabiHutanGaruruApi, iBabiHutanHantu;
    private Image iDomba, iDombaApi, iDombaDark, iDombaEs, iDombaGold, iDombaHantu;
    private Image iEvilDomba, iEvilDombaBiru, iEvilDombaBiruGold, iEvilDombaDark, iEvilDombaDarkGold, iEvilDombaGold;
    //chapter 2
    //picture
    private Image iEvilDombaHantu, iEvilDombaMerah, iEvilDombaMerahGold, iAyamCoklat, iAyamPutih;
    private Sprite ayamCoklat, ayamPutih, slimeBiru, slimeIjo, slimeMerah, slimeKuning, slimeItem;
    private Sprite babi, babiCoklat, babiGaruru, babiHantu, babiHutan, babiHutanGaruru, babiHutanGaruruApi, babiHutanHantu;
    private Sprite domba, dombaApi, dombaDark, dombaEs, dombaGold, dombaHantu;
    private Sprite evilDomba, evilDombaBiru, evilDombaBiruGold, evilDombaDark, evilDombaDarkGold, evilDombaGold;
    private Sprite evilDombaHantu, evilDombaMerah, evilDombaMerahGold;
    
    private Image iBadanNaga, iKepalaNaga, iAwanKecil, iAwanSedang, iAwanBesar, iHati, iEfekHati, iBatu, iEfekBatu;
    // Efek-efek yang dipakai di dalam game
    //chapter 7
    private Image iCoin, iEfekCoin, potDuit, slotHati, barItem, iHantuBola, iHantuLari, iEfekHantu, iBadut;
    private Image iTembakanBadut, iTembakanApi, iEfekApi, iKumpulBadut, iKristal, iPohonKristal, iDialog, iKursorText;
    private Sprite badanNaga, kepalaNaga, awanKecil, awanSedang, awanBesar, hati, efekHati, batu, efekBatu;
    // Sprite untuk badut
    private Sprite coin, efekCoin, hantuBola, hantuLari, efekHantu, badut, tembakanBadut, tembakanApi, efekApi;
    private Sprite kumpulBadut, kursorText;
    //hansel
    private Pilot nagaHansel;
    private int[] xAwan, yAwan, tipeAwan;
    private int tempTipe;
    private int[] animNaek, animTurun;
    private int counter;
    private Batu[] batus;
    private int cTime;
    private Coin[] coins;
    private String[] inputCoin, dataCoin;
    private int yNongol;
    private Hati[] hatis;
    /**
     * Reused by the boss attack, first as a count of 1 or 2 and then as a target index of 0 or 1.
     */
    private int dHati, maxX;
    private Hantu[] hantus;
    private int dHantu, xPohonKristal, yKristal;
    private boolean isKristalNaek;
    //efek bikin dialog
    private int xDialog;
    //story dialog
    // Data dialog yang akan ditampilkan
    //dialog
    //"obrolan" daftar dialog cerita
    // dialog cerita
    private DialogText[] obrolan;
    // Story timer
    // counter track cerita
    //story counter
    private int storyCounter, counterNongolBadut, nongol;
    //-----------TEMPAT BADUT----------------
    private int[] animIdleBadut;
    /**
     * Index into the four-entry frame sequences idleTako and walkTako, so it must stay within 0 to
     * 3.
     */
    private int cIdx4, yBadut, xBadut, yPohon;
    private Badut engineBadut;
    private Tembakan[] shoot;
    private int[] animNembakBadut;
    // NPC
    private int battleCounter, chapter;
    
    // Sound engine
    //deklarasi
    private BTWSoundPlayer sound;
    
    //=====================================================================
    //||   For TransisiState choice
    //=====================================================================
    private Image baySumStory, pelangSumur, bgDuniaNyata;
    // Delta time
    private int dTime;
    // Kumpulan Tako yang tampil di cerita
    //objek "storyTribe" TakoTribe untuk "manggil" TakoTribe
    private TakoTribe[] storyTribe;
    //ya tidaknya mulai battle
    private boolean partStory;
    // Jenis Tako yang tersisa (0 = Doctor, 1 = Mage, lainnya = Knight)
    /**
     * Holds the tribe type (0, 1 or 2) that neither hero belongs to; prepareChapter7 sets it from
     * the two heroes' tipeTribe.
     */
    private int sisaTribe;
    // Animasi idle dan jalan Tako
    private int[] idleTako, walkTako;
    // Naga doank
    private Image iNagaDoank;
    private Sprite nagaDoank;
    //chapter 5
    private Image iShrine;
    /**
     * Remaining battles per group size: index 0 holds single enemies, 1 holds pairs and 2 holds
     * trios.
     */
    /**
     * Boss-only frame tables, indexed by e.ctr in the idle and attack states.
     */
    private int[] idleBadut, attackBadut, nEnemyLevel;
    
    private String save;
    /**
     * The ada flags use 1 for present or unlocked and 0 otherwise.
     */
    /**
     * This holds the highest battleCounter reached in sandbox mode.
     */
    private int highScoreSandBox, highScoreJetpack, highScoreSumur, adaSandBox, adaJetpack, adaSumur;
    private int adaSlot1, adaSlot2, udahFb, udahTwit;
    private String[] load, dataLoad;
    
    /**
     * Shared by every loader below. Each loader opens its own store here and closes it at the end
     * of its try block.
     */
    private RecordStore rs = null;
    private byte[] recData;
    private int lenData; 
    
    private int chapterBox1, chapterBox2, lHanselBox1, lHanselBox2, lLucyanBox1, lLucyanBox2;
    
    /**
     * True when the story game uses slot 1, false for slot 2.
     */
    private boolean isSlot1;
    
    private int battleCounterBox1, battleCounterBox2;
    private Image fb, twit;
    private boolean stop = false;
    
    //lucyan
    private int lvLucyan, lvHansel;
    private int strLucyan, strHansel, dexLucyan, dexHansel, intelLucyan, intelHansel, expLucyan, expHansel;
    //tipe_item (0 sampai n)
    //indexbaju
    private int lEquipLucyan, lEquipHansel, lBajuHansel, lBajuLucyan;
    //indexSepatu
    //skillpoint yang tersisa
    private int lSepatuLucyan, lSepatuHansel, spLucyan, spHansel;
    private int tribeLucyan, tribeHansel, hpLucyan, mpLucyan, hpHansel, mpHansel;
    private int udahTrain, udahHotel, udahShop;
    
    /**
     * This is set to 1 when a sandbox run starts, and to 0 just before a new sandbox high score is
     * saved.
     */
    private int stillAlived;
    
    private int battleSandBox, lHanselSandBox, lLucyanSandBox;
    
    private boolean isPaused = false;
    private int yPaused;
    private boolean isMute = false, isNaek;
    private Image iOwn;

    
    protected MainCanvas(Main parent){
        // false keeps key events flowing to the Canvas key callbacks as well as to getKeyStates.
        super(false);
        
        sound = new BTWSoundPlayer();
        
        this.parent = parent;
        
        // The screen size is fixed at 320 by 240, not read from the device, so luas is 76800 and
        // sizes rgbPixel and rgbBack.
        w = 320;
        mw = (w / 2);
        h = 240;
        mh = (h / 2);
        luas = (w * h);
        rgbPixel = new int[luas];
        
        pressed = new Vector();
	released = new Vector();
        
        // Both off-screen buffers are w by w (320 by 320), not w by h.
        iImage = Image.createImage(w, w);
        
        
        //pausedImage
        iPaused = Image.createImage(w, w);
        
        gImage = iImage.getGraphics();
        
        //paused
        gPaused = iPaused.getGraphics();
        
        // This is a second Graphics on the same image as gImage, so text drawing keeps its own
        // clip, colour and translation without disturbing gImage.
        gText = iImage.getGraphics();
        
        //paused
        gTextPaused = iPaused.getGraphics();
        
        // If one load throws, the images after it in this block stay null.
        try{
            imgFont = Image.createImage("/text.png");
            iUkirBox = Image.createImage("/UjungBoxBawahKiri.png");
            iFontIjo = Image.createImage("/fontIjo.png");
            iUkirButton = Image.createImage("/ujungButton.png");
            iFontBiru = Image.createImage("/fontJudulBiru.png");
            iFontMerah = Image.createImage("/fontJudulMerah.png");
            iFontBiruCrit = Image.createImage("/fontBiruBesar.png");
            iFontMerahCrit = Image.createImage("/fontMerahBesar.png");
            iDialog = Image.createImage("/BoxNgomong.png");
            iKursorText = Image.createImage("/spriteTextFinished.png");
            iOwn = Image.createImage("/LogoOwnGames8Bit.png");
        }
        catch (IOException e){}
        
        kursorText = new Sprite(iKursorText, 8, 11);
        // Each of the three frames appears for two steps of the sequence.
        kursorText.setFrameSequence(new int[]{0,0,1,1,2,2});
        
        // kuning is built from imgFont before imgFont is reassigned, so it keeps the first image.
        kuning = new clsFont(gText, imgFont);
        ijoButton = new clsFontButton(gText, iFontIjo);
        ijoPaused = new clsFontButton(gTextPaused, iFontIjo);
        damageBiru = new clsFontButton(gText, iFontBiru);
        damageMerah = new clsFontButton(gText, iFontMerah);
        damageBiruCrit = new fontTitle(gText, iFontBiruCrit);
        damageMerahCrit = new fontTitle(gText, iFontMerahCrit);
        
        // The second call works on the result of this one: its source value -10471149 is this
        // call's target. Swapping these lines changes the images that coklat and putih get.
        imgFont = ubahWarna(imgFont,new int[]{-13261},new int[]{-10471149},true);
        coklat = new clsFont(gText, imgFont);
        
        imgFont = ubahWarna(imgFont,new int[]{-10471149},new int[]{-1},true);
        putih = new clsFont(gText, imgFont);
        
	t = new Thread(this);
        setFullScreenMode(true);
        gOutput = getGraphics();
        
        acak = new Random();
        
        rgbBack = new int[luas];
        // i and j are fields reused as loop counters here and below, so the constructor leaves
        // them changed. Every one of the 76800 entries gets the same value.
        for (i = 0, j = -1275068416; i < luas; i++) rgbBack[i] = j;
        
        // horizontal fading bars, black and white
        rgb = null;
        // 2304 is 128 by 18, one int per pixel of the bar image.
        rgb = new int[2304];
        for (i = 0, j = 0x02000000; i < rgb.length; i++){
            // The first pixel of each 128-pixel row is opaque. Each next pixel takes 0x02000000
            // off the previous one, lowering only the top byte (alpha) by 2. Column 127 ends at
            // alpha 0xff - 254 = 1, so the alpha never wraps. Since i % 128 is 0 at i = 0, rgb[i -
            // 1] is never read below index 0.
            if(i % 128 != 0){
                rgb[i] = (rgb[i - 1] - j);
            }
            else{
                rgb[i] = (0xff000000);
            }
        }
        // true keeps the alpha values, so the bar fades across its width.
        barItem = Image.createRGBImage(rgb, 128, 18, true);
        
        rgb = new int[2304];
        for (i = 0, j = 0x02000000; i < rgb.length; i++){
            if(i % 128 != 0){
                rgb[i] = (rgb[i - 1] - j);
            }
            else{
                // Same fade as above, but the colour bits stay at 0xffffff, so the white bar fades
                // the same way.
                rgb[i] = (0xffffffff);
            }
        }
        barPutih = Image.createRGBImage(rgb, 128, 18, true);
        
        // This drops the scratch array so both 2304-int buffers can be reclaimed.
        rgb = null;
        System.gc();

        
        loadDataGeneral();
        
        // initialize
        state = -10;
        transisiState = 0;
    }
    
    /**
     * Reads record 1 of REC_STORE. By index, the first three fields are groups of "flag,score" for
     * sandbox, jetpack and sumur, and the fourth and fifth are the slot flags. A score is read
     * only when its flag is 1, so a group with flag 0 needs no second value. Any failure, such as
     * a missing record, a short field list or a bad number, resets every value to 0. udahBeli ends
     * as 1 on every path.
     */
    private void loadDataGeneral(){
        // listRecordStores returns null when this application has no record stores yet.
        if(RecordStore.listRecordStores() != null){
            try{
                // true creates the store if it is absent.
                rs = RecordStore.openRecordStore(REC_STORE, true); 
                save = getData(1);
                load = split(save, "|");
                
                dataLoad = split(load[0], ",");
                adaSandBox = Integer.parseInt(dataLoad[0]);
                if(adaSandBox == 1){
                    highScoreSandBox = Integer.parseInt(dataLoad[1]);
                }
                else{ 
                    highScoreSandBox = 0;
                }
                
                dataLoad = split(load[1], ",");
                adaJetpack = Integer.parseInt(dataLoad[0]);
                if(adaJetpack == 1){
                    highScoreJetpack = Integer.parseInt(dataLoad[1]);
                }
                else{
                    highScoreJetpack = 0;
                }
                
                dataLoad = split(load[2], ",");
                adaSumur = Integer.parseInt(dataLoad[0]);
                if(adaSumur == 1){
                    highScoreSumur = Integer.parseInt(dataLoad[1]);
                }
                else{
                    highScoreSumur = 0;
                }
                
                adaSlot1 = Integer.parseInt(load[3]);
                adaSlot2 = Integer.parseInt(load[4]);
                
                udahBeli = 1;
                
                rs.closeRecordStore();
            }
            catch(Exception E){
                try{ rs.closeRecordStore(); }catch(Exception e){}
                adaSandBox = 0;
                highScoreSandBox = 0;
                adaJetpack = 0;
                highScoreJetpack = 0;
                adaSumur = 0;
                highScoreSumur = 0;
                adaSlot1 = 0;
                adaSlot2 = 0;
                
                udahBeli = 1;
            }
        }
        else{
            adaSandBox = 0;
            highScoreSandBox = 0;
            adaJetpack = 0;
            highScoreJetpack = 0;
            adaSumur = 0;
            highScoreSumur = 0;
            adaSlot1 = 0;
            adaSlot2 = 0;
            
            udahBeli = 1;
        }
    }
    
    /**
     * Record 1 of REC_STORE1 must hold at least 22 comma-separated fields, because indices 0, 1, 9
     * and 21 are read. On failure only adaSlot1 is cleared. chapterBox1 and the other box values
     * keep whatever was assigned before the failure.
     */
    private void loadDataSlot1Box(){
        if(RecordStore.listRecordStores() != null){
            try{
                rs = RecordStore.openRecordStore(REC_STORE1, true); 
                save = getData(1);
                load = split(save, ",");
                
                chapterBox1 = Integer.parseInt(load[0]);
                battleCounterBox1 = Integer.parseInt(load[1]);
                lLucyanBox1 = Integer.parseInt(load[21]);
                lHanselBox1 = Integer.parseInt(load[9]);
                
                rs.closeRecordStore();
            }
            catch(Exception E){
                try{ rs.closeRecordStore(); }catch(Exception e){}
                adaSlot1 = 0;
            }
        }
        else{
            adaSlot1 = 0;
        }
    }
    
    /**
     * Same layout and failure rule as loadDataSlot1Box, for REC_STORE2 and adaSlot2.
     */
    private void loadDataSlot2Box(){
        if(RecordStore.listRecordStores() != null){
            try{
                rs = RecordStore.openRecordStore(REC_STORE2, true); 
                save = getData(1);
                load = split(save, ",");
                
                chapterBox2 = Integer.parseInt(load[0]);
                battleCounterBox2 = Integer.parseInt(load[1]);
                lHanselBox2 = Integer.parseInt(load[9]);
                lLucyanBox2 = Integer.parseInt(load[21]);  
                
                rs.closeRecordStore();
            }
            catch(Exception E){
                try{ rs.closeRecordStore(); }catch(Exception e){}
                adaSlot2 = 0;
            }
        }
        else{
            adaSlot2 = 0;
        }
    }

    /**
     * Reads from the sandbox store only the fields needed to show a summary. Indices follow the
     * field order in saveSandBox, so index 7 is lvHansel and index 19 is lvLucyan. Any failure,
     * including a missing store or a short record, leaves stillAlived at 0.
     */
    private void loadDataSandBoxBox ()
    {
        // listRecordStores returns null when this suite has no stores yet, so on a first run the
        // open is skipped and the default is set.
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore(REC_STORE3,true);
                save = getData(1);
                load = split(save, ",");
                stillAlived = Integer.parseInt(load[0]);
                battleSandBox = Integer.parseInt(load[1]);
                lHanselSandBox = Integer.parseInt(load[7]);
                lLucyanSandBox = Integer.parseInt(load[19]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                try{ rs.closeRecordStore(); }catch(Exception e){}
                stillAlived = 0;
            }
        }
        else
        {
            stillAlived = 0;
        }
    }
    
    /**
     * Writes the 40-field sandbox record at indices 0 to 39. Field 0 is stillAlived, and the other
     * fields keep the slot order but without chapter, udahFb, udahTwit or nEnemyLevel.
     * loadDataSandBox and loadDataSandBoxBox must use the same indices.
     */
    private void saveSandBox ()
    {
        // The store is deleted and recreated so the new record gets ID 1 again. If it were only
        // appended to, the record would become ID 2, and getData(1) would keep returning the old
        // save.
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore(REC_STORE3);
            }
            catch(Exception e) {
            }
        }
        try {
            rs = RecordStore.openRecordStore(REC_STORE3, true);
            // The order of fields is the file format, and changing it breaks existing saves and
            // the fixed indices in both sandbox loaders. amountHealItem needs at least 8 elements.
            save = stillAlived+","+battleCounter+","+nHuman+","+strHansel+","+dexHansel+","+intelHansel+","+expHansel+","+lvHansel+","+lEquipHansel+","+
               lBajuHansel+","+lSepatuHansel+","+spHansel+","+tribeHansel+","+hpHansel+","+mpHansel+","+strLucyan+","+dexLucyan+","+intelLucyan+","+expLucyan+
               ","+lvLucyan+","+lEquipLucyan+","+lBajuLucyan+","+lSepatuLucyan+","+spLucyan+","+tribeLucyan+","+hpLucyan+","+mpLucyan+","+udahHotel+","+
               udahShop+","+udahTrain+","+money+","+avaHealItem+","+amountHealItem[0]+","+amountHealItem[1]+","+
               amountHealItem[2]+","+amountHealItem[3]+","+amountHealItem[4]+","+amountHealItem[5]+","+amountHealItem[6]+","+amountHealItem[7];
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Restores the full sandbox state from fields 1 to 39. Field 0, stillAlived, is not read here.
     * On failure, only chapter, battleCounter, udahFb, udahTwit and nHuman are reset, and every
     * other field keeps its current value.
     */
    private void loadDataSandBox ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore(REC_STORE3,true);
                save = getData(1);
                load = split(save, ",");
                battleCounter = Integer.parseInt(load[1]);
                nHuman = Integer.parseInt(load[2]);
                strHansel = Integer.parseInt(load[3]);
                dexHansel = Integer.parseInt(load[4]);
                intelHansel = Integer.parseInt(load[5]);
                expHansel = Integer.parseInt(load[6]);
                lvHansel = Integer.parseInt(load[7]);
                lEquipHansel = Integer.parseInt(load[8]);
                lBajuHansel = Integer.parseInt(load[9]);
                lSepatuHansel = Integer.parseInt(load[10]);
                spHansel = Integer.parseInt(load[11]);
                tribeHansel = Integer.parseInt(load[12]);
                hpHansel = Integer.parseInt(load[13]);
                mpHansel = Integer.parseInt(load[14]);
                strLucyan = Integer.parseInt(load[15]);
                dexLucyan = Integer.parseInt(load[16]);
                intelLucyan = Integer.parseInt(load[17]);
                expLucyan = Integer.parseInt(load[18]);
                lvLucyan = Integer.parseInt(load[19]);
                lEquipLucyan = Integer.parseInt(load[20]);
                lBajuLucyan = Integer.parseInt(load[21]);
                lSepatuLucyan = Integer.parseInt(load[22]);
                spLucyan = Integer.parseInt(load[23]);
                tribeLucyan = Integer.parseInt(load[24]);
                hpLucyan = Integer.parseInt(load[25]);
                mpLucyan = Integer.parseInt(load[26]);
                udahHotel = Integer.parseInt(load[27]);
                udahShop = Integer.parseInt(load[28]);
                udahTrain = Integer.parseInt(load[29]);
                money = Integer.parseInt(load[30]);
                avaHealItem = Integer.parseInt(load[31]);
                amountHealItem[0] = Integer.parseInt(load[32]);
                amountHealItem[1] = Integer.parseInt(load[33]);
                amountHealItem[2] = Integer.parseInt(load[34]);
                amountHealItem[3] = Integer.parseInt(load[35]);
                amountHealItem[4] = Integer.parseInt(load[36]);
                amountHealItem[5] = Integer.parseInt(load[37]);
                amountHealItem[6] = Integer.parseInt(load[38]);
                amountHealItem[7] = Integer.parseInt(load[39]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                try{ rs.closeRecordStore(); }catch(Exception e){}
                // chapter, udahFb and udahTwit are not part of the sandbox record, but they are
                // still reset here.
                chapter = 1;
                battleCounter = 0;
                udahFb = 0;
                udahTwit = 0;
                nHuman = 1;
            }
        }
        else
        {
            chapter = 1;
            battleCounter = 0;
            udahFb = 0;
            udahTwit = 0;
            nHuman = 1;
        }
    }
    
    /**
     * Restores the 45-field record written by saveSlot1, at indices 0 to 44. amountHealItem needs
     * at least 8 elements and nEnemyLevel at least 3. On failure, only the five progress fields
     * are reset.
     */
    private void loadDataSlot1 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore(REC_STORE1,true);
                save = getData(1);
                load = split(save, ",");
                chapter = Integer.parseInt(load[0]);
                battleCounter = Integer.parseInt(load[1]);
                udahFb = Integer.parseInt(load[2]);
                udahTwit = Integer.parseInt(load[3]);
                nHuman = Integer.parseInt(load[4]);
                strHansel = Integer.parseInt(load[5]);
                dexHansel = Integer.parseInt(load[6]);
                intelHansel = Integer.parseInt(load[7]);
                expHansel = Integer.parseInt(load[8]);
                lvHansel = Integer.parseInt(load[9]);
                lEquipHansel = Integer.parseInt(load[10]);
                lBajuHansel = Integer.parseInt(load[11]);
                lSepatuHansel = Integer.parseInt(load[12]);
                spHansel = Integer.parseInt(load[13]);
                tribeHansel = Integer.parseInt(load[14]);
                hpHansel = Integer.parseInt(load[15]);
                mpHansel = Integer.parseInt(load[16]);
                strLucyan = Integer.parseInt(load[17]);
                dexLucyan = Integer.parseInt(load[18]);
                intelLucyan = Integer.parseInt(load[19]);
                expLucyan = Integer.parseInt(load[20]);
                lvLucyan = Integer.parseInt(load[21]);
                lEquipLucyan = Integer.parseInt(load[22]);
                lBajuLucyan = Integer.parseInt(load[23]);
                lSepatuLucyan = Integer.parseInt(load[24]);
                spLucyan = Integer.parseInt(load[25]);
                tribeLucyan = Integer.parseInt(load[26]);
                hpLucyan = Integer.parseInt(load[27]);
                mpLucyan = Integer.parseInt(load[28]);
                udahHotel = Integer.parseInt(load[29]);
                udahShop = Integer.parseInt(load[30]);
                udahTrain = Integer.parseInt(load[31]);
                money = Integer.parseInt(load[32]);
                avaHealItem = Integer.parseInt(load[33]);
                amountHealItem[0] = Integer.parseInt(load[34]);
                amountHealItem[1] = Integer.parseInt(load[35]);
                amountHealItem[2] = Integer.parseInt(load[36]);
                amountHealItem[3] = Integer.parseInt(load[37]);
                amountHealItem[4] = Integer.parseInt(load[38]);
                amountHealItem[5] = Integer.parseInt(load[39]);
                amountHealItem[6] = Integer.parseInt(load[40]);
                amountHealItem[7] = Integer.parseInt(load[41]);
                nEnemyLevel[0] = Integer.parseInt(load[42]);
                nEnemyLevel[1] = Integer.parseInt(load[43]);
                nEnemyLevel[2] = Integer.parseInt(load[44]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                try{ rs.closeRecordStore(); }catch(Exception e){}
                chapter = 1;
                battleCounter = 0;
                udahFb = 0;
                udahTwit = 0;
                nHuman = 1;
            }
        }
        else
        {
            chapter = 1;
            battleCounter = 0;
            udahFb = 0;
            udahTwit = 0;
            nHuman = 1;
        }
    }
    
    /**
     * Same layout as loadDataSlot1, read from the slot 2 store.
     */
    private void loadDataSlot2 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                rs = RecordStore.openRecordStore(REC_STORE2,true);
                save = getData(1);
                load = split(save, ",");
                chapter = Integer.parseInt(load[0]);
                battleCounter = Integer.parseInt(load[1]);
                udahFb = Integer.parseInt(load[2]);
                udahTwit = Integer.parseInt(load[3]);
                nHuman = Integer.parseInt(load[4]);
                strHansel = Integer.parseInt(load[5]);
                dexHansel = Integer.parseInt(load[6]);
                intelHansel = Integer.parseInt(load[7]);
                expHansel = Integer.parseInt(load[8]);
                lvHansel = Integer.parseInt(load[9]);
                lEquipHansel = Integer.parseInt(load[10]);
                lBajuHansel = Integer.parseInt(load[11]);
                lSepatuHansel = Integer.parseInt(load[12]);
                spHansel = Integer.parseInt(load[13]);
                tribeHansel = Integer.parseInt(load[14]);
                hpHansel = Integer.parseInt(load[15]);
                mpHansel = Integer.parseInt(load[16]);
                strLucyan = Integer.parseInt(load[17]);
                dexLucyan = Integer.parseInt(load[18]);
                intelLucyan = Integer.parseInt(load[19]);
                expLucyan = Integer.parseInt(load[20]);
                lvLucyan = Integer.parseInt(load[21]);
                lEquipLucyan = Integer.parseInt(load[22]);
                lBajuLucyan = Integer.parseInt(load[23]);
                lSepatuLucyan = Integer.parseInt(load[24]);
                spLucyan = Integer.parseInt(load[25]);
                tribeLucyan = Integer.parseInt(load[26]);
                hpLucyan = Integer.parseInt(load[27]);
                mpLucyan = Integer.parseInt(load[28]);
                udahHotel = Integer.parseInt(load[29]);
                udahShop = Integer.parseInt(load[30]);
                udahTrain = Integer.parseInt(load[31]);
                money = Integer.parseInt(load[32]);
                avaHealItem = Integer.parseInt(load[33]);
                amountHealItem[0] = Integer.parseInt(load[34]);
                amountHealItem[1] = Integer.parseInt(load[35]);
                amountHealItem[2] = Integer.parseInt(load[36]);
                amountHealItem[3] = Integer.parseInt(load[37]);
                amountHealItem[4] = Integer.parseInt(load[38]);
                amountHealItem[5] = Integer.parseInt(load[39]);
                amountHealItem[6] = Integer.parseInt(load[40]);
                amountHealItem[7] = Integer.parseInt(load[41]);
                nEnemyLevel[0] = Integer.parseInt(load[42]);
                nEnemyLevel[1] = Integer.parseInt(load[43]);
                nEnemyLevel[2] = Integer.parseInt(load[44]);
                rs.closeRecordStore();
            }
            catch(Exception E)
            {
                try{ rs.closeRecordStore(); }catch(Exception e){}
                chapter = 1;
                battleCounter = 0;
                udahFb = 0;
                udahTwit = 0;
                nHuman = 1;
            }
        }
        else
        {
            chapter = 1;
            battleCounter = 0;
            udahFb = 0;
            udahTwit = 0;
            nHuman = 1;
        }
    }
    
    /**
     * Sizes the buffer from getRecordSize, so the whole record fits. Only the lenData bytes
     * actually copied are decoded. Decoding uses the platform default encoding, which is the same
     * one getBytes uses in the save methods.
     */
    private String getData(int no) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
        recData = new byte[rs.getRecordSize(no)];
        lenData = rs.getRecord(no, recData,0);
        return new String (recData,0,lenData);
    }
    
    /**
     * Writes the general record. Groups are separated by "|" and the values inside a group by ",".
     * For example, adaSandBox=1 with highScoreSandBox=250, no jetpack, adaSumur=1 with
     * highScoreSumur=90, slot 1 only and udahBeli=0 gives "1,250|0,0|1,90|1|0|0".
     */
    private void saveDataGeneral ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore(REC_STORE);
            }
            catch(Exception e) {
            }
        }
        try {
            rs = RecordStore.openRecordStore(REC_STORE, true);
            save = adaSandBox+","+highScoreSandBox+"|"+adaJetpack+","+highScoreJetpack+"|"+adaSumur+","+highScoreSumur+"|"+adaSlot1+"|"+adaSlot2+"|"+udahBeli;
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Writes slot 1 in the field order that loadDataSlot1 reads. Any change to this order must be
     * mirrored there.
     */
    private void saveSlot1 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore(REC_STORE1);
            }
            catch(Exception e) {
            }
        }
        // Recreated after the delete above so the single record is ID 1.
        try {
            rs = RecordStore.openRecordStore(REC_STORE1, true);
            save = chapter+","+battleCounter+","+udahFb+","+udahTwit+","+nHuman+","+strHansel+","+dexHansel+","+
               intelHansel+","+expHansel+","+lvHansel+","+lEquipHansel+","+lBajuHansel+","+lSepatuHansel+","+spHansel+","+tribeHansel+","+hpHansel+","+mpHansel+","+
               strLucyan+","+dexLucyan+","+intelLucyan+","+expLucyan+","+lvLucyan+","+lEquipLucyan+","+lBajuLucyan+","+lSepatuLucyan+","+
               spLucyan+","+tribeLucyan+","+hpLucyan+","+mpLucyan+","+udahHotel+","+udahShop+","+udahTrain+","+money+","+avaHealItem+","+
               amountHealItem[0]+","+amountHealItem[1]+","+amountHealItem[2]+","+amountHealItem[3]+","+amountHealItem[4]+","+amountHealItem[5]+","+
               amountHealItem[6]+","+amountHealItem[7]+","+
               nEnemyLevel[0]+","+nEnemyLevel[1]+","+nEnemyLevel[2];
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Writes slot 2 in the same field order as saveSlot1, to its own store.
     */
    private void saveSlot2 ()
    {
        if(RecordStore.listRecordStores() != null)
        {
            try {
                RecordStore.deleteRecordStore(REC_STORE2);
            }
            catch(Exception e) {
            }
        }
        try {
            rs = RecordStore.openRecordStore(REC_STORE2, true);
            save = chapter+","+battleCounter+","+udahFb+","+udahTwit+","+nHuman+","+strHansel+","+dexHansel+","+
               intelHansel+","+expHansel+","+lvHansel+","+lEquipHansel+","+lBajuHansel+","+lSepatuHansel+","+spHansel+","+tribeHansel+","+hpHansel+","+mpHansel+","+
               strLucyan+","+dexLucyan+","+intelLucyan+","+expLucyan+","+lvLucyan+","+lEquipLucyan+","+lBajuLucyan+","+lSepatuLucyan+","+
               spLucyan+","+tribeLucyan+","+hpLucyan+","+mpLucyan+","+udahHotel+","+udahShop+","+udahTrain+","+money+","+avaHealItem+","+
               amountHealItem[0]+","+amountHealItem[1]+","+amountHealItem[2]+","+amountHealItem[3]+","+amountHealItem[4]+","+amountHealItem[5]+","+
               amountHealItem[6]+","+amountHealItem[7]+","+
               nEnemyLevel[0]+","+nEnemyLevel[1]+","+nEnemyLevel[2];
            recData = save.getBytes();
            rs.addRecord(recData,0,recData.length);
            rs.closeRecordStore();
        }catch(Exception e) {
        }
    }
    
    /**
     * Draws a framed box with its top-left corner at xBox,yBox, using the width and height given.
     * Each corner is the 20x20 region at 0,0 of iUkirBox, mirrored or rotated to face the right
     * way. lebarBox and tinggiBox should be at least 40, or the corner pieces overlap. For
     * example, lebarBox=100 runs the top edge lines from xBox+19 to xBox+80.
     */
    private void drawBoxOnly (int xBox, int yBox, int lebarBox, int tinggiBox)
    {
        gImage.setColor(252,234,212);
        // The fill is inset 5 px on every side. The innermost coloured border line at offset 5
        // covers its edge.
        gImage.fillRect(xBox + 5, yBox + 5, lebarBox - 10, tinggiBox - 10);
        // TRANS_MIRROR_ROT180 puts the unrotated corner art at the top-left. The other three
        // transforms flip it for the remaining corners.
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR_ROT180, xBox, yBox, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_ROT180, (xBox + lebarBox - 20), yBox, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_NONE, xBox, (yBox + tinggiBox - 20), 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR, (xBox + lebarBox - 20), (yBox + tinggiBox - 20), 0);
        gImage.setColor(46,5,1);
        // Each edge is a 5-px band, with dark lines at offsets 2 and 6 from the outside and three
        // coloured lines at offsets 3, 4 and 5 between them. The dark lines start 1 px earlier and
        // end 1 px later than the coloured ones, so they meet the corner art.
        gImage.drawLine(xBox + 19,yBox + 2, xBox + lebarBox - 20,yBox + 2);
        gImage.drawLine(xBox + 19,yBox + 6, xBox + lebarBox - 20,yBox + 6);
        // Bottom-edge offsets are measured from tinggiBox. For example, tinggiBox-3 mirrors the
        // top edge's offset 2, because the last pixel row is at tinggiBox-1.
        gImage.drawLine(xBox + 19,yBox + tinggiBox - 3, xBox + lebarBox - 20,yBox + tinggiBox - 3);
        gImage.drawLine(xBox + 19,yBox + tinggiBox - 7, xBox + lebarBox - 20,yBox + tinggiBox - 7);
    
        gImage.drawLine(xBox + 2,yBox + 19, xBox + 2,yBox + tinggiBox - 20);
        gImage.drawLine(xBox + 6,yBox + 19, xBox + 6,yBox + tinggiBox - 20);
        gImage.drawLine(xBox + lebarBox - 3,yBox + 19, xBox + lebarBox - 3,yBox + tinggiBox - 20);
        gImage.drawLine(xBox + lebarBox - 7,yBox + 19, xBox + lebarBox - 7,yBox + tinggiBox - 20);
        
        // This lightest line sits just inside the outer dark line on every edge: offset 3, or 6
        // from the far side.
        gImage.setColor(255,255,189);
        gImage.drawLine(xBox + 20,yBox + tinggiBox - 6, xBox + lebarBox - 21,yBox + tinggiBox - 6);
        gImage.drawLine(xBox + 20,yBox + 3, xBox + lebarBox - 21,yBox + 3);
        gImage.drawLine(xBox + 3,yBox + 20, xBox + 3,yBox + tinggiBox - 21);
        gImage.drawLine(xBox + lebarBox - 6,yBox + 20, xBox + lebarBox - 6,yBox + tinggiBox - 21);
        
        gImage.setColor(255,210,82);
        gImage.drawLine(xBox + 20,yBox + tinggiBox - 5, xBox + lebarBox - 21,yBox + tinggiBox - 5);
        gImage.drawLine(xBox + 20,yBox + 4, xBox + lebarBox - 21,yBox + 4);
        gImage.drawLine(xBox + 4,yBox + 20, xBox + 4,yBox + tinggiBox - 21);
        gImage.drawLine(xBox + lebarBox - 5,yBox + 20, xBox + lebarBox - 5,yBox + tinggiBox - 21);
        
        // This darkest gold line sits next to the inner dark line, so the band shades from light
        // outside to dark inside.
        gImage.setColor(240,156,59);
        gImage.drawLine(xBox + 20,yBox + tinggiBox - 4, xBox + lebarBox - 21,yBox + tinggiBox - 4);
        gImage.drawLine(xBox + 20,yBox + 5, xBox + lebarBox - 21,yBox + 5);
        gImage.drawLine(xBox + 5,yBox + 20, xBox + 5,yBox + tinggiBox - 21);
        gImage.drawLine(xBox + lebarBox - 4,yBox + 20, xBox + lebarBox - 4,yBox + tinggiBox - 21);
    }

	private void drawBoxPausedOnly(int x_, int y_, int w_, int h_)
	{
		gPaused.setColor(252, 234, 212);
		// The fill is inset by 5 so the corners and border bands overlap its edge. w_ and h_
		// should be at least 40 so the edge lines between the corners keep a positive length.
		gPaused.fillRect(x_+5, y_+5, w_-10, h_-10);
		// The 20x20 corner piece is drawn untransformed at the bottom-left. It is mirrored
		// vertically for top-left, rotated 180 for top-right and mirrored horizontally for
		// bottom-right.
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR_ROT180, x_, y_, Graphics.TOP | Graphics.LEFT);
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_ROT180, x_+w_-20, y_, Graphics.TOP | Graphics.LEFT);
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_NONE, x_, y_+h_-20, Graphics.TOP | Graphics.LEFT);
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR, x_+w_-20, y_+h_-20, Graphics.TOP | Graphics.LEFT);
		// Each side has dark lines at offsets 2 and 6 with light, mid and orange bands between
		// them. The bands always run light to orange going down or right, so the top and left read
		// outer-light while the bottom and right read inner-light.
		gPaused.setColor(46, 5, 1);
		gPaused.drawLine(x_+19, y_+2, x_+w_-20, y_+2);
		gPaused.drawLine(x_+19, y_+6, x_+w_-20, y_+6);
		gPaused.drawLine(x_+19, y_+h_-3, x_+w_-20, y_+h_-3);
		gPaused.drawLine(x_+19, y_+h_-7, x_+w_-20, y_+h_-7);
		gPaused.drawLine(x_+2, y_+19, x_+2, y_+h_-20);
		gPaused.drawLine(x_+6, y_+19, x_+6, y_+h_-20);
		gPaused.drawLine(x_+w_-3, y_+19, x_+w_-3, y_+h_-20);
		gPaused.drawLine(x_+w_-7, y_+19, x_+w_-7, y_+h_-20);
		gPaused.setColor(255, 255, 189);
		gPaused.drawLine(x_+20, y_+h_-6, x_+w_-21, y_+h_-6);
		gPaused.drawLine(x_+20, y_+3, x_+w_-21, y_+3);
		gPaused.drawLine(x_+3, y_+20, x_+3, y_+h_-21);
		gPaused.drawLine(x_+w_-6, y_+20, x_+w_-6, y_+h_-21);
		gPaused.setColor(255, 210, 82);
		gPaused.drawLine(x_+20, y_+h_-5, x_+w_-21, y_+h_-5);
		gPaused.drawLine(x_+20, y_+4, x_+w_-21, y_+4);
		gPaused.drawLine(x_+4, y_+20, x_+4, y_+h_-21);
		gPaused.drawLine(x_+w_-5, y_+20, x_+w_-5, y_+h_-21);
		gPaused.setColor(240, 156, 59);
		gPaused.drawLine(x_+20, y_+h_-4, x_+w_-21, y_+h_-4);
		gPaused.drawLine(x_+20, y_+5, x_+w_-21, y_+5);
		gPaused.drawLine(x_+5, y_+20, x_+5, y_+h_-21);
		gPaused.drawLine(x_+w_-4, y_+20, x_+w_-4, y_+h_-21);
	}
	
	private void drawBox(int x_, int y_, int w_, int h_, String judul)
	{
		// This covers the whole w by h screen with rgbBack, blended by its alpha, before the frame
		// is drawn. rgbBack must hold at least w*h entries.
		gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);
		drawBoxOnly(x_, y_, w_, h_);
		ijoButton.drawStringCenter(judul, x_+w_/2, y_+10);
		gImage.setColor(46, 5, 1);
		gImage.drawLine(x_+20, y_+20, x_+w_-20, y_+20);
	}

	private void drawBoxPaused(int x_, int y_, int w_, int h_, String judul)
	{
		gPaused.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);
		drawBoxPausedOnly(x_, y_, w_, h_);
		ijoPaused.drawStringCenter(judul, x_+w_/2, y_+10);
		gPaused.setColor(46, 5, 1);
		gPaused.drawLine(x_+20, y_+20, x_+w_-20, y_+20);
	}

	private void drawBoxPortrait(int x_, int y_, int w_, int h_, String judul)
	{
		// Width and height are swapped so the backdrop fills an h-wide, w-tall area in portrait.
		gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
		drawBoxOnly(x_, y_, w_, h_);
		ijoButton.drawStringCenter(judul, x_+w_/2, y_+10);
		gImage.setColor(46, 5, 1);
		gImage.drawLine(x_+20, y_+20, x_+w_-20, y_+20);
	}
	
	private void drawConfirmationBoxPortrait(int x_, int y_, int w_, int h_, String judul, String[] isi, String choice1, String choice2)
	{
		drawBoxPortrait(x_, y_, w_, h_, judul);
		for (i = 0; i < isi.length; i++)
			coklat.drawStringCenter(isi[i], x_+w_/2, y_+35+i*10);
		// Buttons are 102 wide, so the -51 centres them. Wide boxes put the two buttons side by
		// side at one and three quarters of the width. Tall boxes stack them with choice1 27 px
		// above choice2. selectYesNo true highlights choice1.
		if (w_ >= h_)
		{
			drawButton(x_+w_/4-51, y_+h_-31, 102, false, choice1, selectYesNo);
			drawButton(x_+3*w_/4-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
		else
		{
			drawButton(x_+w_/2-51, y_+h_-58, 102, false, choice1, selectYesNo);
			drawButton(x_+w_/2-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
	}
	
	/**
	 * tipe 0 to 3 are Hansel's fire, ice, berserk and haste, and 4 to 7 are Lucyan's fire, ice,
	 * petir and heal. Any other value draws no icon or cost. idxLevelUp must index a valid entry
	 * of orang.
	 */
	private void drawBoxNotifSkill(int x_, int y_, int w_, int h_, String judul, String button, int tipe, String[] isi)
	{
		drawBox(x_, y_, w_,h_, judul);
		// The icon goes 3 px inside the skill box frame, at x+25 against the box at x+22.
		gImage.drawImage(iSkillBox, x_+22, y_+h_/2-20, Graphics.TOP | Graphics.LEFT);
		switch(tipe) {
			case 0:
				gImage.drawImage(iSkillFireHansel, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				// The cost is left-aligned and "MP" is right-aligned at x+66 on the same baseline.
				// Berserk and petir share costPetBer, and haste and heal share costHeHas.
				kuning.drawString(orang[idxLevelUp].costFire+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 1:
				gImage.drawImage(iSkillIceHansel, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costIce+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 2:
				gImage.drawImage(iSkillBerserk, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costPetBer+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 3:
				gImage.drawImage(iSkillHaste, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costHeHas+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 4:
				gImage.drawImage(iSkillFireLucyan, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costFire+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 5:
				gImage.drawImage(iSkillIceLucyan, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costIce+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 6:
				gImage.drawImage(iSkillPetir, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costPetBer+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 7:
				gImage.drawImage(iSkillHeal, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costHeHas+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			default:
				break;
		}
		for (i = 0; i < isi.length; i++)
			coklat.drawString(isi[i], x_+80, y_+50+i*10);
		drawButton(x_+w_/2-51, y_+h_-31, 102, false, button, true);
	}
	
	private void drawBoxNotif(int x_, int y_, int w_, int h_, String judul, String[] isi, String button)
	{
		drawBox(x_, y_, w_,h_, judul);
		for (i = 0; i < isi.length; i++)
			coklat.drawStringCenter(isi[i], x_+w_/2, y_+35+i*10);
		drawButton(x_+w_/2-51, y_+h_-31, 102, false, button, true);
	}
	
	private void drawConfirmationBox(int x_, int y_, int w_, int h_, String judul, String[] isi, String choice1, String choice2)
	{
		drawBox(x_, y_, w_,h_, judul);
		for (i = 0; i < isi.length; i++)
			coklat.drawStringCenter(isi[i], x_+w_/2, y_+35+i*10);
		if (w_ >= h_)
		{
			drawButton(x_+w_/4-51, y_+h_-31, 102, false, choice1, selectYesNo);
			drawButton(x_+3*w_/4-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
		else
		{
			drawButton(x_+w_/2-51, y_+h_-58, 102, false, choice1, selectYesNo);
			drawButton(x_+w_/2-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
	}

	// Key checks accept the keypad digit, the raw soft-key code and an upper/lower case QWERTY letter
	private boolean isLeftPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM2)) || pressed.contains(new Integer(-1)) || pressed.contains(new Integer(84)) || pressed.contains(new Integer(116))))
			{
				dUp = 0;
				return false;
			}
			else
			{
				// While a key is held, reads return true on calls 1, 4, 7 and so on. The counter
				// steps 0, 1, 2, then wraps to 0 after passing 2. Letting go resets it, so a fresh
				// press fires at once.
				if (dUp == 0)
				{
					dUp++;
					return true;
				}	
				else
				{
					dUp++;
					if (dUp > 2)
						dUp = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM4)) || pressed.contains(new Integer(-3)) || pressed.contains(new Integer(70)) || pressed.contains(new Integer(102))))
			{
				dLeft = 0;
				return false;
			}
			else
			{
				if (dLeft == 0)
				{
					dLeft++;
					return true;
				}	
				else
				{
					dLeft++;
					if (dLeft > 2)
						dLeft = 0;
					return false;
				}
			}
		}
	}

	private boolean isRightPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM8)) || pressed.contains(new Integer(-2)) || pressed.contains(new Integer(66)) || pressed.contains(new Integer(98))))
			{
				dDown = 0;
				return false;
			}
			else
			{
				if (dDown == 0)
				{
					dDown++;
					return true;
				}	
				else
				{
					dDown++;
					if (dDown > 2)
						dDown = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM6)) || pressed.contains(new Integer(-4)) || pressed.contains(new Integer(72)) || pressed.contains(new Integer(104))))
			{
				dRight = 0;
				return false;
			}
			else
			{
				if (dRight == 0)
				{
					dRight++;
					return true;
				}	
				else
				{
					dRight++;
					if (dRight > 2)
						dRight = 0;
					return false;
				}
			}
		}
	}

	private boolean isLeftReleased()
	{
		if (isRotated)
		{
			if (!(released.contains(new Integer(KEY_NUM2)) || released.contains(new Integer(-1)) || released.contains(new Integer(84)) || released.contains(new Integer(116))))
				return false;
			else
			{
				// A release clears the hold counter so the next press fires immediately. Released
				// checks only read the vector and never remove entries.
				dUp = 0;
				return true;
			}
		}
		else
		{
			if (!(released.contains(new Integer(KEY_NUM4)) || released.contains(new Integer(-3)) || released.contains(new Integer(70)) || released.contains(new Integer(102))))
				return false;
			else
			{
				dLeft = 0;
				return true;
			}
		}
	}

	private boolean isRightReleased()
	{
		if (isRotated)
		{
			if (!(released.contains(new Integer(KEY_NUM8)) || released.contains(new Integer(-2)) || released.contains(new Integer(66)) || released.contains(new Integer(98))))
				return false;
			else
			{
				dDown = 0;
				return true;
			}
		}
		else
		{
			if (!(released.contains(new Integer(KEY_NUM6)) || released.contains(new Integer(-4)) || released.contains(new Integer(72)) || released.contains(new Integer(104))))
				return false;
			else
			{
				dRight = 0;
				return true;
			}
		}
	}

	private boolean isUpPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM6)) || pressed.contains(new Integer(-4)) || pressed.contains(new Integer(72)) || pressed.contains(new Integer(104))))
			{
				dRight = 0;
				return false;
			}
			else
			{
				if (dRight == 0)
				{
					dRight++;
					return true;
				}	
				else
				{
					dRight++;
					if (dRight > 2)
						dRight = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM2)) || pressed.contains(new Integer(-1)) || pressed.contains(new Integer(84)) || pressed.contains(new Integer(116))))
			{
				dUp = 0;
				return false;
			}
			else
			{
				if (dUp == 0)
				{
					dUp++;
					return true;
				}	
				else
				{
					dUp++;
					if (dUp > 2)
						dUp = 0;
					return false;
				}
			}
		}
	}

	private boolean isDownPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM4)) || pressed.contains(new Integer(-3)) || pressed.contains(new Integer(70)) || pressed.contains(new Integer(102))))
			{
				dLeft = 0;
				return false;
			}
			else
			{
				if (dLeft == 0)
				{
					dLeft++;
					return true;
				}	
				else
				{
					dLeft++;
					if (dLeft > 2)
						dLeft = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM8)) || pressed.contains(new Integer(-2)) || pressed.contains(new Integer(66)) || pressed.contains(new Integer(98))))
			{
				dDown = 0;
				return false;
			}
			else
			{
				if (dDown == 0)
				{
					dDown++;
					return true;
				}	
				else
				{
					dDown++;
					if (dDown > 2)
						dDown = 0;
					return false;
				}
			}
		}
	}

	private boolean isFirePressed()
	{
		if (!(pressed.contains(new Integer(KEY_NUM5)) || pressed.contains(new Integer(-5)) || pressed.contains(new Integer(71)) || pressed.contains(new Integer(103))))
		{
			dFire = 0;
			return false;
		}
		else
		{
			if (dFire == 0)
			{
				dFire++;
				return true;
			}	
			else
			{
				dFire++;
				if (dFire > 2)
					dFire = 0;
				return false;
			}
		}
	}

	private boolean isFireReleased()
	{
		if (!(released.contains(new Integer(KEY_NUM5)) || released.contains(new Integer(-5)) || released.contains(new Integer(71)) || released.contains(new Integer(103))))
			return false;
		else
		{
			dFire = 0;
			return true;
		}
	}

	protected void keyPressed(int keyCode) {
		// Each press adds one entry.
		pressed.addElement(new Integer(keyCode));
		super.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		// removeElement drops only the first equal entry, so a code added twice stays listed after
		// a single release.
		pressed.removeElement(new Integer(keyCode));
		released.addElement(new Integer(keyCode));
		super.keyReleased(keyCode);
	}
	
	private void prepareEndingChapter1()
	{
		// This enters the chapter-one ending scene at its first transition step.
		state = 20;
		transisiState = 0;
		obrolan = new DialogText[14];
		obrolan[0] = new DialogText(0, "Lucyan", new String[]{"Hmm...", "What's this well doing here?"}, 5);
		obrolan[1] = new DialogText(0, "Lucyan", new String[]{"Well of fortune, eh?"}, 5);
		obrolan[2] = new DialogText(0, "Lucyan", new String[]{"Let's try our luck and", "wish for something then.."}, 5);
		obrolan[3] = new DialogText(0, "Lucyan", new String[]{"Dear well of fortune...", "I wish that \"Beneath the Well\" game", "from \"Example Studio\" will generate"}, 5);
		obrolan[4] = new DialogText(0, "Lucyan", new String[]{"a lot of money for the developer.", "So they can buy me a pet..."}, 5);
		obrolan[5] = new DialogText(0, "Lucyan", new String[]{"In short, I want a pet..", "Dog, cat, mouse, fish, anything.."}, 5);
		// Entries built from a negative number alone carry no speaker or lines.
		obrolan[6] = new DialogText(-1);
		obrolan[7] = new DialogText(0, "Lucyan", new String[]{"Huh, why it's so dark suddenly?"}, 5);
		obrolan[8] = new DialogText(-2);
		obrolan[9] = new DialogText(-3);
		obrolan[10] = new DialogText(-4);
		obrolan[11] = new DialogText(0, "Lucyan", new String[]{"Eh?? What??!"}, 5);
		obrolan[12] = new DialogText(0, "Lucyan", new String[]{"Is that my pet?", "Wow, instant fortune!"}, 5);
		obrolan[13] = new DialogText(-5);
		storyCounter = 0;
		// The well starts at the canvas width, at the right edge.
		xSumurStory = w;
		try
		{
			// A failed load ends the block and the exception is dropped. Images after the failing
			// one keep their earlier values, and the Sprite below needs iClover.
			baySumStory = Image.createImage("/bayanganSumurStoryLucyan.png");
			pelangSumur = Image.createImage("/pelangSumur.png");
			iSumur = Image.createImage("/sumur.png");
			iCahaya = Image.createImage("/cahayaSumur.png");
			iClover = Image.createImage("/clover.png");
			iCahaya = Image.createImage("/cahayaSumur.png");
		}
		catch (IOException ioe)
		{
			
		}
		// Frames are 16x15. Each of the 4 frames is shown for 3 steps, giving a 12-step cycle.
		clover = new Sprite(iClover, 16, 15);
		clover.setFrameSequence(new int[]{0,0,0,1,1,1,2,2,2,3,3,3});
		// The buffer holds a 330x30 fade (9900 ints) followed by a 66x3 light strip (198 ints).
		// The fade colour stays 0x97B56A while its alpha goes from 1 on row 0 to 146 on row 29, so
		// it never overflows.
		rgb = new int[330*30+66*3];
		// 30 rows of a fade whose alpha grows by 5 per row
		for (i = 0, opacity = 0x0197B56A, k = 0x05000000; i < 30; i++, opacity+=k)
			for (j = 0; j < 330; j++)
				rgb[i*330+j] = opacity;
		// light strip appended after the fade, with its alpha lowered
		rgbCah = new int[66*3];
		// iCahaya must be at least 66x3 or getRGB throws.
		iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
		for (i = 0, opacity = 0x75000000; i < rgbCah.length; i++)
		{
			rgb[330*30+i] = rgbCah[i];
			// Subtracting 0x75000000 lowers alpha by 117 and leaves RGB untouched while alpha is
			// at least 117. For example, 0xFF becomes 0x8A.
			rgb[330*30+i] -= opacity;
		}
		// Ten clover leaves are created for the scene.
		daun = new Clover[10];
		for (i = 0; i < 10; i++)
			daun[i] = new Clover();
	}
	
	private void deprepareChapterBegin()
	{
		obrolan = null;
		// This only requests collection; dropping the dialog array is what frees it.
		System.gc();
	}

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
    private void prepareEndingChapter2() {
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


	
// ==============================================================
// PRIVATE VOID TO INITIALIZE THE ENDING CHAPTER 5
// ==============================================================
	
	// Persiapan ending chapter 5
	private void prepareEndingChapter5() {
		// The music is stopped before playTako is called.
		this.sound.stopBGM();
		this.sound.playTako();
		
		this.storyTribe = new TakoTribe[1];
		this.storyTribe[0] = new TakoTribe();
		// The first argument is 20 beyond w. For example, w = 240 gives 260.
		this.storyTribe[0].setTribe(w + 20, 90);
				
		// The counters are reset before state is set to 24, so the new state starts from zero.
		this.transisiState = 0;
		this.storyCounter = 0;
		
		this.state = 24;
		
		this.dTime = 20;			
		
		// Entries fill indices 0 to 66 with no gaps, so inserting a line means renumbering
		// everything after it and raising this size.
		this.obrolan = new DialogText[67];
		
		// Every speaker keeps a fixed last argument: Tako 10, Hansel 2, Lucyan 5, Green Clown 11.
		this.obrolan[0] = new DialogText(1, "Tako", 
			new String[]{"GYAAAAAAAAAAAAAAAAAA"}, 
			10);
		// An entry built from one negative number has no speaker or text. The values -1 to -8 each
		// appear once, in increasing order through the array.
		this.obrolan[1] = new DialogText(-1);
		
		this.obrolan[2] = new DialogText(0, "Hansel", 
			new String[]{"Why I always meet you", "when you're running helplessly?"}, 
			2);
		this.obrolan[3] = new DialogText(1, "Tako", 
			new String[]{"That's not my fault!"}, 
			10);
		
		this.obrolan[4] = new DialogText(0, "Lucyan", 
			new String[]{"I wonder..", "Why the creature in our side", "is so weak?"}, 
			5);
		// The name and the last argument come from one mapping: sisaTribe 0 gives "Tako Doctor"
		// with 8, 1 gives "Tako Mage" with 7, and any other value gives "Tako Knight" with 6. Keep
		// the two ternaries in step, or the wrong name is paired with the number.
		this.obrolan[5] = new DialogText(1, this.sisaTribe == 0 ? "Tako Doctor" : this.sisaTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"That's not our fault!", "We are supposed to fight", "together with a partner!"}, 
			this.sisaTribe == 0 ? 8 : this.sisaTribe == 1 ? 7 : 6);
		this.obrolan[6] = new DialogText(1, "Tako", 
			new String[]{"And we don't have any", "partner right now!"}, 
			10);
		this.obrolan[7] = new DialogText(0, "Hansel", 
			new String[]{"I have asked you once before..."}, 
			2);
		this.obrolan[8] = new DialogText(1, "Tako", 
			new String[]{"Oh.. Keep blaming me, please.."}, 
			10);		
		
		this.obrolan[9] = new DialogText(1, "Green Clown", 
			new String[]{"MWE-HE-HE-HE.."}, 
			11);
		this.obrolan[10] = new DialogText(0, "Lucyan", 
			new String[]{"Oh, here comes another", "strange laugh.."}, 
			5);
		this.obrolan[11] = new DialogText(-2);
		this.obrolan[12] = new DialogText(1, "Green Clown", 
			new String[]{"Hey there!", "Nice to meet you!"}, 
			11);
		this.obrolan[13] = new DialogText(0, "Hansel", 
			new String[]{"Yeah, nice to meet you!"}, 
			2);
		this.obrolan[14] = new DialogText(1, "Green Clown", 
			new String[]{"No, not you! I mean", "it's nice to meet the player!"}, 
			11);		
		this.obrolan[15] = new DialogText(1, "Green Clown", 
			new String[]{"Hello Player!", "I'm here to eliminate your", "character and made your game over!"}, 
			11);
		this.obrolan[16] = new DialogText(1, "Green Clown", 
			new String[]{"I hope you're entertained!", "MWE-HE-HE-HE.."}, 
			11);
		this.obrolan[17] = new DialogText(0, "Lucyan", 
			new String[]{"For the second time..", "That's why I hate clowns.."}, 
			5);
		this.obrolan[18] = new DialogText(0, "Hansel", 
			new String[]{"I'm starting to hate them too.."}, 
			2);		
		this.obrolan[19] = new DialogText(-3);
		this.obrolan[20] = new DialogText(1, "Green Clown", 
			new String[]{"*cough*"}, 
			11);
		this.obrolan[21] = new DialogText(1, "Green Clown", 
			new String[]{"Hey Player! I don't think", "I can entertain you anymore!"}, 
			11);	
		this.obrolan[22] = new DialogText(1, "Green Clown", 
			new String[]{"Got another job!", "Got to go!", "See you later!"}, 
			11);
		this.obrolan[23] = new DialogText(1, "Green Clown", 
			new String[]{"MWE-HE-HE-HE.."}, 
			11);
		this.obrolan[24] = new DialogText(0, "Hansel", 
			new String[]{"Come to think about it...",  "The clowns can easily teleport", "whenever they want."}, 
			2);
		this.obrolan[25] = new DialogText(0, "Lucyan", 
			new String[]{"Yeah. It's cool, isn't it?"}, 
			5);
		this.obrolan[26] = new DialogText(0, "Hansel", 
			new String[]{"Yeah.. If you compare", "it to another creature.."}, 
			2);
		// This needs orang[0] and orang[1] to be non-null before the method runs. Both use the
		// same tipeTribe-to-name-and-number mapping as sisaTribe, but with 0 as the first
		// argument. Hansel and Lucyan also use 0, while the remaining tribe uses 1.
		this.obrolan[27] = new DialogText(0, this.orang[0].tipeTribe == 0 ? "Tako Doctor" : this.orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"Err.. Just to remind you,", "the clown are your enemy."}, 
			this.orang[0].tipeTribe == 0 ? 8 : this.orang[0].tipeTribe == 1 ? 7 : 6);
		this.obrolan[28] = new DialogText(0, this.orang[1].tipeTribe == 0 ? "Tako Doctor" : this.orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"And we are your partner..."}, 
			this.orang[1].tipeTribe == 0 ? 8 : this.orang[1].tipeTribe == 1 ? 7 : 6);
		this.obrolan[29] = new DialogText(-4);
		this.obrolan[30] = new DialogText(1, this.sisaTribe == 0 ? "Tako Doctor" : this.sisaTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"So you shouldn't adore", "them like that."}, 
			this.sisaTribe == 0 ? 8 : this.sisaTribe == 1 ? 7 : 6);
		this.obrolan[31] = new DialogText(0, "Lucyan", 
			new String[]{"I'm not adore them!", "I feel that somehow it's not fair..."}, 
			5);
		
		this.obrolan[32] = new DialogText(1, "Tako", 
			new String[]{"Well.. Don't worry..", "Now you can now how", "powerful we really are!"}, 
			10);
		this.obrolan[33] = new DialogText(1, "Tako", 
			new String[]{"Come forth!"},
			10);
		this.obrolan[34] = new DialogText(1, "Tako", 
			new String[]{"DRAGOONN!!!!!!!"},
			10);
		this.obrolan[35] = new DialogText(-5);
		this.obrolan[36] = new DialogText(-6);
		this.obrolan[37] = new DialogText(-7);

		this.obrolan[38] = new DialogText(0, "Hansel", 
			new String[]{"WHOAA!!", "A DRAGON!!", "COOL!!!"},
			2);
		this.obrolan[39] = new DialogText(0, "Lucyan", 
			new String[]{"A lizard??", "Ekkk... I hate lizard."},
			5);
		this.obrolan[40] = new DialogText(0, "Hansel", 
			new String[]{"Do you hate everything", "in this world?"},
			2);
		this.obrolan[41] = new DialogText(0, "Lucyan", 
			new String[]{"Oh, shut up.."},
			5);
		this.obrolan[42] = new DialogText(0, "Hansel", 
			new String[]{"Anyway, why do you call a dragon?", "What can we do with the Dragon?"},
			2);
		// The tribe name is joined into the middle line, so this line's length depends on which of
		// the three names is chosen.
		this.obrolan[43] = new DialogText(1, "Tako", 
			new String[]{"Well.. based on what I heard from", (this.sisaTribe == 0 ? "Tako Doctor" : this.sisaTribe == 1 ? "Tako Mage" : "Tako Knight") + ", you are not able to", "return to your world, right?"},
			10);
		this.obrolan[44] = new DialogText(0, "Hansel", 
			new String[]{"Yep.."},
			2);
		this.obrolan[45] = new DialogText(1, "Tako", 
			new String[]{"And you, lucyan.", "You're not supposed", "to be here, right?"},
			10);
		this.obrolan[46] = new DialogText(0, "Lucyan", 
			new String[]{"Uh-huh.."},
			5);		
		this.obrolan[47] = new DialogText(1, "Tako", 
			new String[]{"Then.. Both of you cannot", "go back to your world", "with the ordinary way."},
			10);
		this.obrolan[48] = new DialogText(1, "Tako", 
			new String[]{"We can use our secret magic", "to teleport you back", "to your world."},
			10);
		this.obrolan[49] = new DialogText(1, "Tako", 
			new String[]{"But we need the holy crystal", "to do that."},
			10);
		this.obrolan[50] = new DialogText(0, "Hansel", 
			new String[]{"Don't tell me that you", "want me to fight the dragon", "to get it back..."},
			2);
		this.obrolan[51] = new DialogText(1, "Tako", 
			new String[]{"Of course not!!", "The dragon is our friend!"},
			10);
		this.obrolan[52] = new DialogText(0, "Lucyan", 
			new String[]{"Then? What should we do?"},
			5);
		this.obrolan[53] = new DialogText(1, "Tako", 
			new String[]{"One of you should ride", "the dragon to get the crystal."},
			10);
		this.obrolan[54] = new DialogText(0, "Hansel", 
			new String[]{"Eh? Isn't there any other", "way to get the crystal?"},
			2);
		this.obrolan[55] = new DialogText(1, "Tako", 
			new String[]{"No. The crystal is located", "in the sacred tree", "far far up there..."},
			10);
		this.obrolan[56] = new DialogText(0, "Lucyan", 
			new String[]{"But you can fly!", "You can get it for us."},
			5);
		this.obrolan[57] = new DialogText(0, this.orang[1].tipeTribe == 0 ? "Tako Doctor" : this.orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"I don't think we",  "can fly that high.."}, 
			this.orang[1].tipeTribe == 0 ? 8 : this.orang[1].tipeTribe == 1 ? 7 : 6);
		this.obrolan[58] = new DialogText(0, "Lucyan", 
			new String[]{"...."},
			5);		
		this.obrolan[59] = new DialogText(0, "Hansel", 
			new String[]{"So, do you want to ride it Lucyan?"},
			2);
		this.obrolan[60] = new DialogText(0, "Lucyan", 
			new String[]{"Me???"},
			5);
		this.obrolan[61] = new DialogText(0, "Lucyan", 
			new String[]{"How could you ask a lady", "to ride a dragon?"},
			5);
		this.obrolan[62] = new DialogText(0, "Hansel", 
			new String[]{"Err.. You don't look like", "a lady for me..."},
			2);
		this.obrolan[63] = new DialogText(0, "Lucyan", 
			new String[]{"Continue teasing me,",  "and I will turn you into a frog."},
			5);
		this.obrolan[64] = new DialogText(0, "Hansel", 
			new String[]{"Okay-okay..", "So all I have to do is ride the", "dragon and get the crystal right?"},
			2);
		this.obrolan[65] = new DialogText(1, "Tako", 
			new String[]{"Yep. We are going to", "wait outside the forest.", "Please come as soon as possible."},
			10);
		this.obrolan[66] = new DialogText(-8);

		
// ==============================================================
// CREATE IMAGES
// ==============================================================	
		
		try
		{

			// Every image loaded here is needed by a Sprite constructor below. A failed load is
			// caught silently, and the error then surfaces at the constructor instead of here.
			this.iGreenClown = Image.createImage("/spriteBadutIjo.png");
			this.iEfekHantu = Image.createImage("/ledakanGelap.png");
			this.iTembakanBadut = Image.createImage("/tembakanGelap.png");	
			this.iFCGreen = Image.createImage("/fotoBadutIjo.png");
		
			this.iTako = Image.createImage("/tako.png");
			this.iFTako = Image.createImage("/fotoTako.png");			
			
			this.iNagaDoank = Image.createImage("/nagadoang.png");

		}
		catch (IOException e) {}

		// Sprite splits the image into frames of the given width and height. The image's width and
		// height must be whole multiples of these sizes, or the constructor throws
		// IllegalArgumentException.
		this.greenClown = new Sprite(iGreenClown, 32, 43);
		this.nagaDoank = new Sprite(iNagaDoank, 63, 46);
		
		this.efekHantu = new Sprite(iEfekHantu, 41, 39);
		
		this.tembakanBadut = new Sprite(iTembakanBadut, 58, 19);
		// Each frame is repeated, so it stays on screen for two updates. The image must hold at
		// least 2 frames of 58x19.
		this.tembakanBadut.setFrameSequence(new int[]{0,0,1,1});
		
		this.tako = new Sprite(iTako, 33, 38);
				
		// Idle uses frames 0 and 1, and walk uses frames 2 and 3, each held for two updates.
		// tako.png must therefore hold at least 4 frames of 33x38.
		this.idleTako = new int[]{0,0,1,1};
		this.walkTako = new int[]{2,2,3,3};		
		
		this.cIdx4 = 0;
	}
	
	// De-persiapan ending chapter 7
	private void deprepareEndingChapter7() {
		this.storyTribe = null;

		this.iGreenClown = null;
		this.iEfekHantu = null;
		this.iTembakanBadut = null;		
		this.iFCGreen = null;
		
		this.iFTako = null;
		
		this.iBadut = null;
		this.iFCBlue = null;

		this.iRedClown = null;
		this.iFCRed = null;
		
		this.iFLastBoss = null;
		this.iLastBoss = null;	
		this.iKristal = null;
		
		this.lastBoss = null;
		
		this.redClown = null;
		this.badut = null;

		this.greenClown = null;
		this.efekHantu = null;
		this.tembakanBadut = null;

		this.tako = null;
		this.idleTako = null;
		this.walkTako = null;

						
		// System.gc only requests a collection. Memory is freed only for objects that no other
		// reference still holds.
		System.gc();
	}

    //=====================================================================
    //||   For Ending Chapter 7
    //=====================================================================
    
    private void prepareEndingChapter7(){

        sound.stopBGM();
        
        sound.playTako();
        
        storyTribe = new TakoTribe[1];
        
        
        storyTribe[0] = new TakoTribe();
            // Only one story tribe exists for this ending, so storyTribe has length 1.
            storyTribe[0].setTribe(w, 50);
        
        
        transisiState = 0;
        // The script index restarts at the first entry of the new dialog array.
        storyCounter = 0;
        state = 26;
        xHotel = w+65;
        
        
        // The length must equal the highest index used plus one. Negative single-argument entries
        // -1 to -7 appear in increasing order and split the script. Entries 60 to 67 use -10 with
        // an empty speaker.
        obrolan = new DialogText[68];
        
        obrolan[0] = new DialogText(0, "Tako", new String[]{
            "We made it!!","Now we can use our magic to","send you back to your world!"
        },10);
        obrolan[1] = new DialogText(0, "Hansel", new String[]{"Great! Let's do it now!"
        },2);
        obrolan[2] = new DialogText(1, "Red Clown", new String[]{"MWA-HA-HA-HA!"
        },9);
        obrolan[3] = new DialogText(0, "Lucyan", new String[]{"I know that voice.."
        },5);
        obrolan[4] = new DialogText(1, "Green Clown", new String[]{"MWE-HE-HE-HE.."
        },11);
        obrolan[5] = new DialogText(0, "Tako", new String[]{"Uh-oh.."
        },10);
        obrolan[6] = new DialogText(1, "Blue Clown", new String[]{"MWO-HO-HO-HO.."
        },4);
        obrolan[7] = new DialogText(0, "Hansel", new String[]{"Not again please...."
        },2);
        obrolan[8] = new DialogText(-1);
        
        obrolan[9] = new DialogText(0, "Lucyan", new String[]{"All of them??"
        },5);
        obrolan[10] = new DialogText(1, "Red Clown", new String[]{"YEAH!! It would be fantastic!"
        },9);
        obrolan[11] = new DialogText(1, "Green Clown", new String[]{"And it would be entertaining!"
        },11);
        obrolan[12] = new DialogText(1, "Blue Clown", new String[]{"Let's ROCK!!"
        },4);
        obrolan[13] = new DialogText(-2);
        
        
        obrolan[14] = new DialogText(1, "Red Clown", new String[]{
            "Hey Blue... I think,","instead of dealing with them.."
        },9);
        obrolan[15] = new DialogText(1, "Green Clown", new String[]{
            "Why don't we just","destroy the shrine? "
        },11);
        obrolan[16] = new DialogText(1, "Blue Clown", new String[]{"I think that's better.."
        },4);
        obrolan[17] = new DialogText(0, "Tako", new String[]{"You couldn't do that!!"
        },10);
        // The speaker follows orang[1].tipeTribe: 0 gives Doctor with portrait 8, 1 gives Mage
        // with portrait 7, and any other value gives Knight with portrait 6. The name and the
        // portrait index must be changed together. This method needs orang[0] and orang[1] to be
        // non-null.
        obrolan[18] = new DialogText(0, orang[1].tipeTribe==0?"Tako Doctor":orang[1].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
            "It will also destroy the world!"
        },orang[1].tipeTribe==0?8:orang[1].tipeTribe==1?7:6);
        obrolan[19] = new DialogText(1, "Red Clown", new String[]{"Like we care about the world!"
        },9);
        obrolan[20] = new DialogText(1, "Green Clown", new String[]{
            "Base on the research,", 
            "player tends to like", 
            "world destruction though."
        },11);
        obrolan[21] = new DialogText(0, orang[0].tipeTribe==0?"Tako Doctor":orang[0].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
            "But usually the world doesn\'t","destroyed in the end."
        },orang[0].tipeTribe==0?8:orang[0].tipeTribe==1?7:6);
        obrolan[22] = new DialogText(1, "Blue Clown", new String[]{"Well... Watch carefully.."
        },4);
        obrolan[23] = new DialogText(-3);
        
        
        obrolan[24] = new DialogText(1, "RGB Clown", new String[]{"You can do whatever","you want to stop us."
        },12);
        obrolan[25] = new DialogText(1, "RGB Clown", new String[]{"But I tell you first.",
            "It will be useless!"
        },12);
        obrolan[26] = new DialogText(-4);
        
        
        obrolan[27] = new DialogText(1, "RGB Clown", new String[]{"Ugh...."
        },12);
        obrolan[28] = new DialogText(1, "Tako", new String[]{"Admit it clown.", "You have lost!"
        },10);
        obrolan[29] = new DialogText(1, "RGB Clown", new String[]{
            "I may have lost this battle.", 
            "But in the end,", 
            "it's not only me who've lost."
        },12);
        obrolan[30] = new DialogText(0, orang[1].tipeTribe==0?"Tako Doctor":orang[1].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{"What do you mean?"
        },orang[1].tipeTribe==0?8:orang[1].tipeTribe==1?7:6);
        obrolan[31] = new DialogText(1, "RGB Clown", new String[]{
            "This world is created to", 
            "trap people with bad attitude."
        },12);
        obrolan[32] = new DialogText(1, "RGB Clown", new String[]{
            "The world out there is already", 
            "full with a lot of bad persons."
        },12);
        obrolan[33] = new DialogText(1, "RGB Clown", new String[]{
            "We shouldn\'t let any bad person",
            "come back to that world again."
        },12);
        obrolan[34] = new DialogText(0, "Tako Knight", new String[]{"You're wrong."
        },6);
        obrolan[35] = new DialogText(0, "Tako Knight", new String[]{
            "Some people are kind enough", 
            "that they would enter the well",
            "just for helping other people."
        },6);
        obrolan[36] = new DialogText(1, "RGB Clown", new String[]{
            "Good people who help bad people",
            "is no longer a good people."
        },12);
        obrolan[37] = new DialogText(0, "Lucyan", new String[]{
                "That\'s wrong!",
                "I\'m not helping him",
                "doing bad things!"
        },5);
        obrolan[38] = new DialogText(0, "Lucyan", new String[]{
                "I don\'t see him as a bad person",
                "nor as a good person."
        },5);
        obrolan[39] = new DialogText(0, "Lucyan", new String[]{
                "I only see him as a people",
                "in need of help.",
                "That\'s enough for me to help him."
        },5);
        
        obrolan[40] = new DialogText(1, "RGB Clown", new String[]{"..."
        },12);
        obrolan[41] = new DialogText(1, "Tako", new String[]{
                        "Clown, people could change.",
                        "Nobody can become a bad person",
                        "in his entire life."
        },10);
        obrolan[42] = new DialogText(1, "Tako", new String[]{
                        "It\'s our duty to decide whether",
                        "they can return to their",
                        "world or not."
        },10);
        obrolan[43] = new DialogText(0, orang[0].tipeTribe==0?"Tako Doctor":orang[0].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
                        "Yeah. I won\'t let Hansel return",
                        "to the real world if he",
                        "doesn\'t change his attitude."
        },orang[0].tipeTribe==0?8:orang[0].tipeTribe==1?7:6);
        
        obrolan[44] = new DialogText(1, "RGB Clown", new String[]{"..."
        },12);
        obrolan[45] = new DialogText(1, "RGB Clown", new String[]{"The winner always have", "the right to speak."
        },12);
        obrolan[46] = new DialogText(1, "RGB Clown", new String[]{"I must admit my defeat."
        },12);
        obrolan[47] = new DialogText(1, "RGB Clown", new String[]{
                        "Well... I wish that both of you",
                        "will not waste this second chance.."
        },12);
        obrolan[48] = new DialogText(1, "RGB Clown", new String[]{
                        "Don\'t ever let me see",
                        "your face again.."
        },12);
        
        obrolan[49] = new DialogText(-5);
        
        obrolan[50] = new DialogText(1, "RGB Clown", new String[]{
                        "Good bye . . . and . . . Good Luck!"
        },12);
        
        obrolan[51] = new DialogText(-6);
        obrolan[52] = new DialogText(0, "Tako", new String[]{
                        "Well.. Now, ready to return",
                        "to your world?"
        },10);
        obrolan[53] = new DialogText(0, "Hansel", new String[]{"Yeahhh!!! Let's go back!"
        },2);
        obrolan[54] = new DialogText(0, "Lucyan", new String[]{
                        "I\'m going to miss you, "+(
                orang[1].tipeTribe==0?"Tako Doctor": orang[1].tipeTribe==1?"Tako Mage":"Tako Knight"
        )
        },5);
        obrolan[55] = new DialogText(0, 
                orang[1].tipeTribe==0?"Tako Doctor": orang[1].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
                        "I'm sure that one day",
                        "we can meet again."
        },orang[1].tipeTribe==0?8:orang[1].tipeTribe==1?7:6);
        obrolan[56] = new DialogText(0, "Hansel", new String[]{
                        "I hope it\'s not happening", 
                        "in this world though. ",
                        "But, see you later, "+(
                orang[0].tipeTribe==0?"Tako Doctor": orang[0].tipeTribe==1?"Tako Mage":"Tako Knight"
        )
        },2);
        obrolan[57] = new DialogText(0, 
                orang[0].tipeTribe==0?"Tako Doctor": orang[0].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
                        "Yeah, sure.",
                        "See you later, Hansel!"
        },orang[0].tipeTribe==0?8:orang[0].tipeTribe==1?7:6);
        
        obrolan[58] = new DialogText(0, "Tako", new String[]{"Okay, let\'s start the magic..."
        },10);
        
        
        obrolan[59] = new DialogText(-7);
        
        obrolan[60] = new DialogText(-10, "", new String[]{
                        "Game Design, Art, and Story by:",
                        "Alex Morgan"
        },-10);
        obrolan[61] = new DialogText(-10, "", new String[]{
                        "Level Design and Programming by:",
                        "Sam Carter"
        },-10);
        obrolan[62] = new DialogText(-10, "", new String[]{
                        "Main Menu Background Music by:",
                        "Alex Morgan"
        },-10);
        obrolan[63] = new DialogText(-10, "", new String[]{
                        "Other Background Music by:",
                        "Partners in Rhyme"
        },-10);
        obrolan[64] = new DialogText(-10, "", new String[]{
                        "BGM for: Inn, Winning Match, and",
                        "Game Over by:",
                        "Alex Morgan"
        },-10);
        obrolan[65] = new DialogText(-10, "", new String[]{
                        "This game is brought to you by:",
                        "Pixel Harbor Studio",
                        "www.pixelharbor.example"
        },-10);
        obrolan[66] = new DialogText(-10, "", new String[]{
                        "Thank you for playing!!"
        },-10);
        obrolan[67] = new DialogText(-10, "", new String[]{
                        "Let\'s meet again in another",
                        "\"Pixel Harbor Studio\" soon!"
        },-10);
        
        // A failed load is swallowed here. The Sprite constructors below then get the field's old
        // value, so every listed image must be present in the jar.
        try {   //karena gambar
                iGreenClown = Image.createImage("/spriteBadutIjo.png");
                iEfekHantu = Image.createImage("/ledakanGelap.png");
                iTembakanBadut = Image.createImage("/tembakanGelap.png");
                iFCGreen = Image.createImage("/fotoBadutIjo.png");
                iTako = Image.createImage("/tako.png");
                iFTako = Image.createImage("/fotoTako.png");
                iBadut = Image.createImage("/spriteBadutBiru.png");
                iFCBlue = Image.createImage("/fotoBadutBiru.png");
                iRedClown = Image.createImage("/spriteBadutMerah.png");
                iFCRed = Image.createImage("/fotoBadutMerah.png");
                iFLastBoss = Image.createImage("/fotoLastBoss.png");
                iLastBoss = Image.createImage("/lastBossSprite.png");
                iShrine = Image.createImage("/shrine.png");
                iKristal = Image.createImage("/Kristal.png");
        } catch (IOException e){}
        
             // Each image's width and height must be whole multiples of the given frame size, or
             // Sprite throws.
             lastBoss = new Sprite(iLastBoss, 50, 79);
             redClown = new Sprite(iRedClown, 32, 43);
             badut = new Sprite(iBadut, 32, 43);
             greenClown = new Sprite(iGreenClown, 32, 43);
             efekHantu = new Sprite(iEfekHantu, 41, 39);
             tembakanBadut = new Sprite(iTembakanBadut, 58, 19);
                 // The sequence shows frames 0 and 1 for two ticks each. idleTako and walkTako
                 // below use the same two-ticks-per-frame pattern.
                 tembakanBadut.setFrameSequence(new int[] {0,0,1,1});
             
                //for ending story
             tako = new Sprite(iTako, 33, 38);
             // These sequences are kept as arrays, not applied here, so they can be switched on
             // the tako sprite when it goes between idle and walking.
             idleTako = new int[] {0,0,1,1};
             walkTako = new int[] {2,2,3,3};
        cIdx4 = 0;
        dTime = 51;
    }
    
    /**
     * This drops the dialog too, so it must run only after the chapter 1 ending script is
     * finished. The nulled fields must be reloaded by a prepare method before they are drawn
     * again.
     */
    private void deprepareChapter1Ending(){
        obrolan = null;
        ayamCoklat = null;
        iAyamCoklat = null;
        ayamPutih = null;
        iAyamPutih = null;
        
            baySumStory = null;
            pelangSumur = null;
            
            iSumur = null;
            iCahaya = null;
            
            iClover = null;
            iCahaya = null;
            rgb = null;
            rgbCah = null;
            daun = null;
            tribe = null;
            
            iTribe = null;
            
            // This only asks the VM to collect the released arrays and images; collection is not
            // guaranteed.
            System.gc();
    }
    
    /**
     * This builds the transition screen: the clover animation, a 30-row gradient with the well
     * light under it, ten leaves, and a banded backdrop tinted per chapter. It reads chapter, w
     * and h, so they must be set first.
     */
    private void prepareChapterTransition(){
        
        try {   //karena gambar
                iSumur = Image.createImage("/sumur.png");
                iCahaya = Image.createImage("/cahayaSumur.png");

                
                iClover = Image.createImage("/clover.png");
                iBay = Image.createImage("/bayanganSumur.png");
                iUkir = Image.createImage("/batikMenu.png");
        } catch (IOException e){}           
                clover = new Sprite(iClover, 16, 15);
                    // The sequence shows four frames for three ticks each, a 12-tick cycle.
                    clover.setFrameSequence(new int[]{0,0,0, 1,1,1, 2,2,2, 3,3,3});         
                
                //30 gradient rows followed by the well light
                    rgb = new int[10098];
                        // Subtracting 0xFF000000 from an int wraps around to adding 0x01000000, so
                        // the alpha byte starts at 0x01 because the constant fits in 24 bits. k
                        // then adds 0x05 to alpha per row, so row 29 ends at 0x01 + 29*5 = 0x92
                        // with the RGB bytes unchanged.
                        i = 0; opacity = 9942378; k = 0xFF000000; opacity = opacity - k; k = 0x05000000;
            
                for ( ; i < 30; i++){
                       for (j = 0; j < 330; j++){
                           rgb[i*330 + j] = opacity;
                       } opacity += k;
            }
            
            // The gradient loop left i at 30, so it is reset before reusing it as the light index.
            i = 0;
            opacity = 0x75000000;
            rgbCah = new int[66*3];
            // This reads a 66x3 block with scanlength 66, so iCahaya must be at least 66 pixels
            // wide and 3 high or getRGB throws.
            iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
            
            // This copies into entries 9900 to 10097, right after the 30 gradient rows.
            for (; i < rgbCah.length; i++){
                rgb[(i+330*30)] = rgbCah[i];
                // This lowers only the alpha byte by 0x75, for example 0xFF becomes 0x8A. It
                // assumes each light pixel has alpha of at least 0x75; a smaller alpha borrows
                // from the sign bit and changes the pixel.
                rgb[i +  (330*30)] -= opacity;
            }
        
            
            //declaration for daun below Belgia
                daun = new Clover[10];
            for (i = 0; i < 10; i++){
                daun[i] = new Clover();
            }
            
            
            
        //for replacement image of well
            rgbCok = new int[(h-40)*w];
            // The light loop left i at 198, so it is reset before counting bands.
            i = 0;
            // k is a per-channel step added once per band. For chapter 1, k = 0x070303, so the top
            // band is 0x252525 + 24*0x070303 = 0xCD6D6D. For a chapter outside 1 to 7, k keeps the
            // 0x05000000 set above, and the bands then differ only in their top byte.
            switch (chapter){
                case 1: k = 0x70000;
                        k += 0x300;
                        k += 0x3;
                    break;
                case 2: k = 0x70000;
                        k += 0x300;
                        k += 0x1;
                    break;
                case 3: k = 0x70000;
                        k += 0x600;
                        k += 0x1;
                    break;
                case 4: k = 0x30000;
                        k += 0x500;
                        k += 0x1;
                    break;
                case 5: k = 0x10000;
                        k += 0x200;
                        k += 0x3;
                    break;
                case 6: k = 0x20000;
                        k += 0x40000;
                        k += 0x2;
                    break;
                case 7: k = 0x40000;
                        k += 0x10000;
                        k += 0x4;
                    break;
            }
            
            // The bottom band starts at 0x252525. Each step adds k with no per-channel clamp, so
            // k's channel steps times 24 must stay within a byte when added to 0x25.
            j = 0x252525;
                        //for replacement image of well
            for (; i < 25; i++){
               for (l = 0; l < 8*w; l++){
                   // Indexing from the end puts band i=0 in the last 8 rows and band 24 in the
                   // first 8. The colour therefore grows brighter toward the top. Every entry in a
                   // band gets the same j, so the reversed l order does not change the result.
                   rgbCok[(24-i)*(8*w) + (8*w-1) - l] = j;
               }
               j+=k;
            }
            dTime = 0;
            
    }
    
    /**
     * This releases everything prepareChapterTransition allocated, including rgbCok, so drawing
     * the transition afterwards needs a new prepare.
     */
    private void deprepareChapterTransition(){
        iSumur = null;
        iCahaya = null;
        iClover = null;
        iBay = null;
        iUkir = null;
        clover = null;
        rgb = null;
        rgbCah = null;
        daun = null;
        rgbCok = null;
        
        System.gc();
    }
    //=====================================================================
    //||   For NewGame story
    //=====================================================================
    private void prepareChapter2(){
                    obrolan = new DialogText[13];
                     //prolog
                    
                    obrolan[0] = new DialogText(-1, "None", new String[]{
                        "Meanwhile...",
                        "In the world beyond the well..."
                    },-1);
                
                    obrolan[1] = new DialogText(-2);
                    
                    obrolan[2] = new DialogText(0, "Hansel", new String[]{"ArghhhhhhHH!!!"
                    },2);

                    obrolan[3] = new DialogText(0, "Hansel", new String[]{
                        "I'm totally confused!",
                        "I was supposed to return to",
                        "the real world by now."
                    },2);

                    obrolan[4] = new DialogText(0, "Hansel", new String[]{
                        "And yet, here I am.",
                        "Somewhere in the world",
                        "inside a WELL!"
                    },2);

                    obrolan[5] = new DialogText(0, "Hansel", new String[]{
                        "Oh, if you forget who",
                        "this man talking to himself is,",
                        "I will tell you again once more."
                    },2);

                    obrolan[6] = new DialogText(0, "Hansel", new String[]{
                        "My name is Hansel.",
                        "Because of my greed,",
                        "I was stuck in this strange world"
                    },2);

                    obrolan[7] = new DialogText(0, "Hansel", new String[]{
                        "inside a strange well."
                    },2);

                    obrolan[8] = new DialogText(0, "Hansel", new String[]{
                        "I was supposed to already",
                        "return to my world.",
                        "But, here I am, alone,"
                    },2);

                    obrolan[9] = new DialogText(0, "Hansel", new String[]{
                        "lost my partner,",
                        "and don\'t know what to do."
                    },2);

                    obrolan[10] = new DialogText(0, "Hansel", new String[]{
                        "Well... There\'s no use",
                        "rambling alone here anymore.."
                    },2);

                    obrolan[11] = new DialogText(0, "Hansel", new String[]{
                        "I'll try to look around",
                        "for my partner first.."
                    },2);
                    
                    obrolan[12] = new DialogText(-3);
                    
                            strHansel = 20;
                            dexHansel = 10;
                            intelHansel = 4;
                            expHansel = 387;
                        lvHansel = 5;
                            lEquipHansel = -1;
                            lBajuHansel = -1;
                            lSepatuHansel = -1;
                            spHansel = 0;
                            tribeHansel = -1;
                            
                orang[0] = new Hansel();
                // The arguments go in the order stored above: str, dex, intel, exp, level, the
                // three -1 equipment slots, sp, then tribe.
                orang[0].setHuman(0, 30, 80, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
                orang[0].idleDialog();
            nHuman = 1;
            
            storyCounter = 0;
    }

    //Memuat akhir Chapter 3
    private void prepareEndingChapter3() {
        storyCounter = 0;
        // Only entries 0 to 45 are filled. Entries 46 to 49 stay null.
        obrolan = new DialogText[50];
        obrolan[0] = new DialogText(0, "Hansel", new String[]{"UGYAAAAA!"}, 2);
        // Entries built with a single number carry a code only, with no speaker or text. They sit
        // between spoken lines in script order.
        obrolan[1] = new DialogText(-1);        
        obrolan[2] = new DialogText(1, "Tako Knight", new String[]{"I made it back to this world!!"}, 6);
        obrolan[3] = new DialogText(1, "Tako Mage", new String[]{"Hey BRO!! Where have you been?"}, 7);
        obrolan[4] = new DialogText(1, "Tako Knight", new String[]{"Ah Mage! I miss you!!"}, 6);
        obrolan[5] = new DialogText(1, "Tako Doctor", new String[]{"I miss you too!!!"}, 8);
        obrolan[6] = new DialogText(1, "Tako Knight", new String[]{"Ah, hello doc,", "I don't really miss you though."}, 6);
        obrolan[7] = new DialogText(1, "Tako Doctor", new String[]{"how mean!"}, 8);
        obrolan[8] = new DialogText(0, "Lucyan", new String[]{"Uh.. Ah.. That's really hurt..."}, 5);
        obrolan[9] = new DialogText(0, "Hansel", new String[]{"*grumble*"}, 2);
        obrolan[10] = new DialogText(0, "Hansel", new String[]{"Gosh, what've...", "just... happened?"}, 2);
        obrolan[11] = new DialogText(0, "Lucyan", new String[]{"Ah, don't tell me that", "you're Hansel that", "he's talking about."}, 5);
        obrolan[12] = new DialogText(0, "Hansel", new String[]{"Err.. yeah.. and you are?"}, 2);
        obrolan[13] = new DialogText(0, "Lucyan", new String[]{"Well, greetings!", "I'm Lucyan the Magician!", "I'm here to save you I guess!"}, 5);
        obrolan[14] = new DialogText(0, "Hansel", new String[]{"Save me by falling right", "into my face?"}, 2);
        obrolan[15] = new DialogText(0, "Lucyan", new String[]{"That's an accident!"}, 5);
        obrolan[16] = new DialogText(0, "Hansel", new String[]{"No problem.", "Anyway, you mention something", "about saving me before."}, 2);
        obrolan[17] = new DialogText(0, "Hansel", new String[]{"What are you going to do?"}, 2);
        obrolan[18] = new DialogText(0, "Lucyan", new String[]{"Dunno. Ask that Knight!"}, 5);
        obrolan[19] = new DialogText(0, "Hansel", new String[]{"Ah, hey, Knight!", "I've just realized that", "you're here!"}, 2);
        obrolan[20] = new DialogText(1, "Tako Knight", new String[]{"Ah Hansel!", "I've just returned from your world!"}, 6);
        obrolan[21] = new DialogText(0, "Hansel", new String[]{"Eh? How could you?"}, 2);
        obrolan[22] = new DialogText(1, "Tako Knight", new String[]{"I don't know.", "There must have been a mistake!"}, 6);
        obrolan[23] = new DialogText(0, "Hansel", new String[]{"So, how could this girl save me?", "You bring her from my world?"}, 2);
        obrolan[24] = new DialogText(1, "Tako Knight", new String[]{"I cannot enter the well alone.", "That's why I bring her here with me."}, 6);
        obrolan[25] = new DialogText(0, "Lucyan", new String[]{"What? You lied to me!"}, 5);
        obrolan[26] = new DialogText(1, "Tako Knight", new String[]{"I didn't lie!", "I didn't tell you anything."}, 6);
        obrolan[27] = new DialogText(0, "Lucyan", new String[]{"Oh God...", "I don't want to have", "a pet like this.."}, 5);
        obrolan[28] = new DialogText(1, "Tako Mage", new String[]{"A pet?"}, 7);
        obrolan[29] = new DialogText(1, "Tako Knight", new String[]{"It's a longgg story..."}, 6);
        obrolan[30] = new DialogText(0, "Hansel", new String[]{"Err.. enough enough..", "So what are we going to do now?"}, 2);
        obrolan[31] = new DialogText(1, "Tako Doctor", new String[]{"Tako should know what to do!"}, 8);
        obrolan[32] = new DialogText(0, "Hansel", new String[]{"Tako?", "That yellow creature like you?"}, 2);
        obrolan[33] = new DialogText(1, "Tako Mage", new String[]{"Yep.", "He is just a little bigger than us."}, 7);
        obrolan[34] = new DialogText(0, "Lucyan", new String[]{"Oh...", "no more strange creature please.."}, 5);
        obrolan[35] = new DialogText(0, "Hansel", new String[]{"Where can we find him?"}, 2);
        obrolan[36] = new DialogText(1, "Tako Doctor", new String[]{"Let's go to Spooky Forest!", "We should found him there!"}, 8);
        obrolan[37] = new DialogText(-6);
        obrolan[38] = new DialogText(-1, "Blue", new String[]{"There are another person", "enter this world again.."}, -1);
        obrolan[39] = new DialogText(-1, "Green", new String[]{"I heard that they", "are going to meet Tako.."}, -1);
        obrolan[40] = new DialogText(-1, "Red", new String[]{"We shouldn't let them!", "Nobody allowed to get out", "from this world!"}, -1);
        obrolan[41] = new DialogText(-1, "Blue", new String[]{"Okay Red. You'll hold them", "before they enter the forest."}, -1);
        obrolan[42] = new DialogText(-1, "Red", new String[]{"Aye!"}, -1);
        obrolan[43] = new DialogText(-1, "Blue", new String[]{"And you green,", "go and eliminate Tako!"}, -1);
        obrolan[44] = new DialogText(-1, "Green", new String[]{"Aye!"}, -1);
        obrolan[45] = new DialogText(-7);
    
        //Setting Human-Hansel
        nHuman = 2;
        // orang is not allocated here. It must already hold at least two slots, because this
        // chapter fills indices 0 and 1.
        orang[0] = new Hansel();
        // The first setHuman argument is 0 for Hansel and 1 for Lucyan in every chapter shown. It
        // does not change when Lucyan occupies slot 0.
        orang[0].setHuman(0, 45, 100, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        
        //Setting Human-Lucyan
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 110, 100, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        
        //Terakhir, Setting Tako Tribe
        storyTribe = new TakoTribe[3];
        // All three tribe objects are created before any position is set, so setTribe never sees a
        // null slot.
        i = 0;
        while(i < 3){
            storyTribe[i] = new TakoTribe();
            i = i + 1;
        }
        storyTribe[0].setTribe(200, 100);
        storyTribe[1].setTribe(270, 90);
        storyTribe[2].setTribe(250, 110);
    }
    
    /**
     * Returns both Lucyan sprites to the untransformed orientation. Both sprites must already
     * exist, or setTransform throws.
     */
    private void deprepareChapter3Ending(){
        //Kembalikan Setting Lucyan
        lucyanIdle.setTransform(Sprite.TRANS_NONE);
        lucyanSekarat.setTransform(Sprite.TRANS_NONE);
    }
    
    private void prepareChapter3(){
        // All 48 entries are filled, and the list ends with a single-code entry.
        obrolan = new DialogText[48];
        obrolan[0] = new DialogText(0, "Lucyan", new String[]{"Hmm... This is strange...", "Is that a cat? Err... I don't know", "that there's a blue cat.."}, 5);
        obrolan[1] = new DialogText(1, "Tako Knight", new String[]{"HEYY!!!"}, 6);
        obrolan[2] = new DialogText(0, "Lucyan", new String[]{"WHOAA?? IT TALKS! IT TALKS!!"}, 5);
        obrolan[3] = new DialogText(1, "Tako Knight", new String[]{"HEYY!! Stop screaming!"}, 6);
        obrolan[4] = new DialogText(0, "Lucyan", new String[]{"THE CAT TALKS!", "THE BLUE CAT TALKS!"}, 5);
        obrolan[5] = new DialogText(1, "Tako Knight", new String[]{"HEYYY!!! I'm NOT a cat!"}, 6);
        obrolan[6] = new DialogText(0, "Lucyan", new String[]{"THE BLUE-CAT-LIKE-THING TALKS!!"}, 5);
        obrolan[7] = new DialogText(1, "Tako Knight", new String[]{"oh.. stop it already please..."}, 6);
        obrolan[8] = new DialogText(0, "Lucyan", new String[]{"hosh hosh..", "Well.. having a", "talking blue cat is cool anyway."}, 5);
        obrolan[9] = new DialogText(1, "Tako Knight", new String[]{"I'm... not... a... cat..."}, 6);
        obrolan[10] = new DialogText(0, "Lucyan", new String[]{"okay.. okay...", "So what are you actually?"}, 5);
        obrolan[11] = new DialogText(1, "Tako Knight", new String[]{"Well.. Let's see..", "I'm a knight! A royal knight", "from Tako Tribe: TAKO KNIGHT!!"}, 6);
        obrolan[12] = new DialogText(0, "Lucyan", new String[]{"Seriously...", "I don't wish to have a", "strange knight as my pet..."}, 5);
        obrolan[13] = new DialogText(1, "Tako Knight", new String[]{"I'm not your pet!"}, 6);
        obrolan[14] = new DialogText(0, "Lucyan", new String[]{"And I also don't wish to", "have a pet that can become angry", "so easily like that."}, 5);
        obrolan[15] = new DialogText(1, "Tako Knight", new String[]{"I'm starting to believe", "that you don't have an", "ability to hear people."}, 6);
        obrolan[16] = new DialogText(0, "Lucyan", new String[]{"I honestly don't think", "that you're a human."}, 5);
        obrolan[17] = new DialogText(1, "Tako Knight", new String[]{"Okay. Okay..", "Do whatever you like.", "Anyway, where are we?"}, 6);
        obrolan[18] = new DialogText(0, "Lucyan", new String[]{"Uhmm.. I think you are", "floating above a strange well."}, 5);
        obrolan[19] = new DialogText(1, "Tako Knight", new String[]{"Huh?", "Hey, wait...", "Don't tell me that..."}, 6);
        obrolan[20] = new DialogText(1, "Tako Knight", new String[]{"Hey girl!"}, 6);
        obrolan[21] = new DialogText(0, "Lucyan", new String[]{"My name is Lucyan.", "Not Girl!"}, 5);
        obrolan[22] = new DialogText(1, "Tako Knight", new String[]{"Argh.. Whatever..", "Do you know that there's", "a world beyond the well?"}, 6);
        obrolan[23] = new DialogText(0, "Lucyan", new String[]{"Are you mind?"}, 5);
        obrolan[24] = new DialogText(1, "Tako Knight", new String[]{"Oh my!", "There must have been a mistake!", "I'm shouldn't be right here!"}, 6);
        obrolan[25] = new DialogText(0, "Lucyan", new String[]{"What are you talking about?"}, 5);
        obrolan[26] = new DialogText(1, "Tako Knight", new String[]{"Oh no, oh no.", "I wasn't supposed to get out", "from the world! Hansel Should!"}, 6);
        obrolan[27] = new DialogText(0, "Lucyan", new String[]{"Hey!", "What are you talking about?", "Who is Hansel?"}, 5);
        obrolan[28] = new DialogText(1, "Tako Knight", new String[]{"No time to talk.", "Let's go inside this well!"}, 6);
        obrolan[29] = new DialogText(0, "Lucyan", new String[]{"For the second time,", "are you mind?"}, 5);
        obrolan[30] = new DialogText(1, "Tako Knight", new String[]{"Oh come on..."}, 6);
        obrolan[31] = new DialogText(0, "Lucyan", new String[]{"You don't think that", "I would follow an order from", "a strange creature that had just"}, 5);
        obrolan[32] = new DialogText(0, "Lucyan", new String[]{"appear from a strange well,", "right?"}, 5);
        obrolan[33] = new DialogText(1, "Tako Knight", new String[]{"Oh, please...", "Just think that this is", "the first wish from your"}, 6);
        obrolan[34] = new DialogText(1, "Tako Knight", new String[]{"beloved new pet.."}, 6);
        obrolan[35] = new DialogText(0, "Lucyan", new String[]{"............", "If you said so..."}, 5);
        obrolan[36] = new DialogText(-1);
        obrolan[37] = new DialogText(1, "Tako Knight", new String[]{"Geee.. Thanks!"}, 6);
        obrolan[38] = new DialogText(0, "Lucyan", new String[]{"You better not do", "anything harm to me."}, 5);
        obrolan[39] = new DialogText(1, "Tako Knight", new String[]{"No no, don't worry!"}, 6);
        obrolan[40] = new DialogText(-2);
        obrolan[41] = new DialogText(0, "LUCYAN", new String[]{"Hey Knight, you better", "make sure that I can", "get out from", "this well safely!"}, 5);
        obrolan[42] = new DialogText(1, "TAKO KNIGHT", new String[]{"Yeah yeah, don't worry.", "I'm here with you"}, 6);
        obrolan[43] = new DialogText(-3);
        obrolan[44] = new DialogText(0, "LUCYAN", new String[]{"Are we there yet?"}, 5);
        obrolan[45] = new DialogText(1, "TAKO KNIGHT", new String[]{"Yep.. here we go.."}, 6);
        obrolan[46] = new DialogText(0, "LUCYAN", new String[]{"Kyaaaaaaaaaaaaaaaaaaaaa..."}, 5);
        obrolan[47] = new DialogText(-4);
        
        //Setting Human
        orang[0] = new Lucyan();
        // Lucyan takes slot 0 here, but keeps identifier 1 in the first argument.
        orang[0].setHuman(1, 30, 80, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[0].idleDialog();
        
        // Only one character takes part in this chapter, so loops bounded by nHuman skip any
        // leftover slot 1.
        nHuman = 1;
        // This chapter starts its counter at -1, while the other chapters shown start at 0.
        storyCounter = -1;        
        // The well is placed relative to the display width, so w must already be set before this
        // chapter is prepared.
        xSumurStory = w - 150;
        // dTime stays 0 while images and colours load, and becomes 1 only after the colour buffer
        // is complete.
        dTime = 0;
        
        // An IOException is swallowed, so a missing resource leaves its field at whatever it held
        // before. The Sprite and getRGB calls below then use that value.
        try{
            iSumur = Image.createImage("/sumur.png");
            baySumStory = Image.createImage("/bayanganSumurStoryLucyan.png");
            pelangSumur = Image.createImage("/pelangSumur.png");
            iBayangan = Image.createImage("/bayangan.png");
            iCahaya = Image.createImage("/cahayaSumur.png");
            iTribe = Image.createImage("/takoTribe.png");
        }catch(IOException e){
        }
        // Each frame is 20 by 27 pixels. The tribe image's width and height must be whole
        // multiples of these.
        tribe = new Sprite(iTribe, 20, 27);
        
        //Setting warnanya: 30 baris gradasi selebar 330, lalu 3 baris cahaya selebar 66
        rgb = new int[330 * 30 + 66 * 3];

        i = 0;
        //Warna dasar gradasi, alpha dikurangi dulu lalu dinaikkan tiap baris
        opacity = 151 * 256 * 256 + 181 * 256 + 106;
        // The product overflows int and wraps to 0xFF000000 (-16777216), so the subtraction adds
        // one to the alpha byte. The first row therefore gets 0x0197B56A: alpha 1 over RGB 151,
        // 181, 106.
        k = 255 * 256 * 256 * 256;
        opacity = opacity - k;
        //Kenaikan alpha tiap baris
        k = 5 * 256 * 256 * 256;

        // Row-major fill: index i * 330 + j, so each row is one 330-pixel line of a single colour.
        while (i < 30) {
            j = 0;
            while (j < 330) {
                rgb[i * 330 + j] = opacity;
                j = j + 1;
            }
            opacity = opacity + k;
            i = i + 1;

        }
        i = 0;
        //Pengurangan alpha untuk piksel cahaya
        opacity = 117 * 256 * 256 * 256;
        rgbCah = new int[66 * 3];
        // This reads a 66x3 block from the top-left corner, with a scan length of 66, into a
        // buffer of exactly 66 * 3 entries. The cahaya image must be at least 66 by 3 pixels, or
        // getRGB throws.
        iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
        while (i < rgbCah.length) {
            // 99 * 100 = 9900 = 330 * 30, the first index after the gradient rows. The 198 light
            // pixels fill indices 9900 to 10097, the exact end of rgb.
            rgb[99 * 100 + i] = rgbCah[i];
            rgb[99 * 100 + i] = rgb[99 * 100 + i] - opacity;
            i = i + 1;
        }       
        dTime = 1;
    }
    
    //Memuat Chapter 4
    private void prepareChapter4(){
        // The single dialog slot stays null in this chapter.
        obrolan = new DialogText[1];
        
        //Setting Human-Hansel
        orang[0] = new Hansel();
        orang[0].setHuman(0, 80, 70, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        
        //Setting Human-Lucyan
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 50, 120, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        
        yKursor = 0;
        storyCounter = 0;        
        try{
            iTribe = Image.createImage("/takoTribe.png");
        }catch(IOException e){
        }
        // The tribe image is reloaded, so this chapter does not depend on images loaded by an
        // earlier chapter.
        tribe = new Sprite(iTribe, 20, 27);
        //Memanggil Tribe
        sisaTribe = 0;
        yKursor = 0;
        // A single tribe object is created with no position set, and sisaTribe starts at 0.
        storyTribe = new TakoTribe[1];
        storyTribe[0] = new TakoTribe();
    }
    
    //Memuat Chapter 5
    private void prepareChapter5(){
        obrolan = new DialogText[1];
        
        //Setting Human-Hansel
        orang[0] = new Hansel();
        orang[0].setHuman(0, 80, 70, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        
        //Setting Human-Lucyan
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 50, 120, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        
        nHuman = 2;
        yKursor = 0;
        try{
            iTribe = Image.createImage("/takoTribe.png");
        }catch(IOException e){
        }
        tribe = new Sprite(iTribe, 20, 27);
        //Memanggil Tribe
        sisaTribe = 0;
        yKursor = 0;
        storyCounter = 0;
        // A fresh one-slot array replaces any tribe objects left over from an earlier chapter.
        storyTribe = new TakoTribe[1];
        storyTribe[0] = new TakoTribe();
    }
    
    //Memuat Chapter 6
    private void prepareChapter6(){
        // The jetpack setup runs before the dialog and counter are reset.
        prepareJetpack();
        xDialog = 0;
        storyCounter = 0;
        
        // The chapter script has one spoken line followed by one single-code entry.
        obrolan = new DialogText[2];
        obrolan[0] = new DialogText(0, "Hansel", new String[]{"WHOOO-HOO!!!", "THIS IS SO COOL!!"}, 2);        
        obrolan[1] = new DialogText(-1);
    }
    
    /**
     * Dropping these references lets the clown images be reclaimed, but only if nothing else still
     * refers to them. Any later use of these fields before they are reloaded will find null.
     */
    private void deprepareEndingChapter6(){        
        //Sprite badut dan gambar-gambarnya bisa dihapus
        iTembakanBadut = null;
        badut = null;
        iBadut = null;
        iKumpulBadut = null;
        iKristal = null;
        iPohonKristal = null;
        iFCBlue = null;
        tembakanBadut = null;
        kumpulBadut = null;
        animIdleBadut = null;
        animNembakBadut = null;
        // Requests a collection right away, so memory from the released images can be reclaimed
        // before the next chapter loads.
        System.gc();
    }


    private void prepareEndingChapter6(){
        xPohonKristal =  w+45;
        yKristal = 70;
        isKristalNaek = true;
        // Each frame index appears twice, so every image stays up for two updates.
        animIdleBadut = new int[]{
            0,0,1,1
        };
        animNembakBadut = new int[]{
            2,2,3,3,4,4
        };
        engineBadut = new Badut();
    xDialog = 0;
    storyCounter = 0;
    obrolan = new DialogText[24];
    obrolan[0] = new DialogText(0,"Hansel",new String[]{
        "Hmmm... I bet that's the crystal",
        "we are looking for.."
    },2);
    obrolan[1] = new DialogText(1,"Blue Clown",new String[]{"MWO-HO-HO-HO.."},4);
    obrolan[2] = new DialogText(0,"Hansel",new String[]{"That's sound familiar!"},2);
    obrolan[3] = new DialogText(0,"Hansel",new String[]{"Santa Claus??"},2);
    // Negative types mark scripted events rather than spoken lines.
    obrolan[4] = new DialogText(-1);//naik turun
    obrolan[5] = new DialogText(1,"Blue Clown",new String[]{"Surprise!!!","MWO-HO-HO-HO!"},4);
    obrolan[6] = new DialogText(0,"Hansel",new String[]{"Erghhh... Not you again.."},2);
    obrolan[7] = new DialogText(1,"Blue Clown",new String[]{"MWO-HO-HO-HO.."},4);
    obrolan[8] = new DialogText(0,"Hansel",new String[]{
        "Lucyan, if you can hear me,",
        "I want to tell you that starting",
        "for now I also hate clown."
    },2);
    obrolan[9] = new DialogText(1,"Blue Clown",new String[]{"Oh, that's really mean!"},4);
    obrolan[10] = new DialogText(0,"Hansel",new String[]{
        "You can go away,",
        "then I can rethink about it."
    },2);
    obrolan[11] = new DialogText(1,"Blue Clown",new String[]{
        "Okay! I will go away!",
        "With the crystal of course!"
    },4);
    obrolan[12] = new DialogText(0,"Hansel",new String[]{"Hey, no, wait! WAIT!"},2);
    obrolan[13] = new DialogText(1,"Blue Clown",new String[]{
        "Good bye!",
        "MWO-HO-HO-HO!!"
    },4);
    obrolan[14] = new DialogText(-2);//Badut Perisitiwa
    obrolan[15] = new DialogText(-3);//Naga Perisitiwa
    obrolan[16] = new DialogText(1,"Blue Clown",new String[]{"That dragon is really annoying.."},4);
    obrolan[17] = new DialogText(1,"Blue Clown",new String[]{
        "Can't help.",
        "I will deal with them later.."
    },4);
    obrolan[18] = new DialogText(1,"Blue Clown",new String[]{"Hey! Here you can have the crystal!"},4);
    obrolan[19] = new DialogText(-4);//Crystal Terbang
    obrolan[20] = new DialogText(1,"Blue Clown",new String[]{"Good bye!!"},4);
    obrolan[21] = new DialogText(1,"Blue Clown",new String[]{"MWO-HO-HO-HO.."},4);
    obrolan[22] = new DialogText(0,"Hansel",new String[]{
        "Annoying as ever..",
        "Well, we get the crystal",
        "by the way, let's go back!"
    },2);
    obrolan[23] = new DialogText(-5);//Balik
    try{
        iTembakanBadut = Image.createImage("/tembakanGelap.png");
        iBadut = Image.createImage("/spriteBadutBiru.png");
        iFCBlue = Image.createImage("/fotoBadutBiru.png");
        iKumpulBadut = Image.createImage("/ngumpulinPowerDark.png");
        iKristal = Image.createImage("/Kristal.png");
        iPohonKristal = Image.createImage("/pohonTerbang.png");
    }catch(IOException se){}
    badut = new Sprite(iBadut,32,43);
    
    tembakanBadut = new Sprite(iTembakanBadut,58,19);
    tembakanBadut.setFrameSequence(new int[]{0,0,1,1});
    kumpulBadut = new Sprite(iKumpulBadut,55,53);
    kumpulBadut.setFrameSequence(new int[]{0,0,1,1,2,2});
    }
    private void nagaPlayNormal(){
      drawBgJetpack();drawPilot();drawItem();
       switch(transisiState){
            case -2://hitung mundur
                // Alpha is processed, so rgbBack is blended over the whole screen; it must hold at
                // least w*h values.
                gImage.drawRGB(rgbBack,0, w, 0, 0, w, h, true);
                // With dTime starting at 15, 15..12 shows 3, 11..8 shows 2, 7..4 shows 1 and 3..0
                // shows GO.
                damageBiruCrit.drawStringCenter((dTime/4)==0?"GO":dTime/4+"", mw, mh-8);
                if(dTime>0){
                    dTime--;
                }else{
                    transisiState = 2;
                    nagaHansel.state = 0;
                }
                
            break;
            case -1://dialog
                if(obrolan[storyCounter].type==0){
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if(isFirePressed()){
                        // The first press jumps the dialog to 288. Later presses finish the text,
                        // then advance to the next entry.
                        if(xDialog!=288){
                            xDialog = 288;
                        }else{
                            if(obrolan[storyCounter].isFinished()){
                                storyCounter++;
                                // The index moves first and the new entry is read at once, so a
                                // finished type-0 entry must never be the last one. Reaching a
                                // type -1 entry starts the countdown.
                                if(obrolan[storyCounter].type==-1){
                                    transisiState = -2;
                                    dTime = 15;
                                }
                            }else{
                                obrolan[storyCounter].makeFinish();
                            }
                        }
                    }
                }
            break;
            case 0://lightening
                if(drawLightening()){
                    opacityTransisi = 0;
                    transisiState = 1;

                }
            break;
            case 1://berubah
                if(nagaHansel.state==-8){
                    transisiState = -1;
                }
            break;
            case 2://play
                for(i=0;i<4;i++){
                    xPohon[i] -=nagaHansel.vx-3;
                    // Four trees wrapping from -180 back to 540 share a 720-unit cycle.
                    if(xPohon[i]<=(-180)){
                        xPohon[i] = 540;
                        tipePohon[i] = acak.nextInt(3);
                    }
                }
                xLangit -= nagaHansel.vx-4;
                if(xLangit<= w*-1)xLangit=0;
                for(i=0;i<20;i++){
                    // Types 0-4, 5-7 and 8-10 each respawn within their own range, wrap at -32,
                    // -77 and -104, and scroll at vx-3, vx-2 and vx-1.
                    if(tipeAwan[i]<5){
                        xAwan[i] -=nagaHansel.vx-3;
                        if(xAwan[i]<=-32){
                            xAwan[i] = w;
                            tipeAwan[i] = acak.nextInt(5);
                            // h must exceed 100 for nextInt. The modulo keeps y between 0 and h-61
                            // while the sum stays non-negative.
                            yAwan[i] = (acak.nextInt(h-100)+i*30+yAwan[i])%(h-60);
                        }
                    }else if(tipeAwan[i]<8){
                        xAwan[i] -=nagaHansel.vx-2;
                        if(xAwan[i]<=-77){
                            xAwan[i] = w;
                            tipeAwan[i] = acak.nextInt(3)+5;
                            yAwan[i] = (acak.nextInt(h-100)+i*30+yAwan[i])%(h-60);
                        }
                    }else{
                        xAwan[i] -=nagaHansel.vx-1;
                        if(xAwan[i]<=-104){
                            xAwan[i] = w;
                            tipeAwan[i] = acak.nextInt(3)+8;
                            yAwan[i] = (acak.nextInt(h-100)+i*30+yAwan[i])%(h-60);
                        }
                    }
                }
                if(nagaHansel.state==3){
                    transisiState = 3;
                }
                if(isFirePressed()){
                    nagaHansel.state = 1;
                }else if(isFireReleased()){
                    nagaHansel.state = 2;
                }
                // Spawning stops at 5000+9000+800 = 14800, 200 units before the ending starts at
                // 15000, so the last stretch stays clear.
                if(nagaHansel.distance<=(5000+9000+800)){
                    if(cTime<=-25)addItem();
                    else cTime--;
                    if(nagaHansel.distance-dHati>=0){
                        // The next heart lands 250 to 749 units ahead; at distance 1000 it falls
                        // between 1250 and 1749.
                        dHati = nagaHansel.distance+acak.nextInt(500)+250;
                        addHati();
                    }
                    if(dHantu<=-75){
                        // vx must not be 0 here. The counter then runs down to -75, so with vx =
                        // 10 it starts at 50 and the next ghost comes 126 frames later.
                        dHantu = 500/nagaHansel.vx;
                        addHantu();
                    }else{
                        dHantu--;
                    }
                    
                }
                // This runs after the fire handling so that a press or release in the same frame
                // cannot overwrite the dying state detected above.
                if(transisiState==3)nagaHansel.state = 3;
            break;
            case 3://mati
                
                
                if(nagaHansel.state==4){
                    transisiState = 4;
                }
                
            break;
            case 4://pertanyaan,ending
                
                drawItem();
                drawConfirmationBox(100,50,w-200,h-100,"GAME OVER",new String[]{
                        "What do you",
                        "want to do?"
                },
                "TRY AGAIN","EXIT");
                if(isUpPressed()||isDownPressed()){
                   selectYesNo = !selectYesNo;
                   // The break keeps a toggle and a confirm from landing in the same frame.
                   break;
                }
                if(isFirePressed()){
                    transisiState = 5;
                }
            break;
            case 5://Darkening
                if(drawDarkening()){
                    
                    // true restarts the run from the lightning transition; false tears down the
                    // jetpack chapter and returns to the main menu.
                    if(selectYesNo){
                        //init
                        storyCounter=0;
                        transisiState = 0;
                        // After a retry the first heart comes at distance 50.
                        dHati = 50;
                        nagaHansel.resetPlay();
                        for(i=0;i<hantus.length;i++){
                            hantus[i].isActive = false;
                        }
                        for(i=0;i<hatis.length;i++){
                            hatis[i].isActive = false;
                        }
                        for(i=0;i<batus.length;i++){
                            batus[i].isActive = false;
                        }
                        for(i=0;i<coins.length;i++){
                            coins[i].isActive = false;
                        }
                    }else{
                        state = 1;
                        transisiState = 0;
                        deprepareJetpack();
                        deprepareChapterBegin();
                        sound.stopJetpack();
                        prepareMainMenu();
                    }
                }
            break;
       }
       // This check runs after the switch on every frame, so it also fires during death and
       // game-over screens. Returning to the menu sets state to 1, which skips it in that same
       // frame.
       if(state!=1){
           if(nagaHansel.distance>=15000){
               prepareEndingChapter6();
               state = 4;
               transisiState = 0;
               if(nagaHansel.y<89){
                   nagaHansel.state = -4;
               }else{
                   nagaHansel.state = -2;
               }counterNongolBadut = 23;
               nongol = 6;
               yBadut = 100;
               xBadut = w-130;
               yPohon  = 90;
               // Only the first 10 entries of each pool are cleared, so every pool must hold at
               // least 10 elements.
               for(i=0;i<10;i++){
                    hantus[i].isActive =false;
                    hatis[i].isActive =false;
                    batus[i].isActive =false;
                    coins[i].isActive =false;
                }//akhir jetpack
           }
       }
    }

  /**
   * One frame of the dragon fight against the clown: parallax scroll, then a transisiState step,
   * then the idle animation index. Trees, sky and clouds move faster only when the pilot's vx is
   * above a per-layer threshold, so nearer layers pull ahead.
   */
  private void playNagaBattleBoss() {
    drawBgJetpack();
    drawKristal();
    drawPilot();
    if (nagaHansel.vx > 3) {
      for (i = 0; i < 4; i++) {
        xPohon[i] -= nagaHansel.vx - 3;
        // A tree that leaves at -180 comes back at 540 with a new random type 0..2.
        if (xPohon[i] <= -180) {
          xPohon[i] = 540;
          tipePohon[i] = acak.nextInt(3);
        }
      }
    } else {
      for (i = 0; i < 4; i++) {
        xPohon[i]--;
        if (xPohon[i] <= -180) {
          xPohon[i] = 540;
          tipePohon[i] = acak.nextInt(3);
        }
      }
    }

    if (nagaHansel.vx > 4) {
      xLangit -= nagaHansel.vx - 4;
      // The sky wraps after one screen width, so it is drawn as two copies side by side.
      if (xLangit <= -w) {
        xLangit = 0;
      }
    } else {
      xLangit--;
      if (xLangit <= -w) {
        xLangit = 0;
      }
    }

    for (i = 0; i < 20; i++) {
      // Cloud types 0..4, 5..7 and 8..10 are three widths (32, 77, 104 px). A respawned cloud
      // keeps its band, and each band scrolls faster than the one before.
      if (tipeAwan[i] < 5) {
        if (nagaHansel.vx > 3) {
          xAwan[i] -= nagaHansel.vx - 3;
          if (xAwan[i] <= -32) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(5);
            // The new y stays below h - 60. With h = 240: nextInt(140) + 30*i + old y, mod 180,
            // gives 0..179. h must exceed 100 or nextInt throws.
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        } else {
          xAwan[i]--;
          if (xAwan[i] <= -32) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(5);
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        }
      } else if (tipeAwan[i] < 8) {
        if (nagaHansel.vx > 2) {
          xAwan[i] -= nagaHansel.vx - 1;
          if (xAwan[i] <= -77) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 5;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        } else {
          xAwan[i] -= 2;
          if (xAwan[i] <= -77) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 5;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        }
      } else {
        if (nagaHansel.vx > 1) {
          xAwan[i] -= nagaHansel.vx - 1;
          if (xAwan[i] <= -104) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 8;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        } else {
          xAwan[i] -= 3;
          if (xAwan[i] <= -104) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 8;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        }
      }
    }

    switch (transisiState) {
      case 0:
        if (nagaHansel.state == -3) {
          transisiState = 1;
        }
        break;
      case 1:
        // Approaching the crystal tree: 5 px a frame, and vx drops by one each time xPohonKristal
        // lands on a multiple of 25, until it is stopped at 210.
        if (xPohonKristal <= 210) {
          transisiState = 2;
          nagaHansel.vx = 0;
        } else {
          xPohonKristal -= 5;
          if (xPohonKristal % 25 == 0) {
            nagaHansel.vx--;
          }
        }
        break;
      case 2:
        if (obrolan[storyCounter].type == 0) {
          drawDialogNongolKanan(obrolan[storyCounter]);
          if (isFirePressed()) {
            // The first press snaps the sliding dialog box to its final x. A later press finishes
            // the text, and the next one advances.
            if (xDialog != 288) {
              xDialog = 288;
            } else if (obrolan[storyCounter].isFinished()) {
              // The script is read one entry ahead, so it must end in a non-dialog entry to stay
              // inside the array. Only a type 0 line can lead to the -5 exit.
              storyCounter++;
              if (obrolan[storyCounter].type == -5) {
                transisiState = 10;
              } else if (obrolan[storyCounter].type == -1) {
                sound.stopJetpack();
                sound.playBadut();
              }
            } else {
              obrolan[storyCounter].makeFinish();
            }
          }
        } else if (obrolan[storyCounter].type == 1) {
          drawDialogNongolKiri(obrolan[storyCounter]);
          if (isFirePressed()) {
            if (xDialog != 288) {
              xDialog = 288;
            } else if (obrolan[storyCounter].isFinished()) {
              storyCounter++;
              if (obrolan[storyCounter].type == -1) {
                sound.stopJetpack();
                sound.playBadut();
              }
            } else {
              obrolan[storyCounter].makeFinish();
            }
          }
        } else if (obrolan[storyCounter].type == -1) {
          // Clown flicker: it is painted only when counterNongolBadut % nongol == 0. Shrinking
          // nongol makes it show more often. nongol must never reach 0, since both modulos would
          // throw.
          if (counterNongolBadut % nongol == 0 && counterNongolBadut % 4 == 0) {
            nongol--;
          }
          counterNongolBadut--;
          if (counterNongolBadut <= 0) {
            storyCounter++;
          }
        } else if (obrolan[storyCounter].type == -2) {
          if (xBadut <= w) {
            xBadut += 10;
          } else {
            storyCounter++;
          }
        } else if (obrolan[storyCounter].type == -3) {
          // The trees drop off screen, then the fight starts at vx 5 with the clown parked just
          // past the right edge.
          yPohon += 15;
          if (yPohon >= h + 50) {
            transisiState = 3;
            nagaHansel.vx = 5;
            xBadut = w;
          }
        }

        if (storyCounter <= 4) {
          badut.setRefPixelPosition(xBadut, yBadut);
          badut.setFrame(0);
        } else {
          badut.setRefPixelPosition(xBadut, yBadut);
          badut.setFrame(animIdleBadut[cIdx4]);
          if (animIdleBadut[cIdx4] == 0) {
            // A one-pixel bob that follows the idle frame.
            yBadut = 100;
          } else {
            yBadut = 99;
          }
        }
        if (counterNongolBadut % nongol == 0 && storyCounter <= 20) {
          if (storyCounter == 14) {
            // The mirror transform turns the clown the other way for this one line.
            badut.setTransform(Sprite.TRANS_MIRROR);
          } else {
            badut.setTransform(Sprite.TRANS_NONE);
          }
          badut.paint(gImage);
        }

        if (storyCounter == 19) {
          counterNongolBadut++;
        }
        break;
      case 3:
        badut.setRefPixelPosition(xBadut, yBadut);
        badut.setFrame(animIdleBadut[cIdx4]);

        // The clown slides in 15 px a frame. Once it is inside w - 40, the battle engine takes
        // over at its position and the music switches.
        if (xBadut >= w - 40) {
          xBadut -= 15;
        } else {
          badut.setTransform(Sprite.TRANS_NONE);
          transisiState = 4;
          nagaHansel.state = 2;
          engineBadut.createBadut(xBadut, yBadut);
          sound.stopBadut();
          sound.playBattleBadut();
        }

        badut.paint(gImage);
        break;
      case 4:
        drawBadut();
        drawItem();

        if (nagaHansel.life > 0) {
          // Holding fire puts the pilot in state 1 and releasing puts it in state 2.
          if (isFirePressed()) {
            nagaHansel.state = 1;
          } else if (isFireReleased()) {
            nagaHansel.state = 2;
          }
        } else {
          transisiState = 6;
        }
        drawShoot();

        // Items, hearts and ghosts spawn only while the boss has life left.
        if (engineBadut.life > 0) {
          if (cTime <= -50) {
            addItem();
          } else {
            cTime--;
          }

          if (nagaHansel.distance - dHati >= 0) {
            // The next heart comes 250..749 distance units ahead.
            dHati = nagaHansel.distance + acak.nextInt(500) + 250;
            addHati();
          }
          if (dHantu <= -75) {
            // vx must not be 0 here. At vx 5 this gives 100, counted down to -75, so a ghost
            // appears every 175 frames.
            dHantu = 500 / nagaHansel.vx;
            addHantu();
          } else {
            dHantu--;
          }
        }

        // Auto-fire uses the first free of 10 shot slots. If all are busy, nothing fires this
        // frame. The boss is told the shot's y so it can dodge.
        if (nagaHansel.dShoot <= 0) {
          for (i = 0; i < 10; i++) {
            if (!shoot[i].isActive) {
              shoot[i].createTembakan(0, nagaHansel.x + 24, nagaHansel.y + 35, false);
              nagaHansel.dShoot = 20;
              engineBadut.ngehindar(shoot[i].y);
              break;
            }
          }
        }
        break;
      case 5:
        drawItem();

        badut.setRefPixelPosition(xBadut, yBadut);
        badut.setFrame(animIdleBadut[cIdx4]);
        badut.paint(gImage);

        // Eases the clown back to y 100 in 15 px steps, clamped so it never overshoots.
        if (yBadut < 100) {
          yBadut += 15;
          if (yBadut > 100) {
            yBadut = 100;
          }
        } else if (yBadut > 100) {
          yBadut -= 15;
          if (yBadut < 100) {
            yBadut = 100;
          }
        }

        if (nagaHansel.state == -3 && yBadut == 100) {
          transisiState = 2;
        }
        break;
      case 6:
        drawBadut();
        drawItem();
        if (nagaHansel.state == 4) {
          transisiState = 7;
        }
        break;
      case 7:
        drawBadut();
        drawItem();

        drawConfirmationBox(100, 50, w - 200, h - 100, "GAME OVER", new String[]{"What do you", "want to do?"}, "TRY AGAIN", "EXIT");
        if (isUpPressed()) {
          // Two options, so up and down both just toggle. true means the first button, TRY AGAIN.
          selectYesNo = !selectYesNo;
        } else if (isDownPressed()) {
          selectYesNo = !selectYesNo;
        } else if (isFirePressed()) {
          transisiState = 8;
        }
        break;
      case 8:
        if (drawDarkening()) {
          // A retry restores the values the fight starts with and clears every pickup and ghost.
          // Step 9 then returns to step 0, which waits for pilot state -3.
          if (selectYesNo) {
            storyCounter = 0;
            transisiState = 9;

            dHati = 50;
            nagaHansel.reset();

            if (nagaHansel.y < 89) {
              nagaHansel.state = -4;
            } else {
              nagaHansel.state = -2;
            }

            counterNongolBadut = 23;
            nongol = 6;
            yBadut = 100;
            xBadut = w - 130;
            yPohon = 90;
            xPohonKristal = w + 45;
            yKristal = 70;

            for (i = 0; i < hantus.length; i++) {
              hantus[i].isActive = false;
            }

            for (i = 0; i < hatis.length; i++) {
              hatis[i].isActive = false;
            }

            for (i = 0; i < batus.length; i++) {
              batus[i].isActive = false;
            }

            for (i = 0; i < coins.length; i++) {
              coins[i].isActive = false;
            }

            sound.stopBattleBadut();
            sound.playJetpack();
          } else {
            state = 1;
            transisiState = 0;

            deprepareJetpack();
            deprepareEndingChapter6();
            deprepareChapterBegin();

            sound.stopBattleBadut();

            prepareMainMenu();
          }
        }
        break;
      case 9:
        if (drawLightening()) {
          transisiState = 0;
        }
        break;
      case 10:
        // The pilot flies off the right edge before the screen darkens.
        if (nagaHansel.x < w) {
          nagaHansel.x += 15;
        } else {
          transisiState = 11;
        }
        break;
      case 11:
        if (drawDarkening()) {
          adaJetpack = 1;
          transisiState = 12;
        }
        break;
      case 12:
        gImage.setColor(0x000000);
        gImage.fillRect(0,0,w,h);
        drawConfirmationBox(50, 50, w - 100, h - 100, "CONFIRMATION", new String[]{"Do you want to save?"}, "YES", "NO");
        // true is YES.
        if (isLeftPressed()) {
          selectYesNo = true;
        } else if (isRightPressed()) {
          selectYesNo = false;
        } else if (isFirePressed()) {
          // Coins are banked into money before the chapter switch, so saving records them.
          money += nagaHansel.coin;
          state = 31;
          opacityTransisi = 255;

          transisiState = 0;

          chapter = 7;

          deprepareChapterBegin();
          deprepareEndingChapter6();
          deprepareJetpack();

          sound.stopBadut();
          sound.playMenu();

          prepareChapterTransition();

          if (selectYesNo) {
            saveDataGeneral();

            if (isSlot1) {
              saveSlot1();
            } else {
              saveSlot2();
            }
          }
        }
        break;
    }

    // Cycles 0..3, so animIdleBadut needs at least four entries.
    if (cIdx4 < 3) {
      cIdx4++;
    } else {
      cIdx4 = 0;
    }
  }

  /**
   * Drops the references so the images can be collected, then asks for a collection.
   */
  private void deprepareChapter7() {
    iTako = null;
    iFTako = null;
    iNagaDoank = null;
    iKristal = null;
    nagaDoank = null;
    tako = null;
    idleTako = null;
    walkTako = null;
    System.gc();
  }

  private void deprepareEndStory() {
    obrolan = null;
    baySumStory = null;
    pelangSumur = null;
    iSumur = null;
    System.gc();
    // The sprites stay in use, so only their mirroring is reset.
    lucyanIdle.setTransform(Sprite.TRANS_NONE);
    hanselRun.setTransform(Sprite.TRANS_NONE);
  }

  private void prepareEndStory() {
    // Thirteen lines alternate between right side (type 0) and left side (type 1), ending in a
    // type -1 entry.
    obrolan = new DialogText[14];
    obrolan[0] = new DialogText(0,"Hansel", new String[]{"We're back! We made it!!"}, 2);
    obrolan[1] = new DialogText(1,"Lucyan", new String[]{"Ah.. It's good to be here again..."}, 5);
    obrolan[2] = new DialogText(0,"Hansel", new String[]{"Well.. I guess this is the", "end of our journey together..."}, 2);
    obrolan[3] = new DialogText(1,"Lucyan", new String[]{"Yeah, it's nice travelling with you!", "But now we will have", "a different destination."}, 5);
    obrolan[4] = new DialogText(0,"Hansel", new String[]{"You're right. Now we must go", "a separated ways. But, thanks to you,", "I can go back to this world."}, 2);
    obrolan[5] = new DialogText(1,"Lucyan", new String[]{"Your welcome. But I believe,", "it's not about the destination.", "It's about the journey."}, 5);
    obrolan[6] = new DialogText(0,"Hansel", new String[]{"What do you mean?"}, 2);
    obrolan[7] = new DialogText(1,"Lucyan", new String[]{"It's not because of me that you", "can get out from this world."}, 5);
    obrolan[8] = new DialogText(1,"Lucyan", new String[]{"It's because of what you", "have done all along the journey."}, 5);
    obrolan[9] = new DialogText(0,"Hansel", new String[]{"gee.. Thanks.."}, 2);
    obrolan[10] = new DialogText(1,"Lucyan", new String[]{"So, is this a good bye?"}, 5);
    obrolan[11] = new DialogText(0,"Hansel", new String[]{"Yep. See you again later, Lucyan!"}, 2);
    obrolan[12] = new DialogText(1,"Lucyan", new String[]{"See you again, Hansel! "}, 5);
    obrolan[13] = new DialogText(-1);

    storyCounter = 0;
    xSumurStory = mw - 71;

    // A failed load leaves that image null. The story still starts.
    try {
      baySumStory = Image.createImage("/bayanganSumurStoryLucyan.png");
      pelangSumur = Image.createImage("/pelangSumur.png");
      iSumur = Image.createImage("/sumur.png");
    } catch (IOException io) {}

    // orang must already hold at least two Human objects.
    orang[0].x = 30;
    orang[0].y = 90;
    orang[1].x = w - 70;
    orang[1].y = 90;

    orang[0].idleDialog();
    orang[1].idleDialog();
  }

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
        idleTako = new int[]{0, 0, 1, 1};
        walkTako = new int[]{2, 2, 3, 3};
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


	/**
	 * Builds the shared art, shop tables, dialog scripts and bottom box. Before the call, w must
	 * be set because it sizes the box buffer, and acak must exist because it picks the tree types.
	 * chapter and isSandBox are also read here.
	 */
	private void loadGeneralAll() {
		// All loads share one try block. The first IOException therefore leaves that image and
		// every later one unassigned, and the Sprite constructors below receive null.
		try {
			iFRed = Image.createImage("/fotoRedForestSpirit.png");
			iFBlue = Image.createImage("/fotoBlueForestSpirit.png");
			iFPurple = Image.createImage("/fotoPurpleForestSpirit.png");
			iFTKnight = Image.createImage("/fotoTakoKnight.png");
			iFTMage = Image.createImage("/fotoTakoMage.png");
			iFTDoctor = Image.createImage("/fotoTakoDoctor.png");
			iFHansel = Image.createImage("/fotoHansel.png");
			iFLucyan = Image.createImage("/fotoLucya.png");
			// Image Effect
			iHati = Image.createImage("/hati.png");
			iEfekHati = Image.createImage("/efekTouchHati.png");

			iSkillFireHansel = Image.createImage("/hanselFire.png");
			iSkillIceHansel = Image.createImage("/hanselIce.png");
			iSkillBerserk = Image.createImage("/hanselBerserk.png");
			iSkillHaste = Image.createImage("/hanselHaste.png");

			iBackButton = Image.createImage("/iconBack.png");
			iSkillFireLucyan = Image.createImage("/lucyanfire.png");
			iSkillIceLucyan = Image.createImage("/lucyan-ice.png");

			iSkillHeal = Image.createImage("/lucyanHeal.png");
			iSkillPetir = Image.createImage("/lucyan-petir.png");

			iEfekEs = Image.createImage("/efekEs.png");
			iEfekPetir = Image.createImage("/efekPetir.png");

			iBgButtonHeal = Image.createImage("/bgHealItem.png");
			iBgButtonMana = Image.createImage("/bgManaItem.png");

			iApelButton = Image.createImage("/apel.png");
			iPisangButton = Image.createImage("/pisang.png");
			iMelonButton = Image.createImage("/melon.png");
			iDragonFruitButton = Image.createImage("/dragonFruit.png");
			iSusuButton = Image.createImage("/susu1.png");
			iSuCokButton = Image.createImage("/susu3.png");
			iSuStroButton = Image.createImage("/susu2.png");
			iSuGoldButton = Image.createImage("/susu4.png");

			iHotel = Image.createImage("/hotel.png");
			iShop = Image.createImage("/shop.png");

			iPurple = Image.createImage("/purpleForestSpirit.png");
			iBlue = Image.createImage("/blueForestSpirit.png");

			iShopIcon = Image.createImage("/iconUpgrade.png");
			iBayKecil = Image.createImage("/bayanganSmall.png");
			iConfig = Image.createImage("/seetings.png");

			iApelGede = Image.createImage("/apple.png");
			iSusuGede = Image.createImage("/milk.png");

			iButtonPlusMin = Image.createImage("/buttonPlusMin.png");
			iPlusMin = Image.createImage("/plusmin.png");

			iGreen = Image.createImage("/greenForestSpirit.png");

			// Image UI
			boxStatus = Image.createImage("/BoxStatus.png");
			boxHp = Image.createImage("/BaseBar.png");
			gradasiBawah = Image.createImage("/gradasiBoxBawah.png");
			kotak = Image.createImage("/baseKotakIcon.png");
			kotakIconAbu = Image.createImage("/BaseIconDalem.png");
			ukirBox = Image.createImage("/BatikBox.png");

			iKursor = Image.createImage("/kursorGamePlay.png");
			iSkillBox = Image.createImage("/cobalayoutgameplay.png");

			// Image player & enemy
			potDuit = Image.createImage("/potDuit.png");
			// Lucyan
			iLucyanAttack = Image.createImage("/lucyanAttack.png");
			iLucyanIdle = Image.createImage("/lucyanIdle.png");
			iLucyanItem = Image.createImage("/lucyanItem.png");

			iLucyanSekarat = Image.createImage("/lucyan-sekarat.png");
			iLucyanRun = Image.createImage("/lucyan-run.png");

			iLucyanCasting = Image.createImage("/lucyanMagic.png");
			iLucyanWin = Image.createImage("/lucyan-win.png");
			iLucyanLose = Image.createImage("/lucyanlose.png");

			iLucyanDamaged = Image.createImage("/lucyanDamaged.png");
			iEfekGebuk = Image.createImage("/efekGebug-Lucyan.png");

			iMagicCircle = Image.createImage("/magicCircle.png");
			iTembakanApi = Image.createImage("/tembakanApi.png");

			// Hansel
			iHanselAttack = Image.createImage("/hanselSabet.png");
			iHanselIdleBat = Image.createImage("/hanselidle.png");
			iHanselIdleDia = Image.createImage("/hanselIdleDialog.png");
			iHanselItem = Image.createImage("/hanselItem.png");

			iHanselSekarat = Image.createImage("/hanselSekarat.png");
			iHanselDamaged = Image.createImage("/hanselDamaged.png");
			iHanselRun = Image.createImage("/hanselRunFix.png");

			iHanselCasting = Image.createImage("/hanselSkill.png");
			iHanselWin = Image.createImage("/hanselWin.png");
			iBayangan = Image.createImage("/bayangan.png");

			iHanselLose = Image.createImage("/hansellose.png");
			iEfekSabet = Image.createImage("/efekSabet.png");
			iEfekApi = Image.createImage("/ledakanApi.png");

			iEfekHp = Image.createImage("/efekHealHP.png");
			iEfekMp = Image.createImage("/efekHealMP.png");
			iBerserk = Image.createImage("/berserkIcon.png");
			iHaste = Image.createImage("/HasteIcon.png");

			fb = Image.createImage("/btnFB.png");
			twit = Image.createImage("/btnTwitter.png");

		} catch (IOException ie) {
		}

		// Each frame width and height must divide its image's width and height exactly, or the
		// Sprite constructor throws IllegalArgumentException. Check these sizes whenever an image
		// file changes.
		purple = new Sprite(iPurple, 20, 37);
		blue = new Sprite(iBlue, 20, 37);
		shopIcon = new Sprite(iShopIcon, 41, 24);
		buttonPlusMin = new Sprite(iButtonPlusMin, 42, 29);
		plusMin = new Sprite(iPlusMin, 18, 18);
		green = new Sprite(iGreen, 20, 37);

		// Lucyan
		lucyanAttack = new Sprite(iLucyanAttack, 60, 56);
		lucyanCasting = new Sprite(iLucyanCasting, 54, 57);
		// Looping 0,1,2,1 makes the motion swing back and forth, so the image must hold at least
		// three frames.
		lucyanCasting.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanIdle = new Sprite(iLucyanIdle, 38, 53);
		lucyanIdle.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanItem = new Sprite(iLucyanItem, 46, 53);

		lucyanSekarat = new Sprite(iLucyanSekarat, 43, 48);
		lucyanSekarat.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanRun = new Sprite(iLucyanRun, 52, 52);
		lucyanRun.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanWin = new Sprite(iLucyanWin, 52, 57);
		lucyanWin.setFrameSequence(new int[] { 0, 1, 2, 1 });

		magicCircle = new Sprite(iMagicCircle, 83, 18);
		efekGebuk = new Sprite(iEfekGebuk, 29, 24);
		// Each frame is listed twice, so with one nextFrame per tick the effect runs at half
		// speed.
		efekGebuk.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 2 });

		tembakanApi = new Sprite(iTembakanApi, 33, 22);
		tembakanApi.setFrameSequence(new int[] { 0, 0, 1, 1 });

		efekEs = new Sprite(iEfekEs, 36, 36);
		efekPetir = new Sprite(iEfekPetir, 51, 171);

		hati = new Sprite(iHati, 15, 14);
		hati.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 2, 3, 3 });

		efekHati = new Sprite(iEfekHati, 15, 15);
		efekHati.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 2 });

		// Hansel
		hanselAttack = new Sprite(iHanselAttack, 74, 54);

		hanselIdleBat = new Sprite(iHanselIdleBat, 39, 53);
		hanselIdleBat.setFrameSequence(new int[] { 0, 1, 2, 1 });

		hanselIdleDia = new Sprite(iHanselIdleDia, 36, 54);
		hanselIdleDia.setFrameSequence(new int[] { 0, 1, 2, 1 });

		hanselItem = new Sprite(iHanselItem, 44, 54);

		hanselSekarat = new Sprite(iHanselSekarat, 37, 52);
		hanselSekarat.setFrameSequence(new int[] { 0, 1, 2, 1 });

		hanselRun = new Sprite(iHanselRun, 54, 54);

		hanselCasting = new Sprite(iHanselCasting, 57, 70);

		hanselWin = new Sprite(iHanselWin, 41, 68);

		efekSabet = new Sprite(iEfekSabet, 49, 29);
		efekApi = new Sprite(iEfekApi, 33, 30);

		efekHp = new Sprite(iEfekHp, 37, 58);
		efekMp = new Sprite(iEfekMp, 37, 58);
		berserk = new Sprite(iBerserk, 19, 18);
		haste = new Sprite(iHaste, 18, 18);

		/* INVENTORY */
		// Heal Item
		healItem = new DataShop[8];
		healItem[0] = new DataShop("APPLE", 10, "Heal 75 HP");
		healItem[1] = new DataShop("BANANA", 30, "Heal 250 HP");
		healItem[2] = new DataShop("MELON", 70, "Heal 600 HP");
		healItem[3] = new DataShop("DRAGON FRUIT", 120, "Recover your HP");
		healItem[4] = new DataShop("MILK", 20, "Heal 60 MP");
		healItem[5] = new DataShop("CHOCOLATE MILK", 45, "Heal 200 MP");
		healItem[6] = new DataShop("STRAWBERRY MILK", 90, "Heal 450 MP");
		healItem[7] = new DataShop("GOLDEN MILK", 150, "Recover your MP");

		// Six rows of nine upgrade levels. Rows 0 to 2 are attack, defence and speed, and rows 3
		// to 5 repeat the same values. Editing one row does not change its twin.
		equip = new DataShop[6][9];

		equip[0][0] = new DataShop(100, "5 attack power");
		equip[0][1] = new DataShop(250, "15 attack power");
		equip[0][2] = new DataShop(350, "22 attack power");
		equip[0][3] = new DataShop(400, "30 attack power");
		equip[0][4] = new DataShop(550, "37 attack power");
		equip[0][5] = new DataShop(680, "45 attack power");
		equip[0][6] = new DataShop(840, "53 attack power");
		equip[0][7] = new DataShop(950, "60 attack power");
		equip[0][8] = new DataShop(1250, "70 attack power");

		equip[1][0] = new DataShop(150, "5 defence point");
		equip[1][1] = new DataShop(300, "15 defence point");
		equip[1][2] = new DataShop(400, "22 defence point");
		equip[1][3] = new DataShop(600, "30 defence point");
		equip[1][4] = new DataShop(730, "37 defence point");
		equip[1][5] = new DataShop(890, "45 defence point");
		equip[1][6] = new DataShop(1000, "53 defence point");
		equip[1][7] = new DataShop(1300, "60 defence point");
		equip[1][8] = new DataShop(1500, "70 defence point");

		equip[2][0] = new DataShop(75, "2 speed point");
		equip[2][1] = new DataShop(150, "5 speed point");
		equip[2][2] = new DataShop(225, "8 speed point");
		equip[2][3] = new DataShop(350, "11 speed point");
		equip[2][4] = new DataShop(475, "15 speed point");
		equip[2][5] = new DataShop(580, "18 speed point");
		equip[2][6] = new DataShop(690, "21 speed point");
		equip[2][7] = new DataShop(800, "25 speed point");
		equip[2][8] = new DataShop(950, "30 speed point");

		// Lucya
		equip[3][0] = new DataShop(100, "5 attack power");
		equip[3][1] = new DataShop(250, "15 attack power");
		equip[3][2] = new DataShop(350, "22 attack power");
		equip[3][3] = new DataShop(400, "30 attack power");
		equip[3][4] = new DataShop(550, "37 attack power");
		equip[3][5] = new DataShop(680, "45 attack power");
		equip[3][6] = new DataShop(840, "53 attack power");
		equip[3][7] = new DataShop(950, "60 attack power");
		equip[3][8] = new DataShop(1250, "70 attack power");

		equip[4][0] = new DataShop(150, "5 defence point");
		equip[4][1] = new DataShop(300, "15 defence point");
		equip[4][2] = new DataShop(400, "22 defence point");
		equip[4][3] = new DataShop(600, "30 defence point");
		equip[4][4] = new DataShop(730, "37 defence point");
		equip[4][5] = new DataShop(890, "45 defence point");
		equip[4][6] = new DataShop(1000, "53 defence point");
		equip[4][7] = new DataShop(1300, "60 defence point");
		equip[4][8] = new DataShop(1500, "70 defence point");

		equip[5][0] = new DataShop(75, "2 speed point");
		equip[5][1] = new DataShop(150, "5 speed point");
		equip[5][2] = new DataShop(225, "8 speed point");
		equip[5][3] = new DataShop(350, "11 speed point");
		equip[5][4] = new DataShop(475, "15 speed point");
		equip[5][5] = new DataShop(580, "18 speed point");
		equip[5][6] = new DataShop(690, "21 speed point");
		equip[5][7] = new DataShop(800, "25 speed point");
		equip[5][8] = new DataShop(950, "30 speed point");

		// NPC
		npc = new NPC();
		// The array length must equal the highest index plus one. An entry built from a single
		// negative number has no speaker or text and marks a step other than speech.
		npcHotel = new DialogText[18];
		npcHotel[0] = new DialogText(1, "Purple Forest Spirit",
				new String[] { "Hey, Hansel!", "It's been a while!" }, 0);
		npcHotel[1] = new DialogText(0, "Hansel",
				new String[] { "Oh you're the", "purple forest spirit right?" }, 2);
		npcHotel[2] = new DialogText(1, "Purple Forest Spirit", new String[] { "Yup-yup.",
				"Do you want to take some rest?", "You look tired." }, 0);
		npcHotel[3] = new DialogText(0, "Hansel",
				new String[] { "Hmm.. But I think your house", "has become smaller,",
						"do you think I can enter it?" }, 2);
		npcHotel[4] = new DialogText(1, "Purple Forest Spirit",
				new String[] { "Don't worry, this is the second", "generation of mushroom house.",
						"Although small, it can fit 2 persons!" }, 0);
		npcHotel[5] = new DialogText(1, "Purple Forest Spirit", new String[] { "Well, since this is the first time",
				"you see this second generation", "mushroom house, I can let you take" }, 0);
		npcHotel[6] = new DialogText(1, "Purple Forest Spirit", new String[] { "a rest here for free!" }, 0);
		npcHotel[7] = new DialogText(1, "Purple Forest Spirit", new String[] { "Do you want to take some rest?" },
				0);
		npcHotel[8] = new DialogText(-1);
		npcHotel[9] = new DialogText(1, "Purple Forest Spirit", new String[] { "Thank you! Come again later!" },
				0);
		npcHotel[10] = new DialogText(-2);

		// A second run starts here: the 50 Gold rest, then a save prompt. The run at indices 0 to
		// 10, with the free rest, is closed by its own -2 entry.
		npcHotel[11] = new DialogText(1, "Purple Forest Spirit", new String[] { "Do you want to take some rest?" },
				0);
		npcHotel[12] = new DialogText(1, "Purple Forest Spirit", new String[] { "It will cost you 50 Gold." },
				0);
		npcHotel[13] = new DialogText(-1);
		npcHotel[14] = new DialogText(1, "Purple Forest Spirit", new String[] { "Do you want to save?" }, 0);
		npcHotel[15] = new DialogText(-3);
		npcHotel[16] = new DialogText(1, "Purple Forest Spirit", new String[] { "Thank you! Come again later!" },
				0);
		npcHotel[17] = new DialogText(-2);

		npcShop = new DialogText[14];
		// The last argument is fixed per speaker across all three scripts: 0 for the purple
		// spirit, 1 for the blue, 2 for Hansel and 3 for the red.
		npcShop[0] = new DialogText(0, "Hansel", new String[] { "Ah good! A blue forest spirit!" }, 2);
		npcShop[1] = new DialogText(1, "Blue Forest Spirit", new String[] { "Hey there, long time no see!" },
				1);
		npcShop[2] = new DialogText(0, "Hansel", new String[] { "So, do you have", "new equipment for me?" },
				2);
		npcShop[3] = new DialogText(1, "Blue Forest Spirit",new String[] { "I'm afraid that you've already worn", "the best equipment in this world." },
				1);
		npcShop[4] = new DialogText(1, "Blue Forest Spirit", new String[] { "But I can upgrade the quality of",
				"your equipment if you want." }, 1);
		npcShop[5] = new DialogText(0, "Hansel", new String[] { "Hmm.. sounds good.." }, 2);
		npcShop[6] = new DialogText(1, "Blue Forest Spirit", new String[] { "And I also sell fruits and milks",
				"to help you along your journey." }, 1);
		npcShop[7] = new DialogText(0, "Hansel", new String[] { "As expected!" }, 2);
		npcShop[8] = new DialogText(1, "Blue Forest Spirit", new String[] { "Anything you need?" }, 1);
		npcShop[9] = new DialogText(-1);
		npcShop[10] = new DialogText(1, "Blue Forest Spirit", new String[] { "Do you want to save?" }, 1);
		npcShop[11] = new DialogText(-3);
		npcShop[12] = new DialogText(1, "Blue Forest Spirit", new String[] { "Come again!" }, 1);
		npcShop[13] = new DialogText(-2);

		npcTrain = new DialogText[25];
		npcTrain[0] = new DialogText(0, "Hansel", new String[] { "Hey, I never met you before." }, 2);
		// The name shows as "?????" until the speaker names itself at index 3, yet the last
		// argument is already 3, matching every later red spirit line.
		npcTrain[1] = new DialogText(1, "?????", new String[] { "Hello, I'm a..." }, 3);
		npcTrain[2] = new DialogText(0, "Hansel", new String[] { "Wait wait.", "I can guess, you're",
				"green forest spirit right?" }, 2);
		npcTrain[3] = new DialogText(1, "?????",
				new String[] { "Uhm, no.", "I'm red forest spirit.", "I was named after my petal's color." },
				3);
		npcTrain[4] = new DialogText(0, "Hansel",
				new String[] { "....", "I think somebody is trying to", "make a fun of me.." }, 2);
		npcTrain[5] = new DialogText(1, "Red Forest Spirit", new String[] { "Anyway, I can send you to another",
				"dimension to make you stronger." }, 3);
		npcTrain[6] = new DialogText(0, "Hansel",
				new String[] { "What?", "Another dimension inside another world?" }, 2);
		npcTrain[7] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Yeah, let's say you feel that", "you are too weak to fight",
						"against the monster in this world." }, 3);
		npcTrain[8] = new DialogText(1, "Red Forest Spirit", new String[] { "I can send you to train",
				"in Black Dimension. Where you can", "train and get double exp points!" }, 3);
		npcTrain[9] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Or if you run out of money.", "I can send you to train in",
						"White Dimension, where you can" }, 3);
		npcTrain[10] = new DialogText(1, "Red Forest Spirit",
				new String[] { "fight monster and get double money!" }, 3);

		npcTrain[11] = new DialogText(0, "Hansel", new String[] { "Whoaa.. that's cool!" }, 2);
		npcTrain[12] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Do you want to train in another dimension?" }, 3);
		npcTrain[13] = new DialogText(-1);

		npcTrain[14] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Your health and mana have been restored.", "This health and mana points will not",
						"affect your health and mana" }, 3);
		npcTrain[15] = new DialogText(1, "Red Forest Spirit",
				new String[] { "in the world beyond the well.", "The training will be stopped if both of",
						"you have run out of health point." }, 3);
		npcTrain[16] = new DialogText(1, "Red Forest Spirit", new String[] { "Your training starts now!" },
				3);

		npcTrain[17] = new DialogText(-2);

		// After the -2 at index 17, entries 18 to 21 and 22 to 24 form two separate endings, each
		// closed by -4.
		npcTrain[18] = new DialogText(1, "Red Forest Spirit", new String[] { "Let's go back to the world",
				"beyond the well." }, 3);
		npcTrain[19] = new DialogText(-3);
		npcTrain[20] = new DialogText(1, "Red Forest Spirit", new String[] { "Have a safe journey!" }, 3);
		npcTrain[21] = new DialogText(-4);

		npcTrain[22] = new DialogText(1, "Red Forest Spirit", new String[] { "Awww...",
				"It's a pity that you cannot clear", "all the stages." }, 3);
		npcTrain[23] = new DialogText(1, "Red Forest Spirit", new String[] { "Have a safe journey!" }, 3);
		npcTrain[24] = new DialogText(-4);

		yAnimKursor = 0;
		xKursor = yKursor = 0;
		stateKursor = -1;
		isNaekKursor = false;

		skillJatoh = new SkillJatoh();

		idxSlimeIdle = new int[] { 0, 1, 2, 1 };
		// Frames 3 to 5 are the attack, with the last frame held for three ticks. Frame 6, kept
		// apart in idxSlimeDeath, comes after them, so slime sheets need seven frames.
		idxSlimeAttack = new int[] { 3, 4, 5, 5, 5 };
		idxSlimeDeath = 6;

		// for general mamal animation
		idxIdleMamal = new int[] { 0, 0, 1, 1 };
		idxAttackMamal = new int[] { 2, 3, 4, 4, 4 };
		idxDeathMamal = 5;

		// Runs 0 to 4, then swings 3, 2, 3, 4, so the cast ends on frame 4 and the sheet needs
		// five frames.
		idxCastSkill = new int[] { 0, 1, 2, 3, 4, 3, 2, 3, 4 };

		// Bottom box background: solid fill, three top stripes, then the gradient tiled across
		rgb = new int[w * 54];
		rgbCah = new int[8 * 22];
		// Reads an 8x22 block with a scan length of 8, so gradasiBawah must be at least 8 by 22
		// pixels or getRGB throws.
		gradasiBawah.getRGB(rgbCah, 0, 8, 0, 0, 8, 22);

		// i, j and k are fields, not locals, so these loops overwrite whatever they held before
		// the call.
		for (i = 0; i < rgb.length; i++)
			rgb[i] = 0x374C5E;

		for (i = 0; i < 3; i++) {
			for (j = 0; j < w; j++) {
				if (i == 0)
					rgb[j + i * w] = 0xFFFFBD;
				else if (i == 1)
					rgb[j + i * w] = 0xFFD252;
				else
					rgb[j + i * w] = 0xFFCC33;
			}
		}

		// Tiles the gradient every 8 columns from row 3 down, just below the three stripes,
		// covering rows 3 to 24. Only whole tiles are drawn: with w = 244 there are 30 tiles and
		// the last 4 columns keep the fill.
		for (k = 0; k < w / 8; k++) {
			for (i = 0; i < 22; i++) {
				for (j = 0; j < 8; j++) {
					// A zero pixel is fully transparent black, so it is skipped and the solid fill
					// shows through.
					if (rgbCah[j + i * 8] != 0)
						rgb[j + (i + 3) * w + k * 8] = rgbCah[j + i * 8];
				}
			}
		}
		// With processAlpha false every pixel is opaque, whatever its top byte holds.
		boxBawah = Image.createRGBImage(rgb, w, 54, false);

		// Kotak Icon
		kotakIconBiru = ubahWarna(kotakIconAbu, new int[] { -1973791, -4737097, -7763575, -9408400 }, new int[] { -7153927, -12544575, -13536621, -15444618 }, true);
		kotakIconIjo = ubahWarna(kotakIconAbu, new int[] { -1973791, -4737097, -7763575, -9408400 }, new int[] { -9519468, -12812196, -13736632, -16363223 }, true);

		// Randomly Trees State
		xPohon = new int[4];
		tipePohon = new int[xPohon.length];
		for (i = 0; i < xPohon.length; i++) {
			// In chapter 1 the four trees are a third of w apart, so with w = 240 they stand at 0,
			// 80, 160 and 240, the last on the right edge. Other chapters use a fixed 180 pixel
			// step: 0, 180, 360 and 540.
			if (chapter == 1)
				xPohon[i] = i * (w / 3);
			else
				xPohon[i] = i * 180;
			// Tree type is 0, 1 or 2.
			tipePohon[i] = acak.nextInt(3);
		}
		
		xTanah = 0;
		xLangit = 0;

		enemies = new Enemy[3];
		for (i = 0; i < enemies.length; i++) {
			enemies[i] = new Enemy();
		}
		// Only the array is created here, and both slots stay null.
		orang = new Human[2];

		// In any other case takoTribeTime keeps the value it already had.
		if (chapter >= 4 || isSandBox)
			takoTribeTime = 9;
	}


  
  //release the chapter 2 enemy sprites
  private void deprepareChapter2Battle(){
    // Both the image and the sprite built from it must be cleared, because the sprite still
    // references the image and would keep it alive through System.gc().
    iSlimeBiru = null;
    iSlimeMerah = null;
    iSlimeIjo = null;
    iBabi = null;
    iBabiCoklat = null;
    
    slimeBiru = null;
    slimeMerah = null;
    slimeIjo = null;
    babi = null;
    babiCoklat = null;
    System.gc();
  }
  private void prepareChapter2Battle(){
    try{
      //load sprites
      iSlimeBiru = Image.createImage("/spriteSlimeBiru.png");
      iSlimeMerah = Image.createImage("/spriteSlimeMerah.png");
      iSlimeIjo = Image.createImage("/spriteSlimeIjo.png");
      
      iBabi = Image.createImage("/spriteBabi.png");
      iBabiCoklat = Image.createImage("/spriteBabiCoklat.png");
    }catch(IOException io){}
    // Sprite requires the image width and height to be whole multiples of the frame size, so slime
    // sheets must use 32x29 frames and pig sheets 33x27.
    slimeBiru = new Sprite(iSlimeBiru, 32,29);
    slimeMerah = new Sprite(iSlimeMerah, 32,29);
    babi = new Sprite(iBabi, 33,27);
    babiCoklat = new Sprite (iBabiCoklat, 33,27);
    slimeIjo = new Sprite(iSlimeIjo, 32,29);
    
  }
  private void deprepareChapter5Battle(){
    iSlimeItem = null;
    iBabiHutanHantu = null;
    iBabiHutanGaruru = null;
    iEvilDomba = null;
    iEvilDombaBiru = null;
    iEvilDombaBiruGold = null;
    iEvilDombaDark = null;
    iDombaDark = null;
    iDombaGold = null;
    iDombaHantu = null;
    
    slimeItem = null;
    babiHutanGaruru = null;
    babiHutanHantu = null;
    dombaDark = null;
    dombaGold = null;
    dombaHantu = null;
    
    
    iEvilDomba = null;
    iEvilDombaBiru = null;
    iEvilDombaDark = null;
    iEvilDombaBiruGold = null;
    System.gc();
  }
  private void prepareChapter5Battle(){
    try{
      //load sprites
      iSlimeItem = Image.createImage("/spriteSlimeItem.png");
      iBabiHutanHantu = Image.createImage("/spriteBabiHutanHantu.png");
      iBabiHutanGaruru = Image.createImage("/spriteBabiHutanGaruru.png");
      iEvilDomba = Image.createImage("/spriteEvilDomba.png");
      iEvilDombaBiru = Image.createImage("/spriteEvilDombaBiru.png");
      iEvilDombaBiruGold = Image.createImage("/spriteEvilDombaBiruGold.png");
      iEvilDombaDark = Image.createImage("/spriteEvilDombaDark.png");
      iDombaDark = Image.createImage("/spriteDombaDark.png");
      iDombaGold = Image.createImage("/spriteDombaGold.png");
      iDombaHantu = Image.createImage("/spriteDombaHantu.png");
    }catch(IOException io){}
    slimeItem = new Sprite(iSlimeItem, 32,29);
    babiHutanGaruru = new Sprite(iBabiHutanGaruru,33,27);
    babiHutanHantu = new Sprite(iBabiHutanHantu, 33,27);
    // Sheep sheets use 38x33 frames.
    dombaDark = new Sprite(iDombaDark, 38,33);
    dombaGold = new Sprite(iDombaGold, 38,33);
    dombaHantu = new Sprite(iDombaHantu, 38,33);
    evilDomba = new Sprite(iEvilDomba, 38,33);
    evilDombaBiru = new Sprite(iEvilDombaBiru, 38,33);
    evilDombaDark = new Sprite(iEvilDombaDark, 38,33);
    evilDombaBiruGold = new Sprite(iEvilDombaBiruGold, 38,33);
    
    // prepareTribe reads storyTribe[0], so one of the chapter 4, 5 or 7 preparers must run before
    // it. The chapter 2 preparer does not create it.
    storyTribe = new TakoTribe[1];
    storyTribe[0] = new TakoTribe();
  }
  private void deprepareChapter7Battle(){
    iBabiHutanGaruruApi = null;
    iSlimeItem = null;
    iEvilDombaBiru = null;
    iEvilDombaBiruGold = null;
    iEvilDombaDark = null;
    iEvilDombaDarkGold = null;
    iEvilDombaGold = null;
    iEvilDombaHantu = null;
    iEvilDombaMerah = null;
    iEvilDombaMerahGold = null;
    
    
    babiHutanGaruruApi = null;
    evilDombaDarkGold = null;
    evilDombaGold = null;
    evilDombaHantu = null;
    evilDombaMerah = null;
    evilDombaMerahGold = null;
    slimeItem = null;
    evilDombaBiru = null;
    evilDombaDark = null;
    evilDombaBiruGold = null;
    System.gc();
  }
  private void prepareChapter7Battle(){
    try{
      //load sprites
      iBabiHutanGaruruApi = Image.createImage("/spriteBabiHutanGaruruApi.png");
      iSlimeItem = Image.createImage("/spriteSlimeItem.png");
      iEvilDombaBiru = Image.createImage("/spriteEvilDombaBiru.png");
      iEvilDombaBiruGold = Image.createImage("/spriteEvilDombaBiruGold.png");
      iEvilDombaDark = Image.createImage("/spriteEvilDombaDark.png");
      iEvilDombaDarkGold = Image.createImage("/spriteEvilDombaDarkGold.png");
      iEvilDombaGold = Image.createImage("/spriteEvilDombaGold.png");
      iEvilDombaHantu = Image.createImage("/spriteEvilDombaHantu.png");
      iEvilDombaMerah = Image.createImage("/spriteEvilDombaMerah.png");
      iEvilDombaMerahGold = Image.createImage("/spriteEvilDombaMerahGold.png");
    }catch(IOException io){}
    babiHutanGaruruApi = new Sprite(iBabiHutanGaruruApi,33,27);
    evilDombaDarkGold = new Sprite(iEvilDombaDarkGold, 38,33);
    evilDombaGold = new Sprite(iEvilDombaGold, 38,33);
    evilDombaHantu = new Sprite(iEvilDombaHantu, 38,33);
    evilDombaMerah = new Sprite(iEvilDombaMerah, 38,33);
    evilDombaMerahGold = new Sprite(iEvilDombaMerahGold, 38,33);
    slimeItem = new Sprite(iSlimeItem, 32,29);
    evilDombaBiru = new Sprite(iEvilDombaBiru, 38,33);
    evilDombaDark = new Sprite(iEvilDombaDark, 38,33);
    evilDombaBiruGold = new Sprite(iEvilDombaBiruGold, 38,33);
    
    storyTribe = new TakoTribe[1];
    storyTribe[0] = new TakoTribe();
  }
  private void deprepareChapter4Battle(){
    iSlimeIjo = null;
    iSlimeKuning = null;
    iBabiHutan = null;
    iBabiGaruru = null;
    iBabiHantu = null;
    iDomba = null;
    iDombaApi = null;
    iDombaEs = null;
    
    slimeIjo = null;
    slimeKuning = null;
    babiGaruru = null;
    babiHutan = null;
    babiHantu = null;
    iDomba = null;
    iDombaApi = null;
    iDombaEs = null;
    System.gc();
  }
  private void prepareChapter4Battle(){
    try{
      //load sprites
      iSlimeIjo = Image.createImage("/spriteSlimeIjo.png");
      iSlimeKuning = Image.createImage("/spriteSlimeKuning.png");
      
      iBabiHutan = Image.createImage("/spriteBabiHutan.png");
      iBabiGaruru = Image.createImage("/spriteBabiGaruru.png");
      iBabiHantu = Image.createImage("/spriteBabiHantu.png");
      
      iDomba = Image.createImage("/spriteDomba.png");
      iDombaApi = Image.createImage("/spriteDombaApi.png");
      iDombaEs = Image.createImage("/spriteDombaEs.png");
    }catch(IOException io){}
    slimeIjo = new Sprite(iSlimeIjo, 32,29);
    slimeKuning = new Sprite(iSlimeKuning, 32,29);
    babiGaruru = new Sprite(iBabiGaruru, 33,27);
    babiHantu = new Sprite(iBabiHantu, 33,27);
    babiHutan = new Sprite(iBabiHutan, 33,27);
    domba = new Sprite(iDomba, 38,33);
    dombaApi = new Sprite(iDombaApi, 38,33);
    dombaEs = new Sprite(iDombaEs, 38,33);
    
    storyTribe = new TakoTribe[1];
    storyTribe[0] = new TakoTribe();
  }
  
  private void prepareTribe(){
    transisiState = 8;//ganti ke 8
    // The old dialog array is released and collected before the new one is allocated, so both are
    // never held at once.
    npcTribe = null;
    System.gc();
    npcTribe = new DialogText[4];
    
    //name and portrait follow the remaining tribe
    npcTribe[0] = new DialogText(1, (sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight"), new String[]{"Do you want to change with me?"}, (sisaTribe==0?8:sisaTribe==1?7:6));
    
    npcTribe[1] = new DialogText(-1);
    //dialog akhir
    if (chapter == 7){
      npcTribe[2] = new DialogText(1, (sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight"), new String[]{"Have a safe journey!"}, (sisaTribe==0?8:sisaTribe==1?7:6));
    }
    else npcTribe[2] = new DialogText(1, (sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight"), new String[]{"Don't forget to call me", "when you find tako"}, (sisaTribe==0?8:sisaTribe==1?7:6));
    npcTribe[3] = new DialogText(-2);
    // The tribe NPC is placed 20 pixels past w at height 90.
    storyTribe[0].setTribe(w+20, 90);
    stateNPC = 0;
    
    storyCounter = 0;
    i = 0;
    // Every party member in orang[0..nHuman-1] is restarted, so nHuman must not exceed the filled
    // entries.
    while (i < nHuman) {
      orang[i].runAgain();
      i++;
    }
  }
  
  private void continueGame(){
    loadGeneralAll();
    
    // Cooldowns are reset on continue, but amountHealItem keeps its loaded counts. A new game
    // zeroes those counts too.
    coolItem = new int[8];
    isCoolingItem = new boolean [8];
    i = 0;
    while (i < 8) {
      coolItem[i] = 0;
      isCoolingItem[i] = false;
      i++;
    }
    
    // Chapters 1 and 3 use Lucyan only, chapters 2 and 6 use Hansel only, and every other chapter
    // uses both. The first setHuman argument is 1 for Lucyan and 0 for Hansel.
    if (chapter == 1 || chapter == 3){
      //only Lucyan in the party
      orang[0] = new Lucyan();
      orang[0].setHuman(1, 30,80, strLucyan,dexLucyan,intelLucyan,expLucyan,lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan, hpLucyan, mpLucyan);
    }else if (chapter == 2 || chapter == 6){
      //only Hansel in the party
      orang[0] = new Hansel();
      orang[0].setHuman(0, 30,80, strHansel,dexHansel,intelHansel,expHansel,lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel, hpHansel, mpHansel);
      
    }else{
      //Hansel and Lucyan together
      orang[0] = new Hansel();
      orang[0].setHuman(0, 80,70, strHansel,dexHansel,intelHansel,expHansel,lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel, hpHansel, mpHansel);
      orang[1] = new Lucyan();
      orang[1].setHuman(1, 50,120, strLucyan,dexLucyan,intelLucyan,expLucyan,lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan,spLucyan, tribeLucyan, hpLucyan, mpLucyan);
    }
    
  }
  private void prepareNewGame(){
    loadGeneralAll();
    state = 31;
    // Money is only set when udahBeli is 1. Otherwise it keeps whatever value it already held.
    if(udahBeli == 1 ) money = 10000;
    transisiState = 0;
    amountHealItem = new int[8];
    avaHealItem = 1;
    coolItem = new int[8];
    isCoolingItem = new boolean [8];
    i = 0;
    while (i < 8) {
      amountHealItem[i] = 0;
      coolItem[i] = 0;
      isCoolingItem[i] = false;
      i++;
    }
    battleCounter = 0;
    setLevelData();
    // nextInt(4) returns 0 to 3, so battleLeft starts between 2 and 5.
    battleLeft= 2+acak.nextInt(4);
    //start the beginning
    prepareChapterTransition();
  }
  
  /**
   * Resets every combatant's gentong to 0. Afterwards j and totAll both equal nHuman + nEnemy.
   */
  private void initGentong(){
    totGentong = 1;
    j = 0;
    i = 0;
    // totGentong is the product of every combatant's effective speed, so it grows quickly with
    // party and enemy count, and any zero speed makes the whole product 0.
    while (i < nHuman) {
      orang[i].gentong = 0;
      // Each human's weight is speed plus shoe bonus, plus spd*efekHeHas/100 while tHaste is above
      // 0; for example spd 10, sepatu() 2 and efekHeHas 50 give 10+2+5 = 17.
      totGentong *= (orang[i].spd+orang[i].sepatu()+(orang[i].tHaste>0?orang[i].spd*orang[i].efekHeHas/100:0));
      j ++;
      i++;
    }
    i = 0;
    while (i < nEnemy) {
      enemies[i].gentong = 0;
      // Enemies add only their raw spd, with no shoe or haste bonus.
      totGentong *= enemies[i].spd;
      j ++;
      i++;
    }
    totAll = nHuman + nEnemy;
  }

	// Picks the next enemy group for the current chapter, places the enemies on screen,
	// and updates the remaining count.

        /**
         * Chooses a group size and enemy types for the current chapter, writes them into the first
         * enemies slots and uses up one battle of that size. Only chapters 1, 2, 4, 5 and 7 have a
         * case; any other chapter places nothing and leaves nEnemy as it was. The enemies array
         * needs at least three entries, since the largest group writes slots 0 to 2.
         */
        private void selectEnemy() {
        switch (chapter) {
        case 1:
                i = acak.nextInt(3);
                // skip group sizes that have no battles left
                if (nEnemyLevel[i] == 0) {
                    // This scan only ends if at least one of the three counts is nonzero; with all
                    // three at zero it loops forever. Any negative count also counts as available
                    // here.
                    while (nEnemyLevel[i]== 0) {
                        // The scan moves upward and wraps to 0, so the choice is not uniform. With
                        // counts {0, 3, 2}, a roll of 0 or 1 both land on pairs, so pairs come up
                        // 2 times in 3.
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // Chapter 1 always picks from the same two types, whatever the value of
                        // battleCounter.
                        j = acak.nextInt(2);
                        switch(j) {
                            case 0: enemies[0].setEnemy(28, w-70, 100, 15, 4, 2, 15, 24, 27, 10, 20, 0); break;
                            case 1: enemies[0].setEnemy(29, w-70, 100, 5, 4, 2, 25, 24, 27, 10, 20, 0); break;
                        }
                        break;
                    case 1:
                        // Each enemy in a group rolls its own type, so a pair or trio can mix
                        // types.
                        for (k = 0; k < 2; k++) {
                            j = acak.nextInt(2);
                            switch(j) {
                                // Pair positions are offsets from w: the first at (w-100, 80) and
                                // the second at (w-50, 120). For example, w = 240 gives x values
                                // of 140 and 190.
                                case 0: enemies[k].setEnemy(28, (k == 0)?w-100:w-50, (k == 0)?80:120, 15, 4, 2, 15, 24, 27, 10, 20, 0); break;
                                case 1: enemies[k].setEnemy(29, (k == 0)?w-100:w-50, (k == 0)?80:120, 5, 4, 2, 25, 24, 27, 10, 20, 0); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            j = acak.nextInt(2);
                            switch(j) {
                                // Trio positions are (w-90, 60), (w-50, 100) and (w-125, 140). The
                                // third sits furthest left, so the y values step down evenly while
                                // the x values stagger.
                                case 0: enemies[k].setEnemy(28, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 15, 4, 2, 15, 24, 27, 10, 20, 0); break;
                                case 1: enemies[k].setEnemy(29, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 5, 4, 2, 25, 24, 27, 10, 20, 0); break;
                            }
                        }
                        break;
                }
                // This runs after placement and relies on i still holding the chosen group index.
                // The placement code only changes j and k, so i is unchanged. The count drops by
                // one per call; the scan above only looks for zero, so nothing here stops it going
                // below zero.
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                // Group index 0, 1 or 2 maps to 1, 2 or 3 enemies, which is the number of enemies
                // slots just filled.
                nEnemy = i + 1;
                break;
        case 2:
                i = acak.nextInt(3);
                // This uses the same wrap-around scan as chapter 1, and it also needs at least one
                // nonzero count to end.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // The type pool grows as battleCounter rises. It holds 2 types up to 8, 3
                        // types up to 12, and all 5 after that. The unlocked types are always the
                        // first cases, so new rows must go at the end to keep the early pool
                        // unchanged.
                        j = acak.nextInt((battleCounter<=8)?2:((battleCounter<=12)?3:5));
                        switch(j) {
                            case 0: enemies[0].setEnemy(0, w-70, 100, 15, 5, 5, 35, 32, 29, 10, 40, 2); break;
                            case 1: enemies[0].setEnemy(1, w-70, 100, 20, 10, 7, 45, 32, 29, 15, 60, 1); break;
                            case 2: enemies[0].setEnemy(5, w-70, 100, 22, 16, 11, 85, 33, 27, 20, 80, 0); break;
                            case 3: enemies[0].setEnemy(6, w-70, 100, 25, 20, 14, 95, 33, 27, 25, 100, 0); break;
                            case 4: enemies[0].setEnemy(2, w-70, 100, 30, 15, 14, 75, 32, 29, 25, 120, 3); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same battleCounter limits as the single-enemy roll.
                            // Each pair member draws from that pool on its own.
                            j = acak.nextInt((battleCounter<=8)?2:((battleCounter<=12)?3:5));
                            switch(j) {
                                case 0: enemies[k].setEnemy(0, (k == 0)?w-100:w-50, (k == 0)?80:120, 15, 5, 5, 35, 32, 29, 10, 40, 2); break;
                                case 1: enemies[k].setEnemy(1, (k == 0)?w-100:w-50, (k == 0)?80:120, 20, 10, 7, 45, 32, 29, 15, 60, 1); break;
                                case 2: enemies[k].setEnemy(5, (k == 0)?w-100:w-50, (k == 0)?80:120, 22, 16, 11, 85, 33, 27, 20, 80, 0); break;
                                case 3: enemies[k].setEnemy(6, (k == 0)?w-100:w-50, (k == 0)?80:120, 25, 20, 14, 95, 33, 27, 25, 100, 0); break;
                                case 4: enemies[k].setEnemy(2, (k == 0)?w-100:w-50, (k == 0)?80:120, 30, 15, 14, 75, 32, 29, 25, 120, 3); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // Each trio member rolls on its own, using the same battleCounter
                            // limits of 8 and 12 as above.
                            j = acak.nextInt((battleCounter<=8)?2:((battleCounter<=12)?3:5));
                            switch(j) {
                                case 0: enemies[k].setEnemy(0, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 15, 5, 5, 35, 32, 29, 10, 40, 2); break;
                                case 1: enemies[k].setEnemy(1, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 20, 10, 7, 45, 32, 29, 15, 60, 1); break;
                                case 2: enemies[k].setEnemy(5, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 22, 16, 11, 85, 33, 27, 20, 80, 0); break;
                                case 3: enemies[k].setEnemy(6, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 25, 20, 14, 95, 33, 27, 25, 100, 0); break;
                                case 4: enemies[k].setEnemy(2, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 30, 15, 14, 75, 32, 29, 25, 120, 3); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
            case 4:
                i = acak.nextInt(3);
                // The scan needs at least one nonzero count in nEnemyLevel, or it never ends.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // Up to battleCounter 35 only the first 3 types can appear; after that all
                        // 7 can. Case 0 repeats the last chapter 2 type with one different
                        // argument.
                        j = acak.nextInt((battleCounter<=35)?3:7);
                        switch(j) {
                            case 0: enemies[0].setEnemy(2, w-70, 100, 30, 15, 14, 75, 32, 29, 25, 150, 3); break;
                            case 1: enemies[0].setEnemy(9, w-70, 100, 30, 30, 14, 90, 33, 27, 30, 180, 0); break;
                            case 2: enemies[0].setEnemy(13, w-70, 100, 50, 25, 14, 80, 38, 33, 30, 200, 0); break;
                            case 3: enemies[0].setEnemy(7, w-70, 100, 35, 45, 15, 110, 33, 27, 35, 230, 0); break;
                            case 4: enemies[0].setEnemy(8, w-70, 100, 45, 55, 17, 150, 33, 27, 40, 250, 0); break;
                            case 5: enemies[0].setEnemy(14, w-70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 1); break;
                            case 6: enemies[0].setEnemy(16, w-70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 2); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same limit of 35 as the single-enemy roll. Each pair
                            // member rolls on its own.
                            j = acak.nextInt((battleCounter<=35)?3:7);
                            switch(j) {
                                case 0: enemies[k].setEnemy(2, (k == 0)?w-100:w-50, (k == 0)?80:120, 30, 15, 14, 75, 32, 29, 25, 150, 3); break;
                                case 1: enemies[k].setEnemy(9, (k == 0)?w-100:w-50, (k == 0)?80:120, 30, 30, 14, 90, 33, 27, 30, 180, 0); break;
                                case 2: enemies[k].setEnemy(13, (k == 0)?w-100:w-50, (k == 0)?80:120, 50, 25, 14, 80, 38, 33, 30, 200, 0); break;
                                case 3: enemies[k].setEnemy(7, (k == 0)?w-100:w-50, (k == 0)?80:120, 35, 45, 15, 110, 33, 27, 35, 230, 0); break;
                                case 4: enemies[k].setEnemy(8, (k == 0)?w-100:w-50, (k == 0)?80:120, 45, 55, 17, 150, 33, 27, 40, 250, 0); break;
                                case 5: enemies[k].setEnemy(14, (k == 0)?w-100:w-50, (k == 0)?80:120, 65, 30, 18, 80, 38, 33, 45, 280, 1); break;
                                case 6: enemies[k].setEnemy(16, (k == 0)?w-100:w-50, (k == 0)?80:120, 65, 30, 18, 80, 38, 33, 45, 280, 2); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // Each trio member rolls on its own, using the same limit of 35.
                            j = acak.nextInt((battleCounter<=35)?3:7);
                            switch(j) {
                                case 0: enemies[k].setEnemy(2, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 30, 15, 14, 75, 32, 29, 25, 150, 3); break;
                                case 1: enemies[k].setEnemy(9, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 30, 30, 14, 90, 33, 27, 30, 180, 0); break;
                                case 2: enemies[k].setEnemy(13, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 50, 25, 14, 80, 38, 33, 30, 200, 0); break;
                                case 3: enemies[k].setEnemy(7, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 35, 45, 15, 110, 33, 27, 35, 230, 0); break;
                                case 4: enemies[k].setEnemy(8, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 45, 55, 17, 150, 33, 27, 40, 250, 0); break;
                                case 5: enemies[k].setEnemy(14, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 65, 30, 18, 80, 38, 33, 45, 280, 1); break;
                                case 6: enemies[k].setEnemy(16, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 65, 30, 18, 80, 38, 33, 45, 280, 2); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
            case 5:
                i = acak.nextInt(3);
                // The scan needs at least one nonzero count in nEnemyLevel, or it never ends.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // The first 5 types are open up to battleCounter 100, and all 10 after
                        // that. Rows after case 4 can only appear once the counter passes 100.
                        j = acak.nextInt((battleCounter<=100)?5:10);
                        switch(j) {
                            case 0: enemies[0].setEnemy(4, w-70, 100, 75, 40, 22, 100, 32, 29, 50, 310, 4); break;
                            case 1: enemies[0].setEnemy(15, w-70, 100, 100, 30, 20, 120, 38, 33, 55, 330, 0); break;
                            case 2: enemies[0].setEnemy(17, w-70, 100, 125, 35, 21, 150, 38, 33, 65, 360, 4); break;
                            case 3: enemies[0].setEnemy(12, w-70, 100, 80, 70, 20, 200, 33, 27, 55, 390, 4); break;
                            case 4: enemies[0].setEnemy(19, w-70, 100, 150, 45, 21, 180, 38, 33, 60, 420, 0); break;
                            case 5: enemies[0].setEnemy(18, w-70, 100, 180, 50, 22, 200, 38, 33, 65, 450, 4); break;
                            case 6: enemies[0].setEnemy(10, w-70, 100, 90, 100, 21, 280, 33, 27, 50, 480, 4); break;
                            case 7: enemies[0].setEnemy(20, w-70, 100, 210, 60, 22, 220, 38, 33, 65, 500, 2); break;
                            case 8: enemies[0].setEnemy(21, w-70, 100, 240, 65, 23, 250, 38, 33, 70, 520, 4); break;
                            case 9: enemies[0].setEnemy(22, w-70, 100, 280, 68, 23, 280, 38, 33, 75, 550, 4); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same limit of 100 for each pair member.
                            j = acak.nextInt((battleCounter<=100)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-100:w-50, (k == 0)?80:120, 75, 40, 22, 100, 32, 29, 50, 310, 4); break;
                                case 1: enemies[k].setEnemy(15, (k == 0)?w-100:w-50, (k == 0)?80:120, 100, 30, 20, 120, 38, 33, 55, 330, 0); break;
                                case 2: enemies[k].setEnemy(17, (k == 0)?w-100:w-50, (k == 0)?80:120, 125, 35, 21, 150, 38, 33, 65, 360, 4); break;
                                case 3: enemies[k].setEnemy(12, (k == 0)?w-100:w-50, (k == 0)?80:120, 80, 70, 20, 200, 33, 27, 55, 390, 4); break;
                                case 4: enemies[k].setEnemy(19, (k == 0)?w-100:w-50, (k == 0)?80:120, 150, 45, 21, 180, 38, 33, 60, 420, 0); break;
                                case 5: enemies[k].setEnemy(18, (k == 0)?w-100:w-50, (k == 0)?80:120, 180, 50, 22, 200, 38, 33, 65, 450, 4); break;
                                case 6: enemies[k].setEnemy(10, (k == 0)?w-100:w-50, (k == 0)?80:120, 90, 100, 21, 280, 33, 27, 50, 480, 4); break;
                                case 7: enemies[k].setEnemy(20, (k == 0)?w-100:w-50, (k == 0)?80:120, 210, 60, 22, 220, 38, 33, 65, 500, 2); break;
                                case 8: enemies[k].setEnemy(21, (k == 0)?w-100:w-50, (k == 0)?80:120, 240, 65, 23, 250, 38, 33, 70, 520, 4); break;
                                case 9: enemies[k].setEnemy(22, (k == 0)?w-100:w-50, (k == 0)?80:120, 280, 68, 23, 280, 38, 33, 75, 550, 4); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // This uses the same limit of 100 for each trio member.
                            j = acak.nextInt((battleCounter<=100)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 75, 40, 22, 100, 32, 29, 50, 310, 4); break;
                                case 1: enemies[k].setEnemy(15, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 100, 30, 20, 120, 38, 33, 55, 330, 0); break;
                                case 2: enemies[k].setEnemy(17, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 125, 35, 21, 150, 38, 33, 65, 360, 4); break;
                                case 3: enemies[k].setEnemy(12, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 80, 70, 20, 200, 33, 27, 55, 390, 4); break;
                                case 4: enemies[k].setEnemy(19, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 150, 45, 21, 180, 38, 33, 60, 420, 0); break;
                                case 5: enemies[k].setEnemy(18, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 180, 50, 22, 200, 38, 33, 65, 450, 4); break;
                                case 6: enemies[k].setEnemy(10, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 90, 100, 21, 280, 33, 27, 50, 480, 4); break;
                                case 7: enemies[k].setEnemy(20, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 210, 60, 22, 220, 38, 33, 65, 500, 2); break;
                                case 8: enemies[k].setEnemy(21, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 240, 65, 23, 250, 38, 33, 70, 520, 4); break;
                                case 9: enemies[k].setEnemy(22, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 280, 68, 23, 280, 38, 33, 75, 550, 4); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
            case 7:
                i = acak.nextInt(3);
                // The scan needs at least one nonzero count in nEnemyLevel, or it never ends.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // The first 5 types are open up to battleCounter 250, and all 10 after
                        // that. The battleCounter limits only ever rise from one chapter to the
                        // next: 12, 35, 100, 250.
                        j = acak.nextInt((battleCounter<=250)?5:10);
                        switch(j) {
                            case 0: enemies[0].setEnemy(4, w-70, 100, 250, 80, 25, 280, 32, 29, 80, 550, 4); break;
                            case 1: enemies[0].setEnemy(20, w-70, 100, 300, 60, 25, 250, 38, 33, 90, 580, 2); break;
                            case 2: enemies[0].setEnemy(26, w-70, 100, 300, 60, 25, 250, 38, 33, 90, 610, 1); break;
                            case 3: enemies[0].setEnemy(22, w-70, 100, 320, 68, 25, 310, 38, 33, 85, 630, 4); break;
                            case 4: enemies[0].setEnemy(24, w-70, 100, 340, 70, 25, 310, 38, 33, 90, 650, 4); break;
                            case 5: enemies[0].setEnemy(21, w-70, 100, 360, 75, 26, 280, 38, 33, 95, 670, 1); break;
                            case 6: enemies[0].setEnemy(27, w-70, 100, 360, 75, 26, 280, 38, 33, 95, 690, 2); break;
                            case 7: enemies[0].setEnemy(25, w-70, 100, 400, 80, 27, 350, 38, 33, 100, 710, 4); break;
                            case 8: enemies[0].setEnemy(11, w-70, 100, 350, 150, 28, 450, 33, 27, 90, 770, 4); break;
                            case 9: enemies[0].setEnemy(23, w-70, 100, 450, 100, 27, 350, 38, 33, 110, 750, 4); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same limit of 250 for each pair member.
                            j = acak.nextInt((battleCounter<=250)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-100:w-50, (k == 0)?80:120, 250, 80, 25, 280, 32, 29, 80, 550, 4); break;
                                case 1: enemies[k].setEnemy(20, (k == 0)?w-100:w-50, (k == 0)?80:120, 300, 60, 25, 250, 38, 33, 90, 580, 2); break;
                                case 2: enemies[k].setEnemy(26, (k == 0)?w-100:w-50, (k == 0)?80:120, 300, 60, 25, 250, 38, 33, 90, 610, 1); break;
                                case 3: enemies[k].setEnemy(22, (k == 0)?w-100:w-50, (k == 0)?80:120, 320, 68, 25, 310, 38, 33, 85, 630, 4); break;
                                case 4: enemies[k].setEnemy(24, (k == 0)?w-100:w-50, (k == 0)?80:120, 340, 70, 25, 310, 38, 33, 90, 650, 4); break;
                                case 5: enemies[k].setEnemy(21, (k == 0)?w-100:w-50, (k == 0)?80:120, 360, 75, 26, 280, 38, 33, 95, 670, 1); break;
                                case 6: enemies[k].setEnemy(27, (k == 0)?w-100:w-50, (k == 0)?80:120, 360, 75, 26, 280, 38, 33, 95, 690, 2); break;
                                case 7: enemies[k].setEnemy(25, (k == 0)?w-100:w-50, (k == 0)?80:120, 400, 80, 27, 350, 38, 33, 100, 710, 4); break;
                                case 8: enemies[k].setEnemy(11, (k == 0)?w-100:w-50, (k == 0)?80:120, 350, 150, 28, 450, 33, 27, 90, 770, 4); break;
                                case 9: enemies[k].setEnemy(23, (k == 0)?w-100:w-50, (k == 0)?80:120, 450, 100, 27, 350, 38, 33, 110, 750, 4); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // This uses the same limit of 250 for each trio member.
                            j = acak.nextInt((battleCounter<=250)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 250, 80, 25, 280, 32, 29, 80, 550, 4); break;
                                case 1: enemies[k].setEnemy(20, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 300, 60, 25, 250, 38, 33, 90, 580, 2); break;
                                case 2: enemies[k].setEnemy(26, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 300, 60, 25, 250, 38, 33, 90, 610, 1); break;
                                case 3: enemies[k].setEnemy(22, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 320, 68, 25, 310, 38, 33, 85, 630, 4); break;
                                case 4: enemies[k].setEnemy(24, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 340, 70, 25, 310, 38, 33, 90, 650, 4); break;
                                case 5: enemies[k].setEnemy(21, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 360, 75, 26, 280, 38, 33, 95, 670, 1); break;
                                case 6: enemies[k].setEnemy(27, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 360, 75, 26, 280, 38, 33, 95, 690, 2); break;
                                case 7: enemies[k].setEnemy(25, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 400, 80, 27, 350, 38, 33, 100, 710, 4); break;
                                case 8: enemies[k].setEnemy(11, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 350, 150, 28, 450, 33, 27, 90, 770, 4); break;
                                case 9: enemies[k].setEnemy(23, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 450, 100, 27, 350, 38, 33, 110, 750, 4); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
        }
        // Only slots 0 to nToDraw-1 were set by this call. Slots past that keep their earlier
        // contents, so the draw count has to match the group just placed. For chapters without a
        // case this repeats the previous count.
        nToDraw = nEnemy;
    }

    /**
     * Sets up 1 to 3 enemies from the table picked by l (1 to 5). The size of the pool each enemy
     * is drawn from depends on battleCounter. enemies must hold at least 3 non-null elements,
     * because setEnemy is called on indices 0 to 2 without a check. Only indices 0 to nEnemy - 1
     * are rewritten, and higher slots keep whatever an earlier battle left there. For an l outside
     * 1 to 5 nothing is set, nEnemy keeps its old value, and nToDraw copies that old value.
     */
    private void selectEnemySandBox() {
        switch (l) {
            case 1:
                // nextInt(3) gives 0, 1 or 2 with equal odds, so a group of one, two or three
                // enemies is equally likely, and the count is i + 1.
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Pool size grows with battleCounter, and the bounds are inclusive. At
                        // battleCounter 8 only cases 0 and 1 can come up. At 9 to 12, cases 0 to 2
                        // can. From 13 on, all five can. Cases are ordered so the lower numbers
                        // are the ones reachable early, so a new entry added to this table should
                        // go after them.
                        switch (j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5)) {
                            case 0:
                                enemies[0].setEnemy(0, w - 70, 100, 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                break;
                            case 1:
                                enemies[0].setEnemy(1, w - 70, 100, 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                break;
                            case 2:
                                enemies[0].setEnemy(5, w - 70, 100, 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                break;
                            case 3:
                                enemies[0].setEnemy(6, w - 70, 100, 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                break;
                            case 4:
                                // First argument 2 appears here only once battleCounter passes 12.
                                // Level 2 case 0 reuses it with the same numbers except the 11th
                                // argument, which goes from 120 to 150.
                                enemies[0].setEnemy(2, w - 70, 100, 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                break;
                        }
                        break;
                    // 2 enemy
                    case 1:
                        // Each slot rolls its own j, so a group can mix types and can repeat the
                        // same type. After the loop, j holds the roll made for the last slot.
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5)) {
                                case 0:
                                    // Two-enemy layout puts slot 0 at (w - 100, 80) and slot 1 at
                                    // (w - 50, 120). With w = 240, the x values are 140 and 190,
                                    // so the second enemy sits lower and further right.
                                    enemies[k].setEnemy(0, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(1, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(5, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(6, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(2, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5)) {
                                case 0:
                                    // Three-enemy layout puts slot 0 at (w - 90, 60), slot 1 at (w
                                    // - 50, 100) and slot 2 at (w - 125, 140). With w = 240, x is
                                    // 150, 190 and 115. The y values step by 40, and the last slot
                                    // is both lowest and leftmost.
                                    enemies[k].setEnemy(0, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(1, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(5, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(6, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(2, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                    break;
                            }
                        }
                        break;
                }
                // Set after the count switch, so nEnemy is always 1 to 3 on this path and matches
                // the number of slots just written.
                nEnemy = i + 1;
                break;
            case 2:
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Level 2 pool is cases 0 to 2 while battleCounter is at most 35, and
                        // cases 0 to 6 from 36 on.
                        switch (j = acak.nextInt(battleCounter <= 35 ? 3 : 7)) {
                            case 0:
                                enemies[0].setEnemy(2, w - 70, 100, 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                break;
                            case 1:
                                enemies[0].setEnemy(9, w - 70, 100, 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                break;
                            case 2:
                                enemies[0].setEnemy(13, w - 70, 100, 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                break;
                            case 3:
                                enemies[0].setEnemy(7, w - 70, 100, 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                break;
                            case 4:
                                enemies[0].setEnemy(8, w - 70, 100, 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                break;
                            case 5:
                                // Cases 5 and 6 share every number except the first argument (14
                                // and 16) and the last (1 and 2).
                                enemies[0].setEnemy(14, w - 70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                break;
                            case 6:
                                enemies[0].setEnemy(16, w - 70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                break;

                        }
                        break;
                    // 2 enemy
                    case 1:
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 35 ? 3 : 7)) {
                                case 0:
                                    enemies[k].setEnemy(2, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(9, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(13, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(7, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(8, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(14, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(16, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 35 ? 3 : 7)) {
                                case 0:
                                    enemies[k].setEnemy(2, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(9, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(13, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(7, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(8, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(14, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(16, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
            case 3:
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Level 3 pool is cases 0 to 4 while battleCounter is at most 100, and all
                        // ten cases from 101 on.
                        switch (j = acak.nextInt(battleCounter <= 100 ? 5 : 10)) {
                            case 0:
                                enemies[0].setEnemy(4, w - 70, 100, 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                break;
                            case 1:
                                enemies[0].setEnemy(15, w - 70, 100, 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                break;
                            case 2:
                                enemies[0].setEnemy(17, w - 70, 100, 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                break;
                            case 3:
                                enemies[0].setEnemy(12, w - 70, 100, 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                break;
                            case 4:
                                enemies[0].setEnemy(19, w - 70, 100, 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                break;
                            case 5:
                                enemies[0].setEnemy(18, w - 70, 100, 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                break;
                            case 6:
                                enemies[0].setEnemy(10, w - 70, 100, 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                break;
                            case 7:
                                enemies[0].setEnemy(20, w - 70, 100, 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                break;
                            case 8:
                                enemies[0].setEnemy(21, w - 70, 100, 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                break;
                            case 9:
                                enemies[0].setEnemy(22, w - 70, 100, 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                break;
                        }
                        break;
                    // 2 enemy
                    case 1:
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 100 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(15, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(17, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(12, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(19, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(18, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(10, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(20, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(21, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(22, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 100 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(15, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(17, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(12, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(19, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(18, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(10, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(20, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(21, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(22, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
            case 4:
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Level 4 pool is cases 0 to 4 while battleCounter is at most 250, and all
                        // ten cases from 251 on. The case numbers and first arguments here line up
                        // with the level 5 table below.
                        switch (j = acak.nextInt(battleCounter <= 250 ? 5 : 10)) {
                            case 0:
                                enemies[0].setEnemy(4, w - 70, 100, 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                break;
                            case 1:
                                enemies[0].setEnemy(20, w - 70, 100, 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                break;
                            case 2:
                                // Matches case 1 except for the first argument (26 instead of 20),
                                // the 11th (610 instead of 580) and the last (1 instead of 2).
                                enemies[0].setEnemy(26, w - 70, 100, 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                break;
                            case 3:
                                enemies[0].setEnemy(22, w - 70, 100, 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                break;
                            case 4:
                                enemies[0].setEnemy(24, w - 70, 100, 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                break;
                            case 5:
                                enemies[0].setEnemy(21, w - 70, 100, 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                break;
                            case 6:
                                enemies[0].setEnemy(27, w - 70, 100, 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                break;
                            case 7:
                                enemies[0].setEnemy(25, w - 70, 100, 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                break;
                            case 8:
                                enemies[0].setEnemy(11, w - 70, 100, 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                break;
                            case 9:
                                enemies[0].setEnemy(23, w - 70, 100, 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                break;
                        }
                        break;
                    // 2 enemy
                    case 1:
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 250 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 250 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
            case 5:
                // j is not rolled here: the current value picks one type for every enemy
                i = acak.nextInt(3);
                // Group size is still rolled here, so only the enemy type is fixed by the
                // carried-over j. Within this method, j is the roll made for the last slot in the
                // latest level 1 to 4 call. Its range therefore depends on that call's pool. For
                // example, after a level 1 battle at battleCounter 8, j is 0 or 1, so only case 0
                // or case 1 can be used here. Only j values 0 to 9 have a case.
                switch (i) {
                    case 0:
                        // 1 enemy
                        switch (j) {
                            case 0:
                                // Each level 5 case keeps the first and last arguments of the same
                                // case number at level 4, with larger numbers in between. For case
                                // 0 the 4th to 7th arguments go from 250, 80, 25, 280 to 400, 110,
                                // 40, 480, and the 11th goes from 550 to 600.
                                enemies[0].setEnemy(4, w - 70, 100, 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                break;
                            case 1:
                                enemies[0].setEnemy(20, w - 70, 100, 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                break;
                            case 2:
                                enemies[0].setEnemy(26, w - 70, 100, 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                break;
                            case 3:
                                enemies[0].setEnemy(22, w - 70, 100, 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                break;
                            case 4:
                                enemies[0].setEnemy(24, w - 70, 100, 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                break;
                            case 5:
                                enemies[0].setEnemy(21, w - 70, 100, 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                break;
                            case 6:
                                enemies[0].setEnemy(27, w - 70, 100, 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                break;
                            case 7:
                                enemies[0].setEnemy(25, w - 70, 100, 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                break;
                            case 8:
                                enemies[0].setEnemy(11, w - 70, 100, 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                break;
                            case 9:
                                enemies[0].setEnemy(23, w - 70, 100, 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                break;
                        }
                        break;
                    case 1:
                        //2 enemy
                        for (k = 0; k < 2; k++) {
                            // j does not change inside this loop, so both slots get the same type
                            // and the same numbers and differ only in position.
                            switch (j) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                    break;
                            }
                        }
                        break;
                    case 2:
                        //3 enemy
                        for (k = 0; k < 3; k++) {
                            // All three slots get the same case, because j is read, not rolled, on
                            // each pass.
                            switch (j) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
        }
        // Runs for every l, including values with no case, so nToDraw always ends equal to nEnemy.
        nToDraw = nEnemy;
    } // selectEnemySandBox

    // Picks a random enemy train for each of the three enemy slots. In chapter mode the pool depends on
    // the chapter, in sandbox mode on a difficulty tier derived from battleCounter.
    private void selectEnemyTrain(){
        // Chapter mode only has pools for chapters 4, 5 and 7. Any other chapter reaches default
        // and changes neither enemies nor nEnemy.
        if (!isSandBox) {
            switch (chapter) {
                case 4:
                    // i is fixed at 2 just before the switch, so only case 2 ever runs and nEnemy
                    // always ends as 3.
                    i = 2;


                    switch (i) {
                        case 2:
                            // Slot layout: k = 0 at (w - 90, 60), k = 1 at (w - 50, 100), k = 2 at
                            // (w - 125, 140). With w = 240, x is 150, 190 and 115. These
                            // coordinates repeat in every call below, so change them all together.
                            for (k = 0; k < 3; k++) {
                                // nextInt(n) returns 0..n-1, so up to battleCounter 35 only cases
                                // 0-2 can come up, and from 36 on all seven can. The bound must
                                // not exceed the number of cases, or a slot that lands on default
                                // keeps whatever train it held before.
                                j = acak.nextInt(battleCounter <= 35 ? 3 : 7);
                                switch (j) {
                                    case 0:
                                        // This chapter-4 pool is copied value for value into
                                        // sandbox tier 2. Editing one copy leaves the other
                                        // unchanged.
                                        enemies[k].setEnemyTrain(2, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(9, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(13, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(7, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(8, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(14, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(16, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy = 2 + 1 = 3, matching the three slots filled above.
                    nEnemy = i + 1;
                    break;
                case 5:
                    i = 2;


                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // Up to battleCounter 100 only cases 0-4 can come up. Above 100
                                // all ten can.
                                j = acak.nextInt(battleCounter <= 100 ? 5 : 10);

                                switch (j) {
                                    case 0:
                                        // Chapter 5 uses the same ten entries as sandbox tier 3,
                                        // each copied separately.
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(15, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(17, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(12, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(19, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(18, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(10, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy becomes 3 here as well.
                    nEnemy = i + 1;
                    break;
                case 7:
                    i = 2;


                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // The cutoff is 250: cases 0-4 up to it, all ten after it.
                                j = acak.nextInt(battleCounter <= 250 ? 5 : 10);

                                switch (j) {
                                    case 0:
                                        // Chapter 7 uses the same ten entries as sandbox tier 4,
                                        // each copied separately.
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(26, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(24, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(27, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(25, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(11, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(23, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy becomes 3 here as well.
                    nEnemy = i + 1;
                    break;
                // Chapters other than 4, 5 and 7 set nothing.
                default:
                    break;
            }
        }

        else {
            // difficulty tier from the number of battles fought
            if (battleCounter <= 25)
                l = 1;
            else if (battleCounter <= 75)
                l = 2;
            else if (battleCounter <= 175)
                l = 3;
            else if (battleCounter <= 375)
                l = 4;
            else
                l = 5;

                // Tier ranges: battleCounter 25 or less (including any negative value) gives 1,
                // 26..75 gives 2, 76..175 gives 3, 176..375 gives 4, and 376 and up gives 5. Each
                // tier's inner nextInt cutoff falls inside its own range, so every tier starts
                // with a smaller pool and widens partway through.
                switch (l){
                case 1:
                    // As in chapter mode, i is forced to 2 so only case 2 runs and nEnemy ends as
                    // 3.
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {

                                // The pool widens in three steps. battleCounter 8 or less draws
                                // cases 0-1, 9..12 draws 0-2, and 13..25 draws all five.
                                j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5);
                                switch (j) {
                                    case 0:
                                        // Tier 1 has its own pool. Only its last entry matches a
                                        // train used in tier 2.
                                        enemies[k].setEnemyTrain(0, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(1, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(5, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(6, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                        break;
                                    case 4:
                                        // These values match tier 2 case 0 and chapter 4 case 0
                                        // except the eleventh argument, which is 120 here and 150
                                        // there.
                                        enemies[k].setEnemyTrain(2, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 2:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {

                                // Same cutoff as chapter 4. Inside this tier it splits 26..35 (3
                                // cases) from 36..75 (7 cases).
                                j = acak.nextInt(battleCounter <= 35 ? 3 : 7);
                                switch (j) {
                                    case 0:
                                        enemies[k].setEnemyTrain(2, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(9, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(13, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(7, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(8, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(14, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(16, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 3:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // Tier 3 spans 76..175, so the cutoff gives 5 cases for 76..100
                                // and 10 for 101..175.
                                j = acak.nextInt(battleCounter <= 100 ? 5 : 10);
                                switch (j) {
                                    case 0:
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(15, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(17, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(12, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(19, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(18, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(10, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 4:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // Tier 4 spans 176..375, so the cutoff gives 5 cases for 176..250
                                // and 10 for 251..375.
                                j = acak.nextInt(battleCounter <= 250 ? 5 : 10);
                                switch (j) {
                                    case 0:
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(26, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(24, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(27, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(25, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(11, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(23, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 5:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // There is no cutoff here: from 376 on, all ten cases can always
                                // come up.
                                j = acak.nextInt(10);
                                switch (j) {
                                    case 0:
                                        // Tier 5 uses the same first arguments, in the same case
                                        // order, as tier 4. Most of the other values are larger,
                                        // while the slot coordinates and the two size-like pairs
                                        // (32, 29 / 38, 33 / 33, 27) stay the same.
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(26, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(24, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(27, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(25, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(11, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(23, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy becomes 3 here as well. Every sandbox tier fills all three slots, so
                    // unlike chapter mode, sandbox mode always rewrites the enemies.
                    nEnemy = i + 1;
                    break;
            }
        }
    }


    
    /**
     * Recolors by exact ARGB match: each pixel equal to warnaAsal[j] becomes warnaBaru[j], the
     * first match wins, and unmatched pixels are copied as is. This overwrites the shared fields
     * i, j, k and l.
     */
    private Image ubahWarna(Image base, int[] warnaAsal, int[] warnaBaru, boolean processAlpha){
      k = base.getWidth(); l = base.getHeight();
      rgb = new int[k*l];
      rgbCah = new int[k*l];
      base.getRGB(rgbCah, 0, k, 0, 0, k, l);
      for(i = 0; i < rgbCah.length; i++){
        boolean cek = true;
        for(j = 0; j < warnaAsal.length; j++){
          if(rgbCah[i] == warnaAsal[j]){
            rgb[i] = warnaBaru[j];
            cek = false;
            break;
          }
        }
        if(cek) rgb[i] = rgbCah[i];
      }
      Image newImage = Image.createRGBImage(rgb, k, l, processAlpha);
      rgb = null;
      rgbCah = null;
      warnaAsal = null;
      warnaBaru = null;
      base = null;
      System.gc();
      return newImage;
    }
    
    //turn
    private void tentuinTurn(){
      //count down berserk and haste of the first human of type 0
      for(i = 0; i < nHuman && orang[i].tipe != 0; ) i++;
      if(i < nHuman){
        if(orang[i].tBerserk > 0){
          orang[i].tBerserk--;
        }
        if(orang[i].tHaste > 0){
          orang[i].tHaste--;
          if(orang[i].tHaste <= 0) initGentong();
        }
      }
      //inisialisasi nilai min dgn character pertama
      if(nHuman == 2){
        if(orang[0].hp > 0){
          min = orang[0].gentong;
          isPlayer = true;
          idxMin = 0;
        } else {
          min = orang[1].gentong;
          isPlayer = true;
          idxMin = 1;
        } 
      } else {
        min = orang[0].gentong;
        isPlayer = true;
        idxMin = 0;
      }
      
      // The strict comparisons mean ties go to the earlier human, and any human beats an enemy
      // with an equal gentong.
      for(i = 0; i < nHuman; i++){
        if((orang[i].hp > 0) && (min > orang[i].gentong)){
          min = orang[i].gentong;
          idxMin = i;
          isPlayer = true;
        }
      }
      
      // From here idxMin may index enemies, with isPlayer telling which array it refers to.
      for(i = 0; i < nEnemy; i++){
        if(enemies[i].isActive && (min > enemies[i].gentong)){
          min = enemies[i].gentong;
          idxMin = i;
          isPlayer = false;
        }
      }
      
      if(isPlayer) playerTurn(); else enemyTurn();
      
      // j counts living combatants whose gentong reached totGentong, and k counts the dead or out
      // ones (an enemy in state 4 counts as out). totAll must equal nHuman + nEnemy for the reset
      // to happen.
      i = 0; j = 0; k = 0;
      for(; i < nHuman; i++){
        if(orang[i].hp > 0) if(orang[i].gentong >= totGentong) j++; else ;
        else k++;
      }
      
      i = 0;
      for(; i < nEnemy; i++){
        if(enemies[i].isActive && enemies[i].state != 4) if(enemies[i].gentong >= totGentong) j++; else ;
        else k++;
      }
      
      if(j + k == totAll){
        i = 0;
        for(; i<nHuman; i++){
          orang[i].gentong = 0;
        }
        i = 0;
        for(; i<nEnemy; i++){
          enemies[i].gentong = 0;
        }
      } else return;
    }
    
    private void doFire(){
      isSkill = true;
      if(orang[idxMin].tipe == 0){
        idxRand = acak.nextInt(nEnemy);
        if(!enemies[idxRand].isActive) {
          i = idxRand;
          // The scan starts at the random index and wraps past the last enemy back to 0.
          for(; i < nEnemy; ){
            if(enemies[i].isActive) {
              idxRand = i;
              break;
            }
            i++;
            if(i >= nEnemy) i = 0;
          }
        }
        orang[idxMin].setAttack(enemies[idxRand], 1);
      } else if(orang[idxMin].tipe == 1){
        // Type 1 always targets the first active enemy and records its index in idxEnemyApi.
        for(i = 0; (i < nEnemy) && !enemies[i].isActive; i++);
        idxRand = i;
        orang[idxMin].idxEnemyApi = idxRand;
        orang[idxMin].setAttack(enemies[idxRand], 11);
      }
    }
    
    private void doIce(){
      isSkill = true;
      if(orang[idxMin].tipe == 0){
        idxRand = acak.nextInt(nEnemy);
        if(!enemies[idxRand].isActive) {
          i = idxRand;
          for(; i < nEnemy; ){
            if(enemies[i].isActive) {
              idxRand = i;
              break;
            }
            i++;
            if(i >= nEnemy) i = 0;
          }
        }
        
        orang[idxMin].setAttack(enemies[idxRand], 2);
        
      } else if(orang[idxMin].tipe == 1){
        idxRand = acak.nextInt(nEnemy);
        if(!enemies[idxRand].isActive) {
          i = idxRand;
          for(; i < nEnemy; ){
            if(enemies[i].isActive) {
              idxRand = i;
              break;
            }
            i++;
            if(i >= nEnemy) i = 0;
          }
        }
        orang[idxMin].setAttack(enemies[idxRand], 12);
      }
    }
    
    private void attackBiasa(){
      idxRand = acak.nextInt(nEnemy);
      if(!enemies[idxRand].isActive) {
        i = idxRand;
        for(; i < nEnemy; ){
          if(enemies[i].isActive) {
            idxRand = i;
            break;
          }
          i++;
          if(i >= nEnemy) i = 0;
        }
      }
      if(orang[idxMin].tipe == 0){
        orang[idxMin].setAttack(enemies[idxRand], 0);
      } else {
        orang[idxMin].setAttack(enemies[idxRand], 10);
      }
      sound.playAttack();
    }
    
    private void playerTurnTutor(){
      // Scripted tutorial actions happen only at story steps 8, 15 and 21.
      if(storyCounter == 8){
        idxMin = 0;
        attackBiasa();
        storyCounter++;
      } else if(storyCounter == 15){
        idxMin = 0;
        orang[idxMin].setHeal(1, orang[0].maxHp, true);
        storyCounter++;
        sound.playHeal();
      } else if(storyCounter == 21){
        idxMin = 0;
        if(orang[idxMin].mp >= orang[idxMin].costFire){
          doFire();
          orang[idxMin].isCooling[0] = true;
          orang[idxMin].mp -= orang[idxMin].costFire;
        }
        storyCounter++;
      }
    }
    
    private void playerTurn(){
      // l = -2 marks a doctor-heal turn, which skips the queued action and also skips the gentong
      // advance at the end.
      l = 0;
      if(orang[idxMin].tipeTribe == 0 
          && takoTribeTime >= 10){
        l = -2;
        orang[idxMin].doctorHeal();
        takoTribeTime = 0;
        sound.playHeal();
      }
      
      if(l != -2){
        // The counter reaches 10 after ten other tribe-0 turns, and the following turn becomes the
        // doctor heal.
        if(orang[idxMin].tipeTribe == 0) takoTribeTime++;
          l = orang[idxMin].queue.dequeue();
          // -1 from the queue means no queued action, so a default action is taken.
          if(l == -1){
            if(orang[idxMin].tipeTribe == 1){
              // nextInt(100) <= 20 is true for 0..20, which is a 21% chance of a skill.
              if(acak.nextInt(100) <= 20){
                if(orang[idxMin].availableSkill[1] == 0) l = 0; else l = acak.nextInt(2);

                if(l == 0) doFire();
                else if(l == 1) doIce();
              } else attackBiasa();
            } else attackBiasa();
          } else if(l == 0){
            if(orang[idxMin].mp >= orang[idxMin].costFire){
              doFire();
              orang[idxMin].isCooling[0] = true;
              orang[idxMin].mp -= orang[idxMin].costFire;
            } else {
              // Without enough MP, a basic attack is done instead, and that skill's coolSkill
              // entry is reset to 0.
              attackBiasa();
              orang[idxMin].coolSkill[0] = 0;
            }
          } else if(l == 1){
            if(orang[idxMin].mp >= orang[idxMin].costIce){
              doIce();
              orang[idxMin].isCooling[1] = true;
              orang[idxMin].mp -= orang[idxMin].costIce;
            } else {
              attackBiasa();
              orang[idxMin].coolSkill[1] = 0;
            }
          } else if(l == 2){
            if(orang[idxMin].mp >= orang[idxMin].costPetBer){
              isSkill = true;
              if(orang[idxMin].tipe == 0){
                orang[idxMin].setAttack(3);
              } else if(orang[idxMin].tipe == 1){
                orang[idxMin].setAttack(13);
              }
              orang[idxMin].isCooling[2] = true;
              orang[idxMin].mp -= orang[idxMin].costPetBer;
            } else {
              attackBiasa();
              orang[idxMin].coolSkill[2] = 0;
            }
          } else if(l == 3){
            if(orang[idxMin].mp >= orang[idxMin].costHeHas){
              isSkill = true;
              if(orang[idxMin].tipe == 0){
                orang[idxMin].setAttack(4);
                initGentong();
              } else if(orang[idxMin].tipe == 1){
                orang[idxMin].setAttack(14);
              }
              orang[idxMin].isCooling[3] = true;
              orang[idxMin].mp -= orang[idxMin].costHeHas;
            } else {
              attackBiasa();
              orang[idxMin].coolSkill[3] = 0;
            }
          } else if(l > 9){
            // item codes: tens digit 1 = HP, 2 = MP; ones digit = level
            switch(l){
              case 10: orang[idxMin].setHeal(1, 75, true);
                break;
              case 11: orang[idxMin].setHeal(2, 250, true);
                break;
              case 12: orang[idxMin].setHeal(3, 600, true);
                break;
              case 13: orang[idxMin].setHeal(4, orang[idxMin].maxHp, true);
                break;
              case 20: orang[idxMin].setHeal(1, 60, false);
                break;
              case 21: orang[idxMin].setHeal(2, 200, false);
                break;
              case 22: orang[idxMin].setHeal(3, 450, false);
                break;
              case 23: orang[idxMin].setHeal(4, orang[idxMin].maxMp, false);
                break;
            }
            // The slot index is (tens-1)*4 + ones, so 10..13 map to 0..3 and 20..23 map to 4..7,
            // which needs at least 8 entries.
            amountHealItem[(l / 10 - 1) * 4 + (l % 10)]--;
            isCoolingItem[(l / 10 - 1) * 4 + (l % 10)] = true;
            sound.playHeal();
          }
          // A faster combatant gets a smaller integer step and so acts sooner. With totGentong
          // 1000, spd 20, sepatu 5 and haste efekHeHas 50, the step is 1000 / (20+5+10) = 28. The
          // divisor must not be 0.
          orang[idxMin].gentong += totGentong / (
            orang[idxMin].spd + orang[idxMin].sepatu() + (
              orang[idxMin].tHaste > 0 ? orang[idxMin].spd * orang[idxMin].efekHeHas / 100 : 0));
      }
    }
    
    private void enemyTurn(){
      // The enemy's gentong is advanced before it acts.
      enemies[idxMin].gentong += totGentong / enemies[idxMin].spd;
      
      // Type 34 does not attack a human. It only enters state 1 with ctr reset.
      if(enemies[idxMin].tipe == 34){
        enemies[idxMin].state = 1;
        enemies[idxMin].ctr = 0;
      } else {
        // The target is a random human, and if that human is dead, the first living one found
        // wrapping from index 0.
        idxRand = acak.nextInt(nHuman);
        if(orang[idxRand].hp <= 0){
          l = 0;
          for(; l < nHuman; ) {
            if(orang[l].hp > 0) {
              idxRand = l;
              break;
            }
            l++;
            if(l >= nHuman) l = 0;
          }
        }
        enemies[idxMin].setAttack(orang[idxRand]);
        sound.playDamaged();
      }
    }

	/**
	 * Draws active party members in array order, so a later member overlaps an earlier one where
	 * they meet. Inactive members are neither drawn nor advanced.
	 */
	private void drawPlayer(){
		for(i=0;i<nHuman;i++){
			if(orang[i].isActive){
				baseDrawPlayer(orang[i]);
			}
		}
	}
	/**
	 * Paints one party member for its current tipe and state, then steps it with act(). Drawing
	 * therefore always shows the state from before this frame's update.
	 */
	private void baseDrawPlayer(Human h){
		// A tipeTribe of -1 means no tribe marker. The marker is painted first, so it lies beneath
		// the shadow and body.
		if(h.tipeTribe!=-1){
			// The transform is set before the position because a Sprite's transform moves it
			// around its reference pixel.
			tribe.setTransform(Sprite.TRANS_NONE);
			tribe.setRefPixelPosition(h.tribe.x, h.tribe.y);
			tribe.setFrame(h.tipeTribe);
			tribe.paint(gImage);
		}
		switch(h.tipe){
		case 0:
			// The shadow goes down before the body so the body covers it.
			gImage.drawImage(iBayangan, h.x-1, h.y+46, 0);
			switch(h.state){
			case -3:
				// Below a quarter of maxHp the dying pose is shown, using integer division. With
				// maxHp 100, hp 26 shows the normal pose and hp 25 the dying one.
				if(h.hp>h.maxHp/4){
					hanselIdleDia.setRefPixelPosition(h.x, h.y);
					hanselIdleDia.setFrame(h.ctr);
					hanselIdleDia.paint(gImage);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				break;
			case 0:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else if(h.hp==0){
					
					gImage.drawImage(iHanselLose,h.x-20, h.y+28, 0);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				break;
			case 1:
				hanselAttack.setRefPixelPosition(h.x-18, h.y);
				hanselAttack.setFrame(h.ctr);
				hanselAttack.paint(gImage);
				break;
			case -1:
				hanselRun.setRefPixelPosition(h.x-15, h.y);
				hanselRun.setFrame(h.ctr);
				hanselRun.paint(gImage);
				break;
			case 2:
				gImage.drawImage(iHanselDamaged, h.x, h.y, 0);
				break;
			case 4:
				hanselItem.setRefPixelPosition(h.x, h.y);
				hanselItem.setFrame(h.ctr);
				hanselItem.paint(gImage);
				break;
			case 6:
				hanselItem.setRefPixelPosition(h.x, h.y);
				hanselItem.setFrame(h.ctr);
				hanselItem.paint(gImage);
				break;
				
			case 5:
				hanselItem.setRefPixelPosition(h.x, h.y);
				// Frame 3 is held as the pose while the potion effect animates on h.ctr.
				hanselItem.setFrame(3);
				hanselItem.paint(gImage);
				efekHp.setRefPixelPosition(h.x+5, h.y);
				efekHp.setFrame(h.ctr);
				efekHp.paint(gImage);
				break;
				
			case 7:
				hanselItem.setRefPixelPosition(h.x, h.y);
				hanselItem.setFrame(3);
				hanselItem.paint(gImage);
				efekMp.setRefPixelPosition(h.x+5, h.y);
				efekMp.setFrame(h.ctr);
				efekMp.paint(gImage);
				break;
			case 8:{
				hanselCasting.setRefPixelPosition(h.x-9, h.y-18);
				// h.ctr indexes idxCastSkill, so it must stay below that array's length.
				hanselCasting.setFrame(idxCastSkill[h.ctr]);
				hanselCasting.paint(gImage);
				// For attack types 3 and 4, counter value 8 ends the skill phase.
				if((h.tipeAttack==3 || h.tipeAttack==4) && h.ctr==8){
					isSkill=false;
				}
				break;}
			case 3:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				// The heart sprite is drawn until yHati reaches y+20. After that the burst effect
				// replaces it.
				if(h.yHati<h.y+20){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				break;
			case -4:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iHanselLose,h.x-20, h.y+28, 0);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				// In this state the heart shows while yHati is below y, and the burst shows once
				// it rises to y or above.
				if(h.yHati>h.y){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				break;
			case -6:
				gImage.drawImage(iHanselDamaged, h.x, h.y, 0);
				efekHantu.setRefPixelPosition(h.x, h.y);
				efekHantu.setFrame(h.cTime);
				efekHantu.paint(gImage);
				break;
			case -2:
				hanselWin.setRefPixelPosition(h.x-7, h.y-15);
				hanselWin.setFrame(h.ctr);
				hanselWin.paint(gImage);
				break;

			case -5:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iHanselLose,h.x-20, h.y+28, 0);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				// tembakanBadut advances with nextFrame on every paint rather than following
				// h.ctr. Each member drawn in this state steps it again.
				tembakanBadut.setTransform(Sprite.TRANS_MIRROR_ROT90);
				tembakanBadut.setRefPixelPosition(h.x+19, h.yDamBadut);
				
				tembakanBadut.nextFrame();
				tembakanBadut.paint(gImage);
				
				break;
				
			}
			// With both buffs, the icons sit side by side at x-3 and x+22. A single buff is
			// centred at x+10.
			if(h.tBerserk>0 && h.tHaste>0){
				berserk.setRefPixelPosition(h.x-3, h.y-20);
				berserk.nextFrame();
				berserk.paint(gImage);
				
				haste.setRefPixelPosition(h.x+22, h.y-20);
				haste.nextFrame();
				haste.paint(gImage);
			}else if(h.tBerserk>0){
				berserk.setRefPixelPosition(h.x+10, h.y-20);
				berserk.nextFrame();
				berserk.paint(gImage);
			}else if(h.tHaste>0){
				haste.setRefPixelPosition(h.x+10, h.y-20);
				haste.nextFrame();
				haste.paint(gImage);
			}
			break;
		case 1:
			gImage.drawImage(iBayangan, h.x-1, h.y+46, 0);
			switch(h.state){
			case 8:{
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				// The casting pose follows cTime while the magic circle follows ctr.
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				// Counter value 6 fires the spell. Type 11 drops a skill on the enemy at
				// idxEnemyApi, 13 hits every active enemy, and 14 heals every living member.
				if(h.ctr==6){
					if(h.tipeAttack==11){
						skillJatoh.setSkillJatoh(0, enemies[h.idxEnemyApi].x, enemies[h.idxEnemyApi].y);
					}else if(h.tipeAttack==13){
						for(l=0;l<nEnemy;l++){
							if(enemies[l].isActive){
								h.getNextSkill(enemies[l], 13);
							}
						}
					}else if(h.tipeAttack==14){
						for(l=0;l<nHuman;l++){
							if(orang[l].hp>0){
								orang[l].setHealLucyan();
							}
						}
					}
				}
				break;}
			case -3:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				break;
			case 0:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iLucyanLose,h.x-7, h.y+23, 0);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				break;
			case 1:
				lucyanAttack.setRefPixelPosition(h.x-4, h.y);
				lucyanAttack.setFrame(h.ctr);
				lucyanAttack.paint(gImage);
				break;
			case -1:
				lucyanRun.setRefPixelPosition(h.x-5, h.y-8);
				lucyanRun.setFrame(h.ctr);
				lucyanRun.paint(gImage);
				break;
			case 2:
				gImage.drawImage(iLucyanDamaged, h.x, h.y, 0);
				break;
			case 4:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(h.ctr);
				lucyanItem.paint(gImage);
				break;
			case 6:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(h.ctr);
				lucyanItem.paint(gImage);
				break;
				
			case 5:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(3);
				lucyanItem.paint(gImage);
				efekHp.setRefPixelPosition(h.x+5, h.y);
				efekHp.setFrame(h.ctr);
				efekHp.paint(gImage);
				break;
				
			case 7:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(3);
				lucyanItem.paint(gImage);
				efekMp.setRefPixelPosition(h.x+5, h.y);
				efekMp.setFrame(h.ctr);
				efekMp.paint(gImage);
				break;
			case 3:
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				if(h.yHati<h.y+20){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				// once every living member has finished healing, Lucyan returns to ready
				j=0;
				for(l=0;l<nHuman;l++){
					if(orang[l].isFinHeal || orang[l].hp<=0) j++;
				}
				// The search stops at the first member with tipe 1, so such a member must be in
				// orang.
				if(j==nHuman){
					l=0;
					while(l<nHuman && orang[l].tipe!=1) l++;
					orang[l].ready();
					isSkill=false;
				}
				break;
			case -4:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iLucyanLose,h.x-7, h.y+23, 0);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				if(h.yHati>h.y){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				break;
			case -6:
				gImage.drawImage(iLucyanDamaged, h.x, h.y, 0);
				efekHantu.setRefPixelPosition(h.x, h.y);
				efekHantu.setFrame(h.cTime);
				efekHantu.paint(gImage);
				break;
			case -2:
				lucyanWin.setRefPixelPosition(h.x-7, h.y-8);
				lucyanWin.setFrame(h.ctr);
				lucyanWin.paint(gImage);
				break;
			case -5:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iLucyanLose,h.x-7, h.y+23, 0);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				tembakanBadut.setTransform(Sprite.TRANS_MIRROR_ROT90);
				tembakanBadut.setRefPixelPosition(h.x+19, h.yDamBadut);
				
				tembakanBadut.nextFrame();
				tembakanBadut.paint(gImage);
				break;
			case 9:{
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				
				// The target only advances once the falling skill has finished.
				if(!skillJatoh.isAvailable){
					// move the falling skill on to the next active enemy
					h.idxEnemyApi++;
					j=h.idxEnemyApi;
					// Running past the last enemy ends the skill and returns Lucyan to ready.
					if(j>=nEnemy){
						isSkill=false;
						h.ready();
					}else{
						while(j<nEnemy && !enemies[j].isActive) j++;
						if(j>=nEnemy){
							isSkill=false;
							h.ready();
						}else{
							h.idxEnemyApi=j;
							skillJatoh.setSkillJatoh(0, enemies[j].x, enemies[j].y);
						}
					}
				}else{
					// The hit is applied to the current target only when skillJatoh reports
					// contact.
					if(skillJatoh.isKena) h.getNextSkill(enemies[h.idxEnemyApi], 11);
				}
				tembakanApi.setTransform(Sprite.TRANS_MIRROR_ROT270);
				tembakanApi.setRefPixelPosition(skillJatoh.x, skillJatoh.y);
				tembakanApi.setFrame(skillJatoh.ctr);
				tembakanApi.paint(gImage);
				// The skill is stepped after painting, so the frame drawn is the position before
				// this step.
				skillJatoh.act();
				break;}
			case 10:{
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				
				break;}
			}
			break;
		}
		h.act();
	}
	
	/**
	 * Chooses the slime frame and any effect sprite for the state, paints the slime, then paints
	 * the effect on top.
	 */
	private void drawSlimeBiru(Enemy e){
		slimeBiru.setRefPixelPosition(e.x,e.y);
		switch(e.state){
		case -2:
		case -1:
		case 0:
			slimeBiru.setFrame(idxSlimeIdle[e.ctr]);						
			break;
		case 1:
			slimeBiru.setFrame(idxSlimeAttack[e.ctr]);
			break;
		case 2:
			slimeBiru.setFrame(idxSlimeIdle[e.ctr]);
			// tipeAttack values 0 to 9 give efekSabet; any other value positions efekGebuk.
			if(e.tipeAttack/10==0){
				// This places the effect 24 pixels left of the slime's horizontal centre. With x
				// 100 and width 40 it lands at 96.
				efekSabet.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekSabet.setFrame(e.ctr);
			}else{
				efekGebuk.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekGebuk.setFrame(e.ctr);
			}
			break;
		case 3:
			slimeBiru.setFrame(idxSlimeDeath);
			if(e.tipeAttack/10==0){
				efekSabet.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekSabet.setFrame(e.ctr);
			}else{
				efekGebuk.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekGebuk.setFrame(e.ctr);
			}
			break;
		case 4:
			slimeBiru.setFrame(idxSlimeDeath);
			break;
		case 5:
			slimeBiru.setFrame(idxSlimeDeath);
			efekApi.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekApi.setFrame(e.ctr);
			// Fire in state 5 ends the skill phase at counter 5. State 6 leaves isSkill unchanged.
			if(e.ctr==5) isSkill=false;
			break;
		case 6:
			slimeBiru.setFrame(idxSlimeDeath);
			efekApi.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekApi.setFrame(e.ctr);
			break;
		case 7:
			slimeBiru.setFrame(idxSlimeDeath);
			efekEs.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekEs.setFrame(e.ctr);
			if(e.ctr==3) isSkill=false;
			break;
		case 8:
			slimeBiru.setFrame(idxSlimeDeath);
			efekEs.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekEs.setFrame(e.ctr);
			// Ice in state 8 ends the skill and readies the first tipe 1 member. It uses l so the
			// counters i and j are left alone.
			if(e.ctr==3){
				isSkill=false;
				for(l=0;l<nHuman;l++){
					if(orang[l].tipe==1){
						orang[l].ready();
						break;
					}
				}
			}
			break;
		case 9:
			slimeBiru.setFrame(idxSlimeDeath);
			// The lightning is anchored 171 pixels above the slime's bottom edge. With y 60 and
			// height 40 that is -71.
			efekPetir.setRefPixelPosition(e.x+e.width/2-25, -171+e.height+e.y);
			efekPetir.setFrame(e.ctr);
			break;
		}
		// state 4 blinks the slime by skipping every other frame
		if(e.state!=4 || (e.cTime%2==0)) slimeBiru.paint(gImage);
		// Hit effects show only in states 2 and 3. efekGebuk is painted only when tipeAttack is
		// exactly 10.
		if(e.state>1 && e.state<4){
			if(e.tipeAttack/10==0){
				efekSabet.paint(gImage);
			}else if(e.tipeAttack==10){
				efekGebuk.paint(gImage);
			}
			
		}
		if(e.state==5 || e.state==6){
			efekApi.paint(gImage);
		}else if(e.state==7 || e.state==8){
			efekEs.paint(gImage);
		}else if(e.state==9){
			efekPetir.paint(gImage);
		}
	}

    // Draws an enemy with its shadow, the frame for its type and state, the hit and skill
    // effects on it, and its health bar.
    private void drawEnemy(Enemy e) {
        // The shadow is drawn first so the body and effects cover it. It follows baseY, not y, so
        // it stays put when y moves. Its left edge sits 20 pixels left of the enemy's centre: x
        // 100 and width 40 give 100 + 20 - 20 = 100.
        gImage.drawImage(iBayangan, e.x + e.width / 2 - 20, e.baseY + e.height - 7, 0);
        // e.tipe selects the sprite. Only tipe 0 to 34 draw anything here. Any other tipe skips to
        // the state-9 check and health bar after this switch.
        switch(e.tipe) {
        // Tipe 0 is drawn entirely by drawSlimeBiru. The state-9 check and health bar after this
        // switch still apply to it.
        case 0:
        	drawSlimeBiru(e);
        	break;
		// Slime types 1 to 4 share idxSlimeIdle, idxSlimeAttack and idxSlimeDeath and differ only
		// in their Sprite. A change to one of these four cases must be copied to the others to
		// keep them in step.
		case 1:
			// setRefPixelPosition places the sprite's reference pixel, not its top-left corner.
			// Because one sprite serves every enemy of this tipe, position and frame are set again
			// for each enemy before it is painted.
			slimeMerah.setRefPixelPosition(e.x, e.y);
			// States -2 to 0 show idle frames and 1 shows attack frames. State 2 shows an idle
			// frame under a hit effect, and 3 shows the death frame under a hit effect. State 4
			// shows the death frame alone, and 5 to 9 show the death frame under a spell effect. A
			// state with no case leaves the sprite on the frame it last had, possibly from another
			// enemy of the same tipe.
			switch(e.state) {
            case -2:
            case -1: case 0:
                // ctr is used as an index into the table, so a ctr at or past the table length
                // throws ArrayIndexOutOfBoundsException.
                slimeMerah.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeMerah.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeMerah.setFrame(idxSlimeIdle[e.ctr]);
            	// Integer division groups attack types by tens: tipeAttack 7 gives 0 and uses
            	// efekSabet, while 12 gives 1 and uses efekGebuk. Java truncates toward zero, so
            	// -9 to -1 also give 0.
            	if(e.tipeAttack / 10 == 0) {
            		// The effect's reference pixel sits 24 pixels left of the enemy's centre. For
            		// example, x 100 and width 40 give 100 - 24 + 20 = 96. The effect uses y, not
            		// baseY, so it moves with the body.
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	// State 3 already shows the death frame while the hit effect is still playing, so
            	// the killing blow lands on a body in its death pose.
            	slimeMerah.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                // No effect is positioned in state 4. The blink for this state comes from the
                // paint condition after this switch.
                slimeMerah.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeMerah.setFrame(idxSlimeDeath);
                // The spell effect's reference pixel sits 16 pixels left of centre and 15 pixels
                // below y. For example, x 100, width 40 and y 60 give (104, 75).
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                // isSkill is cleared only when a draw happens while ctr is exactly 5. If ctr skips
                // 5 between draws, isSkill stays set. If two draws fall on ctr 5, the clear simply
                // repeats.
                if(e.ctr == 5) isSkill = false;
                break;
            // State 6 shows the same effect as state 5 but never touches isSkill, so a skill
            // ending in state 6 must be finished elsewhere.
            case 6:
                slimeMerah.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeMerah.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                // The efekEs effect ends its skill at ctr 3, not 5 as efekApi does.
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeMerah.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                // State 8 also readies a human when its effect reaches ctr 3. This runs on every
                // draw at ctr 3, so ready() is called again if the same frame is drawn twice.
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	// Only the first human with tipe 1 among the first nHuman is readied. If there
                	// is none, the loop ends with l equal to nHuman and nothing is called.
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeMerah.setFrame(idxSlimeDeath);
                // The efekPetir reference pixel sits 25 pixels left of centre and 171 pixels above
                // the enemy's bottom edge. For example, y 100 and height 40 give 100 - 171 + 40 =
                // -31, which is above the screen's top when y is small.
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	// In state 4 the body is painted only on even cTime, so it blinks every other tick.
        	// Every other state paints it each time.
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeMerah.paint(gImage);
        	// Hit effects are painted only in states 2 and 3, after the body so they lie on top.
        	// Their frame was set in the state switch above.
        	if(e.state > 1 && e.state < 4) {
	        	switch(e.tipeAttack / 10) {
	        	case 0:
	        		efekSabet.paint(gImage);
	        		break;
	        	case 1:
	        		// efekGebuk is positioned for every tipeAttack of 10 or more but painted only
	        		// when tipeAttack is exactly 10. Values 11 to 19 show no hit effect, and
	        		// values of 20 or more match neither case.
	        		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
	        		break;
	        	}
        	}
        	// Spell effects are painted last so they cover both the body and any hit effect.
        	// States 5 and 6 share efekApi, and 7 and 8 share efekEs.
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Same layout as case 1 with slimeIjo. Keep it in step with the other slime cases.
		case 2:
			slimeIjo.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                slimeIjo.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeIjo.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeIjo.setFrame(idxSlimeIdle[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	slimeIjo.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                slimeIjo.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeIjo.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                slimeIjo.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeIjo.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeIjo.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeIjo.setFrame(idxSlimeDeath);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeIjo.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Same layout as case 1 with slimeKuning.
		case 3:
			slimeKuning.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                slimeKuning.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeKuning.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeKuning.setFrame(idxSlimeIdle[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	slimeKuning.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                slimeKuning.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeKuning.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                slimeKuning.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeKuning.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeKuning.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeKuning.setFrame(idxSlimeDeath);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeKuning.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Same layout as case 1 with slimeItem.
		case 4:
			slimeItem.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                slimeItem.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeItem.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeItem.setFrame(idxSlimeIdle[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	slimeItem.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                slimeItem.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeItem.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                slimeItem.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeItem.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeItem.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeItem.setFrame(idxSlimeDeath);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeItem.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Types 5 to 29 and 31 to 33 all follow this layout with idxIdleMamal, idxAttackMamal and
		// idxDeathMamal; only the Sprite differs. Every sprite using these tables needs at least
		// as many frames as the largest index they hold, because setFrame throws
		// IndexOutOfBoundsException otherwise.
		case 5:
			babi.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                // ctr indexes idxIdleMamal here and idxAttackMamal in state 1. The two tables may
                // differ in length, so ctr must be reset whenever the state changes.
                babi.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babi.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babi.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babi.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babi.setFrame(idxDeathMamal);
                break;
            case 5:
                babi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babi.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babi.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 6:
			babiCoklat.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiCoklat.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiCoklat.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiCoklat.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiCoklat.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiCoklat.setFrame(idxDeathMamal);
                break;
            case 5:
                babiCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiCoklat.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiCoklat.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 7:
			babiGaruru.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiGaruru.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiGaruru.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiGaruru.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiGaruru.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiGaruru.setFrame(idxDeathMamal);
                break;
            case 5:
                babiGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiGaruru.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiGaruru.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 8:
			babiHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiHantu.setFrame(idxDeathMamal);
                break;
            case 5:
                babiHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 9:
			babiHutan.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiHutan.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutan.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiHutan.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutan.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiHutan.setFrame(idxDeathMamal);
                break;
            case 5:
                babiHutan.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiHutan.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiHutan.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiHutan.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiHutan.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutan.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 10:
			babiHutanGaruru.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	babiHutanGaruru.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutanGaruru.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	babiHutanGaruru.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutanGaruru.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				babiHutanGaruru.setFrame(idxDeathMamal);
                break;
            case 5:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutanGaruru.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 11:
			babiHutanGaruruApi.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	babiHutanGaruruApi.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutanGaruruApi.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	babiHutanGaruruApi.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				babiHutanGaruruApi.setFrame(idxDeathMamal);
                break;
            case 5:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutanGaruruApi.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 12:
			babiHutanHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	babiHutanHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutanHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	babiHutanHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutanHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				babiHutanHantu.setFrame(idxDeathMamal);
                break;
            case 5:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutanHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 13:
			domba.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	domba.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	domba.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	domba.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	domba.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				domba.setFrame(idxDeathMamal);
                break;
            case 5:
            	domba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	domba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	domba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	domba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	domba.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		domba.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 14:
			dombaApi.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaApi.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaApi.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaApi.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaApi.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaApi.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaApi.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaApi.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 15:
			dombaDark.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaDark.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaDark.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaDark.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaDark.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaDark.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaDark.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaDark.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 16:
			dombaEs.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaEs.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaEs.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaEs.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaEs.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaEs.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaEs.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaEs.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaEs.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaEs.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaEs.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaEs.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 17:
			dombaGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 18:
			dombaHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaHantu.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 19:
			evilDomba.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDomba.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDomba.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDomba.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDomba.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDomba.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDomba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDomba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDomba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDomba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDomba.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDomba.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 20:
			evilDombaBiru.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaBiru.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaBiru.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaBiru.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaBiru.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaBiru.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaBiru.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 21:
			evilDombaBiruGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaBiruGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaBiruGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaBiruGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaBiruGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaBiruGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 22:
			evilDombaDark.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaDark.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaDark.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaDark.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaDark.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaDark.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaDark.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 23:
			evilDombaDarkGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaDarkGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaDarkGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaDarkGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaDarkGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaDarkGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 24:
			evilDombaGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 25:
			evilDombaHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaHantu.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 26:
			evilDombaMerah.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaMerah.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaMerah.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaMerah.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaMerah.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaMerah.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaMerah.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 27:
			evilDombaMerahGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaMerahGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaMerahGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaMerahGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaMerahGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaMerahGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// The two ayam sprites also use the Mamal tables, so their frame layout must match that of
		// the other animal sprites.
		case 28:
			ayamCoklat.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	ayamCoklat.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	ayamCoklat.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	ayamCoklat.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	ayamCoklat.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				ayamCoklat.setFrame(idxDeathMamal);
                break;
            case 5:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		ayamCoklat.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 29:
			ayamPutih.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	ayamPutih.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	ayamPutih.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	ayamPutih.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	ayamPutih.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				ayamPutih.setFrame(idxDeathMamal);
                break;
            case 5:
            	ayamPutih.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	ayamPutih.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	ayamPutih.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	ayamPutih.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	ayamPutih.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		ayamPutih.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Fish: the sprite is drawn 10 pixels above e.y, and its hit effects use the same -10
		// shift so they stay on the body.
		case 30:
			ikan.setRefPixelPosition(e.x, e.y - 10);
			switch(e.state) {
			// States -6 and -5 appear only for the fish. They pin frames 1 and 0 and ignore ctr.
			case -6:
				ikan.setFrame(1);
				break;
			case -5:
				ikan.setFrame(0);
				break;
            // No case exists for -2 or 1, so in those states the fish keeps whatever frame it was
            // last given.
            case -1: case 0:
            	// ctr is used as the frame index itself, with no table, so ctr must stay below the
            	// number of frames in the ikan sprite.
            	ikan.setFrame(e.ctr);
                break;
            case 2:
            	ikan.setFrame(0);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	ikan.setFrame(0);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			// Every non-idle fish state shows frame 0. The fish has no separate death frame.
			case 4:
				ikan.setFrame(0);
                break;
            case 5:
            	ikan.setFrame(0);
                // Spell effects sit at e.y here, 10 pixels below the fish's reference pixel. The
                // other types place them 15 pixels below theirs.
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 7:
            	ikan.setFrame(0);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		ikan.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	// For states 6, 8 and 9 the fish case sets no effect position or frame. The shared
        	// effect sprites are painted where they were last set, possibly for another enemy.
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// The clowns use the Mamal tables. idleBadut and attackBadut serve only the boss in case
		// 34.
		case 31:
			redClown.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	redClown.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	redClown.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	redClown.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	redClown.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				redClown.setFrame(idxDeathMamal);
                break;
            case 5:
            	redClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	redClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	redClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	redClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	redClown.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		redClown.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 32:
			greenClown.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	greenClown.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	greenClown.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	greenClown.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	greenClown.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				greenClown.setFrame(idxDeathMamal);
                break;
            case 5:
            	greenClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	greenClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	greenClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	greenClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	greenClown.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		greenClown.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 33:
			badut.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	badut.setFrame(idxIdleMamal[e.ctr]);
            	break;
            case 1:
            	badut.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	badut.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	badut.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				badut.setFrame(idxDeathMamal);
                break;
            case 5:
            	badut.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	badut.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	badut.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	badut.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	badut.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		badut.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
        	break;
        // Boss: besides drawing, the attack animation applies damage to the party and ends the
        // attack itself. Game state therefore changes each time this is drawn in state 1.
        case 34:
			lastBoss.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	// ctr indexes idleBadut in states -2 to 0 and 2, and attackBadut in state 1. It
            	// must stay below the length of whichever table applies.
            	lastBoss.setFrame(idleBadut[e.ctr]);
				break;
            case 1:
            	lastBoss.setFrame(attackBadut[e.ctr]);
            	// Damage is dealt on whichever draw sees ctr 3. If that frame is drawn twice, the
            	// party is hit twice. If ctr passes 3 between draws, no hit happens.
            	switch(e.ctr) {
            	case 3:
            		// The boss hits either one random member or the first members of the party
            		maxX = acak.nextInt(2) + 1;
            		// maxX is 1 or 2 with equal odds. A value of 1 hits one of orang[0] or
            		// orang[1], and 2 hits both.
            		if(maxX == 1) {
            			// The target index is 0 or 1 regardless of nHuman, so at least two entries
            			// of orang must exist.
            			maxX = acak.nextInt(2);
            			l = 0;
            			// The attack strength comes from enemies[idxMin], not from e. nextInt
            			// needs a positive bound, so atk must be at least 5. With atk 50 the
            			// spread is nextInt(10) - 5, which gives -5 to 4.
            			k = acak.nextInt(enemies[idxMin].atk / 5) - enemies[idxMin].atk / 10;
            			// l flags the hit when the spread reaches atk / 8. With atk 50 the
            			// threshold is 6 against a top spread of 4, so the flag stays 0. For atk 5
            			// to 7 the spread and threshold are both 0, so the flag is always 1.
            			if(k >= enemies[idxMin].atk / 8) l = 1;
            			// Defence is subtracted once per hit. For example, atk 50, def 20 and a
            			// spread of -5 to 4 give 25 to 34 damage.
            			k += enemies[idxMin].atk - orang[maxX].def;
            			// A hit always takes at least 1 hp, even when def exceeds atk.
            			if(k <= 0) k = 1;
            			// hp is lowered before setKegebukBadut is told the amount, and it is not
            			// clamped at zero.
            			orang[maxX].hp -= k;
            			orang[maxX].setKegebukBadut(k, l != 0);
            		} else {
            			// With maxX 2 this hits orang[0] and then orang[1], each with its own
            			// random spread.
            			for(j = 0; j < maxX; j++) {
            				l = 0;
            				k = acak.nextInt(enemies[idxMin].atk / 5) - enemies[idxMin].atk / 10;
                			if(k >= enemies[idxMin].atk / 8) l = 1;
                			k += enemies[idxMin].atk - orang[j].def;
                			if(k <= 0) k = 1;
                			orang[j].hp -= k;
                			orang[j].setKegebukBadut(k, l != 0);
            			}
            		}
            		break;
            	default:
            		// Only frames after the hit are checked. At ctr 0 to 2 the boss simply keeps
            		// animating.
            		if(e.ctr > 3) {
            			k = 0;
            			// k is reused as a count of humans in state 0, which discards the last
            			// damage value.
            			for(j = 0; j < nHuman; j++) {
            				if(orang[j].state == 0) k++;
            			}
            			// The attack ends only when all nHuman humans are back in state 0. With
            			// nHuman 0 this is true on the first frame after the hit.
            			if(k == nHuman) {
            				// The reset goes to enemies[idxMin], not to e. Both must refer to the
            				// boss for its own state to change.
            				enemies[idxMin].state = 0;
            				enemies[idxMin].ctr = 0;
            			}
            		}
            		break;
            	}
        		break;
            case 2:
            	// In state 2 the boss's ctr indexes idleBadut, so the same length limit applies as
            	// in the idle states.
            	lastBoss.setFrame(idleBadut[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	// States 3 to 9 pin frame 8, so the lastBoss sprite needs at least nine frames.
            	lastBoss.setFrame(8);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 4:
            	lastBoss.setFrame(8);
            	break;
            case 5:
            	lastBoss.setFrame(8);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	lastBoss.setFrame(8);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	lastBoss.setFrame(8);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	lastBoss.setFrame(8);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
			case 9:
            	lastBoss.setFrame(8);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	// Same blink rule as the other types. The boss's hit and spell effects are painted
        	// below with the same layering.
        	if(e.state != 4 || e.cTime % 2 == 0)
        		lastBoss.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
        }
		// This check runs for every tipe, including 0 and 30, whose cases set no efekPetir frame.
		// It fires only on a draw where cTime and ctr are both 2. Precondition: one of the first
		// nHuman entries of orang has tipe 1, because the index found is used without a bound
		// check.
		if(e.state == 9 && e.cTime == 2 && e.ctr == 2) {
			isSkill = false;
			l = 0;
			while(l < nHuman && orang[l].tipe != 1) l++;
			// l is the index of the first human with tipe 1, and that human gets ready() after the
			// efekPetir effect.
			orang[l].ready();
		}
        // The bar is hidden in states -1 and -2 for types up to 29. Types 31 to 34 always show it.
        // The fish shows it in every state except -1.
        if(e.state > -1 || e.tipe > 30 || (e.tipe == 30 && e.state != -1)) {
        	// The box's left edge sits 23 pixels left of the enemy's centre, using baseX and baseY
        	// so it does not follow y. For example, baseX 100 and width 40 give 100 - 3 = 97.
        	gImage.drawImage(boxHp, e.baseX - (23 - e.width / 2), e.baseY - 11, 0);

        	// The bar has three bands inside the box drawn at baseY - 11: one row at baseY - 10,
        	// four rows from baseY - 9, and one row at baseY - 5.
        	gImage.setColor(0x6EBE94);
        	// The fill width is hp scaled to 45 pixels: hp 30 and maxHp 120 give 1350 / 120 = 11.
        	// maxHp 0 throws ArithmeticException. hp above maxHp draws past the box. Negative hp
        	// gives a width below zero, so fillRect draws nothing. hp above 47721858 overflows the
        	// product.
        	gImage.fillRect(e.baseX + 1 - (23 - e.width / 2), e.baseY - 10, e.hp * 45 / e.maxHp, 1);
        	gImage.setColor(0x3C805C);
        	gImage.fillRect(e.baseX + 1 - (23 - e.width / 2), e.baseY - 9, e.hp * 45 / e.maxHp, 4);
        	gImage.setColor(0x065129);
        	gImage.fillRect(e.baseX + 1 - (23 - e.width / 2), e.baseY - 5, e.hp * 45 / e.maxHp, 1);
        }
    }

	
	
	/**
	 * One more enemy is revealed each time the last revealed one finishes. nToDraw must be at
	 * least 1 whenever it is below nEnemy, or enemies[nToDraw-1] is out of range.
	 */
	private void drawEnemies() {
		for (i = 0; i < nToDraw; i++) {
			if (enemies[i].isActive) {
				drawEnemy(enemies[i]);
				enemies[i].act();
			}
		}
		if (nToDraw < nEnemy) {
			if (enemies[nToDraw-1].isFinished()) nToDraw++;
		}
	}
	
	private void drawBgCredits() {
		gImage.drawImage(bgLangit, xLangit, 54, 0);
		gImage.drawImage(bgLangit, xLangit + w, 54, 0);
		gImage.drawImage(tanah, xTanah, 117, 0);
		gImage.drawImage(tanah, xTanah + w, 117, 0);
		
		for (i = 0; i < 4; i++) {
			pohon.setRefPixelPosition(xPohon[i], 94);
			pohon.setFrame(tipePohon[i]);
			pohon.paint(gImage);
		}
	}
	
	private void drawBg() {
		// Each layer is drawn twice, w apart, so the scroll has no gap while its offset stays
		// within -w..0.
		gImage.drawImage(bgLangit, xLangit, 0, 0);
		gImage.drawImage(bgLangit, xLangit + w, 0, 0);
		
		gImage.drawImage(tanah, xTanah, 63, 0);
		gImage.drawImage(tanah, xTanah + w, 63, 0);
		if (isSandBox) {
			for (i = 0; i < 4; i++) {
				pohon.setRefPixelPosition(xPohon[i], 40);
				pohon.setFrame(tipePohon[i]);
				pohon.paint(gImage);
			}
			if (chapter == 7 && partStory) {
				gImage.drawImage(iShrine, xHotel, 50, 0);
				
				tribe.setTransform(Sprite.TRANS_NONE);
				tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
				tribe.setFrame(sisaTribe);
				tribe.paint(gImage);
				
				storyTribe[0].act();
				
				tako.setTransform(Sprite.TRANS_NONE);
				tako.setRefPixelPosition(storyTribe[0].x + 45, 50);
				tako.setFrame(idleTako[cIdx4]);
				tako.paint(gImage);
				
				// cIdx4 cycles 0..3, so idleTako needs at least four entries.
				if (cIdx4 < 3) cIdx4++;
				else cIdx4 = 0;
			}
		}
		else {
			// By operator precedence this reads chapter 1, or chapter 3 in state 12, or state 28
			// in any chapter.
			if (chapter == 1 || chapter == 3 && state == 12 || state == 28) {
				gImage.drawImage(bgDuniaNyata, xLangit, 52, 0);
				gImage.drawImage(bgDuniaNyata, xLangit + w, 52, 0);
				for (i = 0; i < 4; i++) {
					pohon.setRefPixelPosition(xPohon[i], 29);
					pohon.setFrame(tipePohon[i]);
					pohon.paint(gImage);
				}
			}
			else {
				for (i = 0; i < 4; i++) {
					pohon.setRefPixelPosition(xPohon[i], 40);
					pohon.setFrame(tipePohon[i]);
					pohon.paint(gImage);
				}
				if (chapter == 7 && partStory) {
					gImage.drawImage(iShrine, xHotel, 50, 0);
					
					tribe.setTransform(Sprite.TRANS_NONE);
					tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
					tribe.setFrame(sisaTribe);
					tribe.paint(gImage);
					
					storyTribe[0].act();
					
					tako.setTransform(Sprite.TRANS_NONE);
					tako.setRefPixelPosition(storyTribe[0].x + 45, 50);
					tako.setFrame(idleTako[cIdx4]);
					tako.paint(gImage);
					
					if (cIdx4 < 3) cIdx4++;
					else cIdx4 = 0;
				}
			}
		}
		// stateNPC 4 and 5 fade to black and white and move on to 6 and 7; 26 and 23 fade back to
		// 1. Each finished fade advances storyCounter. Even values from 6 hold a black screen, odd
		// values from 7 a white one.
		if (transisiState == 7) {
			if (stateNPC == 4) {
				if (drawDarkening()) {
					opacityTransisi = 0xff;
					stateNPC = 6;
					storyCounter++;
				}
			}
			else if (stateNPC == 5) {
				if (drawDarkeningWhite()) {
					opacityTransisi = 0xff;
					stateNPC = 7;
					storyCounter++;
				}
			}
			else if (stateNPC == 26) {
				if (drawLightening()) {
					opacityTransisi = 0;
					stateNPC = 1;
					storyCounter++;
				}
			}
			else if (stateNPC == 23) {
				if (drawLighteningWhite()) {
					opacityTransisi = 0;
					stateNPC = 1;
					storyCounter++;
				}
			}
			else {
				if (stateNPC >= 6 && stateNPC % 2 == 0) {
					gImage.setColor(0x000000);
					gImage.fillRect(0, 0, w, h);
				}
				else if (stateNPC >= 7 && stateNPC % 2 != 0) {
					gImage.setColor(0xffffff);
					gImage.fillRect(0, 0, w, h);
				}
			}
		}
		if (state == 20 || state == 24 || state == 26 || state == 28) {
			if (state == 20 && storyCounter > 6)
				gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);
		}
		else {
			if (transisiState == 1 || transisiState == 2) {
				// A skill dims the play area to alpha 0xb4. Without one, an active dim fades back
				// to 0.
				if (isSkill) {
					if (drawSetengahDarkening()) opacityTransisi = 0xb4;
				}
				else {
					if (opacityTransisi > 0) {
						if (drawSetengahLightening()) opacityTransisi = 0;
					}
				}
			}
		}
	}
	
	private void drawSumur() {
		// The shadow is drawn left of mw and mirrored to its right, so it is symmetric about mw.
		gImage.drawImage(iBay, mw - 103, h - 37, 0);
		gImage.drawRegion(iBay, 0, 0, 103, 22, Sprite.TRANS_MIRROR,
				mw, h - 37, 0);
		
		gImage.drawImage(iSumur, mw - 41, h - 67, 0);
		// While dTime is positive the beam shows only on even ticks; once it reaches 0 or below it
		// stays on.
		if (dTime%2 == 0 || dTime <= 0) {
			gImage.drawRGB(rgb, 0, 66, mw - 33,
					h - 213, 66, 153, true);
		}
	}
	
	
	private void drawBingkai() {
		gImage.drawImage(iUkir, 1, 1, 0);
		gImage.drawRegion(iUkir, 0, 0, 47, 54, Sprite.TRANS_MIRROR, w - 48, 1, 0);
		gImage.drawRegion(iUkir, 0, 0, 47, 54, Sprite.TRANS_MIRROR_ROT180, 1, h - 55, 0);
		gImage.drawRegion(iUkir, 0, 0, 47, 54, Sprite.TRANS_ROT180, w - 48, h - 55, 0);

		gImage.setColor(46, 5, 1);
		gImage.drawLine(46, h - 5, w - 47, h - 5);
		gImage.drawLine(48, h - 9, w - 49, h - 9);
		gImage.drawLine(46, 4, w - 47, 4);
		gImage.drawLine(48, 8, w - 49, 8);
		
		gImage.drawLine(5, 53, 5, h - 54);
		gImage.drawLine(9, 55, 9, h - 56);
		gImage.drawLine(w - 6, 53, w -  6, h - 54);
		gImage.drawLine(w - 10, 55, w - 10, h - 56);
		
		gImage.setColor(0xff, 0xff, 0xbd);
		gImage.drawLine(47, h - 6, w - 48, h - 6);
		gImage.drawLine(47, 5, w - 48, 5);
		
		gImage.drawLine(6, 54, 6, h - 55);
		gImage.drawLine(w - 7, 54, w - 7, h - 55);
		
		gImage.setColor(0xff, 0xd2, 0x52);
		gImage.drawLine(48, h - 7, w - 49, h - 7);
		gImage.drawLine(48, 6, w - 49, 6);
		
		gImage.drawLine(7, 55, 7, h - 56);
		gImage.drawLine(w - 8, 55, w - 8, h - 56);

		gImage.setColor(0xf0, 0x9c, 0x3b);
		gImage.drawLine(48, h - 8, w - 49, h - 8);
		gImage.drawLine(48, 7, w - 49, 7);
		
		gImage.drawLine(8, 55, 8, h - 56);
		gImage.drawLine(w - 9, 55, w - 9, h - 56);
	}
	
	private boolean drawSetengahDarkening() {
		// Each step adds 63 to alpha. From 0 the values are 63, 126, 189, so the third call passes
		// 0xb4 and draws rgbBack; the caller then pins the value at 0xb4.
		opacityTransisi += 63;
		opacity = opacityTransisi << 24;
		
		for (i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi >= 0xb4) {
			gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h-54, true);
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h-54, true);
		
		return false;
	}
	
	private boolean drawDarkening() {
		opacityTransisi += 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		// From 0 the steps are 63, 126, 189, 252, and the fifth call reaches 315. The check comes
		// before drawing, because 315<<24 would keep only the low byte as alpha. The caller resets
		// the value to 0xff.
		if (opacityTransisi >= 0xff) {
			gImage.setColor(0x000000);
			gImage.fillRect(0,0,w,h);
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h, true);
		return false;
	}
	
	private boolean drawDarkeningSepotong() {
		opacityTransisi += 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi >= 0xff) {
			gImage.setColor(0x000000);
			gImage.fillRect(0,0,w,h-54);
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h-54, true);
		return false;
	}
	
	private boolean drawLighteningSepotong() {
		opacityTransisi -= 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi <= 0) {
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h-54, true);
		return false;
	}
	
	private boolean drawDarkeningPortrait() {
		opacityTransisi += 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi >= 0xff) {
			gImage.setColor(0x000000);
			// Portrait variants swap w and h for the buffer stride and size, so rgbPixel must hold
			// at least w*h entries in either orientation.
			gImage.fillRect(0, 0, h, w);
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, h, 0, 0, h, w, true);
		return false;
	}
	
	private boolean drawLightening() {
		opacityTransisi -= 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		// From 0xff the steps are 192, 129, 66, 3, then -60 ends the fade without drawing a
		// negative alpha.
		if (opacityTransisi <= 0) {
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h, true);
		return false;
	}
	
	private boolean drawLighteningPortrait() {
		opacityTransisi -= 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi <= 0) {
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, h, 0, 0, h, w, true);
		return false;
	}
	
	private boolean drawSetengahLightening() {
		opacityTransisi -= 63;
		opacity = opacityTransisi << 24;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		if (opacityTransisi <= 0) {
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h-54, true);
		return false;
	}
	
	private boolean drawDarkeningWhite() {
		opacityTransisi += 63;
		opacity = opacityTransisi << 24;
		// Adding 0xffffff sets the colour bits to white under the computed alpha byte.
		opacity += 0xffffff;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi >= 0xff) {
			gImage.setColor(0xffffff);
			gImage.fillRect(0,0,w,240);
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h, true);
		return false;
	}
	
	private boolean drawDarkeningWhiteSepotong() {
		opacityTransisi += 63;
		opacity = opacityTransisi << 24;
		opacity += 0xffffff;
		
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		
		if (opacityTransisi >= 0xff) {
			gImage.setColor(0xffffff);
			gImage.fillRect(0,0,w,h-54);
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h-54, true);
		return false;
	}
	
	private boolean drawLighteningWhite() {
		opacityTransisi -= 63;
		opacity = opacityTransisi << 24;
		opacity += 0xffffff;
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		if (opacityTransisi <= 0) {
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h, true);
		return false;
	}
	
	private boolean drawLighteningWhiteSepotong() {
		opacityTransisi -= 63;
		opacity = opacityTransisi << 24;
		opacity += 0xffffff;
		for ( i = 0; i < luas; i++) {
			rgbPixel[i] = opacity;
		}
		if (opacityTransisi <= 0) {
			return true;
		}
		else gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, h-54, true);
		return false;
	}
	
	private void addClover() {
		// The first inactive leaf of the ten is reused. If all ten are active, no leaf is added.
		for (i = 0; i < 10; i++) {
			if (!daun[i].isActive) {
				daun[i].setClover(acak.nextInt(66) + mw - 41, h-72);
				break;
			}
		}
	}
	
	private void drawClover() {
		for (i = 0; i < 10; i++) {
			if (daun[i].isActive) {
				clover.setRefPixelPosition(daun[i].x, daun[i].y);
				clover.setFrame(daun[i].idx);
				clover.paint(gImage);
				daun[i].act();
			}
		}
	}
	
	private void prepareMainMenu() {
		loadDataGeneral();
		if (adaSlot1 == 1) loadDataSlot1Box();
		if (adaSlot2 == 1) loadDataSlot2Box();
		if (adaSandBox == 1) loadDataSandBoxBox();
		
		xPedang = -180;
		
		// An IOException leaves the failing image and every later one null, and the Sprite built
		// from a null iClover will throw.
		try {
			iSumur = Image.createImage("/sumur.png");
			iCahaya = Image.createImage("/cahayaSumur.png");
			iClover = Image.createImage("/clover.png");
			iBay = Image.createImage("/bayanganSumur.png");
			iUkir = Image.createImage("/batikMenu.png");
			iPedang = Image.createImage("/pedang.png");
			iBeneath = Image.createImage("/beneath.png");
			iTheWell = Image.createImage("/thewell.png");
			iFHansel = Image.createImage("/fotoHansel.png");
			iFLucyan = Image.createImage("/fotoLucya.png");
		} catch (IOException e) {
		}
		
		clover = new Sprite(iClover, 16, 15);
		// Each of the four frames is held for three ticks.
		clover.setFrameSequence(new int[] {0,0,0,1,1,1,2,2,2,3,3,3});
		rgb = new int[66 * 153];
		
		// light beam above the well: alpha grows by 5 with every band of 330 pixels
		for (i = 0, opacity = 0x97b56a, k = 0xff000000, opacity -= k,
				k = 0x05000000; i < 30; i++) {
			for (j = 0; j < 330; j++) {
				rgb[i * 330 + j] = opacity;
			}
			opacity += k;
		}
		
		// bottom three rows come from the light image, with reduced alpha
		opacity = 0x75000000;
		rgbCah = new int[66*3];
		iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
		for (i = 0; i < rgbCah.length; i++) {
			// 99*100 = 9900 is where the bands stop, and 9900 + 66*3 = 10098 = 66*153, so these
			// rows end the beam buffer exactly. The subtraction lowers each pixel's alpha by 0x75,
			// for example 0xff becomes 0x8a.
			rgb[99 * 100 + i] = rgbCah[i];
			rgb[99 * 100 + i] -= opacity;
		}
		
		daun = new Clover[10];
		
		for (i = 0; i < 10; i++) {
			daun[i] = new Clover();
		}
		
		rgbCok = new int[(h-40) * w];
		
		// 25 bands of 8 rows each, getting lighter towards the top
		for (i = 0, k = 0x030201, j = 0x252525; i < 25; i++) {
			for (l = 0; l < 8*w; l++) {
				rgbCok[(24-i) * (8*w) + (8*w - 1 - l)] = j;
			}
			j += k;
		}
		
		// The pixels are already copied into rgb, so the image can be dropped.
		iCahaya = null;
		System.gc();
		idxButton = 0;
		dTime = 20;
	}
	
	/**
	 * After this the menu images and buffers are null, so prepareMainMenu must run again before
	 * the menu is drawn.
	 */
	private void removeMenu() {
		iSumur = null;
		iBay = null;
		iUkir = null;
		iPedang = null;
		iBeneath = null;
		iTheWell = null;
		iClover = null;
		clover = null;
		rgb = null;
		rgbCah = null;
		rgbCok = null;
		daun = null;
		System.gc();
	}
	
	private void deprepareJetpack() {
		iAwanKecil = null;
		iAwanSedang = null;
		iAwanBesar = null;
		iBadanNaga = null;
		iKepalaNaga = null;
		bgPohon = null;
		bgLangit = null;
		iCoin = null;
		iEfekCoin = null;
		iBatu = null;
		iEfekBatu = null;
		slotHati = null;
		iHantuBola = null;
		iHantuLari = null;
		iEfekHantu = null;
		awanKecil = null;
		awanBesar = null;
		awanSedang = null;
		kepalaNaga = null;
		badanNaga = null;
		coin = null;
		efekCoin = null;
		batu = null;
		efekBatu = null;
		hantuBola = null;
		hantuLari = null;
		efekHantu = null;
		nagaHansel = null;
		xAwan = null;
		yAwan = null;
		animNaek = null;
		animTurun = null;
		hatis = null;
		coins = null;
		batus = null;
		hantus = null;
		System.gc();
	}

  /**
   * Needs acak, w and h set first, with w > 60 and h > 100, or the nextInt calls below throw
   * IllegalArgumentException. Allocates fixed pools: 10 shots, 100 Batu, 150 coins, 10 Hati and 25
   * Hantu.
   */
  private void prepareJetpack(){
    try{
      iAwanKecil = Image.createImage("/SpriteAwanKecil.png");
      iAwanSedang = Image.createImage("/SpriteAwanSedeng.png");
      iAwanBesar = Image.createImage("/SpriteAwanBesar.png");
      iBadanNaga = Image.createImage("/spriteBadanNaga.png");
      iKepalaNaga = Image.createImage("/spriteKepalaNaga.png");
      bgPohon = Image.createImage("/SpritePohon.png");
      bgLangit = Image.createImage("/LangitBase.png");
      iHati = Image.createImage("/hati.png");
      iCoin = Image.createImage("/coin.png");
      iEfekHati = Image.createImage("/efekTouchHati.png");
      iEfekCoin = Image.createImage("/efekTouchCoin.png");
      iBatu = Image.createImage("/BatuTerbang.png");
      iEfekBatu = Image.createImage("/batuPecah.png");
      slotHati = Image.createImage("/slotHati.png");
      potDuit = Image.createImage("/potDuit.png");
      iHantuBola = Image.createImage("/hantuKilatIdle.png");
      iHantuLari = Image.createImage("/hantuKilat.png");
      iEfekHantu = Image.createImage("/ledakanGelap.png");
      iTembakanApi = Image.createImage("/tembakanApi.png");
      iEfekApi = Image.createImage("/ledakanApi.png");
    }catch(IOException e){}

    awanKecil = new Sprite(iAwanKecil, 32, 10);
    awanSedang = new Sprite(iAwanSedang, 77, 14);
    awanBesar = new Sprite(iAwanBesar, 104, 30);
    kepalaNaga = new Sprite(iKepalaNaga, 33, 33);
    badanNaga = new Sprite(iBadanNaga, 42, 61);
    coin = new Sprite(iCoin, 15, 15);
    // Each frame is listed twice, so every image is held for two ticks.
    coin.setFrameSequence(new int[]{0,0,1,1,2,2,3,3});
    hati = new Sprite(iHati, 15, 14);
    hati.setFrameSequence(new int[]{0,0,1,1,2,2,3,3});
    efekCoin = new Sprite(iEfekCoin, 16, 22);
    efekCoin.setFrameSequence(new int[]{0,0,1,1,2,2});
    efekHati = new Sprite(iEfekHati, 15, 15);
    efekHati.setFrameSequence(new int[]{0,0,1,1,2,2});
    batu = new Sprite(iBatu, 29, 23);
    efekBatu = new Sprite(iEfekBatu, 32, 25);
    efekBatu.setFrameSequence(new int[]{0,0,1,1,2,2});

    hantuBola = new Sprite(iHantuBola, 27, 25);
    hantuBola.setFrameSequence(new int[]{0,0,1,1});
    hantuLari = new Sprite(iHantuLari, 53, 25);
    hantuLari.setFrameSequence(new int[]{0,0,1,1});
    efekHantu = new Sprite(iEfekHantu, 41, 39);

    tembakanApi = new Sprite(iTembakanApi, 33, 22);
    tembakanApi.setFrameSequence(new int[]{0,0,1,1});
    efekApi = new Sprite(iEfekApi, 33, 30);


    // fading black bar: alpha drops along each 128-pixel row
    rgb = new int[128 * 18];
    // The step is 2 in the alpha byte. Starting from 0xFF, pixel 127 ends at alpha 255 - 2*127 =
    // 1, so a row never wraps below zero.
    j = 0x2000000;
    for (i = 0; i < rgb.length; i++) {
      // Every 128th pixel starts a new row back at opaque black.
      if (i % 128 != 0)
        rgb[i] = rgb[i-1] - j;
      else
        rgb[i] = 0xFF000000;
    }
    barItem = Image.createRGBImage(rgb, 128, 18, true);
    nagaHansel = new Pilot();
    xPohon = new int[4];
    tipePohon = new int[4];

    tempTipe = 0;

    
    for(i=0; i<4; i++){
      xPohon[i] = i*180;
      // The result stays in 0..2, but a draw of 0 repeats the previous tree type.
      tipePohon[i] = (acak.nextInt(3) + tempTipe) % 3;
      tempTipe = tipePohon[i];
    }
    xTanah = 0;
    xLangit = 0;
    pohon = new Sprite(bgPohon, 108, 23);


    xAwan = new int[20];
    yAwan = new int[20];
    tipeAwan = new int[20];
    tempTipe = 0;
    for(i=0; i<9; i++){
      // Cloud types are banded: 0..4 small, 5..7 medium, 8..10 large. The drawing code picks the
      // sprite by these bands.
      tipeAwan[i] = (acak.nextInt(5) + tempTipe) % 5; //small 0..4
      tempTipe = tipeAwan[i];
      xAwan[i] = acak.nextInt(w-20);
      // Each y builds on the previous one and wraps by h-60. For example, with h=160 every y lies
      // in 0..99.
      yAwan[i] = (acak.nextInt(h-100)+30*(i)+(i>0? yAwan[i-1] : 0)) % (h-60);
    }
    tempTipe = 0;
    for(; i<16; i++){
      tipeAwan[i] = ((acak.nextInt(3) + tempTipe) % 3)+5; //med 5..7
      tempTipe = tipeAwan[i];
      xAwan[i] = acak.nextInt(w-40)+5;
      yAwan[i] = (acak.nextInt(h-100)+30*(i-9)+yAwan[i-1]) % (h-60);
    }
    tempTipe = 0;
    for(;i<20; i++){
      tipeAwan[i] = ((acak.nextInt(3) + tempTipe) % 3)+8; //large 8..10
      tempTipe = tipeAwan[i];
      xAwan[i] = acak.nextInt(w-60)+5;
      yAwan[i] = (acak.nextInt(h-100)+30*(i-16)+yAwan[i-1]) % (h-60);
    }

    shoot = new Tembakan[10];
    for(i=0; i<10; i++){
      shoot[i] = new Tembakan();
    }

    // Rising uses frames 0-1-2-1 and falling uses 3-4-5-4, each held two ticks.
    animNaek = new int[]{0,0,1,1,2,2,1,1};
    animTurun = new int[]{3,3,4,4,5,5,4,4};

    counter = 0;
    batus = new Batu[100];
    for(i=0; i<100; i++){
      batus[i] = new Batu();
    }
    coins = new Coin[150];
    for(i=0; i<150; i++){
      coins[i] = new Coin();
    }
    cTime = 5;
    hatis = new Hati[10];
    for(i=0; i<10; i++){
      hatis[i] = new Hati();
    }
    hantus = new Hantu[25];
    for(i=0; i<25; i++){
      hantus[i] = new Hantu();
    }
    dHati = 0;
  }

  /**
   * Any character of delimiter splits the string. Runs of delimiters yield no empty tokens, so an
   * empty or all-delimiter input gives a zero-length array. A null splitStr throws
   * NullPointerException.
   */
  public static String[] split(String splitStr, String delimiter) {
    StringBuffer token = new StringBuffer();
    Vector tokens = new Vector();
    // split
    char[] chars = splitStr.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      if (delimiter.indexOf(chars[i]) != -1) {
        if (token.length() > 0) {
          tokens.addElement(token.toString());
          token.setLength(0);
        }
      }
      else {
        token.append(chars[i]);
      }
    }
    if (token.length() > 0) {
      tokens.addElement(token.toString());
    }
    // convert vector into String[]
    String[] splitArray = new String[tokens.size()];
    for (int i = 0; i < splitArray.length; i++) {
      splitArray[i] = (String) tokens.elementAt(i);
    }
    return (splitArray);
  }

  private void drawBgJetpack(){
    gImage.setColor(0x4FB6E1);
    gImage.fillRect(0, 0, w, h-63);
    //bg
    gImage.drawImage(bgLangit,xLangit,h-63,0);
    // A second copy one screen-width to the right covers the gap left when xLangit is offset.
    gImage.drawImage(bgLangit,xLangit+w,h-63,0);
    for(i=0; i<4; i++){
      pohon.setRefPixelPosition(xPohon[i], h-23);
      pohon.setFrame(tipePohon[i]);
      pohon.paint(gImage);
    }
    for(i=0; i<20; i++){
      if(tipeAwan[i] < 5){
        awanKecil.setRefPixelPosition(xAwan[i], yAwan[i]);
        awanKecil.setFrame(tipeAwan[i]);
        awanKecil.paint(gImage);
      }else if(tipeAwan[i] < 8){
        awanSedang.setRefPixelPosition(xAwan[i], yAwan[i]);
        awanSedang.setFrame(tipeAwan[i]-5);
        awanSedang.paint(gImage);
      }else{
        awanBesar.setRefPixelPosition(xAwan[i], yAwan[i]);
        awanBesar.setFrame(tipeAwan[i]-8);
        awanBesar.paint(gImage);
      }
    }


    gImage.drawImage(barItem, 0, 6, 0);
    gImage.drawImage(potDuit, 5, 3, 0);
    // The copy is mirrored, so the right-hand bar fades toward the centre.
    gImage.drawRegion(barItem, 0, 0, 128, 18, Sprite.TRANS_MIRROR, w-128, 6, 0);
    kuning.drawString(""+nagaHansel.coin, 32, 12);
    //heart
    for(i=0; i<3; i++){
      // The three slots sit at mw-30, mw-10 and mw+10. A filled heart is drawn 1 px inside each
      // slot, one for each remaining life.
      gImage.drawImage(slotHati, mw-30+i*20, 8, 0);
      if(i<nagaHansel.life){
        hati.setRefPixelPosition(mw-29+i*20,9);
        hati.setFrame(0);
        hati.paint(gImage);
      }
    }
    kuning.drawStringRight("Distance left:", w-2, 6);
    // Shows the remaining distance to 15000, clamped at 0. For example, a distance of 14200 shows
    // "800 m".
    kuning.drawStringRight((nagaHansel.distance <= 15000? ""+(15000-nagaHansel.distance) : "0")+" m", w-2,16);

  }

  /**
   * Same scene as drawBgJetpack, but the HUD shows the distance travelled instead of the distance
   * left.
   */
  private void drawBgJetpack2(){
    gImage.setColor(0x4FB6E1);
    gImage.fillRect(0, 0, w, h-63);
    //bg
    gImage.drawImage(bgLangit,xLangit,h-63,0);
    gImage.drawImage(bgLangit,xLangit+w,h-63,0);
    for(i=0; i<4; i++){
      pohon.setRefPixelPosition(xPohon[i], h-23);
      pohon.setFrame(tipePohon[i]);
      pohon.paint(gImage);
    }
    for(i=0; i<20; i++){
      if(tipeAwan[i] < 5){
        awanKecil.setRefPixelPosition(xAwan[i], yAwan[i]);
        awanKecil.setFrame(tipeAwan[i]);
        awanKecil.paint(gImage);
      }else if(tipeAwan[i] < 8){
        awanSedang.setRefPixelPosition(xAwan[i], yAwan[i]);
        awanSedang.setFrame(tipeAwan[i]-5);
        awanSedang.paint(gImage);
      }else{
        awanBesar.setRefPixelPosition(xAwan[i], yAwan[i]);
        awanBesar.setFrame(tipeAwan[i]-8);
        awanBesar.paint(gImage);
      }
    }
    gImage.drawImage(barItem, 0, 6, 0);
    gImage.drawImage(potDuit, 5, 3, 0);
    gImage.drawRegion(barItem, 0, 0, 128, 18, Sprite.TRANS_MIRROR, w-128, 6, 0);
    kuning.drawString(""+nagaHansel.coin, 32, 12);
    //heart
    for(i=0; i<3; i++){
      gImage.drawImage(slotHati, mw-30+i*20, 8, 0);
      if(i<nagaHansel.life){
        hati.setRefPixelPosition(mw-29+i*20,9);
        hati.setFrame(0);
        hati.paint(gImage);
      }
    }
    kuning.drawStringRight("Distance:", w-2, 6);
    kuning.drawStringRight((""+nagaHansel.distance)+" m", w-2,16);

  }

	/**
	 * Draws one frame of the main menu into gImage and advances transisiState: 0 to 4 intro, 5
	 * buttons, 6 new-game slots, 7 continue slots, 8 and 9 fade into a loaded or new game, 10
	 * overwrite confirmation, 11 exit, 12 to 14 mini games, 15 about.
	 */
	private void mainMenu() {
		// Gambar canvas dan rectangle
		gImage.drawRGB(rgbCok, 0, w, 0, 0, w, h - 40, false);
		gImage.setColor(0x252525);
		gImage.fillRect(0, h - 40, w, 40);

		// Gambar sumur dan bingkai sesuai transisi state
		if (transisiState > 2 && transisiState <= 4) {
			drawSumur();
			drawBingkai();
			gImage.drawImage(iTheWell, mw - 88, 62, 0);

			// Write texts
			dTime--;
			// Clovers and the hint appear only once dTime has counted down to zero; dTime drops by
			// one on every frame spent in states 3 and 4.
			if (dTime <= 0) {
				// Menggambarkan daun
				drawClover();
				// A clover is added once every 26 frames: the frame that adds one resets cDaun to
				// 25, and 25 more frames count it back to 0.
				if (cDaun <= 0) {
					addClover();
					cDaun = 25;
				} else {
					cDaun--;
				}

				// dTime keeps falling below zero, and Java's remainder keeps the sign (-4 % 2 ==
				// 0, -3 % 2 == -1), so the hint shows on every other frame for as long as the
				// intro lasts.
				if (dTime % 2 == 0) {
					putih.drawStringCenter("Press 5 to continue", mw, mh - 10);
				}
			}
		} else {
			if (transisiState > 4) {
				drawBingkai();
				gImage.drawImage(iTheWell, mw - 88, 62, 0);

				// Write texts
				drawButton(mw - 69, h - 146, 138, true, "NEW GAME",
						idxButton == 0);
				drawButton(mw - 69, h - 120, 138, true, "CONTINUE",
						idxButton == 1);
				drawButton(mw - 69, h - 94, 138, true, "MINI GAMES",
						idxButton == 2);
				drawButton(mw - 69, h - 68, 138, true, "ABOUT", idxButton == 3);
				drawButton(mw - 69, h - 42, 138, true, "EXIT", idxButton == 4);
			}
		}

		// Gambar pedang
		gImage.drawImage(iPedang, xPedang, 31, 0);
		// x falls as xPedang rises, so iBeneath moves in the same 15-pixel steps as the sword, but
		// in the opposite direction.
		gImage.drawImage(iBeneath, w - (xPedang + 157), 19, 0);

		// Cek transisi state hitam putih
		switch (transisiState) {
		case 0:
			// The sword already slides in while the lightening fade runs.
			xPedang += 15;
			if (drawLightening()) {
				// Each fade helper returns true once it finishes; opacityTransisi is reset to 0 so
				// the next fade starts from there.
				transisiState = 1;
				opacityTransisi = 0;
			}
			break;
		case 1:
			// The sword advances 15 pixels a frame and snaps to mw - 91 on the frame it passes
			// that point; the snap is what moves the menu on to state 2.
			if (xPedang < mw - 91) {
				xPedang += 15;
				if (xPedang > mw - 91) {
					xPedang = mw - 91;
					transisiState = 2;
				}
			}
			break;
		case 2:
			if (drawDarkeningWhite()) {
				transisiState = 3;
				// The white lightening fade that follows starts from 255.
				opacityTransisi = 255;

				sound.playMenu();
			}
			break;
		case 3:
			if (drawLighteningWhite()) {
				transisiState = 4;
				opacityTransisi = 0;
			}
			break;
		case 4:
			// Bisa ditekan
			if (isFireReleased()) {
				// The first fire release only unlocks the buttons, so the press that answers the
				// hint is not also taken as a choice of NEW GAME.
				transisiState = 5;
			}
			break;
		case 5:
			// bisa dicek
			if (isFireReleased()) {
				// cek kursor button
				if (idxButton == 0) {
					// "NEW GAME"
					transisiState = 6;
				} else if (idxButton == 1) {
					// "CONTINUE"
					transisiState = 7;

					// CONTINUE puts the cursor on the first slot that holds data, or on GO BACK
					// (2) when neither slot does.
					if (adaSlot1 == 1) {
						yKursor = 0;
					} else if (adaSlot2 == 1) {
						yKursor = 1;
					} else {
						yKursor = 2;
					}
				} else if (idxButton == 2) {
					// "MINI GAMES"
					if (adaJetpack == 0 && adaSumur == 0 && adaSandBox == 0) {
						transisiState = 12;
					} else {
						transisiState = 13;

						yShop = 0;
						xShop = 0;
					}
				} else if (idxButton == 3) {
					// "ABOUT"
					transisiState = 15;
				} else if (idxButton == 4) {
					// "EXIT"
					transisiState = 11;
				}
			}
			// kalau tidak, update cursor
			else if (isDownPressed()) {
				// idxButton wraps within 0 to 4, one value for each of the five buttons.
				idxButton++;

				if (idxButton > 4) {
					idxButton = 0;
				}
			} else if (isUpPressed()) {
				idxButton--;

				if (idxButton < 0) {
					idxButton = 4;
				}
			}
			break;
		case 6:
			// NEW GAME game
			gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);

			// Write texts
			drawBoxSave(20, 5, w - 40, mh - 30, "SAVE DATA 1");
			if (adaSlot1 == 1) {
				coklat.drawStringCenter("Chapter " + chapterBox1, 67, 35);
				gImage.setColor(0x603913);
				gImage.fillRect(138, 30, 1, 50);

				// Portraits follow the saved progress. Chapter 1, or chapter 2 at battle 6, shows
				// Lucyan alone. The rest of chapter 2, or chapter 3 at battle 26, shows Hansel
				// alone. Anything later shows both. The same block is repeated for slot 2 and
				// again in states 7 and 10, so a change has to be made in all six places.
				if (chapterBox1 == 1
						|| (chapterBox1 == 2 && battleCounterBox1 == 6)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFLucyan, 144, 37, 0);

					coklat.drawString("Lucyan", 177, 40);
					coklat.drawString("Lv. " + lLucyanBox1, 177, 50);
				} else if (chapterBox1 == 2
						|| (chapterBox1 == 3 && battleCounterBox1 == 26)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFHansel, 144, 37, 0);

					coklat.drawString("Hansel", 177, 40);
					coklat.drawString("Lv. " + lHanselBox1, 177, 50);
				} else {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFHansel, 144, 37, 0);

					coklat.drawString("Hansel", 177, 40);
					coklat.drawString("Lv. " + lHanselBox1, 177, 50);

					gImage.setColor(0x603913);
					gImage.fillRect(216, 30, 1, 50);

					gImage.setColor(0x603913);
					gImage.drawRect(220, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(221, 36, 28, 38);
					gImage.drawImage(iFLucyan, 222, 37, 0);

					coklat.drawString("Lucyan", 255, 40);
					coklat.drawString("Lv. " + lLucyanBox1, 255, 50);
				}

				drawButton(35, 55, 100, false, "REPLACE", yKursor == 0);
			} else {
				coklat.drawStringCenter("No Data", mw, 50);
				drawButton(mw - 50, 65, 100, false, "SELECT", yKursor == 0);
			}

			drawBoxSave(20, mh - 15, w - 40, mh - 30, "SAVE DATA 2");

			if (adaSlot2 == 1) {
				coklat.drawStringCenter("Chapter " + chapterBox2, 67, mh + 15);
				gImage.setColor(0x603913);
				gImage.fillRect(138, mh + 10, 1, 50);

				if (chapterBox2 == 1
						|| (chapterBox2 == 2 && battleCounterBox2 == 6)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFLucyan, 144, mh + 17, 0);

					coklat.drawString("Lucyan", 177, mh + 20);
					coklat.drawString("Lv. " + lLucyanBox2, 177, mh + 30);
				} else if (chapterBox2 == 2
						|| (chapterBox2 == 3 && battleCounterBox2 == 26)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFHansel, 144, mh + 17, 0);

					coklat.drawString("Hansel", 177, mh + 20);
					coklat.drawString("Lv. " + lHanselBox2, 177, mh + 30);
				} else {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFHansel, 144, mh + 17, 0);

					coklat.drawString("Hansel", 177, mh + 20);
					coklat.drawString("Lv. " + lHanselBox2, 177, mh + 30);

					gImage.setColor(0x603913);
					gImage.fillRect(216, mh + 10, 1, 50);

					gImage.setColor(0x603913);
					gImage.drawRect(220, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(221, mh + 16, 28, 38);
					gImage.drawImage(iFLucyan, 222, mh + 17, 0);

					coklat.drawString("Lucyan", 255, mh + 20);
					coklat.drawString("Lv. " + lLucyanBox2, 255, mh + 30);
				}

				drawButton(35, mh + 35, 100, false, "REPLACE", yKursor == 1);
			} else {
				coklat.drawStringCenter("No Data", mw, mh + 30);
				drawButton(mw - 50, mh + 45, 100, false, "SELECT", yKursor == 1);
			}

			drawButton(mw - 50, h - 35, 100, true, "GO BACK", yKursor == 2);

			// Cek keyboard
			if (isUpPressed()) {
				// Unlike the main buttons, this cursor stops at 0 and 2 instead of wrapping.
				if (yKursor > 0) {
					yKursor--;
				}
			} else if (isDownPressed()) {
				if (yKursor < 2) {
					yKursor++;
				}
			} else if (isFireReleased()) {
				// REPLACE on a filled slot goes through the confirmation in state 10, while SELECT
				// on an empty slot starts a new game at once. isSlot1 records which slot state 9
				// writes.
				if (yKursor == 0) {
					if (adaSlot1 == 1) {
						// menu konfirmasi
						transisiState = 10;
						isSlot1 = true;
					} else {
						// langsung ke game baru
						transisiState = 9;
						isSlot1 = true;
					}
				} else if (yKursor == 1) {
					if (adaSlot2 == 1) {
						// menu konfirmasi
						transisiState = 10;
						isSlot1 = false;
					} else {
						// langsung ke game baru
						transisiState = 9;
						isSlot1 = false;
					}
				} else if (yKursor == 2) {
					// GO BACK
					transisiState = 5;
				}
			}
			break;
		case 7:
			// CONTINUE
			gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);

			// Write texts
			drawBoxSave(20, 5, w - 40, mh - 30, "SAVE DATA 1");
			if (adaSlot1 == 1) {
				coklat.drawStringCenter("Chapter " + chapterBox1, 67, 35);
				gImage.setColor(0x603913);
				gImage.fillRect(138, 30, 1, 50);

				if (chapterBox1 == 1
						|| (chapterBox1 == 2 && battleCounterBox1 == 6)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFLucyan, 144, 37, 0);

					coklat.drawString("Lucyan", 177, 40);
					coklat.drawString("Lv. " + lLucyanBox1, 177, 50);
				} else if (chapterBox1 == 2
						|| (chapterBox1 == 3 && battleCounterBox1 == 26)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFHansel, 144, 37, 0);

					coklat.drawString("Hansel", 177, 40);
					coklat.drawString("Lv. " + lHanselBox1, 177, 50);
				} else {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFHansel, 144, 37, 0);

					coklat.drawString("Hansel", 177, 40);
					coklat.drawString("Lv. " + lHanselBox1, 177, 50);

					gImage.setColor(0x603913);
					gImage.fillRect(216, 30, 1, 50);

					gImage.setColor(0x603913);
					gImage.drawRect(220, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(221, 36, 28, 38);
					gImage.drawImage(iFLucyan, 222, 37, 0);

					coklat.drawString("Lucyan", 255, 40);
					coklat.drawString("Lv. " + lLucyanBox1, 255, 50);
				}

				drawButton(35, 55, 100, false, "CONTINUE", yKursor == 0);
			} else {
				coklat.drawStringCenter("No Data", mw, 50);
			}

			drawBoxSave(20, mh - 15, w - 40, mh - 30, "SAVE DATA 2");

			if (adaSlot2 == 1) {
				coklat.drawStringCenter("Chapter " + chapterBox2, 67, mh + 15);
				gImage.setColor(0x603913);
				gImage.fillRect(138, mh + 10, 1, 50);

				if (chapterBox2 == 1
						|| (chapterBox2 == 2 && battleCounterBox2 == 6)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFLucyan, 144, mh + 17, 0);

					coklat.drawString("Lucyan", 177, mh + 20);
					coklat.drawString("Lv. " + lLucyanBox2, 177, mh + 30);
				} else if (chapterBox2 == 2
						|| (chapterBox2 == 3 && battleCounterBox2 == 26)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFHansel, 144, mh + 17, 0);

					coklat.drawString("Hansel", 177, mh + 20);
					coklat.drawString("Lv. " + lHanselBox2, 177, mh + 30);
				} else {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFHansel, 144, mh + 17, 0);

					coklat.drawString("Hansel", 177, mh + 20);
					coklat.drawString("Lv. " + lHanselBox2, 177, mh + 30);

					gImage.setColor(0x603913);
					gImage.fillRect(216, mh + 10, 1, 50);

					gImage.setColor(0x603913);
					gImage.drawRect(220, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(221, mh + 16, 28, 38);
					gImage.drawImage(iFLucyan, 222, mh + 17, 0);

					coklat.drawString("Lucyan", 255, mh + 20);
					coklat.drawString("Lv. " + lLucyanBox2, 255, mh + 30);
				}

				drawButton(35, mh + 35, 100, false, "CONTINUE", yKursor == 1);
			} else {
				coklat.drawStringCenter("No Data", mw, mh + 30);
			}

			drawButton(mw - 50, h - 35, 100, true, "GO BACK", yKursor == 2);

			// Cek keyboard
			if (isUpPressed()) {
				// With only one filled slot, up jumps straight to it; with both filled, it moves
				// up one row and stops at 0.
				if (adaSlot1 == 1 && adaSlot2 == 1) {
					if (yKursor > 0) {
						yKursor--;
					}
				} else if (adaSlot1 == 1) {
					yKursor = 0;
				} else if (adaSlot2 == 1) {
					yKursor = 1;
				}
			} else if (isDownPressed()) {
				if (yKursor < 2) {
					yKursor++;
				}
				// Moving down skips an empty slot 2 and lands on GO BACK.
				if (yKursor == 1 && adaSlot2 == 0) {
					yKursor = 2;
				}
			} else if (isFireReleased()) {
				// This is cleared on any fire release here, including GO BACK.
				isSandBox = false;
				if (yKursor == 0) {
					// Fresh zeroed arrays replace those from an earlier session before the slot is
					// loaded.
					amountHealItem = new int[8];
					nEnemyLevel = new int[3];

					// langsung lanjut ke game
					loadDataSlot1();

					continueGame();

					transisiState = 8;
					isSlot1 = true;
				} else if (yKursor == 1) {
					amountHealItem = new int[8];
					nEnemyLevel = new int[3];

					// langsung lanjut ke game
					loadDataSlot2();

					continueGame();

					transisiState = 8;
					isSlot1 = false;
				} else if (yKursor == 2) {
					// GO BACK
					transisiState = 5;
				}
			}

			break;
		case 8:
			// Effek transisi hitam & masuk ke game
			if (drawDarkening()) {
				// Resetting to 0 makes the intro animation play again the next time the menu runs.
				transisiState = 0;
				// Unload resources
				removeMenu();

				// Chapters 1, 3 and 6 always open with a chapter transition; chapters 2, 4, 5 and
				// 7 do so only at their starting battle counts of 6, 26, 76 and 176.
				if (chapter == 1) {
					// Transisi chapter
					state = 31;
					prepareChapterTransition();
				} else if (chapter == 2 && battleCounter == 6) {
					state = 31;
					prepareChapterTransition();
				} else if (chapter == 3) {
					state = 31;
					prepareChapterTransition();
				} else if (chapter == 4 && battleCounter == 26) {
					state = 31;
					prepareChapterTransition();
				} else if (chapter == 5 && battleCounter == 76) {
					state = 31;
					prepareChapterTransition();
				} else if (chapter == 6) {
					state = 31;
					prepareChapterTransition();
				} else if (chapter == 7 && battleCounter == 176) {
					state = 31;
					prepareChapterTransition();
				} else {
					// main game sesuai chapter dan battleCounter
					sound.stopMenu();
					// Menu music is stopped only on this path; the chapter-transition branches
					// above do not stop it here.
					sound.playBGM();
					state = 2;
					// Chapters 1, 3 and 6 never reach this switch because they always take a
					// transition branch above.
					switch (chapter) {
					case 2:
						prepareChapter2Battle();
						prepareBgKuning();
						break;
					case 4:
						// Tentukan tribe yang tersisa
						try {
							iTribe = Image.createImage("/takoTribe.png");
						} catch (IOException e) {
						}
						tribe = new Sprite(iTribe, 20, 27);
						// sisaTribe becomes the one tribe of 0, 1 and 2 that neither orang[0] nor
						// orang[1] uses; for example, 0 and 1 leave 2. If both share a tribe,
						// sisaTribe keeps its previous value. orang[0] and orang[1] must already
						// exist here.
						if (orang[0].tipeTribe == 0) {
							if (orang[1].tipeTribe == 1) {
								sisaTribe = 2;
							}
							if (orang[1].tipeTribe == 2) {
								sisaTribe = 1;
							}
						} else if (orang[0].tipeTribe == 1) {
							if (orang[1].tipeTribe == 0) {
								sisaTribe = 2;
							}
							if (orang[1].tipeTribe == 2) {
								sisaTribe = 0;
							}
						} else if (orang[0].tipeTribe == 2) {
							if (orang[1].tipeTribe == 0) {
								sisaTribe = 1;
							}
							if (orang[1].tipeTribe == 1) {
								sisaTribe = 0;
							}
						}

						// load game
						prepareChapter4Battle();
						prepareBgKuning();
						break;
					case 5:
						// Tentukan tribe yang tersisa
						try {
							iTribe = Image.createImage("/takoTribe.png");
						} catch (IOException e) {
						}
						tribe = new Sprite(iTribe, 20, 27);
						if (orang[0].tipeTribe == 0) {
							if (orang[1].tipeTribe == 1) {
								sisaTribe = 2;
							}
							if (orang[1].tipeTribe == 2) {
								sisaTribe = 1;
							}
						} else if (orang[0].tipeTribe == 1) {
							if (orang[1].tipeTribe == 0) {
								sisaTribe = 2;
							}
							if (orang[1].tipeTribe == 2) {
								sisaTribe = 0;
							}
						} else if (orang[0].tipeTribe == 2) {
							if (orang[1].tipeTribe == 0) {
								sisaTribe = 1;
							}
							if (orang[1].tipeTribe == 1) {
								sisaTribe = 0;
							}
						}

						// load game
						prepareChapter5Battle();
						prepareBgUngu();
						break;
					case 7:
						// Tentukan tribe yang tersisa
						try {
							iTribe = Image.createImage("/takoTribe.png");
						} catch (IOException e) {
						}
						tribe = new Sprite(iTribe, 20, 27);
						if (orang[0].tipeTribe == 0) {
							if (orang[1].tipeTribe == 1) {
								sisaTribe = 2;
							}
							if (orang[1].tipeTribe == 2) {
								sisaTribe = 1;
							}
						} else if (orang[0].tipeTribe == 1) {
							if (orang[1].tipeTribe == 0) {
								sisaTribe = 2;
							}
							if (orang[1].tipeTribe == 2) {
								sisaTribe = 0;
							}
						} else if (orang[0].tipeTribe == 2) {
							if (orang[1].tipeTribe == 0) {
								sisaTribe = 1;
							}
							if (orang[1].tipeTribe == 1) {
								sisaTribe = 0;
							}
						}

						// load game
						prepareChapter7Battle();
						prepareBgBiru();
						break;
					}
					for (i = 0; i < nHuman; i++) {
						orang[i].idleDialog();
					}
				}
			}
			break;
		case 9:
			// Effek transisi hitam lalu NEW GAME
			if (drawDarkening()) {
				isSandBox = false;

				transisiState = 0;
				// Unload resources
				removeMenu();

				// Start from story chapter 1
				chapter = 1;
				// chapter is set before prepareNewGame so the new game starts at chapter 1.
				prepareNewGame();

				// Save game
				if (isSlot1) {
					// The slot flag is set first, so it is already 1 when saveDataGeneral runs.
					adaSlot1 = 1;
					saveDataGeneral();
					saveSlot1();
				} else {
					adaSlot2 = 1;
					saveDataGeneral();
					saveSlot2();
				}
			}
			break;
		case 10:
			// Konfirmasi timpa save data
			gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);

			// Write texts
			drawBoxSave(20, 5, w - 40, mh - 30, "SAVE DATA 1");
			if (adaSlot1 == 1) {
				coklat.drawStringCenter("Chapter " + chapterBox1, 67, 35);
				gImage.setColor(0x603913);
				gImage.fillRect(138, 30, 1, 50);

				if (chapterBox1 == 1
						|| (chapterBox1 == 2 && battleCounterBox1 == 6)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFLucyan, 144, 37, 0);

					coklat.drawString("Lucyan", 177, 40);
					coklat.drawString("Lv. " + lLucyanBox1, 177, 50);
				} else if (chapterBox1 == 2
						|| (chapterBox1 == 3 && battleCounterBox1 == 26)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFHansel, 144, 37, 0);

					coklat.drawString("Hansel", 177, 40);
					coklat.drawString("Lv. " + lHanselBox1, 177, 50);
				} else {
					gImage.setColor(0x603913);
					gImage.drawRect(142, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, 36, 28, 38);
					gImage.drawImage(iFHansel, 144, 37, 0);

					coklat.drawString("Hansel", 177, 40);
					coklat.drawString("Lv. " + lHanselBox1, 177, 50);

					gImage.setColor(0x603913);
					gImage.fillRect(216, 30, 1, 50);

					gImage.setColor(0x603913);
					gImage.drawRect(220, 35, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(221, 36, 28, 38);
					gImage.drawImage(iFLucyan, 222, 37, 0);

					coklat.drawString("Lucyan", 255, 40);
					coklat.drawString("Lv. " + lLucyanBox1, 255, 50);
				}

				drawButton(35, 55, 100, false, "REPLACE", yKursor == 0);
			} else {
				coklat.drawStringCenter("No Data", mw, 50);
				drawButton(35, 55, 100, false, "SELECT", yKursor == 0);
			}

			drawBoxSave(20, mh - 15, w - 40, mh - 30, "SAVE DATA 2");

			if (adaSlot2 == 1) {
				coklat.drawStringCenter("Chapter " + chapterBox2, 67, mh + 15);
				gImage.setColor(0x603913);
				gImage.fillRect(138, mh + 10, 1, 50);

				if (chapterBox2 == 1
						|| (chapterBox2 == 2 && battleCounterBox2 == 6)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFLucyan, 144, mh + 17, 0);

					coklat.drawString("Lucyan", 177, mh + 20);
					coklat.drawString("Lv. " + lLucyanBox2, 177, mh + 30);
				} else if (chapterBox2 == 2
						|| (chapterBox2 == 3 && battleCounterBox2 == 26)) {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFHansel, 144, mh + 17, 0);

					coklat.drawString("Hansel", 177, mh + 20);
					coklat.drawString("Lv. " + lHanselBox2, 177, mh + 30);
				} else {
					gImage.setColor(0x603913);
					gImage.drawRect(142, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(143, mh + 16, 28, 38);
					gImage.drawImage(iFHansel, 144, mh + 17, 0);

					coklat.drawString("Hansel", 177, mh + 20);
					coklat.drawString("Lv. " + lHanselBox2, 177, mh + 30);

					gImage.setColor(0x603913);
					gImage.fillRect(216, mh + 10, 1, 50);

					gImage.setColor(0x603913);
					gImage.drawRect(220, mh + 15, 30, 40);

					gImage.setColor(0xEECFAA);
					gImage.drawRect(221, mh + 16, 28, 38);
					gImage.drawImage(iFLucyan, 222, mh + 17, 0);

					coklat.drawString("Lucyan", 255, mh + 20);
					coklat.drawString("Lv. " + lLucyanBox2, 255, mh + 30);
				}

				drawButton(35, mh + 35, 100, false, "REPLACE", yKursor == 1);
			} else {
				coklat.drawStringCenter("No Data", mw, mh + 30);

				drawButton(35, mh + 35, 100, false, "SELECT", yKursor == 1);
			}

			drawButton(mw - 50, h - 35, 100, true, "GO BACK", yKursor == 2);

			// Write texts
			drawConfirmationBox(50, 50, w - 100, h - 100, "CONFIRMATION",
					new String[] { "Are you sure?" }, "YES", "NO");

			// selectYesNo is not reset on entry, so pressing fire without left or right repeats
			// the last answer.
			if (isLeftPressed()) {
				selectYesNo = true;
			} else if (isRightPressed()) {
				selectYesNo = false;
			} else if (isFireReleased()) {
				// YES goes to state 9, which overwrites the slot chosen in state 6 through
				// isSlot1; NO returns to the slot list.
				if (selectYesNo) {
					// langsung ke game baru
					transisiState = 9;
				} else {
					transisiState = 6;
				}
			}
			break;
		case 11:
			// Exit game
			if (drawDarkening()) {
				try {
					// If destroyApp throws, the exception is ignored and transisiState stays at
					// 11.
					parent.destroyApp(true);
				} catch (MIDletStateChangeException e) {
				}
			}
			break;
		case 12:
			// Belum ada satu pun mini game yang bisa
			drawBoxNotif(50, 50, w - 100, h - 100, "NOT AVAILABLE", new String[] {
					"No mini games available.", "Play story mode first",
					"to unlock mini games." }, "OK");
			// Cek kalau tombol OK ditekan
			if (isFireReleased()) {
				transisiState = 5;
			}
			break;
		case 13:
			// Cek modus dulu, yang bisa dimainkan
			gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);

			// WELL DIVE needs no unlock, so row 0 is always offered.
			drawBoxSave(20, 0, w - 40, 65, "WELL DIVE");
			// A high score of 0 is shown as "--", meaning no score yet.
			coklat.drawStringCenter("High Score: "
					+ (highScoreSumur == 0 ? "--" : highScoreSumur + "")
					+ " points", mw, 25);
			drawButton(mw - 75, 35, 150, false, "PLAY", yShop == 0);

			drawBoxSave(20, 67, w - 40, 65, "THE DRAGON RIDER");

			if (adaJetpack == 1) {
				coklat.drawStringCenter(
						"High Score: "
								+ (highScoreJetpack == 0 ? "--"
										: highScoreJetpack + "") + " points",
						mw, 92);
				drawButton(mw - 75, 102, 150, false, "PLAY", yShop == 1);
			} else {
				coklat.drawStringCenter("Not Available", mw, 92);
				coklat.drawStringCenter("Please finish chapter 6 first.", mw,
						102);
			}

			drawBoxSave(20, 134, w - 40, 80, "BENEATH THE WELL SANDBOX MODE");

			if (adaSandBox == 1) {
				coklat.drawStringCenter("High Score: "
						+ (highScoreSandBox == 0 ? "--" : highScoreSandBox + "")
						+ " battle", mw, 159);
				if (stillAlived == 1) {
					coklat.drawStringCenter("Hansel Lv." + lHanselSandBox
							+ " | Lucyan Lv." + lLucyanSandBox + " | Battle:"
							+ battleSandBox, mw, 172);
					drawButton(mw - 110, 184, 100, false, "CONTINUE",
							yShop == 2 && xShop == 0);
					drawButton(mw + 10, 184, 100, false, "REPLACE", yShop == 2
							&& xShop == 1);
				} else {
					coklat.drawStringCenter(
							"Hansel Lv.-- | Lucyan Lv.-- | Battle:------", mw,
							172);
					drawButton(mw - 75, 184, 150, false, "PLAY", yShop == 2);
				}
			} else {
				coklat.drawStringCenter("Not Available", mw, 169);
				coklat.drawStringCenter("Please finish story mode first.", mw,
						179);
			}
			drawButton(mw - 75, h - 20, 150, true, "GO BACK", yShop == 3);

			// yShop rows are 0 WELL DIVE, 1 THE DRAGON RIDER, 2 sandbox and 3 GO BACK. Moves onto
			// a locked row 1 or 2 are redirected, and the result is clamped to 0..3.
			if (isDownPressed()) {
				yShop++;
				if (yShop == 1 && adaJetpack == 0) {
					yShop = 3;
				} else if (yShop == 2 && adaSandBox == 0) {
					yShop = 3;
				} else if (yShop > 3) {
					yShop = 3;
				}
			} else if (isUpPressed()) {
				yShop--;
				if (yShop == 2 && adaSandBox == 0) {
					yShop = 1;
				}
				if (yShop == 1 && adaJetpack == 0) {
					yShop = 0;
				}
				if (yShop < 0) {
					yShop = 0;
				}
			} else if (isFireReleased()) {
				if (yShop == 3) {
					transisiState = 5;
				} else {
					transisiState = 14;
				}
			}

			// xShop picks CONTINUE (0) or REPLACE (1) on the sandbox row; state 14 reads it only
			// when stillAlived is 1.
			if (yShop == 2) {
				if (isLeftPressed()) {
					xShop = 0;
				} else if (isRightPressed()) {
					xShop = 1;
				}
			}

			break;
		case 14:
			if (drawDarkening()) {
				transisiState = 0;

				// Main
				switch (yShop) {
				case 0:
					// Unload resources
					removeMenu();

					prepareSumur();

					sound.stopMenu();
					sound.playSumur();

					try {
						iTribe = Image.createImage("/takoTribe.png");
					} catch (IOException e) {
					}
					tribe = new Sprite(iTribe, 20, 27);

					// 41 is the state set for WELL DIVE, and 42 the one set for THE DRAGON RIDER.
					state = 41;
					break;
				case 1:
					// Unload resources
					removeMenu();

					prepareJetpack();

					sound.stopMenu();
					sound.playJetpack();

					state = 42;

					break;
				case 2:
					if (stillAlived == 1) {
						// For CONTINUE, the defaults below are set first and loadDataSandBox runs
						// afterwards, so the loaded values replace them.
						if (xShop == 0) {
							isSandBox = true;

							// Every sandbox start sets stillAlived to 1, and state 13 reads it to
							// offer CONTINUE.
							stillAlived = 1;

							state = 2;
							transisiState = 0;

							loadGeneralAll();

							amountHealItem = new int[8];
							avaHealItem = 4;
							coolItem = new int[8];
							isCoolingItem = new boolean[8];

							udahHotel = 1;
							udahShop = 1;
							udahTrain = 1;

							for (i = 0; i < 8; i++) {
								amountHealItem[i] = 0;
								coolItem[i] = 0;
								isCoolingItem[i] = false;
							}

							// Baru load
							loadDataSandBox();

							// This gives 2 to 5 battles, since nextInt(4) yields 0 to 3.
							battleLeft = 2 + acak.nextInt(4);

							// Sandbox mode prepares all four chapter battle setups instead of one.
							prepareBgBiru();
							prepareChapter2Battle();
							prepareChapter4Battle();
							prepareChapter5Battle();
							prepareChapter7Battle();
							try {
								iTribe = Image.createImage("/takoTribe.png");
							} catch (IOException e) {
							}
							tribe = new Sprite(iTribe, 20, 27);
							orang[0] = new Hansel();
							orang[0].setHuman(0, 80, 70, strHansel,
									dexHansel, intelHansel, expHansel,
									lvHansel, lEquipHansel, lBajuHansel,
									lSepatuHansel, spHansel, tribeHansel);
							orang[0].idleDialog();
							orang[1] = new Lucyan();
							orang[1].setHuman(1, 50, 120, strLucyan,
									dexLucyan, intelLucyan, expLucyan, lvLucyan,
									lEquipLucyan, lBajuLucyan, lSepatuLucyan,
									spLucyan, tribeLucyan);
							orang[1].idleDialog();

							nHuman = 2;

							sound.stopMenu();
							sound.playBGM();
						} else {
							// REPLACE starts exactly like PLAY in the outer else branch: battle
							// count 0 and the fixed starting stats for both heroes.
							isSandBox = true;

							stillAlived = 1;

							state = 2;
							transisiState = 0;

							loadGeneralAll();

							amountHealItem = new int[8];
							avaHealItem = 4;
							coolItem = new int[8];
							isCoolingItem = new boolean[8];

							udahHotel = 1;
							udahShop = 1;
							udahTrain = 1;

							for (i = 0; i < 8; i++) {
								amountHealItem[i] = 0;
								coolItem[i] = 0;
								isCoolingItem[i] = false;
							}
							// New Game
							battleCounter = 0;
							// A udahBeli of 1 grants 10000 starting money in a new sandbox run.
							if (udahBeli == 1) {
								money = 10000;
							} else {
								money = 0;
							}

							battleLeft = 2 + acak.nextInt(4);

							prepareBgBiru();
							prepareChapter2Battle();
							prepareChapter4Battle();
							prepareChapter5Battle();
							prepareChapter7Battle();
							try {
								iTribe = Image.createImage("/takoTribe.png");
							} catch (IOException e) {
							}
							tribe = new Sprite(iTribe, 20, 27);
							orang[0] = new Hansel();
							// These are the fixed starting stats for a new sandbox run; the PLAY
							// branch below uses the same values.
							orang[0].setHuman(0, 80, 70, 20, 10, 4,
									387, 5, -1, -1, -1, 0, -1);
							orang[0].idleDialog();
							orang[1] = new Lucyan();
							orang[1].setHuman(1, 50, 120, 6, 8, 15,
									125, 3, -1, -1, -1, 0, -1);
							orang[1].idleDialog();

							nHuman = 2;

							sound.stopMenu();
							sound.playBGM();
						}
					} else {
						isSandBox = true;

						stillAlived = 1;

						state = 2;
						transisiState = 0;

						loadGeneralAll();

						amountHealItem = new int[8];
						avaHealItem = 4;
						coolItem = new int[8];
						isCoolingItem = new boolean[8];

						udahHotel = 1;
						udahShop = 1;
						udahTrain = 1;

						for (i = 0; i < 8; i++) {
							amountHealItem[i] = 0;
							coolItem[i] = 0;
							isCoolingItem[i] = false;
						}
						// New Game
						battleCounter = 0;
						if (udahBeli == 1) {
							money = 10000;
						} else {
							money = 0;
						}

						battleLeft = 2 + acak.nextInt(4);

						prepareBgBiru();
						prepareChapter2Battle();
						prepareChapter4Battle();
						prepareChapter5Battle();
						prepareChapter7Battle();
						try {
							iTribe = Image.createImage("/takoTribe.png");
						} catch (IOException e) {
						}
						tribe = new Sprite(iTribe, 20, 27);
						orang[0] = new Hansel();
						orang[0].setHuman(0, 80, 70, 20, 10, 4, 387,
								5, -1, -1, -1, 0, -1);
						orang[0].idleDialog();
						orang[1] = new Lucyan();
						orang[1].setHuman(1, 50, 120, 6, 8, 15, 125,
								3, -1, -1, -1, 0, -1);
						orang[1].idleDialog();

						nHuman = 2;

						sound.stopMenu();
						sound.playBGM();
					}
					break;
				}
			}
			break;
		case 15:
			drawBoxNotif(5, 5, w - 10, h - 10, "ABOUT BENEATH THE WELL V.1.0.2",
					new String[] { "Game Design, Art, and Story by:",
							"Alex Doe", "", "Level Design and Programming by:",
							"Sam Roe", "", "BGM for:Main Menu, Inn, Winning Match,",
							"and Game Over by:", "Alex Doe",
							"Other Background Music by:", "Partners in Rhyme", "",
							"This game is brought to you by:", "Sample Studio",
							"www.sample-studio.example" }, "GO BACK");
			if (isFireReleased()) {
				transisiState = 5;
			}
			break;
		}
	}



	private void playSumurStory() {
		drawSumurBengkok();
		drawLucyan();
		drawItemSumur();
		drawDepan();
		switch (transisiState) {
			case -2: // show story
				drawStoryBox(obrolan[storyCounter]);
				if (isFirePressed()) {
					if (obrolan[storyCounter].isFinished()) {
						storyCounter++;
						// Type -3 marks where play starts, and that marker entry is skipped too,
						// so the story resumes after it. Type -4 leads to the chapter-ending fade
						// in case 6.
						if (obrolan[storyCounter].type == -3) {
							transisiState = -1;
							lSumur.state = -2;
							storyCounter++;
						} else if (obrolan[storyCounter].type == -4) {
							transisiState = 6;
						}
					} else {
						obrolan[storyCounter].makeFinish();
					}
				}
				break;
			case -1: // hitung mundur
				gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
				damageBiruCrit.drawStringCenter(lSumur.cTime <= 0 ? "GO!" : "" + lSumur.cTime, mh, 110);
				if (lSumur.state == 0)
					transisiState = 1;
				break;
			case 2:
				if (drawDarkeningPortrait()) {
					transisiState = 3;
					opacityTransisi = 255;
				}
				break;
			case 0:
				if (drawLighteningPortrait()) {
					transisiState = -2;
					opacityTransisi = 0;
				}
				gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
				break;
			case 1: // berjalan
				if (lSumur.state == 3) {
					transisiState = 3;
				}
				if (isLeftPressed()) {
					lSumur.state = 1;
				} else if (isRightPressed()) {
					lSumur.state = 2;
				} else if (isLeftReleased() || isRightReleased()) {
					lSumur.state = 0;
				}
				// Reaching distance 10000 ends the run; case 5 waits for lSumur.state 4 before
				// returning to the story.
				if (lSumur.distance >= 10000) {
					transisiState = 5;
					lSumur.state = 3;
				}
				// The key handling above can overwrite lSumur.state, so game over is applied again
				// after it.
				if (transisiState == 3)
					lSumur.state = 3;
				// cTime counts frames until addItemSumur is called.
				if (cTime <= 0)
					addItemSumur();
				else
					cTime--;
				break;
			case 5:
				if (lSumur.state == 4)
					transisiState = -2;
				break;
			case 6:
				if (drawDarkeningPortrait()) {
					// Coins are added to money only here; the game over choices in case 7 add
					// nothing.
					money += lSumur.coin;
					state = 22;
					transisiState = 0;
					deprepareSumur();
					deprepareChapterBegin();
					prepareEndingChapter3();
					prepareBgKuning();
					sound.stopSumur();
					sound.playTako();
				}
				break;
			case 3: // game over
				if (lSumur.state == 4) {
					transisiState = 4;
				}
				break;
			case 4: // show persil menu
				drawConfirmationBoxPortrait(50, 80, h - 100, w - 160, "GAME OVER", new String[] { "What do you",
						"want to do?"
				}, "TRY AGAIN", "EXIT");
				if (isUpPressed() || isDownPressed()) {
					selectYesNo = !selectYesNo;
				} else if (isFirePressed()) {
					transisiState = 7;
				}
				break;
			case 7: // ulangi atau balik ke main menu
				if (drawDarkeningPortrait()) {
					if (selectYesNo) {
						lSumur.reset();
						lSumur.setLucyan(102);
						dHati = 500;
						cTime = 20;
						// Retry fades back in and replays the story from entry 41.
						storyCounter = 41;
						transisiState = 0;
					} else {
						state = 1;
						transisiState = 0;
						deprepareSumur();
						deprepareChapterBegin();
						sound.stopSumur();
						prepareMainMenu();
					}
				}
				break;
		}
	}

	private void ownGames() {
		// menggambar background
		gImage.setColor(0xffcc33);
		gImage.fillRect(0, 0, w, 240);
		gImage.drawImage(iOwn, mw - 98, yShop, 0);
		switch (transisiState) {
			case 0: // kotak naik sampai posisi awal
				// This is clamped so the box never goes past 130.
				if (yShop > 130)
					yShop -= 26;
				else
					yShop = 130;
				if (drawLightening()) {
					yShop = 130;
					opacityTransisi = 0;
					transisiState = 1;
					dTime = 0;
					isNaek = true;
				}
				break;
			case 1: // kotak bergoyang
				// The box moves every third frame, first +22, so from 130 it goes to 152, 130, and
				// so on for dTime 0 to 18, ending at 152.
				if (dTime % 3 == 0) {
					if (isNaek)
						yShop += 22;
					else
						yShop -= 22;
					isNaek = !isNaek;
				}
				if (dTime >= 20) {
					transisiState = -1;
					sound.playOwn();
				}
				dTime++;
				break;
			case -1: // kotak naik
				yShop -= 30;
				// At -169 the box is fully above the screen.
				if (yShop <= -169) {
					dTime = 10;
					transisiState = -2;
				}
				break;
			case 2: // balik ke menu
				if (drawDarkening()) {
					opacityTransisi = 255;
					transisiState = 0;
					prepareMainMenu();
					state = 1;
				}
				break;
			case -2: // delay sebentar
				if (dTime > 0) {
					dTime--;
				} else {
					transisiState = -3;
				}
				break;
			case -3: // kotak turun
				yShop += 20;
				if (yShop >= 36) {
					yShop = 36;
					transisiState = -4;
					isNaek = true;
					dTime = 1;
				}
				break;
			case -4: // kotak memantul
				if (isNaek) {
					yShop -= 3;
					// From dTime 1 to 18 the box moves 3 frames up and 3 frames down, three times,
					// so it rests at 36 again.
					if (dTime % 3 == 0) {
						isNaek = false;
					}
				} else {
					yShop += 3;
					if (dTime % 3 == 0) {
						isNaek = true;
					}
				}
				if (dTime >= 18) {
					dTime = 15;
					transisiState = -5;
				}
				dTime++;
				break;
			case -5: // delay sebentar (2)
				if (dTime > 0) {
					dTime--;
				} else {
					transisiState = 2;
				}
				break;
		}
	}

	/**
	 * One pass is one frame: update and draw into the offscreen image, copy it to the output,
	 * flush, clear the releases and sleep.
	 */
	public void run() {
		while (true) {
			if (isPaused) {
				// The pause screen copies the last game frame and blends rgbBack over it with
				// alpha.
				gPaused.drawImage(iImage, 0, 0, 0);
				gPaused.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);

				// The pause menu is drawn and takes keys only in state 2. Other states show just
				// the dimmed frame.
				if (state == 2) {
					drawBoxPaused(50, 50, w - 100, h - 100, "GAME PAUSED");
					drawButtonPaused(mw - 75, 75, 150, false, "RESUME", yPaused == 0);
					drawButtonPaused(mw - 75, 105, 150, false, "SOUND: " + (isMute ? "OFF" : "ON"), yPaused == 1);
					drawButtonPaused(mw - 75, 135, 150, false, "EXIT", yPaused == 2);
					if (isDownPressed()){
						if (yPaused < 2)
							yPaused++;
					} else if (isUpPressed()) {
						if (yPaused > 0)
							yPaused--;
					} else if (isFirePressed()) {
						switch (yPaused) {
							case 0: {
								isPaused = false;
								if (partStory) {
									if (chapter == 2)
										sound.playTako();
									else
										sound.playBattleBadut();
								} else {
									sound.playBGM();
								}
								break;
							}
							case 1: {
								isMute = !isMute;
								if (isMute)
									sound.muteSound();
								else
									sound.unMuteSound();
								break;
							}
							case 2: {
								isPaused = false;
								state = 1;
								transisiState = 0;
								removeGeneral();
								// Only chapters 2, 4, 5 and 7 have battle data to tear down here.
								switch (chapter){
									case 2:
										deprepareChapter2Battle();
										break;
									case 4:
										deprepareChapter4Battle();
										break;
									case 5:
										deprepareChapter5Battle();
										break;
									case 7:
										deprepareChapter7Battle();
										break;
								}
								prepareMainMenu();
								// After darkening the cover is kept at 255, so the next screen
								// starts by fading in. After a fade-in it is reset to 0 for the
								// next darkening.
								opacityTransisi = 255;
								break;
							}
						}
					}
				}

				if (isRotated) {
					if (state == 5 || state == 41 || state == 12 && transisiState >= 4)
						gOutput.drawRegion(iPaused, 0, 0, h, w, Sprite.TRANS_ROT90 , 0, 0, 0);
					else
						gOutput.drawRegion(iPaused, 0, 0, w, h, Sprite.TRANS_ROT90 , 0, 0, 0);
				} else
					gOutput.drawImage(iPaused, 0, 0, 0);
			} else {
				switch (state){
					case -10: {
						// A canvas taller than it is wide counts as rotated, and each frame is
						// then drawn turned 90 degrees.
						if (getWidth() < getHeight())
							isRotated = true;
						else
							isRotated = false;

						udahBeli = 1;
						state = 0;
						transisiState = 0;
						break;
					}
					case 0: {
						if (getWidth() < getHeight())
							isRotated = true;
						else
							isRotated = false;

						drawConfirmationBox(50, 50, w - 100, h - 100, "SOUND CONFIGURATION", new String[]{"Turn sound on?"}, "YES", "NO");

						switch (transisiState) {
							case 0: {
								if (drawLightening()) {
									transisiState = 1;
									opacityTransisi = 0;
								}
								break;
							}
							case 1: {
								if (isLeftPressed())
									selectYesNo = true;
								else if (isRightPressed())
									selectYesNo = false;
								else if (isFirePressed())
									transisiState = 2;
								break;
							}
							case 2: {
								if (drawDarkening()) {
									if (selectYesNo) {
										isMute = false;
										sound.unMuteSound();
									} else {
										isMute = true;
										sound.muteSound();
									}
									yShop = 256;
									state = -1;
									transisiState = 0;
									opacityTransisi = 255;
								}
								break;
							}
						}
						break;
					}
					case 1: {
						mainMenu();
						break;
					}
					case 2: {
						battleAndNpc();
						break;
					}
					case 3: {
						nagaPlayNormal();
						break;
					}
					case 10: {
						begin1();
						break;
					}
					case 11: {
						begin2();
						break;
					}
					case 12: {
						begin3();
						break;
					}
					case 13: {
						begin4();
						break;
					}
					case 14: {
						begin5();
						break;
					}
					case 15: {
						begin6();
						break;
					}
					case 16: {
						begin7();
						break;
					}
					case 5: {
						playSumurStory();
						break;
					}
					case 4:{
						playNagaBattleBoss();
						break;
					}
					case -1: {
						ownGames();
						break;
					}
					case 20: {
						ending1();
						break;
					}
					case 21: {
						ending2();
						break;
					}
					case 22: {
						ending3();
						break;
					}
					case 23: {
						ending4();
						break;
					}
					case 24: {
						ending5();
						break;
					}
					case 26: {
						ending7();
						break;
					}
					case 27: {
						gImage.setColor(0x000000);
						gImage.fillRect(0, 0, w, h);
						drawBgCredits();
						drawPlayer();

						// The ground, trees and sky scroll at 15, 12 and 11 px per frame, and only
						// up to entry 66.
						if (storyCounter < 66) {
							xTanah-=15;

							for (i=0; i< 4; i++) {
								xPohon[i] -= 12;
								// A tree that has scrolled to -180 is moved to 9*60 = 540 on the
								// right and gets a new type, 0..2.
								if (xPohon[i] <= -180) {
									xPohon[i]  = 9*60;
									tipePohon[i] = acak.nextInt(3);
								}
							}
							xLangit-=11;
							// Offsets reset after a full screen width, so they stay within (-w,
							// 0].
							if (xTanah <=-w)
								xTanah = 0;
							if (xLangit <= -w)
								xLangit = 0;
						}

						switch (transisiState){
							case 0: {
								if (drawLightening()){
									transisiState = 1;
									opacityTransisi = 0;
									xPohonKristal = 2*mw;
									dTime = 30;
								}
								break;
							}
							// Each entry slides in from 2*mw to mw at 10 px per frame, waits dTime
							// frames and slides out to -2*mw. With mw = 120 that is 12 frames in,
							// 30 frames held and 36 frames out. Entry 67 stays centred and waits
							// for fire.
							case 1: {
								for (i=0; i<obrolan[storyCounter].dialog.length; i++)
									putih.drawStringCenter(obrolan[storyCounter].dialog[i], xPohonKristal, 5+i*10);
									
								if (xPohonKristal > mw) {
									xPohonKristal-=10;
									// Clamped so the text stops exactly centred even when 2*mw -
									// mw is not a multiple of 10.
									if (xPohonKristal < mw) {
										xPohonKristal = mw;
									}
								} else {
									if (storyCounter == 67) {
										transisiState = 3;
									} else {
										if (dTime > 0) {
											dTime--;
										} else {
											if (xPohonKristal > -(2 * mw)) {
												xPohonKristal -= 10;
											} else {
												if (storyCounter == 60 || storyCounter == 61) {
													transisiState = 2;
												} else {
													if (storyCounter == 65) {
														for (i=0; i<nHuman; i++)
															orang[i].clear();
														xPohonKristal = 2*mw;
														dTime = 30;
														storyCounter++;
													} else {
														xPohonKristal = 2*mw;
														dTime = 30;
														storyCounter++;
													}
												}
											}
										}
									}
								}
								break;
							}
							case 2: {
								if (drawDarkening()) {
									transisiState = 0;
									if (storyCounter == 60)
										prepareBgUngu();
									else if (storyCounter == 61)
										prepareBgBiru();
									storyCounter++;
								}
								break;
							}
							case 3:{
								for (i=0; i<obrolan[storyCounter].dialog.length; i++)
									putih.drawStringCenter(obrolan[storyCounter].dialog[i], xPohonKristal, 5+i*10);
								if (isFirePressed())
									transisiState++;
								break;
							}
							case 4: {
								for (i=0; i<obrolan[storyCounter].dialog.length; i++)
									putih.drawStringCenter(obrolan[storyCounter].dialog[i], xPohonKristal, 5+i*10);
								if (drawDarkening()){
									// The unlock flag is set and saved before the teardown, so it
									// persists even though the scene continues in state 28.
									adaSandBox = 1;
									saveDataGeneral();
									state = 28;
									transisiState = 0;
									deprepareChapterBegin();
									deprepareEndingChapter7();
									deprepareChapter7Battle();
									prepareEndStory();

									prepareBgWorld();
								}
								break;
							}
						}
						break;
					}
					case 28: {
						drawBg();
						gImage.drawImage(iBayangan, xSumurStory, 138, 0);
                        gImage.drawImage(pelangSumur, xSumurStory, 110, 0);
						gImage.drawImage(baySumStory, xSumurStory+30, 144, 0);
						gImage.drawRegion(baySumStory, 0, 0, 57, 11, Sprite.TRANS_MIRROR, xSumurStory + 87, 144, 0);
						gImage.drawImage(iSumur, xSumurStory + 45, 111, 0);
						drawPlayerEnding();
						drawBawah();

						switch (transisiState){
							case 0: {
								if (drawLightening()){
									opacityTransisi = 0;
									transisiState = 1;
								}
							} break;
							case 1: {
								if (obrolan[storyCounter].type == 0) {
									drawDialogNongolKanan(obrolan[storyCounter]);
									if (isFirePressed()) {
										// Fire works in three steps: the first snaps the box to
										// its final position at 288, the second finishes the text,
										// and the third moves to the next entry.
										if (xDialog != 288)
											xDialog = 288;
										else {
											if (obrolan[storyCounter].isFinished()){
												storyCounter++;
											}
											else
												obrolan[storyCounter].makeFinish();
										}
									}
								} else if (obrolan[storyCounter].type == 1) {
									drawDialogNongolKiri(obrolan[storyCounter]);
									if (isFirePressed()) {
										if (xDialog != 288)
											xDialog = 288;
										else {
											if (obrolan[storyCounter].isFinished()){
												storyCounter++;
												// The walk-off only starts when a left-side entry is
												// followed by an entry of type -1. Both figures are
												// restarted before they move apart.
												if (obrolan[storyCounter].type == -1) {
													orang[0].runAgain();
													orang[1].runAgain();
												}
											} else
												obrolan[storyCounter].makeFinish();
										}
									}
								} else if (obrolan[storyCounter].type == -1) {
									// The figures move 15 px per frame in opposite directions
									// until both pass their limits.
									orang[0].x -= 15;
									orang[1].x += 15;

									if (orang[0].x < -50 && orang[1].x > 50)
										transisiState = 2;
								}
							} break;
							case 2: {
								if (drawDarkening()) {
									transisiState = 3;
									opacityTransisi = 255;
								}
							} break;
							case 3: {
								gImage.setColor(0x000000);
								gImage.fillRect(0, 0, w, h);
								putih.drawStringCenter("Thank you for playing!", mw, mh-10);
								if (isFirePressed())
									transisiState++;
							} break;
							case 4: {
								gImage.setColor(0x000000);
								gImage.fillRect(0, 0, w, h);

                                drawBoxNotif(50, 50, w - 100, h - 100, "NOTIFICATION", new String[] {"Sandbox mode unlocked!!"}, "OK");

								if (isFirePressed()) {
									state = 1;
									deprepareEndStory();
									removeGeneral();

									sound.stopEnding();
									prepareMainMenu();
									transisiState = 0;
								}
								break;
							}
						}
						break;
					}
				    case 31: {
						gImage.drawRGB(rgbCok, 0, w, 0, 0, w, h - 40, false);
						gImage.setColor(0x252525);
						gImage.fillRect(0, h - 40, w, 40);
						drawBingkai();
						drawSumur();
						drawClover();
						// A clover is added, then 25 frames are counted down, so one appears every
						// 26 frames.
						if (cDaun <= 0){
							addClover();
							cDaun = 25;
						} else {
							cDaun--;
						}
					
						switch (chapter) {
							case 1: {
								putih.drawStringCenter("Chapter I",mw, mh-10);
								putih.drawStringCenter("The Magician",mw, mh);
								break;
							}
							case 2: {
								putih.drawStringCenter("Chapter II",mw, mh-10);
								putih.drawStringCenter("The Swordman",mw, mh);
								break;
							}
							case 3: {
								putih.drawStringCenter("Chapter III",mw, mh-10);
								putih.drawStringCenter("The Gathering",mw, mh);
								break;
							}
							case 4: {
								putih.drawStringCenter("Chapter IV",mw, mh-10);
								putih.drawStringCenter("Altogether",mw, mh);
								break;
							}
							case 5: {
								putih.drawStringCenter("Chapter V",mw, mh-10);
								putih.drawStringCenter("Spooky Forest",mw, mh);
								break;
							}
							case 6: {
								putih.drawStringCenter("Chapter VI",mw, mh-10);
								putih.drawStringCenter("Fly! Fly! Fly!",mw, mh);
								break;
							}
							case 7: {
								putih.drawStringCenter("Chapter VII",mw, mh-10);
								putih.drawStringCenter("Let's go back!",mw, mh);
								break;
							}
						}

						switch (transisiState) {
							case 0: {
								if (drawLightening()) {
									opacityTransisi = 0;
									transisiState = 1;
								}
								break;
							}
							case 1: {
								if (isFirePressed())
									transisiState = 2;
								break;
							}
							case 2: {
								if (drawDarkening()) {
									opacityTransisi = 255;
									// Chapters map to the intro states: chapter 1 gives state 10
									// (begin1) and chapter 7 gives state 16 (begin7).
									state = 9 + chapter;
									transisiState = 0;
									sound.stopMenu();
									deprepareChapterTransition();

									switch (chapter) {
										case 1:
											sound.playBGM();
											prepareChapter1();
											prepareBgWorld();
											break;
										case 2:
											sound.playBGM();
											prepareChapter2();
											prepareBgKuning();
											break;
										case 3:
											sound.playTako();
											prepareChapter3();
											prepareBgWorld();
											break;
										case 4:
											sound.playTako();
											prepareChapter4();
											prepareBgKuning();
											break;
										case 5:
											sound.playTako();
											prepareChapter5();
											prepareBgUngu();
											break;
										case 6:
											sound.playJetpack();
											prepareChapter6();
											break;
										case 7:
											sound.playTako();
											prepareChapter7();
											prepareBgBiru();
											break;
									}
								}
								break;
							}
						}
						break;
                    }
					case 41: {
						drawSumurBengkok();
						drawLucyan();
						drawItemSumur();
						drawDepan2();
						switch (transisiState) {
							case -1: {
								// The well game draws in portrait, so width and height are swapped
								// here.
								gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
								damageBiruCrit.drawStringCenter(lSumur.cTime <=0 ?
										"GO!" :
										"" + lSumur.cTime, mh, 110);
								if (lSumur.state == -3)
									lSumur.state = -2;
								if (lSumur.state == 0)
									transisiState = 1;
							} break;
							case 0: {
								if (drawLighteningPortrait()) {
									transisiState = -1;
									opacityTransisi = 0;
									if (lSumur.state == -3)
										lSumur.state = -2;
								}
								gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
							} break;
							case 1: {
								if (lSumur.state == 3)
									transisiState = 3; 

								if (isLeftPressed())
									lSumur.state = 1;
								else if (isRightPressed())
									lSumur.state = 2;
								else if (isLeftReleased() || isRightReleased())
									lSumur.state = 0;

								// The key checks above can overwrite lSumur.state, so state 3 is
								// set again once game over has been seen this frame.
								if (transisiState == 3)
									lSumur.state = 3;
								if (cTime <= 0){
									addItemSumur();
								} else {
									cTime--;
								}
							} break;
							case 2: {
								if (drawDarkeningPortrait()) {
									transisiState = 3;
									opacityTransisi = 255;
								}
							} break;
							case 3: {
								if (lSumur.state == 4) {
									transisiState = 4;
								}
							} break;
							case 4: {
								drawConfirmationBoxPortrait(50, 50+30, h-100, w-160, "GAME OVER", new String[]{"What do you", "want to do?"}, "TRY AGAIN", "EXIT");
								// There are only two choices, so up and down both toggle between
								// them.
								if (isUpPressed())
									selectYesNo = !selectYesNo;
								else if (isDownPressed())
									selectYesNo = !selectYesNo;
								else if (isFirePressed())
									transisiState = 7;
							} break;
							
							case 7: {
								if (drawDarkeningPortrait()) {
									// The score is read and saved before lSumur.reset() runs,
									// since the reset would lose distance and coin.
									if (highScoreSumur < lSumur.distance+lSumur.coin) {
										highScoreSumur = lSumur.distance+lSumur.coin;
										saveDataGeneral();
									}
									
									if (selectYesNo) {
										lSumur.reset();
										lSumur.setLucyan(2*51);

										dHati = 500;
										cTime = 20;
										transisiState = 0;
									} else {
										state = 1;
										transisiState = 0;

										deprepareSumur();
										sound.stopSumur();
										prepareMainMenu();
									}
								}
							} break;

						}
					} break;

					case 42: {
						drawBgJetpack2();
						drawPilot();
						drawItem();
						switch (transisiState){
							case -2:{
								gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);
								// With dTime = 15 this shows "3" for dTime 15..12, "2" for 11..8,
								// "1" for 7..4 and "GO" for 3..0, so each step lasts 4 frames.
								damageBiruCrit.drawStringCenter(dTime/4 == 0 ? 
									"GO" : 
									"" + (dTime/4),  mw, mh - 8);

								if (dTime > 0)
									dTime--;
								else{
									transisiState = 2;
									nagaHansel.state = 0;
								}
							} break;
							case 0 : {
								if (drawLightening()) {
									opacityTransisi = 0;
									transisiState = 1;
								}
							} break;
							case 1: {
								if (nagaHansel.state == -8) {
									transisiState = -2;
									dTime = 15;
								}
							} break;
							case 2: {
								for (i=0; i<4; i++) {
									xPohon[i] -= nagaHansel.vx-3;
									if (xPohon[i] <= -180 ) {
										xPohon[i]  = 9*60;
										tipePohon[i] = acak.nextInt(3);
									}
								}
								xLangit -= (nagaHansel.vx-4);
								if (xLangit <= -w)	xLangit = 0;

								for (i=0; i<20; i++) {
									if (tipeAwan[i] < 5) {
										xAwan[i] -= (nagaHansel.vx -3);

										// Clouds form three bands with their own speed and wrap
										// edge: types 0..4 at -32, 5..7 at -77 and 8..10 at -104.
										// A respawned cloud keeps its band.
										if (xAwan[i] <= -32)	{
											xAwan[i] = w;
											tipeAwan[i] = acak.nextInt(5);
											// nextInt needs a positive bound, so h must be above
											// 100. The modulo keeps a non-negative y in 0..h-61.
											yAwan[i] = (yAwan[i]+acak.nextInt(h - 100)+30*i) % (h-60);
										}
									} else if (tipeAwan[i] < 8) {
										xAwan[i] -= (nagaHansel.vx -2);

										if (xAwan[i] <= -7*11)	{
											xAwan[i] = w;
											tipeAwan[i] = acak.nextInt(3) + 5;
											yAwan[i] = (yAwan[i]+acak.nextInt(h - 100)+30*i) % (h-60);
										}
									} else {
										xAwan[i] -= (nagaHansel.vx -1);

										if (xAwan[i] <= -8*13)	{
											xAwan[i] = w;
											tipeAwan[i] = acak.nextInt(3) + 8;
											yAwan[i] = (yAwan[i]+acak.nextInt(h - 100)+30*i) % (h-60);
										}
									}
								}

								if (nagaHansel.state == 3) transisiState = 3;
								if (isFirePressed())
									nagaHansel.state = 1;
								else if (isFireReleased())
									nagaHansel.state = 2;
								if (cTime <= -25)
									addItem();
								else 
									cTime--;

								if (nagaHansel.distance - dHati >= 0) {
									// The next heart appears 250 to 749 distance units further on.
									dHati = nagaHansel.distance + acak.nextInt(500)+250;
									addHati();
								}

								if (dHantu <= -75) {
									// This is a frame countdown that scales with speed. With vx =
									// 10 it restarts at 50 and fires again after 126 frames, at
									// -75. vx must not be 0 here.
									dHantu = 500/nagaHansel.vx;
									addHantu();
								} else 
									dHantu--;

								// The key handling above can overwrite nagaHansel.state, so state
								// 3 is forced again once game over was seen this frame.
								if (transisiState == 3) nagaHansel.state = 3;
							} break;

							case 3: {
								if (nagaHansel.state == 4)
								transisiState = 4;

							} break;
							case 4: {
								drawItem();
								drawConfirmationBox(100 , 50, w-200, h-100, "GAME OVER", new String[]{"What do you", "want to do?"}, "TRY AGAIN", "EXIT");
								if (isUpPressed())
									selectYesNo = !selectYesNo;
								else if (isDownPressed())
									selectYesNo = !selectYesNo;
								else if (isFirePressed())
									transisiState = 5;
							} break;
							case 5: {
								if (drawDarkening()) {
									// The score is checked before resetPlay(), which would
									// otherwise lose the run's distance and coin.
									if (highScoreJetpack < nagaHansel.distance+nagaHansel.coin) {
										highScoreJetpack = nagaHansel.distance+nagaHansel.coin;
										saveDataGeneral();
									}
									
									if (selectYesNo) {
										transisiState = 0;

										dHati = 50;

										nagaHansel.resetPlay();

										// Retry deactivates every pooled object so the new run
										// starts empty.
										for (i=0; i<hantus.length; i++) hantus[i].isActive = false;
										for (i=0; i<hatis.length; i++) hatis[i].isActive = false;
										for (i=0; i<batus.length; i++) batus[i].isActive = false;
										for (i=0; i<coins.length; i++) coins[i].isActive = false;

									} else {
										state = 1;
										transisiState = 0;
										deprepareJetpack();
										// The story's battles share the fire sprites, so
										// only the mini game drops them when it ends.
										iTembakanApi = null;
										iEfekApi = null;
										tembakanApi = null;
										efekApi = null;
										deprepareChapterBegin();

										sound.stopJetpack();
										prepareMainMenu();
									}
								}
							} break;
						}
					} break;
				}

				if (isRotated) {
					// && binds tighter than ||, so this reads state == 5 || state == 41 || (state ==
					// 12 && transisiState >= 4). Those frames use a portrait buffer, so the region
					// is h by w instead of w by h before the 90 degree turn.
					if (state == 5 || state == 41 || state == 12 && transisiState >= 4)
						gOutput.drawRegion(iImage, 0, 0, h, w, Sprite.TRANS_ROT90 , 0, 0, 0);
					else
						gOutput.drawRegion(iImage, 0, 0, w, h, Sprite.TRANS_ROT90 , 0, 0, 0);
				} else
					gOutput.drawImage(iImage, 0, 0, 0);

			}
			flushGraphics();
			// Cleared once per frame, so anything collected in released lasts for only one pass of
			// the loop.
			released.removeAllElements();
			try {
				// 8*6 = 48 ms of sleep per frame, which is at most about 20 frames per second
				// before drawing time.
				Thread.sleep(8*6);
			} catch (InterruptedException ie) {
			}
		}
	}

    
    private void drawPlayerEnding()
    {
        for(i = 0; i < 2; i++)
        {
            // The shadow is drawn first so the character sprite paints over it.
            gImage.drawImage(iBayangan,orang[i].x-1,orang[i].y + 46,0);
            // tipe 0 and tipe 1 each have sprites here. Any other tipe, or a state other than -3
            // or -1, draws nothing but still calls act().
            switch(orang[i].tipe)
            {
                case 0://Hansel
                    switch(orang[i].state)
                    {
                        case -3://IdleDia
                            hanselIdleDia.setTransform(Sprite.TRANS_NONE);
                            hanselIdleDia.setRefPixelPosition(orang[i].x,orang[i].y);
                            hanselIdleDia.setFrame(orang[i].ctr);
                            hanselIdleDia.paint(gImage);
                            break;
                        case -1:
                            hanselRun.setTransform(Sprite.TRANS_MIRROR);
                            // Mirror flags and pixel offsets differ for each sprite. Change them
                            // together with the sprite's frame layout.
                            hanselRun.setRefPixelPosition(orang[i].x-15,orang[i].y);
                            hanselRun.setFrame(orang[i].ctr);
                            hanselRun.paint(gImage);
                            break;
                    }
                    break;
                case 1:
                    switch(orang[i].state)
                    {
                        case -3://IdleDia
                            lucyanIdle.setTransform(Sprite.TRANS_MIRROR);
                            lucyanIdle.setRefPixelPosition(orang[i].x + 38,orang[i].y);
                            lucyanIdle.setFrame(orang[i].ctr);
                            lucyanIdle.paint(gImage);
                            break;
                        case -1:
                            lucyanRun.setTransform(Sprite.TRANS_NONE);
                            lucyanRun.setRefPixelPosition(orang[i].x-5,orang[i].y-8);
                            lucyanRun.setFrame(orang[i].ctr);
                            lucyanRun.paint(gImage);
                            break;
                    }
                    break;
            }
            // act() runs after painting, so each frame shows the state from before this step.
            orang[i].act();
            
        }
    }
    
    private void drawNPCState()
    {
        // Only transisiState 5 to 8 draw anything here. The hotel and the shop share xHotel as
        // their x position.
        switch(transisiState)
        {
            case 5:
                gImage.drawImage(iHotel,xHotel,63,0);
                drawNpcPurple();
                break;
            case 6:
                gImage.drawImage(iShop,xHotel,80,0);
                drawNpcBiru();
                break;
            case 7:
                drawNpcIjo();
                break;
            case 8:
                tribe.setTransform(Sprite.TRANS_MIRROR);
                tribe.setRefPixelPosition(storyTribe[0].x,storyTribe[0].y);
                // The frame index is sisaTribe, so the painted tribe is the one left over after
                // both humans picked theirs.
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
                // Only storyTribe[0] is drawn and advanced.
                storyTribe[0].act();
                break;
        }
    }
    
    /**
     * This method is called once per frame. Left selects RETRY and right selects EXIT, and fire
     * acts on whichever was chosen last. Only one key is handled per call.
     */
    private void gameOverSandBox()
    {
        gImage.setColor(0);
        gImage.fillRect(0,0,w,h);
        drawConfirmationBox(50,50,w - 100,h - 100,"GAME OVER",new String[]
        {
            "What do you want to do?",
        },"RETRY","EXIT");
        if (isLeftPressed())
        {
            selectYesNo = true;
        } 
        else if (isRightPressed())
        {
            selectYesNo = false;
        } 
        else if (isFirePressed())
        {
            sound.stopTewas();
            // The high score is saved only when it is beaten. stillAlived is cleared before
            // saveSandBox so the stored run is marked as ended.
            if(highScoreSandBox < battleCounter)
            {
                highScoreSandBox = battleCounter;
                saveDataGeneral();
                stillAlived = 0;
                saveSandBox();
            }
            if (selectYesNo) 
            {
                // Sandbox mode prepares all four chapter battles at once (see below), so all four
                // are released before being prepared again.
                removeGeneral();
                deprepareChapter2Battle();
                deprepareChapter4Battle();
                deprepareChapter5Battle();
                deprepareChapter7Battle();
                
                isSandBox = true;
                stillAlived = 1;
                state = 2;
                transisiState = 0;
                loadGeneralAll();

                amountHealItem = new int[8];
                avaHealItem = 4;
                coolItem = new int[8];
                isCoolingItem = new boolean[8];
                udahHotel = 1;
                udahShop = 1;
                udahTrain = 1;
                for(i = 0; i < 8; i++)
                {
                    amountHealItem[i] = 0;
                    coolItem[i] = 0;
                    isCoolingItem[i] = false;
                }
                battleCounter = 0;
                // Only udahBeli equal to 1 starts a sandbox run with 10000 money. Every other
                // value starts at 0.
                if(udahBeli == 1)
                {
                    money = 10000;
                }
                else
                {
                    money = 0;
                }
                // nextInt(4) yields 0 to 3, so battleLeft ranges from 2 to 5.
                battleLeft = 2 + acak.nextInt(4);
                prepareBgBiru();
                
                prepareChapter2Battle();
                prepareChapter4Battle();
                prepareChapter5Battle();
                prepareChapter7Battle();
                
                // If loading fails, iTribe keeps its previous image and the Sprite below is built
                // from that.
                try
                {
                    iTribe = Image.createImage("/takoTribe.png");
                }
                catch(IOException e)
                {
                
                }
                // The sprite sheet is cut into frames 20 pixels wide and 27 pixels high.
                tribe = new Sprite(iTribe,20,27);
                orang[0] = new Hansel();
                orang[0].setHuman(0,80,70,20,10,4,387,5,-1,-1,-1,0,-1);
                orang[0].idleDialog();
                orang[1] = new Lucyan();
                orang[1].setHuman(1,50,120,6,8,15,125,3,-1,-1,-1,0,-1);
                orang[1].idleDialog();
                
                // Only orang[0] and orang[1] are populated in sandbox mode.
                nHuman = 2;
                
            } 
            else 
            {
                state = 1;
                transisiState = 0;
                
                removeGeneral();
                deprepareChapter2Battle();
                deprepareChapter4Battle();
                deprepareChapter5Battle();
                deprepareChapter7Battle();
                
                prepareMainMenu();
            }
        }
    }
    
    /**
     * LOAD reloads the slot chosen by isSlot1, and EXIT returns to the main menu.
     */
    private void gameOver()
    {
        gImage.setColor(0);
        gImage.fillRect(0,0,w,h);
        drawConfirmationBox(50,50,w - 100,h - 100,"GAME OVER",new String[]
        {
            "What do you want to do?",
        },"LOAD","EXIT");
        if (isLeftPressed())
        {
            selectYesNo = true;
        } 
        else if (isRightPressed())
        {
            selectYesNo = false;
        } 
        else if (isFirePressed())
        {
            sound.stopTewas();
            if (selectYesNo) 
            {
                partStory = false;
                removeGeneral();
                // Only chapters 2, 4, 5 and 7 have battle resources to release. Any other chapter
                // value skips this switch.
                switch (chapter)
                {
                    case 2:
                        deprepareChapter2Battle();
                        break;
                    case 4:
                        deprepareChapter4Battle();
                        break;
                    case 5:
                        deprepareChapter5Battle();
                        break;
                    case 7:
                        deprepareChapter7Battle();
                        break;
                }
                
                if (isSlot1) 
                {
                    // The arrays are reallocated at sizes 8 and 3 before loading, so the slot data
                    // is read into fresh storage.
                    amountHealItem = new int[8];
                    nEnemyLevel = new int[3];
                    loadDataSlot1();
                    continueGame();
                } 
                else 
                {
                    amountHealItem = new int[8];
                    nEnemyLevel = new int[3];
                    loadDataSlot2();
                    continueGame();
                }
                // chapter and battleCounter now come from the loaded slot. Chapters 1, 3 and 6
                // always restart through the chapter transition. Chapters 2, 4, 5 and 7 do so only
                // at battleCounter 6, 26, 76 and 176 respectively. Any other value resumes
                // straight into battle.
                transisiState = 0;
                if (chapter == 1) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 2 && battleCounter == 6) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 3) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 4 && battleCounter == 26) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 5 && battleCounter == 76) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 6) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 7 && battleCounter == 176) 
                {
                    state = 31;
                    prepareChapterTransition();
                    
                   
                }
                else 
                {
                    // This branch resumes battle directly, so menu music is swapped for battle
                    // music.
                    sound.stopMenu();
                    sound.playBGM();
                    state = 2;
                    switch (chapter) 
                    {
                        case 2:
                            prepareChapter2Battle();
                            prepareBgKuning();
                            break;
                        case 4:
                            try 
                            {
                                iTribe = Image.createImage("/takoTribe.png");
                            } 
                            catch (IOException e) 
                            {

                            }
                            tribe = new Sprite(iTribe, 20, 27);
                            // sisaTribe becomes the tribe index from 0 to 2 that neither human
                            // holds. For example, tipeTribe 0 and 1 give 2, and 2 and 0 give 1. If
                            // both humans hold the same value, or a value outside 0 to 2,
                            // sisaTribe keeps its previous value.
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 1;
                                }
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 0;
                                }
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 1;
                                }
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 0;
                                }
                            }

                            prepareChapter4Battle();
                            prepareBgKuning();
                            break;
                        case 5:
                            try 
                            {
                                iTribe = Image.createImage("/takoTribe.png");
                            } 
                            catch (IOException e) 
                            {

                            }
                            tribe = new Sprite(iTribe, 20, 27);
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 1;
                                }
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 0;
                                }
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 1;
                                }
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 0;
                                }
                            }
                            prepareChapter5Battle();
                            prepareBgUngu();
                            break;
                        case 7:
                            try 
                            {
                                iTribe = Image.createImage("/takoTribe.png");
                            } 
                            catch (IOException e) 
                            {

                            }
                            tribe = new Sprite(iTribe, 20, 27);
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 1;
                                }
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 0;
                                }
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 1;
                                }
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 0;
                                }
                            }
                            prepareChapter7Battle();
                            prepareBgBiru();
                            break;

                    }
                    // This puts every active human back into the idle dialog pose.
                    for(i = 0; i < nHuman; i++)
                    {
                        orang[i].idleDialog();
                    }
                }
            } 
            else 
            {
                // State 1 is the main menu, reached here after the chapter's battle resources are
                // released.
                state = 1;
                transisiState = 0;
                removeGeneral();
                switch (chapter)
                {
                    case 2:
                        deprepareChapter2Battle();
                        break;
                    case 4:
                        deprepareChapter4Battle();
                        break;
                    case 5:
                        deprepareChapter5Battle();
                        break;
                    case 7:
                        deprepareChapter7Battle();
                        break;
                }

                prepareMainMenu();
            }
        }
    }

    
    /**
     * Draws the battle scene and advances the state machine for the current transisiState.
     */
    private void battleAndNpc() {
        // Layers are drawn back to front every frame, ending with the bottom panel. The per-state
        // drawing in the switch below goes on top of them.
        drawBg();
        drawNPCState();
        drawEnemies();
        drawPlayer();
        drawDamage();
        // The cursor is drawn only while turns run (states 1 and 2), and in state 7 while stateNPC
        // is between 12 and 15.
        if (transisiState == 1 || transisiState == 2 || (transisiState == 7 && stateNPC >= 12 && stateNPC <= 15)) {
            drawKursor();
        }
        drawBawah();
        switch(transisiState) {
            case 0:
                // drawLightening returns true once the flash is over. Opacity then goes back to 0
                // for the next fade.
                if (drawLightening()) {
                    opacityTransisi = 0;
                    if (isSandBox) {
                        if (battleCounter == 0) {
                            // first sandbox battle: choose the tako tribes first
                            transisiState = -6;
                        } else {
                            transisiState = 3;
                            for (i = 0; i < nHuman; i++) {
                                orang[i].runAgain();
                            }
                            getNextSandBox();
                            // Tribes are numbered 0 to 2, and sisaTribe becomes the one neither
                            // human chose, which is 3 minus both picks. For example, tribes 0 and
                            // 2 leave 1. If both humans hold the same tribe, no branch matches and
                            // sisaTribe keeps its previous value.
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) sisaTribe = 2;
                                if (orang[1].tipeTribe == 2) sisaTribe = 1;
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) sisaTribe = 2;
                                if (orang[1].tipeTribe == 2) sisaTribe = 0;
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) sisaTribe = 1;
                                if (orang[1].tipeTribe == 1) sisaTribe = 0;
                            }
                        }
                    } else {
                        transisiState = 3;
                        for (i = 0; i < nHuman; i++) {
                            orang[i].runAgain();
                        }
                        prepareNextMatch();
                        // Story runs start each stretch with battleLeft set to 4.
                        battleLeft = 4;
                    }
                }
                break;
                
            case 1:
                j = 0; k = 0;
                for (i = 0; i < nHuman; i++) {
                    // j counts units standing in state 0: every human, dead or alive, plus every
                    // active enemy. k counts humans with no hp left, and l counts inactive
                    // enemies.
                    if (orang[i].state == 0){j++;}
                    if (orang[i].hp <= 0){ k++; }
                }
                
                l = 0;
                for (i = 0; i < nEnemy; i++) {                    
                    if (enemies[i].isActive && enemies[i].state == 0){j++;}
                    if (!enemies[i].isActive) {l++;}
                }
                
                // The win test runs before the loss test. Clearing every enemy therefore wins even
                // if every human is at 0 hp, provided all humans are in state 0.
                if (l == nEnemy && j == nHuman) {
                    // Story battles do not count toward battleCounter, which drives the number
                    // shown in case -1.
                    if (!partStory) battleCounter++;
                    transisiState = -1;
                    xBarGold = -128;
                    getMoney = 0; totExp = 0;
                    for (i = 0; i < nEnemy; i++) {
                        getMoney += enemies[i].money;
                        totExp += enemies[i].exp;
                    }
                    // Gold is moved into money in steps of a tenth, rounded up, so the tally
                    // finishes in at most 10 frames. For example, 95 gold gives steps of 10: nine
                    // full steps and a final 5. With no gold, dMoney is 0 and the first step just
                    // clears the counters.
                    dMoney = (int) Math.ceil(getMoney/10.0);
                    yExp = 8;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].clear();
                        orang[i].getExp(totExp);
                    }
                    
                    bersihinItem();
                    
                    isLevelUp = false;
                    
                    // Puts the cursor back on the top row, at column stateKursor, for the next
                    // battle.
                    if (yKursor != 0) {
                        yKursor = 0;
                        xKursor = stateKursor;
                    }
                    sound.stopAll();
                    sound.playWin();
                } else if (k == nHuman) {
                    transisiState = 4;
                    sound.stopAll();
                    sound.playTewas();
                } else if (j == nHuman + nEnemy - l) {
                   transisiState = 2;
                }
                break;
                
            case 2:
                tentuinTurn();     
                transisiState = 1;
                break;
            
            case 3:
                // Ground, trees and sky scroll at 15, 12 and 11 pixels per frame, so each layer
                // moves at a different speed. The ground and sky offsets wrap back to 0 after a
                // full width w.
                xTanah -=15;
                for (i = 0; i < 4; i++) {
                    xPohon[i] -=12;
                    if (chapter == 1) {
                        // In chapter 1, a tree that moves past -w/3 reappears at the right edge w.
                        // Other chapters use the fixed bounds -180 and 540. A reused tree gets a
                        // random type from 0 to 2.
                        if (xPohon[i] <= -w/3) {                        
                            xPohon[i] = w;
                            tipePohon[i] = acak.nextInt(3);
                        } 
                    } else {
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                }
                
                xLangit -=11;
                
                if (xTanah <= -w) xTanah = 0;
                if (xLangit <= -w) xLangit = 0;
                
                j = 0;
                for (i = 0; i < nEnemy; i++) {
                    if (enemies[i].isFinished()) {
                        j++;
                    }
                }
                
                // The run lasts until every enemy reports isFinished. The humans are then readied,
                // and case 1 takes over turn handling.
                if (j == nEnemy) {
                    transisiState = 1;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].ready();
                    }
                }            
                break;
                
            case 4:
                if(drawDarkening()) {
                    // Opacity is left at 255, so the game-over state starts from a fully dark
                    // screen.
                    opacityTransisi = 255;
                    transisiState = -10;
                }
                break;
                
            case 5:
                hotel();
                break;
                
            case 6:
                shop();
                break;
                
            case 7:
                trainingGround();
                break;
                
            case 8:
                takoTribe();
                break;
                
            case -1:
                gImage.drawImage(barItem, xBarGold, 8, 0);
                // The mirrored copy is placed at w - 128 - xBarGold, so it slides in from the
                // right edge while the left copy slides in from the left.
                gImage.drawRegion(barItem, 0, 0, 128, 18, Sprite.TRANS_MIRROR, w - 128 - xBarGold, 8, 0);
                
                if (isSandBox) {
                    kuning.drawString("Battle:", w - 100 - xBarGold, 8);
                    kuning.drawStringRight(battleCounter + "", w - 2 - xBarGold, 18);
                } else {
                    kuning.drawString("Distance left:", w - 100 - xBarGold, 8);                
                    switch(chapter) {
                        case 1:
                            // Distance is (N - battleCounter) * 9 feet, where N is the chapter's
                            // fixed total. For example, chapter 1 after 2 battles shows (6 - 2) *
                            // 9 = 36ft. Chapters not listed here draw no distance.
                            kuning.drawStringRight(""+ (6-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 2:
                            kuning.drawStringRight(""+ (26-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 4:
                            kuning.drawStringRight(""+ (76-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 5:
                            kuning.drawStringRight(""+ (176-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 7:
                            kuning.drawStringRight(""+ (376-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;
                    }                    
                }                
                                
                gImage.drawImage(potDuit, xBarGold + 3, 4, 0);
                kuning.drawString(""+money + (getMoney == 0 ? "" : " + " + getMoney), xBarGold + 30, 14);
                kuning.drawStringRight("Gold", xBarGold + 120, 14);
                
                for (i = 0; i < nHuman; i++) {
                    ijoButton.drawString("+"+ totExp + " EXP", orang[i].x, orang[i].y - yExp );
                    // isLevelUp is raised only in frames where yExp is above 85, and it is read
                    // once yExp passes h. The level-up screen therefore depends on h being larger
                    // than 85.
                    if (yExp > 85) {
                        
                        if (orang[i].isLevelUp) {
                            isLevelUp = true;
                            // yExp starts at 8 and climbs by 5, so its values alternate between
                            // ending in 8 and ending in 3. Drawing only on the 3s makes LEVEL UP!
                            // blink every other frame.
                            if (yExp%10 == 3) {
                                ijoButton.drawStringCenter("LEVEL UP!", orang[i].x + 20, orang[i].y - 8);
                            }                                
                        } else {
                            // The remaining EXP is drawn 105 pixels below the rising "+EXP" text
                            // and moves up with it.
                            ijoButton.drawStringCenter(orang[i].exp + " LEFT", orang[i].x + 20, orang[i].y - yExp + 105);
                        }                        
                    }                               
                }
                
                yExp+=5;
                                
                if (yExp > h) {
                    if (isLevelUp) {
                        transisiState = -3;
                        // Picks the first human who levelled up. The others are handled in turn
                        // after this one confirms.
                        for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                            if (orang[i].isLevelUp) {
                                idxLevelUp = i;
                                break;
                            }
                        }                        
                        // The cursor starts on the -10 STR cell.
                        xBuy = 0; yBuy = 0;
                    } else {
                        transisiState = -2;
                    }
                }
                
                // The tally starts only once the bar has slid fully in. From -128 at 20 pixels per
                // frame it reaches 0 after 7 frames, and the last move is clamped from 12.
                if (xBarGold < 0 ) {                
                    xBarGold += 20;
                    if (xBarGold > 0) xBarGold = 0;
                } else {                
                    // The last step adds only the remainder, so money grows by exactly the amount
                    // earned and getMoney never goes below 0.
                    if (getMoney - dMoney <= 0) {
                        money += getMoney; dMoney = 0; getMoney = 0;
                    } else {
                        money += dMoney;
                        getMoney -= dMoney;
                    }
                }                
                break;
                
            case -2:                
                if (isSandBox) {
                    sound.stopWin();
                    sound.playBGM();
                    // transisiState is not changed in this branch or in the getNext branch below.
                    getNextSandBox();
                } else if (partStory) {
                    switch(chapter) {
                        case 2:
                            sound.stopWin();
                            sound.playTako();
                            orang[0].idleDialog();
                            state = 21;
                            storyCounter++;
                            partStory = false;
                            transisiState = 1;
                            break;
                            
                        case 4:
                            sound.stopWin();
                            orang[0].idleDialog();
                            orang[1].idleDialog();
                            state = 23;
                            partStory = false;
                            transisiState = -1;
                            sound.playBadut();
                            break;
                            
                        case 5:
                            sound.stopWin();
                            orang[0].idleDialog();
                            orang[1].idleDialog();
                            state = 24;
                            partStory = false;
                            transisiState = -1;
                            dTime = 0;
                            sound.playBadut();
                            break;
                            
                        case 7:
                            sound.stopWin();
                            orang[0].idleDialog();
                            orang[1].idleDialog();
                            state = 26;
                            partStory = false;
                            transisiState = -1;
                            dTime = 0;
                            sound.playBadut();
                            break;
                    }
                } else {
                    sound.stopWin();
                    sound.playBGM();
                    getNext();                    
                }
                break;
                
            case -3:
                // idxLevelUp is -1 once no human has isLevelUp set.
                if (idxLevelUp == -1) {
                    transisiState = -2;
                } else {
                    if (orang[idxLevelUp].tipe == 0) {
                        drawBox(10, 5, w - 20, 230, "HANSEL LEVEL UP!");
                    } else if (orang[idxLevelUp].tipe == 1) {
                        drawBox(10, 5, w - 20, 230, "LUCYAN LEVEL UP!");
                    }
                    coklat.drawStringCenter("You have "+ orang[idxLevelUp].skillPoint +" skill point left", mw, 30);
                
                    // STR, DEX and INT rows
                    drawBoxPlusMin(50 + 5);
                    drawBoxPlusMin(100 + 5);
                    drawBoxPlusMin(150 + 5);

                    ijoButton.drawStringCenter("STRENGTH:", mw, 50 + 11);
                    coklat.drawStringCenter(orang[idxLevelUp].str + "", mw, 50 + 21);
                    ijoButton.drawStringCenter("DEXTERITY:", mw, 100 + 11);
                    coklat.drawStringCenter(orang[idxLevelUp].dex + "", mw, 100 + 21);
                    ijoButton.drawStringCenter("INTELIGENCE:", mw, 150 + 11);
                    coklat.drawStringCenter(orang[idxLevelUp].intel + "", mw, 150 + 21);

                    // Only one key is handled per frame, checked in this order, so left wins when
                    // several keys are pressed.
                    if (isLeftPressed()){
                        if (xBuy > 0) xBuy--;
                    } else if (isRightPressed()){
                        if (xBuy < 3) xBuy++;
                    } else if (isDownPressed()){
                        if (yBuy < 3) yBuy++;
                    } else if (isUpPressed()){
                        if (yBuy > 0) yBuy--;
                    } else if (isFirePressed()){
                        // Confirming with no points left applies the stats at once. With points
                        // still left, case -4 asks first.
                        if (yBuy == 3) {
                            if (orang[idxLevelUp].skillPoint == 0) {
                                orang[idxLevelUp].itungStat();
                                orang[idxLevelUp].restoreStat();
                                orang[idxLevelUp].isLevelUp = false;

                                // Any newly learned skill is shown in case -5 first. Otherwise the
                                // next human still flagged for level-up is picked, and an index of
                                // -1 sends the next frame to case -2.
                                if (orang[idxLevelUp].learnFire | orang[idxLevelUp].learnIce |
                                    orang[idxLevelUp].learnHeHas | orang[idxLevelUp].learnPetBer) {
                                    transisiState = -5;
                                } else {
                                    for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                                        if (orang[i].isLevelUp) {
                                            idxLevelUp = i;
                                            break;
                                        }
                                    }                        
                                }
                            } else {
                                transisiState = -4;
                            }
                        } else {
                            // xBuy picks the column: 0 takes 10 points off a stat, 1 takes 1, 2
                            // adds 1 and 3 adds 10. yBuy 0 to 2 picks STR, DEX or INT, and 3 is
                            // the confirm button. Every change keeps stat plus skillPoint
                            // constant.
                            switch (xBuy) {
                                case 0:
                                    switch(yBuy) {
                                        case 0:
                                            // A stat never goes below 1. Taking 10 from a stat
                                            // under 11 refunds only down to 1; for example, STR 7
                                            // drops to 1 and returns 6 points.
                                            if (orang[idxLevelUp].str >= 11) {
                                                orang[idxLevelUp].str-=10;
                                                orang[idxLevelUp].skillPoint+=10;
                                            } else {
                                                orang[idxLevelUp].skillPoint += orang[idxLevelUp].str - 1;
                                                orang[idxLevelUp].str = 1;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].dex >= 11) {
                                                orang[idxLevelUp].dex-=10;
                                                orang[idxLevelUp].skillPoint+=10;
                                            } else {
                                                orang[idxLevelUp].skillPoint += orang[idxLevelUp].dex - 1;
                                                orang[idxLevelUp].dex = 1;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].intel >=11) {
                                                orang[idxLevelUp].intel-=10;
                                                orang[idxLevelUp].skillPoint+=10;
                                            } else {
                                                orang[idxLevelUp].skillPoint += orang[idxLevelUp].intel - 1;
                                                orang[idxLevelUp].intel = 1;
                                            }
                                            break;
                                    }
                                    break;

                                case 1:
                                    switch(yBuy) {
                                        case 0:
                                            if (orang[idxLevelUp].str >= 2) {
                                                orang[idxLevelUp].str--;
                                                orang[idxLevelUp].skillPoint++;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].dex >= 2) {
                                                orang[idxLevelUp].dex--;
                                                orang[idxLevelUp].skillPoint++;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].intel >= 2) {
                                                orang[idxLevelUp].intel--;
                                                orang[idxLevelUp].skillPoint++;
                                            }
                                            break;
                                    }
                                    break;

                                case 2:
                                    switch(yBuy) {
                                        case 0:
                                            if (orang[idxLevelUp].skillPoint > 0) {
                                                orang[idxLevelUp].str++;
                                                orang[idxLevelUp].skillPoint--;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].skillPoint > 0) {
                                                orang[idxLevelUp].dex++;
                                                orang[idxLevelUp].skillPoint--;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].skillPoint > 0) {
                                                orang[idxLevelUp].intel++;
                                                orang[idxLevelUp].skillPoint--;
                                            }
                                            break;
                                    }
                                    break;

                                case 3:
                                    switch(yBuy) {
                                        case 0:
                                            // With fewer than 10 points left, the +10 column
                                            // spends all of them. For example, 4 points raise the
                                            // stat by 4.
                                            if (orang[idxLevelUp].skillPoint >= 10) {
                                                orang[idxLevelUp].str+=10;
                                                orang[idxLevelUp].skillPoint-=10;
                                            } else {
                                                orang[idxLevelUp].str+=orang[idxLevelUp].skillPoint;
                                                orang[idxLevelUp].skillPoint=0;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].skillPoint >= 10) {
                                                orang[idxLevelUp].dex+=10;
                                                orang[idxLevelUp].skillPoint-=10;
                                            } else {
                                                orang[idxLevelUp].dex+=orang[idxLevelUp].skillPoint;
                                                orang[idxLevelUp].skillPoint=0;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].skillPoint >= 10) {
                                                orang[idxLevelUp].intel+=10;
                                                orang[idxLevelUp].skillPoint-=10;
                                            } else {
                                                orang[idxLevelUp].intel+=orang[idxLevelUp].skillPoint;
                                                orang[idxLevelUp].skillPoint=0;
                                            }
                                            break;
                                    }
                                    break;
                            }
                        }                   
                    }


                    if (yBuy < 3) {
                        // Columns 0 and 1 sit at x 37 and 84 on the left, and columns 2 and 3 at
                        // 2*mw - 102 and 2*mw - 55 on the right. Rows are 50 pixels apart to match
                        // the boxes. The confirm row gets no cursor; the button itself is
                        // highlighted instead.
                        if (xBuy < 2) drawKursorOnly(37 + xBuy * 47, 45 + yBuy * 50);
                        else drawKursorOnly(2 * mw - 102 + (xBuy-2) * 47, 45 + yBuy * 50);
                    }

                    drawButton(mw - 50, 200, 100, false, "CONFIRM", yBuy == 3);                
                }
                break;


            case -4:
                drawConfirmationBox(30, 60, 260, 110, "CONFIRMATION", new String[] {"Are you sure?", "You still have", orang[idxLevelUp].skillPoint+" skill point left."} , "YES", "NO");

                if (isLeftPressed()) {
                    selectYesNo = true;
                } else if (isRightPressed()){
                    selectYesNo = false;
                } else if (isFirePressed()){
                    // selectYesNo is a field and is not reset here, so the dialog opens with the
                    // last choice still selected. Left selects YES.
                    if (selectYesNo) {                            
                        orang[idxLevelUp].itungStat();
                        orang[idxLevelUp].restoreStat();
                        orang[idxLevelUp].isLevelUp = false;

                        if (orang[idxLevelUp].learnFire | orang[idxLevelUp].learnIce |
                            orang[idxLevelUp].learnHeHas | orang[idxLevelUp].learnPetBer) {
                            transisiState = -5;
                        } else {
                            for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                                if (orang[i].isLevelUp) {
                                    idxLevelUp = i;
                                    break;
                                }
                            }                        
                            transisiState = -3;
                        }
                    } else {
                        transisiState = -3;
                    }
                }
                break;

            case -5:
                // Notices show one skill at a time, in the order Fire, Ice, PetBer, then HeHas,
                // and each is cleared with fire.
                if (orang[idxLevelUp].learnFire) {
                    // Level 1 reads as a newly gained skill, and level 5 as reaching MAX. Other
                    // levels show the step up from the previous level. The icon index is tipe * 4
                    // plus 0 to 3 for the four skills.
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lvlFire ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "FIRE SLASH" : "FIRE BALL") :
                        (orang[idxLevelUp].tipe == 0? "FIRE SLASH" : "FIRE BALL") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4,
                        orang[idxLevelUp].lvlFire == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Fire Slash" : "Fire Ball"),
                                                "ATK: " + orang[idxLevelUp].efekFire,
                                                "Cost: "+ orang[idxLevelUp].costFire} :
                        (orang[idxLevelUp].lvlFire == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lvlFire-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekFirePrev() + " -> " + orang[idxLevelUp].efekFire,
                                                "Cost: "+ orang[idxLevelUp].costFirePrev() + " -> " +  orang[idxLevelUp].costFire} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lvlFire-1) + " -> Lv. " + orang[idxLevelUp].lvlFire,
                                                "ATK: "+ orang[idxLevelUp].efekFirePrev() + " -> " + orang[idxLevelUp].efekFire,
                                                "Cost: "+ orang[idxLevelUp].costFirePrev() + " -> " +  orang[idxLevelUp].costFire} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnFire = false;
                    }
                } else if (orang[idxLevelUp].learnIce) {
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lvlIce ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "ICE BLADE" : "ICE BLAST") :
                        (orang[idxLevelUp].tipe == 0? "ICE BLADE" : "ICE BLAST") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4 + 1,
                        orang[idxLevelUp].lvlIce == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Ice Blade" : "Ice Blast"),
                                                "ATK: " + orang[idxLevelUp].efekIce,
                                                "Cost: "+ orang[idxLevelUp].costIce} :
                        (orang[idxLevelUp].lvlIce == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lvlIce-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekIcePrev() + " -> " + orang[idxLevelUp].efekIce,
                                                "Cost: "+ orang[idxLevelUp].costIcePrev() + " -> " +  orang[idxLevelUp].costIce} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lvlIce-1) + " -> Lv. " + orang[idxLevelUp].lvlIce,
                                                "ATK: "+ orang[idxLevelUp].efekIcePrev() + " -> " + orang[idxLevelUp].efekIce,
                                                "Cost: "+ orang[idxLevelUp].costIcePrev() + " -> " +  orang[idxLevelUp].costIce} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnIce = false;
                    }
                } else if (orang[idxLevelUp].learnPetBer) {                        
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lPetBer ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "BERSERK" : "LIGHTNING") :
                        (orang[idxLevelUp].tipe == 0? "BERSERK" : "LIGHTNING") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4 + 2,
                        orang[idxLevelUp].lPetBer == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Berserk" : "Lightning"),
                                                "ATK: " + orang[idxLevelUp].efekPetBer,
                                                "Cost: "+ orang[idxLevelUp].costPetBer} :
                        (orang[idxLevelUp].lPetBer == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lPetBer-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekPetBerPrev() + " -> " + orang[idxLevelUp].efekPetBer,
                                                "Cost: "+ orang[idxLevelUp].costPetBerPrev() + " -> " +  orang[idxLevelUp].costPetBer} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lPetBer-1) + " -> Lv. " + orang[idxLevelUp].lPetBer,
                                                "ATK: "+ orang[idxLevelUp].efekPetBerPrev() + " -> " + orang[idxLevelUp].efekPetBer,
                                                "Cost: "+ orang[idxLevelUp].costPetBerPrev() + " -> " +  orang[idxLevelUp].costPetBer} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnPetBer = false;
                    }
                } else if (orang[idxLevelUp].learnHeHas) {                        
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lHeHas ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "AGILITY" : "RESTORE") :
                        (orang[idxLevelUp].tipe == 0? "AGILITY" : "RESTORE") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4 + 3,
                        orang[idxLevelUp].lHeHas == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Agility" : "Restore"),
                                                "ATK: " + orang[idxLevelUp].efekHeHas,
                                                "Cost: "+ orang[idxLevelUp].costHeHas} :
                        (orang[idxLevelUp].lHeHas == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lHeHas-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekHeHasPrev() + " -> " + orang[idxLevelUp].efekHeHas,
                                                "Cost: "+ orang[idxLevelUp].costHeHasPrev() + " -> " +  orang[idxLevelUp].costHeHas} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lHeHas-1) + " -> Lv. " + orang[idxLevelUp].lHeHas,
                                                "ATK: "+ orang[idxLevelUp].efekHeHasPrev() + " -> " + orang[idxLevelUp].efekHeHas,
                                                "Cost: "+ orang[idxLevelUp].costHeHasPrev() + " -> " +  orang[idxLevelUp].costHeHas} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnHeHas = false;
                    }
                } else {
                    // All skill notices for this human are cleared. The next human still flagged
                    // is picked and case -3 runs again, which moves on to case -2 when none is
                    // left.
                    orang[idxLevelUp].cekAvailableSkill();
                    for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                        if (orang[i].isLevelUp) {
                            idxLevelUp = i;
                            break;
                        }
                    }                               
                    transisiState = -3;
                }

                break;

            case -6: //Hansel select tako tribe
                drawBox(30, 50, w - 60, h - 100, "SELECT HANSEL'S TAKO TRIBE");
                
                for (i = 0; i < 3; i++){
                    if (i == sisaTribe) {
                        // The cursor box sits 1 pixel right of and 12 pixels above each tribe
                        // sprite, and the sprites are 80 pixels apart.
                        drawKursorOnly(60 + 1 + i*80, 80 - 2);
                    }
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    tribe.paint(gImage);
                }

                switch(sisaTribe) {
                    case 0:
                        coklat.drawStringCenter("Tako Doctor", mw, 125);
                        coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                        break;
                    case 1:
                        coklat.drawStringCenter("Tako Mage", mw, 125);
                        coklat.drawStringCenter("She will assist you by giving", mw, 135);
                        coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                        break;
                    case 2:
                        coklat.drawStringCenter("Tako Knight", mw, 125);
                        coklat.drawStringCenter("He will assist you by giving", mw, 135);
                        coklat.drawStringCenter("more attack power!", mw, 145); 
                        break;
                }

                if (isLeftPressed() && sisaTribe > 0){
                    sisaTribe--;
                } else if (isRightPressed() && sisaTribe < 2){
                    sisaTribe++;
                } else if (isFirePressed()){
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    transisiState = -7;
                    // Lucyan's cursor starts on the first tribe Hansel did not take.
                    if (sisaTribe == 0) sisaTribe = 1;
                    else sisaTribe = 0;
                }               
                break;

            case -7: //Lucyan choose tako tribe
                drawBox(30, 50, w - 60, h - 100, "SELECT LUCYAN'S TAKO TRIBE");
                
                for (i = 0; i < 3; i++){                    
                    if (i == sisaTribe) {
                        drawKursorOnly(60 + 1 + i*80, 80 - 2);
                    }
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    // Hansel's tribe is not drawn, and the key handling below skips over it.
                    if (i != orang[0].tipeTribe) tribe.paint(gImage);
                }

                switch(sisaTribe) {
                    case 0:
                        coklat.drawStringCenter("Tako Doctor", mw, 125);
                        coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                        break;
                    case 1:
                        coklat.drawStringCenter("Tako Mage", mw, 125);
                        coklat.drawStringCenter("She will assist you by giving", mw, 135);
                        coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                        break;
                    case 2:
                        coklat.drawStringCenter("Tako Knight", mw, 125);
                        coklat.drawStringCenter("He will assist you by giving", mw, 135);
                        coklat.drawStringCenter("more attack power!", mw, 145); 
                        break;
                }

                // skip the tribe already taken by Hansel
                if (isLeftPressed() && sisaTribe > 0){
                    // Moving left onto Hansel's tribe steps past it, or back if it sits at 0. For
                    // example, with Hansel on 0, pressing left from 1 lands on 0 and is bumped
                    // back to 1, so the cursor stays put.
                    sisaTribe--;
                    if (sisaTribe == orang[0].tipeTribe) {
                        if (sisaTribe == 0) sisaTribe++;
                        else sisaTribe--;
                    }
                } else if (isRightPressed() && sisaTribe < 2){
                    // Moving right onto Hansel's tribe jumps over it, or back if it sits at 2. For
                    // example, with Hansel on 1, pressing right from 0 lands on 1 and continues to
                    // 2.
                    sisaTribe++;
                    if (sisaTribe == orang[0].tipeTribe) { 
                        if (sisaTribe == 2) sisaTribe--;
                        else sisaTribe++;
                    }
                } else if (isFirePressed()){
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    transisiState = 3;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].runAgain();
                    }
                    getNextSandBox();
                    // Same rule as in case 0: sisaTribe becomes the tribe neither human took. For
                    // example, tribes 1 and 2 leave 0.
                    if (orang[0].tipeTribe == 0) {
                        if (orang[1].tipeTribe == 1) sisaTribe = 2;
                        if (orang[1].tipeTribe == 2) sisaTribe = 1;
                    } else if (orang[0].tipeTribe == 1) {
                        if (orang[1].tipeTribe == 0) sisaTribe = 2;
                        if (orang[1].tipeTribe == 2) sisaTribe = 0;
                    } else if (orang[0].tipeTribe == 2) {
                        if (orang[1].tipeTribe == 0) sisaTribe = 1;
                        if (orang[1].tipeTribe == 1) sisaTribe = 0;
                    }
                }
                break;

            case -10:
                if (isSandBox) gameOverSandBox();
                else gameOver();
                break;                
        }
    }


    /**
     * Draws one frame of the hotel scene and advances it; stateNPC selects the step. The states
     * are: -2 not enough gold, -1 save prompt after sleeping, 0 scrolling toward the hotel, 1
     * dialog, 2 fade to dark, 3 scrolling away, 4 fade back in, 5 fade and save, 6 gold offer
     * screen.
     */
    private void hotel() {
        //aksesoris2
        gImage.drawImage(barItem, xBarGold, 8, 0);
        gImage.drawImage(potDuit, xBarGold + 3, 4, 0);
        // The bonus after the plus sign is shown only while getMoney is nonzero.
        kuning.drawString("" + money + (getMoney == 0 ? "" : " + " + getMoney), xBarGold + 30, 14);
        kuning.drawStringRight("Gold", xBarGold + 120, 14);
        // The gold bar slides in from the left by 20 pixels per call and is clamped at 0. From
        // -130 it takes 7 calls: -130 + 140 = 10, clamped to 0.
        if (xBarGold < 0) {
            xBarGold +=20;
            if (xBarGold > 0) {
                xBarGold = 0;
            }
        }
        switch (stateNPC) {
            case -2:
                // Closing this notice returns to the dialog without moving storyCounter, so the
                // sleep question is asked again.
                drawBoxNotif(50, 50, w - 100, h - 100, "NOT ENOUGH MONEY", new String[]{"You need at least 50 golds", "to take a rest."}, "OK");
                if (isFirePressed()) {
                    stateNPC = 1;
                }
                break;
            case -1:
                // The screen is filled black because state 2 left the scene dark, and the prompt
                // sits on black.
                gImage.setColor(0x000000);
                gImage.fillRect(0, 0, w, h);
                drawConfirmationBox(50, 50, w - 100, h - 100, "CONFIRMATION", new String[]{"Do you want to save?"}, "YES", "NO");
                if (isLeftPressed()) {
                    selectYesNo = true;
                } else if (isRightPressed()) {
                    selectYesNo = false;
                } else if (isFirePressed()) {
                    // The sleep music started on accepting the stay stops here, whatever the
                    // answer.
                    sound.stopTidur();
                    sound.playBGM();
                    //simpan data
                    if (isSandBox) {

                        // The stat fields for both characters are filled before any save call
                        // below.
                        lvHansel = orang[0].level;
                        strHansel = orang[0].str;
                        dexHansel = orang[0].dex;
                        intelHansel = orang[0].intel;
                        expHansel = orang[0].exp;
                        spHansel = orang[0].skillPoint;
                        lEquipHansel = orang[0].lEquip;
                        lBajuHansel = orang[0].lBaju;
                        lSepatuHansel = orang[0].lSepatu;
                        hpHansel = orang[0].hp;
                        mpHansel = orang[0].mp;
                        tribeHansel = orang[0].tipeTribe;

                        //lucyan
                        lvLucyan = orang[1].level;
                        strLucyan = orang[1].str;
                        dexLucyan = orang[1].dex;
                        intelLucyan = orang[1].intel;
                        expLucyan = orang[1].exp;
                        spLucyan = orang[1].skillPoint;
                        tribeLucyan = orang[1].tipeTribe;
                        lEquipLucyan = orang[1].lEquip;
                        lBajuLucyan = orang[1].lBaju;
                        lSepatuLucyan = orang[1].lSepatu;
                        hpLucyan = orang[1].hp;
                        mpLucyan = orang[1].mp;
                        // In sandbox both answers lead to the fade-in, but only YES writes the
                        // sandbox save.
                        if (selectYesNo) {
                            stateNPC = 4;
                            saveSandBox();
                        } else {
                            stateNPC = 4;
                        }
                    } else {
                        // In chapter 2 only orang[0] is copied. orang[1] is not read, and the
                        // Lucyan fields keep their earlier values.
                        if (chapter == 2) {

                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;
                        } else {
                            //hansel
                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;

                            //lucyan
                            lvLucyan = orang[1].level;
                            strLucyan = orang[1].str;
                            dexLucyan = orang[1].dex;
                            intelLucyan = orang[1].intel;
                            expLucyan = orang[1].exp;
                            spLucyan = orang[1].skillPoint;
                            tribeLucyan = orang[1].tipeTribe;
                            lEquipLucyan = orang[1].lEquip;
                            lBajuLucyan = orang[1].lBaju;
                            lSepatuLucyan = orang[1].lSepatu;
                            hpLucyan = orang[1].hp;
                            mpLucyan = orang[1].mp;
                        }
                        // YES with a social reward still unclaimed opens the gold offer (state 6),
                        // with the cursor on the first button shown instead of fading in. The save
                        // runs in both cases.
                        if (selectYesNo) {
                            if (udahFb == 0 || udahTwit == 0) {
                                stateNPC = 6;
                                yShop = udahFb == 1 ? 2 : 0;
                            } else {
                                stateNPC = 4;
                            }
                            // General data is written before the slot data.
                            saveDataGeneral();
                            if (isSlot1) {
                                //slot 1
                                saveSlot1();
                            } else {
                                //slot 2
                                saveSlot2();
                            }
                        } else {
                            stateNPC = 4;
                        }
                    }
                }
                break;
            case 0:
                // Scroll while the hotel is still right of w - 100. Ground, trees and sky move 15,
                // 12 and 11 pixels per call, so they drift at different speeds.
                if (xHotel > w - 100) {
                    xTanah -= 15;
                    for (i = 0; i < 4; i++) {
                        xPohon[i] -= 12;
                        // A tree passing -180 re-enters at 540 with a new random type from 0 to 2.
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                    xLangit -= 11;

                    // Ground and sky wrap back to 0 after one screen width, so their images
                    // repeat.
                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }
                    xHotel -= 15;
                    // Snap to exactly w - 100. The idle dialogs start only once, because the outer
                    // check fails from then on.
                    if (xHotel <= w - 100) {
                        xHotel = w - 100;
                        for (i = 0; i < nHuman; i++) {
                            orang[i].idleDialog();
                        }
                    }
                }
                // The dialog starts when npc.state becomes 1, and this is checked even while
                // scrolling.
                if (npc.state == 1) {
                    stateNPC = 1;
                }
                break;
            case 1:
                if (npcHotel[storyCounter].type == 1) {
                    drawDialogNongolKiri(npcHotel[storyCounter]);
                } else if (npcHotel[storyCounter].type == 0) {
                    drawDialogNongolKanan(npcHotel[storyCounter]);
                } else if (npcHotel[storyCounter].type == -1) {
                    // A select entry (type -1 or -3) shows the text of the previous entry as its
                    // question, so a select entry can never be the first one.
                    drawDialogNongolKiriSelect(npcHotel[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                } else if (npcHotel[storyCounter].type == -3) {
                    drawDialogNongolKiriSelect(npcHotel[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                }
                if (isFirePressed()) {
                    if (npcHotel[storyCounter].type == -1) {

                        // Type -1 is the sleep question. The first stay is free and sets
                        // udahHotel, and later stays cost 50 gold: 120 leaves 70, while 49 leads
                        // to the notice. Declining also sets udahHotel, so the free stay is used
                        // up either way.
                        if (selectYesNo) {          //tidur
                            if (udahHotel == 1) {
                                if (money >= 50) {
                                    money -= 50;
                                    stateNPC = 2;
                                    sound.stopBGM();
                                    sound.playTidur();
                                } else {
                                    stateNPC = -2;
                                }
                            } else {
                                udahHotel = 1;
                                stateNPC = 2;
                                sound.stopBGM();
                                sound.playTidur();
                            }
                        } else {
                            if (udahHotel == 0) {
                                udahHotel = 1;
                            }
                            storyCounter++;                            
                        }                        
                    } else if (npcHotel[storyCounter].type == -3) {
                        // Type -3 asks to save. YES goes to state 5, and NO moves to the next
                        // entry.
                        if (selectYesNo) {
                            stateNPC = 5;
                        } else {
                            storyCounter++;
                        }
                    } else if (xDialog != 288) {
                        xDialog = 288;
                    } else {
                        // A press on unfinished text reveals all of it, and a press on finished
                        // text advances. The entry after a finished one must exist. A type -2
                        // entry ends the dialog, releases the NPC and sets everyone running.
                        if (npcHotel[storyCounter].isFinished()) {
                            storyCounter++;
                            if (npcHotel[storyCounter].type == -2) {
                                stateNPC = 3;
                                npc.state = 2;
                                for (i = 0; i < nHuman; i++) {
                                    orang[i].runAgain();
                                }
                            }
                        } else {
                            npcHotel[storyCounter].makeFinish();
                        }
                    }
                }
                break;
            case 2:
                // opacityTransisi is pinned at 255 so the screen stays dark through the save
                // prompt. Stats are restored while it is dark.
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].restoreStat();
                    }
                    stateNPC = -1;
                }
                break;
            case 3:
                // This repeats the scroll of state 0 until the hotel passes -60. Then the next
                // scene is loaded, with a separate call for sandbox.
                if (xHotel > -60) {
                    xTanah -= 15;
                    for (i = 0; i < 4; i++) {
                        xPohon[i] -= 12;
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                    xLangit -= 11;

                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }

                    xHotel -= 15;
                    if (xHotel <= -60) {
                        if (isSandBox) {
                            getNextSandBox();
                        } else {
                            getNext();
                        }
                    }
                }
                break;

            case 4:
                // After fading in, the dialog resumes at entry 16 of npcHotel, so that entry must
                // exist.
                if (drawLightening()) {
                    opacityTransisi = 0;
                    storyCounter = 16;
                    stateNPC = 1;
                }
                break;

            case 5:
                if (drawDarkening()) {
                    // In sandbox, YES saves and both answers go to state 4.
                    if (isSandBox) {
                        //hansel
                        lvHansel = orang[0].level;
                        strHansel = orang[0].str;
                        dexHansel = orang[0].dex;
                        intelHansel = orang[0].intel;
                        expHansel = orang[0].exp;
                        spHansel = orang[0].skillPoint;
                        lEquipHansel = orang[0].lEquip;
                        lBajuHansel = orang[0].lBaju;
                        lSepatuHansel = orang[0].lSepatu;
                        hpHansel = orang[0].hp;
                        mpHansel = orang[0].mp;
                        tribeHansel = orang[0].tipeTribe;

                        //lucyan
                        lvLucyan = orang[1].level;
                        strLucyan = orang[1].str;
                        dexLucyan = orang[1].dex;
                        intelLucyan = orang[1].intel;
                        expLucyan = orang[1].exp;
                        spLucyan = orang[1].skillPoint;
                        tribeLucyan = orang[1].tipeTribe;
                        lEquipLucyan = orang[1].lEquip;
                        lBajuLucyan = orang[1].lBaju;
                        lSepatuLucyan = orang[1].lSepatu;
                        hpLucyan = orang[1].hp;
                        mpLucyan = orang[1].mp;
                        if (selectYesNo) {
                            stateNPC = 4;
                            saveSandBox();
                        } else {
                            stateNPC = 4;
                        }
                    } else {
                        //cerita utama
                        if (udahFb != 0 && udahTwit != 0) {
                            stateNPC = 4;
                        } else {
                            stateNPC = 6;
                        }
                        if (chapter == 2) {

                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;
                        } else {
                            //hansel
                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;

                            //lucyan
                            lvLucyan = orang[1].level;
                            strLucyan = orang[1].str;
                            dexLucyan = orang[1].dex;
                            intelLucyan = orang[1].intel;
                            expLucyan = orang[1].exp;
                            spLucyan = orang[1].skillPoint;
                            tribeLucyan = orang[1].tipeTribe;
                            lEquipLucyan = orang[1].lEquip;
                            lBajuLucyan = orang[1].lBaju;
                            lSepatuLucyan = orang[1].lSepatu;
                            hpLucyan = orang[1].hp;
                            mpLucyan = orang[1].mp;
                        }
                        saveDataGeneral();
                        if (isSlot1) {
                            //slot 1
                            saveSlot1();

                        } else {
                            //slot 2
                            saveSlot2();
                           
                        }
                        yShop = udahFb == 1 ? 2 : 0;
                    }
                }
                break;

            case 6:
                gImage.setColor(0x000000);
                gImage.fillRect(0, 0, w, h);
                ijoButton.drawStringCenter("GET MORE GOLDS!", mw, 5);
                gImage.setColor(0xFFCC33);
                gImage.fillRect(20, 22, w - 40, 1);
                // These are the two frames at y 45 and 125 behind the icons.
                for (i = 0; i < 2; i++) {
                    gImage.drawImage(kotak, 55, 45 + 80 * i, 0);
                }
                gImage.drawImage(fb, 58, 48, 0);
                gImage.setColor(0xFFCC33);
                gImage.fillRect(20, 104, w - 40, 1);
                gImage.drawImage(twit, 58, 128, 0);
                kuning.drawStringCenter("Get 500 golds by:", mw, 30);
                kuning.drawStringCenter("Get another 500 golds by:", mw, 110);

                //facebook
                if (udahFb == 0) {
                    drawButton(120, 45, 150, true, "LIKE US!", yShop == 0);
                    drawButton(120, 75, 150, true, "SHARE US!", yShop == 1);
                } else {
                    kuning.drawString("Thank you!", 120, 55);
                    kuning.drawString("for like/share us.", 120, 65);
                }
                //twitter
                if (udahTwit == 0) {
                    drawButton(120, 125, 150, true, "FOLLOW US!", yShop == 2);
                    drawButton(120, 155, 150, true, "TWIT US!", yShop == 3);
                } else {
                    kuning.drawString("Thank you!", 120, 135);
                    kuning.drawString("for follow/twit us.", 120, 145);
                }

                //skip
                drawButton(mw - 50, 200, 150, true, "NO THANKS", yShop == 4);
                // The cursor indexes 0-1 for Facebook, 2-3 for Twitter and 4 for skip. With
                // Facebook claimed, Up stops at 2. With Twitter claimed, Up from 4 lands on 1 (4
                // to 3, then to 1).
                if (isUpPressed()) {

                    if (udahFb == 1) {
                        if (yShop > 2) {
                            yShop--;
                        }
                    } else {
                        if (yShop > 0) {
                            yShop--;
                        }
                        if (udahTwit == 1) {
                            if (yShop == 3) {
                                yShop = 1;
                            }
                        }
                    }
                } else if (isDownPressed()) {
                    // With Twitter claimed, Down from 1 jumps to 4, skipping 2 and 3. In every
                    // case the cursor stops at 4.
                    if (udahTwit == 1) {
                        yShop++;
                        if (yShop == 2) {
                            //skip the twitter buttons
                            yShop = 4;
                        } else if (yShop > 4) {
                            yShop = 4;
                        }
                    } else {
                        if (yShop < 4) {
                            yShop++;
                        }
                    }
                } else if (isFirePressed()) {                    
                    switch (yShop) {
                        case 0:
                            // The flag and gold are set and saved before platformRequest, so the
                            // reward holds even if the request throws ConnectionNotFoundException.
                            // The flag hides these buttons, so each reward is claimed only once.
                            // If the request throws, stop and hideNotify are skipped.
                            try {
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                parent.platformRequest("http://m.facebook.com/sample-studio");
                                // hideNotify is called directly, as the platform would call it
                                // when the canvas is hidden.
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 1:
                            try {
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                parent.platformRequest("http://www.facebook.com/sharer.php?u=www.facebook.com/samplestudio&t=Sample_Studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 2:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                parent.platformRequest("http://www.twitter.com/samplestudio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 3:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                parent.platformRequest("http://twitter.com/share?text=Hey%20guys%21%20Check%20%23BeneathTheWell%20a%20game%20by%20@samplestudio%20for%20Nokia%20http://bit.ly/SampleStudioStore");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 4:
                            stateNPC = 4;
                            break;
                    }
                }
                break;
        }
    }




    /**
     * Runs one frame of the hotel shop scene. stateNPC picks the step: 0 walk in, 1 dialog, 2 fade
     * out, 3 walk out, 4 fade into shop, 5 shop menu, 6 heal-item quantity, 7 fade back to dialog,
     * 8 upgrade confirm, 10-12 notices, 13 save, 14 bonus offer.
     */
    private void shop() {
        switch (stateNPC) {
            case 0:
                // Walk-in: the scenery scrolls left until the hotel sits 100 px from the right
                // edge. Ground moves 15 px a frame, trees 12 and sky 11.
                if (xHotel > w - 100) {
                    xTanah -= 15;
                    i = 0;
                    while (i < 4) {
                        xPohon[i] -= 12;
                        // A tree that has scrolled past -180 comes back at x 540 with a new random
                        // type in 0..2.
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                        i++;
                    }
                    xLangit -= 11;
                    // Ground and sky wrap after a full screen width, which keeps their offsets
                    // within -w..0.
                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }
                    xHotel -= 15;
                    // Snap to the exact stop point. The outer test then fails on later frames, so
                    // the party switches to idle dialog only once.
                    if (xHotel <= w - 100) {
                        xHotel = w - 100;
                        i = 0;
                        while (i < nHuman) {
                            orang[i].idleDialog();
                            i++;
                        }
                    }
                }
                if (npc.state == 1) {
                    stateNPC = 1;
                }
                break;

            case 1:
                if (npcShop[storyCounter].type == 1) {
                    drawDialogNongolKiri(npcShop[storyCounter]);
                } else if (npcShop[storyCounter].type == 0) {
                    drawDialogNongolKanan(npcShop[storyCounter]);
                } else if (npcShop[storyCounter].type == -1) {
                    // Prompt entries (-1 and -3) carry no text of their own. They show the
                    // question from the previous entry, so a prompt can never be the first entry.
                    drawDialogNongolKiriSelect(npcShop[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                } else if (npcShop[storyCounter].type == -3) {
                    drawDialogNongolKiriSelect(npcShop[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                }
                if (isFirePressed()) {
                    // On a yes/no prompt, NO just moves past the prompt to the next dialog entry.
                    // YES leaves the dialog for the shop (-1) or for saving (-3).
                    if (npcShop[storyCounter].type == -1) {
                        if (selectYesNo) {
                            stateNPC = 2;
                        } else {
                            storyCounter++;
                        }
                    } else if (npcShop[storyCounter].type == -3) {
                        if (selectYesNo) {
                            stateNPC = 13;
                        } else {
                            storyCounter++;
                        }
                    } else if (xDialog != 288) {
                        xDialog = 288;
                    } else if (npcShop[storyCounter].isFinished()) {
                        // The next entry is read straight away, so the dialog must reach a -2
                        // entry before the array runs out. A -2 entry sends the NPC and the party
                        // on and starts the walk-out.
                        storyCounter++;
                        if (npcShop[storyCounter].type == -2) {
                            stateNPC = 3;
                            npc.state = 2;
                            i = 0;
                            while (i < nHuman) {
                                orang[i].runAgain();
                                i++;
                            }
                        }
                    } else {
                        // Fire on unfinished text shows it all at once instead of advancing.
                        npcShop[storyCounter].makeFinish();
                    }
                }
                break;

            case 2:
                if (drawDarkening()) {
                    // Start fully dark so the fade in state 4 runs from black to the shop screen.
                    opacityTransisi = 255;
                    stateNPC = 4;
                }
                break;

            case 3:
                // Walk-out: the same scroll runs until the hotel has left at x -60, then the next
                // stage is loaded, sandbox or story.
                if (xHotel > -60) {
                    xTanah -= 15;
                    i = 0;
                    while (i < 4) {
                        xPohon[i] -= 12;
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                        i++;
                    }
                    xLangit -= 11;
                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }
                    xHotel -= 15;
                    if (xHotel <= -60) {
                        if (isSandBox) {
                            getNextSandBox();
                        } else {
                            getNext();
                        }
                        // Records that the shop has been visited at least once.
                        if (udahShop == 0) {
                            udahShop = 1;
                        }
                    }
                }
                break;

            case 4:
                drawShop();
                if (drawLightening()) {
                    opacityTransisi = 0;
                    stateNPC = 5;
                }
                break;

            // Shop cursor: xShop -1 is the exit, reached with Left from any row. Rows 0 and 1 are
            // heal items, four per row (index xShop + yShop * 4). Row 2 is weapons, and row 3 is
            // armor and boots. With one party member only Hansel's columns can be reached.
            case 5:
                drawShop();
                if (isLeftPressed()) {
                    if (xShop > -1) {
                        xShop--;
                    }
                } else if (isRightPressed()) {
                    if (yShop == 2) {
                        if (nHuman == 2 && xShop < 1) {
                            xShop++;
                        }
                    } else if (yShop == 3) {
                        if (nHuman == 2) {
                            if (xShop < 3) {
                                xShop++;
                            }
                        } else if (xShop < 1) {
                            xShop++;
                        }
                    } else if (xShop < 3) {
                        xShop++;
                    }
                } else if (isDownPressed()) {
                    // Up and Down are ignored on the exit column, so leaving it takes Right first.
                    if (xShop != -1 && yShop < 3) {
                        yShop++;
                        // Row 2 has at most two columns, so moving onto it from a wider position
                        // resets the cursor to column 0.
                        if (yShop == 2 && xShop >= 1) {
                            xShop = 0;
                        }
                    }
                } else if (isUpPressed()) {
                    if (xShop != -1 && yShop > 0) {
                        yShop--;
                        if (yShop == 2 && xShop >= 1) {
                            xShop = 0;
                        }
                    }
                } else if (isFirePressed()) {
                    if (xShop == -1) {
                        stateNPC = 7;
                    } else if (yShop < 2) {
                        // Only heal-item columns below avaHealItem are on sale. The same limit
                        // applies to both heal rows.
                        if (avaHealItem > xShop) {
                            stateNPC = 6;
                            // Here nBuy counts the quantity; for equipment it is reused as the
                            // slot number.
                            nBuy = 0;
                            xBuy = 0;
                            yBuy = 0;
                        } else {
                            stateNPC = 10;
                        }
                    } else {
                        // Equipment rows: nBuy picks the equip slot (0-2 Hansel, 3-5 Lucyan)
                        if (yShop == 2) {
                            // Row 2 holds only weapons. Column 0 is slot 0 (Hansel) and column 1
                            // is slot 3 (Lucyan).
                            nBuy = xShop != 0 ? 3 : 0;
                        } else if (yShop == 3) {
                            // Row 3 maps columns 0 and 1 to Hansel's armor and boots (slots 1, 2)
                            // and columns 2 and 3 to Lucyan's (slots 4, 5). For example, xShop 2
                            // gives 2 + 2 = 4 and xShop 1 gives 1 + 1 = 2.
                            nBuy = xShop >= 2 ? 2 + xShop : xShop + 1;
                        }
                        xBuy = 0;
                        switch (nBuy) {
                            case 0:
                                // Equipment level stops at 8 here. The price checked is for the
                                // next level, so each equip row is read up to index 9.
                                if (orang[0].lEquip < 8) {
                                    if (money >= equip[0][orang[0].lEquip + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 1:
                                if (orang[0].lBaju < 8) {
                                    if (money >= equip[1][orang[0].lBaju + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 2:
                                if (orang[0].lSepatu < 8) {
                                    if (money >= equip[2][orang[0].lSepatu + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 3:
                                if (orang[1].lEquip < 8) {
                                    if (money >= equip[3][orang[1].lEquip + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 4:
                                if (orang[1].lBaju < 8) {
                                    if (money >= equip[4][orang[1].lBaju + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 5:
                                if (orang[1].lSepatu < 8) {
                                    if (money >= equip[5][orang[1].lSepatu + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;
                        }
                    }
                }
                break;

            case 6:
                drawShop();
                // Every lookup in this dialog uses the heal item under the shop cursor, which does
                // not move while the dialog is open.
                drawBox(10, 50, w - 20, 150, "BUY " + healItem[xShop + yShop * 4].item);
                coklat.drawStringCenter(healItem[xShop + yShop * 4].efek, mw, 80);
                coklat.drawStringCenter("How many?", mw, 90);
                ijoButton.drawStringCenter("QUANTITY:", mw, 110);
                coklat.drawStringCenter(String.valueOf(nBuy), mw, 122);
                coklat.drawStringCenter(healItem[xShop + yShop * 4].cost + " G each", mw, 138);
                coklat.drawStringCenter("Total cost: " + healItem[xShop + yShop * 4].cost * nBuy + " G", mw, 148);
                drawButton(30, 168, 120, false, "CANCEL", xBuy == 0 && yBuy == 1);
                drawButton(mw + 10, 168, 120, false, "BUY", xBuy == 1 && yBuy == 1);
                drawBoxPlusMin(106);
                // Row 0 holds four quantity buttons: xBuy 0 is -10, 1 is -1, 2 is +1 and 3 is +10.
                // The right pair is placed from the right edge, at 2*mw - 102 and 47 px further
                // on.
                if (yBuy == 0) {
                    if (xBuy < 2) {
                        drawKursorOnly(37 + xBuy * 47, 96);
                    } else {
                        drawKursorOnly(2 * mw - 102 + (xBuy - 2) * 47, 96);
                    }
                    if (isRightPressed()) {
                        if (xBuy < 3) {
                            xBuy++;
                        }
                    } else if (isLeftPressed()) {
                        if (xBuy > 0) {
                            xBuy--;
                        }
                    } else if (isFirePressed()) {
                        // The quantity never drops below 0.
                        if (xBuy == 0) {
                            nBuy -= 10;
                            if (nBuy < 0) {
                                nBuy = 0;
                            }
                        } else if (xBuy == 1) {
                            nBuy--;
                            if (nBuy < 0) {
                                nBuy = 0;
                            }
                        } else if (xBuy == 2) {
                            nBuy++;
                            // Plus-one is undone when the new total would exceed the money on
                            // hand, so nBuy × cost ≤ money holds the whole time the quantity is
                            // chosen.
                            if (nBuy * healItem[xShop + yShop * 4].cost > money) {
                                nBuy--;
                            }
                            // The 999 cap is applied after the money check, so it can only lower
                            // nBuy further.
                            if (nBuy > 999) {
                                nBuy = 999;
                            }
                        } else if (xBuy == 3) {
                            nBuy += 10;
                            if (nBuy * healItem[xShop + yShop * 4].cost > money) {
                                // Plus-ten never lets the total pass the money on hand; it falls
                                // back to the largest affordable count. With 250 G and a 30 G
                                // item, 15 × 30 = 450 is too much, so nBuy becomes 250 / 30 = 8.
                                nBuy = money / healItem[xShop + yShop * 4].cost;
                            }
                            if (nBuy > 999) {
                                nBuy = 999;
                            }
                        }
                    }
                } else if (isRightPressed()) {
                    xBuy = 1;
                } else if (isLeftPressed()) {
                    xBuy = 0;
                } else if (isFirePressed()) {
                    if (xBuy == 0) {
                        stateNPC = 5;
                    } else {
                        // The total was kept within the money on hand while choosing, so the
                        // balance stays at or above zero. Buying a quantity of zero charges
                        // nothing.
                        money -= healItem[xShop + yShop * 4].cost * nBuy;
                        amountHealItem[xShop + yShop * 4] += nBuy;
                        stateNPC = 5;
                    }
                }
                // Up and Down switch between the quantity row and the CANCEL/BUY row. Either one
                // puts the cursor back on the left button, even in a frame where the row's own
                // input was already handled.
                if (isDownPressed()) {
                    yBuy = 1;
                    xBuy = 0;
                } else if (isUpPressed()) {
                    yBuy = 0;
                    xBuy = 0;
                }
                break;

            case 7:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    stateNPC = 1;
                    // Coming back from the shop or the save screens steps past the prompt entry
                    // that opened them, so the same question is not asked again right away.
                    storyCounter++;
                }
                break;

            case 8:
                drawShop();
                // Shows the effect of the next level, the same entry whose price was checked in
                // state 5.
                switch (nBuy) {
                    case 0:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE HANSEL'S SWORD");
                        coklat.drawStringCenter("Increase " + equip[nBuy][orang[0].lEquip + 1].efek, mw, 100);
                        break;

                    case 1:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE HANSEL'S ARMOR");
                        coklat.drawStringCenter("Increase " + equip[nBuy][orang[0].lBaju + 1].efek, mw, 100);
                        break;

                    case 2:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE HANSEL'S BOOTS");
                        coklat.drawStringCenter("Increase " + equip[nBuy][orang[0].lSepatu + 1].efek, mw, 100);
                        break;

                    case 3:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE LUCYAN'S STAFF");
                        coklat.drawStringCenter("Increase " + equip[nBuy][orang[1].lEquip + 1].efek, mw, 100);
                        break;

                    case 4:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE LUCYAN'S MAGICIAN ROBE");
                        coklat.drawStringCenter("Increase " + equip[nBuy][orang[1].lBaju + 1].efek, mw, 100);
                        break;

                    case 5:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE LUCYAN'S SHOES");
                        coklat.drawStringCenter("Increase " + equip[nBuy][orang[1].lSepatu + 1].efek, mw, 100);
                        break;
                }
                drawButton(40, 138, 100, false, "CANCEL", xBuy == 0);
                drawButton(mw + 10, 138, 100, false, "BUY", xBuy == 1);
                if (isLeftPressed()) {
                    xBuy = 0;
                } else if (isRightPressed()) {
                    xBuy = 1;
                } else if (isFirePressed()) {
                    if (xBuy == 0) {
                        stateNPC = 5;
                    } else if (xBuy == 1) {
                        // Money was checked against this price in state 5 and has not changed
                        // since, so the balance stays at or above zero. The level then goes up by
                        // one.
                        switch (nBuy) {
                            case 0:
                                money -= equip[nBuy][orang[0].lEquip + 1].cost;
                                orang[0].lEquip++;
                                stateNPC = 5;
                                break;

                            case 1:
                                money -= equip[nBuy][orang[0].lBaju + 1].cost;
                                orang[0].lBaju++;
                                stateNPC = 5;
                                break;

                            case 2:
                                money -= equip[nBuy][orang[0].lSepatu + 1].cost;
                                orang[0].lSepatu++;
                                stateNPC = 5;
                                break;

                            case 3:
                                money -= equip[nBuy][orang[1].lEquip + 1].cost;
                                orang[1].lEquip++;
                                stateNPC = 5;
                                break;

                            case 4:
                                money -= equip[nBuy][orang[1].lBaju + 1].cost;
                                orang[1].lBaju++;
                                stateNPC = 5;
                                break;

                            case 5:
                                money -= equip[nBuy][orang[1].lSepatu + 1].cost;
                                orang[1].lSepatu++;
                                stateNPC = 5;
                                break;
                        }
                    }
                }
                break;

            case 10:
                drawShop();
                drawBoxNotif(50, 50, w - 100, h - 100, "NOT AVAILABLE", new String[]{
                        "The item is not on sale.", "Come back again later!"
                }, "OK");
                if (isFirePressed()) {
                    stateNPC = 5;
                }
                break;

            case 11:
                drawShop();
                // The label comes from nBuy % 3: slots 0 and 3 read SWORD, 1 and 4 ARMOR, 2 and 5
                // SHOES.
                drawBoxNotif(50, 50, w - 100, h - 100, (nBuy % 3 != 0 ? nBuy % 3 != 1 ? "SHOES" : "ARMOR" : "SWORD") + " ALREADY MAXED", new String[]{
                        "Whoaa..", "You've already worn the best ", nBuy % 3 != 0 ? nBuy % 3 != 1 ? "shoes." : "armor." : "sword.", "I don't have anything", "else for you."
                }, "OK");
                if (isFirePressed()) {
                    stateNPC = 5;
                }
                break;

            case 12:
                drawShop();
                drawBoxNotif(50, 50, w - 100, h - 100, "NOT ENOUGH MONEY", new String[]{
                        "You don't have enough", "money to buy the item."
                }, "OK");
                if (isFirePressed()) {
                    stateNPC = 5;
                }
                break;

            case 13:
                // Saving waits until the screen is fully dark.
                if (drawDarkening()) {
                    if (isSandBox) {
                        // Sandbox mode copies both members' stats into the save fields before
                        // saving.
                        lvHansel = orang[0].level;
                        strHansel = orang[0].str;
                        dexHansel = orang[0].dex;
                        intelHansel = orang[0].intel;
                        expHansel = orang[0].exp;
                        spHansel = orang[0].skillPoint;
                        lEquipHansel = orang[0].lEquip;
                        lBajuHansel = orang[0].lBaju;
                        lSepatuHansel = orang[0].lSepatu;
                        hpHansel = orang[0].hp;
                        mpHansel = orang[0].mp;
                        tribeHansel = orang[0].tipeTribe;
                        lvLucyan = orang[1].level;
                        strLucyan = orang[1].str;
                        dexLucyan = orang[1].dex;
                        intelLucyan = orang[1].intel;
                        expLucyan = orang[1].exp;
                        spLucyan = orang[1].skillPoint;
                        tribeLucyan = orang[1].tipeTribe;
                        lEquipLucyan = orang[1].lEquip;
                        lBajuLucyan = orang[1].lBaju;
                        lSepatuLucyan = orang[1].lSepatu;
                        hpLucyan = orang[1].hp;
                        mpLucyan = orang[1].mp;
                        if (selectYesNo) {
                            stateNPC = 7;
                            saveSandBox();
                        } else {
                            stateNPC = 7;
                        }
                    } else {
                        // Story mode shows the bonus screen only while at least one of the two
                        // rewards is still unclaimed.
                        if (udahFb == 0 || udahTwit == 0) {
                            stateNPC = 14;
                        } else {
                            stateNPC = 7;
                        }
                        // In chapter 2 only Hansel's stats are copied; Lucyan's save fields keep
                        // their earlier values.
                        if (chapter == 2) {
                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;
                        } else {
                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;
                            lvLucyan = orang[1].level;
                            strLucyan = orang[1].str;
                            dexLucyan = orang[1].dex;
                            intelLucyan = orang[1].intel;
                            expLucyan = orang[1].exp;
                            spLucyan = orang[1].skillPoint;
                            tribeLucyan = orang[1].tipeTribe;
                            lEquipLucyan = orang[1].lEquip;
                            lBajuLucyan = orang[1].lBaju;
                            lSepatuLucyan = orang[1].lSepatu;
                            hpLucyan = orang[1].hp;
                            mpLucyan = orang[1].mp;
                        }
                        saveDataGeneral();
                        if (isSlot1) {
                            saveSlot1();
                        } else {
                            saveSlot2();
                        }
                        // The bonus-screen cursor starts on the first button shown.
                        yShop = udahFb == 1 ? 2 : 0;
                    }
                }
                break;

            case 14:
                // Bonus screen: cursor positions 0-1 are the like/share buttons, 2-3 are
                // follow/tweet, and 4 is NO THANKS. A claimed pair is drawn as thank-you text and
                // is skipped by Up and Down.
                gImage.setColor(0);
                gImage.fillRect(0, 0, w, h);
                ijoButton.drawStringCenter("GET MORE GOLDS!", mw, 5);
                gImage.setColor(0xffcc33);
                gImage.fillRect(20, 22, w - 40, 1);
                i = 0;
                while (i < 2) {
                    gImage.drawImage(kotak, 55, 45 + i * 80, 0);
                    i++;
                }

                gImage.drawImage(fb, 58, 48, 0);
                gImage.setColor(0xffcc33);
                gImage.fillRect(20, 104, w - 40, 1);
                gImage.drawImage(twit, 58, 128, 0);
                kuning.drawStringCenter("Get 500 golds by:", mw, 30);
                kuning.drawStringCenter("Get another 500 golds by:", mw, 110);
                if (udahFb == 0) {
                    drawButton(120, 45, 150, true, "LIKE US!", yShop == 0);
                    drawButton(120, 75, 150, true, "SHARE US!", yShop == 1);
                } else {
                    kuning.drawString("Thank you!", 120, 55);
                    kuning.drawString("for like/share us.", 120, 65);
                }
                if (udahTwit == 0) {
                    drawButton(120, 125, 150, true, "FOLLOW US!", yShop == 2);
                    drawButton(120, 155, 150, true, "TWIT US!", yShop == 3);
                } else {
                    kuning.drawString("Thank you!", 120, 135);
                    kuning.drawString("for follow/twit us.", 120, 145);
                }
                drawButton(mw - 50, 200, 150, true, "NO THANKS", yShop == 4);
                if (isUpPressed()) {
                    // With the first pair claimed, Up stops at 2.
                    if (udahFb == 1) {
                        if (yShop > 2) {
                            yShop--;
                        }
                    } else {
                        if (yShop > 0) {
                            yShop--;
                        }
                        // With the second pair claimed, Up from NO THANKS jumps over it to 1.
                        if (udahTwit == 1 && yShop == 3) {
                            yShop = 1;
                        }
                    }
                } else if (isDownPressed()) {
                    if (udahTwit == 1) {
                        // With the second pair claimed, Down from 1 goes straight to NO THANKS and
                        // never passes 4.
                        yShop++;
                        if (yShop == 2 || yShop > 4) {
                            yShop = 4;
                        }
                    } else if (yShop < 4) {
                        yShop++;
                    }
                } else if (isFirePressed()) {
                    switch (yShop) {
                        case 0:
                            try {
                                // The flag and the 500 gold are set and saved before the request,
                                // because a MIDP platform may need the MIDlet to exit before it
                                // opens a request. If the request throws, the reward stays claimed
                                // and the screen stays up.
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                parent.platformRequest("http://m.facebook.com/example-studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 1:
                            try {
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                parent.platformRequest("http://www.facebook.com/sharer.php?u=www.facebook.com/examplestudio&t=Example_Studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 2:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                parent.platformRequest("http://www.twitter.com/examplestudio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 3:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                parent.platformRequest("http://twitter.com/share?text=Hey%20guys%21%20Check%20%23BeneathTheWell%20a%20game%20by%20@examplestudio%20for%20Nokia%20http://bit.ly/ExampleStudioStore");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 4:
                            stateNPC = 7;
                            break;
                    }
                }
                break;
        }
    }

	
	/**
	 * Runs one frame of the training-ground sequence selected by stateNPC, drawing and reading
	 * input in the same pass.
	 */
	private void trainingGround(){
		switch(stateNPC){
		case -2:
			if(drawLighteningSepotong()){
				opacityTransisi = 0;
				stateNPC = 1;
			}
			break;
		case -1:
			if(drawLighteningWhiteSepotong()){
				opacityTransisi = 0;
				stateNPC = 1;
			}
			break;
		case 0:
			xTanah -= 15;
			for(i = 0; i < 4; i++){
				xPohon[i] -= 12;
				// A tree that leaves past -180 re-enters at 540 with a random type from 0 to 2.
				// Ground and sky wrap after one screen width, each at its own speed.
				if(xPohon[i] <= -180){
					xPohon[i] = 540;
					tipePohon[i] = acak.nextInt(3);
				}
			}
			xLangit -= 11;
			
			if(xTanah <= -w) xTanah = 0;
			if(xLangit <= -w) xLangit = 0;
			
			if(npc.state == 1){
				stateNPC = 1;
				for(i = 0; i < nHuman; i++){
					orang[i].idleDialog();
				}
			}
			break;
		case 1:
			if(npcTrain[storyCounter].type == 1){
				drawDialogNongolKiri(npcTrain[storyCounter]);
			} else if(npcTrain[storyCounter].type == 0){
				drawDialogNongolKanan(npcTrain[storyCounter]);
			} else if(npcTrain[storyCounter].type == -1){
				// A type -1 entry is only the yes/no prompt. The question text is the entry before
				// it, so a -1 entry can never be at index 0.
				drawDialogNongolKiriSelect(npcTrain[storyCounter - 1], 75, h - 25, "YES", "NO");
				if(isLeftPressed()) selectYesNo = true;
				else if(isRightPressed()) selectYesNo = false;
			}
			if(isFirePressed()){
				if(npcTrain[storyCounter].type == -1){
					if(selectYesNo){
						stateNPC = 2;
					} else {
						// NO jumps the story to entry 20. The break skips the normal advance.
						storyCounter = 20;
					}
					break;
				}
				// The first fire press only snaps the sliding dialog to its resting x of 288 and
				// is used up. The text reacts to later presses.
				if(xDialog != 288){
					xDialog = 288;
					break;
				}
				if(npcTrain[storyCounter].isFinished()){
					// The index is advanced and read at once, so the array must hold a marker
					// entry (type -4 here) after the last line that is read. Running past its end
					// throws.
					storyCounter++;
					//PENJEDA
					if(npcTrain[storyCounter].type == -4){
						stateNPC = 3;
						npc.state = 2;
						for(i = 0; i < nHuman; i++){
							orang[i].runAgain();
						}
					}
				} else {
					npcTrain[storyCounter].makeFinish();
				}
			}
			break;
		case 2:
			drawConfirmationBox(30, 70, 260, 100, "SELECT DIMENSION", new String[]{"Which dimension, you want to choose?"}, "BLACK", "WHITE");
			if(isLeftPressed()) selectYesNo = true;
			else if(isRightPressed()) selectYesNo = false;
			else if(isFirePressed()){
				//Simpan HP/MP, lalu isi penuh selama latihan
				for(i = 0; i < nHuman; i++){
					// Index 0 saves into the first pair and every other index into the second
					// pair. Every restore below uses the same split.
					if(i == 0){
						tempHp1 = orang[i].hp;
						tempMp1 = orang[i].mp;
					} else {
						tempHp2 = orang[i].hp;
						tempMp2 = orang[i].mp;
					}
					// HP and MP are full for training. The saved values come back when the closing
					// dialog reaches its -3 marker (states 21 and 24) or when the party loses
					// (states 25 and 28).
					orang[i].hp = orang[i].maxHp;
					orang[i].mp = orang[i].maxMp;
				}
				if(selectYesNo){
					stateNPC = 4;
				} else {
					stateNPC = 5;
				}
			}
			break;
		case 3:
			if(npc.x > -60){
				xTanah -= 15;
				for(i = 0; i < 4; i++){
					xPohon[i] -= 12;
					if(xPohon[i] <= -180){
						xPohon[i] = 540;
						tipePohon[i] = acak.nextInt(3);
					}
				}
				xLangit -= 11;
				
				if(xTanah <= -w) xTanah = 0;
				if(xLangit <= -w) xLangit = 0;
					
			} else {
				// The NPC has walked past x -60, so scrolling stops and the next stage loads.
				if (isSandBox) {
					getNextSandBox();
				} else {
					getNext();
				}
				if (udahTrain == 0) {
					udahTrain = 1;
				}
			}
			break;
		case 6:
			if(npcTrain[storyCounter].type == 1){
				drawDialogNongolKiri(npcTrain[storyCounter]);
			} else if(npcTrain[storyCounter].type == 0){
				drawDialogNongolKanan(npcTrain[storyCounter]);
			}
			if(isFirePressed()){
				if(xDialog != 288){
					xDialog = 288;
					break;
				}
				if(npcTrain[storyCounter].isFinished()){
					storyCounter++;
					//PENJEDA
					if(npcTrain[storyCounter].type == -2){
						stateNPC = 8;
						npc.state = 3;
						yShop = 1;
					}
				} else {
					npcTrain[storyCounter].makeFinish();
				}
			}
			break;
		case 7:
			if(npcTrain[storyCounter].type == 1){
				drawDialogNongolKiri(npcTrain[storyCounter]);
			} else if(npcTrain[storyCounter].type == 0){
				drawDialogNongolKanan(npcTrain[storyCounter]);
			}
			if(isFirePressed()){
				if(xDialog != 288){
					xDialog = 288;
					break;
				}
				if(npcTrain[storyCounter].isFinished()){
					storyCounter++;
					//PENJEDA
					if(npcTrain[storyCounter].type == -2){
						stateNPC = 9;
						npc.state = 3;
						yShop = 1;
					}
				} else {
					npcTrain[storyCounter].makeFinish();
				}
			}
			break;
		case 8:
			// yShop is the stage number, set to 1 when this state is entered. Stages 1 to 5 run,
			// then the closing dialog starts.
			if(yShop < 6){
				if(npc.state == 4){
					nToDraw = 1;
					selectEnemyTrain();
					initGentong();
					idxMin = -1;
					idxRand = -1;
					npc.state = 5;
				} else if(npc.state == 5){
					j = 0;
					for(i = 0; i < nEnemy; i++){
						if(enemies[i].isFinished()) j++;
					}
					if(j == nEnemy){
						stateNPC = 10;
						npc.state = 4;
						xBuy = -40;
						xShop = 10; //Waktu
						for(i = 0; i < nHuman; i++){
							orang[i].ready();
						}
					}
				}
			} else {
				npc.state = -1;
				stateNPC = 20;
			}
			break;
		case 9:
			if(yShop < 6){
				if(npc.state == 4){
					nToDraw = 1;
					selectEnemyTrain();
					initGentong();
					idxMin = -1;
					idxRand = -1;
					npc.state = 5;
				} else if(npc.state == 5){
					j = 0;
					for(i = 0; i < nEnemy; i++){
						if(enemies[i].isFinished()) j++;
					}
					if(j == nEnemy){
						stateNPC = 11;
						npc.state = 4;
						xBuy = -40;
						xShop = 10;
						for(i = 0; i < nHuman; i++){
							orang[i].ready();
						}
					}
				}
			} else {
				npc.state = -1;
				stateNPC = 19;
			}
			break;
		case 10:
			// xShop is the countdown set to 10 on entry. Drawing only on even values makes the
			// banner blink while it counts.
			if(xShop % 2 == 0) {
				damageBiruCrit.drawString("STAGE", xBuy, mh - 35);
				damageBiruCrit.drawStringRight(yShop+"", w - xBuy - 25, mh - 35);
			}
			if(xBuy != 95){
				// Starting at -40 with steps of 15, the ninth step lands exactly on 95. The test
				// needs an exact hit, so a start or step that misses 95 never stops sliding.
				xBuy += 15;
			} else {
				xShop--;
				if(xShop <= 0){
					stateNPC = 12;
				}
			}
			break;
		case 11:
			if(xShop % 2 == 0) {
				damageBiruCrit.drawString("STAGE", xBuy, mh - 8);
				damageBiruCrit.drawStringRight(yShop+"", w - xBuy - 40 , mh - 8);
			}
			if(xBuy != 80){
				// Starting at -40 with steps of 15, the eighth step lands exactly on 80. This test
				// also needs an exact hit.
				xBuy += 15;
			} else {
				xShop--;
				if(xShop <= 0) stateNPC = 13;
			}
			break;
		case 12:
			j = 0;
			k = 0;
			for(i = 0; i < nHuman; i++){
				if(orang[i].state == 0) j++;
				if(orang[i].hp <= 0) k++;
			}
			l = 0;
			for(i = 0; i < nEnemy; i++){
				if(enemies[i].isActive){
					if(enemies[i].state == 0){
						j++;
					}
				}
				if(!enemies[i].isActive) l++;
			}
			// The fight is won when every enemy is inactive and every human is in state 0. Because
			// j also counts active enemies in state 0, j equals nHuman here only when no enemy is
			// active.
			if(l == nEnemy && j == nHuman){
				//selesai perang, masuk ke dalam HASIL WINDOW
				stateNPC = 16;
				xBarGold = -128;
				//Ngitung exp yang didapat
				getMoney = 0;
				totExp = 0;
				for(i = 0; i < nEnemy; i++){
					totExp += enemies[i].exp;
				}
				// Training pays double: enemies worth 10 and 15 exp give 50 to each human.
				totExp *= 2;
				yExp = 8;
				for(i = 0; i < nHuman; i++){
					orang[i].clear();
					orang[i].getExp(totExp);
				}
				bersihinItem();
				isLevelUp = false;
				// The cursor goes back to row 0, and the column saved in stateKursor is restored.
				if(yKursor != 0){
					yKursor = 0;
					xKursor = stateKursor;
				}
				break;
			}
			
			//Buat Category Ngalah
			if(k == nHuman){
				// Every human is at 0 HP or less, so training is lost.
				stateNPC = 28;
				npc.state = -1;
				opacityTransisi = 0;
				break;
			}
			
			// Everyone still in play is in state 0, so state 14 picks the next turn and comes
			// straight back here.
			if(j == nHuman + nEnemy - l) stateNPC = 14;
			break;
		case 13:
			j = 0;
			k = 0;
			for(i = 0; i < nHuman; i++){
				if(orang[i].state == 0) j++;
				if(orang[i].hp <= 0) k++;
			}
			l = 0;
			for(i = 0; i < nEnemy; i++){
				if(enemies[i].isActive){
					if(enemies[i].state == 0){
						j++;
					}
				}
				if(!enemies[i].isActive) l++;
			}
			if(l == nEnemy && j == nHuman){
				//selesai perang, masuk ke dalam HASIL WINDOW
				stateNPC = 17;
				xBarGold = -128;
				//Ngitung duit yang didapat
				getMoney = 0;
				totExp = 0;
				for(i = 0; i < nEnemy; i++){
					getMoney += enemies[i].money;
				}
				getMoney *= 2;
				// The step is a tenth of the total, rounded up, so the count-up takes at most ten
				// steps. For example, 45 gold doubles to 90, the step is 9, and the count-up takes
				// ten frames.
				dMoney = (int)Math.ceil(getMoney / 10.0);
				// Here yExp is a hold counter. After the gold finishes counting, state 17 waits 20
				// more frames before the next stage.
				yExp = 20;
				for(i = 0; i < nHuman; i++){
					orang[i].clear();
				}
				bersihinItem();
				isLevelUp = false;
				if(yKursor != 0){
					yKursor = 0;
					xKursor = stateKursor;
				}
				break;
			}
			
			//Buat Category Ngalah
			if(k == nHuman){
				stateNPC = 25;
				npc.state = -1;
				opacityTransisi = 0;
				break;
			}
			
			if(j == nHuman + nEnemy - l) stateNPC = 15;
			break;
		case 14:
			tentuinTurn();
			stateNPC = 12;
			break;
		case 15:
			tentuinTurn();
			stateNPC = 13;
			break;
		case 16:
			for(i = 0; i < nHuman; i++){
				ijoButton.drawString("+" + totExp + " EXP", orang[i].x, orang[i].y - yExp);
				if(yExp > 85){
					if(orang[i].isLevelUp){
						isLevelUp = true;
						// yExp runs 8, 13, 18, 23 and so on, so this test is true every other
						// frame and the label blinks.
						if(yExp % 10 == 3){
							ijoButton.drawString("LEVEL UP!", orang[i].x, orang[i].y - 8);
						}
					} else {
						ijoButton.drawString(orang[i].exp + " LEFT", orang[i].x, orang[i].y - yExp + 105);
					}
				}
			}
			yExp += 5;
			// The text has risen off screen. Humans flagged as leveled go to the stat screen one
			// at a time, lowest index first.
			if(yExp > h){
				if(isLevelUp){
					stateNPC = 18;
					idxLevelUp = -1;
					for(i = 0; i < nHuman; i++){
						if(orang[i].isLevelUp){
							idxLevelUp = i;
							break;
						}
					}
					xBuy = 0;
					yBuy = 0;
				} else {
					stateNPC = 8;
					yShop++;
				}
			}
			break;
		case 17:
			gImage.drawImage(barItem, xBarGold, 8, 0);
			gImage.drawImage(potDuit, xBarGold + 3, 4, 0);
			kuning.drawString(money + (getMoney == 0 ? "" : (" + " + getMoney)), xBarGold + 30, 14);
			kuning.drawStringRight("Gold", xBarGold + 120, 14);
			if(xBarGold < 0){
				xBarGold += 20;
				if(xBarGold > 0) xBarGold = 0;
			} else {
				// The last step adds whatever is left, so the total comes out exact even when it
				// is not a multiple of dMoney.
				if(getMoney - dMoney <= 0){
					money += getMoney;
					dMoney = 0;
					getMoney = 0;
					if(yExp <= 0){
						stateNPC = 9;
						yShop++;
					} else {
						yExp--;
					}
				} else {
					money += dMoney;
					getMoney -= dMoney;
				}
			}
			break;
		case 18:
			// A value of -1 means no human is left to level up, so the next exp stage starts.
			if(idxLevelUp == -1){
				stateNPC = 8;
				yShop++;
				break;
			}
			if(orang[idxLevelUp].tipe == 0){
				drawBox(10, 5, w - 20, 230, "HANSEL LEVEL UP!");
			} else if(orang[idxLevelUp].tipe == 1){
				drawBox(10, 5, w - 20, 230, "LUCYAN LEVEL UP!");
			}
			coklat.drawStringCenter("You have " + orang[idxLevelUp].skillPoint + " skill point left", mw, 30);
			
			drawBoxPlusMin(55);
			drawBoxPlusMin(105);
			drawBoxPlusMin(155);
			
			ijoButton.drawStringCenter("STRENGTH:", mw, 61);
			coklat.drawStringCenter(orang[idxLevelUp].str + "", mw, 71);
			ijoButton.drawStringCenter("DEXTERITY:", mw, 111);
			coklat.drawStringCenter(orang[idxLevelUp].dex + "", mw, 121);
			ijoButton.drawStringCenter("INTELIGENCE:", mw, 161);
			coklat.drawStringCenter(orang[idxLevelUp].intel + "", mw, 171);
			//Kemudian pilih sakit-sakit ato confirm
			if(isLeftPressed()){
				if(xBuy > 0) xBuy--;
			} else if(isRightPressed()){
				if(xBuy < 3) xBuy++;
			} else if(isDownPressed()){
				if(yBuy < 3) yBuy++;
			} else if(isUpPressed()){
				if(yBuy > 0) yBuy--;
			} else if(isFirePressed()){
				if(yBuy == 3){
					//Pilih Confirm
					//Kalo masih ada skill point, ngasih peringatan
					if(orang[idxLevelUp].skillPoint == 0){
						//Langsung masuk aja
						orang[idxLevelUp].itungStat();
						orang[idxLevelUp].restoreStat();
						orang[idxLevelUp].isLevelUp = false;
						// Any new or raised skill is announced in state 30 first. Otherwise the
						// search below picks the next leveled human, and -1 ends the stat screen
						// on the next frame.
						if(orang[idxLevelUp].learnFire || orang[idxLevelUp].learnIce || orang[idxLevelUp].learnHeHas || orang[idxLevelUp].learnPetBer){
							stateNPC = 30;
						} else {
							idxLevelUp = -1;
							for(i = 0; i < nHuman; i++){
								if(orang[i].isLevelUp){
									idxLevelUp = i;
									break;
								}
							}
						}
					} else {
						stateNPC = 22;
					}
				} else {
					// Columns are 0 for -10, 1 for -1, 2 for +1 and 3 for +10. Rows 0 to 2 are
					// strength, dexterity and intelligence. A stat never drops below 1, and points
					// taken off go back to skillPoint.
					switch(xBuy){
					case 0:
						switch(yBuy){
						case 0:
							if(orang[idxLevelUp].str >= 11){
								orang[idxLevelUp].str -= 10;
								orang[idxLevelUp].skillPoint += 10;
							} else {
								// If the stat is below 11, everything above 1 is refunded. For
								// example, str 7 refunds 6 and becomes 1.
								orang[idxLevelUp].skillPoint += (orang[idxLevelUp].str - 1);
								orang[idxLevelUp].str = 1;
							}
							break;
						case 1:
							if(orang[idxLevelUp].dex >= 11){
								orang[idxLevelUp].dex -= 10;
								orang[idxLevelUp].skillPoint += 10;
							} else {
								orang[idxLevelUp].skillPoint += (orang[idxLevelUp].dex - 1);
								orang[idxLevelUp].dex = 1;
							}
							break;
						case 2:
							if(orang[idxLevelUp].intel >= 11){
								orang[idxLevelUp].intel -= 10;
								orang[idxLevelUp].skillPoint += 10;
							} else {
								orang[idxLevelUp].skillPoint += (orang[idxLevelUp].intel - 1);
								orang[idxLevelUp].intel = 1;
							}
							break;
						}
						break;
					case 1:
						switch(yBuy){
						case 0:
							if(orang[idxLevelUp].str >= 2){
								orang[idxLevelUp].str--;
								orang[idxLevelUp].skillPoint++;
							}
							break;
						case 1:
							if(orang[idxLevelUp].dex >= 2){
								orang[idxLevelUp].dex--;
								orang[idxLevelUp].skillPoint++;
							}
							break;
						case 2:
							if(orang[idxLevelUp].intel >= 2){
								orang[idxLevelUp].intel--;
								orang[idxLevelUp].skillPoint++;
							}
							break;
						}
						break;
					case 2:
						switch(yBuy){
						case 0:
							if(orang[idxLevelUp].skillPoint > 0){
								orang[idxLevelUp].str++;
								orang[idxLevelUp].skillPoint--;
							}
							break;
						case 1:
							if(orang[idxLevelUp].skillPoint > 0){
								orang[idxLevelUp].dex++;
								orang[idxLevelUp].skillPoint--;
							}
							break;
						case 2:
							if(orang[idxLevelUp].skillPoint > 0){
								orang[idxLevelUp].intel++;
								orang[idxLevelUp].skillPoint--;
							}
							break;
						}
						break;
					case 3:
						switch(yBuy){
						case 0:
							if(orang[idxLevelUp].skillPoint >= 10){
								orang[idxLevelUp].str += 10;
								orang[idxLevelUp].skillPoint -= 10;
							} else {
								// With fewer than 10 points left, all remaining points go in.
								orang[idxLevelUp].str += orang[idxLevelUp].skillPoint;
								orang[idxLevelUp].skillPoint = 0;
							}
							break;
						case 1:
							if(orang[idxLevelUp].skillPoint >= 10){
								orang[idxLevelUp].dex += 10;
								orang[idxLevelUp].skillPoint -= 10;
							} else {
								orang[idxLevelUp].dex += orang[idxLevelUp].skillPoint;
								orang[idxLevelUp].skillPoint = 0;
							}
							break;
						case 2:
							if(orang[idxLevelUp].skillPoint >= 10){
								orang[idxLevelUp].intel += 10;
								orang[idxLevelUp].skillPoint -= 10;
							} else {
								orang[idxLevelUp].intel += orang[idxLevelUp].skillPoint;
								orang[idxLevelUp].skillPoint = 0;
							}
							break;
						}
					}
				}
			}
			if(yBuy < 3){
				if(xBuy < 2){
					drawKursorOnly(37 + xBuy * 47, 45 + yBuy * 50);
				} else {
					// Columns 2 and 3 are placed from 2*mw, so they mirror the left pair.
					drawKursorOnly(2*mw - 102 + (xBuy - 2) * 47, 45 + yBuy * 50);
				}
			}
			drawButton(mw-50, 200, 100, false, "CONFIRM", yBuy == 3);
			break;
		case 19:
			if(npc.state == 1){
				// This steps past the -2 marker that ended the previous dialog.
				storyCounter++;
				stateNPC = 21;
				for(i = 0; i < nHuman; i++){
					orang[i].idleDialog();
				}
			}
			break;
		case 20:
			if(npc.state == 1){
				storyCounter++;
				stateNPC = 24;
				for(i = 0; i < nHuman; i++){
					orang[i].idleDialog();
				}
			}
			break;
			
		case 21:
			if(npcTrain[storyCounter].type == 1){
				drawDialogNongolKiri(npcTrain[storyCounter]);
			} else if(npcTrain[storyCounter].type == 0){
				drawDialogNongolKanan(npcTrain[storyCounter]);
			}
			if(isFirePressed()){
				if(xDialog != 288){
					xDialog = 288;
					break;
				}
				if(npcTrain[storyCounter].isFinished()){
					storyCounter++;
					if(npcTrain[storyCounter].type == -3){
						stateNPC = 23;
						for(i = 0; i < nHuman; i++){
							if(i == 0){
								orang[i].hp = tempHp1;
								orang[i].mp = tempMp1;
							} else {
								orang[i].hp = tempHp2;
								orang[i].mp = tempMp2;
							}
						}
					}
				} else {
					npcTrain[storyCounter].makeFinish();
				}
			}
			break;
		case 22:
			drawConfirmationBox(30, 60, 260, 110, "CONFIRMATION", new String[]{"Are you sure?", "You still have", orang[idxLevelUp].skillPoint + " skill point left."}, "YES", "NO");
			//state left dan right
			if(isLeftPressed()) selectYesNo = true;
			else if(isRightPressed()) selectYesNo = false;
			else if(isFirePressed()){
				if(selectYesNo){
					//confirm naik level
					orang[idxLevelUp].itungStat();
					orang[idxLevelUp].restoreStat();
					orang[idxLevelUp].isLevelUp = false;
					if(orang[idxLevelUp].learnFire || orang[idxLevelUp].learnIce || orang[idxLevelUp].learnHeHas || orang[idxLevelUp].learnPetBer){
						stateNPC = 30;
					} else {
						idxLevelUp = -1;
						for(i = 0; i < nHuman; i++){
							if(orang[i].isLevelUp){
								idxLevelUp = i;
								break;
							}
						}
					}
					// State 30 announces the learned skill. Otherwise the stat screen resumes with
					// the next human, or ends if the index is -1.
					if (stateNPC != 30) {
						stateNPC = 18;
					}
				} else {
					stateNPC = 18;
				}
			}
			break;
		case 24:
			if(npcTrain[storyCounter].type == 1){
				drawDialogNongolKiri(npcTrain[storyCounter]);
			} else if(npcTrain[storyCounter].type == 0){
				drawDialogNongolKanan(npcTrain[storyCounter]);
			}
			if(isFirePressed()){
				if(xDialog != 288){
					xDialog = 288;
					break;
				}
				if(npcTrain[storyCounter].isFinished()){
					storyCounter++;
					if(npcTrain[storyCounter].type == -3){
						stateNPC = 26;
						for(i = 0; i < nHuman; i++){
							if(i == 0){
								orang[i].hp = tempHp1;
								orang[i].mp = tempMp1;
							} else {
								orang[i].hp = tempHp2;
								orang[i].mp = tempMp2;
							}
						}
					}
				} else {
					npcTrain[storyCounter].makeFinish();
				}
			}
			break;
		case 25:
			if(drawDarkeningWhiteSepotong()){
				// Opacity is left at full for the next state, which sets it to 0 once its
				// transition reports done.
				opacityTransisi = 255;
				for(i = 0; i < nHuman; i++){
					orang[i].clearTrain();
				}
				for(i = 0; i < nEnemy; i++){
					enemies[i].isActive = false;
				}
				bersihinItem();
				for(i = 0; i < nHuman; i++){
					if(i == 0){
						orang[i].hp = tempHp1;
						orang[i].mp = tempMp1;
					} else {
						orang[i].hp = tempHp2;
						orang[i].mp = tempMp2;
					}
				}
				stateNPC = -1;
				// After a loss in the gold stages, the screen fades in from white and the dialog
				// replays from entry 22.
				storyCounter = 22;
			}
			break;
		case 28:
			if(drawDarkeningSepotong()){
				opacityTransisi = 255;
				for(i = 0; i < nHuman; i++){
					orang[i].clearTrain();
				}
				bersihinItem();
				for(i = 0; i < nEnemy; i++){
					enemies[i].isActive = false;
				}
				for(i = 0; i < nHuman; i++){
					if(i == 0){
						orang[i].hp = tempHp1;
						orang[i].mp = tempMp1;
					} else {
						orang[i].hp = tempHp2;
						orang[i].mp = tempMp2;
					}
				}
				stateNPC = -2;
				// After a loss in the exp stages, the screen fades in from dark and the dialog
				// replays from entry 22.
				storyCounter = 22;
			}
			break;
		case 30:
			// One skill flag is shown at a time, in the order fire, ice, petber, hehas. Each fire
			// press clears the shown flag, and when none remain the next leveled human is picked.
			if(orang[idxLevelUp].learnFire){
				// Level 1 reads as newly gained and level 5 is shown as MAX. The icon index is 4 *
				// tipe plus the skill slot.
				drawBoxNotifSkill(50, 50, w - 100, h - 100, ((orang[idxLevelUp].lvlFire == 1) ? ("GOT " + (orang[idxLevelUp].tipe == 0 ? "FIRE SLASH" : "FIRE BALL")) : (orang[idxLevelUp].tipe == 0 ? "FIRE SLASH" : "FIRE BALL") + " LEVEL UP!"), "OK", 4 * orang[idxLevelUp].tipe , (orang[idxLevelUp].lvlFire == 1) ? new String[]{"Now you can use", (orang[idxLevelUp].tipe == 0 ? "Fire Slash" : "Fire Ball"), "ATK: " + orang[idxLevelUp].efekFire, "Cost: " + orang[idxLevelUp].costFire} : ((orang[idxLevelUp].lvlFire == 5) ? new String[]{"Lv. " + (orang[idxLevelUp].lvlFire - 1) + " -> Lv. MAX", "ATK: " + orang[idxLevelUp].efekFirePrev() + " -> " + orang[idxLevelUp].efekFire, "Cost: " + orang[idxLevelUp].costFirePrev() + " -> " + orang[idxLevelUp].costFire} : new String[]{"Lv. " + (orang[idxLevelUp].lvlFire - 1) + " -> Lv. " + orang[idxLevelUp].lvlFire, "ATK: " + orang[idxLevelUp].efekFirePrev() + " -> " + orang[idxLevelUp].efekFire, "Cost: " + orang[idxLevelUp].costFirePrev() + " -> " + orang[idxLevelUp].costFire}));
				if(isFirePressed()) orang[idxLevelUp].learnFire = false;
			} else if(orang[idxLevelUp].learnIce){
				drawBoxNotifSkill(50, 50, w - 100, h - 100, ((orang[idxLevelUp].lvlIce == 1) ? ("GOT " + (orang[idxLevelUp].tipe == 0 ? "ICE BLADE" : "ICE BLAST")) : (orang[idxLevelUp].tipe == 0 ? "ICE BLADE" : "ICE BLAST") + " LEVEL UP!"), "OK", 4 * orang[idxLevelUp].tipe + 1, (orang[idxLevelUp].lvlIce == 1) ? new String[]{"Now you can use", (orang[idxLevelUp].tipe == 0 ? "Ice Blade" : "Ice Blast"), "ATK: " + orang[idxLevelUp].efekIce, "Cost: " + orang[idxLevelUp].costIce} : ((orang[idxLevelUp].lvlIce == 5) ? new String[]{"Lv. " + (orang[idxLevelUp].lvlIce - 1) + " -> Lv. MAX", "ATK: " + orang[idxLevelUp].efekIcePrev() + " -> " + orang[idxLevelUp].efekIce, "Cost: " + orang[idxLevelUp].costIcePrev() + " -> " + orang[idxLevelUp].costIce} : new String[]{"Lv. " + (orang[idxLevelUp].lvlIce - 1)  + " -> Lv. " + orang[idxLevelUp].lvlIce, "ATK: " + orang[idxLevelUp].efekIcePrev() + " -> " + orang[idxLevelUp].efekIce, "Cost: " + orang[idxLevelUp].costIcePrev() + " -> " + orang[idxLevelUp].costIce}));
				if(isFirePressed()) orang[idxLevelUp].learnIce = false;
			} else if(orang[idxLevelUp].learnPetBer){
				drawBoxNotifSkill(50, 50, w - 100, h - 100, ((orang[idxLevelUp].lPetBer == 1) ? ("GOT " + (orang[idxLevelUp].tipe == 0 ? "BERSERK" : "LIGHTNING")) : (orang[idxLevelUp].tipe == 0 ? "BERSERK" : "LIGHTNING") + " LEVEL UP!"), "OK", 4 * orang[idxLevelUp].tipe + 2, (orang[idxLevelUp].lPetBer == 1) ? new String[]{"Now you can use", (orang[idxLevelUp].tipe == 0 ? "Berserk" : "Lightning"), "ATK: " + orang[idxLevelUp].efekPetBer, "Cost: " + orang[idxLevelUp].costPetBer} : ((orang[idxLevelUp].lPetBer == 5) ? new String[]{"Lv. " + (orang[idxLevelUp].lPetBer - 1) + " -> Lv. MAX", "ATK: " + orang[idxLevelUp].efekPetBerPrev() + " -> " + orang[idxLevelUp].efekPetBer, "Cost: " + orang[idxLevelUp].costPetBerPrev() + " -> " + orang[idxLevelUp].costPetBer} : new String[]{"Lv. " + (orang[idxLevelUp].lPetBer - 1) + " -> Lv. " + orang[idxLevelUp].lPetBer, "ATK: " + orang[idxLevelUp].efekPetBerPrev() + " -> " + orang[idxLevelUp].efekPetBer, "Cost: " + orang[idxLevelUp].costPetBerPrev() + " -> " + orang[idxLevelUp].costPetBer}));
				if(isFirePressed()) orang[idxLevelUp].learnPetBer = false;
			} else if(orang[idxLevelUp].learnHeHas){
				drawBoxNotifSkill(50, 50, w - 100, h - 100, ((orang[idxLevelUp].lHeHas == 1) ? ("GOT " + (orang[idxLevelUp].tipe == 0 ? "AGILITY" : "RESTORE")) : (orang[idxLevelUp].tipe == 0 ? "AGILITY" : "RESTORE") + " LEVEL UP!"), "OK", 4 * orang[idxLevelUp].tipe + 3, (orang[idxLevelUp].lHeHas == 1) ? new String[]{"Now you can use", (orang[idxLevelUp].tipe == 0 ? "Agility" : "Restore"), "ATK: " + orang[idxLevelUp].efekHeHas, "Cost: " + orang[idxLevelUp].costHeHas} : ((orang[idxLevelUp].lHeHas == 5) ? new String[]{"Lv. " + (orang[idxLevelUp].lHeHas - 1) + " -> Lv. MAX", "ATK: " + orang[idxLevelUp].efekHeHasPrev() + " -> " + orang[idxLevelUp].efekHeHas, "Cost: " + orang[idxLevelUp].costHeHasPrev() + " -> " + orang[idxLevelUp].costHeHas} : new String[]{"Lv. " + (orang[idxLevelUp].lHeHas - 1) + " -> Lv. " + orang[idxLevelUp].lHeHas, "ATK: " + orang[idxLevelUp].efekHeHasPrev() + " -> " + orang[idxLevelUp].efekHeHas, "Cost: " + orang[idxLevelUp].costHeHasPrev() + " -> " + orang[idxLevelUp].costHeHas}));
				if(isFirePressed()) orang[idxLevelUp].learnHeHas = false;
			} else {
				orang[idxLevelUp].cekAvailableSkill();
				idxLevelUp = -1;
				for(i = 0; i < nHuman; i++){
					if(orang[i].isLevelUp){
						idxLevelUp = i;
						break;
					}
				}
				stateNPC = 18;
			}
			break;
		default:
			break;
		}
	}



    /**
     * Intro screen for the dragon rider mini game, listing what to avoid and what to collect.
     */
    private void begin6(){
        gImage.setColor(0);
        gImage.fillRect(0,0,w,h);
        drawBox(30, 40, w-60, h-90, "MINI GAME: THE DRAGON RIDER");
        coklat.drawStringCenter("Found the crystal!",mw, 65);
        coklat.drawStringCenter("Press fire button to fly!",mw, 75);
        coklat.drawStringCenter("Release to go down!",mw, 85);
        coklat.drawStringCenter("Avoid:", mw/2, 95);
        coklat.drawStringCenter("Collect:", 3*mw/2, 95);
        batu.setRefPixelPosition(mw/2-20, 105);
        batu.setFrame(0);
        batu.paint(gImage);
        hantuBola.setRefPixelPosition(mw/2-13, 135);
        hantuBola.nextFrame();
        hantuBola.paint(gImage);
        hati.setRefPixelPosition(3*mw/2-7, 105);
        hati.nextFrame();
        hati.paint(gImage);
        for(i=0;i<3;i++){
            coin.setRefPixelPosition(3*mw/2-22 + i*15, 120);
            coin.paint(gImage);
        }
        // Advanced once after the loop, so all three coins show the same frame.
        coin.nextFrame();
        drawButton(mw-50, 160, 100, false, "START", true);
        // Step 0 fades in, step 1 waits for fire, and step 2 fades out and then enters state 3.
        switch(transisiState){
            case 0:
                if(drawLightening()){
                    opacityTransisi = 0;
                    transisiState = 1;
                }
                break;
            case 1:
                if(isFirePressed()){
                    transisiState = 2;
                }
                break;
            case 2: 
                if(drawDarkening()){
                    state = 3;
                    transisiState = 0;
                }
                break;
        }
    }

    /**
     * Chapter 5 tribe selection: each player picks a different tribe, the leftover tribe says
     * goodbye and leaves, then the battle starts.
     */
    private void begin5(){
        drawBg();
        drawBawah();
        // Step 0, the fade-in, already shows the first picker, so the box is visible while it
        // lightens.
        if (transisiState <= 1){
            drawBox(30, 50, w - 60, h - 100, "SELECT HANSEL'S TAKO TRIBE");
            for (i = 0; i < 3; i++) {
                if (i == sisaTribe) {
                    drawKursorOnly(61 + 80 * i, 78);
                }
                tribe.setRefPixelPosition(60 + i * 80, 90);
                tribe.setFrame(i);
                tribe.paint(gImage);
            }
            switch (sisaTribe) {
                case 0:
                coklat.drawStringCenter("Tako Doctor", mw, 125);
                coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                break;
                case 1:
                coklat.drawStringCenter("Tako Mage", mw, 125);
                coklat.drawStringCenter("She will assist you by giving", mw, 135);
                coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                break;
                case 2:
                coklat.drawStringCenter("Tako Knight", mw, 125);
                coklat.drawStringCenter("He will assist you by giving", mw, 135);
                coklat.drawStringCenter("more attack power!", mw, 145);
                break;
                default: break;
            }
        } else if (transisiState == 2) {
            drawBox(30, 50, w - 60, h - 100, "SELECT LUCYAN'S TAKO TRIBE");
            for (i = 0; i < 3; i++) {
                if (i == sisaTribe) {
                   drawKursorOnly(61 + 80 * i, 78);
                }
                tribe.setRefPixelPosition(60 + i * 80, 90);
                tribe.setFrame(i);
                // The taken tribe's icon is left out but keeps its slot, so cursor x positions
                // stay 80 px apart.
                if (i != orang[0].tipeTribe) {
                    tribe.paint(gImage);
                }
            }
            switch (sisaTribe) {
                case 0:
                coklat.drawStringCenter("Tako Doctor", mw, 125);
                coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                break;
                case 1:
                coklat.drawStringCenter("Tako Mage", mw, 125);
                coklat.drawStringCenter("She will assist you by giving", mw, 135);
                coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                break;
                case 2:
                coklat.drawStringCenter("Tako Knight", mw, 125);
                coklat.drawStringCenter("He will assist you by giving", mw, 135);
                coklat.drawStringCenter("more attack power!", mw, 145);
                break;
                default: break;
            }
        } else {
            drawPlayer();
            // The sprite is drawn unmirrored only while it walks off to the right.
            if (transisiState == 4) {
                tribe.setTransform(Sprite.TRANS_NONE);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            } else {
                tribe.setTransform(Sprite.TRANS_MIRROR);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            }
            storyTribe[0].act();
        }
        switch(transisiState){
            case 0: 
                if(drawLightening()){
                    opacityTransisi = 255;
                    transisiState = 1;
                }
                break;
            case 1: 
                // Each frame moves the cursor at most one step, clamped to the three tribes 0..2.
                if(isLeftPressed()&&sisaTribe>0) sisaTribe--;
                else if(isRightPressed()&&sisaTribe<2) sisaTribe++;
                else if(isFirePressed()){
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    transisiState = 2;
                    // This is the starting cursor for the second player, chosen so it never rests
                    // on the first player's tribe.
                    if(sisaTribe == 0)sisaTribe = 1;
                     else sisaTribe = 0;
                }
                break;
            case 2:
                 // the cursor skips the tribe already taken by the first player
                 if(isLeftPressed()&&sisaTribe>0){
                    sisaTribe--;
                    // This skips the tribe the first player took. With tribe 1 taken and the
                    // cursor on 2, a left press lands on 0. With tribe 0 taken, a left press from
                    // 1 bounces back to 1.
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 0) sisaTribe++;
                        else sisaTribe--;
                    }
                }
                else if(isRightPressed()&&sisaTribe<2){
                    sisaTribe++;
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 2) sisaTribe--;
                        else sisaTribe++;
                    }
                }
                else if(isFirePressed()){
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    transisiState = 3;
                    // the tribe left over after both players chose
                    if(orang[0].tipeTribe == 0){
                        if(orang[1].tipeTribe == 1)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 1;
                    } else if(orang[0].tipeTribe == 1){
                        if(orang[1].tipeTribe == 0)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 0;
                    } else if(orang[0].tipeTribe == 2){
                        if(orang[1].tipeTribe == 0)sisaTribe = 1;
                        if(orang[1].tipeTribe == 1)sisaTribe = 0;
                    }
                    storyTribe[0].setTribe(mw + 50, 80);
                    // The speaker name and the last argument both follow sisaTribe: 0 gives 8, 1
                    // gives 7, 2 gives 6. Type 0 makes case 3 draw it from the right.
                    obrolan[0] = new DialogText(0, sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight" ,new String[]{"Well... I'll try to find", "Tako by myself then."}, sisaTribe==0?8:sisaTribe==1?7:6);
                }
                break;
            case 3:
                if(obrolan[storyCounter].type==0){
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if(isFirePressed()){
                        // The first fire press snaps the sliding dialog to its resting x of 288.
                        // The next press completes the text, and a press on finished text moves
                        // on.
                        if(xDialog!=288){
                            xDialog = 288;
                        } else {
                            if(obrolan[storyCounter].isFinished()){
                                transisiState = 4;
                            } else obrolan[storyCounter].makeFinish();
                        }
                    }
                }
                break;
            case 4:
                // The leftover tribe walks right 15 px per frame until it passes the screen edge.
                // Then level data is set before the chapter 5 battle and next match are prepared,
                // and state 2 is entered last.
                if(storyTribe[0].x < w){
                    storyTribe[0].x += 15;
                }else{
                    transisiState = 3;
                    setLevelData();
                    takoTribeTime = 9;
                    for(i=0;i<nHuman;i++){
                        orang[i].runAgain();
                    }
                    sound.stopTako();
                    sound.playBGM();
                    prepareChapter5Battle();
                    prepareNextMatch();
                    state = 2;
                }
                break;
        }
    }

    /**
     * Roadside tribe encounter: scroll in, talk, optionally pick tribes for both players, then
     * scroll on.
     */
    private void takoTribe(){
        switch (stateNPC) {
            case 0:
                // Parallax scrolling moves the ground 15, trees 12 and sky 11 px per frame; ground
                // and sky wrap back to 0 after one screen width.
                xTanah -= 15;
                for(i=0;i<4;i++){
                    xPohon[i]-=12;
                    // A tree leaving at -180 reappears at 540 with a random type 0..2; the 720 px
                    // trip takes 60 frames at 12 px.
                    if (xPohon[i] <= -180){
                        xPohon[i] = 540;
                        tipePohon[i] = acak.nextInt(3);
                    }
                }
                xLangit -= 11;
                if(xTanah <= -w)xTanah = 0;
                if(xLangit <= -w)xLangit = 0;
                // The NPC walks left 15 px per frame until it is within 100 px of the right edge,
                // then every human switches to its dialog pose.
                if(storyTribe[0].x > w - 100){
                    storyTribe[0].x -= 15;
                }else{
                    stateNPC = 1;
                    for(i=0;i<nHuman;i++){
                        orang[i].idleDialog();
                    }
                }
                break;
            case 1:
                if(npcTribe[storyCounter].type == 1){
                    drawDialogNongolKiri(npcTribe[storyCounter]);
                }
                if(isFirePressed()){
                    if(xDialog!=288){
                        xDialog = 288;
                    } else {
                        if(npcTribe[storyCounter].isFinished()){
                            storyCounter++;
                            // After a finished line, type -1 marks a YES/NO prompt and -2 ends the
                            // talk. npcTribe must end with such a marker, or storyCounter runs
                            // past the array.
                            if(npcTribe[storyCounter].type == -1){
                                stateNPC = 2;
                            } else if(npcTribe[storyCounter].type == -2){
                                stateNPC = 4;
                            }
                        } else npcTribe[storyCounter].makeFinish();
                    }
                }
                break;
            case 2:
                // storyCounter already points at the -1 marker, so the question text is the line
                // before it. Choosing NO steps past the marker and resumes the talk.
                drawDialogNongolKiriSelect(npcTribe[storyCounter-1], 75, h-25, "YES", "NO");
                if (isLeftPressed()) {
                    selectYesNo = true;
                } else if (isRightPressed()) {
                    selectYesNo = false;
                } else if (isFirePressed()) {
                    if(selectYesNo){
                        stateNPC = 3;
                        // The first player's cursor starts on the first tribe.
                        sisaTribe = 0;
                    } else {
                        storyCounter++;
                        stateNPC = 1;
                    }
                }
                break;
            case 3:
                drawBox(30, 50, w-60, h-100, "SELECT HANSEL'S TAKO TRIBE");
                for(i=0;i<3;i++){
                    if(i==sisaTribe){
                        drawKursorOnly(61+80*i,78);
                    }
                    // The transform is reset on each icon because begin5 may have left the shared
                    // tribe sprite mirrored.
                    tribe.setTransform(Sprite.TRANS_NONE);
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    tribe.paint(gImage);
                }
                switch(sisaTribe){
                    case 0:
                    coklat.drawStringCenter("Tako Doctor",mw,125);
                    coklat.drawStringCenter("He will assist you by healing you!",mw,135);
                    break;
                    case 1:
                    coklat.drawStringCenter("Tako Mage",mw,125);
                    coklat.drawStringCenter("She will assist you by giving",mw,135);
                    coklat.drawStringCenter("fire/ice power to your equip!",mw,145);
                    break;
                    case 2:
                    coklat.drawStringCenter("Tako Knight",mw,125);
                    coklat.drawStringCenter("He will assist you by giving",mw,135);
                    coklat.drawStringCenter("more attack power!",mw,145);
                    break;
                }
                
                if(isLeftPressed()&&sisaTribe>0) sisaTribe--;
                else if(isRightPressed()&&sisaTribe<2) sisaTribe++;
                else if(isFirePressed()){
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    stateNPC = 5;
                    if(sisaTribe == 0)sisaTribe = 1;
                     else sisaTribe = 0;
                }
                break;
            case 4:
                xTanah -= 15;
                for(i=0;i<4;i++){
                    xPohon[i]-=12;
                    if (xPohon[i] <= -180){
                        xPohon[i] = 540;
                        tipePohon[i] = acak.nextInt(3);
                    }
                } 
                xLangit -= 11;
                if(xTanah <= -w)xTanah = 0;
                if(xLangit <= -w)xLangit = 0;
                if(storyTribe[0].x < w){
                    storyTribe[0].x += 15;
                }else{
                    // Once the tribe is off screen, play continues down the sandbox or story path.
                    if(isSandBox)getNextSandBox();
                    else getNext();
                }
                break;
            case 5:
                drawBox(30, 50, w-60, h-100, "SELECT LUCYAN'S TAKO TRIBE");
                for(i = 0;i<3;i++){
                     if(i==sisaTribe){
                        drawKursorOnly(61 + 80*i, 78);
                    }
                    tribe.setTransform(Sprite.TRANS_NONE);
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    if(i != orang[0].tipeTribe)tribe.paint(gImage);
                }
                switch(sisaTribe){
                    case 0:
                    coklat.drawStringCenter("Tako Doctor",mw,125);
                    coklat.drawStringCenter("He will assist you by healing you!",mw,135);
                    break;
                    case 1:
                    coklat.drawStringCenter("Tako Mage",mw,125);
                    coklat.drawStringCenter("She will assist you by giving",mw,135);
                    coklat.drawStringCenter("fire/ice power to your equip!",mw,145);
                    break;
                    case 2:
                    coklat.drawStringCenter("Tako Knight",mw,125);
                    coklat.drawStringCenter("He will assist you by giving",mw,135);
                    coklat.drawStringCenter("more attack power!",mw,145);
                    break;
                }
                if(isLeftPressed()&&sisaTribe>0){
                    sisaTribe--;
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 0) sisaTribe++;
                        else sisaTribe--;
                    }
                }
                else if(isRightPressed()&&sisaTribe<2){
                    sisaTribe++;
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 2) sisaTribe--;
                        else sisaTribe++;
                    }
                }
                else if(isFirePressed()){
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    if(orang[0].tipeTribe == 0){
                        if(orang[1].tipeTribe == 1)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 1;
                    } else if(orang[0].tipeTribe == 1){
                        if(orang[1].tipeTribe == 0)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 0;
                    } else if(orang[0].tipeTribe == 2){
                        if(orang[1].tipeTribe == 0)sisaTribe = 1;
                        if(orang[1].tipeTribe == 1)sisaTribe = 0;
                    }
                    stateNPC = 1;
                    storyCounter++;
                    // This overwrites the slot right after the -1 prompt entry with the leftover
                    // tribe's farewell. The next fire press then advances past it, so the entry
                    // after that must hold the closing -1 or -2 marker.
                    npcTribe[storyCounter] = new DialogText(1, sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight",new String[]{"Don't forget to call me","when you find tako"}, sisaTribe==0?8:sisaTribe==1?7:6);
                }
                break;
        }
    }

	/**
	 * Any hide pauses the game and silences all sound. When stop is set, it is cleared and the
	 * MIDlet is also destroyed, once; the state-change exception is ignored so super.hideNotify
	 * still runs.
	 */
	protected void hideNotify(){
        isPaused = true;
        sound.stopAll();
        if (stop){
            stop = false;
            try{
                parent.destroyApp(true);
            }catch (MIDletStateChangeException mSCE){}
        }
        super.hideNotify();
    }

    protected void showNotify(){
        // In state 2 nothing resumes: isPaused stays true and no music restarts.
        if (state != 2){
            isPaused = false;
            if (state == 1) sound.playMenu();
            else if(state == 3 || state == 15) sound.playJetpack();
            else if(state == 4 || state == 25) sound.playBattleBadut();
            else if(state == 5) sound.playSumur();
            else if(state == 31) sound.playMenu();
            else if(state == 27 || state == 28) sound.playEnding();
            else if(state == 10 || state == 11 || state == 20 
                || state == 13 || state == 14 || state == 16){
                sound.playBGM();
            }else if(state == 12 || state == 21){
                sound.playTako();
            } else if (state == 22 && storyCounter <= 36 || state == 23 &&  storyCounter <= 7 || state == 24 &&  storyCounter <= 10 || state == 26 &&  storyCounter <= 7){
                sound.playTako();
            } else if (state == 22 && storyCounter > 36 || state == 23 &&  storyCounter > 7 || state == 24 &&  storyCounter > 10 || state == 26 &&  storyCounter > 7){
                sound.playBadut();
            }
        }
        super.showNotify();
    }

    /**
     * Flow: 0 fades in, 1 Hansel picks a tribe, 2 Lucyan picks one of the other two, 3 the
     * leftover tribe speaks, 4 it walks off to the right and the battle starts.
     */
    private void begin4() {
        drawBg();
        drawBawah();

        if (transisiState<=1) {
            drawBox(30, 50, w-60, h-100, "SELECT HANSEL'S TAKO TRIBE");

            for (i=0; i<3; i++) {
                if (i==sisaTribe) {
                    drawKursorOnly(61+(i*80), 78);
                }
                tribe.setRefPixelPosition(60 + (i*80), 90);
                tribe.setFrame(i);
                tribe.paint(gImage);
            }
            switch(sisaTribe) {
                case 0 : coklat.drawStringCenter("Tako Doctor", mw, 125);
                    coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                    break;
                case 1 : coklat.drawStringCenter("Tako Mage", mw, 125);
                    coklat.drawStringCenter("She will assist you by giving", mw, 135);
                    coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                    break;
                case 2 : coklat.drawStringCenter("Tako Knight", mw, 125);
                    coklat.drawStringCenter("He will assist you by giving", mw, 135);
                    coklat.drawStringCenter("more attack power!", mw, 145);
                    break;
            }
        } else if (transisiState==2) {
            drawBox(30, 50, w-60, h-100, "SELECT LUCYAN'S TAKO TRIBE");

            for (i=0; i<3; i++) {
                if (i==sisaTribe) {
                    drawKursorOnly(61+(i*80), 78);
                }
                tribe.setRefPixelPosition(60 + (i*80), 90);
                tribe.setFrame(i);
                // Hansel's tribe is not drawn. The cursor never rests on it because case 2 skips
                // that index.
                if (i != orang[0].tipeTribe) {
                    tribe.paint(gImage);
                }
            }
            switch(sisaTribe) {
                case 0 : coklat.drawStringCenter("Tako Doctor", mw, 125);
                    coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                    break;
                case 1 : coklat.drawStringCenter("Tako Mage", mw, 125);
                    coklat.drawStringCenter("She will assist you by giving", mw, 135);
                    coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                    break;
                case 2 : coklat.drawStringCenter("Tako Knight", mw, 125);
                    coklat.drawStringCenter("He will assist you by giving", mw, 135);
                    coklat.drawStringCenter("more attack power!", mw, 145);
                    break;
            }
        } else {
            drawPlayer();
            // The tribe is mirrored while it talks and drawn unmirrored in state 4 as it moves
            // right.
            if (transisiState==4) {
                tribe.setTransform(Sprite.TRANS_NONE);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            } else {
                tribe.setTransform(Sprite.TRANS_MIRROR);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            }
            storyTribe[0].act();
        }

        switch (transisiState) {
            case 0 :
                if (drawLightening()) {
                    opacityTransisi = 255;
                    transisiState = 1;
                }
                break;

            case 1 :
                if (isLeftPressed() && sisaTribe>0) {
                    sisaTribe--;
                } else if (isRightPressed() && sisaTribe<2) {
                    sisaTribe++;
                } else if (isFirePressed()) {
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    transisiState = 2;
                    // Lucyan's cursor starts on the lowest index Hansel did not take: 1 if he took
                    // 0, otherwise 0.
                    if (sisaTribe == 0) {
                        sisaTribe = 1; // geser ke tako mage
                    } else {
                        sisaTribe = 0; // balik ke 0
                    }
                }
                break;

            case 2 :
                if (isLeftPressed() && sisaTribe>0) {
                    sisaTribe--;
                    // Stepping left onto Hansel's tribe jumps one further. At 0 there is nothing
                    // further, so the cursor bounces back to 1. Example: Hansel has 1 and the
                    // cursor is on 2, so left ends on 0.
                    if (sisaTribe==orang[0].tipeTribe) { // kalo knk udh dipilih, optionnya, lanjut
                        if (sisaTribe==0) {
                            sisaTribe++;
                        } else {
                            sisaTribe--;
                        }
                    }
                } else if (isRightPressed() && sisaTribe<2) {
                    sisaTribe++;
                    // Mirror of the left case: at 2 the cursor bounces back to 1. Example: Hansel
                    // has 1 and the cursor is on 0, so right ends on 2.
                    if (sisaTribe==orang[0].tipeTribe) { // kalo knk udh dipilih, optionnya, lanjut
                        if (sisaTribe==2) {
                            sisaTribe--;
                        } else {
                            sisaTribe++;
                        }
                    }
                } else if (isFirePressed()) {
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    transisiState = 3;
                    // sisa tribe = yang tidak dipilih Hansel maupun Lucyan
                    if (orang[0].tipeTribe == 0) {
                        if (orang[1].tipeTribe == 1) {
                            sisaTribe = 2;
                        } if (orang[1].tipeTribe == 2) {
                            sisaTribe = 1;
                        }
                    } else if (orang[0].tipeTribe == 1) {
                        if (orang[1].tipeTribe == 0) {
                            sisaTribe = 2;
                        } if (orang[1].tipeTribe == 2) {
                            sisaTribe = 0;
                        }
                    } else if (orang[0].tipeTribe == 2) {
                        if (orang[1].tipeTribe == 0) {
                            sisaTribe = 1;
                        } if (orang[1].tipeTribe == 1) {
                            sisaTribe = 0;
                        }
                    }
                    storyTribe[0].setTribe(mw+50, 80);
                    // Both the speaker's title and the last argument follow sisaTribe: 0, 1 and 2
                    // give 8, 7 and 6.
                    obrolan[0] = new DialogText(0, sisaTribe==0 ? "Tako Doctor" : sisaTribe==1 ? "Tako Mage" : "Tako Knight", new String[]{"I will go to the forest first.", "Let's meet there."}, sisaTribe==0 ? 8 : sisaTribe==1 ? 7 : 6);
                }
                break;

            case 3 :
                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        // Fire presses act in order. The first snaps xDialog to 288, the next
                        // finishes the text, and only a press after both moves the step on.
                        if (xDialog != 288) {
                            xDialog = 288;
                        } else if (obrolan[storyCounter].isFinished()) {
                            transisiState = 4;
                        } else {
                            obrolan[storyCounter].makeFinish();
                        }
                    }
                }
                break;

            case 4 :
                // Moves right 15 px a frame. Once x reaches w, the chapter battle is set up and
                // state 2 takes over.
                if (storyTribe[0].x < w) {
                    storyTribe[0].x+=15;
                } else {
                    transisiState = 3;
                    setLevelData();
                    takoTribeTime = 9;
                    for (i=0; i<nHuman; i++) {
                        orang[i].runAgain();
                    }

                    sound.stopTako();
                    sound.playBGM();

                    prepareChapter4Battle();
                    prepareNextMatch();
                    state = 2;
                }
                break;
        }
    }

    /**
     * Both loaders replace the same three images. An IOException skips the remaining loads in the
     * block and leaves those fields as they were. The Sprite is then cut from whatever bgPohon
     * holds into 108 by 23 frames. Sprite throws IllegalArgumentException unless the image size is
     * a multiple of that.
     */
    private void prepareBgUngu() {
        try {
            bgPohon = Image.createImage("/pohonUngu.png");
            tanah = Image.createImage("/tanahUngu.png");
            bgLangit = Image.createImage("/langitMonochrome.png");
        } catch(IOException e) {}
        pohon = new Sprite(bgPohon, 108, 23);
    }

    private void prepareBgBiru() {
        try {
            bgPohon = Image.createImage("/SpritePohon.png");
            tanah = Image.createImage("/tanah.png");
            bgLangit = Image.createImage("/LangitBase.png");
        } catch(IOException e) {}
        pohon = new Sprite(bgPohon, 108, 23);
    }

    /**
     * Layers are painted back to front: sky and shrine, tribe and tako, players, foreground,
     * enemies, then the figures on the right. The transisiState steps that follow may paint over
     * all of them.
     */
    private void ending7() {
        drawBg();

        gImage.drawImage(iShrine, xHotel, 50, 0);
        tribe.setTransform(Sprite.TRANS_NONE);
        tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
        tribe.setFrame(sisaTribe);
        tribe.paint(gImage);
        storyTribe[0].act();

        tako.setTransform(Sprite.TRANS_NONE);
        tako.setRefPixelPosition(storyTribe[0].x+45, 50);
        tako.setFrame(idleTako[cIdx4]);
        tako.paint(gImage);
        // cIdx4 cycles 0 to 3 and also indexes idxIdleMamal, so idleTako and idxIdleMamal need at
        // least four entries.
        if (cIdx4<3) {
            cIdx4++;
        } else {
            cIdx4=0;
        }

        drawPlayer();
        drawBawah();
        drawEnemies();
        // The storyCounter range picks who stands on the right: the three clowns for 14 to 22, the
        // last boss for 27 to 49.
        if (storyCounter>=14 && storyCounter<=22) {
            gImage.drawImage(iBayangan, w-106, 96, 0);
            redClown.setRefPixelPosition(w-106, 60);
            redClown.setFrame(idxIdleMamal[cIdx4]);
            redClown.paint(gImage);

            gImage.drawImage(iBayangan, w-66, 136, 0);
            greenClown.setRefPixelPosition(w-66, 100);
            greenClown.setFrame(idxIdleMamal[cIdx4]);
            greenClown.paint(gImage);

            gImage.drawImage(iBayangan, w-141, 166, 0);
            badut.setRefPixelPosition(w-141, 130);
            badut.setFrame(idxIdleMamal[cIdx4]);
            badut.paint(gImage);
        } else if (storyCounter>=27 && storyCounter<=49) {
            gImage.drawImage(iBayangan, w-95, 142, 0);
            lastBoss.setRefPixelPosition(w-95, 70);
            // The frame advances before painting and resets after, so the painted frames run 1, 2,
            // 3, 1, and so on. Frame 0 is only where the next step starts from.
            lastBoss.nextFrame();
            lastBoss.paint(gImage);
            if (lastBoss.getFrame()==3) {
                lastBoss.setFrame(0);
            }
        }

        switch (transisiState) {
            case -2:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState = 1;
                }
                break;

            case -1:
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = -2;
                    storyCounter++;
                }
                break;

            case 0:
                // Parallax speeds: ground 15, trees 12, sky 11 px a frame.
                xTanah-=15;
                for( i=0; i<4; i++) {
                    xPohon[i]-=12;
                    // A tree that passes -180 reappears at 540 with a new random type from 0 to 2.
                    if (xPohon[i]<=-180) {
                        xPohon[i]=540; // ganti posisi ke ujung yg lainnya
                        tipePohon[i]=acak.nextInt(3);
                    }
                }
                xLangit-=11;

                // Offsets wrap back to 0 after one full screen width.
                if (xTanah<=-w) {
                    xTanah = 0;
                }
                if (xLangit<=-w) {
                    xLangit = 0;
                }

                // The shrine slides in 15 px a frame and is clamped so it stops exactly at mw-55.
                // Arriving there ends the scroll and starts the dialog.
                if (xHotel <= mw-55) {
                    transisiState=1;
                    for (i=0; i<nHuman; i++) {
                        orang[i].idleDialog();
                    }
                } else {
                    xHotel-=15;
                    if (xHotel < mw-55) xHotel = mw-55;
                }

                // The tribe slides left to x = 30 and is clamped there.
                if (storyTribe[0].x > 30) {
                    storyTribe[0].x-=15;
                    if (storyTribe[0].x < 30) storyTribe[0].x=30;
                }
                break;

            case 1 :
                if (obrolan[storyCounter].type==-5) { //-5=hilang
                    if (drawDarkeningWhite()) {
                        opacityTransisi=255;
                        storyCounter++;
                        sound.stopBadut();
                    }
                } else if (storyCounter==50) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(0,0,w,h);
                } else if (obrolan[storyCounter].type == -6) { //-6=terang
                    if (drawLighteningWhite()) {
                        sound.playTako();
                        opacityTransisi=0;
                        storyCounter++;
                    }
                }

                // These checks read the entry as it stands after any advance above, within the
                // same frame.
                if (obrolan[storyCounter].type == 0) { // nongol kanan
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog != 288) xDialog = 288;
                        else if (!obrolan[storyCounter].isFinished()) obrolan[storyCounter].makeFinish();
                        else {
                            // Advancing needs a following entry in obrolan. Its type sets side
                            // effects: -1 switches to the clown music, and -7 starts the crystal
                            // at (75, 50) in state 4.
                            storyCounter++;
                            if (obrolan[storyCounter].type==-1) {
                                sound.stopTako();
                                sound.playBadut();
                            } else if (obrolan[storyCounter].type==-7) {
                                transisiState=4;
                                yKristal=50;
                                xPohonKristal=75;
                            }
                        }
                    }
                } else if (obrolan[storyCounter].type == 1) {
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog != 288) xDialog = 288;
                        else if (!obrolan[storyCounter].isFinished()) obrolan[storyCounter].makeFinish();
                        else {
                            storyCounter++;
                            if (obrolan[storyCounter].type==-1) {
                                sound.stopTako();
                                sound.playBadut();
                            } else if (obrolan[storyCounter].type==-3) { // -3=masuk badut, border2 gambar
                                dTime = 0;
                                dHati = w-106;
                                yPohon = 60;
                                xPohonKristal = w-66;
                                yKristal = 100;
                                xBadut = w-141;
                                yBadut = 130;
                            }
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) { // -1=badut berkedip bergantian
                    // One clown is shown per frame in turn by dTime mod 3, so they flicker.
                    if (dTime%3==0) {
                        redClown.setRefPixelPosition(w-106, 60);
                        redClown.setFrame(0);
                        redClown.paint(gImage);
                    } else if (dTime%3==1) {
                        greenClown.setRefPixelPosition(w-66, 100);
                        greenClown.setFrame(0);
                        greenClown.paint(gImage);
                    } else if (dTime%3==2) {
                        badut.setRefPixelPosition(w-141, 130);
                        badut.setFrame(0);
                        badut.paint(gImage);
                    }

                    // When the countdown ends, three enemies take the clowns' place near their
                    // spots, each starting at its base x.
                    if (dTime>0) dTime--;
                    else {
                        storyCounter++;

                        enemies[0].setEnemy(31, w-90, 60, 400, 150, 45, 1200, 32, 43, 0, 0, 0);
                        enemies[0].state = 0;
                        enemies[0].x = enemies[0].baseX;
                        enemies[1].setEnemy(32, w-50, 100, 400, 150, 45, 12000, 32, 43, 0, 0, 0);
                        enemies[1].state = 0;
                        enemies[1].x = enemies[1].baseX;
                        enemies[2].setEnemy(33, w-125, 130, 400, 150, 45, 12000, 32, 43, 0, 0, 0);
                        enemies[2].state = 0;
                        enemies[2].x = enemies[2].baseX;

                        nEnemy = 3;
                        nToDraw = 3;
                    }
                } else if (obrolan[storyCounter].type == -2) { // -2= maju ke level
                    // Hands control to the battle in state 2. The -4 branch below does the same
                    // but starts the last-boss music.
                    sound.stopBadut();
                    sound.playBattleBadut();
                    initGentong();
                    idxMin = -1;
                    idxRand = -1;
                    transisiState=1;

                    state=2;
                    for (i=0; i<nHuman; i++) {
                        orang[i].ready();
                    }

                    partStory=true;
                } else if (obrolan[storyCounter].type == -3) { // -3=masuk badut, border2 gambar
                    if (dTime%3==0) {
                        redClown.setRefPixelPosition(dHati, yPohon);
                        redClown.setFrame(0);
                        redClown.paint(gImage);
                    } else if (dTime%3==1) {
                        greenClown.setRefPixelPosition(xPohonKristal, yKristal);
                        greenClown.setFrame(0);
                        greenClown.paint(gImage);
                    } else if (dTime%3==2) {
                        badut.setRefPixelPosition(xBadut, yBadut);
                        badut.setFrame(0);
                        badut.paint(gImage);
                    }

                    dTime++;

                    // All three converge on (w-95, 90) at 3 px a frame. Each axis only moves from
                    // the side set up at the -3 entry and is clamped, so exact equality is
                    // reached. The slowest, xBadut from w-141, needs 16 steps: 15 of 3 and a
                    // clamped 1.
                    if (dHati==w-95 && xPohonKristal==w-95 && xBadut==w-95
                    && yPohon==90 && yKristal==90 && yBadut==90) {
                        transisiState = 2;
                    } else {
                        if (dHati < w-95) {
                            dHati+=3;
                            if (dHati > w-95) dHati = w-95;
                        }
                        if (xPohonKristal > w-95) {
                            xPohonKristal-=3;
                            if (xPohonKristal < w-95) xPohonKristal = w-95;
                        }
                        if (xBadut < w-95) {
                            xBadut+=3;
                            if (xBadut > w-95) xBadut = w-95;
                        }

                        if (yPohon < 90) {
                            yPohon+=3;
                            if (yPohon > 90) yPohon = 90;
                        }
                        if (yKristal > 90) {
                            yKristal-=3;
                            if (yKristal < 90) yKristal = 90;
                        }
                        if (yBadut > 90) {
                            yBadut-=3;
                            if (yBadut < 90) yBadut = 90;
                        }
                    }
                } else if (obrolan[storyCounter].type == -4) { // -4= maju ke level
                    sound.stopBadut();
                    sound.playLastBoss();
                    initGentong();
                    idxMin = -1;
                    idxRand = -1;
                    transisiState=1;

                    state=2;
                    for (i=0; i<nHuman; i++) {
                        orang[i].ready();
                    }
                    partStory=true;
                }
                break;

            case 2: // transisi boss
                if (drawDarkeningWhite()) {
                    // Each frame is held for two ticks: idle runs 0,0,1,1,2,2,3,3 and attack runs
                    // 4,4,5,5,6,6,7,7. Idle slots 0 and 1 keep Java's default 0.
                    idleBadut=new int[8];
                    idleBadut[2]=idleBadut[3]=1;
                    idleBadut[4]=idleBadut[5]=2;
                    idleBadut[6]=idleBadut[7]=3;
                    attackBadut=new int[8];
                    attackBadut[0]=attackBadut[1]=4;
                    attackBadut[2]=attackBadut[3]=5;
                    attackBadut[4]=attackBadut[5]=6;
                    attackBadut[6]=attackBadut[7]=7;
                    opacityTransisi = 255;
                    transisiState = 3;

                    // The three clowns give way to a single enemy.
                    nEnemy = 1;
                    nToDraw = 1;
                    enemies[0].setEnemy(34, w-70, 70, 600, 200, 55, 36000, 50, 79, 0, 0, 0);
                    enemies[0].state = 0;
                    enemies[0].x = enemies[0].baseX;
                }
                break;

            case 3 :
                if (drawLighteningWhite()) {
                    opacityTransisi = 0;
                    // Moves past the -3 entry, which stayed current during the merge because that
                    // branch never advances storyCounter.
                    storyCounter++;
                    transisiState=1;
                }
                break;

            case 4 :
                gImage.drawImage(iKristal, xPohonKristal, yKristal, 0);
                // The crystal rises to (mw-4, 10), 3 px a frame in x and 5 in y, each clamped.
                if (xPohonKristal==mw-4 && yKristal==10) {
                    transisiState = 5;
                    dTime=20;
                    isKristalNaek = false;
                } else {
                    if (xPohonKristal < mw-4) {
                        xPohonKristal+=3;
                        if (xPohonKristal > mw-4) xPohonKristal=mw-4;
                    }
                    if (yKristal > 10) {
                        yKristal-=5;
                        if (yKristal < 10) yKristal = 10;
                    }
                }
                break;

            case 5 :
                gImage.drawImage(iKristal, xPohonKristal, yKristal, 0);
                // It bobs in 3 px steps. From 10 it goes 13, 16, 19, then up to 1 and back, so it
                // stays within 1 to 19.
                if (isKristalNaek) {
                    yKristal-=3;
                    if (yKristal<=1) {
                        isKristalNaek = false;
                    }
                } else {
                    yKristal+=3;
                    if (yKristal>=19) {
                        isKristalNaek = true;
                    }
                }

                // A dTime of 20 keeps it bobbing for 21 frames before state 6.
                if (dTime>0) dTime--;
                else transisiState = 6;
                break;

            case 6 :
                gImage.drawImage(iKristal, xPohonKristal, yKristal, 0);
                // Drops to 52 at 5 px a frame before the white fade starts.
                if (yKristal < 52) {
                    yKristal+=5;
                    if (yKristal > 52) yKristal=52;
                } else if (drawDarkeningWhite()) {
                    transisiState = 7;
                    opacityTransisi = 0;
                    sound.stopTako();
                }
                break;

            case 7 :
                gImage.setColor(0xffffff);
                gImage.fillRect(0,0,w,h);
                // Fades from the white screen, then sets up the ending: state 27, storyCounter 60,
                // players moved 54 px down.
                if (drawDarkening()) {
                    prepareBgKuning();

                    state=27;
                    transisiState=0;
                    for (i=0; i<nHuman; i++) {
                        orang[i].setTribe(-1,0,0);
                        orang[i].runAgain();
                        orang[i].y+=54;
                    }
                    storyCounter=60;
                    sound.playEnding();
                }
                break;
        }
    }

    
    
    /**
     * Runs one frame of the chapter 5 ending. transisiState picks the phase: fades, scrolling,
     * dialog, walking or the save prompt. obrolan[storyCounter].type picks the step inside the
     * dialog phase: 0 and 1 are dialog lines and negative types are scripted steps.
     */
    private void ending5(){
        drawBg();
                    
                    // These steps run before drawPlayer, drawBawah and drawEnemies, so the
                    // characters are painted on top of the dimmed or replaced backdrop.
                    if(obrolan[storyCounter].type == -5){
                        if(drawSetengahDarkening()) {
                            storyCounter++;
                            opacityTransisi = 180;
                            // dTime restarts at -46 and later counts up. Java keeps the sign of
                            // the dividend, so -46 % 2 is 0 and -45 % 2 is -1, and the blink below
                            // still alternates frames on negative values.
                            dTime = -46;
                        }
                    } else if(obrolan[storyCounter].type == -6){
                        // Copies rgbBack over the area above the bottom 54 rows, w values per row,
                        // so rgbBack must hold at least w * (h - 54) values.
                        gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h - 54, true);
                    } else if(obrolan[storyCounter].type == -7){
                        if(drawSetengahLightening()){
                            storyCounter++;
                            opacityTransisi = 0;
                        }
                    }
                    drawPlayer();
                    drawBawah();
                    drawEnemies();
                    
                    // The clown stays on screen for entries 20 to 23 and starts blinking from
                    // entry 22, when dTime begins to advance.
                    if(storyCounter >= 20 && storyCounter <= 23){
                        greenClown.setRefPixelPosition(w - 86, 100);
                        greenClown.setFrame(0);
                        if(dTime%2 == 0) greenClown.paint(gImage);
                        if(storyCounter >= 22) dTime++;
                    } else if(storyCounter >= 30){
                        tribe.setTransform(Sprite.TRANS_MIRROR);
                        tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                        tribe.setFrame(sisaTribe);
                        tribe.paint(gImage);
                        storyTribe[0].act();
                        
                        tako.setTransform(Sprite.TRANS_MIRROR);
                        tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
                        tako.setFrame(idleTako[cIdx4]);
                        tako.paint(gImage);
                        // cIdx4 cycles 0, 1, 2, 3, so idleTako and walkTako each need at least
                        // four frames.
                        if(cIdx4 < 3) cIdx4++;
                        else cIdx4 = 0;
                        
                        if(storyCounter >= 37){
                            nagaDoank.setTransform(Sprite.TRANS_MIRROR);
                            nagaDoank.setRefPixelPosition(w - 50, 80);
                            nagaDoank.nextFrame();
                            nagaDoank.paint(gImage);
                        }
                    }

                    switch(transisiState){
                        case -2:
                            if(drawLightening()){
                                opacityTransisi = 0;
                                transisiState = 1;    
                            }
                        break;
                        case -1:
                            if(drawDarkening()) {
                                opacityTransisi = 255;
                                transisiState = -2;
                                storyCounter++;
                            }
                        break;
                        case 0:
                            // Scrolls the backdrop at three speeds per frame: 15 for the ground,
                            // 12 for the trees and 11 for the sky.
                            xTanah -= 15;
                            i = 0;
                            while(i < 4){
                                xPohon[i] -= 12;
                                // A tree that has moved past -180 goes back to 540 with a new
                                // random type from 0 to 2. For example, a tree at -174 moves to
                                // -186 and is placed at 540.
                                if(xPohon[i] <= -180){
                                    xPohon[i] = 540;
                                    tipePohon[i] = acak.nextInt(3);
                                }
                                ++i;
                            }
                            xLangit -= 11;
                            // Ground and sky wrap back to 0 once they have moved a full w.
                            if(xTanah <= -w) xTanah = 0;
                            if(xLangit <= -w) xLangit = 0;
                            
                            // Scrolling continues while dTime is above zero. At zero or below, the
                            // dialog phase starts on this same frame.
                            if(dTime > 0){ dTime--; break; }

                            transisiState = 1;
                            i = 0;   
                            while(i < nHuman){
                                orang[i].idleDialog();
                                ++i;
                            }
                        break;
                        case 1:
                            if (obrolan[storyCounter].type == 0) {
                                drawDialogNongolKanan(obrolan[storyCounter]);

                                /* proses input */
                                if (isFirePressed()){
                                    // Fire works in three stages. If the box is not yet at 288 it
                                    // snaps there. Then unfinished text is completed at once. Only
                                    // finished text advances storyCounter.
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            // The next entry is read right after the increment, so
                                            // a dialog line must never be the last entry of
                                            // obrolan.
                                            storyCounter++;
                                            if(obrolan[storyCounter].type == -2){//klo dia ber type -2 berarti dia cut scene clown
                                                // The clown blink lasts 20 frames. It is painted on
                                                // even dTime values, which is 11 of the 21 frames
                                                // from 20 down to 0.
                                                dTime = 20;
                                                sound.stopTako();
                                                sound.playBadut();
                                            } else if(obrolan[storyCounter].type == -3){
                                                /* MULAI BATTLE */
                                                sound.stopBadut();
                                                sound.playBattleBadut();
                                                i = 0;
                                                while(i < nHuman){
                                                    orang[i].ready();
                                                    ++i;
                                                }
                                                initGentong();
                                                idxMin = -1;
                                                idxRand = -1;
                                                // state 2 hands control to the battle. transisiState
                                                // stays at 1 and partStory is set, so the script
                                                // picks up in the dialog phase when this method runs
                                                // again.
                                                state = 2;
                                                transisiState = 1;
                                                partStory = true;
                                            } else if(storyCounter == 24){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == 1){
                                drawDialogNongolKiri(obrolan[storyCounter]);
                                if (isFirePressed()) {
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            storyCounter++;
                                            // Type -8 after a left-hand line darkens the screen
                                            // (phase 3) and then opens the save prompt (phase 4).
                                            if(obrolan[storyCounter].type == -8){//klo dia ber type -8 berarti layar digelapkan lalu konfirmasi simpan
                                                transisiState = 3;
                                            } else 
                                            if(storyCounter == 24){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == -1){
                                tribe.setTransform(Sprite.TRANS_MIRROR);
                                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                                tribe.setFrame(sisaTribe);
                                tribe.paint(gImage);
                                storyTribe[0].act();
                                
                                tako.setTransform(Sprite.TRANS_MIRROR);
                                tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
                                tako.setFrame(walkTako[cIdx4]);
                                tako.paint(gImage);
                                if(cIdx4 < 3) cIdx4++;
                                else cIdx4 = 0;
                                
                                // Walks the tribe left 15 per frame. The step ends once x drops
                                // below -80.
                                if(storyTribe[0].x >= -80) storyTribe[0].x -= 15;
                                else storyCounter++;
                            } 
                            else if(obrolan[storyCounter].type == -2){//klo dia ber type -2 berarti dia cut scene clown
                                greenClown.setRefPixelPosition(w - 86, 100);
                                greenClown.setFrame(0);
                                if(dTime%2 == 0) greenClown.paint(gImage);
                                if(dTime > 0){ dTime--; break; }
                                
                                // The enemy is set up only after the blink countdown has run out.
                                // x is then put at baseX with state 0, so the enemy starts from
                                // its base position.
                                enemies[0].setEnemy(32, w - 70, 100, 300, 125, 25, 8000, 32, 43, 1000, 1000, 0);
                                enemies[0].x = enemies[0].baseX;
                                enemies[0].state = 0;
                                
                                storyCounter++;
                            } 
                            else if(obrolan[storyCounter].type == -4){//klo dia ber type -4 berarti bren bakal balik ke posisi awal
                                tribe.setTransform(Sprite.TRANS_NONE);
                                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                                tribe.setFrame(sisaTribe);
                                tribe.paint(gImage);
                                storyTribe[0].act();
                                
                                tako.setTransform(Sprite.TRANS_NONE);
                                tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
                                tako.setFrame(walkTako[cIdx4]);
                                tako.paint(gImage);
                                if(cIdx4 < 3) cIdx4++;
                                else cIdx4 = 0;
                                
                                // Walks the tribe right 15 per frame until x passes 150.
                                if(storyTribe[0].x <= 150) storyTribe[0].x += 15;
                                else storyCounter++;
                            } else if(obrolan[storyCounter].type == -6){
                                
                                nagaDoank.setTransform(Sprite.TRANS_MIRROR);
                                // dTime is reused here as the dragon's y. It grows by 15 per frame
                                // and is clamped to 80, so 74 becomes 89 and is cut to 80. The
                                // next frame advances the script.
                                nagaDoank.setRefPixelPosition(w - 50, dTime);
                                nagaDoank.nextFrame();
                                nagaDoank.paint(gImage);
                                if(dTime < 80) {
                                    dTime += 15;
                                    if(dTime > 80) dTime = 80;
                                } else storyCounter++;
                            } 

                        break;
                        case 2:
                            // Walks the tribe right until x reaches 170, then moves to the next
                            // entry in the dialog phase.
                            if(storyTribe[0].x < 170) storyTribe[0].x += 15;
                            else {
                                storyCounter++;
                                transisiState = 1;
                            }
                        break;
                        case 3:
                            if(drawDarkening()){
                                transisiState = 4;
                            }
                        break;
                        case 4:
                            gImage.setColor(0);
                            gImage.fillRect(0, 0, w, h);
                            
                            drawConfirmationBox(50, 50, w - 100, h - 100,
                                        "CONFIRMATION",
                                        new String[]{
                                            "Do you want to save?"
                                        }, 
                                        "YES",
                                        "NO"
                                );
                            
                            // Left chooses YES and right chooses NO. Fire confirms whatever
                            // selectYesNo last held, so an earlier choice carries over unless it
                            // is changed here.
                            if(isLeftPressed()) selectYesNo = true;
                            else
                            if(isRightPressed()) selectYesNo = false;
                            else
                            if(isFirePressed()) {
                                opacityTransisi = 255;
                                // Fire always leaves the ending for state 31 and chapter 6 and
                                // always copies the party stats. Only the writes to storage depend
                                // on YES.
                                state = 31;
                                
                                transisiState = 0;
                                
                                chapter = 6;
                                
                                deprepareChapterBegin();
                                deprepareChapter5Battle();
                                deprepareEndingChapter5();
                                
                                sound.stopTako();
                                sound.playMenu();
                                
                                prepareChapterTransition();
                                
                                // Heal items are reset to 3 only on leaving this ending. ending4
                                // leaves avaHealItem as it is.
                                avaHealItem = 3; 
                                
        /* simpan data */
                                lvHansel = orang[0].level;
                                strHansel = orang[0].str;
                                dexHansel = orang[0].dex;
                                intelHansel = orang[0].intel;
                                expHansel = orang[0].exp;
                                spHansel = orang[0].skillPoint;
                                
                                lEquipHansel = orang[0].lEquip;
                                lBajuHansel = orang[0].lBaju;
                                lSepatuHansel = orang[0].lSepatu;
                                /* untuk restore */
                                orang[0].restoreStat();
                                // hp and mp are read after restoreStat, so the stored values are
                                // the ones restoreStat leaves.
                                hpHansel = orang[0].hp;
                                mpHansel = orang[0].mp;
                                tribeHansel = orang[0].tipeTribe;
                                
                                lvLucyan = orang[1].level;
                                strLucyan = orang[1].str;
                                dexLucyan = orang[1].dex;
                                intelLucyan = orang[1].intel;
                                expLucyan = orang[1].exp;
                                spLucyan = orang[1].skillPoint;
                                
                                tribeLucyan = orang[1].tipeTribe;
                                
                                lEquipLucyan = orang[1].lEquip;
                                lBajuLucyan = orang[1].lBaju;
                                lSepatuLucyan = orang[1].lSepatu;

                                /* untuk restore */
                                orang[1].restoreStat();
                                hpLucyan = orang[1].hp;
                                mpLucyan = orang[1].mp;
                                
                                // saveDataGeneral runs first. isSlot1 then chooses which slot is
                                // written.
                                if(selectYesNo){
                                    saveDataGeneral();
                                    
                                    if(isSlot1){ saveSlot1(); } 
                                    else { saveSlot2(); }
                                }                                
                            }
                        break;
                    }
                
                
    }
    /**
     * Runs one frame of the chapter 4 ending, with the same phase layout as ending5. Here type -1
     * is the red clown, -2 walks the tribe left, -3 starts the battle, -4 walks it right and -5
     * opens the save prompt.
     */
    private void ending4(){
        drawBg();

                    drawPlayer();
                    drawBawah();
                    drawEnemies();
                    
                    // The tribe is drawn unmirrored only while it walks right in phase 2.
                    if(transisiState == 2) tribe.setTransform(Sprite.TRANS_NONE);
                    else tribe.setTransform(Sprite.TRANS_MIRROR);
                    
                    tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                    tribe.setFrame(sisaTribe);
                    tribe.paint(gImage);
                    storyTribe[0].act();
                    
                    // The red clown is shown for entries 21 to 27 and starts blinking from entry
                    // 26, when dTime begins to advance.
                    if(storyCounter >= 21 && storyCounter <= 27){
                        redClown.setRefPixelPosition(w - 86, 90);
                        redClown.setFrame(0);
                        if(dTime%2 == 0) redClown.paint(gImage);
                        if(storyCounter >= 26) dTime++;
                    }
                    switch(transisiState){
                        case -2:
                            if(drawLightening()){
                                opacityTransisi = 0;
                                transisiState = 1;    
                            }
                        break;
                        case -1:
                            if(drawDarkening()) {
                                opacityTransisi = 255;
                                transisiState = -2;
                                storyCounter++;
                            }
                        break;
                        case 0:
                            xTanah -= 15;
                            i = 0;
                            while(i < 4){
                                xPohon[i] -= 12;
                                if(xPohon[i] <= -180){
                                    xPohon[i] = 540;
                                    tipePohon[i] = acak.nextInt(3);
                                }
                                ++i;
                            }
                            xLangit -= 11;
                            if(xTanah <= -w) xTanah = 0;
                            if(xLangit <= -w) xLangit = 0;
                            
                            // Instead of a timer, this intro waits for the tribe to walk in from
                            // the right until x is at most w - 100.
                            if(storyTribe[0].x > w - 100) { storyTribe[0].x -= 15; break; }
                            transisiState = 1;

                            i = 0;
                            while(i < nHuman){
                                orang[i].idleDialog();
                                ++i;
                            }
                        break;
                        case 1:
                            if (obrolan[storyCounter].type == 0) {
                                drawDialogNongolKanan(obrolan[storyCounter]);

                                /* proses input */
                                if (isFirePressed()){
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            storyCounter++;
                                            // Here type -1 is the clown cut scene. It starts with
                                            // the same 20-frame blink.
                                            if(obrolan[storyCounter].type == -1){//klo dia ber type -1 berarti dia cut scene clown
                                                dTime = 20;
                                                sound.stopTako();
                                                sound.playBadut();
                                            } else 
                                            if(obrolan[storyCounter].type == -4){
                                                transisiState = 2;
                                            } else
                                            if(obrolan[storyCounter].type == -5){
                                                transisiState = 3;
                                            } else
                                            if(storyCounter == 28){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == 1){
                                drawDialogNongolKiri(obrolan[storyCounter]);
                                if (isFirePressed()) {
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            storyCounter++;
                                            if(obrolan[storyCounter].type == -3){
                                                /* MULAI BATTLE */
                                                sound.stopBadut();
                                                sound.playBattleBadut();
                                                i = 0;
                                                while(i < nHuman){
                                                    orang[i].ready();
                                                    ++i;
                                                }
                                                initGentong();
                                                idxMin = -1;
                                                idxRand = -1;
                                                state = 2;
                                                transisiState = 1;
                                                partStory = true;
                                            }
                                            else if(obrolan[storyCounter].type == -4){
                                                transisiState = 2;
                                            }
                                            else if(obrolan[storyCounter].type == -5){
                                                transisiState = 3;
                                            }
                                            else if(storyCounter == 28){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == -1){//klo dia ber type -1 berarti dia cut scene clown
                                redClown.setRefPixelPosition(w - 86, 90);
                                redClown.setFrame(0);
                                if(dTime%2 == 0) redClown.paint(gImage);
                                if(dTime > 0){ dTime--; break; }
                                
                                // This ending also sets nEnemy and nToDraw to 1 together with the
                                // enemy. ending5 leaves them unchanged.
                                enemies[0].setEnemy(31, w - 70, 90, 110, 35, 25, 5000, 32, 43, 250, 1000, 0);
                                nEnemy = 1;
                                nToDraw = 1;
                                enemies[0].x = enemies[0].baseX;
                                enemies[0].state = 0;
                                
                                storyCounter++;
                            } else if(obrolan[storyCounter].type == -2){//klo dia ber type -2 berarti tribe jalan ke kiri
                                // Walks the tribe left 15 per frame until x is 0 or less.
                                if(storyTribe[0].x > 0) storyTribe[0].x -= 15;
                                else storyCounter++;
                            }

                        break;
                        case 2:
                            if(storyTribe[0].x < 170) storyTribe[0].x += 15;
                            else {
                                storyCounter++;
                                transisiState = 1;
                            }
                        break;
                        case 3:
                            if(drawDarkening()){
                                transisiState = 4;
                            }
                        break;
                        case 4:
                            gImage.setColor(0);
                            gImage.fillRect(0, 0, w, h);
                            
                            drawConfirmationBox(50, 50, w - 100, h - 100,
                                        "CONFIRMATION",
                                        new String[]{
                                            "Do you want to save?"
                                        }, 
                                        "YES",
                                        "NO"
                                );
                            
                            if(isLeftPressed()) selectYesNo = true;
                            else
                            if(isRightPressed()) selectYesNo = false;
                            else
                            if(isFirePressed()) {
                                // Fire leaves for state 31 with chapter 5. Unlike ending5,
                                // avaHealItem is not reset here.
                                state = 31;
                                opacityTransisi = 255;
                                
                                transisiState = 0;
                                
                                chapter = 5;
                                
                                deprepareChapterBegin();
                                deprepareChapter4Battle();
                                deprepareEndingChapter4();
                                
                                sound.stopTako();
                                sound.playMenu();
                                
                                prepareChapterTransition();
                                
        /* simpan data */
                                lvHansel = orang[0].level;
                                strHansel = orang[0].str;
                                dexHansel = orang[0].dex;
                                intelHansel = orang[0].intel;
                                expHansel = orang[0].exp;
                                spHansel = orang[0].skillPoint;
                                
                                lEquipHansel = orang[0].lEquip;
                                lBajuHansel = orang[0].lBaju;
                                lSepatuHansel = orang[0].lSepatu;
                                /* untuk restore */
                                orang[0].restoreStat();
                                hpHansel = orang[0].hp;
                                mpHansel = orang[0].mp;
                                tribeHansel = orang[0].tipeTribe;
                                
                                lvLucyan = orang[1].level;
                                strLucyan = orang[1].str;
                                dexLucyan = orang[1].dex;
                                intelLucyan = orang[1].intel;
                                expLucyan = orang[1].exp;
                                spLucyan = orang[1].skillPoint;
                                
                                tribeLucyan = orang[1].tipeTribe;
                                
                                lEquipLucyan = orang[1].lEquip;
                                lBajuLucyan = orang[1].lBaju;
                                lSepatuLucyan = orang[1].lSepatu;

                                /* untuk restore */
                                orang[1].restoreStat();
                                hpLucyan = orang[1].hp;
                                mpLucyan = orang[1].mp;
                                
                                if(selectYesNo){
                                    saveDataGeneral();
                                    
                                    if(isSlot1){ saveSlot1(); } 
                                    else { saveSlot2(); }
                                }
                            }
                        break;
                    }
                
                
    }

	
	private void ending3(){
		this.drawBg();
		this.drawBawah();
		this.drawPlayerStory3();
		for (i=0; i<3; i++){
			tribe.setRefPixelPosition(storyTribe[i].x, storyTribe[i].y);
			if (i==0){
				tribe.setTransform(Sprite.TRANS_NONE);
				tribe.setFrame(2);
			}else{
				tribe.setTransform(Sprite.TRANS_MIRROR);
				if (i==1){
					tribe.setFrame(0);
				}else if (i==2){
					tribe.setFrame(1);
				}
			}
			tribe.paint(gImage);
			storyTribe[i].act();
		}
		switch (transisiState){
		case 0:
			gImage.setColor(0);
			gImage.fillRect(0, 0, w, h);
			this.drawDialogNongolKanan(obrolan[storyCounter]);
			if (this.isFirePressed()){
				// The first fire press only snaps the sliding dialog box into place at 288. The
				// second finishes the text, and only a third press advances. The same three-step
				// handling repeats in every dialog branch below.
				if (xDialog!=288){
					xDialog = 288;
				}else{
					if (obrolan[storyCounter].isFinished()){
						storyCounter++;
						// After advancing, the next script entry is read at once. The script must
						// therefore always carry an entry past each spoken line, or the index runs
						// off the array. Negative types are control markers, not lines.
						if (obrolan[storyCounter].type==-1){
							transisiState = 2;
						}
					}else{
						obrolan[storyCounter].makeFinish();
					}
				}
			}
			break;
		case 1:
			if (obrolan[storyCounter].type==0){
				this.drawDialogNongolKanan(obrolan[storyCounter]);
				if (this.isFirePressed()){
					if (xDialog!=288){
						xDialog = 288;
					}else{
						if (obrolan[storyCounter].isFinished()){
							storyCounter++;
							if (obrolan[storyCounter].type==9){
								
							}
						}else{
							obrolan[storyCounter].makeFinish();
						}
					}
				}
			}else if (obrolan[storyCounter].type==1){
				this.drawDialogNongolKiri(obrolan[storyCounter]);
				if (this.isFirePressed()){
					if (xDialog!=288){
						xDialog = 288;
					}else{
						if (obrolan[storyCounter].isFinished()){
							storyCounter++;
							if (obrolan[storyCounter].type==-6){
								transisiState = 3;
							}
						}else{
							obrolan[storyCounter].makeFinish();
						}
					}
				}
			}
			break;
		case 2:
			if (this.drawLightening()){
				opacityTransisi = 0;
				transisiState = 1;
				// This skips the -1 marker that triggered the lightening, so dialog resumes on the
				// entry after it.
				storyCounter++;
			}
			break;
		case 3:
			if (this.drawDarkening()){
				transisiState = 4;
				// This skips the -6 marker. From here the scene plays on a black screen with the
				// clown music.
				storyCounter++;
				sound.stopTako();
				sound.playBadut();
			}
			break;
		case 4:
			gImage.setColor(0);
			gImage.fillRect(0, 0, w, h);
			putih.drawStringCenter(obrolan[storyCounter].chara+":", mw, mh-10);
			// Text reveals one character stream per dialog row, 10 pixels apart, centred on the
			// middle of the screen.
			for (i=0; i<obrolan[storyCounter].dialog.length; i++){
				putih.drawSatuCenter(obrolan[storyCounter].dialog[i], mw, mh+i*10, obrolan[storyCounter].counter[i]);
				obrolan[storyCounter].act(i);
			}
			if (this.isFirePressed()){
				if (obrolan[storyCounter].isFinished()){
					storyCounter++;
					if (obrolan[storyCounter].type==-7){
						opacityTransisi = 0;
						// This steps back onto the last spoken line so that case 5 keeps drawing
						// it while the screen darkens.
						storyCounter--;
						transisiState=5;
					}
				}else{
					obrolan[storyCounter].makeFinish();
				}
			}
			break;
		case 5:
			gImage.setColor(0);
			gImage.fillRect(0, 0, w, h);
			putih.drawStringCenter(obrolan[storyCounter].chara+":", mw, mh-10);
			for (i=0; i<obrolan[storyCounter].dialog.length; i++){
				putih.drawSatuCenter(obrolan[storyCounter].dialog[i], mw, mh+i*10, obrolan[storyCounter].counter[i]);
				obrolan[storyCounter].act(i);
			}
			
			if (this.drawDarkening()){
				adaSumur = 1;
				transisiState = 6;
			}
			break;
		case 6:
			gImage.setColor(0);
			gImage.fillRect(0, 0, w, h);
			this.drawConfirmationBox(50, 50, w-100, h-100, "CONFIRMATION", new String[]{
				"Do you want to save?"},"YES","NO");
			// Left picks YES and right picks NO. If neither was pressed, fire commits whatever
			// selectYesNo already held.
			if (this.isLeftPressed()){
				selectYesNo = true;
			}else if(this.isRightPressed()){
				selectYesNo = false;
			}else if (this.isFirePressed()){
				// The chapter, music and transition are set before any save, so a saved slot
				// already holds the next chapter.
				state = 31;
				opacityTransisi = 255;
				transisiState = 0;
				chapter = 4;
				deprepareChapterBegin();
				this.deprepareChapter3Ending();
				sound.stopBadut();
				sound.playMenu();
				this.prepareChapterTransition();
				avaHealItem = 2;
				if (selectYesNo){
					this.saveDataGeneral();
					if (isSlot1){
						saveSlot1();
					}else{
						saveSlot2();
					}
				}
			}
			break;
		}
	}
	private void ending2(){
		this.drawBg();
		this.drawPlayer();
		this.drawBawah();
		this.drawStoryTribe();
		this.drawEnemies();
		switch (transisiState){
		case 0:
			// Ground, sky and trees move at 15, 11 and 12 pixels per frame to give a parallax
			// scroll. Ground and sky wrap after one screen width.
			xTanah-=15;
			for (i=0; i<4; i++){
				xPohon[i]-=12;
				if (chapter==1){
					// Chapter 1 trees recycle from a third of a screen off the left edge back to
					// the right edge. Other chapters use the fixed range -180 to 540.
					if (xPohon[i]<=-w/3){
						xPohon[i] = w;
						tipePohon[i]=acak.nextInt(3);
					}
				}else{
					if (xPohon[i]<=-180){
						xPohon[i] = 540;
						tipePohon[i]=acak.nextInt(3);
					}
				}
			}
			xLangit-=11;
			if (xTanah<=-w){
				xTanah = 0;
			}
			if (xLangit<=-w){
				xLangit = 0;
			}
			// dTime counts down while scrolling, so the dialog starts after that many frames.
			if (dTime>0){
				dTime--;
			}else{
				transisiState = 1;
				orang[0].idleDialog();
			}
			break;
		case 1:
			if (obrolan[storyCounter].type==0){
				this.drawDialogNongolKanan(obrolan[storyCounter]);
				if (this.isFirePressed()){
					if (xDialog!=288){
						xDialog = 288;
					}else{
						if (obrolan[storyCounter].isFinished()){
							storyCounter++;
							if (obrolan[storyCounter].type==-1){
								transisiState = 2;
							}else if (obrolan[storyCounter].type==-2){
								enemies[0].setEnemy(30, w-70, 100, 50, 15, 10, 400, 79, 49, 90, 320, 0);
								nEnemy = 1;
								nToDraw = nEnemy;
								initGentong();
								idxMin = -1;
								idxRand = -1;
							}
						}else{
							obrolan[storyCounter].makeFinish();
						}
					}
				}
			}else if (obrolan[storyCounter].type==1){
				this.drawDialogNongolKiri(obrolan[storyCounter]);
				if (this.isFirePressed()){
					if (xDialog!=288){
						xDialog = 288;
					}else{
						if (obrolan[storyCounter].isFinished()){
							storyCounter++;
							if (obrolan[storyCounter].type==-1){
								transisiState = 2;
							}else if (obrolan[storyCounter].type==-2){
								enemies[0].setEnemy(30, w-70, 100, 75, 25, 15,1000, 79, 49, 90, 320, 0);
								nEnemy = 1;
								initGentong();
								idxMin = -1;
								idxRand = -1;
							}
						}else{
							obrolan[storyCounter].makeFinish();
						}
					}
				}
			}else if (obrolan[storyCounter].type==-2){//Akan Battle
				// The script waits until every active enemy reports finished, then stages the
				// attack on the player.
				j=0;
				for (i=0; i<nEnemy; i++){
					if (enemies[i].isFinished()){
						j++;
					}
				}
				if (j==nEnemy){
					storyCounter++;
					enemies[0].setAttackBoong(orang[0]);
				}
			}else if (obrolan[storyCounter].type==-3){//Akan Battle
				if (orang[0].state==0 && enemies[0].state==0){
					storyCounter++;
				}
			}else if (obrolan[storyCounter].type==-4){//Akan Battle
				// This hands control to state 2 without advancing storyCounter, so the script
				// resumes on this same marker's index later.
				state = 2;
				transisiState = 1;
				partStory = true;
			}else if (obrolan[storyCounter].type==-5){//Tribe lewat boong
				// The two tribe members walk right 15 pixels a frame until the first one passes x
				// 100.
				if (storyTribe[0].x<100){
					for (i=0; i<2; i++){
						storyTribe[i].x+=15;
					}
				}else{
					storyCounter++;
				}
			}else if (obrolan[storyCounter].type==-6){
				transisiState = 3;
				opacityTransisi = 0;
			}
			break;
		case 2:
			// Here they walk back left until the second one leaves at x -20. The increment then
			// skips the -1 marker.
			if (storyTribe[1].x>-20){
				for (i=0; i<2; i++){
					storyTribe[i].x-=15;
				}
			}else{
				transisiState = 1;
				storyCounter++;
			}
			break;
		case 3:
			if (this.drawDarkening()){
				transisiState = 4;
			}
			break;
		case 4:
			gImage.setColor(0);
			gImage.fillRect(0, 0, w, h);
			this.drawConfirmationBox(50, 50, w-100, h-100, "CONFIRMATION", new String[]{
				"Do you want to save?"},"YES","NO");
			if (this.isLeftPressed()){
				selectYesNo = true;
			}else if(this.isRightPressed()){
				selectYesNo = false;
			}else if (this.isFirePressed()){
				state = 31;
				opacityTransisi = 255;
				transisiState = 0;
				chapter = 3;
				deprepareChapterBegin();
				this.deprepareChapter2Battle();
				this.deprepareChapter2Ending();
				sound.stopTako();
				sound.playMenu();
				this.prepareChapterTransition();
				
				// Level, stats, exp and equipment are copied before restoreStat. hp and mp are
				// read after it, so they are stored as restored.
				lvHansel=orang[0].level; 
				strHansel=orang[0].str;
				dexHansel=orang[0].dex; 
				intelHansel=orang[0].intel; 
				expHansel=orang[0].exp;
				spHansel = orang[0].skillPoint;
				lEquipHansel = orang[0].lEquip;
				lBajuHansel = orang[0].lBaju;
				lSepatuHansel = orang[0].lSepatu;
				orang[0].restoreStat();
				hpHansel = orang[0].hp;
				mpHansel = orang[0].mp;
				tribeHansel=orang[0].tipeTribe;
				
				if (selectYesNo){
					this.saveDataGeneral();
					if (isSlot1){
						saveSlot1();
					}else{
						saveSlot2();
					}
				}
			}
			break;
		}
	}
	private void ending1(){
		this.drawBg();
	
		switch (transisiState){
		// This runs before the player and foreground are drawn, so the half-dark overlay covers
		// only the background.
		case 2:
			if (this.drawSetengahDarkening()){
				// Opacity stays at 180 so the background remains dimmed for the rest of the
				// dialog.
				opacityTransisi = 180;
				transisiState = 1;
				storyCounter++;
				dTime = 0;
			}
			break;
		}
		
		this.drawPlayer();
		this.drawSumurStory();
		this.drawBawah();
		
		switch (transisiState){
		case 0:
			xTanah-=15;
			for (i=0; i<4; i++){
				xPohon[i]-=12;
				if (chapter==1){
					if (xPohon[i]<=-w/3){
						xPohon[i] = w;
						tipePohon[i]=acak.nextInt(3);
					}
				}else{
					if (xPohon[i]<=-180){
						xPohon[i] = 540;
						tipePohon[i]=acak.nextInt(3);
					}
				}
			}
			xLangit-=11;
			if (xTanah<=-w){
				xTanah = 0;
			}
			if (xLangit<=-w){
				xLangit = 0;
			}
			//gerak sumur
			if (xSumurStory>w-150){
				xSumurStory-=15;
			}else{
				transisiState = 1;
				orang[0].idleDialog();
			}
			break;
		case 1:
			if (obrolan[storyCounter].type==0){
				this.drawDialogNongolKanan(obrolan[storyCounter]);
				if (this.isFirePressed()){
					if (xDialog!=288){
						xDialog = 288;
					}else{
						if (obrolan[storyCounter].isFinished()){
							storyCounter++;
							if (obrolan[storyCounter].type==-1){
								transisiState = 2;
							}
						}else{
							obrolan[storyCounter].makeFinish();
						}
					}
				}
			}else if (obrolan[storyCounter].type==1){
				this.drawDialogNongolKiri(obrolan[storyCounter]);
				if (this.isFirePressed()){
					if (xDialog!=288){
						xDialog = 288;
					}else{
						if (obrolan[storyCounter].isFinished()){
							storyCounter++;
						}else{
							obrolan[storyCounter].makeFinish();
						}
					}
				}
			}else if (obrolan[storyCounter].type==-2){
				// Type -2 pauses 12 frames (dTime 0 to 11) before moving on.
				if (dTime<11){
					dTime++;
				}else{
					dTime = 0;
					storyCounter++;
				}
			}else if (obrolan[storyCounter].type==-3){
				// Type -3 counts dTime up to 30, then sets it to 60. Type -4 then brings it back
				// down by 3 each frame. It takes 10 frames to reach 30.
				if (dTime<30){
					dTime++;
				}else{
					storyCounter++;
					dTime=60;
				}
			}else if (obrolan[storyCounter].type==-4){
				if (dTime>30){
					dTime-=3;
				}else{
					storyCounter++;
				}
			}else if (obrolan[storyCounter].type==-5){
				transisiState = 3;
				opacityTransisi = 0;
			}
			break;
		case 3:
			if (this.drawDarkening()){
				transisiState = 4;
			}
			break;
		case 4:
			gImage.setColor(0);
			gImage.fillRect(0, 0, w, h);
			this.drawConfirmationBox(50, 50, w-100, h-100, "CONFIRMATION", new String[]{
				"Do you want to save?"},"YES","NO");
			if (this.isLeftPressed()){
				selectYesNo = true;
			}else if(this.isRightPressed()){
				selectYesNo = false;
			}else if (this.isFirePressed()){
				state = 31;
				opacityTransisi = 255;
				transisiState = 0;
				chapter = 2;
				deprepareChapterBegin();
				this.deprepareChapter1Ending();
				sound.stopBGM();
				sound.playMenu();
				this.prepareChapterTransition();
				
				lvLucyan=orang[0].level; 
				strLucyan=orang[0].str;
				dexLucyan=orang[0].dex; 
				intelLucyan=orang[0].intel; 
				expLucyan=orang[0].exp;
				spLucyan = orang[0].skillPoint;
				tribeLucyan=orang[0].tipeTribe;
				lEquipLucyan = orang[0].lEquip;
				lBajuLucyan = orang[0].lBaju;
				lSepatuLucyan = orang[0].lSepatu;
				orang[0].restoreStat();
				hpLucyan = orang[0].hp;
				mpLucyan = orang[0].mp;
			
				// These are the fixed values Hansel enters chapter 2 with, and what is saved for
				// him at this point.
				strHansel=20;
				dexHansel=10; 
				intelHansel=4; 
				expHansel=387;
				lvHansel=5;
				lEquipHansel = -1;
				lBajuHansel = -1;
				lSepatuHansel = -1;
				spHansel = 0;
				tribeHansel = -1;
				
				if (selectYesNo){
					this.saveDataGeneral();
					if (isSlot1){
						saveSlot1();
					}else{
						saveSlot2();
					}
				}
			}
			break;
		}
	}
	private void drawPlayerStory3(){
		// The pose depends on the script position. Up to entry 7 both lie defeated. At 8 and 9
		// Lucyan stirs. From 10 to 12 both stir. From 13 to 15 Lucyan stands, and past 15 Hansel
		// is back to normal.
		if (storyCounter<=7){
			gImage.drawImage(iBayangan, orang[0].x-1, orang[0].y+46, 0);
			gImage.drawImage(iHanselLose, orang[0].x-20, orang[0].y+28, 0);
			gImage.drawImage(iBayangan, orang[1].x-1, orang[1].y+46, 0);
			// This 51 by 30 region is drawn flipped to face Hansel.
			gImage.drawRegion(iLucyanLose, 0, 0, 51, 30, Sprite.TRANS_MIRROR,orang[1].x-7, orang[1].y+23, 0);
		}else if (storyCounter<=9){
			gImage.drawImage(iBayangan, orang[0].x-1, orang[0].y+46, 0);
			gImage.drawImage(iHanselLose, orang[0].x-20, orang[0].y+28, 0);
			gImage.drawImage(iBayangan, orang[1].x-1, orang[1].y+46, 0);
			lucyanSekarat.setTransform(Sprite.TRANS_MIRROR);
			lucyanSekarat.setRefPixelPosition(orang[1].x+43, orang[1].y+1);
			lucyanSekarat.nextFrame();
			lucyanSekarat.paint(gImage);
		}else if (storyCounter<=12){
			gImage.drawImage(iBayangan, orang[0].x-1, orang[0].y+46, 0);
			hanselSekarat.setRefPixelPosition(orang[0].x, orang[0].y+1);
			hanselSekarat.nextFrame();
			hanselSekarat.paint(gImage);
			gImage.drawImage(iBayangan, orang[1].x-1, orang[1].y+46, 0);
			lucyanSekarat.setTransform(Sprite.TRANS_MIRROR);
			lucyanSekarat.setRefPixelPosition(orang[1].x+43, orang[1].y+1);
			lucyanSekarat.nextFrame();
			lucyanSekarat.paint(gImage);
		}else if (storyCounter<=15){
			gImage.drawImage(iBayangan, orang[0].x-1, orang[0].y+46, 0);
			hanselSekarat.setRefPixelPosition(orang[0].x, orang[0].y+1);
			hanselSekarat.nextFrame();
			hanselSekarat.paint(gImage);
			gImage.drawImage(iBayangan, orang[1].x-1, orang[1].y+46, 0);
			lucyanIdle.setTransform(Sprite.TRANS_MIRROR);
			lucyanIdle.setRefPixelPosition(orang[1].x+38, orang[1].y);
			lucyanIdle.nextFrame();
			lucyanIdle.paint(gImage);
		}else{
			this.baseDrawPlayer(orang[0]);
			gImage.drawImage(iBayangan, orang[1].x-1, orang[1].y+46, 0);
			lucyanIdle.setTransform(Sprite.TRANS_MIRROR);
			lucyanIdle.setRefPixelPosition(orang[1].x+38, orang[1].y);
			lucyanIdle.nextFrame();
			lucyanIdle.paint(gImage);
		}
	}
	
	private void drawStoryBox(DialogText isi){
		gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
		drawBoxOnly(15, 100, h-30, w-200);
		ijoButton.drawStringCenter(isi.chara, mh, 110);
		gImage.setColor(46, 5, 1);
		gImage.drawLine(35, 120, h-35, 120);
		// The local i leaves the shared field i unchanged for callers that loop with it.
		for (int i=0; i<isi.dialog.length; i++){
			coklat.drawSatuCenter(isi.dialog[i], mh, 130+i*10, isi.counter[i]);
			isi.act(i);
		}
	}
	private void drawStoryTribe(){
		// Only at script entry 11 do the tribe members face unmirrored. At every other entry they
		// face the other way.
		if (storyCounter==11){
			tribe.setTransform(Sprite.TRANS_NONE);
		}else{
			tribe.setTransform(Sprite.TRANS_MIRROR);
		}
		tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
		tribe.setFrame(1);
		tribe.paint(gImage);
		tribe.setRefPixelPosition(storyTribe[1].x, storyTribe[1].y);
		tribe.setFrame(0);
		tribe.paint(gImage);
		for (i=0; i<2; i++){
			storyTribe[i].act();
		}
	}



    /**
     * drawRGB for a region that can reach outside iImage: only the part inside it is drawn, as a
     * phone clips it, since the host writes drawRGB straight into the image and throws outside.
     */
    private void drawRGBInside(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha){
        if(x<0){ offset-=x; width+=x; x=0; }
        if(y<0){ offset-=y*scanlength; height+=y; y=0; }
        if(x+width>iImage.getWidth()) width=iImage.getWidth()-x;
        if(y+height>iImage.getHeight()) height=iImage.getHeight()-y;
        if(width>0 && height>0) gImage.drawRGB(rgbData,offset,scanlength,x,y,width,height,processAlpha);
    }

    private void drawSumurStory(){
        gImage.drawImage(iBayangan,xSumurStory,138,0);
        gImage.drawImage(pelangSumur,xSumurStory,110,0);
        gImage.drawImage(baySumStory,xSumurStory+30,144,0);
        // The same 57x11 shadow is drawn flipped on the right side.
        gImage.drawRegion(baySumStory,0,0,57,11,Sprite.TRANS_MIRROR,xSumurStory+87,144,0);
        gImage.drawImage(iSumur,xSumurStory+45,111,0);

        if(storyCounter>=10){
           tribe.setTransform(Sprite.TRANS_MIRROR);
           tribe.setRefPixelPosition(xSumurStory+80,dTime+30);
           tribe.setFrame(2);
           tribe.paint(gImage);
        }

         if(storyCounter>8){
                // With width and scanlength 66 and height 153, rgb must hold at least 66*153 =
                // 10098 pixels. The top 35 rows fall above the screen and are not drawn.
                drawRGBInside(rgb,0,66,xSumurStory+53,-35,66,153,true);
                drawClover();
                // A clover is added once every 26 calls, after cDaun counts down from 25 to 0.
                if(cDaun<=0){ addCloverStory(); cDaun=25;}
                else cDaun--;
         }else if(dTime%2!=0) drawRGBInside(rgb,0,66,xSumurStory+53,-35,66,153,true);
    }

        private void drawSumurStory2(){
        gImage.drawImage(iBayangan,xSumurStory,138,0);
        gImage.drawImage(pelangSumur,xSumurStory,110,0);
        gImage.drawImage(baySumStory,xSumurStory+30,144,0);
        gImage.drawRegion(baySumStory,0,0,57,11,Sprite.TRANS_MIRROR,xSumurStory+87,144,0);
        gImage.drawImage(iSumur,xSumurStory+45,111,0);

        if(storyCounter==-1){
           tribe.setTransform(Sprite.TRANS_MIRROR);
           tribe.setRefPixelPosition(xSumurStory+80,60);
           tribe.setFrame(2);
           tribe.paint(gImage);
           if(dTime%2!=0) drawRGBInside(rgb, 0, 66, xSumurStory+53, -35, 66, 153, true);
        }else{
           tribe.setTransform(Sprite.TRANS_MIRROR);
           tribe.setRefPixelPosition(storyTribe[0].x,storyTribe[0].y);
           tribe.setFrame(2);
           tribe.paint(gImage);
           storyTribe[0].act();
        }
    }

    private void addCloverStory(){
        i=0;
        // Only the first 10 slots are searched. If all are active, no clover is added this time.
        while(i<10){
            if(!daun[i].isActive){
                // posisi acak di atas sumur
                daun[i].setClover(acak.nextInt(66) + xSumurStory + 53, 107);
                break;
            }i++;
        }
    }

    // alur tutorial awal: dialog, jalan, battle, laporan gold
    private void begin1(){

                    // Draw order sets the layering: later calls paint over earlier ones.
                    drawBg();                        // background pohon dll
                    drawBawahTutor();            // p4 g rumput
                    drawEnemies();                  // menggambar musuh
                    drawPlayer();                   // menggambar pemain
                    drawDamage();

            // The cursor is drawn after the characters so it appears on top of them.
            if(storyCounter>=14) drawKursorTutor();     //kursor tutorial kalo sdh masuk ke nyerang
            switch(transisiState){
                case 0:  //disilet2
                    if(drawLightening()){
                        opacityTransisi=0; transisiState=1;
                    }
                break;
                case 1: //end transisi
                if(obrolan[storyCounter].type==0){     // kanan
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if(isFirePressed()){
                        // The first fire press only snaps the sliding dialog to its resting x of
                        // 288 and leaves the switch, so that press neither finishes the text nor
                        // advances the story.
                        if(xDialog!=288) {
                            xDialog=288; break;
                        }

                        // A press on unfinished text completes it at once, and only a later press
                        // advances. The obrolan array therefore needs an entry after every dialog
                        // line, because the next one is read right away.
                        if(obrolan[storyCounter].isFinished()){
                            storyCounter++;
                            if(obrolan[storyCounter].type==-1){//next montir pertama
                                orang[0].runAgain();
                                nEnemy=1; enemies[0].setEnemy(28,w-70,100,15,4,
                                2,15,24,27,
                                10,20,0);
                                nToDraw=nEnemy;
                            }else if(obrolan[storyCounter].type==-6){  // for the tutorial
                                xKursor=1; yKursor=0;
                                avaHealItem=1;
                                amountHealItem[0]=6;amountHealItem[4]=6;
                            }
                        }else obrolan[storyCounter].makeFinish();
                    }
                }else if(obrolan[storyCounter].type==1){ //kiri
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if(isFirePressed()){
                        if(xDialog!=288) {xDialog=288; break;}

                        if(obrolan[storyCounter].isFinished()) storyCounter++;
                        else obrolan[storyCounter].makeFinish();
                    }
                }else if(obrolan[storyCounter].type==-1){ // jalan2
                    // Ground moves 15 px, trees 12 px and sky 11 px a frame, so the layers scroll
                    // at different speeds.
                    xTanah-=15;i=0;
                    while(i<4){xPohon[i]-=12;
                            if(chapter==1){
                                // In chapter 1 trees wrap at a third of the screen width. Other
                                // chapters use fixed bounds of -180 and 540.
                                if(xPohon[i] <= -w/3){xPohon[i]=w; tipePohon[i]= acak.nextInt(3);}
                            }else{
                                if(xPohon[i] <= -180){xPohon[i]=540; tipePohon[i]= acak.nextInt(3);}
                            }
                    i++;}//end while
                    xLangit-=11;
                    if(xTanah<=-w) xTanah=0; if(xLangit<=-w) xLangit=0;//background

                    i=0; j=0;
                    // The walk ends only when every active enemy reports finished. With nEnemy 0,
                    // it ends on the first frame.
                    while(i<nEnemy){ if(enemies[i].isFinished()) j++; i++;}

                    if(j==nEnemy){
                            storyCounter++; i=0;
                            while(i< nHuman){orang[i].ready(); i++;}
                    }

                }else if(obrolan[storyCounter].type==-2) playerTurnTutor();
                else if(obrolan[storyCounter].type==-3){ // nunggu semua diam
                    if(orang[0].state==0 && enemies[0].state==0) storyCounter++;
                }else if(obrolan[storyCounter].type==-4){ // nyerangnya c.s
                    idxMin=0; enemyTurn(); storyCounter++;
                }else if(obrolan[storyCounter].type==-5){ // nungguin c.s kelar
                    // The hero is left at exactly 1 hp, whatever the counterattack did, before the
                    // story moves on.
                    if(orang[0].state==0 && enemies[0].state==0) {orang[0].hp=1; storyCounter++;}
                }else if(obrolan[storyCounter].type==-7) playerTurnTutor();
                else if(obrolan[storyCounter].type==-8){
                    if(orang[0].state==0 && enemies[0].state==0) storyCounter++;
                }else if(obrolan[storyCounter].type==-10) playerTurnTutor();
                else if(obrolan[storyCounter].type==-11){ // jalan kelar show jumlah gold
                    if(orang[0].state==0 && !enemies[0].isActive){
                            transisiState=2; orang[0].clear(); xBarGold=-128; i=0; getMoney=0; totExp=0;
                            while(i< nEnemy){ getMoney+=enemies[i].money; totExp+= enemies[i].exp; i++;} //ngehitung total duit n exp
                            // Gold is paid out in steps of about a tenth, rounded up. For example,
                            // 45 gold gives dMoney 5, and 0 gives 0.
                            dMoney= (int)Math.ceil(getMoney/10.0);yExp=8;

                            i=0; while(i< nHuman){ orang[i].clear(); orang[i].getExp(totExp); i++;} // orang dapet exp juga
                            bersihinItem();// hapus item yang dijarah

                            if(yKursor!=0){yKursor=0;xKursor=0;} // reset kursor
                    }
                }else if(obrolan[storyCounter].type==-12){ //masuk battle
                        state=2;
                        setLevelData();
                        prepareNextMatch();
                        orang[0].runAgain();
                        deprepareChapterBegin();
                }
            break;
                case 2: // end stage, report gold
                gImage.drawImage(barItem,xBarGold,8,0);
                gImage.drawImage(potDuit,xBarGold+3,4,0);
                kuning.drawString(String.valueOf(money)+ (getMoney==0?"":" + "+getMoney), xBarGold + 30,14);
                kuning.drawStringRight("Gold", xBarGold + 120,14);

                i=0; while(i< nHuman){ ijoButton.drawString("+"+totExp+" EXP",orang[i].x, orang[i].y-yExp);
                    if(yExp>85){
                        if(orang[i].isLevelUp){isLevelUp=true;
                            // yExp starts at 8 and rises by 5, so yExp%10 alternates between 8 and
                            // 3, and "LEVEL UP!" blinks every other frame.
                            if(yExp%10 ==3) ijoButton.drawStringCenter("LEVEL UP!", orang[i].x+20, orang[i].y-8);
                        }else ijoButton.drawStringCenter(String.valueOf(orang[i].exp)+" LEFT", orang[i].x+20, orang[i].y-
                        yExp+105);
                    }
                i++;}
                yExp+=5;
                // The EXP labels rise until yExp passes the screen height. The story then goes
                // back to the dialog state.
                if(yExp>h){ battleCounter++; transisiState=1; storyCounter++; }
                // The bar slides in 20 px a frame from -128 (-108 ... -8, then clamped to 0). Gold
                // is counted only once the bar is in place.
                if(xBarGold<0){ xBarGold+=20; if(xBarGold>0) xBarGold=0;} else{
                    // The last step adds whatever is left instead of dMoney, so money ends at
                    // exactly old money + getMoney. With 45 in steps of 5, the ninth step adds the
                    // final 5.
                    if(getMoney-dMoney<=0){money+=getMoney; dMoney=0; getMoney=0;}
                    else {money+=dMoney; getMoney-=dMoney;}
                }break;
            }//end switch transisi
    }//end begin

    private void drawKursorTutor(){
        if(yKursor==0){ // kalau belum ditentuin
            if(xKursor==0) gImage.drawImage(iKursor, 77, h-70+yAnimKursor, 0);
            else gImage.drawImage(iKursor, 145 + (xKursor-1)*49, h-70+yAnimKursor, 0);
            // At step 14 only fire is accepted. At step 20 the choice is confirmed only while the
            // cursor is on 0.
            if(storyCounter==14){

                if(isFirePressed()){xKursor=0; yKursor=1;}
            }else if(storyCounter==20){
                // With two choices, left and right wrap between 0 and 1.
                if(isLeftPressed()){ xKursor--; if(xKursor<0) xKursor=1;}
                else if(isRightPressed()){ xKursor++; if(xKursor>1) xKursor=0;}
                else if(isFirePressed()){
                    if(xKursor==0){xKursor=0; yKursor=1;}
                }
            }

        }else if(yKursor==1){ // udah ditentuin
            if(storyCounter==14){
                drawBoxOnly(mw-100, 0, 200, 40);
                gImage.drawImage(iKursor, mw-115 + xKursor*55, h-93+yAnimKursor, 0);
                ijoButton.drawStringCenter("SELECT HEAL ITEM", mw, 16);
                if(isFirePressed()){
                    // Queues action 10 and uses one heal item from slot 0.
                    orang[0].queue.enqueue(10);amountHealItem[0]--;storyCounter++;
                    xKursor=1; yKursor=0;
                }
            }else if(storyCounter==20){
                drawBoxOnly(mw-100, 0, 200, 40);
                gImage.drawImage(iKursor, mw-115 + xKursor*55, h-93+yAnimKursor, 0);
                ijoButton.drawStringCenter("SELECT LUCYAN'S SKILL", mw, 16);
                if(isFirePressed()){
                    orang[0].queue.enqueue(0);storyCounter++;
                    xKursor=0; yKursor=0;
                }
            }
        }

        // The cursor bobs between offsets 0 and 6.
        if(isNaekKursor){ yAnimKursor--; if(yAnimKursor<=0) isNaekKursor=false;}
        else{ yAnimKursor++; if(yAnimKursor>=6) isNaekKursor=true;}
    }

    /**
     * Two buttons are measured from the left edge and two from 2*mw. The three left marks use
     * frame 1, and the three right marks use frame 0.
     */
    private void drawBoxPlusMin(int y){
        buttonPlusMin.setRefPixelPosition(25, y);buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        buttonPlusMin.setRefPixelPosition(72, y);    buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        buttonPlusMin.setRefPixelPosition(2*mw-114, y);buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        buttonPlusMin.setRefPixelPosition(2*mw-67, y);    buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        plusMin.setRefPixelPosition(28,y+6);plusMin.setFrame(1); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(46,y+6);plusMin.setFrame(1); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(85,y+6);plusMin.setFrame(1); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(2*mw-101,y+6);plusMin.setFrame(0); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(2*mw-64,y+6);plusMin.setFrame(0); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(2*mw-46,y+6);plusMin.setFrame(0); plusMin.paint(gImage);
    }

    //=========================================================
    
    private void drawShop(){
        gImage.setColor(0xABABAB);
        gImage.fillRect(0,0,w,h);
        
        //tengah
        drawBoxOnly(mw-70,0,mw+70,h);
        ijoButton.drawString("HEAL ITEM",mw-50,10);
        
        for(i=0;i<4;i++){
            gImage.drawImage(iSkillBox, mw-58+i*53, 25, 0);
            // avaHealItem counts the unlocked tiers from left to right. A slot gets its background
            // only when avaHealItem exceeds its index, so 0 shows none and 4 or more shows all.
            if (avaHealItem>i){
                gImage.drawImage(iBgButtonHeal, mw-55+i*53, 28, 0);
            }
        }
        
        gImage.setColor(0x000000);
            gImage.drawLine(mw-60,65,mw+150,65);
            
            ijoButton.drawString("MANA HEAL ITEM",mw-50,68);
            
            for(i=0;i<4;i++){
                gImage.drawImage(iSkillBox, mw-58+i*53, 83, 0);
                if (avaHealItem>i){
                    gImage.drawImage(iBgButtonMana, mw-55+i*53, 86, 0);
                }
            } 
        
            
            //==================================
            
            if (avaHealItem>0){
                gImage.drawImage(iApelButton, mw-46, 28, 0);
                kuning.drawString("10", mw-55,53);
                kuning.drawStringRight("G", mw-14,53);
                
                gImage.drawImage(iSusuButton, mw-43, 86, 0);
                kuning.drawString("20", mw-55,111);
                kuning.drawStringRight("G", mw-14,111);
            } else {                
                kuning.drawStringRight("N/A", mw-14,53);
                kuning.drawStringRight("N/A", mw-14,111);
            }
            
            
            if (avaHealItem>1){
                gImage.drawImage(iPisangButton, mw+9, 28, 0);
                kuning.drawString("30", mw-2,53);
                kuning.drawStringRight("G", mw+39,53);
                
                gImage.drawImage(iSuCokButton, mw+10, 86, 0);
                kuning.drawString("45", mw-2,111);
                kuning.drawStringRight("G", mw+39,111);
                
            } else {
                kuning.drawStringRight("N/A", mw+39,53);
                kuning.drawStringRight("N/A", mw+39,111);
            } 
            
            if (avaHealItem>2){
                gImage.drawImage(iMelonButton, mw+64, 28, 0);
                kuning.drawString("70", mw+51,53);
                kuning.drawStringRight("G", mw+92,53);
                
                gImage.drawImage(iSuStroButton, mw+63, 86, 0);
                kuning.drawString("90", mw+51,111);
                kuning.drawStringRight("G", mw+92,111);
                
            } else {
                kuning.drawStringRight("N/A", mw+92,53);
                kuning.drawStringRight("N/A", mw+92,111);
            } 
            
            if (avaHealItem>3){
                gImage.drawImage(iDragonFruitButton, mw+113, 28, 0);
                kuning.drawString("120", mw+104,53);
                kuning.drawStringRight("G", mw+145,53);
                
                gImage.drawImage(iSuGoldButton, mw+116, 86, 0);
                kuning.drawString("150", mw+104,111);
                kuning.drawStringRight("G", mw+145,111);
                
            } else {
                kuning.drawStringRight("N/A", mw+145,53);
                kuning.drawStringRight("N/A", mw+145,111);
            }

        gImage.setColor(0x000000);
        gImage.drawLine(mw-60,122,mw+150,122);
        gImage.drawLine(mw+45,125,mw+45,h-9);
        
        ijoButton.drawStringCenter("HANSEL",mw-10,128);
        gImage.drawImage(iSkillBox, mw-33, 144, 0);
        shopIcon.setRefPixelPosition(mw-30,147);
        shopIcon.setFrame(0);
        shopIcon.paint(gImage);
        
        // The price shown is for the next level, lEquip+1, so each equip row needs entries up to
        // index 8. At level 8 the label becomes MAX instead.
        if (orang[0].lEquip<8){
            kuning.drawString(""+equip[0][orang[0].lEquip+1].cost ,mw-30,172);
            kuning.drawStringRight("G", mw+1,172);
        } else {  
            kuning.drawStringRight("MAX", mw+1,172);
        }
        
        gImage.drawImage(iSkillBox, mw-58, 190, 0);
        shopIcon.setRefPixelPosition(mw-55,193);
        shopIcon.setFrame(1);
        shopIcon.paint(gImage);
        
        if (orang[0].lBaju<8){
            kuning.drawString(""+equip[1][orang[0].lBaju+1].cost ,mw-55,218);
            kuning.drawStringRight("G", mw-24,218);
        } else {  
            kuning.drawStringRight("MAX", mw-24,218);
        }
        
        gImage.drawImage(iSkillBox, mw-5, 190, 0);
        shopIcon.setRefPixelPosition(mw-2,193);
        shopIcon.setFrame(4);
        shopIcon.paint(gImage);
        
        if (orang[0].lSepatu<8){
            kuning.drawString(""+equip[2][orang[0].lSepatu+1].cost ,mw-2,218);
            kuning.drawStringRight("G", mw+29,218);
        } else {  
            kuning.drawStringRight("MAX", mw+29,218);
        }
        
        
        //Temen Hansel
        if (nHuman>1){
            ijoButton.drawStringCenter("LUCYAN",mw+95,128);
            gImage.drawImage(iSkillBox, mw+72, 144, 0);
            shopIcon.setRefPixelPosition(mw+75,147);
            shopIcon.setFrame(2);
            shopIcon.paint(gImage);

            if (orang[1].lEquip<8){
                kuning.drawString(""+equip[3][orang[1].lEquip+1].cost ,mw+75,172);
                kuning.drawStringRight("G", mw+106,172);
            } else {  
                kuning.drawStringRight("MAX", mw+106,172);
            }

            gImage.drawImage(iSkillBox, mw+48, 190, 0);
            shopIcon.setRefPixelPosition(mw+51,193);
            shopIcon.setFrame(3);
            shopIcon.paint(gImage);

            if (orang[1].lBaju<8){
                kuning.drawString(""+equip[4][orang[1].lBaju+1].cost ,mw+51,218);
                kuning.drawStringRight("G", mw+82,218);
            } else {  
                kuning.drawStringRight("MAX", mw+82,218);
            }

            gImage.drawImage(iSkillBox, mw+101, 190, 0);
            shopIcon.setRefPixelPosition(mw+104,193);
            shopIcon.setFrame(4);
            shopIcon.paint(gImage);

            if (orang[1].lSepatu<8){
                kuning.drawString(""+equip[5][orang[1].lSepatu+1].cost ,mw+104,218);
                kuning.drawStringRight("G", mw+135,218);
            } else {  
                kuning.drawStringRight("MAX", mw+135,218);
            }
        }
        
        //kiri
        drawBoxOnly(0,0,90,70);
        
        ijoButton.drawStringCenter("SHOP",50,10);
        
        gImage.setColor(0x2E0501);
        gImage.drawLine(10, 20, 80, 20);
        
                                          //x   //y
        gImage.drawImage(potDuit, 8, 25, 0);

        ijoButton.drawString(""+money,33,40);
        
        drawBoxOnly(0, h-50, 90, 50);
        drawButton(5, h-35, 80, false, "EXIT",xShop==-1);
        
        // xShop of -1 means the EXIT button is selected, and then no item cursor is drawn.
        if (xShop!=-1){
            
            // Row 2 has only two columns: xShop 0 points at HANSEL and any other value at LUCYAN.
            if(yShop==2){
                drawKursorOnly((xShop==0)?mw-18:mw+87, 136);
            }
            else if(yShop==3){
                // Row 3 steps 53 pixels per column, the same spacing as the boxes; for example,
                // xShop 2 puts the cursor at mw+63.
                drawKursorOnly(mw-43+xShop*53, 182);
            }
            else{
                // Rows 0 and 1 are the two heal lines, so yShop 0 gives y 18 and yShop 1 gives y
                // 74.
                drawKursorOnly(mw-43+xShop*53, 18+yShop*56);
            }
            
        }
    }
    
    private void drawNpcBiru(){
        gImage.drawImage(iBayKecil, npc.x-6, npc.baseY+50, 0);
       
        switch (npc.state){
            case 0:
                
                blue.setRefPixelPosition(npc.x, npc.y);
                blue.setFrame(0);
                blue.paint(gImage);

  
                break;
            case 1:
                
                //biru talking
                blue.setRefPixelPosition(npc.x, npc.y);
                // State 1 advances one animation frame per draw call, while states 0 and 2 reset
                // to frame 0.
                blue.nextFrame();
                blue.paint(gImage);
                break;
            case 2:
                //biru melos
                blue.setRefPixelPosition(npc.x, npc.y);
                blue.setFrame(0);
                blue.paint(gImage);
                break;
        }
        // act runs after painting, so the sprite shows the position from before this frame's step.
        npc.act(); 
    }
    
    private void drawNpcPurple(){
        gImage.drawImage(iBayKecil, npc.x-6, npc.baseY+50, 0);
       
        switch (npc.state){
            case 0:
                
                purple.setRefPixelPosition(npc.x, npc.y);
                purple.setFrame(0);
                purple.paint(gImage);

  
                break;
            case 1:
                
                //purple talking
                purple.setRefPixelPosition(npc.x, npc.y);
                purple.nextFrame();
                purple.paint(gImage);
                break;
            case 2:
                //purple melos
                purple.setRefPixelPosition(npc.x, npc.y);
                purple.setFrame(0);
                purple.paint(gImage);
                break;
        }
        npc.act(); 
    }
    
    private void drawNpcIjo(){
        // iBayKecil is drawn only for states 0 to 2. States -1 and 3 show the sprite alone.
        if (npc.state<=2 && npc.state!=-1){
            gImage.drawImage(iBayKecil, npc.x-6, npc.baseY+50, 0);
        }
        switch (npc.state){
            case -1:
               
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);
                break;
            case 0:
                
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);

  
                break;
            case 1:
                
                //ijo talking
                green.setRefPixelPosition(npc.x, npc.y);
                green.nextFrame();
                green.paint(gImage);
                break;
            case 2:
                //ijo melos
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);
                break;
            case 3:
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);
                break;
                
                
        }
        npc.act();   
    }
    
    public void drawDamage(){
        for (i=0;i<nEnemy;i++){
            // Counters are drawn only for active enemies and, below, only for humans with hp above
            // 0. Each owner holds five slots, and isGede picks the larger font.
            if (enemies[i].isActive){
                for (j=0;j<5;j++){
                    if (enemies[i].damageCounter[j].isActive){
                        if (enemies[i].damageCounter[j].isGede){
                            damageBiruCrit.drawString(enemies[i].damageCounter[j].damage+"", enemies[i].damageCounter[j].x, enemies[i].damageCounter[j].y);
                        }
                        else {
                            damageBiru.drawString(enemies[i].damageCounter[j].damage+"", enemies[i].damageCounter[j].x, enemies[i].damageCounter[j].y);
                        }
                    }
                }
            }
            
        }
        for (i=0;i<nHuman;i++){
            if (orang[i].hp>0){
                for (j=0;j<5;j++){
                    if (orang[i].damageCounter[j].isActive){
                        if (orang[i].damageCounter[j].isGede){
                            damageMerahCrit.drawString(orang[i].damageCounter[j].damage+"", orang[i].damageCounter[j].x, orang[i].damageCounter[j].y);
                        }
                        else {
                            damageMerah.drawString(orang[i].damageCounter[j].damage+"", orang[i].damageCounter[j].x, orang[i].damageCounter[j].y);
                        }
                    }
                }
                // Heal counters on humans reuse the blue fonts so they read apart from the red
                // damage numbers.
                for (j=0;j<5;j++){
                    if (orang[i].healCounter[j].isActive){
                        if (orang[i].healCounter[j].isGede){
                            damageBiruCrit.drawString(orang[i].healCounter[j].damage+"", orang[i].healCounter[j].x, orang[i].healCounter[j].y);
                        }
                        else {
                            damageBiru.drawString(orang[i].healCounter[j].damage+"", orang[i].healCounter[j].x, orang[i].healCounter[j].y);
                        }
                    }
                }
            }
            
        }
    }
    
    private void getNext(){
        if (chapter==1){
            // Chapter 1 has only battles until battleCounter passes 5, then goes to its ending.
            if (battleCounter<=5){
                i=0;
            }
            else {
                i=5; //end of petak
            }
        }
        else if (chapter==2){
            if (battleCounter<=25){
                // nextInt(3) yields only 0 to 2, so chapter 2 never routes to training or the
                // tribe. The random draw is made even when battleLeft then overrides it with a
                // battle.
                i=acak.nextInt(3);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        
        else if (chapter==4){
            if (battleCounter<=75){
                i=acak.nextInt(5);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        else if (chapter==5){
            if (battleCounter<=175){
                i=acak.nextInt(5);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        else if (chapter==7){
            if (battleCounter<=375){
                i=acak.nextInt(5);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        // i is a shared field, so this switch must read it before the loop below reuses i as a
        // counter. 0 starts a battle, 1 the hotel, 2 the shop, 3 training, 4 the tribe and 5 the
        // chapter ending.
        switch (i){
            case 0:
                prepareNextMatch();
                break;
            case 5:
                if (chapter==1){
                    prepareEndingChapter1();
                }
                else if (chapter==2){
                    prepareEndingChapter2();
                }
                else if (chapter==4){
                    // Only chapters 4, 5 and 7 stop the background music and play the ending sound
                    // before their ending is prepared.
                    sound.stopBGM();
                    sound.playTako();
                    prepareEndingChapter4();
                }
                else if (chapter==5){
                    sound.stopBGM();
                    sound.playTako();
                    prepareEndingChapter5();
                }
                else if (chapter==7){
                    sound.stopBGM();
                    sound.playTako();
                    prepareEndingChapter7();
                }
                
                
                break;
            case 1:
                prepareHotel();
                // After any stop that is not a battle, 2 to 5 battles are forced before the next
                // random pick; for example nextInt(4) returning 3 gives battleLeft 5.
                battleLeft=2+acak.nextInt(4);
                break;
            case 2:
                prepareShop();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 3:
                prepareTraining();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 4:
                prepareTribe();
                    battleLeft=2+acak.nextInt(4);
                break;
            
        }

        for(i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
    }
    
    private void getNextSandBox(){
        // l grades progress by battleCounter: up to 25 gives 1, up to 75 gives 2, up to 175 gives
        // 3, up to 375 gives 4, beyond that 5. For example, 100 gives 3.
        if (battleCounter<=25){
            l=1;
        }
        else if (battleCounter<=75){
            l=2;
        }
        else if (battleCounter<=175){
            l=3;
        }
        else if (battleCounter<=375){
            l=4;
        }
        else {
            l=5;
        }
        // Pending battles are checked before drawing here, so no random number is consumed while
        // battleLeft is above zero.
        if (battleLeft>0){
            i=0;
            battleLeft--;
        }
        else {
            i=acak.nextInt(5);
        }       
        
        switch (i){
            case 0:
                prepareNextMatchSandBox();
                break;
            case 1:
                prepareHotel();
                battleLeft=2+acak.nextInt(4);
                break;
            case 2:
                prepareShop();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 3:
                prepareTraining();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 4:
                prepareTribe();
                    battleLeft=2+acak.nextInt(4);
                break;
        }

        for(i=0;i<nHuman;i++){            
            orang[i].runAgain();
        }
    }
    
    
    private void prepareTraining(){
        transisiState=7;
            
            //npc
        npc.setNPC(w, 80, w-130);
        stateNPC=0;
        
        for (i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
        // Once udahTrain is 1 the story starts at 12 rather than 0. The hotel uses 11 and the shop
        // 9 in the same way.
        if (udahTrain==1){
            storyCounter=12;
        } 
        else {
            storyCounter=0;
            
        }
        xBuy=1;
    }
    
    private void prepareHotel(){
        xHotel = w+30;
        transisiState=5;
        for (i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
            //npc
        npc.setNPC(w, 80, w-130);
        stateNPC=0;
        xBarGold=-128;
        
        if (udahHotel==1){
            storyCounter=11;
        } 
        else {
            storyCounter=0;
            
        }
        
        
    }
                                 
    private void prepareShop(){
        transisiState=6;
        
        xHotel = w+30;
        
        for (i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
        
        npc.setNPC(w, 80, w-130);
        stateNPC=0;
        
        if (udahShop==1){
            storyCounter=9;
        } 
        else {
            storyCounter=0;
            
        }
        // The shop cursor starts on the first heal item rather than on EXIT.
        xShop=0;
        yShop=0;
        
    }
    
    
    private void prepareNextMatch(){
        selectEnemy();
        initGentong();
        // idxMin and idxRand are reset to -1 on every battle setup, before transisiState is set to
        // 3.
        idxMin=-1;
        idxRand=-1;    
        transisiState=3;
    }
    
    private void prepareNextMatchSandBox(){
        selectEnemySandBox();
        initGentong();
        idxMin=-1;
        idxRand=-1;  
        transisiState=3;
    }
    
    //draws the cursor bobbing up and down between 0 and 6 pixels
    private void drawKursorOnly(int x, int y){
        gImage.drawImage(iKursor, x, y+yAnimKursor, 0);
            
        // The offset moves one pixel per call, after drawing, so the bobbing speed follows how
        // often this is called. Every cursor shares this one offset.
        if (isNaekKursor){
            yAnimKursor--;
            if (yAnimKursor<=0){
                isNaekKursor=false;
            }
        }
        else {
            yAnimKursor++;
            if (yAnimKursor>=6){
                isNaekKursor = true;
            }
        }
    }

    /**
     * Draws the cursor for the battle bar and its menus, and handles one frame of key presses.
     * yKursor 0 is the bottom bar, 1 a skill or item menu, and 2 or 3 picks the target human. With
     * nHuman 1 only orang[0] is used; any other value uses orang[0] and orang[1].
     */
    private void drawKursor() {
        if (nHuman == 1) {
            if (yKursor == 0) {
                if (xKursor == 0) {
                    gImage.drawImage(iKursor, 77, h - 70 + yAnimKursor, 0);
                } else {
                    // Slot 0 sits at x 77, and the other slots follow 49 px apart: 1 at 145, 2 at
                    // 194, 3 at 243.
                    gImage.drawImage(iKursor, 145 + (xKursor - 1) * 49, h - 70 + yAnimKursor, 0);
                }
                // Bottom-bar keys are ignored while transisiState is -3, but the cursor is still
                // drawn.
                if (transisiState != -3) {
                    if (isRightPressed()) {
                        xKursor++;
                        if (xKursor > 3) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        xKursor--;
                        if (xKursor < 0) {
                            xKursor = 3;
                        }
                    } else if (isFirePressed()) {
                        // In one-human mode slot 3 of the bottom bar is Pause. So stateKursor can
                        // only be 0 (skill), 1 (heal item) or 2 (mana item) here.
                        if (xKursor == 3) //Pressed Pause Button
                        {
                            isPaused = true;
                            yPaused = 0;
                        } else {
                            yKursor = 1;
                            // stateKursor keeps the button that opened the menu, and every exit
                            // from the menu restores xKursor from it. The menu opens on slot 0
                            // whether or not that slot is available.
                            stateKursor = xKursor;
                            xKursor = 0;
                        }
                    }
                }
            } else if (yKursor == 1) //Pressed Skill or Item
            {
                // While dError is above 0, the error text replaces the menu title and dError drops
                // by one per call. Each error sets it to 30.
                if (dError > 0) {
                    drawBoxOnly(mw - 100, 0, 200, 40);
                    ijoButton.drawStringCenter(sError, mw, 16);
                    dError--;
                } else {
                    switch (stateKursor) {
                        case 0:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            // Only tipe 0 and 1 have a title; any other tipe leaves the box empty.
                            if (orang[0].tipe == 0) {
                                ijoButton.drawStringCenter("SELECT HANSEL'S SKILL", mw, 16);
                            } else if (orang[0].tipe == 1) {
                                ijoButton.drawStringCenter("SELECT LUCYAN'S SKILL", mw, 16);
                            }
                            break;
                        case 1:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT HEAL ITEM", mw, 16);
                            break;
                        case 2:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT MANA HEAL ITEM", mw, 16);
                            break;
                    }
                }
                // Menu slots are 55 px apart starting at mw - 115, so slot 0 is at mw - 115 and
                // Back (4) at mw + 105.
                gImage.drawImage(iKursor, mw - 115 + xKursor * 55, h - 93 + yAnimKursor, 0);
                if (isRightPressed()) {
                    xKursor++;
                    if (xKursor > 4) {
                        xKursor = 0;
                    }
                    if (stateKursor == 0) {
                        // Skips right over skills whose availableSkill entry is 0. The loop ends
                        // at 4, the Back slot, so availableSkill[4] is never read and Back is
                        // always reachable. Example: availableSkill {1,0,0,1} with the cursor on
                        // 0. Right moves to 1, skips 1 and 2, and stops on 3.
                        for (i = xKursor; i != 4; i++) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 2) {
                        // In item menus only slots below avaHealItem can be selected. Anything
                        // from avaHealItem up to 3 is skipped through to Back. Example: with
                        // avaHealItem 2, Right from 1 tries 2, skips it and 3, and lands on 4.
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i++;
                        }
                        xKursor = i;
                    }
                } else if (isLeftPressed()) {
                    xKursor--;
                    if (xKursor < 0) {
                        xKursor = 4;
                    }
                    if (stateKursor == 0) {
                        // Same skip going left, wrapping from -1 to 4. Reaching 4 also ends the
                        // loop, so at worst the cursor lands on Back. Example: availableSkill
                        // {1,0,0,1} with the cursor on 3. Left tries 2, then 1, and stops on 0.
                        for (i = xKursor; i != 4;) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 2) {
                        // Left from Back lands on avaHealItem - 1. With avaHealItem 0 every item
                        // slot is skipped and only Back stays selectable. Example: with
                        // avaHealItem 2, Left from 4 tries 3 and 2, then stops on 1.
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    }
                } else if (isFirePressed()) {
                    if (stateKursor == 0) {
                        if (xKursor == 0) //Fire
                        {
                            if (orang[0].coolSkill[0] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costFire) {
                                    // The queued skill code is the slot index 0-3, followed by a
                                    // cooldown of 50. Mana is only compared here; nothing in this
                                    // method subtracts the cost.
                                    orang[0].queue.enqueue(0);
                                    orang[0].coolSkill[0] = 50;
                                    yKursor = 0;
                                    // Returns to the bottom bar on the button that opened this
                                    // menu.
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costFire) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 1) //Ice
                        {
                            if (orang[0].coolSkill[1] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costIce) {
                                    orang[0].queue.enqueue(1);
                                    orang[0].coolSkill[1] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costIce) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 2) {
                            if (orang[0].coolSkill[2] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costPetBer) {
                                    orang[0].queue.enqueue(2);
                                    orang[0].coolSkill[2] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costPetBer) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 3) {
                            if (orang[0].coolSkill[3] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else //Skill has available
                            {
                                if (orang[0].mp >= orang[0].costHeHas) {
                                    orang[0].queue.enqueue(3);
                                    orang[0].coolSkill[3] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costHeHas) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else {
                            yKursor = 0;
                            xKursor = stateKursor;
                        }
                    } else {
                        if (xKursor == 4) //Back
                        {
                            yKursor = 0;
                            xKursor = stateKursor;
                        } else if (stateKursor == 1) //Heal Item
                        {
                            if (coolItem[xKursor] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                if (xKursor == 0) {
                                    // Heal items queue 10 + slot and mana items queue 20 + slot.
                                    // Stock in amountHealItem is only checked in this method,
                                    // never lowered.
                                    orang[0].queue.enqueue(10);
                                    coolItem[0] = 50;
                                } else if (xKursor == 1) {
                                    orang[0].queue.enqueue(11);
                                    coolItem[1] = 50;
                                } else if (xKursor == 2) {
                                    orang[0].queue.enqueue(12);
                                    coolItem[2] = 50;
                                } else if (xKursor == 3) {
                                    orang[0].queue.enqueue(13);
                                    coolItem[3] = 50;
                                }
                                yKursor = 0;
                                xKursor = stateKursor;
                            }
                        } else if (stateKursor == 2) //Mana Heal Item
                        {
                            // Mana items share coolItem and amountHealItem with heal items, offset
                            // by 4, so slots 0-3 map to indexes 4-7.
                            if (coolItem[xKursor + 4] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor + 4] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                if (xKursor == 0) {
                                    orang[0].queue.enqueue(20);
                                    coolItem[4] = 50;
                                } else if (xKursor == 1) {
                                    orang[0].queue.enqueue(21);
                                    coolItem[5] = 50;
                                } else if (xKursor == 2) {
                                    orang[0].queue.enqueue(22);
                                    coolItem[6] = 50;
                                } else if (xKursor == 3) {
                                    orang[0].queue.enqueue(23);
                                    coolItem[7] = 50;
                                }
                                yKursor = 0;
                                xKursor = stateKursor;
                            }
                        }
                    }
                }
            }
        } else {
            if (yKursor == 0) {
                if (xKursor == 0) {
                    gImage.drawImage(iKursor, 33, h - 70 + yAnimKursor, 0);
                } else if (xKursor == 1) {
                    gImage.drawImage(iKursor, 120, h - 70 + yAnimKursor, 0);
                } else {
                    // Slot 0 sits at x 33 and slot 1 at 120. From 188 the slots are 49 px apart: 2
                    // at 188, 3 at 237, 4 at 286.
                    gImage.drawImage(iKursor, 188 + (xKursor - 2) * 49, h - 70 + yAnimKursor, 0);
                }
                if (transisiState != -3) {
                    if (isRightPressed()) {
                        xKursor++;
                        if (xKursor > 4) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        xKursor--;
                        if (xKursor < 0) {
                            xKursor = 4;
                        }
                    } else if (isFirePressed()) {
                        // Clears any leftover error countdown so the newly opened menu shows its
                        // title straight away.
                        dError = 0;
                        if (xKursor <= 1) {
                            //Pressed Human
                            if (orang[xKursor].hp > 0) {
                                yKursor = 1;
                                stateKursor = xKursor;
                                xKursor = 0;
                            }
                        } else {
                            // With two humans, slots 0 and 1 are the humans, 2 and 3 are the item
                            // menus, and 4 is Pause.
                            if (xKursor == 4) //Pressed Pause Button
                            {
                                isPaused = true;
                                yPaused = 0;
                            } else //Pressed Item
                            {
                                yKursor = 1;
                                stateKursor = xKursor;
                                xKursor = 0;
                            }
                        }
                    }
                }
            } else if (yKursor == 1) //Pressed Skill or Item
            {
                if (dError > 0) {
                    drawBoxOnly(mw - 100, 0, 200, 40);
                    ijoButton.drawStringCenter(sError, mw, 16);
                    dError--;
                } else {
                    switch (stateKursor) {
                        case 0:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT HANSEL'S SKILL", mw, 16);
                            break;
                        case 1:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT LUCYAN'S SKILL", mw, 16);
                            break;
                        case 2:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT HEAL ITEM", mw, 16);
                            break;
                        case 3:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT MANA HEAL ITEM", mw, 16);
                            break;
                    }
                }
                gImage.drawImage(iKursor, mw - 115 + xKursor * 55, h - 93 + yAnimKursor, 0);
                // If the human whose menu is open has hp 0 or below, the menu is dropped. The
                // cursor goes back to that human's button in the bottom bar.
                if (stateKursor <= 1 && orang[stateKursor].hp <= 0) //HP Pressed Human <= 0, can't select menu
                {
                    yKursor = 0;
                    xKursor = stateKursor;
                }
                if (isRightPressed()) {
                    xKursor++;
                    if (xKursor > 4) {
                        xKursor = 0;
                    }
                    if (stateKursor <= 1) {
                        for (i = xKursor; i != 4; i++) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 3) {
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i++;
                        }
                        xKursor = i;
                    }
                } else if (isLeftPressed()) {
                    xKursor--;
                    if (xKursor < 0) {
                        xKursor = 4;
                    }
                    if (stateKursor <= 1) {
                        for (i = xKursor; i != 4;) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 3) {
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    }
                } else if (isFirePressed()) {
                    if (stateKursor == 0) //Hansel
                    {
                        if (xKursor == 0) //Fire
                        {
                            if (orang[0].coolSkill[0] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costFire) {
                                    orang[0].queue.enqueue(0);
                                    orang[0].coolSkill[0] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costFire) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 1) //Ice
                        {
                            if (orang[0].coolSkill[1] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costIce) {
                                    orang[0].queue.enqueue(1);
                                    orang[0].coolSkill[1] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costIce) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 2) {
                            if (orang[0].coolSkill[2] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costPetBer) {
                                    orang[0].queue.enqueue(2);
                                    orang[0].coolSkill[2] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costPetBer) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 3) {
                            if (orang[0].coolSkill[3] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else //Skill has available
                            {
                                if (orang[0].mp >= orang[0].costHeHas) {
                                    orang[0].queue.enqueue(3);
                                    orang[0].coolSkill[3] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costHeHas) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else {
                            yKursor = 0;
                            xKursor = stateKursor;
                        }
                    } else if (stateKursor == 1) //Lucyan
                    {
                        if (xKursor == 0) //Fire
                        {
                            if (orang[1].coolSkill[0] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[1].mp >= orang[1].costFire) {
                                    orang[1].queue.enqueue(0);
                                    orang[1].coolSkill[0] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costFire) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 1) //Ice
                        {
                            if (orang[1].coolSkill[1] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[1].mp >= orang[1].costIce) {
                                    orang[1].queue.enqueue(1);
                                    orang[1].coolSkill[1] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costIce) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 2) {
                            if (orang[1].coolSkill[2] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[1].mp >= orang[1].costPetBer) {
                                    orang[1].queue.enqueue(2);
                                    orang[1].coolSkill[2] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costPetBer) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 3) {
                            if (orang[1].coolSkill[3] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else //Skill has available
                            {
                                if (orang[1].mp >= orang[1].costHeHas) {
                                    orang[1].queue.enqueue(3);
                                    orang[1].coolSkill[3] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costHeHas) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else {
                            yKursor = 0;
                            xKursor = stateKursor;
                        }
                    } else {
                        if (xKursor == 4) //Back
                        {
                            yKursor = 0;
                            xKursor = stateKursor;
                        } else if (stateKursor == 2) //Heal Item
                        {
                            if (coolItem[xKursor] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                // With two humans, an item is not used yet at this point. Cooldown
                                // and stock are checked here, then the cursor moves to target
                                // selection with xKursor still holding the item slot.
                                yKursor = 2;
                            }
                        } else if (stateKursor == 3) //Mana Heal Item
                        {
                            if (coolItem[xKursor + 4] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor + 4] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                yKursor = 2;
                            }
                        }
                    }
                }
            } else {
                drawBoxOnly(mw - 100, 0, 200, 40);
                ijoButton.drawStringCenter("SELECT CHARACTER", mw, 16);
                // yKursor - 2 turns the target state into the human index: 2 picks orang[0], 3
                // picks orang[1].
                gImage.drawImage(iKursor, orang[yKursor - 2].x, orang[yKursor - 2].y - 9 + yAnimKursor, 0);
                // Any direction key toggles the target between the two humans.
                if (isUpPressed() || isDownPressed() || isRightPressed() || isLeftPressed()) {
                    if (yKursor == 2) {
                        yKursor = 3;
                    } else {
                        yKursor = 2;
                    }
                } else if (isFirePressed()) {
                    // Fire on a dead target does nothing, and the cursor stays in target
                    // selection.
                    if (orang[yKursor - 2].hp > 0) {
                        if (stateKursor == 2) {
                            if (xKursor == 0) {
                                orang[yKursor - 2].queue.enqueue(10);
                                coolItem[0] = 50;
                            } else if (xKursor == 1) {
                                orang[yKursor - 2].queue.enqueue(11);
                                coolItem[1] = 50;
                            } else if (xKursor == 2) {
                                orang[yKursor - 2].queue.enqueue(12);
                                coolItem[2] = 50;
                            } else if (xKursor == 3) {
                                orang[yKursor - 2].queue.enqueue(13);
                                coolItem[3] = 50;
                            }
                        } else if (stateKursor == 3) {
                            if (xKursor == 0) {
                                orang[yKursor - 2].queue.enqueue(20);
                                coolItem[4] = 50;
                            } else if (xKursor == 1) {
                                orang[yKursor - 2].queue.enqueue(21);
                                coolItem[5] = 50;
                            } else if (xKursor == 2) {
                                orang[yKursor - 2].queue.enqueue(22);
                                coolItem[6] = 50;
                            } else if (xKursor == 3) {
                                orang[yKursor - 2].queue.enqueue(23);
                                coolItem[7] = 50;
                            }
                        }
                        // After the item is queued, the cursor returns to the item button that
                        // opened the menu.
                        yKursor = 0;
                        xKursor = stateKursor;
                    }
                }
            }
        }
        // The bobbing offset climbs from 0 to 6 and back one pixel per call, so a full cycle takes
        // 12 calls. It runs on every call, whatever the menu state.
        if (isNaekKursor) {
            yAnimKursor--;
            if (yAnimKursor <= 0) {
                isNaekKursor = false;
            }
        } else {
            yAnimKursor++;
            if (yAnimKursor >= 6) {
                isNaekKursor = true;
            }
        }
    }

    /**
     * Draws a button width px wide with rounded caps and a centred label. The highlight is drawn
     * first so the caps and the label paint over its ends.
     */
    private void drawButton(int x, int y, int width, boolean isWhite, String isi, boolean isSelected) {
        if (isSelected) {
            if (isWhite) {
                // Takes the right-hand (width - 19) / 2 px of the strip and draws it, then draws
                // its mirror from the centre. Example: width 79 gives 30 px taken from source x
                // 98, drawn at x + 10 and mirrored at x + 39. The strip must be at least 128 px
                // wide. A width above 276 moves the source x below 0, and drawRegion then throws
                // IllegalArgumentException.
                gImage.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gImage.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            } else {
                gImage.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gImage.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            }
        }
        gImage.drawImage(iUkirButton, x, y, 0);
        // The left cap is the whole iUkirButton image. The right cap mirrors its 19x19 corner at x
        // + width - 19.
        gImage.drawRegion(iUkirButton, 0, 0, 19, 19, Sprite.TRANS_MIRROR, x + width - 19, y, 0);
        ijoButton.drawStringCenter(isi, x + width / 2, y + 6);
    }

    /**
     * Same layout as drawButton, but drawn onto gPaused with the ijoPaused font. Keep the two in
     * step.
     */
    private void drawButtonPaused(int x, int y, int width, boolean isWhite, String isi, boolean isSelected) {
        if (isSelected) {
            if (isWhite) {
                gPaused.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gPaused.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            } else {
                gPaused.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gPaused.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            }
        }
        gPaused.drawImage(iUkirButton, x, y, 0);
        gPaused.drawRegion(iUkirButton, 0, 0, 19, 19, Sprite.TRANS_MIRROR, x + width - 19, y, 0);
        ijoPaused.drawStringCenter(isi, x + width / 2, y + 6);
    }

    private void drawBoxSave(int x, int y, int w, int h, String judul) {
        // The fill is inset 5 px so the border lines cover its edge.
        gImage.setColor(252, 234, 212);
        gImage.fillRect(x + 5, y + 5, w - 10, h - 10);
        // One 20x20 ornament is turned by each transform to fit each corner. w and h must be at
        // least 40, or the straight edges run backwards and overlap the corners.
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR_ROT180, x, y, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_ROT180, x + w - 20, y, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_NONE, x, y + h - 20, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR, x + w - 20, y + h - 20, 0);

        gImage.setColor(46, 5, 1);
        // Edge lines start and end 19-20 px in, so they meet the corner ornaments.
        gImage.drawLine(x + 19, y + 2, x + w - 20, y + 2);
        gImage.drawLine(x + 19, y + 6, x + w - 20, y + 6);
        gImage.drawLine(x + 19, y + h - 3, x + w - 20, y + h - 3);
        gImage.drawLine(x + 19, y + h - 7, x + w - 20, y + h - 7);
        gImage.drawLine(x + 2, y + 19, x + 2, y + h - 20);
        gImage.drawLine(x + 6, y + 19, x + 6, y + h - 20);
        gImage.drawLine(x + w - 3, y + 19, x + w - 3, y + h - 20);
        gImage.drawLine(x + w - 7, y + 19, x + w - 7, y + h - 20);

        gImage.setColor(255, 255, 189);
        gImage.drawLine(x + 20, y + h - 6, x + w - 21, y + h - 6);
        gImage.drawLine(x + 20, y + 3, x + w - 21, y + 3);
        gImage.drawLine(x + 3, y + 20, x + 3, y + h - 21);
        gImage.drawLine(x + w - 6, y + 20, x + w - 6, y + h - 21);

        gImage.setColor(255, 210, 82);
        gImage.drawLine(x + 20, y + h - 5, x + w - 21, y + h - 5);
        gImage.drawLine(x + 20, y + 4, x + w - 21, y + 4);
        gImage.drawLine(x + 4, y + 20, x + 4, y + h - 21);
        gImage.drawLine(x + w - 5, y + 20, x + w - 5, y + h - 21);

        gImage.setColor(240, 156, 59);
        gImage.drawLine(x + 20, y + h - 4, x + w - 21, y + h - 4);
        gImage.drawLine(x + 20, y + 5, x + w - 21, y + 5);
        gImage.drawLine(x + 5, y + 20, x + 5, y + h - 21);
        gImage.drawLine(x + w - 4, y + 20, x + w - 4, y + h - 21);

        ijoButton.drawStringCenter(judul, x + w / 2, y + 10);

        gImage.setColor(46, 5, 1);
        // Divider under the title, 10 px in from each side.
        gImage.drawLine(x + 10, y + 20, x + w - 10, y + 20);
    }

    private void begin7() {
        drawBg();
        drawPlayer();
        drawBawah();

        tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
        tribe.setTransform(Sprite.TRANS_MIRROR);
        tribe.setFrame(sisaTribe);
        tribe.paint(gImage);
        storyTribe[0].act();

        tako.setTransform(Sprite.TRANS_MIRROR);
        tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
        tako.setFrame(idleTako[cIdx4]);
        tako.paint(gImage);
        // Cycles cIdx4 through 0 to 3, so idleTako needs at least 4 frames.
        if (cIdx4 < 3) {
            cIdx4++;
        } else {
            cIdx4 = 0;
        }

        if (storyCounter >= 7 && transisiState != 2) {
            gImage.drawImage(iKristal, 80, yKristal, 0);
            // The crystal bobs 3 px per frame, turning at 91 going up and at 109 going down.
            if (isKristalNaek) {
                yKristal -= 3;
                if (yKristal <= 91) {
                    isKristalNaek = false;
                }
            } else {
                yKristal += 3;
                if (yKristal >= 109) {
                    isKristalNaek = true;
                }
            }
        }

        // The dragon is drawn only up to entry 15. Its height follows dTime.
        if (storyCounter <= 15) {
            nagaDoank.setTransform(Sprite.TRANS_MIRROR);
            nagaDoank.setRefPixelPosition(w - 60, dTime);
            nagaDoank.nextFrame();
            nagaDoank.paint(gImage);
        }

        switch (transisiState) {
            case 0:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState = 1;
                }
                break;

            case 1:
                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        // xDialog equal to 288 means the dialog box has finished sliding in. The
                        // first fire press only snaps it into place, the next one completes the
                        // text, and only a press on finished text moves to the next entry.
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                // The entry after this one is read at once, so the dialog list
                                // must end with a -2 entry or this index runs past the array.
                                storyCounter++;
                                if (obrolan[storyCounter].type == -2) {
                                    transisiState = 2;
                                    for (i = 0; i < nHuman; i++) {
                                        orang[i].runAgain();
                                    }
                                }
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }

                } else if (obrolan[storyCounter].type == 1) {
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) {
                    // A type -1 entry has no text. Each frame dTime drops by 15 until it is at or
                    // below -60, so it takes 9 frames from a start of 60, and then the story moves
                    // on.
                    if (dTime > -60) {
                        dTime -= 15;
                    } else {
                        storyCounter++;
                    }
                }
                break;

            case 2:
                // Parallax: ground moves 15, trees 12 and sky 11 px per frame. Ground and sky wrap
                // back to 0 after one full width.
                xTanah -= 15;
                for (i = 0; i < 4; i++) {
                    xPohon[i] -= 12;
                    if (chapter == 1) {
                        // Chapter 1 recycles trees at a third of the width. Other chapters use
                        // fixed bounds, -180 and 540. A recycled tree gets a new random type from
                        // 0 to 2.
                        if (xPohon[i] <= (-w / 3)) {
                            xPohon[i] = w;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    } else {
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                }
                xLangit -= 11;
                if (xTanah <= -w) {
                    xTanah = 0;
                }
                if (xLangit <= -w) {
                    xLangit = 0;
                }
                // The tribe walks off at 15 px per frame until it is left of -45. Then the battle
                // is set up in this order: level data, humans restarted, music switched, the
                // chapter 7 story released before the battle data is loaded, and finally the next
                // match prepared.
                if (storyTribe[0].x > -45) {
                    storyTribe[0].x -= 15;
                } else {
                    setLevelData();
                    for (i = 0; i < nHuman; i++) {
                        orang[i].runAgain();
                    }
                    sound.stopTako();
                    sound.playBGM();
                    deprepareChapter7();
                    prepareChapter7Battle();
                    prepareNextMatch();
                    state = 2;
                }
                break;
        }
    }

    private void begin2() {
        // Type -1 entries are full-screen text on black, one line every 10 px from mh - 10. Each
        // line's counter is advanced every frame.
        if (obrolan[storyCounter].type == -1) {
            gImage.setColor(0);
            gImage.fillRect(0, 0, w, h);
            for (i = 0; i < obrolan[storyCounter].dialog.length; i++) {
                putih.drawSatuCenter(obrolan[storyCounter].dialog[i], mw, mh - 10 + (i * 10),
                        obrolan[storyCounter].counter[i]);
                obrolan[storyCounter].act(i);
            }
        } else if (storyCounter > 1) {
            drawBg();
            drawBawah();
            drawPlayer();
        }
        switch (transisiState) {
            case 0:
                if (drawLightening()) {
                    transisiState = 1;
                    opacityTransisi = 0;
                }
                break;
            case 1:

                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) {
                    if (isFirePressed()) {
                        if (obrolan[storyCounter].isFinished()) {
                            storyCounter++;
                            if (obrolan[storyCounter].type == -2) {
                                transisiState = 2;
                            }
                        } else {
                            obrolan[storyCounter].makeFinish();
                        }
                    }
                } else if (obrolan[storyCounter].type == -3) {
                    state = 2;
                    setLevelData();
                    prepareChapter2Battle();
                    prepareNextMatch();
                    orang[0].runAgain();
                    deprepareChapterBegin();
                }
                break;
            case 2:
                // After darkening, the story skips the -2 marker entry and fades in again from
                // opacity 255.
                if (drawDarkening()) {
                    storyCounter++;
                    opacityTransisi = 255;
                    transisiState = 0;
                }
                break;
        }
    }

    private void drawItemSumur() {
        // Loop bounds 15, 10 and 5 must match the sizes of the coin, stone and heart pools.
        for (i = 0; i < 15; i++) {
            if (coinsS[i].isActive) {
                switch (coinsS[i].state) {
                    case 0://gambar coin
                        coin.setRefPixelPosition(coinsS[i].x, coinsS[i].y);
                        coin.setFrame(coinsS[i].cIdx);
                        coin.paint(gImage);
                        // While lSumur.state is 4 items are still drawn but not moved.
                        if (lSumur.state != 4) {
                            coinsS[i].act();
                        }
                        // A 15x15 coin counts only if it lies fully inside Lucyan's 30 px width
                        // and overlaps her 53 px height.
                        if (coinsS[i].x >= lSumur.x && coinsS[i].x + 15 <= lSumur.x + 30
                                && coinsS[i].y <= lSumur.y + 53
                                && coinsS[i].y + 15 >= lSumur.y) {
                            lSumur.coin++;
                            coinsS[i].cIdx = 0;
                            coinsS[i].state = 1;
                        }
                        break;
                    case 1://efek coin
                        efekCoin.setRefPixelPosition(coinsS[i].x, coinsS[i].y);
                        efekCoin.setFrame(coinsS[i].cIdx);
                        efekCoin.paint(gImage);
                        if (lSumur.state != 4) {
                            coinsS[i].act();
                        }
                        break;
                }
            }
        }

        for (i = 0; i < 10; i++) {
            if (batusS[i].isActive) {
                switch (batusS[i].state) {
                    case 0://gambar batu
                        batuSumur.setRefPixelPosition(batusS[i].x, batusS[i].y);
                        batuSumur.setFrame(batusS[i].tipe);
                        batuSumur.paint(gImage);
                        if (lSumur.state != 4) {
                            batusS[i].act();
                        }
                        // A stone hits only while cDamage is 0, so no further hit lands until it
                        // returns to 0. It must cover Lucyan's whole 30 px width, because its 50
                        // px span has to reach from at or before lSumur.x to at or past lSumur.x +
                        // 30.
                        if (lSumur.cDamage == 0 && batusS[i].x <= lSumur.x
                                && batusS[i].x + 50 >= lSumur.x + 30
                                && batusS[i].y <= lSumur.y + 53
                                && batusS[i].y + 15 >= lSumur.y) {
                            batusS[i].state = 1;
                            batusS[i].cIdx = 0;
                            lSumur.keDamage();
                        }
                        break;
                    case 1://efek batu
                        efekBatuSumur.setRefPixelPosition(batusS[i].x + 9, batusS[i].y);
                        efekBatuSumur.setFrame(batusS[i].cIdx);
                        efekBatuSumur.paint(gImage);
                        if (lSumur.state != 4) {
                            batusS[i].act();
                        }
                        break;
                }
            }
        }

        for (i = 0; i < 5; i++) {
            if (hatisS[i].isActive) {
                switch (hatisS[i].state) {
                    case 0://gambar hati
                        hati.setRefPixelPosition(hatisS[i].x, hatisS[i].y);
                        hati.setFrame(hatisS[i].cIdx);
                        hati.paint(gImage);
                        if (lSumur.state != 4) {
                            hatisS[i].act();
                        }
                        if (hatisS[i].x >= lSumur.x && hatisS[i].x + 15 <= lSumur.x + 30
                                && hatisS[i].y <= lSumur.y + 53
                                && hatisS[i].y + 15 >= lSumur.y) {
                            // Life is capped at 3. A heart caught at full life is still used up.
                            if (lSumur.life < 3) {
                                lSumur.life++;
                            }
                            hatisS[i].cIdx = 0;
                            hatisS[i].state = 1;
                        }
                        break;
                    case 1://efek hati
                        efekHati.setRefPixelPosition(hatisS[i].x, hatisS[i].y);
                        efekHati.setFrame(hatisS[i].cIdx);
                        efekHati.paint(gImage);
                        if (lSumur.state != 4) {
                            hatisS[i].act();
                        }
                        break;
                }
            }
        }
    }

    private void addHatiSumur(int y) {
        for (i = 0; i < 5; i++) {
            if (!hatisS[i].isActive) {
                j = acak.nextInt(3);
                // The three lanes are 52 px apart, starting at mh - 65. If every heart slot is
                // busy, no heart is made, but the next heart distance is still scheduled.
                hatisS[i].createObstacle(mh - 65 + (j * 52), y, lSumur.vy, 0);
                break;
            }
        }
        // The next heart becomes due 250 to 749 distance units from now.
        dHati = lSumur.distance + acak.nextInt(500) + 250;
    }

    private void addItemSumur() {
        // 0 to 6 coins are stacked 15 px apart in one random lane, starting at y = w. Frame
        // indexes i % 7 stagger their animation.
        j = acak.nextInt(7);
        k = acak.nextInt(3);
        for (i = 0; i < j; i++) {
            for (l = 0; l < 15; l++) {
                if (!coinsS[l].isActive) {
                    coinsS[l].createObstacle(mh - 80 + (k * 52) + 15, (i * 15) + w, lSumur.vy, i % 7);
                    break;
                }
            }
        }
        // One or two stones are placed just past the coin column at y = j * 15 + w.
        k = acak.nextInt(2) + 1;
        // cTime temporarily remembers the last lane used for a stone
        cTime = -1;
        for (i = 0; i < k; i++) {
            l = acak.nextInt(3);
            if (cTime != l) {
                maxX = 0;
                cTime = l;
                while (maxX < 10) {
                    if (!batusS[maxX].isActive) {
                        batusS[maxX].createObstacle(mh - 79 + (l * 52), (j * 15) + w, lSumur.vy, acak.nextInt(3));

                        break;
                    }
                    maxX++;
                }
            } else {
                // The same lane was drawn twice, so this stone moves to the next lane, with lane 2
                // wrapping to 0. Two stones in one batch never share a lane.
                maxX = 0;
                while (maxX < 10) {
                    if (!batusS[maxX].isActive) {
                        batusS[maxX].createObstacle(mh - 79 + ((l == 2 ? 0 : l + 1) * 52), (j * 15) + w, lSumur.vy, acak.nextInt(3));
                        break;
                    }
                    maxX++;
                }
            }
        }
        // Frames until the next batch: the column length plus a 31 px gap plus mw, divided by the
        // speed. For j = 4, mw = 120 and vy = 5 that is (60 + 31 + 120) / 5 = 42. vy must not be
        // 0.
        cTime = ((j * 15) + 15 + 15 + 1 + mw) / lSumur.vy;
        // A heart is added 80 px beyond the stones once distance has reached dHati.
        if (lSumur.distance - dHati >= 0) {
            addHatiSumur((j * 15) + w + 80);
        }
    }

    private void deprepareSumur() {
        // Dropping these references lets System.gc reclaim the well assets. After this,
        // drawItemSumur and the well screens of begin3 must not run, since their sprites are null.
        lSumur = null;
        iSumurBengkok = null;
        iLucyanSumur = null;
        iGradasiPinggir = null;
        iGradasiTengah = null;
        iBatuSumur = null;
        iCoin = null;
        iEfekCoin = null;
        iEfekBatuSumur = null;
        slotHati = null;
        lucyanSumur = null;
        sumurBengkok = null;
        batuSumur = null;
        coin = null;
        efekCoin = null;
        efekBatuSumur = null;
        batuSumur = null;
        hatisS = null;
        batusS = null;
        coinsS = null;
        System.gc();
        // Toggled, so calling this twice restores the previous value.
        isRotated = !isRotated;
    }

    private void begin3() {
        drawBg();
        drawPlayer();
        drawBawah();
        drawSumurStory2();
        switch (transisiState) {
            // After the fade-in this goes to state 2, not 1, to wait 6 frames before the tribe
            // appears and the dialog starts at entry 0.
            case 0:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState = 2;
                }
                break;

            case 1:
                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                                if (obrolan[storyCounter].type == -1) {
                                    orang[0].runAgain();
                                    dTime = 6;
                                }
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == 1) {
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                                if (obrolan[storyCounter].type == -1) {
                                    orang[0].runAgain();
                                    dTime = 6;
                                } else if (obrolan[storyCounter].type == -2) {
                                    transisiState = 3;
                                }
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) {
                    // Lucyan walks 15 px per frame for dTime frames. From the value 6 set above
                    // that is 90 px. Then she idles and the story continues.
                    if (dTime > 0) {
                        orang[0].x += 15;
                        dTime--;
                    } else {
                        orang[0].idleDialog();
                        storyCounter++;
                    }
                }
                break;

            case 2:
                if (dTime < 6) {
                    dTime++;
                } else {
                    storyTribe = new TakoTribe[1];
                    storyTribe[0] = new TakoTribe();
                    storyTribe[0].setTribe(xSumurStory + 80, 60);
                    transisiState = 1;
                    storyCounter = 0;
                }
                break;

            case 3:
                // The music is switched and the well is prepared only once the screen is fully
                // dark.
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = 4;
                    sound.stopTako();
                    sound.playSumur();
                    prepareSumur();
                }
                break;

            case 4:
                gImage.setColor(0);
                gImage.fillRect(0, 0, h, w);
                drawBox(15, 70, h - 30, w - 140, "MINI GAME: WELL DIVE");
                coklat.drawStringCenter("Help Lucyan dive", mh, 100);
                coklat.drawStringCenter("the well safely!", mh, 110);
                coklat.drawStringCenter("Press left or right", mh, 120);
                coklat.drawStringCenter("to control lucyan.", mh, 130);
                coklat.drawStringCenter("Avoid:", mh / 2, 140);
                coklat.drawStringCenter("Collect:", (mh * 3) / 2, 140);
                batuSumur.setRefPixelPosition(mh / 2 - 20, 155);
                batuSumur.setFrame(0);
                batuSumur.paint(gImage);
                hati.setRefPixelPosition((mh * 3) / 2 - 7, 155);
                hati.nextFrame();
                hati.paint(gImage);
                for (i = 0; i < 3; i++) {
                    coin.setRefPixelPosition(((mh * 3) / 2 - 22) + (i * 15), 170);
                    coin.paint(gImage);
                }
                coin.nextFrame();

                drawButton(mh - 50, 210, 100, false, "START", true);
                // START advances the story and moves to state 5, which redraws this same screen
                // while it fades out.
                if (isFirePressed()) {
                    transisiState = 5;
                    storyCounter++;
                    opacityTransisi = 0;
                }
                break;
            case 5:
                gImage.setColor(0);
                gImage.fillRect(0, 0, h, w);
                drawBox(15, 70, h - 30, w - 140, "MINI GAME: WELL DIVE");
                coklat.drawStringCenter("Help Lucyan dive", mh, 100);
                coklat.drawStringCenter("the well safely!", mh, 110);
                coklat.drawStringCenter("Press left or right", mh, 120);
                coklat.drawStringCenter("to control lucyan.", mh, 130);
                coklat.drawStringCenter("Avoid:", mh / 2, 140);
                coklat.drawStringCenter("Collect:", (mh * 3) / 2, 140);
                batuSumur.setRefPixelPosition(mh / 2 - 20, 155);
                batuSumur.setFrame(0);
                batuSumur.paint(gImage);
                hati.setRefPixelPosition((mh * 3) / 2 - 7, 155);
                hati.nextFrame();
                hati.paint(gImage);
                for (i = 0; i < 3; i++) {
                    coin.setRefPixelPosition(((mh * 3) / 2 - 22) + (i * 15), 170);
                    coin.paint(gImage);
                }
                coin.nextFrame();

                drawButton(mh - 50, 210, 100, false, "START", true);
                // When the portrait fade ends, state 5 runs the well game, and the next transition
                // starts fully faded in.
                if (drawDarkeningPortrait()) {
                    state = 5;
                    transisiState = 0;
                    opacityTransisi = 255;
                }
                break;
        }
    }




	 private void prepareSumur(){
		lSumur = new LucyanSumur();
		lSumur.setLucyan(102);
                try{ 
    			iSumurBengkok = Image.createImage("/bgSumur.png");
                        iLucyanSumur = Image.createImage("/spriteLucyanTurun.png");
			iGradasiTengah = Image.createImage("/bayanganTengah.png");
			iGradasiPinggir = Image.createImage("/bayanganPinggir.png");
			iBatuSumur = Image.createImage("/rintanganSumur.png");
			iHati = Image.createImage("/hati.png");
			iCoin = Image.createImage("/coin.png");
			iEfekHati = Image.createImage("/efekTouchHati.png");
			iEfekCoin = Image.createImage("/efekTouchCoin.png");
			iEfekBatuSumur = Image.createImage("/sumurJarumPecah.png");
			slotHati = Image.createImage("/slotHati.png");
			potDuit = Image.createImage("/potDuit.png");
			 
		}catch(IOException ex){
                    
		}
		lucyanSumur = new Sprite(iLucyanSumur,48,55);

		sumurBengkok = new Sprite(iSumurBengkok,161,80);

		batuSumur = new Sprite(iBatuSumur,50,31);

		coin = new Sprite(iCoin,15,15);
		// Each frame is listed twice, so the animation advances every second tick.
		coin.setFrameSequence(new int[]{0,0,1,1,2,2,3,3});

		hati = new Sprite(iHati,15,14);
		hati.setFrameSequence(new int[]{0,0,1,1,2,2,3,3});

		efekCoin = new Sprite(iEfekCoin,16,22);
		efekCoin.setFrameSequence(new int[]{0,0,1,1,2,2});

		efekHati = new Sprite(iEfekHati,15,15);
		efekHati.setFrameSequence(new int[]{0,0,1,1,2,2});

		efekBatuSumur = new Sprite(iEfekBatuSumur,52,31);
		efekBatuSumur.setFrameSequence(new int[]{0,0,1,1,2,2});

		gradasiTengah = Image.createImage(83,w);

                // Enough 7-row tiles to cover at least w rows. For example, w = 240 gives j = 35
                // tiles and an image 245 rows high.
                j = (w / 7) + 1;
                gradasiPinggir = Image.createImage(12,j * 7);

              //transparan gardasi pinggir
		rgbCah = new int[84];
		iGradasiPinggir.getRGB(rgbCah, 0, 12, 0 ,0, 12 ,7);
                
                i = 0;rgb = new int[12 * j * 7];
                // Each pass copies the 84-pixel block of the 12x7 source into the next 7-row tile.
                // Only pure opaque black survives, as 0xff000001; every other pixel becomes fully
                // transparent, because createRGBImage is called with processAlpha true.
                while(i < j){
                    for(k = 0; k < 12; k++){
                        for(l = 0; l < 7; l++){
                            if(rgbCah[(k * 7) + l] == 0xff000000)
				rgb[(i * 84) + (k * 7) + l] = 0xff000001;
			    else
			        rgb[(i * 84) + (k * 7) + l] = 0;
                        }
                    }
                    i++;
                }
                gradasiPinggir = Image.createRGBImage(rgb,12,j * 7,true);

              //transparan gradasi tengah
		rgbCah = new int[1328];
		iGradasiTengah.getRGB(rgbCah, 0, 83, 0 ,0, 83 ,16);
                
                // The 83x16 source block is repeated w/16 times. For example, w = 240 gives 15
                // tiles, which is 19920 ints, exactly 83 * 240.
                rgb = new int[1328 * (w/16)];
                for(i = 0; i < (w/16); i++){
                    for(j = 0; j < 16; j++)
			for(k = 0; k < 83; k++)
                            if(rgbCah[(j * 83) + k] == 0xff000000) 
				rgb[(i * 1328) + (j * 83) + k] = 0xff000001;
			    else
			        rgb[(i * 1328) + (j * 83) + k] = 0;
                }
                gradasiTengah = Image.createRGBImage(rgb,83,w,true);


                ySumur = new int[9];
                tipeSumur = new int[9];
                // Nine segments 65 rows apart, each 80 rows high. Neighbours overlap by 15 rows,
                // so there are no gaps as they scroll.
                for (i = 0; i < 9; i++) {
                    ySumur[i] = i * 65;
                    tipeSumur[i] = acak.nextInt(3);
                }
		gImage.setColor(0x00000000);
                isRotated = !isRotated;
		gImage.fillRect(0,0,h,w);	
		cTime = 20;
                dHati = 500;

		//hati dan coin
                hatisS = new HatiSumur[5];
		coinsS = new CoinSumur[15];
		batusS = new BatuSumur[10];
                for (i = 0; i < 5; i++) {
                    hatisS[i] = new HatiSumur();
                }
                for (i = 0; i < 15; i++) {
                    coinsS[i] = new CoinSumur();
                }
                for (i = 0; i < 10; i++) {
                    batusS[i] = new BatuSumur();
                }
		yKristal = 0;
		isKristalNaek = false;
	}

	private void drawDepan(){
		gImage.drawImage(barPutih,0,6,0);
		gImage.drawImage(potDuit,5,3,0);
		// This draws the same bar mirrored against the right
		// edge, 128 pixels wide.
		gImage.drawRegion(barPutih,0,0,128,18,Sprite.TRANS_MIRROR,h-128,6,0);
		coklat.drawString(lSumur.coin+"", 32, 12);
                // Three heart slots 20 pixels apart; a filled heart is drawn only for slots below
                // the current life.
                for(i = 0; i < 3; i++){
                    gImage.drawImage(slotHati, mh - 30 + (i * 20), 8, 0);
                    if(i < lSumur.life){
                        hati.setRefPixelPosition(mh - 29 + (i * 20), 9);
                        hati.setFrame(0);
                        hati.paint(gImage);
                    }
                }
		coklat.drawStringRight("Distance left:",h-2,6);
		// The remaining distance is clamped at "0" once distance passes 10000. For example, 9500
		// shows "500 m".
		coklat.drawStringRight((lSumur.distance <= 10000?(10000 - lSumur.distance)+"":"0") +" m",h-2,16);
	}
        
        private void drawDepan2(){
            	gImage.drawImage(barPutih,0,6,0);
		gImage.drawImage(potDuit,5,3,0);
		gImage.drawRegion(barPutih,0,0,128,18,Sprite.TRANS_MIRROR,h-128,6,0);
		coklat.drawString(lSumur.coin+"", 32, 12);
                for(i = 0; i < 3; i++){
                    gImage.drawImage(slotHati, mh - 30 + (i * 20), 8, 0);
                    if(i < lSumur.life){
                        hati.setRefPixelPosition(mh - 29 + (i * 20), 9);
                        hati.setFrame(0);
                        hati.paint(gImage);
                     }
                }
		coklat.drawStringRight("Distance:",h-2,6);
		coklat.drawStringRight(lSumur.distance +" m",h-2,16);
	}

        private void drawSumurBengkok(){
		gImage.setColor(0x00000000);
		gImage.fillRect(0,0,w,w);
		// maxX is reset only here, but the loop below recomputes the maximum over all nine
		// segments each time. A second segment recycled in the same frame therefore goes below the
		// first one.
		maxX = 0;
                for(i = 0; i < 9; i++){
                    sumurBengkok.setRefPixelPosition(mh - 80,ySumur[i]);
                    sumurBengkok.setFrame(tipeSumur[i]);
                    sumurBengkok.paint(gImage);
                    // While lSumur.state is 4 the segments stay where they are; otherwise they
                    // scroll up by vy each frame.
                    if(lSumur.state != 4)
                    	ySumur[i] -= lSumur.vy;                        
                }
		gImage.drawImage(gradasiPinggir,mh - 80,0,0);
		gImage.drawImage(gradasiTengah,mh - 41,0,0);
		gImage.drawRegion(gradasiPinggir,0,0,12,w,Sprite.TRANS_MIRROR,mh + 69,0,0);
                for(i = 0; i < 9; i++){
                    // A segment is 80 rows high, so at -79 or above it is off the top. It is moved
                    // 65 rows below the lowest segment, keeping the same spacing set up in
                    // prepareSumur.
                    if(ySumur[i] <= -79){
                        for(j = 0; j < 9; j++){
                            if(maxX < ySumur[j])
                                maxX = ySumur[j];
                        }
			ySumur[i] = maxX + 65;
                        tipeSumur[i] = acak.nextInt(3);
                    }
                }
	}

	private void drawLucyan(){
		tribe.setTransform(Sprite.TRANS_NONE);
		tribe.setRefPixelPosition(lSumur.x - 10,lSumur.y - 20 + yKristal);
                tribe.setFrame(2);
		tribe.paint(gImage);
		// The crystal bobs 3 pixels per frame between -9 and +9, turning around at each end.
		if(isKristalNaek){
			yKristal -= 3;
			if(yKristal <= -9)
				isKristalNaek = false;
		}else{
			yKristal += 3;
			if(yKristal >= 9)
				isKristalNaek = true;
		}
                
                // Lucyan blinks the same way while her damage counter is odd. lSumur.act runs
                // after painting, so the frame shows the state from before the move.
                if(lSumur.cDamage % 2 == 0){
                    lucyanSumur.setRefPixelPosition(lSumur.x,lSumur.y);
                    lucyanSumur.nextFrame();
                    lucyanSumur.paint(gImage);
                }

                lSumur.act();
	}

	private void drawShoot(){
		for(i = 0; i < 10; i++){
			if(shoot[i].isActive){
				if(shoot[i].tipe == 1){//hantu
					if(shoot[i].state == 0){
						tembakanBadut.setRefPixelPosition(shoot[i].x,shoot[i].y);
						tembakanBadut.setFrame(shoot[i].cIdx);
						tembakanBadut.paint(gImage);
                                                // Hansel is hit through two boxes relative to his
                                                // sprite. The lower one is x+30..58 by y+24..57, and
                                                // the upper one is x+16..30 by y..24.
                                                if((shoot[i].x >= nagaHansel.x + 30 && shoot[i].x <= nagaHansel.x + 58 &&
                                                    shoot[i].y >= nagaHansel.y + 24 && shoot[i].y <= nagaHansel.y + 57)||
                                                    (shoot[i].x >= nagaHansel.x + 16 && shoot[i].x <= nagaHansel.x +30 &&
                                                    shoot[i].y >= nagaHansel.y && shoot[i].y <= nagaHansel.y +24)){
                                                       nagaHansel.keDamage();
                                                       // Resetting cIdx makes the impact effect start from
                                                       // its first frame.
                                                       shoot[i].state = 1;
                                                       shoot[i].cIdx = 0;
                                                }
					}else
						if(shoot[i].state == 1){
							efekHantu.setRefPixelPosition(nagaHansel.x,nagaHansel.y);
							efekHantu.setFrame(shoot[i].cIdx);
							efekHantu.paint(gImage);
						}
				}else{//flame
					if(shoot[i].state == 0){
						tembakanApi.setRefPixelPosition(shoot[i].x,shoot[i].y);
						tembakanApi.setFrame(shoot[i].cIdx);
						tembakanApi.paint(gImage);

                                                // The flame is tested at x+33 against the clown's
                                                // 32x43 box.
                                                if(shoot[i].x + 33 >= engineBadut.x && shoot[i].x + 33 <= engineBadut.x + 32 &&
                                                   shoot[i].y >= engineBadut.y && shoot[i].y <= engineBadut.y + 43){
                                                    engineBadut.life--;
                                                    engineBadut.cDamage = 20;
                                                    shoot[i].state = 1;
                                                    shoot[i].cIdx = 0;
                                                    // On the killing hit the stage switches to
                                                    // transition 5. The clown's last position is kept
                                                    // for the following scene, and Hansel's state
                                                    // depends on whether he is above row 89.
                                                    if(engineBadut.life <= 0){
                                                        transisiState = 5;
                                                        engineBadut.cDamage = 0;                                                 
                                                        storyCounter++;
                                                        if(nagaHansel.y < 89)
                                                            nagaHansel.state = -4;
                                                        else
                                                            nagaHansel.state = -2;
                                                        yBadut = engineBadut.y;
                                                        xBadut = engineBadut.x;
                                                        sound.stopBattleBadut();
                                                        sound.playBadut();
                                                    }
                                                }
					}else
						if(shoot[i].state == 1){
							efekApi.setRefPixelPosition(shoot[i].x,shoot[i].y);
							efekApi.setFrame(shoot[i].cIdx);
							efekApi.paint(gImage);
						}
				}
				shoot[i].act();
				// While a shot is active, the clown's vyPlus keeps its value. It is cleared the
				// frame the shot ends.
				if(!shoot[i].isActive)
                                    engineBadut.vyPlus = 0;
			}
		}
	}
	private void drawBadut(){
    	badut.setRefPixelPosition(engineBadut.x,engineBadut.y);
    	switch(engineBadut.state){
    		case 0://idle
    			badut.setFrame(animIdleBadut[engineBadut.cIdx]);
    		break;
    		case 1://idle floating
    			badut.setFrame(animIdleBadut[engineBadut.cIdx]);
				kumpulBadut.setRefPixelPosition(engineBadut.x - 12,engineBadut.y);
				kumpulBadut.nextFrame();
				kumpulBadut.paint(gImage);
    		break;
    		case 2://nembak floating
    			badut.setFrame(animNembakBadut[engineBadut.cIdx]);
				kumpulBadut.setRefPixelPosition(engineBadut.x - 12,engineBadut.y);
				kumpulBadut.nextFrame();
				kumpulBadut.paint(gImage);
    		break;
    		case 3://nembak hantu
    			badut.setFrame(4);
                        // A ghost shot takes the first free slot of the ten. If all slots are
                        // busy, no shot is fired this frame.
                        for(i = 0; i < 10; i++){
                            if(!shoot[i].isActive){
					shoot[i].createTembakan(1,engineBadut.x,engineBadut.y + 10,true);
					break;
                            }
                        }
    		break;
    	}
        // While cDamage counts down from 20, the clown is drawn only on even values, so it blinks
        // for about 20 frames.
        if(engineBadut.cDamage % 2 == 0)
            badut.paint(gImage);
        if(engineBadut.cDamage > 0)
            engineBadut.cDamage--;
        // The position check against Hansel's height runs before act, so the move this frame
        // already uses it.
        engineBadut.cekPosisi(nagaHansel.y);
    	engineBadut.act();
	}
        
      //----------ttg Dialog----------
        private void drawDialogNongolKanan(DialogText isi){
            // The dialog content is drawn only once the box has fully slid in to x = 288.
            if(xDialog == 288){
                gImage.drawImage(iDialog, 288, h - 66, 0);
                gImage.setColor(0x00603913);
                gImage.drawLine(0,h - 58,287,h - 58);
                gImage.drawLine(0,h - 2,287,h - 2);
                gImage.setColor(0x00C9A67D);
                gImage.fillRect(0,h - 57,288,55);
                coklat.drawString(isi.chara,5,h - 55);
                gImage.setColor(0x00603913);
                gImage.drawLine(1,h - 46,286,h - 46);
                
                // Lines are revealed character by character: counter[i] limits what is drawn, and
                // act(i) advances it.
                for(int i = 0; i < isi.dialog.length; i++){
                    coklat.drawSatu(isi.dialog[i], 35, h - 42 + (i * 13), isi.counter[i]);
                    isi.act(i);
                }
                // Portraits are chosen by orang from 0 to 12. Any other value draws the box
                // without a portrait.
                if(isi.orang == 0){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFPurple, 5, h - 42, 0);
                }else if(isi.orang == 1){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFBlue, 5, h - 42, 0);
                }else if(isi.orang == 2){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFHansel, 5, h - 42, 0);
                }else if(isi.orang == 3){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFRed, 5, h - 42, 0);
                }else if(isi.orang == 4){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFCBlue, 5, h - 42, 0);
                }else if(isi.orang == 5){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFLucyan, 5, h - 42, 0);
                }else if(isi.orang == 6){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFTKnight, 5, h - 42, 0);
                }else if(isi.orang == 7){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFTMage, 5, h - 42, 0);
                }else if(isi.orang == 8){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFTDoctor, 5, h - 42, 0);
                }else if(isi.orang == 9){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFCRed, 5, h - 42, 0);
                }else if(isi.orang == 10){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFTako, 5, h - 42, 0);
                }else if(isi.orang == 11){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFCGreen, 5, h - 42, 0);
                }else if(isi.orang == 12){
                    gImage.setColor(0x00603913);
                    gImage.drawRect(3, h - 44, 30, 40);
                    gImage.setColor(0x00EECFAA);
                    gImage.drawRect(4, h - 43, 28, 38);
                    gImage.drawImage(iFLastBoss, 5, h - 42, 0);
                }
                // The continue cursor appears only after every line has been fully revealed.
                if(isi.isFinished()){
                    kursorText.setRefPixelPosition(282, h - 15);
                    kursorText.nextFrame();
                    kursorText.paint(gImage);
                }
            }else{
                gImage.drawImage(iDialog, xDialog, h - 66, 0);
                gImage.setColor(0x00603913);
                gImage.drawLine(0,h - 58,xDialog,h - 58);
                gImage.drawLine(0,h - 2,xDialog,h - 2);
                gImage.setColor(0x00C9A67D);
                gImage.fillRect(0,h - 57,xDialog,55);
                if(xDialog < 288){
                    // The box slides 60 pixels per frame and is clamped at 288. From 0 it passes
                    // 60, 120, 180, 240, then 288, and the text appears on the frame after that.
                    xDialog += 60;
                    if(xDialog > 288)
                        xDialog = 288;
                }
            }
        }

    /**
     * Draws the dialog with a portrait and two choice buttons. Unlike drawDialogNongolKiri, it
     * does not wait for the slide-in and draws at whatever xDialog holds.
     */
    private void drawDialogNongolKiriSelect(DialogText isi,int x, int y, String choose1, String choose2){
        gImage.drawRegion(iDialog, 0,0, 30,65, Sprite.TRANS_MIRROR, (w - xDialog-30), h-66, 0);
        gImage.setColor(0x603913);
        gImage.drawLine(32, h - 58, w-1, h - 58);
        gImage.drawLine(32, h - 2, w-1, h - 2);
        gImage.setColor(0xC9A67D);
        gImage.fillRect(32, h - 57, w, 55);
        coklat.drawString(isi.chara,35,h-55);
        gImage.setColor(0x603913);
        gImage.drawLine(32, h - 46, w-2, h - 46);
        
        // Each line sits 13 px below the one before, with line i at h-42+13i. act(i) advances that
        // line once per drawn frame.
        for(int i = 0;i<isi.dialog.length;i++){
            coklat.drawSatu(isi.dialog[i],65,h-42+(i*13),isi.counter[i]);
            isi.act(i);
        }
        
        // orang picks the portrait shown in the 30x40 frame. A value with no branch leaves the
        // text drawn with no frame or portrait.
        if (isi.orang == 0) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);            
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFPurple, 35,h-42,0);
        }else if (isi.orang == 1) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFBlue, 35,h-42,0);
        }else if (isi.orang == 2) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);            
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFHansel, 35,h-42,0);
        }else if (isi.orang == 3) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFRed, 35,h-42,0);
        }else if (isi.orang == 4) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFCBlue, 35,h-42,0);
        }else if (isi.orang == 5) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFLucyan, 35,h-42,0);
        }else if (isi.orang == 6) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTKnight, 35,h-42,0);
        }else if (isi.orang == 7) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTMage, 35,h-42,0);
        }else if (isi.orang == 8) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTDoctor, 35,h-42,0);
        }else if (isi.orang == 9) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFCRed, 35,h-42,0);
        }else if (isi.orang == 10) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTako, 35,h-42,0);
        }else if (isi.orang == 11) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFCGreen, 35,h-42,0);
        }
        // When selectYesNo is true the first choice is highlighted, otherwise the second. The
        // second button is 125 px to the right of the first.
        drawButton(x, y,75,false,choose1,selectYesNo);
        drawButton(x+125, y,75,false,choose2,!selectYesNo);
    }
    
    /**
     * Slides the dialog panel in from the right, then draws the name, the text lines, the portrait
     * and, once all text is shown, the cursor.
     */
    private void drawDialogNongolKiri(DialogText isi){
        // 288 means the panel is fully open. Name, text, portrait and act() run only then, so the
        // text does not start revealing until the slide ends.
        if(xDialog==288){
            // The 30x65 cap is drawn mirrored so that it ends
            // exactly at x = w - xDialog, where the panel body begins.
            gImage.drawRegion(iDialog, 0,0, 30,65, Sprite.TRANS_MIRROR, (w - xDialog-30), h-66, 0);
            gImage.setColor(0x603913);
            gImage.drawLine(32, h - 58, w-1, h - 58);
            gImage.drawLine(32, h - 2, w-1, h - 2);
            gImage.setColor(0xC9A67D);
            gImage.fillRect(32, h - 57, w, 55);
            coklat.drawString(isi.chara,35,h-55);
            gImage.setColor(0x603913);
            gImage.drawLine(32, h - 46, w-2, h - 46);     

            for(int i = 0;i<isi.dialog.length;i++){
                coklat.drawSatu(isi.dialog[i],65,h-42+(i*13),isi.counter[i]);
                isi.act(i);
            }
            
            if (isi.orang == 0) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFPurple, 35,h-42,0);
            }else if (isi.orang == 1) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFBlue, 35,h-42,0);
            }else if (isi.orang == 2) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFHansel, 35,h-42,0);
            }else if (isi.orang == 3) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFRed, 35,h-42,0);
            }else if (isi.orang == 4) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFCBlue, 35,h-42,0);
            }else if (isi.orang == 5) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFLucyan, 35,h-42,0);
            }else if (isi.orang == 6) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTKnight, 35,h-42,0);
            }else if (isi.orang == 7) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTMage, 35,h-42,0);
            }else if (isi.orang == 8) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTDoctor, 35,h-42,0);
            }else if (isi.orang == 9) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFCRed, 35,h-42,0);
            }else if (isi.orang == 10) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTako, 35,h-42,0);
            }else if (isi.orang == 11) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFCGreen, 35,h-42,0);
            }else if (isi.orang == 12) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFLastBoss, 35,h-42,0);
            }
            
            // The cursor's frame advances only while the text is finished, so it animates only at
            // the end of a dialog.
            if(isi.isFinished()){                
                kursorText.setRefPixelPosition(308,h-15);
                kursorText.nextFrame();
                kursorText.paint(gImage);
            }
        }else{
            // dialog box still sliding in from the right
            gImage.drawRegion(iDialog, 0,0, 30,65, Sprite.TRANS_MIRROR, (w - xDialog-30), h-66, 0);            
            gImage.setColor(0x603913);
            gImage.drawLine(w - xDialog, h - 58, w-1, h - 58);
            gImage.drawLine(w - xDialog, h - 2, w-1, h - 2);
            gImage.setColor(0xC9A67D);
            gImage.fillRect(w - xDialog, h - 57, w, 55);
            // The panel grows 60 px per frame and is clamped at 288. From 0 it opens in five
            // frames: 60, 120, 180, 240, 288.
            if(xDialog<288){
                xDialog = xDialog+60;
                if(xDialog>288) xDialog=288;
            }
        }
    }
    
    /**
     * Draws the crystal scene according to the story stage. Up to stage 15 it draws the tree,
     * rocks and crystal, stages 16 to 18 draw nothing, and stage 19 draws the flying crystal.
     */
    private void drawKristal(){
        if(storyCounter<=15){
            gImage.drawImage(iPohonKristal, (xPohonKristal), yPohon, 0);

            //atas kiri            
            batu.setRefPixelPosition(xPohonKristal-30,yPohon-25);            
            batu.setFrame(0);
            batu.paint(gImage);
            //atas kanan
            batu.setRefPixelPosition(xPohonKristal+60,yPohon-25);            
            batu.setFrame(0);
            batu.paint(gImage);

            //kiri
            batu.setRefPixelPosition(xPohonKristal-45,yPohon+15);
            batu.setFrame(1);
            batu.paint(gImage);

            //kanan
            batu.setRefPixelPosition(xPohonKristal+75,yPohon+15);
            batu.setFrame(1);
            batu.paint(gImage);

            //bawah kiri
            batu.setRefPixelPosition(xPohonKristal-30,yPohon+55);
            batu.setFrame(2);
            batu.paint(gImage);

            //bawah kanan
            batu.setRefPixelPosition(xPohonKristal+60,yPohon+55);
            batu.setFrame(2);
            batu.paint(gImage);

            // Below stage 12 the crystal bobs one pixel per frame between y 62 and 72.
            // isKristalNaek true means it is moving up.
            if(storyCounter<12){
                gImage.drawImage(iKristal, (xPohonKristal+22),yKristal, 0);
                if(isKristalNaek){
                    yKristal--;
                    if(yKristal<=62){
                        isKristalNaek=false;
                    }
                }else{
                    yKristal++;
                    if(yKristal>=72){
                        isKristalNaek=true;
                    }
                }
            }
        }else{
            // At stage 19, xPohonKristal is reused as the crystal's own x and moves left 5 px per
            // frame. The crystal rises 3 px per frame while it is right of mw and falls after
            // that, giving an arc.
            if(storyCounter==19){
                gImage.drawImage(iKristal, (xPohonKristal),yKristal, 0);
                xPohonKristal-=5;
                if(xPohonKristal>mw){
                    yKristal-=3;
                }else{
                    yKristal+=3;
                }
                // When the crystal comes within 63 px right of nagaHansel.x, the stage advances
                // and dTime restarts at 0. The stage then leaves 19, so this branch stops.
                if(xPohonKristal<=nagaHansel.x+63){
                    storyCounter++;
                    dTime=0;
                }
            }
        }
    }
    
    /**
     * Activates the first inactive ghost among the first 25 slots at a random position from 15 to
     * 164. If all 25 are active, nothing is added. The loop counter is the field i, so its value
     * changes on every call.
     */
    private void addHantu(){
        for (i=0; i < 25;i++ ) {
            if(!hantus[i].isActive){
                int posisi = acak.nextInt(150)+15;
                hantus[i].createHantu(posisi);
                return;
            }
        }
    }
    
    /**
     * Activates the first inactive heart among the first 10 slots at a random position from 50 to
     * 149. If all 10 are active, nothing is added. The loop counter here is also the field i.
     */
    private void addHati(){
        for (i=0; i < 10;i++ ) {
            if(!hatis[i].isActive){
                int posisi = acak.nextInt(100)+50;
                // nextInt(2) gives 0 or 1, so the height is (0+3)*2 = 6 or (1+3)*2 = 8.
                int tinggi = (acak.nextInt(2)+3)*2;
                hatis[i].createObstacle(posisi,tinggi);
                return;
            }
        }
    }

	
	private void addItem() {
		// Starts below any real spawn x, so the first placed piece always sets maxX.
		maxX = -100;
		j = acak.nextInt(2);
		switch (j) {
			case 0:
				j = acak.nextInt(5);
				switch (j) {
					case 0:
						// Each entry is "row,col". inputCoin[0] is the row (y, 23 pixels apart)
						// and inputCoin[1] the column (x from w, 29 pixels apart).
						dataCoin = split("0,1|0,2|0,3|0,4|0,5","|");
						// Top row lands at y 30..192.
						yNongol = acak.nextInt(163)+30;
						// Reuses j as the loop counter. This is fine only because the switch on j
						// has already picked its case.
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							// Takes the first inactive slot of the 100-rock pool. If none is free,
							// the piece is dropped, but maxX still counts it.
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 1:
						dataCoin = split("0,0|0,3|0,6|0,10|0,11|1,0|1,1|1,10|7,5|8,3|8,5|8,8|8,9","|");
						yNongol = 30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 2:
						dataCoin = split("0,0|0,18|1,5|2,14|3,10|5,10|6,14|7,5|8,0|8,18","|");
						yNongol = 30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 3:		//tembok vertikal kecil
						dataCoin = split("0,0|1,0|2,0","|");
						// Three stacked rows, so a smaller range (30..109) keeps the lowest rock
						// at most 46 pixels lower.
						yNongol = acak.nextInt(80)+30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 4:
						dataCoin = split("0,0|0,1|0,2|1,8|1,9|1,10|1,18|2,18|3,18|3,27|4,23|4,24|4,25|5,27|6,3|6,4|6,5|8,13|8,14|8,15","|");
						yNongol = 30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							// Pads the last column by six extra 29-pixel columns, so this wide
							// rock pattern leaves more room before the next item. For example,
							// column 27 gives w+33*29=w+957.
							if (maxX<w+((k+6)*29)) maxX = w+((k+6)*29);
						}
					break;
				}
			break;
			case 1:
				j = acak.nextInt(7);
				switch (j) {
					case 0:
						// Coin patterns use 15-pixel spacing on both axes and a 150-slot pool. The
						// top row lands at y 30..134.
						dataCoin = split("0,1|0,2|0,14|0,15|1,0|1,3|1,5|1,8|1,11|1,13|1,16|2,0|2,3|2,5|2,8|2,11|2,13|2,16|3,1|3,2|3,6|3,7|3,9|3,10|3,13|3,16","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 1:
						dataCoin = split("0,1|0,2|0,3|0,4|0,7|0,8|0,9|0,12|0,13|0,14|0,16|0,20|0,23|0,24|0,25|0,26|0,28|0,30|0,32|1,0|1,6|1,10|1,13|1,16|1,17|1,20|1,22|1,28|1,30|1,32|2,0|2,6|2,10|2,13|2,16|2,18|2,20|2,23|2,24|2,25|2,28|2,30|2,32|3,0|3,6|3,10|3,13|3,16|3,19|3,20|3,26|4,1|4,2|4,3|4,4|4,7|4,8|4,9|4,12|4,13|4,14|4,16|4,20|4,22|4,23|4,24|4,25|4,28|4,30|4,32","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 2:
						dataCoin = split("0,0|0,1|0,2|0,3|0,4|0,5|0,6|1,0|1,6|2,0|2,2|2,3|2,4|2,6|3,0|3,2|3,4|3,6|4,0|4,2|4,3|4,4|4,6|5,0|5,6|6,0|6,1|6,2|6,3|6,4|6,5|6,6","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 3:		//TANGGA
						dataCoin = split("0,12|0,13|0,14|0,15|1,8|1,9|1,10|1,11|1,12|2,4|2,5|2,6|2,7|2,8|3,0|3,1|3,2|3,3|3,4","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 4:
						dataCoin = split("0,2|0,8|1,1|1,3|1,7|1,9|2,0|2,4|2,6|2,10|4,0|4,1|4,2|4,3|4,4|4,5|4,6|4,7|4,8|4,9|4,10|5,0|5,10|6,1|6,9|7,2|7,3|7,4|7,5|7,6|7,7|7,8","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 5:
						dataCoin = split("0,0|0,2|0,4|1,1|1,3|2,0|2,2|2,4|3,1|3,3|4,0|4,2|4,4","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 6:
						dataCoin = split("0,0|0,1|0,2|0,3|1,3|1,4|1,5|1,6|1,7|2,7|2,8|2,9|2,10|2,11|3,11|3,12|3,13|3,14|3,15","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
				}
			break;
		}
		// Sets how long until the next item can be added, from the x of the farthest piece placed.
		// For example, w=240, a coin pattern whose last column is 32 and vx=4 give
		// maxX=240+480=720 and cTime=720/(4*3/2)=120. Integer division; vx must not be 0, or the
		// divisor is 0.
		cTime = maxX/(nagaHansel.vx*3/2);
	}
	
	private void drawCoin() {
		for (i=0;i<150;i++) {
			if (coins[i].isActive) {
				switch (coins[i].state) {
					case 0:
						coin.setRefPixelPosition(coins[i].x,coins[i].y);
						coin.setFrame(coins[i].cIdx);
						coin.paint(gImage);
						// Movement advances only when transisiState is 2, or when both state and
						// transisiState are 4. Otherwise coins are drawn frozen, but can still be
						// collected.
						if ((transisiState==2) || ((state==4) && (transisiState==4))) coins[i].act();
						// The player hitbox is two boxes: a body from x+30..58, y+24..57 and a
						// head from x+16..30, y+0..24. The test uses the item's reference point
						// only.
						if (((coins[i].x>=nagaHansel.x+30)&&(coins[i].x<=nagaHansel.x+58)&&(coins[i].y>=nagaHansel.y+24)&&(coins[i].y<=nagaHansel.y+57))||
							((coins[i].x>=nagaHansel.x+16)&&(coins[i].x<=nagaHansel.x+30)&&(coins[i].y>=nagaHansel.y)&&(coins[i].y<=nagaHansel.y+24))) {
							coins[i].state = 1;
							coins[i].cIdx = 0;
							nagaHansel.coin+=1;
						}
					break;
					// The pickup effect animates on every call, whatever the state.
					case 1:
						efekCoin.setRefPixelPosition(coins[i].x,coins[i].y);
						efekCoin.setFrame(coins[i].cIdx);
						efekCoin.paint(gImage);
						coins[i].act();
					break;
				}
			}
		}
	}
	
	private void drawBatu() {
		for (i=0;i<100;i++) {
			if (batus[i].isActive) {
				switch (batus[i].state) {
					case 0:
						batu.setRefPixelPosition(batus[i].x,batus[i].y);
						batu.setFrame(batus[i].tipe);
						batu.paint(gImage);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) batus[i].act();
						// Rocks hit only while cDamage is 0. During that cooldown they pass
						// through and stay in state 0.
						if ((nagaHansel.cDamage==0)&&
							(((batus[i].x>=nagaHansel.x+30)&&(batus[i].x<=nagaHansel.x+63)&&(batus[i].y>=nagaHansel.y+24)&&
							(batus[i].y<=nagaHansel.y+57))||((batus[i].x>=nagaHansel.x+16)&&(batus[i].x<=nagaHansel.x+30)&&
							(batus[i].y>=nagaHansel.y)&&(batus[i].y<=nagaHansel.y+24)))) {
							batus[i].state = 1;
							batus[i].cIdx = 0;
							nagaHansel.keDamage();
						}
					break;
					case 1:
						efekBatu.setRefPixelPosition(batus[i].x,batus[i].y);
						efekBatu.setFrame(batus[i].cIdx);
						efekBatu.paint(gImage);
						batus[i].act();
					break;
				}
			}
		}
	}
	
	private void drawHati() {
		for (i=0;i<10;i++) {
			if (hatis[i].isActive) {
				switch (hatis[i].state) {
					case 0:
						hati.setRefPixelPosition(hatis[i].x,hatis[i].y);
						hati.setFrame(hatis[i].cIdx);
						hati.paint(gImage);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) hatis[i].act();
						if (((hatis[i].x>=nagaHansel.x+30)&&(hatis[i].x<=nagaHansel.x+58)&&(hatis[i].y>=nagaHansel.y+24)&&
							(hatis[i].y<=nagaHansel.y+57))||
							((hatis[i].x>=nagaHansel.x+16)&&(hatis[i].x<=nagaHansel.x+30)&&(hatis[i].y>=nagaHansel.y)&&
							(hatis[i].y<=nagaHansel.y+24))) {
							hatis[i].state = 1;
							hatis[i].cIdx = 0;
							// Life is capped at 3, but the heart is consumed even at full life.
							if (nagaHansel.life<3) nagaHansel.life+=1;
						}
					break;
					case 1:
						efekHati.setRefPixelPosition(hatis[i].x,hatis[i].y);
						efekHati.setFrame(hatis[i].cIdx);
						efekHati.paint(gImage);
						hatis[i].act();
					break;
				}
			}
		}
	}
	
	private void drawHantu() {
		for (i=0;i<25;i++) {
			if (hantus[i].isActive) {
				// States 0 and 1 never collide. Only state 2 can damage the player.
				switch(hantus[i].state) {
					case 0:
						hantuBola.setRefPixelPosition(hantus[i].x,hantus[i].y);
						hantuBola.setFrame(hantus[i].cIdx);
						hantuBola.paint(gImage);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) hantus[i].act();
					break;
					case 1:
						hantuBola.setRefPixelPosition(hantus[i].x,hantus[i].y);
						hantuBola.setFrame(hantus[i].cIdx);
						hantuBola.paint(gImage);
						// State 1 checks the player's y on each draw, so it can change its own
						// state.
						hantus[i].cekPosisi(nagaHansel.y);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) hantus[i].act();
					break;
					case 2:
						hantuLari.setRefPixelPosition(hantus[i].x,hantus[i].y);
						hantuLari.setFrame(hantus[i].cIdx);
						hantuLari.paint(gImage);
						// Moves on every call, even while other items are frozen.
						hantus[i].act();
						if (((hantus[i].x>=nagaHansel.x+30)&&(hantus[i].x<=nagaHansel.x+58)&&(hantus[i].y>=nagaHansel.y+24)&&
							(hantus[i].y<=nagaHansel.y+57))||
							((hantus[i].x>=nagaHansel.x+16)&&(hantus[i].x<=nagaHansel.x+30)&&(hantus[i].y>=nagaHansel.y)&&(hantus[i].y<=nagaHansel.y+24))) {
							hantus[i].state = 3;
							hantus[i].cIdx = 0;
							nagaHansel.keDamage();
						}
					break;
					case 3:
						efekHantu.setRefPixelPosition(hantus[i].x,hantus[i].y);
						efekHantu.setFrame(hantus[i].cIdx);
						efekHantu.paint(gImage);
						hantus[i].act();
					break;
				}
			}
		}
	}
	
	/**
	 * Paint order sets layering: ghosts are drawn over hearts, rocks and coins. All four methods
	 * share the field counter i, so none may be called from inside another's loop.
	 */
	private void drawItem() {
		drawCoin();
		drawBatu();
		drawHati();
		drawHantu();
	}

	/**
	 * Positions and paints the dragon for this frame, then advances its state and the shared
	 * animation counter.
	 */
	private void drawPilot()
	{
		// The damage counter drops before the blink test, so the sprite shows on even remaining
		// values and hides on odd ones.
		if (nagaHansel.cDamage > 0)
		{
			nagaHansel.cDamage--;
		}
		
		badanNaga.setRefPixelPosition(nagaHansel.x, nagaHansel.y);
		
		switch (nagaHansel.state)
		{
		case -8:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case -4:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case -3:
			badanNaga.setFrame(animNaek[counter]);
			// The head follows the body's bob: frame 0 puts it at y+25, frame 1 at y+24, frame 2
			// at y+23. Any other frame leaves the head where it was last placed.
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case -2:
			badanNaga.setFrame(animNaek[counter]);
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case -1:
			badanNaga.setFrame(0);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case 0:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case 1:
			badanNaga.setFrame(animNaek[counter]);
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case 2:
			badanNaga.setFrame(animNaek[counter]);
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case 3:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		default:
			break;
		}
		
		// blink while damaged
		if (nagaHansel.cDamage % 2 == 0)
		{
			badanNaga.paint(gImage);
			kepalaNaga.paint(gImage);
		}
		
		// Runs after painting, so the frame on screen shows the position from before this move.
		nagaHansel.act();
		
		// The counter cycles 0 to 7, so animNaek and animTurun need at least 8 entries.
		if (counter < 7)
		{
			counter++;
		}
		else
		{
			counter = 0;
		}
	}
	
	/**
	 * Resets cooldowns for slots 0 to 7, so both arrays need at least 8 entries.
	 */
	private void bersihinItem()
	{
		for (i=0; i<8; i++)
		{
			coolItem[i] = 0;
			isCoolingItem[i] = false;
		}
	}

	/**
	 * Paints the bottom panel. The item menu shows only while storyCounter is 14 to 19. From 20
	 * on, the status box and the skill menu take over.
	 */
	private void drawBawahTutor()
	{
		gImage.drawImage(boxBawah, 0, h-54, 0);
		
		gImage.drawRegion(ukirBox, 0, 0, 40, 49, Sprite.TRANS_MIRROR, 1, h-50, 0);
		gImage.drawImage(ukirBox, 279, h-50, 0);
		
		if (storyCounter >= 14)
		{
			gImage.drawImage(kotak, 131, 191, 0);
			gImage.drawImage(kotakIconIjo, 134, 194, 0);
			gImage.drawImage(iApelGede, 142, 202, 0);

			if (yKursor == 1 && storyCounter < 20)
			{
				// Dims the bottom 51 rows using rgbBack with a scan length of w, so it must hold
				// at least w*51 values.
				gImage.drawRGB(rgbBack, 0, w, 0, h-51, w, 51, true);
				for (i=0; i<5; i++)
				{
					gImage.drawImage(iSkillBox, mw-129+(i*55), h-77, 0);
					if (i != 4)						
					{
						// Item slots below avaHealItem show a count and the rest show N/A. Slot 4
						// is the Back button.
						if (i < avaHealItem)
						{
							kuning.drawStringRight("X" + amountHealItem[i], mw-87+(i*55), h-49);
						}
						else
						{
							kuning.drawStringRight("N/A", mw-87+(i*55), h-49);
						}
					}
					if (i == 4)
					{
						kuning.drawStringRight("Back", mw-87+(i*55), h-49);
					}
				}
				
				for (i=0; i<4; i++)
				{
					if (avaHealItem > i)
					{
						gImage.drawImage(iBgButtonHeal, mw-126+(i*55), h-74, 0);
					}
				}
				
				if (avaHealItem > 0)
				{
					gImage.drawImage(iApelButton, mw-119, h-74, 0);
					if (coolItem[0] > 0)
					{
						// The first call dims the whole 41x24 button. The second adds a darker
						// band that rises from the bottom in proportion to the cooldown. For
						// example, 25 gives 25*24/50 = 12 rows and 50 fills all 24.
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-50-(coolItem[0]*24/50), 41, (coolItem[0]*24/50), true);
					}
				}
				
				if (avaHealItem > 1)
				{
					gImage.drawImage(iPisangButton, mw-62, h-74, 0);
					if (coolItem[1] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw-71, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-71, h-50-(coolItem[1]*24/50), 41, (coolItem[1]*24/50), true);
					}
				}
				
				if (avaHealItem > 2)
				{
					gImage.drawImage(iMelonButton, mw-5, h-74, 0);
					if (coolItem[2] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw-16, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-16, h-50-(coolItem[2]*24/50), 41, (coolItem[2]*24/50), true);
					}
				}
				
				if (avaHealItem > 3)
				{
					gImage.drawImage(iDragonFruitButton, mw+47, h-74, 0);
					if (coolItem[3] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw+39, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw+39, h-50-(coolItem[3]*24/50), 41, (coolItem[3]*24/50), true);
					}
				}
				
				gImage.drawImage(iBackButton, mw+94, h-74, 0);
			}			
		}
		
		if (storyCounter >= 20)
		{	
			gImage.drawImage(boxStatus, 44, 191, 0);

			gImage.drawImage(iFLucyan, 49, 196, 0);

			kuning.drawString("Lucyan", 80, 195);

			// Pads single-digit levels, so 7 shows as "07".
			kuning.drawString("Lv." + (orang[0].level < 10 ? ("0" + orang[0].level) : (orang[0].level+"")), 80, 208);

			//			mp
			gImage.drawImage(boxHp, 79, 225, 0);
			gImage.setColor(0x92D6F9);
			// The bar is at most 45 pixels wide. For example, mp 30 of maxMp 60 gives 30*45/60 =
			// 22 pixels, using integer division.
			gImage.fillRect(80, 226, (orang[0].mp*45/orang[0].maxMp), 1);
			gImage.setColor(0x4095C1);
			gImage.fillRect(80, 227, (orang[0].mp*45/orang[0].maxMp), 4);
			gImage.setColor(0x145576);
			gImage.fillRect(80, 231, (orang[0].mp*45/orang[0].maxMp), 1);

			//			hp
			gImage.drawImage(boxHp, 79, 216, 0);
			gImage.setColor(0x6EBE94);
			// Same scaling as the mp bar, so hp 60 of maxHp 60 gives the full 45 pixels.
			gImage.fillRect(80, 217, (orang[0].hp*45/orang[0].maxHp), 1);
			gImage.setColor(0x3C805C);
			gImage.fillRect(80, 218, (orang[0].hp*45/orang[0].maxHp), 4);
			gImage.setColor(0x065129);
			gImage.fillRect(80, 222, (orang[0].hp*45/orang[0].maxHp), 1);

			if (yKursor == 1)
			{
				gImage.drawRGB(rgbBack, 0, w, 0, h-51, w, 51, true);
				for (i=0; i<5; i++)
				{
					gImage.drawImage(iSkillBox, mw-129+(i*55), h-77, 0);
					if (i == 4)
					{
						kuning.drawStringRight("Back", mw-87+(i*55), h-49);
					}
					else
					{
						if (orang[0].availableSkill[i] == 1)
						{
							switch (i)
							{
							case 0:
								kuning.drawStringRight(orang[0].costFire + " MP", mw-87+(i*55), h-49);
								break;
							case 1:
								kuning.drawStringRight(orang[0].costIce + " MP", mw-87+(i*55), h-49);
								break;
							case 2:
								kuning.drawStringRight(orang[0].costPetBer + " MP", mw-87+(i*55), h-49);
								break;
							case 3:
								kuning.drawStringRight(orang[0].costHeHas + " MP", mw-87+(i*55), h-49);
								break;
							default:
								break;
							}
						}
						else
						{
							kuning.drawStringRight("N/A", mw-87+(i*55), h-49);
						}
					}
				}
				
				// Only the fire skill gets an icon and a cooldown overlay. The other slots get a
				// cost label or N/A.
				if (orang[0].availableSkill[0] == 1)
				{
					gImage.drawImage(iSkillFireLucyan, mw-126, h-74, 0);
					if (orang[0].coolSkill[0] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-50-(orang[0].coolSkill[0]*24/50), 41, (orang[0].coolSkill[0]*24/50), true);
					}
				}
				
				gImage.drawImage(iBackButton, mw+94, h-74, 0);
			}
		}
	}

	/**
	 * Advances every cooldown before anything is drawn, so calling this more than once per frame
	 * makes cooldowns run faster. It also overwrites the shared counters i and j.
	 */
	private void drawBawah()
	{
		for(i=0; i<nHuman; i++)
		{
			for(j=0; j<4; j++)
			{
				// A skill counter only drops while its isCooling flag is set. A counter above zero
				// with the flag cleared stays frozen, and the flag is cleared once the counter
				// reaches zero.
				if(orang[i].coolSkill[j]>0)
				{
					if(orang[i].isCooling[j])
						orang[i].coolSkill[j]--;
				}
				else
					orang[i].isCooling[j] = false;
			}
		}
		// Same rule for the eight items, indexed as in amountHealItem: 0-3 heal, 4-7 mana.
		for(j=0; j<8; j++)
		{
			if(coolItem[j]>0)
			{
				if(isCoolingItem[j])
					coolItem[j]--;
			}
			else
				isCoolingItem[j] = false;
		}
		gImage.drawImage(boxBawah,0,h-54,0);
		if(nHuman==1)
		{
			// The left carving is the mirror of the one
			// drawn at x=279.
			gImage.drawRegion(ukirBox, 0, 0, 40, 49, Sprite.TRANS_MIRROR, 1, h-50, 0);
			gImage.drawImage(ukirBox,279,h-50,0);
			gImage.drawImage(boxStatus,44,191,0);
			String s1;
			// Pads single-digit levels to two digits. For example 7 gives "Lv.07" and 12 gives
			// "Lv.12".
			if(orang[0].level<10) s1 = "Lv.0"+orang[0].level;
			else s1 = "Lv."+orang[0].level;
			kuning.drawString(s1,80,208);
			
			// Both branches draw the same bars and differ only in face image and name, chosen from
			// tipe.
			if(orang[0].tipe==0) //hansel
			{
				gImage.drawImage(iFHansel,49,196,0);
				kuning.drawString("Hansel",80,195);
				//gambar hp-mp
				gImage.drawImage(boxHp,79,225,0);
				gImage.setColor(0x92d6f9);
				// Bar width is scaled to 45 pixels, truncated. For example mp 30 of maxMp 120
				// gives 11 pixels. A maxMp of zero throws ArithmeticException.
				gImage.fillRect(80,226,(orang[0].mp*45)/orang[0].maxMp,1);
				gImage.setColor(0x4095c1);
				gImage.fillRect(80,227,(orang[0].mp*45)/orang[0].maxMp,4);
				gImage.setColor(0x145576);
				gImage.fillRect(80,231,(orang[0].mp*45)/orang[0].maxMp,1);
				
				gImage.drawImage(boxHp,79,216,0);
				gImage.setColor(0x6ebe94);
				// Same 45-pixel scale for HP. For example hp 50 of maxHp 200 gives 11 pixels
				// (11.25 truncated). A maxHp of zero throws.
				gImage.fillRect(80,217,(orang[0].hp*45)/orang[0].maxHp,1);
				gImage.setColor(0x3c805c);
				gImage.fillRect(80,218,(orang[0].hp*45)/orang[0].maxHp,4);
				gImage.setColor(0x065129);
				gImage.fillRect(80,222,(orang[0].hp*45)/orang[0].maxHp,1);				
			}			
			else //lucyan
			{
				gImage.drawImage(iFLucyan,49,196,0);
				kuning.drawString("Lucyan",80,195);
				//gambar hp-mp
				gImage.drawImage(boxHp,79,225,0);
				gImage.setColor(0x92d6f9);
				gImage.fillRect(80,226,(orang[0].mp*45)/orang[0].maxMp,1);
				gImage.setColor(0x4095c1);
				gImage.fillRect(80,227,(orang[0].mp*45)/orang[0].maxMp,4);
				gImage.setColor(0x145576);
				gImage.fillRect(80,231,(orang[0].mp*45)/orang[0].maxMp,1);
				
				gImage.drawImage(boxHp,79,216,0);
				gImage.setColor(0x6ebe94);
				gImage.fillRect(80,217,(orang[0].hp*45)/orang[0].maxHp,1);
				gImage.setColor(0x3c805c);
				gImage.fillRect(80,218,(orang[0].hp*45)/orang[0].maxHp,4);
				gImage.setColor(0x065129);
				gImage.fillRect(80,222,(orang[0].hp*45)/orang[0].maxHp,1);
			}
			
			// Three boxes 49 pixels apart for the heal, mana and config icons. The whole group is
			// shifted right by 43 in multiplayer to make room for the second status panel.
			for(i=0; i<3; i++)
				gImage.drawImage(kotak,131+i*49,191,0);
			gImage.drawImage(kotakIconIjo,134,194,0);
			gImage.drawImage(kotakIconBiru,183,194,0);
			gImage.drawImage(kotakIconAbu,232,194,0);
			gImage.drawImage(iApelGede,142,202,0);
			gImage.drawImage(iSusuGede,193,199,0);
			gImage.drawImage(iConfig,237,199,0);
		}
		else
		{
			// Multiplayer always draws orang[0] as Hansel and orang[1] as Lucyan, whatever their
			// tipe.
			gImage.drawImage(boxStatus,0,191,0);
			gImage.drawImage(iFHansel,5,196,0);
			kuning.drawString("Hansel",36,195);
			String s1;
			if(orang[0].level<10) s1 = "Lv.0"+orang[0].level;
			else s1 = "Lv."+orang[0].level;
			kuning.drawString(s1,36,208);
			//gambar hp-mp
			gImage.drawImage(boxHp,35,225,0);
			gImage.drawImage(boxHp,35,216,0);
			gImage.setColor(0x6ebe94);
			gImage.fillRect(36,217,(orang[0].hp*45)/orang[0].maxHp,1);
			gImage.setColor(0x3c805c);
			gImage.fillRect(36,218,(orang[0].hp*45)/orang[0].maxHp,4);
			gImage.setColor(0x065129);
			gImage.fillRect(36,222,(orang[0].hp*45)/orang[0].maxHp,1);
			gImage.setColor(0x92d6f9);
			gImage.fillRect(36,226,(orang[0].mp*45)/orang[0].maxMp,1);
			gImage.setColor(0x4095c1);
			gImage.fillRect(36,227,(orang[0].mp*45)/orang[0].maxMp,4);
			gImage.setColor(0x145576);
			gImage.fillRect(36,231,(orang[0].mp*45)/orang[0].maxMp,1);
			
			gImage.drawImage(boxStatus,87,191,0);
			gImage.drawImage(iFLucyan,92,196,0);
			kuning.drawString("Lucyan",123,195);
			String s2;
			if(orang[1].level<10) s2 = "Lv.0"+orang[1].level;
			else s2 = "Lv."+orang[1].level;
			kuning.drawString(s2,123,208);
			//gambar hp-mp
			gImage.drawImage(boxHp,122,225,0);
			gImage.drawImage(boxHp,122,216,0);
			gImage.setColor(0x6ebe94);
			gImage.fillRect(123,217,(orang[1].hp*45)/orang[1].maxHp,1);
			gImage.setColor(0x3c805c);
			gImage.fillRect(123,218,(orang[1].hp*45)/orang[1].maxHp,4);
			gImage.setColor(0x065129);
			gImage.fillRect(123,222,(orang[1].hp*45)/orang[1].maxHp,1);
			gImage.setColor(0x92d6f9);
			gImage.fillRect(123,226,(orang[1].mp*45)/orang[1].maxMp,1);
			gImage.setColor(0x4095c1);
			gImage.fillRect(123,227,(orang[1].mp*45)/orang[1].maxMp,4);
			gImage.setColor(0x145576);
			gImage.fillRect(123,231,(orang[1].mp*45)/orang[1].maxMp,1);
			
			for(i=0; i<3; i++)
				gImage.drawImage(kotak,174+i*49,191,0);
			gImage.drawImage(kotakIconIjo,177,194,0);
			gImage.drawImage(kotakIconBiru,226,194,0);
			gImage.drawImage(kotakIconAbu,275,194,0);
			gImage.drawImage(iApelGede,185,202,0);
			gImage.drawImage(iSusuGede,236,199,0);
			gImage.drawImage(iConfig,280,199,0);
		}
		// The skill and item slots are drawn only while the cursor is on the status row.
		if(yKursor==1) //status
		{
			// Dims the bottom 51 rows behind the slots before the buttons are drawn over them.
			gImage.drawRGB(rgbBack,0,w,0,h-51,w,51,true);
			if(nHuman==1)
			{
				//button status atas single player
				for(i=0; i<5; i++)
				{
					// Five slots 55 pixels apart. The box starts 3 pixels left of the icon at
					// mw-126+i*55, and the label is right-aligned at box x + 42.
					gImage.drawImage(iSkillBox,mw-129+i*55,h-77,0);
					if(stateKursor==0) //skill
					{
						// The fifth slot is always Back, whatever the mode, and its icon is drawn
						// last at mw+94 (mw-126+4*55).
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(orang[stateKursor].availableSkill[i]==1)
						{
							switch(i)
							{
								case 0:
								kuning.drawStringRight(""+orang[stateKursor].costFire+" MP", mw-87+i*55, h-49);
								break;
								case 1:
								kuning.drawStringRight(""+orang[stateKursor].costIce+" MP", mw-87+i*55, h-49);
								break;
								case 2:
								kuning.drawStringRight(""+orang[stateKursor].costPetBer+" MP", mw-87+i*55, h-49);
								break;
								case 3:
								kuning.drawStringRight(""+orang[stateKursor].costHeHas+" MP", mw-87+i*55, h-49);
								break;
							}
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==1) //item heal
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							// Heal row reads counts 0-3, and only for slots below avaHealItem.
							kuning.drawStringRight("X"+amountHealItem[i], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==2) //item mana
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							// The mana row reads counts 4-7 but is gated by the same avaHealItem
							// as the heal row, so both rows always show the same number of slots.
							kuning.drawStringRight("X"+amountHealItem[i+4], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					
				}
				//button status atas drawImage skill & item
				switch(stateKursor)
				{
					case 0: //skill
					// In single player, tipe picks the skill icon set, while the costs above come
					// from orang[0] regardless of tipe.
					if(orang[0].tipe==1) //lucyan
					{
						if(orang[0].availableSkill[0]==1)
						{
							gImage.drawImage(iSkillFireLucyan,mw-126,h-74,0);
							if(orang[0].coolSkill[0]>0)
							{
								// The whole button is dimmed first, then the partial bar is drawn
								// over it, so a cooling slot is darker where the bar is.
								gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
								// Cooldown shade is anchored at the button bottom (h-50) and
								// shrinks as the counter falls. For example a counter of 25 gives
								// (25*24)/50 = 12 pixels. A value of 50 fills the full 24-pixel
								// height, and larger values reach above the button.
								gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[0].coolSkill[0]*24)/50,41,(orang[0].coolSkill[0]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[1]==1)
						{
							gImage.drawImage(iSkillIceLucyan,mw-71,h-74,0);
							if(orang[0].coolSkill[1]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[0].coolSkill[1]*24)/50,41,(orang[0].coolSkill[1]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[2]==1)
						{
							gImage.drawImage(iSkillPetir,mw-16,h-74,0);
							if(orang[0].coolSkill[2]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[0].coolSkill[2]*24)/50,41,(orang[0].coolSkill[2]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[3]==1)
						{
							gImage.drawImage(iSkillHeal,mw+39,h-74,0);
							if(orang[0].coolSkill[3]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[0].coolSkill[3]*24)/50,41,(orang[0].coolSkill[3]*24)/50,true);
							}
						}
					}
					else //hansel
					{
						if(orang[0].availableSkill[0]==1)
						{
							gImage.drawImage(iSkillFireHansel,mw-126,h-74,0);
							if(orang[0].coolSkill[0]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[0].coolSkill[0]*24)/50,41,(orang[0].coolSkill[0]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[1]==1)
						{
							gImage.drawImage(iSkillIceHansel,mw-71,h-74,0);
							if(orang[0].coolSkill[1]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[0].coolSkill[1]*24)/50,41,(orang[0].coolSkill[1]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[2]==1)
						{
							gImage.drawImage(iSkillBerserk,mw-16,h-74,0);
							if(orang[0].coolSkill[2]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[0].coolSkill[2]*24)/50,41,(orang[0].coolSkill[2]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[3]==1)
						{
							gImage.drawImage(iSkillHaste,mw+39,h-74,0);
							if(orang[0].coolSkill[3]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[0].coolSkill[3]*24)/50,41,(orang[0].coolSkill[3]*24)/50,true);
							}
						}
					}
					break;
					case 1: //item heal
					// A background is drawn only for unlocked slots. Locked ones keep the empty
					// box and show N/A.
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonHeal,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //apel
					{
						// Item icons are offset inside the 41-wide slot so they sit centred. The
						// cooldown shade still uses the slot's own x (mw-126).
						gImage.drawImage(iApelButton,mw-119,h-74,0);
						if(coolItem[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[0]*24)/50,41,(coolItem[0]*24)/50,true);
						}
					}
					if(avaHealItem>1) //pisang
					{
						gImage.drawImage(iPisangButton,mw-62,h-74,0);
						if(coolItem[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[1]*24)/50,41,(coolItem[1]*24)/50,true);
						}
					}
					if(avaHealItem>2) //melon
					{
						gImage.drawImage(iMelonButton,mw-5,h-74,0);
						if(coolItem[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[2]*24)/50,41,(coolItem[2]*24)/50,true);
						}
					}
					if(avaHealItem>3) //dragonfruit
					{
						gImage.drawImage(iDragonFruitButton,mw+47,h-74,0);
						if(coolItem[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[3]*24)/50,41,(coolItem[3]*24)/50,true);
						}
					}
					break;
					case 2: //item mana
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonMana,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //susu
					{
						gImage.drawImage(iSusuButton,mw-116,h-74,0);
						if(coolItem[4]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[4]*24)/50,41,(coolItem[4]*24)/50,true);
						}
					}
					if(avaHealItem>1) //susucoklat
					{
						gImage.drawImage(iSuCokButton,mw-61,h-74,0);
						if(coolItem[5]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[5]*24)/50,41,(coolItem[5]*24)/50,true);
						}
					}
					if(avaHealItem>2) //susustrawberry
					{
						gImage.drawImage(iSuStroButton,mw-6,h-74,0);
						if(coolItem[6]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[6]*24)/50,41,(coolItem[6]*24)/50,true);
						}
					}
					if(avaHealItem>3) //susumas
					{
						gImage.drawImage(iSuGoldButton,mw+49,h-74,0);
						if(coolItem[7]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[7]*24)/50,41,(coolItem[7]*24)/50,true);
						}
					}
					break;
				}
				//end drawing skill
			}
			else //multiplayer
			{
				//button status atas multi player
				for(i=0; i<5; i++)
				{
					gImage.drawImage(iSkillBox,mw-129+i*55,h-77,0);
					// In multiplayer, stateKursor 0 and 1 are used directly as the index into
					// orang.
					if(stateKursor<=1) //hansel atau lucyan
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(orang[stateKursor].availableSkill[i]==1)
						{
							switch(i)
							{
								case 0:
								kuning.drawStringRight(""+orang[stateKursor].costFire+" MP", mw-87+i*55, h-49);
								break;
								case 1:
								kuning.drawStringRight(""+orang[stateKursor].costIce+" MP", mw-87+i*55, h-49);
								break;
								case 2:
								kuning.drawStringRight(""+orang[stateKursor].costPetBer+" MP", mw-87+i*55, h-49);
								break;
								case 3:
								kuning.drawStringRight(""+orang[stateKursor].costHeHas+" MP", mw-87+i*55, h-49);
								break;
							}
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==2) //item heal
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							kuning.drawStringRight("X"+amountHealItem[i], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==3) //item mana
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							kuning.drawStringRight("X"+amountHealItem[i+4], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
				}
				//button status atas drawImage skill & item multiplayer
				switch(stateKursor)
				{
					// Hansel's icons are fixed to orang[0] here, matching the status panel.
					case 0: //hansel
					if(orang[0].availableSkill[0]==1)
					{
						gImage.drawImage(iSkillFireHansel,mw-126,h-74,0);
						if(orang[0].coolSkill[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[0].coolSkill[0]*24)/50,41,(orang[0].coolSkill[0]*24)/50,true);
						}
					}
					if(orang[0].availableSkill[1]==1)
					{
						gImage.drawImage(iSkillIceHansel,mw-71,h-74,0);
						if(orang[0].coolSkill[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[0].coolSkill[1]*24)/50,41,(orang[0].coolSkill[1]*24)/50,true);
						}
					}
					if(orang[0].availableSkill[2]==1)
					{
						gImage.drawImage(iSkillBerserk,mw-16,h-74,0);
						if(orang[0].coolSkill[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[0].coolSkill[2]*24)/50,41,(orang[0].coolSkill[2]*24)/50,true);
						}
					}
					if(orang[0].availableSkill[3]==1)
					{
						gImage.drawImage(iSkillHaste,mw+39,h-74,0);
						if(orang[0].coolSkill[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[0].coolSkill[3]*24)/50,41,(orang[0].coolSkill[3]*24)/50,true);
						}
					}
					break;
					case 1: //lucyan
					if(orang[1].availableSkill[0]==1)
					{
						gImage.drawImage(iSkillFireLucyan,mw-126,h-74,0);
						if(orang[1].coolSkill[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[1].coolSkill[0]*24)/50,41,(orang[1].coolSkill[0]*24)/50,true);
						}
					}
					if(orang[1].availableSkill[1]==1)
					{
						gImage.drawImage(iSkillIceLucyan,mw-71,h-74,0);
						if(orang[1].coolSkill[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[1].coolSkill[1]*24)/50,41,(orang[1].coolSkill[1]*24)/50,true);
						}
					}
					if(orang[1].availableSkill[2]==1)
					{
						gImage.drawImage(iSkillPetir,mw-16,h-74,0);
						if(orang[1].coolSkill[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[1].coolSkill[2]*24)/50,41,(orang[1].coolSkill[2]*24)/50,true);
						}
					}
					if(orang[1].availableSkill[3]==1)
					{
						gImage.drawImage(iSkillHeal,mw+39,h-74,0);
						if(orang[1].coolSkill[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[1].coolSkill[3]*24)/50,41,(orang[1].coolSkill[3]*24)/50,true);
						}
					}
					break;
					case 2: //item heal
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonHeal,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //apel
					{
						gImage.drawImage(iApelButton,mw-119,h-74,0);
						if(coolItem[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[0]*24)/50,41,(coolItem[0]*24)/50,true);
						}
					}
					if(avaHealItem>1) //pisang
					{
						gImage.drawImage(iPisangButton,mw-62,h-74,0);
						if(coolItem[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[1]*24)/50,41,(coolItem[1]*24)/50,true);
						}
					}
					if(avaHealItem>2) //melon
					{
						gImage.drawImage(iMelonButton,mw-5,h-74,0);
						if(coolItem[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[2]*24)/50,41,(coolItem[2]*24)/50,true);
						}
					}
					if(avaHealItem>3) //dragonfruit
					{
						gImage.drawImage(iDragonFruitButton,mw+47,h-74,0);
						if(coolItem[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[3]*24)/50,41,(coolItem[3]*24)/50,true);
						}
					}
					break;
					case 3: //item mana
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonMana,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //susu
					{
						gImage.drawImage(iSusuButton,mw-116,h-74,0);
						if(coolItem[4]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[4]*24)/50,41,(coolItem[4]*24)/50,true);
						}
					}
					if(avaHealItem>1) //susucoklat
					{
						gImage.drawImage(iSuCokButton,mw-61,h-74,0);
						if(coolItem[5]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[5]*24)/50,41,(coolItem[5]*24)/50,true);
						}
					}
					if(avaHealItem>2) //susustrawberry
					{
						gImage.drawImage(iSuStroButton,mw-6,h-74,0);
						if(coolItem[6]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[6]*24)/50,41,(coolItem[6]*24)/50,true);
						}
					}
					if(avaHealItem>3) //susumas
					{
						gImage.drawImage(iSuGoldButton,mw+49,h-74,0);
						if(coolItem[7]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[7]*24)/50,41,(coolItem[7]*24)/50,true);
						}
					}
					break;
				}
				//end drawing skill
			}
			gImage.drawImage(iBackButton,mw+94,h-74,0);
		}
	}
	
		
	/**
	 * t must be assigned before this is called. The first call starts it; a later call, on a
	 * resume, finds it alive and leaves it running.
	 */
	public void start()
   	{
   		if (!t.isAlive()) t.start();
   	}
}
