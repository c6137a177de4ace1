// Stand-in for Play Games' events client (a sign-in service, not rebuilt).
package gamesimpl;

import android.app.Activity;

import games.EventsClient;
import games.Games;

public class EventsClientImpl implements EventsClient {
	public EventsClientImpl(Activity activity, Games.GamesOptions options) {
	}
}
