import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MainCanvas extends GameCanvas implements Runnable {
	private Graphics gImage;
	private int w;
	private int state, transisiState, i, j, k, l;
	private Random acak;
	private Sprite hati, efekHati;
	private Sprite batu, efekBatu;
	private Sprite coin, efekCoin;
	private Sprite hantuBola, hantuLari, efekHantu;
	private Pilot nagaHansel;
	private Batu[] batus;
	private int cTime;
	private Coin[] coins;
	private String[] inputCoin;
	private String[] dataCoin;
	private int yNongol;
	private Hati[] hatis;
	private int maxX;
	private Hantu[] hantus;
	
	private void addItem() {
		// Starts below any real spawn x, so the first placed piece always sets maxX.
		maxX = -100;
		j = acak.nextInt(2);
		switch (j) {
			case 0:
				j = acak.nextInt(5);
				switch (j) {
					case 0:
						// Each entry is "row,col". inputCoin[0] is the row (y, 23 pixels apart)
						// and inputCoin[1] the column (x from w, 29 pixels apart).
						dataCoin = split("0,1|0,2|0,3|0,4|0,5","|");
						// Top row lands at y 30..192.
						yNongol = acak.nextInt(163)+30;
						// Reuses j as the loop counter. This is fine only because the switch on j
						// has already picked its case.
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							// Takes the first inactive slot of the 100-rock pool. If none is free,
							// the piece is dropped, but maxX still counts it.
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 1:
						dataCoin = split("0,0|0,3|0,6|0,10|0,11|1,0|1,1|1,10|7,5|8,3|8,5|8,8|8,9","|");
						yNongol = 30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 2:
						dataCoin = split("0,0|0,18|1,5|2,14|3,10|5,10|6,14|7,5|8,0|8,18","|");
						yNongol = 30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 3:		//tembok vertikal kecil
						dataCoin = split("0,0|1,0|2,0","|");
						// Three stacked rows, so a smaller range (30..109) keeps the lowest rock
						// at most 46 pixels lower.
						yNongol = acak.nextInt(80)+30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							if (maxX<w+(k*29)) maxX = w+(k*29);
						}
					break;
					case 4:
						dataCoin = split("0,0|0,1|0,2|1,8|1,9|1,10|1,18|2,18|3,18|3,27|4,23|4,24|4,25|5,27|6,3|6,4|6,5|8,13|8,14|8,15","|");
						yNongol = 30;
						for (j=0;j<dataCoin.length;j++) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<100;i++) {
								if (!batus[i].isActive) {
									batus[i].createObstacle(acak.nextInt(3),w+(k*29),yNongol+(l*23),nagaHansel.vx);
									break;
								}
							}
							// Pads the last column by six extra 29-pixel columns, so this wide
							// rock pattern leaves more room before the next item. For example,
							// column 27 gives w+33*29=w+957.
							if (maxX<w+((k+6)*29)) maxX = w+((k+6)*29);
						}
					break;
				}
			break;
			case 1:
				j = acak.nextInt(7);
				switch (j) {
					case 0:
						// Coin patterns use 15-pixel spacing on both axes and a 150-slot pool. The
						// top row lands at y 30..134.
						dataCoin = split("0,1|0,2|0,14|0,15|1,0|1,3|1,5|1,8|1,11|1,13|1,16|2,0|2,3|2,5|2,8|2,11|2,13|2,16|3,1|3,2|3,6|3,7|3,9|3,10|3,13|3,16","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 1:
						dataCoin = split("0,1|0,2|0,3|0,4|0,7|0,8|0,9|0,12|0,13|0,14|0,16|0,20|0,23|0,24|0,25|0,26|0,28|0,30|0,32|1,0|1,6|1,10|1,13|1,16|1,17|1,20|1,22|1,28|1,30|1,32|2,0|2,6|2,10|2,13|2,16|2,18|2,20|2,23|2,24|2,25|2,28|2,30|2,32|3,0|3,6|3,10|3,13|3,16|3,19|3,20|3,26|4,1|4,2|4,3|4,4|4,7|4,8|4,9|4,12|4,13|4,14|4,16|4,20|4,22|4,23|4,24|4,25|4,28|4,30|4,32","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 2:
						dataCoin = split("0,0|0,1|0,2|0,3|0,4|0,5|0,6|1,0|1,6|2,0|2,2|2,3|2,4|2,6|3,0|3,2|3,4|3,6|4,0|4,2|4,3|4,4|4,6|5,0|5,6|6,0|6,1|6,2|6,3|6,4|6,5|6,6","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 3:		//TANGGA
						dataCoin = split("0,12|0,13|0,14|0,15|1,8|1,9|1,10|1,11|1,12|2,4|2,5|2,6|2,7|2,8|3,0|3,1|3,2|3,3|3,4","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 4:
						dataCoin = split("0,2|0,8|1,1|1,3|1,7|1,9|2,0|2,4|2,6|2,10|4,0|4,1|4,2|4,3|4,4|4,5|4,6|4,7|4,8|4,9|4,10|5,0|5,10|6,1|6,9|7,2|7,3|7,4|7,5|7,6|7,7|7,8","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 5:
						dataCoin = split("0,0|0,2|0,4|1,1|1,3|2,0|2,2|2,4|3,1|3,3|4,0|4,2|4,4","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
					case 6:
						dataCoin = split("0,0|0,1|0,2|0,3|1,3|1,4|1,5|1,6|1,7|2,7|2,8|2,9|2,10|2,11|3,11|3,12|3,13|3,14|3,15","|");
						j = 0;
						yNongol = acak.nextInt(105)+30;
						while (j<dataCoin.length) {
							inputCoin = split(dataCoin[j],",");
							k = Integer.parseInt(inputCoin[1]);
							l = Integer.parseInt(inputCoin[0]);
							for (i=0;i<150;i++) {
								if (!coins[i].isActive) {
									coins[i].createObstacle(w+(k*15),yNongol+(l*15),nagaHansel.vx,0);
									break;
								}
							}
							if (maxX<w+(k*15)) maxX = w+(k*15);
							j+=1;
						}
					break;
				}
			break;
		}
		// Sets how long until the next item can be added, from the x of the farthest piece placed.
		// For example, w=240, a coin pattern whose last column is 32 and vx=4 give
		// maxX=240+480=720 and cTime=720/(4*3/2)=120. Integer division; vx must not be 0, or the
		// divisor is 0.
		cTime = maxX/(nagaHansel.vx*3/2);
	}
	
	private void drawCoin() {
		for (i=0;i<150;i++) {
			if (coins[i].isActive) {
				switch (coins[i].state) {
					case 0:
						coin.setRefPixelPosition(coins[i].x,coins[i].y);
						coin.setFrame(coins[i].cIdx);
						coin.paint(gImage);
						// Movement advances only when transisiState is 2, or when both state and
						// transisiState are 4. Otherwise coins are drawn frozen, but can still be
						// collected.
						if ((transisiState==2) || ((state==4) && (transisiState==4))) coins[i].act();
						// The player hitbox is two boxes: a body from x+30..58, y+24..57 and a
						// head from x+16..30, y+0..24. The test uses the item's reference point
						// only.
						if (((coins[i].x>=nagaHansel.x+30)&&(coins[i].x<=nagaHansel.x+58)&&(coins[i].y>=nagaHansel.y+24)&&(coins[i].y<=nagaHansel.y+57))||
							((coins[i].x>=nagaHansel.x+16)&&(coins[i].x<=nagaHansel.x+30)&&(coins[i].y>=nagaHansel.y)&&(coins[i].y<=nagaHansel.y+24))) {
							coins[i].state = 1;
							coins[i].cIdx = 0;
							nagaHansel.coin+=1;
						}
					break;
					// The pickup effect animates on every call, whatever the state.
					case 1:
						efekCoin.setRefPixelPosition(coins[i].x,coins[i].y);
						efekCoin.setFrame(coins[i].cIdx);
						efekCoin.paint(gImage);
						coins[i].act();
					break;
				}
			}
		}
	}
	
	private void drawBatu() {
		for (i=0;i<100;i++) {
			if (batus[i].isActive) {
				switch (batus[i].state) {
					case 0:
						batu.setRefPixelPosition(batus[i].x,batus[i].y);
						batu.setFrame(batus[i].tipe);
						batu.paint(gImage);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) batus[i].act();
						// Rocks hit only while cDamage is 0. During that cooldown they pass
						// through and stay in state 0.
						if ((nagaHansel.cDamage==0)&&
							(((batus[i].x>=nagaHansel.x+30)&&(batus[i].x<=nagaHansel.x+63)&&(batus[i].y>=nagaHansel.y+24)&&
							(batus[i].y<=nagaHansel.y+57))||((batus[i].x>=nagaHansel.x+16)&&(batus[i].x<=nagaHansel.x+30)&&
							(batus[i].y>=nagaHansel.y)&&(batus[i].y<=nagaHansel.y+24)))) {
							batus[i].state = 1;
							batus[i].cIdx = 0;
							nagaHansel.keDamage();
						}
					break;
					case 1:
						efekBatu.setRefPixelPosition(batus[i].x,batus[i].y);
						efekBatu.setFrame(batus[i].cIdx);
						efekBatu.paint(gImage);
						batus[i].act();
					break;
				}
			}
		}
	}
	
	private void drawHati() {
		for (i=0;i<10;i++) {
			if (hatis[i].isActive) {
				switch (hatis[i].state) {
					case 0:
						hati.setRefPixelPosition(hatis[i].x,hatis[i].y);
						hati.setFrame(hatis[i].cIdx);
						hati.paint(gImage);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) hatis[i].act();
						if (((hatis[i].x>=nagaHansel.x+30)&&(hatis[i].x<=nagaHansel.x+58)&&(hatis[i].y>=nagaHansel.y+24)&&
							(hatis[i].y<=nagaHansel.y+57))||
							((hatis[i].x>=nagaHansel.x+16)&&(hatis[i].x<=nagaHansel.x+30)&&(hatis[i].y>=nagaHansel.y)&&
							(hatis[i].y<=nagaHansel.y+24))) {
							hatis[i].state = 1;
							hatis[i].cIdx = 0;
							// Life is capped at 3, but the heart is consumed even at full life.
							if (nagaHansel.life<3) nagaHansel.life+=1;
						}
					break;
					case 1:
						efekHati.setRefPixelPosition(hatis[i].x,hatis[i].y);
						efekHati.setFrame(hatis[i].cIdx);
						efekHati.paint(gImage);
						hatis[i].act();
					break;
				}
			}
		}
	}
	
	private void drawHantu() {
		for (i=0;i<25;i++) {
			if (hantus[i].isActive) {
				// States 0 and 1 never collide. Only state 2 can damage the player.
				switch(hantus[i].state) {
					case 0:
						hantuBola.setRefPixelPosition(hantus[i].x,hantus[i].y);
						hantuBola.setFrame(hantus[i].cIdx);
						hantuBola.paint(gImage);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) hantus[i].act();
					break;
					case 1:
						hantuBola.setRefPixelPosition(hantus[i].x,hantus[i].y);
						hantuBola.setFrame(hantus[i].cIdx);
						hantuBola.paint(gImage);
						// State 1 checks the player's y on each draw, so it can change its own
						// state.
						hantus[i].cekPosisi(nagaHansel.y);
						if ((transisiState==2) || ((state==4) && (transisiState==4))) hantus[i].act();
					break;
					case 2:
						hantuLari.setRefPixelPosition(hantus[i].x,hantus[i].y);
						hantuLari.setFrame(hantus[i].cIdx);
						hantuLari.paint(gImage);
						// Moves on every call, even while other items are frozen.
						hantus[i].act();
						if (((hantus[i].x>=nagaHansel.x+30)&&(hantus[i].x<=nagaHansel.x+58)&&(hantus[i].y>=nagaHansel.y+24)&&
							(hantus[i].y<=nagaHansel.y+57))||
							((hantus[i].x>=nagaHansel.x+16)&&(hantus[i].x<=nagaHansel.x+30)&&(hantus[i].y>=nagaHansel.y)&&(hantus[i].y<=nagaHansel.y+24))) {
							hantus[i].state = 3;
							hantus[i].cIdx = 0;
							nagaHansel.keDamage();
						}
					break;
					case 3:
						efekHantu.setRefPixelPosition(hantus[i].x,hantus[i].y);
						efekHantu.setFrame(hantus[i].cIdx);
						efekHantu.paint(gImage);
						hantus[i].act();
					break;
				}
			}
		}
	}
	
	/**
	 * Paint order sets layering: ghosts are drawn over hearts, rocks and coins. All four methods
	 * share the field counter i, so none may be called from inside another's loop.
	 */
	private void drawItem() {
		drawCoin();
		drawBatu();
		drawHati();
		drawHantu();
	}
	
}
