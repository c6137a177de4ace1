// Stand-in for okhttp's obfuscated Response; hands on to okhttp3.Response.
package k6;

import java.io.Closeable;

import okhttp3.Response;

public final class y implements Closeable {
    private final Response response;
    /** The status code. */
    public final int p;
    /** The body. */
    public final w s;

    public y(Response response) {
        this.response = response;
        p = response.code();
        s = new w(response.body());
    }

    @Override
    public void close() {
        response.close();
    }
}
