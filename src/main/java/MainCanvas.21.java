import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Canvas holding menu, story and sandbox state as fields; the menu frame is drawn into gImage.
 */
public class MainCanvas extends GameCanvas implements Runnable {

	private int udahBeli;

	private Graphics gImage;

	private int w;
	private int h;
	private int mw;
	private int mh;

	/**
	 * Top-level screen; the menu sets 2 for a battle, 31 for a chapter transition, and 41 or 42
	 * for the mini games.
	 */
	private int state;

	private int transisiState;
	private int opacityTransisi;

	private Human orang[];
	private int i;
	private int nHuman;

	private Random acak;

	private boolean isSandBox;

	// main menu
	private boolean selectYesNo;

	private Image iPedang;
	private Image iBeneath;
	private Image iTheWell;
	private int xPedang;

	/** hitungan jeda sebelum menambah daun. */
	private int cDaun;

	private clsFont coklat;
	private clsFont putih;

	private int rgbCok[];

	private int idxButton;

	private Image iFHansel;
	private Image iFLucyan;

	// general
	private Main parent;

	private int rgbBack[];

	private int battleLeft;

	private int xShop;
	private int yShop;

	private int amountHealItem[];
	private int avaHealItem;
	private int coolItem[];
	private boolean isCoolingItem[];;

	/**
	 * Save-screen cursor: 0 and 1 are the slots, 2 is GO BACK.
	 */
	private int yKursor;
	private int money;

	private Image iTribe;
	private Sprite tribe;

	private int battleCounter;

	private int chapter;

	private BTWSoundPlayer sound;

	private int dTime;

	private int sisaTribe;

	private int nEnemyLevel[];

	private int highScoreSandBox;
	private int highScoreJetpack;
	private int highScoreSumur;

	/**
	 * The ada flags use 1 for present or unlocked and 0 otherwise.
	 */
	private int adaSandBox;
	private int adaJetpack;
	private int adaSumur;

	private int adaSlot1;
	private int adaSlot2;

	private int chapterBox1;
	private int chapterBox2;

	private int lHanselBox1;
	private int lHanselBox2;
	private int lLucyanBox1;
	private int lLucyanBox2;

	/**
	 * True when the story game uses slot 1, false for slot 2.
	 */
	private boolean isSlot1;

	private int battleCounterBox1;
	private int battleCounterBox2;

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

	private int udahTrain;
	private int udahHotel;
	private int udahShop;

	private int stillAlived;

	private int battleSandBox;
	private int lHanselSandBox;
	private int lLucyanSandBox;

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
						if (orang[0].tipeTribe == 0 && orang[1].tipeTribe == 2) {
							sisaTribe = 1;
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

}
