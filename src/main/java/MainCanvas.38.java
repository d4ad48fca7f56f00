import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas that draws the story dialogs and the crystal scene into the off-screen Graphics gImage.
 */
public class MainCanvas extends GameCanvas implements Runnable {
    private Image iDialog;
    
    private Sprite batu;
    private Sprite kursorText;    
    private int yPohon;
    private int xPohonKristal;
    private int yKristal;
    private boolean isKristalNaek;
    
    private int xDialog;    
    private int storyCounter;       
    private Hantu[] hantus;
    private Hati[] hatis;
    private Pilot nagaHansel;
    
    private Random acak;	
    private int dTime;
    private int w;	
    private int h;	
    private int mw;	
    private int i;
    
    private boolean selectYesNo;
    
    private clsFont coklat;	
    private Graphics gImage;	
    
    private Image iFHansel;
    private Image iFLucyan;
    private Image iFRed;
    private Image iFBlue;
    private Image iFPurple;
    private Image iFTKnight;
    private Image iFTMage;
    private Image iFTDoctor;
    private Image iFTako;
    private Image iFCBlue;
    private Image iFCRed;
    private Image iFCGreen;
    private Image iFLastBoss;
    private Image iKristal;
    private Image iPohonKristal;
           
    /**
     * Draws the dialog with a portrait and two choice buttons. Unlike drawDialogNongolKiri, it
     * does not wait for the slide-in and draws at whatever xDialog holds.
     */
    private void drawDialogNongolKiriSelect(DialogText isi,int x, int y, String choose1, String choose2){
        gImage.drawRegion(iDialog, 0,0, 30,65, 2, (w - xDialog-30), h-66, 0);
        gImage.setColor(0x603913);
        gImage.drawLine(32, h - 58, w-1, h - 58);
        gImage.drawLine(32, h - 2, w-1, h - 2);
        gImage.setColor(0xC9A67D);
        gImage.fillRect(32, h - 57, w, 55);
        coklat.drawString(isi.chara,35,h-55);
        gImage.setColor(0x603913);
        gImage.drawLine(32, h - 46, w-2, h - 46);
        
        // Each line sits 13 px below the one before, with line i at h-42+13i. act(i) advances that
        // line once per drawn frame.
        for(int i = 0;i<isi.dialog.length;i++){
            coklat.drawSatu(isi.dialog[i],65,h-42+(i*13),isi.counter[i]);
            isi.act(i);
        }
        
        // orang picks the portrait shown in the 30x40 frame. A value with no branch leaves the
        // text drawn with no frame or portrait.
        if (isi.orang == 0) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);            
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFPurple, 35,h-42,0);
        }else if (isi.orang == 1) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFBlue, 35,h-42,0);
        }else if (isi.orang == 2) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);            
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFHansel, 35,h-42,0);
        }else if (isi.orang == 3) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFRed, 35,h-42,0);
        }else if (isi.orang == 4) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFCBlue, 35,h-42,0);
        }else if (isi.orang == 5) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFLucyan, 35,h-42,0);
        }else if (isi.orang == 6) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTKnight, 35,h-42,0);
        }else if (isi.orang == 7) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTMage, 35,h-42,0);
        }else if (isi.orang == 8) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTDoctor, 35,h-42,0);
        }else if (isi.orang == 9) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFCRed, 35,h-42,0);
        }else if (isi.orang == 10) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFTako, 35,h-42,0);
        }else if (isi.orang == 11) {
            gImage.setColor(0x603913);
            gImage.drawRect(33, h-44, 30, 40);
            gImage.setColor(0xEECFAA);
            gImage.drawRect(34, h-43, 28, 38);
            gImage.drawImage(iFCGreen, 35,h-42,0);
        }
        // When selectYesNo is true the first choice is highlighted, otherwise the second. The
        // second button is 125 px to the right of the first.
        drawButton(x, y,75,false,choose1,selectYesNo);
        drawButton(x+125, y,75,false,choose2,!selectYesNo);
    }
    
    /**
     * Slides the dialog panel in from the right, then draws the name, the text lines, the portrait
     * and, once all text is shown, the cursor.
     */
    private void drawDialogNongolKiri(DialogText isi){
        // 288 means the panel is fully open. Name, text, portrait and act() run only then, so the
        // text does not start revealing until the slide ends.
        if(xDialog==288){
            // Transform 2 is Sprite.TRANS_MIRROR. The 30x65 cap is drawn mirrored so that it ends
            // exactly at x = w - xDialog, where the panel body begins.
            gImage.drawRegion(iDialog, 0,0, 30,65, 2, (w - xDialog-30), h-66, 0);
            gImage.setColor(0x603913);
            gImage.drawLine(32, h - 58, w-1, h - 58);
            gImage.drawLine(32, h - 2, w-1, h - 2);
            gImage.setColor(0xC9A67D);
            gImage.fillRect(32, h - 57, w, 55);
            coklat.drawString(isi.chara,35,h-55);
            gImage.setColor(0x603913);
            gImage.drawLine(32, h - 46, w-2, h - 46);     

            for(int i = 0;i<isi.dialog.length;i++){
                coklat.drawSatu(isi.dialog[i],65,h-42+(i*13),isi.counter[i]);
                isi.act(i);
            }
            
            if (isi.orang == 0) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFPurple, 35,h-42,0);
            }else if (isi.orang == 1) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFBlue, 35,h-42,0);
            }else if (isi.orang == 2) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFHansel, 35,h-42,0);
            }else if (isi.orang == 3) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFRed, 35,h-42,0);
            }else if (isi.orang == 4) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFCBlue, 35,h-42,0);
            }else if (isi.orang == 5) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFLucyan, 35,h-42,0);
            }else if (isi.orang == 6) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTKnight, 35,h-42,0);
            }else if (isi.orang == 7) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTMage, 35,h-42,0);
            }else if (isi.orang == 8) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTDoctor, 35,h-42,0);
            }else if (isi.orang == 9) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFCRed, 35,h-42,0);
            }else if (isi.orang == 10) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFTako, 35,h-42,0);
            }else if (isi.orang == 11) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFCGreen, 35,h-42,0);
            }else if (isi.orang == 12) {
                gImage.setColor(0x603913);
                gImage.drawRect(33, h-44, 30, 40);
                gImage.setColor(0xEECFAA);
                gImage.drawRect(34, h-43, 28, 38);
                gImage.drawImage(iFLastBoss, 35,h-42,0);
            }
            
            // The cursor's frame advances only while the text is finished, so it animates only at
            // the end of a dialog.
            if(isi.isFinished()){                
                kursorText.setRefPixelPosition(308,h-15);
                kursorText.nextFrame();
                kursorText.paint(gImage);
            }
        }else{
            // dialog box still sliding in from the right
            gImage.drawRegion(iDialog, 0,0, 30,65, 2, (w - xDialog-30), h-66, 0);            
            gImage.setColor(0x603913);
            gImage.drawLine(w - xDialog, h - 58, w-1, h - 58);
            gImage.drawLine(w - xDialog, h - 2, w-1, h - 2);
            gImage.setColor(0xC9A67D);
            gImage.fillRect(w - xDialog, h - 57, w, 55);
            // The panel grows 60 px per frame and is clamped at 288. From 0 it opens in five
            // frames: 60, 120, 180, 240, 288.
            if(xDialog<288){
                xDialog = xDialog+60;
                if(xDialog>288) xDialog=288;
            }
        }
    }
    
    /**
     * Draws the crystal scene according to the story stage. Up to stage 15 it draws the tree,
     * rocks and crystal, stages 16 to 18 draw nothing, and stage 19 draws the flying crystal.
     */
    private void drawKristal(){
        if(storyCounter<=15){
            gImage.drawImage(iPohonKristal, (xPohonKristal), yPohon, 0);

            //atas kiri            
            batu.setRefPixelPosition(xPohonKristal-30,yPohon-25);            
            batu.setFrame(0);
            batu.paint(gImage);
            //atas kanan
            batu.setRefPixelPosition(xPohonKristal+60,yPohon-25);            
            batu.setFrame(0);
            batu.paint(gImage);

            //kiri
            batu.setRefPixelPosition(xPohonKristal-45,yPohon+15);
            batu.setFrame(1);
            batu.paint(gImage);

            //kanan
            batu.setRefPixelPosition(xPohonKristal+75,yPohon+15);
            batu.setFrame(1);
            batu.paint(gImage);

            //bawah kiri
            batu.setRefPixelPosition(xPohonKristal-30,yPohon+55);
            batu.setFrame(2);
            batu.paint(gImage);

            //bawah kanan
            batu.setRefPixelPosition(xPohonKristal+60,yPohon+55);
            batu.setFrame(2);
            batu.paint(gImage);

            // Below stage 12 the crystal bobs one pixel per frame between y 62 and 72.
            // isKristalNaek true means it is moving up.
            if(storyCounter<12){
                gImage.drawImage(iKristal, (xPohonKristal+22),yKristal, 0);
                if(isKristalNaek){
                    yKristal--;
                    if(yKristal<=62){
                        isKristalNaek=false;
                    }
                }else{
                    yKristal++;
                    if(yKristal>=72){
                        isKristalNaek=true;
                    }
                }
            }
        }else{
            // At stage 19, xPohonKristal is reused as the crystal's own x and moves left 5 px per
            // frame. The crystal rises 3 px per frame while it is right of mw and falls after
            // that, giving an arc.
            if(storyCounter==19){
                gImage.drawImage(iKristal, (xPohonKristal),yKristal, 0);
                xPohonKristal-=5;
                if(xPohonKristal>mw){
                    yKristal-=3;
                }else{
                    yKristal+=3;
                }
                // When the crystal comes within 63 px right of nagaHansel.x, the stage advances
                // and dTime restarts at 0. The stage then leaves 19, so this branch stops.
                if(xPohonKristal<=nagaHansel.x+63){
                    storyCounter++;
                    dTime=0;
                }
            }
        }
    }
    
    /**
     * Activates the first inactive ghost among the first 25 slots at a random position from 15 to
     * 164. If all 25 are active, nothing is added. The loop counter is the field i, so its value
     * changes on every call.
     */
    private void addHantu(){
        for (i=0; i < 25;i++ ) {
            if(!hantus[i].isActive){
                int posisi = acak.nextInt(150)+15;
                hantus[i].createHantu(posisi);
                return;
            }
        }
    }
    
    /**
     * Activates the first inactive heart among the first 10 slots at a random position from 50 to
     * 149. If all 10 are active, nothing is added. The loop counter here is also the field i.
     */
    private void addHati(){
        for (i=0; i < 10;i++ ) {
            if(!hatis[i].isActive){
                int posisi = acak.nextInt(100)+50;
                // nextInt(2) gives 0 or 1, so the height is (0+3)*2 = 6 or (1+3)*2 = 8.
                int tinggi = (acak.nextInt(2)+3)*2;
                hatis[i].createObstacle(posisi,tinggi);
                return;
            }
        }
    }
}
