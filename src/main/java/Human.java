/*
 * Models one party member in a turn-based fight: stats, equipment tables, levelling and an integer
 * state code that other code reads to drive animation. setHuman loads the stats and calls
 * itungStat before hp and mp are set, so the maxima exist when restoreStat copies them. setAttack
 * and getNextSkill roll damage from the stats and the target Enemy's weakness and def;
 * getNextSkill applies its damage to the Enemy at once. setKegebuk and the heal setters switch the
 * state and reset ctr and cTime. The field i serves as loop counter and random roll, and yHati,
 * cTime and isFinHeal are reused for different values depending on the state.
 */
import java.util.Random;

public class Human {

	public int x, y, tipe, state, str, dex, intel, hp, mp, maxHp, maxMp, exp, gentong, ctr, cTime, amount, tipeAttack;
	public int i, idxEnemyApi, dAttack, lEquip, lBaju, lSepatu, level, skillPoint, tipeTribe;
	public int baseX, baseY, atk, def, spd, lvlFire, lvlIce, lPetBer,lHeHas, efekHeHas, costHeHas, maxTimeBerserk, maxTimeAgility;
	public int efekPetBer, costPetBer, efekFire, costFire, efekIce, costIce, damHealLucyan, yDamBadut;
	protected int damage, yHati, idxHati, tBerserk, tHaste;
	protected boolean isFinHeal;
	public Enemy tempE;
	protected Random acak;
	public boolean isActive, isLevelUp, learnPetBer, learnFire, learnIce, learnHeHas;
	protected boolean isCrit;
	public TakoTribe tribe;
	public int coolSkill[] = new int[4];
	public boolean isCooling[] = new boolean[4];
	/**
	 * Shared by every Human; setHealLucyan copies it into damHealLucyan when the heal starts.
	 */
	public static int efekHealLucyan;
	public MyQueue queue = new MyQueue();
	/**
	 * Pool of five floating numbers; setKegebuk takes the first inactive one.
	 */
	public UIDamage damageCounter[] = new UIDamage[5];
	public UIDamage healCounter[] = new UIDamage[5];
	public int availableSkill[];

	public Human(){
		for (i =0;i<5;i++){
			damageCounter[i] = new UIDamage();
			healCounter[i] = new UIDamage();
		}
		acak = new Random();
		tribe = new TakoTribe();
		// Attack animation length; each attack setter copies it into cTime.
		dAttack = 6;
		coolSkill = new int[4];
		isCooling = new boolean[4];
		for(i=0;i<4;i++){
			coolSkill[i] = 0;
			isCooling[i] = false;
		}
		learnFire=false;
		learnIce=false;
		learnPetBer=false;
		learnHeHas=false;

	}
	//-4 doctor
	//-3 at dialog
	//-2 stop
	//-1 running
	// 0 ready

	public void doctorHeal() {
		// Doctor healing starts the heart animation 42 pixels below the figure.
		ctr = 0;
		cTime = 0;
		state = -4;
		yHati = y+42;
		idxHati = 0;
		isFinHeal = false;
	}

	public void setTribe (int tipeTribe, int xd, int yd){
		// The tribe is drawn 25 pixels left of and 15 pixels above the given point.
		tribe.setTribe(xd-25,yd-15);
		this.tipeTribe = tipeTribe;
	}
	
	public void idleDialog(){
		state=-3;
		ctr=0;
	}

	public void setHealLucyan() {
		state = 3;
		// Lucyan's heal starts the heart above the screen, at -20, unlike doctorHeal.
		yHati = -20;
		ctr = 0;
		cTime = 0;
		idxHati = 0;
		isFinHeal = false;
		damHealLucyan = efekHealLucyan;
	}

	public void removeHuman(){
		isActive = false;
	}

	public void runAgain(){
		ctr = 0;
		state = -1;
	}

