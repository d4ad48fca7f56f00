public class Batu {
	public int x, y, state;
	private int vx;
	public boolean isActive;
	
	public int cIdx, tipe;
	
	public void createObstacle(int tipe, int x, int y, int vx) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		isActive = true;	
		state = 0;
		cIdx = 0;
		this.tipe = tipe;
	}
	/**
	 * State 0 moves left by vx until x reaches -29; state 1 plays frames up to 5, then the rock is
	 * removed.
	 */
	public void act() {
		switch(state) {
		case 0:
			x -= vx;
			if(x <= -29)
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
