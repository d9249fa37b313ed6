/*
 * Checks each main-menu job on the one MIDlet started by Phone, which all test classes share along
 * with its in-memory record stores. The tests run in name order: job1 checks the state right after
 * start, before later tests change settings or the high score, and job7 exits the MIDlet, so it
 * has to come last. Each test selects a menu entry or command as a user would and checks the
 * screen that follows and the stored values.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

//Zadania menu głównego; kolejność: start pierwszy, wyjście (koniec MIDletu) ostatnie
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		Phone.start();
	}

	@Test
	public void job1StartLoadsSettingsAndHighScoreAndShowsMenu() throws Exception {
		assertTrue(Phone.current() instanceof MainMenu);
		//brak magazynu "Settings": oba włączone
		assertTrue(Main.soundOn && Main.vibrationOn);
		String[] stores = RecordStore.listRecordStores();
		// The first record store listed after start must be "Results".
		assertEquals("Results", stores[0]);
		assertEquals(SaveStore.loadHighScore(), Main.highScore);
	}

	@Test
	public void job3ControlsFormKoniecReturns() throws Exception {
		assertTrue(Phone.select("Instrukcja") instanceof ControlsForm);
		assertTrue(Phone.command("Koniec") instanceof MainMenu);
	}

	@Test
	public void job4HighScoreShowsKasujZeroesKoniecReturns() throws Exception {
		SaveStore.saveHighScore(70);
		Main.highScore = 70;
		HighScoreForm form = (HighScoreForm) Phone.select("Wyniki");
		// The second item of the form shows the score after a line break.
		assertEquals("\n70", ((javax.microedition.lcdui.StringItem) form.get(1)).getText());
		assertTrue(Phone.command("Kasuj") instanceof MainMenu);
		assertEquals(0, Main.highScore);
		assertEquals(0, SaveStore.loadHighScore());
		Phone.select("Wyniki");
		assertTrue(Phone.command("Koniec") instanceof MainMenu);
	}

	@Test
	public void job5SettingsFlipFlagsAndLabels() throws Exception {
		SettingsMenu menu = (SettingsMenu) Phone.select("Ustawienia");
		assertEquals("Wyłącz dźwięk", menu.getString(0));
		menu = (SettingsMenu) Phone.select("Wyłącz dźwięk");
		assertFalse(Main.soundOn);
		assertEquals("Włącz dźwięk", menu.getString(0));
		menu = (SettingsMenu) Phone.select("Wyłącz wibracje");
		assertFalse(Main.vibrationOn);
		assertEquals("Włącz wibracje", menu.getString(1));
		menu = (SettingsMenu) Phone.select("Włącz wibracje");
		assertTrue(Main.vibrationOn);
		assertTrue(Phone.command("Koniec") instanceof MainMenu);
	}

	@Test
	public void job5SettingsStoreWithNoRecordTurnsBothOff() throws Exception {
		// If the store exists but holds no record, both settings read as off; once the store is
		// deleted, both read as on again.
		RecordStore.openRecordStore("Settings", true).closeRecordStore();
		boolean[] settings = SaveStore.loadSettings();
		assertFalse(settings[0] || settings[1]);
		RecordStore.deleteRecordStore("Settings");
		settings = SaveStore.loadSettings();
		assertTrue(settings[0] && settings[1]);
	}

	@Test
	public void job6AboutCanvasKeyReturns() throws Exception {
		AboutCanvas about = (AboutCanvas) Phone.select("Info");
		about.keyPressed(AboutCanvas.KEY_NUM5);
		assertTrue(Phone.current() instanceof MainMenu);
	}

	@Test
	public void job7ExitStoresSettingsAsDigits() throws Exception {
		Main.soundOn = false;
		Main.vibrationOn = true;
		// After exit the MIDlet is no longer current, so select returns null; the settings stored
		// as digits must still read back as sound off and vibration on.
		assertNull(Phone.select("Wyjście"));
		boolean[] settings = SaveStore.loadSettings();
		assertFalse(settings[0]);
		assertTrue(settings[1]);
	}
}
