// Stand-in for okhttp's obfuscated Headers as HttpTask calls it; hands on to okhttp3.Headers.
package k6;

import okhttp3.Headers;

public final class o_2 {
    final Headers headers;

    o_2(Headers headers) {
        this.headers = headers;
    }

    public static final class a_2 {
        private final Headers.Builder builder = new Headers.Builder();

        public o_2 b() {
            return new o_2(builder.build());
        }
    }
}
