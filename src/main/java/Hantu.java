/**
 * A sprite that slides in from x 320 to 290 at 5 px per frame. It then follows a target height set
 * by cekPosisi for 30 frames, staying within 15 to 191, and finally leaves left at 20 px per frame
 * until x reaches -53.
 */
public class Hantu {

	public int x,y,state;
	private int vx,vy;
	public boolean isActive;
	public int cIdx;
	private boolean isNaek;
	private int dTime;
	
	public void createHantu(int y){
		this.y = y;
		this.x = 320;
		this.vx = 20;
		this.vy = 5;
		this.state = 0;
		isActive = true;
		cIdx = 0;
		dTime = 30;
	}
	
	public int absol(int x){
		if( x<0 ){
			return x*-1;
		}
		return x;
	}
	
	/**
	 * The goal is the target y + 25. For example, with this.y 140 and y 100 the gap is 15, so it
	 * rises at 5 px per frame; within 5 px it moves at 1 px per frame.
	 */
	public void cekPosisi(int y){
		if(this.y > y+25){
			isNaek = true;
		}else{
			isNaek = false;
		}
		
		if( absol((this.y-y-25)) > 5){
			vy = 5;
		}else{
			vy = 1;
		}
	}
	
	public void act(){
		switch (state) {
		case 0:	// masuk
			if(x > 290){
				x -= 5;
			}else{
				this.state = 1;
			}
			break;
		
		case 1:	// gerak
			if(isNaek){
				y -= vy;
				if( y < 15){
					y = 15;
				}
			}
			else{
				y += vy;
				if(y > 191){
					y = 191;
				}
			}
			
			if(dTime <= 0){
				state = 2;
			}else{
				dTime--;
			}
			
			if(cIdx < 3){
				cIdx++;
			}else{
				cIdx = 0;
			}
			
			break;
		case 2:	// keluar
			x -= vx;
			if(x <= -53){
				isActive = false;
			}
			if(cIdx < 3){
				cIdx++;
			}else{
				cIdx = 0;
			}
			break;
		case 3:	// tembus
			if(cIdx<4){
				cIdx++;
			}else{
				isActive = false;
			}
			
		default:
			break;
		}
	}
}
