/*
 * Opens the app database through the platform helper and builds its schema by running a table
 * statement and then an index statement, on first creation and again on upgrades from versions
 * below the DbConfig threshold.
 */
package app.sqlite.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.sqlite.config.DbConfig;
import app.strings.AnalysisConstants;

public class DbOpenHelper extends SQLiteOpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(AnalysisConstants.CREATE_TABLE);
        db.execSQL(AnalysisConstants.CREATE_INDEX);
    }

    private void noop() {
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // With a threshold of 4, an oldVersion of 3 reruns both statements, while an oldVersion of
        // 4 or more does nothing.
        if (oldVersion < DbConfig.UPGRADE_THRESHOLD) {
            createTables(sqLiteDatabase);
        }
    }
}
