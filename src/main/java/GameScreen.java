import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The fight. Before each of the 9 stages the player picks an opponent, then a duel runs until one
 * side wins two rounds. The game thread moves the opponent and repaints once per tick; the
 * fighters' animations advance on each paint.
 */
public class GameScreen extends FullCanvas implements Runnable {
	private int backgroundColor = 0xFFFFFF;	// -- kolor tla
	private int textColor = 0x770000;		// -- kolor czcionki
	private int screenWidth = this.getWidth(); // -- szerokosc ekranu
	private int screenHeight = this.getHeight(); // -- wysokosc ekranu
	private int step = 8;					// -- krok ruchu
	private Main mainMidlet;

	//Wątek gry, null zatrzymuje pętlę
	Thread thread;
	private Random random = new Random();

	//Bohaterka gracza, przeciwniczki do wyboru i bieżąca przeciwniczka
	Fighter player, opponent;
	private Fighter[] opponents = new Fighter[2];
	private int choice = 0;

	//Tryb: 0 wybór przeciwniczki, 1 walka, 2 koniec gry
	int mode = 0;
	int stage, round, score;
	private int playerWins, opponentWins;
	//Czy bieżący atak już trafił
	private boolean playerLanded, opponentLanded;

	public GameScreen(Main parMidlet) {
		mainMidlet = parMidlet;
		int floorY = screenHeight - 10;
		player = new Fighter(1, screenWidth, floorY);
		opponents[0] = new Fighter(2, screenWidth, floorY);
		opponents[1] = new Fighter(3, screenWidth, floorY);
	}

	//Nowa gra: etap 1, wynik 0, wybór przeciwniczki
	public void start() {
		stage = 1;
		score = 0;
		mode = 0;
		thread = new Thread(this);
		thread.start();
	}

	public void run() {
		while(thread == Thread.currentThread()) {
			tick();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
		}
	}

	//Takt gry: ruch przeciwniczki i przerysowanie
	void tick() {
		if(mode == 1)
			opponentMove();
		repaint();
		serviceRepaints();
	}

	///////////////////////////////////
	//  Rozgrywka
	///////////////////////////////////

	private void startRound() {
		player.reset();
		opponent.reset();
		playerLanded = false;
		opponentLanded = false;
		mode = 1;
	}

	//Gotowa do ruchu: stoi, a poprzednia animacja się skończyła
	private boolean ready(Fighter parFighter) {
		return parFighter.state == 1 && parFighter.frame == 0;
	}

	//Krawędzie bliżej niż szerokość atakującej
	private boolean inReach(Fighter parAttacker, Fighter parDefender) {
		return Math.abs(parDefender.getEdgeX() - parAttacker.getEdgeX()) <= parAttacker.normImage.getWidth();
	}

	//Atak (stany 5-8) trafia raz, gdy krawędzie są w zasięgu; blok (stan 4) i upadek (stan 10) go zatrzymują
	private boolean strike(Fighter parAttacker, Fighter parDefender, boolean parLanded, int parDamage) {
		if(parAttacker.state < 5 || parAttacker.state > 8)
			return false;
		if(parLanded || !inReach(parAttacker, parDefender))
			return parLanded;
		if(parDefender.state != 4 && parDefender.state != 10) {
			parDefender.takeDamage(parDamage);
			if(parDefender == player) {
				if(Main.vibrationOn)
					Display.getDisplay(mainMidlet).vibrate(200);
			}
			else
				score += 10 * stage;
		}
		return true;
	}

	//Przeciwniczka: im wyższy etap, tym częściej działa i mocniej bije
	private void opponentMove() {
		if(!ready(opponent) || random.nextInt(12) >= stage + 2)
			return;
		if(!inReach(opponent, player)) {
			opponent.move(-step, 0, player.getEdgeX());
			opponent.state = 2;
			return;
		}
		opponent.state = 4 + random.nextInt(5);
		opponent.frame = 1;
	}

	private void endRound(boolean parPlayerWon) {
		if(parPlayerWon)
			playerWins++;
		else
			opponentWins++;
		if(playerWins == 2) {
			stage++;
			if(stage > 9)
				endGame();
			else
				mode = 0;
		}
		else if(opponentWins == 2)
			endGame();
		else {
			round++;
			startRound();
		}
	}

	//Koniec gry: lepszy wynik zostaje zapisany
	private void endGame() {
		mode = 2;
		if(score > Main.highScore) {
			Main.highScore = score;
			SaveStore.saveHighScore(score);
		}
	}

	///////////////////////////////////
	//  Metody wbudowane
	///////////////////////////////////

	protected void paint(Graphics g) {
		g.setColor(backgroundColor);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(textColor);
		if(mode == 0) {
			g.drawString("Etap " + stage, screenWidth/2, 10, Graphics.HCENTER|Graphics.TOP);
			g.drawString("4/6-wybór, 5-walka", screenWidth/2, 30, Graphics.HCENTER|Graphics.TOP);
			g.drawImage(opponents[choice].normImage, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.VCENTER);
			return;
		}
		if(mode == 2) {
			g.drawString(stage > 9 ? "Wygrana!" : "Koniec gry", screenWidth/2, screenHeight/2 - 20, Graphics.HCENTER|Graphics.TOP);
			g.drawString("Wynik: " + score, screenWidth/2, screenHeight/2, Graphics.HCENTER|Graphics.TOP);
			return;
		}
		playerLanded = strike(player, opponent, playerLanded, 10);
		opponentLanded = strike(opponent, player, opponentLanded, 3 + stage);

		player.drawHealthBar(g, 2, 2, screenWidth/2 - 4, 6);
		opponent.drawHealthBar(g, screenWidth/2 + 2, 2, screenWidth/2 - 4, 6);
		g.setColor(textColor);
		g.drawString("Etap " + stage + " Runda " + round, 2, 10, Graphics.LEFT|Graphics.TOP);
		g.drawString("" + score, screenWidth - 2, 10, Graphics.RIGHT|Graphics.TOP);

		player.drawAnimated(g, step, opponent.getEdgeX());
		opponent.drawAnimated(g, step, player.getEdgeX());

		if(opponent.isKnockedOut())
			endRound(true);
		else if(player.isKnockedOut())
			endRound(false);
	}

	///////////////////////////////////////////
	// obsluga klawiszologii

	protected void keyPressed(int keyCode) {
		//0 - wyjście z gry
		if(keyCode == KEY_NUM0 || mode == 2) {
			endGame();
			thread = null;
			Display.getDisplay(mainMidlet).setCurrent(mainMidlet.mainMenu);
		}
		else if(mode == 0) {
			if(keyCode == KEY_NUM4 || keyCode == KEY_NUM6)
				choice = 1 - choice;
			else if(keyCode == KEY_NUM5) {
				opponent = opponents[choice];
				round = 1;
				playerWins = 0;
				opponentWins = 0;
				startRound();
			}
		}
		else if(ready(player)) {
			switch(keyCode) {
				case KEY_NUM6:
					player.move(step, 0, opponent.getEdgeX());
					player.state = 2;
					break;
				case KEY_NUM4:
					player.move(-step, 0, 0);
					player.state = 3;
					break;
				case KEY_NUM1:
					player.state = 4;
					break;
				case KEY_NUM2:
					player.state = 5;
					player.frame = 1;
					break;
				case KEY_NUM3:
					player.state = 6;
					break;
				case KEY_NUM9:
					player.state = 8;
					player.frame = 1;
					break;
				case KEY_NUM8:
					player.state = 7;
					player.frame = 1;
					break;
			}
		}
	}
}
