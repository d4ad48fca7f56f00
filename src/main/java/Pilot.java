/**
 * Moves a pilot sprite through per-tick states: -1 enters from the left, -4 and -2 settle at y 89,
 * 0 falls, 1 climbs, 2 brakes an upward move, and 3 tumbles away after the last life. In states
 * 0–2, distance grows by vx/2 each tick and vx rises by 1, up to 15, every 500 units.
 */
public class Pilot {
	
	//param
	public int x = -20, y = 110, vy = 0, vx = 8, state, life = 3;
	private int g;
	public int distance;
	public int dShoot, cIdx, tempvx, coin, cDamage;

	public Pilot(){
		state = -1;
		g = 2;
		distance = 0;
		dShoot = 20;
		coin = 0;
	}

	public void resetPlay(){
		x = (-20);
		y = 110;
		vy = 0;
		vx = 8;
		life = 3;
		state = -1;
		g = 2;
		distance = 0;
		dShoot = 20;
		coin = 0;
		tempvx = 0;
	}

	public void keDamage(){
		life--;
		if( life <= 0 ) state = 3;
		cDamage = 10;
	}

	/**
	 * Unlike resetPlay, this puts x at 10 and leaves state, distance, coin and tempvx as they are.
	 */
	public void reset(){
		x = 10;
		y = 110;
		vy = 0;
		vx = 8;
		life = 3;
		g = 2;
		dShoot = 20;
	}

	public void act(){
		switch( state ){
			//turun ke posisi awal
			case -4:
				if( y < 89 ){
					y += 3;
					vy = 10;
				}
				else{
					y = 89;
					// After y reaches 89, vy counts down from 10 as a hold before state -3.
					if(vy <= 0){
						state = -3;
						vy = 0;
					}
					else vy--;
				}
			break;
			//naik ke posisi awal
			case -2:
				if( y > 89 ){
					y -= 3;
					vy = 10;
				}
				else{
					y = 89;
					if(vy <= 0){
						state = -3;
						vy = 0;
					}
					else vy--;
				}
			break;
			//masuk dari kiri
			case -1:
				if( x < 10 ){
					x += 5;
				}
				else state = -8;
			break;
			//jatuh
			case 0:
				// Gravity adds 2 per tick until the speed reaches 10, and the fall stops at floor
				// y 165.
				if( y < 165 ){
					y += vy;
					if(vy < 10) vy += g;
					dShoot--;
				}
				else{
					y = 165;
					vy = 0;
				}
			break;
			//terbang naik
			case 1:
				if( y > 15 ){
					y += vy;
					if(vy > -10) vy -= g;
				}
				else{
					y = 15;
					vy = 0;
				}
				if( y > 165 ){
					y = 165;
					vy = 0;
				}
			break;
			case 2:
				if( vy < 0 ){
					if( y > 15 )	y += vy;
					else{
						y = 15;
						vy = 0;
					}
					vy += g*2;
				}
				else state = 0;
			break;
			//mati
			case 3:
				x += 10;
				y += 10;
				if( y >= 300 ){
					state = 4;
				}
			break;
			default:
		}
		if(state >= 0 && state <= 2){
			distance += vx/2;
			if( tempvx < distance/500 ){
				if(vx < 15) vx ++;
				tempvx = distance/500;
			}
		}
		if(cIdx >= 4)cIdx = 0;
		else cIdx++;
	}
	
}
