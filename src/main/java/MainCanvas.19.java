import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable {
	private Graphics gImage;
	
	private int w, h;
	private int mw;
	private int luas;
	
	private int state;
	private int transisiState;
	
	private int[] rgbPixel;
	private int opacityTransisi, opacity;
	private Enemy[] enemies;
	/**
	 * These counters are shared fields, so a method that loops on i must not call another method
	 * that loops on i.
	 */
	private int i, j, k, l;
	private int nEnemy; 
	private Random acak;
	
	private boolean isSandBox;
	
	private Image iSumur;
	private Image iBay;
	private Image iCahaya;
	private int[] rgb, rgbCah;
	private Image iUkir;
	private Image iPedang;
	private Image iBeneath;
	private Image iTheWell;
	private Image iClover;
	private Sprite clover;
	private int xPedang;
	private Clover[] daun;
	private int[] rgbCok;
	private int idxButton;
	
	private Image iFHansel, iFLucyan;
	private Image bgLangit, tanah;
	private int xTanah, xLangit;
	
	private int[] rgbBack;
	private Image bgPohon;
	private Sprite pohon;
	private int[] xPohon, tipePohon;
	
	private int stateNPC;
	private int nToDraw;

	
	private Sprite tako;
	
	private boolean isSkill;
	private int xHotel;
	private Sprite tribe;

	
	private Image iBadanNaga, iKepalaNaga, iAwanKecil,
	iAwanSedang, iAwanBesar, iBatu, iEfekBatu, iCoin, iEfekCoin,
	slotHati;
	
	private Image iHantuBola, iHantuLari, iEfekHantu, iTembakanApi,
	iEfekApi;
	
	private Sprite badanNaga, kepalaNaga, awanKecil, awanSedang,
	awanBesar, batu, efekBatu, coin, efekCoin;
	
	private Sprite hantuBola, hantuLari, efekHantu, tembakanApi,
	efekApi;
	
	private Pilot nagaHansel;
	
	private int[] xAwan, yAwan;
	private int[] animNaek, animTurun;

	
	private Batu[] batus;
	private Coin[] coins;

	private Hati[] hatis;
	
	
	private Hantu[] hantus;
	
	
	private int storyCounter;
	
	private int cIdx4;
	private int chapter;
	
	private Image bgDuniaNyata;
	private int dTime;
	
	private TakoTribe[] storyTribe;
	private boolean partStory;

	private int sisaTribe;
	
	private int[] idleTako;
	private Image iShrine;
	
	private int adaSandBox;
	private int adaSlot1;
	private int adaSlot2;
	
	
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
				
				tribe.setTransform(0);
				tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
				tribe.setFrame(sisaTribe);
				tribe.paint(gImage);
				
				storyTribe[0].act();
				
				tako.setTransform(0);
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
					
					tribe.setTransform(0);
					tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
					tribe.setFrame(sisaTribe);
					tribe.paint(gImage);
					
					storyTribe[0].act();
					
					tako.setTransform(0);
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
		iTembakanApi = null;
		iEfekApi = null;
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
		tembakanApi = null;
		efekApi = null;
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
}
