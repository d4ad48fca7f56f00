import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Battle screen canvas. This part draws the HUD buttons and the cursor and turns key presses into
 * entries on each Human's queue.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private Graphics gImage;
    private Graphics gPaused;
    private int h;
    private int mw;
    private int transisiState;
    private boolean isPaused = false;
    private clsFontButton ijoButton;
    private clsFontButton ijoPaused;
    private Image iUkirButton;
    private Image barPutih;
    /**
     * Stock per item: indexes 0-3 are heal items, 4-7 mana items.
     */
    private int[] amountHealItem;
    /**
     * Item slots below this count can be selected in the item menus.
     */
    private int avaHealItem;
    /**
     * Item cooldowns, laid out like amountHealItem. An item is rejected while its entry is above
     * 0.
     */
    private int[] coolItem;
    /**
     * Number of calls the current error message stays on screen.
     */
    private int dError;
    private String sError;
    private Image iKursor;
    /**
     * Bobbing offset of the cursor, from 0 to 6 px.
     */
    private int yAnimKursor;
    private int xKursor;
    /**
     * Cursor level: 0 bottom bar, 1 skill or item menu, 2 or 3 target human.
     */
    private int yKursor;
    private boolean isNaekKursor;
    /**
     * Bottom-bar slot that opened the current menu.
     */
    private int stateKursor;
    private Image barItem;
    private int yPaused;
    private int nHuman;
    /**
     * Loop index shared by the slot-skip loops; its final value is copied into xKursor.
     */
    private int i;
    private Human[] orang;

    /**
     * Draws the cursor for the battle bar and its menus, and handles one frame of key presses.
     * yKursor 0 is the bottom bar, 1 a skill or item menu, and 2 or 3 picks the target human. With
     * nHuman 1 only orang[0] is used; any other value uses orang[0] and orang[1].
     */
    private void drawKursor() {
        if (nHuman == 1) {
            if (yKursor == 0) {
                if (xKursor == 0) {
                    gImage.drawImage(iKursor, 77, h - 70 + yAnimKursor, 0);
                } else {
                    // Slot 0 sits at x 77, and the other slots follow 49 px apart: 1 at 145, 2 at
                    // 194, 3 at 243.
                    gImage.drawImage(iKursor, 145 + (xKursor - 1) * 49, h - 70 + yAnimKursor, 0);
                }
                // Bottom-bar keys are ignored while transisiState is -3, but the cursor is still
                // drawn.
                if (transisiState != -3) {
                    if (isRightPressed()) {
                        xKursor++;
                        if (xKursor > 3) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        xKursor--;
                        if (xKursor < 0) {
                            xKursor = 3;
                        }
                    } else if (isFirePressed()) {
                        // In one-human mode slot 3 of the bottom bar is Pause. So stateKursor can
                        // only be 0 (skill), 1 (heal item) or 2 (mana item) here.
                        if (xKursor == 3) //Pressed Pause Button
                        {
                            isPaused = true;
                            yPaused = 0;
                        } else {
                            yKursor = 1;
                            // stateKursor keeps the button that opened the menu, and every exit
                            // from the menu restores xKursor from it. The menu opens on slot 0
                            // whether or not that slot is available.
                            stateKursor = xKursor;
                            xKursor = 0;
                        }
                    }
                }
            } else if (yKursor == 1) //Pressed Skill or Item
            {
                // While dError is above 0, the error text replaces the menu title and dError drops
                // by one per call. Each error sets it to 30.
                if (dError > 0) {
                    drawBoxOnly(mw - 100, 0, 200, 40);
                    ijoButton.drawStringCenter(sError, mw, 16);
                    dError--;
                } else {
                    switch (stateKursor) {
                        case 0:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            // Only tipe 0 and 1 have a title; any other tipe leaves the box empty.
                            if (orang[0].tipe == 0) {
                                ijoButton.drawStringCenter("SELECT HANSEL'S SKILL", mw, 16);
                            } else if (orang[0].tipe == 1) {
                                ijoButton.drawStringCenter("SELECT LUCYAN'S SKILL", mw, 16);
                            }
                            break;
                        case 1:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT HEAL ITEM", mw, 16);
                            break;
                        case 2:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT MANA HEAL ITEM", mw, 16);
                            break;
                    }
                }
                // Menu slots are 55 px apart starting at mw - 115, so slot 0 is at mw - 115 and
                // Back (4) at mw + 105.
                gImage.drawImage(iKursor, mw - 115 + xKursor * 55, h - 93 + yAnimKursor, 0);
                if (isRightPressed()) {
                    xKursor++;
                    if (xKursor > 4) {
                        xKursor = 0;
                    }
                    if (stateKursor == 0) {
                        // Skips right over skills whose availableSkill entry is 0. The loop ends
                        // at 4, the Back slot, so availableSkill[4] is never read and Back is
                        // always reachable. Example: availableSkill {1,0,0,1} with the cursor on
                        // 0. Right moves to 1, skips 1 and 2, and stops on 3.
                        for (i = xKursor; i != 4; i++) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 2) {
                        // In item menus only slots below avaHealItem can be selected. Anything
                        // from avaHealItem up to 3 is skipped through to Back. Example: with
                        // avaHealItem 2, Right from 1 tries 2, skips it and 3, and lands on 4.
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i++;
                        }
                        xKursor = i;
                    }
                } else if (isLeftPressed()) {
                    xKursor--;
                    if (xKursor < 0) {
                        xKursor = 4;
                    }
                    if (stateKursor == 0) {
                        // Same skip going left, wrapping from -1 to 4. Reaching 4 also ends the
                        // loop, so at worst the cursor lands on Back. Example: availableSkill
                        // {1,0,0,1} with the cursor on 3. Left tries 2, then 1, and stops on 0.
                        for (i = xKursor; i != 4;) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 2) {
                        // Left from Back lands on avaHealItem - 1. With avaHealItem 0 every item
                        // slot is skipped and only Back stays selectable. Example: with
                        // avaHealItem 2, Left from 4 tries 3 and 2, then stops on 1.
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    }
                } else if (isFirePressed()) {
                    if (stateKursor == 0) {
                        if (xKursor == 0) //Fire
                        {
                            if (orang[0].coolSkill[0] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costFire) {
                                    // The queued skill code is the slot index 0-3, followed by a
                                    // cooldown of 50. Mana is only compared here; nothing in this
                                    // method subtracts the cost.
                                    orang[0].queue.enqueue(0);
                                    orang[0].coolSkill[0] = 50;
                                    yKursor = 0;
                                    // Returns to the bottom bar on the button that opened this
                                    // menu.
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costFire) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 1) //Ice
                        {
                            if (orang[0].coolSkill[1] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costIce) {
                                    orang[0].queue.enqueue(1);
                                    orang[0].coolSkill[1] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costIce) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 2) {
                            if (orang[0].coolSkill[2] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costPetBer) {
                                    orang[0].queue.enqueue(2);
                                    orang[0].coolSkill[2] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costPetBer) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 3) {
                            if (orang[0].coolSkill[3] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else //Skill has available
                            {
                                if (orang[0].mp >= orang[0].costHeHas) {
                                    orang[0].queue.enqueue(3);
                                    orang[0].coolSkill[3] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costHeHas) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else {
                            yKursor = 0;
                            xKursor = stateKursor;
                        }
                    } else {
                        if (xKursor == 4) //Back
                        {
                            yKursor = 0;
                            xKursor = stateKursor;
                        } else if (stateKursor == 1) //Heal Item
                        {
                            if (coolItem[xKursor] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                if (xKursor == 0) {
                                    // Heal items queue 10 + slot and mana items queue 20 + slot.
                                    // Stock in amountHealItem is only checked in this method,
                                    // never lowered.
                                    orang[0].queue.enqueue(10);
                                    coolItem[0] = 50;
                                } else if (xKursor == 1) {
                                    orang[0].queue.enqueue(11);
                                    coolItem[1] = 50;
                                } else if (xKursor == 2) {
                                    orang[0].queue.enqueue(12);
                                    coolItem[2] = 50;
                                } else if (xKursor == 3) {
                                    orang[0].queue.enqueue(13);
                                    coolItem[3] = 50;
                                }
                                yKursor = 0;
                                xKursor = stateKursor;
                            }
                        } else if (stateKursor == 2) //Mana Heal Item
                        {
                            // Mana items share coolItem and amountHealItem with heal items, offset
                            // by 4, so slots 0-3 map to indexes 4-7.
                            if (coolItem[xKursor + 4] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor + 4] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                if (xKursor == 0) {
                                    orang[0].queue.enqueue(20);
                                    coolItem[4] = 50;
                                } else if (xKursor == 1) {
                                    orang[0].queue.enqueue(21);
                                    coolItem[5] = 50;
                                } else if (xKursor == 2) {
                                    orang[0].queue.enqueue(22);
                                    coolItem[6] = 50;
                                } else if (xKursor == 3) {
                                    orang[0].queue.enqueue(23);
                                    coolItem[7] = 50;
                                }
                                yKursor = 0;
                                xKursor = stateKursor;
                            }
                        }
                    }
                }
            }
        } else {
            if (yKursor == 0) {
                if (xKursor == 0) {
                    gImage.drawImage(iKursor, 33, h - 70 + yAnimKursor, 0);
                } else if (xKursor == 1) {
                    gImage.drawImage(iKursor, 120, h - 70 + yAnimKursor, 0);
                } else {
                    // Slot 0 sits at x 33 and slot 1 at 120. From 188 the slots are 49 px apart: 2
                    // at 188, 3 at 237, 4 at 286.
                    gImage.drawImage(iKursor, 188 + (xKursor - 2) * 49, h - 70 + yAnimKursor, 0);
                }
                if (transisiState != -3) {
                    if (isRightPressed()) {
                        xKursor++;
                        if (xKursor > 4) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        xKursor--;
                        if (xKursor < 0) {
                            xKursor = 4;
                        }
                    } else if (isFirePressed()) {
                        // Clears any leftover error countdown so the newly opened menu shows its
                        // title straight away.
                        dError = 0;
                        if (xKursor <= 1) {
                            //Pressed Human
                            if (orang[xKursor].hp > 0) {
                                yKursor = 1;
                                stateKursor = xKursor;
                                xKursor = 0;
                            }
                        } else {
                            // With two humans, slots 0 and 1 are the humans, 2 and 3 are the item
                            // menus, and 4 is Pause.
                            if (xKursor == 4) //Pressed Pause Button
                            {
                                isPaused = true;
                                yPaused = 0;
                            } else //Pressed Item
                            {
                                yKursor = 1;
                                stateKursor = xKursor;
                                xKursor = 0;
                            }
                        }
                    }
                }
            } else if (yKursor == 1) //Pressed Skill or Item
            {
                if (dError > 0) {
                    drawBoxOnly(mw - 100, 0, 200, 40);
                    ijoButton.drawStringCenter(sError, mw, 16);
                    dError--;
                } else {
                    switch (stateKursor) {
                        case 0:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT HANSEL'S SKILL", mw, 16);
                            break;
                        case 1:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT LUCYAN'S SKILL", mw, 16);
                            break;
                        case 2:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT HEAL ITEM", mw, 16);
                            break;
                        case 3:
                            drawBoxOnly(mw - 100, 0, 200, 40);
                            ijoButton.drawStringCenter("SELECT MANA HEAL ITEM", mw, 16);
                            break;
                    }
                }
                gImage.drawImage(iKursor, mw - 115 + xKursor * 55, h - 93 + yAnimKursor, 0);
                // If the human whose menu is open has hp 0 or below, the menu is dropped. The
                // cursor goes back to that human's button in the bottom bar.
                if (stateKursor <= 1 && orang[stateKursor].hp <= 0) //HP Pressed Human <= 0, can't select menu
                {
                    yKursor = 0;
                    xKursor = stateKursor;
                }
                if (isRightPressed()) {
                    xKursor++;
                    if (xKursor > 4) {
                        xKursor = 0;
                    }
                    if (stateKursor <= 1) {
                        for (i = xKursor; i != 4; i++) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 3) {
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i++;
                        }
                        xKursor = i;
                    }
                } else if (isLeftPressed()) {
                    xKursor--;
                    if (xKursor < 0) {
                        xKursor = 4;
                    }
                    if (stateKursor <= 1) {
                        for (i = xKursor; i != 4;) {
                            if (orang[stateKursor].availableSkill[i] != 0) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    } else if (stateKursor <= 3) {
                        for (i = xKursor; i != 4;) {
                            if (i < avaHealItem) {
                                break;
                            }
                            i--;
                            if (i < 0) {
                                i = 4;
                            }
                        }
                        xKursor = i;
                    }
                } else if (isFirePressed()) {
                    if (stateKursor == 0) //Hansel
                    {
                        if (xKursor == 0) //Fire
                        {
                            if (orang[0].coolSkill[0] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costFire) {
                                    orang[0].queue.enqueue(0);
                                    orang[0].coolSkill[0] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costFire) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 1) //Ice
                        {
                            if (orang[0].coolSkill[1] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costIce) {
                                    orang[0].queue.enqueue(1);
                                    orang[0].coolSkill[1] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costIce) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 2) {
                            if (orang[0].coolSkill[2] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[0].mp >= orang[0].costPetBer) {
                                    orang[0].queue.enqueue(2);
                                    orang[0].coolSkill[2] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costPetBer) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 3) {
                            if (orang[0].coolSkill[3] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else //Skill has available
                            {
                                if (orang[0].mp >= orang[0].costHeHas) {
                                    orang[0].queue.enqueue(3);
                                    orang[0].coolSkill[3] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[0].mp < orang[0].costHeHas) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else {
                            yKursor = 0;
                            xKursor = stateKursor;
                        }
                    } else if (stateKursor == 1) //Lucyan
                    {
                        if (xKursor == 0) //Fire
                        {
                            if (orang[1].coolSkill[0] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[1].mp >= orang[1].costFire) {
                                    orang[1].queue.enqueue(0);
                                    orang[1].coolSkill[0] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costFire) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 1) //Ice
                        {
                            if (orang[1].coolSkill[1] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[1].mp >= orang[1].costIce) {
                                    orang[1].queue.enqueue(1);
                                    orang[1].coolSkill[1] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costIce) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 2) {
                            if (orang[1].coolSkill[2] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else {
                                if (orang[1].mp >= orang[1].costPetBer) {
                                    orang[1].queue.enqueue(2);
                                    orang[1].coolSkill[2] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costPetBer) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else if (xKursor == 3) {
                            if (orang[1].coolSkill[3] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMENT...";
                            } else //Skill has available
                            {
                                if (orang[1].mp >= orang[1].costHeHas) {
                                    orang[1].queue.enqueue(3);
                                    orang[1].coolSkill[3] = 50;
                                    yKursor = 0;
                                    xKursor = stateKursor;
                                } else if (orang[1].mp < orang[1].costHeHas) {
                                    dError = 30;
                                    sError = "NOT ENOUGH MANA";
                                }
                            }
                        } else {
                            yKursor = 0;
                            xKursor = stateKursor;
                        }
                    } else {
                        if (xKursor == 4) //Back
                        {
                            yKursor = 0;
                            xKursor = stateKursor;
                        } else if (stateKursor == 2) //Heal Item
                        {
                            if (coolItem[xKursor] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                // With two humans, an item is not used yet at this point. Cooldown
                                // and stock are checked here, then the cursor moves to target
                                // selection with xKursor still holding the item slot.
                                yKursor = 2;
                            }
                        } else if (stateKursor == 3) //Mana Heal Item
                        {
                            if (coolItem[xKursor + 4] > 0) {
                                dError = 30;
                                sError = "WAIT A MOMMENT...";
                            } else if (amountHealItem[xKursor + 4] == 0) {
                                dError = 30;
                                sError = "NO MORE STOCK!!";
                            } else {
                                yKursor = 2;
                            }
                        }
                    }
                }
            } else {
                drawBoxOnly(mw - 100, 0, 200, 40);
                ijoButton.drawStringCenter("SELECT CHARACTER", mw, 16);
                // yKursor - 2 turns the target state into the human index: 2 picks orang[0], 3
                // picks orang[1].
                gImage.drawImage(iKursor, orang[yKursor - 2].x, orang[yKursor - 2].y - 9 + yAnimKursor, 0);
                // Any direction key toggles the target between the two humans.
                if (isUpPressed() || isDownPressed() || isRightPressed() || isLeftPressed()) {
                    if (yKursor == 2) {
                        yKursor = 3;
                    } else {
                        yKursor = 2;
                    }
                } else if (isFirePressed()) {
                    // Fire on a dead target does nothing, and the cursor stays in target
                    // selection.
                    if (orang[yKursor - 2].hp > 0) {
                        if (stateKursor == 2) {
                            if (xKursor == 0) {
                                orang[yKursor - 2].queue.enqueue(10);
                                coolItem[0] = 50;
                            } else if (xKursor == 1) {
                                orang[yKursor - 2].queue.enqueue(11);
                                coolItem[1] = 50;
                            } else if (xKursor == 2) {
                                orang[yKursor - 2].queue.enqueue(12);
                                coolItem[2] = 50;
                            } else if (xKursor == 3) {
                                orang[yKursor - 2].queue.enqueue(13);
                                coolItem[3] = 50;
                            }
                        } else if (stateKursor == 3) {
                            if (xKursor == 0) {
                                orang[yKursor - 2].queue.enqueue(20);
                                coolItem[4] = 50;
                            } else if (xKursor == 1) {
                                orang[yKursor - 2].queue.enqueue(21);
                                coolItem[5] = 50;
                            } else if (xKursor == 2) {
                                orang[yKursor - 2].queue.enqueue(22);
                                coolItem[6] = 50;
                            } else if (xKursor == 3) {
                                orang[yKursor - 2].queue.enqueue(23);
                                coolItem[7] = 50;
                            }
                        }
                        // After the item is queued, the cursor returns to the item button that
                        // opened the menu.
                        yKursor = 0;
                        xKursor = stateKursor;
                    }
                }
            }
        }
        // The bobbing offset climbs from 0 to 6 and back one pixel per call, so a full cycle takes
        // 12 calls. It runs on every call, whatever the menu state.
        if (isNaekKursor) {
            yAnimKursor--;
            if (yAnimKursor <= 0) {
                isNaekKursor = false;
            }
        } else {
            yAnimKursor++;
            if (yAnimKursor >= 6) {
                isNaekKursor = true;
            }
        }
    }

    /**
     * Draws a button width px wide with rounded caps and a centred label. The highlight is drawn
     * first so the caps and the label paint over its ends.
     */
    private void drawButton(int x, int y, int width, boolean isWhite, String isi, boolean isSelected) {
        if (isSelected) {
            if (isWhite) {
                // Takes the right-hand (width - 19) / 2 px of the strip and draws it, then draws
                // its mirror from the centre. Example: width 79 gives 30 px taken from source x
                // 98, drawn at x + 10 and mirrored at x + 39. The strip must be at least 128 px
                // wide. A width above 276 moves the source x below 0, and drawRegion then throws
                // IllegalArgumentException.
                gImage.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gImage.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            } else {
                gImage.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gImage.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            }
        }
        gImage.drawImage(iUkirButton, x, y, 0);
        // The left cap is the whole iUkirButton image. The right cap mirrors its 19x19 corner at x
        // + width - 19.
        gImage.drawRegion(iUkirButton, 0, 0, 19, 19, Sprite.TRANS_MIRROR, x + width - 19, y, 0);
        ijoButton.drawStringCenter(isi, x + width / 2, y + 6);
    }

    /**
     * Same layout as drawButton, but drawn onto gPaused with the ijoPaused font. Keep the two in
     * step.
     */
    private void drawButtonPaused(int x, int y, int width, boolean isWhite, String isi, boolean isSelected) {
        if (isSelected) {
            if (isWhite) {
                gPaused.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gPaused.drawRegion(barPutih, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            } else {
                gPaused.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_NONE, x + 10, y + 4, 0);
                gPaused.drawRegion(barItem, 128 - (width - 19) / 2, 0, (width - 19) / 2, 11, Sprite.TRANS_MIRROR, x + width / 2, y + 4, 0);
            }
        }
        gPaused.drawImage(iUkirButton, x, y, 0);
        gPaused.drawRegion(iUkirButton, 0, 0, 19, 19, Sprite.TRANS_MIRROR, x + width - 19, y, 0);
        ijoPaused.drawStringCenter(isi, x + width / 2, y + 6);
    }
}
