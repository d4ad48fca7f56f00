import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MainCanvas extends GameCanvas implements Runnable{

	private Graphics gImage;
	private int w, h, mw, mh, opacityTransisi;
	
	//Buat Stage
	private Enemy[] enemies;
	private Human[] orang;
	private int i, j, k, l, nEnemy, nHuman, idxMin;
	private Random acak;
	private int idxRand;
	
	//FONT
	private clsFontButton ijoButton;
	
	private boolean isSandBox, selectYesNo;
	
	private clsFont kuning, coklat;
	
	//BACKGROUND
	private int xTanah, xLangit;	
	private int[] xPohon, tipePohon;
	
	private fontTitle damageBiruCrit;
	
	private boolean isLevelUp;
	private int idxLevelUp;
	
	private NPC npc;
	
	//STATE NPC
	private int stateNPC;
	private DialogText[] npcTrain;
	
	private int xShop, yShop, xBuy, yBuy;
	
	private int tempHp1, tempMp1;
	private int tempHp2, tempMp2;
	
	private int nToDraw, xKursor, yKursor, stateKursor;
	private int xBarGold, money, getMoney, dMoney;
	private int totExp, yExp;
	
	private Image potDuit, barItem;
	
	private int xDialog, storyCounter;
	
	private int udahTrain;
	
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
				dMoney = (int)Math.ceil(1.0 * getMoney / 10.0);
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

}
