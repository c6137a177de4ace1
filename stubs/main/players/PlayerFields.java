// Stand-in for Play Games' player field selection (a sign-in service, not rebuilt).
package players;

public enum PlayerFields {
	DEFAULT
}
