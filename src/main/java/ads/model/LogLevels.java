/*
 * Holds three integer thresholds for info, warning and error logging; the no-argument constructor
 * leaves all three at 0.
 */
package ads.model;

public class LogLevels {
   private int infoLevel;
   private int warningLevel;
   private int errorLevel;

    public LogLevels() {
    }

    public int getErrorLevel() {
        return errorLevel;
    }

    public int getWarningLevel() {
        return warningLevel;
    }

    public int getInfoLevel() {
        return infoLevel;
    }

    /**
     * Stores the values without any range check.
     */
    public LogLevels(int infoLevel, int warningLevel, int errorLevel) {
        this.infoLevel = infoLevel;
        this.warningLevel = warningLevel;
        this.errorLevel = errorLevel;
    }
}
