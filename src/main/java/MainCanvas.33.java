import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{
//base:
    private Graphics gImage;
    private int w, h, mw;

    private int state, transisiState, opacityTransisi;

//character
    private Enemy[] enemies;
    private Human[] orang;
    private int i, j;
    private int nEnemy, nHuman, idxMin;
    private Random acak;

//font
    private clsFontButton ijoButton;

//sumur story
    private int xSumurStory;
    private Image iSumur;
    private int rgb[];
    private Clover daun[];
    private int cDaun;

//begin
    private clsFont kuning;
    private int xTanah=0;
    private int xLangit=0;
    private int[] xPohon;
    private int[] tipePohon;
    private boolean isLevelUp;
    private int[] amountHealItem;
    private int avaHealItem;
    private int nToDraw;

    private Image iKursor;
    private int yAnimKursor;
    private int xKursor, yKursor;
    private boolean isNaekKursor;

    private int xBarGold, money, getMoney, dMoney, totExp, yExp;
    private Sprite buttonPlusMin, plusMin, tribe;
    private Image iBayangan, potDuit, barItem;

    private int xDialog;
    private DialogText obrolan[];
    private int storyCounter, battleCounter, chapter;

    private Image baySumStory, pelangSumur;
    private int dTime;

    private TakoTribe storyTribe[];

    private void drawSumurStory(){
        gImage.drawImage(iBayangan,xSumurStory,138,0);
        gImage.drawImage(pelangSumur,xSumurStory,110,0);
        gImage.drawImage(baySumStory,xSumurStory+30,144,0);
        // Transform 2 is Sprite.TRANS_MIRROR, so the same 57x11 shadow is drawn flipped on the
        // right side.
        gImage.drawRegion(baySumStory,0,0,57,11,2,xSumurStory+87,144,0);
        gImage.drawImage(iSumur,xSumurStory+45,111,0);

        if(storyCounter>=10){
           tribe.setTransform(2);
           tribe.setRefPixelPosition(xSumurStory+80,dTime+30);
           tribe.setFrame(2);
           tribe.paint(gImage);
        }

         if(storyCounter>8){
                // With width and scanlength 66 and height 153, rgb must hold at least 66*153 =
                // 10098 pixels. The top 35 rows fall above the screen.
                gImage.drawRGB(rgb,0,66,xSumurStory+53,-35,66,153,true);
                drawClover();
                // A clover is added once every 26 calls, after cDaun counts down from 25 to 0.
                if(cDaun<=0){ addCloverStory(); cDaun=25;}
                else cDaun--;
         }else if(dTime%2!=0) gImage.drawRGB(rgb,0,66,xSumurStory+53,-35,66,153,true);
    }

        private void drawSumurStory2(){
        gImage.drawImage(iBayangan,xSumurStory,138,0);
        gImage.drawImage(pelangSumur,xSumurStory,110,0);
        gImage.drawImage(baySumStory,xSumurStory+30,144,0);
        gImage.drawRegion(baySumStory,0,0,57,11,2,xSumurStory+87,144,0);
        gImage.drawImage(iSumur,xSumurStory+45,111,0);

        if(storyCounter==-1){
           tribe.setTransform(2);
           tribe.setRefPixelPosition(xSumurStory+80,60);
           tribe.setFrame(2);
           tribe.paint(gImage);
           if(dTime%2!=0) gImage.drawRGB(rgb, 0, 66, xSumurStory+53, -35, 66, 153, true);
        }else{
           tribe.setTransform(2);
           tribe.setRefPixelPosition(storyTribe[0].x,storyTribe[0].y);
           tribe.setFrame(2);
           tribe.paint(gImage);
           storyTribe[0].act();
        }
    }

    private void addCloverStory(){
        i=0;
        // Only the first 10 slots are searched. If all are active, no clover is added this time.
        while(i<10){
            if(!daun[i].isActive){
                // posisi acak di atas sumur
                daun[i].setClover(acak.nextInt(66) + xSumurStory + 53, 107);
                break;
            }i++;
        }
    }

    // alur tutorial awal: dialog, jalan, battle, laporan gold
    private void begin1(){

                    // Draw order sets the layering: later calls paint over earlier ones.
                    drawBg();                        // background pohon dll
                    drawBawahTutor();            // p4 g rumput
                    drawEnemies();                  // menggambar musuh
                    drawPlayer();                   // menggambar pemain
                    drawDamage();

            // The cursor is drawn after the characters so it appears on top of them.
            if(storyCounter>=14) drawKursorTutor();     //kursor tutorial kalo sdh masuk ke nyerang
            switch(transisiState){
                case 0:  //disilet2
                    if(drawLightening()){
                        opacityTransisi=0; transisiState=1;
                    }
                break;
                case 1: //end transisi
                if(obrolan[storyCounter].type==0){     // kanan
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if(isFirePressed()){
                        // The first fire press only snaps the sliding dialog to its resting x of
                        // 288 and leaves the switch, so that press neither finishes the text nor
                        // advances the story.
                        if(xDialog!=288) {
                            xDialog=288; break;
                        }

                        // A press on unfinished text completes it at once, and only a later press
                        // advances. The obrolan array therefore needs an entry after every dialog
                        // line, because the next one is read right away.
                        if(obrolan[storyCounter].isFinished()){
                            storyCounter++;
                            if((obrolan[(storyCounter)].type==-1)){//next montir pertama
                                orang[0].runAgain();
                                nEnemy=1; enemies[0].setEnemy(28,w-70,100,15,4,
                                2,15,24,27,
                                10,20,0);
                                nToDraw=nEnemy;
                            }else if((obrolan[(storyCounter)].type==-6)){  // for the tutorial
                                xKursor=1; yKursor=0;
                                avaHealItem=1;
                                amountHealItem[0]=6;amountHealItem[4]=6;
                            }
                        }else obrolan[storyCounter].makeFinish();
                    }
                }else if(obrolan[storyCounter].type==1){ //kiri
                    drawDialogNongolKiri(obrolan[storyCounter]);
                    if(isFirePressed()){
                        if(xDialog!=288) {xDialog=288; break;}

                        if(obrolan[storyCounter].isFinished()) storyCounter++;
                        else obrolan[storyCounter].makeFinish();
                    }
                }else if(obrolan[storyCounter].type==-1){ // jalan2
                    // Ground moves 15 px, trees 12 px and sky 11 px a frame, so the layers scroll
                    // at different speeds.
                    xTanah-=15;i=0;
                    while(i<4){xPohon[i]-=12;
                            if(chapter==1){
                                // In chapter 1 trees wrap at a third of the screen width. Other
                                // chapters use fixed bounds of -180 and 540.
                                if(xPohon[i] <= -w/3){xPohon[i]=w; tipePohon[i]= acak.nextInt(3);}
                            }else{
                                if(xPohon[i] <= -180){xPohon[i]=540; tipePohon[i]= acak.nextInt(3);}
                            }
                    i++;}//end while
                    xLangit-=11;
                    if(xTanah<=-w) xTanah=0; if(xLangit<=-w) xLangit=0;//background

                    i=0; j=0;
                    // The walk ends only when every active enemy reports finished. With nEnemy 0,
                    // it ends on the first frame.
                    while(i<nEnemy){ if(enemies[i].isFinished()) j++; i++;}

                    if(j==nEnemy){
                            storyCounter++; i=0;
                            while(i< nHuman){orang[i].ready(); i++;}
                    }

                }else if(obrolan[storyCounter].type==-2) playerTurnTutor();
                else if(obrolan[storyCounter].type==-3){ // nunggu semua diam
                    if(orang[0].state==0 && enemies[0].state==0) storyCounter++;
                }else if(obrolan[storyCounter].type==-4){ // nyerangnya c.s
                    idxMin=0; enemyTurn(); storyCounter++;
                }else if(obrolan[storyCounter].type==-5){ // nungguin c.s kelar
                    // The hero is left at exactly 1 hp, whatever the counterattack did, before the
                    // story moves on.
                    if(orang[0].state==0 && enemies[0].state==0) {orang[0].hp=1; storyCounter++;}
                }else if(obrolan[storyCounter].type==-7) playerTurnTutor();
                else if(obrolan[storyCounter].type==-8){
                    if(orang[0].state==0 && enemies[0].state==0) storyCounter++;
                }else if(obrolan[storyCounter].type==-10) playerTurnTutor();
                else if(obrolan[storyCounter].type==-11){ // jalan kelar show jumlah gold
                    if(orang[0].state==0 && !enemies[0].isActive){
                            transisiState=2; orang[0].clear(); xBarGold=-128; i=0; getMoney=0; totExp=0;
                            while(i< nEnemy){ getMoney+=enemies[i].money; totExp+= enemies[i].exp; i++;} //ngehitung total duit n exp
                            // Gold is paid out in steps of about a tenth, rounded up. For example,
                            // 45 gold gives dMoney 5, and 0 gives 0.
                            dMoney= (int)Math.ceil(1.0*getMoney/10.0);yExp=8;

                            i=0; while(i< nHuman){ orang[i].clear(); orang[i].getExp(totExp); i++;} // orang dapet exp juga
                            bersihinItem();// hapus item yang dijarah

                            if(yKursor!=0){yKursor=0;xKursor=0;} // reset kursor
                    }
                }else if(obrolan[storyCounter].type==-12){ //masuk battle
                        state=2;
                        setLevelData();
                        prepareNextMatch();
                        orang[0].runAgain();
                        dePrepareChapterBegin();
                }
            break;
                case 2: // end stage, report gold
                gImage.drawImage(barItem,xBarGold,8,0);
                gImage.drawImage(potDuit,xBarGold+3,4,0);
                kuning.drawString(String.valueOf(money)+ (getMoney==0?"":" + "+getMoney), xBarGold + 30,14);
                kuning.drawStringRight("Gold", xBarGold + 120,14);

                i=0; while(i< nHuman){ ijoButton.drawString("+"+totExp+" EXP",orang[i].x, orang[i].y-yExp);
                    if(yExp>(85)){
                        if(orang[i].isLevelUp){isLevelUp=true;
                            // yExp starts at 8 and rises by 5, so yExp%10 alternates between 8 and
                            // 3, and "LEVEL UP!" blinks every other frame.
                            if(yExp%10 ==3) ijoButton.drawStringCenter("LEVEL UP!", orang[i].x+20, orang[i].y-8);
                        }else ijoButton.drawStringCenter(String.valueOf(orang[i].exp)+" LEFT", orang[i].x+20, orang[i].y-
                        yExp+105);
                    }
                i++;}
                yExp+=5;
                // The EXP labels rise until yExp passes the screen height. The story then goes
                // back to the dialog state.
                if(yExp>h){ battleCounter++; transisiState=1; storyCounter++; }
                // The bar slides in 20 px a frame from -128 (-108 ... -8, then clamped to 0). Gold
                // is counted only once the bar is in place.
                if(xBarGold<0){ xBarGold+=20; if(xBarGold>0) xBarGold=0;} else{
                    // The last step adds whatever is left instead of dMoney, so money ends at
                    // exactly old money + getMoney. With 45 in steps of 5, the ninth step adds the
                    // final 5.
                    if(getMoney-dMoney<=0){money+=getMoney; dMoney=0; getMoney=0;}
                    else {money+=dMoney; getMoney-=dMoney;}
                }break;
            }//end switch transisi
    }//end begin

    private void drawKursorTutor(){
        if(yKursor==0){ // kalau belum ditentuin
            if(xKursor==0) gImage.drawImage(iKursor, 77, h-70+yAnimKursor, 0);
            else gImage.drawImage(iKursor, 145 + (xKursor-1)*49, h-70+yAnimKursor, 0);
            // At step 14 only fire is accepted. At step 20 the choice is confirmed only while the
            // cursor is on 0.
            if(storyCounter==14){

                if(isFirePressed()){xKursor=0; yKursor=1;}
            }else if(storyCounter==20){
                // With two choices, left and right wrap between 0 and 1.
                if(isLeftPressed()){ xKursor--; if(xKursor<0) xKursor=1;}
                else if(isRightPressed()){ xKursor++; if(xKursor>1) xKursor=0;}
                else if(isFirePressed()){
                    if(xKursor==0){xKursor=0; yKursor=1;}
                }
            }

        }else if(yKursor==1){ // udah ditentuin
            if(storyCounter==14){
                drawBoxOnly(mw-100, 0, 200, 40);
                gImage.drawImage(iKursor, mw-115 + xKursor*55, h-93+yAnimKursor, 0);
                ijoButton.drawStringCenter("SELECT HEAL ITEM", mw, 16);
                if(isFirePressed()){
                    // Queues action 10 and uses one heal item from slot 0.
                    orang[0].queue.enqueue(10);amountHealItem[0]--;storyCounter++;
                    xKursor=1; yKursor=0;
                }
            }else if(storyCounter==20){
                drawBoxOnly(mw-100, 0, 200, 40);
                gImage.drawImage(iKursor, mw-115 + xKursor*55, h-93+yAnimKursor, 0);
                ijoButton.drawStringCenter("SELECT LUCYAN'S SKILL", mw, 16);
                if(isFirePressed()){
                    orang[0].queue.enqueue(0);storyCounter++;
                    xKursor=0; yKursor=0;
                }
            }
        }

        // The cursor bobs between offsets 0 and 6.
        if(isNaekKursor){ yAnimKursor--; if(yAnimKursor<=0) isNaekKursor=false;}
        else{ yAnimKursor++; if(yAnimKursor>=6) isNaekKursor=true;}
    }

    /**
     * Two buttons are measured from the left edge and two from 2*mw. The three left marks use
     * frame 1, and the three right marks use frame 0.
     */
    private void drawBoxPlusMin(int y){
        buttonPlusMin.setRefPixelPosition(25, y);buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        buttonPlusMin.setRefPixelPosition(72, y);    buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        buttonPlusMin.setRefPixelPosition(2*mw-114, y);buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        buttonPlusMin.setRefPixelPosition(2*mw-67, y);    buttonPlusMin.setFrame(0); buttonPlusMin.paint(gImage);
        plusMin.setRefPixelPosition(28,y+6);plusMin.setFrame(1); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(46,y+6);plusMin.setFrame(1); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(85,y+6);plusMin.setFrame(1); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(2*mw-101,y+6);plusMin.setFrame(0); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(2*mw-64,y+6);plusMin.setFrame(0); plusMin.paint(gImage);
        plusMin.setRefPixelPosition(2*mw-46,y+6);plusMin.setFrame(0); plusMin.paint(gImage);
    }
}
