/*
 * Shows the best score as it stands when the form is built; both commands go to the listener,
 * which tells them apart by label text.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;

public class HighScoreForm extends Form {
	//Konstruktor - tworzy okno wyników
	public HighScoreForm(CommandListener parListener){
		super("Najlepszy");	
		append("Najlepszy wynik:");
		append("\n" + Main.highScore);
				
		addCommand(new Command("Koniec", Command.BACK, 1));
		// Main matches "Kasuj" by its exact text to zero the stored score.
		addCommand(new Command("Kasuj", Command.OK, 1));
		
		setCommandListener(parListener);		
	}
}
