/*
 * Drives one battle enemy as a per-tick state machine. setEnemy or setEnemyTrain place it and
 * start an entry move, setAttack or setAttackBoong start a strike on a Human, setKegebuk starts a
 * hit reaction, and act advances the current state once per call. Attacks lower the Human's hp
 * directly and notify it; hits only queue a floating damage number in a pool of five UIDamage
 * slots, and hp is read but never lowered here. ctr is the animation frame and cTime the step
 * timer.
 */
import java.util.Random;

public class Enemy {
	
	public int cTime;
	public int []idle, attack;
	private int damage;
	public boolean isActive;
	public int x, y, tipe, state, atk, def, spd, gentong;
	public int baseX, baseY;
	private Human tempH;
	/**
	 * Number of ticks an attack windup lasts; both attack setters copy it into cTime.
	 */
	private int dAttack = 5;
	public int hp, maxHp, ctr;
	public int width, height, tipeAttack;
	public int money, exp;
	
	/**
	 * Pool of five floating damage numbers; a hit takes the first inactive slot and shows no
	 * number when all five are busy.
	 */
	public UIDamage[]damageCounter;
	private int i;
	
	private int diDamage;
	private boolean diCrit, isCrit;
	private Random acak;
	
	public int weakness;
	
	public Enemy() {
		idle = new int[4];
		attack = new int[5];
		damageCounter = new UIDamage[5];
		i = 0;
		while(i < 5) {
			damageCounter[i] = new UIDamage();
			i++;
		}
		acak = new Random();
	}
	/**
	 * True once the enemy is back on its base spot, that is, once an entry move or knockback has
	 * ended.
	 */
	public boolean isFinished() {
		if(x == baseX && y == baseY)
			return true;
		return false;
	}
	public void removeEnemy() {
		isActive = false;
	}
	
	/**
	 * Starts 15 pixels above its base and drops in through state -2; x is already centred by
	 * subtracting half the width.
	 */
	public void setEnemyTrain(int tipe,int x, int y, int atk, int def, int spd, int hp, int width, int height, int money, int exp, int weakness) {
		this.x = x - width/2;
		this.y = y - 15;
		
		baseX = x - width/2;
		baseY = y;
		
		this.tipe = tipe;
		this.atk = atk;
		this.def = def;
		this.spd = spd;
		this.hp = hp;
		this.maxHp = hp;
		
		state = -2;
		isActive = true;
		ctr = 0;
		gentong = 0;
		this.width = width;
		this.height = height;
		this.money = money;
		this.exp = exp;
		this.weakness = weakness;
	}
	/**
	 * Starts 300 pixels right of the given x while baseX is shifted left by half the width, so the
	 * slide covers 300 + width/2; for example, x 100 and width 40 give 400 down to 80.
	 */
	public void setEnemy(int tipe,int x, int y, int atk, int def, int spd, int hp, int width, int height, int money, int exp, int weakness) {
		this.x = x + 300;
		this.y = y;
		
		baseX = x - width/2;
		baseY = y;
		
		this.tipe = tipe;
		this.atk = atk;
		this.def = def;
		this.spd = spd;
		this.hp = hp;
		this.maxHp = hp;
		
		state = -1;
		isActive = true;
		ctr = 0;
		gentong = 0;
		this.width = width;
		this.height = height;
		this.money = money;
		this.exp = exp;
		this.weakness = weakness;
	}
	/**
	 * Type 30 uses the shaking strike of state -6, and every other type uses state 1.
	 */
	public void setAttack(Human player) {
		this.tempH = player;
		
		if(tipe == 30) {
			state = -6;
			cTime = dAttack;
			ctr = 0;
		}else {
			state = 1;
			cTime = dAttack;
			ctr = 0;	
		}
	}
	/**
	 * Plays the same shake as state -6 but hands the Human a hit of 0 damage.
	 */
	public void setAttackBoong(Human player) {
		this.tempH = player;
		state = -5;
		cTime = dAttack;
		ctr = 0;
	}
	/**
	 * tipeAttack 11, 12 and 13 pick special reactions, and any other value goes to state 2. There,
	 * tipeAttack/10 picks the frame cap and tipeAttack%10 the follow-up. The damage is only stored
	 * for the floating number.
	 */
	public void setKegebuk(int tipeAttack,int diDamage,  boolean diCrit) {
		this.tipeAttack = tipeAttack;
		if(tipeAttack == 11) {
			state = 6;
			ctr = 0;
		}else if(tipeAttack == 12) {
			state = 8;
			ctr = 0;
		}else if(tipeAttack == 13) {
			state = 9;
			ctr = 0;
			cTime = 0;
		}else {
			state = 2;	
			cTime = 0;
			ctr = 0;
		}
		this.diCrit = diCrit;
		this.diDamage = diDamage;
	}
	
