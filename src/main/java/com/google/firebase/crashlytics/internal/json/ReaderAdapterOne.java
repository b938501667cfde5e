/*
 * Exposes JsonParsers.readValue as a JsonValueReader through one shared stateless instance, so a
 * caller holding only the interface reads a value at the reader's current position.
 */
package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;

final class ReaderAdapterOne implements JsonParsers.JsonValueReader {
    private static final ReaderAdapterOne INSTANCE = new ReaderAdapterOne();

    private ReaderAdapterOne() {
    }

    public static JsonParsers.JsonValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonParsers.readValue(reader);
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw here lets read compile without a return
            // statement after the catch.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the parser without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
