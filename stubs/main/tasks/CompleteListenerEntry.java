// Stand-in for Play services' queued completion listener (a sign-in service, not rebuilt).
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class CompleteListenerEntry<T> implements Consumer<Task<T>> {
	private final Executor executor;
	private final OnCompleteListener<T> listener;

	public CompleteListenerEntry(Executor executor, OnCompleteListener<T> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public void accept(Task<T> task) {
		executor.execute(() -> listener.onComplete(task));
	}
}
