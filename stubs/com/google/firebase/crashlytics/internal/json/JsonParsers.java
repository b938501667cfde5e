package com.google.firebase.crashlytics.internal.json;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' JSON parsers (firebase-crashlytics is served only as an AAR): the readers
 * that the ReaderAdapter* singletons hand on to, over android.util.JsonReader.
 */
final class JsonParsers {
    interface JsonValueReader {
        Object read(JsonReader reader) throws IOException;
    }

    private JsonParsers() {
    }

    /** Any JSON value: a map, a list, a string, a number, a boolean or null. */
    static Object readValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_OBJECT) return readMap(reader);
        if (token == JsonToken.BEGIN_ARRAY) return readList(reader);
        if (token == JsonToken.NUMBER) return readNumber(reader);
        if (token == JsonToken.BOOLEAN) return reader.nextBoolean();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return readString(reader);
    }

    static List<Object> readList(JsonReader reader) throws IOException {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) list.add(readValue(reader));
        reader.endArray();
        return list;
    }

    static String readString(JsonReader reader) throws IOException {
        return reader.nextString();
    }

    static Map<String, Object> readMap(JsonReader reader) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) map.put(reader.nextName(), readValue(reader));
        reader.endObject();
        return map;
    }

    /** A whole number as a Long, any other as a Double. */
    static Number readNumber(JsonReader reader) throws IOException {
        String text = reader.nextString();
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException notWhole) {
            return Double.valueOf(text);
        }
    }

    /** A JSON object as an org.json JSONObject. */
    static JSONObject readObject(JsonReader reader) throws IOException {
        return new JSONObject(readMap(reader));
    }
}
