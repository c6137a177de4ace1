// Stand-in for okhttp's obfuscated Request as HttpTask builds it; hands on to okhttp3.Request.
package k6;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class t_2 {
    public final Request request;

    public t_2(p_2 url, String method, o_2 headers, RequestBody body, Map<?, ?> tags) {
        request = new Request.Builder().url(url.url).headers(headers.headers).method(method, body).build();
    }
}
