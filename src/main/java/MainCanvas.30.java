import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Story scenes drawn once per frame. Each method steps a small state machine kept in
 * transisiState, and storyCounter indexes the obrolan dialog entries.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private Graphics gImage;
    private int w, h, mw;

    private int state;
    private int transisiState;
    private int opacityTransisi; // opacity overlay transisi
    private int storyCounter; // counter track cerita
    private boolean partStory=false;
    private DialogText[] obrolan; // dialog cerita

    private TakoTribe[] storyTribe;
    private Enemy[] enemies;
    private Human[] orang;
    private int i, nEnemy, nHuman;
    private int idxMin;
    private Random acak;
    private int idxRand;
    private clsFont coklat;

    private Image bgLangit;
    private Image tanah;
    private int xTanah;
    private int xLangit;
    private Image bgPohon;
    private Sprite pohon;
    private int[] xPohon;
    private int[] tipePohon;
    private int takoTribeTime;
    private int nToDraw;
    private Sprite tako;
    private Sprite greenClown;
    private Sprite lastBoss;
    private Sprite redClown;
    private int[] idxIdleMamal;
    private int xHotel;
    private Image iBayangan;
    private Image iKristal;
    private Sprite badut;
    private int xPohonKristal;
    private int yKristal;
    private boolean isKristalNaek;
    private int xDialog;
    private int[] idleTako;
    private Image iShrine;
    private int[] idleBadut;
    private int[] attackBadut;

    private Sprite tribe;
    private int sisaTribe=0;

    private int yBadut, xBadut, yPohon;
    private int dTime, dHati, cIdx4;

    private BTWSoundPlayer sound;

    /**
     * Flow: 0 fades in, 1 Hansel picks a tribe, 2 Lucyan picks one of the other two, 3 the
     * leftover tribe speaks, 4 it walks off to the right and the battle starts.
     */
    private void begin4() {
        drawBg();
        drawBawah();

        if (transisiState<=1) {
            drawBox(30, 50, w-60, h-100, "SELECT HANSEL'S TAKO TRIBE");

            for (i=0; i<3; i++) {
                if (i==sisaTribe) {
                    drawKursorOnly(61+(i*80), 78);
                }
                tribe.setRefPixelPosition(60 + (i*80), 90);
                tribe.setFrame(i);
                tribe.paint(gImage);
            }
            switch(sisaTribe) {
                case 0 : coklat.drawStringCenter("Tako Doctor", mw, 125);
                    coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                    break;
                case 1 : coklat.drawStringCenter("Tako Mage", mw, 125);
                    coklat.drawStringCenter("She will assist you by giving", mw, 135);
                    coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                    break;
                case 2 : coklat.drawStringCenter("Tako Knight", mw, 125);
                    coklat.drawStringCenter("He will assist you by giving", mw, 135);
                    coklat.drawStringCenter("more attack power!", mw, 145);
                    break;
            }
        } else if (transisiState==2) {
            drawBox(30, 50, w-60, h-100, "SELECT LUCYAN'S TAKO TRIBE");

            for (i=0; i<3; i++) {
                if (i==sisaTribe) {
                    drawKursorOnly(61+(i*80), 78);
                }
                tribe.setRefPixelPosition(60 + (i*80), 90);
                tribe.setFrame(i);
                // Hansel's tribe is not drawn. The cursor never rests on it because case 2 skips
                // that index.
                if (i != orang[0].tipeTribe) {
                    tribe.paint(gImage);
                }
            }
            switch(sisaTribe) {
                case 0 : coklat.drawStringCenter("Tako Doctor", mw, 125);
                    coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                    break;
                case 1 : coklat.drawStringCenter("Tako Mage", mw, 125);
                    coklat.drawStringCenter("She will assist you by giving", mw, 135);
                    coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                    break;
                case 2 : coklat.drawStringCenter("Tako Knight", mw, 125);
                    coklat.drawStringCenter("He will assist you by giving", mw, 135);
                    coklat.drawStringCenter("more attack power!", mw, 145);
                    break;
            }
        } else {
            drawPlayer();
            // Transform 2 is Sprite.TRANS_MIRROR. The tribe is mirrored while it talks and drawn
            // unmirrored in state 4 as it moves right.
            if (transisiState==4) {
                tribe.setTransform(0);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            } else {
                tribe.setTransform(2);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            }
            storyTribe[0].act();
        }

        switch (transisiState) {
            case 0 :
                if (drawLightening()) {
                    opacityTransisi = 255;
                    transisiState = 1;
                }
                break;

            case 1 :
                if (isLeftPressed() && sisaTribe>0) {
                    sisaTribe--;
                } else if (isRightPressed() && sisaTribe<2) {
                    sisaTribe++;
                } else if (isFirePressed()) {
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    transisiState = 2;
                    // Lucyan's cursor starts on the lowest index Hansel did not take: 1 if he took
                    // 0, otherwise 0.
                    if (sisaTribe == 0) {
                        sisaTribe = 1; // geser ke tako mage
                    } else {
                        sisaTribe = 0; // balik ke 0
                    }
                }
                break;

            case 2 :
                if (isLeftPressed() && sisaTribe>0) {
                    sisaTribe--;
                    // Stepping left onto Hansel's tribe jumps one further. At 0 there is nothing
                    // further, so the cursor bounces back to 1. Example: Hansel has 1 and the
                    // cursor is on 2, so left ends on 0.
                    if (sisaTribe==orang[0].tipeTribe) { // kalo knk udh dipilih, optionnya, lanjut
                        if (sisaTribe==0) {
                            sisaTribe++;
                        } else {
                            sisaTribe--;
                        }
                    }
                } else if (isRightPressed() && sisaTribe<2) {
                    sisaTribe++;
                    // Mirror of the left case: at 2 the cursor bounces back to 1. Example: Hansel
                    // has 1 and the cursor is on 0, so right ends on 2.
                    if (sisaTribe==orang[0].tipeTribe) { // kalo knk udh dipilih, optionnya, lanjut
                        if (sisaTribe==2) {
                            sisaTribe--;
                        } else {
                            sisaTribe++;
                        }
                    }
                } else if (isFirePressed()) {
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    transisiState = 3;
                    // sisa tribe = yang tidak dipilih Hansel maupun Lucyan
                    if (orang[0].tipeTribe == 0) {
                        if (orang[1].tipeTribe == 1) {
                            sisaTribe = 2;
                        } if (orang[1].tipeTribe == 2) {
                            sisaTribe = 1;
                        }
                    } else if (orang[0].tipeTribe == 1) {
                        if (orang[1].tipeTribe == 0) {
                            sisaTribe = 2;
                        } if (orang[1].tipeTribe == 2) {
                            sisaTribe = 0;
                        }
                    } else if (orang[0].tipeTribe == 2) {
                        if (orang[1].tipeTribe == 0) {
                            sisaTribe = 1;
                        } if (orang[1].tipeTribe == 1) {
                            sisaTribe = 0;
                        }
                    }
                    storyTribe[0].setTribe(mw+50, 80);
                    // Both the speaker's title and the last argument follow sisaTribe: 0, 1 and 2
                    // give 8, 7 and 6.
                    obrolan[0] = new DialogText(0, sisaTribe==0 ? "Tako Doctor" : sisaTribe==1 ? "Tako Mage" : "Tako Knight", new String[]{"I will go to the forest first.", "Let's meet there."}, sisaTribe==0 ? 8 : sisaTribe==1 ? 7 : 6);
                }
                break;

            case 3 :
                if (obrolan[storyCounter].type == 0) {
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        // Fire presses act in order. The first snaps xDialog to 288, the next
                        // finishes the text, and only a press after both moves the step on.
                        if (xDialog != 288) {
                            xDialog = 288;
                        } else if (obrolan[storyCounter].isFinished()) {
                            transisiState = 4;
                        } else {
                            obrolan[storyCounter].makeFinish();
                        }
                    }
                }
                break;

            case 4 :
                // Moves right 15 px a frame. Once x reaches w, the chapter battle is set up and
                // state 2 takes over.
                if (storyTribe[0].x < w) {
                    storyTribe[0].x+=15;
                } else {
                    transisiState = 3;
                    setLevelData();
                    takoTribeTime = 9;
                    for (i=0; i<nHuman; i++) {
                        orang[i].runAgain();
                    }

                    sound.stopTako();
                    sound.playBGM();

                    prepareChapter4Battle();
                    prepareNextMatch();
                    state = 2;
                }
                break;
        }
    }

    /**
     * Both loaders replace the same three images. An IOException skips the remaining loads in the
     * block and leaves those fields as they were. The Sprite is then cut from whatever bgPohon
     * holds into 108 by 23 frames. Sprite throws IllegalArgumentException unless the image size is
     * a multiple of that.
     */
    private void prepareBgUngu() {
        try {
            bgPohon = Image.createImage("/pohonUngu.png");
            tanah = Image.createImage("/tanahUngu.png");
            bgLangit = Image.createImage("/langitMonochrome.png");
        } catch(IOException e) {}
        pohon = new Sprite(bgPohon, 108, 23);
    }

    private void prepareBgBiru() {
        try {
            bgPohon = Image.createImage("/SpritePohon.png");
            tanah = Image.createImage("/tanah.png");
            bgLangit = Image.createImage("/LangitBase.png");
        } catch(IOException e) {}
        pohon = new Sprite(bgPohon, 108, 23);
    }

    /**
     * Layers are painted back to front: sky and shrine, tribe and tako, players, foreground,
     * enemies, then the figures on the right. The transisiState steps that follow may paint over
     * all of them.
     */
    private void ending7() {
        drawBg();

        gImage.drawImage(iShrine, xHotel, 50, 0);
        tribe.setTransform(0);
        tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
        tribe.setFrame(sisaTribe);
        tribe.paint(gImage);
        storyTribe[0].act();

        tako.setTransform(0);
        tako.setRefPixelPosition(storyTribe[0].x+45, 50);
        tako.setFrame(idleTako[cIdx4]);
        tako.paint(gImage);
        // cIdx4 cycles 0 to 3 and also indexes idxIdleMamal, so idleTako and idxIdleMamal need at
        // least four entries.
        if (cIdx4<3) {
            cIdx4++;
        } else {
            cIdx4=0;
        }

        drawPlayer();
        drawBawah();
        drawEnemies();
        // The storyCounter range picks who stands on the right: the three clowns for 14 to 22, the
        // last boss for 27 to 49.
        if (storyCounter>=14 && storyCounter<=22) {
            gImage.drawImage(iBayangan, w-106, 96, 0);
            redClown.setRefPixelPosition(w-106, 60);
            redClown.setFrame(idxIdleMamal[cIdx4]);
            redClown.paint(gImage);

            gImage.drawImage(iBayangan, w-66, 136, 0);
            greenClown.setRefPixelPosition(w-66, 100);
            greenClown.setFrame(idxIdleMamal[cIdx4]);
            greenClown.paint(gImage);

            gImage.drawImage(iBayangan, w-141, 166, 0);
            badut.setRefPixelPosition(w-141, 130);
            badut.setFrame(idxIdleMamal[cIdx4]);
            badut.paint(gImage);
        } else if (storyCounter>=27 && storyCounter<=49) {
            gImage.drawImage(iBayangan, w-95, 142, 0);
            lastBoss.setRefPixelPosition(w-95, 70);
            // The frame advances before painting and resets after, so the painted frames run 1, 2,
            // 3, 1, and so on. Frame 0 is only where the next step starts from.
            lastBoss.nextFrame();
            lastBoss.paint(gImage);
            if (lastBoss.getFrame()==3) {
                lastBoss.setFrame(0);
            }
        }

        switch (transisiState) {
            case -2:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState = 1;
                }
                break;

            case -1:
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = -2;
                    storyCounter++;
                }
                break;

            case 0:
                // Parallax speeds: ground 15, trees 12, sky 11 px a frame.
                xTanah-=15;
                for( i=0; i<4; i++) {
                    xPohon[i]-=12;
                    // A tree that passes -180 reappears at 540 with a new random type from 0 to 2.
                    if (xPohon[i]<=-180) {
                        xPohon[i]=540; // ganti posisi ke ujung yg lainnya
                        tipePohon[i]=acak.nextInt(3);
                    }
                }
                xLangit-=11;

                // Offsets wrap back to 0 after one full screen width.
                if (xTanah<=-w) {
                    xTanah = 0;
                }
                if (xLangit<=-w) {
                    xLangit = 0;
                }

                // The shrine slides in 15 px a frame and is clamped so it stops exactly at mw-55.
                // Arriving there ends the scroll and starts the dialog.
                if (xHotel <= mw-55) {
                    transisiState=1;
                    for (i=0; i<nHuman; i++) {
                        orang[i].idleDialog();
                    }
                } else {
                    xHotel-=15;
                    if (xHotel < mw-55) xHotel = mw-55;
                }

                // The tribe slides left to x = 30 and is clamped there.
                if (storyTribe[0].x > 30) {
                    storyTribe[0].x-=15;
                    if (storyTribe[0].x < 30) storyTribe[0].x=30;
                }
                break;

            case 1 :
                if (obrolan[storyCounter].type==-5) { //-5=hilang
                    if (drawDarkeningWhite()) {
                        opacityTransisi=255;
                        storyCounter++;
                        sound.stopBadut();
                    }
                } else if (storyCounter==50) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(0,0,w,h);
                } else if (obrolan[storyCounter].type == -6) { //-6=terang
                    if (drawLighteningWhite()) {
                        sound.playTako();
                        opacityTransisi=0;
                        storyCounter++;
                    }
                }

                // These checks read the entry as it stands after any advance above, within the
                // same frame.
                if (obrolan[storyCounter].type == 0) { // nongol kanan
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog != 288) xDialog = 288;
                        else if (!obrolan[storyCounter].isFinished()) obrolan[storyCounter].makeFinish();
                        else {
                            // Advancing needs a following entry in obrolan. Its type sets side
                            // effects: -1 switches to the clown music, and -7 starts the crystal
                            // at (75, 50) in state 4.
                            storyCounter++;
                            if (obrolan[storyCounter].type==-1) {
                                sound.stopTako();
                                sound.playBadut();
                            } else if (obrolan[storyCounter].type==-7) {
                                transisiState=4;
                                yKristal=50;
                                xPohonKristal=75;
                            }
                        }
                    }
                } else if (obrolan[storyCounter].type == 1) {
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if (isFirePressed()) {
                        if (xDialog != 288) xDialog = 288;
                        else if (!obrolan[storyCounter].isFinished()) obrolan[storyCounter].makeFinish();
                        else {
                            storyCounter++;
                            if (obrolan[storyCounter].type==-1) {
                                sound.stopTako();
                                sound.playBadut();
                            } else if (obrolan[storyCounter].type==-3) { // -3=masuk badut, border2 gambar
                                dTime = 0;
                                dHati = w-106;
                                yPohon = 60;
                                xPohonKristal = w-66;
                                yKristal = 100;
                                xBadut = w-141;
                                yBadut = 130;
                            }
                        }
                    }
                } else if (obrolan[storyCounter].type == -1) { // -1=badut berkedip bergantian
                    // One clown is shown per frame in turn by dTime mod 3, so they flicker.
                    if (dTime%3==0) {
                        redClown.setRefPixelPosition(w-106, 60);
                        redClown.setFrame(0);
                        redClown.paint(gImage);
                    } else if (dTime%3==1) {
                        greenClown.setRefPixelPosition(w-66, 100);
                        greenClown.setFrame(0);
                        greenClown.paint(gImage);
                    } else if (dTime%3==2) {
                        badut.setRefPixelPosition(w-141, 130);
                        badut.setFrame(0);
                        badut.paint(gImage);
                    }

                    // When the countdown ends, three enemies take the clowns' place near their
                    // spots, each starting at its base x.
                    if (dTime>0) dTime--;
                    else {
                        storyCounter++;

                        enemies[0].setEnemy(31, w-90, 60, 400, 150, 45, 1200, 32, 43, 0, 0, 0);
                        enemies[0].state = 0;
                        enemies[0].x = enemies[0].baseX;
                        enemies[1].setEnemy(32, w-50, 100, 400, 150, 45, 12000, 32, 43, 0, 0, 0);
                        enemies[1].state = 0;
                        enemies[1].x = enemies[1].baseX;
                        enemies[2].setEnemy(33, w-125, 130, 400, 150, 45, 12000, 32, 43, 0, 0, 0);
                        enemies[2].state = 0;
                        enemies[2].x = enemies[2].baseX;

                        nEnemy = 3;
                        nToDraw = 3;
                    }
                } else if (obrolan[storyCounter].type == -2) { // -2= maju ke level
                    // Hands control to the battle in state 2. The -4 branch below does the same
                    // but starts the last-boss music.
                    sound.stopBadut();
                    sound.playBattleBadut();
                    initGentong();
                    idxMin = -1;
                    idxRand = -1;
                    transisiState=1;

                    state=2;
                    for (i=0; i<nHuman; i++) {
                        orang[i].ready();
                    }

                    partStory=true;
                } else if (obrolan[storyCounter].type == -3) { // -3=masuk badut, border2 gambar
                    if (dTime%3==0) {
                        redClown.setRefPixelPosition(dHati, yPohon);
                        redClown.setFrame(0);
                        redClown.paint(gImage);
                    } else if (dTime%3==1) {
                        greenClown.setRefPixelPosition(xPohonKristal, yKristal);
                        greenClown.setFrame(0);
                        greenClown.paint(gImage);
                    } else if (dTime%3==2) {
                        badut.setRefPixelPosition(xBadut, yBadut);
                        badut.setFrame(0);
                        badut.paint(gImage);
                    }

                    dTime++;

                    // All three converge on (w-95, 90) at 3 px a frame. Each axis only moves from
                    // the side set up at the -3 entry and is clamped, so exact equality is
                    // reached. The slowest, xBadut from w-141, needs 16 steps: 15 of 3 and a
                    // clamped 1.
                    if (dHati==w-95 && xPohonKristal==w-95 && xBadut==w-95
                    && yPohon==90 && yKristal==90 && yBadut==90) {
                        transisiState = 2;
                    } else {
                        if (dHati < w-95) {
                            dHati+=3;
                            if (dHati > w-95) dHati = w-95;
                        }
                        if (xPohonKristal > w-95) {
                            xPohonKristal-=3;
                            if (xPohonKristal < w-95) xPohonKristal = w-95;
                        }
                        if (xBadut < w-95) {
                            xBadut+=3;
                            if (xBadut > w-95) xBadut = w-95;
                        }

                        if (yPohon < 90) {
                            yPohon+=3;
                            if (yPohon > 90) yPohon = 90;
                        }
                        if (yKristal > 90) {
                            yKristal-=3;
                            if (yKristal < 90) yKristal = 90;
                        }
                        if (yBadut > 90) {
                            yBadut-=3;
                            if (yBadut < 90) yBadut = 90;
                        }
                    }
                } else if (obrolan[storyCounter].type == -4) { // -4= maju ke level
                    sound.stopBadut();
                    sound.playLastBoss();
                    initGentong();
                    idxMin = -1;
                    idxRand = -1;
                    transisiState=1;

                    state=2;
                    for (i=0; i<nHuman; i++) {
                        orang[i].ready();
                    }
                    partStory=true;
                }
                break;

            case 2: // transisi boss
                if (drawDarkeningWhite()) {
                    // Each frame is held for two ticks: idle runs 0,0,1,1,2,2,3,3 and attack runs
                    // 4,4,5,5,6,6,7,7. Idle slots 0 and 1 keep Java's default 0.
                    idleBadut=new int[8];
                    idleBadut[2]=idleBadut[3]=1;
                    idleBadut[4]=idleBadut[5]=2;
                    idleBadut[6]=idleBadut[7]=3;
                    attackBadut=new int[8];
                    attackBadut[0]=attackBadut[1]=4;
                    attackBadut[2]=attackBadut[3]=5;
                    attackBadut[4]=attackBadut[5]=6;
                    attackBadut[6]=attackBadut[7]=7;
                    opacityTransisi = 255;
                    transisiState = 3;

                    // The three clowns give way to a single enemy.
                    nEnemy = 1;
                    nToDraw = 1;
                    enemies[0].setEnemy(34, w-70, 70, 600, 200, 55, 36000, 50, 79, 0, 0, 0);
                    enemies[0].state = 0;
                    enemies[0].x = enemies[0].baseX;
                }
                break;

            case 3 :
                if (drawLighteningWhite()) {
                    opacityTransisi = 0;
                    // Moves past the -3 entry, which stayed current during the merge because that
                    // branch never advances storyCounter.
                    storyCounter++;
                    transisiState=1;
                }
                break;

            case 4 :
                gImage.drawImage(iKristal, xPohonKristal, yKristal, 0);
                // The crystal rises to (mw-4, 10), 3 px a frame in x and 5 in y, each clamped.
                if (xPohonKristal==mw-4 && yKristal==10) {
                    transisiState = 5;
                    dTime=20;
                    isKristalNaek = false;
                } else {
                    if (xPohonKristal < mw-4) {
                        xPohonKristal+=3;
                        if (xPohonKristal > mw-4) xPohonKristal=mw-4;
                    }
                    if (yKristal > 10) {
                        yKristal-=5;
                        if (yKristal < 10) yKristal = 10;
                    }
                }
                break;

            case 5 :
                gImage.drawImage(iKristal, xPohonKristal, yKristal, 0);
                // It bobs in 3 px steps. From 10 it goes 13, 16, 19, then up to 1 and back, so it
                // stays within 1 to 19.
                if (isKristalNaek) {
                    yKristal-=3;
                    if (yKristal<=1) {
                        isKristalNaek = false;
                    }
                } else {
                    yKristal+=3;
                    if (yKristal>=19) {
                        isKristalNaek = true;
                    }
                }

                // A dTime of 20 keeps it bobbing for 21 frames before state 6.
                if (dTime>0) dTime--;
                else transisiState = 6;
                break;

            case 6 :
                gImage.drawImage(iKristal, xPohonKristal, yKristal, 0);
                // Drops to 52 at 5 px a frame before the white fade starts.
                if (yKristal < 52) {
                    yKristal+=5;
                    if (yKristal > 52) yKristal=52;
                } else if (drawDarkeningWhite()) {
                    transisiState = 7;
                    opacityTransisi = 0;
                    sound.stopTako();
                }
                break;

            case 7 :
                gImage.setColor(0xffffff);
                gImage.fillRect(0,0,w,h);
                // Fades from the white screen, then sets up the ending: state 27, storyCounter 60,
                // players moved 54 px down.
                if (drawDarkening()) {
                    prepareBgKuning();

                    state=27;
                    transisiState=0;
                    for (i=0; i<nHuman; i++) {
                        orang[i].setTribe(-1,0,0);
                        orang[i].runAgain();
                        orang[i].y+=54;
                    }
                    storyCounter=60;
                    sound.playEnding();
                }
                break;
        }
    }
}
