/*
 * Holds one list of event rows (maps with id and value) and cuts it into upload chunks. A chunk is
 * the values concatenated, plus a comma list of their ids. nextChunk resets per-chunk state and
 * calls buildChunk, which appends rows from rowIndex until a size limit is hit, then advances
 * rowIndex. The batch also counts retries and send attempts, which BatchDrainTask uses to decide
 * between resending getData, building the next chunk or giving up. getIds and getRemainingIds
 * supply the ids the database callback deletes or marks failed.
 */
package analytics.session.batch;

import app.strings.AnalysisConstants;

import java.util.List;
import java.util.Map;

public class EventBatch {
    /**
     * Chunk limits compared with String.length(), so they count characters; each is halved for
     * this batch after an OutOfMemoryError while appending.
     */
    private int maxBytesLarge = 49152;
    private int maxBytesSmall = 16384;
    public int batchId;
    public List events;
    private String idsString;
    private String dataString;
    /**
     * Failed sends of the current chunk; reset on success.
     */
    private int retryCount;
    /**
     * Uploads that returned, summed over all chunks; above 128 retries stop.
     */
    private int sendAttempts;
    private int eventCount;
    /**
     * First row not yet placed in a chunk; 0 means chunking has not started, which BatchDrainTask
     * requires before merging.
     */
    private int rowIndex;
    private int chunkCount;
    private int dataSize;
    private boolean full;
    private int lastChunkSize;

    public EventBatch(List events) {
        this.events = events;
    }

    private String extractString(Map data) {
        if (data != null && data.containsKey(AnalysisConstants.COLUMN_VALUE)) {
            Object value = data.get(AnalysisConstants.COLUMN_VALUE);
            if (value instanceof String) {
                return (String)value;
            }
        }

        return null;
    }

    /**
     * Returns -1 when the id is missing or of another type; a Long is narrowed with intValue.
     */
    private int extractId(Map data) {
        if (data != null && data.containsKey(AnalysisConstants.COLUMN_ID)) {
            Object idObj = data.get(AnalysisConstants.COLUMN_ID);
            if (idObj instanceof Integer) {
                return (Integer)idObj;
            }

            if (idObj instanceof Long) {
                return ((Long)idObj).intValue();
            }
        }

        return -1;
    }

    /**
     * Clears only per-chunk state; rowIndex, chunkCount, retry and attempt counters and the size
     * limits carry over to the next chunk.
     */
    private void reset() {
        this.eventCount = 0;
        this.dataSize = 0;
        this.lastChunkSize = 0;
        this.idsString = null;
        this.dataString = null;
    }
    private String buildChunk() {
        if (this.hasMoreChunks()) {
            int start = this.rowIndex;
            int size = this.dataSize;
            this.full = false;
            StringBuilder data = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            if (this.idsString != null) {
                ids.append(this.idsString);
                this.idsString = null;
            }

            if (this.dataString != null) {
                data.append(this.dataString);
                this.dataString = null;
            }

            int index;
            // Rows that are not maps or lack a string value are skipped, yet still count as
            // consumed when rowIndex advances.
            for(index = start; index < this.events.size(); ++index) {
                Object item = this.events.get(index);
                if (item instanceof Map) {
                    Map row = (Map)item;
                    String value = this.extractString(row);
                    if (value != null) {
                        // the first 100 events use the larger size limit, later ones the smaller
                        if (this.eventCount++ < 100) {
                            // eventCount reaching 2 after the increment means one event is already
                            // in the chunk, so a single oversized first value is still sent alone.
                            if (value.length() + size >= this.maxBytesLarge && this.eventCount >= 2) {
                                this.full = true;
                                break;
                            }

                            boolean appended = false;

                            try {
                                data.append(value);
                                appended = true;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                this.maxBytesLarge /= 2;
                            }

                            if (!appended) {
                                --this.eventCount;
                                this.full = true;
                                break;
                            }

                            size += value.length();
                            ids.append(this.extractId(row));
                            ids.append(",");
                        } else {
                            // After 100 events the limit is 16384 with no single-event exemption:
                            // 100 events totalling 10000 chars, then one of 7000, gives 17000 ≥
                            // 16384 and closes the chunk.
                            if (value.length() + size >= this.maxBytesSmall) {
                                this.full = true;
                                break;
                            }

                            boolean appended = false;
                            try {
                                data.append(value);
                                appended = true;
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                this.maxBytesSmall /= 2;
                            }

                            if (!appended) {
                                --this.eventCount;
                                this.full = true;
                                break;
                            }

                            size += value.length();
                            ids.append(this.extractId(row));
                            ids.append(",");
                        }
                    }
                }
            }

            ++this.chunkCount;
            // Rows consumed excludes the row that triggered the break: start 0, break at 37 gives
            // rowIndex 37, so the next chunk begins with that row.
            index -= start;
            this.rowIndex += index;
            this.dataSize = size;
            this.lastChunkSize = index;
            // Ids end with a comma, as "12,13,"; BatchDbCallback strips the trailing one.
            this.idsString = ids.toString();
            this.dataString = data.toString();
        }

        return this.dataString;
    }

    public String getData() {
        return this.dataString;
    }

    public boolean hasMoreChunks() {
        return this.events != null && this.rowIndex < this.events.size();
    }

    public String getIds() {
        return this.idsString;
    }

    /**
     * Current chunk ids plus every row from rowIndex on, so a failure marks all unsent rows:
     * "3,4," with rows 5 and 6 left gives "3,4,5,6". idsString is cleared afterwards.
     */
    public String getRemainingIds() {
        StringBuilder ids = new StringBuilder();
        if (this.events != null) {
            ids.append(this.idsString);
            if (!this.idsString.endsWith(",")) {
                ids.append(",");
            }

            this.idsString = null;
        }

        for(int index = this.rowIndex; index < this.events.size(); ++index) {
            Object item = this.events.get(index);
            if (item instanceof Map) {
                Map row = (Map)item;
                int id = this.extractId(row);
                ids.append(id);
                if (index < this.events.size() - 1) {
                    ids.append(",");
                }
            }
        }

        return ids.toString();
    }

    public int getChunkCount() {
        return this.chunkCount;
    }

    public String nextChunk() {
        // reset makes each chunk start from empty text and size 0.
        this.reset();

        try {
            return this.buildChunk();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            this.reset();
            // Clearing events makes hasMoreChunks false, and the null return makes BatchDrainTask
            // drop the batch.
            this.events.clear();
            System.gc();
            return null;
        }
    }

    public int getLastChunkSize() {
        return this.lastChunkSize;
    }

    public boolean canRetry() {
        // Counts 0, 1 and 2 allow another retry.
        return this.retryCount < 3;
    }

    public void incrementRetry() {
        ++this.retryCount;
    }

    public boolean hasTooManyAttempts() {
        return this.sendAttempts > 128;
    }

    public void incrementAttempts() {
        ++this.sendAttempts;
    }

    public void resetRetry() {
        this.retryCount = 0;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getDataSize() {
        return this.dataSize;
    }

    public int getRowIndex() {
        return this.rowIndex;
    }

    public boolean isFull() {
        return this.full;
    }

}
