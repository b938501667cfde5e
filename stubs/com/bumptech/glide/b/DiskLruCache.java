package com.bumptech.glide.b;

import java.io.Writer;

/**
 * Plain stand-in for the disk cache that the clean-up task a_2 works on (a whole disk cache would outgrow the
 * 30-line task; the served disklrucache jar is in another package with these members private): only the
 * members a_2 uses. It holds no entries and writes no journal, so its journal writer stays null (closed).
 */
final class DiskLruCache {

    Writer journalWriter;

    int redundantOpCount;

    void trimToSize() {
    }

    boolean journalRebuildRequired() {
        // Always false here. The real cache checks redundantOpCount.
        return false;
    }

    void rebuildJournal() {
    }
}
