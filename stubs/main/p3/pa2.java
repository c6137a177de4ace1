// Stand-in for a Play services internal one-argument callback.
package p3;

public interface pa2 {
    void f_5(Object obj);
}
