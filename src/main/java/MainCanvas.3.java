import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas that draws dialog boxes and notices onto the gImage and gPaused graphics and turns
 * raw key events into rate-limited direction and fire reads.
 */
public class MainCanvas extends GameCanvas implements Runnable {
	private Graphics gImage, gPaused;
	private int w;
	private int h;
	
	private int state;
	private int transisiState;
	/**
	 * When set, directions are remapped a quarter turn: left reads the 2 key, right the 8 key, up
	 * the 6 key and down the 4 key.
	 */
	private boolean isRotated;
	
	private int opacity;
	
	/**
	 * Hold counters belong to the physical key, not the direction, so dUp serves isLeftPressed
	 * when rotated and isUpPressed otherwise. A value of 0 means the next held read fires.
	 */
	private int dFire;
	private int dUp;
	private int dLeft;
	private int dRight;
	private int dDown;
	
	private Vector pressed;
	private Vector released;
	
	private Human[] orang;
	
	/**
	 * These are shared loop counters. No call made inside a loop over i, j or k may use the same
	 * field.
	 */
	private int i;
	private int j;
	private int k;
	
	private clsFontButton ijoButton;
	private clsFontButton ijoPaused;
	private int xSumurStory;
	private Image iUkirBox;
	private boolean selectYesNo;
	
	private Image iSumur;
	private Image iCahaya;
	private int[] rgb;
	private int[] rgbCah;
	
	private Image iClover;
	private Sprite clover;
	private Clover[] daun;
	
	private clsFont kuning;
	private clsFont coklat;
	
	private int[] rgbBack;
	
	private int idxLevelUp;
	
	private Image iSkillFireHansel;
	private Image iSkillIceHansel;
	private Image iSkillBerserk;
	private Image iSkillHaste;
	private Image iSkillFireLucyan;
	private Image iSkillIceLucyan;
	private Image iSkillPetir;
	private Image iSkillHeal;
	private Image iSkillBox;
	
	private DialogText[] obrolan;
	private int storyCounter;
	
	private Image baySumStory;
	private Image pelangSumur;
	
