/*
 * Opens the app's SQLite file through SQLiteOpenHelper and creates its two tables from statements
 * held in Constants2, both on first creation and on some upgrades.
 */
package app.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.config.strings.Constants2;

public class SqliteHelper extends SQLiteOpenHelper {
    public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(Constants2.CREATE_TABLE_1);
        db.execSQL(Constants2.CREATE_TABLE_2);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void close() {
        super.close();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only upgrades from a version below 4 re-run the creation statements; upgrading from 4 or
        // later changes nothing.
        if (oldVersion < 4) {
            createTables(sqLiteDatabase);
        }
    }
}
