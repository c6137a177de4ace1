// Stand-in for Play Games' current-player request (a sign-in service, not rebuilt).
package calls;

import players.PlayerFields;

public class PlayerRequest {
	public PlayerRequest(PlayerFields fields) {
	}
}
