import javax.microedition.lcdui.Canvas;

/**
 * Game canvas. The shown part keeps all per-slot state in static fields and updates it in
 * B_MovePlane.
 */
class Canv extends Canvas implements Runnable {

	/**
	 * Set to 100 by type 24 once its slide to x 36 is done.
	 */
	int move_screen = 0;

	static int c_width;
	static int c_height;

	static boolean gbMove = false;

	/** プレイヤー */
	static Player2 player2 = new Player2();

	/** キャラ情報 */
	/** plane[][0] : 種類 */
	/** plane[][1] : x軸座標 */
	/** plane[][2] : y軸座標 */
	/** plane[][3] : 移動タイプ */
	/** plane[][4] : 敵の場合の体力 */
	/** plane[][5] : カウンタ */
	/** plane[][6] : キャラのレベル */
	static int plane[][] = new int[35][7];

	/** ゲームモード */
	static int gameMode;

	/* ゲットしたギフト */
	static int gift;
	static int now_gift = 0;
	/**
	 * Each value has a single bit set, so gift can hold one flag per entry.
	 */
	static final int[] GIFT_NUM = {1, 2, 4, 8, 16, 32, 64, 128, 256};

	/**
	 * Set false here when most enemy types leave the screen or are freed.
	 */
	static boolean allClash = false;

