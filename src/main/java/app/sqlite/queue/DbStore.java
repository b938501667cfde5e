/*
 * Contract for a serial database queue: open must run first, because it creates the worker and
 * lock that enqueue uses.
 */
package app.sqlite.queue;

import android.content.Context;

import app.sqlite.helper.RecordSink;
import app.sqlite.order.DbRecord;

public interface DbStore {

    // 入队一条操作记录
    void enqueue(DbRecord order);

    // 注册表变化监听器
    void registerListener(String table, RecordSink listener);

    // 初始化数据库帮助类及工作线程
    void open(Context mContext, String mDBName, int mDBVersion);
}
