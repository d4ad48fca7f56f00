/**
 * Specialises Human with one character's stats and animation. itungStat derives HP, MP, attack,
 * defence and speed from str, intel, dex and level, and picks the tier, cost and effect of four
 * skills from level thresholds. The *Prev methods return the same figures one tier lower. act runs
 * Human's update first, then a per-tick state machine whose counters ctr, cTime, idxHati and yHati
 * drive frames, movement and timed effects, and finally steps the damage and heal popups.
 */
public class Lucyan extends Human {

    /**
     * Human's setAttack runs first, then type 11 forces cTime to 0, so the 0–3 cTime cycle of
     * states 8 and 9 starts at 0.
     */
    public void setAttack(Enemy tempE, int tipeAttack){
        super.setAttack(tempE, tipeAttack);
        //tambahan khusus
        if(tipeAttack == 11)cTime = 0;
    }
    //efek calculation
    public int efekFirePrev(){
       // Returns the fire effect of the tier below lvlFire, as set in itungStat: lvlFire 3 gives
       // 60, tier 2's efekFire. Tiers 0 and 1 have nothing below them, so they give 0, as does any
       // level outside 0–5.
       switch(lvlFire){
           case 0: return 0;
           case 1: return 0;
           case 2: return 40;
           case 3: return 60;
           case 4: return 90;
           case 5: return 130;
       }
       return 0;
    }
    /**
     * Fire cost one tier down, e.g. lvlFire 5 gives 80, tier 4's costFire.
     */
    public int costFirePrev(){
       switch(lvlFire){
           case 0: return 0;
           case 1: return 0;
           case 2: return 30;
           case 3: return 45;
           case 4: return 65;
           case 5: return 80;
       }
       return 0;
    }
    /**
     * Ice effect one tier down: lvlIce 2 gives 70, tier 1's efekIce.
     */
    public int efekIcePrev(){
       switch(lvlIce){
           case 0: return 0;
           case 1: return 0;
           case 2: return 70;
           case 3: return 150;
           case 4: return 250;
           case 5: return 370;
       }
       return 0;
    }
    /**
     * Ice cost one tier down; it matches the fire costs because both ladders use 30, 45, 65, 80.
     */
    public int costIcePrev(){
       switch(lvlIce){
           case 0: return 0;
           case 1: return 0;
           case 2: return 30;
           case 3: return 45;
           case 4: return 65;
           case 5: return 80;
       }
       return 0;
    }
    /**
     * Effect of the lPetBer skill one tier down: tier 4 gives 130.
     */
    public int efekPetBerPrev(){
       switch(lPetBer){
           case 0: return 0;
           case 1: return 0;
           case 2: return 60;
           case 3: return 90;
           case 4: return 130;
           case 5: return 180;
       }
       return 0;
    }
    public int costPetBerPrev(){
       switch(lPetBer){
           case 0: return 0;
           case 1: return 0;
           case 2: return 45;
           case 3: return 75;
           case 4: return 100;
           case 5: return 130;
       }
       return 0;
    }
    /**
     * Heal effect one tier down; tier 5 gives 500, not its own 999.
     */
    public int efekHeHasPrev(){
       switch(lHeHas){
           case 0: return 0;
           case 1: return 0;
           case 2: return 50;
           case 3: return 150;
           case 4: return 300;
           case 5: return 500;
       }
       return 0;
    }
    public int costHeHasPrev(){
       switch(lHeHas){
           case 0: return 0;
           case 1: return 0;
           case 2: return 30;
           case 3: return 80;
           case 4: return 150;
           case 5: return 230;
       }
       return 0;
    }


