// Stand-in for Play services' client handle of the sign-in API (a sign-in service, not rebuilt).
package apiinternal;

import auth.GoogleSignInClient;

public class SignInHandle {
	public final GoogleSignInClient api;

	public SignInHandle(GoogleSignInClient api) {
		this.api = api;
	}
}
