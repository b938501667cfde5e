/*
 * Callable that, holding the cache's lock, returns at once if journalWriter is null; otherwise it
 * calls trimToSize and, when journalRebuildRequired is true, rebuilds the journal and zeroes
 * redundantOpCount.
 */
package com.bumptech.glide.b;

import java.util.concurrent.Callable;

class a_2 implements Callable<Void> {

    final DiskLruCache cache;

    a_2(DiskLruCache cache) {
        this.cache = cache;
    }

    @Override
    public Void call() throws Exception {
        synchronized (cache) {
            if (cache.journalWriter == null) {
                return null; // Closed.
            }
            cache.trimToSize();
            if (cache.journalRebuildRequired()) {
                cache.rebuildJournal();
                cache.redundantOpCount = 0;
            }
        }
        return null;
    }
}
