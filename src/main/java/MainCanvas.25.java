import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas whose battle screen runs as a state machine on transisiState. The counters i, j, k
 * and l are fields shared by every state, so each state sets them before reading them.
 */
public class MainCanvas extends GameCanvas implements Runnable {

    private Graphics gImage;    
    private int w, h, mw;
    private int state, transisiState;
    
    private int opacityTransisi;
    private Enemy[] enemies;
    private Human[] orang;
    private int i, j, k, l;
    private int nEnemy, nHuman;
    private Random acak;
    
    private clsFont kuning, coklat;
    
    private boolean isSandBox;
    private boolean selectYesNo;
    
    private clsFontButton ijoButton;
       
    private int xTanah, xLangit;
    private int xPohon[], tipePohon[];   
    
    private int battleLeft;
    
    private boolean isLevelUp;
    private int idxLevelUp;
    
    private int stateNPC;
    
    private int xBuy, yBuy;
    private int xKursor, yKursor, stateKursor;
    
    private int xBarGold, money, getMoney, dMoney, totExp, yExp;    
    
    private Sprite tribe;
    private Image potDuit, barItem;    
    
    private int storyCounter;

    private int battleCounter;
    private int chapter;
    
    private BTWSoundPlayer sound;
    
    private int dTime;
    
    private boolean partStory;
    
