// Stand-in for the Kotlin runtime's string helpers (StringsKt.startsWith).
package e6;

public final class h {
    public static boolean q(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
