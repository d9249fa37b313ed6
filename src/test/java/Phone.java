import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

//Telefon w testach: MIDlet Main uruchomiony raz w MicroEmulatorze bez okna, obsługiwany jak przez użytkownika
class Phone {
	static Main main;

	static Main start() throws Exception {
		if(main == null) {
			Thread host = new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main"}));
			host.setDaemon(true);
			host.start();
			host.join();
			main = (Main) MIDletBridge.getCurrentMIDlet();
		}
		return main;
	}

	//Czeka, aż emulator wykona zdarzenia z kolejki, także te, które one same dodały
	static Displayable current() throws InterruptedException {
		for(int i = 0; i < 2; i++) {
			CountDownLatch done = new CountDownLatch(1);
			Display.getDisplay(main).callSerially(done::countDown);
			done.await();
		}
		return Display.getDisplay(main).getCurrent();
	}

	//Wybór pozycji z bieżącej listy
	static Displayable select(String parLabel) throws InterruptedException {
		List list = (List) current();
		for(int i = 0; i < list.size(); i++)
			if(list.getString(i).equals(parLabel))
				list.setSelectedIndex(i, true);
		main.commandAction(List.SELECT_COMMAND, list);
		//po wyjściu MIDlet już nie działa
		return MIDletBridge.getCurrentMIDlet() == main ? current() : null;
	}

	//Polecenie bieżącego ekranu
	static Displayable command(String parLabel) throws InterruptedException {
		Displayable screen = current();
		Vector commands = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrentUI().getCommandsUI();
		for(Object ui : commands) {
			Command command = ((CommandUI) ui).getCommand();
			if(command.getLabel().equals(parLabel))
				main.commandAction(command, screen);
		}
		return current();
	}
}
