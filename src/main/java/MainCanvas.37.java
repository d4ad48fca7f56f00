import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable {

	private Graphics gImage;
	private int w,h,mh,transisiState;
	private boolean isRotated;
	/**
	 * Shared loop counters. Methods that use them must not call one another from inside their
	 * loops.
	 */
	private int i,j,k,l;
	private Random acak;
	private int[] rgb,rgbCah;

	//font
	private clsFont coklat;

        //picture depan game
        private Image iFHansel,iFLucyan;

        private int[] ySumur,tipeSumur;
	private LucyanSumur lSumur;
	private HatiSumur[] hatisS;
	private BatuSumur[] batusS;
	private CoinSumur[] coinsS;

	private Image iSumurBengkok,iLucyanSumur,iGradasiTengah,
			iGradasiPinggir,gradasiTengah,gradasiPinggir,
			iBatuSumur,barPutih,iEfekBatuSumur;
	private Sprite sumurBengkok,batuSumur,efekBatuSumur,
						lucyanSumur;
        //picture depan dialog
        private Image iFRed,iFBlue,iFPurple,
        iFTKnight,iFTMage,iFTDoctor,iFTako,
        iFCBlue,iFCRed,iFCGreen,iFLastBoss;
        private Sprite tribe;
	private Image iHati,iEfekHati,iCoin,iEfekCoin;
	private Image potDuit,slotHati;
	private Image iDialog;
	private Sprite hati,efekHati,coin,efekCoin,efekHantu;

	private Sprite badut,tembakanBadut,tembakanApi,
				efekApi,kumpulBadut,kursorText;

	
        //hansel
        private Pilot nagaHansel;
	private int cTime,dHati,maxX,yKristal;
        private boolean isKristalNaek;

        //efek bikin dialog
        private int xDialog;

        //story counter
        private int storyCounter;

        //-----------TEMPAT BADUT----------------
        private int[] animIdleBadut;
        private int yBadut,xBadut;
	private Badut engineBadut;
	private Tembakan[] shoot;
        private int[] animNembakBadut;

        private BTWSoundPlayer sound;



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
		// Transform 2 is Sprite.TRANS_MIRROR. It draws the same bar mirrored against the right
		// edge, 128 pixels wide.
		gImage.drawRegion(barPutih,0,0,128,18,2,h-128,6,0);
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
		gImage.drawRegion(barPutih,0,0,128,18,2,h-128,6,0);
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
		gImage.drawRegion(gradasiPinggir,0,0,12,w,2,mh + 69,0,0);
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
}
