/*
 * Draws text from a strip image of 6-pixel glyphs indexed by character code minus 32. Each glyph
 * is drawn by clipping to its cell and drawing the whole strip shifted left, so only that glyph
 * shows. countLength supplies the width for right and centred alignment, and drawSatu also caps
 * how many glyphs are drawn.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class clsFont {

 	// class displaying images
	private Image imgFont;

	// gambar pake context apa
	private Graphics g;
	
	public int charS = 0;
	public int screenW = 400;
	public int screenH = 400;
	public int charH = 8;
	public int charW = 6;

	public clsFont( Graphics g, Image img){
		imgFont = img;
		this.g  = g;
	}

	/** menggambar sebuah frame di kordinat tertentu */
	public void drawChar( int cIndex, int x, int y, int w, int h ){
		// Indices 0–94 cover codes 32–126; for other characters nothing is drawn, but the caller
		// still advances its cursor.
		if (cIndex > 94) return;
		if (cIndex < 0) return;

		int cx = (cIndex*6);

		// clipRect intersects with the current clip, so the clip is reset to the screen first.
		g.setClip(0, 0, screenW, screenH);

		g.clipRect( x, y, w, h );
		g.drawImage( imgFont, x - cx, y, Graphics.TOP | Graphics.LEFT );
	}

	public void drawString( String sTxt, int x, int y ){
		int idx;
		int len = sTxt.length();
		int cx = x;

		if( len == 0 ) return;

		for (idx = 0; idx < len; idx++){
			int cIndex = sTxt.charAt(idx)-32;
			int w = charW;
			drawChar( cIndex, cx, y, w, charH );
			cx = cx+ w + charS;
		}
	}

	/**
	 * The width is charW per character, without charS, so "ABC" gives 18.
	 */
	public int countLength( String sTxt ){
		int idx; int length = 0;

		int len = sTxt.length();

		if( len == 0 ) return 0;

		for (idx = 0; idx < len; idx++){
			int w = charW;
			length = length + w;
		}
		return length;
	}

//============= Tambahan ================
	public void drawCharSatu( int cIndex, int x, int y, int w, int h ){
		if (cIndex > 94) return;
		if (cIndex < 0) return;

		int cx = (cIndex*6);

		g.setClip(0, 0, screenW, screenH);

		g.clipRect( x, y, w, h );
		g.drawImage( imgFont, x - cx, y, Graphics.TOP | Graphics.LEFT );
	}
	
	public void drawSatuCenter( String sTxt, int x, int y, int bates ){
		drawSatu( sTxt, x - countLength(sTxt)/2, y, bates );
	}

	public void drawSatu( String sTxt, int x, int y, int bates ){
		int idx;
		int len = sTxt.length();
		int cx = x;

		if( len == 0 ) return;

		// bates limits how many glyphs are drawn.
		for (idx = 0; idx < len && idx < bates; idx++){
			int cIndex = sTxt.charAt(idx)-32;
			int w = charW;
			drawCharSatu( cIndex, cx, y, w, charH );
			cx = cx+ w + charS;
		}
	}

	public void drawStringRight( String sTxt, int x, int y ){
		drawString( sTxt, x - countLength(sTxt), y );
	}

	public void drawStringCenter( String sTxt, int x, int y ){
		drawString( sTxt, x - countLength(sTxt)/2, y );
	}
}
