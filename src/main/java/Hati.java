/**
 * An item that drifts left 2 px per frame from x 320 and bobs up and down. vy swings by 2 each
 * frame between about -range and range, and the item deactivates past x -15. State 1 plays frames
 * up to 5 and then deactivates.
 */
public class Hati {

	public int state;
	private int vx,vy;
	public int x,y;
	public boolean isActive;
	private boolean isNaek;
	private int maxVy;
	public int cIdx;
	
	public void createObstacle(int y, int range){
		this.x = 320;
		this.y = y;
		this.vx = 2;
		this.maxVy = range;
		isActive = true;
		cIdx = 0;
		vy = 0;
		this.state = 0;
	}
	
	public void act(){
		switch (state) {
		case 0:
			x -= vx;
			y -= vy;
			
			if(x <= -15){
				isActive = false;
			}
			
			// isNaek starts false, so vy grows first; because y -= vy, a positive vy moves the
			// item up.
			if(isNaek){
				vy -= 2;
				if(vy <= -maxVy){
					isNaek = false;
				}
			}else{
				vy += 2;
				if(vy >= maxVy){
					isNaek = true;
				}
			}
			
			if(cIdx < 7){
				cIdx++;
			}else{
				cIdx = 0;
			}
			break;
		
		case 1:
			if(cIdx < 5){
				cIdx++;
			}else{
				isActive = false;
			}
			break;
		default:
			break;
		}
	}
}
