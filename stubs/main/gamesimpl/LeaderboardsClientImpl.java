// Stand-in for Play Games' leaderboards client (a sign-in service, not rebuilt): keeps the best score per
// leaderboard id, and answers a ShowRankingRequest with the leaderboard screen's intent.
package gamesimpl;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import api.GoogleApi;
import calls.RequestAdapter;
import games.Games;
import games.LeaderboardsClient;

public class LeaderboardsClientImpl extends GoogleApi<Games.GamesOptions> implements LeaderboardsClient {
	private static final Map<String, Long> BEST = new HashMap<>();

	public LeaderboardsClientImpl(Activity activity, Games.GamesOptions options) {
		super(activity, options);
	}

	// What the leaderboard screen (outside the app) shows for the leaderboard id.
	public static Long bestScore(String leaderboardId) {
		return BEST.get(leaderboardId);
	}

	@Override
	protected Object answer(Object call) {
		Object request = ((RequestAdapter) call).request;
		if (request instanceof ScoreRequest score) {
			BEST.merge(score.id, score.score, Math::max);
			return null;
		}
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.LEADERBOARD_ID", ((ShowRankingRequest) request).id);
	}
}
