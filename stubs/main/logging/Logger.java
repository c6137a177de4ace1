// Stand-in for Play services' logger (a sign-in service, not rebuilt).
package logging;

import android.util.Log;

public class Logger {
	private final String tag;

	public Logger(String tag) {
		this.tag = tag;
	}

	public void log(String message) {
		Log.d(tag, message);
	}
}
