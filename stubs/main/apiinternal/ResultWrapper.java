// Stand-in for Play services' pending-result facade (a sign-in service, not rebuilt).
package apiinternal;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class ResultWrapper<R> {
	public final BasePendingResult<R> pending;

	public ResultWrapper(BasePendingResult<R> pending) {
		this.pending = pending;
	}

	public void addStatusListener(Runnable listener) {
		pending.addStatusListener(listener);
	}
}
