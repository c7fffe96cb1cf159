import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable
{
	static Graphics gm;
	static int timer_game = 0;			//ゲームタイマー
	static int map_cnt;					//マップ回数

	//プレイヤ
	static Player2 player2 = new Player2();
	//プレイヤー弾
	static int[][] shot = new int[40][4];
	//敵弾
	static int[][] e_shot = new int[80][4];
	//敵・爆発オブジェクト
	static int[][] plane = new int[35][7];
	/**
	 * int plane[][0]  = タイプ
	 *  0:なし
	 *  1:ゲーム開始時の敵
	 * 		plane[][3] => 0:左 1:中央 1:右
	 * 		plane[][5] => index
	 *  2:紫雲の敵
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標(スピード)
	 *  3:近づくやつ(敵)
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標(スピード)
	 * 		plane[][3] => 0:下 1:上から 2:上まで
	 * 		         5 => カウンター(上動作終了)
	 *  4:爆弾
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標(スピード)
	 * 		plane[][3] => 0:直進 1:右回転Ｓ 2:左回転Ｓ
	 * 		        5  => タイマー2
	 *  5:敵輸送機
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 *  7:うろうろするやつ(敵)
	 *  	plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 * 		plane[][3] => 0:レーザー打たない
	 * 					  1:レーザー打つ
	 * 		        5 => タイマー
	 *  8:テトリス(右上・右下)
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 * 		plane[][3] => 1:左上ピンク
	 * 					  2:左上黄色
	 * 					  3:右上な水色
	 * 					  4:右下黄色
	 * 					  5:左・右下な水色
	 * 					  6:左下みどり
	 *  9:テトリス(右側)
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 * 10:おじゃま・追尾
 	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 *  	plane[][3] =>	 Z軸角度
	 *  	plane[][4] =>	 加速
	 *  	plane[][5] =>	 タイマー
	 * 11:おじゃま・往復弾・ステージA
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 *  	plane[][3] =>	 移動方向(1:左、2:右)
	 * 12:おじゃま・追尾・ステージA
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 *  	plane[][3] =>	 Z軸角度
	 *  	plane[][4] =>	 加速
	 *  	plane[][5] =>	 タイマー
	 * 20-22:敵機爆破
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 * 23-25:敵2爆破
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 * 26-29:ボス爆破
	 * 	    plane[][1] => X座標
	 * 	    plane[][2] => Y座標
	 * 30:うろうろするやつ(爆発)
	 * 31:爆弾(爆発)
	 * 32:テトリス(右側)(爆発)
	 * 33:敵輸送機(爆発)
	 * 40:画面下敵弾(予告)
	 * 41:画面下敵弾予約(予告)
	 */
	//キャラクター画像
	static Image img_my[] = new Image[6];
	//敵機体画像
	static Image enemyimg[] = new Image[22];
	//ボス機体画像
	static Image bossimg[] = new Image[4];

	/**
	 * Draws in back-to-front order, because each later call paints over the earlier ones. The
	 * order is: bosses, player shots, enemy shots, then the player ship on top.
	 */
	void B_DrawObj(int timer_main){
		//プレーヤー表示
		int cnt2 = 0;
		int wx = 0;
		int wy = 0;

		//ボス
		for(int i = 0; i < 4 ; i++){
			B_DrawEnemy(i);
		}

		//プレーヤー弾
		for(int i = 0; i < 40 ; i++){
			if (shot[i][0] != 0){
				if (shot[i][0] < 5){
					switch(shot[i][3]){
					case 1:		//「／」
						// Odd shot[][0] values draw a 5 px strip. Even values draw a 10 px strip
						// shifted 3 px left, so the wider strip stays roughly centred on the same
						// x.
						if (shot[i][0] % 2 == 1) {
							drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 0, 5, 18, Graphics.TOP | Graphics.LEFT);
						}else{
							drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 0, 10, 18, Graphics.TOP | Graphics.LEFT);
						}
						break;
					case 2:		//「｜」
						if (shot[i][0] % 2 == 1) {
							drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 18, 5, 18, Graphics.TOP | Graphics.LEFT);
						}else{
							drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 18, 10, 18, Graphics.TOP | Graphics.LEFT);
						}
						break;
					case 3:		//「＼」
						if (shot[i][0] % 2 == 1) {
							drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 36, 5, 18, Graphics.TOP | Graphics.LEFT);
						}else{
							drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 36, 10, 18, Graphics.TOP | Graphics.LEFT);
						}
						break;
					// Frames 4 to 7 step forward once per call of this method. Drawing a shot
					// twice in one tick would therefore play the ignition twice as fast.
					case 4:		//点火
						drawClip(gm, img_my[2], shot[i][1], shot[i][2], 0, 0, 10, 23, Graphics.TOP | Graphics.LEFT);
						shot[i][3] = 5;
						break;
					case 5:		//点火
						drawClip(gm, img_my[2], shot[i][1], shot[i][2], 10, 0, 10, 23, Graphics.TOP | Graphics.LEFT);
						shot[i][3] = 6;
						break;
					case 6:		//点火
						drawClip(gm, img_my[2], shot[i][1], shot[i][2], 20, 0, 10, 23, Graphics.TOP | Graphics.LEFT);
						shot[i][3] = 7;
						break;
					case 7:		//点火
						drawClip(gm, img_my[2], shot[i][1], shot[i][2], 30, 0, 10, 23, Graphics.TOP | Graphics.LEFT);
						// After the last ignition frame the slot is freed, so type 4 shots never
						// reach later game logic as live shots.
						shot[i][3] = 0;
						shot[i][0] = 0;
						break;
					}
				}else if(shot[i][0] == 5){
					//爆発先行 30*30+10 , (+0, +30) 開始位置
					cnt2 = shot[i][3]%8;
					// Each source column is shown for two consecutive shot[][3] values, with 4
					// columns per 30 px row starting at x 10. For example, shot[][3]=11 gives
					// cnt2=3, wx=1*30+10=40 and wy=30.
					wx = cnt2 / 2 * 30 + 10;
					wy = shot[i][3] / 8 * 30;

					drawClip(gm, img_my[1], shot[i][1], shot[i][2], wx, wy ,30,30, Graphics.TOP | Graphics.LEFT);
				}else if(shot[i][0] == 6){
					//フラッシュ
					if(shot[i][3] == 0){
						// A flash with shot[][3]==0 draws the full 21x42 cell. Any other value
						// draws only its top 21x21 half.
						drawClip(gm, img_my[1], shot[i][1], shot[i][2], 130, 0, 21, 42, Graphics.TOP | Graphics.LEFT);
					}else{
						drawClip(gm, img_my[1], shot[i][1], shot[i][2], 151, 0, 21, 21, Graphics.TOP | Graphics.LEFT);
					}
				}
			}
		}

		//敵弾
		for(int i = 0; i < 80 ; i++){
			if (e_shot[i][0] == 1){
				// Three 4 px frames sit side by side (x 0, 4, 8) and cycle with the game timer.
				wx = (timer_game % 3) * 4;
				drawClip(gm, img_my[5], e_shot[i][1], e_shot[i][2], wx, 0, 4, 4, Graphics.TOP | Graphics.LEFT);
			}else if (e_shot[i][0] == 2){
				//画面下の予告打撃 8*8 開始座標wy
				wy = 4 + (timer_game % 3) * 8 ;
				drawClip(gm, img_my[5], e_shot[i][1], e_shot[i][2], 0, wy, 8, 8, Graphics.TOP | Graphics.LEFT);
			}
		}
		// プレイヤー機
		if (player2.move == 2){
			drawClip(gm, img_my[0], player2.x, player2.y, 0, 20, 20, 19  , Graphics.TOP | Graphics.LEFT);
		}else{
			//無敵
			if (player2.time != 0){
				// While invincible, the ship alternates between the cells at x 16 and x 32 every
				// tick.
				cnt2 = (timer_game % 2) + 1;
				drawClip(gm, img_my[0], player2.x, player2.y, 16 * cnt2, 0, 16, 20, Graphics.TOP | Graphics.LEFT);
			}else{
				// While timer_main is 12 or less, the ship is drawn only on even ticks, so it
				// blinks.
				if (timer_main > 12 || (timer_game % 2) == 0){
					wy = (timer_game % 3) * 16 ;
					cnt2 = player2.d * 16;

					// The exhaust is shifted 5 px right for d==1 and 5 px left for any other
					// non-zero d. Here wy picks the source column of the three exhaust frames (0,
					// 16, 32) from row 39.
					if(player2.d == 0){
						wx = 0;
					}else if(player2.d == 1){
						wx = 5;
					}else{
						wx = -5;
					}

					drawClip(gm, img_my[0], player2.x + wx,  player2.y + 18 , wy, 16 + 23, 16, 20, Graphics.TOP | Graphics.LEFT);
					// The body is drawn after the exhaust so that it covers the overlap. Its cell
					// column is d*16.
					drawClip(gm, img_my[0], player2.x,  player2.y ,  cnt2 , 0,16 , 20, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

	//敵描画（タイプ別）
	void A_DrawEnemy(int this_cnt){
		int cnt2 = 0;
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;
		int d = 0;
		int width = 0;
		int ia = 4;

		// Only slots whose [6] equals this_cnt are drawn, so each draw group is a separate layer.
		// Slot 0 of [6] is also the value a freed explosion is reset to.
		for(int i=0 ; i < 35 ; i++){
			if(plane[i][6] == this_cnt){
				x1 = 0;
				y1 = 0;	x2 = 20; y2 = 20;
				d = 0;	width = 0;
				cnt2 = plane[i][0];
				switch(cnt2){
					case 0:
						break;
					case 1:
						drawImage(gm, enemyimg[0], plane[i][1], plane[i][2], Graphics.TOP | Graphics.LEFT);
						break;
					case 2:
						// Four 20 px frames stacked vertically cycle with timer_game % 4.
						cnt2 = timer_game % ia;
						drawClip(gm, enemyimg[1], plane[i][1], plane[i][2], x1, cnt2*20, 17, 20 , Graphics.TOP | Graphics.LEFT);
						break;
					case 3:
						x1 = (timer_game % 2) * 23;

						y1 = 0;
						// Type 1 uses row 52 for the first 8 counts of [5] and row 26 after 32.
						// Type 2 uses the same rows swapped. In between it stays on row 0.
						if(plane[i][3] == 1){
							if(plane[i][5] < 8){
								y1 = 52;
							} else if(plane[i][5] > 32){
								y1 = 26;
							}
						} else if(plane[i][3] == 2){
							if(plane[i][5] < 8){
								y1 = 26;
							} else if(plane[i][5] > 32){
								y1 = 52;
							}
						}
						drawClip(gm, enemyimg[4], plane[i][1], plane[i][2]+5, x1, y1, 23, 26, Graphics.TOP | Graphics.LEFT);

						break;
					case 4:
						// The value returned by setShot is used as a cell index into a grid 8
						// cells wide of 16x21 cells. For example, 10 gives x2=32 and y2=21.
						cnt2 = setShot(plane[i][1], plane[i][2]);
						x2 = cnt2 % 8 * 16;
						y2 = (cnt2 / 8) * 21;
						if(map_cnt == 9){
							drawClip(gm, enemyimg[3], plane[i][1], plane[i][2]+5, 0, 50, 21, 25, Graphics.TOP | Graphics.LEFT);
						}else{
							drawClip(gm, enemyimg[3], plane[i][1], plane[i][2]+5, 0 , 0, 21 , 25 , Graphics.TOP | Graphics.LEFT);
						}
						drawClip(gm, enemyimg[2], plane[i][1]+2, plane[i][2], x2, y2, 16, 21, Graphics.TOP | Graphics.LEFT);
						break;
					case 5:
						drawClip(gm, enemyimg[10], plane[i][1], plane[i][2],0,0,
								43, 74, Graphics.TOP | Graphics.LEFT);
						break;
					case 7:
						// The blinking part (rows 1 and 2, every 5 ticks) is shown only while [5]
						// is between 40 and 60 inclusive. It is drawn before the body so the body
						// overlaps it.
						if(plane[i][3] == 0){
							if((plane[i][5] >= 40) && (plane[i][5] <= 60)){
								if((timer_game % 10) < 5){
									y1 = 1;
								}else{
									y1 = 2;
								}
								drawClip(gm, enemyimg[6], plane[i][1]+11, plane[i][2]+27,
										0, y1*23, 27, 23, Graphics.TOP | Graphics.LEFT);
							}else{
								drawClip(gm, enemyimg[6], plane[i][1]+11, plane[i][2]+27,
										0, 0, 27, 23, Graphics.TOP | Graphics.LEFT);
							}
						}else if(plane[i][3] == 1){
							drawClip(gm, enemyimg[6], plane[i][1]+11, plane[i][2]+27, 0, 0, 27, 23, Graphics.TOP | Graphics.LEFT);
						}
						drawClip(gm, enemyimg[5], plane[i][1], plane[i][2],
								0, 0, 51, 37, Graphics.TOP | Graphics.LEFT);
						break;
					case 8:
						// A [3] value of 2 to 4 selects row 40 and 5 to 7 selects row 20. Any
						// other value stays on row 0. The column is toggled by the parity of [5].
						if ((plane[i][3] >= 2) && (plane[i][3] <= 4)){
							d = 40;
						}else if((plane[i][3] >= 5) && (plane[i][3] <= 7)){
							d = 20;
						}
						width = plane[i][5] % 2;

						drawClip(gm, enemyimg[7], plane[i][1], plane[i][2],
							width*21, d,21, 20, Graphics.TOP | Graphics.LEFT);
						break;
					case 9:
						drawClip(gm, enemyimg[8], plane[i][1], plane[i][2] ,
												0, 0,42, 52, Graphics.TOP | Graphics.LEFT);
						break;
					case 10:
						drawImage(gm, bossimg[0], plane[i][1], plane[i][2],
															Graphics.TOP | Graphics.LEFT);
						break;
					case 11:

						int[] offset_x = {61,1,3,61};
						int[] offset_y = {56,56,8,8};
						//エンジン噴射部表示
						y1 = (timer_game % 2) * 29;
						// The four engine flames are drawn before the hull, so the hull hides
						// their inner edges.
						for(int j=0 ; j < 4; j++){
							drawClip(gm, bossimg[0], plane[i][1]+offset_x[j], plane[i][2]+offset_y[j],
												100, y1, 39, 29, Graphics.TOP | Graphics.LEFT);
						}

						drawClip(gm, bossimg[0], plane[i][1], plane[i][2],
												0, 0, 100, 73, Graphics.TOP | Graphics.LEFT);
						break;
					case 12:
						drawImage(gm, bossimg[0], plane[i][1], plane[i][2],	Graphics.TOP | Graphics.LEFT);
						break;
					case 13:
						y1 = 0;
						if(map_cnt == 9){
							y1 = 2;
						}
						// Within each 40-count cycle of [5], counts 0-1 use column 51, 2-3 use
						// column 102, and 4-34 use column 0. Counts 35-39 draw nothing.
						x1 = plane[i][5] % 40;

						if(x1 < 2){
							drawClip(gm, enemyimg[13], plane[i][1]-5, plane[i][2]+y1,  51,0, 51, 46, Graphics.TOP | Graphics.LEFT);
						}else if(x1 < 4){
							drawClip(gm, enemyimg[13], plane[i][1]-5, plane[i][2]+y1,102,0, 51, 46, Graphics.TOP | Graphics.LEFT);
						}else if(x1 < 35){
							drawClip(gm, enemyimg[13], plane[i][1]-5, plane[i][2]+y1,  0,0, 51, 46, Graphics.TOP | Graphics.LEFT);
						}
						if(map_cnt == 5){
							drawImage(gm, enemyimg[9], plane[i][1], plane[i][2],	Graphics.TOP | Graphics.LEFT);
						}else if(map_cnt == 9){
							drawImage(gm, enemyimg[11], plane[i][1], plane[i][2],	Graphics.TOP | Graphics.LEFT);
						}

						break;
					case 20:
					case 21:
					case 22:
						//爆発スプライト
						drawClip(gm, img_my[5], plane[i][1]-4, plane[i][2]-4,
												12 + 36 * (cnt2 - 20), 0, 36, 37, Graphics.TOP | Graphics.LEFT);
						// Types 20 to 22 step forward one per draw, with source x 12, 48 and 84.
						// The last frame frees both [0] and [6].
						if(cnt2 >= 22){
							plane[i][0] = 0;
							plane[i][6] = 0;
						}else{
							plane[i][0]++;
						}
						break;

					case 23:
					case 24:
					case 25:
						//爆発スプライト
						drawClip(gm, img_my[5], plane[i][1]-9, plane[i][2]-9,
												0 + 55 * (cnt2 - 23), 38, 55, 55, Graphics.TOP | Graphics.LEFT);

						if(cnt2 >= 25){
							plane[i][0] = 0;
							plane[i][6] = 0;
						}else{
							plane[i][0]++;
						}
						break;

					case 26:
						//爆発スプライト
						drawClip(gm, img_my[5], plane[i][1], plane[i][2],
												0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+20, plane[i][2]+18,
												55 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+40, plane[i][2]+5,
												0 ,38, 55, 55, Graphics.TOP | Graphics.LEFT);

						// Types 26 to 28 each show for a single draw before advancing to the next
						// type.
						plane[i][0]++;
						break;
					case 27:
						drawClip(gm, img_my[5], plane[i][1], plane[i][2],
									55 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+20, plane[i][2]+18,
									0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+33, plane[i][2]+25,
									0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+40, plane[i][2]+5,
									110 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						plane[i][0]++;
						break;
					case 28:
						drawClip(gm, img_my[5], plane[i][1], plane[i][2],
									0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+33, plane[i][2]+25,
									110 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+40, plane[i][2]+5,
											110 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						plane[i][0]++;
						break;

					case 29:
						drawClip(gm, img_my[5], plane[i][1], plane[i][2],
							55 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+33, plane[i][2]+25,
							110 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+20, plane[i][2]+18,
							0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);

						// Type 29 clears only [0]. It also sets player2.move from 2 to 6, or to 1
						// unless it is 5.
						plane[i][0] = 0;
						//死亡タイマー
						if(player2.move == 2){
							player2.move = 6;
						}else if(player2.move != 5){
							player2.move = 1;
						}
						break;

					case 30:
						//敵爆発
						drawClip(gm, enemyimg[5], plane[i][1], plane[i][2] + 10,
												0, 37, 51, 37, Graphics.TOP | Graphics.LEFT);
						break;
					case 31:
						//爆弾爆発
						drawClip(gm, enemyimg[3], plane[i][1], plane[i][2] + 5,
									0, 25, 21, 25, Graphics.TOP | Graphics.LEFT);
						break;
					case 32:
						//テトラ爆発
						drawClip(gm, enemyimg[8], plane[i][1], plane[i][2] ,42, 0,42, 52, Graphics.TOP | Graphics.LEFT);
						break;
					case 33:
						//輸送機爆発
						drawClip(gm, enemyimg[10], plane[i][1], plane[i][2], 43 , 0, 43, 74 , Graphics.TOP | Graphics.LEFT);
						break;
					case 40:
					case 41:

						// Both branches pick the same 15 px frame (x 0, 15, 30). Type 40 draws
						// from img_my[3] and type 41 from img_my[4].
						if (cnt2 == 40){
							cnt2 = (timer_game % 3) * 15;
							d = 0;
						}else{
							cnt2 = (timer_game % 3) * 15;
							d = 0;
						}

						//タイプ40はimg_my[3]、41はimg_my[4]
						drawClip(gm, img_my[3 + (plane[i][0]-40)], plane[i][1], plane[i][2], cnt2, d , 15, 8, Graphics.TOP | Graphics.LEFT);
						break;
				}
			}
		}
	}
}
