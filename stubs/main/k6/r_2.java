// Stand-in for okhttp's obfuscated OkHttpClient; hands on to okhttp3.OkHttpClient.
package k6;

import okhttp3.OkHttpClient;

public final class r_2 {
    public final OkHttpClient client = new OkHttpClient();
}
