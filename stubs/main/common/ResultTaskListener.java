// Stand-in for Play services' pending-result-to-task bridge (a sign-in service, not rebuilt).
package common;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import apiinternal.ResultWrapper;
import apiutil.ApiExceptionUtil;
import auth.GoogleSignInResult;
import auth.SignInResultConverter;
import tasks.TaskCompletionSource;

public class ResultTaskListener implements Runnable {
	private final ResultWrapper<GoogleSignInResult> pending;
	private final TaskCompletionSource<GoogleSignInAccount> source;
	private final SignInResultConverter converter;

	public ResultTaskListener(ResultWrapper<GoogleSignInResult> pending,
			TaskCompletionSource<GoogleSignInAccount> source, SignInResultConverter converter) {
		this.pending = pending;
		this.source = source;
		this.converter = converter;
	}

	@Override
	public void run() {
		GoogleSignInResult result = pending.pending.result;
		if (result.status.H0()) source.setResult(converter.convert(result));
		else source.setException(ApiExceptionUtil.fromStatus(result.status));
	}
}
