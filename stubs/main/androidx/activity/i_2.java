// Stand-in for the Kotlin runtime's CharsKt.checkRadix.
package androidx.activity;

public final class i_2 {
    public static void a(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
    }
}
