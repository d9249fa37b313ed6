public class FighterPosition {
	//Pozycja bojownika (X/Y)
	public int xPosition = 0, yPosition = 0;
	//Strona ustawienia bojownika i pozycja XY na osnowe strony
	private int side, frontX, baseY;

	/**
	 * frontX is the starting x for any side other than 1.
	 */
	public FighterPosition(int fighterSide, int frontX, int baseY)
	{
		this.side = fighterSide;
		this.frontX = frontX;
		this.baseY = baseY;
		reset();
	}

	/**
	 * Side 1 returns to x 0 and any other side to frontX. y always returns to baseY.
	 */
	public void reset()
	{
		if (side == 1) // lewa strona
		{
			xPosition = 0;
			yPosition = baseY;
		}
		else // prawa strona
		{
			xPosition = frontX;
			yPosition = baseY;
		}
	}

}
