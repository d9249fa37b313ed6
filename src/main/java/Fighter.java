import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One fighter with health, position, images and an animation state machine that advances once per
 * draw call.
 */
public class Fighter {
	
	//Identyfikator bohatera
	private int playerId = 1;
	
	//Życie i maksymalne życie bohatera
	private int maxHealth, health;
	
	//Punkt zaczepienia obrazków bohatera
	private int anchor = -1;
	
	//Szerokość etapu, potrzebna do wyliczenia pozycji
	private int stageWidth;
	
	//wysokość bojownika (powierzchnia)
	private int floorY;
	
	//Bieżąca pozycja bojownika
	public FighterPosition position;
	
	//Aktualny stan bohatera oraz klatka animacji
	public int state = 1, frame = 0;

	//flaga ruchu animacji
	private boolean animationReversed = false; 

	//Obrazki i animacje
	public Image normImage;
	private Image walkImage;
	public Image walkBackImage = null;
	private Image blockImage;	
	private Image[] jumpImages = new Image[2];
	private Image punchImage;
	private Image[] sitImages = new Image[2];
	private Image[] kickImages = new Image[2];
		
	//Prywatna procedura pobierająca obrazek z resource
	private Image loadImage(String parName) throws IOException{
		return Image.createImage(parName);
	}
	
	//Konstruktor
	public Fighter(int parPlayerId, int screenWidth, int floorY){
		//Identyfikator bohatera
		playerId = parPlayerId;
		
		
		//Wczytaj animacje
		try {
			// Loading stops at the first failing file and leaves the remaining images null.
			normImage = loadImage("/players/" + playerId + "_norm.png");
			walkImage = loadImage("/players/" + playerId + "_walk1.png");
			blockImage = loadImage("/players/" + playerId + "_block.png");
			
			jumpImages[0] = loadImage("/players/" + playerId + "_jump_1.png");
			jumpImages[1] = loadImage("/players/" + playerId + "_jump_2.png");
			
			punchImage = loadImage("/players/" + playerId + "_punch_2.png");
			
			sitImages[0] = loadImage("/players/" + playerId + "_sit_1.png");
			sitImages[1] = loadImage("/players/" + playerId + "_sit_2.png");
			
			kickImages[0] = loadImage("/players/" + playerId + "_kick_1.png");
			kickImages[1] = loadImage("/players/" + playerId + "_kick_2.png");			
			
		} catch (Exception e) {}

		//Punkt odniesienia dla dwóch postaci jest różny
		if(playerId == 1) {
			// Player 1 is anchored at its left-bottom and the other at its right-bottom, so x is
			// the left edge for player 1 and the right edge otherwise.
			anchor = Graphics.LEFT|Graphics.BOTTOM;
		}
		else {
			anchor = Graphics.RIGHT|Graphics.BOTTOM;
		}
		//szerokość etapu - potrzebna do obliczenia pozycji bohatera
		stageWidth = screenWidth;
		//ustaw wysokosc (powierzchnie ziemii)
		this.floorY = floorY;
		//tworzymy obiekt pozycji 
		position = new FighterPosition(playerId, screenWidth, floorY);
	}

	////////////////////////////////////////////
	///  Zdarzenia
	////////////////////////////////////////////

	public void reset() {
		
		try {
			walkBackImage = null;
			System.gc();
			// The walkBackImage field is reused for fall frames in state 10, so reset reloads the
			// walk-back image. Nulling it and calling gc first frees the old image before the new
			// one loads.
			walkBackImage = loadImage("/players/" + playerId + "_walkback.png");
		}
		catch(IOException ex) {}
		//Maksymalne życie
		this.maxHealth = 100;
		//Bieżące życie
		this.health = this.maxHealth;
		//Pozycja bohatera
		position.reset();
		//Bieżący stan
		this.animationReversed = false;
		this.state = 1;
		this.frame = 0;
	}
	
	//Czy bohater znowkautowany
	public boolean isKnockedOut()
	{
		// True only after the fall animation has advanced frame to 3.
		return health == 0 && frame == 3;
	}

