/*
 * Callback told which table changed after a batch of inserts commits.
 */
package app.sqlite.helper;

public interface RecordSink {

    void onTableChanged(String table);
}
