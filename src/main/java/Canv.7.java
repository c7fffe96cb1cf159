import javax.microedition.lcdui.Canvas;

class Canv extends Canvas implements Runnable {

	/**
	 * Thirty-five enemy slots of seven ints each. Index 0 holds the type and 0 marks a free slot;
	 * 1 and 2 are x and y, 3 the pattern, 4 HP, 5 shot timing, 6 speed.
	 */
	static int[][] plane = new int[35][7];

	// (枠、座標座標、種類、パターン、HP、ショットタイミング、移動速度)
	void A_EnemyStart(int ids) {
		// Spawns the wave for ids into the first free slots. Ids without a case do nothing. If all
		// 35 slots are taken, the enemy is silently dropped, and in a group only the ones that
		// found a slot appear.
		switch (ids) {

			case 1: // スタンダード
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 15;
						plane[i][2] = -40;
						plane[i][0] = 1;
						plane[i][4] = 10; // HP10
						// Slots are reused, so every field is rewritten here, including the shot
						// timer, or values from the previous occupant would remain.
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 2;
						break;
					}
				}
				break;
			case 2: // スタンダード
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 80;
						plane[i][2] = -40;
						plane[i][0] = 1;
						plane[i][4] = 10; // HP10
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 2;
						break;
					}
				}
				break;
			case 3:
				for (int j = 0; j < 6; j++) {
					// This break leaves only the slot search, so each j rescans from slot 0. A
					// slot just filled is skipped only because its type is already nonzero, so
					// every case must set index 0 to a nonzero value.
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							// x is 5, 25 up to 105; the first three get pattern 1, the last three
							// pattern 2.
							plane[i][1] = j * 20 + 5;
							plane[i][2] = -40;
							plane[i][0] = 2;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][6] = 2;
							if (j < 3) {
								plane[i][3] = 1;
							} else {
								plane[i][3] = 2;
							}
							break;
						}
					}
				}
				break;

			case 4:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							// The integer j / 2 opens a gap between the two pairs: x is 4, 28,
							// 100, 124.
							plane[i][1] = j * 24 + (j / 2)
									* 24 + 4;
							plane[i][2] = -40;
							plane[i][0] = 4;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 0;
							plane[i][6] = 1;
							break;
						}
					}
				}
				break;

			case 5:
				// One x per enemy; y below runs from -30 to -210 in steps of 30.
				int[] temp1 = {100, 0, 20, 80, 40, 60, 100};
				for (int j = 0; j < 7; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							plane[i][1] = temp1[j];
							plane[i][2] = -((j + 1) * 30);
							plane[i][0] = 2;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 0;
							plane[i][6] = 2;
							break;
						}
					}
				}
				break;

			case 6:
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							plane[i][1] = j * 20 + 4;
							plane[i][2] = -40;
							plane[i][0] = 4;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 0;
							plane[i][6] = 1;
							break;
						}
					}
				}
				break;
			case 7:
				// Three start at negative x with pattern 1, three at x 128 or more with pattern 2;
				// y is 10, 20, 30 within each trio.
				int[] temp2 = {-46, -23, -46, 151, 128, 151};
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							plane[i][1] = temp2[j];
							plane[i][2] = (j % 3) * 10 + 10;
							plane[i][0] = 3;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][6] = 2;
							if (j < 3) {
								plane[i][3] = 1;
							} else {
								plane[i][3] = 2;
							}
							break;
						}
					}
				}
				break;
			case 8: // ビッグタイプ
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 40;
						plane[i][2] = -40;
						plane[i][0] = 7; // 7=ビッグタイプ
						plane[i][4] = 10; // HP10
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 1;
						break;
					}
				}
				break;
			case 9:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							// x is 12, 38, 64, 90.
							plane[i][1] = j * 26 + 12;
							plane[i][2] = -40;
							plane[i][0] = 8;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 0;
							plane[i][6] = 2;
							break;
						}
					}
				}
				break;
			case 10:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							plane[i][1] = j * 26 + 12;
							plane[i][2] = -40;
							plane[i][0] = 8;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 1;
							plane[i][6] = 2;
							break;
						}
					}
				}
				break;
			case 11: // スタンダード
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 50;
						plane[i][2] = -40;
						plane[i][0] = 1;
						plane[i][4] = 10; // HP10
						plane[i][5] = 0;
						plane[i][3] = 1;
						plane[i][6] = 2;
						break;
					}
				}
				break;
			case 12:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 0;
						plane[i][2] = -40;
						plane[i][0] = 9;
						plane[i][4] = 10; // HP10
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 1;
						break;
					}
				}
				break;
			case 13:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 90;
						plane[i][2] = -40;
						plane[i][0] = 9;
						plane[i][4] = 10; // HP10
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 1;
						break;
					}
				}
				break;
			case 14: // 複合レーザー
				for (int j = 0; j < 3; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							// x is 23, 53, 83.
							plane[i][1] = j * 30 + 23;

							plane[i][2] = -40; // （以上初期値）

							plane[i][0] = 3;
							plane[i][4] = 1; // HP1
							plane[i][5] = 0;
							plane[i][3] = 3;
							plane[i][6] = 2;
							break;
						}
					}
				}
				break;
			case 15:
				int[] temp3 = {100, 20, 0, 80, 110, 60};
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							plane[i][1] = temp3[j];
							// y runs from -20 to -120, 20 apart.
							plane[i][2] = -((j + 1) * 20);
							plane[i][0] = 8;
							plane[i][4] = 1; // HP1にする
							plane[i][5] = 0;
							plane[i][3] = 8;
							plane[i][6] = 2;
							break;
						}
					}
				}
				break;

			case 16:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = -40;
						plane[i][2] = 10;
						plane[i][0] = 13;
						plane[i][4] = 20;
						plane[i][5] = 0;
						plane[i][3] = 1;
						plane[i][6] = 2;
						break;
					}
				}
				break;
			case 17: // ビッグタイプ
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 30;
						plane[i][2] = -40;
						plane[i][0] = 7; // 7=ビッグタイプ
						plane[i][4] = 10; // HP10
						plane[i][5] = 0;
						plane[i][3] = 1;
						plane[i][6] = 1;
						break;
					}
				}
				break;
			case 18:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							// x is 128, 168, 208, 248.
							plane[i][1] = 128 + j * 40;
							plane[i][2] = 0;
							plane[i][0] = 4;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 3;
							plane[i][6] = 1;
							break;
						}
					}
				}
				break;
			case 19:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < 35; i++) {
						if (plane[i][0] == 0) {
							// x is -20, -60, -100, -140.
							plane[i][1] = -(j * 40) - 20;
							plane[i][2] = 0;
							plane[i][0] = 4;
							plane[i][4] = 1;
							plane[i][5] = 0;
							plane[i][3] = 4;
							plane[i][6] = 1;
							break;
						}
					}
				}
				break;
			case 20:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 2;
						plane[i][2] = -70;
						plane[i][0] = 5;
						plane[i][4] = 20;
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 1;
						break;
					}
				}
				break;

			case 30:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 60;
						plane[i][2] = -60;
						plane[i][0] = 10; // ボス（HP150）
						plane[i][4] = 150;
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 1;
						break;
					}
				}
				break;

			case 31:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 5;
						plane[i][2] = -80;
						plane[i][0] = 11;// HP200の中ボス
						plane[i][4] = 200;
						plane[i][5] = 0;

						plane[i][3] = 0;
						plane[i][6] = 1;

						break;
					}
				}
				break;
			case 32:
				for (int i = 0; i < 35; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 14;
						plane[i][2] = -70;
						plane[i][0] = 12;// ボス(HP300)
						plane[i][4] = 300;
						plane[i][5] = 0;
						plane[i][3] = 0;
						plane[i][6] = 1;
						break;
					}
				}
				break;

		}

	}
}
