/*
 * Settings list whose entries name the action opposite to the current sound and vibration flags.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.List;

public class SettingsMenu extends List {
	//Konstruktor - tworzy okno ustawień
	public SettingsMenu(CommandListener parListener){
		super("Ustawienia", List.IMPLICIT);	
		// Main rebuilds this list after each toggle, so the labels always follow the new flag
		// values.
		if(Main.soundOn) {
			append("Wyłącz dźwięk", null);
		}
		else {
			append("Włącz dźwięk", null);
		}
		if(Main.vibrationOn) {
			append("Wyłącz wibracje", null);
		}
		else {
			append("Włącz wibracje", null);
		}
		addCommand(new Command("Koniec", Command.BACK, 1));
		setCommandListener(parListener);		
	}
}
