import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

// Picks the next enemy group for the current chapter, places the enemies on screen,
// and updates the remaining count.
public class MainCanvas extends GameCanvas implements Runnable {

    /* ------------- Variable ------------- */
    private Random acak;

    /**
     * i, j and k are fields that this method uses as loop and switch variables. Nothing else
     * should change them while selectEnemy runs, because i is read again after the placement code
     * to decrement the count it chose.
     */
    private int nEnemy, nToDraw, i, k, j, battleCounter, chapter, w;
    /**
     * Remaining battles per group size: index 0 holds single enemies, 1 holds pairs and 2 holds
     * trios.
     */
    private int[] nEnemyLevel;

    private Enemy[] enemies;

        /**
         * Chooses a group size and enemy types for the current chapter, writes them into the first
         * enemies slots and uses up one battle of that size. Only chapters 1, 2, 4, 5 and 7 have a
         * case; any other chapter places nothing and leaves nEnemy as it was. The enemies array
         * needs at least three entries, since the largest group writes slots 0 to 2.
         */
        private void selectEnemy() {
        switch (chapter) {
        case 1:
                i = acak.nextInt(3);
                // skip group sizes that have no battles left
                if (nEnemyLevel[i] == 0) {
                    // This scan only ends if at least one of the three counts is nonzero; with all
                    // three at zero it loops forever. Any negative count also counts as available
                    // here.
                    while (nEnemyLevel[i]== 0) {
                        // The scan moves upward and wraps to 0, so the choice is not uniform. With
                        // counts {0, 3, 2}, a roll of 0 or 1 both land on pairs, so pairs come up
                        // 2 times in 3.
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // Chapter 1 always picks from the same two types, whatever the value of
                        // battleCounter.
                        j = acak.nextInt(2);
                        switch(j) {
                            case 0: enemies[0].setEnemy(28, w-70, 100, 15, 4, 2, 15, 24, 27, 10, 20, 0); break;
                            case 1: enemies[0].setEnemy(29, w-70, 100, 5, 4, 2, 25, 24, 27, 10, 20, 0); break;
                        }
                        break;
                    case 1:
                        // Each enemy in a group rolls its own type, so a pair or trio can mix
                        // types.
                        for (k = 0; k < 2; k++) {
                            j = acak.nextInt(2);
                            switch(j) {
                                // Pair positions are offsets from w: the first at (w-100, 80) and
                                // the second at (w-50, 120). For example, w = 240 gives x values
                                // of 140 and 190.
                                case 0: enemies[k].setEnemy(28, (k == 0)?w-100:w-50, (k == 0)?80:120, 15, 4, 2, 15, 24, 27, 10, 20, 0); break;
                                case 1: enemies[k].setEnemy(29, (k == 0)?w-100:w-50, (k == 0)?80:120, 5, 4, 2, 25, 24, 27, 10, 20, 0); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            j = acak.nextInt(2);
                            switch(j) {
                                // Trio positions are (w-90, 60), (w-50, 100) and (w-125, 140). The
                                // third sits furthest left, so the y values step down evenly while
                                // the x values stagger.
                                case 0: enemies[k].setEnemy(28, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 15, 4, 2, 15, 24, 27, 10, 20, 0); break;
                                case 1: enemies[k].setEnemy(29, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 5, 4, 2, 25, 24, 27, 10, 20, 0); break;
                            }
                        }
                        break;
                }
                // This runs after placement and relies on i still holding the chosen group index.
                // The placement code only changes j and k, so i is unchanged. The count drops by
                // one per call; the scan above only looks for zero, so nothing here stops it going
                // below zero.
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                // Group index 0, 1 or 2 maps to 1, 2 or 3 enemies, which is the number of enemies
                // slots just filled.
                nEnemy = i + 1;
                break;
        case 2:
                i = acak.nextInt(3);
                // This uses the same wrap-around scan as chapter 1, and it also needs at least one
                // nonzero count to end.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // The type pool grows as battleCounter rises. It holds 2 types up to 8, 3
                        // types up to 12, and all 5 after that. The unlocked types are always the
                        // first cases, so new rows must go at the end to keep the early pool
                        // unchanged.
                        j = acak.nextInt((battleCounter<=8)?2:((battleCounter<=12)?3:5));
                        switch(j) {
                            case 0: enemies[0].setEnemy(0, w-70, 100, 15, 5, 5, 35, 32, 29, 10, 40, 2); break;
                            case 1: enemies[0].setEnemy(1, w-70, 100, 20, 10, 7, 45, 32, 29, 15, 60, 1); break;
                            case 2: enemies[0].setEnemy(5, w-70, 100, 22, 16, 11, 85, 33, 27, 20, 80, 0); break;
                            case 3: enemies[0].setEnemy(6, w-70, 100, 25, 20, 14, 95, 33, 27, 25, 100, 0); break;
                            case 4: enemies[0].setEnemy(2, w-70, 100, 30, 15, 14, 75, 32, 29, 25, 120, 3); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same battleCounter limits as the single-enemy roll.
                            // Each pair member draws from that pool on its own.
                            j = acak.nextInt((battleCounter<=8)?2:((battleCounter<=12)?3:5));
                            switch(j) {
                                case 0: enemies[k].setEnemy(0, (k == 0)?w-100:w-50, (k == 0)?80:120, 15, 5, 5, 35, 32, 29, 10, 40, 2); break;
                                case 1: enemies[k].setEnemy(1, (k == 0)?w-100:w-50, (k == 0)?80:120, 20, 10, 7, 45, 32, 29, 15, 60, 1); break;
                                case 2: enemies[k].setEnemy(5, (k == 0)?w-100:w-50, (k == 0)?80:120, 22, 16, 11, 85, 33, 27, 20, 80, 0); break;
                                case 3: enemies[k].setEnemy(6, (k == 0)?w-100:w-50, (k == 0)?80:120, 25, 20, 14, 95, 33, 27, 25, 100, 0); break;
                                case 4: enemies[k].setEnemy(2, (k == 0)?w-100:w-50, (k == 0)?80:120, 30, 15, 14, 75, 32, 29, 25, 120, 3); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // Each trio member rolls on its own, using the same battleCounter
                            // limits of 8 and 12 as above.
                            j = acak.nextInt((battleCounter<=8)?2:((battleCounter<=12)?3:5));
                            switch(j) {
                                case 0: enemies[k].setEnemy(0, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 15, 5, 5, 35, 32, 29, 10, 40, 2); break;
                                case 1: enemies[k].setEnemy(1, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 20, 10, 7, 45, 32, 29, 15, 60, 1); break;
                                case 2: enemies[k].setEnemy(5, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 22, 16, 11, 85, 33, 27, 20, 80, 0); break;
                                case 3: enemies[k].setEnemy(6, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 25, 20, 14, 95, 33, 27, 25, 100, 0); break;
                                case 4: enemies[k].setEnemy(2, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 30, 15, 14, 75, 32, 29, 25, 120, 3); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
            case 4:
                i = acak.nextInt(3);
                // The scan needs at least one nonzero count in nEnemyLevel, or it never ends.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // Up to battleCounter 35 only the first 3 types can appear; after that all
                        // 7 can. Case 0 repeats the last chapter 2 type with one different
                        // argument.
                        j = acak.nextInt((battleCounter<=35)?3:7);
                        switch(j) {
                            case 0: enemies[0].setEnemy(2, w-70, 100, 30, 15, 14, 75, 32, 29, 25, 150, 3); break;
                            case 1: enemies[0].setEnemy(9, w-70, 100, 30, 30, 14, 90, 33, 27, 30, 180, 0); break;
                            case 2: enemies[0].setEnemy(13, w-70, 100, 50, 25, 14, 80, 38, 33, 30, 200, 0); break;
                            case 3: enemies[0].setEnemy(7, w-70, 100, 35, 45, 15, 110, 33, 27, 35, 230, 0); break;
                            case 4: enemies[0].setEnemy(8, w-70, 100, 45, 55, 17, 150, 33, 27, 40, 250, 0); break;
                            case 5: enemies[0].setEnemy(14, w-70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 1); break;
                            case 6: enemies[0].setEnemy(16, w-70, 100, 65, 30, 18, 80, 38, 33, 45, 280, 2); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same limit of 35 as the single-enemy roll. Each pair
                            // member rolls on its own.
                            j = acak.nextInt((battleCounter<=35)?3:7);
                            switch(j) {
                                case 0: enemies[k].setEnemy(2, (k == 0)?w-100:w-50, (k == 0)?80:120, 30, 15, 14, 75, 32, 29, 25, 150, 3); break;
                                case 1: enemies[k].setEnemy(9, (k == 0)?w-100:w-50, (k == 0)?80:120, 30, 30, 14, 90, 33, 27, 30, 180, 0); break;
                                case 2: enemies[k].setEnemy(13, (k == 0)?w-100:w-50, (k == 0)?80:120, 50, 25, 14, 80, 38, 33, 30, 200, 0); break;
                                case 3: enemies[k].setEnemy(7, (k == 0)?w-100:w-50, (k == 0)?80:120, 35, 45, 15, 110, 33, 27, 35, 230, 0); break;
                                case 4: enemies[k].setEnemy(8, (k == 0)?w-100:w-50, (k == 0)?80:120, 45, 55, 17, 150, 33, 27, 40, 250, 0); break;
                                case 5: enemies[k].setEnemy(14, (k == 0)?w-100:w-50, (k == 0)?80:120, 65, 30, 18, 80, 38, 33, 45, 280, 1); break;
                                case 6: enemies[k].setEnemy(16, (k == 0)?w-100:w-50, (k == 0)?80:120, 65, 30, 18, 80, 38, 33, 45, 280, 2); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // Each trio member rolls on its own, using the same limit of 35.
                            j = acak.nextInt((battleCounter<=35)?3:7);
                            switch(j) {
                                case 0: enemies[k].setEnemy(2, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 30, 15, 14, 75, 32, 29, 25, 150, 3); break;
                                case 1: enemies[k].setEnemy(9, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 30, 30, 14, 90, 33, 27, 30, 180, 0); break;
                                case 2: enemies[k].setEnemy(13, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 50, 25, 14, 80, 38, 33, 30, 200, 0); break;
                                case 3: enemies[k].setEnemy(7, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 35, 45, 15, 110, 33, 27, 35, 230, 0); break;
                                case 4: enemies[k].setEnemy(8, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 45, 55, 17, 150, 33, 27, 40, 250, 0); break;
                                case 5: enemies[k].setEnemy(14, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 65, 30, 18, 80, 38, 33, 45, 280, 1); break;
                                case 6: enemies[k].setEnemy(16, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 65, 30, 18, 80, 38, 33, 45, 280, 2); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
            case 5:
                i = acak.nextInt(3);
                // The scan needs at least one nonzero count in nEnemyLevel, or it never ends.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // The first 5 types are open up to battleCounter 100, and all 10 after
                        // that. Rows after case 4 can only appear once the counter passes 100.
                        j = acak.nextInt((battleCounter<=100)?5:10);
                        switch(j) {
                            case 0: enemies[0].setEnemy(4, w-70, 100, 75, 40, 22, 100, 32, 29, 50, 310, 4); break;
                            case 1: enemies[0].setEnemy(15, w-70, 100, 100, 30, 20, 120, 38, 33, 55, 330, 0); break;
                            case 2: enemies[0].setEnemy(17, w-70, 100, 125, 35, 21, 150, 38, 33, 65, 360, 4); break;
                            case 3: enemies[0].setEnemy(12, w-70, 100, 80, 70, 20, 200, 33, 27, 55, 390, 4); break;
                            case 4: enemies[0].setEnemy(19, w-70, 100, 150, 45, 21, 180, 38, 33, 60, 420, 0); break;
                            case 5: enemies[0].setEnemy(18, w-70, 100, 180, 50, 22, 200, 38, 33, 65, 450, 4); break;
                            case 6: enemies[0].setEnemy(10, w-70, 100, 90, 100, 21, 280, 33, 27, 50, 480, 4); break;
                            case 7: enemies[0].setEnemy(20, w-70, 100, 210, 60, 22, 220, 38, 33, 65, 500, 2); break;
                            case 8: enemies[0].setEnemy(21, w-70, 100, 240, 65, 23, 250, 38, 33, 70, 520, 4); break;
                            case 9: enemies[0].setEnemy(22, w-70, 100, 280, 68, 23, 280, 38, 33, 75, 550, 4); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same limit of 100 for each pair member.
                            j = acak.nextInt((battleCounter<=100)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-100:w-50, (k == 0)?80:120, 75, 40, 22, 100, 32, 29, 50, 310, 4); break;
                                case 1: enemies[k].setEnemy(15, (k == 0)?w-100:w-50, (k == 0)?80:120, 100, 30, 20, 120, 38, 33, 55, 330, 0); break;
                                case 2: enemies[k].setEnemy(17, (k == 0)?w-100:w-50, (k == 0)?80:120, 125, 35, 21, 150, 38, 33, 65, 360, 4); break;
                                case 3: enemies[k].setEnemy(12, (k == 0)?w-100:w-50, (k == 0)?80:120, 80, 70, 20, 200, 33, 27, 55, 390, 4); break;
                                case 4: enemies[k].setEnemy(19, (k == 0)?w-100:w-50, (k == 0)?80:120, 150, 45, 21, 180, 38, 33, 60, 420, 0); break;
                                case 5: enemies[k].setEnemy(18, (k == 0)?w-100:w-50, (k == 0)?80:120, 180, 50, 22, 200, 38, 33, 65, 450, 4); break;
                                case 6: enemies[k].setEnemy(10, (k == 0)?w-100:w-50, (k == 0)?80:120, 90, 100, 21, 280, 33, 27, 50, 480, 4); break;
                                case 7: enemies[k].setEnemy(20, (k == 0)?w-100:w-50, (k == 0)?80:120, 210, 60, 22, 220, 38, 33, 65, 500, 2); break;
                                case 8: enemies[k].setEnemy(21, (k == 0)?w-100:w-50, (k == 0)?80:120, 240, 65, 23, 250, 38, 33, 70, 520, 4); break;
                                case 9: enemies[k].setEnemy(22, (k == 0)?w-100:w-50, (k == 0)?80:120, 280, 68, 23, 280, 38, 33, 75, 550, 4); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // This uses the same limit of 100 for each trio member.
                            j = acak.nextInt((battleCounter<=100)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 75, 40, 22, 100, 32, 29, 50, 310, 4); break;
                                case 1: enemies[k].setEnemy(15, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 100, 30, 20, 120, 38, 33, 55, 330, 0); break;
                                case 2: enemies[k].setEnemy(17, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 125, 35, 21, 150, 38, 33, 65, 360, 4); break;
                                case 3: enemies[k].setEnemy(12, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 80, 70, 20, 200, 33, 27, 55, 390, 4); break;
                                case 4: enemies[k].setEnemy(19, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 150, 45, 21, 180, 38, 33, 60, 420, 0); break;
                                case 5: enemies[k].setEnemy(18, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 180, 50, 22, 200, 38, 33, 65, 450, 4); break;
                                case 6: enemies[k].setEnemy(10, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 90, 100, 21, 280, 33, 27, 50, 480, 4); break;
                                case 7: enemies[k].setEnemy(20, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 210, 60, 22, 220, 38, 33, 65, 500, 2); break;
                                case 8: enemies[k].setEnemy(21, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 240, 65, 23, 250, 38, 33, 70, 520, 4); break;
                                case 9: enemies[k].setEnemy(22, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 280, 68, 23, 280, 38, 33, 75, 550, 4); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
            case 7:
                i = acak.nextInt(3);
                // The scan needs at least one nonzero count in nEnemyLevel, or it never ends.
                if (nEnemyLevel[i] == 0) {
                    while (nEnemyLevel[i] == 0) {
                        i++;
                        if (i == 3) {
                            i = 0;
                        }
                    }
                }
                switch (i) {
                    case 0:
                        // The first 5 types are open up to battleCounter 250, and all 10 after
                        // that. The battleCounter limits only ever rise from one chapter to the
                        // next: 12, 35, 100, 250.
                        j = acak.nextInt((battleCounter<=250)?5:10);
                        switch(j) {
                            case 0: enemies[0].setEnemy(4, w-70, 100, 250, 80, 25, 280, 32, 29, 80, 550, 4); break;
                            case 1: enemies[0].setEnemy(20, w-70, 100, 300, 60, 25, 250, 38, 33, 90, 580, 2); break;
                            case 2: enemies[0].setEnemy(26, w-70, 100, 300, 60, 25, 250, 38, 33, 90, 610, 1); break;
                            case 3: enemies[0].setEnemy(22, w-70, 100, 320, 68, 25, 310, 38, 33, 85, 630, 4); break;
                            case 4: enemies[0].setEnemy(24, w-70, 100, 340, 70, 25, 310, 38, 33, 90, 650, 4); break;
                            case 5: enemies[0].setEnemy(21, w-70, 100, 360, 75, 26, 280, 38, 33, 95, 670, 1); break;
                            case 6: enemies[0].setEnemy(27, w-70, 100, 360, 75, 26, 280, 38, 33, 95, 690, 2); break;
                            case 7: enemies[0].setEnemy(25, w-70, 100, 400, 80, 27, 350, 38, 33, 100, 710, 4); break;
                            case 8: enemies[0].setEnemy(11, w-70, 100, 350, 150, 28, 450, 33, 27, 90, 770, 4); break;
                            case 9: enemies[0].setEnemy(23, w-70, 100, 450, 100, 27, 350, 38, 33, 110, 750, 4); break;
                        }
                        break;
                    case 1:
                        for (k = 0; k < 2; k++) {
                            // This uses the same limit of 250 for each pair member.
                            j = acak.nextInt((battleCounter<=250)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-100:w-50, (k == 0)?80:120, 250, 80, 25, 280, 32, 29, 80, 550, 4); break;
                                case 1: enemies[k].setEnemy(20, (k == 0)?w-100:w-50, (k == 0)?80:120, 300, 60, 25, 250, 38, 33, 90, 580, 2); break;
                                case 2: enemies[k].setEnemy(26, (k == 0)?w-100:w-50, (k == 0)?80:120, 300, 60, 25, 250, 38, 33, 90, 610, 1); break;
                                case 3: enemies[k].setEnemy(22, (k == 0)?w-100:w-50, (k == 0)?80:120, 320, 68, 25, 310, 38, 33, 85, 630, 4); break;
                                case 4: enemies[k].setEnemy(24, (k == 0)?w-100:w-50, (k == 0)?80:120, 340, 70, 25, 310, 38, 33, 90, 650, 4); break;
                                case 5: enemies[k].setEnemy(21, (k == 0)?w-100:w-50, (k == 0)?80:120, 360, 75, 26, 280, 38, 33, 95, 670, 1); break;
                                case 6: enemies[k].setEnemy(27, (k == 0)?w-100:w-50, (k == 0)?80:120, 360, 75, 26, 280, 38, 33, 95, 690, 2); break;
                                case 7: enemies[k].setEnemy(25, (k == 0)?w-100:w-50, (k == 0)?80:120, 400, 80, 27, 350, 38, 33, 100, 710, 4); break;
                                case 8: enemies[k].setEnemy(11, (k == 0)?w-100:w-50, (k == 0)?80:120, 350, 150, 28, 450, 33, 27, 90, 770, 4); break;
                                case 9: enemies[k].setEnemy(23, (k == 0)?w-100:w-50, (k == 0)?80:120, 450, 100, 27, 350, 38, 33, 110, 750, 4); break;
                            }
                        }
                        break;
                    case 2:
                        for (k = 0; k < 3; k++) {
                            // This uses the same limit of 250 for each trio member.
                            j = acak.nextInt((battleCounter<=250)?5:10);
                            switch(j) {
                                case 0: enemies[k].setEnemy(4, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 250, 80, 25, 280, 32, 29, 80, 550, 4); break;
                                case 1: enemies[k].setEnemy(20, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 300, 60, 25, 250, 38, 33, 90, 580, 2); break;
                                case 2: enemies[k].setEnemy(26, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 300, 60, 25, 250, 38, 33, 90, 610, 1); break;
                                case 3: enemies[k].setEnemy(22, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 320, 68, 25, 310, 38, 33, 85, 630, 4); break;
                                case 4: enemies[k].setEnemy(24, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 340, 70, 25, 310, 38, 33, 90, 650, 4); break;
                                case 5: enemies[k].setEnemy(21, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 360, 75, 26, 280, 38, 33, 95, 670, 1); break;
                                case 6: enemies[k].setEnemy(27, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 360, 75, 26, 280, 38, 33, 95, 690, 2); break;
                                case 7: enemies[k].setEnemy(25, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 400, 80, 27, 350, 38, 33, 100, 710, 4); break;
                                case 8: enemies[k].setEnemy(11, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 350, 150, 28, 450, 33, 27, 90, 770, 4); break;
                                case 9: enemies[k].setEnemy(23, (k == 0)?w-90:((k == 1)?w-50:w-125), (k == 0)?60:((k == 1)?100:140), 450, 100, 27, 350, 38, 33, 110, 750, 4); break;
                            }
                        }
                        break;
                }
                nEnemyLevel[i] = nEnemyLevel[i]-1;
                nEnemy = i + 1;
                break;
        }
        // Only slots 0 to nToDraw-1 were set by this call. Slots past that keep their earlier
        // contents, so the draw count has to match the group just placed. For chapters without a
        // case this repeats the previous count.
        nToDraw = nEnemy;
    }
}
