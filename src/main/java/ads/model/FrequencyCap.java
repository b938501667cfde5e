/*
 * Describes an impression cap: an on/off switch, a limit per time period and a limit per session.
 * The constructor is private, so instances come only from the nested builder. The builder starts
 * enabled, uncapped and not per-session, with no period and zero limits, and each setter returns
 * the builder so calls can be chained.
 */
package ads.model;

public class FrequencyCap {
    private boolean enabled;
    private boolean capped;
    private boolean perSession;

    /**
     * Null unless setCap was called on the builder, because setCap replaces a null period with
     * PER_DAY.
     */
    private FrequencyUnit period;
    private int maxImpressions;
    private int sessionLimit;


    public FrequencyUnit getPeriod() {
        return period;
    }

    public int getMaxImpressions() {
        return maxImpressions;
    }

    public int getSessionLimit() {
        return sessionLimit;
    }

    public boolean isCapped() {
        return capped;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPerSession() {
        return perSession;
    }

    private FrequencyCap(boolean enabled, boolean capped, boolean perSession, FrequencyUnit period, int maxImpressions, int sessionLimit) {
        this.enabled = enabled;
        this.capped = capped;
        this.perSession = perSession;
        this.period = period;
        this.maxImpressions = maxImpressions;
        this.sessionLimit = sessionLimit;
    }

    /**
     * Fields keep their defaults until a setter overrides them; each build call copies the current
     * values into a new FrequencyCap, so later setter calls do not change caps already built.
     */
    public static class FrequencyCapBuilder {
        private boolean enabled = true;
        private boolean capped = false;
        private boolean perSession = false;
        private FrequencyUnit period = null;
        private int maxImpressions = 0;
        private int sessionLimit = 0;

        public FrequencyCapBuilder() {}

        public FrequencyCapBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FrequencyCapBuilder setCap(boolean capped, FrequencyUnit period, int maxImpressions) {
            this.capped = capped;
            // A null period falls back to PER_DAY, so setCap(true, null, 5) yields a cap of five
            // impressions per day.
            this.period = period == null ? FrequencyUnit.PER_DAY : period;
            this.maxImpressions = maxImpressions;
            return this;
        }

        public FrequencyCap build() {
            return new FrequencyCap(enabled, capped, perSession, period, maxImpressions, sessionLimit);
        }

        /**
         * The flag and the limit are set together, and the limit is stored even when the flag is
         * false.
         */
        public FrequencyCapBuilder setPerSession(boolean perSession, int sessionLimit) {
            this.perSession = perSession;
            this.sessionLimit = sessionLimit;

            return this;
        }
    }
}
