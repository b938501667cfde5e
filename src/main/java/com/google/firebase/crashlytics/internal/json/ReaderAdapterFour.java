/*
 * Exposes JsonParsers.readMap as a JsonValueReader through one shared stateless instance, so a
 * caller holding only the interface reads a map at the reader's current position.
 */
package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;

final class ReaderAdapterFour implements JsonParsers.JsonValueReader {
    private static final ReaderAdapterFour INSTANCE = new ReaderAdapterFour();

    private ReaderAdapterFour() {
    }

    public static JsonParsers.JsonValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonParsers.readMap(reader);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the parser without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original Throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
