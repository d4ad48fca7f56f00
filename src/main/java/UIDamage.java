/**
 * setUIDamage places and activates a popup; each act then lifts it 15 pixels until y passes -30,
 * freeing its slot.
 */
public class UIDamage {

    public int x, y;
    public boolean isGede, isActive = false;
    public int damage;
    
    public UIDamage(){
        
    }
    
    public void act(){
        y -= 15;
        if(y < -30) isActive = false;
    }
    
    public void setUIDamage(int x, int y, boolean isGede, int damage){
        this.x = x;
        this.y = y;
        this.isGede = isGede;
        this.damage = damage;
        isActive = true;
    }
    
}
