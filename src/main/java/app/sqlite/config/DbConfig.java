/*
 * Groups shared numeric settings for the database layer; of the shown code, only the upgrade
 * threshold is read, by the open helper's version check.
 */
package app.sqlite.config;

public class DbConfig {

    public static final boolean DEBUG_ENABLED = false;
    public static final int UPGRADE_THRESHOLD = 4;           // 数据库版本升级阈值（当 oldVersion < 4 时执行升级）

    public static final int DEFAULT_BATCH_SIZE = 16;
    public static final int MAX_RETRY_COUNT = 10;
    public static final int TIMEOUT_MS = 6000;
    public static final int SHORT_DELAY_MS = 200;
    public static final int MEDIUM_DELAY_MS = 100;
    public static final int POST_DELAY_MS = 50;

    public static final int FLAG_LOW = 16384;
    public static final int FLAG_HIGH = 49152;

    public static final int COPY_COUNT = 3;
    public static final int BUFFER_SIZE = 16;
}
