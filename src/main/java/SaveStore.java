import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Each of the two record stores holds a single int in record 1.
 */
public class SaveStore {
	
	//Metoda zwraca najlepszy wynik
	public static int loadHighScore() {
		int result = 0;		
		// Opening with create set to true means a missing store becomes empty and the result is 0.
		try {
			//Otwórz bazę poi ja stworz jesli nie istnieje
			RecordStore rs = RecordStore.openRecordStore("Results", true);
			//W rekordzie 1 mamy zapisy wyników
			//Jeśli istnieje choć jeden wpis
			if(rs.getNumRecords() > 0) {
				//Pobierz pierwszy wpis
				byte[] rdata = rs.getRecord(1);
				ByteArrayInputStream bai = new ByteArrayInputStream(rdata);
				DataInputStream dis = new DataInputStream(bai);
				// Any failure, including a record shorter than 4 bytes, leaves the result at 0.
				result = dis.readInt();
			}
			//Zamknij bazę
			rs.closeRecordStore();
		}
		catch(Exception ex) {
			//Błąd
			result = 0;
		}
		
		return result;		
	}	
	
	//Procedura zapisuje najlepszy wynik
	public static void saveHighScore(int parScore) { 
		// The store is opened without creating it. If it is missing, the exception is swallowed
		// and nothing is written.
		try {
			//Otwórz bazę
			RecordStore rs = RecordStore.openRecordStore("Results", false);
			//W rekordzie 1 mamy zapisy wyników
			ByteArrayOutputStream bas = new ByteArrayOutputStream();
			DataOutputStream ds = new DataOutputStream(bas);
			// The record is the 4-byte big-endian int written by DataOutputStream.
			ds.writeInt(parScore);
			//Jeśli nie ma żadnego wpisu, dodaj
			if(rs.getNumRecords() == 0)
				rs.addRecord(bas.toByteArray(), 0, bas.size());
			//w przeciwnym razie nadpisz
			else
				rs.setRecord(1, bas.toByteArray(), 0, bas.size());
			//Zamknij bazę
			rs.closeRecordStore();
		}
		catch(Exception ex) {
			//Błąd
		}		
	}	
	//Procedura ładująca ustawienia
	public static boolean[] loadSettings() {
		//Domyślnie włączone
		boolean[] result = new boolean[] {true, true};		
		// A store with no records leaves this at 0, which turns both flags off. A missing store
		// throws before decoding, so both stay true.
		int settings = 0;
		try {
			//Otwórz bazę, jeśli istnieje
			RecordStore rs = RecordStore.openRecordStore("Settings", false);				
			//Jeśli istnieje choć jeden wpis
			if(rs.getNumRecords() > 0) {
				//Pobierz pierwszy wpis
				byte[] rdata = rs.getRecord(1);
				ByteArrayInputStream bai = new ByteArrayInputStream(rdata);
				DataInputStream dis = new DataInputStream(bai);
				settings = dis.readInt();
			}
			//Zamknij bazę
			rs.closeRecordStore();
			//jednostki określają dźwięk, dziesiątki wibracje
			if(settings%10 == 0)
				result[0] = false;
			// Settings 10 gives sound off and vibration on. Settings 1 gives sound on and
			// vibration off.
			if((settings%100)/10 == 0)
				result[1] = false;
		}
		catch(Exception ex) {
			//Błąd
		}		
		return result;		
	}	
	//Procedura zapisuje wybrane ustawienia
	public static void saveSettings(int parSettings) { 		
		try {
			//Otwórz bazę
			RecordStore rs = RecordStore.openRecordStore("Settings", true);
			//W rekordzie 1 mamy zapis ustawień
			ByteArrayOutputStream bas = new ByteArrayOutputStream();
			DataOutputStream ds = new DataOutputStream(bas);
			ds.writeInt(parSettings);
			//Jeśli nie ma żadnego wpisu, dodaj
			if(rs.getNumRecords() == 0)
				rs.addRecord(bas.toByteArray(), 0, bas.size());
			//w przeciwnym razie nadpisz
			else
				rs.setRecord(1, bas.toByteArray(), 0, bas.size());
			//Zamknij bazę
			rs.closeRecordStore();
		}
		catch(Exception ex) {
			//Błąd
		}		
	}	
}
