/**
 * Drifts up 2 pixels per tick, cycling idx from 0 to 11, and deactivates once y falls below -15.
 */
public class Clover {
	public int x, y, idx;
	public boolean isActive = false;
	public void setClover(int x, int y) {
		this.x = x;
		this.y = y;
		idx = 0;
		isActive = true;
	}
	public void act() {
		idx++;
		if(idx > 11)
			idx = 0;
		y-=2;
		if(y < -15)
			isActive = false;
	}
}
