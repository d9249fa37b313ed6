/*
 * Help screen that lists the key bindings and the game goal, with one back command whose handling
 * is left to the listener passed in.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;

public class ControlsForm extends Form {
	
	//Konstruktor - pomoc
	public ControlsForm(CommandListener parListener){
		super("Klawiszologia");	
		append("4/6-lewo/prawo\n5-wybór postaci\n1-blok\n2-cios z wyskoku\n3-cios ręką\n9-kopnięcie\n8-podcięcie\n0-wyjście z gry\n");
		append("Do przejścia 9 etapów.\nNa każdym trzyrundowy pojedynek z coraz trudniejszą przeciwniczką.");
		// Main returns to the main menu on any command from this form, so the label is not
		// checked.
		addCommand(new Command("Koniec", Command.BACK, 1));
		
		setCommandListener(parListener);		
	}
}
