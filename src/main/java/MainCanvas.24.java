import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable {
    
    private int udahBeli; 
    /**
     * This holds the highest battleCounter reached in sandbox mode.
     */
    private int highScoreSandBox;
    
    private Graphics gImage;
    private int w,h;
    private int state,transisiState;
    private Human orang[];
    /**
     * This is a shared loop counter field, not a local. A method that loops on i must not call
     * another method that also loops on i, or the outer loop skips or repeats entries.
     */
    private int i;
    private int nHuman;
    private Random acak;
    private boolean isSandBox,selectYesNo;
    private int battleLeft;
    private int amountHealItem[];
    private int avaHealItem;
    private int coolItem[];
    private boolean isCoolingItem[];
    private int money;
    private Image iShop;
    private int xHotel;
    private Image iHotel;
    private Image iBayangan;
    private Image iTribe;
    private Sprite hanselIdleDia,hanselRun;
    private Sprite tribe,lucyanIdle,lucyanRun;
    private int battleCounter;
    private int chapter;
    private BTWSoundPlayer sound;
    private TakoTribe storyTribe[];
    private boolean partStory;
    private int sisaTribe;
    private int[] nEnemyLevel;
    private boolean isSlot1;
    
    private int udahTrain,udahHotel,udahShop;
    /**
     * This is set to 1 when a sandbox run starts, and to 0 just before a new sandbox high score is
     * saved.
     */
    private int stillAlived;
    
    private void drawPlayerEnding()
    {
        for(i = 0; i < 2; i++)
        {
            // The shadow is drawn first so the character sprite paints over it.
            gImage.drawImage(iBayangan,orang[i].x-1,orang[i].y + 46,0);
            // tipe 0 and tipe 1 each have sprites here. Any other tipe, or a state other than -3
            // or -1, draws nothing but still calls act().
            switch(orang[i].tipe)
            {
                case 0://Hansel
                    switch(orang[i].state)
                    {
                        case -3://IdleDia
                            hanselIdleDia.setTransform(0);
                            hanselIdleDia.setRefPixelPosition(orang[i].x,orang[i].y);
                            hanselIdleDia.setFrame(orang[i].ctr);
                            hanselIdleDia.paint(gImage);
                            break;
                        case -1:
                            hanselRun.setTransform(Sprite.TRANS_MIRROR);
                            // Mirror flags and pixel offsets differ for each sprite. Change them
                            // together with the sprite's frame layout.
                            hanselRun.setRefPixelPosition(orang[i].x-15,orang[i].y);
                            hanselRun.setFrame(orang[i].ctr);
                            hanselRun.paint(gImage);
                            break;
                    }
                    break;
                case 1:
                    switch(orang[i].state)
                    {
                        case -3://IdleDia
                            lucyanIdle.setTransform(Sprite.TRANS_MIRROR);
                            lucyanIdle.setRefPixelPosition(orang[i].x + 38,orang[i].y);
                            lucyanIdle.setFrame(orang[i].ctr);
                            lucyanIdle.paint(gImage);
                            break;
                        case -1:
                            lucyanRun.setTransform(0);
                            lucyanRun.setRefPixelPosition(orang[i].x-5,orang[i].y-8);
                            lucyanRun.setFrame(orang[i].ctr);
                            lucyanRun.paint(gImage);
                            break;
                    }
                    break;
            }
            // act() runs after painting, so each frame shows the state from before this step.
            orang[i].act();
            
        }
    }
    
    private void drawNPCState()
    {
        // Only transisiState 5 to 8 draw anything here. The hotel and the shop share xHotel as
        // their x position.
        switch(transisiState)
        {
            case 5:
                gImage.drawImage(iHotel,xHotel,63,0);
                drawNpcPurple();
                break;
            case 6:
                gImage.drawImage(iShop,xHotel,80,0);
                drawNpcBiru();
                break;
            case 7:
                drawNPCijo();
                break;
            case 8:
                tribe.setTransform(Sprite.TRANS_MIRROR);
                tribe.setRefPixelPosition(storyTribe[0].x,storyTribe[0].y);
                // The frame index is sisaTribe, so the painted tribe is the one left over after
                // both humans picked theirs.
                tribe.setFrame(sisaTribe);
                tribe.paint(gImage);
                // Only storyTribe[0] is drawn and advanced.
                storyTribe[0].act();
                break;
        }
    }
    
    /**
     * This method is called once per frame. Left selects RETRY and right selects EXIT, and fire
     * acts on whichever was chosen last. Only one key is handled per call.
     */
    private void gameOverSandBox()
    {
        gImage.setColor(0);
        gImage.fillRect(0,0,w,h);
        drawConfirmationBox(50,50,w - 100,h - 100,"GAME OVER",new String[]
        {
            "What do you want to do?",
        },"RETRY","EXIT");
        if (isLeftPressed())
        {
            selectYesNo = true;
        } 
        else if (isRightPressed())
        {
            selectYesNo = false;
        } 
        else if (isFirePressed())
        {
            sound.stopTewas();
            // The high score is saved only when it is beaten. stillAlived is cleared before
            // saveSandBox so the stored run is marked as ended.
            if(highScoreSandBox < battleCounter)
            {
                highScoreSandBox = battleCounter;
                saveDataGeneral();
                stillAlived = 0;
                saveSandBox();
            }
            if (selectYesNo) 
            {
                // Sandbox mode prepares all four chapter battles at once (see below), so all four
                // are released before being prepared again.
                removeGeneral();
                deprepareChapter2Battle();
                deprepareChapter4Battle();
                deprepareChapter5Battle();
                deprepareChapter7Battle();
                
                isSandBox = true;
                stillAlived = 1;
                state = 2;
                transisiState = 0;
                loadGeneralAll();

                amountHealItem = new int[8];
                avaHealItem = 4;
                coolItem = new int[8];
                isCoolingItem = new boolean[8];
                udahHotel = 1;
                udahShop = 1;
                udahTrain = 1;
                for(i = 0; i < 8; i++)
                {
                    amountHealItem[i] = 0;
                    coolItem[i] = 0;
                    isCoolingItem[i] = false;
                }
                battleCounter = 0;
                // Only udahBeli equal to 1 starts a sandbox run with 10000 money. Every other
                // value starts at 0.
                if(udahBeli == 1)
                {
                    money = 10000;
                }
                else
                {
                    money = 0;
                }
                // nextInt(4) yields 0 to 3, so battleLeft ranges from 2 to 5.
                battleLeft = 2 + acak.nextInt(4);
                prepareBgBiru();
                
                prepareChapter2Battle();
                prepareChapter4Battle();
                prepareChapter5Battle();
                prepareChapter7Battle();
                
                // If loading fails, iTribe keeps its previous image and the Sprite below is built
                // from that.
                try
                {
                    iTribe = Image.createImage("/takoTribe.png");
                }
                catch(IOException e)
                {
                
                }
                // The sprite sheet is cut into frames 20 pixels wide and 27 pixels high.
                tribe = new Sprite(iTribe,20,27);
                orang[0] = new Hansel();
                orang[0].setHuman(0,80,70,20,10,4,387,5,-1,-1,-1,0,-1);
                orang[0].idleDialog();
                orang[1] = new Lucyan();
                orang[1].setHuman(1,50,120,6,8,15,125,3,-1,-1,-1,0,-1);
                orang[1].idleDialog();
                
                // Only orang[0] and orang[1] are populated in sandbox mode.
                nHuman = 2;
                
            } 
            else 
            {
                state = 1;
                transisiState = 0;
                
                removeGeneral();
                deprepareChapter2Battle();
                deprepareChapter4Battle();
                deprepareChapter5Battle();
                deprepareChapter7Battle();
                
                prepareMainMenu();
            }
        }
    }
    
    /**
     * LOAD reloads the slot chosen by isSlot1, and EXIT returns to the main menu.
     */
    private void gameOver()
    {
        gImage.setColor(0);
        gImage.fillRect(0,0,w,h);
        drawConfirmationBox(50,50,w - 100,h - 100,"GAME OVER",new String[]
        {
            "What do you want to do?",
        },"LOAD","EXIT");
        if (isLeftPressed())
        {
            selectYesNo = true;
        } 
        else if (isRightPressed())
        {
            selectYesNo = false;
        } 
        else if (isFirePressed())
        {
            sound.stopTewas();
            if (selectYesNo) 
            {
                partStory = false;
                removeGeneral();
                // Only chapters 2, 4, 5 and 7 have battle resources to release. Any other chapter
                // value skips this switch.
                switch (chapter)
                {
                    case 2:
                        deprepareChapter2Battle();
                        break;
                    case 4:
                        deprepareChapter4Battle();
                        break;
                    case 5:
                        deprepareChapter5Battle();
                        break;
                    case 7:
                        deprepareChapter7Battle();
                        break;
                }
                
                if (isSlot1) 
                {
                    // The arrays are reallocated at sizes 8 and 3 before loading, so the slot data
                    // is read into fresh storage.
                    amountHealItem = new int[8];
                    nEnemyLevel = new int[3];
                    loadDataSlot1();
                    continueGame();
                } 
                else 
                {
                    amountHealItem = new int[8];
                    nEnemyLevel = new int[3];
                    loadDataSlot2();
                    continueGame();
                }
                // chapter and battleCounter now come from the loaded slot. Chapters 1, 3 and 6
                // always restart through the chapter transition. Chapters 2, 4, 5 and 7 do so only
                // at battleCounter 6, 27, 77 and 177 respectively. Any other value resumes
                // straight into battle.
                transisiState = 0;
                if (chapter == 1) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 2 && battleCounter == 6) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 3) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 4 && battleCounter == 27) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 5 && battleCounter == 77) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 6) 
                {
                    state = 31;
                    prepareChapterTransition();

                } 
                else if (chapter == 7 && battleCounter == 177) 
                {
                    state = 31;
                    prepareChapterTransition();
                    
                   
                }
                else 
                {
                    // This branch resumes battle directly, so menu music is swapped for battle
                    // music.
                    sound.stopMenu();
                    sound.playBGM();
                    state = 2;
                    switch (chapter) 
                    {
                        case 2:
                            prepareChapter2Battle();
                            prepareBgKuning();
                            break;
                        case 4:
                            try 
                            {
                                iTribe = Image.createImage("/takoTribe.png");
                            } 
                            catch (IOException e) 
                            {

                            }
                            tribe = new Sprite(iTribe, 20, 27);
                            // sisaTribe becomes the tribe index from 0 to 2 that neither human
                            // holds. For example, tipeTribe 0 and 1 give 2, and 2 and 0 give 1. If
                            // both humans hold the same value, or a value outside 0 to 2,
                            // sisaTribe keeps its previous value.
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 1;
                                }
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 0;
                                }
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 1;
                                }
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 0;
                                }
                            }

                            prepareChapter4Battle();
                            prepareBgKuning();
                            break;
                        case 5:
                            try 
                            {
                                iTribe = Image.createImage("/takoTribe.png");
                            } 
                            catch (IOException e) 
                            {

                            }
                            tribe = new Sprite(iTribe, 20, 27);
                            if (orang[0].tipeTribe == 0) {
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 1;
                                }
                            } else if (orang[0].tipeTribe == 1) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 2;
                                }
                                if (orang[1].tipeTribe == 2) {
                                    sisaTribe = 0;
                                }
                            } else if (orang[0].tipeTribe == 2) {
                                if (orang[1].tipeTribe == 0) {
                                    sisaTribe = 1;
                                }
                                if (orang[1].tipeTribe == 1) {
                                    sisaTribe = 0;
                                }
                            }
                            prepareChapter5Battle();
                            prepareBgUngu();
                            break;
                        case 7:
                            try 
                            {
                                iTribe = Image.createImage("/takoTribe.png");
                            } 
                            catch (IOException e) 
                            {

                            }
                            tribe = new Sprite(iTribe, 20, 27);
                            
                            // Only the pair 0 and 2 is handled here, giving 1. Any other pair
                            // leaves sisaTribe at whatever it held before the load.
                            if (orang[0].tipeTribe == 0 && orang[1].tipeTribe == 2) {
                                sisaTribe = 1;
                            }
                            prepareChapter7Battle();
                            prepareBgBiru();
                            break;

                    }
                    // This puts every active human back into the idle dialog pose.
                    for(i = 0; i < nHuman; i++)
                    {
                        orang[i].idleDialog();
                    }
                }
            } 
            else 
            {
                // State 1 is the main menu, reached here after the chapter's battle resources are
                // released.
                state = 1;
                transisiState = 0;
                removeGeneral();
                switch (chapter)
                {
                    case 2:
                        deprepareChapter2Battle();
                        break;
                    case 4:
                        deprepareChapter4Battle();
                        break;
                    case 5:
                        deprepareChapter5Battle();
                        break;
                    case 7:
                        deprepareChapter7Battle();
                        break;
                }

                prepareMainMenu();
            }
        }
    }
}
