// Stand-in for Play services' task completion listener (a sign-in service, not rebuilt).
package tasks;

public interface OnCompleteListener<T> {
	void onComplete(Task<T> task);
}
