/*
 * Holds one list of event maps and sends it in chunks: loadPayload concatenates the string field
 * of consecutive rows from the current offset into one payload, records their int fields as a
 * comma list, and advances the offset past them. SendLoop resends the stored payload while
 * attempts is above zero and otherwise loads the next chunk; attempt and idle counters decide when
 * a batch is abandoned.
 */
package app.send.queue;

import java.util.List;
import java.util.Map;

import app.config.strings.Constants2;

public class QueryRequest {
    private int attempts;
    /**
     * Character cap for a chunk while it holds at most 100 events; halved whenever appending runs
     * out of memory.
     */
    private int bigLimit = 49152;
    private int charCount;
    private int idleTicks;
    private int lastCount;
    public List items;
    private int mapCount;
    private String payload;
    private String payloadKeys;
    private int offset;
    public int sequence;
    private int rounds;
    /**
     * Lower cap used once a chunk already holds 100 events; also halved on out-of-memory.
     */
    private int smallLimit = 16384;
    private boolean truncated;

    public QueryRequest(List list) {
        this.items = list;
    }

    private void reset() {
        this.mapCount = 0;
        this.charCount = 0;
        this.lastCount = 0;
        this.payloadKeys = null;
        this.payload = null;
    }

    /**
     * Reached only through loadPayload after reset, so the character count starts at zero.
     */
    private String buildBatch() {
        if (hasRemaining()) {
            int startOffset = this.offset;
            int batchChars = this.charCount;
            this.truncated = false;
            StringBuilder payloadBuffer = new StringBuilder();
            StringBuilder idBuffer = new StringBuilder();
            String carryIds = this.payloadKeys;
            if (carryIds != null) {
                idBuffer.append(carryIds);
                this.payloadKeys = null;
            }
            String carryPayload = this.payload;
            if (carryPayload != null) {
                payloadBuffer.append(carryPayload);
                this.payload = null;
            }
            int i = startOffset;
            while (true) {
                if (i >= this.items.size()) {
                    break;
                }
                Object row = this.items.get(i);
                // Rows that are not maps or lack a string field are skipped but still counted into
                // the offset, so they are never revisited.
                if (row instanceof Map) {
                    Map rowMap = (Map) row;
                    String json = readStringField(rowMap);
                    if (json != null) {
                        // the first 100 events may fill up to bigLimit, later ones only up to smallLimit
                        if (this.mapCount++ < 100) {
                            // mapCount below 2 means this is the chunk's first event, which is
                            // taken even if it alone exceeds the cap. With 20000-character events
                            // the first is taken (20000), the second fits (40000 < 49152), and the
                            // third would reach 60000 and ends the chunk.
                            if (json.length() + batchChars < this.bigLimit || this.mapCount < 2) {
                                boolean appended = true;
                                try {
                                    payloadBuffer.append(json);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                    System.gc();
                                    appended = false;
                                    this.bigLimit /= 2;
                                }
                                // The row that failed to append is not counted, and breaking
                                // before i++ leaves it as the first row of the next chunk.
                                if (!appended) {
                                    this.mapCount--;
                                    this.truncated = true;
                                    break;
                                }
                                batchChars += json.length();
                                // Ids follow the payload order, each with a trailing comma, giving
                                // for example "7,8,".
                                idBuffer.append(readIntField(rowMap));
                                idBuffer.append(",");
                            } else {
                                this.truncated = true;
                                break;
                            }
                        } else if (json.length() + batchChars >= this.smallLimit) {
                            // Past 100 events the chunk grows only while its total stays under
                            // smallLimit: 100 events of 100 characters (10000) still leave room,
                            // while 100 events of 200 characters (20000) end the chunk at once.
                            this.truncated = true;
                            break;
                        } else {
                            boolean appended = true;
                            try {
                                payloadBuffer.append(json);
                            } catch (OutOfMemoryError e2) {
                                e2.printStackTrace();
                                System.gc();
                                appended = false;
                                this.smallLimit /= 2;
                            }
                            if (!appended) {
                                this.mapCount--;
                                this.truncated = true;
                                break;
                            }
                            batchChars += json.length();
                            idBuffer.append(readIntField(rowMap));
                            idBuffer.append(",");
                        }
                    }
                }
                i++;
            }
            this.rounds++;
            // The offset advances by every row examined, including skipped ones, but not the row
            // that ended the chunk.
            this.offset += i - startOffset;
            this.charCount = batchChars;
            this.lastCount = i - startOffset;
            this.payloadKeys = idBuffer.toString();
            this.payload = payloadBuffer.toString();
        }
        return this.payload;
    }

    public int getAttempts() {
        return this.attempts;
    }

    public void resetAttempts() {
        this.attempts = 0;
    }

    /**
     * Three failed attempts end retries.
     */
    public boolean canRetry() {
        return this.attempts < 3;
    }

    public void incrementAttempts() {
        this.attempts++;
    }

    public void incrementIdle() {
        this.idleTicks++;
    }

    /**
     * SendLoop increments idleTicks on each send attempt, so a batch turns stale after 129 of
     * them.
     */
    public boolean isStale() {
        return this.idleTicks > 128;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getPayloadKeys() {
        return this.payloadKeys;
    }

    public int getOffset() {
        return this.offset;
    }

    public boolean hasRemaining() {
        List list = this.items;
        return list != null && this.offset < list.size();
    }

    /**
     * reset discards the previous chunk before building the next; an out-of-memory error outside
     * the append guards clears the whole item list and returns null, after which SendLoop removes
     * the batch.
     */
    public String loadPayload() {
        reset();
        try {
            return buildBatch();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            reset();
            this.items.clear();
            System.gc();
            return null;
        }
    }

    /**
     * Returns the ids of the last built chunk followed by those of every unconsumed row, comma
     * separated, and clears the stored ids: with "7,8," stored and rows 9 and 10 left, the result
     * is "7,8,9,10".
     */
    public String serializeRemaining() {
        StringBuilder out = new StringBuilder();
        if (this.payloadKeys != null) {
            out.append(this.payloadKeys);
            if (!this.payloadKeys.endsWith(",")) {
                out.append(",");
            }
            this.payloadKeys = null;
        }
        for (int i = this.offset; i < this.items.size(); i++) {
            Object row = this.items.get(i);
            if (row instanceof Map) {
                out.append(readIntField((Map) row));
                if (i < this.items.size() - 1) {
                    out.append(",");
                }
            }
        }
        return out.toString();
    }

    private int readIntField(Map<String, Object> map) {
        if (map == null || !map.containsKey(Constants2.INT_KEY)) {
            return -1;
        }
        Object id = map.get(Constants2.INT_KEY);
        if (id instanceof Integer) {
            return ((Integer) id).intValue();
        }
        // Long ids are narrowed with intValue, keeping only the low 32 bits; any other type or a
        // missing key gives -1.
        if (id instanceof Long) {
            return ((Long) id).intValue();
        }
        return -1;
    }

    private String readStringField(Map<String, Object> map) {
        if (map == null || !map.containsKey(Constants2.STRING_KEY)) {
            return null;
        }
        Object payload = map.get(Constants2.STRING_KEY);
        if (payload instanceof String) {
            return (String) payload;
        }
        return null;
    }
}
