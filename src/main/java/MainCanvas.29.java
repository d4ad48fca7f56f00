import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainCanvas extends GameCanvas implements Runnable{
    
	//deklarasi
	private BTWSoundPlayer sound;

	private int opacityTransisi;
    private int transisiState;
    private int state;
    private int xDialog;
    private int storyCounter;
    private clsFont coklat;
    private int xTanah;
    private int xLangit;
    private int xPohon[];
    private int tipePohon[];
    private int stateNPC;
    private int takoTribeTime;
    private int sisaTribe;
    private boolean isSandBox;
    private boolean selectYesNo;
    private Random acak;
    private Sprite coin;
    private Sprite hati;
    private Sprite batu;
    private Sprite tribe;
    private Sprite hantuBola;
    private TakoTribe[] storyTribe;
    private DialogText[] npcTribe;
    private DialogText[] obrolan;
    private Human[] orang;
    private int nHuman;

    private Main parent;
	private Graphics gImage;
	private boolean stop = false;
    private boolean isPaused = false;
	private int w, h, mw;
	/**
	 * Shared loop counter for every loop in this class; a loop body must not call a method that
	 * also loops on i, or the outer loop's count is overwritten.
	 */
	private int i;

    /**
     * Intro screen for the dragon rider mini game, listing what to avoid and what to collect.
     */
    private void begin6(){
        gImage.setColor(0);
        gImage.fillRect(0,0,w,h);
        drawBox(30, 40, w-60, h-90, "MINI GAME: THE DRAGON RIDER");
        coklat.drawStringCenter("Found the crystal!",mw, 65);
        coklat.drawStringCenter("Press fire button to fly!",mw, 75);
        coklat.drawStringCenter("Release to go down!",mw, 85);
        coklat.drawStringCenter("Avoid:", mw/2, 95);
        coklat.drawStringCenter("Collect:", 3*mw/2, 95);
        batu.setRefPixelPosition(mw/2-20, 105);
        batu.setFrame(0);
        batu.paint(gImage);
        hantuBola.setRefPixelPosition(mw/2-13, 135);
        hantuBola.nextFrame();
        hantuBola.paint(gImage);
        hati.setRefPixelPosition(3*mw/2-7, 105);
        hati.nextFrame();
        hati.paint(gImage);
        for(i=0;i<3;i++){
            coin.setRefPixelPosition(3*mw/2-22 + i*15, 120);
            coin.paint(gImage);
        }
        // Advanced once after the loop, so all three coins show the same frame.
        coin.nextFrame();
        drawButton(mw-50, 160, 100, false, "START", true);
        // Step 0 fades in, step 1 waits for fire, and step 2 fades out and then enters state 3.
        switch(transisiState){
            case 0:
                if(drawLightening()){
                    opacityTransisi = 0;
                    transisiState = 1;
                }
                break;
            case 1:
                if(isFirePressed()){
                    transisiState = 2;
                }
                break;
            case 2: 
                if(drawDarkening()){
                    state = 3;
                    transisiState = 0;
                }
                break;
        }
    }

    /**
     * Chapter 5 tribe selection: each player picks a different tribe, the leftover tribe says
     * goodbye and leaves, then the battle starts.
     */
    private void begin5(){
        drawBg();
        drawBawah();
        // Step 0, the fade-in, already shows the first picker, so the box is visible while it
        // lightens.
        if (transisiState <= 1){
            drawBox(30, 50, w - 60, h - 100, "SELECT HANSEL'S TAKO TRIBE");
            for (i = 0; i < 3; i++) {
                if (i == sisaTribe) {
                    drawKursorOnly(61 + 80 * i, 78);
                }
                tribe.setRefPixelPosition(60 + i * 80, 90);
                tribe.setFrame(i);
                tribe.paint(gImage);
            }
            switch (sisaTribe) {
                case 0:
                coklat.drawStringCenter("Tako Doctor", mw, 125);
                coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                break;
                case 1:
                coklat.drawStringCenter("Tako Mage", mw, 125);
                coklat.drawStringCenter("She will assist you by giving", mw, 135);
                coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                break;
                case 2:
                coklat.drawStringCenter("Tako Knight", mw, 125);
                coklat.drawStringCenter("He will assist you by giving", mw, 135);
                coklat.drawStringCenter("more attack power!", mw, 145);
                break;
                default: break;
            }
        } else if (transisiState == 2) {
            drawBox(30, 50, w - 60, h - 100, "SELECT LUCYAN'S TAKO TRIBE");
            for (i = 0; i < 3; i++) {
                if (i == sisaTribe) {
                   drawKursorOnly(61 + 80 * i, 78);
                }
                tribe.setRefPixelPosition(60 + i * 80, 90);
                tribe.setFrame(i);
                // The taken tribe's icon is left out but keeps its slot, so cursor x positions
                // stay 80 px apart.
                if (i != orang[0].tipeTribe) {
                    tribe.paint(gImage);
                }
            }
            switch (sisaTribe) {
                case 0:
                coklat.drawStringCenter("Tako Doctor", mw, 125);
                coklat.drawStringCenter("He will assist you by healing you!", mw, 135);
                break;
                case 1:
                coklat.drawStringCenter("Tako Mage", mw, 125);
                coklat.drawStringCenter("She will assist you by giving", mw, 135);
                coklat.drawStringCenter("fire/ice power to your equip!", mw, 145);
                break;
                case 2:
                coklat.drawStringCenter("Tako Knight", mw, 125);
                coklat.drawStringCenter("He will assist you by giving", mw, 135);
                coklat.drawStringCenter("more attack power!", mw, 145);
                break;
                default: break;
            }
        } else {
            drawPlayer();
            // 2 is Sprite.TRANS_MIRROR; the sprite is drawn unmirrored only while it walks off to
            // the right.
            if (transisiState == 4) {
                tribe.setTransform(0);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            } else {
                tribe.setTransform(2);
                tribe.setRefPixelPosition(storyTribe[0].x, storyTribe[0].y);
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
            }
            storyTribe[0].act();
        }
        switch(transisiState){
            case 0: 
                if(drawLightening()){
                    opacityTransisi = 255;
                    transisiState = 1;
                }
                break;
            case 1: 
                // Each frame moves the cursor at most one step, clamped to the three tribes 0..2.
                if(isLeftPressed()&&sisaTribe>0) sisaTribe--;
                else if(isRightPressed()&&sisaTribe<2) sisaTribe++;
                else if(isFirePressed()){
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    transisiState = 2;
                    // This is the starting cursor for the second player, chosen so it never rests
                    // on the first player's tribe.
                    if(sisaTribe == 0)sisaTribe = 1;
                     else sisaTribe = 0;
                }
                break;
            case 2:
                 // the cursor skips the tribe already taken by the first player
                 if(isLeftPressed()&&sisaTribe>0){
                    sisaTribe--;
                    // This skips the tribe the first player took. With tribe 1 taken and the
                    // cursor on 2, a left press lands on 0. With tribe 0 taken, a left press from
                    // 1 bounces back to 1.
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 0) sisaTribe++;
                        else sisaTribe--;
                    }
                }
                else if(isRightPressed()&&sisaTribe<2){
                    sisaTribe++;
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 2) sisaTribe--;
                        else sisaTribe++;
                    }
                }
                else if(isFirePressed()){
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    transisiState = 3;
                    // the tribe left over after both players chose
                    if(orang[0].tipeTribe == 0){
                        if(orang[1].tipeTribe == 1)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 1;
                    } else if(orang[0].tipeTribe == 1){
                        if(orang[1].tipeTribe == 0)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 0;
                    } else if(orang[0].tipeTribe == 2){
                        if(orang[1].tipeTribe == 0)sisaTribe = 1;
                        if(orang[1].tipeTribe == 1)sisaTribe = 0;
                    }
                    storyTribe[0].setTribe(mw + 50, 80);
                    // The speaker name and the last argument both follow sisaTribe: 0 gives 8, 1
                    // gives 7, 2 gives 6. Type 0 makes case 3 draw it from the right.
                    obrolan[0] = new DialogText(0, sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight" ,new String[]{"Well... I'll try to find", "Tako by myself then."}, sisaTribe==0?8:sisaTribe==1?7:6);
                }
                break;
            case 3:
                if(obrolan[storyCounter].type==0){
                    drawDialogNongolKanan(obrolan[storyCounter]);
                    if(isFirePressed()){
                        // The first fire press snaps the sliding dialog to its resting x of 288.
                        // The next press completes the text, and a press on finished text moves
                        // on.
                        if(xDialog!=288){
                            xDialog = 288;
                        } else {
                            if(obrolan[storyCounter].isFinished()){
                                transisiState = 4;
                            } else obrolan[storyCounter].makeFinish();
                        }
                    }
                }
                break;
            case 4:
                // The leftover tribe walks right 15 px per frame until it passes the screen edge.
                // Then level data is set before the chapter 5 battle and next match are prepared,
                // and state 2 is entered last.
                if(storyTribe[0].x < w){
                    storyTribe[0].x += 15;
                }else{
                    transisiState = 3;
                    setLevelData();
                    takoTribeTime = 9;
                    for(i=0;i<nHuman;i++){
                        orang[i].runAgain();
                    }
                    sound.stopTako();
                    sound.playBGM();
                    prepareChapter5Battle();
                    prepareNextMatch();
                    state = 2;
                }
                break;
        }
    }

    /**
     * Roadside tribe encounter: scroll in, talk, optionally pick tribes for both players, then
     * scroll on.
     */
    private void takoTribe(){
        switch (stateNPC) {
            case 0:
                // Parallax scrolling moves the ground 15, trees 12 and sky 11 px per frame; ground
                // and sky wrap back to 0 after one screen width.
                xTanah -= 15;
                for(i=0;i<4;i++){
                    xPohon[i]-=12;
                    // A tree leaving at -180 reappears at 540 with a random type 0..2; the 720 px
                    // trip takes 60 frames at 12 px.
                    if (xPohon[i] <= -180){
                        xPohon[i] = 540;
                        tipePohon[i] = acak.nextInt(3);
                    }
                }
                xLangit -= 11;
                if(xTanah <= -w)xTanah = 0;
                if(xLangit <= -w)xLangit = 0;
                // The NPC walks left 15 px per frame until it is within 100 px of the right edge,
                // then every human switches to its dialog pose.
                if(storyTribe[0].x > w - 100){
                    storyTribe[0].x -= 15;
                }else{
                    stateNPC = 1;
                    for(i=0;i<nHuman;i++){
                        orang[i].idleDialog();
                    }
                }
                break;
            case 1:
                if(npcTribe[storyCounter].type == 1){
                    drawDialogNongolKiri(npcTribe[storyCounter]);
                }
                if(isFirePressed()){
                    if(xDialog!=288){
                        xDialog = 288;
                    } else {
                        if(npcTribe[storyCounter].isFinished()){
                            storyCounter++;
                            // After a finished line, type -1 marks a YES/NO prompt and -2 ends the
                            // talk. npcTribe must end with such a marker, or storyCounter runs
                            // past the array.
                            if(npcTribe[storyCounter].type == -1){
                                stateNPC = 2;
                            } else if(npcTribe[storyCounter].type == -2){
                                stateNPC = 4;
                            }
                        } else npcTribe[storyCounter].makeFinish();
                    }
                }
                break;
            case 2:
                // storyCounter already points at the -1 marker, so the question text is the line
                // before it. Choosing NO steps past the marker and resumes the talk.
                drawDialogNongolKiriSelect(npcTribe[storyCounter-1], 75, h-25, "YES", "NO");
                if (isLeftPressed()) {
                    selectYesNo = true;
                } else if (isRightPressed()) {
                    selectYesNo = false;
                } else if (isFirePressed()) {
                    if(selectYesNo){
                        stateNPC = 3;
                        // The first player's cursor starts on the first tribe.
                        sisaTribe = 0;
                    } else {
                        storyCounter++;
                        stateNPC = 1;
                    }
                }
                break;
            case 3:
                drawBox(30, 50, w-60, h-100, "SELECT HANSEL'S TAKO TRIBE");
                for(i=0;i<3;i++){
                    if(i==sisaTribe){
                        drawKursorOnly(61+80*i,78);
                    }
                    // The transform is reset on each icon because begin5 may have left the shared
                    // tribe sprite mirrored.
                    tribe.setTransform(0);
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    tribe.paint(gImage);
                }
                switch(sisaTribe){
                    case 0:
                    coklat.drawStringCenter("Tako Doctor",mw,125);
                    coklat.drawStringCenter("He will assist you by healing you!",mw,135);
                    break;
                    case 1:
                    coklat.drawStringCenter("Tako Mage",mw,125);
                    coklat.drawStringCenter("She will assist you by giving",mw,135);
                    coklat.drawStringCenter("fire/ice power to your equip!",mw,145);
                    break;
                    case 2:
                    coklat.drawStringCenter("Tako Knight",mw,125);
                    coklat.drawStringCenter("He will assist you by giving",mw,135);
                    coklat.drawStringCenter("more attack power!",mw,145);
                    break;
                }
                
                if(isLeftPressed()&&sisaTribe>0) sisaTribe--;
                else if(isRightPressed()&&sisaTribe<2) sisaTribe++;
                else if(isFirePressed()){
                    orang[0].setTribe(sisaTribe, orang[0].baseX, orang[0].baseY);
                    stateNPC = 5;
                    if(sisaTribe == 0)sisaTribe = 1;
                     else sisaTribe = 0;
                }
                break;
            case 4:
                xTanah -= 15;
                for(i=0;i<4;i++){
                    xPohon[i]-=12;
                    if (xPohon[i] <= -180){
                        xPohon[i] = 540;
                        tipePohon[i] = acak.nextInt(3);
                    }
                } 
                xLangit -= 11;
                if(xTanah <= -w)xTanah = 0;
                if(xLangit <= -w)xLangit = 0;
                if(storyTribe[0].x < w){
                    storyTribe[0].x += 15;
                }else{
                    // Once the tribe is off screen, play continues down the sandbox or story path.
                    if(isSandBox)getNextSandBox();
                    else getNext();
                }
                break;
            case 5:
                drawBox(30, 50, w-60, h-100, "SELECT LUCYAN'S TAKO TRIBE");
                for(i = 0;i<3;i++){
                     if(i==sisaTribe){
                        drawKursorOnly(61 + 80*i, 78);
                    }
                    tribe.setTransform(0);
                    tribe.setRefPixelPosition(60 + i*80, 90);
                    tribe.setFrame(i);
                    if(i != orang[0].tipeTribe)tribe.paint(gImage);
                }
                switch(sisaTribe){
                    case 0:
                    coklat.drawStringCenter("Tako Doctor",mw,125);
                    coklat.drawStringCenter("He will assist you by healing you!",mw,135);
                    break;
                    case 1:
                    coklat.drawStringCenter("Tako Mage",mw,125);
                    coklat.drawStringCenter("She will assist you by giving",mw,135);
                    coklat.drawStringCenter("fire/ice power to your equip!",mw,145);
                    break;
                    case 2:
                    coklat.drawStringCenter("Tako Knight",mw,125);
                    coklat.drawStringCenter("He will assist you by giving",mw,135);
                    coklat.drawStringCenter("more attack power!",mw,145);
                    break;
                }
                if(isLeftPressed()&&sisaTribe>0){
                    sisaTribe--;
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 0) sisaTribe++;
                        else sisaTribe--;
                    }
                }
                else if(isRightPressed()&&sisaTribe<2){
                    sisaTribe++;
                    if(sisaTribe == orang[0].tipeTribe){
                        if(sisaTribe == 2) sisaTribe--;
                        else sisaTribe++;
                    }
                }
                else if(isFirePressed()){
                    orang[1].setTribe(sisaTribe, orang[1].baseX, orang[1].baseY);
                    if(orang[0].tipeTribe == 0){
                        if(orang[1].tipeTribe == 1)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 1;
                    } else if(orang[0].tipeTribe == 1){
                        if(orang[1].tipeTribe == 0)sisaTribe = 2;
                        if(orang[1].tipeTribe == 2)sisaTribe = 0;
                    } else if(orang[0].tipeTribe == 2){
                        if(orang[1].tipeTribe == 0)sisaTribe = 1;
                        if(orang[1].tipeTribe == 1)sisaTribe = 0;
                    }
                    stateNPC = 1;
                    storyCounter++;
                    // This overwrites the slot right after the -1 prompt entry with the leftover
                    // tribe's farewell. The next fire press then advances past it, so the entry
                    // after that must hold the closing -1 or -2 marker.
                    npcTribe[storyCounter] = new DialogText(1, sisaTribe==0?"Tako Doctor":sisaTribe==1?"Tako Mage":"Tako Knight",new String[]{"Don't forget to call me","when you find tako"}, sisaTribe==0?8:sisaTribe==1?7:6);
                }
                break;
        }
    }

	/**
	 * Any hide pauses the game and silences all sound. When stop is set, the MIDlet is also
	 * destroyed; the state-change exception is ignored so super.hideNotify still runs.
	 */
	protected void hideNotify(){
        isPaused = true;
        sound.stopAll();
        if (stop){
            try{
                parent.destroyApp(true);
            }catch (MIDletStateChangeException mSCE){}
        }
        super.hideNotify();
    }

    protected void showNotify(){
        // In state 2 nothing resumes: isPaused stays true and no music restarts.
        if (state != 2){
            isPaused = false;
            if (state == 1) sound.playMenu();
            else if(state == 3 || state == 15) sound.playJetpack();
            else if(state == 4 || state == 25) sound.playBattleBadut();
            else if(state == 5) sound.playSumur();
            else if(state == 31) sound.playMenu();
            else if(state == 27 || state == 28) sound.playEnding();
            else if(state == 10 || state == 11 || state == 20 
                || state == 13 || state == 14 || state == 16){
                sound.playBGM();
            }else if(state == 12 || state == 21){
                sound.playTako();
            } else if (state == 22 && storyCounter <= 36 || state == 23 &&  storyCounter <= 7 || state == 24 &&  storyCounter <= 10 || state == 26 &&  storyCounter <= 7){
                sound.playTako();
            } else if (state == 22 && storyCounter > 36 || state == 23 &&  storyCounter > 7 || state == 24 &&  storyCounter > 10 || state == 26 &&  storyCounter > 7){
                sound.playBadut();
            }
        }
        super.showNotify();
    }
	
}
