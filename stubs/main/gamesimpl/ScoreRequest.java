// Stand-in for Play Games' score submission (a sign-in service, not rebuilt).
package gamesimpl;

public class ScoreRequest {
	final String id;
	final long score;

	public ScoreRequest(String id, long score) {
		this.id = id;
		this.score = score;
	}
}
