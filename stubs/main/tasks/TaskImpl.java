// Stand-in for Play services' task (a sign-in service, not rebuilt): completes once with a result or an
// exception, then hands itself to each queued listener entry.
package tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class TaskImpl<T> implements Task<T> {
	public final List<Consumer<Task<T>>> listeners = new ArrayList<>();
	private boolean complete;
	private T result;
	private Exception exception;

	void complete(T result, Exception exception) {
		if (complete) throw new IllegalStateException("Task is already complete");
		complete = true;
		this.result = result;
		this.exception = exception;
		flushIfComplete();
	}

	public void flushIfComplete() {
		while (complete && !listeners.isEmpty()) listeners.remove(0).accept(this);
	}

	/**
	 * Before completion this returns null, unlike Play services, which throws
	 * IllegalStateException.
	 */
	@Override
	public T getResult() {
		if (exception != null) throw new RuntimeException(exception);
		return result;
	}

	@Override
	public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
		if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
		return getResult();
	}

	@Override
	public boolean isSuccessful() {
		return complete && exception == null;
	}

	@Override
	public Exception getException() {
		return exception;
	}

	/**
	 * The activity is ignored, so the listener still runs after the activity stops, unlike Play
	 * services, which drops activity-scoped listeners on stop.
	 */
	@Override
	public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
		listeners.add(new CompleteListenerEntry<>(Executors.MAIN_THREAD, listener));
		flushIfComplete();
		return this;
	}

	@Override
	public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
		listeners.add(task -> {
			if (!task.isSuccessful()) executor.execute(() -> listener.onFailure(task.getException()));
		});
		flushIfComplete();
		return this;
	}
}
