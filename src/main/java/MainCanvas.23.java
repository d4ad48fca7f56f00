import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Single-thread game canvas. state picks the screen and transisiState picks the step within it,
 * and the screens move between fade-in, play and fade-out steps.
 */
public class MainCanvas extends GameCanvas implements Runnable {

	/**
	 * i is a shared field used as the index by every loop here, so those loops must not nest.
	 */
	private int		i;
	private int		nHuman;
	private int		udahBeli;

	private Graphics	gImage, gPaused, gOutput;
	private int		w, h, mw, mh;

	private boolean		isRotated;
	private boolean		selectYesNo;
	private int 		state, transisiState;
	private int 		cDaun, cTime;
	private int		dHati, dHantu;
    private int         dTime;
	private int		xPohonKristal;
	private int		opacityTransisi;
	private int 		yShop, yPaused;
	private int		storyCounter;
	private int     	chapter;
	private int[] 		rgbCok;
	private int[]		xPohon, tipePohon;
	private int[]		xAwan, yAwan, tipeAwan;
	private int[]		rgbBack;

	private clsFont		putih;

	private Random		acak;

	private Image 		iBayangan;
	private Image 		iSumur;
	private Image 		iPaused;
	private Image       iImage;

	private boolean 	isPaused = false;
	private boolean 	isMute = false;
	private boolean         partStory;

	private Image       baySumStory;
	private Image       pelangSumur;
    private int         xSumurStory;
	
	private Vector		released;

	private fontTitle       damageBiruCrit;

	private Pilot		nagaHansel;
	private Coin[]		coins;
	private Batu[]		batus;
	private Hati[]		hatis;
	private Hantu[]		hantus;
	private DialogText[]	obrolan;
	private BTWSoundPlayer sound;
	private LucyanSumur     lSumur;//sumur
	private Human[]		orang;

	private int         highScoreJetpack, highScoreSumur;
	private int         xDialog;
	private int xTanah, xLangit;

	private int adaSandBox;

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
					if (state == 5 || state == 12 && transisiState >= 4)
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
									dePrepareChapterBegin();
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
						gImage.drawRegion(baySumStory, 0, 0, 57, 11, 2, xSumurStory + 87, 144, 0);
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
										dePrepareChapterBegin();

										sound.stopJetpack();
										prepareMainMenu();
									}
								}
							} break;
						}
					} break;
				}

				if (isRotated) {
					// && binds tighter than ||, so this reads state == 5 || (state == 12 &&
					// transisiState >= 4). Those frames use a portrait buffer, so the region is h
					// by w instead of w by h before the 90 degree turn.
					if (state == 5 || state == 12 && transisiState >= 4)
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
}
