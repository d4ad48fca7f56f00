import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public class MainCanvas extends GameCanvas implements Runnable {
    private Graphics gImage;
    private int w;
    private int h;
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
    private clsFont coklat;
    private int xTanah;
    private int xLangit;
    private Main parent;
    private Image kotak;
    private int[] xPohon;
    private int[] tipePohon;
    private NPC npc;
    private int stateNPC;
    private DialogText[] npcShop;
    private int xShop;
    private int yShop;
    private int xBuy;
    private int yBuy;
    private int[] amountHealItem;
    private int avaHealItem;
    private DataShop[][] equip;
    private int money;
    private int xHotel;
    private int nBuy;
    private DataShop[] healItem;
    private int xDialog;
    private int storyCounter;
    private int chapter;
    private int udahFb;
    private int udahTwit;
    private boolean isSlot1;
    private Image fb;
    private Image twit;
    private boolean stop = false;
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
    private int hpLucyan;
    private int mpLucyan;
    private int hpHansel;
    private int mpHansel;
    private int udahShop;

    /**
     * Runs one frame of the hotel shop scene. stateNPC picks the step: 0 walk in, 1 dialog, 2 fade
     * out, 3 walk out, 4 fade into shop, 5 shop menu, 6 heal-item quantity, 7 fade back to dialog,
     * 8 upgrade confirm, 10-12 notices, 13 save, 14 bonus offer.
     */
    private void shop() {
        switch (stateNPC) {
            case 0:
                // Walk-in: the scenery scrolls left until the hotel sits 100 px from the right
                // edge. Ground moves 15 px a frame, trees 12 and sky 11.
                if (xHotel > w - 100) {
                    xTanah -= 15;
                    i = 0;
                    while (i < 4) {
                        xPohon[i] -= 12;
                        // A tree that has scrolled past -180 comes back at x 540 with a new random
                        // type in 0..2.
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                        i++;
                    }
                    xLangit -= 11;
                    // Ground and sky wrap after a full screen width, which keeps their offsets
                    // within -w..0.
                    if (xTanah <= -w) {
                        xTanah = 0;
                    }
                    if (xLangit <= -w) {
                        xLangit = 0;
                    }
                    xHotel -= 15;
                    // Snap to the exact stop point. The outer test then fails on later frames, so
                    // the party switches to idle dialog only once.
                    if (xHotel <= w - 100) {
                        xHotel = w - 100;
                        i = 0;
                        while (i < nHuman) {
                            orang[i].idleDialog();
                            i++;
                        }
                    }
                }
                if (npc.state == 1) {
                    stateNPC = 1;
                }
                break;

            case 1:
                if (npcShop[storyCounter].type == 1) {
                    drawDialogNongolKiri(npcShop[storyCounter]);
                } else if (npcShop[storyCounter].type == 0) {
                    drawDialogNongolKanan(npcShop[storyCounter]);
                } else if (npcShop[storyCounter].type == -1) {
                    // Prompt entries (-1 and -3) carry no text of their own. They show the
                    // question from the previous entry, so a prompt can never be the first entry.
                    drawDialogNongolKiriSelect(npcShop[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                } else if (npcShop[storyCounter].type == -3) {
                    drawDialogNongolKiriSelect(npcShop[storyCounter - 1], 75, h - 25, "YES", "NO");
                    if (isLeftPressed()) {
                        selectYesNo = true;
                    } else if (isRightPressed()) {
                        selectYesNo = false;
                    }
                }
                if (isFirePressed()) {
                    // On a yes/no prompt, NO just moves past the prompt to the next dialog entry.
                    // YES leaves the dialog for the shop (-1) or for saving (-3).
                    if (npcShop[storyCounter].type == -1) {
                        if (selectYesNo) {
                            stateNPC = 2;
                        } else {
                            storyCounter++;
                        }
                    } else if (npcShop[storyCounter].type == -3) {
                        if (selectYesNo) {
                            stateNPC = 13;
                        } else {
                            storyCounter++;
                        }
                    } else if (xDialog != 288) {
                        xDialog = 288;
                    } else if (npcShop[storyCounter].isFinished()) {
                        // The next entry is read straight away, so the dialog must reach a -2
                        // entry before the array runs out. A -2 entry sends the NPC and the party
                        // on and starts the walk-out.
                        storyCounter++;
                        if (npcShop[storyCounter].type == -2) {
                            stateNPC = 3;
                            npc.state = 2;
                            i = 0;
                            while (i < nHuman) {
                                orang[i].runAgain();
                                i++;
                            }
                        }
                    } else {
                        // Fire on unfinished text shows it all at once instead of advancing.
                        npcShop[storyCounter].makeFinish();
                    }
                }
                break;

            case 2:
                if (drawDarkening()) {
                    // Start fully dark so the fade in state 4 runs from black to the shop screen.
                    opacityTransisi = 255;
                    stateNPC = 4;
                }
                break;

            case 3:
                // Walk-out: the same scroll runs until the hotel has left at x -60, then the next
                // stage is loaded, sandbox or story.
                if (xHotel > -60) {
                    xTanah -= 15;
                    i = 0;
                    while (i < 4) {
                        xPohon[i] -= 12;
                        if (xPohon[i] <= -180) {
                            xPohon[i] = 540;
                            tipePohon[i] = acak.nextInt(3);
                        }
                        i++;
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
                        // Records that the shop has been visited at least once.
                        if (udahShop == 0) {
                            udahShop = 1;
                        }
                    }
                }
                break;

            case 4:
                drawShop();
                if (drawLightening()) {
                    opacityTransisi = 0;
                    stateNPC = 5;
                }
                break;

            // Shop cursor: xShop -1 is the exit, reached with Left from any row. Rows 0 and 1 are
            // heal items, four per row (index xShop + yShop * 4). Row 2 is weapons, and row 3 is
            // armor and boots. With one party member only Hansel's columns can be reached.
            case 5:
                drawShop();
                if (isLeftPressed()) {
                    if (xShop > -1) {
                        xShop--;
                    }
                } else if (isRightPressed()) {
                    if (yShop == 2) {
                        if (nHuman == 2 && xShop < 1) {
                            xShop++;
                        }
                    } else if (yShop == 3) {
                        if (nHuman == 2) {
                            if (xShop < 3) {
                                xShop++;
                            }
                        } else if (xShop < 1) {
                            xShop++;
                        }
                    } else if (xShop < 3) {
                        xShop++;
                    }
                } else if (isDownPressed()) {
                    // Up and Down are ignored on the exit column, so leaving it takes Right first.
                    if (xShop != -1 && yShop < 3) {
                        yShop++;
                        // Row 2 has at most two columns, so moving onto it from a wider position
                        // resets the cursor to column 0.
                        if (yShop == 2 && xShop >= 1) {
                            xShop = 0;
                        }
                    }
                } else if (isUpPressed()) {
                    if (xShop != -1 && yShop > 0) {
                        yShop--;
                        if (yShop == 2 && xShop >= 1) {
                            xShop = 0;
                        }
                    }
                } else if (isFirePressed()) {
                    if (xShop == -1) {
                        stateNPC = 7;
                    } else if (yShop < 2) {
                        // Only heal-item columns below avaHealItem are on sale. The same limit
                        // applies to both heal rows.
                        if (avaHealItem > xShop) {
                            stateNPC = 6;
                            // Here nBuy counts the quantity; for equipment it is reused as the
                            // slot number.
                            nBuy = 0;
                            xBuy = 0;
                            yBuy = 0;
                        } else {
                            stateNPC = 10;
                        }
                    } else {
                        // Equipment rows: nBuy picks the equip slot (0-2 Hansel, 3-5 Lucyan)
                        if (yShop == 2) {
                            // Row 2 holds only weapons. Column 0 is slot 0 (Hansel) and column 1
                            // is slot 3 (Lucyan).
                            nBuy = xShop != 0 ? 3 : 0;
                        } else if (yShop == 3) {
                            // Row 3 maps columns 0 and 1 to Hansel's armor and boots (slots 1, 2)
                            // and columns 2 and 3 to Lucyan's (slots 4, 5). For example, xShop 2
                            // gives 2 + 2 = 4 and xShop 1 gives 1 + 1 = 2.
                            nBuy = xShop >= 2 ? 2 + xShop : xShop + 1;
                        }
                        xBuy = 0;
                        switch (nBuy) {
                            case 0:
                                // Equipment level stops at 8 here. The price checked is for the
                                // next level, so each equip row is read up to index 9.
                                if (orang[0].lEquip < 8) {
                                    if (money >= equip[0][orang[0].lEquip + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 1:
                                if (orang[0].lBaju < 8) {
                                    if (money >= equip[1][orang[0].lBaju + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 2:
                                if (orang[0].lSepatu < 8) {
                                    if (money >= equip[2][orang[0].lSepatu + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 3:
                                if (orang[1].lEquip < 8) {
                                    if (money >= equip[3][orang[1].lEquip + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 4:
                                if (orang[1].lBaju < 8) {
                                    if (money >= equip[4][orang[1].lBaju + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;

                            case 5:
                                if (orang[1].lSepatu < 8) {
                                    if (money >= equip[5][orang[1].lSepatu + 1].cost) {
                                        stateNPC = 8;
                                    } else {
                                        stateNPC = 12;
                                    }
                                } else {
                                    stateNPC = 11;
                                }
                                break;
                        }
                    }
                }
                break;

            case 6:
                drawShop();
                // Every lookup in this dialog uses the heal item under the shop cursor, which does
                // not move while the dialog is open.
                drawBox(10, 50, w - 20, 150, (new StringBuffer()).append("BUY ").append(healItem[xShop + yShop * 4].item).toString());
                coklat.drawStringCenter(healItem[xShop + yShop * 4].efek, mw, 80);
                coklat.drawStringCenter("How many?", mw, 90);
                ijoButton.drawStringCenter("QUANTITY:", mw, 110);
                coklat.drawStringCenter((new StringBuffer()).append(nBuy).toString(), mw, 122);
                coklat.drawStringCenter((new StringBuffer()).append(healItem[xShop + yShop * 4].cost).append(" G each").toString(), mw, 138);
                coklat.drawStringCenter((new StringBuffer("Total cost: ")).append(healItem[xShop + yShop * 4].cost * nBuy).append(" G").toString(), mw, 148);
                drawButton(30, 168, 120, false, "CANCEL", xBuy == 0 && yBuy == 1);
                drawButton(mw + 10, 168, 120, false, "BUY", xBuy == 1 && yBuy == 1);
                drawBoxPlusMin(106);
                // Row 0 holds four quantity buttons: xBuy 0 is -10, 1 is -1, 2 is +1 and 3 is +10.
                // The right pair is placed from the right edge, at 2*mw - 102 and 47 px further
                // on.
                if (yBuy == 0) {
                    if (xBuy < 2) {
                        drawKursorOnly(37 + xBuy * 47, 96);
                    } else {
                        drawKursorOnly(2 * mw - 102 + (xBuy - 2) * 47, 96);
                    }
                    if (isRightPressed()) {
                        if (xBuy < 3) {
                            xBuy++;
                        }
                    } else if (isLeftPressed()) {
                        if (xBuy > 0) {
                            xBuy--;
                        }
                    } else if (isFirePressed()) {
                        // The quantity never drops below 0.
                        if (xBuy == 0) {
                            nBuy -= 10;
                            if (nBuy < 0) {
                                nBuy = 0;
                            }
                        } else if (xBuy == 1) {
                            nBuy--;
                            if (nBuy < 0) {
                                nBuy = 0;
                            }
                        } else if (xBuy == 2) {
                            nBuy++;
                            // Plus-one is undone when the new total would exceed the money on
                            // hand, so nBuy × cost ≤ money holds the whole time the quantity is
                            // chosen.
                            if (nBuy * healItem[xShop + yShop * 4].cost > money) {
                                nBuy--;
                            }
                            // The 999 cap is applied after the money check, so it can only lower
                            // nBuy further.
                            if (nBuy > 999) {
                                nBuy = 999;
                            }
                        } else if (xBuy == 3) {
                            nBuy += 10;
                            if (nBuy * healItem[xShop + yShop * 4].cost > money) {
                                // Plus-ten never lets the total pass the money on hand; it falls
                                // back to the largest affordable count. With 250 G and a 30 G
                                // item, 15 × 30 = 450 is too much, so nBuy becomes 250 / 30 = 8.
                                nBuy = money / healItem[xShop + yShop * 4].cost;
                            }
                            if (nBuy > 999) {
                                nBuy = 999;
                            }
                        }
                    }
                } else if (isRightPressed()) {
                    xBuy = 1;
                } else if (isLeftPressed()) {
                    xBuy = 0;
                } else if (isFirePressed()) {
                    if (xBuy == 0) {
                        stateNPC = 5;
                    } else {
                        // The total was kept within the money on hand while choosing, so the
                        // balance stays at or above zero. Buying a quantity of zero charges
                        // nothing.
                        money -= healItem[xShop + yShop * 4].cost * nBuy;
                        amountHealItem[xShop + yShop * 4] += nBuy;
                        stateNPC = 5;
                    }
                }
                // Up and Down switch between the quantity row and the CANCEL/BUY row. Either one
                // puts the cursor back on the left button, even in a frame where the row's own
                // input was already handled.
                if (isDownPressed()) {
                    yBuy = 1;
                    xBuy = 0;
                } else if (isUpPressed()) {
                    yBuy = 0;
                    xBuy = 0;
                }
                break;

            case 7:
                if (drawLightening()) {
                    opacityTransisi = 0;
                    stateNPC = 1;
                    // Coming back from the shop or the save screens steps past the prompt entry
                    // that opened them, so the same question is not asked again right away.
                    storyCounter++;
                }
                break;

            case 8:
                drawShop();
                // Shows the effect of the next level, the same entry whose price was checked in
                // state 5.
                switch (nBuy) {
                    case 0:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE HANSEL'S SWORD");
                        coklat.drawStringCenter((new StringBuffer("Increase ")).append(equip[nBuy][orang[0].lEquip + 1].efek).toString(), mw, 100);
                        break;

                    case 1:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE HANSEL'S ARMOR");
                        coklat.drawStringCenter((new StringBuffer("Increase ")).append(equip[nBuy][orang[0].lBaju + 1].efek).toString(), mw, 100);
                        break;

                    case 2:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE HANSEL'S BOOTS");
                        coklat.drawStringCenter((new StringBuffer("Increase ")).append(equip[nBuy][orang[0].lSepatu + 1].efek).toString(), mw, 100);
                        break;

                    case 3:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE LUCYAN'S STAFF");
                        coklat.drawStringCenter((new StringBuffer("Increase ")).append(equip[nBuy][orang[1].lEquip + 1].efek).toString(), mw, 100);
                        break;

                    case 4:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE LUCYAN'S MAGICIAN ROBE");
                        coklat.drawStringCenter((new StringBuffer("Increase ")).append(equip[nBuy][orang[1].lBaju + 1].efek).toString(), mw, 100);
                        break;

                    case 5:
                        drawBox(30, 70, w - 60, h - 140, "UPGRADE LUCYAN'S SHOES");
                        coklat.drawStringCenter((new StringBuffer("Increase ")).append(equip[nBuy][orang[1].lSepatu + 1].efek).toString(), mw, 100);
                        break;
                }
                drawButton(40, 138, 100, false, "CANCEL", xBuy == 0);
                drawButton(mw + 10, 138, 100, false, "BUY", xBuy == 1);
                if (isLeftPressed()) {
                    xBuy = 0;
                } else if (isRightPressed()) {
                    xBuy = 1;
                } else if (isFirePressed()) {
                    if (xBuy == 0) {
                        stateNPC = 5;
                    } else if (xBuy == 1) {
                        // Money was checked against this price in state 5 and has not changed
                        // since, so the balance stays at or above zero. The level then goes up by
                        // one.
                        switch (nBuy) {
                            case 0:
                                money -= equip[nBuy][orang[0].lEquip + 1].cost;
                                orang[0].lEquip++;
                                stateNPC = 5;
                                break;

                            case 1:
                                money -= equip[nBuy][orang[0].lBaju + 1].cost;
                                orang[0].lBaju++;
                                stateNPC = 5;
                                break;

                            case 2:
                                money -= equip[nBuy][orang[0].lSepatu + 1].cost;
                                orang[0].lSepatu++;
                                stateNPC = 5;
                                break;

                            case 3:
                                money -= equip[nBuy][orang[1].lEquip + 1].cost;
                                orang[1].lEquip++;
                                stateNPC = 5;
                                break;

                            case 4:
                                money -= equip[nBuy][orang[1].lBaju + 1].cost;
                                orang[1].lBaju++;
                                stateNPC = 5;
                                break;

                            case 5:
                                money -= equip[nBuy][orang[1].lSepatu + 1].cost;
                                orang[1].lSepatu++;
                                stateNPC = 5;
                                break;
                        }
                    }
                }
                break;

            case 10:
                drawShop();
                drawBoxNotif(50, 50, w - 100, h - 100, "NOT AVAILABLE", new String[]{
                        "The item is not on sale.", "Come back again later!"
                }, "OK");
                if (isFirePressed()) {
                    stateNPC = 5;
                }
                break;

            case 11:
                drawShop();
                // The label comes from nBuy % 3: slots 0 and 3 read SWORD, 1 and 4 ARMOR, 2 and 5
                // SHOES.
                drawBoxNotif(50, 50, w - 100, h - 100, (new StringBuffer(String.valueOf(nBuy % 3 != 0 ? nBuy % 3 != 1 ? "SHOES" : "ARMOR" : "SWORD"))).append(" ALREADY MAXED").toString(), new String[]{
                        "Whoaa..", "You've already worn the best ", (new StringBuffer()).append(nBuy % 3 != 0 ? nBuy % 3 != 1 ? "shoes." : "armor." : "sword.").toString(), "I don't have anything", "else for you."
                }, "OK");
                if (isFirePressed()) {
                    stateNPC = 5;
                }
                break;

            case 12:
                drawShop();
                drawBoxNotif(50, 50, w - 100, h - 100, "NOT ENOUGH MONEY", new String[]{
                        "You don't have enough", "money to buy the item."
                }, "OK");
                if (isFirePressed()) {
                    stateNPC = 5;
                }
                break;

            case 13:
                // Saving waits until the screen is fully dark.
                if (drawDarkening()) {
                    if (isSandBox) {
                        // Sandbox mode copies both members' stats into the save fields before
                        // saving.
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
                            stateNPC = 7;
                            saveSandBox();
                        } else {
                            stateNPC = 7;
                        }
                    } else {
                        // Story mode shows the bonus screen only while at least one of the two
                        // rewards is still unclaimed.
                        if (udahFb == 0 || udahTwit == 0) {
                            stateNPC = 14;
                        } else {
                            stateNPC = 7;
                        }
                        // In chapter 2 only Hansel's stats are copied; Lucyan's save fields keep
                        // their earlier values.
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
                            saveSlot1();
                        } else {
                            saveSlot2();
                        }
                        // The bonus-screen cursor starts on the first button.
                        yShop = 0;
                    }
                }
                break;

            case 14:
                // Bonus screen: cursor positions 0-1 are the like/share buttons, 2-3 are
                // follow/tweet, and 4 is NO THANKS. A claimed pair is drawn as thank-you text and
                // is skipped by Up and Down.
                gImage.setColor(0);
                gImage.fillRect(0, 0, w, h);
                ijoButton.drawStringCenter("GET MORE GOLDS!", mw, 5);
                gImage.setColor(0xffcc33);
                gImage.fillRect(20, 22, w - 40, 1);
                i = 0;
                while (i < 2) {
                    gImage.drawImage(kotak, 55, 45 + i * 80, 0);
                    i++;
                }

                gImage.drawImage(fb, 58, 48, 0);
                gImage.setColor(0xffcc33);
                gImage.fillRect(20, 104, w - 40, 1);
                gImage.drawImage(twit, 58, 128, 0);
                kuning.drawStringCenter("Get 500 golds by:", mw, 30);
                kuning.drawStringCenter("Get another 500 golds by:", mw, 110);
                if (udahFb == 0) {
                    drawButton(120, 45, 150, true, "LIKE US!", yShop == 0);
                    drawButton(120, 75, 150, true, "SHARE US!", yShop == 1);
                } else {
                    kuning.drawString("Thank you!", 120, 55);
                    kuning.drawString("for like/share us.", 120, 65);
                }
                if (udahTwit == 0) {
                    drawButton(120, 125, 150, true, "FOLLOW US!", yShop == 2);
                    drawButton(120, 155, 150, true, "TWIT US!", yShop == 3);
                } else {
                    kuning.drawString("Thank you!", 120, 135);
                    kuning.drawString("for follow/twit us.", 120, 145);
                }
                drawButton(mw - 50, 200, 150, true, "NO THANKS", yShop == 4);
                if (isUpPressed()) {
                    // With the first pair claimed, Up stops at 2.
                    if (udahFb == 1) {
                        if (yShop > 2) {
                            yShop--;
                        }
                    } else {
                        if (yShop > 0) {
                            yShop--;
                        }
                        // With the second pair claimed, Up from NO THANKS jumps over it to 1.
                        if (udahTwit == 1 && yShop == 3) {
                            yShop = 1;
                        }
                    }
                } else if (isDownPressed()) {
                    if (udahTwit == 1) {
                        // With the second pair claimed, Down from 1 goes straight to NO THANKS and
                        // never passes 4.
                        yShop++;
                        if (yShop == 2 || yShop > 4) {
                            yShop = 4;
                        }
                    } else if (yShop < 4) {
                        yShop++;
                    }
                } else if (isFirePressed()) {
                    switch (yShop) {
                        case 0:
                            try {
                                // The flag and the 500 gold are set and saved before the request,
                                // because a MIDP platform may need the MIDlet to exit before it
                                // opens a request. If the request throws, the reward stays claimed
                                // and the screen stays up.
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://m.facebook.com/example-studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 1:
                            try {
                                udahFb = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://www.facebook.com/sharer.php?u=www.facebook.com/examplestudio&t=Example_Studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 2:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://www.twitter.com/examplestudio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 3:
                            try {
                                udahTwit = 1;
                                money += 500;
                                saveDataGeneral();
                                if (isSlot1) {
                                    saveSlot1();
                                } else {
                                    saveSlot2();
                                }
                                ((MIDlet) parent).platformRequest("http://twitter.com/share?text=Hey%20guys%21%20Check%20%23BeneathTheWell%20a%20game%20by%20@examplestudio%20for%20Nokia%20http://bit.ly/ExampleStudioStore");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                // The request could not be opened; nothing else to do
                            }
                            break;

                        case 4:
                            stateNPC = 7;
                            break;
                    }
                }
                break;
        }
    }
}
