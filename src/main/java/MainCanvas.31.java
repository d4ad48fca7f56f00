import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{
    private Graphics gImage;
    private int w;
    private int h;
    
    private int state;
    
    private int transisiState = 0;
    
    private int opacityTransisi;
    
    private Enemy[] enemies;
    private Human[] orang;
    
    private int i;
    private int nEnemy;
    private int nHuman;
    
    private int idxMin;
    
    private Random acak;
    private int idxRand;
    
    private boolean selectYesNo;
    
    private int xTanah;
    private int xLangit;
    private int[] rgbBack;
    private int[] xPohon;
    private int[] tipePohon;
    private int avaHealItem;
    private int nToDraw;
    
    private Sprite tako;
    private Sprite greenClown;
    private Sprite redClown;
    private Sprite tribe;
    private int xDialog;
    private DialogText[] obrolan;
    private int storyCounter;
    private int cIdx4;
    private int chapter;
    
    private BTWSoundPlayer sound;
    private int dTime;
    
    private TakoTribe[] storyTribe;
    private boolean partStory;//ya tidaknya mulai battle
    
    private int sisaTribe;
    private int[] idleTako;
    private int[] walkTako;
    
    private Sprite nagaDoank;
    
    private boolean isSlot1;
    
    private int lvLucyan, lvHansel,
                strLucyan, strHansel,
                dexLucyan, dexHansel,
                intelLucyan, intelHansel,
                expLucyan, expHansel, lEquipLucyan, lEquipHansel, 
                lBajuHansel, lBajuLucyan, lSepatuLucyan, lSepatuHansel,
                spLucyan, spHansel,
                tribeLucyan, tribeHansel,
                hpLucyan, mpLucyan, hpHansel, mpHansel;
    
    
    /**
     * Runs one frame of the chapter 5 ending. transisiState picks the phase: fades, scrolling,
     * dialog, walking or the save prompt. obrolan[storyCounter].type picks the step inside the
     * dialog phase: 0 and 1 are dialog lines and negative types are scripted steps.
     */
    private void ending5(){
        drawBg();
                    
                    // These steps run before drawPlayer, drawBawah and drawEnemies, so the
                    // characters are painted on top of the dimmed or replaced backdrop.
                    if(obrolan[storyCounter].type == -5){
                        if(drawSetengahDarkening()) {
                            storyCounter++;
                            opacityTransisi = 180;
                            // dTime restarts at -46 and later counts up. Java keeps the sign of
                            // the dividend, so -46 % 2 is 0 and -45 % 2 is -1, and the blink below
                            // still alternates frames on negative values.
                            dTime = -46;
                        }
                    } else if(obrolan[storyCounter].type == -6){
                        // Copies rgbBack over the area above the bottom 54 rows, w values per row,
                        // so rgbBack must hold at least w * (h - 54) values.
                        gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h - 54, true);
                    } else if(obrolan[storyCounter].type == -7){
                        if(drawSetengahLightening()){
                            storyCounter++;
                            opacityTransisi = 0;
                        }
                    }
                    drawPlayer();
                    drawBawah();
                    drawEnemies();
                    
                    // The clown stays on screen for entries 20 to 23 and starts blinking from
                    // entry 22, when dTime begins to advance.
                    if(storyCounter >= 20 && storyCounter <= 23){
                        greenClown.setRefPixelPosition(w - 86, 100);
                        greenClown.setFrame(0);
                        if(dTime%2 == 0) greenClown.paint(gImage);
                        if(storyCounter >= 22) dTime++;
                    } else if(storyCounter >= 30){
                        tribe.setTransform(Sprite.TRANS_MIRROR);
                        tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                        tribe.setFrame(sisaTribe);
                        tribe.paint(gImage);
                        storyTribe[0].act();
                        
                        tako.setTransform(Sprite.TRANS_MIRROR);
                        tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
                        tako.setFrame(idleTako[cIdx4]);
                        tako.paint(gImage);
                        // cIdx4 cycles 0, 1, 2, 3, so idleTako and walkTako each need at least
                        // four frames.
                        if(cIdx4 < 3) cIdx4++;
                        else cIdx4 = 0;
                        
                        if(storyCounter >= 37){
                            nagaDoank.setTransform(Sprite.TRANS_MIRROR);
                            nagaDoank.setRefPixelPosition(w - 50, 80);
                            nagaDoank.nextFrame();
                            nagaDoank.paint(gImage);
                        }
                    }

                    switch(transisiState){
                        case -2:
                            if(drawLightening()){
                                opacityTransisi = 0;
                                transisiState = 1;    
                            }
                        break;
                        case -1:
                            if(drawDarkening()) {
                                opacityTransisi = 255;
                                transisiState = -2;
                                storyCounter++;
                            }
                        break;
                        case 0:
                            // Scrolls the backdrop at three speeds per frame: 15 for the ground,
                            // 12 for the trees and 11 for the sky.
                            xTanah -= 15;
                            i = 0;
                            while(i < 4){
                                xPohon[i] -= 12;
                                // A tree that has moved past -180 goes back to 540 with a new
                                // random type from 0 to 2. For example, a tree at -174 moves to
                                // -186 and is placed at 540.
                                if(xPohon[i] <= -180){
                                    xPohon[i] = 540;
                                    tipePohon[i] = acak.nextInt(3);
                                }
                                ++i;
                            }
                            xLangit -= 11;
                            // Ground and sky wrap back to 0 once they have moved a full w.
                            if(xTanah <= -w) xTanah = 0;
                            if(xLangit <= -w) xLangit = 0;
                            
                            // Scrolling continues while dTime is above zero. At zero or below, the
                            // dialog phase starts on this same frame.
                            if(dTime > 0){ dTime--; break; }

                            transisiState = 1;
                            i = 0;   
                            while(i < nHuman){
                                orang[i].idleDialog();
                                ++i;
                            }
                        break;
                        case 1:
                            if (obrolan[storyCounter].type == 0) {
                                drawDialogNongolKanan(obrolan[storyCounter]);

                                /* proses input */
                                if (isFirePressed()){
                                    // Fire works in three stages. If the box is not yet at 288 it
                                    // snaps there. Then unfinished text is completed at once. Only
                                    // finished text advances storyCounter.
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            // The next entry is read right after the increment, so
                                            // a dialog line must never be the last entry of
                                            // obrolan.
                                            storyCounter++;
                                            if(obrolan[storyCounter].type == -2){//klo dia ber type -2 berarti dia cut scene clown
                                                // The clown blink lasts 20 frames. It is painted on
                                                // even dTime values, which is 11 of the 21 frames
                                                // from 20 down to 0.
                                                dTime = 20;
                                                sound.stopTako();
                                                sound.playBadut();
                                            } else if(obrolan[storyCounter].type == -3){
                                                /* MULAI BATTLE */
                                                sound.stopBadut();
                                                sound.playBattleBadut();
                                                i = 0;
                                                while(i < nHuman){
                                                    orang[i].ready();
                                                    ++i;
                                                }
                                                initGentong();
                                                idxMin = -1;
                                                idxRand = -1;
                                                // state 2 hands control to the battle. transisiState
                                                // stays at 1 and partStory is set, so the script
                                                // picks up in the dialog phase when this method runs
                                                // again.
                                                state = 2;
                                                transisiState = 1;
                                                partStory = true;
                                            } else if(storyCounter == 24){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == 1){
                                drawDialogNongolKiri(obrolan[storyCounter]);
                                if (isFirePressed()) {
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            storyCounter++;
                                            // Type -8 after a left-hand line darkens the screen
                                            // (phase 3) and then opens the save prompt (phase 4).
                                            if(obrolan[storyCounter].type == -8){//klo dia ber type -8 berarti layar digelapkan lalu konfirmasi simpan
                                                transisiState = 3;
                                            } else 
                                            if(storyCounter == 24){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == -1){
                                tribe.setTransform(Sprite.TRANS_MIRROR);
                                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                                tribe.setFrame(sisaTribe);
                                tribe.paint(gImage);
                                storyTribe[0].act();
                                
                                tako.setTransform(Sprite.TRANS_MIRROR);
                                tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
                                tako.setFrame(walkTako[cIdx4]);
                                tako.paint(gImage);
                                if(cIdx4 < 3) cIdx4++;
                                else cIdx4 = 0;
                                
                                // Walks the tribe left 15 per frame. The step ends once x drops
                                // below -80.
                                if(storyTribe[0].x >= -80) storyTribe[0].x -= 15;
                                else storyCounter++;
                            } 
                            else if(obrolan[storyCounter].type == -2){//klo dia ber type -2 berarti dia cut scene clown
                                greenClown.setRefPixelPosition(w - 86, 100);
                                greenClown.setFrame(0);
                                if(dTime%2 == 0) greenClown.paint(gImage);
                                if(dTime > 0){ dTime--; break; }
                                
                                // The enemy is set up only after the blink countdown has run out.
                                // x is then put at baseX with state 0, so the enemy starts from
                                // its base position.
                                enemies[0].setEnemy(32, w - 70, 100, 300, 125, 25, 8000, 32, 43, 1000, 1000, 0);
                                enemies[0].x = enemies[0].baseX;
                                enemies[0].state = 0;
                                
                                storyCounter++;
                            } 
                            else if(obrolan[storyCounter].type == -4){//klo dia ber type -4 berarti bren bakal balik ke posisi awal
                                tribe.setTransform(Sprite.TRANS_NONE);
                                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                                tribe.setFrame(sisaTribe);
                                tribe.paint(gImage);
                                storyTribe[0].act();
                                
                                tako.setTransform(Sprite.TRANS_NONE);
                                tako.setRefPixelPosition(storyTribe[0].x + 45, 90);
                                tako.setFrame(walkTako[cIdx4]);
                                tako.paint(gImage);
                                if(cIdx4 < 3) cIdx4++;
                                else cIdx4 = 0;
                                
                                // Walks the tribe right 15 per frame until x passes 150.
                                if(storyTribe[0].x <= 150) storyTribe[0].x += 15;
                                else storyCounter++;
                            } else if(obrolan[storyCounter].type == -6){
                                
                                nagaDoank.setTransform(Sprite.TRANS_MIRROR);
                                // dTime is reused here as the dragon's y. It grows by 15 per frame
                                // and is clamped to 80, so 74 becomes 89 and is cut to 80. The
                                // next frame advances the script.
                                nagaDoank.setRefPixelPosition(w - 50, dTime);
                                nagaDoank.nextFrame();
                                nagaDoank.paint(gImage);
                                if(dTime < 80) {
                                    dTime += 15;
                                    if(dTime > 80) dTime = 80;
                                } else storyCounter++;
                            } 

                        break;
                        case 2:
                            // Walks the tribe right until x reaches 170, then moves to the next
                            // entry in the dialog phase.
                            if(storyTribe[0].x < 170) storyTribe[0].x += 15;
                            else {
                                storyCounter++;
                                transisiState = 1;
                            }
                        break;
                        case 3:
                            if(drawDarkening()){
                                transisiState = 4;
                            }
                        break;
                        case 4:
                            gImage.setColor(0);
                            gImage.fillRect(0, 0, w, h);
                            
                            drawConfirmationBox(50, 50, w - 100, h - 100,
                                        "CONFIRMATION",
                                        new String[]{
                                            "Do you want to save?"
                                        }, 
                                        "YES",
                                        "NO"
                                );
                            
                            // Left chooses YES and right chooses NO. Fire confirms whatever
                            // selectYesNo last held, so an earlier choice carries over unless it
                            // is changed here.
                            if(isLeftPressed()) selectYesNo = true;
                            else
                            if(isRightPressed()) selectYesNo = false;
                            else
                            if(isFirePressed()) {
                                opacityTransisi = 255;
                                // Fire always leaves the ending for state 31 and chapter 6 and
                                // always copies the party stats. Only the writes to storage depend
                                // on YES.
                                state = 31;
                                
                                transisiState = 0;
                                
                                chapter = 6;
                                
                                dePrepareChapterBegin();
                                deprepareChapter5Battle();
                                deprepareEndingChapter5();
                                
                                sound.stopTako();
                                sound.playMenu();
                                
                                prepareChapterTransition();
                                
                                // Heal items are reset to 3 only on leaving this ending. ending4
                                // leaves avaHealItem as it is.
                                avaHealItem = 3; 
                                
        /* simpan data */
                                lvHansel = orang[0].level;
                                strHansel = orang[0].str;
                                dexHansel = orang[0].dex;
                                intelHansel = orang[0].intel;
                                expHansel = orang[0].exp;
                                spHansel = orang[0].skillPoint;
                                
                                lEquipHansel = orang[0].lEquip;
                                lBajuHansel = orang[0].lBaju;
                                lSepatuHansel = orang[0].lSepatu;
                                /* untuk restore */
                                orang[0].restoreStat();
                                // hp and mp are read after restoreStat, so the stored values are
                                // the ones restoreStat leaves.
                                hpHansel = orang[0].hp;
                                mpHansel = orang[0].mp;
                                tribeHansel = orang[0].tipeTribe;
                                
                                lvLucyan = orang[1].level;
                                strLucyan = orang[1].str;
                                dexLucyan = orang[1].dex;
                                intelLucyan = orang[1].intel;
                                expLucyan = orang[1].exp;
                                spLucyan = orang[1].skillPoint;
                                
                                tribeLucyan = orang[1].tipeTribe;
                                
                                lEquipLucyan = orang[1].lEquip;
                                lBajuLucyan = orang[1].lBaju;
                                lSepatuLucyan = orang[1].lSepatu;

                                /* untuk restore */
                                orang[1].restoreStat();
                                hpLucyan = orang[1].hp;
                                mpLucyan = orang[1].mp;
                                
                                // saveDataGeneral runs first. isSlot1 then chooses which slot is
                                // written.
                                if(selectYesNo){
                                    saveDataGeneral();
                                    
                                    if(isSlot1){ saveSlot1(); } 
                                    else { saveSlot2(); }
                                }                                
                            }
                        break;
                    }
                
                
    }
    /**
     * Runs one frame of the chapter 4 ending, with the same phase layout as ending5. Here type -1
     * is the red clown, -2 walks the tribe left, -3 starts the battle, -4 walks it right and -5
     * opens the save prompt.
     */
    private void ending4(){
        drawBg();

                    drawPlayer();
                    drawBawah();
                    drawEnemies();
                    
                    // The tribe is drawn unmirrored only while it walks right in phase 2.
                    if(transisiState == 2) tribe.setTransform(Sprite.TRANS_NONE);
                    else tribe.setTransform(Sprite.TRANS_MIRROR);
                    
                    tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                    tribe.setFrame(sisaTribe);
                    tribe.paint(gImage);
                    storyTribe[0].act();
                    
                    // The red clown is shown for entries 21 to 27 and starts blinking from entry
                    // 26, when dTime begins to advance.
                    if(storyCounter >= 21 && storyCounter <= 27){
                        redClown.setRefPixelPosition(w - 86, 90);
                        redClown.setFrame(0);
                        if(dTime%2 == 0) redClown.paint(gImage);
                        if(storyCounter >= 26) dTime++;
                    }
                    switch(transisiState){
                        case -2:
                            if(drawLightening()){
                                opacityTransisi = 0;
                                transisiState = 1;    
                            }
                        break;
                        case -1:
                            if(drawDarkening()) {
                                opacityTransisi = 255;
                                transisiState = -2;
                                storyCounter++;
                            }
                        break;
                        case 0:
                            xTanah -= 15;
                            i = 0;
                            while(i < 4){
                                xPohon[i] -= 12;
                                if(xPohon[i] <= -180){
                                    xPohon[i] = 540;
                                    tipePohon[i] = acak.nextInt(3);
                                }
                                ++i;
                            }
                            xLangit -= 11;
                            if(xTanah <= -w) xTanah = 0;
                            if(xLangit <= -w) xLangit = 0;
                            
                            // Instead of a timer, this intro waits for the tribe to walk in from
                            // the right until x is at most w - 100.
                            if(storyTribe[0].x > w - 100) { storyTribe[0].x -= 15; break; }
                            transisiState = 1;

                            i = 0;
                            while(i < nHuman){
                                orang[i].idleDialog();
                                ++i;
                            }
                        break;
                        case 1:
                            if (obrolan[storyCounter].type == 0) {
                                drawDialogNongolKanan(obrolan[storyCounter]);

                                /* proses input */
                                if (isFirePressed()){
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            storyCounter++;
                                            // Here type -1 is the clown cut scene. It starts with
                                            // the same 20-frame blink.
                                            if(obrolan[storyCounter].type == -1){//klo dia ber type -1 berarti dia cut scene clown
                                                dTime = 20;
                                                sound.stopTako();
                                                sound.playBadut();
                                            } else 
                                            if(obrolan[storyCounter].type == -4){
                                                transisiState = 2;
                                            } else
                                            if(obrolan[storyCounter].type == -5){
                                                transisiState = 3;
                                            } else
                                            if(storyCounter == 28){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == 1){
                                drawDialogNongolKiri(obrolan[storyCounter]);
                                if (isFirePressed()) {
                                    if(xDialog == 288){
                                        if(obrolan[storyCounter].isFinished()) {
                                            storyCounter++;
                                            if(obrolan[storyCounter].type == -3){
                                                /* MULAI BATTLE */
                                                sound.stopBadut();
                                                sound.playBattleBadut();
                                                i = 0;
                                                while(i < nHuman){
                                                    orang[i].ready();
                                                    ++i;
                                                }
                                                initGentong();
                                                idxMin = -1;
                                                idxRand = -1;
                                                state = 2;
                                                transisiState = 1;
                                                partStory = true;
                                            }
                                            else if(obrolan[storyCounter].type == -4){
                                                transisiState = 2;
                                            }
                                            else if(obrolan[storyCounter].type == -5){
                                                transisiState = 3;
                                            }
                                            else if(storyCounter == 28){
                                                sound.stopBadut();
                                                sound.playTako();
                                            }
                                        } else obrolan[storyCounter].makeFinish();
                                    } else xDialog = 288;
                                }
                            } else if(obrolan[storyCounter].type == -1){//klo dia ber type -1 berarti dia cut scene clown
                                redClown.setRefPixelPosition(w - 86, 90);
                                redClown.setFrame(0);
                                if(dTime%2 == 0) redClown.paint(gImage);
                                if(dTime > 0){ dTime--; break; }
                                
                                // This ending also sets nEnemy and nToDraw to 1 together with the
                                // enemy. ending5 leaves them unchanged.
                                enemies[0].setEnemy(31, w - 70, 90, 110, 35, 25, 5000, 32, 43, 250, 1000, 0);
                                nEnemy = 1;
                                nToDraw = 1;
                                enemies[0].x = enemies[0].baseX;
                                enemies[0].state = 0;
                                
                                storyCounter++;
                            } else if(obrolan[storyCounter].type == -2){//klo dia ber type -2 berarti tribe jalan ke kiri
                                // Walks the tribe left 15 per frame until x is 0 or less.
                                if(storyTribe[0].x > 0) storyTribe[0].x -= 15;
                                else storyCounter++;
                            }

                        break;
                        case 2:
                            if(storyTribe[0].x < 170) storyTribe[0].x += 15;
                            else {
                                storyCounter++;
                                transisiState = 1;
                            }
                        break;
                        case 3:
                            if(drawDarkening()){
                                transisiState = 4;
                            }
                        break;
                        case 4:
                            gImage.setColor(0);
                            gImage.fillRect(0, 0, w, h);
                            
                            drawConfirmationBox(50, 50, w - 100, h - 100,
                                        "CONFIRMATION",
                                        new String[]{
                                            "Do you want to save?"
                                        }, 
                                        "YES",
                                        "NO"
                                );
                            
                            if(isLeftPressed()) selectYesNo = true;
                            else
                            if(isRightPressed()) selectYesNo = false;
                            else
                            if(isFirePressed()) {
                                // Fire leaves for state 31 with chapter 5. Unlike ending5,
                                // avaHealItem is not reset here.
                                state = 31;
                                opacityTransisi = 255;
                                
                                transisiState = 0;
                                
                                chapter = 5;
                                
                                dePrepareChapterBegin();
                                deprepareChapter4Battle();
                                deprepareEndingChapter4();
                                
                                sound.stopTako();
                                sound.playMenu();
                                
                                prepareChapterTransition();
                                
        /* simpan data */
                                lvHansel = orang[0].level;
                                strHansel = orang[0].str;
                                dexHansel = orang[0].dex;
                                intelHansel = orang[0].intel;
                                expHansel = orang[0].exp;
                                spHansel = orang[0].skillPoint;
                                
                                lEquipHansel = orang[0].lEquip;
                                lBajuHansel = orang[0].lBaju;
                                lSepatuHansel = orang[0].lSepatu;
                                /* untuk restore */
                                orang[0].restoreStat();
                                hpHansel = orang[0].hp;
                                mpHansel = orang[0].mp;
                                tribeHansel = orang[0].tipeTribe;
                                
                                lvLucyan = orang[1].level;
                                strLucyan = orang[1].str;
                                dexLucyan = orang[1].dex;
                                intelLucyan = orang[1].intel;
                                expLucyan = orang[1].exp;
                                spLucyan = orang[1].skillPoint;
                                
                                tribeLucyan = orang[1].tipeTribe;
                                
                                lEquipLucyan = orang[1].lEquip;
                                lBajuLucyan = orang[1].lBaju;
                                lSepatuLucyan = orang[1].lSepatu;

                                /* untuk restore */
                                orang[1].restoreStat();
                                hpLucyan = orang[1].hp;
                                mpLucyan = orang[1].mp;
                                
                                if(selectYesNo){
                                    saveDataGeneral();
                                    
                                    if(isSlot1){ saveSlot1(); } 
                                    else { saveSlot2(); }
                                }
                            }
                        break;
                    }
                
                
    }
}
