// Stand-in for Google sign-in's stored sign-in (a sign-in service, not rebuilt): one per process, in memory.
// The sign-in screen, outside the app, fills it when it answers with an account; signOut clears it.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInCache {
	private static final SignInCache INSTANCE = new SignInCache();

	public GoogleSignInOptions savedOptions;
	public GoogleSignInAccount savedAccount;

	public static SignInCache getInstance(Context context) {
		return INSTANCE;
	}
}
