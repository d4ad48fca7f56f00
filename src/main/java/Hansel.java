/**
 * A player character that derives combat stats and four skill tiers from its level and attributes,
 * and runs a per-frame animation and action state machine. itungStat turns str, dex, intel and
 * level into maxHp, maxMp, atk, def and spd, then picks a tier (1 to 5), cost and effect for two
 * timed buffs and two magic skills from level thresholds. Each *Prev method reads the current tier
 * and returns the effect or cost that itungStat assigns to the tier just below it. act runs the
 * inherited act, advances whichever state is current (usually returning to state 0 when done), and
 * then ticks the damage and heal popups.
 */
public class Hansel extends Human {
	
	public void setAttack(Enemy tempE, int tipeAttack){
		super.setAttack(tempE, tipeAttack);
	}
	
	/*-------------------------
	 * ------ PREVIEW ------
	 * -------------------------*/
	public int efekFirePrev(){
		// Each case returns the effect of the tier one below: lvlFire 3 gives 25, which itungStat
		// assigns to fire tier 2. Tier 1 or any unlisted value gives 0.
		switch (lvlFire) {
		case 2:
			return 20;
		case 3:
			return 25;
		case 4:
			return 30;
		case 5:
			return 35;
		default:
			return 0;
		}
	}
	
	/**
	 * lvlFire 4 gives 45, which is tier 3's costFire. Tier 1 gives 0.
	 */
	public int costFirePrev(){
		switch (lvlFire) {
		case 2:
			return 30;
		case 3:
			return 37;
		case 4:
			return 45;
		case 5:
			return 60;
		default:
			return 0;
		}
	}
	
	/**
	 * Same tier-below mapping as the fire preview, e.g. lvlIce 5 gives 35, tier 4's efekIce.
	 */
	public int efekIcePrev(){
		switch (lvlIce) {
		case 2:
			return 20;
		case 3:
			return 25;
		case 4:
			return 30;
		case 5:	
			return 35;
		default:
			return 0;
		}
	}
	
	public int costIcePrev(){
		switch (lvlIce) {
		case 2:
			return 30;
		case 3:
			return 37;
		case 4:
			return 45;
		case 5:
			return 60;
		default:
			return 0;
		}
	}
	
	/**
	 * lPetBer 3 gives 25, tier 2's efekPetBer.
	 */
	public int efekPetBerPrev(){
		switch (lPetBer) {
		case 2:
			return 20;
		case 3:
			return 25;
		case 4:
			return 30;
		case 5:
			return 35;
		default:
			return 0;
		}
	}
	
	/**
	 * These costs match costPetBer one tier lower, e.g. lPetBer 5 gives 40.
	 */
	public int costPetBerPrev(){
		switch (lPetBer) {
		case 2:
			return 20;
		case 3:
			return 25;
		case 4:
			return 30;
		case 5:
			return 40;
		default:
			return 0;
		}
	}
	
	/**
	 * lHeHas 2 gives 30, tier 1's efekHeHas.
	 */
	public int efekHeHasPrev(){
		switch (lHeHas) {
		case 2:
			return 30;
		case 3: 
			return 35;
		case 4: 
			return 40;
		case 5:
			return 45;
		default:
			return 0;
		}
	}
	
	public int costHeHasPrev(){
		switch (lHeHas) {
		case 2:
			return 20;
		case 3:
			return 25;
		case 4:
			return 30;
		case 5:
			return 40;
		default:
			return 0;
		}
	}
	
	
	
