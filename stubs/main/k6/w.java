// Stand-in for okhttp's obfuscated ResponseBody; hands on to okhttp3.ResponseBody.
package k6;

import java.io.InputStream;

import okhttp3.ResponseBody;

public final class w {
    private final ResponseBody body;

    public w(ResponseBody body) {
        this.body = body;
    }

    /** The body's source. */
    public Source c() {
        return new Source();
    }

    public final class Source {
        public InputStream E0() {
            return body.byteStream();
        }
    }
}
