import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable
{
	String[] strAll = {
		"all stages clear",
		"thanks for playing"
	};

	static int c_width;
	static int c_height;
	Image imgOK;
	static int btn_y;
	static Graphics gm;
	static int c_center;
	static int map_cnt;
	static Player2 player2 = new Player2();
	static int score;
	static int bossBonus;

	static int clearCursor;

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
		int oy = 0;
		int ty = 0;
		// Screens under 155 px shift up 8 and shrink the line step to 12, so text starts at y 80
		// instead of 91.
		if(c_height < 155)
		{
			oy = -8;
			ty = 1;
		}
		// Page 0 clears the whole screen. Later pages clear only from y 73 + oy down, leaving the
		// top area as it was.
		if(clearCursor == 0)
			a_fillRect(gm, 0, 0, c_width, c_height, 0);
		else
			a_fillRect(gm, 0, 73 + oy, c_width, c_height, 0);
		// The row is (map_cnt - 1) / 4, so stages 1-4 use row 0 and 25-28 use row 6. clearCursor
		// must stay below that row's length.
		int ltt = s1[(map_cnt - 1) / 4][clearCursor];
		sn_ln = s1[(map_cnt - 1) / 4].length;
		if(ltt != -1)
		{
			if(ltt != 1)
				loadDrawImage(gm, "story/" + ltt, 0, oy, 20);
			else
				loadDrawImage(gm, "story/" + ltt, c_width - 2, 71 + oy, 40);

		}
		for(int i = 0; i < message2[(map_cnt - 1) / 4][clearCursor].length; i++)
			a_draw_char(gm, message2[(map_cnt - 1) / 4][clearCursor][i], 
							5, (13 - ty)* i + 76 + 15 + oy -ty*3);

		gm.drawImage(imgOK, c_center, btn_y, 33);
		repaint();
		if(clearCursor == 0)
		{
			// The bomb and boss bonuses are added only when page 0 is drawn.
			score = score + (player2.bomb * 1000);
			score += bossBonus;
		}
		System.gc();
	}

	void draw_end()
	{
		a_fillRect(gm, 0, 0, c_width, c_height, 0);
		for(int i=0; i < strAll.length; i++)
			a_draw_char(gm, strAll[i], 4, c_height - 100 + i * 18);

		gm.drawImage(imgOK, c_center, btn_y, 33);
		repaint();
	}

	int sn_ln;
	
	static int offset_x = 0;
	static void drawClip(Graphics g, Image image, int x, int y, int w, int h, int clipWidth, int clipHeight, int who)
	{
		g.setClip(x - offset_x, y, clipWidth, clipHeight);
		g.drawImage(image, x - w - offset_x, y - h, 20);
		g.setClip(0, 0, c_width, c_height);
	}

	static void drawImage(Graphics g, Image image, int x, int y, int anchor, boolean offset)
	{
		if(offset)
			g.drawImage(image, x + offset_x, y, anchor);
		else
			g.drawImage(image, x, y, anchor);
	}

	static void drawImage(Graphics g, Image image, int x, int y, int x_src, int y_src, int clipWidth, int clipHeight, int anchor)
	{
		// With anchor 20 (TOP|LEFT), drawing at (-x_src, -y_src) puts the source region at the
		// copy's origin.
		Image iii = Image.createImage(clipWidth, clipHeight);
		iii.getGraphics().drawImage(image, -x_src, -y_src, anchor);
		g.drawImage(iii, x, y, anchor);
	}
}
