import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas whose per-frame handlers keep their step in state and transisiState. Loops share the
 * field i as their counter.
 */
public class MainCanvas extends GameCanvas implements Runnable {
  private Graphics gImage;
  private int w;
  private int h;
  private int mw;
  private int state;
  private int transisiState;
  private int opacityTransisi;
  private Human[] orang;
  private int i;
  private Random acak;
  private int xSumurStory;
  private boolean selectYesNo;
  private Image iSumur;
  private int xLangit;
  private int[] xPohon;
  private int[] tipePohon;
  private Image iFTako;
  private Image iTako;
  private Sprite tako;
  private int money;
  private Sprite lucyanIdle;
  private Sprite hanselRun;
  private Image iKristal;
  private Sprite badut;
  private Pilot nagaHansel;
  private int[] xAwan;
  private int[] yAwan;
  private int[] tipeAwan;
  private Batu[] batus;
  private int cTime;
  private Coin[] coins;
  private Hati[] hatis;
  private int dHati;
  private Hantu[] hantus;
  private int dHantu;
  private int xPohonKristal;
  private int yKristal;
  private int xDialog;
  private DialogText[] obrolan;
  private int storyCounter;
  private int counterNongolBadut;
  private int nongol;
  private int[] animIdleBadut;
  private int cIdx4;
  private int yBadut;
  private int xBadut;
  private int yPohon;
  private Badut engineBadut;
  private Tembakan[] shoot;
  private int chapter;
  private BTWSoundPlayer sound;
  private Image baySumStory;
  private Image pelangSumur;
  private int[] idleTako;
  private int[] walkTako;
  private Image iNagaDoank;
  private Sprite nagaDoank;
  private int adaJetpack;
  private boolean isSlot1;