	public void act() {
		switch(state) {
			case -6:
				// The x offsets -5, 0, +5, -5, 0 across cTime 5 down to 1 make the shake; cTime is
				// decremented after the check, so the hit lands on the sixth tick.
				if(cTime == 5) {
					x = baseX-5;	
				}
				else if(cTime == 4) {
					x = baseX;	
				}
				else if(cTime == 3) {
					x = baseX+5;	
				}
				else if(cTime == 2) {
					x = baseX-5;	
				}
				else if(cTime == 1) {
					x = baseX;
				}
				else {
					state = 0;

					isCrit = false;
					
					// The random part lies in -atk/10 to atk/5 - atk/10 - 1, and a result of at
					// least atk/8 marks a crit. Then armour is subtracted: atk 50, def 10 and
					// baju() 5 give -5 to 4 plus 35, so 30 to 39 damage, never below 1.
					damage = acak.nextInt(atk/5)-(atk/10);
					
					if(damage >= (atk/8))
						isCrit = true;
					
					damage += atk - tempH.def - tempH.baju();
					if(damage <= 0)
						damage = 1;
					tempH.hp -= damage;
					tempH.setKegebuk(damage, isCrit);
					ctr = 0;
				}
				if(cTime > 0)
					cTime--;
				break;
			case -5:
				if(cTime == 5) {
					x = baseX-5;	
				}
				else if(cTime == 4) {
					x = baseX;	
				}
				else if(cTime == 3) {
					x = baseX+5;	
				}
				else if(cTime == 2) {
					x = baseX-5;	
				}
				else if(cTime == 1) {
					x = baseX;
				}
				else {
					state = 0;

					isCrit = false;
					
					damage = 0;
					tempH.setKegebuk(damage, isCrit);
					ctr = 0;
				}
				if(cTime > 0)
					cTime--;
				break;
			case -2:
				// Falls 5 pixels per tick, clamped so it lands exactly on baseY, then idles.
				if(y < baseY) {
					y += 5;
					if(y > baseY)
						y = baseY;
				}
				else 
					state = 0;
				break;
			case -1:
				// Slides left 15 pixels per tick, clamped at baseX; the 320-pixel example from
				// setEnemy takes 22 ticks, plus one more to switch to idle.
				if(x > baseX) {
					x -= 15;
					if(x < baseX)
						x = baseX;
				}else
					state = 0;
				
				if(tipe == 30) {
					if(ctr < 2)
						ctr++;
					else
						ctr = 0;
				}else {
					if(ctr < 3)
						ctr++;
					else
						ctr = 0;
				}
				break;
			case 0:
				// The idle frame loop length depends on type: 3 frames for type 30, 8 for type 34
				// and 4 for any other.
				if(tipe == 30) {
					if(ctr < 2)
						ctr++;
					else {
						ctr = 0;	
					}
				}
				else if(tipe == 34) {
					if(ctr < 7)
						ctr++;
					else {
						ctr = 0;	
					}
				}
				else {
					if(ctr < 3)
						ctr++;
					else {
							
						ctr = 0;
					}
				}
				break;
			case 1:	
				
				// Type 34 only loops frames 4 to 7 here; it deals no damage and leaves state 1
				// only when another call changes state.
				if(tipe == 34) {
					if(ctr < 7)
						ctr++;
					else {
						ctr = 4;
					}	
				}else {
					// Other types wait out cTime and then apply the hit once; ctr stops at 4, so
					// the strike pose holds.
					if(cTime > 0) {
						cTime--;
					}else {
						state = 0;

						isCrit = false;
						
						// Uses the same damage formula as state -6; types 31 to 33 report the hit
						// through setKegebukBadut instead of setKegebuk.
						if(tipe == 31|| tipe == 32 || tipe == 33) {
							damage = acak.nextInt(atk/5)-(atk/10);
							
							if(damage >= (atk/8))
								isCrit = true;
							
							damage += atk - tempH.def - tempH.baju();
							if(damage <= 0)
								damage = 1;
							tempH.hp -= damage;
							tempH.setKegebukBadut(damage, isCrit);
						}else {
							damage = acak.nextInt(atk/5)-(atk/10);
							
							if(damage >= (atk/8))
								isCrit = true;
							
							damage += atk - tempH.def - tempH.baju();
							if(damage <= 0)
								damage = 1;
							tempH.hp -= damage;
							tempH.setKegebuk(damage, isCrit);
						}
						
						ctr = 0;
					}
					if(ctr < 4)
						ctr++;	
				
				}
				break;
			case 2:
				// Shows one tick of the impact frame, then starts the knockback of state 3 and
				// spawns a damage number at the current position.
				if(cTime < 1) {
					cTime++;
					// Single-digit tipeAttack values cap the frame at 4, and two-digit values cap
					// it at 5.
					if(tipeAttack/10 == 0) {
						if(ctr < 4)
							ctr++;
					}
					else {
						if(ctr < 5)
							ctr++;
					}
				}
				else {
					state = 3;
					i=0;
					while( i < 5) {
						if(!damageCounter[i].isActive) {
							damageCounter[i].setUIDamage(x, y, diCrit, diDamage);
							break;
						}
						i++;
					}
				}
				break;
			case 3:
				// Knockback moves 2 right and 2 up per tick for 5 ticks, 10 pixels each way in
				// total.
				if(cTime < 5) {
					cTime++;
					x+=2;
					y-=2;
					if(tipeAttack/10 == 0) {
						if(ctr < 4)
							ctr++;
					}
					else {
						if(ctr < 5)
							ctr++;
					}
				}
				else {
					// Plain hits, where tipeAttack%10 is 0, end here with a death check;
					// tipeAttack 1 and 2 chain into states 5 and 7 for extra frames.
					if(tipeAttack%10 == 0) {
						if(hp <= 0) {
							state = 4;
							cTime = 0;
						}else {
							x = baseX;
							y = baseY;
							state = 0;
							ctr = 0;
						}
					}else {
						if(tipeAttack == 1) {
							state = 5;
							ctr = 0;
						}else if(tipeAttack == 2) {
							state = 7;
							ctr = 0;
						}
					}
				}
				break;
			case 4:
				// Dying lasts 10 ticks before the enemy is deactivated.
				if(cTime < 10) {
					cTime++;
				}else
					isActive = false;
				break;
			case 5:
				if(ctr < 5)
					ctr++;
				else {
					if(hp <= 0) {
						state = 4;
						cTime = 0;
					}else {
						x = baseX;
						y = baseY;
						state = 0;
						ctr = 0;
					}
				}
				break;
			case 6:
				// State 6 shows its damage number only after its frames have run, unlike state 2,
				// which shows it before the knockback.
				if(ctr < 5)
					ctr++;
				else {
					i=0;
					while( i < 5) {
						if(!damageCounter[i].isActive) {
							damageCounter[i].setUIDamage(x, y, diCrit, diDamage);
							break;
						}
						i++;
					}
					if(hp <= 0) {
						state = 4;
						cTime = 0;
					}else {
						x = baseX;
						y = baseY;
						state = 0;
						ctr = 0;
					}
				}
				break;
			case 7:
				if(ctr < 3)
					ctr++;
				else {
					if(hp <= 0) {
						state = 4;
						cTime = 0;
					}else {
						x = baseX;
						y = baseY;
						state = 0;
						ctr = 0;
					}
				}
				break;
			case 8:
				if(ctr < 3)
					ctr++;
				else {
					i=0;
					while( i < 5) {
						if(!damageCounter[i].isActive) {
							damageCounter[i].setUIDamage(x, y, diCrit, diDamage);
							break;
						}
						i++;
					}
					if(hp <= 0) {
						state = 4;
						cTime = 0;
					}else {
						x = baseX;
						y = baseY;
						state = 0;
						ctr = 0;
					}
				}
				break;
			case 9:
				// Runs three rounds of three ticks each (ctr 0 to 2), counted in cTime, so the
				// number and the death check come after 9 ticks.
				if(ctr < 2)
					ctr++;
				else{
					ctr = 0;
					cTime++;
					if(cTime==3) {
						i=0;
						while( i < 5) {
							if(!damageCounter[i].isActive) {
								damageCounter[i].setUIDamage(x, y, diCrit, diDamage);
								break;
							}
							i++;
						}
						
						if(hp <= 0) {
							state = 4;
							cTime = 0;
						}else {
							state = 0;
							cTime = 0;
							x = baseX;
							y = baseY;
						}
						
					}
				}
				break;
		}
		// Damage numbers keep animating on every act call, whatever the state.
		i =0;
		while(i < 5) {
			if(damageCounter[i].isActive) {
				damageCounter[i].act();
			}
			i++;
		}
	}
}
