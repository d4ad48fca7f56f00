/**
 * Moves a sprite between x positions 50, 102 and 154 with a per-tick state machine: -1 lowers it
 * to y 40, -2 counts down, 0–2 choose a position, and 3 drops it off-screen once keDamage has used
 * up its three lives.
 */
public class LucyanSumur {

	//param
	public int x, y, state, cDamage;
	private int vx;
	public int distance, vy;
	private int tempvy;
	public int life;
	public int coin;
	public int cTime;
	private int counter;

	public void keDamage(){
		life--;
		if(life <= 0) state = 3;
		cDamage = 10;
	}

	public void setLucyan(int x){
		this.x = x;
		y = (-60);
		vx = 26;
		state = -1;
		distance = 0;
		vy = 10;
		life = 3;
		cTime = 3;
		counter = 0;
		tempvy = 0;
		coin = 0;
	}

	public void reset(){
		y = (-60);
		vx = 26;
		state = -1;
		distance = 0;
		vy = 10;
		life = 3;
		cTime = 3;
		counter = 0;
		tempvy = 0;
		coin = 0;
	}

	public void act(){
		switch( state ){
			//hitung mundur sebelum mulai
			case -2:
				// cTime falls every 10 ticks, so from 3 it takes 50 ticks to reach -2.
				if( counter != 9 ) counter++;
				else{
					cTime--;
					counter = 0;
					if( cTime <= -2) state = 0;
				}
			break;
			//turun masuk layar
			case -1:
				if( y < 40 )	y += 10;
				else state = -3;
			break;
			case 0:
				if( x > 102 ){
					x -= 10;
					if(x < 102) x = 102;
				}
				else{
					if( x < 102 ){
						x += 10;
						if(x > 102) x = 102;
					}
				}
			break;
			case 1:
				if( x > 50 ){
					x -= vx;
					if(x < 50) x = 50;
				}
				else x = 50;
			break;
			case 2:
				if( x < 154 ){
					x += vx;
					if(x > 154) x = 154;
				}
				else x = 154;
			break;
			case 3:
				y += 15;
				if(y >= 380 ){
					state = 4;
				}
			break;
			default:
		}
		//jarak
		if(state >= 0 && state <= 2)distance += vy/2;
		// vy rises by 1, up to 20, each time distance passes another multiple of 500.
		if( tempvy < distance/500 ){
			if( vy < 20 ) vy += 1;
			tempvy = distance/500;
		}
		//akhir jarak
		if(cDamage > 0) cDamage--;
	}

}
