// Stand-in for Google sign-in's client (a sign-in service, not rebuilt): plain sign-in intent, calls run at once.
package auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import apiinternal.SignInHandle;
import signin.SignInCache;
import tasks.Task;
import tasks.Tasks;

/**
 * Only clears the in-memory cache and returns an already finished task, while the Play services
 * signOut completes later.
 */
public class GoogleSignInClient {
	public static final SignInResultConverter RESULT_CONVERTER = new SignInResultConverter();

	public final SignInHandle apiClient = new SignInHandle(this);
	public final Context context;
	public final GoogleSignInOptions options;

	public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
		context = activity;
		this.options = options;
	}

	public int getImplementation() {
		return 4;
	}

	public void enqueueMethod(int method, Runnable call) {
		call.run();
	}

	public Task<Void> signOut() {
		SignInCache cache = SignInCache.getInstance(context);
		synchronized (cache) {
			cache.savedAccount = null;
			cache.savedOptions = null;
		}
		return Tasks.forResult(null);
	}
}
