// Stand-in for Play Games' API key (a sign-in service, not rebuilt).
package games;

public class GamesApi {
}