  /**
   * One frame of the dragon fight against the clown: parallax scroll, then a transisiState step,
   * then the idle animation index. Trees, sky and clouds move faster only when the pilot's vx is
   * above a per-layer threshold, so nearer layers pull ahead.
   */
  private void playNagaBattleBoss() {
    drawBgJetpack();
    drawKristal();
    drawPilot();
    if (nagaHansel.vx > 3) {
      for (i = 0; i < 4; i++) {
        xPohon[i] -= nagaHansel.vx - 3;
        // A tree that leaves at -180 comes back at 540 with a new random type 0..2.
        if (xPohon[i] <= -180) {
          xPohon[i] = 540;
          tipePohon[i] = acak.nextInt(3);
        }
      }
    } else {
      for (i = 0; i < 4; i++) {
        xPohon[i]--;
        if (xPohon[i] <= -180) {
          xPohon[i] = 540;
          tipePohon[i] = acak.nextInt(3);
        }
      }
    }

    if (nagaHansel.vx > 4) {
      xLangit -= nagaHansel.vx - 4;
      // The sky wraps after one screen width, so it is drawn as two copies side by side.
      if (xLangit <= -w) {
        xLangit = 0;
      }
    } else {
      xLangit--;
      if (xLangit <= -w) {
        xLangit = 0;
      }
    }

    for (i = 0; i < 20; i++) {
      // Cloud types 0..4, 5..7 and 8..10 are three widths (32, 77, 104 px). A respawned cloud
      // keeps its band, and each band scrolls faster than the one before.
      if (tipeAwan[i] < 5) {
        if (nagaHansel.vx > 3) {
          xAwan[i] -= nagaHansel.vx - 3;
          if (xAwan[i] <= -32) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(5);
            // The new y stays below h - 60. With h = 240: nextInt(140) + 30*i + old y, mod 180,
            // gives 0..179. h must exceed 100 or nextInt throws.
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        } else {
          xAwan[i]--;
          if (xAwan[i] <= -32) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(5);
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        }
      } else if (tipeAwan[i] < 8) {
        if (nagaHansel.vx > 2) {
          xAwan[i] -= nagaHansel.vx - 1;
          if (xAwan[i] <= -77) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 5;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        } else {
          xAwan[i] -= 2;
          if (xAwan[i] <= -77) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 5;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        }
      } else {
        if (nagaHansel.vx > 1) {
          xAwan[i] -= nagaHansel.vx - 1;
          if (xAwan[i] <= -104) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 8;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        } else {
          xAwan[i] -= 3;
          if (xAwan[i] <= -104) {
            xAwan[i] = w;
            tipeAwan[i] = acak.nextInt(3) + 8;
            yAwan[i] = (acak.nextInt(h - 100) + (30 * i) + yAwan[i]) % (h - 60);
          }
        }
      }
    }

    switch (transisiState) {
      case 0:
        if (nagaHansel.state == -3) {
          transisiState = 1;
        }
        break;
      case 1:
        // Approaching the crystal tree: 5 px a frame, and vx drops by one each time xPohonKristal
        // lands on a multiple of 25, until it is stopped at 210.
        if (xPohonKristal <= 210) {
          transisiState = 2;
          nagaHansel.vx = 0;
        } else {
          xPohonKristal -= 5;
          if (xPohonKristal % 25 == 0) {
            nagaHansel.vx--;
          }
        }
        break;
      case 2:
        if (obrolan[storyCounter].type == 0) {
          drawDialogNongolKanan(obrolan[storyCounter]);
          if (isFirePressed()) {
            // The first press snaps the sliding dialog box to its final x. A later press finishes
            // the text, and the next one advances.
            if (xDialog != 288) {
              xDialog = 288;
            } else if (obrolan[storyCounter].isFinished()) {
              // The script is read one entry ahead, so it must end in a non-dialog entry to stay
              // inside the array. Only a type 0 line can lead to the -5 exit.
              storyCounter++;
              if (obrolan[storyCounter].type == -5) {
                transisiState = 10;
              } else if (obrolan[storyCounter].type == -1) {
                sound.stopJetpack();
                sound.playBadut();
              }
            } else {
              obrolan[storyCounter].makeFinish();
            }
          }
        } else if (obrolan[storyCounter].type == 1) {
          drawDialogNongolKiri(obrolan[storyCounter]);
          if (isFirePressed()) {
            if (xDialog != 288) {
              xDialog = 288;
            } else if (obrolan[storyCounter].isFinished()) {
              storyCounter++;
              if (obrolan[storyCounter].type == -1) {
                sound.stopJetpack();
                sound.playBadut();
              }
            } else {
              obrolan[storyCounter].makeFinish();
            }
          }
        } else if (obrolan[storyCounter].type == -1) {
          // Clown flicker: it is painted only when counterNongolBadut % nongol == 0. Shrinking
          // nongol makes it show more often. nongol must never reach 0, since both modulos would
          // throw.
          if (counterNongolBadut % nongol == 0 && counterNongolBadut % 4 == 0) {
            nongol--;
          }
          counterNongolBadut--;
          if (counterNongolBadut <= 0) {
            storyCounter++;
          }
        } else if (obrolan[storyCounter].type == -2) {
          if (xBadut <= w) {
            xBadut += 10;
          } else {
            storyCounter++;
          }
        } else if (obrolan[storyCounter].type == -3) {
          // The trees drop off screen, then the fight starts at vx 5 with the clown parked just
          // past the right edge.
          yPohon += 15;
          if (yPohon >= h + 50) {
            transisiState = 3;
            nagaHansel.vx = 5;
            xBadut = w;
          }
        }

        if (storyCounter <= 4) {
          badut.setRefPixelPosition(xBadut, yBadut);
          badut.setFrame(0);
        } else {
          badut.setRefPixelPosition(xBadut, yBadut);
          badut.setFrame(animIdleBadut[cIdx4]);
          if (animIdleBadut[cIdx4] == 0) {
            // A one-pixel bob that follows the idle frame.
            yBadut = 100;
          } else {
            yBadut = 99;
          }
        }
        if (counterNongolBadut % nongol == 0 && storyCounter <= 20) {
          if (storyCounter == 14) {
            // Sprite transform 2 is TRANS_MIRROR, so the clown faces the other way for this one
            // line.
            badut.setTransform(2);
          } else {
            badut.setTransform(0);
          }
          badut.paint(gImage);
        }

        if (storyCounter == 19) {
          counterNongolBadut++;
        }
        break;
      case 3:
        badut.setRefPixelPosition(xBadut, yBadut);
        badut.setFrame(animIdleBadut[cIdx4]);

        // The clown slides in 15 px a frame. Once it is inside w - 40, the battle engine takes
        // over at its position and the music switches.
        if (xBadut >= w - 40) {
          xBadut -= 15;
        } else {
          badut.setTransform(0);
          transisiState = 4;
          nagaHansel.state = 2;
          engineBadut.createBadut(xBadut, yBadut);
          sound.stopBadut();
          sound.playBattleBadut();
        }

        badut.paint(gImage);
        break;
      case 4:
        drawBadut();
        drawItem();

        if (nagaHansel.life > 0) {
          // Holding fire puts the pilot in state 1 and releasing puts it in state 2.
          if (isFirePressed()) {
            nagaHansel.state = 1;
          } else if (isFireReleased()) {
            nagaHansel.state = 2;
          }
        } else {
          transisiState = 6;
        }
        drawShoot();

        // Items, hearts and ghosts spawn only while the boss has life left.
        if (engineBadut.life > 0) {
          if (cTime <= -50) {
            addItem();
          } else {
            cTime--;
          }

          if (nagaHansel.distance - dHati >= 0) {
            // The next heart comes 250..749 distance units ahead.
            dHati = nagaHansel.distance + acak.nextInt(500) + 250;
            addHati();
          }
          if (dHantu <= -75) {
            // vx must not be 0 here. At vx 5 this gives 100, counted down to -75, so a ghost
            // appears every 175 frames.
            dHantu = 500 / nagaHansel.vx;
            addHantu();
          } else {
            dHantu--;
          }
        }

        // Auto-fire uses the first free of 10 shot slots. If all are busy, nothing fires this
        // frame. The boss is told the shot's y so it can dodge.
        if (nagaHansel.dShoot <= 0) {
          for (i = 0; i < 10; i++) {
            if (!shoot[i].isActive) {
              shoot[i].createTembakan(0, nagaHansel.x + 24, nagaHansel.y + 35, false);
              nagaHansel.dShoot = 20;
              engineBadut.ngehindar(shoot[i].y);
              break;
            }
          }
        }
        break;
      case 5:
        drawItem();

        badut.setRefPixelPosition(xBadut, yBadut);
        badut.setFrame(animIdleBadut[cIdx4]);
        badut.paint(gImage);

        // Eases the clown back to y 100 in 15 px steps, clamped so it never overshoots.
        if (yBadut < 100) {
          yBadut += 15;
          if (yBadut > 100) {
            yBadut = 100;
          }
        } else if (yBadut > 100) {
          yBadut -= 15;
          if (yBadut < 100) {
            yBadut = 100;
          }
        }

        if (nagaHansel.state == -3 && yBadut == 100) {
          transisiState = 2;
        }
        break;
      case 6:
        drawBadut();
        drawItem();
        if (nagaHansel.state == 4) {
          transisiState = 7;
        }
        break;
      case 7:
        drawBadut();
        drawItem();

        drawConfirmationBox(100, 50, w - 200, h - 100, "GAME OVER", new String[]{"What do you", "want to do?"}, "TRY AGAIN", "EXIT");
        if (isUpPressed()) {
          // Two options, so up and down both just toggle. true means the first button, TRY AGAIN.
          selectYesNo = !selectYesNo;
        } else if (isDownPressed()) {
          selectYesNo = !selectYesNo;
        } else if (isFirePressed()) {
          transisiState = 8;
        }
        break;
      case 8:
        if (drawDarkening()) {
          // A retry restores the values the fight starts with and clears every pickup and ghost.
          // Step 9 then returns to step 0, which waits for pilot state -3.
          if (selectYesNo) {
            storyCounter = 0;
            transisiState = 9;

            dHati = 50;
            nagaHansel.reset();

            if (nagaHansel.y < 89) {
              nagaHansel.state = -4;
            } else {
              nagaHansel.state = -2;
            }

            counterNongolBadut = 23;
            nongol = 6;
            yBadut = 100;
            xBadut = w - 130;
            yPohon = 90;
            xPohonKristal = w + 45;
            yKristal = 70;

            for (i = 0; i < hantus.length; i++) {
              hantus[i].isActive = false;
            }

            for (i = 0; i < hatis.length; i++) {
              hatis[i].isActive = false;
            }

            for (i = 0; i < batus.length; i++) {
              batus[i].isActive = false;
            }

            for (i = 0; i < coins.length; i++) {
              coins[i].isActive = false;
            }

            sound.stopBattleBadut();
            sound.playJetpack();
          } else {
            state = 1;
            transisiState = 0;

            deprepareJetpack();
            deprepareEndingChapter6();
            dePrepareChapterBegin();

            sound.stopBattleBadut();

            prepareMainMenu();
          }
        }
        break;
      case 9:
        if (drawLightening()) {
          transisiState = 0;
        }
        break;
      case 10:
        // The pilot flies off the right edge before the screen darkens.
        if (nagaHansel.x < w) {
          nagaHansel.x += 15;
        } else {
          transisiState = 11;
        }
        break;
      case 11:
        if (drawDarkening()) {
          adaJetpack = 1;
          transisiState = 12;
        }
        break;
      case 12:
        gImage.setColor(0x000000);
        gImage.fillRect(0,0,w,h);
        drawConfirmationBox(50, 50, w - 100, h - 100, "CONFIRMATION", new String[]{"Do you want to save?"}, "YES", "NO");
        // true is YES.
        if (isLeftPressed()) {
          selectYesNo = true;
        } else if (isRightPressed()) {
          selectYesNo = false;
        } else if (isFirePressed()) {
          // Coins are banked into money before the chapter switch, so saving records them.
          money += nagaHansel.coin;
          state = 31;
          opacityTransisi = 255;

          transisiState = 0;

          chapter = 7;

          dePrepareChapterBegin();
          deprepareEndingChapter6();
          deprepareJetpack();

          sound.stopBadut();
          sound.playMenu();

          prepareChapterTransition();

          if (selectYesNo) {
            saveDataGeneral();

            if (isSlot1) {
              saveSlot1();
            } else {
              saveSlot2();
            }
          }
        }
        break;
    }

    // Cycles 0..3, so animIdleBadut needs at least four entries.
    if (cIdx4 < 3) {
      cIdx4++;
    } else {
      cIdx4 = 0;
    }
  }

