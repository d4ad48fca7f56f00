/**
 * Rises by vy each act call in state 0 and deactivates at y ≤ -15; in state 1 it plays frames up
 * to cIdx 5 and then deactivates.
 */
public class BatuSumur {
	public int x, y, state;
	private int vy;
	public boolean isActive;
	
	public int cIdx, tipe;
	
	public void createObstacle(int x, int y, int vy, int tipe) {
		this.x = x;
		this.y = y;
		this.vy = vy;
		isActive = true;	
		state = 0;
		cIdx = 0;
		this.tipe = tipe;
	}
	public void act() {
		switch(state) {
		case 0:
			y -= vy;
			if(y <= -15)
				isActive = false;
			break;
		case 1:
			if(cIdx < 5)
				cIdx++;
			else
				isActive = false;
			break;
		}
	}
}