	/**
	 * Same reset as clear except that it leaves the figure in the dialog state (-3) instead of
	 * stop (-2); both keep a defeated member at 1 hp.
	 */
	public void clearTrain(){
		ctr = 0;
		state = -3;
		queue.clearAll();
		gentong = 0;
		tBerserk = 0;
		tHaste = 0;
		if (hp <=0) hp = 1;
		for(i=0;i<4;i++){
			coolSkill[i] = 0;
			isCooling[i] = false;
		}
	}

	public void clear() {
		ctr = 0;
		state = -2;
		queue.clearAll();
		gentong = 0;
		tBerserk = 0;
		tHaste = 0;
		if (hp <=0) hp = 1;
		for(i=0;i<4;i++){
			coolSkill[i] = 0;
			isCooling[i] = false;
		}
	}

	public void ready() {
		state = 0;
		ctr = 0;
	}

	public void act(){
		if(tipeTribe!=-1){
			tribe.act();
		}
	}

	/**
	 * Magic damage scales from intel plus the skill's effect: 11 fire, 12 ice, 13 the skill using
	 * efekPetBer with no weakness bonus. A roll of 0..100 at or below 20 is a crit at 120, 130,
	 * 140 or 150 percent by bands of five, so 21 of 101 rolls crit. Example: intel 40, efekFire
	 * 20, weakness 2, roll 3 gives 60*(120+60)/100 = 108. Enemy def is not subtracted here.
	 */
	public void getNextSkill(Enemy tempE, int skill){
		if (skill == 11){
			isCrit = false;
			i = acak.nextInt(101);
			// elemental weakness bonus in percent
			if (tempE.weakness==2 || tempE.weakness==3) yHati = 50;
			else if (tempE.weakness==1 || tempE.weakness==4) yHati = -50;
			else yHati = 0;
			if (i<=20){
				if (i<=5){
					damage = (intel+efekFire)*(120+yHati*120/100)/100;
				}else if(i<=10){
					damage = (intel+efekFire)*(130+yHati*130/100)/100;
				}else if(i<=15){
					damage = (intel+efekFire)*(140+yHati*140/100)/100;
				}else if(i<=20){
					damage = (intel+efekFire)*(150+yHati*150/100)/100;
				}
				isCrit = true;
			}else{
				// A normal hit is 100 percent plus the weakness bonus, which is scaled by 120
				// here, then a random 0..10 points up or down.
				if (acak.nextInt(2)==0){
					damage = (intel+efekFire)*(100+yHati*120/100+acak.nextInt(11))/100;
				}else{
					damage = (intel+efekFire)*(100+yHati*120/100-acak.nextInt(11))/100;
				}
			}
		}else if (skill == 12){
			isCrit = false;
			i = acak.nextInt(101);
			if (tempE.weakness==1 || tempE.weakness==3) yHati = 50;
			else if (tempE.weakness==2 || tempE.weakness==4) yHati = -50;
			else yHati = 0;
			if (i<=20){
				if (i<=5){
					damage = (intel+efekIce)*(120+yHati*120/100)/100;
				}else if(i<=10){
					damage = (intel+efekIce)*(130+yHati*130/100)/100;
				}else if(i<=15){
					damage = (intel+efekIce)*(140+yHati*140/100)/100;
				}else if(i<=20){
					damage = (intel+efekIce)*(150+yHati*150/100)/100;
				}
				isCrit = true;
			}else{
				if (acak.nextInt(2)==0){
					// Ice spreads by 0..9 points, one less than fire's 0..10.
					damage = (intel+efekIce)*(100+yHati*120/100+acak.nextInt(10))/100;
				}else{
					damage = (intel+efekIce)*(100+yHati*120/100-acak.nextInt(10))/100;
				}
			}
		}else if (skill == 13){
			isCrit = false;
			i = acak.nextInt(101);
			if (i<=20){
				if (i<=5){
					damage = (intel+efekPetBer)*(120)/100;
				}else if(i<=10){
					damage = (intel+efekPetBer)*(130)/100;
				}else if(i<=15){
					damage = (intel+efekPetBer)*(140)/100;
				}else if(i<=20){
					damage = (intel+efekPetBer)*(150)/100;
				}
				isCrit = true;
			}else{
				if (acak.nextInt(2)==0){
					damage = (intel+efekPetBer)*(100+acak.nextInt(10))/100;
				}else{
					damage = (intel+efekPetBer)*(100-acak.nextInt(10))/100;
				}
			}
		}

		// Hp may go below zero here; the enemy's setKegebuk gets the skill id so it can show the
		// matching effect.
		tempE.hp -= damage;
		tempE.setKegebuk(skill,damage,isCrit);
	}

