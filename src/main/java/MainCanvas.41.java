import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game canvas that also serves as its own game-loop Runnable. The bottom HUD is drawn through
 * gImage.
 */
public class MainCanvas extends GameCanvas implements Runnable
{
	private Thread t;
	private Graphics gImage;
	
	private int w, h, mw; //panjang, tinggi canvas penuh, panjang canvas permainan
	
	private Human[] orang;
	/**
	 * Shared loop counters, reused by drawBawah. A caller must not rely on i or j keeping their
	 * value across a draw.
	 */
	private int i, j;
	private int nHuman; //1 = single player, lainnya multiplayer (2)
	
	private clsFont kuning;
	
	private Image iFHansel, iFLucyan; //image face hansel, lucyan
	
	/**
	 * Read with scan length w over 51 rows and with scan length 41 over 24 rows, so it must hold
	 * at least w*51 values.
	 */
	private int[] rgbBack; //background rgb untuk button yang cooldown
	
	//separator kotak status (kotak status Hp, Mp, & ukiran kotak)
	private Image boxStatus, boxHp, boxBawah, kotak, kotakIconAbu, kotakIconIjo, kotakIconBiru, ukirBox;
	//potion variables
	private int[] amountHealItem; //0 = apel, 1 = pisang, 2 = melon, 3 = dragonfruit, 4 = susu, 5 = susu coklat, 6 = susu strawberry, 7 = susu emas
	/**
	 * Number of unlocked slots per item row. Slots at or above this value show N/A.
	 */
	private int avaHealItem; //available heal item
	/**
	 * Cooldown per item, same indexing as amountHealItem. It counts down by one per drawBawah call
	 * while isCoolingItem is set.
	 */
	private int[] coolItem;
	private boolean[] isCoolingItem;
	//imageItemButton
	private Image iBackButton, iBgButtonHeal, iBgButtonMana, iApelButton, iPisangButton, iMelonButton,
	iDragonFruitButton, iSusuButton, iSuCokButton, iSuStroButton, iSuGoldButton;
	/**
	 * Only the value 1 opens the upper skill and item slots.
	 */
	private int yKursor; //1 = status
	/**
	 * Selects which row the five upper slots show. Its meaning shifts by one between single and
	 * multiplayer.
	 */
	private int stateKursor; //single player: 0 = skill, 1 = heal item, 2 = mana item; multiplayer: 0 = Hansel, 1 = Lucyan, 2 = heal item, 3 = mana item
	//button status atas
	private Image iSkillFireHansel, iSkillIceHansel, iSkillBerserk, iSkillHaste, iSkillFireLucyan, iSkillIceLucyan, iSkillPetir, iSkillHeal;
	private Image iSkillBox;
	//status bawah kotak 3
	private Image iApelGede, iSusuGede, iConfig;
	
