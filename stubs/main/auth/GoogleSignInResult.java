// Stand-in for Google sign-in's result (a sign-in service, not rebuilt).
package auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
	public final GoogleSignInAccount account;
	public final Status status;

	public GoogleSignInResult(GoogleSignInAccount account, Status status) {
		this.account = account;
		this.status = status;
	}
}
