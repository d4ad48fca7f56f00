import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable {

	/**
	 * Serves as the row length of the bottom box pixels and the width of boxBawah.
	 */
	private int w;

	// Image
	private int i, j, k;
	/**
	 * rgbCah holds one 8x22 gradient tile, and rgb holds the whole bottom box before it becomes
	 * boxBawah.
	 */
	private int[] rgb, rgbCah;
	private int xTanah, xLangit;
	private int[] xPohon, tipePohon;
	private Image fb, twit;
	// Image player & enemy
	private Image iFRed, iFBlue, iFPurple, iFHansel, iFLucyan, iFTKnight, iFTMage, iFTDoctor;
	private Image iEfekHp, iEfekMp, iHati, iEfekHati, iEfekSabet, iEfekApi;
	// Image skill
	private Image iSkillBerserk, iSkillHaste, iSkillFireHansel, iSkillIceHansel;
	private Image iSkillFireLucyan, iSkillIceLucyan, iSkillHeal, iSkillPetir;
	private Image iEfekEs, iEfekPetir;
	// etc image
	private Image iBgButtonHeal, iBgButtonMana;
	private Image iApelButton, iApelGede, iPisangButton, iMelonButton, iDragonFruitButton;
	private Image iSusuButton, iSuCokButton, iSuGoldButton, iSuStroButton, iSusuGede;
	private Image iHotel, iShop, iShopIcon, iBayKecil, iBackButton, iConfig;
	private Image iButtonPlusMin, iPlusMin;
	private Image iBlue, iGreen, iPurple;
	private Image iLucyanIdle, iLucyanAttack, iLucyanItem, iLucyanSekarat, iLucyanDamaged;
	private Image iLucyanRun, iLucyanWin, iLucyanLose, iLucyanCasting, iMagicCircle;
	private Image iEfekGebuk, iTembakanApi;

	private Sprite efekEs, efekPetir, blue, purple, shopIcon, green;
	private Sprite buttonPlusMin, plusMin;
	private Sprite lucyanIdle, lucyanAttack, lucyanItem, lucyanSekarat, lucyanWin, lucyanCasting, magicCircle, efekGebuk;
	private Sprite lucyanRun;

	private Image kotak, kotakIconAbu, kotakIconIjo, kotakIconBiru, ukirBox;
	private Image gradasiBawah;
	private Image boxStatus, boxHp, boxBawah;

	private Image iKursor, iSkillBox;

	private Image iHanselAttack, iHanselIdleDia, iHanselIdleBat, iHanselItem, iHanselSekarat;
	private Image iHanselDamaged, iHanselRun, iHanselLose, iHanselCasting, iHanselWin;
	private Image iBerserk, iHaste, potDuit;
	private Image iBayangan;

	private Sprite efekHp, efekMp, efekSabet;
	private Sprite hanselIdleDia, hanselIdleBat, hanselAttack, hanselItem;
	private Sprite hanselSekarat, hanselRun, hanselCasting, hanselWin;
	private Sprite berserk, haste, hati, efekHati, tembakanApi, efekApi;

	private int yAnimKursor, xKursor, yKursor;
	private int idxSlimeDeath, idxDeathMamal;
	private int[] idxSlimeIdle, idxSlimeAttack, idxIdleMamal, idxAttackMamal, idxCastSkill;

	private int stateKursor, takoTribeTime;
	private boolean isNaekKursor, isSandBox;

	// DECORATOR
	private SkillJatoh skillJatoh;

	// NPC
	private int chapter;
	private NPC npc;
	private DialogText[] npcHotel, npcShop, npcTrain;

	// Data Management
	private Random acak;
	private DataShop[] healItem;
	private DataShop[][] equip;
	private Enemy enemies[];
	private Human orang[];

	/**
	 * Builds the shared art, shop tables, dialog scripts and bottom box. Before the call, w must
	 * be set because it sizes the box buffer, and acak must exist because it picks the tree types.
	 * chapter and isSandBox are also read here.
	 */
	private void loadGeneralAll() {
		// All loads share one try block. The first IOException therefore leaves that image and
		// every later one unassigned, and the Sprite constructors below receive null.
		try {
			iFRed = Image.createImage("/fotoRedForestSpirit.png");
			iFBlue = Image.createImage("/fotoBlueForestSpirit.png");
			iFPurple = Image.createImage("/fotoPurpleForestSpirit.png");
			iFTKnight = Image.createImage("/fotoTakoKnight.png");
			iFTMage = Image.createImage("/fotoTakoMage.png");
			iFTDoctor = Image.createImage("/fotoTakoDoctor.png");
			iFHansel = Image.createImage("/fotoHansel.png");
			iFLucyan = Image.createImage("/fotoLucya.png");
			// Image Effect
			iHati = Image.createImage("/hati.png");
			iEfekHati = Image.createImage("/efekTouchHati.png");

			iSkillFireHansel = Image.createImage("/hanselFire.png");
			iSkillIceHansel = Image.createImage("/hanselIce.png");
			iSkillBerserk = Image.createImage("/hanselBerserk.png");
			iSkillHaste = Image.createImage("/hanselHaste.png");

			iBackButton = Image.createImage("/iconBack.png");
			iSkillFireLucyan = Image.createImage("/lucyanfire.png");
			iSkillIceLucyan = Image.createImage("/lucyan-ice.png");

			iSkillHeal = Image.createImage("/lucyanHeal.png");
			iSkillPetir = Image.createImage("/lucyan-petir.png");

			iEfekEs = Image.createImage("/efekEs.png");
			iEfekPetir = Image.createImage("/efekPetir.png");

			iBgButtonHeal = Image.createImage("/bgHealItem.png");
			iBgButtonMana = Image.createImage("/bgManaItem.png");

			iApelButton = Image.createImage("/apel.png");
			iPisangButton = Image.createImage("/pisang.png");
			iMelonButton = Image.createImage("/melon.png");
			iDragonFruitButton = Image.createImage("/dragonFruit.png");
			iSusuButton = Image.createImage("/susu1.png");
			iSuCokButton = Image.createImage("/susu3.png");
			iSuStroButton = Image.createImage("/susu2.png");
			iSuGoldButton = Image.createImage("/susu4.png");

			iHotel = Image.createImage("/hotel.png");
			iShop = Image.createImage("/shop.png");

			iPurple = Image.createImage("/purpleForestSpirit.png");
			iBlue = Image.createImage("/blueForestSpirit.png");

			iShopIcon = Image.createImage("/iconUpgrade.png");
			iBayKecil = Image.createImage("/bayanganSmall.png");
			iConfig = Image.createImage("/seetings.png");

			iApelGede = Image.createImage("/apple.png");
			iSusuGede = Image.createImage("/milk.png");

			iButtonPlusMin = Image.createImage("/buttonPlusMin.png");
			iPlusMin = Image.createImage("/plusmin.png");

			iGreen = Image.createImage("/greenForestSpirit.png");

			// Image UI
			boxStatus = Image.createImage("/BoxStatus.png");
			boxHp = Image.createImage("/BaseBar.png");
			gradasiBawah = Image.createImage("/gradasiBoxBawah.png");
			kotak = Image.createImage("/baseKotakIcon.png");
			kotakIconAbu = Image.createImage("/BaseIconDalem.png");
			ukirBox = Image.createImage("/BatikBox.png");

			iKursor = Image.createImage("/kursorGamePlay.png");
			iSkillBox = Image.createImage("/cobalayoutgameplay.png");

			// Image player & enemy
			potDuit = Image.createImage("/potDuit.png");
			// Lucyan
			iLucyanAttack = Image.createImage("/lucyanAttack.png");
			iLucyanIdle = Image.createImage("/lucyanIdle.png");
			iLucyanItem = Image.createImage("/lucyanItem.png");

			iLucyanSekarat = Image.createImage("/lucyan-sekarat.png");
			iLucyanRun = Image.createImage("/lucyan-run.png");

			iLucyanCasting = Image.createImage("/lucyanMagic.png");
			iLucyanWin = Image.createImage("/lucyan-win.png");
			iLucyanLose = Image.createImage("/lucyanlose.png");

			iLucyanDamaged = Image.createImage("/lucyanDamaged.png");
			iEfekGebuk = Image.createImage("/efekGebug-Lucyan.png");

			iMagicCircle = Image.createImage("/magicCircle.png");
			iTembakanApi = Image.createImage("/tembakanApi.png");

			// Hansel
			iHanselAttack = Image.createImage("/hanselSabet.png");
			iHanselIdleBat = Image.createImage("/hanselidle.png");
			iHanselIdleDia = Image.createImage("/hanselIdleDialog.png");
			iHanselItem = Image.createImage("/hanselItem.png");

			iHanselSekarat = Image.createImage("/hanselSekarat.png");
			iHanselDamaged = Image.createImage("/hanselDamaged.png");
			iHanselRun = Image.createImage("/hanselRunFix.png");

			iHanselCasting = Image.createImage("/hanselSkill.png");
			iHanselWin = Image.createImage("/hanselWin.png");
			iBayangan = Image.createImage("/bayangan.png");

			iHanselLose = Image.createImage("/hansellose.png");
			iEfekSabet = Image.createImage("/efekSabet.png");
			iEfekApi = Image.createImage("/ledakanApi.png");

			iEfekHp = Image.createImage("/efekHealHP.png");
			iEfekMp = Image.createImage("/efekHealMP.png");
			iBerserk = Image.createImage("/berserkIcon.png");
			iHaste = Image.createImage("/HasteIcon.png");

			fb = Image.createImage("/btnFB.png");
			twit = Image.createImage("/btnTwitter.png");

		} catch (IOException ie) {
		}

		// Each frame width and height must divide its image's width and height exactly, or the
		// Sprite constructor throws IllegalArgumentException. Check these sizes whenever an image
		// file changes.
		purple = new Sprite(iPurple, 20, 37);
		blue = new Sprite(iBlue, 20, 37);
		shopIcon = new Sprite(iShopIcon, 41, 24);
		buttonPlusMin = new Sprite(iButtonPlusMin, 42, 29);
		plusMin = new Sprite(iPlusMin, 18, 18);
		green = new Sprite(iGreen, 20, 37);

		// Lucyan
		lucyanAttack = new Sprite(iLucyanAttack, 60, 56);
		lucyanCasting = new Sprite(iLucyanCasting, 54, 57);
		// Looping 0,1,2,1 makes the motion swing back and forth, so the image must hold at least
		// three frames.
		lucyanCasting.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanIdle = new Sprite(iLucyanIdle, 38, 53);
		lucyanIdle.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanItem = new Sprite(iLucyanItem, 46, 53);

		lucyanSekarat = new Sprite(iLucyanSekarat, 43, 48);
		lucyanSekarat.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanRun = new Sprite(iLucyanRun, 52, 52);
		lucyanRun.setFrameSequence(new int[] { 0, 1, 2, 1 });

		lucyanWin = new Sprite(iLucyanWin, 52, 57);
		lucyanWin.setFrameSequence(new int[] { 0, 1, 2, 1 });

		magicCircle = new Sprite(iMagicCircle, 83, 18);
		efekGebuk = new Sprite(iEfekGebuk, 29, 24);
		// Each frame is listed twice, so with one nextFrame per tick the effect runs at half
		// speed.
		efekGebuk.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 2 });

		tembakanApi = new Sprite(iTembakanApi, 33, 22);
		tembakanApi.setFrameSequence(new int[] { 0, 0, 1, 1 });

		efekEs = new Sprite(iEfekEs, 36, 36);
		efekPetir = new Sprite(iEfekPetir, 51, 171);

		hati = new Sprite(iHati, 15, 14);
		hati.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 2, 3, 3 });

		efekHati = new Sprite(iEfekHati, 15, 15);
		efekHati.setFrameSequence(new int[] { 0, 0, 1, 1, 2, 2 });

		// Hansel
		hanselAttack = new Sprite(iHanselAttack, 74, 54);

		hanselIdleBat = new Sprite(iHanselIdleBat, 39, 53);
		hanselIdleBat.setFrameSequence(new int[] { 0, 1, 2, 1 });

		hanselIdleDia = new Sprite(iHanselIdleDia, 36, 54);
		hanselIdleDia.setFrameSequence(new int[] { 0, 1, 2, 1 });

		hanselItem = new Sprite(iHanselItem, 44, 54);

		hanselSekarat = new Sprite(iHanselSekarat, 37, 52);
		hanselSekarat.setFrameSequence(new int[] { 0, 1, 2, 1 });

		hanselRun = new Sprite(iHanselRun, 54, 54);

		hanselCasting = new Sprite(iHanselCasting, 57, 70);

		hanselWin = new Sprite(iHanselWin, 41, 68);

		efekSabet = new Sprite(iEfekSabet, 49, 29);
		efekApi = new Sprite(iEfekApi, 33, 30);

		efekHp = new Sprite(iEfekHp, 37, 58);
		efekMp = new Sprite(iEfekMp, 37, 58);
		berserk = new Sprite(iBerserk, 19, 18);
		haste = new Sprite(iHaste, 18, 18);

		/* INVENTORY */
		// Heal Item
		healItem = new DataShop[8];
		healItem[0] = new DataShop("APPLE", 10, "Heal 75 HP");
		healItem[1] = new DataShop("BANANA", 30, "Heal 250 HP");
		healItem[2] = new DataShop("MELON", 70, "Heal 600 HP");
		healItem[3] = new DataShop("DRAGON FRUIT", 120, "Recover your HP");
		healItem[4] = new DataShop("MILK", 20, "Heal 60 MP");
		healItem[5] = new DataShop("CHOCOLATE MILK", 45, "Heal 200 MP");
		healItem[6] = new DataShop("STRAWBERRY MILK", 90, "Heal 450 MP");
		healItem[7] = new DataShop("GOLDEN MILK", 150, "Recover your MP");

		// Six rows of nine upgrade levels. Rows 0 to 2 are attack, defence and speed, and rows 3
		// to 5 repeat the same values. Editing one row does not change its twin.
		equip = new DataShop[6][9];

		equip[0][0] = new DataShop(100, "5 attack power");
		equip[0][1] = new DataShop(250, "15 attack power");
		equip[0][2] = new DataShop(350, "22 attack power");
		equip[0][3] = new DataShop(400, "30 attack power");
		equip[0][4] = new DataShop(550, "37 attack power");
		equip[0][5] = new DataShop(680, "45 attack power");
		equip[0][6] = new DataShop(840, "53 attack power");
		equip[0][7] = new DataShop(950, "60 attack power");
		equip[0][8] = new DataShop(1250, "70 attack power");

		equip[1][0] = new DataShop(150, "5 defence point");
		equip[1][1] = new DataShop(300, "15 defence point");
		equip[1][2] = new DataShop(400, "22 defence point");
		equip[1][3] = new DataShop(600, "30 defence point");
		equip[1][4] = new DataShop(730, "37 defence point");
		equip[1][5] = new DataShop(890, "45 defence point");
		equip[1][6] = new DataShop(1000, "53 defence point");
		equip[1][7] = new DataShop(1300, "60 defence point");
		equip[1][8] = new DataShop(1500, "70 defence point");

		equip[2][0] = new DataShop(75, "2 speed point");
		equip[2][1] = new DataShop(150, "5 speed point");
		equip[2][2] = new DataShop(225, "8 speed point");
		equip[2][3] = new DataShop(350, "11 speed point");
		equip[2][4] = new DataShop(475, "15 speed point");
		equip[2][5] = new DataShop(580, "18 speed point");
		equip[2][6] = new DataShop(690, "21 speed point");
		equip[2][7] = new DataShop(800, "25 speed point");
		equip[2][8] = new DataShop(950, "30 speed point");

		// Lucya
		equip[3][0] = new DataShop(100, "5 attack power");
		equip[3][1] = new DataShop(250, "15 attack power");
		equip[3][2] = new DataShop(350, "22 attack power");
		equip[3][3] = new DataShop(400, "30 attack power");
		equip[3][4] = new DataShop(550, "37 attack power");
		equip[3][5] = new DataShop(680, "45 attack power");
		equip[3][6] = new DataShop(840, "53 attack power");
		equip[3][7] = new DataShop(950, "60 attack power");
		equip[3][8] = new DataShop(1250, "70 attack power");

		equip[4][0] = new DataShop(150, "5 defence point");
		equip[4][1] = new DataShop(300, "15 defence point");
		equip[4][2] = new DataShop(400, "22 defence point");
		equip[4][3] = new DataShop(600, "30 defence point");
		equip[4][4] = new DataShop(730, "37 defence point");
		equip[4][5] = new DataShop(890, "45 defence point");
		equip[4][6] = new DataShop(1000, "53 defence point");
		equip[4][7] = new DataShop(1300, "60 defence point");
		equip[4][8] = new DataShop(1500, "70 defence point");

		equip[5][0] = new DataShop(75, "2 speed point");
		equip[5][1] = new DataShop(150, "5 speed point");
		equip[5][2] = new DataShop(225, "8 speed point");
		equip[5][3] = new DataShop(350, "11 speed point");
		equip[5][4] = new DataShop(475, "15 speed point");
		equip[5][5] = new DataShop(580, "18 speed point");
		equip[5][6] = new DataShop(690, "21 speed point");
		equip[5][7] = new DataShop(800, "25 speed point");
		equip[5][8] = new DataShop(950, "30 speed point");

		// NPC
		npc = new NPC();
		// The array length must equal the highest index plus one. An entry built from a single
		// negative number has no speaker or text and marks a step other than speech.
		npcHotel = new DialogText[18];
		npcHotel[0] = new DialogText(1, "Purple Forest Spirit",
				new String[] { "Hey, Hansel!", "It's been a while!" }, 0);
		npcHotel[1] = new DialogText(0, "Hansel",
				new String[] { "Oh you're the", "purple forest spirit right?" }, 2);
		npcHotel[2] = new DialogText(1, "Purple Forest Spirit", new String[] { "Yup-yup.",
				"Do you want to take some rest?", "You look tired." }, 0);
		npcHotel[3] = new DialogText(0, "Hansel",
				new String[] { "Hmm.. But I think your house", "has become smaller,",
						"do you think I can enter it?" }, 2);
		npcHotel[4] = new DialogText(1, "Purple Forest Spirit",
				new String[] { "Don't worry, this is the second", "generation of mushroom house.",
						"Although small, it can fit 2 persons!" }, 0);
		npcHotel[5] = new DialogText(1, "Purple Forest Spirit", new String[] { "Well, since this is the first time",
				"you see this second generation", "mushroom house, I can let you take" }, 0);
		npcHotel[6] = new DialogText(1, "Purple Forest Spirit", new String[] { "a rest here for free!" }, 0);
		npcHotel[7] = new DialogText(1, "Purple Forest Spirit", new String[] { "Do you want to take some rest?" },
				0);
		npcHotel[8] = new DialogText(-1);
		npcHotel[9] = new DialogText(1, "Purple Forest Spirit", new String[] { "Thank you! Come again later!" },
				0);
		npcHotel[10] = new DialogText(-2);

		// A second run starts here: the 50 Gold rest, then a save prompt. The run at indices 0 to
		// 10, with the free rest, is closed by its own -2 entry.
		npcHotel[11] = new DialogText(1, "Purple Forest Spirit", new String[] { "Do you want to take some rest?" },
				0);
		npcHotel[12] = new DialogText(1, "Purple Forest Spirit", new String[] { "It will cost you 50 Gold." },
				0);
		npcHotel[13] = new DialogText(-1);
		npcHotel[14] = new DialogText(1, "Purple Forest Spirit", new String[] { "Do you want to save?" }, 0);
		npcHotel[15] = new DialogText(-3);
		npcHotel[16] = new DialogText(1, "Purple Forest Spirit", new String[] { "Thank you! Come again later!" },
				0);
		npcHotel[17] = new DialogText(-2);

		npcShop = new DialogText[14];
		// The last argument is fixed per speaker across all three scripts: 0 for the purple
		// spirit, 1 for the blue, 2 for Hansel and 3 for the red.
		npcShop[0] = new DialogText(0, "Hansel", new String[] { "Ah good! A blue forest spirit!" }, 2);
		npcShop[1] = new DialogText(1, "Blue Forest Spirit", new String[] { "Hey there, long time no see!" },
				1);
		npcShop[2] = new DialogText(0, "Hansel", new String[] { "So, do you have", "new equipment for me?" },
				2);
		npcShop[3] = new DialogText(1, "Blue Forest Spirit",new String[] { "I'm afraid that you've already worn", "the best equipment in this world." },
				1);
		npcShop[4] = new DialogText(1, "Blue Forest Spirit", new String[] { "But I can upgrade the quality of",
				"your equipment if you want." }, 1);
		npcShop[5] = new DialogText(0, "Hansel", new String[] { "Hmm.. sounds good.." }, 2);
		npcShop[6] = new DialogText(1, "Blue Forest Spirit", new String[] { "And I also sell fruits and milks",
				"to help you along your journey." }, 1);
		npcShop[7] = new DialogText(0, "Hansel", new String[] { "As expected!" }, 2);
		npcShop[8] = new DialogText(1, "Blue Forest Spirit", new String[] { "Anything you need?" }, 1);
		npcShop[9] = new DialogText(-1);
		npcShop[10] = new DialogText(1, "Blue Forest Spirit", new String[] { "Do you want to save?" }, 1);
		npcShop[11] = new DialogText(-3);
		npcShop[12] = new DialogText(1, "Blue Forest Spirit", new String[] { "Come again!" }, 1);
		npcShop[13] = new DialogText(-2);

		npcTrain = new DialogText[25];
		npcTrain[0] = new DialogText(0, "Hansel", new String[] { "Hey, I never met you before." }, 2);
		// The name shows as "?????" until the speaker names itself at index 3, yet the last
		// argument is already 3, matching every later red spirit line.
		npcTrain[1] = new DialogText(1, "?????", new String[] { "Hello, I'm a..." }, 3);
		npcTrain[2] = new DialogText(0, "Hansel", new String[] { "Wait wait.", "I can guess, you're",
				"green forest spirit right?" }, 2);
		npcTrain[3] = new DialogText(1, "?????",
				new String[] { "Uhm, no.", "I'm red forest spirit.", "I was named after my petal's color." },
				3);
		npcTrain[4] = new DialogText(0, "Hansel",
				new String[] { "....", "I think somebody is trying to", "make a fun of me.." }, 2);
		npcTrain[5] = new DialogText(1, "Red Forest Spirit", new String[] { "Anyway, I can send you to another",
				"dimension to make you stronger." }, 3);
		npcTrain[6] = new DialogText(0, "Hansel",
				new String[] { "What?", "Another dimension inside another world?" }, 2);
		npcTrain[7] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Yeah, let's say you feel that", "you are too weak to fight",
						"against the monster in this world." }, 3);
		npcTrain[8] = new DialogText(1, "Red Forest Spirit", new String[] { "I can send you to train",
				"in Black Dimension. Where you can", "train and get double exp points!" }, 3);
		npcTrain[9] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Or if you run out of money.", "I can send you to train in",
						"White Dimension, where you can" }, 3);
		npcTrain[10] = new DialogText(1, "Red Forest Spirit",
				new String[] { "fight monster and get double money!" }, 3);

		npcTrain[11] = new DialogText(0, "Hansel", new String[] { "Whoaa.. that's cool!" }, 2);
		npcTrain[12] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Do you want to train in another dimension?" }, 3);
		npcTrain[13] = new DialogText(-1);

		npcTrain[14] = new DialogText(1, "Red Forest Spirit",
				new String[] { "Your health and mana have been restored.", "This health and mana points will not",
						"affect your health and mana" }, 3);
		npcTrain[15] = new DialogText(1, "Red Forest Spirit",
				new String[] { "in the world beyond the well.", "The training will be stopped if both of",
						"you have run out of health point." }, 3);
		npcTrain[16] = new DialogText(1, "Red Forest Spirit", new String[] { "Your training starts now!" },
				3);

		npcTrain[17] = new DialogText(-2);

		// After the -2 at index 17, entries 18 to 21 and 22 to 24 form two separate endings, each
		// closed by -4.
		npcTrain[18] = new DialogText(1, "Red Forest Spirit", new String[] { "Let's go back to the world",
				"beyond the well." }, 3);
		npcTrain[19] = new DialogText(-3);
		npcTrain[20] = new DialogText(1, "Red Forest Spirit", new String[] { "Have a safe journey!" }, 3);
		npcTrain[21] = new DialogText(-4);

		npcTrain[22] = new DialogText(1, "Red Forest Spirit", new String[] { "Awww...",
				"It's a pity that you cannot clear", "all the stages." }, 3);
		npcTrain[23] = new DialogText(1, "Red Forest Spirit", new String[] { "Have a safe journey!" }, 3);
		npcTrain[24] = new DialogText(-4);

		yAnimKursor = 0;
		xKursor = yKursor = 0;
		stateKursor = -1;
		isNaekKursor = false;

		skillJatoh = new SkillJatoh();

		idxSlimeIdle = new int[] { 0, 1, 2, 1 };
		// Frames 3 to 5 are the attack, with the last frame held for three ticks. Frame 6, kept
		// apart in idxSlimeDeath, comes after them, so slime sheets need seven frames.
		idxSlimeAttack = new int[] { 3, 4, 5, 5, 5 };
		idxSlimeDeath = 6;

		// for general mamal animation
		idxIdleMamal = new int[] { 0, 0, 1, 1 };
		idxAttackMamal = new int[] { 2, 3, 4, 4, 4 };
		idxDeathMamal = 5;

		// Runs 0 to 4, then swings 3, 2, 3, 4, so the cast ends on frame 4 and the sheet needs
		// five frames.
		idxCastSkill = new int[] { 0, 1, 2, 3, 4, 3, 2, 3, 4 };

		// Bottom box background: solid fill, three top stripes, then the gradient tiled across
		rgb = new int[w * 54];
		rgbCah = new int[8 * 22];
		// Reads an 8x22 block with a scan length of 8, so gradasiBawah must be at least 8 by 22
		// pixels or getRGB throws.
		gradasiBawah.getRGB(rgbCah, 0, 8, 0, 0, 8, 22);

		// i, j and k are fields, not locals, so these loops overwrite whatever they held before
		// the call.
		for (i = 0; i < rgb.length; i++)
			rgb[i] = 0x374C5E;

		for (i = 0; i < 3; i++) {
			for (j = 0; j < w; j++) {
				if (i == 0)
					rgb[j + i * w] = 0xFFFFBD;
				else if (i == 1)
					rgb[j + i * w] = 0xFFD252;
				else
					rgb[j + i * w] = 0xFFCC33;
			}
		}

		// Tiles the gradient every 8 columns from row 3 down, just below the three stripes,
		// covering rows 3 to 24. Only whole tiles are drawn: with w = 244 there are 30 tiles and
		// the last 4 columns keep the fill.
		for (k = 0; k < w / 8; k++) {
			for (i = 0; i < 22; i++) {
				for (j = 0; j < 8; j++) {
					// A zero pixel is fully transparent black, so it is skipped and the solid fill
					// shows through.
					if (rgbCah[j + i * 8] != 0)
						rgb[j + (i + 3) * w + k * 8] = rgbCah[j + i * 8];
				}
			}
		}
		// With processAlpha false every pixel is opaque, whatever its top byte holds.
		boxBawah = Image.createRGBImage(rgb, w, 54, false);

		// Kotak Icon
		kotakIconBiru = ubahWarna(kotakIconAbu, new int[] { -1973791, -4737097, -7763575, -9408400 }, new int[] { -7153927, -12544575, -13536621, -15444618 }, true);
		kotakIconIjo = ubahWarna(kotakIconAbu, new int[] { -1973791, -4737097, -7763575, -9408400 }, new int[] { -9519468, -12812196, -13736632, -16363223 }, true);

		// Randomly Trees State
		xPohon = new int[4];
		tipePohon = new int[xPohon.length];
		for (i = 0; i < xPohon.length; i++) {
			// In chapter 1 the four trees are a third of w apart, so with w = 240 they stand at 0,
			// 80, 160 and 240, the last on the right edge. Other chapters use a fixed 180 pixel
			// step: 0, 180, 360 and 540.
			if (chapter == 1)
				xPohon[i] = i * (w / 3);
			else
				xPohon[i] = i * 180;
			// Tree type is 0, 1 or 2.
			tipePohon[i] = acak.nextInt(3);
		}
		
		xTanah = 0;
		xLangit = 0;

		enemies = new Enemy[3];
		for (i = 0; i < enemies.length; i++) {
			enemies[i] = new Enemy();
		}
		// Only the array is created here, and both slots stay null.
		orang = new Human[2];

		// In any other case takoTribeTime keeps the value it already had.
		if (chapter >= 4 || isSandBox)
			takoTribeTime = 9;
	}

}
