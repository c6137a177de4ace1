// Stand-in for a Play services internal lock pool; ParcelWriter only constructs it.
package p3;

public final class xg0 {
    public xg0(int size) {
    }
}
