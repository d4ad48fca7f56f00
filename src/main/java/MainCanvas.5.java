import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable {

	// Dimensi layar
	private int w;	

	// State program
	private int state;			// State saat ini
	private int transisiState;	// State transisi
	
	// Array yang berisi karakter didalam game ini
	private Human[] orang;
	
// ==============================================================
// IMAGE (SPRITE) OBJECT
// ==============================================================
	
	// Gambar masing-masing muka karakter game ini, digunakan untuk dialog
	private Image iFTako;
	private Image iFCBlue, iFCRed, iFCGreen;
	private Image iFLastBoss;
	
	// Gambar-gambar khusus untuk di dalam cerita
	private Image iRedClown, iGreenClown;
	private Image iLastBoss;

	private Image iTako;
	
	// Sprite yang dipakai di dalam game
	private Sprite tako;
	private Sprite greenClown;
	
	private Sprite lastBoss;
	private Sprite redClown;
		
	// Efek-efek yang dipakai di dalam game
	private Image iEfekHantu;
	private Image iBadut;
	private Image iTembakanBadut;
	private Image iKristal;
		
	// Sprite untuk badut
	private Sprite efekHantu;
	private Sprite badut;
	private Sprite tembakanBadut;
		
	// Data dialog yang akan ditampilkan
	private DialogText[] obrolan;
			
	// Story timer
	private int storyCounter;
	private int cIdx4;
		
	// Sound engine
	private BTWSoundPlayer sound;
			
	// Delta time
	private int dTime;	
	
	// Kumpulan Tako yang tampil di cerita
	private TakoTribe[] storyTribe;					
	
	// Jenis Tako yang tersisa (0 = Doctor, 1 = Mage, lainnya = Knight)
	private int sisaTribe;	
	
	// Animasi idle dan jalan Tako
	private int[] idleTako;
	private int[] walkTako;	
	
	// Naga doank 
	private Image iNagaDoank;
	private Sprite nagaDoank;
	
// ==============================================================
// PRIVATE VOID TO INITIALIZE THE ENDING CHAPTER 5
// ==============================================================
	
	// Persiapan ending chapter 5
	private void prepareEndingChapter5() {
		// The music is stopped before playTako is called.
		this.sound.stopBGM();
		this.sound.playTako();
		
		this.storyTribe = new TakoTribe[1];
		this.storyTribe[0] = new TakoTribe();
		// The first argument is 20 beyond w. For example, w = 240 gives 260.
		this.storyTribe[0].setTribe(w + 20, 90);
				
		// The counters are reset before state is set to 24, so the new state starts from zero.
		this.transisiState = 0;
		this.storyCounter = 0;
		
		this.state = 24;
		
		this.dTime = 20;			
		
		// Entries fill indices 0 to 66 with no gaps, so inserting a line means renumbering
		// everything after it and raising this size.
		this.obrolan = new DialogText[67];
		
		// Every speaker keeps a fixed last argument: Tako 10, Hansel 2, Lucyan 5, Green Clown 11.
		this.obrolan[0] = new DialogText(1, "Tako", 
			new String[]{"GYAAAAAAAAAAAAAAAAAA"}, 
			10);
		// An entry built from one negative number has no speaker or text. The values -1 to -8 each
		// appear once, in increasing order through the array.
		this.obrolan[1] = new DialogText(-1);
		
		this.obrolan[2] = new DialogText(0, "Hansel", 
			new String[]{"Why I always meet you", "when you're running helplessly?"}, 
			2);
		this.obrolan[3] = new DialogText(1, "Tako", 
			new String[]{"That's not my fault!"}, 
			10);
		
		this.obrolan[4] = new DialogText(0, "Lucyan", 
			new String[]{"I wonder..", "Why the creature in our side", "is so weak?"}, 
			5);
		// The name and the last argument come from one mapping: sisaTribe 0 gives "Tako Doctor"
		// with 8, 1 gives "Tako Mage" with 7, and any other value gives "Tako Knight" with 6. Keep
		// the two ternaries in step, or the wrong name is paired with the number.
		this.obrolan[5] = new DialogText(1, this.sisaTribe == 0 ? "Tako Doctor" : this.sisaTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"That's not our fault!", "We are supposed to fight", "together with a partner!"}, 
			this.sisaTribe == 0 ? 8 : this.sisaTribe == 1 ? 7 : 6);
		this.obrolan[6] = new DialogText(1, "Tako", 
			new String[]{"And we don't have any", "partner right now!"}, 
			10);
		this.obrolan[7] = new DialogText(0, "Hansel", 
			new String[]{"I have asked you once before..."}, 
			2);
		this.obrolan[8] = new DialogText(1, "Tako", 
			new String[]{"Oh.. Keep blaming me, please.."}, 
			10);		
		
		this.obrolan[9] = new DialogText(1, "Green Clown", 
			new String[]{"MWE-HE-HE-HE.."}, 
			11);
		this.obrolan[10] = new DialogText(0, "Lucyan", 
			new String[]{"Oh, here comes another", "strange laugh.."}, 
			5);
		this.obrolan[11] = new DialogText(-2);
		this.obrolan[12] = new DialogText(1, "Green Clown", 
			new String[]{"Hey there!", "Nice to meet you!"}, 
			11);
		this.obrolan[13] = new DialogText(0, "Hansel", 
			new String[]{"Yeah, nice to meet you!"}, 
			2);
		this.obrolan[14] = new DialogText(1, "Green Clown", 
			new String[]{"No, not you! I mean", "it's nice to meet the player!"}, 
			11);		
		this.obrolan[15] = new DialogText(1, "Green Clown", 
			new String[]{"Hello Player!", "I'm here to eliminate your", "character and made your game over!"}, 
			11);
		this.obrolan[16] = new DialogText(1, "Green Clown", 
			new String[]{"I hope you're entertained!", "MWE-HE-HE-HE.."}, 
			11);
		this.obrolan[17] = new DialogText(0, "Lucyan", 
			new String[]{"For the second time..", "That's why I hate clowns.."}, 
			5);
		this.obrolan[18] = new DialogText(0, "Hansel", 
			new String[]{"I'm starting to hate them too.."}, 
			2);		
		this.obrolan[19] = new DialogText(-3);
		this.obrolan[20] = new DialogText(1, "Green Clown", 
			new String[]{"*cough*"}, 
			11);
		this.obrolan[21] = new DialogText(1, "Green Clown", 
			new String[]{"Hey Player! I don't think", "I can entertain you anymore!"}, 
			11);	
		this.obrolan[22] = new DialogText(1, "Green Clown", 
			new String[]{"Got another job!", "Got to go!", "See you later!"}, 
			11);
		this.obrolan[23] = new DialogText(1, "Green Clown", 
			new String[]{"MWE-HE-HE-HE.."}, 
			11);
		this.obrolan[24] = new DialogText(0, "Hansel", 
			new String[]{"Come to think about it...",  "The clowns can easily teleport", "whenever they want."}, 
			2);
		this.obrolan[25] = new DialogText(0, "Lucyan", 
			new String[]{"Yeah. It's cool, isn't it?"}, 
			5);
		this.obrolan[26] = new DialogText(0, "Hansel", 
			new String[]{"Yeah.. If you compare", "it to another creature.."}, 
			2);
		// This needs orang[0] and orang[1] to be non-null before the method runs. Both use the
		// same tipeTribe-to-name-and-number mapping as sisaTribe, but with 0 as the first
		// argument. Hansel and Lucyan also use 0, while the remaining tribe uses 1.
		this.obrolan[27] = new DialogText(0, this.orang[0].tipeTribe == 0 ? "Tako Doctor" : this.orang[0].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"Err.. Just to remind you,", "the clown are your enemy."}, 
			this.orang[0].tipeTribe == 0 ? 8 : this.orang[0].tipeTribe == 1 ? 7 : 6);
		this.obrolan[28] = new DialogText(0, this.orang[1].tipeTribe == 0 ? "Tako Doctor" : this.orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"And we are your partner..."}, 
			this.orang[1].tipeTribe == 0 ? 8 : this.orang[1].tipeTribe == 1 ? 7 : 6);
		this.obrolan[29] = new DialogText(-4);
		this.obrolan[30] = new DialogText(1, this.sisaTribe == 0 ? "Tako Doctor" : this.sisaTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"So you shouldn't adore", "them like that."}, 
			this.sisaTribe == 0 ? 8 : this.sisaTribe == 1 ? 7 : 6);
		this.obrolan[31] = new DialogText(0, "Lucyan", 
			new String[]{"I'm not adore them!", "I feel that somehow it's not fair..."}, 
			5);
		
		this.obrolan[32] = new DialogText(1, "Tako", 
			new String[]{"Well.. Don't worry..", "Now you can now how", "powerful we really are!"}, 
			10);
		this.obrolan[33] = new DialogText(1, "Tako", 
			new String[]{"Come forth!"},
			10);
		this.obrolan[34] = new DialogText(1, "Tako", 
			new String[]{"DRAGOONN!!!!!!!"},
			10);
		this.obrolan[35] = new DialogText(-5);
		this.obrolan[36] = new DialogText(-6);
		this.obrolan[37] = new DialogText(-7);

		this.obrolan[38] = new DialogText(0, "Hansel", 
			new String[]{"WHOAA!!", "A DRAGON!!", "COOL!!!"},
			2);
		this.obrolan[39] = new DialogText(0, "Lucyan", 
			new String[]{"A lizard??", "Ekkk... I hate lizard."},
			5);
		this.obrolan[40] = new DialogText(0, "Hansel", 
			new String[]{"Do you hate everything", "in this world?"},
			2);
		this.obrolan[41] = new DialogText(0, "Lucyan", 
			new String[]{"Oh, shut up.."},
			5);
		this.obrolan[42] = new DialogText(0, "Hansel", 
			new String[]{"Anyway, why do you call a dragon?", "What can we do with the Dragon?"},
			2);
		// The tribe name is joined into the middle line, so this line's length depends on which of
		// the three names is chosen.
		this.obrolan[43] = new DialogText(1, "Tako", 
			new String[]{"Well.. based on what I heard from", (this.sisaTribe == 0 ? "Tako Doctor" : this.sisaTribe == 1 ? "Tako Mage" : "Tako Knight") + ", you are not able to", "return to your world, right?"},
			10);
		this.obrolan[44] = new DialogText(0, "Hansel", 
			new String[]{"Yep.."},
			2);
		this.obrolan[45] = new DialogText(1, "Tako", 
			new String[]{"And you, lucyan.", "You're not supposed", "to be here, right?"},
			10);
		this.obrolan[46] = new DialogText(0, "Lucyan", 
			new String[]{"Uh-huh.."},
			5);		
		this.obrolan[47] = new DialogText(1, "Tako", 
			new String[]{"Then.. Both of you cannot", "go back to your world", "with the ordinary way."},
			10);
		this.obrolan[48] = new DialogText(1, "Tako", 
			new String[]{"We can use our secret magic", "to teleport you back", "to your world."},
			10);
		this.obrolan[49] = new DialogText(1, "Tako", 
			new String[]{"But we need the holy crystal", "to do that."},
			10);
		this.obrolan[50] = new DialogText(0, "Hansel", 
			new String[]{"Don't tell me that you", "want me to fight the dragon", "to get it back..."},
			2);
		this.obrolan[51] = new DialogText(1, "Tako", 
			new String[]{"Of course not!!", "The dragon is our friend!"},
			10);
		this.obrolan[52] = new DialogText(0, "Lucyan", 
			new String[]{"Then? What should we do?"},
			5);
		this.obrolan[53] = new DialogText(1, "Tako", 
			new String[]{"One of you should ride", "the dragon to get the crystal."},
			10);
		this.obrolan[54] = new DialogText(0, "Hansel", 
			new String[]{"Eh? Isn't there any other", "way to get the crystal?"},
			2);
		this.obrolan[55] = new DialogText(1, "Tako", 
			new String[]{"No. The crystal is located", "in the sacred tree", "far far up there..."},
			10);
		this.obrolan[56] = new DialogText(0, "Lucyan", 
			new String[]{"But you can fly!", "You can get it for us."},
			5);
		this.obrolan[57] = new DialogText(0, this.orang[1].tipeTribe == 0 ? "Tako Doctor" : this.orang[1].tipeTribe == 1 ? "Tako Mage" : "Tako Knight", 
			new String[]{"I don't think we",  "can fly that high.."}, 
			this.orang[1].tipeTribe == 0 ? 8 : this.orang[1].tipeTribe == 1 ? 7 : 6);
		this.obrolan[58] = new DialogText(0, "Lucyan", 
			new String[]{"...."},
			5);		
		this.obrolan[59] = new DialogText(0, "Hansel", 
			new String[]{"So, do you want to ride it Lucyan?"},
			2);
		this.obrolan[60] = new DialogText(0, "Lucyan", 
			new String[]{"Me???"},
			5);
		this.obrolan[61] = new DialogText(0, "Lucyan", 
			new String[]{"How could you ask a lady", "to ride a dragon?"},
			5);
		this.obrolan[62] = new DialogText(0, "Hansel", 
			new String[]{"Err.. You don't look like", "a lady for me..."},
			2);
		this.obrolan[63] = new DialogText(0, "Lucyan", 
			new String[]{"Continue teasing me,",  "and I will turn you into a frog."},
			5);
		this.obrolan[64] = new DialogText(0, "Hansel", 
			new String[]{"Okay-okay..", "So all I have to do is ride the", "dragon and get the crystal right?"},
			2);
		this.obrolan[65] = new DialogText(1, "Tako", 
			new String[]{"Yep. We are going to", "wait outside the forest.", "Please come as soon as possible."},
			10);
		this.obrolan[66] = new DialogText(-8);

		
