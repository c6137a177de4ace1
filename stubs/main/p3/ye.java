// Stand-in for a Play services internal feature entry type.
package p3;

public interface ye {
}
