import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Canvas that sets up the enemy group for a battle. selectEnemySandBox fills the shared enemies
 * array and the counts nEnemy and nToDraw.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private int w;
    private Enemy[] enemies;
    /**
     * i, j and k are scratch fields for selectEnemySandBox, not locals, so they keep their values
     * after the call returns. Level 5 relies on that: it reads the j left by an earlier roll
     * instead of rolling a new one.
     */
    private int i, j, k, l, nEnemy;
    private Random acak;
    private int nToDraw, battleCounter;

    /**
     * Sets up 1 to 3 enemies from the table picked by l (1 to 5). The size of the pool each enemy
     * is drawn from depends on battleCounter. enemies must hold at least 3 non-null elements,
     * because setEnemy is called on indices 0 to 2 without a check. Only indices 0 to nEnemy - 1
     * are rewritten, and higher slots keep whatever an earlier battle left there. For an l outside
     * 1 to 5 nothing is set, nEnemy keeps its old value, and nToDraw copies that old value.
     */
    private void selectEnemySandBox() {
        switch (l) {
            case 1:
                // nextInt(3) gives 0, 1 or 2 with equal odds, so a group of one, two or three
                // enemies is equally likely, and the count is i + 1.
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Pool size grows with battleCounter, and the bounds are inclusive. At
                        // battleCounter 8 only cases 0 and 1 can come up. At 9 to 12, cases 0 to 2
                        // can. From 13 on, all five can. Cases are ordered so the lower numbers
                        // are the ones reachable early, so a new entry added to this table should
                        // go after them.
                        switch (j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5)) {
                            case 0:
                                enemies[0].setEnemy(0, w - 70, 100, 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                break;
                            case 1:
                                enemies[0].setEnemy(1, w - 70, 100, 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                break;
                            case 2:
                                enemies[0].setEnemy(5, w - 70, 100, 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                break;
                            case 3:
                                enemies[0].setEnemy(6, w - 70, 100, 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                break;
                            case 4:
                                // First argument 2 appears here only once battleCounter passes 12.
                                // Level 2 case 0 reuses it with the same numbers except the 11th
                                // argument, which goes from 120 to 150.
                                enemies[0].setEnemy(2, w - 70, 100, 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                break;
                        }
                        break;
                    // 2 enemy
                    case 1:
                        // Each slot rolls its own j, so a group can mix types and can repeat the
                        // same type. After the loop, j holds the roll made for the last slot.
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5)) {
                                case 0:
                                    // Two-enemy layout puts slot 0 at (w - 100, 80) and slot 1 at
                                    // (w - 50, 120). With w = 240, the x values are 140 and 190,
                                    // so the second enemy sits lower and further right.
                                    enemies[k].setEnemy(0, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(1, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(5, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(6, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(2, (k == 0 ? w - 100 : w - 50), (k == 0 ? 80 : 120), 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5)) {
                                case 0:
                                    // Three-enemy layout puts slot 0 at (w - 90, 60), slot 1 at (w
                                    // - 50, 100) and slot 2 at (w - 125, 140). With w = 240, x is
                                    // 150, 190 and 115. The y values step by 40, and the last slot
                                    // is both lowest and leftmost.
                                    enemies[k].setEnemy(0, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(1, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(5, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(6, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(2, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                    break;
                            }
                        }
                        break;
                }
                // Set after the count switch, so nEnemy is always 1 to 3 on this path and matches
                // the number of slots just written.
                nEnemy = i + 1;
                break;
            case 2:
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Level 2 pool is cases 0 to 2 while battleCounter is at most 35, and
                        // cases 0 to 6 from 36 on.
                        switch (j = acak.nextInt(battleCounter <= 35 ? 3 : 7)) {
                            case 0:
                                enemies[0].setEnemy(2, w - 70, 100, 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                break;
                            case 1:
                                enemies[0].setEnemy(9, w - 70, 100, 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                break;
                            case 2:
                                enemies[0].setEnemy(13, w - 70, 100, 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                break;
                            case 3:
                                enemies[0].setEnemy(7, w - 70, 100, 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                break;
                            case 4:
                                enemies[0].setEnemy(8, w - 70, 100, 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                break;
                            case 5:
                                // Cases 5 and 6 share every number except the first argument (14
                                // and 16) and the last (1 and 2).
                                enemies[0].setEnemy(14, w - 70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                break;
                            case 6:
                                enemies[0].setEnemy(16, w - 70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                break;

                        }
                        break;
                    // 2 enemy
                    case 1:
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 35 ? 3 : 7)) {
                                case 0:
                                    enemies[k].setEnemy(2, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(9, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(13, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(7, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(8, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(14, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(16, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 35 ? 3 : 7)) {
                                case 0:
                                    enemies[k].setEnemy(2, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(9, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(13, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(7, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(8, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(14, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(16, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
            case 3:
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Level 3 pool is cases 0 to 4 while battleCounter is at most 100, and all
                        // ten cases from 101 on.
                        switch (j = acak.nextInt(battleCounter <= 100 ? 5 : 10)) {
                            case 0:
                                enemies[0].setEnemy(4, w - 70, 100, 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                break;
                            case 1:
                                enemies[0].setEnemy(15, w - 70, 100, 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                break;
                            case 2:
                                enemies[0].setEnemy(17, w - 70, 100, 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                break;
                            case 3:
                                enemies[0].setEnemy(12, w - 70, 100, 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                break;
                            case 4:
                                enemies[0].setEnemy(19, w - 70, 100, 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                break;
                            case 5:
                                enemies[0].setEnemy(18, w - 70, 100, 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                break;
                            case 6:
                                enemies[0].setEnemy(10, w - 70, 100, 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                break;
                            case 7:
                                enemies[0].setEnemy(20, w - 70, 100, 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                break;
                            case 8:
                                enemies[0].setEnemy(21, w - 70, 100, 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                break;
                            case 9:
                                enemies[0].setEnemy(22, w - 70, 100, 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                break;
                        }
                        break;
                    // 2 enemy
                    case 1:
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 100 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(15, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(17, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(12, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(19, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(18, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(10, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(20, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(21, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(22, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 100 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(15, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(17, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(12, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(19, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(18, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(10, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(20, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(21, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(22, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
            case 4:
                i = acak.nextInt(3);
                switch (i) {
                    // 1 enemy
                    case 0:
                        // Level 4 pool is cases 0 to 4 while battleCounter is at most 250, and all
                        // ten cases from 251 on. The case numbers and first arguments here line up
                        // with the level 5 table below.
                        switch (j = acak.nextInt(battleCounter <= 250 ? 5 : 10)) {
                            case 0:
                                enemies[0].setEnemy(4, w - 70, 100, 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                break;
                            case 1:
                                enemies[0].setEnemy(20, w - 70, 100, 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                break;
                            case 2:
                                // Matches case 1 except for the first argument (26 instead of 20),
                                // the 11th (610 instead of 580) and the last (1 instead of 2).
                                enemies[0].setEnemy(26, w - 70, 100, 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                break;
                            case 3:
                                enemies[0].setEnemy(22, w - 70, 100, 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                break;
                            case 4:
                                enemies[0].setEnemy(24, w - 70, 100, 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                break;
                            case 5:
                                enemies[0].setEnemy(21, w - 70, 100, 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                break;
                            case 6:
                                enemies[0].setEnemy(27, w - 70, 100, 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                break;
                            case 7:
                                enemies[0].setEnemy(25, w - 70, 100, 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                break;
                            case 8:
                                enemies[0].setEnemy(11, w - 70, 100, 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                break;
                            case 9:
                                enemies[0].setEnemy(23, w - 70, 100, 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                break;
                        }
                        break;
                    // 2 enemy
                    case 1:
                        for (k = 0; k < 2; k++) {
                            switch (j = acak.nextInt(battleCounter <= 250 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                    break;
                            }
                        }
                        break;
                    // 3 enemy
                    case 2:
                        for (k = 0; k < 3; k++) {
                            switch (j = acak.nextInt(battleCounter <= 250 ? 5 : 10)) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
            case 5:
                // j is not rolled here: the current value picks one type for every enemy
                i = acak.nextInt(3);
                // Group size is still rolled here, so only the enemy type is fixed by the
                // carried-over j. Within this method, j is the roll made for the last slot in the
                // latest level 1 to 4 call. Its range therefore depends on that call's pool. For
                // example, after a level 1 battle at battleCounter 8, j is 0 or 1, so only case 0
                // or case 1 can be used here. Only j values 0 to 9 have a case.
                switch (i) {
                    case 0:
                        // 1 enemy
                        switch (j) {
                            case 0:
                                // Each level 5 case keeps the first and last arguments of the same
                                // case number at level 4, with larger numbers in between. For case
                                // 0 the 4th to 7th arguments go from 250, 80, 25, 280 to 400, 110,
                                // 40, 480, and the 11th goes from 550 to 600.
                                enemies[0].setEnemy(4, w - 70, 100, 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                break;
                            case 1:
                                enemies[0].setEnemy(20, w - 70, 100, 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                break;
                            case 2:
                                enemies[0].setEnemy(26, w - 70, 100, 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                break;
                            case 3:
                                enemies[0].setEnemy(22, w - 70, 100, 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                break;
                            case 4:
                                enemies[0].setEnemy(24, w - 70, 100, 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                break;
                            case 5:
                                enemies[0].setEnemy(21, w - 70, 100, 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                break;
                            case 6:
                                enemies[0].setEnemy(27, w - 70, 100, 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                break;
                            case 7:
                                enemies[0].setEnemy(25, w - 70, 100, 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                break;
                            case 8:
                                enemies[0].setEnemy(11, w - 70, 100, 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                break;
                            case 9:
                                enemies[0].setEnemy(23, w - 70, 100, 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                break;
                        }
                        break;
                    case 1:
                        //2 enemy
                        for (k = 0; k < 2; k++) {
                            // j does not change inside this loop, so both slots get the same type
                            // and the same numbers and differ only in position.
                            switch (j) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 100 : w - 50, k == 0 ? 80 : 120, 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                    break;
                            }
                        }
                        break;
                    case 2:
                        //3 enemy
                        for (k = 0; k < 3; k++) {
                            // All three slots get the same case, because j is read, not rolled, on
                            // each pass.
                            switch (j) {
                                case 0:
                                    enemies[k].setEnemy(4, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                    break;
                                case 1:
                                    enemies[k].setEnemy(20, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                    break;
                                case 2:
                                    enemies[k].setEnemy(26, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                    break;
                                case 3:
                                    enemies[k].setEnemy(22, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                    break;
                                case 4:
                                    enemies[k].setEnemy(24, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                    break;
                                case 5:
                                    enemies[k].setEnemy(21, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                    break;
                                case 6:
                                    enemies[k].setEnemy(27, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                    break;
                                case 7:
                                    enemies[k].setEnemy(25, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                    break;
                                case 8:
                                    enemies[k].setEnemy(11, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                    break;
                                case 9:
                                    enemies[k].setEnemy(23, k == 0 ? w - 90 : k == 1 ? w - 50 : w - 125, k == 0 ? 60 : k == 1 ? 100 : 140, 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                    break;
                            }
                        }
                        break;
                }
                nEnemy = i + 1;
                break;
        }
        // Runs for every l, including values with no case, so nToDraw always ends equal to nEnemy.
        nToDraw = nEnemy;
    } // selectEnemySandBox
}