    /**
     * Must rerun after str, intel, dex or level changes. Only the maxima are set, not hp or mp.
     * For example, str 10, intel 10 and level 1 give maxHp 30+10+40 = 80 and maxMp 50+8+40 = 98.
     */
    public void itungStat(){
        //3, 5, 4, 4
        maxHp = (3*str) + (level*10) + 40;
        maxMp = (5*intel) + (level*8) + 40;
        // Integer division truncates: str 10 and dex 10 give (10+10)/4 = 5.
        atk = ( (1*str) + (1*dex) )/4;
        // str is halved before dex is doubled: str 10 and dex 10 give (5+20)/4 = 6.
        def = ( (1*str)/2 + (2*dex) )/4;
        spd = (1*dex);

        //efek skill lain (level dependent)
        if( level >= 68 ){lPetBer = 5; costPetBer = 170; efekPetBer = 240;}
        else if( level >= 54 ){lPetBer = 4; costPetBer = 130; efekPetBer = 180;}
        else if( level >= 40 ){lPetBer = 3; costPetBer = 100; efekPetBer = 130;}
        else if( level >= 26 ){lPetBer = 2; costPetBer = 75; efekPetBer = 90;}
        else if( level >= 12 ){lPetBer = 1; costPetBer = 45; efekPetBer = 60;}
        // Each ladder tests its highest threshold first, so only the top tier reached is written;
        // level 45 gives heal tier 3 (cost 150, effect 300). Below the lowest threshold, the three
        // fields keep their earlier values.
        if( level >= 72 ){lHeHas = 5; costHeHas = 300; efekHeHas = 999;}
        else if( level >= 58 ){lHeHas = 4; costHeHas = 230; efekHeHas = 500;}
        else if( level >= 44 ){lHeHas = 3; costHeHas = 150; efekHeHas = 300;}
        else if( level >= 30 ){lHeHas = 2; costHeHas = 80; efekHeHas = 150;}
        else if( level >= 16 ){lHeHas = 1; costHeHas = 30; efekHeHas = 50;}
        // Placed after the heal ladder so that Human's class-level field receives this call's
        // efekHeHas.
        Human.efekHealLucyan = efekHeHas;
        if( level >= 64 ){lvlIce = 5; costIce = 110; efekIce = 510;}
        else if( level >= 50 ){lvlIce = 4; costIce = 80; efekIce = 370;}
        else if( level >= 36 ){lvlIce = 3; costIce = 65; efekIce = 250;}
        else if( level >= 22 ){lvlIce = 2; costIce = 45; efekIce = 150;}
        else if( level >= 8 ){lvlIce = 1; costIce = 30; efekIce = 70;}
        if( level >= 60 ){lvlFire = 5; costFire = 110; efekFire = 180;}
        else if( level >= 46 ){lvlFire = 4; costFire = 80; efekFire = 130;}
        else if( level >= 32 ){lvlFire = 3; costFire = 65; efekFire = 90;}
        else if( level >= 18 ){lvlFire = 2; costFire = 45; efekFire = 60;}
        else if( level >= 1 ){lvlFire = 1; costFire = 30; efekFire = 40;}
    }

