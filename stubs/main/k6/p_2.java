// Stand-in for okhttp's obfuscated HttpUrl as HttpTask calls it; hands on to okhttp3.HttpUrl.
package k6;

import okhttp3.HttpUrl;

public final class p_2 {
    final HttpUrl url;

    p_2(HttpUrl url) {
        this.url = url;
    }

    public static final class a_2 {
        private HttpUrl url;

        /** Parses url, resolved against base when one is given. */
        public a_2 d(p_2 base, String url) {
            this.url = base == null ? HttpUrl.get(url) : base.url.resolve(url);
            return this;
        }

        public p_2 a() {
            return new p_2(url);
        }
    }
}
