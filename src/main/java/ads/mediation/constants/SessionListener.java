/*
 * Callback interface with a single method, onSessionEnded, which takes no arguments.
 */
package ads.mediation.constants;

public interface SessionListener {
    void onSessionEnded();
}
