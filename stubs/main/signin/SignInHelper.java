// Stand-in for Google sign-in's intent helper (a sign-in service, not rebuilt): the sign-in screen's intent.
package signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import logging.Logger;

public class SignInHelper {
	public static final Logger LOGGER = new Logger("GoogleSignInCommon");

	public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("config", options);
	}
}