    //========================== Update ================================
    public void act(){
        //act parsial umum
        super.act();

        //update partial khusus
        switch(state){
            // Moves up-left 3 pixels per tick while cTime climbs to 4, then snaps back to
            // baseX/baseY and goes idle, with hp floored at 0.
            case -6:
                //lompat naik
                if(cTime < 4){
                    cTime++;
                    x -= 3;
                    y -= 3;
                }
                else{
                    if(hp < 0) hp = 0;
                    x = baseX;
                    y = baseY;
                    state = 0;
                }
            break;
            case -5:
                if(ctr < 3) ctr++;
                else ctr = 0;
                // The move to -6 happens only on the tick that yDamBadut reaches y-19, so
                // yDamBadut must start above that line.
                if(yDamBadut < y-19){ 
                    yDamBadut += 15;
                    if(yDamBadut >= y-19){//  kembalikan posisi
                        yDamBadut = y-19;
                        state = -6;
                        // Takes the first free slot of the five, passing yHati as the number
                        // shown; if all five slots are busy, nothing is shown.
                        for(i = 0; i < 5; i++){
                            if(!damageCounter[i].isActive){
                                damageCounter[i].setUIDamage(x, y, isFinHeal, yHati);
                                break;
                            }
                        }
                    }
                }
            break;
            //bangkit
            case -4:
                if(ctr < 3) ctr++;
                else ctr = 0;
                // yHati rises 14 pixels per tick to y while idxHati cycles 0–7, and idxHati is
                // zeroed on arrival; then idxHati counts to 5 before the heal lands.
                if(yHati > y){ 
                    yHati -= 14;
                    if(idxHati < 7) idxHati++;
                    else idxHati = 0;
                    if(yHati<=y)idxHati=0;
                }
                else{ 
                    if(idxHati<5) idxHati++;
                    else{
                        state = 0;
                        ctr=0; 
                        isFinHeal = true;
                        // Heals a truncated tenth of maxHp, so maxHp 80 heals 8; the popup and hp
                        // both read damage.
                        damage = maxHp/10;
                        //seting UI damage/heal
                        for(i = 0; i < 5; i++){
                            if(!healCounter[i].isActive){
                                healCounter[i].setUIDamage(x, y, false, damage);
                                break;
                            }
                        }
                        hp += damage;
                        if(hp > maxHp){ hp = maxHp; }
                    }
                }
            break;
            // States -3 to 0 only loop ctr through frames 0–3.
            case -3:
                if(ctr < 3) ctr++;
                else ctr = 0;
            break;
            case -2:
                if(ctr < 3) ctr++;
                else ctr = 0;
            break;
            case -1:
                if(ctr < 3) ctr++;
                else ctr = 0;
            break;
            //posisi awal
            case 0:
                if(ctr < 3) ctr++;
                else ctr = 0;
            break;
            //skill selesai
            case 1:
                // When cTime reaches 0, the stored damage hits the target, setKegebuk receives the
                // type, damage and crit flag, and the character goes idle.
                if( cTime > 0 ) cTime--;
                else {
                    state = 0;
                    tempE.hp -= damage;
                    tempE.setKegebuk(tipeAttack, damage, isCrit);
                    ctr = 0;
                }
                // This also runs after the reset, so idle begins with ctr at 1.
                if(ctr < 4) ctr++;
            break;
            case 2:
                //lompat naik
                if(cTime < 2){
                    cTime++;
                    x -= 3;
                    y -= 3;
                }
                else{
                    if(hp < 0) hp = 0;
                    x = baseX;
                    y = baseY;
                    state = 0;
                }
            break;
            case 3:
                if(cTime < 3)cTime++;
                else cTime = 0;
                
                // ctr climbs to 6 and then loops 3–6, so frames 0–2 play once.
                if(ctr < 6) ctr++;
                else ctr = 3;
                // yHati sinks 15 pixels per tick to y+20; once idxHati then reaches 5,
                // damHealLucyan is added to hp, capped at maxHp.
                if(yHati < y+20){ 
                    yHati += 15;
                    if(idxHati < 7) idxHati++;
                    else idxHati = 0;
                    if(yHati>=y+20){ yHati = y+20; idxHati=0; }
                }
                else{ 
                    if(idxHati<5)idxHati++;
                    else{
                        isFinHeal = true;
                        //seting UI damage/heal
                        for(i = 0; i < 5; i++){
                            if(!healCounter[i].isActive){
                                healCounter[i].setUIDamage(x, y, false, damHealLucyan);
                                break;
                            }
                        }
                        hp += damHealLucyan;
                        if(hp > maxHp){ hp = maxHp; }
                    }
                }
            break;
            //charging 
            case 4:
                if(ctr < 3) ctr++;
                else{
                    state = 5;
                    ctr = 0;
                }
            break;
            //tambah hp setelah hitungan selesai
            case 5:
                // Each cTime step lasts five ticks, so cTime 3 delays the gain by 15 ticks. If
                // cTime is 0 on entry, nothing happens.
                if( cTime > 0 ){
                    if(ctr < 4) ctr++;
                    else{
                        ctr = 0;
                        cTime--;
                        if( cTime <= 0 ){
                            state = 0;
                            hp += amount;
                            if(hp > maxHp){ hp = maxHp; }
                        }
                    }
                }
            break;
            //charging 
            case 6:
                if(ctr < 3) ctr++;
                else{
                    state = 7;
                    ctr = 0;
                }
            break;
            //tambah mp setelah hitungan selesai
            case 7:
                // Same timing as state 5, but the amount goes to mp, capped at maxMp.
                if( cTime > 0 ){
                    if(ctr < 4) ctr++;
                    else{
                        ctr = 0;
                        cTime--;
                        if( cTime <= 0 ){
                            state = 0;
                            mp += amount;
                            if(mp > maxMp){ mp = maxMp; }
                        }
                    }
                }
            break;
            case 8:
                if(cTime < 3)cTime++;
                else cTime = 0;
                
                // After frame 6, type 11 moves to state 9, type 12 calls getNextSkill and moves to
                // state 10, and type 13 moves to state 10 directly. Any other type stays in state
                // 8.
                if(ctr < 6) ctr++;
                else{
                    ctr = 3;
                    if(tipeAttack == 11){state = 9;}
                    else if(tipeAttack == 12){ state = 10; getNextSkill(tempE, tipeAttack); }
                    else if(tipeAttack == 13){ state = 10;  }
                }
            break;
            //dari skill 1
            case 9:
                // States 9 and 10 loop frames 3–6, and act never leaves them.
                if(cTime < 3)cTime++;
                else cTime = 0;
                
                if(ctr < 6) ctr++;
                else ctr = 3;
            break;
            //dari skill 2/3
            case 10:
                if(cTime < 3)cTime++;
                else cTime = 0;
                
                if(ctr < 6) ctr++;
                else ctr = 3;
            break;
        }
        // Both popup arrays need at least five slots.
        for(i = 0; i < 5; i++){
            if(damageCounter[i].isActive)
                damageCounter[i].act();
            if(healCounter[i].isActive)
                healCounter[i].act();
        }
    }
    
}
