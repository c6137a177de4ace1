// Stand-in for Google sign-in's silent sign-in call (a sign-in service, not rebuilt): answers with the
// stored account, or SIGN_IN_REQUIRED when none is stored.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import apiinternal.SignInHandle;
import auth.GoogleSignInResult;

public class SilentSignInCall extends BasePendingResult<GoogleSignInResult> implements Runnable {
	private final Context context;

	/**
	 * The handle and options are ignored, so any stored account answers whatever scopes are asked
	 * for, unlike Play services, which checks them against the stored options.
	 */
	public SilentSignInCall(SignInHandle handle, Context context, GoogleSignInOptions options) {
		this.context = context;
	}

	@Override
	public void run() {
		SignInCache cache = SignInCache.getInstance(context);
		GoogleSignInAccount account;
		synchronized (cache) {
			account = cache.savedAccount;
		}
		g(new GoogleSignInResult(account,
				account == null ? new Status(CommonStatusCodes.SIGN_IN_REQUIRED, null) : Status.r));
	}
}
