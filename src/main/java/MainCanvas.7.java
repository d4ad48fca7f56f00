import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Canvas that prepares and tears down story chapters. Each character's level, stats, equipment and
 * points live in separate fields and are passed into setHuman whenever a chapter rebuilds that
 * character.
 */
public class MainCanvas extends GameCanvas implements Runnable {

    //The width of the display
    private int w;
    private int opacity;
    //Objek-Objek Human (Pemain)
    private Human orang[];
    //Total Human yang akan muncul
    private int nHuman;
    //Indexing untuk perulangan
    private int i;
    //Indexing kolom untuk perulangan
    private int j;
    //Nilai bantu untuk pewarnaan
    private int k;
    private int storyCounter;
    //Koordinat X sumur pada cerita
    private int xSumurStory;
    //Image Sumur
    private Image iSumur;
    //Image Cahaya dari Sumur
    private Image iCahaya;
    //"rgb" warna untuk sumur dan cahaya
    private int[] rgb;
    //"rgbCah" warna untuk cahaya
    private int[] rgbCah;
    private Image iFCBlue;
    //Koordinat Y kursor
    private int yKursor;
    private Image iTribe;
    
    //objek TakoTribe
    private Sprite tribe;
    private Sprite lucyanIdle;
    private Sprite lucyanSekarat;
    private Image iBadut;
    private Image iBayangan;
    private Image iTembakanBadut;
    private Image iKumpulBadut;
    private Image iKristal;
    private Image iPohonKristal;    
    private Sprite badut;
    private Sprite tembakanBadut;
    private Sprite kumpulBadut;
    private int xDialog;
    //"obrolan" daftar dialog cerita
    private DialogText[] obrolan;
    private int[] animIdleBadut;
    private int[] animNembakBadut;
    private Image baySumStory;
    private Image pelangSumur;
    private int dTime;
    //objek "storyTribe" TakoTribe untuk "manggil" TakoTribe
    private TakoTribe[] storyTribe;
    private int sisaTribe;
    private int lvLucyan;
    private int lvHansel;
    private int strLucyan;
    private int strHansel;
    private int dexLucyan;
    private int dexHansel;
    private int intelLucyan;
    private int intelHansel;
    private int expLucyan;
    private int expHansel;
    private int lEquipLucyan;
    private int lEquipHansel;
    private int lBajuHansel;
    private int lBajuLucyan;
    private int lSepatuLucyan;
    private int lSepatuHansel;
    private int spLucyan;
    private int spHansel;
    private int tribeLucyan;
    private int tribeHansel;
        
