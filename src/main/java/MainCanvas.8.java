import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable{
    
    private BTWSoundPlayer sound;
    private Graphics gImage;
    private int w,h,mw,mh;
    private int state,transisiState,opacityTransisi,xLangit;
    private int[] rgbBack;
    private boolean selectYesNo;
    private fontTitle damageBiruCrit;
    private Image iKristal;
    private Sprite badut,tembakanBadut,kumpulBadut; 
    private Pilot nagaHansel;
    private int[] xAwan,yAwan,tipeAwan;
    private Batu[] batus;
    private Hantu[] hantus;
    private Coin[] coins;
    private Hati[] hatis;
    private int cTime,dTime,dHantu,xPohonKristal,yKristal,counterNongolBadut,yBadut,xBadut,yPohon;
    private boolean isKristalNaek;
    private int[] xPohon,tipePohon;
    private int[] animIdleBadut,animNembakBadut;
    private Badut engineBadut;
    private Image iBadut,iTembakanBadut,iKumpulBadut,iPohonKristal,iFCBlue;
    private Random acak;
    private int i,dHati,xDialog;
    private DialogText[] obrolan;
    private int storyCounter,nongol;
    private void prepareEndingChapter6(){
        xPohonKristal =  w+45;
        yKristal = 70;
        isKristalNaek = true;
        // Each frame index appears twice, so every image stays up for two updates.
        animIdleBadut = new int[]{
            0,0,1,1
        };
        animNembakBadut = new int[]{
            2,2,3,3,4,4
        };
        engineBadut = new Badut();
    xDialog = 0;
    storyCounter = 0;
    obrolan = new DialogText[24];
    obrolan[0] = new DialogText(0,"Hansel",new String[]{
        "Hmmm... I bet that's the crystal",
        "we are looking for.."
    },2);
    obrolan[1] = new DialogText(1,"Blue Clown",new String[]{"MWO-HO-HO-HO.."},4);
    obrolan[2] = new DialogText(0,"Hansel",new String[]{"That's sound familiar!"},2);
    obrolan[3] = new DialogText(0,"Hansel",new String[]{"Santa Claus??"},2);
    // Negative types mark scripted events rather than spoken lines.
    obrolan[4] = new DialogText(-1);//naik turun
    obrolan[5] = new DialogText(1,"Blue Clown",new String[]{"Surprise!!!","MWO-HO-HO-HO!"},4);
    obrolan[6] = new DialogText(0,"Hansel",new String[]{"Erghhh... Not you again.."},2);
    obrolan[7] = new DialogText(1,"Blue Clown",new String[]{"MWO-HO-HO-HO.."},4);
    obrolan[8] = new DialogText(0,"Hansel",new String[]{
        "Lucyan, if you can hear me,",
        "I want to tell you that starting",
        "for now I also hate clown."
    },2);
    obrolan[9] = new DialogText(1,"Blue Clown",new String[]{"Oh, that's really mean!"},4);
    obrolan[10] = new DialogText(0,"Hansel",new String[]{
        "You can go away,",
        "then I can rethink about it."
    },2);
    obrolan[11] = new DialogText(1,"Blue Clown",new String[]{
        "Okay! I will go away!",
        "With the crystal of course!"
    },4);
    obrolan[12] = new DialogText(0,"Hansel",new String[]{"Hey, no, wait! WAIT!"},2);
    obrolan[13] = new DialogText(1,"Blue Clown",new String[]{
        "Good bye!",
        "MWO-HO-HO-HO!!"
    },4);
    obrolan[14] = new DialogText(-2);//Badut Perisitiwa
    obrolan[15] = new DialogText(-3);//Naga Perisitiwa
    obrolan[16] = new DialogText(1,"Blue Clown",new String[]{"That dragon is really annoying.."},4);
    obrolan[17] = new DialogText(1,"Blue Clown",new String[]{
        "Can't help.",
        "I will deal with them later.."
    },4);
    obrolan[18] = new DialogText(1,"Blue Clown",new String[]{"Hey! Here you can have the crystal!"},4);
    obrolan[19] = new DialogText(-4);//Crystal Terbang
    obrolan[20] = new DialogText(1,"Blue Clown",new String[]{"Good bye!!"},4);
    obrolan[21] = new DialogText(1,"Blue Clown",new String[]{"MWO-HO-HO-HO.."},4);
    obrolan[22] = new DialogText(0,"Hansel",new String[]{
        "Annoying as ever..",
        "Well, we get the crystal",
        "by the way, let's go back!"
    },2);
    obrolan[23] = new DialogText(-5);//Balik
    try{
        iTembakanBadut = Image.createImage("/tembakanGelap.png");
        iBadut = Image.createImage("/spriteBadutBiru.png");
        iFCBlue = Image.createImage("/fotoBadutBiru.png");
        iKumpulBadut = Image.createImage("/ngumpulinPowerDark.png");
        iKristal = Image.createImage("/Kristal.png");
        iPohonKristal = Image.createImage("/pohonTerbang.png");
    }catch(IOException se){}
    badut = new Sprite(iBadut,32,43);
    
    tembakanBadut = new Sprite(iTembakanBadut,58,19);
    tembakanBadut.setFrameSequence(new int[]{0,0,1,1});
    kumpulBadut = new Sprite(iKumpulBadut,55,53);
    kumpulBadut.setFrameSequence(new int[]{0,0,1,1,2,2});
    }
    private void nagaPlayNormal(){
      drawBgJetpack();drawPilot();drawItem();
       switch(transisiState){
            case -2://hitung mundur
                // Alpha is processed, so rgbBack is blended over the whole screen; it must hold at
                // least w*h values.
                gImage.drawRGB(rgbBack,0, w, 0, 0, w, h, true);
                // With dTime starting at 15, 15..12 shows 3, 11..8 shows 2, 7..4 shows 1 and 3..0
                // shows GO.
                damageBiruCrit.drawStringCenter((dTime/4)==0?"GO":dTime/4+"", mw, mh-8);
                if(dTime>0){
                    dTime--;
                }else{
                    transisiState = 2;
                    nagaHansel.state = 0;
                }
                
            break;
            case -1://dialog
                if(obrolan[storyCounter].type==0){
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if(isFirePressed()){
                        // The first press jumps the dialog to 288. Later presses finish the text,
                        // then advance to the next entry.
                        if(xDialog!=288){
                            xDialog = 288;
                        }else{
                            if(obrolan[storyCounter].isFinished()){
                                storyCounter++;
                                // The index moves first and the new entry is read at once, so a
                                // finished type-0 entry must never be the last one. Reaching a
                                // type -1 entry starts the countdown.
                                if(obrolan[storyCounter].type==-1){
                                    transisiState = -2;
                                    dTime = 15;
                                }
                            }else{
                                obrolan[storyCounter].makeFinish();
                            }
                        }
                    }
                }
            break;
            case 0://lightening
                if(drawLightening()){
                    opacityTransisi = 0;
                    transisiState = 1;

                }
            break;
            case 1://berubah
                if(nagaHansel.state==-8){
                    transisiState = -1;
                }
            break;
            case 2://play
                for(i=0;i<4;i++){
                    xPohon[i] -=nagaHansel.vx-3;
                    // Four trees wrapping from -180 back to 540 share a 720-unit cycle.
                    if(xPohon[i]<=(-180)){
                        xPohon[i] = 540;
                        tipePohon[i] = acak.nextInt(3);
                    }
                }
                xLangit -= nagaHansel.vx-4;
                if(xLangit<= w*-1)xLangit=0;
                for(i=0;i<20;i++){
                    // Types 0-4, 5-7 and 8-10 each respawn within their own range, wrap at -32,
                    // -77 and -104, and scroll at vx-3, vx-2 and vx-1.
                    if(tipeAwan[i]<5){
                        xAwan[i] -=nagaHansel.vx-3;
                        if(xAwan[i]<=-32){
                            xAwan[i] = w;
                            tipeAwan[i] = acak.nextInt(5);
                            // h must exceed 100 for nextInt. The modulo keeps y between 0 and h-61
                            // while the sum stays non-negative.
                            yAwan[i] = (acak.nextInt(h-100)+i*30+yAwan[i])%(h-60);
                        }
                    }else if(tipeAwan[i]<8){
                        xAwan[i] -=nagaHansel.vx-2;
                        if(xAwan[i]<=-77){
                            xAwan[i] = w;
                            tipeAwan[i] = acak.nextInt(3)+5;
                            yAwan[i] = (acak.nextInt(h-100)+i*30+yAwan[i])%(h-60);
                        }
                    }else{
                        xAwan[i] -=nagaHansel.vx-1;
                        if(xAwan[i]<=-104){
                            xAwan[i] = w;
                            tipeAwan[i] = acak.nextInt(3)+8;
                            yAwan[i] = (acak.nextInt(h-100)+i*30+yAwan[i])%(h-60);
                        }
                    }
                }
                if(nagaHansel.state==3){
                    transisiState = 3;
                }
                if(isFirePressed()){
                    nagaHansel.state = 1;
                }else if(isFireReleased()){
                    nagaHansel.state = 2;
                }
                // Spawning stops at 5000+9000+800 = 14800, 200 units before the ending starts at
                // 15000, so the last stretch stays clear.
                if(nagaHansel.distance<=(5000+9000+800)){
                    if(cTime<=-25)addItem();
                    else cTime--;
                    if(nagaHansel.distance-dHati>=0){
                        // The next heart lands 250 to 749 units ahead; at distance 1000 it falls
                        // between 1250 and 1749.
                        dHati = nagaHansel.distance+acak.nextInt(500)+250;
                        addHati();
                    }
                    if(dHantu<=-75){
                        // vx must not be 0 here. The counter then runs down to -75, so with vx =
                        // 10 it starts at 50 and the next ghost comes 126 frames later.
                        dHantu = 500/nagaHansel.vx;
                        addHantu();
                    }else{
                        dHantu--;
                    }
                    
                }
                // This runs after the fire handling so that a press or release in the same frame
                // cannot overwrite the dying state detected above.
                if(transisiState==3)nagaHansel.state = 3;
            break;
            case 3://mati
                
                
                if(nagaHansel.state==4){
                    transisiState = 4;
                }
                
            break;
            case 4://pertanyaan,ending
                
                drawItem();
                drawConfirmationBox(100,50,w-200,h-100,"GAME OVER",new String[]{
                        "What do you",
                        "want to do?"
                },
                "TRY AGAIN","EXIT");
                if(isUpPressed()||isDownPressed()){
                   selectYesNo = !selectYesNo;
                   // The break keeps a toggle and a confirm from landing in the same frame.
                   break;
                }
                if(isFirePressed()){
                    transisiState = 5;
                }
            break;
            case 5://Darkening
                if(drawDarkening()){
                    
                    // true restarts the run from the lightning transition; false tears down the
                    // jetpack chapter and returns to the main menu.
                    if(selectYesNo){
                        //init
                        storyCounter=0;
                        transisiState = 0;
                        // After a retry the first heart comes at distance 50.
                        dHati = 50;
                        nagaHansel.resetPlay();
                        for(i=0;i<hantus.length;i++){
                            hantus[i].isActive = false;
                        }
                        for(i=0;i<hatis.length;i++){
                            hatis[i].isActive = false;
                        }
                        for(i=0;i<batus.length;i++){
                            batus[i].isActive = false;
                        }
                        for(i=0;i<coins.length;i++){
                            coins[i].isActive = false;
                        }
                    }else{
                        state = 1;
                        transisiState = 0;
                        deprepareJetpack();
                        dePrepareChapterBegin();
                        sound.stopJetpack();
                        prepareMainMenu();
                    }
                }
            break;
       }
       // This check runs after the switch on every frame, so it also fires during death and
       // game-over screens. Returning to the menu sets state to 1, which skips it in that same
       // frame.
       if(state!=1){
           if(nagaHansel.distance>=15000){
               prepareEndingChapter6();
               state = 4;
               transisiState = 0;
               if(nagaHansel.y<89){
                   nagaHansel.state = -4;
               }else{
                   nagaHansel.state = -2;
               }counterNongolBadut = 23;
               nongol = 6;
               yBadut = 100;
               xBadut = w-130;
               yPohon  = 90;
               // Only the first 10 entries of each pool are cleared, so every pool must hold at
               // least 10 elements.
               for(i=0;i<10;i++){
                    hantus[i].isActive =false;
                    hatis[i].isActive =false;
                    batus[i].isActive =false;
                    coins[i].isActive =false;
                }//akhir jetpack
           }
       }
    }
    
    
}
