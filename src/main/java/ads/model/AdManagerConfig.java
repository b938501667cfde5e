/*
 * Carries the settings shared across the manager: log levels, ad settings, consent info and a
 * debug switch.
 */
package ads.model;

import ads.mediation.sdk.utils.ConsentInfo;

public class AdManagerConfig {
    private LogLevels mLogger;
    private AdInfo adSettings;
    private ConsentInfo consentInfo;
    private boolean debugEnabled;

    public AdManagerConfig() {
        // The logger is created here so getLogger is non-null by default, while adSettings and
        // consentInfo stay null and debug stays false.
        mLogger = new LogLevels();
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public LogLevels getLogger() {
        return mLogger;
    }

    public AdInfo getAdSettings() {
        return adSettings;
    }

    public ConsentInfo getConsentInfo() {
        return consentInfo;
    }

    public AdManagerConfig(LogLevels logger, AdInfo adSettings, ConsentInfo consentInfo, boolean debugEnabled) {
        // Stores the logger as given, so unlike the default constructor this one can leave it
        // null.
        mLogger = logger;
        this.adSettings = adSettings;
        this.consentInfo = consentInfo;
        this.debugEnabled = debugEnabled;
    }
}
