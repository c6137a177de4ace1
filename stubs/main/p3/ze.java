// Stand-in for a Play services internal interface that lists feature entries.
package p3;

public interface ze {
    ye[] zza();
}
