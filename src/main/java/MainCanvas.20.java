import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas that loads the dragon-flight sprites and draws the scrolling sky, trees, clouds and
 * the HUD. The fields i and j are shared loop counters, so no two methods that use them may run
 * nested.
 */
public class MainCanvas
    extends GameCanvas implements Runnable{

  private Graphics gImage;
  private int w, h, mw,
      i, j;
  private Random acak;

  private int[] rgb;
  private clsFont kuning;
  private Image bgLangit,
  bgPohon;
  private int xTanah, xLangit;
  private int[] xPohon, tipePohon;
  private Sprite pohon;
  private Image iBadanNaga, iKepalaNaga,
  iAwanKecil, iAwanSedang, iAwanBesar;
  private Image iHati, iEfekHati, iBatu, iEfekBatu,
  iCoin, iEfekCoin, potDuit, slotHati, barItem;
  private Image iHantuBola, iHantuLari, iEfekHantu;
  private Image iTembakanApi, iEfekApi;


  private Sprite badanNaga, kepalaNaga,
  awanKecil, awanSedang, awanBesar;
  private Sprite hati, efekHati, batu, efekBatu,
  coin, efekCoin;
  private Sprite hantuBola, hantuLari, efekHantu;
  private Sprite tembakanApi, efekApi;

  private Pilot nagaHansel;
  private int[] xAwan, yAwan, tipeAwan;
  private int tempTipe;
  private int[] animNaek, animTurun;
  private int counter;
  private Batu[] batus;
  private int cTime;
  private Coin[] coins;
  private Hati[] hatis;
  private int dHati;
  private Hantu[] hantus;
  private Tembakan[] shoot;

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
    // Transform 2 is Sprite.TRANS_MIRROR, so the right-hand bar fades toward the centre.
    gImage.drawRegion(barItem, 0, 0, 128, 18, 2, w-128, 6, 0);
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
    gImage.drawRegion(barItem, 0, 0, 128, 18, 2, w-128, 6, 0);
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
}
