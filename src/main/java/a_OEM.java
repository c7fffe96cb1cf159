/*
 * Plays one MIDI resource, chosen by sound, each time it is run, and vibrates through the Display.
 * Callers set sound and sound_loop first; stop_sound stops and closes the player last started.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The phone's sound and vibration, through MIDP 2.0's media API and the Display.
 */
public class a_OEM implements Runnable {
	Display display;
	Player player;
	public int sound;
	public boolean sound_loop;

	public a_OEM(Display d) {
		display = d;
	}

	public void run() {
		try {
			// Plays /res/snd/<sound>.mid; a missing file or any media failure is swallowed,
			// leaving silence.
			Player p = Manager.createPlayer(getClass().getResourceAsStream("/res/snd/" + sound + ".mid"), "audio/midi");
			player = p;
			p.realize();
			if (sound_loop)
				p.setLoopCount(-1);
			p.start();
		} catch (Exception e) {
		}
	}

	public void stop_sound() {
		try {
			if (player != null) {
				player.stop();
				player.close();
			}
		} catch (Exception e) {
		}
		player = null;
	}

	public void play_vib(int ms) {
		display.vibrate(ms);
	}
}
