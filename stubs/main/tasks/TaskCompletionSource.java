// Stand-in for Play services' task completion source (a sign-in service, not rebuilt).
package tasks;

public class TaskCompletionSource<T> {
	public final TaskImpl<T> task = new TaskImpl<>();

	public void setResult(T result) {
		task.complete(result, null);
	}

	public void setException(Exception e) {
		task.complete(null, e);
	}
}
