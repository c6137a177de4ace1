// Stand-in for Play services' queued success listener (a sign-in service, not rebuilt).
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class SuccessListenerEntry<T> implements Consumer<Task<T>> {
	private final Executor executor;
	private final OnSuccessListener<T> listener;

	public SuccessListenerEntry(Executor executor, OnSuccessListener<T> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public void accept(Task<T> task) {
		if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
	}
}
