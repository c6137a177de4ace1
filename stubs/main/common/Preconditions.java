// Stand-in for Play services' precondition helper (a sign-in service, not rebuilt).
package common;

import java.util.Objects;

public class Preconditions {
	public static void checkNotNull(Object value, String message) {
		Objects.requireNonNull(value, message);
	}
}
