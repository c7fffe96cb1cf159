/*
 * Drives the whole game in a headless MicroEmulator: the MIDlet is launched once, its current Canv
 * is captured, and each test feeds key events and asserts on Canv's static state, such as
 * screen_state, map_cnt, player2 and the plane and shot pools. menu and play first bring the game
 * to a known screen, so each test starts from the main menu or a fresh stage. The game moves on
 * its own threads, so waitFor polls for what the game loop changes. Several tests write straight
 * into Canv's tables to force a hit, a stage end or a game over.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game started once, as its host starts it, and driven by its keys. a_ tests are the jobs,
 * b_ tests the rules they rest on; z_exit ends the MIDlet, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
	/**
	 * Shared by every test; set once by startMIDlet and never replaced.
	 */
	static MIDlet midlet;
	static Canv canv;

	@BeforeClass
	public static void startMIDlet() throws Exception {
		// Guard so a second call never launches a second emulator.
		if (canv != null)
			return;
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "gunbird" });
		// Launch is asynchronous, so this waits until the MIDlet exists and its Canv is current on
		// the Display.
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != null
				&& Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof Canv, "the MIDlet's Canv");
		midlet = MIDletBridge.getCurrentMIDlet();
		canv = (Canv) Display.getDisplay(midlet).getCurrent();
	}

	/**
	 * Checks first, then sleeps 10 ms between polls; after 20 s the assertion fails with "waited
	 * for" and the description.
	 */
	static void waitFor(BooleanSupplier done, String what) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(10))
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
	}

	/**
	 * Press and release at once on the test thread, so what the key handlers change can be
	 * asserted right after; holding a key needs keyPressed alone.
	 */
	static void key(int code) {
		canv.keyPressed(code);
		canv.keyReleased(code);
	}

	/** Brings the game back to the main menu, as the in-game menu's 'main menu' does. */
	static void menu() throws Exception {
		// Clears pause and the first three options so auto-fire, the auto-bomb used in b04 and
		// sound are off at the start of each test.
		Canv.pause_flg = false;
		Canv.opt[0] = Canv.opt[1] = Canv.opt[2] = 0;
		// During play soft1 opens the in-game menu (77); goto_menu then returns to the main menu
		// from there or any other screen.
		if (Canv.screen_state == 7) {
			key(Canv.key_soft1);
			waitFor(() -> Canv.screen_state == 77, "the in-game menu");
		}
		if (Canv.screen_state != 1)
			canv.goto_menu();
	}

	/** From the main menu through the stage select into play of the given stage. */
	static void play(int stage) throws Exception {
		menu();
		// Key 1 opens the stage select (19).
		key(Canvas.KEY_NUM1);
		assertEquals(19, Canv.screen_state);
		// Unlocks up to stage 21; the cursor steps by four (1, 5, 9, as a03 shows) and wraps, so
		// stage must be one it can land on or this loop never ends.
		Canv.stage_high = 21;
		while (Canv.stageCursor != stage)
			key(Canv.key_right);
		key(Canv.key_fire);
		// Steering or hitting the plane only works after this, not while it is still entering
		// (move 0).
		waitFor(() -> Canv.screen_state == 7 && Canv.map_cnt == stage && Canv.player2.move == 3
				&& Canv.losstime >= 15, "play of stage " + stage);
	}

	/** Fire through the story or clear pages until the screen changes. */
	static void pages(int screen, int map) throws Exception {
		waitFor(() -> Canv.screen_state == screen, "screen " + screen);
		// The stage counter has already moved on while these pages show: clearing stage 1 shows
		// screen 11 with map_cnt 2.
		assertEquals(map, Canv.map_cnt);
		// At most 20 presses; the assertion after makes a screen that never changes fail rather
		// than hang.
		for (int i = 0; i < 20 && Canv.screen_state == screen; i++)
			key(Canv.key_fire);
		assertNotEquals(screen, Canv.screen_state);
	}

	/**
	 * Reads record 1 of store gunbird_<id> as n ints; it opens without creating, so a store the
	 * game never saved throws. Store 1 holds the five high scores, store 9 the four options.
	 */
	static int[] record(int id, int n) throws Exception {
		RecordStore rs = RecordStore.openRecordStore("gunbird_" + id, false);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
		rs.closeRecordStore();
		int[] v = new int[n];
		for (int i = 0; i < n; i++)
			v[i] = in.readInt();
		return v;
	}

	/**
	 * Slot 0 of a pool row is its type and 0 marks a free slot, so count(plane, 0) < ENEMY_MAX
	 * means some enemy is out.
	 */
	static int count(int[][] pool, int type) {
		int n = 0;
		for (int[] row : pool)
			if (row[0] == type)
				n++;
		return n;
	}

	static boolean contains(int[] a, int v) {
		for (int x : a)
			if (x == v)
				return true;
		return false;
	}

	@Test
	public void a01_start() throws Exception {
		// Screen 87 is the sound prompt: soft1 sets opt[2] to 1 and moves to 500, soft2 leaves it
		// 0.
		waitFor(() -> Canv.screen_state == 87, "the sound prompt");
		key(Canv.key_soft1);
		assertEquals(1, Canv.opt[2]);
		assertEquals(500, Canv.screen_state);
		// Put back by hand so the second answer can be tried.
		Canv.screen_state = 87;
		key(Canv.key_soft2);
		assertEquals(0, Canv.opt[2]);
		// Logos come first, then the title (0), where fire opens the main menu (1).
		waitFor(() -> Canv.screen_state == 0, "the logos, then the title");
		key(Canv.key_fire);
		assertEquals(1, Canv.screen_state);
	}

	@Test
	public void a02_mainMenu() throws Exception {
		menu();
		// The cursor wraps over six entries: up from 0 gives 5.
		assertEquals(0, Canv.m_mode);
		key(Canv.key_up);
		assertEquals(5, Canv.m_mode);
		key(Canv.key_down);
		assertEquals(0, Canv.m_mode);
		// Number key N selects entry N - 1 and opens it at once; here 5 opens screen -5 and soft1
		// goes back.
		key(Canvas.KEY_NUM5);
		assertEquals(4, Canv.m_mode);
		assertEquals(-5, Canv.screen_state);
		key(Canv.key_soft1);
		assertEquals(1, Canv.screen_state);
	}

	@Test
	public void a03_stageSelect() throws Exception {
		menu();
		key(Canvas.KEY_NUM1);
		assertEquals(19, Canv.screen_state);
		// The cursor steps by four: two rights from 1 reach 9, a third wraps to 1 because
		// stage_high is 9, left wraps back to 9, and two more lefts return to 1, the stage fire
		// starts.
		Canv.stage_high = 9;
		key(Canv.key_right);
		key(Canv.key_right);
		assertEquals(9, Canv.stageCursor);
		key(Canv.key_right);
		assertEquals(1, Canv.stageCursor);
		key(Canv.key_left);
		assertEquals(9, Canv.stageCursor);
		key(Canv.key_left);
		key(Canv.key_left);
		key(Canv.key_fire);
		waitFor(() -> Canv.screen_state == 7, "play");
		assertEquals(1, Canv.map_cnt);
		// Any plane slot in use shows the stage has spawned an enemy.
		waitFor(() -> count(Canv.plane, 0) < Canv.ENEMY_MAX, "an enemy");
		menu();
	}

	@Test
	public void a04_play() throws Exception {
		play(1);
		int x = Canv.player2.x;
		// Pressed but not released, so the game loop keeps moving the plane until release.
		canv.keyPressed(Canv.key_left);
		waitFor(() -> Canv.player2.x < x, "the plane moving left");
		canv.keyReleased(Canv.key_left);

		canv.keyPressed(Canv.key_fire);
		waitFor(() -> count(Canv.shot, 1) > 0, "a shot");
		canv.keyReleased(Canv.key_fire);
		// Shots fly off and free their slots, so no type 1 shot remains once fire is up.
		waitFor(() -> count(Canv.shot, 1) == 0, "the shots gone");
		// With auto-fire on, shots come with no key held.
		Canv.opt[0] = 1;
		waitFor(() -> count(Canv.shot, 1) > 0, "an auto-fire shot");
		Canv.opt[0] = 0;

		// Key 9 fires a single type 6 shot; a second press 200 ms later adds none, and penetwait
		// is by then below 120.
		key(Canvas.KEY_NUM9);
		assertEquals(1, count(Canv.shot, 6));
		Thread.sleep(200);
		key(Canvas.KEY_NUM9);
		assertEquals(1, count(Canv.shot, 6));
		assertTrue(Canv.player2.penetwait < 120);

		int bombs = Canv.player2.bomb;
		// Key 0 spends a bomb and puts type 5 shots out; pressed again straight away it spends
		// none.
		key(Canvas.KEY_NUM0);
		assertEquals(bombs - 1, Canv.player2.bomb);
		assertTrue(count(Canv.shot, 5) > 0);
		key(Canvas.KEY_NUM0);
		assertEquals(bombs - 1, Canv.player2.bomb);

		int score = Canv.score;
		canv.keyPressed(Canv.key_fire);
		// Hunts for points for up to 20 s with fire held: every 20 ms it takes the last live enemy
		// (type 1 to 19, slot 2 above 0) and steers toward its x, holding still within 8 pixels.
		for (long end = System.currentTimeMillis() + 20000; Canv.score == score && System.currentTimeMillis() < end; Thread.sleep(20)) {
			int target = -1;
			for (int[] p : Canv.plane)
				if (p[0] > 0 && p[0] < 20 && p[2] > 0)
					target = p[1];
			// Both released each pass so at most one direction is held.
			canv.keyReleased(Canv.key_left);
			canv.keyReleased(Canv.key_right);
			if (target >= 0 && target + 8 < Canv.player2.x)
				canv.keyPressed(Canv.key_left);
			if (target > Canv.player2.x + 8)
				canv.keyPressed(Canv.key_right);
		}
		canv.keyReleased(Canv.key_fire);
		assertTrue("an enemy killed for its points", Canv.score > score);

		int power = Canv.player2.power;
		// Places a type 40 pickup in slot 34 on the plane, offset by half the sums of
		// touchArea[5]'s first and third and its second and fourth entries, so the game's own hit
		// test collects it and power rises by one.
		int[] t = Canv.touchArea[5];
		Canv.plane[34] = new int[] { 40, Canv.player2.x + 4 - (t[0] + t[2]) / 2, Canv.player2.y + 5 - (t[1] + t[3]) / 2, 2, 0, 0, 2 };
		waitFor(() -> Canv.player2.power == power + 1, "the pickup raising power");
		menu();
	}

	@Test
	public void a05_lifeLostAndGameOver() throws Exception {
		play(1);
		// One life left, so the second hit below ends the game.
		Canv.player2.rest = 1;
		// An enemy shot placed on the plane; with opt[1] cleared by menu it costs a life rather
		// than a bomb.
		Canv.e_shot[79] = new int[] { 1, Canv.player2.x + 5, Canv.player2.y, 8 };
		waitFor(() -> Canv.player2.rest == 0 && Canv.player2.move == 3 && Canv.losstime >= 15, "a life lost, then control again");
		// Set just before the last life goes, so it is what the game over saves.
		Canv.score = 4321;
		Canv.e_shot[79] = new int[] { 1, Canv.player2.x + 5, Canv.player2.y, 8 };
		waitFor(() -> Canv.screen_state == -4, "game over and the score screen");
		// Saved both in l_score and in record store 1.
		assertTrue(contains(Canv.l_score, 4321));
		assertTrue(contains(record(1, 5), 4321));
		key(Canv.key_fire);
		assertEquals(1, Canv.screen_state);
	}

	@Test
	public void a06_stageEnd() throws Exception {
		play(1);
		// Sets timer_game to (map_long - 5) * 32, near the stage's end, so it ends soon instead of
		// being played out.
		Canv.timer_game = (Canv.map_long - 5) * 32;
		// Clearing stage 1 shows pages on screen 11 as map 2; play resumes at stage 3, so the
		// played stages are the odd maps.
		pages(11, 2);
		waitFor(() -> Canv.screen_state == 7 && Canv.map_cnt == 3 && Canv.player2.move == 3, "play of stage 3");
		// move 1 (leaving) ends stage 3 at once, this time through screen 10 as map 4, then 44
		// before stage 5.
		Canv.player2.move = 1;
		pages(10, 4);
		assertEquals(44, Canv.screen_state);
		waitFor(() -> Canv.screen_state == 7 && Canv.map_cnt == 5 && Canv.player2.move == 3, "play of stage 5");
		menu();
	}

	@Test
	public void a07_ending() throws Exception {
		play(21);
		Canv.timer_game = (Canv.map_long - 5) * 32;
		// Stages 21, 23 and 25 end the same way, each with its pages on the even map between.
		pages(11, 22);
		waitFor(() -> Canv.screen_state == 7 && Canv.map_cnt == 23 && Canv.player2.move == 3, "play of stage 23");
		Canv.timer_game = (Canv.map_long - 5) * 32;
		pages(11, 24);
		waitFor(() -> Canv.screen_state == 7 && Canv.map_cnt == 25 && Canv.player2.move == 3, "play of stage 25");
		// Set before the last stage ends, so the ending screen (12) leads to a score screen that
		// saves it.
		Canv.score = 98765;
		Canv.player2.move = 1;
		pages(10, 26);
		assertEquals(12, Canv.screen_state);
		key(Canv.key_fire);
		assertEquals(-4, Canv.screen_state);
		// Only at least 98765: the score may grow on the way, so the record is checked for its
		// final value.
		assertTrue(Canv.score >= 98765);
		assertTrue(contains(record(1, 5), Canv.score));
		key(Canv.key_fire);
		assertEquals(1, Canv.screen_state);
	}

	@Test
	public void a08_gameMenu() throws Exception {
		play(1);
		// In the in-game menu fire resumes play, 2 and 3 open help and settings whose soft1 comes
		// back to 77, 5 asks to quit and soft2 cancels, and 4 goes to the main menu with p_mode
		// reset to 0.
		key(Canv.key_soft1);
		waitFor(() -> Canv.screen_state == 77, "the in-game menu");
		key(Canv.key_fire);
		assertEquals(7, Canv.screen_state);
		key(Canv.key_soft1);
		waitFor(() -> Canv.screen_state == 77, "the in-game menu");
		key(Canvas.KEY_NUM2);
		assertEquals(-2, Canv.screen_state);
		key(Canv.key_soft1);
		assertEquals(77, Canv.screen_state);
		key(Canvas.KEY_NUM3);
		assertEquals(-3, Canv.screen_state);
		key(Canv.key_soft1);
		assertEquals(77, Canv.screen_state);
		key(Canvas.KEY_NUM5);
		assertEquals(99, Canv.screen_state);
		key(Canv.key_soft2);
		assertEquals(77, Canv.screen_state);
		key(Canvas.KEY_NUM4);
		assertEquals(1, Canv.screen_state);
		assertEquals(0, Canv.p_mode);
	}

	@Test
	public void a09_settings() throws Exception {
		menu();
		key(Canvas.KEY_NUM3);
		assertEquals(-3, Canv.screen_state);
		// Settings rows wrap over four (up from 0 gives 3); left on row 0 turns opt[0] on and
		// right on row 3 sets opt[3] to 0.
		key(Canv.key_up);
		assertEquals(3, canv.n_mode);
		key(Canv.key_down);
		assertEquals(0, canv.n_mode);
		key(Canv.key_left);
		assertEquals(1, Canv.opt[0]);
		key(Canv.key_up);
		key(Canv.key_right);
		assertEquals(0, Canv.opt[3]);
		// Soft1 saves the four options to store 9 as ints, { 1, 0, 0, 0 } here, and returns to the
		// main menu.
		key(Canv.key_soft1);
		assertEquals(1, Canv.screen_state);
		assertArrayEquals(new int[] { 1, 0, 0, 0 }, record(9, 4));
		// Scrambled so get_record must restore the saved values.
		Canv.opt = new int[] { 0, 1, 1, 1 };
		canv.get_record(9);
		assertArrayEquals(new int[] { 1, 0, 0, 0 }, Canv.opt);
		Canv.opt[0] = 0;
	}

	@Test
	public void a10_helpScoresAbout() throws Exception {
		menu();
		// Keys 2, 4 and 5 open help, scores and about; soft1 returns from each.
		int[] keys = { Canvas.KEY_NUM2, Canvas.KEY_NUM4, Canvas.KEY_NUM5 };
		int[] screens = { -2, -4, -5 };
		for (int i = 0; i < 3; i++) {
			key(keys[i]);
			assertEquals(screens[i], Canv.screen_state);
			key(Canv.key_soft1);
			assertEquals(1, Canv.screen_state);
		}
	}

	@Test
	public void a12_pause() throws Exception {
		play(1);
		// Hiding the canvas pauses; showing it again does not resume, so timer_game stays put for
		// 300 ms until soft2.
		canv.hideNotify();
		assertTrue(Canv.pause_flg);
		canv.showNotify();
		int t = Canv.timer_game;
		Thread.sleep(300);
		assertEquals(t, Canv.timer_game);
		key(Canv.key_soft2);
		assertFalse(Canv.pause_flg);
		waitFor(() -> Canv.timer_game > t, "play going on");
		menu();
	}

	@Test
	public void a13_musicAndVibration() throws Exception {
		menu();
		// With sound on, goto_menu starts the title music, sound 0.
		Canv.opt[2] = 1;
		canv.goto_menu();
		waitFor(() -> canv.oem.player != null && canv.oem.player.getState() == Player.STARTED, "the title music");
		assertEquals(0, canv.oem.sound);
		Player title = canv.oem.player;
		// Opening the stage select stops and closes the title player.
		key(Canvas.KEY_NUM1);
		assertEquals(Player.CLOSED, title.getState());
		Canv.opt[2] = 1;
		Canv.stage_high = 1;
		key(Canv.key_fire);
		waitFor(() -> Canv.screen_state == 7 && canv.oem.player != null, "the stage music");
		assertEquals(1, canv.oem.sound);
		// Back at the main menu with sound off, bPlaying is false and no player is held.
		menu();
		canv.goto_menu();
		assertFalse(canv.bPlaying);
		assertNull(canv.oem.player);

		// A one-element array lets the anonymous subclass record the length it was asked for.
		int[] vib = { 0 };
		a_OEM oem = canv.oem;
		// Swapped in to observe PlayVib; the original is put back at the end.
		canv.oem = new a_OEM(oem.display) {
			public void play_vib(int ms) {
				vib[0] = ms;
				super.play_vib(ms);
			}
		};
		// PlayVib vibrates only with opt[3] on, and then for max_vib ms.
		Canv.opt[3] = 0;
		canv.PlayVib();
		assertEquals(0, vib[0]);
		Canv.opt[3] = 1;
		canv.PlayVib();
		assertEquals(Canv.max_vib, vib[0]);
		canv.oem = oem;
	}

	@Test
	public void b01_addScore() throws Exception {
		// Kept and restored, since the table is shared with the other tests.
		int[] kept = Canv.l_score.clone();
		// Five scores, highest first: 300 goes below the existing 300, pushing 200 and 100 down
		// and dropping 0; 50 is under the lowest, 100, and changes nothing.
		Canv.l_score = new int[] { 500, 300, 200, 100, 0 };
		Canv.score = 300;
		canv.addScore();
		assertArrayEquals(new int[] { 500, 300, 300, 200, 100 }, Canv.l_score);
		Canv.score = 50;
		canv.addScore();
		assertArrayEquals(new int[] { 500, 300, 300, 200, 100 }, Canv.l_score);
		Canv.l_score = kept;
	}

	@Test
	public void b02_stageHighCapped() throws Exception {
		// Reaching map 25 stores stage_high as 21, not 25, and get_record(0) reads back that cap.
		Canv.map_cnt = 25;
		canv.add_record(0);
		assertEquals(21, Canv.stage_high);
		Canv.stage_high = 1;
		canv.get_record(0);
		assertEquals(21, Canv.stage_high);
	}

	@Test
	public void b03_setShotDirections() throws Exception {
		// setShot returns one of 16 directions from the plane at (52, 70) to the point: below-left
		// 2, left 4, above it 7 to 9 from left to right, below-right 14.
		Canv.player2.x = 52;
		Canv.player2.y = 70;
		assertEquals(8, canv.setShot(60, 40));
		assertEquals(7, canv.setShot(50, 40));
		assertEquals(4, canv.setShot(20, 80));
		assertEquals(2, canv.setShot(20, 120));
		assertEquals(14, canv.setShot(100, 120));
		assertEquals(9, canv.setShot(70, 40));
	}

	/** The shot, enemy-shot and plane hit tests of the A layout, on stage 1's tables. */
	@Test
	public void b04_hitsAndPickups() throws Exception {
		menu();
		Canv.map_cnt = 1;
		// DrawGameInit loads stage 1's tables; in plane rows slots 1 and 2 are x and y and slot 4
		// is what hits wear down.
		canv.DrawGameInit();
		Canv.plane[0] = new int[] { 2, 40, 40, 0, 3, 0, 1 };
		Canv.shot[0] = new int[] { 1, 45, 40, 1 };
		// One type 1 shot takes slot 4 from 3 to 1 and sets the shot's slot 3 to 4.
		canv.A_ShotCheck(0, 0);
		assertEquals(1, Canv.plane[0][4]);
		assertEquals(4, Canv.shot[0][3]);
		int score = Canv.score;
		Canv.shot[0] = new int[] { 1, 45, 40, 1 };
		// A second hit kills: the plane turns to type 20, the shot's slot is freed and
		// enemyPoint[2] is paid for a type 2 enemy.
		canv.A_ShotCheck(0, 0);
		assertEquals(20, Canv.plane[0][0]);
		assertEquals(0, Canv.shot[0][0]);
		assertEquals(score + Canv.enemyPoint[2], Canv.score);
		// A shot far off at (0, 150) leaves the other plane's 10 untouched.
		Canv.shot[0] = new int[] { 1, 0, 150, 1 };
		Canv.plane[1] = new int[] { 1, 40, 40, 0, 10, 0, 1 };
		canv.A_ShotCheck(0, 1);
		assertEquals(10, Canv.plane[1][4]);

		Canv.player2.x = 50;
		Canv.player2.y = 100;
		Canv.player2.power = 3;
		Canv.player2.bomb = 4;
		score = Canv.score;
		// Two power pickups move power from 3 only to 4, the bomb pickup leaves 4 bombs at 4, 4000
		// points come in across the three, and each pickup slot is freed.
		for (int type : new int[] { 40, 40, 41 }) {
			Canv.plane[2] = new int[] { type, 50, 100, 0, 0, 0, 2 };
			Canv.A_PlaneHit();
			assertEquals(0, Canv.plane[2][0]);
		}
		assertEquals(4, Canv.player2.power);
		assertEquals(4, Canv.player2.bomb);
		assertEquals(score + 4000, Canv.score);

		Canv.player2.move = 3;
		Canv.player2.bombwait = 0;
		Canv.player2.time = 0;
		// An enemy shot on the plane with opt[1] on spends a bomb (4 to 3) and keeps control; with
		// it off the plane is hit (move 2) and power falls to 1.
		Canv.e_shot[0] = new int[] { 1, 55, 106, 8 };
		Canv.opt[1] = 1;
		canv.A_EshotCheck(0);
		assertEquals(3, Canv.player2.move);
		assertEquals(3, Canv.player2.bomb);
		Canv.opt[1] = 0;
		canv.A_EshotCheck(0);
		assertEquals(2, Canv.player2.move);
		assertEquals(1, Canv.player2.power);
		// Frees the stage images and clears the pools this test filled by hand.
		canv.del_img();
		Canv.plane = new int[Canv.ENEMY_MAX][7];
		Canv.shot = new int[Canv.SHOT_MAX][4];
		Canv.e_shot = new int[Canv.E_SHOT_MAX][4];
	}

	/** Type 3 slots leave by the side they came from and are freed; type 16 aims within 0..15. */
	@Test
	public void b06_planesLeaveAndAim() throws Exception {
		menu();
		// Map 1 runs the A movers and map 13 the B movers.
		for (int map : new int[] { 1, 13 }) {
			Canv.map_cnt = map;
			canv.DrawGameInit();
			// Type 3 planes entering from the left (x -24, slot 3 at 1) and the right (x 128, slot
			// 3 at 2) are freed within 80 moves.
			Canv.plane[0] = new int[] { 3, -24, 50, 1, 10, 0, 1 };
			Canv.plane[1] = new int[] { 3, 128, 50, 2, 10, 0, 1 };
			for (int t = 0; t < 80; t++)
				if (map == 1)
					canv.A_MovePlane();
				else
					canv.B_MovePlane();
			assertEquals(0, Canv.plane[0][0]);
			assertEquals(0, Canv.plane[1][0]);
		}
		Canv.e_shot = new int[Canv.E_SHOT_MAX][4];
		Canv.player2.x = 59;
		Canv.player2.y = 51;
		// A type 16 plane at (40, 60) with slot 5 at 88 fires five shots toward the plane at (59,
		// 51) in one move, directions 2, 1, 3, 0, 4.
		Canv.plane[2] = new int[] { 16, 40, 60, 0, 10, 88, 1 };
		canv.B_MovePlane();
		int[] dirs = new int[5];
		for (int i = 0; i < 5; i++)
			dirs[i] = Canv.e_shot[i][3];
		assertArrayEquals(new int[] { 2, 1, 3, 0, 4 }, dirs);
		canv.del_img();
		Canv.plane = new int[Canv.ENEMY_MAX][7];
		Canv.e_shot = new int[Canv.E_SHOT_MAX][4];
	}

	/** Stage 15 reads file 13 past the slot 18 entry, whether or not that image is already held. */
	@Test
	public void b07_stage15ImagesWithSlot18Held() throws Exception {
		menu();
		Canv.map_cnt = 15;
		canv.DrawGameInit();
		// The second call runs with the slot 18 image already held; all four boss images must
		// still be loaded after it.
		canv.DrawGameInit();
		for (int i = 0; i < 4; i++)
			assertNotNull(Canv.bossimg[i]);
		canv.del_img();
	}

	@Test
	public void b05_dataSizeOfHighBytes() {
		// Four bytes from offset 1, big-endian and unsigned: 00 81 90 FF gives 0x008190FF, so the
		// leading 9 is skipped and 0x81 and 0xFF add no sign bits.
		byte[] b = { 9, (byte) 0x00, (byte) 0x81, (byte) 0x90, (byte) 0xFF };
		assertEquals(0x8190FF, Canv.getDataSize(b, 1));
	}

	@Test
	public void z_exit() throws Exception {
		menu();
		// Key 6 asks to quit (99): soft2 goes back to the menu, soft1 ends the MIDlet, after which
		// the bridge holds no context for it.
		key(Canvas.KEY_NUM6);
		assertEquals(99, Canv.screen_state);
		key(Canv.key_soft2);
		assertEquals(1, Canv.screen_state);
		key(Canvas.KEY_NUM6);
		key(Canv.key_soft1);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}
}
