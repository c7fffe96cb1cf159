/**
 * Runs Canv's loadRes(load_n) on its own thread; start_LoadRes sets load_n and starts it.
 */
class Loading implements Runnable {
	Canv canv;
	int load_n;

	Loading(Canv c) {
		canv = c;
	}

	public void run() {
		// Runs on the started thread, reading load_n as it stands then.
		canv.loadRes(load_n);
	}
}
