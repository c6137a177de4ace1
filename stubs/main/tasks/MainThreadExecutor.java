// Stand-in for Play services' main-thread executor (a sign-in service, not rebuilt): posts to the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
	@Override
	public void execute(Runnable command) {
		new Handler(Looper.getMainLooper()).post(command);
	}
}
