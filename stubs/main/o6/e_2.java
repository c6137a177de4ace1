// Stand-in for okhttp's obfuscated RealCall; hands on to okhttp3.Call.
package o6;

import java.io.IOException;

import k6.r_2;
import k6.t_2;
import k6.y;

import okhttp3.Call;

public final class e_2 {
    private final Call call;

    public e_2(r_2 client, t_2 request, boolean forWebSocket) {
        call = client.client.newCall(request.request);
    }

    /** Executes the call. */
    public y d() throws IOException {
        return new y(call.execute());
    }
}
