/*
 * Drives GameScreen through the emulated phone: each test opens a new game from the menu, stops
 * the game thread and then moves the fight forward itself by calling keyPressed, paint and tick on
 * the test thread. Paint applies hits and ends rounds, while the opponent acts only when a test
 * calls tick or sets its state. The helpers walk the player into reach and repeat attacks until
 * the round changes. The last two tests check Fighter on its own: movement limits, the jump and
 * the knockout.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

//Nowa gra: wybór przeciwniczki, walka, rundy, etapy i koniec gry; potem zasady Fighter
public class GameScreenTest {
	private GameScreen screen;
	/**
	 * Drawing target for direct paint calls, backed by an off-screen image the size of the screen.
	 */
	private Graphics g;

	@BeforeClass
	public static void startPhone() throws Exception {
		Phone.start();
	}

	//Nowa gra z menu; wątek gry zatrzymany, grę posuwa rysowanie w teście
	@Before
	public void newGame() throws Exception {
		// A game screen left over from an earlier test is closed with 0, which returns to the menu
		// so "Nowa gra" can be selected.
		if(Phone.current() instanceof GameScreen)
			((GameScreen) Phone.current()).keyPressed(GameScreen.KEY_NUM0);
		screen = (GameScreen) Phone.select("Nowa gra");
		Thread thread = screen.thread;
		// With thread cleared, the run loop sees it is no longer the current thread and stops;
		// join waits for that, so no tick runs alongside the test.
		screen.thread = null;
		thread.join();
		// Lets the emulator finish queued display events before the test starts.
		Phone.current();
		g = Image.createImage(screen.getWidth(), screen.getHeight()).getGraphics();
	}

	private void key(int parKey) {
		screen.keyPressed(parKey);
		screen.paint(g);
	}

	private void walkIntoReach() {
		// Stops once the edges are 24 pixels apart or closer, or after 100 presses, so a blocked
		// walk cannot loop forever.
		for(int i = 0; i < 100 && screen.opponent.getEdgeX() - screen.player.getEdgeX() > 24; i++) {
			key(GameScreen.KEY_NUM6);
			screen.paint(g);
		}
	}

	//Walka, aż zmieni się runda albo tryb
	private void fightRound(Fighter parAttacker) {
		int round = screen.round;
		for(int i = 0; i < 500 && screen.round == round && screen.mode == 1; i++) {
			// Restarts the key 3 attack (state 6) each time the attacker stands idle; each attack
			// lands at most once, and 500 paints bound the loop.
			if(parAttacker.state == 1 && parAttacker.frame == 0)
				parAttacker.state = 6;
			screen.paint(g);
		}
	}

	@Test
	public void choiceKeysPickOpponentAndFiveStartsRound() throws Exception {
		assertEquals(0, screen.mode);
		assertEquals(1, screen.stage);
		key(GameScreen.KEY_NUM5);
		Fighter first = screen.opponent;
		assertEquals(1, screen.mode);
		assertEquals(1, screen.round);
		newGame();
		key(GameScreen.KEY_NUM6);
		key(GameScreen.KEY_NUM5);
		assertNotSame(first, screen.opponent);
	}

	@Test
	public void actionKeysStartTheirStatesOnlyWhenStanding() {
		key(GameScreen.KEY_NUM5);
		int[] keys = {GameScreen.KEY_NUM6, GameScreen.KEY_NUM4, GameScreen.KEY_NUM1, GameScreen.KEY_NUM2, GameScreen.KEY_NUM3, GameScreen.KEY_NUM9, GameScreen.KEY_NUM8};
		int[] states = {2, 3, 4, 5, 6, 8, 7};
		for(int i = 0; i < keys.length; i++) {
			screen.keyPressed(keys[i]);
			assertEquals(states[i], screen.player.state);
			// A key pressed while the previous action is running must leave the state unchanged;
			// the five paints give the action time to finish.
			screen.keyPressed(GameScreen.KEY_NUM3);
			assertEquals(states[i], screen.player.state);
			for(int j = 0; j < 5; j++)
				screen.paint(g);
		}
		// The opponent starts out of reach, so none of these actions scores.
		assertEquals(0, screen.score);
	}

	@Test
	public void punchInReachScoresAndBlockStopsIt() {
		key(GameScreen.KEY_NUM5);
		walkIntoReach();
		key(GameScreen.KEY_NUM3);
		// At stage 1 a landed hit adds 10 * 1 points.
		assertEquals(10, screen.score);
		screen.paint(g);
		screen.opponent.state = 4;
		// A block (state 4) still counts the attack as landed but deals no damage, so the score
		// stays 10.
		key(GameScreen.KEY_NUM3);
		assertEquals(10, screen.score);
	}

	@Test
	public void knockoutsGiveRoundsAndStage() {
		key(GameScreen.KEY_NUM5);
		walkIntoReach();
		fightRound(screen.player);
		assertEquals(2, screen.round);
		assertEquals(1, screen.mode);
		walkIntoReach();
		fightRound(screen.player);
		assertEquals(0, screen.mode);
		assertEquals(2, screen.stage);
		// Two won rounds at stage 1 give 200 points, which is 20 landed hits of 10 points each.
		assertEquals(200, screen.score);
	}

	@Test
	public void lostStageEndsGameStoresHighScoreAndKeyReturns() throws Exception {
		Main.highScore = 0;
		key(GameScreen.KEY_NUM5);
		walkIntoReach();
		// The single player hit sets the score, and later the high score, to 10.
		key(GameScreen.KEY_NUM3);
		fightRound(screen.opponent);
		walkIntoReach();
		fightRound(screen.opponent);
		assertEquals(2, screen.mode);
		assertEquals(10, Main.highScore);
		assertEquals(10, SaveStore.loadHighScore());
		// Once the game is over (mode 2), any key leads back to the menu.
		screen.keyPressed(GameScreen.KEY_NUM5);
		assertTrue(Phone.current() instanceof MainMenu);
	}

	@Test
	public void zeroLeavesToMenu() throws Exception {
		key(GameScreen.KEY_NUM5);
		screen.keyPressed(GameScreen.KEY_NUM0);
		assertNull(screen.thread);
		assertTrue(Phone.current() instanceof MainMenu);
	}

	@Test
	public void opponentWalksTowardThePlayer() {
		key(GameScreen.KEY_NUM5);
		int x = screen.opponent.position.xPosition;
		// At stage 1 a ready opponent acts on only about 3 of 12 ticks, so the loop allows up to
		// 1000 ticks.
		for(int i = 0; i < 1000 && screen.opponent.position.xPosition == x; i++)
			screen.tick();
		assertTrue(screen.opponent.position.xPosition < x);
	}

	@Test
	public void fighterMoveStopsAtStageEdgesAndAtTheOther() {
		Fighter left = new Fighter(1, 176, 200), right = new Fighter(2, 176, 200);
		left.move(-50, 0, 1000);
		assertEquals(0, left.position.xPosition);
		left.move(500, 0, 1000);
		// On a stage 176 wide, a fighter cannot move past 176 - 24.
		assertEquals(176 - 24, left.position.xPosition);
		left.move(-500, 0, 0);
		left.move(500, 0, right.getEdgeX() - 40);
		assertEquals(right.getEdgeX() - 40, left.getEdgeX());
		right.move(50, 0, 0);
		// The right fighter stays at 176 after a move of +50 with limit 0.
		assertEquals(176, right.position.xPosition);
		right.move(-500, 0, left.getEdgeX());
		assertEquals(left.getEdgeX(), right.getEdgeX());
	}

	@Test
	public void fighterJumpLandsAndFallEndsInKnockout() {
		Fighter fighter = new Fighter(1, 176, 200);
		fighter.reset();
		fighter.state = 5;
		fighter.frame = 1;
		fighter.drawAnimated(g, 8, 1000);
		// On the first frame of the jump the fighter rises 16 above the floor at 200; two more
		// frames bring it back down to standing (state 1).
		assertEquals(200 - 16, fighter.position.yPosition);
		fighter.drawAnimated(g, 8, 1000);
		fighter.drawAnimated(g, 8, 1000);
		assertEquals(200, fighter.position.yPosition);
		assertEquals(1, fighter.state);
		//więcej obrażeń niż życia: życie staje na 0, bohaterka upada
		fighter.takeDamage(150);
		for(int i = 0; i < 5; i++)
			fighter.drawAnimated(g, 8, 1000);
		assertTrue(fighter.isKnockedOut());
	}
}
