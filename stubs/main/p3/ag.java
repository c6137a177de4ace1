// Stand-in for a Play services internal feature entry.
package p3;

public class ag implements ye {
}
