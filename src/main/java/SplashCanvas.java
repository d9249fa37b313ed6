import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen loading view with a progress bar along the bottom edge.
 */
public class SplashCanvas extends FullCanvas {
	//Parametry obrazka startowego
	private int backgroundColor = 0xFFFFFF;	// -- kolor tla
	/**
	 * Screen size is read once, when the canvas is constructed.
	 */
	private int screenWidth = this.getWidth(); // -- szerokość ekranu
	private int screenHeight = this.getHeight(); // -- wysokośc ekranu	
	private Main mainMidlet;

	//Postęp ładowania (0-100)
	private int progress = 0;
	private boolean splashPending = true;	
	
	//Konstruktor
	public SplashCanvas(Main parMidlet) {
		mainMidlet = parMidlet;
	}

	///////////////////////////////////
	//  Metody prywatne
	///////////////////////////////////

	private Image loadImage(String parName) throws IOException{
		return Image.createImage(parName);
	}
	
	
	///////////////////////////////////
	//  Metody wbudowane
	///////////////////////////////////

	protected void paint(Graphics g) {
		// The background and image are drawn only on the first paint or after hideNotify. Later
		// repaints redraw just the bar.
		if(splashPending){
			//to trzeba zrobic tylko raz, pozniej to splashCanvas nie bedzie 
			// istnial w pamieci i nie bedzie sie pokazywal wiec nie musimy
			//'robic' splash screena, wystarczy bedzie tylko przerisowac sam progres
			g.setColor(backgroundColor);
			g.fillRect(0,0,screenWidth,screenHeight);
			try {
				// If the image fails to load, the plain background stays.
				g.drawImage(loadImage("/splash.png"), 0, screenHeight, Graphics.LEFT|Graphics.BOTTOM);
			} catch (Exception e) {				
			}
			splashPending = false;
		}
		g.setColor(backgroundColor);
		g.fillRect(3, screenHeight-4, screenWidth-6, screenHeight-1);
		g.setColor(0x6745AA);
		// Bar width scales with progress. Width 128 at progress 20 gives (120*20)/100 = 24 pixels.
		g.fillRect(4, screenHeight-3, ((screenWidth-8)*progress)/100, screenHeight-2);

	}
	
	//Przy zasłanianiu splasha
	protected void hideNotify(){
	//przy ponownym pokazaniu narysuj splasha od nowa
		splashPending = true;
	}
	
	/**
	 * Any key skips to the menu. mainMenu is assigned only after startApp builds it.
	 */
	protected void keyPressed(int keyCode) {
		//Wczytaj menu gry
		Display.getDisplay(mainMidlet).setCurrent(mainMidlet.mainMenu);
	}

	///////////////////////////////////
	//  Postęp ładowania
	///////////////////////////////////
	
	//Metoda pozwalajaca na zwiekszanie "progressa" ekranu splash screena
	public int addProgress(int parProgress){
		
		// Progress is capped at 100, so 95 plus 10 gives 100. At 100 further calls change nothing
		// and do not repaint.
		if (progress < 100) {
			progress = Math.min(progress + parProgress, 100);
			repaint();
		}
		return progress;
	}
}
