// Stand-in for a Kotlin runtime helper that starts a StringBuilder.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
