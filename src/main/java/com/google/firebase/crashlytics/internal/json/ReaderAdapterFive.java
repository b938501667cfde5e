/*
 * Exposes JsonParsers.readNumber as a JsonValueReader through one shared stateless instance, so a
 * caller holding only the interface reads a number at the reader's current position.
 */
package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;

final class ReaderAdapterFive implements JsonParsers.JsonValueReader {
    private static final ReaderAdapterFive INSTANCE = new ReaderAdapterFive();

    private ReaderAdapterFive() {
    }

    public static JsonParsers.JsonValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonParsers.readNumber(reader);
        } catch (Throwable thrown) {
            // Nothing is wrapped, so the original exception, checked or not, reaches the caller;
            // the throw keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the parser without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
