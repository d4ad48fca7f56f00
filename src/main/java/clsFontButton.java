/*
 * Renders text from a bitmap font image laid out as one horizontal row of 8-pixel glyphs, starting
 * with the space character. Each string call maps characters to glyph indices by subtracting 32,
 * draws each glyph through a clip window, and advances the pen by the glyph width plus charS. The
 * right-aligned and centered calls shift the start by the width that countLength measures.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class clsFontButton {


private Image imgFont;

public int charS=0;


public int screenW=400;
public int screenH=400;
private  Graphics g;

public int charH=8;

// Width of each glyph, indexed by character code minus 32
public int[] charW=new int[] {8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,
							8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,
							8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,
							8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,
							8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,8,
							8,8,8,8,8,8,8,8,8,8,8,8,8,8,8};

public clsFontButton(Graphics graph,Image source) {
	super();
	imgFont=source;
	g=graph;
}

public void drawChar(int c, int x,int y,int w,int h){

	if(c>94) return;
	if(c<0) return;

	int cx=c*8;

	// Resetting the clip to the screen first stops a clip left over from an earlier glyph from
	// narrowing this one; clipRect then intersects it with the glyph cell.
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
		// Index 0 is the space; for example 'A' (65) becomes 33, whose glyph starts at pixel 264
		// of the strip.
		c=s.charAt(i);c=c-32;
		w=charW[c];
		drawChar(c,cx,y,w,charH);
		cx=cx+w+charS;
		}	

}
	public int countLength(String sTxt){
		int i,n=sTxt.length();
		int c,w;int length=0;
		// Sums only the glyph widths; the charS spacing is not included.
		if (n==0)return 0;
		for (i=0;i<n;i++){
			c=sTxt.charAt(i);c=c-32;
			w=charW[c];
			
			length=length+w;

			}	
		return length;
	}

	public void drawCharSatu(int index, int x,int y,int w,int h){

		if(index>94) return;
		if(index<0) return;

		int cx=index*8;

		g.setClip(0, 0, screenW, screenH);
		g.clipRect(x,y,w,h);
		g.drawImage(imgFont, x-cx, y, Graphics.TOP | Graphics.LEFT);                    
	

	}
	// Draws at most "bates" characters of the text
	public void drawSatu(String sTxt, int x,int y,int bates){
		int i,n=sTxt.length();
		int index,w;
		int cx=x;
		if (n==0)return;
		for (i=0;i<n && i<bates ;i++){
			index=sTxt.charAt(i);index=index-32;
			w=charW[index];
			drawCharSatu(index,cx,y,w,charH);
			cx=cx+w+charS;
			}	
	
	}
	public void drawStringRight(String txt,int x,int y){
		
		drawString(txt,x-countLength(txt),y);
	
}



public void drawStringCenter(String txt,int x,int y){
	
	drawString(txt,x-(countLength(txt)/2),y);

}




}
