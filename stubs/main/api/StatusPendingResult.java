// Stand-in for Play services' pending result bound to a client (a sign-in service, not rebuilt).
package api;

import com.google.android.gms.common.api.internal.BasePendingResult;

import apiinternal.SignInHandle;

public class StatusPendingResult<R> extends BasePendingResult<R> {
	public StatusPendingResult(SignInHandle client) {
	}
}
