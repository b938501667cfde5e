/*
 * Plain string constants of the inner SDK, matched by value wherever they are used. AnalyticsCore
 * builds its database file name from DB_NAME_PREFIX and writes each event into TABLE_EVENTS under
 * COLUMN_KEY and COLUMN_VALUE. The SQL fragments here are joined with text the caller supplies.
 */
package app.config.strings;

/**
 * Names of the inner SDK's files, event table and upload parameters. Its event table has the
 * analytics SDK's columns; EventStore reads rows into maps under COLUMN_ID/COLUMN_VALUE, which
 * QueryRequest reads back as INT_KEY/STRING_KEY.
 */
public class Constants2 {
    public static final String prefsNamePrefix = "aly_prefs_";
    public static final String DB_NAME_PREFIX = "aly_core_";
    public static final String TABLE_EVENTS = "core_events";
    /**
     * Unlike aly_events, this table has no uuid column; IF NOT EXISTS leaves an existing table
     * untouched, so an edited column list does not change a database that already exists.
     */
    public static final String CREATE_TABLE_1 = "CREATE TABLE IF NOT EXISTS core_events (ID INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, sendState INTEGER, value TEXT, level INTEGER, date INTEGER, failtime INTEGER DEFAULT 0, extra_int INTEGER DEFAULT 0)";
    public static final String CREATE_TABLE_2 = "CREATE INDEX IF NOT EXISTS core_events_ready ON core_events (sendState, failtime)";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";
    /**
     * These are aliases, not separate names: INT_KEY is the string ID and STRING_KEY is the string
     * value.
     */
    public static final String INT_KEY = COLUMN_ID;
    public static final String STRING_KEY = COLUMN_VALUE;
    public static final String SQL_DELETE_FROM = "DELETE FROM ";
    public static final String SQL_SELECT_COUNT_FROM = "SELECT COUNT(*) FROM ";
    /**
     * Ends after OR inside an open parenthesis, so the caller must add the second failtime
     * condition and the closing parenthesis.
     */
    public static final String WHERE_FAILTIME_PREFIX = " WHERE sendState='1' AND (failtime=0 OR ";
    public static final String SQL_ORDER_LIMIT = " ORDER BY level DESC, date ASC LIMIT ";
    public static final String SQL_SET_FAIL_TIME = " SET sendState='1',extra_int=extra_int+1,failtime=";
    public static final String PARAM_APP_KEY = "appkey";
    public static final String PARAM_APP_VERSION = "ver";
    public static final String PARAM_SDK_VERSION = "mode";
    public static final String PARAM_APP_NAME = "appname";
}