    private int sisaTribe;

    
    /**
     * Draws the battle scene and advances the state machine for the current transisiState.
     */
    private void battleAndNpc() {
        // Layers are drawn back to front every frame, ending with the bottom panel. The per-state
        // drawing in the switch below goes on top of them.
        drawBg();
        drawNPCState();
        drawEnemies();
        drawPlayer();
        drawDamage();
        // The cursor is drawn only while turns run (states 1 and 2), and in state 7 while stateNPC
        // is between 12 and 15.
        if (transisiState == 1 || transisiState == 2 || (transisiState == 7 && stateNPC >= 12 && stateNPC <= 15)) {
            drawKursor();
        }
        drawBawah();
        switch(transisiState) {
            case 0:
                // drawLightening returns true once the flash is over. Opacity then goes back to 0
                // for the next fade.
                if (drawLightening()) {
                    opacityTransisi = 0;
                    if (isSandBox) {
                        if (battleCounter == 0) {
                            // first sandbox battle: choose the tako tribes first
                            transisiState = -6;
                        } else {
                            transisiState = 3;
                            for (i = 0; i < nHuman; i++) {
                                orang[i].runAgain();
                            }
                            getNextSandBox();
                            // Tribes are numbered 0 to 2, and sisaTribe becomes the one neither
                            // human chose, which is 3 minus both picks. For example, tribes 0 and
                            // 2 leave 1. If both humans hold the same tribe, no branch matches and
                            // sisaTribe keeps its previous value.
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) sisaTribe = 2;
                                if (orang[1].tipeTribe == 2) sisaTribe = 1;
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) sisaTribe = 2;
                                if (orang[1].tipeTribe == 2) sisaTribe = 0;
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) sisaTribe = 1;
                                if (orang[1].tipeTribe == 1) sisaTribe = 0;
                            }
                        }
                    } else {
                        transisiState = 3;
                        for (i = 0; i < nHuman; i++) {
                            orang[i].runAgain();
                        }
                        prepareNextMatch();
                        // Story runs start each stretch with battleLeft set to 4.
                        battleLeft = 4;
                    }
                }
                break;
                
            case 1:
                j = 0; k = 0;
                for (i = 0; i < nHuman; i++) {
                    // j counts units standing in state 0: every human, dead or alive, plus every
                    // active enemy. k counts humans with no hp left, and l counts inactive
                    // enemies.
                    if (orang[i].state == 0){j++;}
                    if (orang[i].hp <= 0){ k++; }
                }
                
                l = 0;
                for (i = 0; i < nEnemy; i++) {                    
                    if (enemies[i].isActive && enemies[i].state == 0){j++;}
                    if (!enemies[i].isActive) {l++;}
                }
                
                // The win test runs before the loss test. Clearing every enemy therefore wins even
                // if every human is at 0 hp, provided all humans are in state 0.
                if (l == nEnemy && j == nHuman) {
                    // Story battles do not count toward battleCounter, which drives the number
                    // shown in case -1.
                    if (!partStory) battleCounter++;
                    transisiState = -1;
                    xBarGold = -128;
                    getMoney = 0; totExp = 0;
                    for (i = 0; i < nEnemy; i++) {
                        getMoney += enemies[i].money;
                        totExp += enemies[i].exp;
                    }
                    // Gold is moved into money in steps of a tenth, rounded up, so the tally
                    // finishes in at most 10 frames. For example, 95 gold gives steps of 10: nine
                    // full steps and a final 5. With no gold, dMoney is 0 and the first step just
                    // clears the counters.
                    dMoney = (int) Math.ceil((double) getMoney/10.0);
                    yExp = 8;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].clear();
                        orang[i].getExp(totExp);
                    }
                    
                    bersihinItem();
                    
                    isLevelUp = false;
                    
                    // Puts the cursor back on the top row, at column stateKursor, for the next
                    // battle.
                    if (yKursor != 0) {
                        yKursor = 0;
                        xKursor = stateKursor;
                    }
                    sound.stopAll();
                    sound.playWin();
                } else if (k == nHuman) {
                    transisiState = 4;
                    sound.stopAll();
                    sound.playTewas();
                } else if (j == nHuman + nEnemy - l) {
                   transisiState = 2;
                }
                break;
                
            case 2:
                tentuinTurn();     
                transisiState = 1;
                break;
            
            case 3:
                // Ground, trees and sky scroll at 15, 12 and 11 pixels per frame, so each layer
                // moves at a different speed. The ground and sky offsets wrap back to 0 after a
                // full width w.
                xTanah -=15;
                for (i = 0; i < 4; i++) {
                    xPohon[i] -=12;
                    if (chapter == 1) {
                        // In chapter 1, a tree that moves past -w/3 reappears at the right edge w.
                        // Other chapters use the fixed bounds -180 and 540. A reused tree gets a
                        // random type from 0 to 2.
                        if (xPohon[i] <= -w/3) {                        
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
                
                xLangit -=11;
                
                if (xTanah <= -w) xTanah = 0;
                if (xLangit <= -w) xLangit = 0;
                
                j = 0;
                for (i = 0; i < nEnemy; i++) {
                    if (enemies[i].isFinished()) {
                        j++;
                    }
                }
                
                // The run lasts until every enemy reports isFinished. The humans are then readied,
                // and case 1 takes over turn handling.
                if (j == nEnemy) {
                    transisiState = 1;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].ready();
                    }
                }            
                break;
                
            case 4:
                if(drawDarkening()) {
                    // Opacity is left at 255, so the game-over state starts from a fully dark
                    // screen.
                    opacityTransisi = 255;
                    transisiState = -10;
                }
                break;
                
            case 5:
                hotel();
                break;
                
            case 6:
                shop();
                break;
                
            case 7:
                trainingGround();
                break;
                
            case 8:
                takoTribe();
                break;
                
            case -1:
                gImage.drawImage(barItem, xBarGold, 8, 0);
                // The mirrored copy is placed at w - 128 - xBarGold, so it slides in from the
                // right edge while the left copy slides in from the left.
                gImage.drawRegion(barItem, 0, 0, 128, 18, Sprite.TRANS_MIRROR, w - 128 - xBarGold, 8, 0);
                
                if (isSandBox) {
                    kuning.drawString("Battle:", w - 100 - xBarGold, 8);
                    kuning.drawStringRight(battleCounter + "", w - 2 - xBarGold, 18);
                } else {
                    kuning.drawString("Distance left:", w - 100 - xBarGold, 8);                
                    switch(chapter) {
                        case 1:
                            // Distance is (N - battleCounter) * 9 feet, where N is the chapter's
                            // fixed total. For example, chapter 1 after 2 battles shows (6 - 2) *
                            // 9 = 36ft. Chapters not listed here draw no distance.
                            kuning.drawStringRight(""+ (6-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 2:
                            kuning.drawStringRight(""+ (26-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 4:
                            kuning.drawStringRight(""+ (76-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 5:
                            kuning.drawStringRight(""+ (176-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;

                        case 7:
                            kuning.drawStringRight(""+ (376-battleCounter) * 9 + "ft", w - 2 - xBarGold, 18);
                            break;
                    }                    
                }                
                                
                gImage.drawImage(potDuit, xBarGold + 3, 4, 0);
                kuning.drawString(""+money + (getMoney == 0 ? "" : " + " + getMoney), xBarGold + 30, 14);
                kuning.drawStringRight("Gold", xBarGold + 120, 14);
                
                for (i = 0; i < nHuman; i++) {
                    ijoButton.drawString("+"+ totExp + " EXP", orang[i].x, orang[i].y - yExp );
                    // isLevelUp is raised only in frames where yExp is above 85, and it is read
                    // once yExp passes h. The level-up screen therefore depends on h being larger
                    // than 85.
                    if (yExp > 85) {
                        
                        if (orang[i].isLevelUp) {
                            isLevelUp = true;
                            // yExp starts at 8 and climbs by 5, so its values alternate between
                            // ending in 8 and ending in 3. Drawing only on the 3s makes LEVEL UP!
                            // blink every other frame.
                            if (yExp%10 == 3) {
                                ijoButton.drawStringCenter("LEVEL UP!", orang[i].x + 20, orang[i].y - 8);
                            }                                
                        } else {
                            // The remaining EXP is drawn 105 pixels below the rising "+EXP" text
                            // and moves up with it.
                            ijoButton.drawStringCenter(orang[i].exp + " LEFT", orang[i].x + 20, orang[i].y - yExp + 105);
                        }                        
                    }                               
                }
                
                yExp+=5;
                                
                if (yExp > h) {
                    if (isLevelUp) {
                        transisiState = -3;
                        // Picks the first human who levelled up. The others are handled in turn
                        // after this one confirms.
                        for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                            if (orang[i].isLevelUp) {
                                idxLevelUp = i;
                                break;
                            }
                        }                        
                        // The cursor starts on the -10 STR cell.
                        xBuy = 0; yBuy = 0;
                    } else {
                        transisiState = -2;
                    }
                }
                
                // The tally starts only once the bar has slid fully in. From -128 at 20 pixels per
                // frame it reaches 0 after 7 frames, and the last move is clamped from 12.
                if (xBarGold < 0 ) {                
                    xBarGold += 20;
                    if (xBarGold > 0) xBarGold = 0;
                } else {                
                    // The last step adds only the remainder, so money grows by exactly the amount
                    // earned and getMoney never goes below 0.
                    if (getMoney - dMoney <= 0) {
                        money += getMoney; dMoney = 0; getMoney = 0;
                    } else {
                        money += dMoney;
                        getMoney -= dMoney;
                    }
                }                
                break;
                
            case -2:                
                if (isSandBox) {
                    sound.stopWin();
                    sound.playBGM();
                    // transisiState is not changed in this branch or in the getNext branch below.
                    getNextSandBox();
                } else if (partStory) {
                    switch(chapter) {
                        case 2:
                            sound.stopWin();
                            sound.playTako();
                            orang[0].idleDialog();
                            state = 21;
                            storyCounter++;
                            partStory = false;
                            transisiState = 1;
                            break;
                            
                        case 4:
                            sound.stopWin();
                            orang[0].idleDialog();
                            orang[1].idleDialog();
                            state = 23;
                            partStory = false;
                            transisiState = -1;
                            sound.playBadut();
                            break;
                            
                        case 5:
                            sound.stopWin();
                            orang[0].idleDialog();
                            orang[1].idleDialog();
                            state = 24;
                            partStory = false;
                            transisiState = -1;
                            dTime = 0;
                            sound.playBadut();
                            break;
                            
                        case 7:
                            sound.stopWin();
                            orang[0].idleDialog();
                            orang[1].idleDialog();
                            state = 26;
                            partStory = false;
                            transisiState = -1;
                            dTime = 0;
                            sound.playBadut();
                            break;
                    }
                } else {
                    sound.stopWin();
                    sound.playBGM();
                    getNext();                    
                }
                break;
                
            case -3:
                // idxLevelUp is -1 once no human has isLevelUp set.
                if (idxLevelUp == -1) {
                    transisiState = -2;
                } else {
                    if (orang[idxLevelUp].tipe == 0) {
                        drawBox(10, 5, w - 20, 230, "HANSEL LEVEL UP!");
                    } else if (orang[idxLevelUp].tipe == 1) {
                        drawBox(10, 5, w - 20, 230, "LUCYAN LEVEL UP!");
                    }
                    coklat.drawStringCenter("You have "+ orang[idxLevelUp].skillPoint +" skill point left", mw, 30);
                
                    // STR, DEX and INT rows
                    drawBoxPlusMin(50 + 5);
                    drawBoxPlusMin(100 + 5);
                    drawBoxPlusMin(150 + 5);

                    ijoButton.drawStringCenter("STRENGTH:", mw, 50 + 11);
                    coklat.drawStringCenter(orang[idxLevelUp].str + "", mw, 50 + 21);
                    ijoButton.drawStringCenter("DEXTERITY:", mw, 100 + 11);
                    coklat.drawStringCenter(orang[idxLevelUp].dex + "", mw, 100 + 21);
                    ijoButton.drawStringCenter("INTELIGENCE:", mw, 150 + 11);
                    coklat.drawStringCenter(orang[idxLevelUp].intel + "", mw, 150 + 21);

                    // Only one key is handled per frame, checked in this order, so left wins when
                    // several keys are pressed.
                    if (isLeftPressed()){
                        if (xBuy > 0) xBuy--;
                    } else if (isRightPressed()){
                        if (xBuy < 3) xBuy++;
                    } else if (isDownPressed()){
                        if (yBuy < 3) yBuy++;
                    } else if (isUpPressed()){
                        if (yBuy > 0) yBuy--;
                    } else if (isFirePressed()){
                        // Confirming with no points left applies the stats at once. With points
                        // still left, case -4 asks first.
                        if (yBuy == 3) {
                            if (orang[idxLevelUp].skillPoint == 0) {
                                orang[idxLevelUp].itungStat();
                                orang[idxLevelUp].restoreStat();
                                orang[idxLevelUp].isLevelUp = false;

                                // Any newly learned skill is shown in case -5 first. Otherwise the
                                // next human still flagged for level-up is picked, and an index of
                                // -1 sends the next frame to case -2.
                                if (orang[idxLevelUp].learnFire | orang[idxLevelUp].learnIce |
                                    orang[idxLevelUp].learnHeHas | orang[idxLevelUp].learnPetBer) {
                                    transisiState = -5;
                                } else {
                                    for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                                        if (orang[i].isLevelUp) {
                                            idxLevelUp = i;
                                            break;
                                        }
                                    }                        
                                }
                            } else {
                                transisiState = -4;
                            }
                        } else {
                            // xBuy picks the column: 0 takes 10 points off a stat, 1 takes 1, 2
                            // adds 1 and 3 adds 10. yBuy 0 to 2 picks STR, DEX or INT, and 3 is
                            // the confirm button. Every change keeps stat plus skillPoint
                            // constant.
                            switch (xBuy) {
                                case 0:
                                    switch(yBuy) {
                                        case 0:
                                            // A stat never goes below 1. Taking 10 from a stat
                                            // under 11 refunds only down to 1; for example, STR 7
                                            // drops to 1 and returns 6 points.
                                            if (orang[idxLevelUp].str >= 11) {
                                                orang[idxLevelUp].str-=10;
                                                orang[idxLevelUp].skillPoint+=10;
                                            } else {
                                                orang[idxLevelUp].skillPoint += orang[idxLevelUp].str - 1;
                                                orang[idxLevelUp].str = 1;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].dex >= 11) {
                                                orang[idxLevelUp].dex-=10;
                                                orang[idxLevelUp].skillPoint+=10;
                                            } else {
                                                orang[idxLevelUp].skillPoint += orang[idxLevelUp].dex - 1;
                                                orang[idxLevelUp].dex = 1;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].intel >=11) {
                                                orang[idxLevelUp].intel-=10;
                                                orang[idxLevelUp].skillPoint+=10;
                                            } else {
                                                orang[idxLevelUp].skillPoint += orang[idxLevelUp].intel - 1;
                                                orang[idxLevelUp].intel = 1;
                                            }
                                            break;
                                    }
                                    break;

                                case 1:
                                    switch(yBuy) {
                                        case 0:
                                            if (orang[idxLevelUp].str >= 2) {
                                                orang[idxLevelUp].str--;
                                                orang[idxLevelUp].skillPoint++;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].dex >= 2) {
                                                orang[idxLevelUp].dex--;
                                                orang[idxLevelUp].skillPoint++;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].intel >= 2) {
                                                orang[idxLevelUp].intel--;
                                                orang[idxLevelUp].skillPoint++;
                                            }
                                            break;
                                    }
                                    break;

                                case 2:
                                    switch(yBuy) {
                                        case 0:
                                            if (orang[idxLevelUp].skillPoint > 0) {
                                                orang[idxLevelUp].str++;
                                                orang[idxLevelUp].skillPoint--;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].skillPoint > 0) {
                                                orang[idxLevelUp].dex++;
                                                orang[idxLevelUp].skillPoint--;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].skillPoint > 0) {
                                                orang[idxLevelUp].intel++;
                                                orang[idxLevelUp].skillPoint--;
                                            }
                                            break;
                                    }
                                    break;

                                case 3:
                                    switch(yBuy) {
                                        case 0:
                                            // With fewer than 10 points left, the +10 column
                                            // spends all of them. For example, 4 points raise the
                                            // stat by 4.
                                            if (orang[idxLevelUp].skillPoint >= 10) {
                                                orang[idxLevelUp].str+=10;
                                                orang[idxLevelUp].skillPoint-=10;
                                            } else {
                                                orang[idxLevelUp].str+=orang[idxLevelUp].skillPoint;
                                                orang[idxLevelUp].skillPoint=0;
                                            }
                                            break;

                                        case 1:
                                            if (orang[idxLevelUp].skillPoint >= 10) {
                                                orang[idxLevelUp].dex+=10;
                                                orang[idxLevelUp].skillPoint-=10;
                                            } else {
                                                orang[idxLevelUp].dex+=orang[idxLevelUp].skillPoint;
                                                orang[idxLevelUp].skillPoint=0;
                                            }
                                            break;

                                        case 2:
                                            if (orang[idxLevelUp].skillPoint >= 10) {
                                                orang[idxLevelUp].intel+=10;
                                                orang[idxLevelUp].skillPoint-=10;
                                            } else {
                                                orang[idxLevelUp].intel+=orang[idxLevelUp].skillPoint;
                                                orang[idxLevelUp].skillPoint=0;
                                            }
                                            break;
                                    }
                                    break;
                            }
                        }                   
                    }


                    if (yBuy < 3) {
                        // Columns 0 and 1 sit at x 37 and 84 on the left, and columns 2 and 3 at
                        // 2*mw - 102 and 2*mw - 55 on the right. Rows are 50 pixels apart to match
                        // the boxes. The confirm row gets no cursor; the button itself is
                        // highlighted instead.
                        if (xBuy < 2) drawKursorOnly(37 + xBuy * 47, 45 + yBuy * 50);
                        else drawKursorOnly(2 * mw - 102 + (xBuy-2) * 47, 45 + yBuy * 50);
                    }

                    drawButton(mw - 50, 200, 100, false, "CONFIRM", yBuy == 3);                
                }
                break;


            case -4:
                drawConfirmationBox(30, 60, 260, 110, "CONFIRMATION", new String[] {"Are you sure?", "You still have", orang[idxLevelUp].skillPoint+" skill point left."} , "YES", "NO");

                if (isLeftPressed()) {
                    selectYesNo = true;
                } else if (isRightPressed()){
                    selectYesNo = false;
                } else if (isFirePressed()){
                    // selectYesNo is a field and is not reset here, so the dialog opens with the
                    // last choice still selected. Left selects YES.
                    if (selectYesNo) {                            
                        orang[idxLevelUp].itungStat();
                        orang[idxLevelUp].restoreStat();
                        orang[idxLevelUp].isLevelUp = false;

                        if (orang[idxLevelUp].learnFire | orang[idxLevelUp].learnIce |
                            orang[idxLevelUp].learnHeHas | orang[idxLevelUp].learnPetBer) {
                            transisiState = -5;
                        } else {
                            for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                                if (orang[i].isLevelUp) {
                                    idxLevelUp = i;
                                    break;
                                }
                            }                        
                            transisiState = -3;
                        }
                    } else {
                        transisiState = -3;
                    }
                }
                break;

            case -5:
                // Notices show one skill at a time, in the order Fire, Ice, PetBer, then HeHas,
                // and each is cleared with fire.
                if (orang[idxLevelUp].learnFire) {
                    // Level 1 reads as a newly gained skill, and level 5 as reaching MAX. Other
                    // levels show the step up from the previous level. The icon index is tipe * 4
                    // plus 0 to 3 for the four skills.
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lvlFire ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "FIRE SLASH" : "FIRE BALL") :
                        (orang[idxLevelUp].tipe == 0? "FIRE SLASH" : "FIRE BALL") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4,
                        orang[idxLevelUp].lvlFire == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Fire Slash" : "Fire Ball"),
                                                "ATK: " + orang[idxLevelUp].efekFire,
                                                "Cost: "+ orang[idxLevelUp].costFire} :
                        (orang[idxLevelUp].lvlFire == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lvlFire-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekFirePrev() + " -> " + orang[idxLevelUp].efekFire,
                                                "Cost: "+ orang[idxLevelUp].costFirePrev() + " -> " +  orang[idxLevelUp].costFire} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lvlFire-1) + " -> Lv. " + orang[idxLevelUp].lvlFire,
                                                "ATK: "+ orang[idxLevelUp].efekFirePrev() + " -> " + orang[idxLevelUp].efekFire,
                                                "Cost: "+ orang[idxLevelUp].costFirePrev() + " -> " +  orang[idxLevelUp].costFire} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnFire = false;
                    }
                } else if (orang[idxLevelUp].learnIce) {
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lvlIce ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "ICE BLADE" : "ICE BLAST") :
                        (orang[idxLevelUp].tipe == 0? "ICE BLADE" : "ICE BLAST") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4 + 1,
                        orang[idxLevelUp].lvlIce == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Ice Blade" : "Ice Blast"),
                                                "ATK: " + orang[idxLevelUp].efekIce,
                                                "Cost: "+ orang[idxLevelUp].costIce} :
                        (orang[idxLevelUp].lvlIce == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lvlIce-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekIcePrev() + " -> " + orang[idxLevelUp].efekIce,
                                                "Cost: "+ orang[idxLevelUp].costIcePrev() + " -> " +  orang[idxLevelUp].costIce} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lvlIce-1) + " -> Lv. " + orang[idxLevelUp].lvlIce,
                                                "ATK: "+ orang[idxLevelUp].efekIcePrev() + " -> " + orang[idxLevelUp].efekIce,
                                                "Cost: "+ orang[idxLevelUp].costIcePrev() + " -> " +  orang[idxLevelUp].costIce} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnIce = false;
                    }
                } else if (orang[idxLevelUp].learnPetBer) {                        
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lPetBer ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "BERSERK" : "LIGHTNING") :
                        (orang[idxLevelUp].tipe == 0? "BERSERK" : "LIGHTNING") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4 + 2,
                        orang[idxLevelUp].lPetBer == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Berserk" : "Lightning"),
                                                "ATK: " + orang[idxLevelUp].efekPetBer,
                                                "Cost: "+ orang[idxLevelUp].costPetBer} :
                        (orang[idxLevelUp].lPetBer == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lPetBer-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekPetBerPrev() + " -> " + orang[idxLevelUp].efekPetBer,
                                                "Cost: "+ orang[idxLevelUp].costPetBerPrev() + " -> " +  orang[idxLevelUp].costPetBer} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lPetBer-1) + " -> Lv. " + orang[idxLevelUp].lPetBer,
                                                "ATK: "+ orang[idxLevelUp].efekPetBerPrev() + " -> " + orang[idxLevelUp].efekPetBer,
                                                "Cost: "+ orang[idxLevelUp].costPetBerPrev() + " -> " +  orang[idxLevelUp].costPetBer} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnPetBer = false;
                    }
                } else if (orang[idxLevelUp].learnHeHas) {                        
                    drawBoxNotifSkill(50, 50, w - 100, h - 100, 
                        orang[idxLevelUp].lHeHas ==1 ? "GOT "+ (orang[idxLevelUp].tipe == 0? "AGILITY" : "RESTORE") :
                        (orang[idxLevelUp].tipe == 0? "AGILITY" : "RESTORE") + " LEVEL UP!", 
                        "OK", orang[idxLevelUp].tipe * 4 + 3,
                        orang[idxLevelUp].lHeHas == 1 ? new String[] {"Now you can use", 
                                                (orang[idxLevelUp].tipe == 0 ? "Agility" : "Restore"),
                                                "ATK: " + orang[idxLevelUp].efekHeHas,
                                                "Cost: "+ orang[idxLevelUp].costHeHas} :
                        (orang[idxLevelUp].lHeHas == 5 ? new String[] {"Lv. "+ (orang[idxLevelUp].lHeHas-1) + " -> Lv. MAX",
                                                "ATK: "+ orang[idxLevelUp].efekHeHasPrev() + " -> " + orang[idxLevelUp].efekHeHas,
                                                "Cost: "+ orang[idxLevelUp].costHeHasPrev() + " -> " +  orang[idxLevelUp].costHeHas} :
                                        new String[] {"Lv. "+ (orang[idxLevelUp].lHeHas-1) + " -> Lv. " + orang[idxLevelUp].lHeHas,
                                                "ATK: "+ orang[idxLevelUp].efekHeHasPrev() + " -> " + orang[idxLevelUp].efekHeHas,
                                                "Cost: "+ orang[idxLevelUp].costHeHasPrev() + " -> " +  orang[idxLevelUp].costHeHas} 
                        ));
                    if (isFirePressed()) {
                        orang[idxLevelUp].learnHeHas = false;
                    }
                } else {
                    // All skill notices for this human are cleared. The next human still flagged
                    // is picked and case -3 runs again, which moves on to case -2 when none is
                    // left.
                    orang[idxLevelUp].cekAvailableSkill();
                    for (i = 0, idxLevelUp = -1; i < nHuman; i++) {
                        if (orang[i].isLevelUp) {
                            idxLevelUp = i;
                            break;
                        }
                    }                               
                    transisiState = -3;
                }

                break;

            case -6: //Hansel select tako tribe
                drawBox(30, 50, w - 60, h - 100, "SELECT HANSEL'S TAKO TRIBE");
                
                for (i = 0; i < 3; i++){
                    if (i == sisaTribe) {
                        // The cursor box sits 1 pixel right of and 12 pixels above each tribe
                        // sprite, and the sprites are 80 pixels apart.
                        drawKursorOnly(60 + 1 + i*80, 80 - 2);
                    }
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    tribe.paint(gImage);
                }

                switch(sisaTribe) {
                    case 0:
                        coklat.drawStringCenter("Tako Doctor", mw, 125);
                        coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                        break;
                    case 1:
                        coklat.drawStringCenter("Tako Mage", mw, 125);
                        coklat.drawStringCenter("She will assist you by giving", mw, 135);
                        coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                        break;
                    case 2:
                        coklat.drawStringCenter("Tako Knight", mw, 125);
                        coklat.drawStringCenter("He will assist you by giving", mw, 135);
                        coklat.drawStringCenter("more attack power!", mw, 145); 
                        break;
                }

                if (isLeftPressed() && sisaTribe > 0){
                    sisaTribe--;
                } else if (isRightPressed() && sisaTribe < 2){
                    sisaTribe++;
                } else if (isFirePressed()){
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    transisiState = -7;
                    // Lucyan's cursor starts on the first tribe Hansel did not take.
                    if (sisaTribe == 0) sisaTribe = 1;
                    else sisaTribe = 0;
                }               
                break;

            case -7: //Lucyan choose tako tribe
                drawBox(30, 50, w - 60, h - 100, "SELECT LUCYAN'S TAKO TRIBE");
                
                for (i = 0; i < 3; i++){                    
                    if (i == sisaTribe) {
                        drawKursorOnly(60 + 1 + i*80, 80 - 2);
                    }
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    // Hansel's tribe is not drawn, and the key handling below skips over it.
                    if (i != orang[0].tipeTribe) tribe.paint(gImage);
                }

                switch(sisaTribe) {
                    case 0:
                        coklat.drawStringCenter("Tako Doctor", mw, 125);
                        coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                        break;
                    case 1:
                        coklat.drawStringCenter("Tako Mage", mw, 125);
                        coklat.drawStringCenter("She will assist you by giving", mw, 135);
                        coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                        break;
                    case 2:
                        coklat.drawStringCenter("Tako Knight", mw, 125);
                        coklat.drawStringCenter("He will assist you by giving", mw, 135);
                        coklat.drawStringCenter("more attack power!", mw, 145); 
                        break;
                }

                // skip the tribe already taken by Hansel
                if (isLeftPressed() && sisaTribe > 0){
                    // Moving left onto Hansel's tribe steps past it, or back if it sits at 0. For
                    // example, with Hansel on 0, pressing left from 1 lands on 0 and is bumped
                    // back to 1, so the cursor stays put.
                    sisaTribe--;
                    if (sisaTribe == orang[0].tipeTribe) {
                        if (sisaTribe == 0) sisaTribe++;
                        else sisaTribe--;
                    }
                } else if (isRightPressed() && sisaTribe < 2){
                    // Moving right onto Hansel's tribe jumps over it, or back if it sits at 2. For
                    // example, with Hansel on 1, pressing right from 0 lands on 1 and continues to
                    // 2.
                    sisaTribe++;
                    if (sisaTribe == orang[0].tipeTribe) { 
                        if (sisaTribe == 2) sisaTribe--;
                        else sisaTribe++;
                    }
                } else if (isFirePressed()){
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    transisiState = 3;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].runAgain();
                    }
                    getNextSandBox();
                    // Same rule as in case 0: sisaTribe becomes the tribe neither human took. For
                    // example, tribes 1 and 2 leave 0.
                    if (orang[0].tipeTribe == 0) {
                        if (orang[1].tipeTribe == 1) sisaTribe = 2;
                        if (orang[1].tipeTribe == 2) sisaTribe = 1;
                    } else if (orang[0].tipeTribe == 1) {
                        if (orang[1].tipeTribe == 0) sisaTribe = 2;
                        if (orang[1].tipeTribe == 2) sisaTribe = 0;
                    } else if (orang[0].tipeTribe == 2) {
                        if (orang[1].tipeTribe == 0) sisaTribe = 1;
                        if (orang[1].tipeTribe == 1) sisaTribe = 0;
                    }
                }
                break;

            case -10:
                if (isSandBox) gameOverSandBox();
                else gameOver();
                break;                
        }
    }
}
