/*
 * Thread that plays a fixed tune once, so startup can go on while it sounds.
 */
import com.nokia.mid.sound.Sound;

//Klasa odpowiedzialna za odtwarzanie melodii
public class MelodyPlayer extends Thread {
	public void run() {
		super.run();
		
		//tablica z danymi melodii
		byte[] melody = {2,74,58,64,4,0,117,32,-126,48,35,2,48,35,2,48,35,2,48,35,2,-112,35,2,48,35,2,48,35,2,-16,35,2,48,35,2,48,49,2,48,35,2,48,51,2,48,35,3,80,35,2,48,55,2,48,57,4,-111,-126,8,-64,-116,18,70,8,35,4,-111,-127,24,32,-116,18,70,8,35,4,-111,-126,8,-63,36,88,0};		
		
		// The byte array is handed to the sound API as tone-format data.
		Sound sound = new Sound(melody, Sound.FORMAT_TONE);
		sound.play(1);
	}
}
