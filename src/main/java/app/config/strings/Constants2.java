package app.config.strings;

/**
 * Names of the inner SDK's files and event table.
 */
public class Constants2 {
    public static final String prefsNamePrefix = "aly_prefs_";
}
