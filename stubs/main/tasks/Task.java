// Stand-in for Play services' task (a sign-in service, not rebuilt).
package tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public interface Task<T> {
	T getResult();

	<X extends Throwable> T getResult(Class<X> exceptionType) throws X;

	boolean isSuccessful();

	Exception getException();

	Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);

	Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);
}
