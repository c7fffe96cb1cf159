/*
 * Host entry point: startApp builds one Canv on first start and shows it on every start; pause and
 * destroy do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the one Canv and shows it.
 */
public class gunbird extends MIDlet {
	Canv canv;

	public gunbird() {
	}

	protected void startApp() {
		if (canv == null)
			canv = new Canv(Display.getDisplay(this), this);
		Display.getDisplay(this).setCurrent(canv);
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}
}
