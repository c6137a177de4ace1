// Stand-in for Play Games' LeaderboardsClient type (a sign-in service, not rebuilt).
package games;

public interface LeaderboardsClient {
}
