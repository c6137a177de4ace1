// Stand-in for Play services' task success listener (a sign-in service, not rebuilt).
package tasks;

public interface OnSuccessListener<T> {
	void onSuccess(T result);
}
