/*
 * Lists the time windows a frequency cap can use, each carrying a one-letter code that toString
 * returns in place of the constant name.
 */
package ads.model;

public enum FrequencyUnit {
    PER_DAY("d"),
    PER_HOUR("h");

    public String value;

    FrequencyUnit(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
