import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Most game state lives in static fields, so it is shared by every Canv and is not reset when a
 * new one is built. Only the instance fields start fresh.
 */
class Canv extends Canvas
implements Runnable 
{
   String[] menu_txt = {
      "start game",
      "help",
      "settings", 
      "scores", 
      "about",
      "exit",
   };
   
   String[] option_txt = {
      "auto fire",
      "auto bomb",
      "sound",
      "vibration",
   };
   
   String[] game_menu_txt = {
      "resume",
      "help",
      "settings",
      "main menu",
      "exit",
   };
   
   String[] on_off = {
      "on",
      "off",
   };
   
   String demo_txt = "L O A D I N G";

   String[] strAll = {
      "all stages clear",
      "thanks for playing",
   };
   
   String[] strExit = {
      "are you sure you",
      "want to exit?",
   };
   
   String strPause = "p a u s e";
   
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
    * Same layout as message: [stage][speech][line], with seven stages. Index 5 here, like index 4
    * in message, holds two speeches of one empty line each, so reading [stage][n][0] there still
    * finds an element.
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

   int move_screen;
   int real_width;
   int start_x;
   int menu_y;
   
   static int load_state;   
   static int god;
   
   static boolean bool;
   static boolean tmp_bool;
   static int tmp_timer;
   static int a_step;
   
   static int c_width;             // 画面幅
   static int c_height;            // 画面高さ
   
   static int key_left;
   static int key_right;
   static int key_up;
   static int key_down;
   static int key_fire;
   static int key_soft1;
   static int key_soft2;
   static int max_vib;
   
   static int speed;

   static int phone_s;

   static int test_ver;

   static Image[] imgChar;
   static Image[] imgChar_2;

   static int n_mode;
   static int p_mode;
   
   Image[] imgTmp;
   
   Image imgOK;
   Image imgMenu;
   Image imgPause;
   Image imgBack;
   
   static int btn_y;
   static int btn_l;
   static int btn_r;

   static boolean draw_box_s;
   
   Image imgIntro;
   Image imgTitle;
   Image imgTitle_m;
   
   /**
    * Runtime.getRuntime() returns the single shared Runtime, from which free and total heap size
    * can be read.
    */
   Runtime r = Runtime.getRuntime();
   static int timer_game = 0;

   Canv instance;
   Loading loading;

   Display display;

   static Graphics gm;
   static int font_height;
   static int screen_x;
   static int screen_y;
   
   static Image buf;

   static int[] l_score = new int[5];
   /**
    * opt has four slots, matching the four option_txt entries.
    */
   static int[] opt = new int[4];

   static int c_center;

   static int sound_stage;
   static boolean pause_flg = false;
   static int m_mode;
   static int map_cnt;
   static int map_long;
   static int map_stat[][];
   
   static boolean gbMove;
      
   static int enemy_stat[];   
   static int enemy_timing[];

   /**
    * Created once when the class loads and shared through the static field.
    */
   static Player2 player2 = new Player2();
   static int setBomb;
   static int setPower;

   /**
    * shot, e_shot and plane are fixed pools sized by these constants: SHOT_MAX rows of 4 ints
    * here, and E_SHOT_MAX rows of 4 and ENEMY_MAX rows of 7 below. The arrays are built when the
    * class loads, so changing a constant resizes its pool.
    */
   static final int SHOT_MAX = 40;
   static int shot[][] = new int[SHOT_MAX][4];
 
   static final int E_SHOT_MAX = 80;
   static int e_shot[][] = new int[E_SHOT_MAX][4];

   static final int ENEMY_MAX = 35;
   static int plane[][] = new int[ENEMY_MAX][7];
 
   static int score;
   static int bossBonus;
   
   /* マップ情報 */
   static final int TOWN_A = 1;
   /**
    * Each area takes four consecutive values starting at 1, in the order TOWN, WOOD, SEA, RUIN,
    * SANC. An A to D tile is area*4 + letter + 1, with both counted from 0; SEA_C is 2*4 + 2 + 1 =
    * 11. LAST has six values instead, A to F (21 to 26).
    */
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

   /**
    * ENEMY_STYLE values 35 to 39 are not assigned. ENEMY_TYPE below likewise skips 14 to 19 and 34
    * to 39.
    */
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

   /**
    * The digits in these names are not their values: B_ENEMY_TYPE07 is 5, B_ENEMY_TYPE50 is 6 and
    * B_ENEMY_TYPE20 is 30, so refer to them by name. Values 26 to 29, 42, 43 and 49 are not
    * assigned here.
    */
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

   static int gameMode;
   static final int MODE_HARD = 1;
   static int gift;
   static int now_gift;
   /**
    * Each entry equals 1 << index (index 3 gives 0x8). The nine values are therefore distinct bits
    * that can be ORed into one int and tested with &.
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
   
   static boolean allClash;

   static int trampCnt;
   static int stage_high = 1;
   /*--------------------------------------------------------*/
   
   static int stageCursor;
   static int storyCursor;
   static int clearCursor;
   
   /*--------------------------------------------------------*/
   
   static int set_x = 0;
   
   static int misstime = 0;
   static int losstime = 0;
   
   /**
    * These stay null until assigned, and indexing into them before then throws
    * NullPointerException.
    */
   static int[][] touchArea = null;
   static int[][] hitArea = null;
   
   static int[] enemyPoint = null;
   
   // 弾の移動位置テーブル(16方向)。
   static final int shotmove_x[] = {0, 2, 4, 5, 6, 5, 4, 2, 0, -2, -4, -5, -6, -5, -4, -2};
   /**
    * Paired with shotmove_x by index, so both must keep 16 entries. Index 0 points straight up (0,
    * -6), and the indices turn clockwise in screen space, where y grows downward: 4 is right (6,
    * 0), 8 is down and 12 is left. Each step turns 22.5 degrees, and every vector is about 5 to 6
    * units long, e.g. index 2 moves (4, -4).
    */
   static final int shotmove_y[] = {-6, -5, -4, -2, 0, 2, 4, 5, 6, 5, 4, 2, 0, -2, -4, -5};

   // Key input flag.
   int keyStates = 0;
   /**
    * One bit per key, so several held keys fit in keyStates at once. Set a key with | and clear it
    * with & ~flag; all nine bits fit in an int.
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
   static Image mapimg;
   static Image[] img_bg = new Image[2];
   
   static Image[] img_my = new Image[6];
   static Image[] enemyimg = new Image[22];
   static Image[] bossimg = new Image[4];
   
   static final short SCREEN_LOGO = 0;
   static final short SCREEN_GAME = 7;
   static final short SCREEN_CLEAR = 10;
   static final short SCREEN_STORY = 11;
   static final short SCREEN_ENDING = 12;
   static short screen_state;
   
   static final short SCREEN_START = 87;
   static final short SCREEN_PS = 500;
   static final short SCREEN_AW = 501;
   
   /**
    * SCREEN_INTRO and SCREEN_LOGO are both 0, so screen_state alone cannot tell these two apart.
    * The menu screens use 1 and negative values, and the game screens use 7 to 501. Keep any new
    * value distinct, since duplicate case labels in a switch will not compile.
    */
   static final short SCREEN_INTRO = 0;
   static final short SCREEN_MAINMENU = 1;
   static final short SCREEN_GAMEHELP = -2;
   static final short SCREEN_OPTION = -3;
   static final short SCREEN_SCORE = -4;
   static final short SCREEN_GAMEINFO = -5;
   static final short SCREEN_QUIT = 99;

   static final short SCREEN_DEMO = 14;
   
   static final short SCREEN_GAMEMENU = 77;
   
   static final short SCREEN_SELECT = 19;
      
   static final short SCREEN_LOADING = 44;
   
   gunbird s;
   
   static int offset_x = 0;
   static int offset_y = 0;

   public a_OEM oem;

   boolean bPlaying;
   int gameState;

   int cc_call = 0;

   int sn_ln;

}
