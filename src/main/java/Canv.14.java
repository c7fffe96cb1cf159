import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable {

	/**** 整数 ****/
	static int c_width, c_height;	// 描画範囲の幅、高さ
	Image imgOK;
	Image imgMenu;
	static int btn_y;
	static int btn_l;
	static Graphics gm;
	static int c_center;			// 中心点
	static int timer_game = 0;		// ゲーム内タイマー
	static int map_cnt;				// 現在のマップ番号
	static Player2 player2 = new Player2();
	static int[][] plane = new int[35][7];
// ID, x, y, レベル(基本機)/パターン(攻撃機), 全体パターン(爆発時は残り時間), アニメ用, graf_exist
	static int score;
	static int gameMode;
	static boolean allClash;
	static int storyCursor;

	/**** イメージ ****/
	static Image[] img_my = new Image[6];
	static Image[] enemyimg = new Image[22];
	static Image[] bossimg = new Image[4];

	/**** 色々なグローバル変数(整数) ****/
	int sn_ln;		// 会話ページ数
	
	/******************************************************************************************/

	/**********************************************/
	/**** void B_DrawEnemy(int エネミーＩＤ)
	/**** --IN-------------------------------------
	/**** int エネミーＩＤ .... グラフ種類
	/**** --OUT------------------------------------
	/**** void
	/**** --describe-------------------------------
	/**** 機種別の敵描画
	/**********************************************/
	void B_DrawEnemy(int id)
	{
		int gx = 0, gy = 0, gs = 0, gw, gh, i;
		for(i = 0; i < 35; i++){
			// Only slots whose layer id in column 6 equals id are drawn; slots cleared to 0 are
			// skipped for any other id.
			if(plane[i][6] == id){
				gx = gy = gs = 0;
				switch(plane[i][0]){										// 敵の機種
				case 1:  // 基本雑魚弾１
					drawImage(gm, enemyimg[0], plane[i][1], plane[i][2], 20);
					break;
				case 2:  // 愉快ミサイル
					// Four frames stacked 20 px apart. Example: timer 7 gives frame 3, source y
					// 60.
					gh = timer_game % 4;
					drawClip(gm, enemyimg[1], plane[i][1], plane[i][2], 0, gh * 20, 17, 20, 20);
					break;
				case 4:  // 魚雷
					gy = setShot(plane[i][1], plane[i][2]);
					// The setShot result picks a cell in a sheet 8 columns wide of 16x21 cells.
					// Example: 10 gives column 2, row 1, which is source (32,21).
					gw = (gy % 8) * 16;
					gh = (gy / 8) * 21;
					drawClip(gm, enemyimg[3], plane[i][1], plane[i][2] + 5, 0, 0, 21, 25, 20);
					drawClip(gm, enemyimg[2], plane[i][1] + 2, plane[i][2], gw, gh, 16, 21, 20);
					break;
				case 5:  // 戦艦
					if(plane[i][3] == 0){	// 生存中
						// Counts 40 to 60 flash the damage frame, switching between rows 1 and 2
						// every 5 ticks.
						if(plane[i][5] >= 40 && plane[i][5] <= 60){		// ダメージ時(点滅)
							if((timer_game % 10) < 5) gs = 1;
							else gs = 2;
							drawClip(gm, enemyimg[5], plane[i][1] + 11, plane[i][2] + 27, 51, gs * 23, 27, 23, 20);
						} else	// 通常
							drawClip(gm, enemyimg[5], plane[i][1] + 11, plane[i][2] + 27, 51, 0, 27, 23, 20);
						drawClip(gm, enemyimg[5], plane[i][1], plane[i][2], 0, 0, 51, 37, 20);	// 表面
					}
					break;
				case 6:  // 防護壁
					gy = setShot(plane[i][1], plane[i][2]);
					// The direction is halved before picking from a 2x2 grid of 19 px cells.
					// Example: 5 gives 2, which is column 0, row 1.
					gw = ((gy / 2) % 2) * 19;
					gh = ((gy / 2) / 2) * 19;
					drawClip(gm, enemyimg[8], plane[i][1] + 2, plane[i][2] + 2, gw, gh, 19, 19, 20);
					// Count mod 4 walks a 2x2 grid of 22 px cells.
					gw = ((plane[i][5] % 4) % 2) * 22;
					gh = ((plane[i][5] % 4) / 2) * 22;
					drawClip(gm, enemyimg[9], plane[i][1], plane[i][2], gw, gh, 22, 22, 20);
					break;
				case 7:  // 無人基地(右)
					drawClip(gm, enemyimg[6], plane[i][1], plane[i][2], 0, 0, 22, 41, 20);
					break;
				case 8:  // 無人基地(左)
					drawClip(gm, enemyimg[6], plane[i][1], plane[i][2], 22, 0, 22, 41, 20);
					drawClip(gm, enemyimg[7], plane[i][1] + 2, plane[i][2], 0, 0, 20, 21, 20);
					break;
				case 9:  // 空母
					if(plane[i][3] == 3){	// 生存中
						if(plane[i][5] >= 40 && plane[i][5] <= 60){
							if((timer_game % 10) < 5) gs = 1;
							else gs = 2;
							drawClip(gm, enemyimg[4], plane[i][1] + 6, plane[i][2] + 22, 41, gs * 23, 27, 23, 20);
						} else drawClip(gm, enemyimg[4], plane[i][1] + 6, plane[i][2] + 22, 41, 0, 27, 23, 20);
						drawClip(gm, enemyimg[4], plane[i][1], plane[i][2], 0, 0, 41, 32, 20);		// 表面
					} break;
				case 10:  // ミサイル発射ボタン
					gx = (plane[i][5] / 2) % 2;
					drawClip(gm, enemyimg[12], plane[i][1], plane[i][2], gx * 22, 0, 22, 24, 20);
					break;
				case 11:  // 戦車
					// Counts above 10, 5 and 1 pick shrinking frames; 1 or less draws nothing.
					// Directions 0 and 2 share source column 21, and any other direction draws
					// nothing.
					if(plane[i][3] == 0){		// 右
						if(plane[i][5] > 10)
							drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] - 1, 21, 0, 22, 42, 20);
						else if(plane[i][5] > 5) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 7, 21, 43, 22, 35, 20);
						else if(plane[i][5] > 1) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 21, 21, 78, 22, 21, 20);
					} else if(plane[i][3] == 1){	// 左
						if(plane[i][5] > 10) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] - 1, 0, 0, 22, 42, 20);
						else if(plane[i][5] > 5) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 7, 0, 43, 22, 35, 20);
						else if(plane[i][5] > 1) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 21, 0, 78, 22, 21, 20);						
					} else if(plane[i][3] == 2){	// 反対側
						if(plane[i][5] > 10) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] - 1, 21, 0, 22, 42, 20);
						else if(plane[i][5] > 5) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 7, 21, 43, 22, 35, 20);
						else if(plane[i][5] > 1) drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 21, 21, 78, 22, 21, 20);
					} break;
				case 12:  // じゅげむ弾
					// && binds tighter than ||, so the alternate frame shows for counts 16 to 20
					// in every mode, and for 23 to 27 only when gameMode is 1.
					if(plane[i][5] > 15 && plane[i][5] < 21 || gameMode == 1 && plane[i][5] > 22 && plane[i][5] < 28){
						drawClip(gm, enemyimg[15], plane[i][1], plane[i][2], 0, 12, 15, 11, 20);
					} else drawClip(gm, enemyimg[15], plane[i][1], plane[i][2], 0, 0, 15, 11, 20);
					break;
				case 13:  // Midボス
					drawClip(gm, enemyimg[14], plane[i][1], plane[i][2], 0, 0, 40, 47, 20);
					break;
				case 14:  // とんがりじゅげむ弾
					drawClip(gm, enemyimg[10], plane[i][1], plane[i][2], 0, 0, 11, 25, 20);
					break;
				case 15:  // Topボス
					drawClip(gm, enemyimg[13], plane[i][1], plane[i][2], 0, 0, 41, 26, 20);
					break;
				case 16:  // ガスタンク
					// Values other than 0 and 1 draw nothing.
					if(plane[i][3] == 0) drawClip(gm, enemyimg[13], plane[i][1], plane[i][2], 42, 0, 16, 33, 20);
					else if(plane[i][3] == 1) drawClip(gm, enemyimg[13], plane[i][1], plane[i][2], 58, 0, 16, 33, 20);
					break;
				case 17:  // 無人基地(上右)
					drawClip(gm, enemyimg[6], plane[i][1], plane[i][2], 22, 0, 22, 41, 20);
					drawClip(gm, enemyimg[7], plane[i][1] + 2, plane[i][2], 0, 21, 20, 21, 20);
					break;
				case 18:
					// Four frames, each held for 4 counts; their heights differ, so the source y
					// values are not evenly spaced.
					gw = ((plane[i][5] / 4) % 4);
					if(gw == 0) drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 0, 18, 10, 20);
					else if(gw == 1) drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 11, 18, 13, 20);
					else if(gw == 2) drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 25, 18, 10, 20);
					else drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 36, 18, 11, 20);
					break;
				case 19:
					drawImage(gm, enemyimg[19], plane[i][1], plane[i][2], 20);
					break;
				case 20:  // 通常ボス
					gw = (timer_game % 2) * 12;
					// plane[i][3] picks the sheet. Sheet 0 places the right eye at x + 35, the
					// others at x + 36.
					if(plane[i][3] == 2){
						drawClip(gm, bossimg[1], plane[i][1], plane[i][2], 0, 0, 52, 48, 20);
						drawClip(gm, bossimg[1], plane[i][1] + 3, plane[i][2] + 3, 52, gw, 12, 12, 20);
						drawClip(gm, bossimg[1], plane[i][1] + 36, plane[i][2] + 3, 52, gw, 12, 12, 20);
					} else if(plane[i][3] == 1){
						drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 0, 52, 48, 20);
						drawClip(gm, bossimg[0], plane[i][1] + 3, plane[i][2] + 3, 52, gw, 12, 12, 20);
						drawClip(gm, bossimg[0], plane[i][1] + 35, plane[i][2] + 3, 52, gw, 12, 12, 20);
					} else{
						drawClip(gm, bossimg[2], plane[i][1], plane[i][2], 0, 0, 52, 48, 20);
						drawClip(gm, bossimg[2], plane[i][1] + 3, plane[i][2] + 3, 52, gw, 12, 12, 20);
						drawClip(gm, bossimg[2], plane[i][1] + 36, plane[i][2] + 3, 52, gw, 12, 12, 20);
					}
					break;
				case 21:  // ボス最終形態
					drawImage(gm, bossimg[3], plane[i][1], plane[i][2], 20);
					drawImage(gm, enemyimg[18], plane[i][1] + 11, plane[i][2] - 1, 20);
					break;
				case 22:  // 白カプセル
					drawImage(gm, enemyimg[16], plane[i][1], plane[i][2], 20);
					break;
				case 23:  // 初代ボス
					if(plane[i][5] > 30){
						// Once the count passes 30, it runs a 40-step cycle. Example: count 57
						// gives gy 27, which draws the whole body; count 45 gives gy 15, which
						// draws the four separate parts.
						gy = (plane[i][5] - 30) % 40;
						if(gy >= 25 && gy <= 35 || (gy % 10) >= 4 && (gy % 10) <= 6)
							drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 0, 60, 57, 20);
						else{
							drawClip(gm, bossimg[0], plane[i][1] + 32, plane[i][2] - 34, 61, 0, 38, 58, 20);
							drawClip(gm, bossimg[0], plane[i][1] - 12, plane[i][2] - 35, 59, 59, 38, 59, 20);
							drawClip(gm, bossimg[0], plane[i][1] + 25, plane[i][2] + 20, 32, 57, 18, 53, 20);
							drawClip(gm, bossimg[0], plane[i][1] + 13, plane[i][2] + 5, 0, 57, 31, 38, 20);
						}
					} else drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 0, 60, 57, 20);
					break;
				case 24:  // スラロー(左)
					if(plane[i][3] == 0) drawClip(gm, enemyimg[17], plane[i][1], plane[i][2],57, 0, 56, 50, 20);
					else if(plane[i][3] == 1) drawClip(gm, enemyimg[17], plane[i][1], plane[i][2], 0, 0, 56, 50, 20);
					else if(plane[i][3] == 2){
						// If plane[i][5] is below 55, Java's % gives a value of 0 or less, so the
						// plain frame is drawn.
						gw = (plane[i][5] - 55) % 60;
						if(gw > 15 && gw < 45) drawClip(gm, enemyimg[17], plane[i][1], plane[i][2], 57, 50, 56, 50, 20);
						else drawClip(gm, enemyimg[17], plane[i][1], plane[i][2], 0, 50, 56, 50, 20);
					} break;
				case 25:  // 首魔術(右)
					if(plane[i][5] < 70) drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 0, 50, 50, 20);
					else{
						// Cycle of 91 counts starting at 70; gaps between the ranges fall back to
						// the frame at (50,0).
						gw = (plane[i][5] - 70) % 91;
						if(gw >= 5 && gw < 20 || gw >= 50 && gw < 65)
							drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 50, 50, 50, 50, 20);
						else if(gw >= 25 && gw < 40 || gw >= 70 && gw < 85)
							drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 50, 50, 50, 20);
						else drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 50, 0, 50, 50, 20);
					} break;
				case 30:  // 自機爆発１
					drawClip(gm, img_my[5], plane[i][1] - 4, plane[i][2] - 4, 12, 0, 36, 37, 20);	// 37
					plane[i][0] = 31;
					break;
				case 31:  // 自機爆発２
					drawClip(gm, img_my[5], plane[i][1] - 4, plane[i][2] - 4, 48, 0, 36, 37, 20);	// 37
					plane[i][0] = 32;
					break;
				case 32:  // 自機爆発３
					drawClip(gm, img_my[5], plane[i][1] - 4, plane[i][2] - 4, 84, 0, 36, 37, 20);	// 37
					// Last small explosion frame clears the type and the layer id, so the slot
					// matches no case and no layer afterwards.
					plane[i][0] = 0;
					plane[i][6] = 0;
					break;
				case 33:  // 自機大爆発１
					drawClip(gm, img_my[5], plane[i][1] - 9, plane[i][2] - 9, 0, 38, 55, 55, 20);	// 55
					plane[i][0] = 34;
					break;
				case 34:
					drawClip(gm, img_my[5], plane[i][1] - 9, plane[i][2] - 9, 55, 38, 55, 55, 20);	// 55
					plane[i][0] = 35;
					break;
				case 35:
					drawClip(gm, img_my[5], plane[i][1] - 9, plane[i][2] - 9, 110, 38, 55, 55, 20);	// 55
					plane[i][0] = 0;
					plane[i][6] = 0;
					break;
				case 36:  // 自機大爆発２
			drawClip(gm, img_my[5], plane[i][1]     , plane[i][2]    , 0, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 20, plane[i][2] + 18, 55, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 40, plane[i][2] + 5 , 0, 38, 55, 55, 20);
					plane[i][0] = 37;
					break;
				case 37:
			drawClip(gm, img_my[5], plane[i][1]     , plane[i][2]     , 55, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 20, plane[i][2] + 18, 0, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 33, plane[i][2] + 25, 0, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 40, plane[i][2] + 5 , 110, 38, 55, 55, 20);
					plane[i][0] = 38;
					break;
				case 38:
			drawClip(gm, img_my[5], plane[i][1]     , plane[i][2]     , 0, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 33, plane[i][2] + 25, 110, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 40, plane[i][2] + 5 , 110, 38, 55, 55, 20);
					plane[i][0] = 39;
					break;
				case 39:
			drawClip(gm, img_my[5], plane[i][1]     , plane[i][2]     , 55, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 33, plane[i][2] + 25, 110, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 20, plane[i][2] + 18, 0, 38, 55, 55, 20);
					// The big explosion ends by clearing only the type. The player's move then
					// goes from 2 to 6, stays at 5, and any other value becomes 1.
					plane[i][0] = 0;
					if(player2.move == 2) player2.move = 6;
					else if(player2.move != 5) player2.move = 1;
					break;
				case 40:
					drawClip(gm, enemyimg[5], plane[i][1], plane[i][2] + 10, 0, 37, 51, 37, 20);
					break;
				case 41:
					drawClip(gm, enemyimg[3], plane[i][1], plane[i][2] + 5, 0, 25, 21, 25, 20);
					break;
				case 44:
					drawClip(gm, enemyimg[6], plane[i][1] - 4, plane[i][2], 44, 0, 30, 41, 20);
					break;
				case 45:
					drawClip(gm, enemyimg[4], plane[i][1], plane[i][2] + 10, 0, 32, 42, 37, 20);
					break;
				case 46:
					drawClip(gm, enemyimg[10], plane[i][1], plane[i][2] + 14, 0, 25, 11, 11, 20);
					break;
				case 47:
			drawClip(gm, enemyimg[11], plane[i][1], plane[i][2] + 16, 0, 108, 24, 26, 20);
					break;
				case 48:
			drawClip(gm, enemyimg[14], plane[i][1], plane[i][2] + 12, 0, 48, 40, 36, 20);
					break;
				case 50:  // 青メガショット
					gx = (timer_game % 3) * 15;
					drawClip(gm, img_my[3], plane[i][1], plane[i][2], gx, 0, 15, 8, 20);
					break;
				case 51:  // 緑メガショット
					gx = (timer_game % 3) * 15;
					drawClip(gm, img_my[4], plane[i][1], plane[i][2], gx, 0, 15, 8, 20);
					break;
				}
			}
		}
	}

	/**********************************************/
	/**** void DrawScore()
	/**** --IN-------------------------------------
	/**** --OUT------------------------------------
	/**** --describe-------------------------------
	/**** スコアなどのゲーム情報表示
	/**********************************************/
	void DrawScore()
	{
		int gy;
		draw_int(gm, score, c_center + 20, 4);		// スコア

		/**** ギャップバー ****/
 		gy = (8 -((player2.penetwait + 19) / 20)) * 2;
		// A full bar of 16 takes its strip from source x 140 instead of 130.
		if(gy == 16) drawClip(gm, img_my[1], c_width - 14, c_height - 12, 140 , 42, 10, gy, 20);
		else drawClip(gm, img_my[1], c_width - 14, c_height - 12, 130, 42, 10, gy, 20);

		/**** 自機機 ****/
		for(int i = 0; i < player2.rest; i++)
			drawClip(gm, img_my[0], i * 10 + 1, 5, 20, 20, 9, 9, 20);

		/**** 金リング ****/
		for(int i = 0; i < player2.bomb; i++)		// 爆弾ストック
			drawClip(gm, img_my[4], c_width - i * 9 - 28, c_height - 8, 46, 0, 6, 8, 20);

		if(player2.move == 5){
			gm.setColor(0xff0000);			// ゲームオーバー表示
			// The text is drawn twice, 1 px apart, to thicken it.
			gm.drawString("GAME OVER", c_center, 37, 1 | 16);
			gm.drawString("GAME OVER", c_center - 1, 37, 1 | 16);
		}
		// Anchor 36 is BOTTOM|LEFT, so btn_y is the button's bottom edge.
		gm.drawImage(imgMenu, btn_l, btn_y, 36);	// メニューボタン
	}

	/******************************************************************************************/
	
	/**********************************************/
	/**** void DrawStory()
	/**** --IN-------------------------------------
	/**** --OUT------------------------------------
	/**** --describe-------------------------------
	/**** ユーザの存在する各マップの最初とボス戦前の会話
	/**********************************************/
	void DrawStory()
	{
		// マップ4つごと・会話ページごとの画像番号(-1: 画像なし)
		int[][] D_event = {{ 2, -1 }, { 2, -1 }, { 2, -1 }, { 2, -1 }, { -1, -1 }, { 2, -1,- 1}, {4, -1, -1}};
		int off = 0;		// オフセット値
		int chk = 0;
	
		// Screens shorter than 155 px shift everything up 8 px and tighten the line spacing.
		if(c_height < 155){			// 縦の短い画面(8dot詰める)
			off = -8;
			chk = 1;
		}

		// The first page clears the whole screen; later pages clear only from y 73 down, so the
		// picture above stays.
		if(storyCursor == 0)
			a_fillRect(gm, 0, 0, c_width, c_height, 0x000000);			// 背景(下隙間)
		else a_fillRect(gm, 0, 73 + off, c_width, c_height, 0x000000);	// 背景(下隙間)
		// Maps are grouped four to a row, so map_cnt must stay below 28. storyCursor must stay
		// below the row length, which also becomes the page count in sn_ln.
		int gy = D_event[map_cnt/4][storyCursor];
		sn_ln = D_event[map_cnt/4].length;
		if(gy != -1){	// 画像番号
			System.gc();
			// Image 1 is anchored BOTTOM|RIGHT at the right edge; the others are anchored TOP|LEFT
			// at the origin.
			if(gy != 1) loadDrawImage(gm, "story/" + gy, 0, off, 20);
			else loadDrawImage(gm, "story/" + gy, c_width - 2, 71 + off, 40);
		}
		for(int i = 0; i < message[map_cnt/4][storyCursor].length; i++)
			a_draw_char(gm, message[map_cnt/4][storyCursor][i], 5, 91 + (13 - chk) * i + off - chk * 3);	// 会話描画
		// Anchor 33 is BOTTOM|HCENTER, centering the button on c_center.
		gm.drawImage(imgOK, c_center, btn_y, 33);	// OKボタン
		// The bonus is added on every call made while on page 0 with allClash set. Example:
		// map_cnt 3 adds 15000.
		if(storyCursor == 0 && allClash)
			score += 5000 * map_cnt;	// マップクリアボーナス
		repaint( );
		System.gc();
	}
}
