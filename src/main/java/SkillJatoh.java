/**
 * Drops a type-0 item from y -33 at 20 pixels per tick; on landing it is marked isKena, and on the
 * next tick isAvailable turns false. Other types never move.
 */
public class SkillJatoh {

    public int x, y, yTujuan, tipe, ctr;
    public boolean isAvailable, isKena;
    
    public void setSkillJatoh(int tipe, int x, int y){
        this.tipe = tipe;
        this.x = x;
        yTujuan = y;
        ctr = 0;

        isAvailable = true;
        switch(tipe){
            case 0:
                this.y = -33;
            break;
        }
        isKena = false;
    }
    
    public void act(){
        
        switch(tipe){
            case 0:
                if(isKena)isAvailable = false;
                else{
                    y += 20;
                    // The bottom edge is y+16, so yTujuan 100 stops it at y 84.
                    if(y+16 >= yTujuan){
                        y = yTujuan-16;
                        isKena = true;
                    }

                    if(ctr < 3)ctr++;
                    else ctr = 0;
                }
            break;
        }
    }
    
}
