import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas that draws the battle. Each enemy look has a single Sprite shared by every enemy of that
 * tipe. The hit and spell effects (efekSabet, efekGebuk, efekApi, efekEs, efekPetir) are also
 * single instances shared by all enemies. So drawEnemy must set an effect's position and frame in
 * the same call that paints it. Otherwise it paints whatever position and frame were set last,
 * possibly for another enemy.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private Graphics gImage;
    /**
     * drawEnemy reads enemies[idxMin] for the boss's attack strength and writes back its state. So
     * idxMin must be a valid index whenever a tipe 34 enemy is drawn in state 1.
     */
    private Enemy[] enemies;
    /**
     * Loops in drawEnemy stop at nHuman. The boss attack, however, indexes orang[0] and orang[1]
     * directly, so the array needs at least two entries whenever that attack can run.
     */
    private Human[] orang;
    /**
     * j, k and l are scratch values overwritten inside drawEnemy as loop counters and damage
     * numbers. Their values after a call are leftovers, not state to rely on.
     */
    private int j;
    private int k;
    private int l;
    /**
     * Bound for every scan of orang in drawEnemy. Entries at or above it are never searched,
     * except by the fixed orang[0] and orang[1] accesses in the boss attack.
     */
    private int nHuman;
    private int idxMin;
    /**
     * Drives the boss's choice of targets and its damage spread. Each boss hit draws two or three
     * numbers from it.
     */
    private Random acak;
    private Image boxHp;
    private Sprite greenClown;
    private Sprite lastBoss;
    private Sprite redClown;
    private Sprite ikan;
    private Sprite efekEs;
    private Sprite efekPetir;
    /**
     * The three idxSlime tables serve slime types 1 to 4. e.ctr indexes the idle and attack tables
     * directly, so ctr must stay below their lengths while the enemy is in the matching state.
     */
    private int[] idxSlimeIdle;
    private int[] idxSlimeAttack;
    private int idxSlimeDeath;
    /**
     * The Mamal tables serve types 5 to 29 and 31 to 33. The same ctr bound applies as for the
     * slime tables.
     */
    private int[] idxIdleMamal;
    private int[] idxAttackMamal;
    private int idxDeathMamal;
    /**
     * Cleared inside drawEnemy when a spell effect reaches a set frame. Nothing in drawEnemy sets
     * it back to true.
     */
    private boolean isSkill;
    private Sprite efekGebuk;
    private Image iBayangan;
    private Sprite efekSabet;
    private Sprite ayamCoklat;
    private Sprite ayamPutih;
    private Sprite slimeIjo;
    private Sprite slimeMerah;
    private Sprite slimeKuning;
    private Sprite slimeItem;
    private Sprite babi;
    private Sprite babiCoklat;
    private Sprite babiGaruru;
    private Sprite babiHantu;
    private Sprite babiHutan;
    private Sprite babiHutanGaruru;
    private Sprite babiHutanGaruruApi;
    private Sprite babiHutanHantu;
    private Sprite domba;
    private Sprite dombaApi;
    private Sprite dombaDark;
    private Sprite dombaEs;
    private Sprite dombaGold;
    private Sprite dombaHantu;
    private Sprite evilDomba;
    private Sprite evilDombaBiru;
    private Sprite evilDombaBiruGold;
    private Sprite evilDombaDark;
    private Sprite evilDombaDarkGold;
    private Sprite evilDombaGold;
    private Sprite evilDombaHantu;
    private Sprite evilDombaMerah;
    private Sprite evilDombaMerahGold;
    private Sprite badut;
    private Sprite efekApi;
    /**
     * Reused by the boss attack, first as a count of 1 or 2 and then as a target index of 0 or 1.
     */
    private int maxX;
    /**
     * Boss-only frame tables, indexed by e.ctr in the idle and attack states.
     */
    private int[] idleBadut;
    private int[] attackBadut;

    // Draws an enemy with its shadow, the frame for its type and state, the hit and skill
    // effects on it, and its health bar.
    private void drawEnemy(Enemy e) {
        // The shadow is drawn first so the body and effects cover it. It follows baseY, not y, so
        // it stays put when y moves. Its left edge sits 20 pixels left of the enemy's centre: x
        // 100 and width 40 give 100 + 20 - 20 = 100.
        gImage.drawImage(iBayangan, e.x + e.width / 2 - 20, e.baseY + e.height - 7, 0);
        // e.tipe selects the sprite. Only tipe 0 to 34 draw anything here. Any other tipe skips to
        // the state-9 check and health bar after this switch.
        switch(e.tipe) {
        // Tipe 0 is drawn entirely by drawSlimeBiru. The state-9 check and health bar after this
        // switch still apply to it.
        case 0:
        	drawSlimeBiru(e);
        	break;
		// Slime types 1 to 4 share idxSlimeIdle, idxSlimeAttack and idxSlimeDeath and differ only
		// in their Sprite. A change to one of these four cases must be copied to the others to
		// keep them in step.
		case 1:
			// setRefPixelPosition places the sprite's reference pixel, not its top-left corner.
			// Because one sprite serves every enemy of this tipe, position and frame are set again
			// for each enemy before it is painted.
			slimeMerah.setRefPixelPosition(e.x, e.y);
			// States -2 to 0 show idle frames and 1 shows attack frames. State 2 shows an idle
			// frame under a hit effect, and 3 shows the death frame under a hit effect. State 4
			// shows the death frame alone, and 5 to 9 show the death frame under a spell effect. A
			// state with no case leaves the sprite on the frame it last had, possibly from another
			// enemy of the same tipe.
			switch(e.state) {
            case -2:
            case -1: case 0:
                // ctr is used as an index into the table, so a ctr at or past the table length
                // throws ArrayIndexOutOfBoundsException.
                slimeMerah.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeMerah.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeMerah.setFrame(idxSlimeIdle[e.ctr]);
            	// Integer division groups attack types by tens: tipeAttack 7 gives 0 and uses
            	// efekSabet, while 12 gives 1 and uses efekGebuk. Java truncates toward zero, so
            	// -9 to -1 also give 0.
            	if(e.tipeAttack / 10 == 0) {
            		// The effect's reference pixel sits 24 pixels left of the enemy's centre. For
            		// example, x 100 and width 40 give 100 - 24 + 20 = 96. The effect uses y, not
            		// baseY, so it moves with the body.
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	// State 3 already shows the death frame while the hit effect is still playing, so
            	// the killing blow lands on a body in its death pose.
            	slimeMerah.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                // No effect is positioned in state 4. The blink for this state comes from the
                // paint condition after this switch.
                slimeMerah.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeMerah.setFrame(idxSlimeDeath);
                // The spell effect's reference pixel sits 16 pixels left of centre and 15 pixels
                // below y. For example, x 100, width 40 and y 60 give (104, 75).
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                // isSkill is cleared only when a draw happens while ctr is exactly 5. If ctr skips
                // 5 between draws, isSkill stays set. If two draws fall on ctr 5, the clear simply
                // repeats.
                if(e.ctr == 5) isSkill = false;
                break;
            // State 6 shows the same effect as state 5 but never touches isSkill, so a skill
            // ending in state 6 must be finished elsewhere.
            case 6:
                slimeMerah.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeMerah.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                // The efekEs effect ends its skill at ctr 3, not 5 as efekApi does.
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeMerah.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                // State 8 also readies a human when its effect reaches ctr 3. This runs on every
                // draw at ctr 3, so ready() is called again if the same frame is drawn twice.
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	// Only the first human with tipe 1 among the first nHuman is readied. If there
                	// is none, the loop ends with l equal to nHuman and nothing is called.
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeMerah.setFrame(idxSlimeDeath);
                // The efekPetir reference pixel sits 25 pixels left of centre and 171 pixels above
                // the enemy's bottom edge. For example, y 100 and height 40 give 100 - 171 + 40 =
                // -31, which is above the screen's top when y is small.
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	// In state 4 the body is painted only on even cTime, so it blinks every other tick.
        	// Every other state paints it each time.
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeMerah.paint(gImage);
        	// Hit effects are painted only in states 2 and 3, after the body so they lie on top.
        	// Their frame was set in the state switch above.
        	if(e.state > 1 && e.state < 4) {
	        	switch(e.tipeAttack / 10) {
	        	case 0:
	        		efekSabet.paint(gImage);
	        		break;
	        	case 1:
	        		// efekGebuk is positioned for every tipeAttack of 10 or more but painted only
	        		// when tipeAttack is exactly 10. Values 11 to 19 show no hit effect, and
	        		// values of 20 or more match neither case.
	        		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
	        		break;
	        	}
        	}
        	// Spell effects are painted last so they cover both the body and any hit effect.
        	// States 5 and 6 share efekApi, and 7 and 8 share efekEs.
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Same layout as case 1 with slimeIjo. Keep it in step with the other slime cases.
		case 2:
			slimeIjo.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                slimeIjo.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeIjo.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeIjo.setFrame(idxSlimeIdle[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	slimeIjo.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                slimeIjo.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeIjo.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                slimeIjo.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeIjo.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeIjo.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeIjo.setFrame(idxSlimeDeath);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeIjo.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Same layout as case 1 with slimeKuning.
		case 3:
			slimeKuning.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                slimeKuning.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeKuning.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeKuning.setFrame(idxSlimeIdle[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	slimeKuning.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                slimeKuning.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeKuning.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                slimeKuning.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeKuning.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeKuning.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeKuning.setFrame(idxSlimeDeath);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeKuning.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Same layout as case 1 with slimeItem.
		case 4:
			slimeItem.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                slimeItem.setFrame(idxSlimeIdle[e.ctr]);
                break;
            case 1:
            	slimeItem.setFrame(idxSlimeAttack[e.ctr]);
            	break;
            case 2:
                slimeItem.setFrame(idxSlimeIdle[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	slimeItem.setFrame(idxSlimeDeath);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                slimeItem.setFrame(idxSlimeDeath);
                break;
            case 5:
                slimeItem.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                slimeItem.setFrame(idxSlimeDeath);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                slimeItem.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                slimeItem.setFrame(idxSlimeDeath);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                slimeItem.setFrame(idxSlimeDeath);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		slimeItem.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Types 5 to 29 and 31 to 33 all follow this layout with idxIdleMamal, idxAttackMamal and
		// idxDeathMamal; only the Sprite differs. Every sprite using these tables needs at least
		// as many frames as the largest index they hold, because setFrame throws
		// IndexOutOfBoundsException otherwise.
		case 5:
			babi.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                // ctr indexes idxIdleMamal here and idxAttackMamal in state 1. The two tables may
                // differ in length, so ctr must be reset whenever the state changes.
                babi.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babi.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babi.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babi.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babi.setFrame(idxDeathMamal);
                break;
            case 5:
                babi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babi.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babi.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 6:
			babiCoklat.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiCoklat.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiCoklat.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiCoklat.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiCoklat.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiCoklat.setFrame(idxDeathMamal);
                break;
            case 5:
                babiCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiCoklat.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiCoklat.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 7:
			babiGaruru.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiGaruru.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiGaruru.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiGaruru.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiGaruru.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiGaruru.setFrame(idxDeathMamal);
                break;
            case 5:
                babiGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiGaruru.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiGaruru.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 8:
			babiHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiHantu.setFrame(idxDeathMamal);
                break;
            case 5:
                babiHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 9:
			babiHutan.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
                babiHutan.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutan.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
                babiHutan.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutan.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
                babiHutan.setFrame(idxDeathMamal);
                break;
            case 5:
                babiHutan.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
                babiHutan.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
                babiHutan.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
                babiHutan.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
                babiHutan.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutan.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 10:
			babiHutanGaruru.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	babiHutanGaruru.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutanGaruru.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	babiHutanGaruru.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutanGaruru.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				babiHutanGaruru.setFrame(idxDeathMamal);
                break;
            case 5:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	babiHutanGaruru.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutanGaruru.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 11:
			babiHutanGaruruApi.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	babiHutanGaruruApi.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutanGaruruApi.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	babiHutanGaruruApi.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				babiHutanGaruruApi.setFrame(idxDeathMamal);
                break;
            case 5:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	babiHutanGaruruApi.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutanGaruruApi.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 12:
			babiHutanHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	babiHutanHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	babiHutanHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	babiHutanHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	babiHutanHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				babiHutanHantu.setFrame(idxDeathMamal);
                break;
            case 5:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	babiHutanHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		babiHutanHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 13:
			domba.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	domba.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	domba.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	domba.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	domba.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				domba.setFrame(idxDeathMamal);
                break;
            case 5:
            	domba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	domba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	domba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	domba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	domba.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		domba.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 14:
			dombaApi.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaApi.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaApi.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaApi.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaApi.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaApi.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaApi.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaApi.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaApi.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaApi.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 15:
			dombaDark.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaDark.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaDark.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaDark.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaDark.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaDark.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaDark.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaDark.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 16:
			dombaEs.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaEs.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaEs.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaEs.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaEs.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaEs.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaEs.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaEs.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaEs.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaEs.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaEs.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaEs.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 17:
			dombaGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 18:
			dombaHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	dombaHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	dombaHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	dombaHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	dombaHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				dombaHantu.setFrame(idxDeathMamal);
                break;
            case 5:
            	dombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	dombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	dombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	dombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	dombaHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		dombaHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 19:
			evilDomba.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDomba.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDomba.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDomba.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDomba.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDomba.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDomba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDomba.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDomba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDomba.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDomba.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDomba.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 20:
			evilDombaBiru.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaBiru.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaBiru.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaBiru.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaBiru.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaBiru.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaBiru.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaBiru.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 21:
			evilDombaBiruGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaBiruGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaBiruGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaBiruGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaBiruGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaBiruGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaBiruGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 22:
			evilDombaDark.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaDark.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaDark.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaDark.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaDark.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaDark.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaDark.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaDark.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 23:
			evilDombaDarkGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaDarkGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaDarkGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaDarkGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaDarkGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaDarkGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaDarkGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 24:
			evilDombaGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 25:
			evilDombaHantu.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaHantu.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaHantu.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaHantu.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaHantu.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaHantu.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaHantu.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaHantu.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 26:
			evilDombaMerah.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaMerah.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaMerah.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaMerah.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaMerah.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaMerah.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaMerah.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaMerah.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 27:
			evilDombaMerahGold.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	evilDombaMerahGold.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	evilDombaMerahGold.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	evilDombaMerahGold.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				evilDombaMerahGold.setFrame(idxDeathMamal);
                break;
            case 5:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	evilDombaMerahGold.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		evilDombaMerahGold.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// The two ayam sprites also use the Mamal tables, so their frame layout must match that of
		// the other animal sprites.
		case 28:
			ayamCoklat.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	ayamCoklat.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	ayamCoklat.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	ayamCoklat.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	ayamCoklat.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				ayamCoklat.setFrame(idxDeathMamal);
                break;
            case 5:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	ayamCoklat.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		ayamCoklat.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 29:
			ayamPutih.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	ayamPutih.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	ayamPutih.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	ayamPutih.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	ayamPutih.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				ayamPutih.setFrame(idxDeathMamal);
                break;
            case 5:
            	ayamPutih.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	ayamPutih.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	ayamPutih.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	ayamPutih.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	ayamPutih.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		ayamPutih.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// Fish: the sprite is drawn 10 pixels above e.y, and its hit effects use the same -10
		// shift so they stay on the body.
		case 30:
			ikan.setRefPixelPosition(e.x, e.y - 10);
			switch(e.state) {
			// States -6 and -5 appear only for the fish. They pin frames 1 and 0 and ignore ctr.
			case -6:
				ikan.setFrame(1);
				break;
			case -5:
				ikan.setFrame(0);
				break;
            // No case exists for -2 or 1, so in those states the fish keeps whatever frame it was
            // last given.
            case -1: case 0:
            	// ctr is used as the frame index itself, with no table, so ctr must stay below the
            	// number of frames in the ikan sprite.
            	ikan.setFrame(e.ctr);
                break;
            case 2:
            	ikan.setFrame(0);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	ikan.setFrame(0);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y - 10);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			// Every non-idle fish state shows frame 0. The fish has no separate death frame.
			case 4:
				ikan.setFrame(0);
                break;
            case 5:
            	ikan.setFrame(0);
                // Spell effects sit at e.y here, 10 pixels below the fish's reference pixel. The
                // other types place them 15 pixels below theirs.
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 7:
            	ikan.setFrame(0);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		ikan.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	// For states 6, 8 and 9 the fish case sets no effect position or frame. The shared
        	// effect sprites are painted where they were last set, possibly for another enemy.
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		// The clowns use the Mamal tables. idleBadut and attackBadut serve only the boss in case
		// 34.
		case 31:
			redClown.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	redClown.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	redClown.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	redClown.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	redClown.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				redClown.setFrame(idxDeathMamal);
                break;
            case 5:
            	redClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	redClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	redClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	redClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	redClown.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		redClown.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 32:
			greenClown.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	greenClown.setFrame(idxIdleMamal[e.ctr]);
                break;
            case 1:
            	greenClown.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	greenClown.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	greenClown.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				greenClown.setFrame(idxDeathMamal);
                break;
            case 5:
            	greenClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	greenClown.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	greenClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	greenClown.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	greenClown.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		greenClown.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
		case 33:
			badut.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	badut.setFrame(idxIdleMamal[e.ctr]);
            	break;
            case 1:
            	badut.setFrame(idxAttackMamal[e.ctr]);
            	break;
            case 2:
            	badut.setFrame(idxIdleMamal[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	badut.setFrame(idxDeathMamal);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
			case 4:
				badut.setFrame(idxDeathMamal);
                break;
            case 5:
            	badut.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	badut.setFrame(idxDeathMamal);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	badut.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	badut.setFrame(idxDeathMamal);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
            case 9:
            	badut.setFrame(idxDeathMamal);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	if(e.state != 4 || e.cTime % 2 == 0)
        		badut.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
        	break;
        // Boss: besides drawing, the attack animation applies damage to the party and ends the
        // attack itself. Game state therefore changes each time this is drawn in state 1.
        case 34:
			lastBoss.setRefPixelPosition(e.x, e.y);
			switch(e.state) {
            case -2:
            case -1: case 0:
            	// ctr indexes idleBadut in states -2 to 0 and 2, and attackBadut in state 1. It
            	// must stay below the length of whichever table applies.
            	lastBoss.setFrame(idleBadut[e.ctr]);
				break;
            case 1:
            	lastBoss.setFrame(attackBadut[e.ctr]);
            	// Damage is dealt on whichever draw sees ctr 3. If that frame is drawn twice, the
            	// party is hit twice. If ctr passes 3 between draws, no hit happens.
            	switch(e.ctr) {
            	case 3:
            		// The boss hits either one random member or the first members of the party
            		maxX = acak.nextInt(2) + 1;
            		// maxX is 1 or 2 with equal odds. A value of 1 hits one of orang[0] or
            		// orang[1], and 2 hits both.
            		if(maxX == 1) {
            			// The target index is 0 or 1 regardless of nHuman, so at least two entries
            			// of orang must exist.
            			maxX = acak.nextInt(2);
            			l = 0;
            			// The attack strength comes from enemies[idxMin], not from e. nextInt
            			// needs a positive bound, so atk must be at least 5. With atk 50 the
            			// spread is nextInt(10) - 5, which gives -5 to 4.
            			k = acak.nextInt(enemies[idxMin].atk / 5) - enemies[idxMin].atk / 10;
            			// l flags the hit when the spread reaches atk / 8. With atk 50 the
            			// threshold is 6 against a top spread of 4, so the flag stays 0. For atk 5
            			// to 7 the spread and threshold are both 0, so the flag is always 1.
            			if(k >= enemies[idxMin].atk / 8) l = 1;
            			// Defence is subtracted once per hit. For example, atk 50, def 20 and a
            			// spread of -5 to 4 give 25 to 34 damage.
            			k += enemies[idxMin].atk - orang[maxX].def;
            			// A hit always takes at least 1 hp, even when def exceeds atk.
            			if(k <= 0) k = 1;
            			// hp is lowered before setKegebukBadut is told the amount, and it is not
            			// clamped at zero.
            			orang[maxX].hp -= k;
            			orang[maxX].setKegebukBadut(k, (l != 0? true: false));
            		} else {
            			// With maxX 2 this hits orang[0] and then orang[1], each with its own
            			// random spread.
            			for(j = 0; j < maxX; j++) {
            				l = 0;
            				k = acak.nextInt(enemies[idxMin].atk / 5) - enemies[idxMin].atk / 10;
                			if(k >= enemies[idxMin].atk / 8) l = 1;
                			k += enemies[idxMin].atk - orang[j].def;
                			if(k <= 0) k = 1;
                			orang[j].hp -= k;
                			orang[j].setKegebukBadut(k, (l != 0? true: false));
            			}
            		}
            		break;
            	default:
            		// Only frames after the hit are checked. At ctr 0 to 2 the boss simply keeps
            		// animating.
            		if(e.ctr > 3) {
            			k = 0;
            			// k is reused as a count of humans in state 0, which discards the last
            			// damage value.
            			for(j = 0; j < nHuman; j++) {
            				if(orang[j].state == 0) k++;
            			}
            			// The attack ends only when all nHuman humans are back in state 0. With
            			// nHuman 0 this is true on the first frame after the hit.
            			if(k == nHuman) {
            				// The reset goes to enemies[idxMin], not to e. Both must refer to the
            				// boss for its own state to change.
            				enemies[idxMin].state = 0;
            				enemies[idxMin].ctr = 0;
            			}
            		}
            		break;
            	}
        		break;
            case 2:
            	// In state 2 the boss's ctr indexes idleBadut, so the same length limit applies as
            	// in the idle states.
            	lastBoss.setFrame(idleBadut[e.ctr]);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 3:
            	// States 3 to 9 pin frame 8, so the lastBoss sprite needs at least nine frames.
            	lastBoss.setFrame(8);
            	if(e.tipeAttack / 10 == 0) {
            		efekSabet.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekSabet.setFrame(e.ctr);
            	} else {
            		efekGebuk.setRefPixelPosition(e.x - 24 + e.width / 2, e.y);
            		efekGebuk.setFrame(e.ctr);
            	}
            	break;
            case 4:
            	lastBoss.setFrame(8);
            	break;
            case 5:
            	lastBoss.setFrame(8);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                if(e.ctr == 5) isSkill = false;
                break;
            case 6:
            	lastBoss.setFrame(8);
                efekApi.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekApi.setFrame(e.ctr);
                break;
            case 7:
            	lastBoss.setFrame(8);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) isSkill = false;
                break;
            case 8:
            	lastBoss.setFrame(8);
                efekEs.setRefPixelPosition(e.x + e.width / 2 - 16, e.y + 15);
                efekEs.setFrame(e.ctr);
                if(e.ctr == 3) {
                	isSkill = false;
                	l = 0;
                	for(; l < nHuman; l++) {
                		if(orang[l].tipe == 1) {
                			orang[l].ready();
                			break;
                		}
                	}
                }
                break;
			case 9:
            	lastBoss.setFrame(8);
                efekPetir.setRefPixelPosition(e.x + e.width / 2 - 25, e.y - 171 + e.height);
                efekPetir.setFrame(e.ctr);
                break;
			}
        	// Same blink rule as the other types. The boss's hit and spell effects are painted
        	// below with the same layering.
        	if(e.state != 4 || e.cTime % 2 == 0)
        		lastBoss.paint(gImage);
        	if(e.state > 1 && e.state < 4) {
        		switch(e.tipeAttack / 10) {
        		case 0:
            		efekSabet.paint(gImage);
            		break;
            	case 1:
            		if(e.tipeAttack == 10) efekGebuk.paint(gImage);
            		break;
            	}
        	}
        	if(e.state == 5 || e.state == 6) {
        		efekApi.paint(gImage);
        	} else if(e.state == 7 || e.state == 8) {
        		efekEs.paint(gImage);
        	} else if(e.state == 9) {
        		efekPetir.paint(gImage);
        	}
			break;
        }
		// This check runs for every tipe, including 0 and 30, whose cases set no efekPetir frame.
		// It fires only on a draw where cTime and ctr are both 2. Precondition: one of the first
		// nHuman entries of orang has tipe 1, because the index found is used without a bound
		// check.
		if(e.state == 9 && e.cTime == 2 && e.ctr == 2) {
			isSkill = false;
			l = 0;
			while(l < nHuman && orang[l].tipe != 1) l++;
			// l is the index of the first human with tipe 1, and that human gets ready() after the
			// efekPetir effect.
			orang[l].ready();
		}
        // The bar is hidden in states -1 and -2 for types up to 29. Types 31 to 34 always show it.
        // The fish shows it in every state except -1.
        if(e.state > -1 || e.tipe > 30 || (e.tipe == 30 && e.state != -1)) {
        	// The box's left edge sits 23 pixels left of the enemy's centre, using baseX and baseY
        	// so it does not follow y. For example, baseX 100 and width 40 give 100 - 3 = 97.
        	gImage.drawImage(boxHp, e.baseX - (23 - e.width / 2), e.baseY - 11, 0);

        	// The bar has three bands inside the box drawn at baseY - 11: one row at baseY - 10,
        	// four rows from baseY - 9, and one row at baseY - 5.
        	gImage.setColor(0x6EBE94);
        	// The fill width is hp scaled to 45 pixels: hp 30 and maxHp 120 give 1350 / 120 = 11.
        	// maxHp 0 throws ArithmeticException. hp above maxHp draws past the box. Negative hp
        	// gives a width below zero, so fillRect draws nothing. hp above 47721858 overflows the
        	// product.
        	gImage.fillRect(e.baseX + 1 - (23 - e.width / 2), e.baseY - 10, e.hp * 45 / e.maxHp, 1);
        	gImage.setColor(0x3C805C);
        	gImage.fillRect(e.baseX + 1 - (23 - e.width / 2), e.baseY - 9, e.hp * 45 / e.maxHp, 4);
        	gImage.setColor(0x065129);
        	gImage.fillRect(e.baseX + 1 - (23 - e.width / 2), e.baseY - 5, e.hp * 45 / e.maxHp, 1);
        }
    }
}
