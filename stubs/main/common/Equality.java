// Stand-in for Play services' equality helper (a sign-in service, not rebuilt).
package common;

import java.util.Objects;

public class Equality {
	public static boolean equal(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
