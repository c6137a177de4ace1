// Stand-in for a Play services internal callback target.
package p3;

public interface zn0 {
    void i();
}
