// Stand-in for Play services' task executors (a sign-in service, not rebuilt).
package tasks;

public class Executors {
	public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
