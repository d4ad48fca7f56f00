import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{

	private int i,j,l;
	private int nEnemy;

	private Graphics gImage;

	// *** battle members
	private Enemy[] enemies;
	private int nHuman;
	private Human[] orang;
	private SkillJatoh skillJatoh;
	private boolean isSkill;
	private Sprite slimeBiru,efekEs,efekPetir;
	private int[] idxSlimeIdle,idxSlimeAttack;
	private int idxSlimeDeath;
	private int[] idxCastSkill;
	private Sprite tribe;

	private Image iHanselLose,iLucyanLose;
	
	private Image iHanselDamaged,iLucyanDamaged;
	private Sprite hanselIdleDia,hanselIdleBat,hanselAttack,hanselItem,hanselSekarat,hanselRun,hanselCasting,hanselWin;
	private Sprite lucyanIdle,lucyanAttack,lucyanItem,lucyanSekarat,lucyanWin,lucyanCasting,magicCircle,lucyanRun;
	private Sprite hati,efekHati,efekMp,efekHp,efekGebuk,berserk,haste,efekHantu;
	private Image iBayangan;
	
	private Sprite efekApi,efekSabet,tembakanApi,tembakanBadut;
	/**
	 * Draws active party members in array order, so a later member overlaps an earlier one where
	 * they meet. Inactive members are neither drawn nor advanced.
	 */
	private void drawPlayer(){
		for(i=0;i<nHuman;i++){
			if(orang[i].isActive){
				baseDrawPlayer(orang[i]);
			}
		}
	}
	/**
	 * Paints one party member for its current tipe and state, then steps it with act(). Drawing
	 * therefore always shows the state from before this frame's update.
	 */
	private void baseDrawPlayer(Human h){
		// A tipeTribe of -1 means no tribe marker. The marker is painted first, so it lies beneath
		// the shadow and body.
		if(h.tipeTribe!=-1){
			// The transform is set before the position because a Sprite's transform moves it
			// around its reference pixel.
			tribe.setTransform(Sprite.TRANS_NONE);
			tribe.setRefPixelPosition(h.tribe.x, h.tribe.y);
			tribe.setFrame(h.tipeTribe);
			tribe.paint(gImage);
		}
		switch(h.tipe){
		case 0:
			// The shadow goes down before the body so the body covers it.
			gImage.drawImage(iBayangan, h.x-1, h.y+46, 0);
			switch(h.state){
			case -3:
				// Below a quarter of maxHp the dying pose is shown, using integer division. With
				// maxHp 100, hp 26 shows the normal pose and hp 25 the dying one.
				if(h.hp>h.maxHp/4){
					hanselIdleDia.setRefPixelPosition(h.x, h.y);
					hanselIdleDia.setFrame(h.ctr);
					hanselIdleDia.paint(gImage);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				break;
			case 0:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else if(h.hp==0){
					
					gImage.drawImage(iHanselLose,h.x-20, h.y+28, 0);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				break;
			case 1:
				hanselAttack.setRefPixelPosition(h.x-18, h.y);
				hanselAttack.setFrame(h.ctr);
				hanselAttack.paint(gImage);
				break;
			case -1:
				hanselRun.setRefPixelPosition(h.x-15, h.y);
				hanselRun.setFrame(h.ctr);
				hanselRun.paint(gImage);
				break;
			case 2:
				gImage.drawImage(iHanselDamaged, h.x, h.y, 0);
				break;
			case 4:
				hanselItem.setRefPixelPosition(h.x, h.y);
				hanselItem.setFrame(h.ctr);
				hanselItem.paint(gImage);
				break;
			case 6:
				hanselItem.setRefPixelPosition(h.x, h.y);
				hanselItem.setFrame(h.ctr);
				hanselItem.paint(gImage);
				break;
				
			case 5:
				hanselItem.setRefPixelPosition(h.x, h.y);
				// Frame 3 is held as the pose while the potion effect animates on h.ctr.
				hanselItem.setFrame(3);
				hanselItem.paint(gImage);
				efekHp.setRefPixelPosition(h.x+5, h.y);
				efekHp.setFrame(h.ctr);
				efekHp.paint(gImage);
				break;
				
			case 7:
				hanselItem.setRefPixelPosition(h.x, h.y);
				hanselItem.setFrame(3);
				hanselItem.paint(gImage);
				efekMp.setRefPixelPosition(h.x+5, h.y);
				efekMp.setFrame(h.ctr);
				efekMp.paint(gImage);
				break;
			case 8:{
				hanselCasting.setRefPixelPosition(h.x-9, h.y-18);
				// h.ctr indexes idxCastSkill, so it must stay below that array's length.
				hanselCasting.setFrame(idxCastSkill[h.ctr]);
				hanselCasting.paint(gImage);
				// For attack types 3 and 4, counter value 8 ends the skill phase.
				if((h.tipeAttack==3 || h.tipeAttack==4) && h.ctr==8){
					isSkill=false;
				}
				break;}
			case 3:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				// The heart sprite is drawn until yHati reaches y+20. After that the burst effect
				// replaces it.
				if(h.yHati<h.y+20){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				break;
			case -4:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iHanselLose,h.x-20, h.y+28, 0);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				// In this state the heart shows while yHati is below y, and the burst shows once
				// it rises to y or above.
				if(h.yHati>h.y){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				break;
			case -6:
				gImage.drawImage(iHanselDamaged, h.x, h.y, 0);
				efekHantu.setRefPixelPosition(h.x, h.y);
				efekHantu.setFrame(h.cTime);
				efekHantu.paint(gImage);
				break;
			case -2:
				hanselWin.setRefPixelPosition(h.x-7, h.y-15);
				hanselWin.setFrame(h.ctr);
				hanselWin.paint(gImage);
				break;

			case -5:
				if(h.hp>h.maxHp/4){
					hanselIdleBat.setRefPixelPosition(h.x, h.y);
					hanselIdleBat.setFrame(h.ctr);
					hanselIdleBat.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iHanselLose,h.x-20, h.y+28, 0);
				}else{
					hanselSekarat.setRefPixelPosition(h.x, h.y+1);
					hanselSekarat.setFrame(h.ctr);
					hanselSekarat.paint(gImage);
				}
				// tembakanBadut advances with nextFrame on every paint rather than following
				// h.ctr. Each member drawn in this state steps it again.
				tembakanBadut.setTransform(Sprite.TRANS_MIRROR_ROT90);
				tembakanBadut.setRefPixelPosition(h.x+19, h.yDamBadut);
				
				tembakanBadut.nextFrame();
				tembakanBadut.paint(gImage);
				
				break;
				
			}
			// With both buffs, the icons sit side by side at x-3 and x+22. A single buff is
			// centred at x+10.
			if(h.tBerserk>0 && h.tHaste>0){
				berserk.setRefPixelPosition(h.x-3, h.y-20);
				berserk.nextFrame();
				berserk.paint(gImage);
				
				haste.setRefPixelPosition(h.x+22, h.y-20);
				haste.nextFrame();
				haste.paint(gImage);
			}else if(h.tBerserk>0){
				berserk.setRefPixelPosition(h.x+10, h.y-20);
				berserk.nextFrame();
				berserk.paint(gImage);
			}else if(h.tHaste>0){
				haste.setRefPixelPosition(h.x+10, h.y-20);
				haste.nextFrame();
				haste.paint(gImage);
			}
			break;
		case 1:
			gImage.drawImage(iBayangan, h.x-1, h.y+46, 0);
			switch(h.state){
			case 8:{
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				// The casting pose follows cTime while the magic circle follows ctr.
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				// Counter value 6 fires the spell. Type 11 drops a skill on the enemy at
				// idxEnemyApi, 13 hits every active enemy, and 14 heals every living member.
				if(h.ctr==6){
					if(h.tipeAttack==11){
						skillJatoh.setSkillJatoh(0, enemies[h.idxEnemyApi].x, enemies[h.idxEnemyApi].y);
					}else if(h.tipeAttack==13){
						for(i=0;i<nEnemy;i++){
							if(enemies[i].isActive){
								h.getNextSkill(enemies[i], 13);
							}
						}
					}else if(h.tipeAttack==14){
						for(i=0;i<nHuman;i++){
							if(orang[i].hp>0){
								orang[i].setHealLucyan();
							}
						}
					}
				}
				break;}
			case -3:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				break;
			case 0:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iLucyanLose,h.x-7, h.y+23, 0);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				break;
			case 1:
				lucyanAttack.setRefPixelPosition(h.x-4, h.y);
				lucyanAttack.setFrame(h.ctr);
				lucyanAttack.paint(gImage);
				break;
			case -1:
				lucyanRun.setRefPixelPosition(h.x-5, h.y-8);
				lucyanRun.setFrame(h.ctr);
				lucyanRun.paint(gImage);
				break;
			case 2:
				gImage.drawImage(iLucyanDamaged, h.x, h.y, 0);
				break;
			case 4:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(h.ctr);
				lucyanItem.paint(gImage);
				break;
			case 6:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(h.ctr);
				lucyanItem.paint(gImage);
				break;
				
			case 5:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(3);
				lucyanItem.paint(gImage);
				efekHp.setRefPixelPosition(h.x+5, h.y);
				efekHp.setFrame(h.ctr);
				efekHp.paint(gImage);
				break;
				
			case 7:
				lucyanItem.setRefPixelPosition(h.x-9, h.y);
				lucyanItem.setFrame(3);
				lucyanItem.paint(gImage);
				efekMp.setRefPixelPosition(h.x+5, h.y);
				efekMp.setFrame(h.ctr);
				efekMp.paint(gImage);
				break;
			case 3:
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				if(h.yHati<h.y+20){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				// once every living member has finished healing, Lucyan returns to ready
				j=0;
				for(i=0;i<nHuman;i++){
					if(orang[i].isFinHeal || orang[i].hp<=0) j++;
				}
				// The search stops at the first member with tipe 1, so such a member must be in
				// orang.
				if(j==nHuman){
					i=0;
					while(i<nHuman && orang[i].tipe!=1) i++;
					orang[i].ready();
					isSkill=false;
				}
				break;
			case -4:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iLucyanLose,h.x-7, h.y+23, 0);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				if(h.yHati>h.y){
					hati.setRefPixelPosition(h.x+10, h.yHati);
					hati.setFrame(h.idxHati);
					hati.paint(gImage);
				}else{
					efekHati.setRefPixelPosition(h.x+10, h.yHati);
					efekHati.setFrame(h.idxHati);
					efekHati.paint(gImage);
				}
				break;
			case -6:
				gImage.drawImage(iLucyanDamaged, h.x, h.y, 0);
				efekHantu.setRefPixelPosition(h.x, h.y);
				efekHantu.setFrame(h.cTime);
				efekHantu.paint(gImage);
				break;
			case -2:
				lucyanWin.setRefPixelPosition(h.x-7, h.y-8);
				lucyanWin.setFrame(h.ctr);
				lucyanWin.paint(gImage);
				break;
			case -5:
				if(h.hp>h.maxHp/4){
					lucyanIdle.setRefPixelPosition(h.x, h.y);
					lucyanIdle.setFrame(h.ctr);
					lucyanIdle.paint(gImage);
				}else if(h.hp==0){
					gImage.drawImage(iLucyanLose,h.x-7, h.y+23, 0);
				}else{
					lucyanSekarat.setRefPixelPosition(h.x, h.y+3);
					lucyanSekarat.setFrame(h.ctr);
					lucyanSekarat.paint(gImage);
				}
				tembakanBadut.setTransform(Sprite.TRANS_MIRROR_ROT90);
				tembakanBadut.setRefPixelPosition(h.x+19, h.yDamBadut);
				
				tembakanBadut.nextFrame();
				tembakanBadut.paint(gImage);
				break;
			case 9:{
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				
				// The target only advances once the falling skill has finished.
				if(!skillJatoh.isAvailable){
					// move the falling skill on to the next active enemy
					h.idxEnemyApi++;
					j=h.idxEnemyApi;
					// Running past the last enemy ends the skill and returns Lucyan to ready.
					if(j>=nEnemy){
						isSkill=false;
						h.ready();
					}else{
						while(j<nEnemy && !enemies[j].isActive) j++;
						if(j>=nEnemy){
							isSkill=false;
							h.ready();
						}else{
							h.idxEnemyApi=j;
							skillJatoh.setSkillJatoh(0, enemies[j].x, enemies[j].y);
						}
					}
				}else{
					// The hit is applied to the current target only when skillJatoh reports
					// contact.
					if(skillJatoh.isKena) h.getNextSkill(enemies[h.idxEnemyApi], 11);
				}
				tembakanApi.setTransform(Sprite.TRANS_MIRROR_ROT270);
				tembakanApi.setRefPixelPosition(skillJatoh.x, skillJatoh.y);
				tembakanApi.setFrame(skillJatoh.ctr);
				tembakanApi.paint(gImage);
				// The skill is stepped after painting, so the frame drawn is the position before
				// this step.
				skillJatoh.act();
				break;}
			case 10:{
				magicCircle.setRefPixelPosition(h.x-25, h.y+35);
				magicCircle.setFrame(h.ctr);
				magicCircle.paint(gImage);
				
				lucyanCasting.setRefPixelPosition(h.x-9, h.y-8);
				lucyanCasting.setFrame(idxCastSkill[h.cTime]);
				lucyanCasting.paint(gImage);
				
				break;}
			}
			break;
		}
		h.act();
	}
	
	/**
	 * Chooses the slime frame and any effect sprite for the state, paints the slime, then paints
	 * the effect on top.
	 */
	private void drawSlimeBiru(Enemy e){
		slimeBiru.setRefPixelPosition(e.x,e.y);
		switch(e.state){
		case -2:
		case -1:
		case 0:
			slimeBiru.setFrame(idxSlimeIdle[e.ctr]);						
			break;
		case 1:
			slimeBiru.setFrame(idxSlimeAttack[e.ctr]);
			break;
		case 2:
			slimeBiru.setFrame(idxSlimeIdle[e.ctr]);
			// tipeAttack values 0 to 9 give efekSabet; any other value positions efekGebuk.
			if(e.tipeAttack/10==0){
				// This places the effect 24 pixels left of the slime's horizontal centre. With x
				// 100 and width 40 it lands at 96.
				efekSabet.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekSabet.setFrame(e.ctr);
			}else{
				efekGebuk.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekGebuk.setFrame(e.ctr);
			}
			break;
		case 3:
			slimeBiru.setFrame(idxSlimeDeath);
			if(e.tipeAttack/10==0){
				efekSabet.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekSabet.setFrame(e.ctr);
			}else{
				efekGebuk.setRefPixelPosition(e.x-24+e.width/2, e.y);
				efekGebuk.setFrame(e.ctr);
			}
			break;
		case 4:
			slimeBiru.setFrame(idxSlimeDeath);
			break;
		case 5:
			slimeBiru.setFrame(idxSlimeDeath);
			efekApi.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekApi.setFrame(e.ctr);
			// Fire in state 5 ends the skill phase at counter 5. State 6 leaves isSkill unchanged.
			if(e.ctr==5) isSkill=false;
			break;
		case 6:
			slimeBiru.setFrame(idxSlimeDeath);
			efekApi.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekApi.setFrame(e.ctr);
			break;
		case 7:
			slimeBiru.setFrame(idxSlimeDeath);
			efekEs.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekEs.setFrame(e.ctr);
			if(e.ctr==3) isSkill=false;
			break;
		case 8:
			slimeBiru.setFrame(idxSlimeDeath);
			efekEs.setRefPixelPosition(e.x+e.width/2-16, e.y+15);
			efekEs.setFrame(e.ctr);
			// Ice in state 8 ends the skill and readies the first tipe 1 member. It uses l so the
			// counters i and j are left alone.
			if(e.ctr==3){
				isSkill=false;
				for(l=0;l<nHuman;l++){
					if(orang[l].tipe==1){
						orang[l].ready();
						break;
					}
				}
			}
			break;
		case 9:
			slimeBiru.setFrame(idxSlimeDeath);
			// The lightning is anchored 171 pixels above the slime's bottom edge. With y 60 and
			// height 40 that is -71.
			efekPetir.setRefPixelPosition(e.x+e.width/2-25, -171+e.height+e.y);
			efekPetir.setFrame(e.ctr);
			break;
		}
		// state 4 blinks the slime by skipping every other frame
		if(e.state!=4 || (e.cTime%2==0)) slimeBiru.paint(gImage);
		// Hit effects show only in states 2 and 3. efekGebuk is painted only when tipeAttack is
		// exactly 10.
		if(e.state>1 && e.state<4){
			if(e.tipeAttack/10==0){
				efekSabet.paint(gImage);
			}else if(e.tipeAttack==10){
				efekGebuk.paint(gImage);
			}
			
		}
		if(e.state==5 || e.state==6){
			efekApi.paint(gImage);
		}else if(e.state==7 || e.state==8){
			efekEs.paint(gImage);
		}else if(e.state==9){
			efekPetir.paint(gImage);
		}
	}
}
