/*
 * Exposes JsonParsers.readObject as a JsonValueReader through one shared stateless instance, so a
 * caller holding only the interface reads an object at the reader's current position.
 */
package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;

final class ReaderAdapterSeven implements JsonParsers.JsonValueReader {
    private static final ReaderAdapterSeven INSTANCE = new ReaderAdapterSeven();

    private ReaderAdapterSeven() {
    }

    public static JsonParsers.JsonValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonParsers.readObject(reader);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the parser without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With no bound at the call site, T is inferred as RuntimeException, so checked exceptions
        // escape undeclared and unwrapped.
        throw (T) thrown;
    }
}
