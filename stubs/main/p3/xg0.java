// Stand-in for a Play services internal lock pool.
package p3;

public final class xg0 {
    private final Object[] locks;

    public xg0(int size) {
        locks = new Object[size];
        for (int i = 0; i < size; i++) {
            locks[i] = new Object();
        }
    }
}
