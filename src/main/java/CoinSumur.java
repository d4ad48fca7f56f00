/**
 * Rises by vy per tick in state 0 while cycling frames 0 to 7 from the given starting frame. State
 * 1 advances cIdx until it passes 5, then deactivates.
 */
public class CoinSumur {
	public int x, y, state;
	private int vy;
	public boolean isActive;
	
	public int cIdx;
	
	public void createObstacle(int x, int y, int vy, int cIdx) {
		this.x = x;
		this.y = y;
		this.vy = vy;
		isActive = true;	
		state = 0;
		this.cIdx = cIdx;
	}
	public void act() {
		switch(state) {
		case 0:
			y -= vy;
			if(y <= -15)
				isActive = false;
			
			if(cIdx < 7)
				cIdx++;
			else
				cIdx = 0;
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