	/**
	 * Must be rerun after level or attributes change. Integer division truncates: with str 10, dex
	 * 8, intel 6 and level 5, this gives maxHp 160, maxMp 68, atk 14, def 26/3 = 8 and spd 8.
	 */
	public void itungStat(){
		maxHp	= (str*5)+(level*10)+60;
		maxMp	= (intel*3)+(level*5)+25;
		atk		= (str*2+dex)/2;
		def		= (dex*2+str)/3;
		spd		= dex;	
		
		//item item
		if(level >= 68 ){
			lPetBer	= 5;
			maxTimeBerserk = 12;
			costPetBer = 50;
			efekPetBer = 40;
		}else if(level >= 54){
			lPetBer	= 4;
			maxTimeBerserk = 10;
			costPetBer = 40;
			efekPetBer = 35;
		}else if(level >= 40){
			lPetBer = 3;
			maxTimeBerserk = 8;
			costPetBer = 30;
			efekPetBer = 30;
		}else if(level >= 26){
			lPetBer = 2;
			maxTimeBerserk = 6;
			costPetBer = 25;
			efekPetBer = 25;
		}else if(level >= 12){
			lPetBer = 1;
			maxTimeBerserk = 4;
			costPetBer = 20;
			efekPetBer = 20;
		}
		
		// Below level 16 nothing is assigned here.
		if(level >= 72){
			lHeHas = 5;
			maxTimeAgility = 12;
			costHeHas = 50;
			efekHeHas = 50;
		}else if(level >= 58){
			lHeHas = 4;
			maxTimeAgility = 10;
			costHeHas = 40;
			efekHeHas = 45;
		}else if(level >= 44){
			lHeHas = 3;
			maxTimeAgility = 8;
			costHeHas = 30;
			efekHeHas = 40;
		}else if(level >= 30){
			lHeHas = 2;
			maxTimeAgility = 6;
			costHeHas = 25;
			efekHeHas = 35;
		}else if(level >= 16){
			lHeHas = 1;
			maxTimeAgility = 4;
			costHeHas = 20;
			efekHeHas = 30;
		}
		
		// magiz
		if(level >= 64){
			lvlIce	= 5;
			costIce = 75;
			efekIce = 40;
		}else if(level >= 50){
			lvlIce	= 4;
			costIce = 60;
			efekIce = 35;
		}else if(level >= 36){
			lvlIce	= 3;
			costIce = 45;
			efekIce = 30;
		}else if(level >= 22){
			lvlIce	= 2;
			costIce = 37;
			efekIce = 25;
		}else if(level >= 8){
			lvlIce	= 1;
			costIce = 30;
			efekIce = 20;
		}
		
		if(level >= 60){
			lvlFire	= 5;
			costFire = 75;
			efekFire = 40;
		}else if(level >= 46){
			lvlFire	= 4;
			costFire = 60;
			efekFire = 35;
		}else if(level >= 32){
			lvlFire	= 3;
			costFire = 45;
			efekFire = 30;
		}else if(level >= 18){
			lvlFire	= 2;
			costFire = 37;
			efekFire = 25;
		}else if(level >= 1){
			lvlFire	= 1;
			costFire = 30;
			efekFire = 20;
		}
	}
	
