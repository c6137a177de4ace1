// Stand-in for Play services' status-to-exception helper (a sign-in service, not rebuilt).
package apiutil;

import com.google.android.gms.common.api.Status;

import api.ApiException;

public class ApiExceptionUtil {
	public static ApiException fromStatus(Status status) {
		return new ApiException(status);
	}
}