  /**
   * Drops the references so the images can be collected, then asks for a collection.
   */
  private void deprepareChapter7() {
    iTako = null;
    iFTako = null;
    iNagaDoank = null;
    iKristal = null;
    nagaDoank = null;
    tako = null;
    idleTako = null;
    walkTako = null;
    System.gc();
  }

  private void deprepareEndStory() {
    obrolan = null;
    baySumStory = null;
    pelangSumur = null;
    iSumur = null;
    System.gc();
    // The sprites stay in use, so only their mirroring is reset.
    lucyanIdle.setTransform(0);
    hanselRun.setTransform(0);
  }

  private void prepareEndStory() {
    // Thirteen lines alternate between right side (type 0) and left side (type 1), ending in a
    // type -1 entry.
    obrolan = new DialogText[14];
    obrolan[0] = new DialogText(0,"Hansel", new String[]{"We're back! We made it!!"}, 2);
    obrolan[1] = new DialogText(1,"Lucyan", new String[]{"Ah.. It's good to be here again..."}, 5);
    obrolan[2] = new DialogText(0,"Hansel", new String[]{"Well.. I guess this is the", "end of our journey together..."}, 2);
    obrolan[3] = new DialogText(1,"Lucyan", new String[]{"Yeah, it's nice travelling with you!", "But now we will have", "a different destination."}, 5);
    obrolan[4] = new DialogText(0,"Hansel", new String[]{"You're right. Now we must go", "a separated ways. But, thanks to you,", "I can go back to this world."}, 2);
    obrolan[5] = new DialogText(1,"Lucyan", new String[]{"Your welcome. But I believe,", "it's not about the destination.", "It's about the journey."}, 5);
    obrolan[6] = new DialogText(0,"Hansel", new String[]{"What do you mean?"}, 2);
    obrolan[7] = new DialogText(1,"Lucyan", new String[]{"It's not because of me that you", "can get out from this world."}, 5);
    obrolan[8] = new DialogText(1,"Lucyan", new String[]{"It's because of what you", "have done all along the journey."}, 5);
    obrolan[9] = new DialogText(0,"Hansel", new String[]{"gee.. Thanks.."}, 2);
    obrolan[10] = new DialogText(1,"Lucyan", new String[]{"So, is this a good bye?"}, 5);
    obrolan[11] = new DialogText(0,"Hansel", new String[]{"Yep. See you again later, Lucyan!"}, 2);
    obrolan[12] = new DialogText(1,"Lucyan", new String[]{"See you again, Hansel! "}, 5);
    obrolan[13] = new DialogText(-1);

    storyCounter = 0;
    xSumurStory = mw - 71;

    // A failed load leaves that image null. The story still starts.
    try {
      baySumStory = Image.createImage("/bayanganSumurStoryLucyan.png");
      pelangSumur = Image.createImage("/pelangSumur.png");
      iSumur = Image.createImage("/sumur.png");
    } catch (IOException io) {}

    // orang must already hold at least two Human objects.
    orang[0].x = 30;
    orang[0].y = 90;
    orang[1].x = w - 70;
    orang[1].y = 90;

    orang[0].idleDialog();
    orang[1].idleDialog();
  }
}
