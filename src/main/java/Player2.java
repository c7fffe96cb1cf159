/**
 * The player's plane, kept by Canv in its static field player2.
 */
class Player2 {
	int x, y;
	int d;			// direction
	int move;		// 0 entering, 1 leaving, 2 and 6 hit, 3 and 4 under control, 5 game over
	int power;
	/**
	 * Bombs left; key 0 spends one, and a second press straight after spends none.
	 */
	int bomb;
	int rest;		// lives
	int time;
	int shotwait;
	int bombwait;
	int penetwait;
}
