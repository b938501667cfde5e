/*
 * Wraps a possibly null Cursor so that the getters return a fallback when no cursor is set: zero
 * for counts, -1 for ints and null for strings. Columns can be read by name, where an unknown name
 * yields the fallback, or by index, which is checked against the column count. The queue worker
 * creates one wrapper per query, passes it to the callback and does not close it afterwards.
 */
package app.sqlite.queue;

import android.database.Cursor;

/**
 * Cursor 封装类
 * 用于统一管理和简化 SQLite Cursor 的操作
 */
public class CursorWrapper {

    /**
     * Null until setCursor is called and again after close; every accessor checks it first.
     */
    private Cursor cursor;

    /**
     * 关闭游标
     */
    public void close() {
        if(this.cursor != null) {
            // Exceptions from close are swallowed, and the finally block drops the reference even
            // then, so a second call to close does nothing.
            try {
                if(!this.cursor.isClosed()) {
                    this.cursor.close();
                }
            } catch (Exception e) {
                // 忽略异常
            } finally {
                this.cursor = null;
            }
        }
    }

    /**
     * 移动游标到下一行
     */
    public void moveToNext() {
        if(this.cursor != null) {
            // The boolean result of the move is discarded; callers check the position with
            // hasNext.
            this.cursor.moveToNext();
        }
    }

    /**
     * 移动游标到第一行
     */
    public void moveToFirst() {
        if(this.cursor != null) {
            this.cursor.moveToFirst();
        }
    }

    /**
     * 获取游标中数据总条数
     */
    public int getCount() {
        if(this.cursor != null) {
            // A cursor that was closed elsewhere reports zero rows instead of throwing.
            return this.cursor.isClosed() ? 0 : this.cursor.getCount();
        }
        return 0;
    }

    /**
     * 获取列的总数
     */
    public int getColumnCount() {
        if(this.cursor != null) {
            return this.cursor.getColumnCount();
        }
        return 0;
    }

    /**
     * 通过列名获取整型数据
     */
    public int getInt(String column) {
        // -1 stands for a missing column or no cursor, so it cannot be told apart from a stored
        // value of -1.
        return this.getIntOrDefault(column, -1);
    }

    public int getIntOrDefault(String column, int defVal) {
        int index;
        if(this.cursor != null && column != null) {
            // getColumnIndex returns -1 for an unknown name, which falls through to the default.
            if((index = this.cursor.getColumnIndex(column)) >= 0) {
                return this.cursor.getInt(index);
            }
        }
        return defVal;
    }

    /**
     * 通过列名获取字符串数据
     */
    public String getString(String column) {
        if(this.cursor != null && column != null) {
            int index = this.cursor.getColumnIndex(column);
            if(index >= 0) {
                return this.cursor.getString(index);
            }
        }
        return null;
    }

    /**
     * 通过列索引获取整型数据
     */
    public int getIntAt(int index) {
        return this.getIntAtOrDefault(index, -1);
    }

    public int getIntAtOrDefault(int index, int defVal) {
        // Valid indexes run from 0 to getColumnCount()-1; for example, with 3 columns, index 3
        // returns defVal.
        if(this.cursor != null && index >= 0 && index < this.cursor.getColumnCount()) {
            return this.cursor.getInt(index);
        }
        return defVal;
    }

    /**
     * 通过列索引获取字符串数据
     */
    public String getStringAt(int index) {
        if(this.cursor != null && index >= 0 && index < this.cursor.getColumnCount()) {
            return this.cursor.getString(index);
        }
        return null;
    }

    /**
     * 设置 Cursor 对象
     */
    public void setCursor(Cursor cursor) {
        // Replaces any cursor already held without closing it.
        this.cursor = cursor;
    }

    /**
     * 通过列名获取长整型数据（带默认值）
     */
    public long getLongOrDefault(String column, long defVal) {
        int index;
        if(this.cursor != null && column != null) {
            if((index = this.cursor.getColumnIndex(column)) >= 0) {
                return this.cursor.getLong(index);
            }
        }
        return defVal;
    }

    /**
     * 判断是否还有下一条记录
     */
    public boolean hasNext() {
        try {
            // Any failure while probing the cursor closes the wrapper before the error is rethrown
            // unchecked.
            return this.cursor == null || this.cursor.isClosed() || !this.cursor.isAfterLast();
        } catch (Throwable ex) {
            this.close();
            throw new RuntimeException(ex);
        }
    }
}
