/*
 * Null-tolerant wrapper over an Android Cursor that the write loop hands to query callbacks;
 * readers get a fallback instead of an exception when no cursor is set, the column is missing or
 * the key is null, and close drops the reference.
 */
package app.db.store;

import android.database.Cursor;

public class DbCursor {
    private Cursor cursor;

    /**
     * Reports true also when no cursor is set or it is closed; only a live cursor already past its
     * last row yields false. Any exception closes the wrapper and is rethrown wrapped.
     */
    public boolean hasMoreRows() {
        try {
            return this.cursor == null || this.cursor.isClosed() || !this.cursor.isAfterLast();
        } catch (Throwable th) {
            close();
            throw new RuntimeException(th);
        }
    }

    public void moveToFirstRow() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.moveToFirst();
        }
    }

    public void moveToNextRow() {
        Cursor cursor = this.cursor;
        if (cursor != null) {
            cursor.moveToNext();
        }
    }

    public void close() {
        if (this.cursor != null) {
            try {
                if (!this.cursor.isClosed()) {
                    this.cursor.close();
                }
            } catch (Exception e) {
                // failures while closing are ignored
            } finally {
                // Cleared even when close throws, so repeated close calls do nothing.
                this.cursor = null;
            }
        }
    }

    public void setCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * A missing column or absent cursor yields -1.
     */
    public int getIntColumn(String key) {
        return getIntColumnOr(key, -1);
    }

    public String getStringColumn(String key) {
        int index;
        if (this.cursor == null || key == null || (index = this.cursor.getColumnIndex(key)) < 0) {
            return null;
        }
        return this.cursor.getString(index);
    }

    public int getIntAt(int position, int fallback) {
        Cursor cursor = this.cursor;
        if (cursor == null || position < 0 || position >= cursor.getColumnCount()) {
            return fallback;
        }
        return this.cursor.getInt(position);
    }

    public int getIntColumnOr(String key, int fallback) {
        int index;
        Cursor cursor = this.cursor;
        if (cursor == null || key == null || (index = cursor.getColumnIndex(key)) < 0) {
            return fallback;
        }
        return this.cursor.getInt(index);
    }
}
