import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * A game canvas driven by its own thread. Each chapter's images, sprites and dialog are loaded by
 * a prepare method and dropped by the matching deprepare method, so only one chapter's assets are
 * held at a time.
 */
public class MainCanvas extends GameCanvas implements Runnable{
    //general
    private int w, h, //screen width and height
                state,
                transisiState,
                opacity,
                nHuman, //nHuman = number of Human; 
                i,j,k,l; //counters
    
    /**
     * prepareChapter2 fills index 0, and the chapter 7 ending reads indexes 0 and 1.
     */
    private Human[] orang;
    
    //chapter 1
        //picture
    private Image iSumur,  //water in well, 
                  iBay,
                  iCahaya, //and it's light
                  iFTako,  //potrait for dialog;
                  iFCBlue,
                  iFCRed,
                  iFCGreen,
                  iFLastBoss,
                  iUkir, //.png image
                  iClover, //daun
                  iTribe,
                  iTako,
                  iRedClown,
                  iGreenClown,
                  iLastBoss,
                  iKristal;
        private Sprite clover, //daun
               tribe,
               tako, //only for ending
               greenClown, 
               redClown,
               lastBoss;
        //array of picture object
        private int[] rgb, rgbCah; //picture
        private Clover[] daun; // daun
    
    
    private int chapter;
    
    private DialogText[] obrolan; //dialog
    private int storyCounter,
                cIdx4;
    private BTWSoundPlayer sound;
    
    //chapter 2
        //picture
    private Image iAyamCoklat,
                  iAyamPutih;
        private Sprite ayamCoklat,
               ayamPutih;
    private int dTime;
        
    private TakoTribe[] storyTribe;
    private int[] idleTako, walkTako;
    
    private int lvHansel,
                strHansel,
                dexHansel,
                intelHansel,
                expHansel,
                lEquipHansel,
                lBajuHansel,
                lSepatuHansel,
                spHansel,
                tribeHansel;
    
    //chapter 5
        private Image iShrine;    
    
    //chapter 7
        private Image iEfekHantu,
                      iBadut,
                      iTembakanBadut;
    private Sprite efekHantu, 
           badut, 
           tembakanBadut;
    
    //=====================================================================
    //||   For Ending Chapter 7
    //=====================================================================
    
