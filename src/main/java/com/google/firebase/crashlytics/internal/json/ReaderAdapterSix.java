/*
 * Exposes JsonParsers.readObject as a JsonValueReader through one shared stateless instance,
 * letting callers that see only the interface read an object at the reader's position.
 */
package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;

final class ReaderAdapterSix implements JsonParsers.JsonValueReader {
    private static final ReaderAdapterSix INSTANCE = new ReaderAdapterSix();

    private ReaderAdapterSix() {
    }

    public static JsonParsers.JsonValueReader getInstance() {
        return INSTANCE;
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return JsonParsers.readObject(reader);
        } catch (Throwable thrown) {
            // Nothing is wrapped, so the parser's own exception reaches the caller; the throw
            // keyword only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the parser without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
