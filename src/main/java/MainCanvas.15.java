import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game canvas. selectEnemyTrain reads and overwrites the instance counters i, j, k and l, so after
 * any pool runs, i is 2 and k is 3.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private int w;
    /**
     * selectEnemyTrain indexes slots 0, 1 and 2 here, so it needs at least three non-null entries
     * or the loop throws.
     */
    private Enemy[] enemies;
    private int i;
    private int j;
    private int k;
    private int l;
    /**
     * Each pool below sets this to 3 (i + 1 with i = 2). A chapter with no pool leaves it at its
     * previous value.
     */
    private int nEnemy;
    /**
     * Each slot draws from this on its own, so the same train can fill two or three slots in one
     * battle.
     */
    private Random acak;
    private boolean isSandBox;
    private int battleCounter;
    private int chapter;

    // Picks a random enemy train for each of the three enemy slots. In chapter mode the pool depends on
    // the chapter, in sandbox mode on a difficulty tier derived from battleCounter.
    private void selectEnemyTrain(){
        // Chapter mode only has pools for chapters 4, 5 and 7. Any other chapter reaches default
        // and changes neither enemies nor nEnemy.
        if (!isSandBox) {
            switch (chapter) {
                case 4:
                    // i is fixed at 2 just before the switch, so only case 2 ever runs and nEnemy
                    // always ends as 3.
                    i = 2;


                    switch (i) {
                        case 2:
                            // Slot layout: k = 0 at (w - 90, 60), k = 1 at (w - 50, 100), k = 2 at
                            // (w - 125, 140). With w = 240, x is 150, 190 and 115. These
                            // coordinates repeat in every call below, so change them all together.
                            for (k = 0; k < 3; k++) {
                                // nextInt(n) returns 0..n-1, so up to battleCounter 35 only cases
                                // 0-2 can come up, and from 36 on all seven can. The bound must
                                // not exceed the number of cases, or a slot that lands on default
                                // keeps whatever train it held before.
                                j = acak.nextInt(battleCounter <= 35 ? 3 : 7);
                                switch (j) {
                                    case 0:
                                        // This chapter-4 pool is copied value for value into
                                        // sandbox tier 2. Editing one copy leaves the other
                                        // unchanged.
                                        enemies[k].setEnemyTrain(2, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(9, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(13, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(7, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(8, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(14, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(16, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy = 2 + 1 = 3, matching the three slots filled above.
                    nEnemy = i + 1;
                    break;
                case 5:
                    i = 2;


                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // Up to battleCounter 100 only cases 0-4 can come up. Above 100
                                // all ten can.
                                j = acak.nextInt(battleCounter <= 100 ? 5 : 10);

                                switch (j) {
                                    case 0:
                                        // Chapter 5 uses the same ten entries as sandbox tier 3,
                                        // each copied separately.
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(15, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(17, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(12, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(19, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(18, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(10, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy becomes 3 here as well.
                    nEnemy = i + 1;
                    break;
                case 7:
                    i = 2;


                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // The cutoff is 250: cases 0-4 up to it, all ten after it.
                                j = acak.nextInt(battleCounter <= 250 ? 5 : 10);

                                switch (j) {
                                    case 0:
                                        // Chapter 7 uses the same ten entries as sandbox tier 4,
                                        // each copied separately.
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(26, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(24, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(27, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(25, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(11, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(23, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy becomes 3 here as well.
                    nEnemy = i + 1;
                    break;
                // Chapters other than 4, 5 and 7 set nothing.
                default:
                    break;
            }
        }

        else {
            // difficulty tier from the number of battles fought
            if (battleCounter <= 25)
                l = 1;
            else if (battleCounter <= 75)
                l = 2;
            else if (battleCounter <= 175)
                l = 3;
            else if (battleCounter <= 375)
                l = 4;
            else
                l = 5;

                // Tier ranges: battleCounter 25 or less (including any negative value) gives 1,
                // 26..75 gives 2, 76..175 gives 3, 176..375 gives 4, and 376 and up gives 5. Each
                // tier's inner nextInt cutoff falls inside its own range, so every tier starts
                // with a smaller pool and widens partway through.
                switch (l){
                case 1:
                    // As in chapter mode, i is forced to 2 so only case 2 runs and nEnemy ends as
                    // 3.
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {

                                // The pool widens in three steps. battleCounter 8 or less draws
                                // cases 0-1, 9..12 draws 0-2, and 13..25 draws all five.
                                j = acak.nextInt(battleCounter <= 8 ? 2 : battleCounter <= 12 ? 3 : 5);
                                switch (j) {
                                    case 0:
                                        // Tier 1 has its own pool. Only its last entry matches a
                                        // train used in tier 2.
                                        enemies[k].setEnemyTrain(0, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 15, 5, 5, 35, 32, 29, 10, 40, 2);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(1, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 20, 10, 7, 45, 32, 29, 15, 60, 1);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(5, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 22, 16, 11, 85, 33, 27, 20, 80, 0);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(6, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 25, 20, 14, 95, 33, 27, 25, 100, 0);
                                        break;
                                    case 4:
                                        // These values match tier 2 case 0 and chapter 4 case 0
                                        // except the eleventh argument, which is 120 here and 150
                                        // there.
                                        enemies[k].setEnemyTrain(2, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 15, 14, 75, 32, 29, 25, 120, 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 2:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {

                                // Same cutoff as chapter 4. Inside this tier it splits 26..35 (3
                                // cases) from 36..75 (7 cases).
                                j = acak.nextInt(battleCounter <= 35 ? 3 : 7);
                                switch (j) {
                                    case 0:
                                        enemies[k].setEnemyTrain(2, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 15, 14, 75, 32, 29, 25, 150, 3);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(9, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 30, 30, 14, 90, 33, 27, 30, 180, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(13, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 50, 25, 14, 80, 38, 33, 30, 200, 0);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(7, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 35, 45, 15, 110, 33, 27, 35, 230, 0);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(8, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 45, 55, 17, 150, 33, 27, 40, 250, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(14, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(16, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 65, 30, 18, 80, 38, 33, 45, 280, 2);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 3:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // Tier 3 spans 76..175, so the cutoff gives 5 cases for 76..100
                                // and 10 for 101..175.
                                j = acak.nextInt(battleCounter <= 100 ? 5 : 10);
                                switch (j) {
                                    case 0:
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 75, 40, 22, 100, 32, 29, 50, 310, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(15, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 100, 30, 20, 120, 38, 33, 55, 330, 0);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(17, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 125, 35, 21, 150, 38, 33, 65, 360, 4);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(12, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 80, 70, 20, 200, 33, 27, 55, 390, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(19, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 150, 45, 21, 180, 38, 33, 60, 420, 0);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(18, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 180, 50, 22, 200, 38, 33, 65, 450, 4);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(10, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 90, 100, 21, 280, 33, 27, 50, 480, 4);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 210, 60, 22, 220, 38, 33, 65, 500, 2);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 240, 65, 23, 250, 38, 33, 70, 520, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 280, 68, 23, 280, 38, 33, 75, 550, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 4:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // Tier 4 spans 176..375, so the cutoff gives 5 cases for 176..250
                                // and 10 for 251..375.
                                j = acak.nextInt(battleCounter <= 250 ? 5 : 10);
                                switch (j) {
                                    case 0:
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 250, 80, 25, 280, 32, 29, 80, 550, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 580, 2);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(26, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 300, 60, 25, 250, 38, 33, 90, 610, 1);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 320, 68, 25, 310, 38, 33, 85, 630, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(24, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 340, 70, 25, 310, 38, 33, 90, 650, 4);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 670, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(27, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 360, 75, 26, 280, 38, 33, 95, 690, 2);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(25, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 400, 80, 27, 350, 38, 33, 100, 710, 4);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(11, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 350, 150, 28, 450, 33, 27, 90, 770, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(23, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 100, 27, 350, 38, 33, 110, 750, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    nEnemy = i + 1;
                    break;
                case 5:
                    i = 2;
                    switch (i) {
                        case 2:
                            for (k = 0; k < 3; k++) {
                                // There is no cutoff here: from 376 on, all ten cases can always
                                // come up.
                                j = acak.nextInt(10);
                                switch (j) {
                                    case 0:
                                        // Tier 5 uses the same first arguments, in the same case
                                        // order, as tier 4. Most of the other values are larger,
                                        // while the slot coordinates and the two size-like pairs
                                        // (32, 29 / 38, 33 / 33, 27) stay the same.
                                        enemies[k].setEnemyTrain(4, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 400, 110, 40, 480, 32, 29, 85, 600, 4);
                                        break;
                                    case 1:
                                        enemies[k].setEnemyTrain(20, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 90, 40, 450, 38, 33, 95, 630, 2);
                                        break;
                                    case 2:
                                        enemies[k].setEnemyTrain(26, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 450, 90, 40, 450, 38, 33, 95, 660, 1);
                                        break;
                                    case 3:
                                        enemies[k].setEnemyTrain(22, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 470, 98, 40, 510, 38, 33, 90, 680, 4);
                                        break;
                                    case 4:
                                        enemies[k].setEnemyTrain(24, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 490, 100, 40, 510, 38, 33, 95, 700, 4);
                                        break;
                                    case 5:
                                        enemies[k].setEnemyTrain(21, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 510, 105, 51, 480, 38, 33, 100, 720, 1);
                                        break;
                                    case 6:
                                        enemies[k].setEnemyTrain(27, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 510, 105, 51, 480, 38, 33, 100, 740, 2);
                                        break;
                                    case 7:
                                        enemies[k].setEnemyTrain(25, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 550, 110, 52, 550, 38, 33, 105, 760, 4);
                                        break;
                                    case 8:
                                        enemies[k].setEnemyTrain(11, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 500, 180, 53, 650, 33, 27, 95, 820, 4);
                                        break;
                                    case 9:
                                        enemies[k].setEnemyTrain(23, (k == 0 ? w - 90 : (k == 1 ? w - 50 : w - 125)), (k == 0 ? 60 : (k == 1 ? 100 : 140)), 600, 130, 52, 550, 38, 33, 115, 800, 4);
                                        break;

                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // nEnemy becomes 3 here as well. Every sandbox tier fills all three slots, so
                    // unlike chapter mode, sandbox mode always rewrites the enemies.
                    nEnemy = i + 1;
                    break;
            }
        }
    }

}