	//Modyfikuje życie postaci
	public void takeDamage(int parLevel) {
		// Health never drops below 0. 5 health and 12 damage gives 0.
		this.health = max3(health-parLevel, 0, 0);
	}
	
	//Zwraca największą z wartości
	private int max3(int parNumber1, int parNumber2, int parNumber3) {
		return Math.max(Math.max(parNumber1, parNumber2), parNumber3);
	}

	//Zwraca najmniejszą z wartości
	private int min3(int parNumber1, int parNumber2, int parNumber3) {
		return Math.min(Math.min(parNumber1, parNumber2), parNumber3);
	}

	public void draw(Graphics g)
	{
		drawAnimated(g, 0, 0);
	}
	/// <summary>
	///  procedura odpowiedzialna za rysowanie bohatera
	/// </summary>
	/// <param name="g"></param>
	/// <param name="moveStep">Ustawienie ruchu bohatera</param>
	public void drawAnimated(Graphics g, int moveStep, int limitX)
	{	
		// States are 1 stand, 2 walk forward, 3 walk back, 4 block, 5 jump, 6 punch, 7 sit, 8 kick
		// and 10 fall. Single-frame actions draw once and return to stand with frame 1, which
		// stand then resets to 0.
		switch(state)
		{

			case 1: //stand
				if (frame == 1)
				{
					frame = 0;
				}
				g.drawImage(normImage, position.xPosition, position.yPosition, anchor);
				break;

			case 2: //walk forward
				g.drawImage(walkImage, position.xPosition, position.yPosition, anchor);
				frame = 1;
				state = 1;
				break;

			case 3: //walk back
				g.drawImage(walkBackImage, position.xPosition, position.yPosition, anchor);
				frame = 1;
				state = 1;
				break;
				

			case 4: //block
				g.drawImage(blockImage, position.xPosition, position.yPosition, anchor);
				frame = 1;
				state = 1;
				break;

			case 5: //jump in the air
				// Frame 1 rises by 2*moveStep and goes to frame 2. Frame 2 moves only sideways
				// and reverses. The next frame 1 descends by the same amount and ends in stand.
				if (frame == 1)
				{
					if (!animationReversed)
					{
						if(playerId == 1)
							move(moveStep, 2 * -moveStep, limitX);
						else
							move(-moveStep, 2 * -moveStep, limitX);
						g.drawImage(jumpImages[0], position.xPosition, position.yPosition, anchor);
						frame++;
					}
					else
					{
						if(playerId == 1)
							move(moveStep, 2 * moveStep, limitX);
						else
							move(-moveStep, 2 * moveStep, limitX);
						g.drawImage(jumpImages[0], position.xPosition, position.yPosition, anchor);
						animationReversed = false;
						state = 1;
					}
				}
				else if (frame == 2)
				{
					if(playerId == 1)
						move(moveStep, 0, limitX);
					else
						move(-moveStep, 0, limitX);
					g.drawImage(jumpImages[1], position.xPosition, position.yPosition, anchor);
					frame--;
					animationReversed = true;
				}
				break;

			case 6://blow
				g.drawImage(punchImage, position.xPosition, position.yPosition, anchor);
				frame = 1;
				state = 1;
				break;

			case 7: //sit down
				if (frame == 1)
				{
					if (!animationReversed)
					{
						g.drawImage(sitImages[0], position.xPosition, position.yPosition, anchor);
						frame++;
					}
					else
					{
						g.drawImage(sitImages[0], position.xPosition, position.yPosition, anchor);
						animationReversed = false;
						state = 1;
					}
				}
				else if (frame == 2)
				{
					g.drawImage(sitImages[1], position.xPosition, position.yPosition, anchor);
					frame--;
					animationReversed = true;
				}
				break;

			case 8: // kick
				if (frame == 1)
				{
					if (!animationReversed)
					{
						g.drawImage(kickImages[0], position.xPosition, position.yPosition, anchor);
						frame++;
					}
					else
					{
						// The kick steps 20 back on frame 2 and 20 forward on the closing frame,
						// so the net shift is zero unless clamped.
						if(playerId == 1)
							move(20, 0, stageWidth);
						else
							move(-20, 0, 0);
						g.drawImage(kickImages[0], position.xPosition, position.yPosition, anchor);
						animationReversed = false;
						state = 1;
					}
				}
				else if (frame == 2)
				{
					if(playerId == 1)
						move(-20, 0, stageWidth);
					else
						move(20, 0, 0);
					g.drawImage(kickImages[1], position.xPosition, position.yPosition, anchor);
					frame--;
					animationReversed = true;
				}
				break;
			case 10: //fall on the ground	
				// Frame 0 only advances to 1. Frames 1 and 2 load and draw _fall_1 and _fall_2.
				// From frame 3 on nothing is drawn.
				if (frame > 0 && frame < 3)
				{
					try {
						walkBackImage = null;
						System.gc();
						walkBackImage = loadImage("/players/" + playerId + "_fall_" + frame + ".png");
						if(playerId == 1)
							move(-3*moveStep, 0, 1000);
						else
							move(3*moveStep, 0, 0);				
						g.drawImage(walkBackImage, position.xPosition, position.yPosition, anchor);
					}
					catch(IOException ex) {}
					frame++;
				}
				else if (frame == 0) frame++;
				break;
		}

		// A fighter with zero health falls only once frame is back at 0, so an animation in
		// progress finishes first.
		if (health == 0 && frame == 0) //bohater jest pokonany
		{
			state = 10;
		}
	}
	


	
	public void drawHealthBar(Graphics g, int xPosition, int yPosition, int width, int height) {
		g.setColor(0x000000);
		g.fillRect(xPosition, yPosition, width, height);		
		// reset must run first, since maxHealth is 0 until then. Health 40, width 50 and maxHealth
		// 100 gives a 20-pixel fill.
		int actualWidth = health*width/maxHealth;
		if(playerId == 1) {
			//Od prawej
			g.setColor(0xFDFD11);
			g.fillRect(xPosition+width-actualWidth, yPosition+1, actualWidth, height-2);
		}
		else {
			//Od lewej
			g.setColor(0xFC0512);
			g.fillRect(xPosition, yPosition+1, actualWidth, height-2);
		}		
	}

