/**
 * An item that rises vy px per frame from its given position and deactivates at y -15 or above the
 * screen edge. State 1 plays frames up to 5 and then deactivates.
 */
public class HatiSumur {

	public int x,y,state;
	private int vy;
	public boolean isActive;
	public int cIdx;
	
	public void createObstacle(int x, int y, int vy, int cIdx){
		this.x = x;
		this.y = y;
		this.vy = vy;
		isActive = true;
		state = 0;
		this.cIdx = cIdx;
	}
	
	public void act(){
		switch (state) {
		case 0:
			y -= vy;
			if(y <= -15){
				isActive = false;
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
