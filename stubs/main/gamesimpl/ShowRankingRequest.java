// Stand-in for Play Games' leaderboard-intent request (a sign-in service, not rebuilt).
package gamesimpl;

public class ShowRankingRequest {
	final String id;

	public ShowRankingRequest(String id) {
		this.id = id;
	}
}
