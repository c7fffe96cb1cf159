import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class Canv extends Canvas implements Runnable
{
  String strPause = "p a u s e";
  int move_screen, start_x, real_width;
  static int load_state;
  static int god, tmp_timer;
  static int btn_y, btn_r;
  static int c_width, c_height;
  static int key_left, key_right, key_up, key_down, key_fire, key_soft1, key_soft2;
  static int speed, max_vib, phone_s;
  static int c_center;

  static Graphics gm;
  static int timer_game = 0;

  static int l_score[] = new int[5];
  static int opt[] = new int[4];
  static int sound_stage = 0;

  static boolean pause_flg = false;
  static boolean draw_box_s;
  static boolean bool;

  static Image imgChar[], imgChar_2[];

  static int m_mode, n_mode, p_mode;
  static int map_cnt;
  static Player2 player2 = new Player2();
  static int[][] shot = new int[40][4];

  static int score;
  static int stage_high = 1;

  static int test_ver = 0;
  static int stageCursor, storyCursor, clearCursor;

  Image imgTmp[], imgTitle, imgIntro, imgTitle_m, imgPause;
  static Image buf;

  static short screen_state;

  gunbird s;
  static int offset_x = 0;

  public a_OEM oem;
  boolean bPlaying;
  int gameState, sn_ln;

  int keyStates = 0;

  // Reads a big-endian 32-bit value from buf at offset
  static int getDataSize(byte[] buf, int offset)
  {
    // Bytes are signed, so each shifted byte is masked to its own 8 bits; without the masks a byte
    // of 0x80 or more would sign-extend into the higher bytes. The fields never overlap, so the
    // sum equals a bitwise OR. Example: 00 00 01 2C gives 256 + 44 = 300.
    int part[] = new int[4];
    part[0] = buf[0 + offset] << 24 & 0xFF000000;
    part[1] = buf[1 + offset] << 16 & 0xFF0000;
    part[2] = buf[2 + offset] << 8 & 0xFF00;
    part[3] = buf[3 + offset] & 0xFF;
    int sz = part[0] + part[1] + part[2] + part[3];

    return sz;
  }

  public void run()
  {
    while (true)
    {
      try
      {
        // The game loop idles here while bool is false. While paused, it redraws the pause bar
        // every 100 ms.
        while (!bool)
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

        // A gameState of -10 restarts play at state 7 with the game timer reset.
        if (gameState == -10)
        {
          gameState = 0;
          timer_game = 0;
          screen_state = 7;
        }

        if (screen_state == 7)
        {
          if (!pause_flg)
          {
            if (gameState == 0)
            {
              try
              {
                // Maps 1 to 12 are drawn by A_DrawGame and all later maps by B_DrawGame.
                // Exceptions from drawing are dropped, so one bad frame does not stop the loop.
                if (map_cnt >= 1 && map_cnt <= 12) A_DrawGame(); else B_DrawGame();
              }
              catch (Exception e) {}
              // move_screen 77 is set from the soft1 key. Sound is stopped and the in-game menu
              // (state 77) opens from this thread, not from the key handler.
              if (move_screen == 77)
              {
                StopSound();
                move_screen = 0;
                draw_box_s = false;
                p_mode = 10;
                m_mode = 0;
                gameMenu();
                screen_state = 77;
              }
            }
          }
          else
          {
            gm.setColor(0x250707);
            a_fillRoundRect(gm, 5, c_height - 47, c_width - 10, 22);
            gm.setColor(0xffffff);
            a_drawRoundRect(gm, 5, c_height - 47, c_width - 10, 22);
            a_draw_char(gm, strPause, c_center - 21, c_height - 47 + 15);

            a_fillRect(gm, 0, c_height - 15, c_width, 16, 0);
            gm.drawImage(imgPause, btn_r, btn_y, Graphics.VCENTER | Graphics.RIGHT);
          }
        }
        else if (screen_state == 14)
        {
          draw_demo();
        }
        else if (screen_state == 44)
        {
          draw_load();
        }
        else if (screen_state > 499)
        {
          draw_ps();
        }
        repaint();
        serviceRepaints();
        Thread.sleep(speed);
      }
      catch (InterruptedException e) {}
    }
  }

  public void paint(Graphics g)
  {
    // A real_width of 0 means the buffer fills the screen. Otherwise the buffer is drawn at
    // start_x, y 8, over two background fills.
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
   * Each of the 8 bomb shots takes the first free slot (type 0) in the 40-entry shot table. If
   * fewer than 8 slots are free, the rest are not spawned, but one bomb is still used and the
   * 15-frame cooldown still starts.
   */
  void s_bomb()
  {
    int i, j;

    player2.bomb--;
    for (i = 0; i < 8; i++)
    {
      for (j = 0; j < 40; j++)
      {
        if (shot[j][0] == 0)
        {
          shot[j][1] = player2.x - 7;
          shot[j][2] = player2.y - 5;
          shot[j][0] = 5;
          // Gives the shots the values 0, 2, 4 ... 14, one per shot.
          shot[j][3] = i * 2;
          break;
        }
      }
    }
    player2.bombwait = 15;
  }

  public synchronized void keyPressed(int keyCode)
  {
    if (pause_flg)
    {
      if (keyCode == key_soft2)
      {
        pause_flg = false;
        // True only when screen_state is 0 or 1; music restarts only on those screens.
        if (!(screen_state != 1 && screen_state != 0))
        {
          if (screen_state == 1) draw_menu();
          if (screen_state == 0) draw_intro();
          MPlay(0, true);
        }
      }
      return;
    }
    // In-game keys are ignored unless gameState is 0.
    if (gameState != 0) return;

    if (screen_state == 7)
    {
      if (keyCode == key_left || keyCode == Canvas.KEY_NUM4)
      {
        // keyStates bits: up 1, down 2, left 4, right 8, fire 0x10. keyReleased clears the same
        // bits.
        keyStates |= 4;
      }
      else if (keyCode == key_right || keyCode == Canvas.KEY_NUM6)
      {
        keyStates |= 8;
      }
      else if (keyCode == key_up || keyCode == Canvas.KEY_NUM2)
      {
        keyStates |= 1;
      }
      else if (keyCode == key_down || keyCode == Canvas.KEY_NUM8)
      {
        keyStates |= 2;
      }
      else if (keyCode == key_fire || keyCode == Canvas.KEY_NUM5)
      {
        keyStates |= 0x10;
      }
      else if (keyCode == Canvas.KEY_NUM9)
      {
        // The penetrating shot (type 6) has a 120-frame cooldown. It is only fired when
        // player2.time is 0.
        if (player2.penetwait == 0 && player2.time == 0)
        {
          for (int j = 0; j < 40; j++)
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
        if (player2.bombwait == 0 && player2.time == 0 && player2.bomb > 0)
        {
          s_bomb();
        }
      }
      else if (keyCode == key_soft1)
      {
        // The pause menu cannot be opened while player2.move is 5.
        if (player2.move != 5) move_screen = 77;
      }
    }
    else if (screen_state == 0)
    {
      imgTitle = null;
      System.gc();
      screen_state = 1;
      draw_menu();
    }
    else if (screen_state == 1)
    {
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
        // The digit keys 1 to 6 pick menu items 0 to 5 directly. KEY_NUM0 to KEY_NUM9 are
        // consecutive codes.
        if (keyCode == key_fire || keyCode == key_soft2 || (keyCode > Canvas.KEY_NUM0 && keyCode < Canvas.KEY_NUM7))
        {
          StopSound();

          if (keyCode > Canvas.KEY_NUM0) m_mode = keyCode - Canvas.KEY_NUM1;

          draw_box_s = false;
          n_mode = 0;

          if (m_mode == 0)
          {
            stageCursor = 1;
            get_record(0);
            draw_intro_back();
            imgTmp = null;
            System.gc();
            screen_state = 19;
            SelectStage();
          }
          else if (m_mode == 1)
          {
            screen_state = -2;
            gameHelp();
          }
          else if (m_mode == 2)
          {
            n_mode = 0;
            screen_state = -3;
            gameOption();
            repaint();
            serviceRepaints();
          }
          else if (m_mode == 3)
          {
            screen_state = -4;
            gameScore();
            repaint();
          }
          else if (m_mode == 4)
          {
            screen_state = -5;
            gameInfo();
          }
          else
          {
            if (m_mode == 5)
            {
              screen_state = 99;
              gameQuit();
            }
          }
        }
      }
    }
    else if (screen_state < 0)
    {
      // soft1 leaves a sub-screen. Options are written to record 9 whenever the options screen
      // (-3) is left.
      if (keyCode == key_soft1)
      {
        if (p_mode == 0)
        {
          if (screen_state == -3)
          {
            add_record(9);
          }
          screen_state = 1;
          draw_menu();
          MPlay(0, true);
        }
        else
        {
          if (screen_state != -4)
          {
            draw_box_s = false;
            if (screen_state == -3)
            {
              add_record(9);
            }
            screen_state = 77;
            gameMenu();
          }
        }
        System.gc();
        return;
      }
      else if (screen_state == -4 && p_mode == 10 && keyCode == key_fire)
      {
        goto_menu();
        return;
      }

      if (screen_state == -3)
      {
        if (keyCode == key_up)
        {
          n_mode--;
          // n_mode wraps over 0..phone_s+1 and indexes opt, which has 4 entries, so phone_s+1 must
          // stay at or below 3.
          if (n_mode < 0) n_mode = phone_s + 1;
        }
        if (keyCode == key_down)
        {
          n_mode++;
          if (n_mode > phone_s + 1) n_mode = 0;
        }
        if (keyCode == key_left)
        {
          // Left sets an option to 1 (on) and right sets it to 0 (off).
          opt[n_mode] = 1;
        }
        if (keyCode == key_right)
        {
          opt[n_mode] = 0;
        }
        if (test_ver == 1)
        {
          // Frame delay is kept between 5 and 100 ms.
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
            // Switches god between 0 and 1.
            god = 1 - god;
          }
        }
        gameOption();
        repaint();
        serviceRepaints();
      }
    }
    else if (screen_state == 99)
    {
      if (keyCode == key_soft1)
      {
        this.s.destroyApp(true);
        this.s.notifyDestroyed();
        return;
      }
      else if (keyCode == key_soft2)
      {
        if (p_mode == 0)
        {
          screen_state = 1;
          draw_menu();
          MPlay(0, true);
          System.gc();
        }
        else
        {
          bool = true;
          draw_box_s = false;
          screen_state = 77;
          gameMenu();
        }
      }
    }
    else if (screen_state == 19)
    {
      if (keyCode == key_left)
      {
        // The stage cursor moves in steps of 4. Going below 0 wraps to stage_high, or to 1 when
        // stage_high is under 5. Going above stage_high wraps to 1.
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
        imgIntro = null;
        imgTitle_m = null;
        System.gc();
        map_cnt = stageCursor;
        init_stage_1();
        timer_game = 0;
        screen_state = 14;
        bool = true;
      }
      else if (keyCode == key_soft1)
      {
        imgTitle_m = null;
        System.gc();
        screen_state = 1;
        draw_menu();
        MPlay(0, true);
      }
    }
    else if (screen_state == 77)
    {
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
        if (keyCode > Canvas.KEY_NUM0) m_mode = keyCode - Canvas.KEY_NUM1;
        if (m_mode == 0) screen_state = 7;
        if (m_mode == 1)
        {
          draw_box_s = false;
          screen_state = -2;
          gameHelp();
        }
        if (m_mode == 2)
        {
          draw_box_s = false;
          n_mode = 0;
          screen_state = -3;
          gameOption();
        }
        if (m_mode == 3) goto_menu();
        if (m_mode == 4)
        {
          draw_box_s = false;
          bool = false;
          screen_state = 99;
          gameQuit();
        }
      }
    }
    else if (screen_state == 11)
    {
      if (keyCode == key_fire)
      {
        sound_stage = 10;
        storyCursor++;
        // After the last story page, the next map is loaded through the loading screen (state 44)
        // with load_state 0.
        if (storyCursor < sn_ln)
        {
          DrawStory();
        }
        else
        {
          System.gc();
          storyCursor = 0;
          map_cnt++;
          screen_state = 44;
          load_state = 0;
          tmp_timer = timer_game;
        }
      }
    }
    else if (screen_state == 10)
    {
      if (keyCode == key_fire)
      {
        clearCursor++;
        sound_stage = 1;
        // Only maps 4, 8, 12, 16, 20 and 26 have clear screens. Map 12 always moves on to 13, and
        // map 26 leads to the ending. For any other map_cnt, fire does nothing.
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
              screen_state = 44;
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
              screen_state = 44;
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
              screen_state = 44;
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
              screen_state = 12;
              draw_end();
            }
            break;
        }
      }
    }
    else if (screen_state == 87)
    {
      if (keyCode == key_soft1 || keyCode == key_soft2)
      {
        // soft1 turns sound on and soft2 turns it off. State 500 is then handled by draw_ps in the
        // run loop.
        if (keyCode == key_soft1) opt[2] = 1;
        if (keyCode == key_soft2) opt[2] = 0;

        screen_state = 500;
        bool = true;
      }
    }
    else if (screen_state == 12)
    {
      if (keyCode == key_fire)
      {
        p_mode = 10;
        // The score record is saved before the score screen opens. From there, fire returns to the
        // main menu.
        add_record(1);
        screen_state = -4;
        gameScore();
        repaint();
      }
    }
  }

  public void keyReleased(int keyCode)
  {
    if (screen_state == 7)
    {
      if (keyCode == key_left || keyCode == Canvas.KEY_NUM4)
      {
        keyStates &= ~4;
      }
      else if (keyCode == key_right || keyCode == Canvas.KEY_NUM6)
      {
        keyStates &= ~8;
      }
      else if (keyCode == key_up || keyCode == Canvas.KEY_NUM2)
      {
        keyStates &= ~1;
      }
      else if (keyCode == key_down || keyCode == Canvas.KEY_NUM8)
      {
        keyStates &= ~2;
      }
      else if (keyCode == key_fire || keyCode == Canvas.KEY_NUM5)
      {
        keyStates &= ~0x10;
      }
    }
  }

  void drawImage(Graphics g, Image image, int x, int y, int anchor)
  {
    // x is shifted by offset_x so world coordinates map onto the screen.
    g.drawImage(image, x - offset_x, y, anchor);
  }

  void loadDrawImage(Graphics g, String n, int x, int y, int a)
  {
    Image img = null;
    try
    {
      // The image is loaded fresh on every call and released after drawing. If the resource is
      // missing, nothing is drawn.
      img = Image.createImage("/res/" + n + ".png");
      g.drawImage(img, x, y, a);
      img = null;
      System.gc();
    }
    catch (IOException e)
    {
    }
  }

  void a_fillRect(Graphics g, int x, int y, int w, int h, int col)
  {
    g.setColor(col);
    g.fillRect(x, y, w, h);
  }

  void a_drawRect(Graphics g, int x, int y, int w, int h, int col)
  {
    g.setColor(col);
    // drawRect covers w+1 by h+1 pixels, so 1 is taken off to outline exactly w by h.
    g.drawRect(x, y, w - 1, h - 1);
  }

  void MPlay(int s, boolean t)
  {
    // opt[2] is the sound switch. bPlaying stops a second player thread from starting while one is
    // active.
    if (opt[2] == 1)
    {
      if (bPlaying) return;
      bPlaying = true;

      oem.mmm_loop = t;
      oem.mmm = s;
      new Thread(oem).start();
    }
  }

  void StopSound()
  {
    if (bPlaying)
    {
      oem.stop_sound();
      bPlaying = false;
    }
  }

  void PlayVib()
  {
    // opt[3] is the vibration switch.
    if (opt[3] == 1) this.oem.play_vib(max_vib);
  }

  void save_data(int id, byte[] data)
  {
    RecordStore rs = null;
    try
    {
      // Each record type has its own store, "gunbird_" + id, holding only record 1. If opening
      // fails, rs stays null and the resulting close exception is caught.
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

  void add_record(int a)
  {
    byte[] tmp;
    ByteArrayOutputStream bas;
    DataOutputStream ds;

    try
    {
      bas = new ByteArrayOutputStream();
      ds = new DataOutputStream(bas);

      // Type 0 stores map_cnt as the highest stage, capped at 21. Type 1 stores the top five
      // scores and type 9 the four options. Any other type saves an empty record.
      if (a == 0)
      {
        stage_high = map_cnt;
        if (stage_high > 21) stage_high = 21;
        ds.writeInt(stage_high);
      }
      if (a == 1)
      {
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

  void get_record(int type)
  {
    RecordStore rs = null;
    try
    {
      rs = RecordStore.openRecordStore("gunbird_" + type, true);

      // An empty store loads defaults: stage 1, zero scores, and options with sound and vibration
      // on.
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
   * Inserts score into the descending top-5 list. A score equal to an existing entry goes above
   * it. Example: {500,300,200,100,0} with 300 becomes {500,300,300,200,100}. A score below all
   * five entries is dropped.
   */
  void addScore()
  {
    int i, j;
    for (i = 0; i < 5; i++)
    {
      if (score >= l_score[i])
      {
        for (j = 4; j > i; j--)
        {
          l_score[j] = l_score[j - 1];
        }
        l_score[i] = score;
        break;
      }
    }
  }

  void a_draw_char(Graphics g, String msg, int x, int y)
  {
    // Each character moves 7 px to the right. A space draws nothing and takes back 3 px, so it is
    // 4 px wide. Any character not listed leaves a 7 px blank.
    byte list[] = msg.getBytes();
    int gapx = 0;

    for (int i = 0; i < list.length; i++)
    {
      // Lowercase a to z (97 to 122) map to imgChar[12..37]. The range 46 to 57 ('.', '/', then
      // the digits) maps to imgChar[0..11]. The glyph for ',' is at 38, for '\'' at 39, and for
      // '?' at 40. A few uppercase letters and some punctuation come from imgChar_2.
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
}
