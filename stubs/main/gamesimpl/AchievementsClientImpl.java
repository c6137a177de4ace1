// Stand-in for Play Games' achievements client (a sign-in service, not rebuilt).
package gamesimpl;

import android.app.Activity;

import games.AchievementsClient;
import games.Games;

public class AchievementsClientImpl implements AchievementsClient {
	public AchievementsClientImpl(Activity activity, Games.GamesOptions options) {
	}
}
