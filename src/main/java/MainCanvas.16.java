import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class MainCanvas extends GameCanvas implements Runnable {
    private int i, j, k, l;
    private int totAll, totGentong;

    private int min, idxMin;
    private Random acak;
    private int idxRand;

    private int[] rgb, rgbCah;
    private int takoTribeTime;
    private int[] amountHealItem;
    private boolean[] isCoolingItem;
    private boolean isSkill;
    private int storyCounter;

    private Enemy[] enemies;
    private Human[] orang;

    private int nEnemy, nHuman;
    private boolean isPlayer;

    private BTWSoundPlayer sound;
    
    /**
     * Recolors by exact ARGB match: each pixel equal to warnaAsal[j] becomes warnaBaru[j], the
     * first match wins, and unmatched pixels are copied as is. This overwrites the shared fields
     * i, j, k and l.
     */
    private Image ubahWarna(Image base, int[] warnaAsal, int[] warnaBaru, boolean usa){
      k = base.getWidth(); l = base.getHeight();
      rgb = new int[k*l];
      rgbCah = new int[k*l];
      base.getRGB(rgbCah, 0, k, 0, 0, k, l);
      for(i = 0; i < rgbCah.length; i++){
        boolean cek = true;
        for(j = 0; j < warnaAsal.length; j++){
          if(rgbCah[i] == warnaAsal[j]){
            rgb[i] = warnaBaru[j];
            cek = false;
            break;
          }
        }
        if(cek) rgb[i] = rgbCah[i];
      }
      Image newImage = Image.createRGBImage(rgb, k, l, usa);
      rgb = null;
      rgbCah = null;
      warnaAsal = null;
      warnaBaru = null;
      base = null;
      System.gc();
      return newImage;
    }
    
    //turn
    private void tentuinTurn(){
      //count down berserk and haste of the first human of type 0
      for(i = 0; i < nHuman && orang[i].tipe != 0; ) i++;
      if(i < nHuman){
        if(orang[i].tBerserk > 0){
          orang[i].tBerserk--;
        }
        if(orang[i].tHaste > 0){
          orang[i].tHaste--;
          if(orang[i].tHaste <= 0) initGentong();
        }
      }
      //inisialisasi nilai min dgn character pertama
      if(nHuman == 2){
        if(orang[0].hp > 0){
          min = orang[0].gentong;
          isPlayer = true;
          idxMin = 0;
        } else {
          min = orang[1].gentong;
          isPlayer = true;
          idxMin = 1;
        } 
      } else {
        min = orang[0].gentong;
        isPlayer = true;
        idxMin = 0;
      }
      
      // The strict comparisons mean ties go to the earlier human, and any human beats an enemy
      // with an equal gentong.
      for(i = 0; i < nHuman; i++){
        if((orang[i].hp > 0) && (min > orang[i].gentong)){
          min = orang[i].gentong;
          idxMin = i;
          isPlayer = true;
        }
      }
      
      // From here idxMin may index enemies, with isPlayer telling which array it refers to.
      for(i = 0; i < nEnemy; i++){
        if(enemies[i].isActive && (min > enemies[i].gentong)){
          min = enemies[i].gentong;
          idxMin = i;
          isPlayer = false;
        }
      }
      
      if(isPlayer) playerTurn(); else enemyTurn();
      
      // j counts living combatants whose gentong reached totGentong, and k counts the dead or out
      // ones (an enemy in state 4 counts as out). totAll must equal nHuman + nEnemy for the reset
      // to happen.
      i = 0; j = 0; k = 0;
      for(; i < nHuman; i++){
        if(orang[i].hp > 0) if(orang[i].gentong >= totGentong) j++; else ;
        else k++;
      }
      
      i = 0;
      for(; i < nEnemy; i++){
        if(enemies[i].isActive && enemies[i].state != 4) if(enemies[i].gentong >= totGentong) j++; else ;
        else k++;
      }
      
      if(j + k == totAll){
        i = 0;
        for(; i<nHuman; i++){
          orang[i].gentong = 0;
        }
        i = 0;
        for(; i<nEnemy; i++){
          enemies[i].gentong = 0;
        }
      } else return;
    }
    
    private void doFire(){
      isSkill = true;
      if(orang[idxMin].tipe == 0){
        idxRand = acak.nextInt(nEnemy);
        if(!enemies[idxRand].isActive) {
          i = idxRand;
          // The scan starts at the random index and wraps past the last enemy back to 0.
          for(; i < nEnemy; ){
            if(enemies[i].isActive) {
              idxRand = i;
              break;
            }
            i++;
            if(i >= nEnemy) i = 0;
          }
        }
        orang[idxMin].setAttack(enemies[idxRand], 1);
      } else if(orang[idxMin].tipe == 1){
        // Type 1 always targets the first active enemy and records its index in idxEnemyApi.
        for(i = 0; (i < nEnemy) && !enemies[i].isActive; i++);
        idxRand = i;
        orang[idxMin].idxEnemyApi = idxRand;
        orang[idxMin].setAttack(enemies[idxRand], 11);
      }
    }
    
    private void doIce(){
      isSkill = true;
      if(orang[idxMin].tipe == 0){
        idxRand = acak.nextInt(nEnemy);
        if(!enemies[idxRand].isActive) {
          i = idxRand;
          for(; i < nEnemy; ){
            if(enemies[i].isActive) {
              idxRand = i;
              break;
            }
            i++;
            if(i >= nEnemy) i = 0;
          }
        }
        
        orang[idxMin].setAttack(enemies[idxRand], 2);
        
      } else if(orang[idxMin].tipe == 1){
        idxRand = acak.nextInt(nEnemy);
        if(!enemies[idxRand].isActive) {
          i = idxRand;
          for(; i < nEnemy; ){
            if(enemies[i].isActive) {
              idxRand = i;
              break;
            }
            i++;
            if(i >= nEnemy) i = 0;
          }
        }
        orang[idxMin].setAttack(enemies[idxRand], 12);
      }
    }
    
    private void attackBiasa(){
      idxRand = acak.nextInt(nEnemy);
      if(!enemies[idxRand].isActive) {
        i = idxRand;
        for(; i < nEnemy; ){
          if(enemies[i].isActive) {
            idxRand = i;
            break;
          }
          i++;
          if(i >= nEnemy) i = 0;
        }
      }
      if(orang[idxMin].tipe == 0){
        orang[idxMin].setAttack(enemies[idxRand], 0);
      } else {
        orang[idxMin].setAttack(enemies[idxRand], 10);
      }
      sound.playAttack();
    }
    
    private void playerTurnTutor(){
      // Scripted tutorial actions happen only at story steps 8, 15 and 21.
      if(storyCounter == 8){
        idxMin = 0;
        attackBiasa();
        storyCounter++;
      } else if(storyCounter == 15){
        idxMin = 0;
        orang[idxMin].setHeal(1, orang[0].maxHp, true);
        storyCounter++;
        sound.playHeal();
      } else if(storyCounter == 21){
        idxMin = 0;
        if(orang[idxMin].mp >= orang[idxMin].costFire){
          doFire();
          orang[idxMin].isCooling[0] = true;
          orang[idxMin].mp -= orang[idxMin].costFire;
        }
        storyCounter++;
      }
    }
    
    private void playerTurn(){
      // l = -2 marks a doctor-heal turn, which skips the queued action and also skips the gentong
      // advance at the end.
      l = 0;
      if(orang[idxMin].tipeTribe == 0 
          && takoTribeTime >= 10){
        l = -2;
        orang[idxMin].doctorHeal();
        takoTribeTime = 0;
        sound.playHeal();
      }
      
      if(l != -2){
        // The counter reaches 10 after ten other tribe-0 turns, and the following turn becomes the
        // doctor heal.
        if(orang[idxMin].tipeTribe == 0) takoTribeTime++;
          l = orang[idxMin].queue.dequeue();
          // -1 from the queue means no queued action, so a default action is taken.
          if(l == -1){
            if(orang[idxMin].tipeTribe == 1){
              // nextInt(100) <= 20 is true for 0..20, which is a 21% chance of a skill.
              if(acak.nextInt(100) <= 20){
                if(orang[idxMin].availableSkill[1] == 0) l = 0; else l = acak.nextInt(2);

                if(l == 0) doFire();
                else if(l == 1) doIce();
              } else attackBiasa();
            } else attackBiasa();
          } else if(l == 0){
            if(orang[idxMin].mp >= orang[idxMin].costFire){
              doFire();
              orang[idxMin].isCooling[0] = true;
              orang[idxMin].mp -= orang[idxMin].costFire;
            } else {
              // Without enough MP, a basic attack is done instead, and that skill's coolSkill
              // entry is reset to 0.
              attackBiasa();
              orang[idxMin].coolSkill[0] = 0;
            }
          } else if(l == 1){
            if(orang[idxMin].mp >= orang[idxMin].costIce){
              doIce();
              orang[idxMin].isCooling[1] = true;
              orang[idxMin].mp -= orang[idxMin].costIce;
            } else {
              attackBiasa();
              orang[idxMin].coolSkill[1] = 0;
            }
          } else if(l == 2){
            if(orang[idxMin].mp >= orang[idxMin].costPetBer){
              isSkill = true;
              if(orang[idxMin].tipe == 0){
                orang[idxMin].setAttack(3);
              } else if(orang[idxMin].tipe == 1){
                orang[idxMin].setAttack(13);
              }
              orang[idxMin].isCooling[2] = true;
              orang[idxMin].mp -= orang[idxMin].costPetBer;
            } else {
              attackBiasa();
              orang[idxMin].coolSkill[2] = 0;
            }
          } else if(l == 3){
            if(orang[idxMin].mp >= orang[idxMin].costHeHas){
              isSkill = true;
              if(orang[idxMin].tipe == 0){
                orang[idxMin].setAttack(4);
                initGentong();
              } else if(orang[idxMin].tipe == 1){
                orang[idxMin].setAttack(14);
              }
              orang[idxMin].isCooling[3] = true;
              orang[idxMin].mp -= orang[idxMin].costHeHas;
            } else {
              attackBiasa();
              orang[idxMin].coolSkill[3] = 0;
            }
          } else if(l > 9){
            // item codes: tens digit 1 = HP, 2 = MP; ones digit = level
            switch(l){
              case 10: orang[idxMin].setHeal(1, 75, true);
                break;
              case 11: orang[idxMin].setHeal(2, 250, true);
                break;
              case 12: orang[idxMin].setHeal(3, 600, true);
                break;
              case 13: orang[idxMin].setHeal(4, orang[idxMin].maxHp, true);
                break;
              case 20: orang[idxMin].setHeal(1, 60, false);
                break;
              case 21: orang[idxMin].setHeal(2, 200, false);
                break;
              case 22: orang[idxMin].setHeal(3, 450, false);
                break;
              case 23: orang[idxMin].setHeal(4, orang[idxMin].maxMp, false);
                break;
            }
            // The slot index is (tens-1)*4 + ones, so 10..13 map to 0..3 and 20..23 map to 4..7,
            // which needs at least 8 entries.
            amountHealItem[(l / 10 - 1) * 4 + (l % 10)]--;
            isCoolingItem[(l / 10 - 1) * 4 + (l % 10)] = true;
            sound.playHeal();
          }
          // A faster combatant gets a smaller integer step and so acts sooner. With totGentong
          // 1000, spd 20, sepatu 5 and haste efekHeHas 50, the step is 1000 / (20+5+10) = 28. The
          // divisor must not be 0.
          orang[idxMin].gentong += totGentong / (
            orang[idxMin].spd + orang[idxMin].sepatu() + (
              orang[idxMin].tHaste > 0 ? orang[idxMin].spd * orang[idxMin].efekHeHas / 100 : 0));
      }
    }
    
    private void enemyTurn(){
      // The enemy's gentong is advanced before it acts.
      enemies[idxMin].gentong += totGentong / enemies[idxMin].spd;
      
      // Type 34 does not attack a human. It only enters state 1 with ctr reset.
      if(enemies[idxMin].tipe == 34){
        enemies[idxMin].state = 1;
        enemies[idxMin].ctr = 0;
      } else {
        // The target is a random human, and if that human is dead, the first living one found
        // wrapping from index 0.
        idxRand = acak.nextInt(nHuman);
        if(orang[idxRand].hp <= 0){
          l = 0;
          for(; l < nHuman; ) {
            if(orang[l].hp > 0) {
              idxRand = l;
              break;
            }
            l++;
            if(l >= nHuman) l = 0;
          }
        }
        enemies[idxMin].setAttack(orang[idxRand]);
        sound.playDamaged();
      }
    }
}