	public void act() {
		// The inherited act runs before this class's states each frame.
		super.act();
		switch (state) {
		case  0 :	// standby normal
			if( ctr < 3 ){
				ctr++;
			}else{
				ctr = 0;
			}
			break;
		case  1 :	// gerak nyerang
			// The hit lands only once cTime reaches 0: hp is subtracted from tempE directly, then
			// tempE is notified with the attack type, amount and crit flag. ctr stops at 5 and
			// does not wrap.
			if(cTime > 0 ){
				cTime--;
			}else{
				state = 0;
				tempE.hp -= damage;
				tempE.setKegebuk(tipeAttack, damage, isCrit);
				ctr = 0;
			}
			if( ctr < 5 ){
				ctr++;
			}
			break;
		case  2 :	//terkena damage / gerak karena diserang
			// Starting from cTime 0, the sprite shifts up-left by 3 px on each of two frames (6 px
			// in total), then snaps back to baseX/baseY. hp is clamped so it never stays negative.
			if(cTime < 2){
				cTime++;
				x -= 3;
				y -= 3;
			}else{
				if(hp < 0){
					hp = 0;
				}
				x = baseX;
				y = baseY;
				state = 0;
			}
			break;
		case  3 : // diheal
			if( ctr < 3 ){
				ctr++;
			}else{
				ctr = 0;
			}
			
			// The heart drops 15 px per frame and is clamped at y+20. After that, idxHati counts
			// up to 5 before the heal is applied.
			if(yHati < y+20){
				yHati += 15;

				if( idxHati < 7 ){
					idxHati++;
				}else{
					idxHati = 0;
				}
				
				if(yHati >= y+20){
					yHati = y+20;
					idxHati = 0;
				}
			}else{
				if(idxHati < 5){
					idxHati++;
				}else{
					state = 0;
					ctr = 0;
					isFinHeal = true;
					// The first idle popup of the five shows the amount. If all five are busy
					// there is no popup, but hp still rises.
					for(i=0;i<5;i++){
						if(!healCounter[i].isActive){
							healCounter[i].setUIDamage(x, y, false, damHealLucyan);
							break;
						}
					}
					hp += damHealLucyan;
					if(hp > maxHp){
						hp = maxHp;
					}
				}
			}
			break;
			
		case  4 : // start hp restore
			if( ctr < 3 ){
				ctr++;
			}else{
				state = 5;
				ctr = 0;
			}
			break;
			
		case  5 : // hp restore
			// ctr counts 0 to 4, so each unit of cTime lasts five frames (cTime 3 means 15
			// frames). amount is added once, at the end, and capped at maxMp or maxHp.
			if( cTime > 0 ){
				if(ctr < 4){
					ctr++;
				}else{
					ctr = 0;
					cTime--;
					if(cTime <= 0){
						state = 0;
						hp += amount;
						if(hp > maxHp){
							hp = maxHp;
						}
					}
				}
			}
			break;
			
		case  6 : // start mp restore
			if( ctr < 3 ){
				ctr++;
			}else{
				state = 7;
				ctr = 0;
			}
			break;
			
		case  7 : // mp restore
			if( cTime > 0 ){
				if(ctr < 4){
					ctr++;
				}else{
					ctr = 0;
					cTime--;
					if(cTime <= 0){
						state = 0;
						mp += amount;
						if(mp > maxMp){
							mp = maxMp;
						}
					}
				}
			}
			break;
			
		case  8 : // starting action
			// ctr runs 0 to 8, so the wind-up lasts nine frames. Types 3 and 4 start the berserk
			// or haste timer from the skill's effect and finish, while any other type moves on to
			// the attack in state 1.
			if( ctr < 8 ){
				ctr++;
			}else{
				if(tipeAttack == 3){
					state = 0;
					ctr = 0;
					tBerserk = efekPetBer;
				}else if(tipeAttack == 4){
					state = 0;
					ctr = 0;
					tHaste = efekHeHas;
				}else{
					ctr = 0;
					state = 1;
				}
				
			}
			break;
			
		case  -1 : // nyerang musuh haesitt
			if( ctr < 5 ){
				ctr++;
			}else{
				ctr = 0;
			}
			break;
		
		case -2 : // act Magic //
			if( ctr < 6 ){
				ctr++;
			}else{
				// After the first pass, the animation loops over frames 4 to 6.
				ctr = 4;		// ngulang animation magic di 4
			}
			break;
		
		case -3 : // starting magic //
			if( ctr < 3 ){
				ctr++;
			}else{
				ctr = 0;
			}
			break;
		case -4 :	// efek healing
			if( ctr < 3 ){
				ctr++;
			}else{
				ctr = 0;
			}
			// The heart rises 14 px per frame until it reaches y. The heal is maxHp/10, so maxHp
			// 160 heals 16, and the amount is stored in damage, overwriting it.
			if( yHati > y){
				yHati -= 14;
				
				if( idxHati < 7 ){
					idxHati++;
				}else{
					idxHati = 0;
				}
				
				if( yHati <= y){
					idxHati = 0;
				}
			}else{
				if( idxHati < 5 ){
					idxHati++;
				}else{
					state = 0;
					ctr = 0;
					isFinHeal = true;
					damage = maxHp/10;
					for(i=0;i<5;i++){
						if(!healCounter[i].isActive){
							healCounter[i].setUIDamage(x, y, false, damage);
							break;
						}
					}
					hp += damage;
					if(hp > maxHp){
						hp = maxHp;
					}
				}
			}
			break;
			
		case  -5 :	// diserang badut
			if( ctr < 3 ){
				ctr++;
			}else{
				ctr = 0;
			}
			
			// yDamBadut falls 15 px per frame and is clamped at y-19. On arrival it switches to
			// the recoil in state -6 with cTime reset.
			if(yDamBadut < y-19){
				yDamBadut += 15;
				if(yDamBadut >= y-19){
					yDamBadut = y-19;
					state = -6;
					cTime = 0;
					
					for(i=0;i<5;i++){
						if(!damageCounter[i].isActive){
							damageCounter[i].setUIDamage(x, y, isFinHeal, yHati);
							break;
						}
					}
				}
			}
			break;
		case  -6 :	//terkena damage / gerak karena diserang
			// A longer recoil than state 2: four frames of 3 px each, so the sprite moves 12 px
			// before snapping back.
			if(cTime < 4){
				cTime++;
				x -= 3;
				y -= 3;
			}else{
				if(hp < 0){
					hp = 0;
				}
				x = baseX;
				y = baseY;
				state = 0;
			}
			break;
		}
		
		// Active popups tick every frame, whatever the state.
		for(i=0;i<5;i++){
			if(damageCounter[i].isActive){
				damageCounter[i].act();
			}
			
			if(healCounter[i].isActive){
				healCounter[i].act();
			}
		}
	}
}
