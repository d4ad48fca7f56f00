/**
 * Moves a shot 20 pixels per tick left or right while cycling frames 0–3, and deactivates it once
 * off-screen; state 1 plays a short end animation, then deactivates it.
 */
public class Tembakan {

    public int x, y, tipe;
    public boolean isActive;
    public int state, cIdx;
    private int vx;
    private boolean isLeft;
    
    public void createTembakan(int tipe, int x, int y, boolean isLeft){
        this.tipe = tipe;
        this.x = x;
        this.y = y;
        this.isLeft = isLeft;
        isActive = true;
        vx = 20;
        state = 0;
        cIdx = 0;
    }
    
    public void act(){
        switch(state){
            case 0:
                if(isLeft){
                    x -= vx;
                    // Left shots end at x -58 or less; right shots end at 320 or more.
                    if(x <= (-68+10)) isActive = false;
                }
                else{
                    x += vx;
                    if(x >= 320) isActive = false;
                }

                if(cIdx < 3)cIdx++;
                else cIdx = 0;
            break;
            case 1:
                // Starting from cIdx 0, left shots end on the fifth tick and right shots on the
                // sixth.
                if(isLeft){
                    if(cIdx < 4)cIdx++;
                    else{
                        cIdx = 0;
                        isActive = false;
                    }
                }
                else{
                    if(cIdx < 5)cIdx++;
                    else{
                        cIdx = 0;
                        isActive = false;
                    }
                }
            break;
        }
    }
    
}
