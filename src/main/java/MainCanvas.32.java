import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{
	private Graphics gImage;
	private int w,h,mw,mh;
	private int state,transisiState;
	private int opacityTransisi;
	
	private Enemy[] enemies;
	private Human[] orang;
	/**
	 * i and j are shared fields. Any method that loops with them overwrites the counters of a
	 * caller that is looping at the same time.
	 */
	private int i,j,nEnemy,idxMin;
	
	private Random acak;
	private int idxRand;
	
	private clsFontButton ijoButton;
	
	private int xSumurStory;
	private boolean selectYesNo; //jika true, YES, false, NO
	
	private clsFont coklat, putih;
	private int xTanah, xLangit;
	private int[] rgbBack;
	private int[] xPohon, tipePohon;
	private int avaHealItem;
	private int nToDraw;
	private Sprite tribe;
	
	private Image iLucyanLose;
	private Sprite lucyanIdle, lucyanSekarat;
	private Image iBayangan, iHanselLose;
	private Sprite hanselSekarat;
	
	private int xDialog;
	private DialogText[] obrolan;
	private int storyCounter;
	private int chapter;
	private BTWSoundPlayer sound;
	private int dTime;
	private TakoTribe[] storyTribe;
	private boolean partStory;
	
	private int adaSumur;
	
	private boolean isSlot1;
	private int lvLucyan,lvHansel,strLucyan,strHansel,dexLucyan,dexHansel;
	private int intelLucyan, intelHansel,expLucyan,expHansel;
	private int lEquipLucyan, lEquipHansel;//tipe_item (0 sampai n)
	private int lBajuHansel, lBajuLucyan;//indexbaju
	private int lSepatuLucyan, lSepatuHansel;//indexSepatu
	private int spLucyan, spHansel;//skillpoint yang tersisa
	private int tribeLucyan, tribeHansel;
	
	private int hpLucyan, mpLucyan;
	private int hpHansel, mpHansel;
	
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
				dePrepareChapterBegin();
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
				dePrepareChapterBegin();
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
				dePrepareChapterBegin();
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
			// Transform 2 is Sprite.TRANS_MIRROR, so this 51 by 30 region is drawn flipped to face
			// Hansel.
			gImage.drawRegion(iLucyanLose, 0, 0, 51, 30, 2,orang[1].x-7, orang[1].y+23, 0);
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

}