	/**
	 * Loading from saved data: the given hp and mp replace the maxima that itungStat computed, so
	 * a wounded member stays wounded.
	 */
	public void setHuman (int tTipe,int tX,int tY,int tStr,int tDex,int tIntel,int tExp,int tlevel, int tEquip, int tBaju, int tSepatu, int tPoint, int tTribe, int tHp, int tMp){
		x = tX;
		y = tY;
		baseX = tX;
		baseY = tY;
		tipe = tTipe;
		str = tStr;
		dex = tDex;
		intel = tIntel;
		state = -1;
		isActive = true;
		exp = tExp;
		level = tlevel;
		isLevelUp = false;
		tHaste = 0;
		tBerserk = 0;
		lEquip = tEquip;
		lBaju = tBaju;
		lSepatu = tSepatu;
		skillPoint = tPoint;
		if(tTribe!=-1){
			// -1 means no tribe; any other value places the tribe at the base position.
			setTribe (tTribe,baseX,baseY);
		}else{
			tipeTribe = -1;
		}
		itungStat();
		hp = tHp;
		mp = tMp;
		cekAvailableSkill();
	}
	
	/**
	 * Fresh member: itungStat must run before restoreStat so hp and mp fill to the new maxima.
	 */
	public void setHuman (int tTipe, int tX, int tY, int tStr, int tDex, int tIntel,int tExp, int tlevel, int tEquip, int tBaju, int tSepatu, int tPoint, int tTribe){
		x = tX;
		y = tY;
		baseX = tX;
		baseY = tY;
		tipe = tTipe;
		str = tStr;
		dex = tDex;
		intel = tIntel;
		state = -1;
		isActive = true;
		exp = tExp;
		level = tlevel;
		isLevelUp = false;
		tHaste = 0;
		tBerserk = 0;
		lEquip = tEquip;
		lBaju = tBaju;
		lSepatu = tSepatu;
		skillPoint = tPoint;
		if(tTribe!=-1){
			setTribe (tTribe,baseX,baseY);
		}else{
			tipeTribe = -1;
		}
		itungStat();
		restoreStat();
		cekAvailableSkill();
	}

	public void restoreStat(){
		hp = maxHp;
		mp = maxMp;
	}

	/**
	 * Empty here, so maxHp and maxMp keep whatever they held before.
	 */
	public void itungStat(){}

	public void cekAvailableSkill(){
		availableSkill = new int[4];
		for(i=0;i<4;i++) availableSkill[i] = 0;
		// One skill slot opens at each of levels 1, 8, 12 and 16.
		if (level>=1) availableSkill[0] = 1;
		if (level>=8) availableSkill[1] = 1;
		if (level>=12) availableSkill[2] = 1;
		if (level>=16) availableSkill[3] = 1;
	}

	public void getExp(int tAmount){
		// exp holds the experience still needed for the next level
		exp-= tAmount;
		// Repeats so one large gain can cross several levels. Example: exp 30, gain 50 leaves -20;
		// going from level 5 to 6 adds 4*123 + 4*4*2 = 524, leaving 504.
		while (exp<=0){
			level++;
			exp +=(level-2)*123 + (level-2)*(level-2)*2;
			isLevelUp = true;
			// Three points per level up to 50, two up to 90, then one.
			if (level <= 50) skillPoint+=3;
			else if (level <= 90) skillPoint+=2;
			else skillPoint+=1;

			// The learn flags only ever turn true here; nothing in this class clears them.
			if (level == 8 || level == 22 || level == 36 || level == 50 || level == 64)learnIce=true;
			if (level == 18 || level == 32 || level == 46 || level == 60)learnFire=true;
			if (level == 12 || level == 26 || level == 40 || level == 54 || level == 68)learnPetBer=true;
			if (level == 16 || level == 30 || level == 44 || level == 58 || level == 72)learnHeHas=true;
		}
	}

