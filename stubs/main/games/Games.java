// Stand-in for Play Games' entry point (a sign-in service, not rebuilt): options carry the signed-in account.
package games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {
	public static GamesOptions optionsFor(GoogleSignInAccount account) {
		return new GamesOptions(account);
	}

	public static class GamesOptions {
		public final GoogleSignInAccount account;

		GamesOptions(GoogleSignInAccount account) {
			this.account = account;
		}
	}
}
