import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Main MIDlet. It is also the command listener for every form and list it opens, so each screen is
 * built with this object.
 */
public class Main extends MIDlet implements CommandListener{

	private boolean startupPending = true; 		//Aplikacja jest zaraz po uruchomieniu?
	
	private Display display = null; 				//Referencja do display
	
	private GameScreen gameCanvas;				//Plansza do rozgrywki
	public MainMenu mainMenu;						//Menu gry
	public SplashCanvas loadingScreen;							//Menu ekranu startowego
	public static int highScore = 0;				//Najlepszy wynik
	public static boolean vibrationOn = true;	//Wibracje włączone?
	public static boolean soundOn = true;			//Dźwięk włączony?
	
	//Startowa metode MIDleta
	public void startApp() {		
		
		// startApp can run again after pauseApp. The flag makes loading happen only once.
		if(startupPending){			

			loadingScreen = new SplashCanvas(this);			//Tworzymy ekran startowy
			display = Display.getDisplay(this);				//Przypisujemy display do aktualnego obiektu MIDleta
			display.setCurrent(loadingScreen); 				//ekran startowy ma pokazac sie najpierw
			
			// ładowanie ustawień
			boolean[] settings = SaveStore.loadSettings();
			// settings[0] is sound and settings[1] is vibration. Both are true when nothing has
			// been stored yet.
			if(settings[0]) {
				soundOn = true;
			}
			else {
				soundOn = false;
			}
			if(settings[1]) {
				vibrationOn = true;
			}
			else {
				vibrationOn = false;
			}
			if(soundOn) new MelodyPlayer().start(); //uruchamiamy melodie
					
			// Two steps of 10 each, so the bar reaches 20 of 100 before the menu replaces the
			// splash.
			loadingScreen.addProgress(10);
			
			gameCanvas = new GameScreen(this);			//Tworzymy plansze do rozgrywki
			mainMenu = new MainMenu(this);					//Tworzymy plansze menu glownego					

			highScore = SaveStore.loadHighScore();		//Ładujemy najlepszy wynik z pamięci
			
			loadingScreen.addProgress(10);
			startupPending = false;
			
			//pokaż menu główne i zwolnij pamięć ekranu startowego
			display.setCurrent(mainMenu);		
			// Dropping the reference lets the splash screen be collected once the menu is shown.
			loadingScreen = null; 
			System.gc();
		}
		
		
		
	}

	//Zatrzymanie MIDleta
	public void pauseApp() {
		//allowed to do nothing
	}

	/**
	 * Tens digit is vibration and ones digit is sound. Both on gives 11, only vibration gives 10,
	 * and none gives 0. loadSettings reads the same digits.
	 */
	public void destroyApp(boolean forced) {		
		//ustawienia zapisane jako 1 i 10
		int settings = 0;
		if(vibrationOn)
			settings += 10;
		if(soundOn)
			settings += 1;
		//zapisz dźwięk i wibracje
		SaveStore.saveSettings(settings);
	}
	

	public void commandAction(Command parComm, Displayable parForm) {
		//Menu glowne
		if(parForm == mainMenu) {
			//Wybrano element listy
			if(parComm == List.SELECT_COMMAND) {
				//Nowa gra
				if(mainMenu.getString(mainMenu.getSelectedIndex()) == "Nowa gra"){			
					System.gc();
					gameCanvas.start();
					display.setCurrent(gameCanvas);			
				}
				else if(mainMenu.getString(mainMenu.getSelectedIndex()) == "Instrukcja"){
					display.setCurrent(new ControlsForm(this));
				}
				else if(mainMenu.getString(mainMenu.getSelectedIndex()) == "Wyniki"){
					display.setCurrent(new HighScoreForm(this));
				}
				else if(mainMenu.getString(mainMenu.getSelectedIndex()) == "Ustawienia"){
					display.setCurrent(new SettingsMenu(this));
				}
				else if(mainMenu.getString(mainMenu.getSelectedIndex()) == "Info"){
					display.setCurrent(new AboutCanvas(this));					
				}
				else if(mainMenu.getString(mainMenu.getSelectedIndex()) == "Wyjście"){
					System.out.println(mainMenu.getString(mainMenu.getSelectedIndex()));
					// notifyDestroyed does not call destroyApp, so settings are saved explicitly
					// first.
					destroyApp(false);
					notifyDestroyed();
				}
			}
		}		
		//Wyniki
		else if(parForm instanceof HighScoreForm) {
			//Koniec
			if(parComm.getLabel() == "Koniec") {				
				display.setCurrent(mainMenu);
			}
			//Kasuj - zeruje wynik
			else if(parComm.getLabel() == "Kasuj") {				
				// Both the stored record and the in-memory copy are cleared, otherwise the next
				// HighScoreForm would show the old value.
				SaveStore.saveHighScore(0);
				//zeruj wartość w zmiennej globalnej
				highScore = 0;
				display.setCurrent(mainMenu);
			}
		}
		//Pomoc - po dowolnym poleceniu wraca do menu głownego
		else if(parForm instanceof ControlsForm) {
			display.setCurrent(mainMenu);
		}		
		//Ustawinia
		else if(parForm instanceof SettingsMenu) {			
			//Koniec
			if(parComm.getLabel() == "Koniec") {
				display.setCurrent(mainMenu);
			}
			else {
				//Jeśli wciśnięto Ok, pobierz zaznaczony element z Listy
				String command = ((SettingsMenu)parForm).getString(((SettingsMenu)parForm).getSelectedIndex());
				// A fresh SettingsMenu flips the item to its opposite label. Changes are persisted
				// only in destroyApp.
				if(command == "Włącz dźwięk") {
					soundOn = true;
					display.setCurrent(new SettingsMenu(this));					
				}
				else if(command == "Włącz wibracje") {
					vibrationOn = true;
					display.setCurrent(new SettingsMenu(this));					
				}
				else if(command == "Wyłącz dźwięk") {
					soundOn = false;
					display.setCurrent(new SettingsMenu(this));
					
				}
				else if(command == "Wyłącz wibracje") {
					vibrationOn = false;
					display.setCurrent(new SettingsMenu(this));
				}
			}
		}
	}	
	
}