	/**
	 * Advances every slot by one tick. Column 0 picks the behaviour and 0 marks a free slot.
	 * Column 5 is the tick counter each case steps at its end. Slots are freed by setting column 0
	 * to 0, and most enemy types clear allClash when they do.
	 */
	void B_MovePlane() {
		// Enemies spawned during this loop go into free slots. Slots after i move in this same
		// tick, and slots before i wait for the next.
		for (int i = 0; i < 35; i++) {
			switch (plane[i][0]) {
			case 1:
				// Volleys at 26, 32, 50 and 56 fall inside the two pauses, 26..34 and 50..60, when
				// the descent below stops.
				if (plane[i][5] == 26 || plane[i][5] == 32 ||
						plane[i][5] == 50 || plane[i][5] == 56) {
					enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 11);
					enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 9);
					enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 7);
					enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 5);
					if (gameMode == 1) {
						enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 12);
						enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 10);
						enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 6);
						enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 4);
					}
				}
				if (plane[i][5] < 26 || (plane[i][5] > 34 && plane[i][5] < 50)
						|| plane[i][5] > 60) {
					plane[i][2] = plane[i][2] + 2;
				}
				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			case 2:
				plane[i][2] = plane[i][2] + 6;

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			case 3:
				if (plane[i][3] == 1) {
					// The slot slides 48 pixels in (12 ticks by 4), fires once at tick 30, then
					// slides back from tick 33.
					if (plane[i][5] < 12) {
						plane[i][1] = plane[i][1] + 4;
					} else if (plane[i][5] == 30) {
						enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
					} else if (plane[i][5] > 32) {
						plane[i][1] = plane[i][1] - 4;
						if (plane[i][2] < -15) {
							plane[i][0] = 0;
							allClash = false;
						}
					}
				}
				else if (plane[i][3] == 2) {
					if (plane[i][5] < 12) {
						plane[i][1] = plane[i][1] - 4;
					}
					else if (plane[i][5] == 30) {
						enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
					}
					else if (plane[i][5] > 32) {
						plane[i][1] = plane[i][1] + 4;
						if (plane[i][2] > c_height) {
							plane[i][0] = 0;
							allClash = false;
						}
					}
				}
				else if (plane[i][3] == 3) {
					// The slot descends to y 100, fires once, then switches to movement type 4,
					// which climbs until it is freed above y -20.
					if (plane[i][2] < 100) {
						plane[i][2] = plane[i][2] + 4;
					}
					else {
						enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
						plane[i][3] = 4;
					}
				}
				else if (plane[i][3] == 4) {
					plane[i][2] = plane[i][2] - 4;
					if (plane[i][2] < -20) {
						plane[i][0] = 0;
						allClash = false;
					}
				}

				plane[i][5] = plane[i][5] + 1;

				break;
			case 4:
				plane[i][2]++;
				if (plane[i][3] == 0) {
					if (plane[i][5] % 20 == 0) {// 発射
						// Shots only fire while y is below 100.
						if (plane[i][2] < 100) {
							enemyShot(plane[i][1] + 10, plane[i][2] + 7, 1);
						}
					}
				}
				else if (plane[i][3] == 5) {
					// x creeps up by 1 per tick until it reaches 10.
					if (plane[i][1] < 10) {
						plane[i][1]++;
					}
					if (plane[i][5] % 30 == 0) {// 発射
						if (plane[i][2] < 100) {
							enemyShot(plane[i][1] + 10, plane[i][2] + 7, 1);
						}
					}
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 5:
				if (plane[i][3] == 0) {
					// The descent of 1 per tick reverses for the 21 ticks from 40 to 60.
					if (plane[i][5] >= 40 && plane[i][5] <= 60) {
						plane[i][2] = plane[i][2] - 1;
					}
					else {
						plane[i][2] = plane[i][2] + 1;
					}
					if (plane[i][5] % 20 == 0) {
						enemyShot(plane[i][1] + 13, plane[i][2] + 20, 2);
						enemyShot(plane[i][1] + 37, plane[i][2] + 20, 2);
					}
					else if (plane[i][5] % 10 == 0) {
						if (gameMode == 1) {
							int temp0, temp1;

							temp0 = setShot(plane[i][1] + 13, plane[i][2] + 20);

							enemyShot(plane[i][1] + 13, plane[i][2] + 20, 1, temp0);
							// These wraps keep the two neighbour directions in 0..15 when the
							// aimed one is at an edge. An aim of 0 gives 15 and 1, and an aim of
							// 15 gives 14 and 0. The second check undoes the first, since 16 is
							// above 14.
							if (temp0 < 1) {
								temp0 += 16;
							}
							enemyShot(plane[i][1] + 13, plane[i][2] + 20, 1, temp0 - 1);
							if (temp0 > 14) {
								temp0 -= 16;
							}
							enemyShot(plane[i][1] + 13, plane[i][2] + 20, 1, temp0 + 1);

							temp1 = setShot(plane[i][1] + 37, plane[i][2] + 20);

							enemyShot(plane[i][1] + 37, plane[i][2] + 20, 1, temp1);
							if (temp1 < 1) {
								temp1 += 16;
							}
							enemyShot(plane[i][1] + 37, plane[i][2] + 20, 1, temp1 - 1);
							if (temp1 > 14) {
								temp1 -= 16;
							}
							enemyShot(plane[i][1] + 37, plane[i][2] + 20, 1, temp1 + 1);
						}
						else {
							enemyShot(plane[i][1] + 13, plane[i][2] + 20, 1);
							enemyShot(plane[i][1] + 37, plane[i][2] + 20, 1);
						}
					}
				}
				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			case 6:
				// This is the same pause pattern with windows 26..34 and 54..64. Between pauses
				// the slot drifts sideways in the direction set by column 3, and it fires at 27
				// and 55.
				if (plane[i][5] < 26
						|| (plane[i][5] > 34 && plane[i][5] < 54)
						|| plane[i][5] > 64) {
					plane[i][2] = plane[i][2] + 2;
				}
				if (plane[i][3] == 0) {
					if (plane[i][5] > 34 && plane[i][5] < 54) {
						plane[i][1] = plane[i][1] + 4;
					} else if (plane[i][5] > 64) {
						plane[i][1] = plane[i][1] - 2;
					}
				} else if (plane[i][3] == 1) {
					if (plane[i][5] > 34 && plane[i][5] < 54) {
						plane[i][1] = plane[i][1] - 4;
					} else if (plane[i][5] > 64) {
						plane[i][1] = plane[i][1] + 2;
					}
				}
				if (plane[i][5] == 27 || plane[i][5] == 55) {
					enemyShot(plane[i][1] + 10, plane[i][2] + 7, 1);
				}
				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 7:
			case 44:
			case 45:
			case 46:
			case 48:
			case 40:
			case 41:
			case 17:
				// These types drift down and are freed below the screen without clearing allClash.
				plane[i][2] += 1;
				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			case 8:
				plane[i][2] += 1;

				// Shots only fire while y is below 80. The two aimed bursts are 5 ticks apart in
				// each 15-tick period, and mode 1 adds a third shot to each.
				if (plane[i][2] < 80) {
					if (plane[i][5] % 15 == 0) {
						int temp0;

						temp0 = setShot(plane[i][1] + 14, plane[i][2] + 11);

						enemyShot(plane[i][1] + 14, plane[i][2] + 11, 1, temp0);
						if (temp0 < 1) {
							temp0 += 16;
						}
						enemyShot(plane[i][1] + 14, plane[i][2] + 11, 1, temp0 - 1);
						if (gameMode == 1) {
							if (temp0 > 14) {
								temp0 -= 16;
							}
							enemyShot(plane[i][1] + 14, plane[i][2] + 11, 1, temp0 + 1);
						}
					} else if (plane[i][5] % 15 == 5) {
						int temp0;

						temp0 = setShot(plane[i][1] + 14, plane[i][2] + 11);

						enemyShot(plane[i][1] + 14, plane[i][2] + 11, 1, temp0);
						if (temp0 > 14) {
							temp0 -= 16;
						}
						enemyShot(plane[i][1] + 14, plane[i][2] + 11, 1, temp0 + 1);

						if (gameMode == 1) {
							if (temp0 < 1) {
								temp0 += 16;
							}
							enemyShot(plane[i][1] + 14, plane[i][2] + 8, 1, temp0 - 1);
						}
					}
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 9:
				if (plane[i][5] >= 40 && plane[i][5] <= 60) {
					plane[i][2] = plane[i][2] - 1;
				}
				else {
					plane[i][2] = plane[i][2] + 1;
				}

				// Between ticks 21 and 80, volleys come at 0, 3 and 6 of each 15-tick period, and
				// also at 9 in mode 1.
				if (plane[i][5] > 20 && plane[i][5] <= 80) {
					if (plane[i][5] % 15 == 0) {
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  8);
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  9);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  7);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  8);
					}
					else if (plane[i][5] % 15 == 3) {
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  8);
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  9);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  7);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  8);
					}
					else if (plane[i][5] % 15 == 6) {
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  8);
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  9);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  7);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  8);
					}
					else if (plane[i][5] % 15 == 9 && gameMode == 1) {
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  8);
						enemyShot(plane[i][1] +  5, plane[i][2] + 29, 1,  9);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  7);
						enemyShot(plane[i][1] + 36, plane[i][2] + 29, 1,  8);
					}
				}
				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 10:
				plane[i][2] = plane[i][2] + 2;
				if (plane[i][5] == 18) {
					enemyShot(plane[i][1] + 10, plane[i][2] + 11, 1);
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 11:
				if (plane[i][5] >= 1) {
					// gbMove is cleared on every tick while a slot of this type exists; nothing in
					// this method sets it true.
					Canv.gbMove = false;
				}
				if (plane[i][5] > 10) {
					if ((plane[i][3] == 0)) {
						int temp0;

						temp0 = plane[i][5] - 10;
						// This is a closed 30-tick loop: 10 ticks up by 4, then 5 left by 2, 10
						// down by 4 and 5 right by 2, ending where it started. Movement type 2
						// mirrors the sideways steps. The shot at 14 comes on the last sideways
						// tick.
						temp0 = temp0 % 30;
						if (temp0 < 10) {
							plane[i][2] = plane[i][2] - 4;
						} else if (temp0 < 15) {
							plane[i][1] = plane[i][1] - 2;
						} else if (temp0 < 25) {
							plane[i][2] = plane[i][2] + 4;
						} else {
							plane[i][1] = plane[i][1] + 2;
						}

						if (temp0 == 14) {
							enemyShot((plane[i][1] + 10), plane[i][2] + 26, 1);

							if (gameMode == 1) {
								int temp1 = setShot((plane[i][1] + 10), plane[i][2] + 26);
								if (temp1 < 1) temp1 += 16;
								enemyShot((plane[i][1] + 10), plane[i][2] + 26, 1, temp1 - 1);
								if (temp1 > 14) temp1 -= 16;
								enemyShot((plane[i][1] + 10), plane[i][2] + 26, 1, temp1 + 1);
							}
						}
					} else if (plane[i][3] == 1) {
						int temp0;

						temp0 = plane[i][5];
						// This is a 40-tick bob: 10 ticks down by 1, 10 still, 10 up by 1, 10
						// still. Since the counter is above 10, the first volley is at 20.
						temp0 = temp0 % 40;

						if (temp0 < 10) {
							plane[i][2] = plane[i][2] + 1;
						}
						else if (temp0 >= 20 && temp0 < 30) {
							plane[i][2] = plane[i][2] - 1;
						}

						if ((temp0 % 20 == 0)) {
							if (gameMode == 1) {
								int temp1;

								temp1 = setShot((plane[i][1] + 8), plane[i][2] + 26);

								enemyShot((plane[i][1] + 8), plane[i][2] + 26, 2, temp1);
								if (temp1 < 1) {
									temp1 += 16;
								}
								enemyShot((plane[i][1] + 8), plane[i][2] + 26, 2, temp1 - 1);
								if (temp1 > 14) {
									temp1 -= 16;
								}
								enemyShot((plane[i][1] + 8), plane[i][2] + 26, 2, temp1 + 1);

							} else {
								enemyShot((plane[i][1] + 8), plane[i][2] + 26, 2, 7);
								enemyShot((plane[i][1] + 8), plane[i][2] + 26, 2, 8);
								enemyShot((plane[i][1] + 8), plane[i][2] + 26, 2, 9);
							}
						}
					}
					else if (plane[i][3] == 2) {
						int temp0;
						temp0 = plane[i][5] - 10;
						temp0 = temp0 % 30;
						if (temp0 < 10) {
							plane[i][2] = plane[i][2] - 4;
						} else if (temp0 < 15) {
							plane[i][1] = plane[i][1] + 2;
						} else if (temp0 < 25) {
							plane[i][2] = plane[i][2] + 4;
						} else {
							plane[i][1] = plane[i][1] - 2;
						}

						if (temp0 == 14) {
							enemyShot((plane[i][1] + 10), plane[i][2] + 26, 1);

							if (gameMode == 1) {
								int temp1 = setShot((plane[i][1] + 10), plane[i][2] + 26);
								if (temp1 < 1) temp1 += 16;
								enemyShot((plane[i][1] + 10), plane[i][2] + 26, 1, temp1 - 1);
								if (temp1 > 14) temp1 -= 16;
								enemyShot((plane[i][1] + 10), plane[i][2] + 26, 1, temp1 + 1);
							}
						}
					}
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 12:
				plane[i][2] = plane[i][2] + 1;
				// Once y is 0 or more, x is pulled into 20..88 by 3 per tick.
				if (plane[i][2] >= 0) {
					if (plane[i][1] < 20) {
						plane[i][1] = plane[i][1] + 3;
					}
					else if (plane[i][1] > 88) {
						plane[i][1] = plane[i][1] - 3;
					}
				}

				if (plane[i][5] == 18) {
					int temp0;

					temp0 = setShot(plane[i][1] + 6, plane[i][2] + 4);

					enemyShot(plane[i][1] + 6, plane[i][2] + 4, 1, temp0);
					if (temp0 < 1) {
						temp0 += 16;
					}
					enemyShot(plane[i][1] + 6, plane[i][2] + 4, 1, temp0 - 1);
					if (temp0 > 14) {
						temp0 -= 16;
					}
					enemyShot(plane[i][1] + 6, plane[i][2] + 4, 1, temp0 + 1);
				}

				if (gameMode == 1 && plane[i][5] == 25) {
					int temp0;

					temp0 = setShot(plane[i][1] + 6, plane[i][2] + 4);

					enemyShot(plane[i][1] + 6, plane[i][2] + 4, 1, temp0);
					if (temp0 < 1) {
						temp0 += 16;
					}
					enemyShot(plane[i][1] + 6, plane[i][2] + 4, 1, temp0 - 1);
					if (temp0 > 14) {
						temp0 -= 16;
					}
					enemyShot(plane[i][1] + 6, plane[i][2] + 4, 1, temp0 + 1);
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 13:
				plane[i][2] = plane[i][2] + 1;

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 14:
				plane[i][2] = plane[i][2] + 1;

				if (plane[i][5] == 10) {
					enemyShot(plane[i][1] + 5, plane[i][2] + 15, 1);
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 15:
				if (plane[i][2] < 15) {
					plane[i][2] = plane[i][2] + 1;
				}
				else {
					// This one-pixel step past the entry limit happens only once, since y is past
					// the limit afterwards; 610 works the same way.
					if (plane[i][2] == 15) {
						plane[i][2] = plane[i][2] + 1;
					}
					Canv.gbMove = false;
					int temp0;
					temp0 = (plane[i][5] - 20) % 20 % 20;
					// This fires every 20 ticks, at counter multiples of 20.
					if (temp0 == 0) {
						if (gameMode == 1) {
							enemyShot(plane[i][1] - 2, plane[i][2], 2, 7);
							enemyShot(plane[i][1] - 2, plane[i][2], 2, 8);
							enemyShot(plane[i][1] - 2, plane[i][2], 2, 9);

							enemyShot(plane[i][1] + 38, plane[i][2], 2, 7);
							enemyShot(plane[i][1] + 38, plane[i][2], 2, 8);
							enemyShot(plane[i][1] + 38, plane[i][2], 2, 9);
						} else {
							enemyShot(plane[i][1] + 18, plane[i][2] + 9, 2, 7);
							enemyShot(plane[i][1] + 18, plane[i][2] + 9, 2, 8);
							enemyShot(plane[i][1] + 18, plane[i][2] + 9, 2, 9);
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 16:

				if (plane[i][5] <= 58) {

					plane[i][2] = plane[i][2] + 1;

				} else {
					int temp0;
					// After 58 ticks of descent the slot bobs on a 30-tick cycle (15 down, 15 up),
					// firing at its start and at its turn.
					temp0 = plane[i][5] - 58;
					temp0 = temp0 % 30;
					if (temp0 < 15) {
						plane[i][2] = plane[i][2] + 1;
					} else {
						plane[i][2] = plane[i][2] - 1;
					}
					if (temp0 % 15 == 0) {
						int temp1, temp2, temp3;

						temp1 = setShot(plane[i][1] + 7, plane[i][2] + 20);
						enemyShot(plane[i][1] + 7, plane[i][2] + 20, 1, temp1);
						if (temp1 < 1) {
							temp1 += 16;
						}
						enemyShot(plane[i][1] + 7, plane[i][2] + 20, 1, temp1 - 1);
						if (temp1 > 14) {
							temp1 -= 16;
						}
						enemyShot(plane[i][1] + 7, plane[i][2] + 20, 1, temp1 + 1);
						if (gameMode == 1) {
							temp2 = setShot(plane[i][1] + 7, plane[i][2] + 20);
							if (temp2 <= 2) temp2 += 16;
							enemyShot(plane[i][1] + 7, plane[i][2] + 20, 1, temp2 - 2);
							temp3 = setShot(plane[i][1] + 7, plane[i][2] + 20);
							if (temp3 >= 14) temp3 -= 16;
							enemyShot(plane[i][1] + 7, plane[i][2] + 20, 1, temp3 + 2);
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 18:
				plane[i][2] = plane[i][2] + 2;

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
					allClash = false;
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 19:
				if (plane[i][2] < 10) {
					plane[i][2] = plane[i][2] + 1;
				}
				else if (plane[i][5] > 500 && player2.move != 5) {
					plane[i][0] = 33;
					plane[i][6] = 3;
				}
				else {
					if (plane[i][2] == 10) {
						plane[i][2] = plane[i][2] + 1;
					}
					Canv.gbMove = false;
					int temp0, temp1;
					// Java's % keeps the sign of the left side. While the counter is below 87 the
					// remainder is negative, so the first branch applies and the spread still
					// fires whenever the value is a multiple of 5 (or 7 in the other mode).
					temp0 = (plane[i][5] - 87) % 94;
					if (temp0 < 20) {
						if (gameMode == 1) {
							if (temp0 % 5 == 0) {
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  6);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  7);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  8);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  9);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  10);
							}
						}
						else {
							if (temp0 % 7 == 0) {
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  6);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  7);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  8);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  9);
								enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2,  10);
							}
						}
					}
					else if (temp0 < 30) {
						if (temp0 == 20) {
							temp1 = setShot((plane[i][1] - 1), plane[i][2] + 20);
							enemyShot((plane[i][1] - 1), plane[i][2] + 20, 1, temp1);
							if (temp1 < 1) {
								temp1 += 16;
							}
							enemyShot((plane[i][1] - 1), plane[i][2] + 20, 1, temp1 - 1);
							if (temp1 > 14) {
								temp1 -= 16;
							}
							enemyShot((plane[i][1] - 1), plane[i][2] + 20, 1, temp1 + 1);

							temp1 = setShot((plane[i][1] + 27), plane[i][2] + 20);
							enemyShot((plane[i][1] + 27), plane[i][2] + 20, 1, temp1);
							if (temp1 < 1) {
								temp1 += 16;
							}
							enemyShot((plane[i][1] + 27), plane[i][2] + 20, 1, temp1 - 1);
							if (temp1 > 14) {
								temp1 -= 16;
							}
							enemyShot((plane[i][1] + 27), plane[i][2] + 20, 1, temp1 + 1);
						}
						else if (temp0 == 25) {
							temp1 = setShot((plane[i][1] + 2), plane[i][2]);
							enemyShot((plane[i][1] + 2), plane[i][2], 1, temp1);
							if (temp1 < 1) {
								temp1 += 16;
							}
							enemyShot((plane[i][1] + 2), plane[i][2], 1, temp1 - 1);
							if (temp1 > 14) {
								temp1 -= 16;
							}
							enemyShot((plane[i][1] + 2), plane[i][2], 1, temp1 + 1);

							temp1 = setShot((plane[i][1] + 25), plane[i][2]);
							enemyShot((plane[i][1] + 25), plane[i][2], 1, temp1);
							if (temp1 < 1) {
								temp1 += 16;
							}
							enemyShot((plane[i][1] + 25), plane[i][2], 1, temp1 - 1);
							if (temp1 > 14) {
								temp1 -= 16;
							}
							enemyShot((plane[i][1] + 25), plane[i][2], 1, temp1 + 1);
						}
					}
					else if (gameMode == 1) {
						// Remainders 30 to 93 step the direction through 0..15 once a tick, four
						// full turns. The other mode fires every second tick and makes two turns.
						enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2, (temp0 - 30) % 16);
					}
					else {
						if ((temp0 - 30) % 2 == 0) {
							enemyShot((plane[i][1] + 13), plane[i][2] +  7, 2, ((temp0 - 30) / 2) % 16);
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 20:
				// This is a counter-driven script that frees the slot after tick 315 without
				// clearing allClash. The ranges ending at 290 and starting at 290 overlap, and the
				// earlier one wins at 290.
				if (plane[i][5] < 33) {
					plane[i][2] = plane[i][2] +  3;
				}
				if (plane[i][3] == 0) {
					if (plane[i][5] >= 33 && plane[i][5] <= 50) {
						plane[i][1] = plane[i][1] -  3;
					}
					else if (plane[i][5] >= 150 && plane[i][5] <= 175) {
						plane[i][1] = plane[i][1] +  3;
					}
					else if (plane[i][5] >= 195 && plane[i][5] <= 220) {
						plane[i][1] = plane[i][1] -  3;
					}
					else if (plane[i][5] >= 275 && plane[i][5] <= 290) {
						plane[i][1] = plane[i][1] +  3;
					}
					else if (plane[i][5] >= 290 && plane[i][5] <= 315) {
						plane[i][1] = plane[i][1] -  4;
						plane[i][2] = plane[i][2] -  6;
					}

					if (plane[i][5] == 180) {
						int temp0;
						// A full ring fires one shot in each of the 16 directions.
						for (temp0 = 0; temp0 < 16; temp0++) {
							enemyShot((plane[i][1] + 10), plane[i][2] + 22, 1, temp0);
						}
					}
					else if (plane[i][5] == 190) {
						int temp0;
						for (temp0 = 0; temp0 < 16; temp0++) {
							enemyShot((plane[i][1] + 41), plane[i][2] + 22, 1, temp0);
						}
					}
				} else if (plane[i][3] == 1) {
					if (plane[i][5] >= 33 && plane[i][5] <= 50) {
						plane[i][2] = plane[i][2] -  3;
					}
					else if (plane[i][5] >= 230 && plane[i][5] <= 250) {
						plane[i][2] = plane[i][2] +  3;
					}
					else if (plane[i][5] >= 290 && plane[i][5] <= 315) {
						plane[i][2] = plane[i][2] -  8;
					}

					if (plane[i][5] == 30 || plane[i][5] == 35 || plane[i][5] == 40 ||
							plane[i][5] == 260 || plane[i][5] == 265 || plane[i][5] == 270) {
						enemyShot((plane[i][1] + 12), plane[i][2] + 22, 2, 7);
						enemyShot((plane[i][1] + 12), plane[i][2] + 22, 2, 8);
						enemyShot((plane[i][1] + 12), plane[i][2] + 22, 2, 9);

						enemyShot((plane[i][1] + 39), plane[i][2] + 22, 2, 7);
						enemyShot((plane[i][1] + 39), plane[i][2] + 22, 2, 8);
						enemyShot((plane[i][1] + 39), plane[i][2] + 22, 2, 9);
					}
				} else {
					if (plane[i][5] >= 33 && plane[i][5] <= 50) {
						plane[i][1] = plane[i][1] +  3;
					}
					else if (plane[i][5] >= 70 && plane[i][5] <= 95) {
						plane[i][1] = plane[i][1] -  3;
					}
					else if (plane[i][5] >= 115 && plane[i][5] <= 140) {
						plane[i][1] = plane[i][1] +  3;
					}
					else if (plane[i][5] >= 275 && plane[i][5] <= 290) {
						plane[i][1] = plane[i][1] -  3;
					}
					else if (plane[i][5] >= 290 && plane[i][5] <= 315) {
						plane[i][1] = plane[i][1] +  4;
						plane[i][2] = plane[i][2] -  6;
					}

					if (plane[i][5] == 100) {
						int temp0;
						for (temp0 = 0; temp0 < 16; temp0++)
							enemyShot((plane[i][1] + 41), plane[i][2] + 22, 1, temp0);
					}
					else if (plane[i][5] == 110) {
						int temp0;
						for (temp0 = 0; temp0 < 16; temp0++)
							enemyShot((plane[i][1] + 10), plane[i][2] + 22, 1, temp0);
					}
				}

				if (plane[i][5] >  315) plane[i][0] = 0;

				plane[i][5] = plane[i][5] + 1;
				break;
			case 21:
				if (plane[i][5] < 27) {
					plane[i][2] = plane[i][2] -  8;
				}
				else if (plane[i][5] > 500 && player2.move != 5) {
					// The slot becomes type 36 and player2.bombwait is set to 15; types 23 and 25
					// do the same.
					plane[i][0] = 36;
					player2.bombwait = 15;
				}
				else {
					int temp0;

					temp0 = plane[i][5] - 27;
					temp0 = temp0 % 40;
					// The 40-tick sway (20 ticks each way) and the 24-tick wobble (12 each way)
					// each come to zero over their cycle.
					if (temp0 >= 10 && temp0 < 30) {
						plane[i][1] = plane[i][1] + 2;
					} else {
						plane[i][1] = plane[i][1] - 2;
					}

					temp0 = plane[i][5] - 27;
					temp0 = temp0 % 24;
					if (temp0 >= 6 && temp0 < 18) {
						plane[i][2] = plane[i][2] + 1;
					} else {
						plane[i][2] = plane[i][2] - 1;
					}

					if (gameMode == 1) {
						// Remainders 0, 8 and 16 shift the three-shot fan by 0, 1 and 2, giving
						// directions 6-8, then 7-9, then 8-10.
						if (temp0 % 8 == 0) {
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, (6 + temp0 / 8));
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, (7 + temp0 / 8));
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, (8 + temp0 / 8));
						}
						else if (temp0 % 12 == 0) {
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, 6);
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, 8);
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, 10);
						}
					}
					else {
						if (temp0 % 8 == 0) {
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, (6 + temp0 / 8));
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, (7 + temp0 / 8));
							enemyShot(plane[i][1] + 36, plane[i][2] + 24, 2, (8 + temp0 / 8));
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 22:
				if (plane[i][5] < 65) {
					plane[i][2] = plane[i][2] + 1;
				}
				else if (plane[i][5] > 300 && player2.move != 5) {
					plane[i][0] = 33;
					plane[i][6] = 3;
					// 空きスロットに次の敵を出す
					for (int i1 = 0; i1 < 35; i1++) {
						if (plane[i1][0] != 0) continue;

						plane[i1][1] = 34;
						plane[i1][2] = -57;
						plane[i1][0] = 23;
						plane[i1][4] = 300;
						plane[i1][5] = 0;
						plane[i1][3] = 0;
						plane[i1][6] = 1;
						break;
					}
				}
				else {
					if (plane[i][5] == 65) {
						plane[i][2] = plane[i][2] + 1;
					}
					Canv.gbMove = false;
					int temp0, temp1;
					// For counters 65 to 84 the remainder is -20..-1, which matches none of 0, 10
					// or 20, so nothing fires until 85.
					temp0 = (plane[i][5] - 85) % 40;
					if (temp0 == 0) {
						temp1 = setShot((plane[i][1] + 18), plane[i][2] + 42);
						enemyShot((plane[i][1] + 18), plane[i][2] + 42, 1, temp1);
						if (temp1 < 1) {
							temp1 += 16;
						}
						enemyShot((plane[i][1] + 18), plane[i][2] + 42, 1, temp1 - 1);
						if (temp1 > 14) {
							temp1 -= 16;
						}
						enemyShot((plane[i][1] + 18), plane[i][2] + 42, 1, temp1 + 1);
					}
					else if (temp0 == 20) {
						enemyShot((plane[i][1] + 16), plane[i][2] +  29, 2, 7);
						enemyShot((plane[i][1] + 16), plane[i][2] +  29, 2, 8);
						enemyShot((plane[i][1] + 16), plane[i][2] +  29, 2, 9);
					}
					else if ((temp0 == 0 || temp0 == 10)) {
						enemyShot((plane[i][1] + 21), plane[i][2] + 25, 2, 6);
						enemyShot((plane[i][1] + 21), plane[i][2] + 25, 2, 7);
						enemyShot((plane[i][1] + 21), plane[i][2] + 25, 2, 8);

						enemyShot((plane[i][1] + 10), plane[i][2] + 25, 2, 8);
						enemyShot((plane[i][1] + 10), plane[i][2] + 25, 2, 9);
						enemyShot((plane[i][1] + 10), plane[i][2] + 25, 2, 10);
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 23:
				if (plane[i][5] < 30) {
					plane[i][2] = plane[i][2] + 2;
				}
				else if (plane[i][5] > 500 && player2.move != 5) {
					plane[i][0] = 36;
					player2.bombwait = 15;
				}
				else {

					if (plane[i][5] == 30) {
						plane[i][2] = plane[i][2] + 2;
					}
					Canv.gbMove = false;

					int temp0;

					// The cycle is 80 ticks. The first 40 weave with sway and wobble that come to
					// zero, and the last 40 only go down 40 and back up.
					if ((plane[i][5] - 30) % 80 < 40)
					{
						temp0 = plane[i][5] - 30;
						temp0 = temp0 % 40;
						if (temp0 >= 10 && temp0 < 30) {
							plane[i][1] = plane[i][1] + 3;
						} else {
							plane[i][1] = plane[i][1] - 3;
						}

						temp0 = plane[i][5] - 30;
						temp0 = temp0 % 20;
						if (temp0 >= 5 && temp0 < 15) {
							plane[i][2] = plane[i][2] - 4;
						} else {
							plane[i][2] = plane[i][2] + 4;
						}
					} else {
						temp0 = plane[i][5] - 30;
						temp0 = temp0 % 40;
						if (temp0 > 15 && temp0 <= 25) {
							plane[i][2] = plane[i][2] + 4;
						}
						else if (temp0 > 25 && temp0 <= 35) {
							plane[i][2] = plane[i][2] - 4;
						}
					}

					if (gameMode == 1) {
						// In this mode, fans come in the first half of the 80-tick cycle and full
						// 16-way rings at 40, 50 and 60. The other mode repeats the fans every 40
						// ticks with no rings.
						temp0 = (plane[i][5] - 30) % 80;
						if (temp0 < 40) {
							if (temp0 == 0 || temp0 == 10 || temp0 == 20) {
								temp0 = setShot(plane[i][1] + 19, plane[i][2] + 27);
								enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0);
								if (temp0 < 1) temp0 += 16;
								enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 - 1);
								temp0 = setShot(plane[i][1] + 19, plane[i][2] + 27);
								// For the shot two steps to one side, 0 becomes 14 and 1 becomes
								// 15. setShot is called again because the wrap above has already
								// changed temp0.
								if (temp0 <= 1) temp0 += 16;
								enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 - 2);
								if (temp0 > 14) temp0 -= 16;
								enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 + 1);
								temp0 = setShot(plane[i][1] + 19, plane[i][2] + 27);
								// Likewise, 14 gives 0 and 15 gives 1 for the shot two steps to
								// the other side.
								if (temp0 >= 14) temp0 -= 16;
								enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 + 2);
							}
						}
						else if (temp0 == 40 || temp0 == 50 || temp0 == 60) {
							for (temp0 = 0; temp0 < 16; temp0++) {
								enemyShot(plane[i][1] + 19, plane[i][2] + 27, 1, temp0);
							}
						}
					}
					else {
						temp0 = (plane[i][5] - 30) % 40;
						if (temp0 == 0 || temp0 == 10 || temp0 == 20) {
							temp0 = setShot(plane[i][1] + 19, plane[i][2] + 27);
							enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0);
							if (temp0 < 1) temp0 += 16;
							enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 - 1);
							temp0 = setShot(plane[i][1] + 19, plane[i][2] + 27);
							if (temp0 <= 1) temp0 += 16;
							enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 - 2);
							if (temp0 > 14) temp0 -= 16;
							enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 + 1);
							temp0 = setShot(plane[i][1] + 19, plane[i][2] + 27);
							if (temp0 >= 14) temp0 -= 16;
							enemyShot(plane[i][1] + 19, plane[i][2] + 27, 2, temp0 + 2);
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 24:
				if (plane[i][3] == 0) {
					if (plane[i][5] < 21) {
						plane[i][2] = plane[i][2] - 8;
					}
					else if (plane[i][5] > 210 && player2.move != 5) {
						// Column 3 leaves 0 here, so this branch runs once. Column 4 is set to 400
						// and the current position is used for the type 33 slot.
						plane[i][3] = 1;
						plane[i][4] = 400;
						for (int i1 = 0; i1 < 35; i1++) {
							if (plane[i1][0] != 0) continue;

							plane[i1][1] = plane[i][1];
							plane[i1][2] = plane[i][2];
							plane[i1][0] = 33;
							plane[i1][6] = 3;
							break;
						}

						// gift keeps each GIFT_NUM value as one bit, added only when not yet set.
						// now_gift adds the value every time this runs.
						if ((gift & GIFT_NUM[2]) == 0) {
							gift += GIFT_NUM[2];
						}
						now_gift += GIFT_NUM[2];
					}
					else {
						int temp0;
						temp0 = plane[i][5] - 21;
						temp0 = temp0 % 30;
						if (temp0 >= 7 && temp0 < 22) {
							plane[i][1] = plane[i][1] +  4;
						} else {
							plane[i][1] = plane[i][1] -  4;
						}
					}

					{
						int temp0;
						temp0 = (plane[i][5] - 21) % 40;
						if (temp0 == 0 || temp0 == 10 || temp0 == 20)
						{
							temp0 = setShot(plane[i][1] + 23, plane[i][2] + 27);
							enemyShot(plane[i][1] + 23, plane[i][2] + 27, 2, temp0);
							if (temp0 < 1) {
								temp0 += 16;
							}
							enemyShot(plane[i][1] + 23, plane[i][2] + 27, 2, temp0 - 1);
							if (temp0 > 14) {
								temp0 -= 16;
							}
							enemyShot(plane[i][1] + 23, plane[i][2] + 27, 2, temp0 + 1);
						}
					}
				}
				else if (plane[i][3] == 1)
				{
					if (plane[i][1] < 36) {
						plane[i][1] = plane[i][1] + 1;
						// The counter is held at 0 while the slot slides one pixel per tick toward
						// x 36, so the wait of more than 5 ticks only starts once it is in place.
						plane[i][5] = 0;
					}
					else if (plane[i][1] > 36) {
						plane[i][1] = plane[i][1] - 1;
						plane[i][5] = 0;
					}
					else if (plane[i][5] > 5) {
						move_screen = 100;
						// Returning here skips every later slot for this tick and also skips this
						// slot's counter step. The counter stays above 5, so the same branch runs
						// again next tick for as long as columns 0 and 3 keep their values.
						return;
					}
				}
				else if (plane[i][3] == 2) {
					if (plane[i][5] < 55) {
						plane[i][2] = plane[i][2] + 1;
					}
					else if (plane[i][5] > 300 && player2.move != 5) {
						plane[i][0] = 33;
						plane[i][6] = 3;
					}
					else
					{
						int temp0;
						temp0 = plane[i][5] - 55;
						temp0 = temp0 % 30;
						if (temp0 >= 7 && temp0 < 22) {
							plane[i][1] = plane[i][1] +  4;
						} else {
							plane[i][1] = plane[i][1] -  4;
						}
					}

					{
						int temp0, temp1;
						temp0 = (plane[i][5] - 55) % 60;
						if (temp0 == 0) {
							temp0 = setShot(plane[i][1] + 26, plane[i][2] + 22);
							enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0);
							if (temp0 < 1) {
								temp0 += 16;
							}
							enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0 - 1);
							temp0 = setShot(plane[i][1] + 26, plane[i][2] + 22);
							if (temp0 <= 1) temp0 += 16;
							enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0 - 2);
							if (temp0 > 14) temp0 -= 16;
							enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0 + 1);
							temp0 = setShot(plane[i][1] + 26, plane[i][2] + 22);
							if (temp0 >= 14) temp0 -= 16;
							enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0 + 2);
						}
						else if (temp0 == 10) {
							if (gameMode == 1) {
								for (temp0 = 0; temp0 < 16; temp0++) {
									enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0);
								}
							}
							else {
								enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, 6);
								enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, 7);
								enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, 9);
								enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, 10);
							}
						}
						else if (temp0 == 20 || temp0 == 35 || (gameMode == 1 && (temp0 == 28 || temp0 == 43))) {
							temp1 = setShot((plane[i][1] + 10), plane[i][2] + 32);
							enemyShot((plane[i][1] + 10), plane[i][2] + 32, 2, temp1);
							if (temp1 < 1) {
								temp1 += 16;
							}
							enemyShot((plane[i][1] + 10), plane[i][2] + 32, 2, temp1 - 1);
							if (temp1 > 14) {
								temp1 -= 16;
							}
							enemyShot((plane[i][1] + 10), plane[i][2] + 32, 2, temp1 + 1);
						}
						else if (temp0 == 50) {
							for (temp0 = 0; temp0 < 16; temp0++) {
								enemyShot(plane[i][1] + 26, plane[i][2] + 22, 1, temp0);
							}
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 25:
				if (plane[i][5] <= 60) {
					plane[i][2] = plane[i][2] + 1;
				}
				else if (plane[i][5] > 500 && player2.move != 5) {
					plane[i][0] = 36;
					player2.bombwait = 15;
				}
				else {
					int i1, i2, temp0;
					// While the counter is 61..69 the remainder is -9..-1. That matches no
					// movement range and no shot value, so the slot sits still for those ticks.
					i1 = (plane[i][5] - 70) % 91;
					if (i1 >= 0 && i1 < 5) {
						plane[i][1] = plane[i][1] - 6;
						plane[i][2] = plane[i][2] - 2;
					}
					else if (i1 > 20 && i1 <= 25) {
						plane[i][2] = plane[i][2] + 4;
					}
					else if (i1 > 40 && i1 <= 50) {
						plane[i][1] = plane[i][1] + 6;
						plane[i][2] = plane[i][2] - 2;
					}
					else if (i1 > 65 && i1 <= 70) {
						plane[i][2] = plane[i][2] + 4;
					}
					else if (i1 > 85 && i1 <= 90) {
						plane[i][1] = plane[i][1] - 6;
						plane[i][2] = plane[i][2] - 2;
					}

					if (i1 == 6 || i1 == 9 || i1 == 12 || i1 == 15 || i1 == 18 ||
							i1 == 51 || i1 == 54 || i1 == 57 || i1 == 60 || i1 == 63) {
						for (temp0 = 0; temp0 < 16; temp0++) {
							enemyShot(plane[i][1] + 16, plane[i][2] + 44, 1, temp0);
						}
					}
					else if (i1 == 30 || i1 == 35 || i1 == 75 || i1 == 80) {
						temp0 = setShot(plane[i][1] + 24, plane[i][2] + 20);
						enemyShot(plane[i][1] + 24, plane[i][2] + 20, 2, temp0);
						if (temp0 < 1) temp0 += 16;
						enemyShot(plane[i][1] + 24, plane[i][2] + 20, 2, temp0 - 1);
						if (temp0 > 14) temp0 -= 16;
						enemyShot(plane[i][1] + 24, plane[i][2] + 20, 2, temp0 + 1);
					}

					if (gameMode == 1 && i1 == 45) {
						for (i2 = 0; i2 < 5; i2++) {
							// Each of the five needs its own free slot: x is 4, 28, 52, 76 and
							// 100, and y is -40. Once free slots run out, the rest are skipped.
							for (int i3 = 0; i3 < 35; i3++) {
								if (plane[i3][0] != 0) continue;

								plane[i3][1] = i2 * 24 + 4;
								plane[i3][2] = -40;
								plane[i3][0] = 18;
								plane[i3][4] = 8;
								plane[i3][5] = 0;
								plane[i3][3] = 0;
								plane[i3][6] = 2;
								break;
							}
						}
					}
				}

				plane[i][5] = plane[i][5] + 1;
				break;
			case 50:
			case 51:
				if (plane[i][3] == 0) {
					plane[i][2] = plane[i][2] - 1;
					if (plane[i][2] < -10) {
						plane[i][0] = 0;
					}
				}
				else if (plane[i][3] == 2) {
					plane[i][1] = plane[i][1] +  3;
					plane[i][2] = plane[i][2] -  3;
					// Only one edge is tested per tick, x before y, so at a corner the horizontal
					// bounce comes first and the vertical one on a later tick. The directions are
					// 2 up-right, 6 down-right, 10 down-left and 14 up-left.
					if (plane[i][1] > c_width - 15) plane[i][3] = 14;
					else if (plane[i][2] <  5) plane[i][3] = 6;
				}
				else if (plane[i][3] == 6) {
					plane[i][1] = plane[i][1] +  3;
					plane[i][2] = plane[i][2] +  3;
					if (plane[i][1] > c_width - 15) plane[i][3] = 10;
					else if (plane[i][2] > c_height - 10) plane[i][3] = 2;
				}
				else if (plane[i][3] == 10) {
					plane[i][1] = plane[i][1] -  3;
					plane[i][2] = plane[i][2] +  3;
					if (plane[i][1] <  5) plane[i][3] = 6;
					else if (plane[i][2] > c_height - 10) plane[i][3] = 14;
				}
				else if (plane[i][3] == 14) {
					plane[i][1] = plane[i][1] -  3;
					plane[i][2] = plane[i][2] -  3;
					if (plane[i][1] <  5) plane[i][3] = 2;
					else if (plane[i][2] <  5) plane[i][3] = 10;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			case 47:
				// 種類11の敵がいる間は止まる
				int temp1 = 1;
				// Every slot is scanned each tick, and this slot stays still while any slot holds
				// type 11.
				for (int i1 = 0; i1 < 35; i1++) {
					if (plane[i1][0] == 11) {
						temp1 = 0;
						break;
					}
				}

				if (temp1 != 0) {
					plane[i][2]++;
				}

				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			default:
				break;
			}
		}
	}
}
