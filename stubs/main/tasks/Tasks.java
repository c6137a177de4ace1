// Stand-in for Play services' finished-task helpers (a sign-in service, not rebuilt).
package tasks;

public class Tasks {
	public static <T> Task<T> forResult(T result) {
		TaskCompletionSource<T> source = new TaskCompletionSource<>();
		source.setResult(result);
		return source.task;
	}

	public static <T> Task<T> forException(Exception e) {
		TaskCompletionSource<T> source = new TaskCompletionSource<>();
		source.setException(e);
		return source.task;
	}
}
