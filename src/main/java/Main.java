import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Main extends MIDlet {
	
    private MainCanvas game;
    private Display d;

    /**
     * The canvas is built once. startApp runs again after each resume, and game.start starts the
     * game thread only the first time.
     */
    public Main()
    {
    	game = new MainCanvas(this);
        d = Display.getDisplay(this);
    }
    
    protected void destroyApp(boolean unconditional)
        throws MIDletStateChangeException
    {
        notifyDestroyed();
    }
    
    protected void pauseApp()
    {
        notifyPaused();
    }
    
    protected void startApp()
        throws MIDletStateChangeException
    {
        game.start();
        d.setCurrent(game);
    }
    
}
