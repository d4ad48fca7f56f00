/**
 * State 0 slides the sprite left to xTarget, 2 exits it past x -150 and deactivates it, -1 drops
 * it back to baseY, and 3 raises it above y -37; states 0–2 also bob it up to 9 pixels around
 * baseY.
 */
public class NPC {

    public int x, y, state;
    public boolean isNaek;
    public int baseY;
    private int xTarget;
    public boolean isActive;
	public void setNPC(int x, int y, int xTarget){
		this.x = x;
		this.y = y;
		baseY = y;
		this.xTarget = xTarget;
		state = 0;
		isNaek = true;
		isActive = true;
	}

	public void act(){
		switch(state){
			case -1:
				if(y < baseY){
					y += 15;
					if(y > baseY) y = baseY;
				}		
				else state = 1;
			break;
			case 0:
				if(x > xTarget){
					x -= 15;
					if(x < xTarget) x = xTarget;
				}
				else state = 1;
			break;
			case 2:
				if(x > -150){ x -= 15;}
				else isActive = false;
			break;
			case 3:
				if(y > -37){ y -= 15;}
				else state = 4;
			break;
		}
		if(state >= 0 && state <= 2){
			if(isNaek){
				y -= 3;
				if( (baseY-y) >= 9 ) isNaek = false;
			}
			else{
				y += 3;
				if( (y-baseY) >= 9 ) isNaek = true;
			}
		}
	}

}
