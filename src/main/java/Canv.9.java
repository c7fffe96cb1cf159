import javax.microedition.lcdui.Canvas;

class Canv extends Canvas implements Runnable {
	static int			c_width, c_height;																						// キャンバスサイズ

	static int			timer_game = 0;
	/*****  敵の配置データ  *****/
	static int map_cnt;				// マップスクロール
	static Player2 player2 = new Player2();
	/**
	 * 35 slots; [0] == 0 marks a free slot, which is skipped.
	 */
	static int plane[][] = new int[35][7];// [][0]:種類 [][1]:x [][2]:y [][3]:状態 [][5]:カウンタ
	/**
	 * Cleared when an enemy slot is freed for leaving the area; bullet slots and types 40-41 leave
	 * it unchanged.
	 */
	static boolean allClash;
	 /**
	  * Advances every slot by one frame. Each case ends by incrementing [5], so the counter is
	  * frames since spawn or since the last reset.
	  */
	 void A_MovePlane() {
			int i, j, k, k1, l1;
			
			// 敵-------------------------------------------
			for (i = 0; i < 35; i++) {
				switch (plane[i][0]) {
				case 0:
					break;
					// (1)フェザーキラー [][4]:向き//
				case 1:
					// 単発ショット
					if (plane[i][3] != 0) {
						// These frames fall inside the stop windows 26-34 and 50-60, so the shots
						// leave while the plane is stationary.
						if (plane[i][5] == 30 || plane[i][5] == 32 || plane[i][5] == 52 || plane[i][5] == 54) {
							enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 11);
							enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 5);
						}
						
						// The heading is chosen on the last frame of each stop window, so it
						// applies as soon as movement resumes.
						if (plane[i][5] == 34 || plane[i][5] == 60) {
							if (player2.y > plane[i][2]) {
								// Horizontal offset to the player times 4, divided by the vertical
								// gap. It is only computed when the player is below, so the
								// divisor is positive and never zero. Example: player 40 px left
								// and 20 px lower gives -160/20 = -8, so state 2.
								j = (player2.x - plane[i][1]) * 4 / (player2.y - plane[i][2]);
								if (j < -2) {
									plane[i][3] = 2;// 左下スクロール
								} else if (j < -1) {
									plane[i][3] = 3;// 左スクロール
								} else if (j > 1) {
									plane[i][3] = 4;// 右スクロール
								} else if (j > 2) {
									plane[i][3] = 5;// 右下スクロール
								}
								
							} else {
								// Player level with or above the plane: no ratio, just head
								// down-left or down-right.
								if (player2.x < plane[i][1]) {
									plane[i][3] = 2;// 左下スクロール
								} else {
									plane[i][3] = 5;// 右下スクロール
								}
							}
						}
					}
					
					// map_cnt が 9 のときの追加攻撃
					if (map_cnt == 9 && (plane[i][5] == 32 || plane[i][5] == 54)) {
						enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 11);
						enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 9);
						enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 7);
						enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 5);
					}
					
					// 移動
					if ((plane[i][5] < 26 || plane[i][5] > 34) && (plane[i][5] < 50 || plane[i][5] > 60)) {// 停止時移動しない
						plane[i][2] += 2;
						switch (plane[i][3]) {
						case 2:
							plane[i][1] -= 2;// 左下スクロール(偏差撃ち時)
							break;
						case 3:
							plane[i][1] -= 1;// 左スクロール
							break;
						case 4:
							plane[i][1] += 1;// 右スクロール
							break;
						case 5:
							plane[i][1] += 2;// 右下スクロール(偏差撃ち時)
							break;
						}
					}
					// Only the bottom edge frees the slot; sideways drift alone never does.
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					// (2)チキンズ
				case 2:
					plane[i][2] += 6;
					// Falls straight at 6 px per frame, drifting 5 px sideways only once below y
					// 50.
					if (plane[i][2] > 50) {
						if (plane[i][3] == 1) {// 左端へ
							plane[i][1] -= 5;
						} else if (plane[i][3] == 2) {// 右端へ
							plane[i][1] += 5;
						}
					}
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					// (3)アンカー //
				case 3:
					if (plane[i][3] == 1) {// 左端→右端
						if (plane[i][5] < 12) {
							plane[i][1] += 4;
						} else if (plane[i][5] == 30) {
							enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
						} else if (plane[i][5] > 32) {
							plane[i][1] -= 4;
							if (plane[i][2] < -15) {// エリア外
								plane[i][0] = 0;
								allClash = false;
							}
						}
					} else if (plane[i][3] == 2) {// 右端→左端
						if (plane[i][5] < 12) {
							plane[i][1] -= 4;
						} else if (plane[i][5] == 30) {
							enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
						} else if (plane[i][5] > 32) {
							plane[i][1] += 4;
							if (plane[i][2] > c_height) {// エリア外
								plane[i][0] = 0;
								allClash = false;
							}
						}
					} else if (plane[i][3] == 3) {
						// Descends 4 px per frame to y 100, fires once, then state 4 climbs back
						// out.
						if (plane[i][2] < 100) {
							plane[i][2] += 4;
						} else {
							enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
							plane[i][3] = 4;
						}
					} else if (plane[i][3] == 4) {
						plane[i][2] -= 4;
						if (plane[i][2] < -20) {// 画面外
							plane[i][0] = 0;
							allClash = false;
						}
					}
					plane[i][5]++;
					break;
					// (4)バスターノヴァ
				case 4:
					plane[i][2] += 1;
					if (plane[i][3] == 1) {// 左へズレ移動
						plane[i][1] -= 1;
					} else if (plane[i][3] == 2) {// 右へズレ移動
						plane[i][1] += 1;
					} else if (plane[i][3] == 3) {
						plane[i][1] -= 2;
						// State 3 fires on counters 0, 20, 40 and so on; state 4 fires on 10, 30,
						// 50. Neither fires once y reaches 100.
						if (plane[i][5] % 20 == 0) {
							if (plane[i][2] < 100) {
								enemyShot(plane[i][1] + 10, plane[i][2] + 7, 1);
							}
						}
					} else if (plane[i][3] == 4) {
						plane[i][1] += 2;
						if ((plane[i][5] - 10) % 20 == 0) {
							if (plane[i][2] < 100) {
								enemyShot(plane[i][1] + 10, plane[i][2] + 7, 1);
							}
						}
					}
					if (plane[i][2] > c_height) {// エリア外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					
					// (5)バルカン //
				case 5:
					plane[i][2] += 1;
					// Fires only for counters 0-79, twice per 15 frames (phases 0 and 5).
					if (plane[i][5] < 80) {
						if (plane[i][5] % 15 == 0) {
							// Aimed triple: setShot gives the centre direction and both neighbours
							// are fired too. Directions run 0 to 15, so a centre of 0 makes the
							// left neighbour 15, and a centre of 15 makes the right neighbour 0.
							k = setShot(plane[i][1] + 21, plane[i][2] + 33);
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k);
							if (k == 0) {
								k = 16;
							}
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k - 1);
							if (k == 15) {
								k = -1;
							}
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k + 1);
						} else if (plane[i][5] % 15 == 5) {
							k = setShot(plane[i][1] + 21, plane[i][2] + 33);
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k);
							if (k == 0) {
								k = 16;
							}
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k - 1);
							if (k == 15) {
								k = -1;
							}
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k + 1);
						}
					}
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					// (6)小惑星 //
				case 6:
					// This type is never freed here; it keeps falling 1 px per frame.
					plane[i][2] += 1;
					plane[i][5]++;
					break;
					
					// (7)大型機
				case 7:
					// State 0 climbs during counters 40-60 and descends otherwise. State 1 always
					// descends and fires every 15 frames instead of 20.
					if (plane[i][3] == 0) {
						if (plane[i][5] >= 40 && plane[i][5] <= 60) {
							plane[i][2]--;
						} else {
							plane[i][2]++;
						}
						if (plane[i][5] > 20 && plane[i][5] % 20 == 0) {// 弾発射
							enemyShot(plane[i][1] + 13, plane[i][2] + 20, 1);
							enemyShot(plane[i][1] + 37, plane[i][2] + 20, 1);
						}
					} else if (plane[i][3] == 1) {
						plane[i][2]++;
						if (plane[i][5] > 20 && plane[i][5] % 15 == 0) {
							enemyShot(plane[i][1] + 13, plane[i][2] + 20, 1);// 弾発射
							enemyShot(plane[i][1] + 37, plane[i][2] + 20, 1);
						}
					}
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					
					// (8)ブロックΣ
				case 8:
					// State 8 never pauses; other states stop for counters 10-18.
					if (plane[i][3] == 8) {
						plane[i][2] += 6;
					} else {
						if (plane[i][5] < 10 || plane[i][5] > 18) {// 停止時は移動しない
							plane[i][2] += 6;
						}
					}
					// Runs on counter 18 while the state is still 1, so it aims only once. A ratio
					// of -1 to 1 leaves state 1, which has no sideways move.
					if (plane[i][3] == 1 && plane[i][5] == 18) {// 出現時に一度だけ実行
						if (player2.y > plane[i][2]) {
							j = (player2.x - plane[i][1]) * 4 / (player2.y - plane[i][2]);
							if (j < -3) {
								plane[i][3] = 2;// 左下スクロール2
							} else if (j < -2) {
								plane[i][3] = 3;// 左下スクロール1
							} else if (j < -1) {
								plane[i][3] = 4;// 左スクロール
							} else if (j > 1) {
								plane[i][3] = 5;// 右スクロール
							} else if (j > 2) {
								plane[i][3] = 6;// 右下スクロール1
							} else if (j > 3) {
								plane[i][3] = 7;// 右下スクロール2
							}
						} else {
							if (player2.x < plane[i][1]) {
								plane[i][3] = 2;// 左下スクロール2
							} else {
								plane[i][3] = 7;// 右下スクロール2
							}
						}
					}
					// States 2, 3, 6 and 7 also subtract from y, so with the +6 above the net
					// descent is 4 or 5 px per frame.
					switch (plane[i][3]) {
					case 2:
						plane[i][1] -= 3;// 左下スクロール2
						plane[i][2] -= 2;
						break;
					case 3:
						plane[i][1] -= 2;// 左下スクロール1
						plane[i][2] -= 1;
						break;
					case 4:
						plane[i][1] -= 1;// 左スクロール
						break;
					case 5:
						plane[i][1] += 1;// 右スクロール
						break;
					case 6:
						plane[i][1] += 2;// 右下スクロール1
						plane[i][2] -= 1;
						break;
					case 7:
						plane[i][1] += 3;// 右下スクロール2
						plane[i][2] -= 2;
						break;
					}
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					
					// (9)サークラー //
				case 9:
					plane[i][2] += 1;
					// Fires only up to counter 70, three pairs per 15 frames at phases 0, 2 and 4.
					if (plane[i][5] <= 70) {
						if (plane[i][5] % 15 == 0) {
							enemyShot(plane[i][1] + 20, plane[i][2] + 37, 1, 8);
							enemyShot(plane[i][1] + 20, plane[i][2] + 37, 1, 9);
						} else if (plane[i][5] % 15 == 2) {
							enemyShot(plane[i][1] + 20, plane[i][2] + 37, 1, 7);
							enemyShot(plane[i][1] + 20, plane[i][2] + 37, 1, 8);
						} else if (plane[i][5] % 15 == 4) {
							enemyShot(plane[i][1] + 20, plane[i][2] + 37, 1, 7);
							enemyShot(plane[i][1] + 20, plane[i][2] + 37, 1, 9);
						}
					}
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					// (10)ベスプレ //
				case 10:
					if (plane[i][2] < 5)
						plane[i][2]++;
					// Sideways movement follows timer_game, not the slot counter: left during
					// 31-59 and 181-209, right during 91-119 and 271-299. The switch to type 26
					// after counter 500 is only checked outside those windows, and only while
					// player2.move is not 5.
					if ((timer_game > 30 && timer_game < 60)
							|| (timer_game > 180 && timer_game < 210)) {
						plane[i][1]--;
					} else if ((timer_game > 90 && timer_game < 120)
							|| (timer_game > 270 && timer_game < 300)) {
						plane[i][1]++;
					} else if (plane[i][5] > 500 && player2.move != 5) {
						// Type 26 has no case here, so from now on this method no longer moves the
						// slot.
						plane[i][0] = 26;
						player2.bombwait = 15;
					}
					// 75-frame firing cycle: 21-40 twin shots every 4 frames, 45 a six-way spread
					// from the left, 51-65 aimed shots, 74 the same spread from the right.
					k = plane[i][5] % 75;
					if (k > 20 && k <= 40) {
						if (k % 4 == 0) {
							enemyShot(plane[i][1] + 29, plane[i][2] + 30, 1);// 弾発射左
							enemyShot(plane[i][1] + 51, plane[i][2] + 30, 1);// 弾発射右
						}
					} else if (k == 45) {
						// The six-way spread skips directions 0 and 8.
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 2);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 4);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 6);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 10);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 12);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 14);
					} else if (k > 50 && k < 66) {
						// On the firing frames 52, 56, 60 and 64 this gives muzzle indexes 0 to 3.
						// Even muzzles fire two shots, odd ones three.
						l1 = (k - 50) / 4;
						int x3[] = { 24, 24, 56, 56 };
						int y3 = 34;
						if (k % 4 == 0) {
							k = setShot(plane[i][1] + x3[l1], plane[i][2] + y3);
							if (l1 % 2 == 0) {
								enemyShot(plane[i][1] + x3[l1], plane[i][2] + y3, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + x3[l1], plane[i][2] + y3, 2, k - 1);
							} else {
								enemyShot(plane[i][1] + x3[l1], plane[i][2] + y3, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + x3[l1], plane[i][2] + y3, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + x3[l1], plane[i][2] + y3, 2, k + 1);
							}
						}
					} else if (k == 74) {
						enemyShot(plane[i][1] + 72, plane[i][2] + 56, 2, 2);
						enemyShot(plane[i][1] + 72, plane[i][2] + 56, 2, 4);
						enemyShot(plane[i][1] + 72, plane[i][2] + 56, 2, 6);
						enemyShot(plane[i][1] + 72, plane[i][2] + 56, 2, 10);
						enemyShot(plane[i][1] + 72, plane[i][2] + 56, 2, 12);
						enemyShot(plane[i][1] + 72, plane[i][2] + 56, 2, 14);
					}
					plane[i][5]++;
					break;
					// (11)ナスカ
				case 11:
					if (plane[i][2] < 0) {
						plane[i][2]++;
					}
					// 150-frame movement cycle; frames 101-110 descend and drift right every other
					// frame.
					k = plane[i][5] % 150;
					if (k > 100 && k <= 110) {
						if (plane[i][5] % 2 == 0) {
							plane[i][1]++;
						}
						plane[i][2]++;
					} else if (k > 130 && k <= 110) {
						plane[i][2]--;
					} else if (plane[i][5] > 500 && player2.move != 5) {
						plane[i][0] = 26;
						player2.bombwait = 15;
					}
					// k is reused here as the 75-frame firing phase.
					k = plane[i][5] % 75;
					if (k > 10 && k <= 40) {
						int x1[] = { 20, 79 };
						if (k % 10 == 0) {
							// Frames 20 and 40 give offset 0 and frame 30 gives 2, so the four-way
							// crosses alternate between directions 0,4,8,12 and 2,6,10,14.
							k = (k / 10) % 2 * 2;
							for (j = 0; j < 2; j++) {
								enemyShot(plane[i][1] + x1[j], plane[i][2] + 5, 2, 0 + k);// 弾発射上
								enemyShot(plane[i][1] + x1[j], plane[i][2] + 5, 2, 4 + k);
								enemyShot(plane[i][1] + x1[j], plane[i][2] + 5, 2, 8 + k);
								enemyShot(plane[i][1] + x1[j], plane[i][2] + 5, 2, 12 + k);
							}
						}
					} else if (k > 40 && k <= 52) {
						if (k % 3 == 0) {
							enemyShot(plane[i][1] + 1, plane[i][2] + 28, 1);// 弾発射上
							enemyShot(plane[i][1] + 98, plane[i][2] + 28, 1);
						}
					} else if ((k >= 50 && k <= 66) || k == 5) {
						if (k % 8 == 0) {
							k = setShot(plane[i][1] + 49, plane[i][2] + 41);
							enemyShot(plane[i][1] + 49, plane[i][2] + 41, 2, k);
							if (k == 0) {
								k = 16;
							}
							enemyShot(plane[i][1] + 49, plane[i][2] + 41, 2, k - 1);
							if (k == 15) {
								k = -1;
							}
							enemyShot(plane[i][1] + 49, plane[i][2] + 41, 2, k + 1);
						}
					} else if (k == 74) {
						int x1[] = { 20, 79 };
						int y1[] = { 5, 53 };
						int j1;
						for (l1 = 0; l1 < 2; l1++) {
							j1 = 0;
							// Each pass fires an 8-way ring on the even directions 0 to 14.
							for (k = 0; k < 8; k++) {
								enemyShot(plane[i][1] + x1[l1], plane[i][2] + y1[j1], 1, k * 2);
							}
						}
					}
					plane[i][5]++;
					break;
					// (12)サラ
				case 12:
					{
						// Descends for the first 80 frames, and sideways moves repeat every 300
						// frames. The numbered firing phases use the absolute counter, so nothing
						// fires after counter 440.
						k = plane[i][5] % 300;
						if (plane[i][5] < 80) {// 移動
							plane[i][2]++;
						} else if (k > 100 && k < 120) {
							plane[i][1] += 2;
						} else if (k > 240 && k < 280) {
							plane[i][1] -= 2;
						} else if (plane[i][5] > 500 && player2.move != 5) {
							plane[i][0] = 26;
							player2.bombwait = 15;
						}
						if (plane[i][5] < 120) {// 1
							if (plane[i][5] % 12 == 0) {// 弾発射上
								k = setShot(plane[i][1] + 49, plane[i][2] + 31);
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k + 1);
							}
						} else if (plane[i][5] > 120 && plane[i][5] < 180) {// 2
							if (plane[i][5] % 8 == 0) {
								enemyShot(plane[i][1] + 13, plane[i][2] + 31, 1);
								enemyShot(plane[i][1] + 17, plane[i][2] + 34, 1);
								enemyShot(plane[i][1] + 23, plane[i][2] + 36, 1);
								enemyShot(plane[i][1] + 36, plane[i][2] + 37, 1);
								enemyShot(plane[i][1] + 36, plane[i][2] + 37, 1);
							}
							if (plane[i][5] % 12 == 0) {// 弾発射上
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2);
							}
						} else if (plane[i][5] >= 190 && plane[i][5] <= 200) { // 3
							if (plane[i][5] % 10 == 0) {
								int x1[] = { 23, 13 };
								int y1[] = { 36, 31 };
								int j1;
								for (l1 = 0; l1 < 2; l1++) {
									for (j1 = 0; j1 < 2; j1++) {
										for (k = 0; k < 8; k++) {
											enemyShot(plane[i][1] + x1[l1], plane[i][2] + y1[l1], 1, k * 2);
										}
									}
								}
							}
						} else if (plane[i][5] > 210 && plane[i][5] < 280) { // 4
							if (plane[i][5] % 10 == 0) {
								enemyShot(plane[i][1] + 13, plane[i][2] + 31, 1);
								enemyShot(plane[i][1] + 23, plane[i][2] + 36, 1);
								enemyShot(plane[i][1] + 36, plane[i][2] + 37, 1);
								enemyShot(plane[i][1] + 86, plane[i][2] + 31, 1);
								enemyShot(plane[i][1] + 76, plane[i][2] + 36, 1);
								enemyShot(plane[i][1] + 63, plane[i][2] + 37, 1);
							}
							if (plane[i][5] % 30 == 0) {// 弾発射上
								k = setShot(plane[i][1] + 49, plane[i][2] + 31);
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k + 1);
							}
						} else if (plane[i][5] > 280 && plane[i][5] < 340) {// 5
							if (plane[i][5] % 8 == 0) {
								enemyShot(plane[i][1] + 86, plane[i][2] + 31, 1);
								enemyShot(plane[i][1] + 83, plane[i][2] + 34, 1);
								enemyShot(plane[i][1] + 76, plane[i][2] + 36, 1);
								enemyShot(plane[i][1] + 70, plane[i][2] + 37, 1);
								enemyShot(plane[i][1] + 63, plane[i][2] + 37, 1);
							}
							if (plane[i][5] % 12 == 0) {// 弾発射上
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2);
							}
						} else if (plane[i][5] == 350) {// 6
							int j1;
							for (l1 = 0; l1 < 2; l1++) {
								for (j1 = 0; j1 < 2; j1++) {
									for (k = 0; k < 8; k++) {
										enemyShot(plane[i][1] + 76, plane[i][2] + 36, 1, k * 2);
									}
								}
							}
						} else if (plane[i][5] == 360) { // 7
							int j1;
							for (l1 = 0; l1 < 2; l1++) {
								for (j1 = 0; j1 < 2; j1++) {
									for (k = 0; k < 8; k++) {
										enemyShot(plane[i][1] + 86, plane[i][2] + 31, 1, k * 2);
									}
								}
							}
						} else if (plane[i][5] > 370 && plane[i][5] < 440) { // 8
							if (plane[i][5] % 10 == 0) {
								enemyShot(plane[i][1] + 13, plane[i][2] + 31, 1);
								enemyShot(plane[i][1] + 23, plane[i][2] + 36, 1);
								enemyShot(plane[i][1] + 36, plane[i][2] + 37, 1);
								enemyShot(plane[i][1] + 86, plane[i][2] + 31, 1);
								enemyShot(plane[i][1] + 76, plane[i][2] + 36, 1);
								enemyShot(plane[i][1] + 63, plane[i][2] + 37, 1);
							}
							if (plane[i][5] % 30 == 0) {// 弾発射上
								k = setShot(plane[i][1] + 49, plane[i][2] + 31);
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 49, plane[i][2] + 31, 2, k + 1);
							}
						}
						plane[i][5]++;
					}
					break;
					
					// (13)ダルマ　やや遅い
				case 13:
					// State 1 moves right 3 px per frame and pauses for counters 21-40, firing
					// during the pause.
					if (plane[i][3] == 1) {// 左進行
						if ((plane[i][5] <= 20 || plane[i][5] > 40)) {// 停止時は移動しない
							plane[i][1] += 3;
						}
						// On map_cnt 5 the pattern is a 16-way ring, then an aimed triple, then a
						// second ring from the other muzzle.
						if (map_cnt == 5) {
							if (plane[i][5] == 25) {
								for (j = 0; j < 16; j++) {
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, j);
								}
							} else if (plane[i][5] == 30) {
								k = setShot(plane[i][1] + 13, plane[i][2] + 29);
								enemyShot(plane[i][1] + 13, plane[i][2] + 29, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 13, plane[i][2] + 29, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 13, plane[i][2] + 29, 2, k + 1);
							} else if (plane[i][5] == 35) {
								for (j = 0; j < 16; j++) {
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, j);
								}
							}
						} else {
							if (plane[i][5] >= 25 && plane[i][5] <= 31) {
								// Fires on 26, 28 and 30, from both side muzzles.
								if (plane[i][5] % 2 == 0) {
									k = setShot(plane[i][1] + 6, plane[i][2] + 16);
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, k);
									if (k == 0) {
										k = 16;
									}
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, k - 1);
									if (k == 15) {
										k = -1;
									}
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, k + 1);
									k1 = setShot(plane[i][1] + 33, plane[i][2] + 16);
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, k1);
									if (k1 == 0) {
										k1 = 16;
									}
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, k1 - 1);
									if (k1 == 15) {
										k1 = -1;
									}
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, k1 + 1);
								}
							} else if (plane[i][5] == 36) {
								k = setShot(plane[i][1] + 13, plane[i][2] + 29);
								enemyShot(plane[i][1] + 13, plane[i][2] + 29, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 13, plane[i][2] + 29, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 13, plane[i][2] + 29, 2, k + 1);
							}
						}
						// Turning resets the counter so the state 2 pause (counter 41 to 60) is
						// timed from the turn. The increment below makes it 1 on the next frame.
						if (plane[i][1] > 168) {
							plane[i][3] = 2;
							plane[i][5] = 0;
						}
					} else if (plane[i][3] == 2) {// 右進行
						if ((plane[i][5] <= 40 || plane[i][5] > 60)) {// 停止時は移動しない
							plane[i][1] -= 3;
						}
						if (map_cnt == 5) {
							if (plane[i][5] == 45) {
								for (j = 0; j < 16; j++) {
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, j);
								}
							} else if (plane[i][5] == 50) {
								k = setShot(plane[i][1] + 13, plane[i][2] + 29);
								enemyShot(plane[i][1] + 26, plane[i][2] + 29, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 26, plane[i][2] + 29, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 26, plane[i][2] + 29, 2, k + 1);
							} else if (plane[i][5] == 55) {
								for (j = 0; j < 16; j++) {
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, j);
								}
							}
						} else {
							if (plane[i][5] >= 45 && plane[i][5] <= 51) {
								if (plane[i][5] % 2 == 0) {
									k = setShot(plane[i][1] + 6, plane[i][2] + 16);
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, k);
									if (k == 0) {
										k = 16;
									}
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, k - 1);
									if (k == 15) {
										k = -1;
									}
									enemyShot(plane[i][1] + 6, plane[i][2] + 16, 1, k + 1);
									k1 = setShot(plane[i][1] + 33, plane[i][2] + 16);
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, k1);
									if (k1 == 0) {
										k1 = 16;
									}
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, k1 - 1);
									if (k1 == 15) {
										k1 = -1;
									}
									enemyShot(plane[i][1] + 33, plane[i][2] + 16, 1, k1 + 1);
								}
							} else if (plane[i][5] == 56) {
								k = setShot(plane[i][1] + 13, plane[i][2] + 29);
								enemyShot(plane[i][1] + 26, plane[i][2] + 29, 2, k);
								if (k == 0) {
									k = 16;
								}
								enemyShot(plane[i][1] + 26, plane[i][2] + 29, 2, k - 1);
								if (k == 15) {
									k = -1;
								}
								enemyShot(plane[i][1] + 26, plane[i][2] + 29, 2, k + 1);
							}
						}
						// The slot is freed only past the left edge.
						if (plane[i][1] < -40) {
							plane[i][0] = 0;
							allClash = false;
						}
					}
					plane[i][5]++;
					break;
					// (30-33)敵弾
				case 30:
				case 31:
				case 32:
				case 33:
					// Enemy bullets fall 1 px per frame; freeing them leaves allClash unchanged.
					plane[i][2]++;
					if (plane[i][2] > c_height) {
						plane[i][0] = 0;
					}
					plane[i][5]++;
					break;
					
					// ﾎﾞｽ撃破後敵画面退場
				case 40:
				case 41:
					
					// State 0 rises off the top. States 2, 6, 10 and 14 bounce diagonally: 2
					// up-right, 6 down-right, 10 down-left, 14 up-left. They are never freed while
					// bouncing.
					if (plane[i][3] == 0) {
						plane[i][2]--;
						if (plane[i][2] < -10) {
							plane[i][0] = 0;
						}
					} else if (plane[i][3] == 2) {
						plane[i][1] += 3;
						plane[i][2] -= 3;
						// The x edge is tested first, so a corner hit reflects only horizontally
						// on that frame.
						if (plane[i][1] > c_width - 15) {
							plane[i][3] = 14;
						} else if (plane[i][2] < 5) {
							plane[i][3] = 6;
						}
					} else if (plane[i][3] == 6) {
						plane[i][1] += 3;
						plane[i][2] += 3;
						if (plane[i][1] > c_width - 15) {
							plane[i][3] = 10;
						} else if (plane[i][2] > c_height - 10) {
							plane[i][3] = 2;
						}
					} else if (plane[i][3] == 10) {
						plane[i][1] -= 3;
						plane[i][2] += 3;
						if (plane[i][1] < 5) {
							plane[i][3] = 6;
						} else if (plane[i][2] > c_height - 10) {
							plane[i][3] = 14;
						}
					} else if (plane[i][3] == 14) {
						plane[i][1] -= 3;
						plane[i][2] -= 3;
						if (plane[i][1] < 5) {
							plane[i][3] = 2;
						} else if (plane[i][2] < 5) {
							plane[i][3] = 10;
						}
					}
					plane[i][5]++;
					break;
				}
			}
		}	
	 
}
