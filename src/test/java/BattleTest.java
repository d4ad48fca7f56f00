/*
 * Tests battle rules. The first test drives a new game through the emulator to its first battle,
 * wins it with Lucyan's fire and checks the MP, experience and gold that result. The other two
 * tests build heroes directly and call their methods. One bounds the damage of non-crit hits. The
 * other checks that a skill's level up shows the tier the hero had one level before.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BattleTest {
    private Host host;

    @Test
    public void aNewGamesFirstBattleIsWonWithLucyansFireAndPaysOut() throws Exception {
        host = Host.start();
        host.toFirstBattle();
        assertEquals(1, host.num("battleCounter"));

        Human lucyan = ((Human[]) host.get("orang"))[0];
        // The counts are read once the enemies stand, in transisiState 1 or 2, so the payout below
        // is measured from this battle's start.
        Host.waitUntil("the enemies to stand", () -> host.num("transisiState") == 1 || host.num("transisiState") == 2);
        int enemies = host.num("nEnemy");
        int money = host.num("money");
        int exp = lucyan.exp;
        int mp = lucyan.mp;
        assertEquals(1, host.num("nHuman"));
        assertTrue(enemies >= 1 && enemies <= 3);

        // queue the fire skill whenever it is ready, until the enemies are down
        long end = System.currentTimeMillis() + 60000;
        while (host.num("transisiState") != -1) {
            assertTrue("the battle was not won in time", System.currentTimeMillis() < end);
            // Fire is queued only when its cooldown is 0, MP covers its cost, the cursor rests on
            // yKursor 0 and the HUD takes keys. The first press opens the row (yKursor 1) and the
            // second picks fire (yKursor back to 0). Either press also ends if the battle leaves
            // states 1 and 2.
            if (lucyan.coolSkill[0] == 0 && lucyan.mp >= lucyan.costFire && host.num("yKursor") == 0
                    && host.num("transisiState") >= 1 && host.num("transisiState") <= 2) {
                host.press(Canvas.KEY_NUM5, () -> host.num("yKursor") == 1 || host.num("transisiState") < 1);
                host.press(Canvas.KEY_NUM5, () -> host.num("yKursor") == 0 || host.num("transisiState") < 1);
            }
            Host.sleep(50);
        }
        // transisiState -1 ended the loop, and the won battle moved battleCounter from 1 to 2.
        assertEquals(2, host.num("battleCounter"));
        assertTrue("no fire was cast", lucyan.mp < mp);
        // MP falls in whole fire costs. For example, two casts at cost 10 take 20, and 20 % 10 is
        // 0.
        assertEquals(0, (mp - lucyan.mp) % lucyan.costFire);
        // Each enemy counts 20 against exp, so three enemies leave exp 60 below where it started.
        assertEquals(exp - 20 * enemies, lucyan.exp);
        // the gold is counted in while the win is shown, then the walk goes on to the next battle
        Host.waitUntil("the win's end", () -> host.num("transisiState") != -1);
        // Gold rises by 10 per enemy, 30 for three enemies, and it is read only after
        // transisiState leaves -1.
        assertEquals(money + 10 * enemies, host.num("money"));
        Host.waitUntil("the next battle", () -> host.num("transisiState") == 3);
    }

    @Test
    public void aHitThatIsNotACritTakesOffTheEnemysDefence() {
        Hansel hansel = new Hansel();
        // With atk 100 and def 50 the bound is (100 + pedang()) * 110 / 100 - 50 in integer
        // arithmetic. For example, pedang() 20 gives 13200 / 100 = 132, and 132 - 50 = 82.
        hansel.atk = 100;
        Enemy enemy = new Enemy();
        enemy.def = 50;
        // plain, fire and ice: the base give or take 10%, less the defence, on either side of the spread
        for (int attack = 0; attack <= 2; attack++)
            for (int n = 0; n < 200; n++) {
                hansel.setAttack(enemy, attack);
                // Crits are left unchecked, since their damage is not held to this bound. The 200
                // tries per attack type reach both ends of the spread.
                if (!hansel.isCrit)
                    assertTrue(attack + " hit " + hansel.damage, hansel.damage <= (100 + hansel.pedang()) * 110 / 100 - 50);
            }
    }

    @Test
    public void aSkillsLevelUpShowsTheTierBeforeIt() {
        // Levels 2 to 80 are checked for tipe 0 (Hansel) and tipe 1 (Lucyan). Each is compared
        // with a fresh hero one level lower, and itungStat runs after level is set.
        for (int level = 2; level <= 80; level++)
            for (int tipe = 0; tipe <= 1; tipe++) {
                Human before = tipe == 0 ? new Hansel() : new Lucyan(), after = tipe == 0 ? new Hansel() : new Lucyan();
                before.level = level - 1;
                before.itungStat();
                after.level = level;
                after.itungStat();
                // each skill's tier before and after, then the tier shown as the one before, effect and cost
                int[][] skills = {
                    {before.lvlFire, after.lvlFire, before.efekFire, after.efekFirePrev(), before.costFire, after.costFirePrev()},
                    {before.lvlIce, after.lvlIce, before.efekIce, after.efekIcePrev(), before.costIce, after.costIcePrev()},
                    {before.lPetBer, after.lPetBer, before.efekPetBer, after.efekPetBerPrev(), before.costPetBer, after.costPetBerPrev()},
                    {before.lHeHas, after.lHeHas, before.efekHeHas, after.efekHeHasPrev(), before.costHeHas, after.costHeHasPrev()}};
                for (int k = 0; k < skills.length; k++) {
                    int[] s = skills[k];
                    // A skill is checked only if the lower hero already has it (tier above 0) and
                    // its tier changes at this level. For example, if lvlFire goes from 1 to 2,
                    // then after.efekFirePrev() must equal before.efekFire, and likewise for the
                    // cost.
                    if (s[0] > 0 && s[1] != s[0]) {
                        assertEquals("tipe " + tipe + " skill " + k + " at level " + level, s[2], s[3]);
                        assertEquals("tipe " + tipe + " skill " + k + " at level " + level, s[4], s[5]);
                    }
                }
            }
    }
}
