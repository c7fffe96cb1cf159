import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Canv extends Canvas implements Runnable 
{
	String[] option_txt = {
			"auto fire","auto bomb", "sound","vibration"
		   };
	String [] game_menu_txt = {
				"resume","help","settings","main menu","exit"
			};

	String [] on_off = {
				"on","off"
			};

	String [] strExit = {
				"are you sure you","want to exit?"
			};
	int menu_y;
	static int god;
	static boolean bool;
	static int c_width, c_height , c_center;
	static int speed, phone_s;	
	static int test_ver;
	static Image[] imgChar;
	static int n_mode,p_mode,btn_y;
	Image imgOK;
	static int [] l_score = new int [5], opt = new int[4];
	static int m_mode;
	
	static int map_stat[][], enemy_stat[], enemy_timing[], score;
	static int [][] touchArea = null,hitArea = null;
	static int [] enemyPoint = null;
	
	static Image mapimg;
	static Image [] enemyimg = new Image[22], img_bg = new Image[2], bossimg = new Image[4];

	static boolean draw_box_s;
	static Graphics gm;
	static short screen_state;
	
	/**
	 * Each entry in a stage file is a 4-byte size header followed by that many bytes of image
	 * data, so the offset moves by img_size + 4 per entry. Entries must be walked in file order.
	 * One that is not loaded still has to be stepped over, or every later image is decoded from
	 * the wrong offset.
	 */
	void set_StageImg(int a){
		byte[] byteArray = null;
		 int img_size = 0,img_point=0;
		switch(a)
				{					
				// Only these odd values load anything; any other value leaves every image array
				// unchanged.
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
					// This runs seven times. Stage 3 keeps only the first five images, but it
					// still steps over all seven entries.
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
					img_size = getDataSize(byteArray, img_point);
					enemyimg[12] = Image.createImage(byteArray, img_point + 4, img_size);
					img_point += img_size + 4;
					img_size = getDataSize(byteArray, img_point);
					// The boss entry is always stepped over, but its image is kept only for stage
					// 3.
					if(a == 3)					
						bossimg[0] = Image.createImage(byteArray, img_point + 4 ,img_size);
					img_point += img_size + 4;
				
					System.gc();					
					break;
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
					
					// Stage 7 reads all six entries but keeps only slots 4 and 7.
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
					// Stage 11 keeps only slots 1 and 4 of these five entries. It also steps over
					// the slot 10..13 entries below, keeping only the boss.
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
					// A slot 18 image that is already loaded is kept, and its entry is stepped
					// over.
					if(enemyimg[18] == null)
						enemyimg[18] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;
					System.gc();
	        		break;
				// This reuses file 13. It steps over the ten enemy entries and the background's
				// successor entries to reach the slot 18 entry and the four boss images.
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
					for(int i=0;i<10;i++)
					{
						img_size = getDataSize(byteArray, img_point);
						img_point += 4;
						img_point += img_size;
					}
				}
					
					img_size = getDataSize(byteArray, img_point);
					// the 4-byte size header is only skipped when the image is loaded here
					if(enemyimg[18] == null)
					{
						img_point += 4;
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
				case 23:
					// This reuses file 21. It steps over the two entries that stage 21 puts in
					// slots 14 and 15, so slot 17 is read from the same entry as in stage 21.
					byteArray = ReadFile_(21);					
					img_point = 0;					
					img_size = getDataSize(byteArray, img_point);
					img_bg[0] = Image.createImage(byteArray, img_point+4, img_size);
					img_point += img_size + 4;					
					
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
				case 25:
					// This reuses file 21. It steps over four entries (slots 14, 15, 17 and 19) to
					// reach slot 20 and the boss image.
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
	  * This draws num right-aligned in up to nine 8-pixel digits, with x as the right edge of the
	  * last digit. It expects 0..999999999; a larger value gives a first quotient above 9.
	  * Example: 407 draws '4' at x-16, '0' at x-8 and '7' at x.
	  */
	 void draw_int(Graphics g,int num,int x,int y)
	  {
	    boolean f=false;
	    int x_data = 0,x_draw= 0,y_draw = 0;
	    int temp = 0 , w = 8;
	    
	    x_draw = x;
	    y_draw =  y;
	    temp = 100000000;
	    for(int i =0;i<9;i++)
	    {
	      x_data = num/temp;      
	      // Leading zeros are suppressed until the first nonzero digit. The i == 8 test still
	      // draws a single "0" when num is 0.
	      if(x_data > 0 || i == 8 || f == true)
	      {
	        f=true;
	        // Digit glyphs start at imgChar[2]. Anchor 24 is Graphics.TOP | Graphics.RIGHT.
	        g.drawImage(imgChar[x_data+2], x_draw - (9 - (i+1)) *w , y_draw, 24);
	      }
	      num %= temp;
	      temp /=10;
	    }
	  }
	void goto_menu() 
	{
		bool = false; 
		// Stage images are dropped before the menu is drawn, so the next stage must call
		// set_StageImg again.
		del_img();
		p_mode = m_mode = 0; 
		draw_menu();	
		screen_state = 1;
		MPlay(0, true);
		System.gc();
	}
	void del_img() 
	{		
		for (int i = 0; i < enemyimg.length; i++)
			enemyimg[i] = null;
		for (int i = 0; i < img_bg.length; i++)
			img_bg[i] = null;
		for (int i = 0; i < bossimg.length; i++)
			bossimg[i] = null;
		// These arrays are nulled as well, so stage data cannot outlive the images it refers to.
		touchArea = null; hitArea = null; enemyPoint = null;
		map_stat = null; enemy_timing = null; enemy_stat = null;
		mapimg = null;
		System.gc();
	}
	void gameHelp() 
	{
		int w = 168 ,h = 138;
		draw_menu_box(gm, (c_width - w)/2, c_height-h-17, w, h);
		loadDrawImage(gm, "lang/help", c_center, c_height-h + menu_y -2 , 17);
		repaint();
	}
	void gameOption() 
	{
		int w = 168 ,h = 138;
		// Rows are 30 + (2 - phone_s) * 2 pixels apart: 34 when phone_s is 0 and 30 when it is 2.
		int xx = (c_width-w)/2 ,yy= c_height - h - 19 +8-phone_s*12 + menu_y;
		
		// The box and labels are drawn only once per draw_box_s cycle. Only the selection markers
		// and on/off frames are redrawn on each call.
		if(!draw_box_s)
		{
			draw_box_s = true;
			draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);			
			// This shows phone_s + 2 rows, so phone_s must stay within 0..2 to fit option_txt and
			// opt, which have four entries each.
			for(int i=0;i< phone_s+2;i++)
			{
				a_draw_char(gm, option_txt[i], xx + 50, yy + 40+(30+(2-phone_s)*2)*i);
				a_draw_char(gm, on_off[0], xx + 65, yy + 54+(30+(2-phone_s)*2)*i);
				a_draw_char(gm, "/", (xx + 65 + on_off[0].length() * 7) +9, yy + 54+(30+(2-phone_s)*2)*i);
				a_draw_char(gm, on_off[1], (xx + 65 + on_off[0].length() * 7) +9 +16 , yy + 54+(30+(2-phone_s)*2)*i);
			}
		}
		for(int i=0;i<phone_s+2;i++)
		{
			if(i == n_mode)
				draw_box_num(gm, i+1, xx + 30, yy + 40+(30+(2-phone_s)*2)*i,1);
			else
				draw_box_num(gm, i+1, xx + 30, yy + 40+(30+(2-phone_s)*2)*i,0);
			// When opt[i] is 1, the "on" frame gets 0xc99313 and the "off" frame gets 0xe7e7de.
			// Any other value swaps the two colours.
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

		// Test builds also show the current speed and god values in the bottom bar.
		if(test_ver==1)
		{
			gm.setColor(0x250707);
			a_fillRoundRect(gm, 45, c_height-16, 82, 15);
			gm.setColor(0xffffff);
			a_drawRoundRect(gm, 45, c_height-16, 82, 15);
			a_draw_char(gm, "s:"+speed+"  g:"+god, 55, c_height-4);
		}
	}
	void gameScore() 
	{
		int w = 168 ,h = 138;
		int xx = (c_width-w)/2 ,yy= c_height - h - 17+menu_y ;
		int k = 16,num_y = 9;				
		draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
		a_draw_char(gm, "high scores !!", xx + 38, yy + 23);
		
		
		// On the result screen the current score is shown in a grey bar. num_y drops to 0 so the
		// five rows move up 9 pixels to make room.
		if(p_mode == 10)
		{
			a_fillRect(gm, 0 , yy+116, c_width, 10, 0x808080);
			num_y=0;
			a_draw_char(gm, Integer.toString(score), xx + 68, yy + 125);
		}
		
		boolean f = false;
		gm.setColor(0);
		for(int i=0;i<5;i++)
		{
			// Only the first table entry equal to the score is highlighted, so duplicate scores
			// mark one row.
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
	void gameInfo() 
	{
		int w = 168 ,h = 138;
		draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
		loadDrawImage(gm, "about", c_center, c_height-h -3 + menu_y, 17);		
		repaint();
	}	
	void gameQuit() 
	{
		int w = 168 ,h = 138;
		draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
		// A one-line exit message is drawn at a fixed left margin instead of the two-line layout.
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
	void gameMenu() 
	{
		int w = 168 ,h = 138;
		int xx = (c_width-w)/2 -3,yy= c_height - h - 17-8 + menu_y;
		int k = 21;
		if(!draw_box_s)
		{
			draw_box_s = true;
			draw_menu_box(gm, (c_width - w)/2 , c_height-h-17, w, h);
			
			for(int i=0;i<game_menu_txt.length;i++)
				a_draw_char(gm, game_menu_txt[i], xx + 50, yy + 40+k*i);
		}

		for(int i=0;i<game_menu_txt.length;i++)
		{			
			if(i == m_mode)
				draw_box_num(gm, i+1, xx + 30, yy + 40+k*i,1);
			else
				draw_box_num(gm, i+1, xx + 30, yy + 40+k*i,0);
		}

		// The bottom 17-pixel strip is blanked before the OK image is drawn there. Anchor 33 is
		// Graphics.HCENTER | Graphics.BOTTOM, so btn_y is the image's bottom edge.
		a_fillRect(gm, 0, c_height-17, c_width, 17, 0);		
		gm.drawImage(imgOK, c_center, btn_y, 33);
	}
	}
