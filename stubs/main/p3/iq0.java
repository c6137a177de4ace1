// Stand-in for a Play services internal marker interface.
package p3;

public interface iq0 {
}
