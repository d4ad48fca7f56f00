import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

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
    private Graphics gImage, gText, gPaused, gTextPaused, gOutput;
    
    private Image iImage, iPaused;
    
    private int w, h, mw, mh, luas, state, transisiState;
    private boolean isRotated;
    private int[] rgbPixel;
    private int opacityTransisi, opacity, dFire, dUp, dLeft, dRight, dDown;
    private Vector pressed;
    private Vector released;
    private Enemy[] enemies;
    private Human[] orang;
    private int i, j, k, l, totAll, totGentong, nEnemy, nHuman;
    private boolean isPlayer;
    private int min, idxMin;
    private Random acak;
    private int idxRand;
    
    private clsFontButton ijoButton, ijoPaused;
    
    private int xSumurStory;
    private boolean isSandBox;
    private Image iUkirBox, iFontIjo, iUkirButton;
    private boolean selectYesNo;
    private Image iSumur, iBay, iCahaya;
    private int[] rgb, rgbCah;
    private Image iUkir, iPedang, iBeneath, iTheWell, iClover;
    private Sprite clover;
    private int xPedang;
    private Clover[] daun;
    private int cDaun;
    
    private clsFont kuning, coklat, putih;
    
    private Image imgFont;
    private int[] rgbCok;
    private int idxButton;
    
    private Image iFHansel, iFLucyan, bgLangit, tanah;
    private int xTanah, xLangit;
    private Main parent;
    private int[] rgbBack;
    
    private Image boxStatus, boxHp, boxBawah, gradasiBawah, kotak, kotakIconAbu, kotakIconIjo, kotakIconBiru;
    private Image bgPohon, ukirBox;
    
    private Sprite pohon;
    
    private int[] xPohon, tipePohon, ySumur, tipeSumur;
    
    private LucyanSumur lSumur;
    private HatiSumur[] hatisS;
    private BatuSumur[] batusS;
    private CoinSumur[] coinsS;
    private Image iSumurBengkok, iLucyanSumur, iGradasiTengah, iGradasiPinggir, gradasiTengah, gradasiPinggir;
    private Image iBatuSumur, barPutih, iEfekBatuSumur;
    private Sprite sumurBengkok, batuSumur, efekBatuSumur, lucyanSumur;
    private int takoTribeTime, battleLeft;
    private SkillJatoh skillJatoh;
    private clsFontButton damageBiru, damageMerah;
    private fontTitle damageBiruCrit, damageMerahCrit;
    private Image iFontBiru, iFontBiruCrit, iFontMerah, iFontMerahCrit;
    private boolean isLevelUp;
    private int idxLevelUp;
    private NPC npc;
    private int stateNPC;
    private DialogText[] npcHotel, npcShop, npcTrain, npcTribe;
    private int xShop, yShop, xBuy, yBuy;
    private int[] amountHealItem;
    private int avaHealItem;
    private int[] coolItem;
    private boolean[] isCoolingItem;
    private DataShop[][] equip;
    private int tempHp1, tempMp1, tempHp2, tempMp2, nToDraw, dError;
    private String sError;
    
    private Image iFRed, iFBlue, iFPurple, iFTKnight, iFTMage, iFTDoctor, iFTako, iFCBlue, iFCRed, iFCGreen;
    private Image iFLastBoss, iIkan, iRedClown, iGreenClown, iLastBoss, iTako;
    private Sprite tako, greenClown, lastBoss, redClown, ikan;
    private Image iBackButton, iBgButtonHeal, iBgButtonMana, iApelButton, iPisangButton, iMelonButton;
    private Image iDragonFruitButton, iSusuButton, iSuCokButton, iSuStroButton, iSuGoldButton, iBayKecil;
    private Image iSkillFireHansel, iSkillIceHansel, iSkillBerserk, iSkillHaste, iSkillFireLucyan, iSkillIceLucyan;
    private Image iSkillPetir, iSkillHeal, iEfekEs, iEfekPetir;
    private Sprite efekEs, efekPetir;
    
    private int[] idxSlimeIdle;
    private int[] idxSlimeAttack;
    private int idxSlimeDeath;
    private int[] idxIdleMamal;
    private int[] idxAttackMamal;
    private int idxDeathMamal;
    private Image iKursor;
    private int yAnimKursor, xKursor, yKursor;
    private boolean isNaekKursor;
    private int stateKursor, xBarGold, money, getMoney, dMoney, totExp, yExp;
    private boolean isSkill;
    private Image iSkillBox, iHotel, iShop, iBlue, iPurple, iShopIcon, iGreen;
    private Sprite green, blue, purple, shopIcon;
    private int xHotel;
    private int nBuy;
    private DataShop[] healItem;
    private Image iButtonPlusMin, iPlusMin, iApelGede, iSusuGede, iConfig;
    private Sprite buttonPlusMin, plusMin;
    private Image iTribe;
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
    private Image iEvilDombaHantu, iEvilDombaMerah, iEvilDombaMerahGold, iAyamCoklat, iAyamPutih;
    private Sprite ayamCoklat, ayamPutih, slimeBiru, slimeIjo, slimeMerah, slimeKuning, slimeItem;
    private Sprite babi, babiCoklat, babiGaruru, babiHantu, babiHutan, babiHutanGaruru, babiHutanGaruruApi, babiHutanHantu;
    private Sprite domba, dombaApi, dombaDark, dombaEs, dombaGold, dombaHantu;
    private Sprite evilDomba, evilDombaBiru, evilDombaBiruGold, evilDombaDark, evilDombaDarkGold, evilDombaGold;
    private Sprite evilDombaHantu, evilDombaMerah, evilDombaMerahGold;
    
    private Image iBadanNaga, iKepalaNaga, iAwanKecil, iAwanSedang, iAwanBesar, iHati, iEfekHati, iBatu, iEfekBatu;
    private Image iCoin, iEfekCoin, potDuit, slotHati, barItem, iHantuBola, iHantuLari, iEfekHantu, iBadut;
    private Image iTembakanBadut, iTembakanApi, iEfekApi, iKumpulBadut, iKristal, iPohonKristal, iDialog, iKursorText;
    private Sprite badanNaga, kepalaNaga, awanKecil, awanSedang, awanBesar, hati, efekHati, batu, efekBatu;
    private Sprite coin, efekCoin, hantuBola, hantuLari, efekHantu, badut, tembakanBadut, tembakanApi, efekApi;
    private Sprite kumpulBadut, kursorText;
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
    private int dHati, maxX;
    private Hantu[] hantus;
    private int dHantu, xPohonKristal, yKristal;
    private boolean isKristalNaek;
    private int xDialog;
    private DialogText[] obrolan;
    private int storyCounter, counterNongolBadut, nongol;
    private int[] animIdleBadut;
    private int cIdx4, yBadut, xBadut, yPohon;
    private Badut engineBadut;
    private Tembakan[] shoot;
    private int[] animNembakBadut;
    private int battleCounter, chapter;
    
    private BTWSoundPlayer sound;
    
    private Image baySumStory, pelangSumur, bgDuniaNyata;
    private int dTime;
    private TakoTribe[] storyTribe;
    private boolean partStory;
    private int sisaTribe;
    private int[] idleTako, walkTako;
    private Image iNagaDoank;
    private Sprite nagaDoank;
    private Image iShrine;
    private int[] idleBadut, attackBadut, nEnemyLevel;
    
    private String save;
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
    
    private boolean isSlot1;
    
    private int battleCounterBox1, battleCounterBox2;
    private Image fb, twit;
    private boolean stop = false;
    
    private int lvLucyan, lvHansel;
    private int strLucyan, strHansel, dexLucyan, dexHansel, intelLucyan, intelHansel, expLucyan, expHansel;
    private int lEquipLucyan, lEquipHansel, lBajuHansel, lBajuLucyan;
    private int lSepatuLucyan, lSepatuHansel, spLucyan, spHansel;
    private int tribeLucyan, tribeHansel, hpLucyan, mpLucyan, hpHansel, mpHansel;
    private int udahTrain, udahHotel, udahShop;
    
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
        
        gOutput = getGraphics();
        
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
                adaSlot2 = 0;
            }
        }
        else{
            adaSlot2 = 0;
        }
    }

}
