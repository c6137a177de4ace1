// Stand-in for the Kotlin runtime's KClass (a class reference).
package c6;

public interface b_2 {
}
