/**
 * Moves a sprite along y toward a target row, kept within 15 to 191, and cycles it through four
 * phases: a 60-tick timed drift, a 30-tick drift, a six-frame action and a reset. cekPosisi and
 * ngehindar set direction, speed and offset before act moves it.
 */
public class Badut {
	public int x, y, cIdx, state, dTime;
	public boolean isNaek;
	private int vy;
	public int vyPlus, life;
	public int cDamage;
	public void createBadut(int x, int y) {
		this.x = x;
		this.y = y;
		vy = 5;
		dTime = 60;
		this.life = 5;
	}
	public int absol(int a) {
		if(a < 0)
			return -a;
		return a;
	}
	/**
	 * vyPlus is added to vy. For example, y = 100 and ys = 50 give isNaek true, vy 5 and vyPlus
	 * -2, so act rises 3 per tick.
	 */
	public void ngehindar(int ys) {
		if(y > ys)
			vyPlus = -2;
		else 
			vyPlus = 2;	
	}
	public void cekPosisi(int ys) {
		//if dibawah
		if(y > ys)
			isNaek = true;
		else
			isNaek = false;
		
		if(absol(y-ys) > 5)
			vy = 5;
		else
			vy = 1;
	}
	
	public void act() {
		switch(state) {
		case 0:
			if(isNaek) {
				y -= (vy + vyPlus);
				if(y < 15)
					y = 15;
			}else {
				y += (vy + vyPlus);
				if(y > 191)
					y = 191;
			}
			if(cIdx < 3)
				cIdx++;
			else 
				cIdx = 0;
			// When life is 0 the timer freezes, so the sprite stays in phase 0.
			if(life > 0) {
				if(dTime <= 0) {
					state = 1;
					cIdx = 0;
					dTime = 30;
				}else {
					dTime--;
				}
			}
			break;
		case 1:
			if(isNaek) {
				y -= (vy + vyPlus);
				if(y < 15)
					y = 15;
			}else {
				y += (vy + vyPlus);
				if(y > 191)
					y = 191;
			}
			if(cIdx < 3)
				cIdx++;
			else 
				cIdx = 0;
			if(dTime <= 0) {
				state = 2;
				cIdx = 0;
			}else
				dTime--;
			break;
		case 2:
			if(cIdx < 5)
				cIdx++;
			else {
				state = 3;
				cIdx = 0;
			}
			break;
		case 3:
			state = 0;
			dTime = 60;
			break;
		}
	}
}
