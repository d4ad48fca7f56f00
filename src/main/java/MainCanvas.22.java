import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MainCanvas extends GameCanvas implements Runnable {
	private Graphics gImage;
	private int w, h, mw, mh, state, transisiState, opacityTransisi;
	private boolean selectYesNo;
	private int[] rgbBack;

	private LucyanSumur lSumur;

	private fontTitle damageBiruCrit;
	private int yShop, money, cTime, dHati;
	private DialogText[] obrolan;
	private int storyCounter;
	private BTWSoundPlayer sound;
	private int dTime;
	private boolean isNaek;
	private Image iOwn;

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
					dePrepareChapterBegin();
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
						dePrepareChapterBegin();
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
}
