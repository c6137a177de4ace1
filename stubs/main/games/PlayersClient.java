// Stand-in for Play Games' PlayersClient type (a sign-in service, not rebuilt).
package games;

public interface PlayersClient {
}
