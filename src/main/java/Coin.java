public class Coin {
	public int x, y, state;
	private int vx;
	public boolean isActive;
	
	public int cIdx;
	
	public void createObstacle(int x, int y, int vx, int cIdx) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		isActive = true;	
		state = 0;
		this.cIdx = cIdx;
	}
	/**
	 * State 0 moves left and cycles frames 0 to 7; state 1 plays frames up to 5, then the coin is
	 * removed.
	 */
	public void act() {
		switch(state) {
		case 0:
			x -= vx;
			if(x <= -15)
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