    private void prepareEndingChapter7(){

        sound.stopBGM();
        
        sound.playTako();
        
        storyTribe = new TakoTribe[1];
        
        
        storyTribe[0] = new TakoTribe();
            // Only one story tribe exists for this ending, so storyTribe has length 1.
            storyTribe[0].setTribe(w, 50);
        
        
        transisiState = 0;
        // The script index restarts at the first entry of the new dialog array.
        storyCounter = 0;
        state = 26;
        xHotel = w+65;
        
        
        // The length must equal the highest index used plus one. Negative single-argument entries
        // -1 to -7 appear in increasing order and split the script. Entries 60 to 67 use -10 with
        // an empty speaker.
        obrolan = new DialogText[68];
        
        obrolan[0] = new DialogText(0, "Tako", new String[]{
            "We made it!!","Now we can use our magic to","send you back to your world!"
        },10);
        obrolan[1] = new DialogText(0, "Hansel", new String[]{"Great! Let's do it now!"
        },2);
        obrolan[2] = new DialogText(1, "Red Clown", new String[]{"MWA-HA-HA-HA!"
        },9);
        obrolan[3] = new DialogText(0, "Lucyan", new String[]{"I know that voice.."
        },5);
        obrolan[4] = new DialogText(1, "Green Clown", new String[]{"MWE-HE-HE-HE.."
        },11);
        obrolan[5] = new DialogText(0, "Tako", new String[]{"Uh-oh.."
        },10);
        obrolan[6] = new DialogText(1, "Blue Clown", new String[]{"MWO-HO-HO-HO.."
        },4);
        obrolan[7] = new DialogText(0, "Hansel", new String[]{"Not again please...."
        },2);
        obrolan[8] = new DialogText(-1);
        
        obrolan[9] = new DialogText(0, "Lucyan", new String[]{"All of them??"
        },5);
        obrolan[10] = new DialogText(1, "Red Clown", new String[]{"YEAH!! It would be fantastic!"
        },9);
        obrolan[11] = new DialogText(1, "Green Clown", new String[]{"And it would be entertaining!"
        },11);
        obrolan[12] = new DialogText(1, "Blue Clown", new String[]{"Let's ROCK!!"
        },4);
        obrolan[13] = new DialogText(-2);
        
        
        obrolan[14] = new DialogText(1, "Red Clown", new String[]{
            "Hey Blue... I think,","instead of dealing with them.."
        },9);
        obrolan[15] = new DialogText(1, "Green Clown", new String[]{
            "Why don't we just","destroy the shrine? "
        },11);
        obrolan[16] = new DialogText(1, "Blue Clown", new String[]{"I think that's better.."
        },4);
        obrolan[17] = new DialogText(0, "Tako", new String[]{"You couldn't do that!!"
        },10);
        // The speaker follows orang[1].tipeTribe: 0 gives Doctor with portrait 8, 1 gives Mage
        // with portrait 7, and any other value gives Knight with portrait 6. The name and the
        // portrait index must be changed together. This method needs orang[0] and orang[1] to be
        // non-null.
        obrolan[18] = new DialogText(0, orang[1].tipeTribe==0?"Tako Doctor":orang[1].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
            "It will also destroy the world!"
        },orang[1].tipeTribe==0?8:orang[1].tipeTribe==1?7:6);
        obrolan[19] = new DialogText(1, "Red Clown", new String[]{"Like we care about the world!"
        },9);
        obrolan[20] = new DialogText(1, "Green Clown", new String[]{
            "Base on the research,", 
            "player tends to like", 
            "world destruction though."
        },11);
        obrolan[21] = new DialogText(0, orang[0].tipeTribe==0?"Tako Doctor":orang[0].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
            "But usually the world doesn\'t","destroyed in the end."
        },orang[0].tipeTribe==0?8:orang[0].tipeTribe==1?7:6);
        obrolan[22] = new DialogText(1, "Blue Clown", new String[]{"Well... Watch carefully.."
        },4);
        obrolan[23] = new DialogText(-3);
        
        
        obrolan[24] = new DialogText(1, "RGB Clown", new String[]{"You can do whatever","you want to stop us."
        },12);
        obrolan[25] = new DialogText(1, "RGB Clown", new String[]{"But I tell you first.",
            "It will be useless!"
        },12);
        obrolan[26] = new DialogText(-4);
        
        
        obrolan[27] = new DialogText(1, "RGB Clown", new String[]{"Ugh...."
        },12);
        obrolan[28] = new DialogText(1, "Tako", new String[]{"Admit it clown.", "You have lost!"
        },10);
        obrolan[29] = new DialogText(1, "RGB Clown", new String[]{
            "I may have lost this battle.", 
            "But in the end,", 
            "it's not only me who've lost."
        },12);
        obrolan[30] = new DialogText(0, orang[1].tipeTribe==0?"Tako Doctor":orang[1].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{"What do you mean?"
        },orang[1].tipeTribe==0?8:orang[1].tipeTribe==1?7:6);
        obrolan[31] = new DialogText(1, "RGB Clown", new String[]{
            "This world is created to", 
            "trap people with bad attitude."
        },12);
        obrolan[32] = new DialogText(1, "RGB Clown", new String[]{
            "The world out there is already", 
            "full with a lot of bad persons."
        },12);
        obrolan[33] = new DialogText(1, "RGB Clown", new String[]{
            "We shouldn\'t let any bad person",
            "come back to that world again."
        },12);
        obrolan[34] = new DialogText(0, "Tako Knight", new String[]{"You're wrong."
        },6);
        obrolan[35] = new DialogText(0, "Tako Knight", new String[]{
            "Some people are kind enough", 
            "that they would enter the well",
            "just for helping other people."
        },6);
        obrolan[36] = new DialogText(1, "RGB Clown", new String[]{
            "Good people who help bad people",
            "is no longer a good people."
        },12);
        obrolan[37] = new DialogText(0, "Lucyan", new String[]{
                "That\'s wrong!",
                "I\'m not helping him",
                "doing bad things!"
        },5);
        obrolan[38] = new DialogText(0, "Lucyan", new String[]{
                "I don\'t see him as a bad person",
                "nor as a good person."
        },5);
        obrolan[39] = new DialogText(0, "Lucyan", new String[]{
                "I only see him as a people",
                "in need of help.",
                "That\'s enough for me to help him."
        },5);
        
        obrolan[40] = new DialogText(1, "RGB Clown", new String[]{"..."
        },12);
        obrolan[41] = new DialogText(1, "Tako", new String[]{
                        "Clown, people could change.",
                        "Nobody can become a bad person",
                        "in his entire life."
        },10);
        obrolan[42] = new DialogText(1, "Tako", new String[]{
                        "It\'s our duty to decide whether",
                        "they can return to their",
                        "world or not."
        },10);
        obrolan[43] = new DialogText(0, orang[0].tipeTribe==0?"Tako Doctor":orang[0].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
                        "Yeah. I won\'t let Hansel return",
                        "to the real world if he",
                        "doesn\'t change his attitude."
        },orang[0].tipeTribe==0?8:orang[0].tipeTribe==1?7:6);
        
        obrolan[44] = new DialogText(1, "RGB Clown", new String[]{"..."
        },12);
        obrolan[45] = new DialogText(1, "RGB Clown", new String[]{"The winner always have", "the right to speak."
        },12);
        obrolan[46] = new DialogText(1, "RGB Clown", new String[]{"I must admit my defeat."
        },12);
        obrolan[47] = new DialogText(1, "RGB Clown", new String[]{
                        "Well... I wish that both of you",
                        "will not waste this second chance.."
        },12);
        obrolan[48] = new DialogText(1, "RGB Clown", new String[]{
                        "Don\'t ever let me see",
                        "your face again.."
        },12);
        
        obrolan[49] = new DialogText(-5);
        
        obrolan[50] = new DialogText(1, "RGB Clown", new String[]{
                        "Good bye . . . and . . . Good Luck!"
        },12);
        
        obrolan[51] = new DialogText(-6);
        obrolan[52] = new DialogText(0, "Tako", new String[]{
                        "Well.. Now, ready to return",
                        "to your world?"
        },10);
        obrolan[53] = new DialogText(0, "Hansel", new String[]{"Yeahhh!!! Let's go back!"
        },2);
        obrolan[54] = new DialogText(0, "Lucyan", new String[]{
                        "I\'m going to miss you, "+(
                orang[1].tipeTribe==0?"Tako Doctor": orang[1].tipeTribe==1?"Tako Mage":"Tako Knight"
        )
        },5);
        obrolan[55] = new DialogText(0, 
                orang[1].tipeTribe==0?"Tako Doctor": orang[1].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
                        "I'm sure that one day",
                        "we can meet again."
        },orang[1].tipeTribe==0?8:orang[1].tipeTribe==1?7:6);
        obrolan[56] = new DialogText(0, "Hansel", new String[]{
                        "I hope it\'s not happening", 
                        "in this world though. ",
                        "But, see you later, "+(
                orang[0].tipeTribe==0?"Tako Doctor": orang[0].tipeTribe==1?"Tako Mage":"Tako Knight"
        )
        },2);
        obrolan[57] = new DialogText(0, 
                orang[0].tipeTribe==0?"Tako Doctor": orang[0].tipeTribe==1?"Tako Mage":"Tako Knight", new String[]{
                        "Yeah, sure.",
                        "See you later, Hansel!"
        },orang[0].tipeTribe==0?8:orang[0].tipeTribe==1?7:6);
        
        obrolan[58] = new DialogText(0, "Tako", new String[]{"Okay, let\'s start the magic..."
        },10);
        
        
        obrolan[59] = new DialogText(-7);
        
        obrolan[60] = new DialogText(-10, "", new String[]{
                        "Game Design, Art, and Story by:",
                        "Alex Morgan"
        },-10);
        obrolan[61] = new DialogText(-10, "", new String[]{
                        "Level Design and Programming by:",
                        "Sam Carter"
        },-10);
        obrolan[62] = new DialogText(-10, "", new String[]{
                        "Main Menu Background Music by:",
                        "Alex Morgan"
        },-10);
        obrolan[63] = new DialogText(-10, "", new String[]{
                        "Other Background Music by:",
                        "Partners in Rhyme"
        },-10);
        obrolan[64] = new DialogText(-10, "", new String[]{
                        "BGM for: Inn, Winning Match, and",
                        "Game Over by:",
                        "Alex Morgan"
        },-10);
        obrolan[65] = new DialogText(-10, "", new String[]{
                        "This game is brought to you by:",
                        "Pixel Harbor Studio",
                        "www.pixelharbor.example"
        },-10);
        obrolan[66] = new DialogText(-10, "", new String[]{
                        "Thank you for playing!!"
        },-10);
        obrolan[67] = new DialogText(-10, "", new String[]{
                        "Let\'s meet again in another",
                        "\"Pixel Harbor Studio\" soon!"
        },-10);
        
        // A failed load is swallowed here. The Sprite constructors below then get the field's old
        // value, so every listed image must be present in the jar.
        try {   //karena gambar
                iGreenClown = Image.createImage("/spriteBadutIjo.png");
                iEfekHantu = Image.createImage("/ledakanGelap.png");
                iTembakanBadut = Image.createImage("/tembakanGelap.png");
                iFCGreen = Image.createImage("/fotoBadutIjo.png");
                iTako = Image.createImage("/tako.png");
                iFTako = Image.createImage("/fotoTako.png");
                iBadut = Image.createImage("/spriteBadutBiru.png");
                iFCBlue = Image.createImage("/fotoBadutBiru.png");
                iRedClown = Image.createImage("/spriteBadutMerah.png");
                iFCRed = Image.createImage("/fotoBadutMerah.png");
                iFLastBoss = Image.createImage("/fotoLastBoss.png");
                iLastBoss = Image.createImage("/lastBossSprite.png");
                iShrine = Image.createImage("/shrine.png");
                iKristal = Image.createImage("/Kristal.png");
        } catch (IOException e){}
        
             // Each image's width and height must be whole multiples of the given frame size, or
             // Sprite throws.
             lastBoss = new Sprite(iLastBoss, 50, 79);
             redClown = new Sprite(iRedClown, 32, 43);
             badut = new Sprite(iBadut, 32, 43);
             greenClown = new Sprite(iGreenClown, 32, 43);
             efekHantu = new Sprite(iEfekHantu, 41, 39);
             tembakanBadut = new Sprite(iTembakanBadut, 58, 19);
                 // The sequence shows frames 0 and 1 for two ticks each. idleTako and walkTako
                 // below use the same two-ticks-per-frame pattern.
                 tembakanBadut.setFrameSequence(new int[] {0,0,1,1});
             
                //for ending story
             tako = new Sprite(iTako, 33, 38);
             // These sequences are kept as arrays, not applied here, so they can be switched on
             // the tako sprite when it goes between idle and walking.
             idleTako = new int[] {0,0,1,1};
             walkTako = new int[] {2,2,3,3};
        cIdx4 = 0;
        dTime = 51;
    }
    
    private int xHotel;
    
    /**
     * This drops the dialog too, so it must run only after the chapter 1 ending script is
     * finished. The nulled fields must be reloaded by a prepare method before they are drawn
     * again.
     */
    private void deprepareChapter1Ending(){
        obrolan = null;
        ayamCoklat = null;
        iAyamCoklat = null;
        ayamPutih = null;
        iAyamPutih = null;
        
            baySumStory = null;
            pelangSumur = null;
            
            iSumur = null;
            iCahaya = null;
            
            iClover = null;
            iCahaya = null;
            rgb = null;
            rgbCah = null;
            daun = null;
            tribe = null;
            
            iTribe = null;
            
            // This only asks the VM to collect the released arrays and images; collection is not
            // guaranteed.
            System.gc();
    }  
    //=====================================================================
    //||   For TransisiState choice
    //=====================================================================
    
        
    private Image baySumStory,
                  pelangSumur;
    
    /**
     * This builds the transition screen: the clover animation, a 30-row gradient with the well
     * light under it, ten leaves, and a banded backdrop tinted per chapter. It reads chapter, w
     * and h, so they must be set first.
     */
    private void prepareChapterTransition(){
        
        try {   //karena gambar
                iSumur = Image.createImage("/sumur.png");
                iCahaya = Image.createImage("/cahayaSumur.png");

                
                iClover = Image.createImage("/clover.png");
                iBay = Image.createImage("/bayanganSumur.png");
                iUkir = Image.createImage("/batikMenu.png");
        } catch (IOException e){}           
                clover = new Sprite(iClover, 16, 15);
                    // The sequence shows four frames for three ticks each, a 12-tick cycle.
                    int[] v = {0,0,0, 1,1,1, 2,2,2, 3,3,3};
                    clover.setFrameSequence(v);         
                
                //30 gradient rows followed by the well light
                    rgb = new int[10098];
                        // Subtracting 0xFF000000 from an int wraps around to adding 0x01000000, so
                        // the alpha byte starts at 0x01 because the constant fits in 24 bits. k
                        // then adds 0x05 to alpha per row, so row 29 ends at 0x01 + 29*5 = 0x92
                        // with the RGB bytes unchanged.
                        i = 0; opacity = 9942378; k = 0xFF000000; opacity = opacity - k; k = 0x05000000;
            
                for ( ; i < 30; i++){
                       for (j = 0; j < 330; j++){
                           rgb[i*330 + j] = opacity;
                       } opacity += k;
            }
            
            // The gradient loop left i at 30, so it is reset before reusing it as the light index.
            i = 0;
            opacity = 0x75000000;
            rgbCah = new int[66*3];
            // This reads a 66x3 block with scanlength 66, so iCahaya must be at least 66 pixels
            // wide and 3 high or getRGB throws.
            iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
            
            // This copies into entries 9900 to 10097, right after the 30 gradient rows.
            for (; i < rgbCah.length; i++){
                rgb[(i+330*30)] = rgbCah[i];
                // This lowers only the alpha byte by 0x75, for example 0xFF becomes 0x8A. It
                // assumes each light pixel has alpha of at least 0x75; a smaller alpha borrows
                // from the sign bit and changes the pixel.
                rgb[i +  (330*30)] -= opacity;
            }
        
            
            //declaration for daun below Belgia
                daun = new Clover[10];
            for (i = 0; i < 10; i++){
                daun[i] = new Clover();
            }
            
            
            
        //for replacement image of well
            rgbCok = new int[(h-40)*w];
            // The light loop left i at 198, so it is reset before counting bands.
            i = 0;
            // k is a per-channel step added once per band. For chapter 1, k = 0x070303, so the top
            // band is 0x252525 + 24*0x070303 = 0xCD6D6D. For a chapter outside 1 to 7, k keeps the
            // 0x05000000 set above, and the bands then differ only in their top byte.
            switch (chapter){
                case 1: k = 0x70000;
                        k += 0x300;
                        k += 0x3;
                    break;
                case 2: k = 0x70000;
                        k += 0x300;
                        k += 0x1;
                    break;
                case 3: k = 0x70000;
                        k += 0x600;
                        k += 0x1;
                    break;
                case 4: k = 0x30000;
                        k += 0x500;
                        k += 0x1;
                    break;
                case 5: k = 0x10000;
                        k += 0x200;
                        k += 0x3;
                    break;
                case 6: k = 0x20000;
                        k += 0x40000;
                        k += 0x2;
                    break;
                case 7: k = 0x40000;
                        k += 0x10000;
                        k += 0x4;
                    break;
            }
            
            // The bottom band starts at 0x252525. Each step adds k with no per-channel clamp, so
            // k's channel steps times 24 must stay within a byte when added to 0x25.
            j = 0x252525;
                        //for replacement image of well
            for (; i < 25; i++){
               for (l = 0; l < 8*w; l++){
                   // Indexing from the end puts band i=0 in the last 8 rows and band 24 in the
                   // first 8. The colour therefore grows brighter toward the top. Every entry in a
                   // band gets the same j, so the reversed l order does not change the result.
                   rgbCok[(24-i)*(8*w) + (8*w-1) - l] = j;
               }
               j+=k;
            }
            dTime = 0;
            
    }
    
    /**
     * This releases everything prepareChapterTransition allocated, including rgbCok, so drawing
     * the transition afterwards needs a new prepare.
     */
    private void deprepareChapterTransition(){
        iSumur = null;
        iCahaya = null;
        iClover = null;
        iBay = null;
        iUkir = null;
        clover = null;
        rgb = null;
        rgbCah = null;
        daun = null;
        rgbCok = null;
        
        System.gc();
    }
    
    private int[] rgbCok;
    //=====================================================================
    //||   For NewGame story
    //=====================================================================
    private void prepareChapter2(){
                    obrolan = new DialogText[13];
                     //prolog
                    
                    obrolan[0] = new DialogText(-1, "None", new String[]{
                        "Meanwhile...",
                        "In the world beyond the well..."
                    },-1);
                
                    obrolan[1] = new DialogText(-2);
                    
                    obrolan[2] = new DialogText(0, "Hansel", new String[]{"ArghhhhhhHH!!!"
                    },2);

                    obrolan[3] = new DialogText(0, "Hansel", new String[]{
                        "I'm totally confused!",
                        "I was supposed to return to",
                        "the real world by now."
                    },2);

                    obrolan[4] = new DialogText(0, "Hansel", new String[]{
                        "And yet, here I am.",
                        "Somewhere in the world",
                        "inside a WELL!"
                    },2);

                    obrolan[5] = new DialogText(0, "Hansel", new String[]{
                        "Oh, if you forget who",
                        "this man talking to himself is,",
                        "I will tell you again once more."
                    },2);

                    obrolan[6] = new DialogText(0, "Hansel", new String[]{
                        "My name is Hansel.",
                        "Because of my greed,",
                        "I was stuck in this strange world"
                    },2);

                    obrolan[7] = new DialogText(0, "Hansel", new String[]{
                        "inside a strange well."
                    },2);

                    obrolan[8] = new DialogText(0, "Hansel", new String[]{
                        "I was supposed to already",
                        "return to my world.",
                        "But, here I am, alone,"
                    },2);

                    obrolan[9] = new DialogText(0, "Hansel", new String[]{
                        "lost my partner,",
                        "and don\'t know what to do."
                    },2);

                    obrolan[10] = new DialogText(0, "Hansel", new String[]{
                        "Well... There\'s no use",
                        "rambling alone here anymore.."
                    },2);

                    obrolan[11] = new DialogText(0, "Hansel", new String[]{
                        "I'll try to look around",
                        "for my partner first.."
                    },2);
                    
                    obrolan[12] = new DialogText(-3);
                    
                            strHansel = 20;
                            dexHansel = 10;
                            intelHansel = 4;
                            expHansel = 387;
                        lvHansel = 5;
                            lEquipHansel = -1;
                            lBajuHansel = -1;
                            lSepatuHansel = -1;
                            spHansel = 0;
                            tribeHansel = -1;
                            
                orang[0] = new Hansel();
                // The arguments go in the order stored above: str, dex, intel, exp, level, the
                // three -1 equipment slots, sp, then tribe.
                orang[0].setHuman(0, 30, 80, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
                orang[0].idleDialog();
            nHuman = 1;
            
            storyCounter = 0;
    }
        
}
