// Stand-in for Play Games' EventsClient type (a sign-in service, not rebuilt).
package games;

public interface EventsClient {
}
