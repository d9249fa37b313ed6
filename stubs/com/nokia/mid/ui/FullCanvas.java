// Zastępstwo Nokia UI API telefonu (com.nokia.mid.ui.FullCanvas), którego nie podaje żadne repozytorium.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

//Płótno na cały ekran: getWidth()/getHeight() dają cały ekran już w konstruktorach podklas
public abstract class FullCanvas extends Canvas {
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
