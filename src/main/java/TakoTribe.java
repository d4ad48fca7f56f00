/**
 * Bobs a sprite 3 pixels per tick around its starting y, moving down first and turning at 9
 * pixels.
 */
public class TakoTribe {

	public int x, y;
	private boolean isNaek;
	private int baseY;
	public void setTribe(int x, int y){
		this.x = x;
		this.y = y;
		baseY = y;
		isNaek = false;
	}

	public void act(){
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
