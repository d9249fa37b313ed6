/*
 * Implicit list of six menu entries; Main picks the action by comparing the selected entry's text,
 * so any renamed entry must match there.
 */
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.List;

public class MainMenu extends List {
	//Konstruktor - tworzy menu
	public MainMenu(CommandListener parListener){
		super("Sex Fighter", List.IMPLICIT);		
		append("Nowa gra", null);
		append("Instrukcja", null);
		append("Wyniki", null);
		append("Ustawienia", null);
		append("Info", null);
		append("Wyjście", null);
		
		setCommandListener(parListener);		
	}
}
