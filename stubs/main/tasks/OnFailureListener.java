// Stand-in for Play services' task failure listener (a sign-in service, not rebuilt).
package tasks;

public interface OnFailureListener {
	void onFailure(Exception e);
}
