// Stand-in for Play services' API client (a sign-in service, not rebuilt): enqueue answers a request at once.
package api;

import android.content.Context;

import apiinternal.Request;
import tasks.Task;
import tasks.TaskCompletionSource;

public abstract class GoogleApi<O> {
	protected final O options;

	protected GoogleApi(Context context, O options) {
		this.options = options;
	}

	protected abstract Object answer(Object request);

	public Task<Object> enqueue(int method, Request request) {
		TaskCompletionSource<Object> source = new TaskCompletionSource<>();
		source.setResult(answer(request.request));
		return source.task;
	}
}
