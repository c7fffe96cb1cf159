import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable {

	String[] menu_txt = { "start game", "help", "settings", "scores", "about", "exit" };
	String demo_txt="L O A D I N G";

	static int menu_width = 145;
	int real_width, start_x;


	int menu_y;

	int gameState = 0;

	static int load_state = 0;
	static boolean bool = false;
	static int tmp_timer = 0;
	static int a_step = 0;

	static int c_width;
	static int c_height;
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
	static int p_mode = 0;

	Image[] imgTmp;
	Image imgOK, imgMenu, imgPause, imgBack;

	static int btn_y;
	static int btn_l;
	static int btn_r;

	Image imgIntro, imgTitle, imgTitle_m;

	Canv instance;
	Loading loading;
	Display display;
	static Graphics gm;
	static int font_height;
	static int screen_x, screen_y;
	static int c_center;
	static Image buf;
	static int timer_game = 0;

	static int[] opt = new int[4];
	static int m_mode;

	static int gameMode;
	static int stage_high = 1;
	static int stageCursor;

	static Image[] img_my = new Image[6];

	static short screen_state;

	gunbird s;

	public a_OEM oem;

	public Canv(Display d, gunbird m) {
		display = d;
		instance = this;
		s = m;
		setFullScreenMode(true);
		oem = new a_OEM(display);

		loading = new Loading(this);

		// load settings
		byte[] bb = get_bytes("set/set.txt", 48);
		String tmp00 = new String(bb);
		int tmp = 0;
		int start = 0;
		int[] tmp0 = null;
		tmp0 = new int[13];
		{
			int i = 0;
			// Every value must be followed by a comma; text after the last comma is ignored,
			// missing values stay 0, more than 13 values overflow tmp0, and non-digit text makes
			// parseInt throw.
			for (i = 0; i < tmp00.length(); i++) {
				if (tmp00.charAt(i) == ',') {
					tmp0[tmp] = Integer.parseInt(tmp00.substring(start, i));
					start = i + 1;
					tmp++;
				}
			}
		}
		c_width = tmp0[0];
		c_height = tmp0[1];
		key_up = tmp0[2];
		key_down = tmp0[3];
		key_left = tmp0[4];
		key_right = tmp0[5];
		key_fire = tmp0[6];
		key_soft1 = tmp0[7];
		key_soft2 = tmp0[8];
		max_vib = tmp0[9];
		speed = tmp0[10];
		phone_s = tmp0[11];
		test_ver = tmp0[12];

		// Any other width is laid out as 128x160 and centred with start_x; e.g. a real width of
		// 176 gives start_x = 24.
		if (c_width != 128) {
			real_width = c_width;
			start_x = (real_width - 128) / 2;
			c_width = 128;
			c_height = 160;
		}

		// Only reached with a real width of 128, since other widths were already forced to height
		// 160.
		if (c_height < 155)
			menu_y = 4;

		get_record(0);
		get_record(1);
		get_record(9);

		// Runs after the records are read, so these forced zeros win over any loaded option
		// values.
		if (phone_s < 2)
			opt[3] = 0;
		if (phone_s < 1)
			opt[2] = 0;

		btn_y = c_height - 2;
		btn_l = 5;
		btn_r = c_width - 5;

		c_center = (c_width / 2);
		// Centres a 128x128 area; at 128x160 this gives screen_x 0 and screen_y 16.
		screen_x = (c_width - 128) / 2;
		screen_y = (c_height - 128) / 2;

		timer_game = 0;
		// Created after the size adjustment, so all drawing targets the 128-wide logical screen.
		buf = Image.createImage(c_width, c_height);

		gm = buf.getGraphics();
		set_Font(gm);
		font_height = gm.getFont().getHeight();
		gameMode = 1;

		int len = 0;
		int i = 0;
		int total = 0;
		// An IOException is swallowed and leaves later images null; a missing resource gives a
		// null stream, which this catch does not handle.
		try {
			imgIntro = a_createImage("intro");
			System.gc();
			InputStream stream1 = getClass().getResourceAsStream(
					"/res/" + "w_gunsystem.bin");
			byte[] tmp1 = new byte[6000];
			stream1.read(tmp1);
			// Each entry is a 4-byte size header followed by that many bytes of image data; the
			// whole file must fit in 6000 bytes.
			for (i = 0; i < img_my.length; i++) {
				len = getDataSize(tmp1, total);
				if (img_my[i] == null) {
					// skip the 4-byte size header before the image data
					total = total + 4;
					img_my[i] = Image
							.createImage(tmp1, total, len);
				}
				total = total + len;
			}

			imgChar = new Image[41];

			byte[] ii = null;
			InputStream inn;
			inn = getClass().getResourceAsStream("/res/lang/n_font.dat");
			ii = new byte[5231];
			inn.read(ii);
			inn.close();
			inn = null;

			// The glyphs are stored back to back with fixed lengths, so changing one length shifts
			// every later glyph's offset.
			int o = 0;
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

			ii = null;

			System.gc();

			imgChar_2 = new Image[8];
			inn = getClass().getResourceAsStream("/res/lang/n_font2.dat");
			ii = new byte[1705];
			inn.read(ii);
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

			imgOK = a_createImage("lang/b_ok");
			imgMenu = a_createImage("lang/b_menu");
			imgPause = a_createImage("lang/b_pause");
			imgBack = a_createImage("lang/b_back");
			System.gc();

		} catch (IOException e) {
		}
		screen_state = 87;
		draw_start();

		// Started last, so every field above is assigned before the thread runs.
		new Thread(this).start();
	}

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
		loadDrawImage(gm, "lang/b_yes", btn_l, btn_y, 36);
		loadDrawImage(gm, "lang/b_no", btn_r, btn_y, 40);
	}


	void set_Font(Graphics g) {
		// Proportional face, plain style, medium size.
		g.setFont(Font.getFont(32, 0, 0));
	}

	/**
	 * m_mode holds the phase here: phase 0 clears to white on frames 1-2 and draws lt2 on frame 2,
	 * then phase 1 draws lt1 once; each phase lasts 28 frames.
	 */
	void draw_ps() {
		if (m_mode == 0) {
			a_step++;
			if (a_step < 3) {
				a_fillRect(gm, 0, 0, c_width, c_height, 0xffffff);
				if (a_step == 2)
					loadDrawImage(gm, "lt2", c_center, c_height / 2, 3);
			}
			if (a_step > 27) {
				m_mode = 1;
				a_step = 0;
			}
		} else {
			a_step++;
			if (a_step == 1) {
				a_fillRect(gm, 0, 0, c_width, c_height, 0xffffff);
				loadDrawImage(gm, "lt1", c_center, c_height / 2, 3);
			}
			if (a_step > 27) {
				bool = false;
				// Reset to 0 because draw_menu reads m_mode as the highlighted item.
				m_mode = 0;
				MPlay(0, true);
				System.gc();
				draw_intro();
				screen_state = 0;
			}
		}
	}

	void draw_intro_back() {
		if (imgIntro == null) {
			imgIntro = a_createImage("intro");
			System.gc();
		}
		drawImage(gm, imgIntro, 0, 0, 20);
	}

	void draw_intro() {
		draw_intro_back();
		if (imgTitle == null)
			imgTitle = a_createImage("title");
		drawImage(gm, imgTitle, c_center, c_height / 2 - 20, 3);
		loadDrawImage(gm, "lang/ps", c_center, c_height - 20, 33);
		System.gc();
		repaint();
	}

	void draw_bar(Graphics m, int x, int y, int w, int cc) {
		if (cc == 0) {
			a_drawRect(m, x + 16, y, w + 11, 16, 0x8A7241);
			a_drawRect(m, x + 16, y + 1, w + 11, 14, 0xF0EFEC);
			a_fillRect(m, x + 16, y + 2, w + 11, 12, 0xACA89F);
			a_drawRect(m, x + 16, y + 3, w + 11, 6, 0xC9C6BC);
			a_fillRect(m, x + 16, y + 4, w + 11, 4, 0xDAD5CB);
		}
	}

	void draw_menu_box(Graphics m, int x, int y, int w, int h) {
		// p_mode 0 redraws the whole background; otherwise only the 17-pixel button strip at the
		// bottom is cleared.
		if (p_mode == 0)
			draw_intro_back();
		else
			a_fillRect(gm, 0, c_height - 17, c_width, 17, 0x000000);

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

		if (screen_state == -4 && p_mode == 10) {
			gm.drawImage(imgOK, c_center, btn_y, 33);
		} else if (screen_state != 99) {
			gm.drawImage(imgBack, btn_l, btn_y, 36);
		} else {
			loadDrawImage(gm, "lang/b_yes", btn_l, btn_y, 36);
			loadDrawImage(gm, "lang/b_no", btn_r, btn_y, 40);
		}
	}

	/**
	 * The sides stop 2 pixels short of each corner and single pixels fill the bends, which gives
	 * 2-pixel rounded corners.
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

	void a_fillRoundRect(Graphics m, int x, int y, int w, int h) {
		m.drawLine(x + 2, y, x + w - 3, y);
		m.drawLine(x, y + 2, x, y + h - 3);
		m.drawLine(x + w - 1, y + 2, x + w - 1, y + h - 3);
		m.drawLine(x + 2, y + h - 1, x + w - 3, y + h - 1);
		// The inner fill leaves the four outermost corner pixels unpainted, so the corners look
		// rounded.
		m.fillRect(x + 1, y + 1, w - 2, h - 2);
	}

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

	void draw_menu() {
		draw_intro_back();
		// The bar images are built once and cached; if title_menu fails to load, they are rebuilt
		// on every call.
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
		for (int i = 0; i < 6; i++) {
			pos = 0;
			gm.setColor(0x239654);
			if (i == m_mode) {
				pos = 8;
			}
			// Rows are 21 pixels apart and the selected row is shifted 8 pixels right; at height
			// 160 with menu_y 0, row 0 is at y 15 and row 5 at y 120.
			gm.drawImage(imgTmp[i], c_width - menu_width + pos + 2, c_height
					- 145 + i * 21 + menu_y, 20);

			if (i == m_mode)
				a_drawRect(gm, -1, c_height - 144 + i * 21 + menu_y,
						c_width + 2, 14, 0xff8080);
		}
		gm.drawImage(imgOK, btn_r, btn_y, 40);
		repaint();
	}

	void SelectStage() {
		a_fillRect(gm, 6, 26, 116, 70 + font_height + 7, 0xffffff);
		a_fillRect(gm, 8, 28, 112, 66 + font_height + 7, 0);

		gm.setColor(0xffffff);
		for (int i = 0; i < 6; i++) {
			gm.drawString(Integer.toString((i + 1)), 22 + i * 16, 97,
					20);
		}

		gm.setColor(0xff);
		// Stages are grouped four to a number; e.g. stageCursor 5 gives group 2.
		int p = stageCursor / 4 + 1;
		// Groups up to the highest reached stage are highlighted; stage_high 5 gives 2 groups.
		for (int i = 0; i < (stage_high - 1) / 4 + 1; i++) {
			gm.drawString(Integer.toString(i + 1), 22 + i * 16, 97,
					20);
		}
		gm.setColor(0xff0000);
		loadDrawImage(gm, "img/d_" + stageCursor, c_center, 28, 17);
		gm.drawString(Integer.toString(p), 22 + (p - 1) * 16, 97, 20);

		gm.drawImage(imgOK, btn_r, btn_y, 40);
		gm.drawImage(imgBack, btn_l, btn_y, 36);
		repaint();
	}

	void load_msg(int y, int aa) {
		int red, green, blue;

		gm.setColor(0x640000);
		// Drawing the text at offset positions in dark red gives it an outline before the bright
		// centre is drawn.
		for (int i = 0; i < 4; i++) {
			gm.drawString(demo_txt, c_center - 2, y + i, 0x11);
		}
		for (int i = 0; i < 4; i++) {
			gm.drawString(demo_txt, c_center + 1, y + i, 0x11);
		}
		gm.drawString(demo_txt, c_center - 1, y, 0x11);
		gm.drawString(demo_txt, c_center - 1, y + 3, 0x11);
		gm.drawString(demo_txt, c_center, y, 0x11);
		gm.drawString(demo_txt, c_center, y + 3, 0x11);

		// The red pulses over a 6-step cycle from 100 to 200; e.g. aa 7 gives 120.
		red = 100 + (aa % 6) * 20;
		green = 0x000000;
		blue = 0x000000;
		gm.setColor((red << 16) + green + blue);
		gm.drawString(demo_txt, c_center - 1, y + 1, 0x11);
		gm.drawString(demo_txt, c_center, y + 1, 0x11);
		gm.drawString(demo_txt, c_center - 1, y + 2, 0x11);
		gm.drawString(demo_txt, c_center, y + 2, 0x11);
	}

	void draw_demo() {
		if (gameState == 0)
			timer_game++;
		a_step++;
		load_msg(122, a_step);

		if (timer_game == 4) {
			// Increments past 4 at once, so loading starts only once.
			timer_game++;
			start_LoadRes(10);
		}
	}

	void draw_load() {
		timer_game++;
		load_msg(c_height - 40, timer_game);

		// The match on equality fires only once, on the second frame after tmp_timer.
		if (timer_game == tmp_timer + 2) {
			if (load_state == 0) {
				start_LoadRes(11);
			} else
				start_LoadRes(10);
		}
	}

	byte[] ReadFile_(int level) {
		try {
			InputStream stream1 = getClass().getResourceAsStream(
					"res" + "/w_gunstage" + level + ".bin");
			// The whole stage file must fit in 20000 bytes; unused bytes stay zero.
			byte[] file1 = new byte[20000];
			stream1.read(file1);
			return file1;
		} catch (java.io.IOException e) {

		}
		return null;
	}

	Image a_createImage(String path) {
		try {
			return Image.createImage("/res/" + path + ".png");
		} catch (Exception e) {
			return null;
		}
	}
}
