/*
 * Runs a shooter game on a MIDP Canvas: the constructor parses a comma-separated settings
 * resource, loads saved records and packed sprite and glyph images, then starts a thread whose run
 * loop steps the screen chosen by screen_state, repaints and sleeps. Everything is drawn into the
 * offscreen image buf through the static Graphics gm, and paint copies buf out. Enemies, effects
 * and bullets live in static int tables where column 0 equal to zero marks a free slot. Maps 1 to
 * 12 use the A_ methods and later maps the B_ methods. keyPressed changes screen_state, running
 * and the key bits that the loop reads.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class Canv extends Canvas
implements Runnable 
{
   /**
    * Main-menu labels in cursor order. draw_menu prefixes each with its 1-based number, m_mode
    * indexes this list, and digit keys 1 to 6 jump straight to entries 0 to 5, so the order here
    * must match the branches in keyPressed.
    */
   String[] menu_txt = {
      "start game",
      "help",
      "settings", 
      "scores", 
      "about",
      "exit",
   };
   
   /**
    * Option labels in the same order as opt[]. gameOption shows only the first phone_s + 2 of
    * them, so phone_s 0 shows just the two fire settings, 1 adds sound, and 2 adds vibration.
    */
   String[] option_txt = {
      "auto fire",
      "auto bomb",
      "sound",
      "vibration",
   };
   
   /**
    * In-game menu entries. gameMenu draws one row per entry, and keyPressed maps keys 1 to 5 to
    * entries 0 to 4 (resume, help, settings, main menu, exit), so adding or reordering rows also
    * means changing those branches.
    */
   String[] game_menu_txt = {
      "resume",
      "help",
      "settings",
      "main menu",
      "exit",
   };
   
   /**
    * Index 0 is drawn first on each option row and framed when opt[i] is 1; index 1 is framed when
    * opt[i] is 0. The left key picks index 0 and the right key index 1.
    */
   String[] on_off = {
      "on",
      "off",
   };
   
   /**
    * Loading text drawn by load_msg with a dark outline and a pulsing red fill while a stage
    * loads.
    */
   String demo_txt = "L O A D I N G";

   /**
    * Two lines drawn by draw_end once the final stage's clear dialogue is finished.
    */
   String[] strAll = {
      "all stages clear",
      "thanks for playing",
   };
   
   /**
    * gameQuit draws this on one line when it has a single entry and on two lines otherwise.
    */
   String[] strExit = {
      "are you sure you",
      "want to exit?",
   };
   
   /**
    * Text on the pause bar that run draws while pause_flg is set.
    */
   String strPause = "p a u s e";
   
   /**
    * Width of each prerendered main-menu bar image; draw_menu also uses it to right-align the rows
    * against the screen edge.
    */
   static int menu_width = 145;

   // ステージごとの会話テキスト
   String[][][] message = {
      {
         {"seems we're a bit", "late. aren't we?"},
         {"we, the trump,", "will get the", "legendary magic", "mirror."},
      },
      {
         {"how long will you", "bother us?"},
         {"the next battle", "will be your end!!"},
      },
      {
         {"are you still", "following us?"},
         {"beat them!"},
      },
      {
         {"i think we can", "break the seal", "with the power of", "the magic mirror!"},
         {"i won't let you", "go farther!"},
      },
      {
         {""},
         {""},
      },
      {
         {"thank you for", "showing the way!"},
         {"the time has come", "to have a match", "with you!"},
         {"victory will be", "mine!"},
      },
      {
         {"thank you for", "breaking the seal!"},
         {"your wish shall", "come true!!"},
         {"but before that,", "let me try your", "power."},
      },
   };

   /**
    * Clear-screen dialogue indexed [(map_cnt - 1) / 4][clearCursor][line]. DrawClear takes the
    * page count sn_ln from its own image table, so each group here must have exactly as many pages
    * as the matching row of that table.
    */
   String[][][] message2 = {
      {
         {"are you sure this", "stuff will make my", "wish come true?"},
         {"you can bet it will", "just collect the", "other two pieces."},
      },
      {
         {"one more piece!", "my wish will come", "true with one more", "piece, right?"},
         {"fantastic, marion!", "you're fantastic."},
      },
      {
         {"you've", "successfully", "collected all the", "pieces of the", "magic mirror."},
         {"my name is atler.", "i'm the deity of", "the magic mirror."},
         {"come to my great", "sanctuary!"},
         {"and your wish", "shall come true!"},
         {"oh, no! how come?", "where's the great", "sanctuary?"},
         {"but to get my wish.", "i'll even go to", "the sanctuary."},
         {"let's go!"},
      },
      {
         {"so, this is the", "great sanctuary!", "here i am!"},
         {"marion!", "you dare too much!"},
      },
      {
         {"what?!"},
         {"still not the end?", "how far is it?"},
         {"we arrived!!", "it's there! come!"},
      },
      {
         {""},
         {""},
      },
      {
         {"you have endured", "severe ordeals.", "only one of your", "wishes will come", "true."},
         {"remember,", "only one."},
         {"wow!", "the time has", "finally come!"},
         {"my dear genie,", "i wanna be the", "greatest magician", "ever."},
         {"me, too."},
         {"perfect!", "that makes me the", "greatest witch,", "doesn't it?"},
         {"terrific!", "i feel super!"},
         {"ok,", "i'll go ahead and", "build magic land."},
         {"let's go!"},
         {"i'll go ahead and", "build the kingdom", "of bunnies."},
      },
   };

   /**
    * Request flag read after a game frame: 77 is set by the menu soft key so run opens the in-game
    * menu, and 100 is set by B_MovePlane to end a B stage; run and B_DrawGame put it back to 0
    * once handled.
    */
   int move_screen;
   /**
    * Stays 0 when the settings width is 128. Otherwise it keeps the device width so paint can draw
    * a border and center the 128-wide buffer.
    */
   int real_width;
   /**
    * x at which paint draws buf when real_width is set: (real_width - 128) / 2, so a 176-wide
    * screen gives 24.
    */
   int start_x;
   /**
    * Extra y offset added to menu rows and pictures; set to 4 when c_height is under 155.
    */
   int menu_y;
   
   /**
    * Chosen by the story and clear handlers before the loading screen: draw_load requests load
    * code 11 when it is 0 and code 10 otherwise.
    */
   static int load_state;   
   /**
    * Toggled between 0 and 1 by key 5 on the options screen in test builds; while nonzero,
    * A_DrawGame and B_DrawGame skip the enemy-bullet hit test.
    */
   static int god;
   
   /**
    * When false, run sleeps in 100 ms steps instead of stepping screens. Menus that are only
    * redrawn on key presses set it false; the splash, loading and game screens set it true.
    */
   static boolean running;
   /**
    * Copy of running taken by hideNotify and restored by showNotify, so the loop resumes only if
    * it was active before the canvas was hidden.
    */
   static boolean was_running;
   /**
    * timer_game value when the loading screen was entered; draw_load starts the load two frames
    * later, giving the loading text time to appear first.
    */
   static int tmp_timer;
   /**
    * Frame counter used by draw_ps for splash timing and by draw_demo for the loading text pulse.
    */
   static int a_step;
   
   //画面サイズ
   // キャンバスサイズ
   /**** 整数 ****/
   // 描画範囲の幅、高さ
   static int c_width;             // 画面幅
   /**
    * After the constructor both dimensions are always 128 by 160 unless the settings width is
    * exactly 128, in which case the settings height is kept.
    */
   static int c_height;            // 画面高さ
   
   /**
    * Key codes read from the settings resource and compared directly against raw keyCode values;
    * the number keys 2, 4, 6, 8 and 5 act as extra direction and fire keys in game.
    */
   static int key_left;
   static int key_right;
   static int key_up;
   static int key_down;
   static int key_fire;
   static int key_soft1;
   static int key_soft2;
   /**
    * Vibration length passed to oem.play_vib when vibration is on.
    */
   static int max_vib;
   
   /**
    * Milliseconds run sleeps after each frame. Test builds can change it on the options screen,
    * clamped to 5 through 100.
    */
   static int speed;

   /**
    * Capability level from the settings: below 2 forces vibration off, below 1 forces sound off,
    * and gameOption shows phone_s + 2 option rows.
    */
   static int phone_s;

   /**
    * When 1, the options screen shows a speed and invincibility overlay and accepts keys 1, 3 and
    * 5 to change them.
    */
   static int test_ver;

   /**
    * Glyphs from n_font.dat in this order: '.', '/', the digits 0 to 9, the letters a to z, then
    * ',', an apostrophe and '?'. a_draw_char and draw_int index this array by character code.
    */
   static Image[] imgChar;
   /**
    * Glyphs for the few characters outside imgChar: 'A', 'B', 'O', 'U', '(', ')', '!' and '#', in
    * that order.
    */
   static Image[] imgChar_2;

   /**
    * Cursor row on the options screen, wrapping between 0 and phone_s + 1.
    */
   static int n_mode;
   //仮
   static int p_mode;
   
   /**
    * Six prerendered main-menu bars built on the first draw_menu call and dropped when stage
    * select opens.
    */
   Image[] imgTmp;
   
   /**
    * Soft key label images loaded once in the constructor and kept for the whole run.
    */
   Image imgOK;
   Image imgMenu;
   Image imgPause;
   Image imgBack;
   
   /**
    * Soft key label anchor points: btn_y is 2 pixels above the bottom, btn_l and btn_r are 5
    * pixels in from each side.
    */
   static int btn_y;
   static int btn_l;
   static int btn_r;

   /**
    * True once the static frame of the options or in-game menu has been drawn, so later redraws
    * only repaint the cursor and toggles. Set it false before switching to either screen or the
    * frame is not drawn.
    */
   static boolean draw_box_s;
   
   /**
    * Loaded on demand and set to null when no longer shown, to keep memory free for stage images.
    */
   Image imgIntro;
   Image imgTitle;
   Image imgTitle_m;
   
   Runtime r = Runtime.getRuntime();
   // 게임 타이머
   //ゲームタイマー
   // ゲーム内タイマー
   static int timer_game = 0;

   /**
    * Set to this in the constructor.
    */
   Canv instance;
   /**
    * Runnable started on a new thread by start_LoadRes after its load_n field is set.
    */
   Loading loading;

   Display display;

   /********************************************************************************/
   static Graphics gm;
   /**
    * Height of the medium monospace font; SelectStage sizes its panel from it.
    */
   static int font_height;
   /**
    * Offsets of a 128-pixel square inside the screen: (c_width - 128) / 2 and (c_height - 128) /
    * 2, which for the 128 by 160 buffer are 0 and 16.
    */
   static int screen_x;
   static int screen_y;
   
   /**
    * Offscreen image all screens draw into through gm; paint copies it to the display.
    */
   static Image buf;

   /**
    * Five high scores in descending order, kept sorted by addScore and saved as record type 1.
    */
   static int[] l_score = new int[5];
   /**
    * Option switches, 1 meaning on: [0] auto fire, [1] auto bomb, [2] sound, [3] vibration. Saved
    * as record type 9.
    */
   static int[] opt = new int[4];

   // 中心点
   static int c_center;

   //その他処理タイミング調整用変数
   static int sound_stage;
   /**
    * Set by hideNotify for the game, main menu and intro screens. While set, keyPressed only
    * listens for soft key 2 and run redraws the pause bar.
    */
   static boolean pause_flg = false;
   /**
    * Main and in-game menu cursor; draw_ps also uses it as its splash phase (0 then 1) before
    * handing back to the menu at 0.
    */
   static int m_mode;
   // 스테이지 진행 관련
   /*****  敵の配置データ  *****/
   // マップスクロール
   //マップ回数
   // 現在のマップ番号
   static int map_cnt;
   /*ステージ長*/
   static int map_long;
   // ステージ関係変数
   static int map_stat[][];
   
   /**
    * B_DrawGame advances timer_game only while this is true and sets it true again each frame.
    * Bosses that hold the scroll set it false every frame in B_MovePlane, so the map and spawn
    * timer stop until they are gone.
    */
   static boolean gbMove;
      
   // 등장할 적 설정
   //ステージ追加時ここを変更
   static int enemy_stat[];   
   /**
    * Spawn ticks for the current stage, paired by index with enemy_stat ids. The event scan stops
    * at the first tick later than timer_game, so entries are expected in ascending order.
    */
   static int enemy_timing[];

   /**
    * Created once when the class loads and shared through the static field.
    */
   // 妖夢 좌표, 상태
   /** プレイヤー */
   //プレイヤ
   static Player2 player2 = new Player2();
   // 復活時のボム数・パワー
   static int setBomb;
   /**
    * Bomb count and power level given back to the player on each respawn.
    */
   static int setPower;

   /**
    * Player shot table: column 0 is the type (1 to 4 by power level, 5 bomb fragment, 6 piercing
    * shot), 1 and 2 are x and y, and 3 is the direction or, for types 1 to 4, the spark frame 4 to
    * 7 after a hit.
    */
   static final int SHOT_MAX = 40;
   // 妖夢의 탄환
   //弾タイプ、x,y,向き
   //プレイヤー弾
   static int shot[][] = new int[SHOT_MAX][4];
 
   /**
    * Enemy bullet table: column 0 is 1 for a small bullet or 2 for a large one, 1 and 2 are x and
    * y, and 3 is an index into the 16-direction tables.
    */
   static final int E_SHOT_MAX = 80;
   // 적의 탄환
   //弾タイプ、x,y,向き
   //敵弾
   static int e_shot[][] = new int[E_SHOT_MAX][4];

   /**
    * Column 6 of plane is a layer: the draw methods paint layers 0 to 3 in order, the contact
    * checks only consider layer 2, and explosions use layer 3.
    */
   static final int ENEMY_MAX = 35;
   // 적 기체
   /**
    * Thirty-five enemy slots of seven ints each. Index 0 holds the type and 0 marks a free slot;
    * 1 and 2 are x and y, 3 the pattern, 4 HP, 5 shot timing, 6 speed.
    */
   //画像Hp、x,y,移動状態、弾タイプ,リロード用,移動パターン
   /**
    * 35 slots; [0] == 0 marks a free slot, which is skipped.
    */
   // [][0]:種類 [][1]:x [][2]:y [][3]:状態 [][5]:カウンタ
   /** キャラ情報 */
   /** plane[][0] : 種類 */
   /** plane[][1] : x軸座標 */
   /** plane[][2] : y軸座標 */
   /** plane[][3] : 移動タイプ */
   /** plane[][4] : 敵の場合の体力 */
   /** plane[][5] : カウンタ */
   /** plane[][6] : キャラのレベル */
   //敵・爆発オブジェクト
   static int plane[][] = new int[ENEMY_MAX][7];
 
   // ID, x, y, レベル(基本機)/パターン(攻撃機), 全体パターン(爆発時は残り時間), アニメ用, graf_exist
   static int score;
   /**
    * Set to (300 - age) * 100 when a boss dies before age 300; e.g. a kill at age 120 gives 18000.
    * DrawClear adds it on the first clear page.
    */
   static int bossBonus;
   
   /* マップ情報 */
   static final int TOWN_A = 1;
   static final int TOWN_B = 2;
   static final int TOWN_C = 3;
   static final int TOWN_D = 4;
   static final int WOOD_A = 5;
   static final int WOOD_B = 6;
   static final int WOOD_C = 7;
   static final int WOOD_D = 8;
   static final int SEA_A = 9;
   static final int SEA_B = 10;
   static final int SEA_C = 11;
   static final int SEA_D = 12;
   static final int RUIN_A = 13;
   static final int RUIN_B = 14;
   static final int RUIN_C = 15;
   static final int RUIN_D = 16;
   static final int SANC_A = 17;
   static final int SANC_B = 18;
   static final int SANC_C = 19;
   static final int SANC_D = 20;
   static final int LAST_A = 21;
   static final int LAST_B = 22;
   static final int LAST_C = 23;
   static final int LAST_D = 24;
   static final int LAST_E = 25;
   static final int LAST_F = 26;

   /* 敵機 */
   static final int ENEMY_STYLE01 = 1;
   static final int ENEMY_STYLE02 = 2;
   static final int ENEMY_STYLE03 = 3;
   static final int ENEMY_STYLE04 = 4;
   static final int ENEMY_STYLE05 = 5;
   static final int ENEMY_STYLE06 = 6;
   static final int ENEMY_STYLE07 = 7;
   static final int ENEMY_STYLE08 = 8;
   static final int ENEMY_STYLE09 = 9;
   static final int ENEMY_STYLE10 = 10;
   static final int ENEMY_STYLE11 = 11;
   static final int ENEMY_STYLE12 = 12;
   static final int ENEMY_STYLE13 = 13;
   static final int ENEMY_STYLE14 = 14;
   static final int ENEMY_STYLE15 = 15;
   static final int ENEMY_STYLE16 = 16;
   static final int ENEMY_STYLE17 = 17;
   static final int ENEMY_STYLE18 = 18;
   static final int ENEMY_STYLE19 = 19;
   static final int ENEMY_STYLE20 = 20;
   static final int ENEMY_STYLE21 = 21;
   static final int ENEMY_STYLE22 = 22;
   static final int ENEMY_STYLE23 = 23;
   static final int ENEMY_STYLE24 = 24;
   static final int ENEMY_STYLE25 = 25;
   static final int ENEMY_STYLE26 = 26;
   static final int ENEMY_STYLE27 = 27;
   static final int ENEMY_STYLE28 = 28;
   static final int ENEMY_STYLE29 = 29;
   static final int ENEMY_STYLE30 = 30;
   static final int ENEMY_STYLE31 = 31;
   static final int ENEMY_STYLE32 = 32;
   static final int ENEMY_STYLE33 = 33;
   static final int ENEMY_STYLE34 = 34;

   static final int ENEMY_STYLE40 = 40;
   static final int ENEMY_STYLE41 = 41;
   static final int ENEMY_STYLE42 = 42;
   static final int ENEMY_STYLE43 = 43;
   static final int ENEMY_STYLE44 = 44;
   static final int ENEMY_STYLE45 = 45;

   static final int ENEMY_TYPE00 = 0;
   static final int ENEMY_TYPE01 = 1;
   static final int ENEMY_TYPE02 = 2;
   static final int ENEMY_TYPE03 = 3;
   static final int ENEMY_TYPE04 = 4;
   static final int ENEMY_TYPE05 = 5;
   static final int ENEMY_TYPE06 = 6;
   static final int ENEMY_TYPE07 = 7;
   static final int ENEMY_TYPE08 = 8;
   static final int ENEMY_TYPE09 = 9;
   static final int ENEMY_TYPE10 = 10;
   static final int ENEMY_TYPE11 = 11;
   static final int ENEMY_TYPE12 = 12;
   static final int ENEMY_TYPE13 = 13;

   static final int ENEMY_TYPE20 = 20;
   static final int ENEMY_TYPE21 = 21;
   static final int ENEMY_TYPE22 = 22;
   static final int ENEMY_TYPE23 = 23;
   static final int ENEMY_TYPE24 = 24;
   static final int ENEMY_TYPE25 = 25;
   static final int ENEMY_TYPE26 = 26;
   static final int ENEMY_TYPE27 = 27;
   static final int ENEMY_TYPE28 = 28;
   static final int ENEMY_TYPE29 = 29;
   static final int ENEMY_TYPE30 = 30;
   static final int ENEMY_TYPE31 = 31;
   static final int ENEMY_TYPE32 = 32;
   static final int ENEMY_TYPE33 = 33;

   static final int ENEMY_TYPE40 = 40;
   static final int ENEMY_TYPE41 = 41;

   static final int B_ENEMY_TYPE00 = 0;
   static final int B_ENEMY_TYPE01 = 1;
   static final int B_ENEMY_TYPE02 = 2;
   static final int B_ENEMY_TYPE03 = 3;
   static final int B_ENEMY_TYPE04 = 4;
   static final int B_ENEMY_TYPE07 = 5;

   static final int B_ENEMY_TYPE50 = 6;
   static final int B_ENEMY_TYPE51 = 7;
   static final int B_ENEMY_TYPE52 = 8;
   static final int B_ENEMY_TYPE53 = 9;
   static final int B_ENEMY_TYPE54 = 10;
   static final int B_ENEMY_TYPE55 = 11;
   static final int B_ENEMY_TYPE56 = 12;
   static final int B_ENEMY_TYPE57 = 13;
   static final int B_ENEMY_TYPE58 = 14;
   static final int B_ENEMY_TYPE59 = 15;
   static final int B_ENEMY_TYPE60 = 16;
   static final int B_ENEMY_TYPE61 = 17;
   static final int B_ENEMY_TYPE62 = 18;
   static final int B_ENEMY_TYPE63 = 19;

   static final int B_ENEMY_TYPE70 = 20;
   static final int B_ENEMY_TYPE71 = 21;
   static final int B_ENEMY_TYPE72 = 22;
   static final int B_ENEMY_TYPE73 = 23;
   static final int B_ENEMY_TYPE74 = 24;
   static final int B_ENEMY_TYPE75 = 25;

   static final int B_ENEMY_TYPE20 = 30;
   static final int B_ENEMY_TYPE21 = 31;
   static final int B_ENEMY_TYPE22 = 32;
   static final int B_ENEMY_TYPE23 = 33;
   static final int B_ENEMY_TYPE24 = 34;
   static final int B_ENEMY_TYPE25 = 35;
   static final int B_ENEMY_TYPE26 = 36;
   static final int B_ENEMY_TYPE27 = 37;
   static final int B_ENEMY_TYPE28 = 38;
   static final int B_ENEMY_TYPE29 = 39;
   static final int B_ENEMY_TYPE30 = 40;
   static final int B_ENEMY_TYPE31 = 41;
   static final int B_ENEMY_TYPE34 = 44;
   static final int B_ENEMY_TYPE35 = 45;
   static final int B_ENEMY_TYPE36 = 46;
   static final int B_ENEMY_TYPE37 = 47;
   static final int B_ENEMY_TYPE38 = 48;

   static final int B_ENEMY_TYPE40 = 50;
   static final int B_ENEMY_TYPE41 = 51;

   /* ショットのタイプ */
   static final int SHOT_TYPE00 = 0;
   static final int SHOT_TYPE01 = 1;
   static final int SHOT_TYPE02 = 2;
   static final int SHOT_TYPE03 = 3;
   static final int SHOT_TYPE04 = 4;
   static final int SHOT_TYPE05 = 5;
   static final int SHOT_TYPE06 = 6;

   /* ショットのパターン */
   static final int SHOT_PATTERN00 = 0;
   static final int SHOT_PATTERN01 = 1;
   static final int SHOT_PATTERN02 = 2;
   static final int SHOT_PATTERN03 = 3;
   static final int SHOT_PATTERN04 = 4;
   static final int SHOT_PATTERN05 = 5;
   static final int SHOT_PATTERN06 = 6;
   static final int SHOT_PATTERN07 = 7;

   /** ゲームモード */
   static int gameMode;
   static final int MODE_HARD = 1;
   /* ゲットしたギフト */
   static int gift;
   static int now_gift;
   /**
    * Single-bit masks. gift keeps every bit ever earned, set only when missing, while now_gift
    * adds the mask for each award made this run.
    */
   static final int GIFT_NUM[] = {
      0x1,
      0x2,
      0x4,
      0x8,
      0x10,
      0x20,
      0x40,
      0x80,
      0x100,
   };
   
   /**
    * Set true when a stage starts and false whenever an enemy leaves the screen alive. If still
    * true on the first story page, DrawStory adds 5000 times map_cnt.
    */
   static boolean allClash;

   /**
    * Counts type-20 kills in B stages; once above 2 each further kill awards gift mask 3.
    */
   static int trampCnt;
   // 도달한 최고 스테이지
   static int stage_high = 1;
   /*--------------------------------------------------------*/
   
   static int stageCursor;
   /**
    * Page index into the story dialogue for the current map group.
    */
   static int storyCursor;
   /**
    * Page index into the clear dialogue for the current map group.
    */
   static int clearCursor;
   
   /*--------------------------------------------------------*/
   
   // 게임 화면의 좌표 주기 위한 변수
   static int set_x = 0;
   
   /**
    * Frames spent in the hit pause before the player starts falling off screen.
    */
   static int misstime = 0;
   /**
    * Frames since the player became controllable, capped at 15. Enemy bullets are tested only once
    * it reaches 15, giving a short grace period after each respawn.
    */
   static int losstime = 0;
   
   /**
    * These stay null until assigned, and indexing into them before then throws
    * NullPointerException.
    */
   // 적 판정 영역과 점수
   static int[][] touchArea = null;
   /**
    * Per-type hit boxes as {left, top, right, bottom} offsets from an enemy's x and y; the shot
    * checks index them by type - 1.
    */
   static int[][] hitArea = null;
   
   /**
    * Points per kill, indexed directly by enemy type.
    */
   static int[] enemyPoint = null;
   
   // 弾の移動位置テーブル(16方向)。
   static final int shotmove_x[] = {0, 2, 4, 5, 6, 5, 4, 2, 0, -2, -4, -5, -6, -5, -4, -2};
   /**
    * Unit steps for the 16 directions, clockwise from index 0 straight up: 4 is right, 8 down and
    * 12 left, each about 6 pixels long. setShot returns indexes into these tables.
    */
   static final int shotmove_y[] = {-6, -5, -4, -2, 0, 2, 4, 5, 6, 5, 4, 2, 0, -2, -4, -5};

   // Key input flag.
   // 키 상태 저장용
   int keyStates = 0;
   /**
    * Bits of keyStates, set by keyPressed and cleared by keyReleased while in game; MovePlayer
    * reads them once per frame.
    */
   static final int UP_PRESSED = (1 << 0);
   static final int DOWN_PRESSED = (1 << 1);
   static final int LEFT_PRESSED = (1 << 2);
   static final int RIGHT_PRESSED = (1 << 3);
   static final int FIRE_PRESSED = (1 << 4);
   static final int NUM1_PRESSED = (1 << 5);
   static final int NUM3_PRESSED = (1 << 6);
   static final int NUM7_PRESSED = (1 << 7);
   static final int NUM9_PRESSED = (1 << 8);

   /*-------------------------------------------------------------------------*/
   // グラフィック系
   // 背景画像
   static Image mapimg;
   /**
    * Background sheets unpacked by set_StageImg; initStage copies one into mapimg.
    */
   static Image[] img_bg = new Image[2];
   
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
   /**** イメージ ****/
   static Image[] img_my = new Image[6];
   // 敵画像配列
   //敵機体画像
   static Image[] enemyimg = new Image[22];
   //ボス機体画像
   static Image[] bossimg = new Image[4];
   
   /**
    * Values of screen_state. run and keyPressed dispatch on it; negative values are submenus
    * handled by one branch of keyPressed, and values above 499 are the splash phases handled by
    * draw_ps.
    */
   static final short SCREEN_LOGO = 0;
   static final short SCREEN_GAME = 7;
   static final short SCREEN_CLEAR = 10;
   static final short SCREEN_STORY = 11;
   static final short SCREEN_ENDING = 12;
   /**
    * Current screen, written by both the game thread and keyPressed.
    */
   static short screen_state;
   
   /**
    * Sound prompt shown first; soft key 1 turns sound on, soft key 2 off, and both move on to the
    * splash.
    */
   static final short SCREEN_START = 87;
   static final short SCREEN_PS = 500;
   static final short SCREEN_AW = 501;
   
   static final short SCREEN_INTRO = 0;
   static final short SCREEN_MAINMENU = 1;
   static final short SCREEN_GAMEHELP = -2;
   static final short SCREEN_OPTION = -3;
   static final short SCREEN_SCORE = -4;
   static final short SCREEN_GAMEINFO = -5;
   static final short SCREEN_QUIT = 99;

   /**
    * Stage start screen: draw_demo shows the loading text and starts the load thread on its fourth
    * frame.
    */
   static final short SCREEN_DEMO = 14;
   
   static final short SCREEN_GAMEMENU = 77;
   
   static final short SCREEN_SELECT = 19;
      
   /**
    * Between-stage loading screen handled by draw_load.
    */
   static final short SCREEN_LOADING = 44;
   
   /**
    * Owning midlet; the quit screen calls its destroyApp and notifyDestroyed.
    */
   gunbird midlet;
   
   static int offset_x = 0;
   static int offset_y = 0;

   /**
    * Sound and vibration helper: MPlay sets its sound fields and runs it on a new thread,
    * StopSound and PlayVib call it directly.
    */
   public a_OEM oem;

   /**
    * True from MPlay starting a tune until StopSound; it stops the per-frame MPlay calls from
    * starting a thread each frame.
    */
   boolean bPlaying;
   /**
    * 0 during normal play and menus, 10 while a load thread runs, and -10 once loadRes finishes so
    * run enters SCREEN_GAME. keyPressed ignores input whenever it is not 0.
    */
   int gameState;

   /**
    * Set to 10 by showNotify.
    */
   int cc_call = 0;

   /**** 色々なグローバル変数(整数) ****/
   // 会話ページ数
   int sn_ln;

	/**
	 * Set up runs in a fixed order: settings, saved records, screen geometry, the offscreen buffer
	 * and font, then packed images, the sound prompt, and last the game thread, so run starts only
	 * after buf, gm and the glyphs exist.
	 */
	public Canv(Display d, gunbird m) {
		display = d;
		instance = this;
		midlet = m;
		// Full-screen mode is set before anything reads the canvas size; the game relies on the
		// size in the settings resource instead.
		setFullScreenMode(true);
		oem = new a_OEM(display);

		loading = new Loading(this);

		// load settings
		String settings = new String(get_bytes("set/set.txt", 48));
		// count is the index of the next value to fill and start is the first character of the
		// current value.
		int count = 0;
		int start = 0;
		int[] values = new int[13];
		{
			int i = 0;
			// Every value must be followed by a comma; text after the last comma is ignored,
			// missing values stay 0, more than 13 values overflow the array, and non-digit text makes
			// parseInt throw.
			for (i = 0; i < settings.length(); i++) {
				if (settings.charAt(i) == ',') {
					values[count] = Integer.parseInt(settings.substring(start, i));
					start = i + 1;
					count++;
				}
			}
		}
		// Value order in the settings resource: width, height, up, down, left, right, fire, soft
		// key 1, soft key 2, vibration length, frame delay, phone level and test flag.
		c_width = values[0];
		c_height = values[1];
		key_up = values[2];
		key_down = values[3];
		key_left = values[4];
		key_right = values[5];
		key_fire = values[6];
		key_soft1 = values[7];
		key_soft2 = values[8];
		max_vib = values[9];
		speed = values[10];
		phone_s = values[11];
		test_ver = values[12];

		// Any width other than 128 is treated as a larger screen: the real width is kept for paint
		// and the game area is fixed at 128 by 160. E.g. a width of 176 gives real_width 176 and
		// start_x 24.
		if (c_width != 128) {
			real_width = c_width;
			start_x = (real_width - 128) / 2;
			c_width = 128;
			c_height = 160;
		}

		// Short screens get their menu rows pushed down by 4 pixels.
		if (c_height < 155)
			menu_y = 4;

		// Loads the highest reached stage, the high scores and the options; empty stores fall back
		// to stage 1, zero scores, and sound and vibration on.
		get_record(0);
		get_record(1);
		get_record(9);

		// Applied after loading options so saved settings cannot turn on sound or vibration on
		// devices whose phone level does not offer them.
		if (phone_s < 2)
			opt[3] = 0;
		if (phone_s < 1)
			opt[2] = 0;

		// Depends on c_height and c_width, so it has to come after the size rules above.
		btn_y = c_height - 2;
		btn_l = 5;
		btn_r = c_width - 5;

		// With the 128-wide game area c_center is 64, screen_x is 0 and, for height 160, screen_y
		// is 16.
		c_center = (c_width / 2);
		screen_x = (c_width - 128) / 2;
		screen_y = (c_height - 128) / 2;

		timer_game = 0;
		// Created only after the dimensions are final, since every screen draws into this
		// fixed-size image.
		buf = Image.createImage(c_width, c_height);

		gm = buf.getGraphics();
		// The font is set before its height is read, so font_height matches what drawString uses.
		set_Font(gm);
		font_height = gm.getFont().getHeight();
		// 1 equals MODE_HARD. Spawn tables in initStage are only filled when gameMode is 1, and
		// many enemy patterns fire extra bullets when it is 1.
		gameMode = 1;

		int len = 0;
		int i = 0;
		int total = 0;
		try {
			// Intro background used behind the sound prompt and the menus.
			imgIntro = a_createImage("intro");
			System.gc();
			// Packed sprite file: a sequence of records, each a 4-byte big-endian length followed
			// by that many image bytes, read whole into a 6000-byte buffer.
			InputStream stream1 = getClass().getResourceAsStream(
					"/res/" + "w_gunsystem.bin");
			byte[] tmp1 = new byte[6000];
			// InputStream.read may return fewer bytes than asked, so the loop keeps reading until
			// the buffer is full or read returns 0 or -1.
			for (int n = 0, r; n < tmp1.length && (r = stream1.read(tmp1, n, tmp1.length - n)) > 0; n += r);
			stream1.close();
			for (i = 0; i < img_my.length; i++) {
				// On first construction every slot is null, so each record advances total by its
				// 4-byte header plus len; e.g. a first record of length 900 puts the second header
				// at offset 904.
				len = getDataSize(tmp1, total);
				if (img_my[i] == null) {
					// skip the 4-byte size header before the image data
					total = total + 4;
					img_my[i] = Image
							.createImage(tmp1, total, len);
				}
				total = total + len;
			}

			// 41 slots, one per glyph that a_draw_char and draw_int can index.
			imgChar = new Image[41];

			byte[] ii = null;
			InputStream inn;
			// Unlike the sprite file, this one has no length headers: the glyphs are stored back
			// to back, and the fixed sizes below give each one's length, so offset o is the sum of
			// the earlier sizes.
			inn = getClass().getResourceAsStream("/res/lang/n_font.dat");
			ii = new byte[5231];
			for (int n = 0, r; n < ii.length && (r = inn.read(ii, n, ii.length - n)) > 0; n += r);
			inn.close();
			inn = null;

			int o = 0;
			// E.g. the glyph for '0' in slot 2 starts at 204 + 120 = 324. Changing any size shifts
			// every later glyph.
			imgChar[0] = Image.createImage(ii, o, 204);
			o = o + 204;
			imgChar[1] = Image.createImage(ii, o, 120);
			o = o + 120;
			imgChar[2] = Image.createImage(ii, o, 120);
			o = o + 120;
			imgChar[3] = Image.createImage(ii, o, 173);
			o = o + 173;
			imgChar[4] = Image.createImage(ii, o, 120);
			o = o + 120;
			imgChar[5] = Image.createImage(ii, o, 119);
			o = o + 119;
			imgChar[6] = Image.createImage(ii, o, 120);
			o = o + 120;
			imgChar[7] = Image.createImage(ii, o, 119);
			o = o + 119;
			imgChar[8] = Image.createImage(ii, o, 118);
			o = o + 118;
			imgChar[9] = Image.createImage(ii, o, 118);
			o = o + 118;
			imgChar[10] = Image.createImage(ii, o, 116);
			o = o + 116;
			imgChar[11] = Image.createImage(ii, o, 117);
			o = o + 117;
			imgChar[12] = Image.createImage(ii, o, 123);
			o = o + 123;
			imgChar[13] = Image.createImage(ii, o, 123);
			o = o + 123;
			imgChar[14] = Image.createImage(ii, o, 129);
			o = o + 129;
			imgChar[15] = Image.createImage(ii, o, 125);
			o = o + 125;
			imgChar[16] = Image.createImage(ii, o, 105);
			o = o + 105;
			imgChar[17] = Image.createImage(ii, o, 123);
			o = o + 123;
			imgChar[18] = Image.createImage(ii, o, 123);
			o = o + 123;
			imgChar[19] = Image.createImage(ii, o, 123);
			o = o + 123;
			imgChar[20] = Image.createImage(ii, o, 125);
			o = o + 125;
			imgChar[21] = Image.createImage(ii, o, 129);
			o = o + 129;
			imgChar[22] = Image.createImage(ii, o, 129);
			o = o + 129;
			imgChar[23] = Image.createImage(ii, o, 119);
			o = o + 119;
			imgChar[24] = Image.createImage(ii, o, 118);
			o = o + 118;
			imgChar[25] = Image.createImage(ii, o, 129);
			o = o + 129;
			imgChar[26] = Image.createImage(ii, o, 126);
			o = o + 126;
			imgChar[27] = Image.createImage(ii, o, 124);
			o = o + 124;
			imgChar[28] = Image.createImage(ii, o, 127);
			o = o + 127;
			imgChar[29] = Image.createImage(ii, o, 122);
			o = o + 122;
			imgChar[30] = Image.createImage(ii, o, 128);
			o = o + 128;
			imgChar[31] = Image.createImage(ii, o, 119);
			o = o + 119;
			imgChar[32] = Image.createImage(ii, o, 121);
			o = o + 121;
			imgChar[33] = Image.createImage(ii, o, 120);
			o = o + 120;
			imgChar[34] = Image.createImage(ii, o, 118);
			o = o + 118;
			imgChar[35] = Image.createImage(ii, o, 129);
			o = o + 129;
			imgChar[36] = Image.createImage(ii, o, 124);
			o = o + 124;
			imgChar[37] = Image.createImage(ii, o, 129);
			o = o + 129;
			imgChar[38] = Image.createImage(ii, o, 166);
			o = o + 166;
			imgChar[39] = Image.createImage(ii, o, 166);
			o = o + 166;
			imgChar[40] = Image.createImage(ii, o, 125);

			// Dropping the raw bytes lets the collector free them before the second glyph file is
			// read.
			ii = null;

			System.gc();

			// Eight more glyphs laid out the same way, with sizes 250, 126, 251 and so on.
			imgChar_2 = new Image[8];
			inn = getClass().getResourceAsStream("/res/lang/n_font2.dat");
			ii = new byte[1705];
			for (int n = 0, r; n < ii.length && (r = inn.read(ii, n, ii.length - n)) > 0; n += r);
			inn.close();
			o = 0;
			inn = null;
			imgChar_2[0] = Image.createImage(ii, o, 250);
			o = o + 250;
			imgChar_2[1] = Image.createImage(ii, o, 126);
			o = o + 126;
			imgChar_2[2] = Image.createImage(ii, o, 251);
			o = o + 251;
			imgChar_2[3] = Image.createImage(ii, o, 245);
			o = o + 245;
			imgChar_2[4] = Image.createImage(ii, o, 230);
			o = o + 230;
			imgChar_2[5] = Image.createImage(ii, o, 233);
			o = o + 233;
			imgChar_2[6] = Image.createImage(ii, o, 176);
			o = o + 176;
			imgChar_2[7] = Image.createImage(ii, o, 192);

			ii = null;

			// Soft key labels drawn on most screens.
			imgOK = a_createImage("lang/b_ok");
			imgMenu = a_createImage("lang/b_menu");
			imgPause = a_createImage("lang/b_pause");
			imgBack = a_createImage("lang/b_back");
			System.gc();

		} catch (IOException e) {
		}
		// The first screen is the sound prompt; running stays false, so run idles until a soft key
		// is pressed.
		screen_state = SCREEN_START;
		// Drawn into buf now so the first paint already shows the prompt.
		draw_start();

		// Started last; from here on run and keyPressed share the static state.
		new Thread(this).start();
	}

	/**
	 * Draws the sound question box over the intro background with yes and no labels on the two
	 * soft keys; keyPressed on SCREEN_START reads the answer.
	 */
	void draw_start() {
		draw_intro_back();
		gm.setColor(0x333333);
		a_fillRoundRect(gm, 10, c_height / 2 - 40, c_width - 20, 63);
		gm.setColor(0xdddddd);
		a_drawRoundRect(gm, 10, c_height / 2 - 40, c_width - 20, 63);
		gm.setColor(0x666666);
		a_drawRoundRect(gm, 11, c_height / 2 - 39, c_width - 22, 61);
		a_draw_char(gm, "enable", 41, c_height / 2 - 14);
		a_draw_char(gm, "sound ?", 41, c_height / 2 + 3);
		loadDrawImage(gm, "lang/b_yes", btn_l, btn_y, Graphics.BOTTOM | Graphics.LEFT);
		loadDrawImage(gm, "lang/b_no", btn_r, btn_y, Graphics.BOTTOM | Graphics.RIGHT);
	}


	/**
	 * Every screen uses the same medium monospace font for drawString text.
	 */
	void set_Font(Graphics g) {
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
	}

	/**
	 * Splash sequence, called once per frame by run while screen_state is above 499. Each of two
	 * phases lasts 28 frames. Phase 0 clears to white for two frames and draws a logo on the
	 * second; phase 1 clears and draws another logo on its first frame only. When phase 1 ends,
	 * the loop stops, music starts and the intro screen is drawn.
	 */
	void draw_ps() {
		if (m_mode == 0) {
			a_step++;
			if (a_step < 3) {
				a_fillRect(gm, 0, 0, c_width, c_height, 0xffffff);
				if (a_step == 2)
					loadDrawImage(gm, "lt2", c_center, c_height / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			// a_step reaches 28 after 28 calls, so each phase holds its picture for about 28 times
			// speed milliseconds.
			if (a_step > 27) {
				m_mode = 1;
				a_step = 0;
			}
		} else {
			// Phase 1 draws once at a_step 1 and leaves the picture on screen for the remaining
			// frames.
			a_step++;
			if (a_step == 1) {
				a_fillRect(gm, 0, 0, c_width, c_height, 0xffffff);
				loadDrawImage(gm, "lt1", c_center, c_height / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
			// Setting running false parks run, since the intro screen is only redrawn from
			// keyPressed; m_mode goes back to 0 so the main-menu cursor starts at the top.
			if (a_step > 27) {
				running = false;
				m_mode = 0;
				MPlay(0, true);
				System.gc();
				draw_intro();
				screen_state = SCREEN_INTRO;
			}
		}
	}

	/**
	 * Reloads the intro background if an earlier screen released it, then covers the whole buffer
	 * with it.
	 */
	void draw_intro_back() {
		if (imgIntro == null) {
			imgIntro = a_createImage("intro");
			System.gc();
		}
		drawImage(gm, imgIntro, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Draws the title over the intro background with a press-key prompt near the bottom;
	 * keyPressed on the intro releases the title image and opens the main menu.
	 */
	void draw_intro() {
		draw_intro_back();
		if (imgTitle == null)
			imgTitle = a_createImage("title");
		drawImage(gm, imgTitle, c_center, c_height / 2 - 20, Graphics.HCENTER | Graphics.VCENTER);
		loadDrawImage(gm, "lang/ps", c_center, c_height - 20, Graphics.HCENTER | Graphics.BOTTOM);
		System.gc();
		repaint();
	}

	/**
	 * Draws a layered horizontal bar of width w + 11 starting 16 pixels right of x; only style cc
	 * 0 draws anything. draw_menu passes x -16, so the bar starts at the left edge of its bar
	 * image.
	 */
	void draw_bar(Graphics m, int x, int y, int w, int cc) {
		if (cc == 0) {
			a_drawRect(m, x + 16, y, w + 11, 16, 0x8A7241);
			a_drawRect(m, x + 16, y + 1, w + 11, 14, 0xF0EFEC);
			a_fillRect(m, x + 16, y + 2, w + 11, 12, 0xACA89F);
			a_drawRect(m, x + 16, y + 3, w + 11, 6, 0xC9C6BC);
			a_fillRect(m, x + 16, y + 4, w + 11, 4, 0xDAD5CB);
		}
	}

	/**
	 * Draws the shared submenu frame: the intro background when opened from the main menu,
	 * otherwise only a black strip at the bottom over the game picture. The bottom buttons depend
	 * on the screen: OK after game over on the score screen, yes and no on the quit screen, back
	 * elsewhere.
	 */
	void draw_menu_box(Graphics m, int x, int y, int w, int h) {
		if (p_mode == 0)
			draw_intro_back();
		else
			a_fillRect(gm, 0, c_height - 17, c_width, 17, 0x000000);

		// The inner fill is 3 pixels smaller on each side, so the five outlines drawn next overlap
		// its edge and form a bevel.
		a_fillRect(gm, x + 3, y + 3, w - 6, h - 6, 0xE7E7DE);

		m.setColor(0x8C7342);
		a_drawRoundRect(gm, x, y, w, h);
		m.setColor(0xF7EFEF);
		a_drawRoundRect(gm, x + 1, y + 1, w - 2, h - 2);
		m.setColor(0xADAD9C);
		a_drawRoundRect(gm, x + 2, y + 2, w - 4, h - 4);
		m.setColor(0xCEC6BD);
		a_drawRoundRect(gm, x + 3, y + 3, w - 6, h - 6);
		m.setColor(0xDED6CE);
		a_drawRoundRect(gm, x + 4, y + 4, w - 8, h - 8);

		// p_mode 10 on the score screen means the list follows a finished game; keyPressed then
		// takes fire to return to the main menu.
		if (screen_state == SCREEN_SCORE && p_mode == 10) {
			gm.drawImage(imgOK, c_center, btn_y, Graphics.HCENTER | Graphics.BOTTOM);
		} else if (screen_state != SCREEN_QUIT) {
			gm.drawImage(imgBack, btn_l, btn_y, Graphics.BOTTOM | Graphics.LEFT);
		} else {
			loadDrawImage(gm, "lang/b_yes", btn_l, btn_y, Graphics.BOTTOM | Graphics.LEFT);
			loadDrawImage(gm, "lang/b_no", btn_r, btn_y, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Outline with chamfered corners in the current color: each straight edge stops 2 pixels short
	 * of the corners, and three single pixels per corner fill the diagonal.
	 */
	void a_drawRoundRect(Graphics m, int x, int y, int w, int h) {
		m.drawLine(x + 2, y, x + w - 3, y);
		m.drawLine(x, y + 2, x, y + h - 3);
		m.drawLine(x + w - 1, y + 2, x + w - 1, y + h - 3);
		m.drawLine(x + 2, y + h - 1, x + w - 3, y + h - 1);
		m.fillRect(x + 1, y + 1, 1, 1);
		m.fillRect(x + 2, y + 1, 1, 1);
		m.fillRect(x + 1, y + 2, 1, 1);
		m.fillRect(x + w - 2, y + 1, 1, 1);
		m.fillRect(x + w - 3, y + 1, 1, 1);
		m.fillRect(x + w - 2, y + 2, 1, 1);
		m.fillRect(x + 1, y + h - 2, 1, 1);
		m.fillRect(x + 1, y + h - 3, 1, 1);
		m.fillRect(x + 2, y + h - 2, 1, 1);
		m.fillRect(x + w - 2, y + h - 2, 1, 1);
		m.fillRect(x + w - 3, y + h - 2, 1, 1);
		m.fillRect(x + w - 2, y + h - 3, 1, 1);
	}

	/**
	 * Same straight edges as a_drawRoundRect, with the interior filled from x + 1 to x + w - 2, so
	 * only the outermost corner pixels stay unpainted.
	 */
	void a_fillRoundRect(Graphics m, int x, int y, int w, int h) {
		m.drawLine(x + 2, y, x + w - 3, y);
		m.drawLine(x, y + 2, x, y + h - 3);
		m.drawLine(x + w - 1, y + 2, x + w - 1, y + h - 3);
		m.drawLine(x + 2, y + h - 1, x + w - 3, y + h - 1);
		m.fillRect(x + 1, y + 1, w - 2, h - 2);
	}

	/**
	 * Draws a 10-pixel number tile whose bottom sits at y, grey for cc 0 and gold otherwise, with
	 * the number drawn over it; the options and game menus use gold for the cursor row.
	 */
	void draw_box_num(Graphics m, int num, int x, int y, int cc) {
		if (cc == 0) {
			a_fillRect(m, x, y - 10, 9, 10, 0xB0B0B0); // 10
			a_fillRect(m, x + 1, y - 9, 9, 10, 0xCECECE); // 10
			a_fillRect(m, x + 2, y - 8, 8, 9, 0xE0DFDF); // 9
		} else {
			a_fillRect(m, x, y - 10, 9, 10, 0xC99313); // 10
			a_fillRect(m, x + 1, y - 9, 9, 10, 0xF7E15A); // 10
			a_fillRect(m, x + 2, y - 8, 8, 9, 0xFEFEA0); // 9
		}
		a_draw_char(m, Integer.toString(num), x + 2, y);
	}

	/**
	 * Draws the main menu over the intro background. The six bar images are built on the first
	 * call and reused, so later calls only blit them. The cursor row m_mode is shifted 8 pixels
	 * right and framed in red.
	 */
	void draw_menu() {
		draw_intro_back();
		// imgTmp is rebuilt together with imgTitle_m, so both must be released together for the
		// bars to come back.
		if (imgTitle_m == null) {
			imgTitle_m = a_createImage("title_menu");
			imgTmp = new Image[6];
			Graphics mm = null;
			for (int i = 0; i < 6; i++) {
				imgTmp[i] = Image.createImage(menu_width, 16);
				mm = imgTmp[i].getGraphics();
				draw_bar(mm, -16, 0, menu_width, 0);
				a_draw_char(mm, (i + 1) + "  " + menu_txt[i], 22, 13);
			}
			mm = null;
			System.gc();
		}

		int pos;
		// Row i is drawn at y = c_height - 145 + i * 21 + menu_y; with height 160 row 0 is at y 15
		// and row 5 at y 120.
		for (int i = 0; i < 6; i++) {
			pos = 0;
			gm.setColor(0x239654);
			if (i == m_mode) {
				pos = 8;
			}
			gm.drawImage(imgTmp[i], c_width - menu_width + pos + 2, c_height
					- 145 + i * 21 + menu_y, Graphics.TOP | Graphics.LEFT);

			if (i == m_mode)
				a_drawRect(gm, -1, c_height - 144 + i * 21 + menu_y,
						c_width + 2, 14, 0xff8080);
		}
		gm.drawImage(imgOK, btn_r, btn_y, Graphics.BOTTOM | Graphics.RIGHT);
		repaint();
	}

	/**
	 * Draws the stage picker: six group numbers, the reachable groups recolored blue and the
	 * selected group red, plus a preview picture for stageCursor. Stages are chosen in steps of 4,
	 * so group p = stageCursor / 4 + 1; e.g. stageCursor 9 is group 3 and shows preview d_9.
	 */
	void SelectStage() {
		a_fillRect(gm, 6, 26, 116, 70 + font_height + 7, 0xffffff);
		a_fillRect(gm, 8, 28, 112, 66 + font_height + 7, 0);

		gm.setColor(0xffffff);
		for (int i = 0; i < 6; i++) {
			gm.drawString(Integer.toString((i + 1)), 22 + i * 16, 97,
					20);
		}

		gm.setColor(0xff);
		int p = stageCursor / 4 + 1;
		// (stage_high - 1) / 4 + 1 groups are reachable; e.g. stage_high 9 colors groups 1 to 3.
		for (int i = 0; i < (stage_high - 1) / 4 + 1; i++) {
			gm.drawString(Integer.toString(i + 1), 22 + i * 16, 97,
					20);
		}
		gm.setColor(0xff0000);
		loadDrawImage(gm, "img/d_" + stageCursor, c_center, 28, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(Integer.toString(p), 22 + (p - 1) * 16, 97, Graphics.TOP | Graphics.LEFT);

		gm.drawImage(imgOK, btn_r, btn_y, Graphics.BOTTOM | Graphics.RIGHT);
		gm.drawImage(imgBack, btn_l, btn_y, Graphics.BOTTOM | Graphics.LEFT);
		repaint();
	}

	/**
	 * Draws demo_txt with a 4-pixel-tall dark red outline made of shifted copies, then the inner
	 * rows in a red that cycles with step.
	 */
	void load_msg(int y, int step) {
		int red, green, blue;

		gm.setColor(0x640000);
		for (int i = 0; i < 4; i++) {
			gm.drawString(demo_txt, c_center - 2, y + i, Graphics.TOP | Graphics.HCENTER);
		}
		for (int i = 0; i < 4; i++) {
			gm.drawString(demo_txt, c_center + 1, y + i, Graphics.TOP | Graphics.HCENTER);
		}
		gm.drawString(demo_txt, c_center - 1, y, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(demo_txt, c_center - 1, y + 3, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(demo_txt, c_center, y, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(demo_txt, c_center, y + 3, Graphics.TOP | Graphics.HCENTER);

		// The red pulses over a 6-step cycle from 100 to 200; e.g. step 7 gives 120.
		red = 100 + (step % 6) * 20;
		green = 0x000000;
		blue = 0x000000;
		gm.setColor((red << 16) + green + blue);
		gm.drawString(demo_txt, c_center - 1, y + 1, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(demo_txt, c_center, y + 1, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(demo_txt, c_center - 1, y + 2, Graphics.TOP | Graphics.HCENTER);
		gm.drawString(demo_txt, c_center, y + 2, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Stage start screen, called each frame by run. timer_game counts only while gameState is 0,
	 * and on the fourth frame it is bumped to 5 so start_LoadRes runs only once; start_LoadRes
	 * sets gameState to 10, which stops further counting.
	 */
	void draw_demo() {
		if (gameState == 0)
			timer_game++;
		a_step++;
		load_msg(122, a_step);

		if (timer_game == 4) {
			timer_game++;
			start_LoadRes(10);
		}
	}

	/**
	 * Between-stage loading screen. It waits until two frames after tmp_timer, then asks the load
	 * thread for code 11 when load_state is 0 and code 10 otherwise.
	 */
	void draw_load() {
		timer_game++;
		load_msg(c_height - 40, timer_game);

		if (timer_game == tmp_timer + 2) {
			if (load_state == 0) {
				start_LoadRes(11);
			} else
				start_LoadRes(10);
		}
	}

	/**
	 * Reads a stage pack of up to 20000 bytes into a fresh buffer; bytes past the end of the file
	 * stay 0, and an IOException makes it return null. The name has no leading slash, so
	 * Class.getResourceAsStream resolves it relative to this class's package.
	 */
	byte[] ReadFile_(int level) {
		try {
			InputStream stream1 = getClass().getResourceAsStream(
					"res" + "/w_gunstage" + level + ".bin");
			byte[] file1 = new byte[20000];
			for (int n = 0, r; n < file1.length && (r = stream1.read(file1, n, file1.length - n)) > 0; n += r);
			stream1.close();
			return file1;
		} catch (java.io.IOException e) {

		}
		return null;
	}

	/**
	 * Loads a PNG from the res folder by name without extension; any exception gives null rather
	 * than an error.
	 */
	Image a_createImage(String path) {
		try {
			return Image.createImage("/res/" + path + ".png");
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Unpacks the images for map a from its stage pack into img_bg, enemyimg and bossimg. Each
	 * record is a 4-byte length read by getDataSize followed by the image bytes, so img_point
	 * moves by size + 4 per record whether the record is used or skipped. Maps sharing a pack read
	 * the same file and keep different subsets; maps not listed load nothing.
	 */
	void set_StageImg(int a){
		byte[] byteArray = null;
		 int img_size = 0,img_point=0;
		switch(a)
				{					
				// Maps 1 and 3 share pack 1: two backgrounds, seven enemy records of which map 3
				// keeps only the first five, a record for slot 12, and a boss record that only map
				// 3 keeps.
				case 1:case 3:
					byteArray = ReadFile_(1);
					img_point = 0;{
					for(int i=0;i<2;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_bg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}					
					}
					System.gc();
				{
					// The bound +7 is just 7, so slots 0 to 6 are read here.
					for(int i=0;i<+7;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						if(a == 3)
						{
							if(i < 5)
								enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
						}else{						
							enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
							
						}
						img_point += img_size + 4;
					}					
				}
					// Slot 12 is the picture A_DrawGame draws two rows before the end of the map.
					img_size = getDataSize(byteArray, img_point);
					enemyimg[12] = Image.createImage(byteArray, img_point + 4, img_size);
					img_point += img_size + 4;
					img_size = getDataSize(byteArray, img_point);
					// The boss record is skipped, not decoded, for map 1, but img_point still
					// moves past it.
					if(a == 3)					
						bossimg[0] = Image.createImage(byteArray, img_point + 4 ,img_size);
					img_point += img_size + 4;
				
					System.gc();					
					break;
				// Maps 5 and 7 share pack 5: one background, slot 0, six records for slots 4 to 9,
				// two for slots 12 and 13, and a boss record.
				case 5:case 7:
					byteArray = ReadFile_(5);					
					img_point = 0;
				{
					for(int i=0;i<1;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_bg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}
					System.gc();
				}					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[0] = Image.createImage(byteArray, img_point + 4, img_size);
					img_point += img_size + 4;
					
					// Map 7 decodes only slots 4 and 7 of the six records, yet advances past all
					// of them so the later records stay aligned.
					if(a == 7)
					{
						for(int i=4;i<10;i++)
						{
							img_size = getDataSize(byteArray, img_point);
							if(i == 4 || i == 7)
							{
								enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
								img_point += 4;
							}
							else
								img_point += 4;
							img_point += img_size;
						}						
					}
					else
					{
						for(int i=4;i<10;i++)
						{
							img_size = getDataSize(byteArray, img_point);
							enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
							img_point += img_size + 4;
						}						
					}
						
					
					// Both maps decode slots 12 and 13; only map 7 keeps the boss image that
					// follows.
					for(int i=12;i<14;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}
					
					img_size = getDataSize(byteArray, img_point);
					if(a == 7)
					
						bossimg[0] = Image.createImage(byteArray, img_point + 4 ,img_size);
					img_point += img_size + 4;
					System.gc();
	        		break;
				// Maps 9 and 11 share pack 9: one background, five records for slots 0 to 4, four
				// for slots 10 to 13 and a boss record.
				case 9:case 11:
					byteArray = ReadFile_(9);					
					img_point = 0;
				{
					for(int i=0;i<1;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_bg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}					
				}
					System.gc();
					// Map 11 keeps only slots 1 and 4 of the first five records.
					if(a == 11)
					{
						for(int i=0;i<5;i++)
						{
							img_size = getDataSize(byteArray, img_point);
							if(i == 1 ||i == 4)
							{
								enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
								img_point += 4;
							}
							else
								img_point += 4;
							img_point += img_size;
						}
					}
					else
					{
						for(int i=0;i<5;i++)
						{
							img_size = getDataSize(byteArray, img_point);
							enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
							img_point += img_size + 4;
						}
					}
					
					// Slots 10 to 13 are decoded only for map 9; map 11 skips their bytes.
					for(int i=10;i<14;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						if(a != 11)
							enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}
					
					img_size = getDataSize(byteArray, img_point);
					if(a == 11)					
						bossimg[0] = Image.createImage(byteArray, img_point + 4 ,img_size);
					img_point += img_size + 4;				
					System.gc();
	        		break;
				// Map 13 reads pack 13: one background, slots 0 to 9, and slot 18, decoded only
				// when that slot is empty.
				case 13:
					byteArray = ReadFile_(13);					
					img_point = 0;
				{
					for(int i=0;i<1;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_bg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}					
				}
					System.gc();
					
				{
					for(int i=0;i<10;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}
				}
					
					img_size = getDataSize(byteArray, img_point);
					if(enemyimg[18] == null)
						enemyimg[18] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					System.gc();
	        		break;
				// Map 15 reads the same pack as map 13 but skips its ten enemy records, then takes
				// slot 18 and four boss images.
				case 15:
					byteArray = ReadFile_(13);					
					img_point = 0;
				{
					for(int i=0;i<1;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_bg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}					
				}
					System.gc();
					
				{
					// Skipping still reads each length, since records differ in size and the next
					// header is only found by adding it.
					for(int i=0;i<10;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_point += 4;
						img_point += img_size;
					}
				}
					
					// Here the 4-byte header is added before decoding, so the image starts at
					// img_point itself.
					img_size = getDataSize(byteArray, img_point);
					img_point += 4;
					if(enemyimg[18] == null)
					{
						enemyimg[18] = Image.createImage(byteArray, img_point, img_size);
					}
					img_point += img_size;
					
					{
						for(int i=0;i<4;i++)
						{
							img_size = getDataSize(byteArray, img_point);
							bossimg[i] = Image.createImage(byteArray, img_point+4, img_size);
							img_point += img_size + 4;
						}						
					}							
					
					System.gc();
	        		break;
				// Map 17 reads pack 17: one background, slots 10 to 13, slot 16 and one boss
				// image.
				case 17:
					byteArray = ReadFile_(17);					
					img_point = 0;
				{
					for(int i=0;i<1;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_bg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}					
				}
					System.gc();
					
				{
					for(int i=10;i<14;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						enemyimg[i] = Image.createImage(byteArray, img_point+4, img_size);
						img_point += img_size + 4;
					}						
				}
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[16] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					img_size = getDataSize(byteArray, img_point);
					bossimg[0] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					System.gc();
	        		break;				
				// Maps 21, 23 and 25 share pack 21: a background, then records for slots 14, 15,
				// 17, 19 and 20 and a boss image. Each map walks the same order and keeps only its
				// own records.
				case 21:
					byteArray = ReadFile_(21);					
					img_point = 0;					
					img_size = getDataSize(byteArray, img_point);
					img_bg[0] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;			
					System.gc();
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[14] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[15] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[17] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					System.gc();
	        		break;
				// Map 23 skips the two records that map 21 decodes into slots 14 and 15.
				case 23:
					byteArray = ReadFile_(21);					
					img_point = 0;					
					img_size = getDataSize(byteArray, img_point);
					img_bg[0] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;					
					
					// After the two skips img_point is at the slot 17 record, which map 21 also
					// uses.
					for(int i=0;i<2;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_point += 4;
						img_point += img_size;
					}
					
					System.gc();
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[17] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[19] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					System.gc();
	        		break;
				// Map 25 skips four records, the last two being the ones map 23 uses, to reach
				// slot 20 and the boss image.
				case 25:
					byteArray = ReadFile_(21);					
					img_point = 0;					
					img_size = getDataSize(byteArray, img_point);
					img_bg[0] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					System.gc();
					
					for(int i=0;i<4;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_point += 4;
						img_point += img_size;
					}
					
					img_size = getDataSize(byteArray, img_point);
					enemyimg[20] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					img_size = getDataSize(byteArray, img_point);
					bossimg[0] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					
					System.gc();
	        		break;
				}
	}
	
	 /**
	  * Draws num as up to nine digits, each 8 pixels wide, right-aligned so the last digit's right
	  * edge is at x. Leading zeros are skipped until the first nonzero digit, and the last digit
	  * is always drawn, so 0 shows as a single digit. E.g. 4520 draws four digits from x - 32 to
	  * x.
	  */
	 void draw_int(Graphics g,int num,int x,int y)
	  {
	    boolean f=false;
	    int x_data = 0,x_draw= 0,y_draw = 0;
	    int temp = 0 , w = 8;
	    
	    x_draw = x;
	    y_draw =  y;
	    // temp walks the place values from 100000000 down to 1, and num is reduced by each one
	    // after its digit is taken.
	    temp = 100000000;
	    for(int i =0;i<9;i++)
	    {
	      x_data = num/temp;      
	      // f stays true after the first nonzero digit, so zeros inside the number are still
	      // drawn.
	      if(x_data > 0 || i == 8 || f == true)
	      {
	        f=true;
	        // Digit glyphs start at imgChar[2].
	        g.drawImage(imgChar[x_data+2], x_draw - (9 - (i+1)) *w , y_draw, Graphics.TOP | Graphics.RIGHT);
	      }
	      num %= temp;
	      temp /=10;
	    }
	  }
	/**
	 * Returns from a game to the main menu: the loop stops, stage images and tables are released,
	 * both menu modes reset to 0, and the menu music starts.
	 */
	void goto_menu() 
	{
		running = false; 
		del_img();
		p_mode = m_mode = 0; 
		draw_menu();	
		screen_state = SCREEN_MAINMENU;
		MPlay(0, true);
		System.gc();
	}
	/**
	 * Releases every stage image and the stage tables so the collector can reclaim them before the
	 * next stage loads. initStage and DrawGameInit rebuild the tables, so a stage must not be
	 * stepped between this call and those.
	 */
	void del_img() 
	{		
		for (int i = 0; i < enemyimg.length; i++)
			enemyimg[i] = null;
		for (int i = 0; i < img_bg.length; i++)
			img_bg[i] = null;
		for (int i = 0; i < bossimg.length; i++)
			bossimg[i] = null;
		// These three tables are rebuilt by DrawGameInit for each stage.
		touchArea = null; hitArea = null; enemyPoint = null;
		map_stat = null; enemy_timing = null; enemy_stat = null;
		mapimg = null;
		System.gc();
	}
	/**
	 * Draws the help picture inside the submenu box. The box is 168 pixels wide, so on the
	 * 128-wide area it starts at x -20 and runs past both edges.
	 */
	void gameHelp() 
	{
		int w = 168 ,h = 138;
		draw_menu_box(gm, (c_width - w)/2, c_height-h-17, w, h);
		loadDrawImage(gm, "lang/help", c_center, c_height-h + menu_y -2 , Graphics.TOP | Graphics.HCENTER);
		repaint();
	}
	/**
	 * Draws the options screen: the frame and labels once while draw_box_s is false, then the
	 * number tiles and the on or off frames every call. Rows are 30 + (2 - phone_s) * 2 pixels
	 * apart, so 30 with four rows and 34 with two.
	 */
	void gameOption() 
	{
		int w = 168 ,h = 138;
		// yy rises by 12 per phone level so the extra rows stay inside the box.
		int xx = (c_width-w)/2 ,yy= c_height - h - 19 +8-phone_s*12 + menu_y;
		
		// Setting draw_box_s here means later key presses only repaint the parts below, which
		// change with the cursor and the options.
		if(!draw_box_s)
		{
			draw_box_s = true;
			draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);			
			for(int i=0;i< phone_s+2;i++)
			{
				a_draw_char(gm, option_txt[i], xx + 50, yy + 40+(30+(2-phone_s)*2)*i);
				a_draw_char(gm, on_off[0], xx + 65, yy + 54+(30+(2-phone_s)*2)*i);
				a_draw_char(gm, "/", (xx + 65 + on_off[0].length() * 7) +9, yy + 54+(30+(2-phone_s)*2)*i);
				a_draw_char(gm, on_off[1], (xx + 65 + on_off[0].length() * 7) +9 +16 , yy + 54+(30+(2-phone_s)*2)*i);
			}
		}
		// The cursor row gets a gold tile; each row frames on when opt[i] is 1 and off otherwise.
		for(int i=0;i<phone_s+2;i++)
		{
			if(i == n_mode)
				draw_box_num(gm, i+1, xx + 30, yy + 40+(30+(2-phone_s)*2)*i,1);
			else
				draw_box_num(gm, i+1, xx + 30, yy + 40+(30+(2-phone_s)*2)*i,0);
			// Each frame is the label width (7 pixels per character) plus 6; the unchosen one is
			// drawn in the box color, erasing its old frame.
			if(opt[i] == 1)
			{				
				a_drawRect(gm, xx + 62 , yy + 43+(30+(2-phone_s)*2)*i, on_off[0].length() * 7 + 6, 13, 0xc99313);
				a_drawRect(gm, (xx + 62 +  on_off[0].length() * 7 + 11) + 14, yy + 43+(30+(2-phone_s)*2)*i, on_off[1].length() * 7 + 6, 13, 0xe7e7de);
			}
			else
			{
				a_drawRect(gm, xx + 62 , yy + 43+(30+(2-phone_s)*2)*i, on_off[0].length() * 7 + 6, 13, 0xe7e7de);
				a_drawRect(gm, (xx + 62 +  on_off[0].length() * 7 + 11) + 14, yy + 43+(30+(2-phone_s)*2)*i, on_off[1].length() * 7 + 6, 13, 0xc99313);
			}
			
		}

		// Test builds show the frame delay and the invincibility flag in a box at the bottom.
		if(test_ver==1)
		{
			gm.setColor(0x250707);
			a_fillRoundRect(gm, 45, c_height-16, 82, 15);
			gm.setColor(0xffffff);
			a_drawRoundRect(gm, 45, c_height-16, 82, 15);
			a_draw_char(gm, "s:"+speed+"  g:"+god, 55, c_height-4);
		}
	}
	/**
	 * Draws the five high scores in a submenu box. After a game (p_mode 10) the list moves up 9
	 * pixels, the current score is shown in a grey strip at the bottom, and the first entry equal
	 * to it gets a gold tile.
	 */
	void gameScore() 
	{
		int w = 168 ,h = 138;
		int xx = (c_width-w)/2 ,yy= c_height - h - 17+menu_y ;
		int k = 16,num_y = 9;				
		draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
		a_draw_char(gm, "high scores !!", xx + 38, yy + 23);
		
		
		// num_y 0 lifts the list by 9 pixels to make room for the strip.
		if(p_mode == 10)
		{
			a_fillRect(gm, 0 , yy+116, c_width, 10, 0x808080);
			num_y=0;
			a_draw_char(gm, Integer.toString(score), xx + 68, yy + 125);
		}
		
		// f ensures only one tile is gold when several stored scores equal the current score.
		boolean f = false;
		gm.setColor(0);
		for(int i=0;i<5;i++)
		{
			if(p_mode == 10 && l_score[i] == score && f == false)
			{		
				f = true;
				draw_box_num(gm, i+1, xx + 48, yy + 40+k*i+num_y,1);
			}else{
				draw_box_num(gm, i+1, xx + 48, yy + 40+k*i+num_y,0);
			}
			a_draw_char(gm, Integer.toString(l_score[i]), xx + 68, yy + 40+k*i+num_y);
		}
		
   }
	/**
	 * Draws the about picture inside the submenu box.
	 */
	void gameInfo() 
	{
		int w = 168 ,h = 138;
		draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
		loadDrawImage(gm, "about", c_center, c_height-h -3 + menu_y, Graphics.TOP | Graphics.HCENTER);		
		repaint();
	}	
	/**
	 * Draws the exit question in the submenu box with yes and no labels from draw_menu_box.
	 */
	void gameQuit() 
	{
		int w = 168 ,h = 138;
		draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
		if(strExit.length == 1)
		{
			a_draw_char(gm, strExit[0], 6,c_height-h + 55);
		}else{			
			a_draw_char(gm, strExit[0], (c_width - w)/2 + 32 , c_height-h + 40);
			a_draw_char(gm, strExit[1], (c_width - w)/2 + 32 , c_height-h + 65);
		}
		System.gc();
		repaint();
	}		
	/**
	 * Draws the in-game menu: frame and labels once while draw_box_s is false, then the number
	 * tiles every call with the m_mode row in gold.
	 */
	void gameMenu() 
	{
		int w = 168 ,h = 138;
		// xx sits 3 pixels left of the box edge and yy 8 pixels above the box top, which together
		// with the 40-pixel offset places the first row.
		int xx = (c_width-w)/2 -3,yy= c_height - h - 17-8 + menu_y;
		int k = 21;
		if(!draw_box_s)
		{
			draw_box_s = true;
			draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
			
			for(int i=0;i<game_menu_txt.length;i++)
				a_draw_char(gm, game_menu_txt[i], xx + 50, yy + 40+k*i);
		}

		// Only the tiles are redrawn on cursor moves; the labels from the first call stay in buf.
		for(int i=0;i<game_menu_txt.length;i++)
		{			
			if(i == m_mode)
				draw_box_num(gm, i+1, xx + 30, yy + 40+k*i,1);
			else
				draw_box_num(gm, i+1, xx + 30, yy + 40+k*i,0);
		}

		// The bottom 17-pixel strip is blanked before the OK image is drawn there. Anchored at its
		// bottom, the image has its bottom edge at btn_y.
		a_fillRect(gm, 0, c_height-17, c_width, 17, 0);		
		gm.drawImage(imgOK, c_center, btn_y, Graphics.HCENTER | Graphics.BOTTOM);
	}

  // Reads a big-endian 32-bit value from buf at offset
  static int getDataSize(byte[] buf, int offset)
  {
    // Each byte is shifted and then masked, so the sign extension of negative Java bytes is cut
    // off; e.g. bytes 00 00 03 84 give 900.
    int part[] = new int[4];
    part[0] = buf[0 + offset] << 24 & 0xFF000000;
    part[1] = buf[1 + offset] << 16 & 0xFF0000;
    part[2] = buf[2 + offset] << 8 & 0xFF00;
    part[3] = buf[3 + offset] & 0xFF;
    // The four parts never overlap, so adding them equals OR-ing them.
    int sz = part[0] + part[1] + part[2] + part[3];

    return sz;
  }

  /**
   * Game thread loop that never exits. While running is false it only sleeps, redrawing the pause
   * bar if paused. Otherwise each pass steps the current screen once, asks for a repaint, waits
   * for it with serviceRepaints, and sleeps speed milliseconds.
   */
  public void run()
  {
    while (true)
    {
      try
      {
        // The game loop idles here while running is false. While paused, it redraws the pause bar
        // every 100 ms.
        while (!running)
        {
          if (pause_flg)
          {
            gm.setColor(0x250707);
            a_fillRoundRect(gm, 5, c_height - 47, c_width - 10, 22);
            gm.setColor(0xffffff);
            a_drawRoundRect(gm, 5, c_height - 47, c_width - 10, 22);
            a_draw_char(gm, strPause, c_center - 21, c_height - 47 + 15);

            a_fillRect(gm, 0, c_height - 15, c_width, 16, 0);
            gm.drawImage(imgPause, btn_r, btn_y, Graphics.VCENTER | Graphics.RIGHT);

            repaint();
            serviceRepaints();
          }
          Thread.sleep(100);
        }

        // loadRes sets -10 when a load finishes; this is where the game starts, with the frame
        // counter reset.
        if (gameState == -10)
        {
          gameState = 0;
          timer_game = 0;
          screen_state = SCREEN_GAME;
        }

        // Only SCREEN_GAME, SCREEN_DEMO, SCREEN_LOADING and the splash states are stepped here;
        // other screens are redrawn from keyPressed and simply repainted.
        if (screen_state == SCREEN_GAME)
        {
          if (!pause_flg)
          {
            if (gameState == 0)
            {
              try
              {
                // Maps 1 to 12 use the A_ frame, later maps the B_ frame.
                if (map_cnt >= 1 && map_cnt <= 12) A_DrawGame(); else B_DrawGame();
              }
              catch (Exception e) {}
              // The menu key only sets move_screen, so the menu opens after a whole frame has
              // finished rather than in the middle of one on the event thread.
              if (move_screen == 77)
              {
                StopSound();
                move_screen = 0;
                draw_box_s = false;
                p_mode = 10;
                m_mode = 0;
                gameMenu();
                screen_state = SCREEN_GAMEMENU;
              }
            }
          }
          else
          {
            // While paused in game, the frame is not stepped and the pause bar is drawn over the
            // last picture.
            gm.setColor(0x250707);
            a_fillRoundRect(gm, 5, c_height - 47, c_width - 10, 22);
            gm.setColor(0xffffff);
            a_drawRoundRect(gm, 5, c_height - 47, c_width - 10, 22);
            a_draw_char(gm, strPause, c_center - 21, c_height - 47 + 15);

            a_fillRect(gm, 0, c_height - 15, c_width, 16, 0);
            gm.drawImage(imgPause, btn_r, btn_y, Graphics.VCENTER | Graphics.RIGHT);
          }
        }
        else if (screen_state == SCREEN_DEMO)
        {
          draw_demo();
        }
        else if (screen_state == SCREEN_LOADING)
        {
          draw_load();
        }
        else if (screen_state > 499)
        {
          // SCREEN_PS and SCREEN_AW are the values above 499.
          draw_ps();
        }
        // serviceRepaints waits until paint has copied buf before the thread sleeps and starts the
        // next frame.
        repaint();
        serviceRepaints();
        Thread.sleep(speed);
      }
      catch (InterruptedException e) {}
    }
  }

  /**
   * Copies buf to the display. When real_width is set, two filled bands frame the 128-pixel
   * buffer, which is drawn at start_x and 8 pixels down.
   */
  public void paint(Graphics g)
  {
    if (real_width == 0)
      g.drawImage(buf, 0, 0, Graphics.TOP | Graphics.LEFT);
    else
    {
      a_fillRect(g, 0, 0, real_width, 177, 11513775);
      a_fillRect(g, 0, 3, real_width, 171, 12763842);
      g.drawImage(buf, start_x, 8, Graphics.TOP | Graphics.LEFT);
    }
  }

  /**
   * Uses one bomb and fills up to 8 free shot slots with type-5 fragments aimed at directions 0,
   * 2, 4 and so on up to 14, every other entry of the 16-direction table. With fewer free slots
   * fewer fragments appear. bombwait 15 makes the enemy-bullet check clear bullets instead of
   * hitting the player.
   */
  void s_bomb()
  {
    int i, j;

    player2.bomb--;
    // Each fragment takes the first free slot, so the 8 fragments use the 8 lowest free slots.
    for (i = 0; i < 8; i++)
    {
      for (j = 0; j < SHOT_MAX; j++)
      {
        if (shot[j][0] == 0)
        {
          shot[j][1] = player2.x - 7;
          shot[j][2] = player2.y - 5;
          shot[j][0] = 5;
          shot[j][3] = i * 2;
          break;
        }
      }
    }
    // MovePlayer counts bombwait down, so another bomb is possible 15 frames later.
    player2.bombwait = 15;
  }

  /**
   * Handles all key presses; synchronized on the canvas. It changes screen_state and the shared
   * game state that run reads on the other thread.
   */
  public synchronized void keyPressed(int keyCode)
  {
    // While paused only soft key 2 is handled; on the main menu or intro it redraws that screen
    // and restarts its music.
    if (pause_flg)
    {
      if (keyCode == key_soft2)
      {
        pause_flg = false;
        // The double negative means: only when on the main menu or the intro.
        if (!(screen_state != SCREEN_MAINMENU && screen_state != SCREEN_INTRO))
        {
          if (screen_state == SCREEN_MAINMENU) draw_menu();
          if (screen_state == SCREEN_INTRO) draw_intro();
          MPlay(0, true);
        }
      }
      return;
    }
    // Input is ignored while a stage is loading (gameState 10) or waiting to start (-10).
    if (gameState != 0) return;

    // Movement and fire keys only set bits; the game thread acts on them in MovePlayer each frame,
    // so holding a key keeps moving.
    if (screen_state == SCREEN_GAME)
    {
      if (keyCode == key_left || keyCode == Canvas.KEY_NUM4)
      {
        // keyReleased clears the same bits.
        keyStates |= LEFT_PRESSED;
      }
      else if (keyCode == key_right || keyCode == Canvas.KEY_NUM6)
      {
        keyStates |= RIGHT_PRESSED;
      }
      else if (keyCode == key_up || keyCode == Canvas.KEY_NUM2)
      {
        keyStates |= UP_PRESSED;
      }
      else if (keyCode == key_down || keyCode == Canvas.KEY_NUM8)
      {
        keyStates |= DOWN_PRESSED;
      }
      else if (keyCode == key_fire || keyCode == Canvas.KEY_NUM5)
      {
        keyStates |= FIRE_PRESSED;
      }
      else if (keyCode == Canvas.KEY_NUM9)
      {
        // Key 9 fires one piercing shot when its 120-frame cooldown is over and the player is not
        // invulnerable; DrawScore shows the cooldown as a gauge.
        if (player2.penetwait == 0 && player2.time == 0)
        {
          for (int j = 0; j < SHOT_MAX; j++)
          {
            if (shot[j][0] == 0)
            {
              shot[j][1] = player2.x - 3;
              shot[j][2] = player2.y;
              shot[j][0] = 6;
              shot[j][3] = 0;
              break;
            }
          }
          player2.penetwait = 120;
        }
      }
      else if (keyCode == Canvas.KEY_NUM0)
      {
        // Key 0 uses a bomb when none is active, the player is not invulnerable and bombs remain.
        if (player2.bombwait == 0 && player2.time == 0 && player2.bomb > 0)
        {
          s_bomb();
        }
      }
      else if (keyCode == key_soft1)
      {
        // The menu is refused while move is 5, the game-over state.
        if (player2.move != 5) move_screen = 77;
      }
    }
    else if (screen_state == SCREEN_INTRO)
    {
      // Any key leaves the intro; the title image is released first since the menu does not use
      // it.
      imgTitle = null;
      System.gc();
      screen_state = SCREEN_MAINMENU;
      draw_menu();
    }
    else if (screen_state == SCREEN_MAINMENU)
    {
      // The cursor wraps between 0 and 5.
      if (keyCode == key_up)
      {
        m_mode--;
        if (m_mode == -1) m_mode = 5;
        draw_menu();
      }
      else if (keyCode == key_down)
      {
        m_mode++;
        if (m_mode == 6) m_mode = 0;
        draw_menu();
      }
      else
      {
        // Fire, soft key 2 or a digit from 1 to 6 opens the entry; the menu music stops first.
        if (keyCode == key_fire || keyCode == key_soft2 || (keyCode > Canvas.KEY_NUM0 && keyCode < Canvas.KEY_NUM7))
        {
          StopSound();

          // For digit keys the cursor jumps to that entry; e.g. KEY_NUM3 gives m_mode 2, the
          // settings screen.
          if (keyCode > Canvas.KEY_NUM0) m_mode = keyCode - Canvas.KEY_NUM1;

          draw_box_s = false;
          n_mode = 0;

          // Starting a game opens stage select at stage 1 after reloading the highest reached
          // stage; the menu bars are released.
          if (m_mode == 0)
          {
            stageCursor = 1;
            get_record(0);
            draw_intro_back();
            imgTmp = null;
            System.gc();
            screen_state = SCREEN_SELECT;
            SelectStage();
          }
          else if (m_mode == 1)
          {
            screen_state = SCREEN_GAMEHELP;
            gameHelp();
          }
          else if (m_mode == 2)
          {
            n_mode = 0;
            screen_state = SCREEN_OPTION;
            gameOption();
            repaint();
            serviceRepaints();
          }
          else if (m_mode == 3)
          {
            screen_state = SCREEN_SCORE;
            gameScore();
            repaint();
          }
          else if (m_mode == 4)
          {
            screen_state = SCREEN_GAMEINFO;
            gameInfo();
          }
          else
          {
            if (m_mode == 5)
            {
              screen_state = SCREEN_QUIT;
              gameQuit();
            }
          }
        }
      }
    }
    else if (screen_state < 0)
    {
      // Soft key 1 leaves a submenu. Options are saved on the way out; with p_mode 10 the submenus
      // return to the in-game menu, except the score screen, which then waits for fire.
      if (keyCode == key_soft1)
      {
        // Opened from the main menu, the back key returns there and restarts its music.
        if (p_mode == 0)
        {
          if (screen_state == SCREEN_OPTION)
          {
            add_record(9);
          }
          screen_state = SCREEN_MAINMENU;
          draw_menu();
          MPlay(0, true);
        }
        else
        {
          // Options are saved before returning, so a change survives even if the game is then
          // quit.
          if (screen_state != SCREEN_SCORE)
          {
            draw_box_s = false;
            if (screen_state == SCREEN_OPTION)
            {
              add_record(9);
            }
            screen_state = SCREEN_GAMEMENU;
            gameMenu();
          }
        }
        System.gc();
        return;
      }
      else if (screen_state == SCREEN_SCORE && p_mode == 10 && keyCode == key_fire)
      {
        // After a game over the score screen returns to the main menu on fire, releasing the stage
        // data.
        goto_menu();
        return;
      }

      // Up and down move the row, left switches it on and right off; the screen is redrawn after
      // every key.
      if (screen_state == SCREEN_OPTION)
      {
        if (keyCode == key_up)
        {
          n_mode--;
          // The cursor wraps over phone_s + 2 rows.
          if (n_mode < 0) n_mode = phone_s + 1;
        }
        if (keyCode == key_down)
        {
          n_mode++;
          if (n_mode > phone_s + 1) n_mode = 0;
        }
        // n_mode never exceeds phone_s + 1, so only options the device offers can change.
        if (keyCode == key_left)
        {
          opt[n_mode] = 1;
        }
        if (keyCode == key_right)
        {
          opt[n_mode] = 0;
        }
        // Test keys: 1 and 3 lower or raise the frame delay within 5 to 100 ms, 5 toggles
        // invincibility.
        if (test_ver == 1)
        {
          if (keyCode == Canvas.KEY_NUM1)
          {
            speed--;
            if (speed < 5) speed = 5;
          }
          if (keyCode == Canvas.KEY_NUM3)
          {
            speed++;
            if (speed > 100) speed = 100;
          }
          if (keyCode == Canvas.KEY_NUM5)
          {
            god = 1 - god;
          }
        }
        gameOption();
        repaint();
        serviceRepaints();
      }
    }
    else if (screen_state == SCREEN_QUIT)
    {
      // Soft key 1 means yes and ends the midlet.
      if (keyCode == key_soft1)
      {
        this.midlet.destroyApp(true);
        this.midlet.notifyDestroyed();
        return;
      }
      else if (keyCode == key_soft2)
      {
        // No returns to wherever the quit screen came from; from the game, running is turned back
        // on since the exit choice stopped the loop.
        if (p_mode == 0)
        {
          screen_state = SCREEN_MAINMENU;
          draw_menu();
          MPlay(0, true);
          System.gc();
        }
        else
        {
          running = true;
          draw_box_s = false;
          screen_state = SCREEN_GAMEMENU;
          gameMenu();
        }
      }
    }
    else if (screen_state == SCREEN_SELECT)
    {
      // Left and right step stageCursor by 4 and wrap over the reachable stages. E.g. with
      // stage_high 9, left from 1 gives 9 and right from 9 gives 1; with stage_high under 5 only
      // stage 1 is offered.
      if (keyCode == key_left)
      {
        stageCursor -= 4;
        if (stageCursor < 0)
        {
          stageCursor = stage_high;
          if (stage_high < 5)
          {
            stageCursor = 1;
          }
        }
        SelectStage();
      }
      else if (keyCode == key_right)
      {
        stageCursor += 4;
        if (stageCursor > stage_high)
        {
          stageCursor = 1;
        }
        SelectStage();
      }
      else if (keyCode == key_fire || keyCode == key_soft2)
      {
        // Starting a stage releases the intro and menu images, sets the map, resets lives, bombs
        // and score, and enters the start screen with the loop running.
        imgIntro = null;
        imgTitle_m = null;
        System.gc();
        map_cnt = stageCursor;
        init_stage_1();
        timer_game = 0;
        screen_state = SCREEN_DEMO;
        running = true;
      }
      else if (keyCode == key_soft1)
      {
        imgTitle_m = null;
        System.gc();
        screen_state = SCREEN_MAINMENU;
        draw_menu();
        MPlay(0, true);
      }
    }
    else if (screen_state == SCREEN_GAMEMENU)
    {
      // The in-game cursor wraps between 0 and 4.
      if (keyCode == key_up)
      {
        m_mode--;
        if (m_mode == -1) m_mode = 4;
        gameMenu();
      }
      else if (keyCode == key_down)
      {
        m_mode++;
        if (m_mode == 5) m_mode = 0;
        gameMenu();
      }
      else if (keyCode == key_fire || (keyCode > Canvas.KEY_NUM0 && keyCode < Canvas.KEY_NUM6))
      {
        // Digit keys 1 to 5 jump to entries 0 to 4 before the entry runs.
        if (keyCode > Canvas.KEY_NUM0) m_mode = keyCode - Canvas.KEY_NUM1;
        // Resuming only changes screen_state; the stage state was never touched, so the next frame
        // continues where it stopped.
        if (m_mode == 0) screen_state = SCREEN_GAME;
        if (m_mode == 1)
        {
          draw_box_s = false;
          screen_state = SCREEN_GAMEHELP;
          gameHelp();
        }
        if (m_mode == 2)
        {
          draw_box_s = false;
          n_mode = 0;
          screen_state = SCREEN_OPTION;
          gameOption();
        }
        // Main menu abandons the game through goto_menu, which releases the stage.
        if (m_mode == 3) goto_menu();
        if (m_mode == 4)
        {
          draw_box_s = false;
          running = false;
          screen_state = SCREEN_QUIT;
          gameQuit();
        }
      }
    }
    else if (screen_state == SCREEN_STORY)
    {
      // Fire turns the story page. After the last page map_cnt moves to the playable map and the
      // loading screen starts a full stage setup (load_state 0).
      if (keyCode == key_fire)
      {
        sound_stage = 10;
        storyCursor++;
        // sn_ln was set by DrawStory to the number of pages for this map group.
        if (storyCursor < sn_ln)
        {
          DrawStory();
        }
        else
        {
          System.gc();
          storyCursor = 0;
          map_cnt++;
          // tmp_timer lets draw_load wait two frames before loading.
          screen_state = SCREEN_LOADING;
          load_state = 0;
          tmp_timer = timer_game;
        }
      }
    }
    else if (screen_state == SCREEN_CLEAR)
    {
      // Fire turns the clear page. map_cnt already points past the finished stage: 4, 8, 12, 16
      // and 20 go on to load the next stage after the last page, and 26 leads to the ending.
      if (keyCode == key_fire)
      {
        clearCursor++;
        sound_stage = 1;
        // Only these six values of map_cnt have clear pages; other values do nothing on fire.
        switch (map_cnt)
        {
          case 4:
          case 8:
            if (clearCursor < sn_ln)
            {
              DrawClear();
            }
            else if (map_cnt < 12)
            {
              System.gc();
              clearCursor = 0;
              map_cnt++;
              screen_state = SCREEN_LOADING;
              load_state = 1;
              tmp_timer = timer_game;
            }
            break;
          case 12:
            if (clearCursor < sn_ln)
            {
              DrawClear();
            }
            else
            {
              System.gc();
              clearCursor = 0;
              map_cnt++;
              screen_state = SCREEN_LOADING;
              load_state = 1;
              tmp_timer = timer_game;
            }
            break;
          case 16:
          case 20:
            if (clearCursor < sn_ln)
            {
              DrawClear();
            }
            else if (map_cnt < 26)
            {
              System.gc();
              clearCursor = 0;
              map_cnt++;
              screen_state = SCREEN_LOADING;
              load_state = 1;
              tmp_timer = timer_game;
            }
            break;
          case 26:
            if (clearCursor < sn_ln)
            {
              DrawClear();
            }
            else
            {
              System.gc();
              clearCursor = 0;
              screen_state = SCREEN_ENDING;
              draw_end();
            }
            break;
        }
      }
    }
    else if (screen_state == SCREEN_START)
    {
      // Soft key 1 answers yes and turns sound on, soft key 2 turns it off; either starts the
      // splash with the loop running.
      if (keyCode == key_soft1 || keyCode == key_soft2)
      {
        if (keyCode == key_soft1) opt[2] = 1;
        if (keyCode == key_soft2) opt[2] = 0;

        screen_state = SCREEN_PS;
        running = true;
      }
    }
    else if (screen_state == SCREEN_ENDING)
    {
      // Fire on the ending saves the score into the high score list and shows it in game-over
      // mode.
      if (keyCode == key_fire)
      {
        p_mode = 10;
        // add_record(1) inserts the score through addScore before saving, so gameScore below
        // already sees it in l_score.
        add_record(1);
        screen_state = SCREEN_SCORE;
        gameScore();
        repaint();
      }
    }
  }

  /**
   * Clears the direction and fire bits that keyPressed set, so movement and fire stop when the key
   * is let go.
   */
  public void keyReleased(int keyCode)
  {
    if (screen_state == SCREEN_GAME)
    {
      if (keyCode == key_left || keyCode == Canvas.KEY_NUM4)
      {
        keyStates &= ~LEFT_PRESSED;
      }
      else if (keyCode == key_right || keyCode == Canvas.KEY_NUM6)
      {
        keyStates &= ~RIGHT_PRESSED;
      }
      else if (keyCode == key_up || keyCode == Canvas.KEY_NUM2)
      {
        keyStates &= ~UP_PRESSED;
      }
      else if (keyCode == key_down || keyCode == Canvas.KEY_NUM8)
      {
        keyStates &= ~DOWN_PRESSED;
      }
      else if (keyCode == key_fire || keyCode == Canvas.KEY_NUM5)
      {
        keyStates &= ~FIRE_PRESSED;
      }
    }
  }

  /**
   * Draws at x shifted left by offset_x; the two static drawImage overloads below add or ignore
   * that offset instead.
   */
  void drawImage(Graphics g, Image image, int x, int y, int anchor)
  {
    g.drawImage(image, x - offset_x, y, anchor);
  }

  /**
   * Loads a PNG by name, draws it and drops it at once, so the picture never stays in memory. A
   * missing image draws nothing because the IOException is caught.
   */
  void loadDrawImage(Graphics g, String n, int x, int y, int a)
  {
    Image img = null;
    try
    {
      img = Image.createImage("/res/" + n + ".png");
      g.drawImage(img, x, y, a);
      img = null;
      System.gc();
    }
    catch (IOException e)
    {
    }
  }

  /**
   * Fills a w by h rectangle in color col; the color stays set on g afterwards.
   */
  void a_fillRect(Graphics g, int x, int y, int w, int h, int col)
  {
    g.setColor(col);
    g.fillRect(x, y, w, h);
  }

  /**
   * drawRect covers width + 1 by height + 1 pixels, so passing w - 1 and h - 1 makes the outline
   * exactly w by h.
   */
  void a_drawRect(Graphics g, int x, int y, int w, int h, int col)
  {
    g.setColor(col);
    g.drawRect(x, y, w - 1, h - 1);
  }

  /**
   * Starts tune s on a new thread through oem when sound is on. bPlaying makes repeat calls do
   * nothing, so the game can call this every frame and the tune starts only once until StopSound.
   */
  void MPlay(int s, boolean t)
  {
    if (opt[2] == 1)
    {
      if (bPlaying) return;
      bPlaying = true;

      oem.sound_loop = t;
      oem.sound = s;
      new Thread(oem).start();
    }
  }

  /**
   * Stops the tune only if MPlay started one, and allows the next MPlay call to start again.
   */
  void StopSound()
  {
    if (bPlaying)
    {
      oem.stop_sound();
      bPlaying = false;
    }
  }

  /**
   * Vibrates only when the vibration option is on.
   */
  void PlayVib()
  {
    if (opt[3] == 1) this.oem.play_vib(max_vib);
  }

  /**
   * Writes data as record 1 of a store named with a fixed prefix plus id, creating the store if
   * needed: the first save adds the record, later saves overwrite it. Errors are ignored; if
   * opening fails, rs stays null and the close call's exception is caught too.
   */
  void save_data(int id, byte[] data)
  {
    RecordStore rs = null;
    try
    {
      // Each id has its own store, so stage, score and option records never share one.
      rs = RecordStore.openRecordStore("gunbird_" + id, true);
      if (rs.getNumRecords() == 0)
      {
        rs.addRecord(data, 0, data.length);
      }
      else
      {
        rs.setRecord(1, data, 0, data.length);
      }
    }
    catch (Exception e)
    {
    }
    finally
    {
      try
      {
        rs.closeRecordStore();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Serializes one record type with DataOutputStream: type 0 the highest stage, 1 the five high
   * scores after inserting the current score, 9 the four options. get_record reads the same types
   * in the same order.
   */
  void add_record(int a)
  {
    byte[] tmp;
    ByteArrayOutputStream bas;
    DataOutputStream ds;

    try
    {
      bas = new ByteArrayOutputStream();
      ds = new DataOutputStream(bas);

      if (a == 0)
      {
        // Only called when stage_high is at most map_cnt, so this raises it; the cap of 21 keeps
        // it within the six groups stage select offers.
        stage_high = map_cnt;
        if (stage_high > 21) stage_high = 21;
        ds.writeInt(stage_high);
      }
      if (a == 1)
      {
        // Inserting here means every save of type 1 also records the current score in l_score.
        addScore();
        for (int i = 0; i < 5; i++)
        {
          ds.writeInt(l_score[i]);
        }
      }
      if (a == 9)
      {
        for (int i = 0; i < 4; i++)
        {
          ds.writeInt(opt[i]);
        }
      }
      // The stream is fully written before the bytes are taken, so the record holds all values.
      tmp = bas.toByteArray();
      bas.close();
      ds.close();
      save_data(a, tmp);
    }
    catch (Exception e)
    {
    }

    System.gc();
  }

  /**
   * Loads one record type into the static fields, mirroring add_record. An empty store sets the
   * defaults: stage 1, all scores 0, auto fire and auto bomb off, sound and vibration on.
   */
  void get_record(int type)
  {
    RecordStore rs = null;
    try
    {
      rs = RecordStore.openRecordStore("gunbird_" + type, true);

      // Record 1 is the only record save_data ever writes.
      if (rs.getNumRecords() != 0)
      {
        ByteArrayInputStream bas = new ByteArrayInputStream(rs.getRecord(1));
        DataInputStream ds = new DataInputStream(bas);

        try
        {
          if (type == 0)
          {
            stage_high = ds.readInt();
          }
          if (type == 1)
          {
            for (int i = 0; i < 5; i++)
            {
              l_score[i] = ds.readInt();
            }
          }
          if (type == 9)
          {
            for (int i = 0; i < 4; i++)
            {
              opt[i] = ds.readInt();
            }
          }
          bas.close();
          ds.close();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // Defaults apply only when the store has no record; a read error leaves the fields as they
        // were.
        if (type == 0)
        {
          stage_high = 1;
        }
        if (type == 1)
        {
          for (int i = 0; i < 5; i++)
          {
            l_score[i] = 0;
          }
        }
        // Options default to fire settings off, sound and vibration on; the constructor may then
        // force sound and vibration off by phone level.
        if (type == 9)
        {
          opt[0] = 0;
          opt[1] = 0;
          opt[2] = 1;
          opt[3] = 1;
        }
      }
    }
    catch (Exception e)
    {
    }
    finally
    {
      try
      {
        rs.closeRecordStore();
      }
      catch (Exception e)
      {
      }
    }
  }

  /**
   * Inserts score into the descending list at the first entry it is at least equal to, shifting
   * lower entries down one and dropping the last. E.g. {900, 500, 300, 0, 0} with score 500
   * becomes {900, 500, 500, 300, 0}, the new score above the old equal one.
   */
  void addScore()
  {
    int i, j;
    for (i = 0; i < 5; i++)
    {
      if (score >= l_score[i])
      {
        // Shifting from the bottom up keeps each entry from being overwritten before it is moved.
        for (j = 4; j > i; j--)
        {
          l_score[j] = l_score[j - 1];
        }
        l_score[i] = score;
        break;
      }
    }
  }

  /**
   * Draws msg from bitmap glyphs with a 7-pixel advance, vertically centered on y. A space pulls
   * the rest of the text 3 pixels left, so it takes 4 pixels; characters without a glyph leave a
   * 7-pixel gap.
   */
  void a_draw_char(Graphics g, String msg, int x, int y)
  {
    byte list[] = msg.getBytes();
    // gapx collects the space adjustments, so later characters shift by 3 pixels per space before
    // them.
    int gapx = 0;

    for (int i = 0; i < list.length; i++)
    {
      if (list[i] > 96 && list[i] < 123)
        g.drawImage(imgChar[list[i] - 85], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] > 45 && list[i] < 58)
        g.drawImage(imgChar[list[i] - 46], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 44)
        g.drawImage(imgChar[list[i] - 6], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 39)
        g.drawImage(imgChar[list[i]], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 63)
        g.drawImage(imgChar[list[i] - 23], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 32)
        gapx -= 3;
      else if (list[i] == 65)
        g.drawImage(imgChar_2[0], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 66)
        g.drawImage(imgChar_2[1], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 79)
        g.drawImage(imgChar_2[2], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 85)
        g.drawImage(imgChar_2[3], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 40)
        g.drawImage(imgChar_2[4], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 41)
        g.drawImage(imgChar_2[5], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 33)
        g.drawImage(imgChar_2[6], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
      else if (list[i] == 35)
        g.drawImage(imgChar_2[7], x + i * 7 + gapx, y, Graphics.VCENTER | Graphics.LEFT);
    }
  }

	// 데이터 받아오는 것
	byte[] get_bytes(String data, int len) {
		// Reads up to len bytes of a resource into a zero-filled buffer; on any error the buffer
		// is returned as it stands. Bytes past the end of the resource stay 0, which the settings
		// parser ignores because they follow the last comma.
		InputStream in = null;
		// 바이트 처리에 필요한 배열을 선언.
		byte[] buf = new byte[len];
		try {
			in = this.getClass().getResourceAsStream("/" + data);
			// read may deliver fewer bytes than asked, so the loop continues until len bytes are
			// read or the stream ends.
			for (int n = 0, r; n < len && (r = in.read(buf, n, len - n)) > 0; n += r);
			in.close();
		} catch (Exception ex) {

		} finally {
			try {
				if (in != null)
					in.close();
			} catch (Exception e2) {
			}
		}
		// The buffer is always returned, never null.
		return buf;
	}

	/**
	 * Marks the game as loading and runs the Loading runnable with load code n on its own thread.
	 * While gameState is 10, keyPressed ignores input and draw_demo stops counting.
	 */
	void start_LoadRes(int n) {
		gameState = 10; // 로딩 중
		loading.load_n = n;
		Thread th = new Thread(loading);
		th.start();
	}

	/**
	 * Runs only while gameState is 10: code 10 resets the timer and sets up the stage, code 11
	 * sets up the stage directly. Setting gameState to -10 afterwards tells run to enter
	 * SCREEN_GAME.
	 */
	void loadRes(int n) {
		if (gameState == 10) {
			if (n == 10) {
				File_Load();
			}
			if (n == 11) {
				DrawGameInit();
			}
			// The -10 value is taken by run on its next pass, not here, so the switch happens on
			// the game thread.
			gameState = -10;
			return;
		}
	}

	/**
	 * Restores the loop state saved by hideNotify when the canvas is shown again.
	 */
	public void showNotify() {// 描画の復帰(マルチタスク対応)
		cc_call = 10;
		if (was_running) {
			running = true;
		}
		System.gc();
	}

	/**
	 * Called when the canvas is hidden: saves and stops the loop, pauses the game, main menu or
	 * intro, clears held keys so no movement sticks, and stops the tune.
	 */
	public void hideNotify() {// マルチタスク対応
		was_running = running;
		running = false;

		// Other screens are redrawn only from key presses, so they need no pause state.
		if ((screen_state == SCREEN_GAME) || (screen_state == SCREEN_MAINMENU) || (screen_state == SCREEN_INTRO)) {
			pause_flg = true;
		}

		// Key releases made while hidden are never delivered, so held bits are dropped here.
		keyStates = 0;
		StopSound();
	}

	/**
	 * Values for a new game: power 1, two spare lives, three bombs, and a zeroed score, boss bonus
	 * and gift total.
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

	/**
	 * Resets the frame counter and then runs the full stage setup.
	 */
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
		// The map scroll offset, the hit pause and the respawn grace counter all start from zero.
		set_x = 0;
		misstime = 0;
		losstime = 0;
		// The player starts below the screen with move 0, which flies it up 5 pixels per frame
		// until it is above c_height - 42. With height 160 it starts at 180 and becomes
		// controllable after 13 frames at y 115.
		player2.x = 56;
		player2.y = (c_height + 20);

		player2.d = 0;
		player2.shotwait = 0;
		player2.bombwait = 0;
		player2.move = 0;
		// Reset for every stage, so the no-escape bonus counts only this stage.
		allClash = true;
		timer_game = 0;

		// 스테이지 초기화
		initStage();

		// データ初期化
		if ((map_cnt >= 1) && (map_cnt <= 12)) {
			// Contact boxes for A stages as {left, top, right, bottom} offsets; A_PlaneHit maps
			// types 1, 2, 3, 8 and 13 to rows 0 to 4 and items 40 and 41 to row 5.
			touchArea = new int[][] { { 3, 3, 30, 36 }, { 2, 1, 15, 16 },
					{ 4, 3, 18, 19 }, { 1, 2, 19, 21 }, { 3, 3, 38, 34 },
					{ 0, 0, 15, 10 } };

			// Shot boxes for A stages, row type - 1, for types 1 to 13.
			hitArea = new int[][] { { 3, 3, 30, 36 }, { 2, 1, 15, 16 },
					{ 4, 3, 18, 19 }, { 1, 1, 19, 26 }, { 1, 4, 37, 69 },
					{ 0, 0, 20, 20 }, { 4, 2, 47, 37 }, { 1, 2, 19, 21 },
					{ 12, 8, 28, 35 }, { 2, 1, 78, 61 }, { 11, 15, 89, 66 },
					{ 16, 18, 84, 36 }, { 3, 3, 38, 34 } };
			// Points by type for A stages, index 0 unused by any type.
			enemyPoint = new int[] { 0, 500, 300, 400, 200, 1000, 0, 2000, 300,
					500, 10000, 10000, 10000, 3000 };
		} else {
			// Contact boxes for B stages; B_PlaneHit maps types 1, 2, 3, 6, 10 and 12 to rows 0 to
			// 5 and items 50 and 51 to row 6.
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
			// Points by type for B stages; B_ShotCheck multiplies them by gameMode + 1.
			enemyPoint = new int[] { 0, 1000, 300, 400, 200, 1000, 300, 1000,
					1000, 1000, 500, 5000, 800, 2000, 300, 5000, 2000, 1000,
					500, 8000, 10000, 20000, 10000, 20000, 10000, 20000 };
		}

		// 사용하지 않는 메모리의 회수 강제 실행
		System.gc();
	}

	// 妖夢의 탄환 초기화
	void init_shot() {
		// Zeroing column 0 frees every player shot slot.
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < SHOT_MAX; i++) {
				shot[i][j] = 0;
			}
		}
	}

	// 적의 탄환 초기화
	void init_e_shot() {
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < E_SHOT_MAX; i++) {
				e_shot[i][j] = 0;
			}
		}
	}

	// 적 기체 초기화
	void init_plane() {
		// Clears columns 0 to 3 of each slot, which frees it since column 0 is the type; columns 4
		// to 6 keep their old values until a spawn writes them.
		for (int j = 0; j < 4; j++) {
			for (int i = 0; i < ENEMY_MAX; i++) {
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
		// Shots and bullets from the previous stage are cleared before the new map starts.
		init_shot();
		init_e_shot();

		// Images come before the map tables, which assign mapimg from img_bg.
		set_StageImg(map_cnt);
		// Reaching a stage records it, so stage select can offer its group next time.
		if (stage_high <= map_cnt) {
			add_record(0);
		}

		// 이하는 스테이지별 설정
		if (map_cnt == 1) {
			// mapimg is null after del_img, so each stage takes its own background here.
			if (mapimg == null) {
				mapimg = img_bg[0];
			}

			// Each A map scrolls 1 pixel per frame on timer_game, and the stage ends once
			// timer_game reaches (map_long - 5) * 32, here 672.
			map_long = 26;
			// Each row lists four 32-pixel tiles, numbered from 1 across the background sheet.
			map_stat = new int[][] { { 15, 3, 3, 5 }, { 14, 3, 3, 5 },
					{ 12, 3, 3, 4 }, { 12, 3, 3, 2 }, { 13, 3, 3, 5 },
					{ 12, 3, 3, 4 }, { 12, 3, 3, 4 }, { 11, 3, 3, 1 },
					{ 9, 9, 9, 9 }, { 10, 10, 10, 10 }, { 8, 8, 8, 8 },
					{ 7, 7, 7, 7 }, { 15, 3, 3, 5 }, { 14, 3, 3, 4 },
					{ 12, 3, 3, 4 }, { 12, 3, 3, 4 }, { 11, 3, 3, 1 },
					{ 3, 3, 3, 3 }, { 3, 3, 3, 3 }, { 3, 3, 3, 3 },
					{ 3, 3, 3, 3 }, { 3, 3, 3, 3 }, { 3, 3, 3, 3 },
					{ 3, 3, 3, 3 }, { 3, 3, 3, 3 }, { 3, 3, 3, 3 } };

			// The spawn table is paired by index: at tick 10 id 8 spawns, at tick 30 ids 3 and 1,
			// and so on.
			if (gameMode == 1) {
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

			// Map 3 has 72 rows of five tiles, numbered 1 to 5, and scrolls 3 pixels per frame.
			map_long = 72;
			map_stat = new int[map_long][5];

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

			// Map 11 repeats a four-row pattern of animated tiles 10 and 13 for 72 rows.
			map_long = 72;
			map_stat = new int[map_long][5];
			// Row i takes pattern row i % 4, so rows 0, 4, 8 and so on are identical.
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
				// Map 15 has two spawns: id 40 at tick 10 and id 41 at tick 283.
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
				// Map 17's last spawn, id 42, is its boss.
				enemy_timing = new int[] { 32, 210, 240, 406, 496, 586, 741 };
				enemy_stat = new int[] { 27, 28, 30, 31, 30, 30, 42 };
			}
		} else if (map_cnt == 21) {
			if (mapimg == null) {
				mapimg = img_bg[0];
			}
			map_long = 30;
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
			// Map 25 fills all 33 rows with tile 24 and spawns its single boss at tick 10.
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

	/**
	 * One frame of an A stage (maps 1 to 12): player state, spawns, shot and enemy movement, hit
	 * tests, then the background and all objects. Hit tests run before drawing, so objects freed
	 * this frame are not drawn.
	 */
	void A_DrawGame(){
		int a=0,x=0,y=0,e=0;
		//タイマー 
		timer_game++;
		//音楽再生
		if(screen_state==SCREEN_GAME){
			// MPlay does nothing while the tune is already playing, so calling it every frame only
			// matters after StopSound.
			MPlay(sound_stage,true);
		}
		/*プレイヤー処理ここから*/
		//死亡後処理
		if(player2.move!=3&&player2.move!=4){
			// move 0 is the fly-in after a start or respawn; at 5 pixels per frame the player
			// becomes controllable (move 3) once above c_height - 42.
			if(player2.move==0){
				player2.y-=5;
				player2.d=0;
				if(player2.y<c_height-10*4-2){
					player2.move=3;
				}
			}else if(player2.move==1){
				// move 1 is the fly-out after a boss dies; leaving the top ends the stage and
				// opens the clear dialogue for the next map.
				player2.y-=5;
				player2.d=0;
				if(player2.y<-20){
					StopSound();
					del_img();
					map_cnt++;
					screen_state=SCREEN_CLEAR;
					DrawClear();
					return;
				}
			}else if(player2.move==2||player2.move==6){
				// move 2 is a hit and 6 a hit during the boss explosion. The player pauses 5
				// frames, vibrating once, then falls 9 pixels per frame until below the screen.
				losstime=0;
				player2.time=0;
				if(misstime<5){
					if(misstime==0){
						PlayVib();
					}misstime++;
				}else{
					player2.y+=9;
					if(player2.y>c_height+20){
						player2.x=56;
						player2.y=c_height+20;
						player2.rest--;
						// With no lives left move 5 is game over; otherwise a 2 respawns with a
						// fly-in and a 6 goes straight to the fly-out, so a hit during the boss
						// explosion still clears the stage.
						if(player2.rest<0){
							player2.move=5;
							player2.time=50;
						}else{
							if(player2.move==2){
								player2.move=0;
							}else{
								player2.move=1;
							}
							player2.bomb=setBomb;
							player2.power=setPower;
						}
						misstime=0;
						losstime=0;
					}
				}
			}else if(player2.move==5){
				// The game-over state runs 10 more frames (time 50 counting down to 40) so GAME
				// OVER is visible before the score screen.
				if(player2.time>0){
					player2.time--;
				}
				if(player2.time<=60-20){
					StopSound();
					running=false;
					// The reached stage and the score are saved before the score screen, which
					// then waits for fire.
					if(stage_high<=map_cnt){
						add_record(0);
					}
					add_record(1);
					p_mode=10;
					screen_state=SCREEN_SCORE;
					gameScore();
					return;
				}
			}
		}else{
			//プレイヤー操作
			MovePlayer();	
			// losstime reaches 15 fifteen frames after control returns; only then are enemy
			// bullets tested.
			if(losstime<15){
				losstime++;
			}
			// time is the invulnerability left after an enemy contact; the phone vibrates every
			// frame it lasts.
			if(player2.time>0){
				PlayVib();
				player2.time--;
			}
		}
		/*プレイヤー処理ここまで*/
		//イベント処理
		A_EventStart();
		//弾処理
		MoveShot();		
		//敵機移動
		A_MovePlane();
		//当たり処理
		A_ShotHit();
		//敵弾当たり
		if(losstime>=15){
			// god nonzero skips the bullet test entirely.
			if(god==0){
				A_EshotHit();
			}
		}
		//敵当たり
		A_PlaneHit();
		// 背景クリア
		a_fillRect(gm,0,0,c_width,c_height, 0x0);
		//画面スクロール
		if((timer_game>30&&timer_game<60)||(timer_game>30*6&&timer_game<30*7)){
			// set_x moves left 1 pixel per frame during ticks 31 to 59 and 181 to 209, and right
			// during 91 to 119 and 271 to 299, so after each pair it is back to 0. Only map 3
			// draws with it.
			set_x--;
		}else if((timer_game>30*3&&timer_game<30*4)||(timer_game>30*9&&timer_game<30*10)){
			set_x++;
		}
		/* マップ描画ここから*/					
		for(a=0;a<map_long;a++){
			// A row is drawn while its y, -(a - 4) * 32 + timer_game, lies between -32 and
			// c_height; at tick 0 rows 0 to 4 sit from y 128 up to y 0.
			if(map_cnt!=3&&map_cnt!=11){
				//スクロール処理
				if(-(a-5)*32+timer_game>0 && -(a-4)*32+timer_game<c_height){
					for(x=0;x<4;x++){
						//ステージにより場合分け
						e=0;
						y=0;
						if(map_cnt==1){
							// Map 1's sheet is 3 tiles wide: tile n is at ((n - 1) % 3 * 32, (n -
							// 1) / 3 * 32), so tile 11 is at (32, 96).
							e=(map_stat[a][x]-1)%3*32;
							y=(map_stat[a][x]-1)/3*32;
						}else if(map_cnt==3||map_cnt==5||map_cnt==7){
							e=(map_stat[a][x]-1)%4*32;
							y=(map_stat[a][x]-1)/4*32;
						}else if(map_cnt==9||map_cnt==11){
							// Tiles 10 and 13 animate by adding timer_game % 3, stepping through
							// the next tiles of the sheet.
							if(map_stat[a][x]==10){
								e=(map_stat[a][x]+timer_game%3);
							}else if(map_stat[a][x]==13){
								e=(map_stat[a][x]+timer_game%3);
							}else{
								e=map_stat[a][x];
							}
							y=(e-1)/3*32;
							e=(e-1)%3*32;
						}
						drawClip(gm, mapimg, x*32, -(a-4)*32+timer_game,
								 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
				//一部ステージにはボス背景あり
				if(map_cnt!=7&&a==(map_long-2)){
					// The boss background in slot 12 is drawn two rows before the end of every A
					// map except 7.
					drawImage(gm,enemyimg[12],screen_x+49,-(a-4)*32+timer_game+16,Graphics.TOP|Graphics.LEFT,true);	
				}
			}else if(map_cnt==3){
				//スクロール処理
				if(-(a-5)*32+timer_game*3>0 && -(a-4)*32+timer_game*3<c_height){
					// Map 3 is five tiles wide and its sheet 5 tiles wide, drawn 3 times as fast
					// as the other maps.
					for(x=0;x<5;x++){
						e=(map_stat[a][x]-1)%5*32;
						y=(map_stat[a][x]-1)/5*32;
						drawClip(gm, mapimg, x*32+set_x, -(a-4)*32+timer_game*3,
								 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
			}else{
				//スクロール処理
				if(-(a-5)*32+timer_game*3>0 && -(a-4)*32+timer_game*3<c_height){
					// Map 11 contains only tiles 10 and 13, so every tile takes the animated path.
					for(x=0;x<4;x++){
						e=0;
						if(map_stat[a][x]==10){
							e=(map_stat[a][x]+timer_game%3);
						}else if(map_stat[a][x]==13){
							e=(map_stat[a][x]+timer_game%3);
						}
						y=(e-1)/3*32;
						e=(e-1)%3*32;
						drawClip(gm, mapimg, x*32, -(a-4)*32+timer_game*3,
								 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
			}
		}
		/* マップ描画ここまで*/
		if(-((map_long-5)*32) + timer_game>=0){
			// A maps have odd numbers, so map_cnt % 4 is never 2 here and the end of the map
			// always moves to the next map's story.
			if(map_cnt%4!=2){
				StopSound();
				del_img();
				keyStates=0;
				map_cnt++;
				screen_state=SCREEN_STORY;
				DrawStory();
			}else{
				StopSound();
				del_img();
				screen_state=SCREEN_CLEAR;
				DrawClear();
			}
			return;
		}
		//オブジェクト描画
		A_DrawObj(losstime);
		//スコア系
		DrawScore();
	}
	
	
	/**
	 * One frame of a B stage (maps above 12). Unlike A_DrawGame, the timer advances only while no
	 * boss holds the scroll, the fly-out is 7 pixels per frame, B_MovePlane can end the stage
	 * early through move_screen, and drawing happens only while still on SCREEN_GAME.
	 */
	void B_DrawGame() {
		int a=0,x=0,y=0,e=0;
		// gbMove was set false last frame if a boss held the scroll, so the map and spawn timer
		// pause for as long as it stays.
		if(gbMove==true){
			timer_game++;
		}
		// Set true before B_MovePlane, which sets it false again if a scroll-holding enemy is
		// still present.
		gbMove=true;
		//音楽再生
		if(screen_state==SCREEN_GAME){
			MPlay(sound_stage,true);
		}
		/*プレイヤー処理ここから*/
		//死亡後処理
		if(player2.move!=3&&player2.move!=4){
			if(player2.move==0){
				player2.y-=5;
				player2.d=0;
				if(player2.y<c_height-10*4-2){
					player2.move=3;
				}
			}else if(player2.move==1){
				// Same fly-out as A stages but 7 pixels per frame.
				player2.y -= 7;
				player2.d = 0;
				if(player2.y < -20){
					StopSound();
					del_img();
					// Map 17 jumps to 20, so its clear dialogue uses group (20 - 1) / 4 = 4 and
					// keyPressed's case 20 loads map 21 next.
					if(map_cnt == 17){
						map_cnt += 3;
					}else{
						map_cnt++;
					}
					screen_state = SCREEN_CLEAR;
					DrawClear();
					return;
				}
			}else if(player2.move==2||player2.move==6){
				losstime=0;
				player2.time=0;
				if(misstime<5){
					if(misstime==0){
						PlayVib();
					}
					misstime++;
				}else{
					player2.y+=9;
					if(player2.y>c_height+20){
						player2.x=56;
						player2.y=c_height+20;
						player2.rest--;
						if(player2.rest<0){
							player2.move=5;
							player2.time=50;
						}else{
							if(player2.move==2){
								player2.move=0;
							}else{
								player2.move=1;
							}
							player2.bomb=setBomb;
							player2.power=setPower;
						}
						misstime=0;
						losstime=0;
					}
				}
			}else if(player2.move==5){
				if(player2.time>0){
					player2.time--;
				}
				if(player2.time<=60-20){
					StopSound();
					running=false;
					if(stage_high<=map_cnt){
						add_record(0);
					}
					add_record(1);
					p_mode=10;
					screen_state=SCREEN_SCORE;
					gameScore();
					return;
				}
			}
		}else{
			//プレイヤー操作	
			MovePlayer();	
			if(losstime<15){
				losstime++;
			}
			if(player2.time>0){
				PlayVib();
				player2.time--;
			}
		}
		/*プレイヤー処理ここまで*/
		//イベント処理
		B_EventStart();
		//弾処理
		MoveShot();		
		//敵機移動
		B_MovePlane();
		//ステージ移動判定
		if(move_screen == 100){
			// move_screen 100 comes from a type-24 enemy that reached the middle after its first
			// form; the stage ends straight away with the next story.
			StopSound();
			move_screen = 0;
			del_img();
			keyStates = 0;
			map_cnt++;
			screen_state = SCREEN_STORY;
			DrawStory();
			return;
		}
		//当たり処理
		B_ShotHit();
		//敵弾当たり
		if(losstime>=15){
			if(god==0){
				B_EshotHit();
			}
		}
		//敵当たり
		B_PlaneHit();
		// Hit handling can only stop drawing through screen_state, so the map is drawn only while
		// the game screen is still active.
		if(screen_state == SCREEN_GAME){
			
			/* マップ描画ここから*/	
			for(a=0;a<map_long;a++){
			//スクロール処理
				if(-(a-5)*32+timer_game>0 && -(a-4)*32+timer_game<c_height){
					for(x=0;x<4;x++){
						// B sheets are 4 tiles wide: tile n is at ((n - 1) % 4 * 32, (n - 1) / 4 *
						// 32), so tile 22 is at (32, 160).
						e=(map_stat[a][x]-1)%4*32;
						y=(map_stat[a][x]-1)/4*32;
						drawClip(gm, mapimg, x*32, -(a-4)*32+timer_game,
						 e, y, 32, 32, Graphics.TOP|Graphics.LEFT);
					}
				}
				//一部ステージにはボス背景あり
				if(map_cnt==13){
					// Map 13's boss background from slot 18 is drawn two rows before the end.
					if(a==(map_long-2)){
						drawImage(gm,enemyimg[18],33,-(a-4)*32+timer_game+16,Graphics.TOP|Graphics.LEFT);	
					}
				}
			}
		/* マップ描画ここまで*/	
		}
		
		// Reaching the end of the map leaves for the next map's story, as in A stages.
		if(-((map_long-5)*32) + timer_game>=0){
			StopSound();
			del_img();
			keyStates=0;
			map_cnt++;
			screen_state=SCREEN_STORY;
			DrawStory();
			return;
		}
		
		if(screen_state == SCREEN_GAME){
			//オブジェクト描画
			B_DrawObj(losstime);
			//スコア系
			DrawScore();
		}
	}	
	
	
	/**
	 * Moves the player 5 pixels per frame for each held direction, clamped to x 0 to c_width - 16
	 * and y 0 to c_height - 20, records the facing, fires if fire is held or auto fire is on, and
	 * counts the three cooldowns down.
	 */
	void MovePlayer(){
		int a=0,x=0;
		// b is the x before moving, used to choose the facing sprite.
		int b=player2.x;
		// The NUM bits are diagonals. Each one sets two of the four direction tests, so diagonal
		// movement is 5 on both axes.
		if((keyStates&DOWN_PRESSED)!=0||(keyStates&NUM7_PRESSED)!=0||(keyStates&NUM9_PRESSED)!=0){
			player2.y+=5;
			if(player2.y>c_height-20){
				player2.y=c_height-20;
			}
		}
		if((keyStates&UP_PRESSED)!=0||(keyStates&NUM1_PRESSED)!=0||(keyStates&NUM3_PRESSED)!=0){
			player2.y-=5;
			if(player2.y<0){
				player2.y=0;
			}
		}
		if((keyStates&LEFT_PRESSED)!=0||(keyStates&NUM1_PRESSED)!=0||(keyStates&NUM7_PRESSED)!=0){
			player2.x-=5;
			if(player2.x<0){
				player2.x=0;
			}
		}
		if((keyStates&RIGHT_PRESSED)!=0||(keyStates&NUM3_PRESSED)!=0||(keyStates&NUM9_PRESSED)!=0){
			player2.x+=5;
			if(player2.x>c_width-16){
				player2.x=c_width-16;
			}
		}
		// d is 1 after moving left, 2 after moving right and 0 otherwise; the draw code picks the
		// player frame and flame offset from it.
		if(player2.x<b){
			player2.d=1;
		}else if(player2.x>b){
			player2.d=2;
		}else{
			player2.d=0;
		}
		//ショット処理　仮
		if(((keyStates&FIRE_PRESSED)!=0)|(opt[0]==1)){
			// No shots while invulnerable after a contact.
			if(player2.shotwait==0&&player2.time==0){
				// Power 1 and 2 fire one straight shot with shotwait 2; since the counter is
				// decremented this frame too, a shot leaves every second frame.
				if(player2.power==1||player2.power==2){
					for(a=0;a<SHOT_MAX;a++){
						if(shot[a][0]==0){
							shot[a][1]=player2.x+5;
							shot[a][2]=player2.y;
							shot[a][0]=player2.power;
							//ショット番号を1に
							shot[a][3]=1;
							break;
						}
					}
					// Power is also the shot type, so the shot sprite and its width follow the
					// power level.
					player2.shotwait=2;
				}else if(player2.power==3|player2.power==4){
					// Power 3 and 4 fire a spread of three: straight, drifting left from x + 3,
					// and drifting right from x + 8, every fourth frame. With fewer than three
					// free slots fewer shots leave.
					for(x=0,a = 0;a<SHOT_MAX;a++){
						if(shot[a][0]==0){
							if(x==0){
								shot[a][1]=player2.x+5;
								shot[a][2]=player2.y;
								shot[a][0]=player2.power;
								//ショット番号を1に
								shot[a][3]=1;
								x++;
							}else if(x==1){
								shot[a][1]=player2.x+3;
								shot[a][2]=player2.y;
								shot[a][0]=player2.power;
								//ショット番号を2に
								shot[a][3]=2;
								x++;
							}else if(x==2){
								shot[a][1]=player2.x+8;
								shot[a][2]=player2.y;
								shot[a][0]=player2.power;
								//ショット番号を3に
								shot[a][3]=3;
								x++;
								break;
							}
						}
					}
					player2.shotwait=4;
				}
			}
		}
		//残りカウンタ
		//ショット間隔カウンタ
		if(player2.shotwait>0){
			// Counting down after the fire check means a shotwait of n allows firing again n
			// frames later.
			player2.shotwait--;
		}
		//貫通弾カウンタ
		if(player2.penetwait>0){
			player2.penetwait--;
		}
		//ボムカウンタ
		if(player2.bombwait>0){
			player2.bombwait--;
		}
	}
	//イベント処理
	void A_EventStart(){
		// Spawns every entry whose tick equals timer_game and stops at the first later one; e.g.
		// map 1 lists 30 twice, so two groups appear on tick 30.
		for(int a=0;a<enemy_timing.length;a++){
			if(timer_game==enemy_timing[a]){
				A_EnemyStart(enemy_stat[a]);
			}else if(timer_game<enemy_timing[a]){
				return;
			}
		}
	}
	
	// イベント処理
	void B_EventStart(){
		// Same scan as A_EventStart but with B spawn ids; it only sees ticks the gbMove rule lets
		// the timer reach.
		for(int a=0;a<enemy_timing.length;a++){
			if(timer_game==enemy_timing[a]){
				B_EnemyStart(enemy_stat[a]);
			}else if(timer_game<enemy_timing[a]){
				return;
			}
		}
	}

	// (枠、座標座標、種類、パターン、HP、ショットタイミング、移動速度)
	void A_EnemyStart(int ids) {
		// Each case writes new enemies into the first free plane slots, type in column 0 last for
		// single spawns; if the table is full the spawn is dropped. Column 6 is the draw layer, 1
		// for large enemies drawn first and 2 for small ones that can also be touched.
		switch (ids) {

			case 1: // スタンダード
				// Single spawns stop at the first free slot.
				for (int i = 0; i < ENEMY_MAX; i++) {
					if (plane[i][0] == 0) {
						plane[i][1] = 15;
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
			case 2: // スタンダード
				for (int i = 0; i < ENEMY_MAX; i++) {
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
				// Six type-2 enemies at x 5 to 105, 20 apart; the first three drift left once
				// below y 50 and the others right.
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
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

			// Four type-4 enemies; the (j / 2) * 24 term leaves a gap after the second, giving x
			// 4, 28, 76 and 100.
			case 4:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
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

			// Seven type-2 enemies at listed x, each starting 30 pixels higher than the last, so
			// they enter one after another.
			case 5:
				int[] temp1 = {100, 0, 20, 80, 40, 60, 100};
				for (int j = 0; j < 7; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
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
					for (int i = 0; i < ENEMY_MAX; i++) {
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
				// Six type-3 enemies off screen: three on the left moving right (mode 1) and three
				// on the right moving left (mode 2), at heights 10, 20 and 30.
				int[] temp2 = {-46, -23, -46, 151, 128, 151};
				for (int j = 0; j < 6; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
			// Four type-8 enemies at x 12, 38, 64 and 90 that fall straight (mode 0); id 10 spawns
			// the same row in aiming mode 1.
			case 9:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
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
					for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
			// Three type-3 enemies in mode 3, which dive to y 100, fire and climb away.
			case 14: // 複合レーザー
				for (int j = 0; j < 3; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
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
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
							plane[i][1] = temp3[j];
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
			// Four type-4 enemies starting past the right edge at x 128 to 248, moving left and
			// firing (mode 3); id 19 mirrors them from the left.
			case 18:
				for (int j = 0; j < 4; j++) {
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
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
					for (int i = 0; i < ENEMY_MAX; i++) {
						if (plane[i][0] == 0) {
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
			// A type-5 enemy with 20 HP at the left edge, starting 70 pixels above the screen.
			case 20:
				for (int i = 0; i < ENEMY_MAX; i++) {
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

			// Ids 30 to 32 are the A-stage bosses, types 10 to 12, with 150, 200 and 300 HP;
			// A_ShotCheck treats those three types as bosses.
			case 30:
				for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
				for (int i = 0; i < ENEMY_MAX; i++) {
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
	
	/**
	 * Same slot rules as A_EnemyStart, with the B-stage ids; ids not listed spawn nothing.
	 */
	void B_EnemyStart(final int ids){
		switch(ids){
		case 1:	{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=15;		plane[i][2]=-40;	plane[i][0]=1;	plane[i][4]=10;
					plane[i][5]=0;		plane[i][3]=0;		plane[i][6]=2;
					break;}}break;}
		case 2:	{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=80;		plane[i][2]=-40;	plane[i][0]=1;	plane[i][4]=10;
					plane[i][5]=0;		plane[i][3]=0;		plane[i][6]=2;
					break;}}break;}
		case 4:	{for(int j=0;j<4;j++){
				for(int i=0;i<ENEMY_MAX;i++){
					if(plane[i][0]==0){
					// The x steps skip one place after the second enemy: j = 0..3 gives 4, 28, 76,
					// 100.
					plane[i][1]=((j)+(j/2))*24+4;	plane[i][2]=-40;		plane[i][0]=4;			plane[i][4]=1;
					plane[i][5]=0;									plane[i][3]=0;			plane[i][6]=1;
					break;}}}
							break;}
		
		// Column 5 starts at the negative of y, so age and height start equal.
		case 5:	{int []x_list={100, 10, 30,80, 40, 60, 100};
					for(int j=0;j<7;j++){
						for(int i=0;i<ENEMY_MAX;i++){
							if(plane[i][0]==0){
								plane[i][1]=x_list[j];					plane[i][2]=-(j+1)*30;	plane[i][0]=2;					plane[i][4]=1;
								plane[i][5]=-(j+1)*30;	plane[i][3]=0;									plane[i][6]=2;
								break;}}}
				break;}
		
		case 21:{for(int j=0;j<3;j++){
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					// The j%2*15 term makes y alternate -40, -25, -40 across x 0, 15, 30.
					plane[i][1]=j*15;					plane[i][2]=-40+j%2*15;	plane[i][0]=6;			plane[i][4]=1;
					plane[i][5]=0;								plane[i][3]=0;					plane[i][6]=2;
					break;}}}
			break;}
		
		case 22:{for(int j=0;j<3;j++){
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=j*15+78;				plane[i][2]=-40+j%2*15;	plane[i][0]=6;			plane[i][4]=1;
					plane[i][5]=0;								plane[i][3]=1;					plane[i][6]=2;
					break;}}}
			break;}
		
		case 23:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=78;			plane[i][2]=-40;	plane[i][0]=5;			plane[i][4]=15;
					plane[i][5]=0;			plane[i][3]=0;		plane[i][6]=1;
					break;}}
		break;}
		
		case 24:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=5;			plane[i][2]=-40;	plane[i][0]=9;		plane[i][4]=15;
					plane[i][5]=0;			plane[i][3]=3;		plane[i][6]=1;
					break;}}
		break;}	
		
		// Five type-4 enemies stacked at x -24, 30 pixels apart in height, in mode 5, which slides
		// them in to x 10.
		case 25:{for(int j=0;j<5;j++){
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=-24;				plane[i][2]=-50+j*30;	plane[i][0]=4;									plane[i][4]=1;
					plane[i][5]=0;					plane[i][3]=5;					plane[i][6]=1;
					break;}}}
		break;}
		
		// Three big enemies: the outer two (j 0 and 2) are type 8 with 20 HP and the middle one
		// type 7 with 10 HP.
		case 26:{int []x_list={100, 60, 40};
				for(int j=0;j<3;j++){
					for(int i=0;i<ENEMY_MAX;i++){
						if(plane[i][0]==0){
							plane[i][1]=x_list[j];	plane[i][2]=-(j+1)*50;
							if(j!=0&&j!=2){					plane[i][0]=7;	plane[i][4]=10;}
							else{											plane[i][0]=8;	plane[i][4]=20;}
							plane[i][5]=0;	plane[i][3]=0;	plane[i][6]=1;
							break;}}}
			break;}
		
		// A formation of 4, 3 and 4 type-14 enemies; the middle row is shifted 16 pixels right, so
		// x = col * 32 + row % 2 * 16 + 10, e.g. row 1 col 0 at x 26. The centre of the middle row
		// gets mode 1.
		case 27:{
				for(int row=0;row<3;row++){
					int row_len=0;
					if(row==1){row_len=3;}else{row_len=4;}
					for(int col=0;col<row_len;col++){
						for(int i=0;i<ENEMY_MAX;i++){
							if(plane[i][0]==0){
								// Column 5 starts negative, so each row waits longer before its
								// age-based shot.
								plane[i][1]=col*32+row%2*16+10;	plane[i][2]=-(row+1)*16-5;	plane[i][0]=14;									plane[i][4]=5;
								plane[i][5]=-(row+1)*16;					if(row==1&&col==1){plane[i][3]=1;	}else{plane[i][3]=0;}		plane[i][6]=1;
								break;}}}
					}
		break;}
		
		// Three type-11 enemies in a V, each with its own movement mode 0, 1 or 2 taken from j.
		case 28:{int []x_list={21, 53, 85};
				int []y_list={51, 22, 51};
				for(int j=0;j<3;j++){
					for(int i=0;i<ENEMY_MAX;i++){
						if(plane[i][0]==0){
							plane[i][1]=x_list[j];	plane[i][2]=y_list[j];	plane[i][0]=11;	plane[i][4]=30;
							plane[i][5]=0;					plane[i][3]=j;			plane[i][6]=1;
							break;}}}
			break;}
		
		case 29:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=50;			plane[i][2]=-40;	plane[i][0]=1;									plane[i][4]=10;
					plane[i][5]=0;			plane[i][3]=0;		plane[i][6]=2;
					break;}}
		break;}
		
		// Six type-10 enemies; column 5 starts at -(j * 15), so each fires its single shot 15
		// frames after the previous one.
		case 30:{int []x_list={40, 70, 10, 60, 30, 90};
		for(int j=0;j<6;j++){
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=x_list[j];				plane[i][2]=-(j+1)*30;	plane[i][0]=10;		plane[i][4]=5;
					plane[i][5]=-(j*30/2);				plane[i][3]=0;					plane[i][6]=2;
					break;}}}
			break;}
		
		// A type-15 enemy with 50 HP flanked by two type-16 enemies with 30 HP, mode 0 on the left
		// and 1 on the right; killing the type 15 also destroys the flanks.
		case 31:{int []x_list={10, 44, 106};
				for(int j=0;j<3;j++){
					for(int i=0;i<ENEMY_MAX;i++){
						if(plane[i][0]==0){
							plane[i][1]=x_list[j];	plane[i][2]=-43;
							if(j==1){								plane[i][4]=50;	plane[i][0]=15;	plane[i][3]=0;}
							else{											plane[i][4]=30;	plane[i][0]=16;
								if(j==0){							plane[i][3]=0;	}else{			plane[i][3]=1;}}
							plane[i][5]=0;	plane[i][6]=1;
							break;}}}
			break;}
		
		// Two columns of three type-12 enemies entering from x -20 and 128; B_MovePlane pulls them
		// toward the middle.
		case 32:{int []x_list={-20,128};
				for(int j=0;j<2;j++){
					for(int row=0;row<3;row++){
						for(int i=0;i<ENEMY_MAX;i++){
							if(plane[i][0]==0){
								plane[i][1]=x_list[j];	plane[i][2]=-(row+1)*20;	plane[i][0]=12;	plane[i][4]=10;
								plane[i][5]=-(row+1)*20;	plane[i][3]=0;					plane[i][6]=2;
								break;}}}
					}
		break;}
		
		// Two columns of three type-13 enemies 60 pixels apart in height; the middle one of each
		// column gets mode 0 and the others mode 1.
		case 33:{int []x_list={0,90};
				for(int j=0;j<2;j++){
					for(int row=0;row<3;row++){
						for(int i=0;i<ENEMY_MAX;i++){
							if(plane[i][0]==0){
								plane[i][1]=x_list[j];	plane[i][2]=-(row+1)*60;	plane[i][0]=13;	plane[i][4]=15;
								plane[i][5]=0;					if(row==1){plane[i][3]=0;	}else{plane[i][3]=1;}							plane[i][6]=1;
								break;}}}
					}
		break;}
		
		// Type 19 with 200 HP, a boss that holds the scroll while alive.
		case 34:{for(int i=0;i<ENEMY_MAX;i++){
			if(plane[i][0]==0){
				plane[i][1]=49;			plane[i][2]=-77;	plane[i][0]=19;	plane[i][4]=200;
				plane[i][5]=0;			plane[i][3]=0;		plane[i][6]=1;
				break;}
			}
		break;}//ボス１
		
		// Three type-20 parts at x 0, 38 and 76 with modes 0, 1 and 2; the middle one starts
		// higher at y -100.
		case 40:{int []x_list={0,38,76};
		for(int j=0;j<3;j++){
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=x_list[j];	if(j!=1){plane[i][2]=-58;}else{plane[i][2]=-100;}
					plane[i][0]=20;	plane[i][4]=100;	plane[i][3]=j;
					plane[i][5]=0;					plane[i][6]=2;
					break;}}}
			break;}
		
		// Type 21 starts below the screen at y 199 and rises 8 pixels per frame for 27 frames,
		// ending at y -17.
		case 41:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=25;			plane[i][2]=199;	plane[i][0]=21;		plane[i][4]=200;
					plane[i][5]=0;			plane[i][3]=0;		plane[i][6]=1;
					break;}}
		break;}
		
		case 42:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=44;			plane[i][2]=-49;	plane[i][0]=22;		plane[i][4]=200;
					plane[i][5]=0;			plane[i][3]=0;		plane[i][6]=1;
					break;}}
		break;}
		
		// Type 24 in mode 0 starts at y 178 and rises 8 pixels per frame for 21 frames to y 10.
		case 43:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=36;			plane[i][2]=178;		plane[i][0]=24;		plane[i][4]=100;
					plane[i][5]=0;			plane[i][3]=0;			plane[i][6]=1;
					break;}}
		break;}
		
		// The same type 24 in its fighting mode 2, entering from the top with 250 HP.
		case 44:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=36;			plane[i][2]=-50;		plane[i][0]=24;		plane[i][4]=250;
					plane[i][5]=0;			plane[i][3]=2;			plane[i][6]=1;
					break;}}
	
		break;}
		
		// Type 25, the final boss, with 250 HP.
		case 45:{
			for(int i=0;i<ENEMY_MAX;i++){
				if(plane[i][0]==0){
					plane[i][1]=39;			plane[i][2]=-50;		plane[i][0]=25;		plane[i][4]=250;
					plane[i][5]=0;			plane[i][3]=0;			plane[i][6]=1;
					break;}}
		break;}

	}
	}
	
	/**
	 * Moves every live shot one frame and frees shots that leave the screen. Player shots of types
	 * 1 to 4 move by their direction in column 3; type 5 follows the 16-direction table; type 6
	 * rises 20 pixels. Enemy bullets move by their direction, large ones faster.
	 */
	void MoveShot(){
		int i=0;
		for(i=0;i<SHOT_MAX;i++){
			// Types 1 to 4 move only with direction 1, 2 or 3; during the spark frames 4 to 7 they
			// stay where they hit.
			if(shot[i][0]!=0&&shot[i][0]<5){
				switch(shot[i][3]){
				case 1:{shot[i][2]=shot[i][2]-14;			break;}
				case 2:{shot[i][2]=shot[i][2]-12;	shot[i][1]=shot[i][1]-3;	break;}
				case 3:{shot[i][2]=shot[i][2]-12;	shot[i][1]=shot[i][1]+3;	break;}
				}
				// Shots are freed 10 pixels past the top or left edge, or as soon as they pass the
				// bottom or right edge.
				if(shot[i][2]<-10||shot[i][2]>c_height||shot[i][1]<-10||shot[i][1]>c_width){shot[i][0]=0;}
			}//ノーマル↑
			
			else if(shot[i][0]==5){
				// Bomb fragments keep their direction and are freed 30 pixels outside the top or
				// left edge.
				shot[i][1]=shot[i][1]+shotmove_x[shot[i][3]];
				shot[i][2]=shot[i][2]+shotmove_y[shot[i][3]];
				if(shot[i][2]<-30||shot[i][2]>c_height||shot[i][1]<-30||shot[i][1]>c_width){shot[i][0]=0;}
			}//5→回転
			
			else if(shot[i][0]==6){
				// The piercing shot is 42 pixels tall, so it is freed only when fully above the
				// top.
				shot[i][2]=shot[i][2]-20;
				if(shot[i][2]<-42||shot[i][2]>c_height){shot[i][0]=0;}
			}//6→巨大ショット
		}
		
		// Small enemy bullets move one table step, about 6 pixels, per frame.
		for(i=0;i<E_SHOT_MAX;i++){
			if(e_shot[i][0]==1){
				e_shot[i][1]=e_shot[i][1]+shotmove_x[e_shot[i][3]];
				e_shot[i][2]=e_shot[i][2]+shotmove_y[e_shot[i][3]];
			}//敵ノーマル
			
			else if(e_shot[i][0]==2){
				// Large bullets scale the step by 2 * 3 / 4 in gameMode 1 and by 2 * 3 / 5
				// otherwise; e.g. straight down (0, 6) becomes 9 pixels per frame in mode 1 and 7
				// otherwise.
				if(gameMode!=1){
					e_shot[i][1]=e_shot[i][1]+shotmove_x[e_shot[i][3]]* e_shot[i][0]* 3/5;
					e_shot[i][2]=e_shot[i][2]+shotmove_y[e_shot[i][3]]* e_shot[i][0]* 3/5;
				}else{
					e_shot[i][1]=e_shot[i][1]+shotmove_x[e_shot[i][3]]* e_shot[i][0]* 3/4;
					e_shot[i][2]=e_shot[i][2]+shotmove_y[e_shot[i][3]]* e_shot[i][0]* 3/4;
				}
			}//敵ミサイル
			
			// Enemy bullets are freed 10 pixels outside the top or left, or past the bottom or
			// right edge.
			if(e_shot[i][2]<-10||e_shot[i][2]>c_height||e_shot[i][1]<-10||e_shot[i][1]>c_width){e_shot[i][0]=0;}
		}//敵ショット
	}
	 /**
	  * Moves every A-stage enemy and item one frame by type and fires its bullets. Column 5 is an
	  * age counter incremented each frame, and most patterns key off it. Enemies leaving the
	  * screen are freed and clear allClash; explosion types 20 to 29 are advanced by A_DrawEnemy
	  * instead.
	  */
	 void A_MovePlane() {
			int i, j, k, k1, l1;
			
			// 敵-------------------------------------------
			for (i = 0; i < ENEMY_MAX; i++) {
				// Types not listed, including the explosions, are left unchanged here.
				switch (plane[i][0]) {
				case 0:
					break;
					// (1)フェザーキラー [][4]:向き//
				case 1:
					// 単発ショット
					if (plane[i][3] != 0) {
						// Type 1 in a nonzero mode fires pairs at ages 30, 32, 52 and 54, and at
						// ages 34 and 60 picks a drift toward the player.
						if (plane[i][5] == 30 || plane[i][5] == 32 || plane[i][5] == 52 || plane[i][5] == 54) {
							enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 11);
							enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 5);
						}
						
						if (plane[i][5] == 34 || plane[i][5] == 60) {
							if (player2.y > plane[i][2]) {
								// j is four times the x distance per unit of y distance. E.g. the
								// player 40 pixels right and 80 below gives j 2, which is not
								// above 2 but above 1, so the drift is mode 4, one pixel right per
								// frame.
								j = (player2.x - plane[i][1]) * 4 / (player2.y - plane[i][2]);
								if (j < -2) {
									plane[i][3] = 2;// 左下スクロール
								} else if (j < -1) {
									plane[i][3] = 3;// 左スクロール
								} else if (j > 2) {
									plane[i][3] = 5;// 右下スクロール
								} else if (j > 1) {
									plane[i][3] = 4;// 右スクロール
								}
								
							} else {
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
						// On map 9 type 1 also fires a four-way spread at ages 32 and 54, whatever
						// its mode.
						enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 11);
						enemyShot(plane[i][1] + 9, plane[i][2] + 33, 1, 9);
						enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 7);
						enemyShot(plane[i][1] + 23, plane[i][2] + 33, 1, 5);
					}
					
					// 移動
					if ((plane[i][5] < 26 || plane[i][5] > 34) && (plane[i][5] < 50 || plane[i][5] > 60)) {// 停止時移動しない
						// Type 1 holds still during ages 26 to 34 and 50 to 60 while firing, and
						// otherwise descends 2 pixels per frame plus its drift.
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
					// Leaving the bottom alive frees the slot and cancels the no-escape bonus.
					if (plane[i][2] > c_height) {// 画面外
						plane[i][0] = 0;
						allClash = false;
					}
					plane[i][5]++;
					break;
					// (2)チキンズ
				case 2:
					// Type 2 falls 6 pixels per frame and once below y 50 slides 5 pixels per
					// frame toward its side.
					plane[i][2] += 6;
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
					// Type 3 modes 1 and 2 slide in 4 pixels per frame for 12 frames, fire an
					// aimed bullet at age 30, and slide back out after age 32.
					if (plane[i][3] == 1) {// 左端→右端
						if (plane[i][5] < 12) {
							plane[i][1] += 4;
						} else if (plane[i][5] == 30) {
							enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
						} else if (plane[i][5] > 32) {
							plane[i][1] -= 4;
							if (plane[i][1] < -15) {// エリア外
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
							if (plane[i][1] > c_width) {// エリア外
								plane[i][0] = 0;
								allClash = false;
							}
						}
					} else if (plane[i][3] == 3) {
						// Mode 3 dives to y 100, fires once and switches to mode 4, which climbs 4
						// pixels per frame until above y -20.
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
					// Type 4 drifts down 1 pixel per frame. Mode 3 moves left 2 pixels and fires
					// every 20 frames; mode 4 moves right and fires 10 frames out of step; both
					// fire only while above y 100.
					plane[i][2] += 1;
					if (plane[i][3] == 1) {// 左へズレ移動
						plane[i][1] -= 1;
					} else if (plane[i][3] == 2) {// 右へズレ移動
						plane[i][1] += 1;
					} else if (plane[i][3] == 3) {
						plane[i][1] -= 2;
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
					// Type 5 descends 1 pixel per frame and, during its first 80 frames, fires
					// aimed three-way spreads twice in every 15 frames.
					plane[i][2] += 1;
					if (plane[i][5] < 80) {
						if (plane[i][5] % 15 == 0) {
							// setShot gives the direction toward the player and the spread adds
							// its two neighbours.
							k = setShot(plane[i][1] + 21, plane[i][2] + 33);
							enemyShot(plane[i][1] + 21, plane[i][2] + 33, 1, k);
							// The neighbours wrap around the 16 directions: for k 0 the left one
							// becomes 15, and for k 15 the right one becomes 0.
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
					// Type 6 only drifts down and ages.
					plane[i][2] += 1;
					plane[i][5]++;
					break;
					
					// (7)大型機
				case 7:
					// Type 7 in mode 0 backs up 1 pixel per frame during ages 40 to 60 and fires a
					// pair every 20 frames after age 20; mode 1 keeps descending and fires every
					// 15 frames.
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
					// Type 8 falls 6 pixels per frame; outside mode 8 it pauses during ages 10 to
					// 18.
					if (plane[i][3] == 8) {
						plane[i][2] += 6;
					} else {
						if (plane[i][5] < 10 || plane[i][5] > 18) {// 停止時は移動しない
							plane[i][2] += 6;
						}
					}
					// At age 18 in mode 1 it aims once, using the same ratio as type 1 but with
					// three grades of drift to each side.
					if (plane[i][3] == 1 && plane[i][5] == 18) {// 出現時に一度だけ実行
						if (player2.y > plane[i][2]) {
							// E.g. the player 60 pixels right and 60 below gives j 4, above 3, so
							// mode 7 moves 3 right and 2 up per frame on top of the fall.
							j = (player2.x - plane[i][1]) * 4 / (player2.y - plane[i][2]);
							if (j < -3) {
								plane[i][3] = 2;// 左下スクロール2
							} else if (j < -2) {
								plane[i][3] = 3;// 左下スクロール1
							} else if (j < -1) {
								plane[i][3] = 4;// 左スクロール
							} else if (j > 3) {
								plane[i][3] = 7;// 右下スクロール2
							} else if (j > 2) {
								plane[i][3] = 6;// 右下スクロール1
							} else if (j > 1) {
								plane[i][3] = 5;// 右スクロール
							}
						} else {
							if (player2.x < plane[i][1]) {
								plane[i][3] = 2;// 左下スクロール2
							} else {
								plane[i][3] = 7;// 右下スクロール2
							}
						}
					}
					// The modes set above move it sideways and slow the fall, giving a diagonal.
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
					// Type 9 descends 1 pixel per frame and through age 70 fires downward pairs at
					// three offsets in every 15 frames.
					plane[i][2] += 1;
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
					// Type 10 is a boss: it settles at y 5 and never leaves by moving.
					if (plane[i][2] < 5)
						plane[i][2]++;
					// It sways left during ticks 31 to 59 and 181 to 209 and right during 91 to
					// 119 and 271 to 299 of the stage timer.
					if ((timer_game > 30 && timer_game < 60)
							|| (timer_game > 180 && timer_game < 210)) {
						plane[i][1]--;
					} else if ((timer_game > 90 && timer_game < 120)
							|| (timer_game > 270 && timer_game < 300)) {
						plane[i][1]++;
					} else if (plane[i][5] > 500 && player2.move != 5) {
						plane[i][0] = 26;
						player2.bombwait = 15;
					}
					// Its attack repeats every 75 frames: twin shots at ages 21 to 40 of the
					// cycle, a fan from the left at 45, aimed spreads at 51 to 65, and a fan from
					// the right at 74.
					k = plane[i][5] % 75;
					if (k > 20 && k <= 40) {
						if (k % 4 == 0) {
							enemyShot(plane[i][1] + 29, plane[i][2] + 30, 1);// 弾発射左
							enemyShot(plane[i][1] + 51, plane[i][2] + 30, 1);// 弾発射右
						}
					} else if (k == 45) {
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 2);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 4);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 6);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 10);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 12);
						enemyShot(plane[i][1] + 7, plane[i][2] + 56, 2, 14);
					} else if (k > 50 && k < 66) {
						// l1 picks one of four gun positions from the cycle; e.g. cycle 56 gives
						// l1 1 and fires from x + 24.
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
					// Type 11 steps down and right during cycle ages 101 to 110 of 150 and back up
					// during 131 to 140; outside those windows it explodes once older than 500.
					k = plane[i][5] % 150;
					if (k > 100 && k <= 110) {
						if (plane[i][5] % 2 == 0) {
							plane[i][1]++;
						}
						plane[i][2]++;
					} else if (k > 130 && k <= 140) {
						plane[i][2]--;
					} else if (plane[i][5] > 500 && player2.move != 5) {
						plane[i][0] = 26;
						player2.bombwait = 15;
					}
					// Its fire repeats every 75 frames: four-way crosses from two guns every 10
					// frames in 11 to 40, side shots in 41 to 52, and an 8-way ring from two guns
					// at 74.
					k = plane[i][5] % 75;
					if (k > 10 && k <= 40) {
						int x1[] = { 20, 79 };
						if (k % 10 == 0) {
							// k becomes 0 or 2, rotating the cross between straight and diagonal
							// each time; e.g. k 20 gives 0, k 30 gives 2.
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
						// Type 12 descends for 80 frames, then moves right during cycle ages 101
						// to 119 of 300 and left during 241 to 279; outside those windows it
						// explodes once older than 500.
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
						// Its attack runs in fixed phases by age: aimed spreads to 120, curtains
						// from the left to 180, rings at 190 and 200, mixed fire to 280, curtains
						// from the right to 340, rings at 350 and 360, and mixed fire to 440.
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
								enemyShot(plane[i][1] + 63, plane[i][2] + 37, 1);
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
					// Type 13 crosses from left to right 3 pixels per frame with a pause at ages
					// 21 to 40, fires during the pause, then in mode 2 returns right to left with
					// a pause at 41 to 60.
					if (plane[i][3] == 1) {// 左進行
						if ((plane[i][5] <= 20 || plane[i][5] > 40)) {// 停止時は移動しない
							plane[i][1] += 3;
						}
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
						// Past x 168 it turns back and its age restarts at 0, so the return pause
						// is timed from the turn.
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
					// Wreck types 30 to 33 fall 1 pixel per frame with the background and are
					// freed past the bottom without touching allClash.
					plane[i][2]++;
					if (plane[i][2] > c_height) {
						plane[i][0] = 0;
					}
					plane[i][5]++;
					break;
					
					// ﾎﾞｽ撃破後敵画面退場
				case 40:
				case 41:
					
					// Items 40 and 41 bounce around the screen. Their mode matches a diagonal of
					// the 16-direction table: 2 up-right, 6 down-right, 10 down-left, 14 up-left,
					// each 3 pixels per axis. Mode 0 items rise and vanish above y -10.
					if (plane[i][3] == 0) {
						plane[i][2]--;
						if (plane[i][2] < -10) {
							plane[i][0] = 0;
						}
					} else if (plane[i][3] == 2) {
						// Hitting a side turns the horizontal part and hitting the top or bottom
						// turns the vertical part; e.g. moving up-right into the right edge
						// switches to up-left.
						plane[i][1] += 3;
						plane[i][2] -= 3;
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

	/**
	 * Moves every B-stage enemy and item one frame by type, as A_MovePlane does for A stages.
	 * Bosses here set gbMove false to hold the scroll, and a type-24 enemy can end the stage by
	 * setting move_screen to 100 and returning at once.
	 */
	void B_MovePlane() {
		for (int i = 0; i < ENEMY_MAX; i++) {
			switch (plane[i][0]) {
			// Type 1 fires a four-way spread at ages 26, 32, 50 and 56, eight-way in gameMode 1,
			// and holds still while firing.
			case 1:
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
					if (plane[i][5] < 12) {
						plane[i][1] = plane[i][1] + 4;
					} else if (plane[i][5] == 30) {
						enemyShot(plane[i][1] + 11, plane[i][2] + 13, 1);
					} else if (plane[i][5] > 32) {
						plane[i][1] = plane[i][1] - 4;
						if (plane[i][1] < -15) {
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
						if (plane[i][1] > c_width) {
							plane[i][0] = 0;
							allClash = false;
						}
					}
				}
				else if (plane[i][3] == 3) {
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
			// Type 4 descends 1 pixel per frame; mode 0 fires every 20 frames and mode 5 every 30,
			// and mode 5 first slides in until x 10.
			case 4:
				plane[i][2]++;
				if (plane[i][3] == 0) {
					if (plane[i][5] % 20 == 0) {// 発射
						if (plane[i][2] < 100) {
							enemyShot(plane[i][1] + 10, plane[i][2] + 7, 1);
						}
					}
				}
				else if (plane[i][3] == 5) {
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
				// Type 5 backs up during ages 40 to 60, fires large pairs every 20 frames and
				// small ones on the other tenths, three-way aimed in gameMode 1.
				if (plane[i][3] == 0) {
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
							// temp0 < 1 and temp0 > 14 wrap the spread around the 16 directions,
							// like the k checks in A stages.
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
			// Type 6 pauses at ages 26 to 34 and 54 to 64, slides sideways by mode between the
			// pauses, drifts back afterwards, and fires at ages 27 and 55.
			case 6:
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
			// These types have no attack and scroll with the background 1 pixel per frame until
			// they pass the bottom.
			case 7:
			case 44:
			case 45:
			case 46:
			case 48:
			case 40:
			case 41:
			case 17:
				// Freed without touching allClash, since they are scenery or wrecks rather than
				// enemies.
				plane[i][2] += 1;
				if (plane[i][2] > c_height) {
					plane[i][0] = 0;
				}
				plane[i][5] = plane[i][5] + 1;
				break;
			// Type 8 fires aimed spreads twice every 15 frames while above y 80, three-way in
			// gameMode 1 and two-way otherwise.
			case 8:
				plane[i][2] += 1;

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
			// Type 9 backs up during ages 40 to 60 and fires two downward pairs three times every
			// 15 frames between ages 21 and 80, four times in gameMode 1.
			case 9:
				if (plane[i][5] >= 40 && plane[i][5] <= 60) {
					plane[i][2] = plane[i][2] - 1;
				}
				else {
					plane[i][2] = plane[i][2] + 1;
				}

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
			// Type 11 holds the scroll from its second frame while it lives.
			case 11:
				if (plane[i][5] >= 1) {
					Canv.gbMove = false;
				}
				// After age 10, modes 0 and 2 repeat a 30-frame square: 10 frames up 4 pixels, 5
				// sideways 2, 10 down 4, 5 back 2, ending where they began. Mode 1 bobs up and
				// down over 40 frames.
				if (plane[i][5] > 10) {
					if ((plane[i][3] == 0)) {
						int temp0;

						// E.g. age 24 gives cycle 14, the last sideways frame, where the square's
						// shot is fired.
						temp0 = plane[i][5] - 10;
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
						// Mode 1 moves down during cycle ages 0 to 9 of 40, up during 20 to 29,
						// and fires large bullets every 20 frames.
						int temp0;

						temp0 = plane[i][5];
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
			// Type 12 descends 1 pixel per frame, is pulled toward the middle band x 20 to 88 once
			// on screen, and fires an aimed spread at age 18, again at 25 in gameMode 1.
			case 12:
				plane[i][2] = plane[i][2] + 1;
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
				// Type 15 descends to y 15, then holds the scroll while it lives and fires large
				// bullets every 20 frames from two guns in gameMode 1 or one otherwise.
				if (plane[i][2] < 15) {
					plane[i][2] = plane[i][2] + 1;
				}
				else {
					if (plane[i][2] == 15) {
						plane[i][2] = plane[i][2] + 1;
					}
					Canv.gbMove = false;
					int temp0;
					temp0 = (plane[i][5] - 20) % 20 % 20;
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

				// Type 16 descends until age 58, then bobs over 30 frames, firing an aimed spread
				// at each turn, with two wider shots in gameMode 1.
				if (plane[i][5] <= 58) {

					plane[i][2] = plane[i][2] + 1;

				} else {
					int temp0;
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
							if (temp2 < 2) temp2 += 16;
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
			// Type 19 is a boss: it descends to y 10, holds the scroll, and once older than 500
			// turns into the type-33 explosion on layer 3.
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
					// Its attack repeats every 94 frames: fans of five large bullets, then aimed
					// spreads from both sides at cycle 20 and 25, then a rotating stream.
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
						// The stream turns one direction per frame in gameMode 1; otherwise it
						// fires every other frame and turns half as fast.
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
			// Type 20 is one of three boss parts. Each descends for 33 frames, then follows a
			// fixed script by mode; all of them dash upward during ages 290 to 315 and are freed
			// after age 315 without any kill.
			case 20:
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

				// Freeing at age 315 is how the parts leave when not destroyed in time.
				if (plane[i][5] >  315) plane[i][0] = 0;

				plane[i][5] = plane[i][5] + 1;
				break;
			// Type 21 rises for 27 frames, then sways sideways over 40 frames and vertically over
			// 24 frames while firing fans every 8 frames; once older than 500 it becomes the
			// type-36 explosion.
			case 21:
				if (plane[i][5] < 27) {
					plane[i][2] = plane[i][2] -  8;
				}
				else if (plane[i][5] > 500 && player2.move != 5) {
					// bombwait 15 makes the bullet check wipe every enemy bullet while the
					// explosion plays.
					plane[i][0] = 36;
					player2.bombwait = 15;
				}
				else {
					int temp0;

					temp0 = plane[i][5] - 27;
					temp0 = temp0 % 40;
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
			// Type 22 descends until age 65, holds the scroll, and fires on a 40-frame cycle; once
			// older than 300 it explodes and brings in a type-23 boss with 300 HP at (34, -57).
			case 22:
				if (plane[i][5] < 65) {
					plane[i][2] = plane[i][2] + 1;
				}
				else if (plane[i][5] > 300 && player2.move != 5) {
					// Layer 3 is where explosions are drawn and where nothing can touch the
					// player.
					plane[i][0] = 33;
					plane[i][6] = 3;
					// 空きスロットに次の敵を出す
					for (int i1 = 0; i1 < ENEMY_MAX; i1++) {
						if (plane[i1][0] != 0) continue;

						// The replacement takes the first free slot, which may be before or after
						// this one in the scan.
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
			// Type 23 descends for 30 frames, holds the scroll, and alternates every 40 frames
			// between a weaving pattern and a bobbing one, firing aimed fans or rings; once older
			// than 500 it becomes the type-36 explosion.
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

					// Phase 0 of the 80-frame cycle weaves; phase 1 only bobs.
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
						temp0 = (plane[i][5] - 30) % 80;
						if (temp0 < 40) {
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
			// Type 24 in mode 0 rises into view, weaves 4 pixels per frame, and fires aimed
			// spreads. After age 210 it switches to mode 1 with 400 HP, leaves an explosion and
			// awards gift mask 2.
			case 24:
				if (plane[i][3] == 0) {
					if (plane[i][5] < 21) {
						plane[i][2] = plane[i][2] - 8;
					}
					else if (plane[i][5] > 210 && player2.move != 5) {
						// Mode 1 then slides to x 36 and, once centred for 5 frames, ends the
						// stage.
						plane[i][3] = 1;
						plane[i][4] = 400;
						for (int i1 = 0; i1 < ENEMY_MAX; i1++) {
							if (plane[i1][0] != 0) continue;

							// The explosion copies this enemy's position so it appears where the
							// enemy was.
							plane[i1][1] = plane[i][1];
							plane[i1][2] = plane[i][2];
							plane[i1][0] = 33;
							plane[i1][6] = 3;
							break;
						}

						// Bit 2 is added to gift only when missing, so gift never counts it twice.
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
					// Any step toward x 36 restarts the age, so the 5-frame wait starts only once
					// it is centred.
					if (plane[i][1] < 36) {
						plane[i][1] = plane[i][1] + 1;
						plane[i][5] = 0;
					}
					else if (plane[i][1] > 36) {
						plane[i][1] = plane[i][1] - 1;
						plane[i][5] = 0;
					}
					else if (plane[i][5] > 5) {
						// Returning here skips the remaining slots; B_DrawGame checks move_screen
						// right after this call.
						move_screen = 100;
						return;
					}
				}
				else if (plane[i][3] == 2) {
					// Mode 2 is the fighting form: it descends for 55 frames, then weaves and
					// fires on a 60-frame cycle, exploding once older than 300.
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
			// Type 25, the final boss, descends for 60 frames, then follows a 91-frame route
			// firing rings and aimed spreads; in gameMode 1 it also releases five type-18 enemies
			// each cycle. Once older than 500 it becomes the type-36 explosion.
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
					// Its age is offset by 70, so before age 70 the cycle value is negative and no
					// route step matches it.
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

					// The five released enemies appear at x 4, 28, 52, 76 and 100 above the
					// screen.
					if (gameMode == 1 && i1 == 45) {
						for (i2 = 0; i2 < 5; i2++) {
							for (int i3 = 0; i3 < ENEMY_MAX; i3++) {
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
			// Items 50 and 51 move like A-stage items 40 and 41: mode 0 rises out of view, the
			// diagonal modes bounce around the screen.
			case 50:
			case 51:
				// The mode numbers are diagonals of the 16-direction table: 2 up-right, 6
				// down-right, 10 down-left, 14 up-left.
				if (plane[i][3] == 0) {
					plane[i][2] = plane[i][2] - 1;
					if (plane[i][2] < -10) {
						plane[i][0] = 0;
					}
				}
				else if (plane[i][3] == 2) {
					plane[i][1] = plane[i][1] +  3;
					plane[i][2] = plane[i][2] -  3;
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
			// Type 47 stays in place while any type-11 enemy is alive and otherwise scrolls down
			// with the background.
			case 47:
				// 種類11の敵がいる間は止まる
				int temp1 = 1;
				for (int i1 = 0; i1 < ENEMY_MAX; i1++) {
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

	/**
	 * Fires an aimed bullet from (x, y) into the first free slot; when all 80 slots are busy the
	 * bullet is dropped.
	 */
	void enemyShot(int x,int y,int shotNumber){
		// Slots are scanned from 0, so new bullets fill the lowest free slots.
		for(int i=0;i<E_SHOT_MAX;i++){
			if(e_shot[i][0]==0){
				e_shot[i][1]=x;//x
				e_shot[i][2]=y;//y
				e_shot[i][0]=shotNumber;
				e_shot[i][3]=setShot(x,y);//direction toward player2
				break;
			}
		}
	}

	/**
	 * Same as the aimed version but with a fixed direction from the 16-direction table.
	 */
	void enemyShot(int x,int y,int shotNumber,int rotation){
		for(int i=0;i<E_SHOT_MAX;i++){
			if(e_shot[i][0]==0){
				e_shot[i][1]=x;//x
				e_shot[i][2]=y;//y
				e_shot[i][0]=shotNumber;
				e_shot[i][3]=rotation;
				break;
			}
		}
	}

	//returns one of 16 directions (0-15) pointing from (x,y) toward player2
	int setShot(int x,int y){
		// The target is the player's sprite centre, 8 right and 10 below its x and y. Each
		// quadrant picks one of five directions by comparing the ratio of the distances with 0.2
		// and 0.67; e.g. dx 10, dy 40 fails the 0.2 tests but 1000 <= 2680 holds, giving 7.
		int dx=player2.x+8-x;
		int dy=player2.y+10-y;
		// A bullet exactly level with the target and to its right lands here with dy 0 and gets 4,
		// straight right.
		if(dx>=0&&dy>=0){
			if(dx*100<=dy*20){
				return 8;
			}
			if(dy*100<=dx*20){
				return 4;
			}
			if(dx*100<=dy*67){
				return 7;
			}
			if(dy*100<=dx*67){
				return 5;
			}
			return 6;
		}
		// Targets above and to the right map to directions 0 to 4.
		if(dx>=0&&dy<=0){
			int ady=dy*-1;
			if(dx*100<=ady*20){
				return 0;
			}
			if(ady*100<=dx*20){
				return 4;
			}
			if(dx*100<=ady*67){
				return 1;
			}
			if(ady*100<=dx*67){
				return 3;
			}
			return 2;
		}
		if(dx<=0&&dy<=0){
			int adx=dx*-1;
			int ady=dy*-1;
			if(adx*100<=ady*20){
				return 0;
			}
			if(ady*100<=adx*20){
				return 12;
			}
			if(adx*100<=ady*67){
				return 15;
			}
			if(ady*100<=adx*67){
				return 13;
			}
			return 14;
		}
		// Only targets below and to the left remain here, mapped to 8 to 12.
		int adx=dx*-1;
		if(adx*100<=dy*20){
			return 8;
		}
		if(dy*100<=adx*20){
			return 12;
		}
		if(adx*100<=dy*67){
			return 9;
		}
		if(dy*100<=adx*67){
			return 11;
		}
		return 10;
	}

	/**
	 * Tests live player shots against A-stage enemies: bomb fragments, piercing shots, and types 1
	 * to 4 still flying, since spark frames have direction 4 or more. Only types below 20 are
	 * tested, leaving out explosions, wrecks and items.
	 */
	void A_ShotHit(){
		for(int i=0;i<SHOT_MAX;i++){
			if(shot[i][0]!=0){
				// Shots in their spark frames have already hit and are only being drawn.
				if(shot[i][0]==5||shot[i][0]==6||(shot[i][0]<5&&shot[i][3]<4)){
					for(int j=0;j<35&&shot[i][0]!=0;j++){
						if(plane[j][0]!=0){
							// The inner loop stops once the shot is freed, so one normal shot hits
							// at most one enemy.
							if(plane[j][0]<20){
								A_ShotCheck(i,j);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Hit test and damage for shot i against enemy j. The shot box depends on its type and the
	 * enemy box comes from hitArea; a hit is any of nine shot points (corners, edge midpoints,
	 * centre) inside the enemy box. Even types lose 2 HP per hit and odd types 1.
	 */
	void A_ShotCheck(int i,int j){
		int leftX,leftY,rightX,rightY;
		// Normal shots are 4 by 16, fragments 26 by 26 and the piercing shot 19 by 39, each inset
		// from its sprite corner.
		if(shot[i][0]<5){
			leftX=shot[i][1];leftY=shot[i][2]+4;
			rightX=shot[i][1]+4;rightY=shot[i][2]+20;
		}else if(shot[i][0]==5){
			leftX=shot[i][1]+2;leftY=shot[i][2]+2;
			rightX=shot[i][1]+28;rightY=shot[i][2]+28;
		}else{
			leftX=shot[i][1]+1;leftY=shot[i][2]+1;
			rightX=shot[i][1]+20;rightY=shot[i][2]+40;
		}
		// The enemy box is its position plus the hitArea row for its type, so a type without a row
		// cannot be tested.
		int hLX=plane[j][1]+hitArea[plane[j][0]-1][0],hLY=plane[j][2]+hitArea[plane[j][0]-1][1],
		hRX=plane[j][1]+hitArea[plane[j][0]-1][2],hRY=plane[j][2]+hitArea[plane[j][0]-1][3];

		// Testing nine points instead of a full overlap means a target smaller than the gaps
		// between points can slip through.
		if((leftX>=hLX&&leftX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&rightY>=hLY&&rightY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&rightY>=hLY&&rightY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&rightY>=hLY&&rightY<=hRY)){
			// E.g. a type-4 enemy with 1 HP loses 2 and dies, while type 1 with 10 HP needs ten
			// hits.
			if(plane[j][0]%2==0){
				plane[j][4]=plane[j][4]-2;
			}else{
				plane[j][4]--;
			}
			// On a kill a normal shot is freed, a piercing shot shows its flash and keeps going,
			// and fragments continue; then score, drops, wrecks and the explosion follow.
			if(plane[j][4]<=0){
				if(shot[i][0]<5){
					shot[i][3]=0;
					shot[i][0]=0;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
				
				// enemyPoint is indexed by type, so index 0 is never used by a living enemy.
				score=score+enemyPoint[plane[j][0]];
				// Certain kills on maps 1, 5 and 9 drop a power item (40) or, in the next branch,
				// a bomb item (41), launched up-right on layer 2 where the player can touch it.
				if((map_cnt==1&&plane[j][0]==1)||(map_cnt==5&&(plane[j][0]==9||plane[j][0]==7||plane[j][0]==13))||(map_cnt==9&&(plane[j][0]==1||plane[j][0]==5))){
					for(int k=0;k<ENEMY_MAX;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=40;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}else if((map_cnt==1&&plane[j][0]==7)||(map_cnt==5&&plane[j][0]==1)||(map_cnt==9&&plane[j][0]==13)){
					for(int k=0;k<ENEMY_MAX;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=41;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}
				// Types 7, 9 and 4 leave wrecks 30, 32 and 31 that fall with the background; on
				// map 9 type 5 leaves wreck 33.
				if((map_cnt!=9&&(plane[j][0]==7||plane[j][0]==9||plane[j][0]==4))||(map_cnt==9&&plane[j][0]==5)){
					for(int k=0;k<ENEMY_MAX;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][6]=1;
							if(plane[j][0]==7){
								plane[k][0]=30;
							}else if(plane[j][0]==9){
								plane[k][0]=32;
							}else if(plane[j][0]==4){
								plane[k][0]=31;
							}else if(plane[j][0]==5){
								plane[k][0]=33;
							}
							
							break;
						}
					}
				}
					// A boss kill before age 300 gives bossBonus, in gameMode 1 a gift bit per
					// boss, then starts the type-26 explosion chain that ends the stage in
					// A_DrawEnemy.
					if(plane[j][0]==10||plane[j][0]==11||plane[j][0]==12){//boss destroyed
						if(plane[j][5]<300){
							// E.g. a kill at age 220 gives (300 - 220) * 100 = 8000.
							bossBonus=(300-plane[j][5])*100;
						}
						if(gameMode==1){
							if(plane[j][0]==10){
								if((gift&GIFT_NUM[3])==0){
									gift=gift+GIFT_NUM[3];
								}
								now_gift=now_gift+GIFT_NUM[3];
							}else if(plane[j][0]==11){
								if((gift&GIFT_NUM[4])==0){
									gift=gift+GIFT_NUM[4];
								}
								now_gift=now_gift+GIFT_NUM[4];
							}else if(plane[j][0]==12){
								if((gift&GIFT_NUM[5])==0){
									gift=gift+GIFT_NUM[5];
								}
								now_gift=now_gift+GIFT_NUM[5];
							}
						}
						// bombwait 15 wipes enemy bullets while the explosion starts.
						plane[j][0]=26;
						player2.bombwait=15;
					}else if(plane[j][0]==7||plane[j][0]==5||plane[j][0]==9){
						plane[j][0]=23;
					}else{
						plane[j][0]=20;
					}
				// Moving the dead enemy to layer 3 draws its explosion last and takes it out of
				// contact checks.
				plane[j][6]=3;
			}else{
				// A hit that does not kill starts a normal shot's spark frames at 4, which
				// A_DrawObj steps to 7 and then frees; the piercing shot shows its flash.
				if(shot[i][0]<5){
					shot[i][3]=4;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
				// Bosses damaged below 100 HP while in mode 0, then below 50 HP in mode 1, each
				// time raise the mode by one, so each threshold fires once and drops a power item
				// plus a small explosion at a fixed offset.
				if((plane[j][0]==10||plane[j][0]==11||plane[j][0]==12)&&((plane[j][4]<50&&plane[j][3]==1)||plane[j][4]<100&&plane[j][3]==0)){
					int bomb_x=0,bomb_y=0;
					if(plane[j][0]==10){
						if(plane[j][3]==0){
							bomb_x=11;bomb_y=17;
						}else{
							bomb_x=60;bomb_y=17;
						}
					}else if(plane[j][0]==11){
						if(plane[j][3]==0){
							bomb_x=27;bomb_y=22;
						}else{
							bomb_x=65;bomb_y=22;
						}
					}else if(plane[j][0]==12){
						if(plane[j][3]==0){
							bomb_x=20;bomb_y=13;
						}else{
							bomb_x=73;bomb_y=13;
						}
					}
					int k=0;
					// Incrementing the mode is what keeps the same threshold from triggering again
					// on the next hit.
					plane[j][3]++;
					while(k<35){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1]+bomb_x;
							plane[k][2]=plane[j][2]+bomb_y;
							plane[k][0]=40;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
						k++;
					}
					k=0;
					while(k<35){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1]+bomb_x;
							plane[k][2]=plane[j][2]+bomb_y;
							plane[k][0]=23;
							plane[k][5]=0;
							plane[k][3]=0;
							plane[k][6]=3;
							break;
						}
						k++;
					}
				}
			}
		}

	}

	/**
	 * Same as A_ShotHit for B stages, testing enemy types below 30, which leaves out the
	 * explosions starting at 30 and the wrecks and items above.
	 */
	void B_ShotHit(){
		for(int i=0;i<SHOT_MAX;i++){
			if(shot[i][0]!=0){
				if(shot[i][0]==5||shot[i][0]==6||(shot[i][0]<5&&shot[i][3]<4)){
					for(int j=0;j<35&&shot[i][0]!=0;j++){
						if(plane[j][0]!=0){
							// B enemies go up to type 25, so the bound 30 includes all of them.
							if(plane[j][0]<30){
								B_ShotCheck(i,j);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Same hit test and damage as A_ShotCheck. Kills score double in gameMode 1, drop items 50 and
	 * 51, leave wrecks, and several types trigger follow-up events.
	 */
	void B_ShotCheck(int i,int j){
		int leftX,leftY,rightX,rightY;
		if(shot[i][0]<5){
			leftX=shot[i][1];leftY=shot[i][2]+4;
			rightX=shot[i][1]+4;rightY=shot[i][2]+20;
		}else if(shot[i][0]==5){
			leftX=shot[i][1]+2;leftY=shot[i][2]+2;
			rightX=shot[i][1]+28;rightY=shot[i][2]+28;
		}else{
			leftX=shot[i][1]+1;leftY=shot[i][2]+1;
			rightX=shot[i][1]+20;rightY=shot[i][2]+40;
		}
		int hLX=plane[j][1]+hitArea[plane[j][0]-1][0],hLY=plane[j][2]+hitArea[plane[j][0]-1][1],
		hRX=plane[j][1]+hitArea[plane[j][0]-1][2],hRY=plane[j][2]+hitArea[plane[j][0]-1][3];

		if((leftX>=hLX&&leftX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&leftY>=hLY&&leftY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&rightY>=hLY&&rightY<=hRY)||
		((leftX+rightX)/2>=hLX&&(leftX+rightX)/2<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&(leftY+rightY)/2>=hLY&&(leftY+rightY)/2<=hRY)||
		(leftX>=hLX&&leftX<=hRX&&rightY>=hLY&&rightY<=hRY)||
		(rightX>=hLX&&rightX<=hRX&&rightY>=hLY&&rightY<=hRY)){
			if(plane[j][0]%2==0){
				plane[j][4]=plane[j][4]-2;
			}else{
				plane[j][4]--;
			}
			if(plane[j][4]<=0){
				if(shot[i][0]<5){
					shot[i][3]=0;
					shot[i][0]=0;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
				// E.g. a type-2 kill worth 300 scores 600 in gameMode 1.
				score=score+enemyPoint[plane[j][0]]*(gameMode+1);
				// The item drops depend on the map and the enemy's mode, so the same type can drop
				// a power item on one map and a bomb item on another.
				if((map_cnt==13&&(plane[j][0]==1||plane[j][0]==5||plane[j][0]==17))||(map_cnt==15&&plane[j][0]==20&&plane[j][3]!=1)||(map_cnt==17&&((plane[j][0]==11&&plane[j][3]!=1)||(plane[j][0]==14&&plane[j][3]==1)||plane[j][0]==16))||(map_cnt==21&&plane[j][0]==13&&plane[j][3]==1)){
					for(int k=0;k<ENEMY_MAX;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=50;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}else if((map_cnt==13&&plane[j][0]==9)||(map_cnt==15&&plane[j][0]==20&&plane[j][3]==1)||(map_cnt==17&&((plane[j][0]==11&&plane[j][3]==1)||plane[j][0]==15))||(map_cnt==21&&plane[j][0]==13&&plane[j][3]!=1)){
					for(int k=0;k<ENEMY_MAX;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][0]=51;
							plane[k][5]=0;
							plane[k][3]=2;
							plane[k][6]=2;
							break;
						}
					}
				}else if(plane[j][0]==24&&plane[j][3]==2){
					// Killing type 24 in its fighting mode scatters two power items and one bomb
					// item in bounce modes 2, 6 and 10.
					for(int k=0;k<3;k++){
						int l=0;
						while(l<35){
							if(plane[l][0]==0){
								plane[l][1]=plane[j][1];
								plane[l][2]=plane[j][2];
								plane[l][5]=0;
								if(k<2){
									plane[l][0]=50;
								}else{
									plane[l][0]=51;
								}
								plane[l][3]=k*4+2;
								plane[l][6]=2;
								break;
							}
							l++;
						}
					}
					// It also jumps the map ahead: timer_game becomes 320 plus its remainder mod
					// 32 when below 320; e.g. 100 becomes 100 + 7 * 32 = 324.
					timer_game=timer_game+(10-(timer_game/32))*32;
				}
				// These types leave a wreck that scrolls away; type 8 instead leaves a type-17
				// enemy with 10 HP where it was.
				if((plane[j][0]==5||plane[j][0]==4)||(plane[j][0]==7||plane[j][0]==8)||(plane[j][0]==9||plane[j][0]==11)||(plane[j][0]==13||plane[j][0]==14)||plane[j][0]==17){
					for(int k=0;k<ENEMY_MAX;k++){
						if(plane[k][0]==0){
							plane[k][1]=plane[j][1];
							plane[k][2]=plane[j][2];
							plane[k][6]=1;
							if(plane[j][0]==5){
								plane[k][0]=40;
							}else if(plane[j][0]==4){
								plane[k][0]=41;
							}else if(plane[j][0]==9){
								plane[k][0]=45;
							}else if(plane[j][0]==11){
								plane[k][0]=47;
							}else if(plane[j][0]==13){
								plane[k][0]=48;
							}else if(plane[j][0]==14){
								plane[k][0]=46;
							}else if(plane[j][0]==7||plane[j][0]==17){
								plane[k][0]=44;
							}else if(plane[j][0]==8){
								// Type 17 is a live enemy, so a type-8 kill is not finished until
								// this second part is destroyed too.
								plane[k][0]=17;
								plane[k][4]=10;
							}
							break;
						}
					}
				}
				// Type 10 bursts into 8 large bullets on death, 16 in gameMode 1.
				if(plane[j][0]==10){//shots in 8 directions, 16 in gameMode 1
					for(int k=0;k<8;k++){
						enemyShot(plane[j][1]+10,plane[j][2]+11,2,k*2);
						if(gameMode==1){
							enemyShot(plane[j][1]+10,plane[j][2]+11,2,k*2+1);
						}
					}
				}else if(plane[j][0]==15){
					// Killing type 15 destroys every remaining type 16 at once; the gift bit is
					// awarded only if none were left.
					boolean flag=true;
					for(int l=0;l<ENEMY_MAX;l++){
						if(plane[l][0]==16){
							plane[l][0]=30;
							plane[l][4]=0;
							plane[l][6]=3;
							flag=false;
						}
					}
					if(flag){
						if((gift&GIFT_NUM[4])==0){
							gift=gift+GIFT_NUM[4];
						}
						now_gift=now_gift+GIFT_NUM[4];
					}
				}else if(plane[j][0]==20){
					// Each type-20 kill counts; from the third one on each kill awards gift mask
					// 3.
					trampCnt++;
					if(trampCnt>2){
						if((gift&GIFT_NUM[3])==0){
							gift=gift+GIFT_NUM[3];
						}
						now_gift=now_gift+GIFT_NUM[3];
					}
				}else if(plane[j][0]==22){
					// Killing type 22 wipes every enemy bullet and brings in the type-23 boss with
					// 250 HP.
					init_e_shot();
					for(int l=0;l<ENEMY_MAX;l++){
						if(plane[l][0]==0){
							plane[l][1]=34;
							plane[l][2]=-57;
							plane[l][0]=23;
							plane[l][4]=250;
							plane[l][5]=0;
							plane[l][3]=0;
							plane[l][6]=1;
							break;
						}
					}
				}else if(plane[j][0]==24&&plane[j][3]==0){
					// Killing type 24 in mode 0 brings back a type 24 in mode 1 at the same spot
					// with 400 HP, which centres itself and ends the stage.
					init_e_shot();
					for(int l=0;l<ENEMY_MAX;l++){
						if(plane[l][0]==0){
							plane[l][1]=plane[j][1];
							plane[l][2]=plane[j][2];
							plane[l][0]=24;
							plane[l][4]=400;
							plane[l][5]=0;
							plane[l][3]=1;
							plane[l][6]=1;
							break;
						}
					}
				}
				// Bosses 21, 23 and 25 give bossBonus when killed before age 300, start the
				// type-36 explosion chain and wipe every enemy bullet.
				if(plane[j][0]==21||plane[j][0]==23||plane[j][0]==25){//boss destroyed
					if(plane[j][5]<300){
						bossBonus=(300-plane[j][5])*100;
					}
						plane[j][0]=36;
						player2.bombwait=15;
						init_e_shot();

				}else if(plane[j][0]==5||plane[j][0]==7||plane[j][0]==11||plane[j][0]==13||plane[j][0]==15||plane[j][0]==17||plane[j][0]==20||plane[j][0]==24){
					// These larger types get the large explosion chain 33 to 35; all others the
					// small chain 30 to 32.
					plane[j][0]=33;
				}else{
					plane[j][0]=30;
				}
				plane[j][6]=3;
			}else{
				if(shot[i][0]<5){
					shot[i][3]=4;
				}else if(shot[i][0]==6){
					shot[i][3]=1;
				}
			}
		}
		}

    /**
     * Tests enemy bullets against the player only while controllable (move 3); the loop stops as
     * soon as the player is hit. During a bomb every bullet is removed instead of tested.
     */
    void A_EshotHit() {
        // During the fly-in, fly-out, hit fall or game over no bullet can hit.
        if (player2.move != 3) return;
        for (int i = 0; i < 80 && player2.move == 3; i++) {
            if (e_shot[i][0] == 0) {
                continue;
            }
            // bombwait above 0 clears bullets; s_bomb, boss deaths and timeouts set it.
            if (player2.bombwait > 0) {
                e_shot[i][0] = 0;
            } else {
                A_EshotCheck(i);
            }
        }
    }

    void B_EshotHit() {
        if (player2.move != 3) return;
        for (int i = 0; i < 80 && player2.move == 3; i++) {
            if (e_shot[i][0] == 0) {
                continue;
            }
            if (player2.bombwait > 0) {
                e_shot[i][0] = 0;
            } else {
                B_EshotCheck(i);
            }
        }
    }

    /**
     * Hit test for bullet i against the player box from (x + 4, y + 5) to (x + 11, y + 13). The
     * bullet box grows with its type: type 1 covers offsets 1 to 3, type 2 covers 1 to 7. A hit is
     * any of nine bullet points inside the player box.
     */
    void A_EshotCheck(int i) {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 11;
        int py2 = player2.y + 13;
        int sx1 = e_shot[i][1] + 0x1;
        int sy1 = e_shot[i][2] + 0x1;
        // e_shot[i][0] * 4 - 1 gives 3 for small and 7 for large bullets.
        int sx2 = e_shot[i][1] + e_shot[i][0] * 4 - 1;
        int sy2 = e_shot[i][2] + e_shot[i][0] * 4 - 1;

        if ((sx1 >= px1 && sx1 <= px2 && sy1 >= py1 && sy1 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy2 >= py1 && sy2 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx2 >= px1 && sx2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && sy2 >= py1 && sy2 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy2 >= py1 && sy2 <= py2)) {
            // Unless auto bomb is on and a bomb can be used right now, the hit counts: move 2,
            // power back to 1, bullet removed, an explosion and a power item left behind.
            if (opt[1] != 1 || player2.bombwait != 0 || player2.time != 0 || player2.bomb <= 0) {
                player2.move = 2;
                player2.power = 1;
                e_shot[i][0] = 0;
                // The first loop places the explosion on layer 3, the second a power item on layer
                // 2 bouncing up-right so the player can pick it up again.
                for (int y = 0; y < ENEMY_MAX; y++) {
                    if (plane[y][0] != 0) {
                        continue;
                    }
                    plane[y][1] = player2.x;
                    plane[y][2] = player2.y;
                    plane[y][0] = 23;
                    plane[y][6] = 3;
                    break;
                }
                for (int y = 0; y < ENEMY_MAX; y++) {
                    if (plane[y][0] == 0) {
                        plane[y][1] = player2.x;
                        plane[y][2] = player2.y - 0xf;
                        plane[y][0] = 40;
                        plane[y][3] = 2;
                        plane[y][6] = 2;
                        break;
                    }
                }
            } else {
                // With auto bomb available the hit fires a bomb instead; bombwait is then set, so
                // the rest of this loop clears the remaining bullets.
                s_bomb();
            }
        }
    }

    /**
     * B-stage version of the bullet test with fixed boxes: type 1 covers offsets 1 to 3, type 2
     * covers 2 to 6. A hit leaves the type-33 explosion and a type-50 power item.
     */
    void B_EshotCheck(int i) {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 11;
        int py2 = player2.y + 13;
        int sx1 = 0;
        int sy1 = 0;
        int sx2 = 0;
        int sy2 = 0;
        // A bullet type other than 1 or 2 leaves the box at the origin.
        if (e_shot[i][0] == 1) {
            sx1 = e_shot[i][1] + 0x1;
            sy1 = e_shot[i][2] + 0x1;
            sx2 = e_shot[i][1] + 0x3;
            sy2 = e_shot[i][2] + 0x3;
        } else if (e_shot[i][0] == 2) {
            sx1 = e_shot[i][1] + 0x2;
            sy1 = e_shot[i][2] + 0x2;
            sx2 = e_shot[i][1] + 0x6;
            sy2 = e_shot[i][2] + 0x6;
        }

        if ((sx1 >= px1 && sx1 <= px2 && sy1 >= py1 && sy1 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy1 >= py1 && sy1 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && sy2 >= py1 && sy2 <= py2) || ((sx1 + sx2) / 2 >= px1 && (sx1 + sx2) / 2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx2 >= px1 && sx2 <= px2 && (sy1 + sy2) / 2 >= py1 && (sy1 + sy2) / 2 <= py2) || (sx1 >= px1 && sx1 <= px2 && sy2 >= py1 && sy2 <= py2) || (sx2 >= px1 && sx2 <= px2 && sy2 >= py1 && sy2 <= py2)) {
            if (opt[1] != 1 || player2.bombwait != 0 || player2.time != 0 || player2.bomb <= 0) {
                player2.move = 2;
                player2.power = 1;
                e_shot[i][0] = 0;
                for (int y = 0; y < ENEMY_MAX; y++) {
                    if (plane[y][0] != 0) {
                        continue;
                    }
                    plane[y][1] = player2.x;
                    plane[y][2] = player2.y;
                    plane[y][0] = 33;
                    plane[y][6] = 3;
                    break;
                }
                for (int y = 0; y < ENEMY_MAX; y++) {
                    if (plane[y][0] == 0) {
                        plane[y][1] = player2.x;
                        plane[y][2] = player2.y - 0xf;
                        plane[y][0] = 50;
                        plane[y][3] = 2;
                        plane[y][6] = 2;
                        break;
                    }
                }
            } else {
                s_bomb();
            }
        }
    }

    /**
     * Tests the player against layer-2 objects. Touching an item collects it; touching an enemy
     * when not invulnerable costs a power level or, at power 1, a bomb, each dropped as an item
     * that floats away, and gives 10 frames of invulnerability. An enemy contact while
     * invulnerable ends the scan for this frame.
     */
    static void A_PlaneHit() {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 12;
        int py2 = player2.y + 15;
        int fx1 = 0;
        int fy1 = 0;
        int fx2 = 0;
        int fy2 = 0;
        for (int i = 0; i < ENEMY_MAX; i++) {
            // Only layer-2 objects can touch the player, so large enemies and explosions on other
            // layers never collide.
            if (plane[i][0] != 0 && plane[i][6] == 2) {
                switch (plane[i][0]) {
                    case 0x1 /*1*/:
                        fx1 = plane[i][1] + touchArea[0][0];
                        fy1 = plane[i][2] + touchArea[0][1];
                        fx2 = plane[i][1] + touchArea[0][2];
                        fy2 = plane[i][2] + touchArea[0][3];
                        break;
                    case 0x2 /*2*/:
                        fx1 = plane[i][1] + touchArea[1][0];
                        fy1 = plane[i][2] + touchArea[1][1];
                        fx2 = plane[i][1] + touchArea[1][2];
                        fy2 = plane[i][2] + touchArea[1][3];
                        break;
                    case 0x3 /*3*/:
                        fx1 = plane[i][1] + touchArea[2][0];
                        fy1 = plane[i][2] + touchArea[2][1];
                        fx2 = plane[i][1] + touchArea[2][2];
                        fy2 = plane[i][2] + touchArea[2][3];
                        break;
                    case 0x8 /*8*/:
                        fx1 = plane[i][1] + touchArea[3][0];
                        fy1 = plane[i][2] + touchArea[3][1];
                        fx2 = plane[i][1] + touchArea[3][2];
                        fy2 = plane[i][2] + touchArea[3][3];
                        break;
                    case 0xd /*13*/:
                        fx1 = plane[i][1] + touchArea[4][0];
                        fy1 = plane[i][2] + touchArea[4][1];
                        fx2 = plane[i][1] + touchArea[4][2];
                        fy2 = plane[i][2] + touchArea[4][3];
                        break;
                    case 0x28 /*40*/:
                    case 0x29 /*41*/:
                        fx1 = plane[i][1] + touchArea[5][0];
                        fy1 = plane[i][2] + touchArea[5][1];
                        fx2 = plane[i][1] + touchArea[5][2];
                        fy2 = plane[i][2] + touchArea[5][3];
                        break;
                    default:
                        break;
                }
                // The contact counts when either the player's top-left point or its bottom-right
                // point lies inside the object's box.
                if (!(px1 < fx1 || px1 > fx2 || py1 < fy1 || py1 > fy2) ||
                        (px2 >= fx1 && px2 <= fx2 && py2 >= fy1 && py2 <= fy2)) {
                    // A power item raises power up to 4; beyond that it is worth 2000 points.
                    if (plane[i][0] == 40) {
                        plane[i][0] = 0;
                        if (player2.power < 4) {
                            player2.power++;
                        } else {
                            score += 2000;
                        }
                    } else if (plane[i][0] == 41) {
                        if (player2.bomb < 4) {
                            player2.bomb++;
                        } else {
                            score += 2000;
                        }
                        plane[i][0] = 0;
                    } else if (player2.time <= 0 && player2.bombwait <= 0) {
                        // Contact with an enemy does not kill the player; it starts 10
                        // invulnerable frames, which also block firing and make the player blink.
                        player2.time = 10;
                        int y;
                        // Dropped items get mode 0, so they rise and leave rather than bouncing.
                        if (player2.power > 1) {
                            player2.power--;
                            for (y = 0; y < ENEMY_MAX; y++) {
                                if (plane[y][0] != 0) {
                                    continue;
                                }
                                plane[y][1] = player2.x;
                                plane[y][2] = player2.y - 5;
                                plane[y][0] = 40;
                                plane[y][5] = 0;
                                plane[y][3] = 0;
                                plane[y][6] = 2;
                                break;
                            }
                        } else if (player2.bomb > 0) {
                            player2.bomb--;
                            for (y = 0; y < ENEMY_MAX; y++) {
                                if (plane[y][0] == 0) {
                                    plane[y][1] = player2.x;
                                    plane[y][2] = player2.y - 5;
                                    plane[y][0] = 41;
                                    plane[y][5] = 0;
                                    plane[y][3] = 0;
                                    plane[y][6] = 2;
                                    break;
                                }
                            }
                        }
                    } else {
                        // Stops the scan at the first enemy contact while invulnerable, so items
                        // further down the table wait for the next frame.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same contact rules as A_PlaneHit for B stages, with items 50 and 51 and the B contact box
     * rows.
     */
    static void B_PlaneHit() {
        int px1 = player2.x + 4;
        int py1 = player2.y + 5;
        int px2 = player2.x + 12;
        int py2 = player2.y + 15;
        int fx1 = 0;
        int fy1 = 0;
        int fx2 = 0;
        int fy2 = 0;
        for (int i = 0; i < ENEMY_MAX; i++) {
            // Layer 2 is used by small enemies and items in both stage kinds.
            if (plane[i][0] != 0 && plane[i][6] == 2) {
                switch (plane[i][0]) {
                    case 0x1 /*1*/:
                        fx1 = plane[i][1] + touchArea[0][0];
                        fy1 = plane[i][2] + touchArea[0][1];
                        fx2 = plane[i][1] + touchArea[0][2];
                        fy2 = plane[i][2] + touchArea[0][3];
                        break;
                    case 0x2 /*2*/:
                        fx1 = plane[i][1] + touchArea[1][0];
                        fy1 = plane[i][2] + touchArea[1][1];
                        fx2 = plane[i][1] + touchArea[1][2];
                        fy2 = plane[i][2] + touchArea[1][3];
                        break;
                    case 0x3 /*3*/:
                        fx1 = plane[i][1] + touchArea[2][0];
                        fy1 = plane[i][2] + touchArea[2][1];
                        fx2 = plane[i][1] + touchArea[2][2];
                        fy2 = plane[i][2] + touchArea[2][3];
                        break;
                    case 0x6 /*6*/:
                        fx1 = plane[i][1] + touchArea[3][0];
                        fy1 = plane[i][2] + touchArea[3][1];
                        fx2 = plane[i][1] + touchArea[3][2];
                        fy2 = plane[i][2] + touchArea[3][3];
                        break;
                    case 0xa /*10*/:
                        fx1 = plane[i][1] + touchArea[4][0];
                        fy1 = plane[i][2] + touchArea[4][1];
                        fx2 = plane[i][1] + touchArea[4][2];
                        fy2 = plane[i][2] + touchArea[4][3];
                        break;
                    case 0xc /*12*/:
                        fx1 = plane[i][1] + touchArea[5][0];
                        fy1 = plane[i][2] + touchArea[5][1];
                        fx2 = plane[i][1] + touchArea[5][2];
                        fy2 = plane[i][2] + touchArea[5][3];
                        break;
                    case 0x32 /*50*/:
                    case 0x33 /*51*/:
                        fx1 = plane[i][1] + touchArea[6][0];
                        fy1 = plane[i][2] + touchArea[6][1];
                        fx2 = plane[i][1] + touchArea[6][2];
                        fy2 = plane[i][2] + touchArea[6][3];
                        break;
                    default:
                        break;
                }
                // Same two-point contact test as in A stages.
                if (!(px1 < fx1 || px1 > fx2 || py1 < fy1 || py1 > fy2) ||
                        (px2 >= fx1 && px2 <= fx2 && py2 >= fy1 && py2 <= fy2)) {
                    if (plane[i][0] == 50) {
                        plane[i][0] = 0;
                        if (player2.power < 4) {
                            player2.power++;
                        } else {
                            score += 2000;
                        }
                    } else if (plane[i][0] == 51) {
                        if (player2.bomb < 4) {
                            player2.bomb++;
                        } else {
                            score += 2000;
                        }
                        plane[i][0] = 0;
                    } else if (player2.time <= 0 && player2.bombwait <= 0) {
                        player2.time = 10;
                        int y;
                        if (player2.power > 1) {
                            player2.power--;
                            for (y = 0; y < ENEMY_MAX; y++) {
                                if (plane[y][0] != 0) {
                                    continue;
                                }
                                plane[y][1] = player2.x;
                                plane[y][2] = player2.y - 5;
                                plane[y][0] = 50;
                                plane[y][5] = 0;
                                plane[y][3] = 0;
                                plane[y][6] = 2;
                                break;
                            }
                        } else if (player2.bomb > 0) {
                            player2.bomb--;
                            for (y = 0; y < ENEMY_MAX; y++) {
                                if (plane[y][0] == 0) {
                                    plane[y][1] = player2.x;
                                    plane[y][2] = player2.y - 5;
                                    plane[y][0] = 51;
                                    plane[y][5] = 0;
                                    plane[y][3] = 0;
                                    plane[y][6] = 2;
                                    break;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Draws one A-stage frame of objects in order: enemies by layer 0 to 3, player shots, enemy
     * bullets, then the player. Drawing also advances the spark frames of player shots. wavecount
     * is losstime, used to blink the player after a respawn.
     */
    void A_DrawObj(int wavecount) {
        int fx1 = 0;
        int fy1 = 0;
        int i = 0;
        // Drawing layers in order puts large enemies under small ones and explosions on top.
        for (i = 0; i < 4; i++) {
            A_DrawEnemy(i);
        }
        for (i = 0; i < SHOT_MAX; i++) {
            if (shot[i][0] != 0) {
                int x;
                if (shot[i][0] < 5) {
                    switch (shot[i][3]) {
                        case 0x1 /*1*/:
                            // Odd power levels use a 5-pixel-wide shot sprite, even ones a
                            // 10-pixel sprite drawn 3 pixels further left; the direction selects
                            // the sprite row 0, 18 or 36.
                            if (shot[i][0] % 2 == 1) {
                                drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 0, 5, 18, Graphics.LEFT | Graphics.TOP);
                            } else {
                                drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 0, 10, 18, Graphics.LEFT | Graphics.TOP);
                            }
                            break;
                        case 0x2 /*2*/:
                            if (shot[i][0] % 2 == 1) {
                                drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 18, 5, 18, Graphics.LEFT | Graphics.TOP);
                            } else {
                                drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 18, 10, 18, Graphics.LEFT | Graphics.TOP);
                            }
                            break;
                        case 0x3 /*3*/:
                            if (shot[i][0] % 2 == 1) {
                                drawClip(gm, img_my[1], shot[i][1], shot[i][2], 0, 36, 5, 18, Graphics.LEFT | Graphics.TOP);
                            } else {
                                drawClip(gm, img_my[1], shot[i][1] - 3, shot[i][2], 0, 36, 10, 18, Graphics.LEFT | Graphics.TOP);
                            }
                            break;
                        // Each spark frame is drawn once and moves the shot to the next frame;
                        // after frame 7 the slot is freed, so a spark lasts four frames.
                        case 0x4 /*4*/:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 0, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 5;
                            break;
                        case 0x5:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 10, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 6;
                            break;
                        case 0x6:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 20, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 7;
                            break;
                        case 0x7:
                            drawClip(gm, img_my[2], shot[i][1], shot[i][2], 30, 0, 10, 23, Graphics.LEFT | Graphics.TOP);
                            shot[i][3] = 0;
                            shot[i][0] = 0;
                            break;
                        default:
                            break;
                    }
                } else if (shot[i][0] == 5) {
                    // The fragment sprite depends on its direction: x = 10 + (dir % 8 / 2) * 30
                    // and y = dir / 8 * 30, so direction 10 uses (40, 30).
                    x = 10 + ((shot[i][3] % 8) / 2) * 30;
                    int y = (shot[i][3] / 8) * 30;
                    drawClip(gm, img_my[1], shot[i][1], shot[i][2], x, y, 30, 30, Graphics.LEFT | Graphics.TOP);
                } else if (shot[i][0] == 6) {
                    if (shot[i][3] == 0) {
                        drawClip(gm, img_my[1], shot[i][1], shot[i][2], 130, 0, 21, 42, Graphics.LEFT | Graphics.TOP);
                    } else {
                        drawClip(gm, img_my[1], shot[i][1], shot[i][2], 151, 0, 21, 21, Graphics.LEFT | Graphics.TOP);
                    }
                }
            }
        }
        for (i = 0; i < E_SHOT_MAX; i++) {
            if (e_shot[i][0] == 1) {
                // Bullets cycle through three sprite frames with the stage timer.
                fx1 = (timer_game % 3) * 4;
                drawClip(gm, img_my[5], e_shot[i][1], e_shot[i][2], fx1, 0, 4, 4, Graphics.LEFT | Graphics.TOP);
            } else if (e_shot[i][0] == 2) {
                fy1 = 4 + (timer_game % 3) * 8;
                drawClip(gm, img_my[5], e_shot[i][1], e_shot[i][2], 0, fy1, 8, 8, Graphics.LEFT | Graphics.TOP);
            }
        }
        // move 2 draws the hit sprite; otherwise the invulnerable player alternates between two
        // frames.
        if (player2.move != 2) {
            if (player2.time != 0) {
                fx1 = 1 + (timer_game % 2);
                drawClip(gm, img_my[0], player2.x, player2.y, fx1 * 16, 0, 16, 20, Graphics.LEFT | Graphics.TOP);
            } else if (wavecount > 12 || timer_game % 2 == 0) {
                // The flame sprite under the player cycles three frames and shifts 5 pixels
                // opposite the facing.
                fx1 = (timer_game % 3) * 16;
                int bx = 0;
                if (player2.d == 0) {
                    bx = 0;
                } else if (player2.d == 1) {
                    bx = 5;
                } else {
                    bx = -5;
                }
                // The flame is drawn first so the ship covers it; the ship frame follows the
                // facing d.
                drawClip(gm, img_my[0], player2.x + bx, player2.y + 18, fx1, 39, 16, 20, Graphics.LEFT | Graphics.TOP);
                drawClip(gm, img_my[0], player2.x, player2.y, player2.d * 16, 0, 16, 20, Graphics.LEFT | Graphics.TOP);
            }
        } else {
            drawClip(gm, img_my[0], player2.x, player2.y, 0, 20, 20, 19, Graphics.LEFT | Graphics.TOP);
        }
    }

	/**
	 * B-stage version of A_DrawObj with the same order and sprites; timer_main is losstime, so
	 * during the first 12 frames after a respawn the player shows only on even frames.
	 */
	void B_DrawObj(int timer_main){
		//プレーヤー表示
		int cnt2 = 0;
		int wx = 0;
		int wy = 0;

		//ボス
		for(int i = 0; i < 4 ; i++){
			// B_DrawEnemy draws each layer in turn, large enemies first and explosions last.
			B_DrawEnemy(i);
		}

		//プレーヤー弾
		for(int i = 0; i < SHOT_MAX ; i++){
			if (shot[i][0] != 0){
				if (shot[i][0] < 5){
					switch(shot[i][3]){
					case 1:		//「／」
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
						shot[i][3] = 0;
						shot[i][0] = 0;
						break;
					}
				}else if(shot[i][0] == 5){
					//爆発先行 30*30+10 , (+0, +30) 開始位置
					cnt2 = shot[i][3]%8;
					wx = cnt2 / 2 * 30 + 10;
					wy = shot[i][3] / 8 * 30;

					drawClip(gm, img_my[1], shot[i][1], shot[i][2], wx, wy ,30,30, Graphics.TOP | Graphics.LEFT);
				}else if(shot[i][0] == 6){
					//フラッシュ
					if(shot[i][3] == 0){
						drawClip(gm, img_my[1], shot[i][1], shot[i][2], 130, 0, 21, 42, Graphics.TOP | Graphics.LEFT);
					}else{
						drawClip(gm, img_my[1], shot[i][1], shot[i][2], 151, 0, 21, 21, Graphics.TOP | Graphics.LEFT);
					}
				}
			}
		}

		//敵弾
		for(int i = 0; i < E_SHOT_MAX ; i++){
			if (e_shot[i][0] == 1){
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
				// The invulnerable player alternates between sprite columns 1 and 2.
				cnt2 = (timer_game % 2) + 1;
				drawClip(gm, img_my[0], player2.x, player2.y, 16 * cnt2, 0, 16, 20, Graphics.TOP | Graphics.LEFT);
			}else{
				// Outside the respawn blink the player is drawn every frame; during it only on
				// even frames.
				if (timer_main > 12 || (timer_game % 2) == 0){
					wy = (timer_game % 3) * 16 ;
					cnt2 = player2.d * 16;

					if(player2.d == 0){
						wx = 0;
					}else if(player2.d == 1){
						wx = 5;
					}else{
						wx = -5;
					}

					drawClip(gm, img_my[0], player2.x + wx,  player2.y + 18 , wy, 16 + 23, 16, 20, Graphics.TOP | Graphics.LEFT);
					drawClip(gm, img_my[0], player2.x,  player2.y ,  cnt2 , 0,16 , 20, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

	//敵描画（タイプ別）
	void A_DrawEnemy(int this_cnt){
		// Draws every A-stage object on layer this_cnt by type. Explosion types are also advanced
		// here: 20 to 22 and 23 to 25 step one type per drawn frame and then free the slot; 26 to
		// 29 are the boss explosion, whose last frame sends the player into the stage-clear
		// fly-out.
		int cnt2 = 0;
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;
		int d = 0;
		int width = 0;
		int ia = 4;

		// Slots are matched by layer, not by type, so a free slot with a leftover layer only hits
		// the empty case.
		for(int i=0 ; i < ENEMY_MAX ; i++){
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
						// Type 2 animates over four 20-pixel rows with the stage timer.
						cnt2 = timer_game % ia;
						drawClip(gm, enemyimg[1], plane[i][1], plane[i][2], x1, cnt2*20, 17, 20 , Graphics.TOP | Graphics.LEFT);
						break;
					case 3:
						// Type 3 alternates two frames; modes 1 and 2 pick turning rows while
						// sliding in (age under 8) and out (age over 32).
						x1 = (timer_game % 2) * 23;

						y1 = 0;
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
						// Type 4's turret turns toward the player: direction d picks frame (d % 8
						// * 16, d / 8 * 21), so direction 10 uses (32, 21).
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
						// Type 7 flashes its lower part during ages 40 to 60, alternating rows
						// every 5 frames.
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
						// Type 8 uses row 40 while drifting left, row 20 while drifting right, and
						// row 0 otherwise, alternating two frames by age.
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

						// These local arrays hide the static offset_x field inside this case; they
						// hold the four engine positions of the type-11 boss.
						int[] offset_x = {61,1,3,61};
						int[] offset_y = {56,56,8,8};
						//エンジン噴射部表示
						y1 = (timer_game % 2) * 29;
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
						// Type 13 flashes two frames at the start of each 40-frame cycle, shows
						// its body until cycle age 34, and hides the lower part for the last five
						// frames.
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
					// The small explosion uses three 36-pixel frames chosen by type - 20; each
					// call draws one and advances the type, so it lasts three frames.
					case 20:
					case 21:
					case 22:
						//爆発スプライト
						drawClip(gm, img_my[5], plane[i][1]-4, plane[i][2]-4,
												12 + 36 * (cnt2 - 20), 0, 36, 37, Graphics.TOP | Graphics.LEFT);
						// Clearing layer 6 as well as the type lets the slot be reused without
						// being drawn on this layer.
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

					// Types 26 to 28 draw several bursts over the boss and advance one type per
					// frame.
					case 26:
						//爆発スプライト
						drawClip(gm, img_my[5], plane[i][1], plane[i][2],
												0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+20, plane[i][2]+18,
												55 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+40, plane[i][2]+5,
												0 ,38, 55, 55, Graphics.TOP | Graphics.LEFT);

						// Advancing the type is what moves the boss explosion along; nothing else
						// changes it.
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

					// The last boss explosion frame frees the slot and ends the stage: the player
					// flies out (move 1), or, if hit at that moment, move 6 clears the stage after
					// the respawn fall; after game over it is left alone.
					case 29:
						drawClip(gm, img_my[5], plane[i][1], plane[i][2],
							55 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+33, plane[i][2]+25,
							110 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);
						drawClip(gm, img_my[5], plane[i][1]+20, plane[i][2]+18,
							0 , 38, 55, 55, Graphics.TOP | Graphics.LEFT);

						plane[i][0] = 0;
						//死亡タイマー
						if(player2.move == 2){
							// move 6 lets A_DrawGame finish the hit fall and then go straight to
							// the fly-out.
							player2.move = 6;
						}else if(player2.move != 5){
							player2.move = 1;
						}
						break;

					// Wreck types 30 to 33 show a destroyed frame of their enemy's sprite until
					// A_MovePlane scrolls them off.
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
					// Items cycle three 15-pixel frames; type 40 draws from img_my[3] and type 41
					// from img_my[4].
					case 40:
					case 41:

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
		// Draws every B-stage object on layer id by type, like A_DrawEnemy. The last argument 20
		// passed to drawClip equals Graphics.TOP | Graphics.LEFT. Explosion chains 30 to 32, 33 to
		// 35 and 36 to 39 advance one type per drawn frame; the last step of 36 to 39 ends the
		// stage.
		int gx = 0, gy = 0, gs = 0, gw, gh, i;
		for(i = 0; i < ENEMY_MAX; i++){
			// Only slots on the requested layer are drawn.
			if(plane[i][6] == id){
				gx = gy = gs = 0;
				// Types without a case, such as 3, are drawn nothing on B stages.
				switch(plane[i][0]){										// 敵の機種
				case 1:  // 基本雑魚弾１
					drawImage(gm, enemyimg[0], plane[i][1], plane[i][2], Graphics.TOP | Graphics.LEFT);
					break;
				case 2:  // 愉快ミサイル
					gh = timer_game % 4;
					// Type 2 animates over four 20-pixel rows with the stage timer.
					drawClip(gm, enemyimg[1], plane[i][1], plane[i][2], 0, gh * 20, 17, 20, 20);
					break;
				case 4:  // 魚雷
					gy = setShot(plane[i][1], plane[i][2]);
					gw = (gy % 8) * 16;
					gh = (gy / 8) * 21;
					drawClip(gm, enemyimg[3], plane[i][1], plane[i][2] + 5, 0, 0, 21, 25, 20);
					drawClip(gm, enemyimg[2], plane[i][1] + 2, plane[i][2], gw, gh, 16, 21, 20);
					break;
				case 5:  // 戦艦
					if(plane[i][3] == 0){	// 生存中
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
					// Type 6's gun turns toward the player in 8 steps, laid out 2 across and 4
					// down; e.g. direction 6 gives step 3 at (19, 19). Its body cycles four frames
					// by age.
					gy = setShot(plane[i][1], plane[i][2]);
					gw = ((gy / 2) % 2) * 19;
					gh = ((gy / 2) / 2) * 19;
					drawClip(gm, enemyimg[8], plane[i][1] + 2, plane[i][2] + 2, gw, gh, 19, 19, 20);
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
					// Type 10 alternates two frames every two frames of age.
					gx = (plane[i][5] / 2) % 2;
					drawClip(gm, enemyimg[12], plane[i][1], plane[i][2], gx * 22, 0, 22, 24, 20);
					break;
				case 11:  // 戦車
					// Type 11 grows in three stages as it appears: a small frame from age 2, a
					// middle one from age 6, and the full sprite after age 10.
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
					// Type 12 shows its firing frame around its shot times, ages 16 to 20 and, in
					// gameMode 1, 23 to 27.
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
					if(plane[i][3] == 0) drawClip(gm, enemyimg[13], plane[i][1], plane[i][2], 42, 0, 16, 33, 20);
					else if(plane[i][3] == 1) drawClip(gm, enemyimg[13], plane[i][1], plane[i][2], 58, 0, 16, 33, 20);
					break;
				case 17:  // 無人基地(上右)
					drawClip(gm, enemyimg[6], plane[i][1], plane[i][2], 22, 0, 22, 41, 20);
					drawClip(gm, enemyimg[7], plane[i][1] + 2, plane[i][2], 0, 21, 20, 21, 20);
					break;
				case 18:
					// Type 18 steps through four frames of different heights every 4 frames of
					// age.
					gw = ((plane[i][5] / 4) % 4);
					if(gw == 0) drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 0, 18, 10, 20);
					else if(gw == 1) drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 11, 18, 13, 20);
					else if(gw == 2) drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 25, 18, 10, 20);
					else drawClip(gm, enemyimg[20], plane[i][1], plane[i][2], 0, 36, 18, 11, 20);
					break;
				case 19:
					drawImage(gm, enemyimg[19], plane[i][1], plane[i][2], Graphics.TOP | Graphics.LEFT);
					break;
				case 20:  // 通常ボス
					// Type 20's parts each use their own sheet by mode, with two blinking eyes
					// alternating every frame.
					gw = (timer_game % 2) * 12;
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
					drawImage(gm, bossimg[3], plane[i][1], plane[i][2], Graphics.TOP | Graphics.LEFT);
					drawImage(gm, enemyimg[18], plane[i][1] + 11, plane[i][2] - 1, Graphics.TOP | Graphics.LEFT);
					break;
				case 22:  // 白カプセル
					drawImage(gm, enemyimg[16], plane[i][1], plane[i][2], Graphics.TOP | Graphics.LEFT);
					break;
				case 23:  // 初代ボス
					// After age 30, type 23 splits into four parts during most of its 40-frame
					// cycle and draws as one piece during cycle ages 25 to 35 and ages 4 to 6 of
					// each tenth.
					if(plane[i][5] > 30){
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
						// In its fighting mode type 24 shows its firing frame during cycle ages 16
						// to 44 of 60.
						gw = (plane[i][5] - 55) % 60;
						if(gw > 15 && gw < 45) drawClip(gm, enemyimg[17], plane[i][1], plane[i][2], 57, 50, 56, 50, 20);
						else drawClip(gm, enemyimg[17], plane[i][1], plane[i][2], 0, 50, 56, 50, 20);
					} break;
				case 25:  // 首魔術(右)
					if(plane[i][5] < 70) drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 0, 50, 50, 20);
					else{
						// Type 25's pose follows its 91-frame route, shifted by 70 like its
						// movement.
						gw = (plane[i][5] - 70) % 91;
						if(gw >= 5 && gw < 20 || gw >= 50 && gw < 65)
							drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 50, 50, 50, 50, 20);
						else if(gw >= 25 && gw < 40 || gw >= 70 && gw < 85)
							drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 0, 50, 50, 50, 20);
						else drawClip(gm, bossimg[0], plane[i][1], plane[i][2], 50, 0, 50, 50, 20);
					} break;
				// Small explosion chain: 30, 31 and 32 draw one frame each, and 32 frees the slot.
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
					plane[i][0] = 0;
					plane[i][6] = 0;
					break;
				// Large explosion chain: 33, 34 and 35 draw one frame each, and 35 frees the slot.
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
				// Boss explosion chain: 36 to 39 draw several bursts each; 39 ends the stage like
				// type 29 in A stages.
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
				// The final frame frees the slot and starts the fly-out, or move 6 if the player
				// was hit at that moment.
				case 39:
			drawClip(gm, img_my[5], plane[i][1]     , plane[i][2]     , 55, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 33, plane[i][2] + 25, 110, 38, 55, 55, 20);
			drawClip(gm, img_my[5], plane[i][1] + 20, plane[i][2] + 18, 0, 38, 55, 55, 20);
					plane[i][0] = 0;
					// After game over (move 5) the player state is left alone, so the stage does
					// not clear.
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
		// The score's last digit ends 20 pixels right of the centre.
		draw_int(gm, score, c_center + 20, 4);		// スコア

		/**** ギャップバー ****/
 		gy = (8 -((player2.penetwait + 19) / 20)) * 2;
		// The piercing-shot gauge is (8 - ceil(penetwait / 20)) * 2 pixels tall: 4 right after
		// firing (penetwait 120), 10 at penetwait 50, and the full 16 when ready, which switches
		// to the ready sprite.
		if(gy == 16) drawClip(gm, img_my[1], c_width - 14, c_height - 12, 140 , 42, 10, gy, 20);
		else drawClip(gm, img_my[1], c_width - 14, c_height - 12, 130, 42, 10, gy, 20);

		/**** 自機機 ****/
		for(int i = 0; i < player2.rest; i++)
			drawClip(gm, img_my[0], i * 10 + 1, 5, 20, 20, 9, 9, 20);

		/**** 金リング ****/
		for(int i = 0; i < player2.bomb; i++)		// 爆弾ストック
			drawClip(gm, img_my[4], c_width - i * 9 - 28, c_height - 8, 46, 0, 6, 8, 20);

		// GAME OVER is drawn twice one pixel apart for a bolder line while the game-over frames
		// run.
		if(player2.move == 5){
			gm.setColor(0xff0000);			// ゲームオーバー表示
			gm.drawString("GAME OVER", c_center, 37, Graphics.TOP | Graphics.HCENTER);
			gm.drawString("GAME OVER", c_center - 1, 37, Graphics.TOP | Graphics.HCENTER);
		}
		gm.drawImage(imgMenu, btn_l, btn_y, Graphics.BOTTOM | Graphics.LEFT);	// メニューボタン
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
		// On screens shorter than 155 pixels, pictures and text move up 8 pixels and lines get 1
		// pixel closer, with a further 3-pixel lift.
		int off = 0;		// オフセット値
		int chk = 0;
	
		// chk is 1 on short screens and adjusts the line spacing below.
		if(c_height < 155){			// 縦の短い画面(8dot詰める)
			off = -8;
			chk = 1;
		}

		// The first page clears the whole screen; later pages clear only below the picture area,
		// so the first page's picture stays.
		if(storyCursor == 0)
			a_fillRect(gm, 0, 0, c_width, c_height, 0x000000);			// 背景(下隙間)
		else a_fillRect(gm, 0, 73 + off, c_width, c_height, 0x000000);	// 背景(下隙間)
		// map_cnt is already the next map, so row map_cnt / 4 is the story group; e.g. after map
		// 1, map_cnt 2 uses row 0. sn_ln gives keyPressed the page count.
		int gy = D_event[map_cnt/4][storyCursor];
		sn_ln = D_event[map_cnt/4].length;
		// Picture 1 is drawn anchored bottom-right at y 71; other pictures cover the top-left.
		if(gy != -1){	// 画像番号
			System.gc();
			if(gy != 1) loadDrawImage(gm, "story/" + gy, 0, off, Graphics.TOP | Graphics.LEFT);
			else loadDrawImage(gm, "story/" + gy, c_width - 2, 71 + off, Graphics.BOTTOM | Graphics.RIGHT);
		}
		// Dialogue lines are 13 pixels apart starting at y 91.
		for(int i = 0; i < message[map_cnt/4][storyCursor].length; i++)
			a_draw_char(gm, message[map_cnt/4][storyCursor][i], 5, 91 + (13 - chk) * i + off - chk * 3);	// 会話描画
		gm.drawImage(imgOK, c_center, btn_y, Graphics.HCENTER | Graphics.BOTTOM);	// OKボタン
		// The no-escape bonus is added once, on the first page; e.g. map_cnt 2 adds 10000.
		if(storyCursor == 0 && allClash)
			score += 5000 * map_cnt;	// マップクリアボーナス
		repaint( );
		System.gc();
	}

	void DrawClear()
	{
		// story image shown on each clear page, per stage group; -1 means no image
		int[][] s1 = {
			{0, 1},
			{0, 1},
			{3, -1, -1, -1, 0, 1, -1},
			{0, 1},
			{0, -1, 1},
			{-1, -1},
			{4, -1, 0, -1, 1, 0, 1, -1, -1, -1}
		};
		// Same short-screen offsets as DrawStory.
		int oy = 0;
		int ty = 0;
		if(c_height < 155)
		{
			oy = -8;
			ty = 1;
		}
		// As in DrawStory, only the first page clears the picture area.
		if(clearCursor == 0)
			a_fillRect(gm, 0, 0, c_width, c_height, 0);
		else
			a_fillRect(gm, 0, 73 + oy, c_width, c_height, 0);
		// Group (map_cnt - 1) / 4 of the finished stages, where map_cnt is already past the boss;
		// e.g. 4 gives row 0, 20 gives row 4 and 26 gives row 6.
		int ltt = s1[(map_cnt - 1) / 4][clearCursor];
		// sn_ln is the number of clear pages keyPressed steps through for this group.
		sn_ln = s1[(map_cnt - 1) / 4].length;
		if(ltt != -1)
		{
			if(ltt != 1)
				loadDrawImage(gm, "story/" + ltt, 0, oy, Graphics.TOP | Graphics.LEFT);
			else
				loadDrawImage(gm, "story/" + ltt, c_width - 2, 71 + oy, Graphics.BOTTOM | Graphics.RIGHT);

		}
		for(int i = 0; i < message2[(map_cnt - 1) / 4][clearCursor].length; i++)
			a_draw_char(gm, message2[(map_cnt - 1) / 4][clearCursor][i], 
							5, (13 - ty)* i + 76 + 15 + oy -ty*3);

		gm.drawImage(imgOK, c_center, btn_y, Graphics.HCENTER | Graphics.BOTTOM);
		repaint();
		// On the first page each remaining bomb is worth 1000 points and bossBonus is added.
		if(clearCursor == 0)
		{
			score = score + (player2.bomb * 1000);
			score += bossBonus;
		}
		System.gc();
	}

	/**
	 * Draws the closing text on a black screen with an OK label; fire then saves the score.
	 */
	void draw_end()
	{
		a_fillRect(gm, 0, 0, c_width, c_height, 0);
		for(int i=0; i < strAll.length; i++)
			a_draw_char(gm, strAll[i], 4, c_height - 100 + i * 18);

		gm.drawImage(imgOK, c_center, btn_y, Graphics.HCENTER | Graphics.BOTTOM);
		repaint();
	}
	/**
	 * Draws the clipWidth by clipHeight region of image whose source corner is (w, h) with its
	 * top-left at (x - offset_x, y). It clips to the target rectangle, draws the whole image
	 * shifted by the source corner, then resets the clip to the full game area. E.g. a 32 by 32
	 * tile at source (32, 96) drawn at (64, 40) draws the image at (32, -56).
	 */
	static void drawClip(Graphics g, Image image, int x, int y, int w, int h, int clipWidth, int clipHeight, int who)
	{
		// The clip is what limits the drawing to one frame of the sprite sheet.
		g.setClip(x - offset_x, y, clipWidth, clipHeight);
		g.drawImage(image, x - w - offset_x, y - h, Graphics.TOP | Graphics.LEFT);
		// The clip is reset so later drawing is not limited to this rectangle.
		g.setClip(0, 0, c_width, c_height);
	}

	/**
	 * With offset true the image moves right by offset_x, unlike the 5-argument drawImage, which
	 * moves it left.
	 */
	static void drawImage(Graphics g, Image image, int x, int y, int anchor, boolean offset)
	{
		if(offset)
			g.drawImage(image, x + offset_x, y, anchor);
		else
			g.drawImage(image, x, y, anchor);
	}

	/**
	 * Copies a source region into a new mutable image and draws that copy, creating one image per
	 * call.
	 */
	static void drawImage(Graphics g, Image image, int x, int y, int x_src, int y_src, int clipWidth, int clipHeight, int anchor)
	{
		// Anchored TOP | LEFT, drawing at (-x_src, -y_src) puts the source region at the
		// copy's origin.
		Image region = Image.createImage(clipWidth, clipHeight);
		// Anchored TOP | LEFT at (-x_src, -y_src), the source region lands at the copy's origin
		// and the rest falls outside it.
		region.getGraphics().drawImage(image, -x_src, -y_src, Graphics.TOP | Graphics.LEFT);
		g.drawImage(region, x, y, anchor);
	}

}
