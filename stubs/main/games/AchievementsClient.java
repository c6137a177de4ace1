// Stand-in for Play Games' AchievementsClient type (a sign-in service, not rebuilt).
package games;

public interface AchievementsClient {
}
