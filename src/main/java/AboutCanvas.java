/*
 * Full-screen about page that paints a white background with three centred lines of dark red text;
 * any key press switches the display back to the main menu held by the owning MIDlet.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class AboutCanvas extends FullCanvas {
	private int backgroundColor = 0xFFFFFF;	// -- kolor tla
	private int textColor = 0x770000;		// -- kolor czcionki
	/**
	 * Width and height are read once when the object is built and reused on every paint.
	 */
	private int screenWidth = this.getWidth(); // -- szerokosc ekranu
	private int screenHeight = this.getHeight(); // -- wysokosc ekranu
	private Main mainMidlet;

	protected void paint(Graphics g) {
		g.setColor(backgroundColor);
		g.fillRect(0,0,screenWidth,screenHeight);
		g.setColor(textColor);
		// The three lines sit 20 pixels apart around the vertical middle; on a 208-pixel-high
		// screen their tops are at 84, 104 and 124.
		g.drawString("Sex Fighter", screenWidth/2, screenHeight/2 - 20, Graphics.HCENTER|Graphics.TOP);
		g.drawString("Copyright Gamemaker", screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
		g.drawString("www.gamemaker.example", screenWidth/2, screenHeight/2 + 20, Graphics.HCENTER|Graphics.TOP);
	}

	protected void showNotify() {
		
	}
	
	///////////////////////////////////////////
	// obsluga klawiszologii

	protected void keyPressed(int keyCode) {
		//wczytaj menu gry
		Display.getDisplay(mainMidlet).setCurrent(mainMidlet.mainMenu);
	}

	///////////////////////////////////////////
	// konstruktor
	
	public AboutCanvas(Main parMidlet) {		
		// keyPressed reads this reference and its mainMenu, so both must already be set when a key
		// arrives.
		mainMidlet = parMidlet;	
	}
}
