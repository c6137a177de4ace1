// Stand-in for Play Games' player (a sign-in service, not rebuilt).
package games;

public class Player {
	private final String displayName;

	public Player(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
}
