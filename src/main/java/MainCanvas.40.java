import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/*
 * Draws the dragon sprite, clears the item cooldown state, and paints the bottom
 * tutorial and status panels.
 */
public class MainCanvas extends GameCanvas implements Runnable {

	private Graphics gImage;
	
	private Human[] orang; 

	private clsFont kuning;

	private Image iFLucyan;
	private int w, h, mw;
	
	private int i;
	private int[] rgbBack;
	
	private Image boxStatus;
	private Image boxHp;
	
	private Image boxBawah;
	private Image kotak;
	private Image kotakIconIjo;
	private Image ukirBox;
	
	private int[] amountHealItem;
	private int avaHealItem;
	private int[] coolItem;
	private boolean[] isCoolingItem;
	
	private Image iBackButton;
	private Image iBgButtonHeal;
	private Image iApelButton;
	private Image iPisangButton;
	private Image iMelonButton;
	private Image iDragonFruitButton;
	private Image iSkillFireLucyan;
	
	private int yKursor;
	
	private Image iSkillBox;
	private Image iApelGede;
	
	private Sprite badanNaga;
	private Sprite kepalaNaga;
	private Pilot nagaHansel;

	private int[] animNaek;
	private int[] animTurun;
	private int counter;
	private int storyCounter;
	
	/**
	 * Positions and paints the dragon for this frame, then advances its state and the shared
	 * animation counter.
	 */
	private void drawPilot()
	{
		// The damage counter drops before the blink test, so the sprite shows on even remaining
		// values and hides on odd ones.
		if (nagaHansel.cDamage > 0)
		{
			nagaHansel.cDamage--;
		}
		
		badanNaga.setRefPixelPosition(nagaHansel.x, nagaHansel.y);
		
		switch (nagaHansel.state)
		{
		case -8:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case -4:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case -3:
			badanNaga.setFrame(animNaek[counter]);
			// The head follows the body's bob: frame 0 puts it at y+25, frame 1 at y+24, frame 2
			// at y+23. Any other frame leaves the head where it was last placed.
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case -2:
			badanNaga.setFrame(animNaek[counter]);
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case -1:
			badanNaga.setFrame(0);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case 0:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		case 1:
			badanNaga.setFrame(animNaek[counter]);
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case 2:
			badanNaga.setFrame(animNaek[counter]);
			if (animNaek[counter] == 0)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 25);
			}
			else if (animNaek[counter] == 1)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			}
			else if (animNaek[counter] == 2)
			{
				kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 23);
			}
			kepalaNaga.setFrame(0);
			break;
		case 3:
			badanNaga.setFrame(animTurun[counter]);
			kepalaNaga.setFrame(0);
			kepalaNaga.setRefPixelPosition(nagaHansel.x + 30, nagaHansel.y + 24);
			break;
		default:
			break;
		}
		
		// blink while damaged
		if (nagaHansel.cDamage % 2 == 0)
		{
			badanNaga.paint(gImage);
			kepalaNaga.paint(gImage);
		}
		
		// Runs after painting, so the frame on screen shows the position from before this move.
		nagaHansel.act();
		
		// The counter cycles 0 to 7, so animNaek and animTurun need at least 8 entries.
		if (counter < 7)
		{
			counter++;
		}
		else
		{
			counter = 0;
		}
	}
	
	/**
	 * Resets cooldowns for slots 0 to 7, so both arrays need at least 8 entries.
	 */
	private void bersihinItem()
	{
		for (i=0; i<8; i++)
		{
			coolItem[i] = 0;
			isCoolingItem[i] = false;
		}
	}

	/**
	 * Paints the bottom panel. The item menu shows only while storyCounter is 14 to 19. From 20
	 * on, the status box and the skill menu take over.
	 */
	private void drawBawahTutor()
	{
		gImage.drawImage(boxBawah, 0, h-54, 0);
		
		gImage.drawRegion(ukirBox, 0, 0, 40, 49, Sprite.TRANS_MIRROR, 1, h-50, 0);
		gImage.drawImage(ukirBox, 279, h-50, 0);
		
		if (storyCounter >= 14)
		{
			gImage.drawImage(kotak, 131, 191, 0);
			gImage.drawImage(kotakIconIjo, 134, 194, 0);
			gImage.drawImage(iApelGede, 142, 202, 0);

			if (yKursor == 1 && storyCounter < 20)
			{
				// Dims the bottom 51 rows using rgbBack with a scan length of w, so it must hold
				// at least w*51 values.
				gImage.drawRGB(rgbBack, 0, w, 0, h-51, w, 51, true);
				for (i=0; i<5; i++)
				{
					gImage.drawImage(iSkillBox, mw-129+(i*55), h-77, 0);
					if (i != 4)						
					{
						// Item slots below avaHealItem show a count and the rest show N/A. Slot 4
						// is the Back button.
						if (i < avaHealItem)
						{
							kuning.drawStringRight("X" + amountHealItem[i], mw-87+(i*55), h-49);
						}
						else
						{
							kuning.drawStringRight("N/A", mw-87+(i*55), h-49);
						}
					}
					if (i == 4)
					{
						kuning.drawStringRight("Back", mw-87+(i*55), h-49);
					}
				}
				
				for (i=0; i<4; i++)
				{
					if (avaHealItem > i)
					{
						gImage.drawImage(iBgButtonHeal, mw-126+(i*55), h-74, 0);
					}
				}
				
				if (avaHealItem > 0)
				{
					gImage.drawImage(iApelButton, mw-119, h-74, 0);
					if (coolItem[0] > 0)
					{
						// The first call dims the whole 41x24 button. The second adds a darker
						// band that rises from the bottom in proportion to the cooldown. For
						// example, 25 gives 25*24/50 = 12 rows and 50 fills all 24.
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-50-(coolItem[0]*24/50), 41, (coolItem[0]*24/50), true);
					}
				}
				
				if (avaHealItem > 1)
				{
					gImage.drawImage(iPisangButton, mw-62, h-74, 0);
					if (coolItem[1] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw-71, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-71, h-50-(coolItem[1]*24/50), 41, (coolItem[1]*24/50), true);
					}
				}
				
				if (avaHealItem > 2)
				{
					gImage.drawImage(iMelonButton, mw-5, h-74, 0);
					if (coolItem[2] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw-16, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-16, h-50-(coolItem[2]*24/50), 41, (coolItem[2]*24/50), true);
					}
				}
				
				if (avaHealItem > 3)
				{
					gImage.drawImage(iDragonFruitButton, mw+47, h-74, 0);
					if (coolItem[3] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw+39, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw+39, h-50-(coolItem[3]*24/50), 41, (coolItem[3]*24/50), true);
					}
				}
				
				gImage.drawImage(iBackButton, mw+94, h-74, 0);
			}			
		}
		
		if (storyCounter >= 20)
		{	
			gImage.drawImage(boxStatus, 44, 191, 0);

			gImage.drawImage(iFLucyan, 49, 196, 0);

			kuning.drawString("Lucyan", 80, 195);

			// Pads single-digit levels, so 7 shows as "07".
			kuning.drawString("Lv." + (orang[0].level < 10 ? ("0" + orang[0].level) : (orang[0].level+"")), 80, 208);

			//			mp
			gImage.drawImage(boxHp, 79, 225, 0);
			gImage.setColor(0x92D6F9);
			// The bar is at most 45 pixels wide. For example, mp 30 of maxMp 60 gives 30*45/60 =
			// 22 pixels, using integer division.
			gImage.fillRect(80, 226, (orang[0].mp*45/orang[0].maxMp), 1);
			gImage.setColor(0x4095C1);
			gImage.fillRect(80, 227, (orang[0].mp*45/orang[0].maxMp), 4);
			gImage.setColor(0x145576);
			gImage.fillRect(80, 231, (orang[0].mp*45/orang[0].maxMp), 1);

			//			hp
			gImage.drawImage(boxHp, 79, 216, 0);
			gImage.setColor(0x6EBE94);
			// Same scaling as the mp bar, so hp 60 of maxHp 60 gives the full 45 pixels.
			gImage.fillRect(80, 217, (orang[0].hp*45/orang[0].maxHp), 1);
			gImage.setColor(0x3C805C);
			gImage.fillRect(80, 218, (orang[0].hp*45/orang[0].maxHp), 4);
			gImage.setColor(0x065129);
			gImage.fillRect(80, 222, (orang[0].hp*45/orang[0].maxHp), 1);

			if (yKursor == 1)
			{
				gImage.drawRGB(rgbBack, 0, w, 0, h-51, w, 51, true);
				for (i=0; i<5; i++)
				{
					gImage.drawImage(iSkillBox, mw-129+(i*55), h-77, 0);
					if (i == 4)
					{
						kuning.drawStringRight("Back", mw-87+(i*55), h-49);
					}
					else
					{
						if (orang[0].availableSkill[i] == 1)
						{
							switch (i)
							{
							case 0:
								kuning.drawStringRight(orang[0].costFire + " MP", mw-87+(i*55), h-49);
								break;
							case 1:
								kuning.drawStringRight(orang[0].costIce + " MP", mw-87+(i*55), h-49);
								break;
							case 2:
								kuning.drawStringRight(orang[0].costPetBer + " MP", mw-87+(i*55), h-49);
								break;
							case 3:
								kuning.drawStringRight(orang[0].costHeHas + " MP", mw-87+(i*55), h-49);
								break;
							default:
								break;
							}
						}
						else
						{
							kuning.drawStringRight("N/A", mw-87+(i*55), h-49);
						}
					}
				}
				
				// Only the fire skill gets an icon and a cooldown overlay. The other slots get a
				// cost label or N/A.
				if (orang[0].availableSkill[0] == 1)
				{
					gImage.drawImage(iSkillFireLucyan, mw-126, h-74, 0);
					if (orang[0].coolSkill[0] > 0)
					{
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-74, 41, 24, true);
						gImage.drawRGB(rgbBack, 0, 41, mw-126, h-50-(orang[0].coolSkill[0]*24/50), 41, (orang[0].coolSkill[0]*24/50), true);
					}
				}
				
				gImage.drawImage(iBackButton, mw+94, h-74, 0);
			}
		}
	}

}