	public void setHeal(int times,int amou, boolean hott){
		// hott selects state 4, otherwise state 6; cTime holds the tick count passed in.
		if(hott){
			state = 4;
		}else{
			state = 6;
		}
		amount = amou;
		ctr = 0;
		cTime = times;
	}

	/**
	 * Armor value for upgrade levels 0 to 8; any other level gives 0. pedang and sepatu use the
	 * same scheme with their own tables.
	 */
	public int baju(){
		switch (lBaju) {
			case 0:	return 5;
			case 1:	return 15;
			case 2:	return 22;
			case 3:	return 30;
			case 4:	return 37;
			case 5:	return 45;
			case 6:	return 53;
			case 7:	return 60;
			case 8:	return 70;
		}
		return 0;
	}
	public int pedang(){
		switch (lEquip) {
			case 0:	return 5;
			case 1:	return 15;
			case 2:	return 22;
			case 3:	return 30;
			case 4:	return 37;
			case 5:	return 45;
			case 6:	return 53;
			case 7:	return 60;
			case 8:	return 70;
		}
		return 0;
	}
	public int sepatu(){
		switch (lSepatu) {
			case 0:	return 2;
			case 1:	return 5;
			case 2:	return 8;
			case 3:	return 11;
			case 4:	return 15;
			case 5:	return 18;
			case 6:	return 21;
			case 7:	return 25;
			case 8:	return 30;
		}
		return 0;
	}

	public int efekFirePrev(){
		return 0;
	}
	public int costFirePrev(){
		return 0;
	}

	public int efekIcePrev(){
		return 0;
	}
	public int costIcePrev(){
		return 0;
	}

	public int efekPetBerPrev(){
		return 0;
	}
	public int costPetBerPrev(){
		return 0;
	}

	public int efekHeHasPrev(){
		return 0;
	}
	public int costHeHasPrev(){
		return 0;
	}

