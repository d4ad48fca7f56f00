import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

//<editor-fold defaultstate="collapsed" desc="VARIABLE">
public class MainCanvas extends GameCanvas implements Runnable {

    private int state, transisiState;
    private int opacityTransisi;
    private Human[] orang;
    private int i, j, k, l, nHuman;
    private Random acak;
    private clsFontButton ijoButton;
    private int xSumurStory;
    private Image iUkirBox;
    private clsFont coklat, putih;
    private int xTanah, xLangit;
    private int[] xPohon;
    private int[] tipePohon;
    private LucyanSumur lSumur;
    private HatiSumur[] hatisS;
    private BatuSumur[] batusS;
    private CoinSumur[] coinsS;
    private Image iSumurBengkok;
    private Image iLucyanSumur;
    private Image iGradasiTengah;
    private Image iGradasiPinggir;
    private Image iBatuSumur;
    private Image iEfekBatuSumur;

    private Sprite sumurBengkok, batuSumur, efekBatuSumur, lucyanSumur, tako, tribe;
    private Image iCoin;
    private Image iEfekCoin;
    private Image slotHati;
    private Image iKristal;
    private Sprite hati, efekHati;
    private Sprite coin, efekCoin;
    private int cTime, dHati, maxX, yKristal;
    private boolean isKristalNaek;
    private int xDialog;
    private DialogText[] obrolan;
    private int storyCounter, cIdx4, chapter;
    private BTWSoundPlayer sound;
    private int dTime;
    private TakoTribe[] storyTribe;
    private int sisaTribe;
    private int[] idleTako;
    private boolean isRotated;
    private Sprite nagaDoank;

    private int w, h, mw, mh;

    private Graphics gImage;

//</editor-fold>

    private void drawBoxSave(int x, int y, int w, int h, String judul) {
        // The fill is inset 5 px so the border lines cover its edge.
        gImage.setColor(252, 234, 212);
        gImage.fillRect(x + 5, y + 5, w - 10, h - 10);
        // One 20x20 ornament is turned by each transform to fit each corner. w and h must be at
        // least 40, or the straight edges run backwards and overlap the corners.
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR_ROT180, x, y, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_ROT180, x + w - 20, y, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_NONE, x, y + h - 20, 0);
        gImage.drawRegion(iUkirBox, 0, 0, 20, 20, Sprite.TRANS_MIRROR, x + w - 20, y + h - 20, 0);

        gImage.setColor(46, 5, 1);
        // Edge lines start and end 19-20 px in, so they meet the corner ornaments.
        gImage.drawLine(x + 19, y + 2, x + w - 20, y + 2);
        gImage.drawLine(x + 19, y + 6, x + w - 20, y + 6);
        gImage.drawLine(x + 19, y + h - 3, x + w - 20, y + h - 3);
        gImage.drawLine(x + 19, y + h - 7, x + w - 20, y + h - 7);
        gImage.drawLine(x + 2, y + 19, x + 2, y + h - 20);
        gImage.drawLine(x + 6, y + 19, x + 6, y + h - 20);
        gImage.drawLine(x + w - 3, y + 19, x + w - 3, y + h - 20);
        gImage.drawLine(x + w - 7, y + 19, x + w - 7, y + h - 20);

        gImage.setColor(255, 255, 189);
        gImage.drawLine(x + 20, y + h - 6, x + w - 21, y + h - 6);
        gImage.drawLine(x + 20, y + 3, x + w - 21, y + 3);
        gImage.drawLine(x + 3, y + 20, x + 3, y + h - 21);
        gImage.drawLine(x + w - 6, y + 20, x + w - 6, y + h - 21);

        gImage.setColor(255, 210, 82);
        gImage.drawLine(x + 20, y + h - 5, x + w - 21, y + h - 5);
        gImage.drawLine(x + 20, y + 4, x + w - 21, y + 4);
        gImage.drawLine(x + 4, y + 20, x + 4, y + h - 21);
        gImage.drawLine(x + w - 5, y + 20, x + w - 5, y + h - 21);

        gImage.setColor(240, 156, 59);
        gImage.drawLine(x + 20, y + h - 4, x + w - 21, y + h - 4);
        gImage.drawLine(x + 20, y + 5, x + w - 21, y + 5);
        gImage.drawLine(x + 5, y + 20, x + 5, y + h - 21);
        gImage.drawLine(x + w - 4, y + 20, x + w - 4, y + h - 21);

        ijoButton.drawStringCenter(judul, x + w / 2, y + 10);