// ==============================================================
// CREATE IMAGES
// ==============================================================	
		
		try
		{

			// Every image loaded here is needed by a Sprite constructor below. A failed load is
			// caught silently, and the error then surfaces at the constructor instead of here.
			this.iGreenClown = Image.createImage("/spriteBadutIjo.png");
			this.iEfekHantu = Image.createImage("/ledakanGelap.png");
			this.iTembakanBadut = Image.createImage("/tembakanGelap.png");	
			this.iFCGreen = Image.createImage("/fotoBadutIjo.png");
		
			this.iTako = Image.createImage("/tako.png");
			this.iFTako = Image.createImage("/fotoTako.png");			
			
			this.iNagaDoank = Image.createImage("/nagadoang.png");

		}
		catch (IOException e) {}

		// Sprite splits the image into frames of the given width and height. The image's width and
		// height must be whole multiples of these sizes, or the constructor throws
		// IllegalArgumentException.
		this.greenClown = new Sprite(iGreenClown, 32, 43);
		this.nagaDoank = new Sprite(iNagaDoank, 63, 46);
		
		this.efekHantu = new Sprite(iEfekHantu, 41, 39);
		
		this.tembakanBadut = new Sprite(iTembakanBadut, 58, 19);
		// Each frame is repeated, so it stays on screen for two updates. The image must hold at
		// least 2 frames of 58x19.
		this.tembakanBadut.setFrameSequence(new int[]{0,0,1,1});
		
		this.tako = new Sprite(iTako, 33, 38);
				
		// Idle uses frames 0 and 1, and walk uses frames 2 and 3, each held for two updates.
		// tako.png must therefore hold at least 4 frames of 33x38.
		this.idleTako = new int[]{0,0,1,1};
		this.walkTako = new int[]{2,2,3,3};		
		
		this.cIdx4 = 0;
	}
	
	// De-persiapan ending chapter 7
	private void deprepareEndingChapter7() {
		this.storyTribe = null;

		this.iGreenClown = null;
		this.iEfekHantu = null;
		this.iTembakanBadut = null;		
		this.iFCGreen = null;
		
		this.iFTako = null;
		
		this.iBadut = null;
		this.iFCBlue = null;

		this.iRedClown = null;
		this.iFCRed = null;
		
		this.iFLastBoss = null;
		this.iLastBoss = null;	
		this.iKristal = null;
		
		this.lastBoss = null;
		
		this.redClown = null;
		this.badut = null;

		this.greenClown = null;
		this.efekHantu = null;
		this.tembakanBadut = null;

		this.tako = null;
		this.idleTako = null;
		this.walkTako = null;

						
		// System.gc only requests a collection. Memory is freed only for objects that no other
		// reference still holds.
		System.gc();
	}
	
}
