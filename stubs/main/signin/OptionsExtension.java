// Stand-in for Google sign-in's options extension (a sign-in service, not rebuilt).
package signin;

public interface OptionsExtension {
}