        gImage.setColor(46, 5, 1);
        // Divider under the title, 10 px in from each side.
        gImage.drawLine(x + 10, y + 20, x + w - 10, y + 20);
    }

    private void begin7() {
        drawBg();
        drawPlayer();
        drawBawah();

        tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
        tribe.setTransform(Sprite.TRANS_MIRROR);
        tribe.setFrame(sisaTribe);
        tribe.paint(gImage);
        storyTribe[0].act();

        tako.setTransform(Sprite.TRANS_MIRROR);
        tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
        tako.setFrame(idleTako[cIdx4]);
        tako.paint(gImage);
        // Cycles cIdx4 through 0 to 3, so idleTako needs at least 4 frames.
        if (cIdx4 < 3) {
            cIdx4++;
        } else {
            cIdx4 = 0;
        }

        if (storyCounter >= 7 && transisiState != 2) {
            gImage.drawImage(iKristal, 80, yKristal, 0);
            // The crystal bobs 3 px per frame, turning at 91 going up and at 109 going down.
            if (isKristalNaek) {
                yKristal -= 3;
                if (yKristal <= 91) {
                    isKristalNaek = false;
                }
            } else {
                yKristal += 3;
                if (yKristal >= 109) {
                    isKristalNaek = true;
                }
            }
        }

        // The dragon is drawn only up to entry 15. Its height follows dTime.
        if (storyCounter <= 15) {
            nagaDoank.setTransform(Sprite.TRANS_MIRROR);
            nagaDoank.setRefPixelPosition(w - 60, dTime);
            nagaDoank.nextFrame();
            nagaDoank.paint(gImage);
        }

        switch (transisiState) {
            case 0:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState = 1;
                }
                break;

            case 1:
                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        // xDialog equal to 288 means the dialog box has finished sliding in. The
                        // first fire press only snaps it into place, the next one completes the
                        // text, and only a press on finished text moves to the next entry.
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                // The entry after this one is read at once, so the dialog list
                                // must end with a -2 entry or this index runs past the array.
                                storyCounter++;
                                if (obrolan[storyCounter].type == -2) {
                                    transisiState = 2;
                                    for (i = 0; i < nHuman; i++) {
                                        orang[i].runAgain();
                                    }
                                }
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }

                } else if (obrolan[storyCounter].type == 1) {
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) {
                    // A type -1 entry has no text. Each frame dTime drops by 15 until it is at or
                    // below -60, so it takes 9 frames from a start of 60, and then the story moves
                    // on.
                    if (dTime > -60) {
                        dTime -= 15;
                    } else {
                        storyCounter++;
                    }
                }
                break;

            case 2:
                // Parallax: ground moves 15, trees 12 and sky 11 px per frame. Ground and sky wrap
                // back to 0 after one full width.
                xTanah -= 15;
                for (i = 0; i < 4; i++) {
                    xPohon[i] -= 12;
                    if (chapter == 1) {
                        // Chapter 1 recycles trees at a third of the width. Other chapters use
                        // fixed bounds, -180 and 540. A recycled tree gets a new random type from
                        // 0 to 2.
                        if (xPohon[i] <= (-w / 3)) {
                            xPohon[i] = w;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    } else {
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                }
                xLangit -= 11;
                if (xTanah <= -w) {
                    xTanah = 0;
                }
                if (xLangit <= -w) {
                    xLangit = 0;
                }
                // The tribe walks off at 15 px per frame until it is left of -45. Then the battle
                // is set up in this order: level data, humans restarted, music switched, the
                // chapter 7 story released before the battle data is loaded, and finally the next
                // match prepared.
                if (storyTribe[0].x > -45) {
                    storyTribe[0].x -= 15;
                } else {
                    setLevelData();
                    for (i = 0; i < nHuman; i++) {
                        orang[i].runAgain();
                    }
                    sound.stopTako();
                    sound.playBGM();
                    deprepareChapter7();
                    prepareChapter7Battle();
                    prepareNextMatch();
                    state = 2;
                }
                break;
        }
    }

    private void begin2() {
        // Type -1 entries are full-screen text on black, one line every 10 px from mh - 10. Each
        // line's counter is advanced every frame.
        if (obrolan[storyCounter].type == -1) {
            gImage.setColor(0);
            gImage.fillRect(0, 0, w, h);
            for (i = 0; i < obrolan[storyCounter].dialog.length; i++) {
                putih.drawSatuCenter(obrolan[storyCounter].dialog[i], mw, mh - 10 + (i * 10),
                        obrolan[storyCounter].counter[i]);
                obrolan[storyCounter].act(i);
            }
        } else if (storyCounter > 1) {
            drawBg();
            drawBawah();
            drawPlayer();
        }
        switch (transisiState) {
            case 0:
                if (drawLightening()) {
                    transisiState = 1;
                    opacityTransisi = 0;
                }
                break;
            case 1:

                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) {
                    if (isFirePressed()) {
                        if (obrolan[storyCounter].isFinished()) {
                            storyCounter++;
                            if (obrolan[storyCounter].type == -2) {
                                transisiState = 2;
                            }
                        } else {
                            obrolan[storyCounter].makeFinish();
                        }
                    }
                } else if (obrolan[storyCounter].type == -3) {
                    state = 2;
                    setLevelData();
                    prepareChapter2Battle();
                    prepareNextMatch();
                    orang[0].runAgain();
                    dePrepareChapterBegin();
                }
                break;
            case 2:
                // After darkening, the story skips the -2 marker entry and fades in again from
                // opacity 255.
                if (drawDarkening()) {
                    storyCounter++;
                    opacityTransisi = 255;
                    transisiState = 0;
                }
                break;
        }
    }

    private void drawItemSumur() {
        // Loop bounds 15, 10 and 5 must match the sizes of the coin, stone and heart pools.
        for (i = 0; i < 15; i++) {
            if (coinsS[i].isActive) {
                switch (coinsS[i].state) {
                    case 0://gambar coin
                        coin.setRefPixelPosition(coinsS[i].x, coinsS[i].y);
                        coin.setFrame(coinsS[i].cIdx);
                        coin.paint(gImage);
                        // While lSumur.state is 4 items are still drawn but not moved.
                        if (lSumur.state != 4) {
                            coinsS[i].act();
                        }
                        // A 15x15 coin counts only if it lies fully inside Lucyan's 30 px width
                        // and overlaps her 53 px height.
                        if (coinsS[i].x >= lSumur.x && coinsS[i].x + 15 <= lSumur.x + 30
                                && coinsS[i].y <= lSumur.y + 53
                                && coinsS[i].y + 15 >= lSumur.y) {
                            lSumur.coin++;
                            coinsS[i].cIdx = 0;
                            coinsS[i].state = 1;
                        }
                        break;
                    case 1://efek coin
                        efekCoin.setRefPixelPosition(coinsS[i].x, coinsS[i].y);
                        efekCoin.setFrame(coinsS[i].cIdx);
                        efekCoin.paint(gImage);
                        if (lSumur.state != 4) {
                            coinsS[i].act();
                        }
                        break;
                }
            }
        }

        for (i = 0; i < 10; i++) {
            if (batusS[i].isActive) {
                switch (batusS[i].state) {
                    case 0://gambar batu
                        batuSumur.setRefPixelPosition(batusS[i].x, batusS[i].y);
                        batuSumur.setFrame(batusS[i].tipe);
                        batuSumur.paint(gImage);
                        if (lSumur.state != 4) {
                            batusS[i].act();
                        }
                        // A stone hits only while cDamage is 0, so no further hit lands until it
                        // returns to 0. It must cover Lucyan's whole 30 px width, because its 50
                        // px span has to reach from at or before lSumur.x to at or past lSumur.x +
                        // 30.
                        if (lSumur.cDamage == 0 && batusS[i].x <= lSumur.x
                                && batusS[i].x + 50 >= lSumur.x + 30
                                && batusS[i].y <= lSumur.y + 53
                                && batusS[i].y + 15 >= lSumur.y) {
                            batusS[i].state = 1;
                            batusS[i].cIdx = 0;
                            lSumur.keDamage();
                        }
                        break;
                    case 1://efek batu
                        efekBatuSumur.setRefPixelPosition(batusS[i].x + 9, batusS[i].y);
                        efekBatuSumur.setFrame(batusS[i].cIdx);
                        efekBatuSumur.paint(gImage);
                        if (lSumur.state != 4) {
                            batusS[i].act();
                        }
                        break;
                }
            }
        }

        for (i = 0; i < 5; i++) {
            if (hatisS[i].isActive) {
                switch (hatisS[i].state) {
                    case 0://gambar hati
                        hati.setRefPixelPosition(hatisS[i].x, hatisS[i].y);
                        hati.setFrame(hatisS[i].cIdx);
                        hati.paint(gImage);
                        if (lSumur.state != 4) {
                            hatisS[i].act();
                        }
                        if (hatisS[i].x >= lSumur.x && hatisS[i].x + 15 <= lSumur.x + 30
                                && hatisS[i].y <= lSumur.y + 53
                                && hatisS[i].y + 15 >= lSumur.y) {
                            // Life is capped at 3. A heart caught at full life is still used up.
                            if (lSumur.life < 3) {
                                lSumur.life++;
                            }
                            hatisS[i].cIdx = 0;
                            hatisS[i].state = 1;
                        }
                        break;
                    case 1://efek hati
                        efekHati.setRefPixelPosition(hatisS[i].x, hatisS[i].y);
                        efekHati.setFrame(hatisS[i].cIdx);
                        efekHati.paint(gImage);
                        if (lSumur.state != 4) {
                            hatisS[i].act();
                        }
                        break;
                }
            }
        }
    }

    private void addHatiSumur(int y) {
        for (i = 0; i < 5; i++) {
            if (!hatisS[i].isActive) {
                j = acak.nextInt(3);
                // The three lanes are 52 px apart, starting at mh - 65. If every heart slot is
                // busy, no heart is made, but the next heart distance is still scheduled.
                hatisS[i].createObstacle(mh - 65 + (j * 52), y, lSumur.vy, 0);
                break;
            }
        }
        // The next heart becomes due 250 to 749 distance units from now.
        dHati = lSumur.distance + acak.nextInt(500) + 250;
    }

    private void addItemSumur() {
        // 0 to 6 coins are stacked 15 px apart in one random lane, starting at y = w. Frame
        // indexes i % 7 stagger their animation.
        j = acak.nextInt(7);
        k = acak.nextInt(3);
        for (i = 0; i < j; i++) {
            for (l = 0; l < 15; l++) {
                if (!coinsS[l].isActive) {
                    coinsS[l].createObstacle(mh - 80 + (k * 52) + 15, (i * 15) + w, lSumur.vy, i % 7);
                    break;
                }
            }
        }
        // One or two stones are placed just past the coin column at y = j * 15 + w.
        k = acak.nextInt(2) + 1;
        // cTime temporarily remembers the last lane used for a stone
        cTime = -1;
        for (i = 0; i < k; i++) {
            l = acak.nextInt(3);
            if (cTime != l) {
                maxX = 0;
                cTime = l;
                while (maxX < 10) {
                    if (!batusS[maxX].isActive) {
                        batusS[maxX].createObstacle(mh - 79 + (l * 52), (j * 15) + w, lSumur.vy, acak.nextInt(3));

                        break;
                    }
                    maxX++;
                }
            } else {
                // The same lane was drawn twice, so this stone moves to the next lane, with lane 2
                // wrapping to 0. Two stones in one batch never share a lane.
                maxX = 0;
                while (maxX < 10) {
                    if (!batusS[maxX].isActive) {
                        batusS[maxX].createObstacle(mh - 79 + ((l == 2 ? 0 : l + 1) * 52), (j * 15) + w, lSumur.vy, acak.nextInt(3));
                        break;
                    }
                    maxX++;
                }
            }
        }
        // Frames until the next batch: the column length plus a 31 px gap plus mw, divided by the
        // speed. For j = 4, mw = 120 and vy = 5 that is (60 + 31 + 120) / 5 = 42. vy must not be
        // 0.
        cTime = ((j * 15) + 15 + 15 + 01 + mw) / lSumur.vy;
        // A heart is added 80 px beyond the stones once distance has reached dHati.
        if (lSumur.distance - dHati >= 0) {
            addHatiSumur((j * 15) + w + 80);
        }
    }

    private void deprepareSumur() {
        // Dropping these references lets System.gc reclaim the well assets. After this,
        // drawItemSumur and the well screens of begin3 must not run, since their sprites are null.
        lSumur = null;
        iSumurBengkok = null;
        iLucyanSumur = null;
        iGradasiPinggir = null;
        iGradasiTengah = null;
        iBatuSumur = null;
        iCoin = null;
        iEfekCoin = null;
        iEfekBatuSumur = null;
        slotHati = null;
        lucyanSumur = null;
        sumurBengkok = null;
        batuSumur = null;
        coin = null;
        efekCoin = null;
        efekBatuSumur = null;
        batuSumur = null;
        hatisS = null;
        batusS = null;
        coinsS = null;
        System.gc();
        // Toggled, so calling this twice restores the previous value.
        isRotated = !isRotated;
    }

    private void begin3() {
        drawBg();
        drawPlayer();
        drawBawah();
        drawSumurStory2();
        switch (transisiState) {
            // After the fade-in this goes to state 2, not 1, to wait 6 frames before the tribe
            // appears and the dialog starts at entry 0.
            case 0:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState = 2;
                }
                break;

            case 1:
                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                                if (obrolan[storyCounter].type == -1) {
                                    orang[0].runAgain();
                                    dTime = 6;
                                }
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == 1) {
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog == 288) {
                            if (obrolan[storyCounter].isFinished()) {
                                storyCounter++;
                                if (obrolan[storyCounter].type == -1) {
                                    orang[0].runAgain();
                                    dTime = 6;
                                } else if (obrolan[storyCounter].type == -2) {
                                    transisiState = 3;
                                }
                            } else {
                                obrolan[storyCounter].makeFinish();
                            }
                        } else {
                            xDialog = 288;
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) {
                    // Lucyan walks 15 px per frame for dTime frames. From the value 6 set above
                    // that is 90 px. Then she idles and the story continues.
                    if (dTime > 0) {
                        orang[0].x += 15;
                        dTime--;
                    } else {
                        orang[0].idleDialog();
                        storyCounter++;
                    }
                }
                break;

            case 2:
                if (dTime < 6) {
                    dTime++;
                } else {
                    storyTribe = new TakoTribe[1];
                    storyTribe[0] = new TakoTribe();
                    storyTribe[0].setTribe(xSumurStory + 80, 60);
                    transisiState = 1;
                    storyCounter = 0;
                }
                break;

            case 3:
                // The music is switched and the well is prepared only once the screen is fully
                // dark.
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = 4;
                    sound.stopTako();
                    sound.playSumur();
                    prepareSumur();
                }
                break;

            case 4:
                gImage.setColor(0);
                gImage.fillRect(0, 0, h, w);
                drawBox(15, 70, h - 30, w - 140, "MINI GAME: WELL DIVE");
                coklat.drawStringCenter("Help Lucyan dive", mh, 100);
                coklat.drawStringCenter("the well safely!", mh, 110);
                coklat.drawStringCenter("Press left or right", mh, 120);
                coklat.drawStringCenter("to control lucyan.", mh, 130);
                coklat.drawStringCenter("Avoid:", mh / 2, 140);
                coklat.drawStringCenter("Collect:", (mh * 3) / 2, 140);
                batuSumur.setRefPixelPosition(mh / 2 - 20, 155);
                batuSumur.setFrame(0);
                batuSumur.paint(gImage);
                hati.setRefPixelPosition((mh * 3) / 2 - 7, 155);
                hati.nextFrame();
                hati.paint(gImage);
                for (i = 0; i < 3; i++) {
                    coin.setRefPixelPosition(((mh * 3) / 2 - 22) + (i * 15), 170);
                    coin.paint(gImage);
                }
                coin.nextFrame();

                drawButton(mh - 50, 210, 100, false, "START", true);
                // START advances the story and moves to state 5, which redraws this same screen
                // while it fades out.
                if (isFirePressed()) {
                    transisiState = 5;
                    storyCounter++;
                    opacityTransisi = 0;
                }
                break;
            case 5:
                gImage.setColor(0);
                gImage.fillRect(0, 0, h, w);
                drawBox(15, 70, h - 30, w - 140, "MINI GAME: WELL DIVE");
                coklat.drawStringCenter("Help Lucyan dive", mh, 100);
                coklat.drawStringCenter("the well safely!", mh, 110);
                coklat.drawStringCenter("Press left or right", mh, 120);
                coklat.drawStringCenter("to control lucyan.", mh, 130);
                coklat.drawStringCenter("Avoid:", mh / 2, 140);
                coklat.drawStringCenter("Collect:", (mh * 3) / 2, 140);
                batuSumur.setRefPixelPosition(mh / 2 - 20, 155);
                batuSumur.setFrame(0);
                batuSumur.paint(gImage);
                hati.setRefPixelPosition((mh * 3) / 2 - 7, 155);
                hati.nextFrame();
                hati.paint(gImage);
                for (i = 0; i < 3; i++) {
                    coin.setRefPixelPosition(((mh * 3) / 2 - 22) + (i * 15), 170);
                    coin.paint(gImage);
                }
                coin.nextFrame();

                drawButton(mh - 50, 210, 100, false, "START", true);
                // When the portrait fade ends, state 5 runs the well game, and the next transition
                // starts fully faded in.
                if (drawDarkeningPortrait()) {
                    state = 5;
                    transisiState = 0;
                    opacityTransisi = 255;
                }
                break;
        }
    }
}
