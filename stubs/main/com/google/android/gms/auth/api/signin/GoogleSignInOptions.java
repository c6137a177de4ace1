// Stand-in for Google sign-in's options (a sign-in service, not rebuilt); x = the Play Games defaults.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import signin.OptionsExtension;

/**
 * Serializable here, while the Play services class is Parcelable; the sign-in intent carries it as
 * a serializable extra.
 */
public class GoogleSignInOptions implements Serializable {
	public static final Scope y = new Scope("openid");
	public static final Scope z = new Scope("https://www.googleapis.com/auth/games_lite");
	public static final Scope A = new Scope("https://www.googleapis.com/auth/games");
	public static final GoogleSignInOptions x = new GoogleSignInOptions(3, new ArrayList<>(List.of(z)), null,
			false, false, false, null, null, new HashMap<>(), null);

	public final ArrayList<Scope> n;
	public final Account o;
	public final boolean p, q, r;
	public final String s, t, v;
	public final Map<Integer, OptionsExtension> u;

	public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
			boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
			String hostedDomain, Map<Integer, OptionsExtension> extensions, String logSessionId) {
		n = scopes;
		o = account;
		p = idTokenRequested;
		q = serverAuthCodeRequested;
		r = forceCodeForRefreshToken;
		s = serverClientId;
		t = hostedDomain;
		u = extensions;
		v = logSessionId;
	}

	public static Map<Integer, OptionsExtension> J0(Map<Integer, OptionsExtension> extensions) {
		return new HashMap<>(extensions);
	}

	public ArrayList<Scope> H0() {
		return n;
	}
}
