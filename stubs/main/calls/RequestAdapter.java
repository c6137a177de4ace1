// Stand-in for Play Games' request-to-call adapter (a sign-in service, not rebuilt).
package calls;

public class RequestAdapter {
	public final Object request;

	public RequestAdapter(Object request) {
		this.request = request;
	}
}
