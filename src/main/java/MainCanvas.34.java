import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{
    private Graphics gImage;
    
    private int w,h;
    private int mw; //mid
    
    private int transisiState;
    
    //batle preparation
    private Enemy [] enemies;
    private Human [] orang;
    /**
     * i, j and l are shared across methods, so a method looping on i must not call another method
     * that also loops on i from inside that loop.
     */
    private int i,j,l,nEnemy,nHuman;
    private int idxMin;
    private Random acak;
    
    private int idxRand;
    
    //=========================================================
    //GLOBAL
    private clsFontButton ijoButton;
    private clsFont kuning;
    /**
     * Number of battles still forced before the next random stop is drawn.
     */
    private int battleLeft;
    
    private clsFontButton damageBiru,damageMerah;
    private fontTitle damageBiruCrit,damageMerahCrit;
    
    //globals untuk NPC
    private NPC npc;
    private int stateNPC;
    
    private int xShop, yShop;
    private int xBuy;
    
    private int avaHealItem;
    private DataShop[][] equip;
    
    private Image iBgButtonHeal,iBgButtonMana;
    private Image iApelButton,iPisangButton,iMelonButton,iDragonFruitButton;
    private Image iSusuButton,iSuCokButton,iSuStroButton,iSuGoldButton;
    private Image iBayKecil;
    private Image iKursor;
    private int yAnimKursor;
    private boolean isNaekKursor;
    
    private int xBarGold;
    private int money;
    
    private Image iSkillBox;
    private Sprite green,blue,purple;
    private Sprite shopIcon;
    private int xHotel;
    
    private Image potDuit;
    
    private int storyCounter;
    private int battleCounter;
    
    private int chapter;
    
    private BTWSoundPlayer sound;
    
    private int udahTrain,udahHotel,udahShop;
    //=========================================================
    
    private void drawShop(){
        gImage.setColor(0xABABAB);
        gImage.fillRect(0,0,w,h);
        
        //tengah
        drawBoxOnly(mw-70,0,mw+70,h);
        ijoButton.drawString("HEAL ITEM",mw-50,10);
        
        for(i=0;i<4;i++){
            gImage.drawImage(iSkillBox, mw-58+i*53, 25, 0);
            // avaHealItem counts the unlocked tiers from left to right. A slot gets its background
            // only when avaHealItem exceeds its index, so 0 shows none and 4 or more shows all.
            if (avaHealItem>i){
                gImage.drawImage(iBgButtonHeal, mw-55+i*53, 28, 0);
            }
        }
        
        gImage.setColor(0x000000);
            gImage.drawLine(mw-60,65,mw+150,65);
            
            ijoButton.drawString("MANA HEAL ITEM",mw-50,68);
            
            for(i=0;i<4;i++){
                gImage.drawImage(iSkillBox, mw-58+i*53, 83, 0);
                if (avaHealItem>i){
                    gImage.drawImage(iBgButtonMana, mw-55+i*53, 86, 0);
                }
            } 
        
            
            //==================================
            
            if (avaHealItem>0){
                gImage.drawImage(iApelButton, mw-46, 28, 0);
                kuning.drawString("10", mw-55,53);
                kuning.drawStringRight("G", mw-14,53);
                
                gImage.drawImage(iSusuButton, mw-43, 86, 0);
                kuning.drawString("20", mw-55,111);
                kuning.drawStringRight("G", mw-14,111);
            } else {                
                kuning.drawStringRight("N/A", mw-14,53);
                kuning.drawStringRight("N/A", mw-14,111);
            }
            
            
            if (avaHealItem>1){
                gImage.drawImage(iPisangButton, mw+9, 28, 0);
                kuning.drawString("30", mw-2,53);
                kuning.drawStringRight("G", mw+39,53);
                
                gImage.drawImage(iSuCokButton, mw+10, 86, 0);
                kuning.drawString("45", mw-2,111);
                kuning.drawStringRight("G", mw+39,111);
                
            } else {
                kuning.drawStringRight("N/A", mw+39,53);
                kuning.drawStringRight("N/A", mw+39,111);
            } 
            
            if (avaHealItem>2){
                gImage.drawImage(iMelonButton, mw+64, 28, 0);
                kuning.drawString("70", mw+51,53);
                kuning.drawStringRight("G", mw+92,53);
                
                gImage.drawImage(iSuStroButton, mw+63, 86, 0);
                kuning.drawString("90", mw+51,111);
                kuning.drawStringRight("G", mw+92,111);
                
            } else {
                kuning.drawStringRight("N/A", mw+92,53);
                kuning.drawStringRight("N/A", mw+92,111);
            } 
            
            if (avaHealItem>3){
                gImage.drawImage(iDragonFruitButton, mw+113, 28, 0);
                kuning.drawString("120", mw+104,53);
                kuning.drawStringRight("G", mw+145,53);
                
                gImage.drawImage(iSuGoldButton, mw+116, 86, 0);
                kuning.drawString("150", mw+104,111);
                kuning.drawStringRight("G", mw+145,111);
                
            } else {
                kuning.drawStringRight("N/A", mw+145,53);
                kuning.drawStringRight("N/A", mw+145,111);
            }

        gImage.setColor(0x000000);
        gImage.drawLine(mw-60,122,mw+150,122);
        gImage.drawLine(mw+45,125,mw+45,h-9);
        
        ijoButton.drawStringCenter("HANSEL",mw-10,128);
        gImage.drawImage(iSkillBox, mw-33, 144, 0);
        shopIcon.setRefPixelPosition(mw-30,147);
        shopIcon.setFrame(0);
        shopIcon.paint(gImage);
        
        // The price shown is for the next level, lEquip+1, so each equip row needs entries up to
        // index 8. At level 8 the label becomes MAX instead.
        if (orang[0].lEquip<8){
            kuning.drawString(""+equip[0][orang[0].lEquip+1].cost ,mw-30,172);
            kuning.drawStringRight("G", mw+1,172);
        } else {  
            kuning.drawStringRight("MAX", mw+1,172);
        }
        
        gImage.drawImage(iSkillBox, mw-58, 190, 0);
        shopIcon.setRefPixelPosition(mw-55,193);
        shopIcon.setFrame(1);
        shopIcon.paint(gImage);
        
        if (orang[0].lBaju<8){
            kuning.drawString(""+equip[1][orang[0].lBaju+1].cost ,mw-55,218);
            kuning.drawStringRight("G", mw-24,218);
        } else {  
            kuning.drawStringRight("MAX", mw-24,218);
        }
        
        gImage.drawImage(iSkillBox, mw-5, 190, 0);
        shopIcon.setRefPixelPosition(mw-2,193);
        shopIcon.setFrame(4);
        shopIcon.paint(gImage);
        
        if (orang[0].lSepatu<8){
            kuning.drawString(""+equip[2][orang[0].lSepatu+1].cost ,mw-2,218);
            kuning.drawStringRight("G", mw+29,218);
        } else {  
            kuning.drawStringRight("MAX", mw+29,218);
        }
        
        
        //Temen Hansel
        if (nHuman>1){
            ijoButton.drawStringCenter("LUCYAN",mw+95,128);
            gImage.drawImage(iSkillBox, mw+72, 144, 0);
            shopIcon.setRefPixelPosition(mw+75,147);
            shopIcon.setFrame(2);
            shopIcon.paint(gImage);

            if (orang[1].lEquip<8){
                kuning.drawString(""+equip[3][orang[1].lEquip+1].cost ,mw+75,172);
                kuning.drawStringRight("G", mw+106,172);
            } else {  
                kuning.drawStringRight("MAX", mw+106,172);
            }

            gImage.drawImage(iSkillBox, mw+48, 190, 0);
            shopIcon.setRefPixelPosition(mw+51,193);
            shopIcon.setFrame(3);
            shopIcon.paint(gImage);

            if (orang[1].lBaju<8){
                kuning.drawString(""+equip[4][orang[1].lBaju+1].cost ,mw+51,218);
                kuning.drawStringRight("G", mw+82,218);
            } else {  
                kuning.drawStringRight("MAX", mw+82,218);
            }

            gImage.drawImage(iSkillBox, mw+101, 190, 0);
            shopIcon.setRefPixelPosition(mw+104,193);
            shopIcon.setFrame(4);
            shopIcon.paint(gImage);

            if (orang[1].lSepatu<8){
                kuning.drawString(""+equip[5][orang[1].lSepatu+1].cost ,mw+104,218);
                kuning.drawStringRight("G", mw+135,218);
            } else {  
                kuning.drawStringRight("MAX", mw+135,218);
            }
        }
        
        //kiri
        drawBoxOnly(0,0,90,70);
        
        ijoButton.drawStringCenter("SHOP",50,10);
        
        gImage.setColor(0x2E0501);
        gImage.drawLine(10, 20, 80, 20);
        
                                          //x   //y
        gImage.drawImage(potDuit, 8, 25, 0);

        ijoButton.drawString(""+money,33,40);
        
        drawBoxOnly(0, h-50, 90, 50);
        drawButton(5, h-35, 80, false, "EXIT",xShop==-1);
        
        // xShop of -1 means the EXIT button is selected, and then no item cursor is drawn.
        if (xShop!=-1){
            
            // Row 2 has only two columns: xShop 0 points at HANSEL and any other value at LUCYAN.
            if(yShop==2){
                drawKursorOnly((xShop==0)?mw-18:mw+87, 136);
            }
            else if(yShop==3){
                // Row 3 steps 53 pixels per column, the same spacing as the boxes; for example,
                // xShop 2 puts the cursor at mw+63.
                drawKursorOnly(mw-43+xShop*53, 182);
            }
            else{
                // Rows 0 and 1 are the two heal lines, so yShop 0 gives y 18 and yShop 1 gives y
                // 74.
                drawKursorOnly(mw-43+xShop*53, 18+yShop*56);
            }
            
        }
    }
    
    private void drawNpcBiru(){
        gImage.drawImage(iBayKecil, npc.x-6, npc.baseY+50, 0);
       
        switch (npc.state){
            case 0:
                
                blue.setRefPixelPosition(npc.x, npc.y);
                blue.setFrame(0);
                blue.paint(gImage);

  
                break;
            case 1:
                
                //biru talking
                blue.setRefPixelPosition(npc.x, npc.y);
                // State 1 advances one animation frame per draw call, while states 0 and 2 reset
                // to frame 0.
                blue.nextFrame();
                blue.paint(gImage);
                break;
            case 2:
                //biru melos
                blue.setRefPixelPosition(npc.x, npc.y);
                blue.setFrame(0);
                blue.paint(gImage);
                break;
        }
        // act runs after painting, so the sprite shows the position from before this frame's step.
        npc.act(); 
    }
    
    private void drawNpcPurple(){
        gImage.drawImage(iBayKecil, npc.x-6, npc.baseY+50, 0);
       
        switch (npc.state){
            case 0:
                
                purple.setRefPixelPosition(npc.x, npc.y);
                purple.setFrame(0);
                purple.paint(gImage);

  
                break;
            case 1:
                
                //purple talking
                purple.setRefPixelPosition(npc.x, npc.y);
                purple.nextFrame();
                purple.paint(gImage);
                break;
            case 2:
                //purple melos
                purple.setRefPixelPosition(npc.x, npc.y);
                purple.setFrame(0);
                purple.paint(gImage);
                break;
        }
        npc.act(); 
    }
    
    private void drawNPCijo(){
        // iBayKecil is drawn only for states 0 to 2. States -1 and 3 show the sprite alone.
        if (npc.state<=2 && npc.state!=-1){
            gImage.drawImage(iBayKecil, npc.x-6, npc.baseY+50, 0);
        }
        switch (npc.state){
            case -1:
               
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);
                break;
            case 0:
                
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);

  
                break;
            case 1:
                
                //ijo talking
                green.setRefPixelPosition(npc.x, npc.y);
                green.nextFrame();
                green.paint(gImage);
                break;
            case 2:
                //ijo melos
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);
                break;
            case 3:
                green.setRefPixelPosition(npc.x, npc.y);
                green.setFrame(0);
                green.paint(gImage);
                break;
                
                
        }
        npc.act();   
    }
    
    public void drawDamage(){
        for (i=0;i<nEnemy;i++){
            // Counters are drawn only for active enemies and, below, only for humans with hp above
            // 0. Each owner holds five slots, and isGede picks the larger font.
            if (enemies[i].isActive){
                for (j=0;j<5;j++){
                    if (enemies[i].damageCounter[j].isActive){
                        if (enemies[i].damageCounter[j].isGede){
                            damageBiruCrit.drawString(enemies[i].damageCounter[j].damage+"", enemies[i].damageCounter[j].x, enemies[i].damageCounter[j].y);
                        }
                        else {
                            damageBiru.drawString(enemies[i].damageCounter[j].damage+"", enemies[i].damageCounter[j].x, enemies[i].damageCounter[j].y);
                        }
                    }
                }
            }
            
        }
        for (i=0;i<nHuman;i++){
            if (orang[i].hp>0){
                for (j=0;j<5;j++){
                    if (orang[i].damageCounter[j].isActive){
                        if (orang[i].damageCounter[j].isGede){
                            damageMerahCrit.drawString(orang[i].damageCounter[j].damage+"", orang[i].damageCounter[j].x, orang[i].damageCounter[j].y);
                        }
                        else {
                            damageMerah.drawString(orang[i].damageCounter[j].damage+"", orang[i].damageCounter[j].x, orang[i].damageCounter[j].y);
                        }
                    }
                }
                // Heal counters on humans reuse the blue fonts so they read apart from the red
                // damage numbers.
                for (j=0;j<5;j++){
                    if (orang[i].healCounter[j].isActive){
                        if (orang[i].healCounter[j].isGede){
                            damageBiruCrit.drawString(orang[i].healCounter[j].damage+"", orang[i].healCounter[j].x, orang[i].healCounter[j].y);
                        }
                        else {
                            damageBiru.drawString(orang[i].healCounter[j].damage+"", orang[i].healCounter[j].x, orang[i].healCounter[j].y);
                        }
                    }
                }
            }
            
        }
    }
    
    private void getNext(){
        if (chapter==1){
            // Chapter 1 has only battles until battleCounter passes 5, then goes to its ending.
            if (battleCounter<=5){
                i=0;
            }
            else {
                i=5; //end of petak
            }
        }
        else if (chapter==2){
            if (battleCounter<=25){
                // nextInt(3) yields only 0 to 2, so chapter 2 never routes to training or the
                // tribe. The random draw is made even when battleLeft then overrides it with a
                // battle.
                i=acak.nextInt(3);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        
        else if (chapter==4){
            if (battleCounter<=75){
                i=acak.nextInt(5);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        else if (chapter==5){
            if (battleCounter<=175){
                i=acak.nextInt(5);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        else if (chapter==7){
            if (battleCounter<=375){
                i=acak.nextInt(5);
                if (battleLeft>0){
                    i=0;
                    battleLeft--;
                }
            }
            else {
                i=5; //end of petak
            }
        }
        // i is a shared field, so this switch must read it before the loop below reuses i as a
        // counter. 0 starts a battle, 1 the hotel, 2 the shop, 3 training, 4 the tribe and 5 the
        // chapter ending.
        switch (i){
            case 0:
                prepareNextMatch();
                break;
            case 5:
                if (chapter==1){
                    prepareEndingChapter1();
                }
                else if (chapter==2){
                    prepareEndingChpater2();
                }
                else if (chapter==4){
                    // Only chapters 4, 5 and 7 stop the background music and play the ending sound
                    // before their ending is prepared.
                    sound.stopBGM();
                    sound.playTako();
                    prepareEndingChapter4();
                }
                else if (chapter==5){
                    sound.stopBGM();
                    sound.playTako();
                    prepareEndingChapter5();
                }
                else if (chapter==7){
                    sound.stopBGM();
                    sound.playTako();
                    prepareEndingChapter7();
                }
                
                
                break;
            case 1:
                prepareHotel();
                // After any stop that is not a battle, 2 to 5 battles are forced before the next
                // random pick; for example nextInt(4) returning 3 gives battleLeft 5.
                battleLeft=2+acak.nextInt(4);
                break;
            case 2:
                prepareShop();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 3:
                prepareTraining();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 4:
                prepareTribe();
                    battleLeft=2+acak.nextInt(4);
                break;
            
        }

        for(i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
    }
    
    private void getNextSandBox(){
        // l grades progress by battleCounter: up to 25 gives 1, up to 75 gives 2, up to 175 gives
        // 3, up to 375 gives 4, beyond that 5. For example, 100 gives 3.
        if (battleCounter<=25){
            l=1;
        }
        else if (battleCounter<=75){
            l=2;
        }
        else if (battleCounter<=175){
            l=3;
        }
        else if (battleCounter<=375){
            l=4;
        }
        else {
            l=5;
        }
        // Pending battles are checked before drawing here, so no random number is consumed while
        // battleLeft is above zero.
        if (battleLeft>0){
            i=0;
            battleLeft--;
        }
        else {
            i=acak.nextInt(5);
        }       
        
        switch (i){
            case 0:
                prepareNextMatchSandBox();
                break;
            case 1:
                prepareHotel();
                battleLeft=2+acak.nextInt(4);
                break;
            case 2:
                prepareShop();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 3:
                prepareTraining();
                    battleLeft=2+acak.nextInt(4);
                break;
            case 4:
                prepareTribe();
                    battleLeft=2+acak.nextInt(4);
                break;
        }

        for(i=0;i<nHuman;i++){            
            orang[i].runAgain();
        }
    }
    
    
    private void prepareTraining(){
        transisiState=7;
            
            //npc
        npc.setNPC(w, 80, w-130);
        stateNPC=0;
        
        for (i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
        // Once udahTrain is 1 the story starts at 12 rather than 0. The hotel uses 11 and the shop
        // 9 in the same way.
        if (udahTrain==1){
            storyCounter=12;
        } 
        else {
            storyCounter=0;
            
        }
        xBuy=1;
    }
    
    private void prepareHotel(){
        xHotel = w+30;
        transisiState=5;
        for (i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
            //npc
        npc.setNPC(w, 80, w-130);
        stateNPC=0;
        xBarGold=-128;
        
        if (udahHotel==1){
            storyCounter=11;
        } 
        else {
            storyCounter=0;
            
        }
        
        
    }
                                 
    private void prepareShop(){
        transisiState=6;
        
        xHotel = w+30;
        
        for (i=0;i<nHuman;i++){
            orang[i].runAgain();
        }
        
        npc.setNPC(w, 80, w-130);
        stateNPC=0;
        
        if (udahShop==1){
            storyCounter=9;
        } 
        else {
            storyCounter=0;
            
        }
        // The shop cursor starts on the first heal item rather than on EXIT.
        xShop=0;
        yShop=0;
        
    }
    
    
    private void prepareNextMatch(){
        selectEnemy();
        initGentong();
        // idxMin and idxRand are reset to -1 on every battle setup, before transisiState is set to
        // 3.
        idxMin=-1;
        idxRand=-1;    
        transisiState=3;
    }
    
    private void prepareNextMatchSandBox(){
        selectEnemySandBox();
        initGentong();
        idxMin=-1;
        idxRand=-1;  
        transisiState=3;
    }
    
    //draws the cursor bobbing up and down between 0 and 6 pixels
    private void drawKursorOnly(int x, int y){
        gImage.drawImage(iKursor, x, y+yAnimKursor, 0);
            
        // The offset moves one pixel per call, after drawing, so the bobbing speed follows how
        // often this is called. Every cursor shares this one offset.
        if (isNaekKursor){
            yAnimKursor--;
            if (yAnimKursor<=0){
                isNaekKursor=false;
            }
        }
        else {
            yAnimKursor++;
            if (yAnimKursor>=6){
                isNaekKursor = true;
            }
        }
    }
    
}
