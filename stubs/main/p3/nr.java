// Stand-in for a Play services internal value supplier.
package p3;

public interface nr {
    Object e();
}
