package app.constants;

import android.util.SparseIntArray;

/**
 * Process-wide counters by index (SessionState reads 0 and 1); a counter nothing has set reads 0.
 */
public class CounterStore {
    private static final CounterStore sInstance = new CounterStore();
    private final SparseIntArray counters = new SparseIntArray();

    public static CounterStore getInstance() {
        return sInstance;
    }

    public synchronized int getCounter(int index) {
        // SparseIntArray.get returns 0 for an index that was never put.
        return counters.get(index);
    }
}
