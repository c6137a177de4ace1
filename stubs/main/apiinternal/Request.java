// Stand-in for Play services' API request (a sign-in service, not rebuilt).
package apiinternal;

public class Request {
	public final Object request;

	Request(Object request) {
		this.request = request;
	}

	public static Builder<Object> builder() {
		return new Builder<>();
	}

	public static class Builder<R> {
		public Object request;

		public Request build() {
			return new Request(request);
		}
	}
}
