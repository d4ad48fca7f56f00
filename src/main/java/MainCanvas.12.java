import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{
  private int udahBeli, w, state, transisiState;
  
  private Human orang[];
  private Enemy enemies[];
  private int i, j, totAll, totGentong, nEnemy, nHuman;
  
  private Image iSlimeBiru, iSlimeIjo, iSlimeMerah, iSlimeKuning, iSlimeItem;
  private Image iBabi, iBabiCoklat, iBabiGaruru, iBabiHantu, iBabiHutan, iBabiHutanGaruru, iBabiHutanGaruruApi, iBabiHutanHantu;
  private Image iDomba, iDombaApi, iDombaDark, iDombaEs, iDombaGold, iDombaHantu;
  private Image iEvilDomba, iEvilDombaBiru, iEvilDombaBiruGold, iEvilDombaDark, iEvilDombaDarkGold, iEvilDombaGold, iEvilDombaHantu, iEvilDombaMerah, iEvilDombaMerahGold;
  
  private Sprite slimeBiru, slimeIjo, slimeMerah, slimeKuning, slimeItem;
  private Sprite babi, babiCoklat, babiGaruru, babiHantu, babiHutan, babiHutanGaruru, babiHutanGaruruApi, babiHutanHantu;
  private Sprite domba, dombaApi, dombaDark, dombaEs, dombaGold, dombaHantu;
  private Sprite evilDomba, evilDombaBiru, evilDombaBiruGold, evilDombaDark, evilDombaDarkGold, evilDombaGold, evilDombaHantu, evilDombaMerah, evilDombaMerahGold;

  
  private int storyCounter, battleCounter;
  private int chapter;
  private TakoTribe storyTribe[];
  private int sisaTribe;
  private int lvLucyan, lvHansel, strLucyan, strHansel, dexLucyan, dexHansel, intelLucyan, intelHansel, expLucyan, expHansel;
  private int lEquipLucyan, lEquipHansel, lBajuHansel, lBajuLucyan, lSepatuLucyan, lSepatuHansel;
  private int spLucyan, spHansel, tribeLucyan, tribeHansel, hpLucyan, mpLucyan, hpHansel, mpHansel;
  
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
  ///////////////////////// inisialisasi Tribe info /////////////////////////////////////////////////////////////////////////////
  //tribe info
  private int stateNPC, battleLeft;
  private Random acak;
  private DialogText npcTribe[];
  private int amountHealItem[], avaHealItem, coolItem[], money;
  private boolean isCoolingItem[];
  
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
  
}