    //Memuat akhir Chapter 3
    private void prepareEndingChapter3() {
        storyCounter = 0;
        // Only entries 0 to 45 are filled. Entries 46 to 49 stay null.
        obrolan = new DialogText[50];
        obrolan[0] = new DialogText(0, "Hansel", new String[]{"UGYAAAAA!"}, 2);
        // Entries built with a single number carry a code only, with no speaker or text. They sit
        // between spoken lines in script order.
        obrolan[1] = new DialogText(-1);        
        obrolan[2] = new DialogText(1, "Tako Knight", new String[]{"I made it back to this world!!"}, 6);
        obrolan[3] = new DialogText(1, "Tako Mage", new String[]{"Hey BRO!! Where have you been?"}, 7);
        obrolan[4] = new DialogText(1, "Tako Knight", new String[]{"Ah Mage! I miss you!!"}, 6);
        obrolan[5] = new DialogText(1, "Tako Doctor", new String[]{"I miss you too!!!"}, 8);
        obrolan[6] = new DialogText(1, "Tako Knight", new String[]{"Ah, hello doc,", "I don't really miss you though."}, 6);
        obrolan[7] = new DialogText(1, "Tako Doctor", new String[]{"how mean!"}, 8);
        obrolan[8] = new DialogText(0, "Lucyan", new String[]{"Uh.. Ah.. That's really hurt..."}, 5);
        obrolan[9] = new DialogText(0, "Hansel", new String[]{"*grumble*"}, 2);
        obrolan[10] = new DialogText(0, "Hansel", new String[]{"Gosh, what've...", "just... happened?"}, 2);
        obrolan[11] = new DialogText(0, "Lucyan", new String[]{"Ah, don't tell me that", "you're Hansel that", "he's talking about."}, 5);
        obrolan[12] = new DialogText(0, "Hansel", new String[]{"Err.. yeah.. and you are?"}, 2);
        obrolan[13] = new DialogText(0, "Lucyan", new String[]{"Well, greetings!", "I'm Lucyan the Magician!", "I'm here to save you I guess!"}, 5);
        obrolan[14] = new DialogText(0, "Hansel", new String[]{"Save me by falling right", "into my face?"}, 2);
        obrolan[15] = new DialogText(0, "Lucyan", new String[]{"That's an accident!"}, 5);
        obrolan[16] = new DialogText(0, "Hansel", new String[]{"No problem.", "Anyway, you mention something", "about saving me before."}, 2);
        obrolan[17] = new DialogText(0, "Hansel", new String[]{"What are you going to do?"}, 2);
        obrolan[18] = new DialogText(0, "Lucyan", new String[]{"Dunno. Ask that Knight!"}, 5);
        obrolan[19] = new DialogText(0, "Hansel", new String[]{"Ah, hey, Knight!", "I've just realized that", "you're here!"}, 2);
        obrolan[20] = new DialogText(1, "Tako Knight", new String[]{"Ah Hansel!", "I've just returned from your world!"}, 6);
        obrolan[21] = new DialogText(0, "Hansel", new String[]{"Eh? How could you?"}, 2);
        obrolan[22] = new DialogText(1, "Tako Knight", new String[]{"I don't know.", "There must have been a mistake!"}, 6);
        obrolan[23] = new DialogText(0, "Hansel", new String[]{"So, how could this girl save me?", "You bring her from my world?"}, 2);
        obrolan[24] = new DialogText(1, "Tako Knight", new String[]{"I cannot enter the well alone.", "That's why I bring her here with me."}, 6);
        obrolan[25] = new DialogText(0, "Lucyan", new String[]{"What? You lied to me!"}, 5);
        obrolan[26] = new DialogText(1, "Tako Knight", new String[]{"I didn't lie!", "I didn't tell you anything."}, 6);
        obrolan[27] = new DialogText(0, "Lucyan", new String[]{"Oh God...", "I don't want to have", "a pet like this.."}, 5);
        obrolan[28] = new DialogText(1, "Tako Mage", new String[]{"A pet?"}, 7);
        obrolan[29] = new DialogText(1, "Tako Knight", new String[]{"It's a longgg story..."}, 6);
        obrolan[30] = new DialogText(0, "Hansel", new String[]{"Err.. enough enough..", "So what are we going to do now?"}, 2);
        obrolan[31] = new DialogText(1, "Tako Doctor", new String[]{"Tako should know what to do!"}, 8);
        obrolan[32] = new DialogText(0, "Hansel", new String[]{"Tako?", "That yellow creature like you?"}, 2);
        obrolan[33] = new DialogText(1, "Tako Mage", new String[]{"Yep.", "He is just a little bigger than us."}, 7);
        obrolan[34] = new DialogText(0, "Lucyan", new String[]{"Oh...", "no more strange creature please.."}, 5);
        obrolan[35] = new DialogText(0, "Hansel", new String[]{"Where can we find him?"}, 2);
        obrolan[36] = new DialogText(1, "Tako Doctor", new String[]{"Let's go to Spooky Forest!", "We should found him there!"}, 8);
        obrolan[37] = new DialogText(-6);
        obrolan[38] = new DialogText(-1, "Blue", new String[]{"There are another person", "enter this world again.."}, -1);
        obrolan[39] = new DialogText(-1, "Green", new String[]{"I heard that they", "are going to meet Tako.."}, -1);
        obrolan[40] = new DialogText(-1, "Red", new String[]{"We shouldn't let them!", "Nobody allowed to get out", "from this world!"}, -1);
        obrolan[41] = new DialogText(-1, "Blue", new String[]{"Okay Red. You'll hold them", "before they enter the forest."}, -1);
        obrolan[42] = new DialogText(-1, "Red", new String[]{"Aye!"}, -1);
        obrolan[43] = new DialogText(-1, "Blue", new String[]{"And you green,", "go and eliminate Tako!"}, -1);
        obrolan[44] = new DialogText(-1, "Green", new String[]{"Aye!"}, -1);
        obrolan[45] = new DialogText(-7);
    
        //Setting Human-Hansel
        nHuman = 2;
        // orang is not allocated here. It must already hold at least two slots, because this
        // chapter fills indices 0 and 1.
        orang[0] = new Hansel();
        // The first setHuman argument is 0 for Hansel and 1 for Lucyan in every chapter shown. It
        // does not change when Lucyan occupies slot 0.
        orang[0].setHuman(0, 45, 100, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        
        //Setting Human-Lucyan
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 110, 100, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        
        //Terakhir, Setting Tako Tribe
        storyTribe = new TakoTribe[3];
        // All three tribe objects are created before any position is set, so setTribe never sees a
        // null slot.
        i = 0;
        while(i < 3){
            storyTribe[i] = new TakoTribe();
            i = i + 1;
        }
        storyTribe[0].setTribe(200, 100);
        storyTribe[1].setTribe(270, 90);
        storyTribe[2].setTribe(250, 110);
    }
    
    /**
     * Returns both Lucyan sprites to the untransformed orientation. Both sprites must already
     * exist, or setTransform throws.
     */
    private void deprepareChapter3Ending(){
        //Kembalikan Setting Lucyan
        lucyanIdle.setTransform(Sprite.TRANS_NONE);
        lucyanSekarat.setTransform(Sprite.TRANS_NONE);
    }
    
    private void prepareChapter3(){
        // All 48 entries are filled, and the list ends with a single-code entry.
        obrolan = new DialogText[48];
        obrolan[0] = new DialogText(0, "Lucyan", new String[]{"Hmm... This is strange...", "Is that a cat? Err... I don't know", "that there's a blue cat.."}, 5);
        obrolan[1] = new DialogText(1, "Tako Knight", new String[]{"HEYY!!!"}, 6);
        obrolan[2] = new DialogText(0, "Lucyan", new String[]{"WHOAA?? IT TALKS! IT TALKS!!"}, 5);
        obrolan[3] = new DialogText(1, "Tako Knight", new String[]{"HEYY!! Stop screaming!"}, 6);
        obrolan[4] = new DialogText(0, "Lucyan", new String[]{"THE CAT TALKS!", "THE BLUE CAT TALKS!"}, 5);
        obrolan[5] = new DialogText(1, "Tako Knight", new String[]{"HEYYY!!! I'm NOT a cat!"}, 6);
        obrolan[6] = new DialogText(0, "Lucyan", new String[]{"THE BLUE-CAT-LIKE-THING TALKS!!"}, 5);
        obrolan[7] = new DialogText(1, "Tako Knight", new String[]{"oh.. stop it already please..."}, 6);
        obrolan[8] = new DialogText(0, "Lucyan", new String[]{"hosh hosh..", "Well.. having a", "talking blue cat is cool anyway."}, 5);
        obrolan[9] = new DialogText(1, "Tako Knight", new String[]{"I'm... not... a... cat..."}, 6);
        obrolan[10] = new DialogText(0, "Lucyan", new String[]{"okay.. okay...", "So what are you actually?"}, 5);
        obrolan[11] = new DialogText(1, "Tako Knight", new String[]{"Well.. Let's see..", "I'm a knight! A royal knight", "from Tako Tribe: TAKO KNIGHT!!"}, 6);
        obrolan[12] = new DialogText(0, "Lucyan", new String[]{"Seriously...", "I don't wish to have a", "strange knight as my pet..."}, 5);
        obrolan[13] = new DialogText(1, "Tako Knight", new String[]{"I'm not your pet!"}, 6);
        obrolan[14] = new DialogText(0, "Lucyan", new String[]{"And I also don't wish to", "have a pet that can become angry", "so easily like that."}, 5);
        obrolan[15] = new DialogText(1, "Tako Knight", new String[]{"I'm starting to believe", "that you don't have an", "ability to hear people."}, 6);
        obrolan[16] = new DialogText(0, "Lucyan", new String[]{"I honestly don't think", "that you're a human."}, 5);
        obrolan[17] = new DialogText(1, "Tako Knight", new String[]{"Okay. Okay..", "Do whatever you like.", "Anyway, where are we?"}, 6);
        obrolan[18] = new DialogText(0, "Lucyan", new String[]{"Uhmm.. I think you are", "floating above a strange well."}, 5);
        obrolan[19] = new DialogText(1, "Tako Knight", new String[]{"Huh?", "Hey, wait...", "Don't tell me that..."}, 6);
        obrolan[20] = new DialogText(1, "Tako Knight", new String[]{"Hey girl!"}, 6);
        obrolan[21] = new DialogText(0, "Lucyan", new String[]{"My name is Lucyan.", "Not Girl!"}, 5);
        obrolan[22] = new DialogText(1, "Tako Knight", new String[]{"Argh.. Whatever..", "Do you know that there's", "a world beyond the well?"}, 6);
        obrolan[23] = new DialogText(0, "Lucyan", new String[]{"Are you mind?"}, 5);
        obrolan[24] = new DialogText(1, "Tako Knight", new String[]{"Oh my!", "There must have been a mistake!", "I'm shouldn't be right here!"}, 6);
        obrolan[25] = new DialogText(0, "Lucyan", new String[]{"What are you talking about?"}, 5);
        obrolan[26] = new DialogText(1, "Tako Knight", new String[]{"Oh no, oh no.", "I wasn't supposed to get out", "from the world! Hansel Should!"}, 6);
        obrolan[27] = new DialogText(0, "Lucyan", new String[]{"Hey!", "What are you talking about?", "Who is Hansel?"}, 5);
        obrolan[28] = new DialogText(1, "Tako Knight", new String[]{"No time to talk.", "Let's go inside this well!"}, 6);
        obrolan[29] = new DialogText(0, "Lucyan", new String[]{"For the second time,", "are you mind?"}, 5);
        obrolan[30] = new DialogText(1, "Tako Knight", new String[]{"Oh come on..."}, 6);
        obrolan[31] = new DialogText(0, "Lucyan", new String[]{"You don't think that", "I would follow an order from", "a strange creature that had just"}, 5);
        obrolan[32] = new DialogText(0, "Lucyan", new String[]{"appear from a strange well,", "right?"}, 5);
        obrolan[33] = new DialogText(1, "Tako Knight", new String[]{"Oh, please...", "Just think that this is", "the first wish from your"}, 6);
        obrolan[34] = new DialogText(1, "Tako Knight", new String[]{"beloved new pet.."}, 6);
        obrolan[35] = new DialogText(0, "Lucyan", new String[]{"............", "If you said so..."}, 5);
        obrolan[36] = new DialogText(-1);
        obrolan[37] = new DialogText(1, "Tako Knight", new String[]{"Geee.. Thanks!"}, 6);
        obrolan[38] = new DialogText(0, "Lucyan", new String[]{"You better not do", "anything harm to me."}, 5);
        obrolan[39] = new DialogText(1, "Tako Knight", new String[]{"No no, don't worry!"}, 6);
        obrolan[40] = new DialogText(-2);
        obrolan[41] = new DialogText(0, "LUCYAN", new String[]{"Hey Knight, you better", "make sure that I can", "get out from", "this well safely!"}, 5);
        obrolan[42] = new DialogText(1, "TAKO KNIGHT", new String[]{"Yeah yeah, don't worry.", "I'm here with you"}, 6);
        obrolan[43] = new DialogText(-3);
        obrolan[44] = new DialogText(0, "LUCYAN", new String[]{"Are we there yet?"}, 5);
        obrolan[45] = new DialogText(1, "TAKO KNIGHT", new String[]{"Yep.. here we go.."}, 6);
        obrolan[46] = new DialogText(0, "LUCYAN", new String[]{"Kyaaaaaaaaaaaaaaaaaaaaa..."}, 5);
        obrolan[47] = new DialogText(-4);
        
        //Setting Human
        orang[0] = new Lucyan();
        // Lucyan takes slot 0 here, but keeps identifier 1 in the first argument.
        orang[0].setHuman(1, 30, 80, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[0].idleDialog();
        
        // Only one character takes part in this chapter, so loops bounded by nHuman skip any
        // leftover slot 1.
        nHuman = 1;
        // This chapter starts its counter at -1, while the other chapters shown start at 0.
        storyCounter = -1;        
        // The well is placed relative to the display width, so w must already be set before this
        // chapter is prepared.
        xSumurStory = w - 150;
        // dTime stays 0 while images and colours load, and becomes 1 only after the colour buffer
        // is complete.
        dTime = 0;
        
        // An IOException is swallowed, so a missing resource leaves its field at whatever it held
        // before. The Sprite and getRGB calls below then use that value.
        try{
            iSumur = Image.createImage("/sumur.png");
            baySumStory = Image.createImage("/bayanganSumurStoryLucyan.png");
            pelangSumur = Image.createImage("/pelangSumur.png");
            iBayangan = Image.createImage("/bayangan.png");
            iCahaya = Image.createImage("/cahayaSumur.png");
            iTribe = Image.createImage("/takoTribe.png");
        }catch(IOException e){
        }
        // Each frame is 20 by 27 pixels. The tribe image's width and height must be whole
        // multiples of these.
        tribe = new Sprite(iTribe, 20, 27);
        
        //Setting warnanya: 30 baris gradasi selebar 330, lalu 3 baris cahaya selebar 66
        rgb = new int[330 * 30 + 66 * 3];

        i = 0;
        //Warna dasar gradasi, alpha dikurangi dulu lalu dinaikkan tiap baris
        opacity = 151 * 256 * 256 + 181 * 256 + 106;
        // The product overflows int and wraps to 0xFF000000 (-16777216), so the subtraction adds
        // one to the alpha byte. The first row therefore gets 0x0197B56A: alpha 1 over RGB 151,
        // 181, 106.
        k = 255 * 256 * 256 * 256;
        opacity = opacity - k;
        //Kenaikan alpha tiap baris
        k = 5 * 256 * 256 * 256;

        // Row-major fill: index i * 330 + j, so each row is one 330-pixel line of a single colour.
        while (i < 30) {
            j = 0;
            while (j < 330) {
                rgb[i * 330 + j] = opacity;
                j = j + 1;
            }
            opacity = opacity + k;
            i = i + 1;

        }
        i = 0;
        //Pengurangan alpha untuk piksel cahaya
        opacity = 117 * 256 * 256 * 256;
        rgbCah = new int[66 * 3];
        // This reads a 66x3 block from the top-left corner, with a scan length of 66, into a
        // buffer of exactly 66 * 3 entries. The cahaya image must be at least 66 by 3 pixels, or
        // getRGB throws.
        iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
        while (i < rgbCah.length) {
            // 99 * 100 = 9900 = 330 * 30, the first index after the gradient rows. The 198 light
            // pixels fill indices 9900 to 10097, the exact end of rgb.
            rgb[99 * 100 + i] = rgbCah[i];
            rgb[99 * 100 + i] = rgb[99 * 100 + i] - opacity;
            i = i + 1;
        }       
        dTime = 1;
    }
    
    //Memuat Chapter 4
    private void prepareChapter4(){
        // The single dialog slot stays null in this chapter.
        obrolan = new DialogText[1];
        
        //Setting Human-Hansel
        orang[0] = new Hansel();
        orang[0].setHuman(0, 80, 70, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        
        //Setting Human-Lucyan
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 50, 120, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        
        yKursor = 0;
        storyCounter = 0;        
        try{
            iTribe = Image.createImage("/takoTribe.png");
        }catch(IOException e){
        }
        // The tribe image is reloaded, so this chapter does not depend on images loaded by an
        // earlier chapter.
        tribe = new Sprite(iTribe, 20, 27);
        //Memanggil Tribe
        sisaTribe = 0;
        yKursor = 0;
        // A single tribe object is created with no position set, and sisaTribe starts at 0.
        storyTribe = new TakoTribe[1];
        storyTribe[0] = new TakoTribe();
    }
    
    //Memuat Chapter 5
    private void prepareChapter5(){
        obrolan = new DialogText[1];
        
        //Setting Human-Hansel
        orang[0] = new Hansel();
        orang[0].setHuman(0, 80, 70, strHansel, dexHansel, intelHansel, expHansel, lvHansel, lEquipHansel, lBajuHansel, lSepatuHansel, spHansel, tribeHansel);
        orang[0].idleDialog();
        
        //Setting Human-Lucyan
        orang[1] = new Lucyan();
        orang[1].setHuman(1, 50, 120, strLucyan, dexLucyan, intelLucyan, expLucyan, lvLucyan, lEquipLucyan, lBajuLucyan, lSepatuLucyan, spLucyan, tribeLucyan);
        orang[1].idleDialog();
        
        nHuman = 2;
        yKursor = 0;
        try{
            iTribe = Image.createImage("/takoTribe.png");
        }catch(IOException e){
        }
        tribe = new Sprite(iTribe, 20, 27);
        //Memanggil Tribe
        sisaTribe = 0;
        yKursor = 0;
        storyCounter = 0;
        // A fresh one-slot array replaces any tribe objects left over from an earlier chapter.
        storyTribe = new TakoTribe[1];
        storyTribe[0] = new TakoTribe();
    }
    
    //Memuat Chapter 6
    private void prepareChapter6(){
        // The jetpack setup runs before the dialog and counter are reset.
        prepareJetpack();
        xDialog = 0;
        storyCounter = 0;
        
        // The chapter script has one spoken line followed by one single-code entry.
        obrolan = new DialogText[2];
        obrolan[0] = new DialogText(0, "Hansel", new String[]{"WHOOO-HOO!!!", "THIS IS SO COOL!!"}, 2);        
        obrolan[1] = new DialogText(-1);
    }
    
    /**
     * Dropping these references lets the clown images be reclaimed, but only if nothing else still
     * refers to them. Any later use of these fields before they are reloaded will find null.
     */
    private void deprepareEndingChapter6(){        
        //Sprite badut dan gambar-gambarnya bisa dihapus
        iTembakanBadut = null;
        badut = null;
        iBadut = null;
        iKumpulBadut = null;
        iKristal = null;
        iPohonKristal = null;
        iFCBlue = null;
        tembakanBadut = null;
        kumpulBadut = null;
        animIdleBadut = null;
        animNembakBadut = null;
        // Requests a collection right away, so memory from the released images can be reclaimed
        // before the next chapter loads.
        System.gc();
    }

}
