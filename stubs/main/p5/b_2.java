// Stand-in for the Kotlin runtime's Result and its Failure holder.
package p5;

public final class b_2 {
    public static final class a_2 {
        public final Throwable exception;

        public a_2(Throwable exception) {
            this.exception = exception;
        }
    }
}
