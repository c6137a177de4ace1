// Stand-in for Play Games' players API (a sign-in service, not rebuilt): answers with the signed-in player.
package gamesimpl;

import android.content.Context;

import api.GoogleApi;
import games.Games;
import games.Player;

public class PlayersApi extends GoogleApi<Games.GamesOptions> {
	public PlayersApi(Context context, Games.GamesOptions options) {
		super(context, options);
	}

	@Override
	protected Object answer(Object playerRequest) {
		return new Player(options.account.displayName);
	}
}
