// Stand-in for kotlinx.coroutines' SystemProps (available processor count).
package i6;

public final class o_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();
}