	///////////////////////////////////////////////////////////////////////////////////////////	
	///  Ruch
	///////////////////////////////////////////////////////////////////////////////////////////
	
	//Obsługa ruchu bohatera
	public void move(int horizontal, int vertical, int limitX) {
		//Bohater po lewej stronie
		if(playerId == 1) {
			// Player 1 stops at limitX minus its width and the other at limitX plus its width.
			// Callers pass stageWidth, 0 or 1000 to leave only the stage bounds.
			if(horizontal > 0)
				position.xPosition = min3(position.xPosition + horizontal, stageWidth - normImage.getWidth(), limitX - normImage.getWidth());
			else
				position.xPosition = Math.max(position.xPosition + horizontal, 0);
		}
		//Bohater po prawej stronie
		else {
			if(horizontal < 0)
				position.xPosition = max3(position.xPosition + horizontal, 0 + normImage.getWidth(), limitX + normImage.getWidth());
			else
				position.xPosition = Math.min(position.xPosition + horizontal, stageWidth);
		}
		
		// y never exceeds floorY, so the fighter cannot sink below the floor line.
		position.yPosition = min3(position.yPosition + vertical, floorY, 1000);
	}

	///////////////////////////////////////////////////////////////////////////////////////////	
	///  Gettery / Settery
	///////////////////////////////////////////////////////////////////////////////////////////

	//Zwraca krawedz bohatera
	public int getEdgeX() {
		// Returns the edge that faces the opponent, given the anchor used for each player.
		if(playerId == 1)
			return position.xPosition + normImage.getWidth();
		else
			return position.xPosition - normImage.getWidth();
	}

	
}
