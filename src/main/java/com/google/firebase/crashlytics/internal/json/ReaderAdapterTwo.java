/*
 * Exposes JsonParsers.readList as a JsonValueReader through one shared stateless instance, so
 * callers holding only the interface read a list at the reader's position.
 */
package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;

final class ReaderAdapterTwo implements JsonParsers.JsonValueReader {
    private static final ReaderAdapterTwo INSTANCE = new ReaderAdapterTwo();

    private ReaderAdapterTwo() {
    }

    public static JsonParsers.JsonValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonParsers.readList(reader);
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
