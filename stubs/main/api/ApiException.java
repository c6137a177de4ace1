// Stand-in for Play services' failed-call exception (a sign-in service, not rebuilt).
package api;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
	public final Status status;

	public ApiException(Status status) {
		super(status.n_3 + ": " + status.message);
		this.status = status;
	}
}
