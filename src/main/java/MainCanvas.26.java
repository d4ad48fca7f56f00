import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class MainCanvas extends GameCanvas implements Runnable {

    private Graphics gImage;
    private int w, h;
    private int mw;
    private int opacityTransisi;
    private Human[] orang;
    private int i;

    private int nHuman;


    private Random acak;
    private clsFontButton ijoButton;
    private boolean isSandBox;
    private boolean selectYesNo;
    private clsFont kuning;

    private int xTanah, xLangit;
    private Main parent;
    private Image kotak;
    private int[] xPohon;
    private int[] tipePohon;
    private NPC npc;
    private int stateNPC;
    private DialogText[] npcHotel;
    
    private int yShop;
    private int xBarGold;
    private int money;
    private int getMoney;
    private int xHotel;
    private Image potDuit;
    private Image barItem;
    private int xDialog;
    private int storyCounter;
    private int chapter;
    private BTWSoundPlayer sound;
    private int udahFb, udahTwit;
    private boolean isSlot1;
    private Image fb, twit;

    private boolean stop = false;
    private int lvLucyan, lvHansel;
    private int strLucyan, strHansel;
    private int dexLucyan, dexHansel;
    private int intelLucyan, intelHansel;
    private int expLucyan, expHansel;
    private int lEquipLucyan, lEquipHansel;
    private int lBajuHansel, lBajuLucyan;
    private int lSepatuLucyan, lSepatuHansel;
    private int spLucyan, spHansel;
    private int tribeLucyan, tribeHansel;
    private int hpLucyan, mpLucyan;
    private int hpHansel, mpHansel;
    private int udahHotel;

    /**
     * Draws one frame of the hotel scene and advances it; stateNPC selects the step. The states
     * are: -2 not enough gold, -1 save prompt after sleeping, 0 scrolling toward the hotel, 1
     * dialog, 2 fade to dark, 3 scrolling away, 4 fade back in, 5 fade and save, 6 gold offer
     * screen.
     */
    private void hotel() {
        //aksesoris2
        gImage.drawImage(barItem, xBarGold, 8, 0);
        gImage.drawImage(potDuit, xBarGold + 3, 4, 0);
        // The bonus after the plus sign is shown only while getMoney is nonzero.
        kuning.drawString("" + money + (getMoney == 0 ? "" : " + " + getMoney), xBarGold + 30, 14);
        kuning.drawStringRight("Gold", xBarGold + 120, 14);
        // The gold bar slides in from the left by 20 pixels per call and is clamped at 0. From
        // -130 it takes 7 calls: -130 + 140 = 10, clamped to 0.
        if (xBarGold < 0) {
            xBarGold +=20;
            if (xBarGold > 0) {
                xBarGold = 0;
            }
        }
        switch (stateNPC) {
            case -2:
                // Closing this notice returns to the dialog without moving storyCounter, so the
                // sleep question is asked again.
                drawBoxNotif(50, 50, w - 100, h - 100, "NOT ENOUGH MONEY", new String[]{"You need at least 50 golds", "to take a rest."}, "OK");
                if (isFirePressed()) {
                    stateNPC = 1;
                }
                break;
            case -1:
                // The screen is filled black because state 2 left the scene dark, and the prompt
                // sits on black.
                gImage.setColor(0x000000);
                gImage.fillRect(0, 0, w, h);
                drawConfirmationBox(50, 50, w - 100, h - 100, "CONFIRMATION", new String[]{"Do you want to save?"}, "YES", "NO");
                if (isLeftPressed()) {
                    selectYesNo = true;
                } else if (isRightPressed()) {
                    selectYesNo = false;
                } else if (isFirePressed()) {
                    // The sleep music started on accepting the stay stops here, whatever the
                    // answer.
                    sound.stopTidur();
                    sound.playBGM();
                    //simpan data
                    if (isSandBox) {

                        // The stat fields for both characters are filled before any save call
                        // below.
                        lvHansel = orang[0].level;
                        strHansel = orang[0].str;
                        dexHansel = orang[0].dex;
                        intelHansel = orang[0].intel;
                        expHansel = orang[0].exp;
                        spHansel = orang[0].skillPoint;
                        lEquipHansel = orang[0].lEquip;
                        lBajuHansel = orang[0].lBaju;
                        lSepatuHansel = orang[0].lSepatu;
                        hpHansel = orang[0].hp;
                        mpHansel = orang[0].mp;
                        tribeHansel = orang[0].tipeTribe;

                        //lucyan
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
                        hpLucyan = orang[1].hp;
                        mpLucyan = orang[1].mp;
                        // In sandbox both answers lead to the fade-in, but only YES writes the
                        // sandbox save.
                        if (selectYesNo) {
                            stateNPC = 4;
                            saveSandBox();
                        } else {
                            stateNPC = 4;
                        }
                    } else {
                        // In chapter 2 only orang[0] is copied. orang[1] is not read, and the
                        // Lucyan fields keep their earlier values.
                        if (chapter == 2) {

                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;
                        } else {
                            //hansel
                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;

                            //lucyan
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
                            hpLucyan = orang[1].hp;
                            mpLucyan = orang[1].mp;
                        }
                        // YES with a social reward still unclaimed opens the gold offer (state 6),
                        // with the cursor on the first button instead of fading in. The save runs
                        // in both cases.
                        if (selectYesNo) {
                            if (udahFb == 0 || udahTwit == 0) {
                                stateNPC = 6;
                                yShop = 0;
                            } else {
                                stateNPC = 4;
                            }
                            // General data is written before the slot data.
                            saveDataGeneral();
                            if (isSlot1) {
                                //slot 1
                                saveSlot1();
                            } else {
                                //slot 2
                                saveSlot2();
                            }
                        } else {
                            stateNPC = 4;
                        }
                    }
                }
                break;
            case 0:
                // Scroll while the hotel is still right of w - 100. Ground, trees and sky move 15,
                // 12 and 11 pixels per call, so they drift at different speeds.
                if (xHotel > w - 100) {
                    xTanah -= 15;
                    for (i = 0; i < 4; i++) {
                        xPohon[i] -= 12;
                        // A tree passing -180 re-enters at 540 with a new random type from 0 to 2.
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                    xLangit -= 11;

                    // Ground and sky wrap back to 0 after one screen width, so their images
                    // repeat.
                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }
                    xHotel -= 15;
                    // Snap to exactly w - 100. The idle dialogs start only once, because the outer
                    // check fails from then on.
                    if (xHotel <= w - 100) {
                        xHotel = w - 100;
                        for (i = 0; i < nHuman; i++) {
                            orang[i].idleDialog();
                        }
                    }
                }
                // The dialog starts when npc.state becomes 1, and this is checked even while
                // scrolling.
                if (npc.state == 1) {
                    stateNPC = 1;
                }
                break;
            case 1:
                if (npcHotel[storyCounter].type == 1) {
                    drawDialogNongolKiri(npcHotel[storyCounter]);
                } else if (npcHotel[storyCounter].type == 0) {
                    drawDialogNongolKanan(npcHotel[storyCounter]);
                } else if (npcHotel[storyCounter].type == -1) {
                    // A select entry (type -1 or -3) shows the text of the previous entry as its
                    // question, so a select entry can never be the first one.
                    drawDialogNongolKiriSelect(npcHotel[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                } else if (npcHotel[storyCounter].type == -3) {
                    drawDialogNongolKiriSelect(npcHotel[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                }
                if (isFirePressed()) {
                    if (npcHotel[storyCounter].type == -1) {

                        // Type -1 is the sleep question. The first stay is free and sets
                        // udahHotel, and later stays cost 50 gold: 120 leaves 70, while 49 leads
                        // to the notice. Declining also sets udahHotel, so the free stay is used
                        // up either way.
                        if (selectYesNo) {          //tidur
                            if (udahHotel == 1) {
                                if (money >= 50) {
                                    money -= 50;
                                    stateNPC = 2;
                                    sound.stopBGM();
                                    sound.playTidur();
                                } else {
                                    stateNPC = -2;
                                }
                            } else {
                                udahHotel = 1;
                                stateNPC = 2;
                                sound.stopBGM();
                                sound.playTidur();
                            }
                        } else {
                            if (udahHotel == 0) {
                                udahHotel = 1;
                            }
                            storyCounter++;                            
                        }                        
                    } else if (npcHotel[storyCounter].type == -3) {
                        // Type -3 asks to save. YES goes to state 5, and NO moves to the next
                        // entry.
                        if (selectYesNo) {
                            stateNPC = 5;
                        } else {
                            storyCounter++;
                        }
                    } else if (xDialog != 288) {
                        xDialog = 288;
                    } else {
                        // A press on unfinished text reveals all of it, and a press on finished
                        // text advances. The entry after a finished one must exist. A type -2
                        // entry ends the dialog, releases the NPC and sets everyone running.
                        if (npcHotel[storyCounter].isFinished()) {
                            storyCounter++;
                            if (npcHotel[storyCounter].type == -2) {
                                stateNPC = 3;
                                npc.state = 2;
                                for (i = 0; i < nHuman; i++) {
                                    orang[i].runAgain();
                                }
                            }
                        } else {
                            npcHotel[storyCounter].makeFinish();
                        }
                    }
                }
                break;
            case 2:
                // opacityTransisi is pinned at 255 so the screen stays dark through the save
                // prompt. Stats are restored while it is dark.
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    for (i = 0; i < nHuman; i++) {
                        orang[i].restoreStat();
                    }
                    stateNPC = -1;
                }
                break;
            case 3:
                // This repeats the scroll of state 0 until the hotel passes -60. Then the next
                // scene is loaded, with a separate call for sandbox.
                if (xHotel > -60) {
                    xTanah -= 15;
                    for (i = 0; i < 4; i++) {
                        xPohon[i] -= 12;
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                    }
                    xLangit -= 11;

                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }

                    xHotel -= 15;
                    if (xHotel <= -60) {
                        if (isSandBox) {
                            getNextSandBox();
                        } else {
                            getNext();
                        }
                    }
                }
                break;

            case 4:
                // After fading in, the dialog resumes at entry 16 of npcHotel, so that entry must
                // exist.
                if (drawLightening()) {
                    opacityTransisi = 0;
                    storyCounter = 16;
                    stateNPC = 1;
                }
                break;

            case 5:
                if (drawDarkening()) {
                    // In sandbox, YES saves and both answers go to state 4.
                    if (isSandBox) {
                        //hansel
                        lvHansel = orang[0].level;
                        strHansel = orang[0].str;
                        dexHansel = orang[0].dex;
                        intelHansel = orang[0].intel;
                        expHansel = orang[0].exp;
                        spHansel = orang[0].skillPoint;
                        lEquipHansel = orang[0].lEquip;
                        lBajuHansel = orang[0].lBaju;
                        lSepatuHansel = orang[0].lSepatu;
                        hpHansel = orang[0].hp;
                        mpHansel = orang[0].mp;
                        tribeHansel = orang[0].tipeTribe;

                        //lucyan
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
                        hpLucyan = orang[1].hp;
                        mpLucyan = orang[1].mp;
                        if (selectYesNo) {
                            stateNPC = 4;
                            saveSandBox();
                        } else {
                            stateNPC = 4;
                        }
                    } else {
                        //cerita utama
                        if (udahFb != 0 && udahTwit != 0) {
                            stateNPC = 4;
                        } else {
                            stateNPC = 6;
                        }
                        if (chapter == 2) {

                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;
                        } else {
                            //hansel
                            lvHansel = orang[0].level;
                            strHansel = orang[0].str;
                            dexHansel = orang[0].dex;
                            intelHansel = orang[0].intel;
                            expHansel = orang[0].exp;
                            spHansel = orang[0].skillPoint;
                            lEquipHansel = orang[0].lEquip;
                            lBajuHansel = orang[0].lBaju;
                            lSepatuHansel = orang[0].lSepatu;
                            hpHansel = orang[0].hp;
                            mpHansel = orang[0].mp;
                            tribeHansel = orang[0].tipeTribe;

                            //lucyan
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
                            hpLucyan = orang[1].hp;
                            mpLucyan = orang[1].mp;
                        }
                        saveDataGeneral();
                        if (isSlot1) {
                            //slot 1
                            saveSlot1();

                        } else {
                            //slot 2
                            saveSlot2();
                           
                        }
                        yShop = 0;
                    }
                }
                break;

            case 6:
                gImage.setColor(0x000000);
                gImage.fillRect(0, 0, w, h);
                ijoButton.drawStringCenter("GET MORE GOLDS!", mw, 5);
                gImage.setColor(0xFFCC33);
                gImage.fillRect(20, 22, w - 40, 1);
                // These are the two frames at y 45 and 125 behind the icons.
                for (i = 0; i < 2; i++) {
                    gImage.drawImage(kotak, 55, 45 + 80 * i, 0);
                }
                gImage.drawImage(fb, 58, 48, 0);
                gImage.setColor(0xFFCC33);
                gImage.fillRect(20, 104, w - 40, 1);
                gImage.drawImage(twit, 58, 128, 0);
                kuning.drawStringCenter("Get 500 golds by:", mw, 30);
                kuning.drawStringCenter("Get another 500 golds by:", mw, 110);

                //facebook
                if (udahFb == 0) {
                    drawButton(120, 45, 150, true, "LIKE US!", yShop == 0);
                    drawButton(120, 75, 150, true, "SHARE US!", yShop == 1);
                } else {
                    kuning.drawString("Thank you!", 120, 55);
                    kuning.drawString("for like/share us.", 120, 65);
                }
                //twitter
                if (udahTwit == 0) {
                    drawButton(120, 125, 150, true, "FOLLOW US!", yShop == 2);
                    drawButton(120, 155, 150, true, "TWIT US!", yShop == 3);
                } else {
                    kuning.drawString("Thank you!", 120, 135);
                    kuning.drawString("for follow/twit us.", 120, 145);
                }

                //skip
                drawButton(mw - 50, 200, 150, true, "NO THANKS", yShop == 4);
                // The cursor indexes 0-1 for Facebook, 2-3 for Twitter and 4 for skip. With
                // Facebook claimed, Up stops at 2. With Twitter claimed, Up from 4 lands on 1 (4
                // to 3, then to 1).
                if (isUpPressed()) {

                    if (udahFb == 1) {
                        if (yShop > 2) {
                            yShop--;
                        }
                    } else {
                        if (yShop > 0) {
                            yShop--;
                        }
                        if (udahTwit == 1) {
                            if (yShop == 3) {
                                yShop = 1;
                            }
                        }
                    }
                } else if (isDownPressed()) {
                    // With Twitter claimed, Down from 1 jumps to 4, skipping 2 and 3. In every
                    // case the cursor stops at 4.
                    if (udahTwit == 1) {
                        yShop++;
                        if (yShop == 2) {
                            //skip the twitter buttons
                            yShop = 4;
                        } else if (yShop > 4) {
                            yShop = 4;
                        }
                    } else {
                        if (yShop < 4) {
                            yShop++;
                        }
                    }
                } else if (isFirePressed()) {                    
                    switch (yShop) {
                        case 0:
                            // The flag and gold are set and saved before platformRequest, so the
                            // reward holds even if the request throws ConnectionNotFoundException.
                            // The flag hides these buttons, so each reward is claimed only once.
                            // If the request throws, stop and hideNotify are skipped.
                            try {
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://m.facebook.com/sample-studio");
                                // hideNotify is called directly, as the platform would call it
                                // when the canvas is hidden.
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 1:
                            try {
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://www.facebook.com/sharer.php?u=www.facebook.com/samplestudio&t=Sample_Studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 2:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://www.twitter.com/samplestudio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 3:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    //slot 1
                                    saveSlot1();
                                } else {
                                    //slot 2
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://twitter.com/share?text=Hey%20guys%21%20Check%20%23BeneathTheWell%20a%20game%20by%20@samplestudio%20for%20Nokia%20http://bit.ly/SampleStudioStore");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException ex) {                                
                            }
                            break;
                        case 4:
                            stateNPC = 4;
                            break;
                    }
                }
                break;
        }
    }


}
