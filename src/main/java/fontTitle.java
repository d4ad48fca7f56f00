/*
 * Draws text from a bitmap font of 16-pixel glyphs, mapping each character to a glyph index by
 * subtracting 32. Horizontal calls step the pen right by the glyph width plus charS, and vertical
 * ones step down by 16 plus charV. The centered and right-aligned calls shift the start by the
 * width that countLength sums. The bobbing variant reads the public clock, so changing clock
 * between frames moves its wave along the text.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class fontTitle {
	

private Image imgFont;

public int charS=0;
public int charV=1;


public int screenW=400;
public int screenH=400;
private  Graphics g;

public int charH=16;

// Width of each glyph, indexed by character code minus 32
public int[] charW=new int[] {16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,
							16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,
							16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,
							16,16,16,16,16,16,16,16,16,16,16,16,16};
/**
 * Upward shifts, in pixels, for the middle and peak phases of the bobbing wave.
 */
private int offset1;
private int offset2;
public int clock;


public fontTitle(Graphics graph,Image source) {
	super();
	imgFont=source;
	g=graph;
	offset1=1;
	offset2=2;
	clock=0;
}

public void drawChar(int c, int x,int y,int w,int h){

	if(c>94) return;
	if(c<0) return;

	int cx=c*16;

	g.setClip(0, 0, screenW, screenH);
	g.clipRect(x,y,w,h);
	// The font image is a horizontal strip; shift it so the glyph lands in the clip
	g.drawImage(imgFont, x-cx, y, Graphics.TOP | Graphics.LEFT);                    



}
public void drawString(String s, int x,int y){
	int i,n=s.length();
	int c,w;
	int cx=x;
	if (n==0)return;
	for (i=0;i<n;i++){
		c=s.charAt(i);c=c-32;
		w=charW[c];
		drawChar(c,cx,y,w,charH);
		cx=cx+w+charS;
		}	

}
	public int countLength(String sTxt){
		int i,n=sTxt.length();
		int c,w;int length=0;
		if (n==0)return 0;
		for (i=0;i<n;i++){
			c=sTxt.charAt(i);c=c-32;
			w=charW[c];
			
			length=length+w;

			}	
		return length;
	}
	public void drawStringCenter(String txt,int x,int y){
		drawString(txt,x-(countLength(txt)/2),y);
	
	}
	public void drawStringCenterNaekTurun(String txt,int x,int y){
		drawNaekTurun(txt,x-(countLength(txt)/2),y);
	
	}

	// Draws the text with each character bobbing up and down, phased by clock
	public void drawNaekTurun(String s, int x, int y) {
		int i,n=s.length();
		int c,w;
		int cx=x;
		if (n==0)return;
		for (i=0;i<n;i++){
			c=s.charAt(i);c=c-32;
			w=charW[c];
			// The phase (clock+i)%4 gives lifts of 0, offset1, offset2 and offset1, a 0-1-2-1
			// pixel wave; with clock at 1, characters 0 and 1 rise 1 and 2 pixels.
			if((clock+i)%4==0){
				drawChar(c,cx,y,w,charH);
			}else if((clock+i)%4==1){
				drawChar(c,cx,y-offset1,w,charH);
			}else if((clock+i)%4==2){
				drawChar(c,cx,y-offset2,w,charH);
			}else{
				drawChar(c,cx,y-offset1,w,charH);
			}
			cx=cx+w+charS;
			}
		
	}

	public void drawStringVertical(String s, int x, int y) {
		int i,n=s.length();
		int c;
		int cy=y;
		if (n==0)return;
		for (i=0;i<n;i++){
			c=s.charAt(i);c=c-32;
			drawChar(c,x,cy,16,charH);
			cy=cy+16+charV;
			}	
	}
	public void drawStringRight(String txt,int x,int y){
		
		drawString(txt,x-countLength(txt),y);
	
	}
	
	public void drawCharVertical(int c, int x,int y,int w,int h){

		if(c>94) return;
		if(c<0) return;

		// Unlike drawChar, this indexes a vertical strip with glyphs 50 pixels apart, shifting the
		// image up so that glyph c lands in the clip.
		int cy=c*50;

		g.setClip(0, 0, screenW, screenH);
		g.clipRect(x,y,w,h);
		g.drawImage(imgFont, x, y-cy, Graphics.TOP | Graphics.LEFT);                    



	}
}