	/**
	 * Advances every cooldown before anything is drawn, so calling this more than once per frame
	 * makes cooldowns run faster. It also overwrites the shared counters i and j.
	 */
	private void drawBawah()
	{
		for(i=0; i<nHuman; i++)
		{
			for(j=0; j<4; j++)
			{
				// A skill counter only drops while its isCooling flag is set. A counter above zero
				// with the flag cleared stays frozen, and the flag is cleared once the counter
				// reaches zero.
				if(orang[i].coolSkill[j]>0)
				{
					if(orang[i].isCooling[j])
						orang[i].coolSkill[j]--;
				}
				else
					orang[i].isCooling[j] = false;
			}
		}
		// Same rule for the eight items, indexed as in amountHealItem: 0-3 heal, 4-7 mana.
		for(j=0; j<8; j++)
		{
			if(coolItem[j]>0)
			{
				if(isCoolingItem[j])
					coolItem[j]--;
			}
			else
				isCoolingItem[j] = false;
		}
		gImage.drawImage(boxBawah,0,h-54,0);
		if(nHuman==1)
		{
			// Transform 2 is Sprite.TRANS_MIRROR, so the left carving is the mirror of the one
			// drawn at x=279.
			gImage.drawRegion(ukirBox, 0, 0, 40, 49, 2, 1, h-50, 0);
			gImage.drawImage(ukirBox,279,h-50,0);
			gImage.drawImage(boxStatus,44,191,0);
			String s1;
			// Pads single-digit levels to two digits. For example 7 gives "Lv.07" and 12 gives
			// "Lv.12".
			if(orang[0].level<10) s1 = "Lv.0"+orang[0].level;
			else s1 = "Lv."+orang[0].level;
			kuning.drawString(s1,80,208);
			
			// Both branches draw the same bars and differ only in face image and name, chosen from
			// tipe.
			if(orang[0].tipe==0) //hansel
			{
				gImage.drawImage(iFHansel,49,196,0);
				kuning.drawString("Hansel",80,195);
				//gambar hp-mp
				gImage.drawImage(boxHp,79,225,0);
				gImage.setColor(0x92d6f9);
				// Bar width is scaled to 45 pixels, truncated. For example mp 30 of maxMp 120
				// gives 11 pixels. A maxMp of zero throws ArithmeticException.
				gImage.fillRect(80,226,(orang[0].mp*45)/orang[0].maxMp,1);
				gImage.setColor(0x4095c1);
				gImage.fillRect(80,227,(orang[0].mp*45)/orang[0].maxMp,4);
				gImage.setColor(0x145576);
				gImage.fillRect(80,231,(orang[0].mp*45)/orang[0].maxMp,1);
				
				gImage.drawImage(boxHp,79,216,0);
				gImage.setColor(0x6ebe94);
				// Same 45-pixel scale for HP. For example hp 50 of maxHp 200 gives 11 pixels
				// (11.25 truncated). A maxHp of zero throws.
				gImage.fillRect(80,217,(orang[0].hp*45)/orang[0].maxHp,1);
				gImage.setColor(0x3c805c);
				gImage.fillRect(80,218,(orang[0].hp*45)/orang[0].maxHp,4);
				gImage.setColor(0x065129);
				gImage.fillRect(80,222,(orang[0].hp*45)/orang[0].maxHp,1);				
			}			
			else //lucyan
			{
				gImage.drawImage(iFLucyan,49,196,0);
				kuning.drawString("Lucyan",80,195);
				//gambar hp-mp
				gImage.drawImage(boxHp,79,225,0);
				gImage.setColor(0x92d6f9);
				gImage.fillRect(80,226,(orang[0].mp*45)/orang[0].maxMp,1);
				gImage.setColor(0x4095c1);
				gImage.fillRect(80,227,(orang[0].mp*45)/orang[0].maxMp,4);
				gImage.setColor(0x145576);
				gImage.fillRect(80,231,(orang[0].mp*45)/orang[0].maxMp,1);
				
				gImage.drawImage(boxHp,79,216,0);
				gImage.setColor(0x6ebe94);
				gImage.fillRect(80,217,(orang[0].hp*45)/orang[0].maxHp,1);
				gImage.setColor(0x3c805c);
				gImage.fillRect(80,218,(orang[0].hp*45)/orang[0].maxHp,4);
				gImage.setColor(0x065129);
				gImage.fillRect(80,222,(orang[0].hp*45)/orang[0].maxHp,1);
			}
			
			// Three boxes 49 pixels apart for the heal, mana and config icons. The whole group is
			// shifted right by 43 in multiplayer to make room for the second status panel.
			for(i=0; i<3; i++)
				gImage.drawImage(kotak,131+i*49,191,0);
			gImage.drawImage(kotakIconIjo,134,194,0);
			gImage.drawImage(kotakIconBiru,183,194,0);
			gImage.drawImage(kotakIconAbu,232,194,0);
			gImage.drawImage(iApelGede,142,202,0);
			gImage.drawImage(iSusuGede,193,199,0);
			gImage.drawImage(iConfig,237,199,0);
		}
		else
		{
			// Multiplayer always draws orang[0] as Hansel and orang[1] as Lucyan, whatever their
			// tipe.
			gImage.drawImage(boxStatus,0,191,0);
			gImage.drawImage(iFHansel,5,196,0);
			kuning.drawString("Hansel",36,195);
			String s1;
			if(orang[0].level<10) s1 = "Lv.0"+orang[0].level;
			else s1 = "Lv."+orang[0].level;
			kuning.drawString(s1,36,208);
			//gambar hp-mp
			gImage.drawImage(boxHp,35,225,0);
			gImage.drawImage(boxHp,35,216,0);
			gImage.setColor(0x6ebe94);
			gImage.fillRect(36,217,(orang[0].hp*45)/orang[0].maxHp,1);
			gImage.setColor(0x3c805c);
			gImage.fillRect(36,218,(orang[0].hp*45)/orang[0].maxHp,4);
			gImage.setColor(0x065129);
			gImage.fillRect(36,222,(orang[0].hp*45)/orang[0].maxHp,1);
			gImage.setColor(0x92d6f9);
			gImage.fillRect(36,226,(orang[0].mp*45)/orang[0].maxMp,1);
			gImage.setColor(0x4095c1);
			gImage.fillRect(36,227,(orang[0].mp*45)/orang[0].maxMp,4);
			gImage.setColor(0x145576);
			gImage.fillRect(36,231,(orang[0].mp*45)/orang[0].maxMp,1);
			
			gImage.drawImage(boxStatus,87,191,0);
			gImage.drawImage(iFLucyan,92,196,0);
			kuning.drawString("Lucyan",123,195);
			String s2;
			if(orang[1].level<10) s2 = "Lv.0"+orang[1].level;
			else s2 = "Lv."+orang[1].level;
			kuning.drawString(s2,123,208);
			//gambar hp-mp
			gImage.drawImage(boxHp,122,225,0);
			gImage.drawImage(boxHp,122,216,0);
			gImage.setColor(0x6ebe94);
			gImage.fillRect(123,217,(orang[1].hp*45)/orang[1].maxHp,1);
			gImage.setColor(0x3c805c);
			gImage.fillRect(123,218,(orang[1].hp*45)/orang[1].maxHp,4);
			gImage.setColor(0x065129);
			gImage.fillRect(123,222,(orang[1].hp*45)/orang[1].maxHp,1);
			gImage.setColor(0x92d6f9);
			gImage.fillRect(123,226,(orang[1].mp*45)/orang[1].maxMp,1);
			gImage.setColor(0x4095c1);
			gImage.fillRect(123,227,(orang[1].mp*45)/orang[1].maxMp,4);
			gImage.setColor(0x145576);
			gImage.fillRect(123,231,(orang[1].mp*45)/orang[1].maxMp,1);
			
			for(i=0; i<3; i++)
				gImage.drawImage(kotak,174+i*49,191,0);
			gImage.drawImage(kotakIconIjo,177,194,0);
			gImage.drawImage(kotakIconBiru,226,194,0);
			gImage.drawImage(kotakIconAbu,275,194,0);
			gImage.drawImage(iApelGede,185,202,0);
			gImage.drawImage(iSusuGede,236,199,0);
			gImage.drawImage(iConfig,280,199,0);
		}
		// The skill and item slots are drawn only while the cursor is on the status row.
		if(yKursor==1) //status
		{
			// Dims the bottom 51 rows behind the slots before the buttons are drawn over them.
			gImage.drawRGB(rgbBack,0,w,0,h-51,w,51,true);
			if(nHuman==1)
			{
				//button status atas single player
				for(i=0; i<5; i++)
				{
					// Five slots 55 pixels apart. The box starts 3 pixels left of the icon at
					// mw-126+i*55, and the label is right-aligned at box x + 42.
					gImage.drawImage(iSkillBox,mw-129+i*55,h-77,0);
					if(stateKursor==0) //skill
					{
						// The fifth slot is always Back, whatever the mode, and its icon is drawn
						// last at mw+94 (mw-126+4*55).
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(orang[stateKursor].availableSkill[i]==1)
						{
							switch(i)
							{
								case 0:
								kuning.drawStringRight(""+orang[stateKursor].costFire+" MP", mw-87+i*55, h-49);
								break;
								case 1:
								kuning.drawStringRight(""+orang[stateKursor].costIce+" MP", mw-87+i*55, h-49);
								break;
								case 2:
								kuning.drawStringRight(""+orang[stateKursor].costPetBer+" MP", mw-87+i*55, h-49);
								break;
								case 3:
								kuning.drawStringRight(""+orang[stateKursor].costHeHas+" MP", mw-87+i*55, h-49);
								break;
							}
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==1) //item heal
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							// Heal row reads counts 0-3, and only for slots below avaHealItem.
							kuning.drawStringRight("X"+amountHealItem[i], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==2) //item mana
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							// The mana row reads counts 4-7 but is gated by the same avaHealItem
							// as the heal row, so both rows always show the same number of slots.
							kuning.drawStringRight("X"+amountHealItem[i+4], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					
				}
				//button status atas drawImage skill & item
				switch(stateKursor)
				{
					case 0: //skill
					// In single player, tipe picks the skill icon set, while the costs above come
					// from orang[0] regardless of tipe.
					if(orang[0].tipe==1) //lucyan
					{
						if(orang[0].availableSkill[0]==1)
						{
							gImage.drawImage(iSkillFireLucyan,mw-126,h-74,0);
							if(orang[0].coolSkill[0]>0)
							{
								// The whole button is dimmed first, then the partial bar is drawn
								// over it, so a cooling slot is darker where the bar is.
								gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
								// Cooldown shade is anchored at the button bottom (h-50) and
								// shrinks as the counter falls. For example a counter of 25 gives
								// (25*24)/50 = 12 pixels. A value of 50 fills the full 24-pixel
								// height, and larger values reach above the button.
								gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[0].coolSkill[0]*24)/50,41,(orang[0].coolSkill[0]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[1]==1)
						{
							gImage.drawImage(iSkillIceLucyan,mw-71,h-74,0);
							if(orang[0].coolSkill[1]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[0].coolSkill[1]*24)/50,41,(orang[0].coolSkill[1]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[2]==1)
						{
							gImage.drawImage(iSkillPetir,mw-16,h-74,0);
							if(orang[0].coolSkill[2]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[0].coolSkill[2]*24)/50,41,(orang[0].coolSkill[2]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[3]==1)
						{
							gImage.drawImage(iSkillHeal,mw+39,h-74,0);
							if(orang[0].coolSkill[3]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[0].coolSkill[3]*24)/50,41,(orang[0].coolSkill[3]*24)/50,true);
							}
						}
					}
					else //hansel
					{
						if(orang[0].availableSkill[0]==1)
						{
							gImage.drawImage(iSkillFireHansel,mw-126,h-74,0);
							if(orang[0].coolSkill[0]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[0].coolSkill[0]*24)/50,41,(orang[0].coolSkill[0]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[1]==1)
						{
							gImage.drawImage(iSkillIceHansel,mw-71,h-74,0);
							if(orang[0].coolSkill[1]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[0].coolSkill[1]*24)/50,41,(orang[0].coolSkill[1]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[2]==1)
						{
							gImage.drawImage(iSkillBerserk,mw-16,h-74,0);
							if(orang[0].coolSkill[2]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[0].coolSkill[2]*24)/50,41,(orang[0].coolSkill[2]*24)/50,true);
							}
						}
						if(orang[0].availableSkill[3]==1)
						{
							gImage.drawImage(iSkillHaste,mw+39,h-74,0);
							if(orang[0].coolSkill[3]>0)
							{
								gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
								gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[0].coolSkill[3]*24)/50,41,(orang[0].coolSkill[3]*24)/50,true);
							}
						}
					}
					break;
					case 1: //item heal
					// A background is drawn only for unlocked slots. Locked ones keep the empty
					// box and show N/A.
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonHeal,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //apel
					{
						// Item icons are offset inside the 41-wide slot so they sit centred. The
						// cooldown shade still uses the slot's own x (mw-126).
						gImage.drawImage(iApelButton,mw-119,h-74,0);
						if(coolItem[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[0]*24)/50,41,(coolItem[0]*24)/50,true);
						}
					}
					if(avaHealItem>1) //pisang
					{
						gImage.drawImage(iPisangButton,mw-62,h-74,0);
						if(coolItem[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[1]*24)/50,41,(coolItem[1]*24)/50,true);
						}
					}
					if(avaHealItem>2) //melon
					{
						gImage.drawImage(iMelonButton,mw-5,h-74,0);
						if(coolItem[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[2]*24)/50,41,(coolItem[2]*24)/50,true);
						}
					}
					if(avaHealItem>3) //dragonfruit
					{
						gImage.drawImage(iDragonFruitButton,mw+47,h-74,0);
						if(coolItem[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[3]*24)/50,41,(coolItem[3]*24)/50,true);
						}
					}
					break;
					case 2: //item mana
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonMana,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //susu
					{
						gImage.drawImage(iSusuButton,mw-116,h-74,0);
						if(coolItem[4]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[4]*24)/50,41,(coolItem[4]*24)/50,true);
						}
					}
					if(avaHealItem>1) //susucoklat
					{
						gImage.drawImage(iSuCokButton,mw-61,h-74,0);
						if(coolItem[5]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[5]*24)/50,41,(coolItem[5]*24)/50,true);
						}
					}
					if(avaHealItem>2) //susustrawberry
					{
						gImage.drawImage(iSuStroButton,mw-6,h-74,0);
						if(coolItem[6]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[6]*24)/50,41,(coolItem[6]*24)/50,true);
						}
					}
					if(avaHealItem>3) //susumas
					{
						gImage.drawImage(iSuGoldButton,mw+49,h-74,0);
						if(coolItem[7]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[7]*24)/50,41,(coolItem[7]*24)/50,true);
						}
					}
					break;
				}
				//end drawing skill
			}
			else //multiplayer
			{
				//button status atas multi player
				for(i=0; i<5; i++)
				{
					gImage.drawImage(iSkillBox,mw-129+i*55,h-77,0);
					// In multiplayer, stateKursor 0 and 1 are used directly as the index into
					// orang.
					if(stateKursor<=1) //hansel atau lucyan
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(orang[stateKursor].availableSkill[i]==1)
						{
							switch(i)
							{
								case 0:
								kuning.drawStringRight(""+orang[stateKursor].costFire+" MP", mw-87+i*55, h-49);
								break;
								case 1:
								kuning.drawStringRight(""+orang[stateKursor].costIce+" MP", mw-87+i*55, h-49);
								break;
								case 2:
								kuning.drawStringRight(""+orang[stateKursor].costPetBer+" MP", mw-87+i*55, h-49);
								break;
								case 3:
								kuning.drawStringRight(""+orang[stateKursor].costHeHas+" MP", mw-87+i*55, h-49);
								break;
							}
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==2) //item heal
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							kuning.drawStringRight("X"+amountHealItem[i], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
					else if(stateKursor==3) //item mana
					{
						if(i==4) //back
						{
							kuning.drawStringRight("Back", mw-87+i*55, h-49);
						}
						else if(i<avaHealItem)
						{
							kuning.drawStringRight("X"+amountHealItem[i+4], mw-87+i*55, h-49);
						}						
						else kuning.drawStringRight("N/A", mw-87+i*55, h-49);
					}
				}
				//button status atas drawImage skill & item multiplayer
				switch(stateKursor)
				{
					// Hansel's icons are fixed to orang[0] here, matching the status panel.
					case 0: //hansel
					if(orang[0].availableSkill[0]==1)
					{
						gImage.drawImage(iSkillFireHansel,mw-126,h-74,0);
						if(orang[0].coolSkill[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[0].coolSkill[0]*24)/50,41,(orang[0].coolSkill[0]*24)/50,true);
						}
					}
					if(orang[0].availableSkill[1]==1)
					{
						gImage.drawImage(iSkillIceHansel,mw-71,h-74,0);
						if(orang[0].coolSkill[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[0].coolSkill[1]*24)/50,41,(orang[0].coolSkill[1]*24)/50,true);
						}
					}
					if(orang[0].availableSkill[2]==1)
					{
						gImage.drawImage(iSkillBerserk,mw-16,h-74,0);
						if(orang[0].coolSkill[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[0].coolSkill[2]*24)/50,41,(orang[0].coolSkill[2]*24)/50,true);
						}
					}
					if(orang[0].availableSkill[3]==1)
					{
						gImage.drawImage(iSkillHaste,mw+39,h-74,0);
						if(orang[0].coolSkill[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[0].coolSkill[3]*24)/50,41,(orang[0].coolSkill[3]*24)/50,true);
						}
					}
					break;
					case 1: //lucyan
					if(orang[1].availableSkill[0]==1)
					{
						gImage.drawImage(iSkillFireLucyan,mw-126,h-74,0);
						if(orang[1].coolSkill[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(orang[1].coolSkill[0]*24)/50,41,(orang[1].coolSkill[0]*24)/50,true);
						}
					}
					if(orang[1].availableSkill[1]==1)
					{
						gImage.drawImage(iSkillIceLucyan,mw-71,h-74,0);
						if(orang[1].coolSkill[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(orang[1].coolSkill[1]*24)/50,41,(orang[1].coolSkill[1]*24)/50,true);
						}
					}
					if(orang[1].availableSkill[2]==1)
					{
						gImage.drawImage(iSkillPetir,mw-16,h-74,0);
						if(orang[1].coolSkill[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(orang[1].coolSkill[2]*24)/50,41,(orang[1].coolSkill[2]*24)/50,true);
						}
					}
					if(orang[1].availableSkill[3]==1)
					{
						gImage.drawImage(iSkillHeal,mw+39,h-74,0);
						if(orang[1].coolSkill[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(orang[1].coolSkill[3]*24)/50,41,(orang[1].coolSkill[3]*24)/50,true);
						}
					}
					break;
					case 2: //item heal
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonHeal,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //apel
					{
						gImage.drawImage(iApelButton,mw-119,h-74,0);
						if(coolItem[0]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[0]*24)/50,41,(coolItem[0]*24)/50,true);
						}
					}
					if(avaHealItem>1) //pisang
					{
						gImage.drawImage(iPisangButton,mw-62,h-74,0);
						if(coolItem[1]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[1]*24)/50,41,(coolItem[1]*24)/50,true);
						}
					}
					if(avaHealItem>2) //melon
					{
						gImage.drawImage(iMelonButton,mw-5,h-74,0);
						if(coolItem[2]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[2]*24)/50,41,(coolItem[2]*24)/50,true);
						}
					}
					if(avaHealItem>3) //dragonfruit
					{
						gImage.drawImage(iDragonFruitButton,mw+47,h-74,0);
						if(coolItem[3]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[3]*24)/50,41,(coolItem[3]*24)/50,true);
						}
					}
					break;
					case 3: //item mana
					for(i=0; i<4; i++)
					{
						if(avaHealItem>i)
							gImage.drawImage(iBgButtonMana,mw-126+i*55,h-74,0);
					}
					if(avaHealItem>0) //susu
					{
						gImage.drawImage(iSusuButton,mw-116,h-74,0);
						if(coolItem[4]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-126,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-126,h-50-(coolItem[4]*24)/50,41,(coolItem[4]*24)/50,true);
						}
					}
					if(avaHealItem>1) //susucoklat
					{
						gImage.drawImage(iSuCokButton,mw-61,h-74,0);
						if(coolItem[5]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-71,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-71,h-50-(coolItem[5]*24)/50,41,(coolItem[5]*24)/50,true);
						}
					}
					if(avaHealItem>2) //susustrawberry
					{
						gImage.drawImage(iSuStroButton,mw-6,h-74,0);
						if(coolItem[6]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw-16,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw-16,h-50-(coolItem[6]*24)/50,41,(coolItem[6]*24)/50,true);
						}
					}
					if(avaHealItem>3) //susumas
					{
						gImage.drawImage(iSuGoldButton,mw+49,h-74,0);
						if(coolItem[7]>0)
						{
							gImage.drawRGB(rgbBack,0,41,mw+39,h-74,41,24,true);
							gImage.drawRGB(rgbBack,0,41,mw+39,h-50-(coolItem[7]*24)/50,41,(coolItem[7]*24)/50,true);
						}
					}
					break;
				}
				//end drawing skill
			}
			gImage.drawImage(iBackButton,mw+94,h-74,0);
		}
	}
	
		
	/**
	 * t must be assigned before this is called. A Thread can be started only once, and a second
	 * call throws IllegalThreadStateException.
	 */
	public void start()
   	{
   		t.start();
   	}
}
