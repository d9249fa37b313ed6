// Zastępstwo Nokia UI API telefonu (com.nokia.mid.sound.Sound), którego nie podaje żadne repozytorium.
// Głośnik telefonu to urządzenie: ta klasa nic nie gra, tylko wypisuje, o co ją poproszono.
package com.nokia.mid.sound;

public class Sound {
	public static final int FORMAT_TONE = 1;

	private byte[] data;

	public Sound(byte[] parData, int parType) {
		data = parData;
	}

	public void play(int parLoops) {
		System.out.println("Sound: " + data.length + " bajtów melodii, powtórzeń: " + parLoops);
	}
}