	/**
	 * tImp % 10 picks the branch: 0 weapon attack (state 1), 1 fire, 2 ice (both state 8); any
	 * other remainder only records tipeAttack. Example of a weapon crit: atk 30, lEquip 2 adds 22,
	 * roll 8 gives 52*130/100 - def 10 = 57.
	 */
	public void setAttack(Enemy tempE, int tImp){
		tipeAttack = tImp;
		if (tImp % 10 == 0){
			isCrit = false;
			i = acak.nextInt(101);
			if (i<=20){
				if (i<=5){
					damage = (atk+pedang())*120/100 - tempE.def;
				}else if(i<=10){
					damage = (atk+pedang())*130/100 - tempE.def;
				}else if(i<=15){
					damage = (atk+pedang())*140/100 - tempE.def;
				}else if(i<=20){
					damage = (atk+pedang())*150/100 - tempE.def;
				}
				isCrit = true;
				// Hits are floored at 1 before the bonuses below are added.
				if (damage <=0) damage = 1;
			}else{
				if (acak.nextInt(2)==0){
					damage = (atk+pedang())*(100+acak.nextInt(10))/100 - tempE.def;
				}else{
					damage = (atk+pedang())*(100-acak.nextInt(10))/100 - tempE.def;
				}
				if (damage <=0) damage = 1;
			}
			// While tBerserk runs, efekPetBer adds that percent of atk.
			if (tBerserk >0) {damage += atk*efekPetBer/100;}
			// Tribe 2 adds 25 percent of atk for tipe 0 and 200 percent for any other tipe on
			// weapon attacks; the elemental branches give it only to tipe 0.
			if (tipeTribe == 2){
				if (tipe==0){
					damage+= atk* 25/100;
				}else{
					damage+=atk*200/100;
				}
			}
			state = 1;
			// The damage is only stored; the target is kept in tempE so it can be applied later.
			this.tempE = tempE;
			cTime = dAttack;
			ctr = 0;
		}else if (tImp % 10 == 1){

			isCrit = false;
			i = acak.nextInt(101);
			// cTime briefly holds the weakness bonus and is overwritten with dAttack at the end of
			// the branch.
			if (tempE.weakness==2 || tempE.weakness==3) cTime = 50;
			else if (tempE.weakness==1 || tempE.weakness==4) cTime = -50;
			else cTime = 0;
			if (i<=20){
				if (i<=5){
					damage = (atk+efekFire)*(120+cTime*120/100)/100 - tempE.def;
				}else if(i<=10){
					damage = (atk+efekFire)*(130+cTime*130/100)/100 - tempE.def;
				}else if(i<=15){
					damage = (atk+efekFire)*(140+cTime*140/100)/100 - tempE.def;
				}else if(i<=20){
					damage = (atk+efekFire)*(150+cTime*150/100)/100 - tempE.def;
				}
				isCrit = true;
				if (damage <=0) damage = 1;
			}else{
				if (acak.nextInt(2)==0){
					damage = (atk+efekFire)*(100+cTime*120/100+acak.nextInt(11))/100 - tempE.def;
				}else{
					damage = (atk+efekFire)*(100+cTime*120/100-acak.nextInt(11))/100 - tempE.def;
				}
				if (damage <=0) damage = 1;
			}
			if (tBerserk >0) {damage += atk*efekPetBer/100;}
			if (tipeTribe == 2 && tipe == 0){damage+= atk* 25/100;}
			ctr = 0;
			state = 8;
			this.tempE = tempE;
			cTime = dAttack;
		}else if (tImp % 10 == 2){
			isCrit = false;
			i = acak.nextInt(101);
			if (tempE.weakness==1 || tempE.weakness==3) cTime = 50;
			else if (tempE.weakness==2 || tempE.weakness==4) cTime = -50;
			else cTime = 0;
			if (i<=20){
				if (i<=5){
					damage = (atk+efekIce)*(120+cTime*120/100)/100 - tempE.def;
				}else if(i<=10){
					damage = (atk+efekIce)*(130+cTime*130/100)/100 - tempE.def;
				}else if(i<=15){
					damage = (atk+efekIce)*(140+cTime*140/100)/100 - tempE.def;
				}else if(i<=20){
					damage = (atk+efekIce)*(150+cTime*150/100)/100 - tempE.def;
				}
				isCrit = true;
				if (damage <=0) damage = 1;
			}else{
				if (acak.nextInt(2)==0){
					damage = (atk+efekIce)*(100+cTime*120/100+acak.nextInt(10))/100 - tempE.def;
				}else{
					damage = (atk+efekIce)*(100+cTime*120/100-acak.nextInt(10))/100 - tempE.def;
				}
				if (damage <=0) damage = 1;
			}
			if (tBerserk >0) {damage += atk*efekPetBer/100;}
			if (tipeTribe == 2 && tipe == 0){damage+= atk* 25/100;}
			ctr = 0;
			state = 8;
			this.tempE = tempE;
			cTime = dAttack;
		}
	}
	/**
	 * Attack with no target and no damage roll, entering state 8 like the elemental branches.
	 */
	public void setAttack(int tImp){
		tipeAttack = tImp;
		ctr = 0;
		state = 8;
		cTime = dAttack;
	}

	public void setKegebuk(int diDamage, boolean diCrit){
		state = 2;
		cTime = 0;
		// If all five counters are active, the hit shows no number.
		for (i =0;i<5;i++){
			if(!damageCounter[i].isActive){
				damageCounter[i].setUIDamage(x,y,diCrit,diDamage);
				break;
			}
		}
	}
	/**
	 * Reuses yHati to hold the damage and isFinHeal to hold the crit flag while in state -5.
	 */
	public void setKegebukBadut(int diDamage, boolean diCrit){
		state = -5;
		cTime = 0;
		yDamBadut = -20;
		yHati =diDamage;
		isFinHeal = diCrit;
	}
}
