import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable {
	static boolean bool;
	static boolean tmp_bool;
	static int c_height;
	Loading loading;
	// 게임 타이머
	static int timer_game = 0;

	static int sound_stage;

	static boolean pause_flg = false;

	// 스테이지 진행 관련
	static int map_cnt;
	static int map_long;
	static int[][] map_stat;

	// 등장할 적 설정
	static int[] enemy_stat;
	static int[] enemy_timing;

	// 妖夢 좌표, 상태
	static Player2 player2 = new Player2();
	static int setBomb;
	static int setPower;
	// 妖夢의 탄환
	static int[][] shot = new int[40][4];
	// 적의 탄환
	static int[][] e_shot = new int[80][4];
	// 적 기체
	static int[][] plane = new int[35][7];
	static int score;
	static int bossBonus;
	static int gameMode;
	static int now_gift;

	static boolean allClash;

	// 도달한 최고 스테이지
	static int stage_high = 1;

	// 게임 화면의 좌표 주기 위한 변수
	static int set_x = 0;

	static int misstime = 0;
	static int losstime = 0;

	// 적 판정 영역과 점수
	static int[][] touchArea = null;
	static int[][] hitArea = null;
	static int[] enemyPoint = null;

	// 키 상태 저장용
	int keyStates = 0;

	static Image mapimg;
	static Image[] img_bg = new Image[2];
	static short screen_state;
	int gameState;
	int cc_call = 0;

	// 데이터 받아오는 것
	byte[] get_bytes(String data, int len) {
		InputStream in = null;
		// 바이트 처리에 필요한 배열을 선언.
		byte[] buf = new byte[len];
		// If the resource is missing or reading fails, the exception is dropped and a buffer of
		// len bytes is still returned. It stays zero from the point the read stopped.
		try {
			in = this.getClass().getResourceAsStream("/" + data);
			in.read(buf);
			in.close();
		} catch (Exception ex) {

		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e2) {
			}
		}
		return buf;
	}

	void start_LoadRes(int n) {
		gameState = 10; // 로딩 중
		// load_n is set before the thread starts so the loader sees the requested job.
		loading.load_n = n;
		Thread th = new Thread(loading);
		th.start();
	}

	void loadRes(int n) {
		// Only acts while start_LoadRes has set gameState to 10, then sets it to -10. Both n = 10
		// and n = 11 reach DrawGameInit, because File_Load calls it too. Other n values just
		// change the state.
		if (gameState == 10) {
			if (n == 10) {
				File_Load();
			}
			if (n == 11) {
				DrawGameInit();
			}
			gameState = -10;
			return;
		}
	}

	public void showNotify() {// 描画の復帰(マルチタスク対応)
		cc_call = 10;
		if (tmp_bool) {
			bool = true;
		}
		System.gc();
	}

	public void hideNotify() {// マルチタスク対応
		// The running flag is saved before being cleared so showNotify can restore it. It comes
		// back only if it was true when the canvas was hidden.
		tmp_bool = bool;
		bool = false;

		// Only screen states 0, 1 and 7 are forced into pause when the app goes to the background.
		if ((screen_state == 7) || (screen_state == 1) || (screen_state == 0)) {
			pause_flg = true;
		}

		// Clearing the key bits stops a key held at hide time from staying pressed after return.
		keyStates = 0;
		StopSound();
	}

	/**
	 * Sets the starting values for a new run: 2 extra lives, 3 bombs, power 1 and score 0. setBomb
	 * and setPower keep the same starting bomb and power values.
	 */
	void init_stage_1() {
		sound_stage = 1;
		// 파워 관련
		player2.power = 1;
		player2.penetwait = 0;

		player2.time = 0;
		// 잔기
		player2.rest = 2;
		// 필살기 수
		player2.bomb = 3;
		setBomb = 3;
		setPower = 1;
		score = 0;
		bossBonus = 0;
		now_gift = 0;
	}

	void File_Load() {
		// 게임 타이머 초기화
		timer_game = 0;
		DrawGameInit();
	}

	// ======================================================================
	// 게임이 시작될 때의 초기화
	// ======================================================================
	void DrawGameInit() {
		// 플레이어 좌표
		keyStates = 0;
		set_x = 0;
		misstime = 0;
		losstime = 0;
		player2.x = 56;
		// Starting y is 20 below c_height, so c_height must be set before this runs.
		player2.y = (c_height + 20);

		player2.d = 0;
		player2.shotwait = 0;
		player2.bombwait = 0;
		player2.move = 0;
		allClash = true;
		timer_game = 0;

		// 스테이지 초기화
		initStage();

		// データ初期化
		if ((map_cnt >= 1) && (map_cnt <= 12)) {
			touchArea = new int[][] { { 3, 3, 30, 36 }, { 2, 1, 15, 16 },
					{ 4, 3, 18, 19 }, { 1, 2, 19, 21 }, { 3, 3, 38, 34 },
					{ 0, 0, 15, 10 } };

			hitArea = new int[][] { { 3, 3, 30, 36 }, { 2, 1, 15, 16 },
					{ 4, 3, 18, 19 }, { 1, 1, 19, 26 }, { 1, 4, 37, 69 },
					{ 0, 0, 20, 20 }, { 4, 2, 47, 37 }, { 1, 2, 19, 21 },
					{ 12, 8, 28, 35 }, { 2, 1, 78, 61 }, { 11, 15, 89, 66 },
					{ 16, 18, 84, 36 }, { 3, 3, 38, 34 } };
			enemyPoint = new int[] { 0, 500, 300, 400, 200, 1000, 0, 2000, 300,
					500, 10000, 10000, 10000, 3000 };
		} else {
			touchArea = new int[][] { { 3, 3, 30, 36 }, { 2, 1, 15, 16 },
					{ 4, 3, 18, 19 }, { 4, 5, 14, 15 }, { 3, 3, 18, 21 },
					{ 2, 2, 13, 12 }, { 0, 0, 15, 10 } };

			// 적 판정
			hitArea = new int[][] { { 3, 3, 30, 36 }, { 2, 1, 15, 16 },
					{ 4, 3, 18, 19 }, { 1, 1, 19, 26 }, { 4, 2, 47, 37 },
					{ 4, 5, 14, 15 }, { 0, 2, 21, 40 }, { 0, 2, 21, 40 },
					{ 2, 5, 37, 35 }, { 3, 3, 18, 21 }, { 1, 3, 19, 39 },
					{ 2, 2, 13, 12 }, { 3, 5, 37, 42 }, { 0, 0, 11, 21 },
					{ 0, 0, 42, 26 }, { 0, 0, 16, 33 }, { 0, 2, 21, 40 },
					{ 2, 1, 16, 10 }, { 1, 1, 28, 38 }, { 4, 3, 46, 40 },
					{ 10, 6, 70, 65 }, { 7, 9, 38, 48 }, { 2, 1, 35, 46 },
					{ 3, 6, 53, 45 }, { 3, 9, 46, 47 } };
			enemyPoint = new int[] { 0, 1000, 300, 400, 200, 1000, 300, 1000,
					1000, 1000, 500, 5000, 800, 2000, 300, 5000, 2000, 1000,
					500, 8000, 10000, 20000, 10000, 20000, 10000, 20000 };
		}

		// 사용하지 않는 메모리의 회수 강제 실행
		System.gc();
	}

	// 妖夢의 탄환 초기화
	void init_shot() {
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 40; i++) {
				shot[i][j] = 0;
			}
		}
	}

	// 적의 탄환 초기화
	void init_e_shot() {
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 80; i++) {
				e_shot[i][j] = 0;
			}
		}
	}

	// 적 기체 초기화
	void init_plane() {
		// Only columns 0 to 3 of each plane row are cleared here; columns 4 to 6 keep their old
		// values.
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < 35; i++) {
				plane[i][j] = 0;
			}
		}
	}

	//********************************************************************
	// 스테이지에 따라 맵과 적의 종류를 셋팅
	//********************************************************************
	void initStage() {

		// 적, 플레이어의 탄환 초기화
		init_plane();
		init_shot();
		init_e_shot();

		// Only odd map_cnt values from 1 to 25, except 19, have a branch here. Any other value
		// keeps the previous map_long, map_stat and spawn tables.
		set_StageImg(map_cnt);
		// add_record(0) runs whenever the current stage is at or beyond the highest stage reached,
		// including when it equals it.
		if (stage_high <= map_cnt) {
			add_record(0);
		}

		// 이하는 스테이지별 설정
		if (map_cnt == 1) {
			// The background is only picked while mapimg is null. Once a stage has set it, later
			// stages keep that image until something clears mapimg.
			if (mapimg == null) {
				mapimg = img_bg[0];
			}

			// map_long must equal the number of map_stat rows; 26 here.
			map_long = 26;
			map_stat = new int[][] { { 15, 3, 3, 5 }, { 14, 3, 3, 5 },
					{ 12, 3, 3, 4 }, { 12, 3, 3, 2 }, { 13, 3, 3, 5 },
					{ 12, 3, 3, 4 }, { 12, 3, 3, 4 }, { 11, 3, 3, 1 },
					{ 9, 9, 9, 9 }, { 10, 10, 10, 10 }, { 8, 8, 8, 8 },
					{ 7, 7, 7, 7 }, { 15, 3, 3, 5 }, { 14, 3, 3, 4 },
					{ 12, 3, 3, 4 }, { 12, 3, 3, 4 }, { 11, 3, 3, 1 },
					{ 3, 3, 3, 3 }, { 3, 3, 3, 3 }, { 3, 3, 3, 3 },
					{ 3, 3, 3, 3 }, { 3, 3, 3, 3 }, { 3, 3, 3, 3 },
					{ 3, 3, 3, 3 }, { 3, 3, 3, 3 }, { 3, 3, 3, 3 } };

			// Spawn tables are only replaced when gameMode is 1. In other modes enemy_timing and
			// enemy_stat keep whatever a previous call left, which is null if none ran. The same
			// pattern holds for every stage below.
			if (gameMode == 1) {
				// enemy_timing and enemy_stat are read as pairs by index, so both arrays must keep
				// the same length; 22 entries here.
				enemy_timing = new int[] { 10, 30, 30, 60, 80, 100, 150, 150,
						180, 230, 240, 270, 270, 350, 400, 420, 450, 450, 480,
						490, 500, 530 };
				enemy_stat = new int[] { 8, 3, 1, 2, 7, 5, 3, 7, 4, 11, 7, 8, 7,
						5, 8, 3, 5, 7, 5, 7, 6, 5 };
			}
		} else if (map_cnt == 3) {
			if (mapimg == null) {
				mapimg = img_bg[1];
			}

			map_long = 72;
			map_stat = new int[map_long][5];

			// Every one of the 72 rows is the same {1, 2, 3, 4, 5} strip.
			for (int i = 0; i < map_long; i++) {
				map_stat[i][0] = 1;
				map_stat[i][1] = 2;
				map_stat[i][2] = 3;
				map_stat[i][3] = 4;
				map_stat[i][4] = 5;
			}

			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 30, 50, 100, 120, 150, 200, 220,
						250, 300, 320, 350 };
				enemy_stat = new int[] { 30, 5, 7, 7, 5, 7, 7, 5, 7, 7, 5, 7 };
			}
		} else if (map_cnt == 5) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 24;
			map_stat = new int[][] { { 13, 14, 15, 15 }, { 9, 10, 15, 15 },
					{ 5, 6, 15, 11 }, { 1, 2, 15, 7 }, { 15, 15, 15, 7 },
					{ 13, 14, 15, 7 }, { 9, 10, 15, 7 }, { 5, 6, 15, 3 },
					{ 5, 6, 15, 15 }, { 5, 6, 15, 15 }, { 1, 2, 15, 16 },
					{ 15, 15, 11, 12 }, { 13, 14, 7, 8 }, { 9, 10, 3, 4 },
					{ 5, 6, 15, 16 }, { 5, 6, 11, 12 }, { 5, 6, 7, 8 },
					{ 1, 2, 7, 8 }, { 14, 15, 7, 8 }, { 10, 15, 7, 8 },
					{ 6, 15, 3, 4 }, { 2, 15, 15, 15 }, { 13, 16, 13, 16 },
					{ 9, 12, 9, 12 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 20, 50, 100, 130, 180, 230, 250,
						270, 290, 300, 330, 350, 400, 425, 430, 440, 450, 470,
						480, 520 };
				enemy_stat = new int[] { 9, 7, 12, 10, 9, 13, 7, 11, 15, 10, 9,
						14, 16, 15, 11, 15, 9, 7, 17, 15 };
			}
		} else if (map_cnt == 7) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 22;
			map_stat = new int[][] { { 9, 12, 9, 12 }, { 5, 8, 5, 8 },
					{ 21, 22, 23, 24 }, { 17, 18, 19, 20 }, { 23, 24, 21, 22 },
					{ 19, 20, 17, 18 }, { 21, 22, 23, 24 }, { 17, 18, 19, 20 },
					{ 23, 24, 21, 22 }, { 19, 20, 17, 18 }, { 21, 22, 23, 24 },
					{ 17, 18, 19, 20 }, { 23, 24, 21, 22 }, { 19, 20, 17, 18 },
					{ 21, 22, 23, 24 }, { 17, 18, 19, 20 }, { 23, 24, 21, 22 },
					{ 19, 20, 17, 18 }, { 21, 22, 23, 24 }, { 17, 18, 19, 20 },
					{ 23, 24, 21, 22 }, { 19, 20, 17, 18 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 30, 50, 100, 150, 180, 200, 250,
						270, 300, 330, 350 };
				enemy_stat = new int[] { 31, 15, 7, 7, 15, 7, 7, 15, 7, 7, 15,
						7 };
			}
		} else if (map_cnt == 9) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 28;
			map_stat = new int[][] { { 10, 10, 10, 10 }, { 10, 13, 10, 10 },
					{ 10, 10, 13, 10 }, { 13, 10, 10, 13 }, { 8, 10, 10, 10 },
					{ 5, 13, 10, 10 }, { 2, 10, 13, 10 }, { 10, 10, 13, 10 },
					{ 13, 10, 10, 13 }, { 13, 10, 10, 7 }, { 10, 10, 3, 4 },
					{ 10, 13, 10, 1 }, { 10, 10, 13, 10 }, { 13, 10, 10, 7 },
					{ 10, 13, 10, 1 }, { 10, 10, 13, 10 }, { 8, 10, 10, 13 },
					{ 2, 10, 10, 10 }, { 10, 13, 10, 10 }, { 10, 10, 13, 10 },
					{ 10, 10, 10, 10 }, { 10, 13, 10, 10 }, { 10, 10, 13, 10 },
					{ 13, 10, 10, 13 }, { 13, 7, 8, 13 }, { 3, 4, 5, 10 },
					{ 10, 1, 2, 10 }, { 10, 10, 13, 10 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 45, 60, 62, 105, 135, 145, 210,
						255, 250, 270, 310, 350, 400, 440, 470, 490, 520, 530,
						570 };
				enemy_stat = new int[] { 1, 5, 7, 5, 18, 20, 5, 7, 19, 5, 2, 7,
						16, 7, 18, 19, 5, 20, 7, 5 };
			}
		} else if (map_cnt == 11) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}

			map_long = 72;
			map_stat = new int[map_long][5];
			int[][] enemy_stat_init = new int[][] { { 10, 10, 10, 10 },
					{ 10, 13, 10, 10 }, { 10, 10, 13, 10 }, { 13, 10, 10, 13 } };

			// 4줄 패턴을 반복
			for (int i = 0; i < map_long; i++) {
				for (int j = 0; j < 4; j++) {
					map_stat[i][j] = enemy_stat_init[i % 4][j];
				}
			}

			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 50, 100, 150, 200, 250, 300, 350 };
				enemy_stat = new int[] { 32, 7, 7, 7, 7, 7, 7, 7 };
			}
		} else if (map_cnt == 13) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 27;
			map_stat = new int[][] { { 10, 10, 10, 10 }, { 10, 10, 10, 10 },
					{ 10, 10, 10, 10 }, { 10, 10, 10, 10 }, { 10, 10, 10, 10 },
					{ 9, 10, 10, 11 }, { 5, 6, 6, 7 }, { 1, 2, 2, 3 },
					{ 10, 10, 10, 10 }, { 9, 10, 10, 11 }, { 5, 6, 6, 7 },
					{ 1, 2, 2, 3 }, { 10, 10, 10, 10 }, { 10, 10, 10, 10 },
					{ 10, 10, 10, 10 }, { 10, 10, 10, 10 }, { 10, 10, 10, 10 },
					{ 10, 10, 10, 10 }, { 10, 10, 10, 10 }, { 9, 10, 10, 11 },
					{ 5, 6, 6, 7 }, { 1, 2, 2, 3 }, { 10, 10, 10, 10 },
					{ 10, 10, 10, 10 }, { 10, 10, 10, 10 }, { 4, 4, 4, 4 },
					{ 12, 12, 12, 12 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 30, 50, 60, 70, 100, 150, 210,
						250, 270, 340, 350, 450, 500, 530, 540, 545, 560 };
				enemy_stat = new int[] { 21, 22, 22, 21, 4, 29, 22, 24, 21, 23,
						26, 25, 22, 21, 5, 22, 21, 5 };
			}
		} else if (map_cnt == 15) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 36;
			map_stat = new int[][] { { 12, 12, 12, 12 }, { 16, 20, 20, 24 },
					{ 12, 12, 12, 12 }, { 16, 20, 20, 24 }, { 12, 12, 12, 12 },
					{ 16, 20, 20, 24 }, { 12, 12, 12, 12 }, { 21, 22, 22, 23 },
					{ 17, 18, 18, 19 }, { 17, 18, 18, 19 }, { 13, 14, 14, 15 },
					{ 8, 8, 8, 8 }, { 12, 12, 12, 12 }, { 16, 20, 20, 24 },
					{ 12, 12, 12, 12 }, { 16, 20, 20, 24 }, { 12, 12, 12, 12 },
					{ 16, 20, 20, 24 }, { 12, 12, 12, 12 }, { 21, 22, 22, 23 },
					{ 17, 18, 18, 19 }, { 17, 18, 18, 19 }, { 13, 14, 14, 15 },
					{ 8, 8, 8, 8 }, { 12, 12, 12, 12 }, { 16, 20, 20, 24 },
					{ 12, 12, 12, 12 }, { 16, 20, 20, 24 }, { 12, 12, 12, 12 },
					{ 16, 20, 20, 24 }, { 12, 12, 12, 12 }, { 21, 22, 22, 23 },
					{ 17, 18, 18, 19 }, { 17, 18, 18, 19 }, { 13, 14, 14, 15 },
					{ 8, 8, 8, 8 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 283 };
				enemy_stat = new int[] { 40, 41 };
			}
		} else if (map_cnt == 17) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 33;
			map_stat = new int[][] { { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 21, 22, 22, 21 },
					{ 20, 20, 20, 20 }, { 21, 22, 22, 21 }, { 20, 20, 20, 20 },
					{ 20, 20, 20, 20 }, { 21, 22, 22, 21 }, { 21, 22, 22, 21 },
					{ 21, 22, 22, 21 }, { 21, 23, 24, 21 }, { 21, 22, 22, 21 },
					{ 19, 19, 19, 19 }, { 19, 19, 19, 19 }, { 19, 19, 19, 19 },
					{ 19, 19, 19, 19 }, { 19, 19, 19, 19 }, { 19, 19, 19, 19 },
					{ 19, 17, 18, 19 }, { 13, 14, 15, 16 }, { 9, 10, 11, 12 },
					{ 5, 6, 7, 8 }, { 1, 2, 3, 4 }, { 19, 19, 19, 19 },
					{ 19, 19, 19, 19 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 32, 210, 240, 406, 496, 586, 741 };
				enemy_stat = new int[] { 27, 28, 30, 31, 30, 30, 42 };
			}
		} else if (map_cnt == 21) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 29;
			map_stat = new int[][] { { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 17, 17, 17, 17 }, { 23, 23, 23, 23 }, { 23, 23, 23, 23 },
					{ 23, 23, 23, 23 }, { 23, 23, 23, 23 }, { 23, 23, 23, 23 },
					{ 23, 23, 23, 23 }, { 17, 17, 17, 17 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 17, 17, 17, 17 },
					{ 23, 23, 23, 23 }, { 17, 17, 17, 17 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 15, 130, 400 };
				enemy_stat = new int[] { 32, 33, 43 };
			}
		} else if (map_cnt == 23) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}

			map_long = 22;
			map_stat = new int[][] { { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 17, 17, 17, 17 }, { 23, 23, 23, 23 },
					{ 17, 17, 17, 17 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 22, 22, 22, 22 }, { 22, 22, 22, 22 },
					{ 22, 22, 22, 22 }, { 21, 21, 21, 21 }, { 20, 20, 20, 20 },
					{ 20, 18, 19, 20 }, { 13, 14, 15, 16 }, { 9, 10, 11, 12 },
					{ 5, 6, 7, 8 }, { 1, 2, 3, 4 } };
			if (gameMode == 1) {
				enemy_timing = new int[] { 10, 400 };
				enemy_stat = new int[] { 44, 34 };
			}
		} else if (map_cnt == 25) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 33;
			map_stat = new int[map_long][4];

			for (int i = 0; i < map_long; i++) {
				for (int j = 0; j < 4; j++) {
					map_stat[i][j] = 24;
				}
			}

			if (gameMode == 1) {
				enemy_timing = new int[] { 10 };
				enemy_stat = new int[] { 45 };
			}
		}
		System.gc();
	}

}
