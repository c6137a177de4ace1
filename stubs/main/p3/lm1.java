// Stand-in for the Kotlin runtime's Intrinsics (parameter null check, compare).
package p3;

public final class lm1 {
    public static void g(Object obj, String name) {
        if (obj == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static int h(int a, int b) {
        return Integer.compare(a, b);
    }
}
