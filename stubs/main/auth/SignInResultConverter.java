// Stand-in for Google sign-in's result-to-account converter (a sign-in service, not rebuilt).
package auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInResultConverter {
	public GoogleSignInAccount convert(GoogleSignInResult result) {
		return result.account;
	}
}
