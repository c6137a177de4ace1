// Stand-in for the Kotlin runtime's ClassReference (a KClass backed by a Java class).
package y5;

import c6.b_2;

public final class c_2 implements b_2 {
    private final Class<?> jClass;

    public c_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Class<?> a() {
        return jClass;
    }
}