	private void drawBoxPausedOnly(int x_, int y_, int w_, int h_)
	{
		gPaused.setColor(252, 234, 212);
		// The fill is inset by 5 so the corners and border bands overlap its edge. w_ and h_
		// should be at least 40 so the edge lines between the corners keep a positive length.
		gPaused.fillRect(x_+5, y_+5, w_-10, h_-10);
		// The 20x20 corner piece is drawn untransformed at the bottom-left. It is mirrored
		// vertically for top-left, rotated 180 for top-right and mirrored horizontally for
		// bottom-right.
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, 1, x_, y_, Graphics.TOP | Graphics.LEFT);
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, 3, x_+w_-20, y_, Graphics.TOP | Graphics.LEFT);
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, 0, x_, y_+h_-20, Graphics.TOP | Graphics.LEFT);
		gPaused.drawRegion(iUkirBox, 0, 0, 20, 20, 2, x_+w_-20, y_+h_-20, Graphics.TOP | Graphics.LEFT);
		// Each side has dark lines at offsets 2 and 6 with light, mid and orange bands between
		// them. The bands always run light to orange going down or right, so the top and left read
		// outer-light while the bottom and right read inner-light.
		gPaused.setColor(46, 5, 1);
		gPaused.drawLine(x_+19, y_+2, x_+w_-20, y_+2);
		gPaused.drawLine(x_+19, y_+6, x_+w_-20, y_+6);
		gPaused.drawLine(x_+19, y_+h_-3, x_+w_-20, y_+h_-3);
		gPaused.drawLine(x_+19, y_+h_-7, x_+w_-20, y_+h_-7);
		gPaused.drawLine(x_+2, y_+19, x_+2, y_+h_-20);
		gPaused.drawLine(x_+6, y_+19, x_+6, y_+h_-20);
		gPaused.drawLine(x_+w_-3, y_+19, x_+w_-3, y_+h_-20);
		gPaused.drawLine(x_+w_-7, y_+19, x_+w_-7, y_+h_-20);
		gPaused.setColor(255, 255, 189);
		gPaused.drawLine(x_+20, y_+h_-6, x_+w_-21, y_+h_-6);
		gPaused.drawLine(x_+20, y_+3, x_+w_-21, y_+3);
		gPaused.drawLine(x_+3, y_+20, x_+3, y_+h_-21);
		gPaused.drawLine(x_+w_-6, y_+20, x_+w_-6, y_+h_-21);
		gPaused.setColor(255, 210, 82);
		gPaused.drawLine(x_+20, y_+h_-5, x_+w_-21, y_+h_-5);
		gPaused.drawLine(x_+20, y_+4, x_+w_-21, y_+4);
		gPaused.drawLine(x_+4, y_+20, x_+4, y_+h_-21);
		gPaused.drawLine(x_+w_-5, y_+20, x_+w_-5, y_+h_-21);
		gPaused.setColor(240, 156, 59);
		gPaused.drawLine(x_+20, y_+h_-4, x_+w_-21, y_+h_-4);
		gPaused.drawLine(x_+20, y_+5, x_+w_-21, y_+5);
		gPaused.drawLine(x_+5, y_+20, x_+5, y_+h_-21);
		gPaused.drawLine(x_+w_-4, y_+20, x_+w_-4, y_+h_-21);
	}
	
	private void drawBox(int x_, int y_, int w_, int h_, String judul)
	{
		// This covers the whole w by h screen with rgbBack, blended by its alpha, before the frame
		// is drawn. rgbBack must hold at least w*h entries.
		gImage.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);
		drawBoxOnly(x_, y_, w_, h_);
		ijoButton.drawStringCenter(judul, x_+w_/2, y_+10);
		gImage.setColor(46, 5, 1);
		gImage.drawLine(x_+20, y_+20, x_+w_-20, y_+20);
	}

	private void drawBoxPaused(int x_, int y_, int w_, int h_, String judul)
	{
		gPaused.drawRGB(rgbBack, 0, w, 0, 0, w, h, true);
		drawBoxPausedOnly(x_, y_, w_, h_);
		ijoPaused.drawStringCenter(judul, x_+w_/2, y_+10);
		gPaused.setColor(46, 5, 1);
		gPaused.drawLine(x_+20, y_+20, x_+w_-20, y_+20);
	}

	private void drawBoxPortrait(int x_, int y_, int w_, int h_, String judul)
	{
		// Width and height are swapped so the backdrop fills an h-wide, w-tall area in portrait.
		gImage.drawRGB(rgbBack, 0, h, 0, 0, h, w, true);
		drawBoxOnly(x_, y_, w_, h_);
		ijoButton.drawStringCenter(judul, x_+w_/2, y_+10);
		gImage.setColor(46, 5, 1);
		gImage.drawLine(x_+20, y_+20, x_+w_-20, y_+20);
	}
	
	private void drawConfirmationBoxPortrait(int x_, int y_, int w_, int h_, String judul, String[] isi, String choice1, String choice2)
	{
		drawBoxPortrait(x_, y_, w_, h_, judul);
		for (i = 0; i < isi.length; i++)
			coklat.drawStringCenter(isi[i], x_+w_/2, y_+35+i*10);
		// Buttons are 102 wide, so the -51 centres them. Wide boxes put the two buttons side by
		// side at one and three quarters of the width. Tall boxes stack them with choice1 27 px
		// above choice2. selectYesNo true highlights choice1.
		if (w_ >= h_)
		{
			drawButton(x_+w_/4-51, y_+h_-31, 102, false, choice1, selectYesNo);
			drawButton(x_+3*w_/4-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
		else
		{
			drawButton(x_+w_/2-51, y_+h_-58, 102, false, choice1, selectYesNo);
			drawButton(x_+w_/2-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
	}
	
	/**
	 * tipe 0 to 3 are Hansel's fire, ice, berserk and haste, and 4 to 7 are Lucyan's fire, ice,
	 * petir and heal. Any other value draws no icon or cost. idxLevelUp must index a valid entry
	 * of orang.
	 */
	private void drawBoxNotifSkill(int x_, int y_, int w_, int h_, String judul, String button, int tipe, String[] isi)
	{
		drawBox(x_, y_, w_,h_, judul);
		// The icon goes 3 px inside the skill box frame, at x+25 against the box at x+22.
		gImage.drawImage(iSkillBox, x_+22, y_+h_/2-20, Graphics.TOP | Graphics.LEFT);
		switch(tipe) {
			case 0:
				gImage.drawImage(iSkillFireHansel, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				// The cost is left-aligned and "MP" is right-aligned at x+66 on the same baseline.
				// Berserk and petir share costPetBer, and haste and heal share costHeHas.
				kuning.drawString(orang[idxLevelUp].costFire+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 1:
				gImage.drawImage(iSkillIceHansel, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costIce+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 2:
				gImage.drawImage(iSkillBerserk, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costPetBer+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 3:
				gImage.drawImage(iSkillHaste, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costHeHas+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 4:
				gImage.drawImage(iSkillFireLucyan, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costFire+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 5:
				gImage.drawImage(iSkillIceLucyan, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costIce+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 6:
				gImage.drawImage(iSkillPetir, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costPetBer+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			case 7:
				gImage.drawImage(iSkillHeal, x_+25, y_+h_/2-17, Graphics.TOP | Graphics.LEFT);
				kuning.drawString(orang[idxLevelUp].costHeHas+"", x_+25, y_+h_/2+8);
				kuning.drawStringRight("MP", x_+66, y_+h_/2+8);
				break;
			default:
				break;
		}
		for (i = 0; i < isi.length; i++)
			coklat.drawString(isi[i], x_+80, y_+50+i*10);
		drawButton(x_+w_/2-51, y_+h_-31, 102, false, button, true);
	}
	
	private void drawBoxNotif(int x_, int y_, int w_, int h_, String judul, String[] isi, String button)
	{
		drawBox(x_, y_, w_,h_, judul);
		for (i = 0; i < isi.length; i++)
			coklat.drawStringCenter(isi[i], x_+w_/2, y_+35+i*10);
		drawButton(x_+w_/2-51, y_+h_-31, 102, false, button, true);
	}
	
	private void drawConfirmationBox(int x_, int y_, int w_, int h_, String judul, String[] isi, String choice1, String choice2)
	{
		drawBox(x_, y_, w_,h_, judul);
		for (i = 0; i < isi.length; i++)
			coklat.drawStringCenter(isi[i], x_+w_/2, y_+35+i*10);
		if (w_ >= h_)
		{
			drawButton(x_+w_/4-51, y_+h_-31, 102, false, choice1, selectYesNo);
			drawButton(x_+3*w_/4-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
		else
		{
			drawButton(x_+w_/2-51, y_+h_-58, 102, false, choice1, selectYesNo);
			drawButton(x_+w_/2-51, y_+h_-31, 102, false, choice2, !selectYesNo);
		}
	}

	// Key checks accept the keypad digit, the raw soft-key code and an upper/lower case QWERTY letter
	private boolean isLeftPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM2)) || pressed.contains(new Integer(-1)) || pressed.contains(new Integer(84)) || pressed.contains(new Integer(116)) || pressed.contains(new Integer(KEY_NUM2))))
			{
				dUp = 0;
				return false;
			}
			else
			{
				// While a key is held, reads return true on calls 1, 4, 7 and so on. The counter
				// steps 0, 1, 2, then wraps to 0 after passing 2. Letting go resets it, so a fresh
				// press fires at once.
				if (dUp == 0)
				{
					dUp++;
					return true;
				}	
				else
				{
					dUp++;
					if (dUp > 2)
						dUp = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM4)) || pressed.contains(new Integer(-3)) || pressed.contains(new Integer(70)) || pressed.contains(new Integer(102)) || pressed.contains(new Integer(KEY_NUM4))))
			{
				dLeft = 0;
				return false;
			}
			else
			{
				if (dLeft == 0)
				{
					dLeft++;
					return true;
				}	
				else
				{
					dLeft++;
					if (dLeft > 2)
						dLeft = 0;
					return false;
				}
			}
		}
	}

	private boolean isRightPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM8)) || pressed.contains(new Integer(-2)) || pressed.contains(new Integer(66)) || pressed.contains(new Integer(98)) || pressed.contains(new Integer(KEY_NUM8))))
			{
				dDown = 0;
				return false;
			}
			else
			{
				if (dDown == 0)
				{
					dDown++;
					return true;
				}	
				else
				{
					dDown++;
					if (dDown > 2)
						dDown = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM6)) || pressed.contains(new Integer(-4)) || pressed.contains(new Integer(72)) || pressed.contains(new Integer(104)) || pressed.contains(new Integer(KEY_NUM6))))
			{
				dRight = 0;
				return false;
			}
			else
			{
				if (dRight == 0)
				{
					dRight++;
					return true;
				}	
				else
				{
					dRight++;
					if (dRight > 2)
						dRight = 0;
					return false;
				}
			}
		}
	}

	private boolean isLeftReleased()
	{
		if (isRotated)
		{
			if (!(released.contains(new Integer(KEY_NUM2)) || released.contains(new Integer(-1)) || released.contains(new Integer(84)) || released.contains(new Integer(116)) || released.contains(new Integer(KEY_NUM2))))
				return false;
			else
			{
				// A release clears the hold counter so the next press fires immediately. Released
				// checks only read the vector and never remove entries.
				dUp = 0;
				return true;
			}
		}
		else
		{
			if (!(released.contains(new Integer(KEY_NUM4)) || released.contains(new Integer(-3)) || released.contains(new Integer(70)) || released.contains(new Integer(102)) || released.contains(new Integer(KEY_NUM4))))
				return false;
			else
			{
				dLeft = 0;
				return true;
			}
		}
	}

	private boolean isRightReleased()
	{
		if (isRotated)
		{
			if (!(released.contains(new Integer(KEY_NUM8)) || released.contains(new Integer(-2)) || released.contains(new Integer(66)) || released.contains(new Integer(98)) || released.contains(new Integer(KEY_NUM8))))
				return false;
			else
			{
				dDown = 0;
				return true;
			}
		}
		else
		{
			if (!(released.contains(new Integer(KEY_NUM6)) || released.contains(new Integer(-4)) || released.contains(new Integer(72)) || released.contains(new Integer(104)) || released.contains(new Integer(KEY_NUM6))))
				return false;
			else
			{
				dRight = 0;
				return true;
			}
		}
	}

	private boolean isUpPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM6)) || pressed.contains(new Integer(-4)) || pressed.contains(new Integer(72)) || pressed.contains(new Integer(104)) || pressed.contains(new Integer(KEY_NUM6))))
			{
				dRight = 0;
				return false;
			}
			else
			{
				if (dRight == 0)
				{
					dRight++;
					return true;
				}	
				else
				{
					dRight++;
					if (dRight > 2)
						dRight = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM2)) || pressed.contains(new Integer(-1)) || pressed.contains(new Integer(84)) || pressed.contains(new Integer(116)) || pressed.contains(new Integer(KEY_NUM2))))
			{
				dUp = 0;
				return false;
			}
			else
			{
				if (dUp == 0)
				{
					dUp++;
					return true;
				}	
				else
				{
					dUp++;
					if (dUp > 2)
						dUp = 0;
					return false;
				}
			}
		}
	}

	private boolean isDownPressed()
	{
		if (isRotated)
		{
			if (!(pressed.contains(new Integer(KEY_NUM4)) || pressed.contains(new Integer(-3)) || pressed.contains(new Integer(70)) || pressed.contains(new Integer(102)) || pressed.contains(new Integer(KEY_NUM4))))
			{
				dLeft = 0;
				return false;
			}
			else
			{
				if (dLeft == 0)
				{
					dLeft++;
					return true;
				}	
				else
				{
					dLeft++;
					if (dLeft > 2)
						dLeft = 0;
					return false;
				}
			}
		}
		else
		{
			if (!(pressed.contains(new Integer(KEY_NUM8)) || pressed.contains(new Integer(-2)) || pressed.contains(new Integer(66)) || pressed.contains(new Integer(98)) || pressed.contains(new Integer(KEY_NUM8))))
			{
				dDown = 0;
				return false;
			}
			else
			{
				if (dDown == 0)
				{
					dDown++;
					return true;
				}	
				else
				{
					dDown++;
					if (dDown > 2)
						dDown = 0;
					return false;
				}
			}
		}
	}

	private boolean isFirePressed()
	{
		if (!(pressed.contains(new Integer(KEY_NUM5)) || pressed.contains(new Integer(-5)) || pressed.contains(new Integer(71)) || pressed.contains(new Integer(103)) || pressed.contains(new Integer(KEY_NUM5))))
		{
			dFire = 0;
			return false;
		}
		else
		{
			if (dFire == 0)
			{
				dFire++;
				return true;
			}	
			else
			{
				dFire++;
				if (dFire > 2)
					dFire = 0;
				return false;
			}
		}
	}

	private boolean isFireReleased()
	{
		if (!(released.contains(new Integer(KEY_NUM5)) || released.contains(new Integer(-5)) || released.contains(new Integer(71)) || released.contains(new Integer(103)) || released.contains(new Integer(KEY_NUM5))))
			return false;
		else
		{
			dFire = 0;
			return true;
		}
	}

	protected void keyPressed(int keyCode) {
		// Each press adds one entry.
		pressed.addElement(new Integer(keyCode));
		super.keyPressed(keyCode);
	}

	protected void keyReleased(int keyCode) {
		// removeElement drops only the first equal entry, so a code added twice stays listed after
		// a single release.
		pressed.removeElement(new Integer(keyCode));
		released.addElement(new Integer(keyCode));
		super.keyReleased(keyCode);
	}
	
	private void prepareEndingChapter1()
	{
		// This enters the chapter-one ending scene at its first transition step.
		state = 20;
		transisiState = 0;
		obrolan = new DialogText[14];
		obrolan[0] = new DialogText(0, "Lucyan", new String[]{"Hmm...", "What's this well doing here?"}, 5);
		obrolan[1] = new DialogText(0, "Lucyan", new String[]{"Well of fortune, eh?"}, 5);
		obrolan[2] = new DialogText(0, "Lucyan", new String[]{"Let's try our luck and", "wish for something then.."}, 5);
		obrolan[3] = new DialogText(0, "Lucyan", new String[]{"Dear well of fortune...", "I wish that \"Beneath the Well\" game", "from \"Example Studio\" will generate"}, 5);
		obrolan[4] = new DialogText(0, "Lucyan", new String[]{"a lot of money for the developer.", "So they can buy me a pet..."}, 5);
		obrolan[5] = new DialogText(0, "Lucyan", new String[]{"In short, I want a pet..", "Dog, cat, mouse, fish, anything.."}, 5);
		// Entries built from a negative number alone carry no speaker or lines.
		obrolan[6] = new DialogText(-1);
		obrolan[7] = new DialogText(0, "Lucyan", new String[]{"Huh, why it's so dark suddenly?"}, 5);
		obrolan[8] = new DialogText(-2);
		obrolan[9] = new DialogText(-3);
		obrolan[10] = new DialogText(-4);
		obrolan[11] = new DialogText(0, "Lucyan", new String[]{"Eh?? What??!"}, 5);
		obrolan[12] = new DialogText(0, "Lucyan", new String[]{"Is that my pet?", "Wow, instant fortune!"}, 5);
		obrolan[13] = new DialogText(-5);
		storyCounter = 0;
		// The well starts at the canvas width, at the right edge.
		xSumurStory = w;
		try
		{
			// A failed load ends the block and the exception is dropped. Images after the failing
			// one keep their earlier values, and the Sprite below needs iClover.
			baySumStory = Image.createImage("/bayanganSumurStoryLucyan.png");
			pelangSumur = Image.createImage("/pelangSumur.png");
			iSumur = Image.createImage("/sumur.png");
			iCahaya = Image.createImage("/cahayaSumur.png");
			iClover = Image.createImage("/clover.png");
			iCahaya = Image.createImage("/cahayaSumur.png");
		}
		catch (IOException ioe)
		{
			
		}
		// Frames are 16x15. Each of the 4 frames is shown for 3 steps, giving a 12-step cycle.
		clover = new Sprite(iClover, 16, 15);
		clover.setFrameSequence(new int[]{0,0,0,1,1,1,2,2,2,3,3,3});
		// The buffer holds a 330x30 fade (9900 ints) followed by a 66x3 light strip (198 ints).
		// The fade colour stays 0x97B56A while its alpha goes from 1 on row 0 to 146 on row 29, so
		// it never overflows.
		rgb = new int[330*30+66*3];
		// 30 rows of a fade whose alpha grows by 5 per row
		for (i = 0, opacity = 0x0197B56A, k = 0x05000000; i < 30; i++, opacity+=k)
			for (j = 0; j < 330; j++)
				rgb[i*330+j] = opacity;
		// light strip appended after the fade, with its alpha lowered
		rgbCah = new int[66*3];
		// iCahaya must be at least 66x3 or getRGB throws.
		iCahaya.getRGB(rgbCah, 0, 66, 0, 0, 66, 3);
		for (i = 0, opacity = 0x75000000; i < rgbCah.length; i++)
		{
			rgb[330*30+i] = rgbCah[i];
			// Subtracting 0x75000000 lowers alpha by 117 and leaves RGB untouched while alpha is
			// at least 117. For example, 0xFF becomes 0x8A.
			rgb[330*30+i] -= opacity;
		}
		// Ten clover leaves are created for the scene.
		daun = new Clover[10];
		for (i = 0; i < 10; i++)
			daun[i] = new Clover();
	}
	
	private void dePrepareChapterBegin()
	{
		obrolan = null;
		// This only requests collection; dropping the dialog array is what frees it.
		System.gc();
	}
}
