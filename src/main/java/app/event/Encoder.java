/*
 * Turns analytics events into storable text and SQL insert statements. createEvent reads the
 * network type, a fresh uuid and the current time, and packs them with the event name and
 * parameters into one record string made by buildRecordString. toInsertStatement then fills any
 * missing defaults on that PendingEvent and renders it as an INSERT DbRecord. mapToString and
 * listToString serialize parameter maps into bracketed strings with sanitized values, and both
 * pass the result through limitLength. All methods are static and share no state.
 */
package app.event;

import android.text.TextUtils;

import com.zaltavik.analysis.utils.DeviceUtils;
import com.zaltavik.analysis.utils.TextEncoder;

import analysis.controller.AnalysisController;

import app.sqlite.order.DbRecord;
import app.sqlite.order.RecordOrderType;
import app.strings.AnalysisConstants;

import java.util.List;
import java.util.Map;

public class Encoder {

    /**
     * Encodes the string, or returns null when it is longer than 32768 chars.
     */
    public static String limitLength(String value) {
        // A string of exactly 32768 chars is still encoded, while 32769 chars gives null, so
        // callers of mapToString and listToString can receive null.
        if (value.length() > 32768) {
            return null;
        } else {
            return TextEncoder.encode(value);
        }
    }

    /**
     * Replaces separator characters with '_' so a value cannot break the key:value`key:value
     * format. Type 1 or 4 replaces only space, comma and both quote marks; any other type also
     * replaces ^ ` [ ] : and ;. Example with type 2: "a b:c" becomes "a_b_c". A null or empty
     * value gives "".
     */
    private static String sanitizeValue(String value, int type) {

        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // This empty string is what gets returned if a replace call throws.
        String result = "";

        try {
            if (type == 1 || type == 4) {
                result = value.replace(' ', '_').replace(',', '_').replace('\'', '_').replace('\"', '_') ;
            } else {
                result = value.replace(' ', '_').replace('^', '_').replace('`', '_').replace('[', '_').replace(']', '_')
                        .replace(',', '_').replace(':', '_').replace(';',
                                '_').replace('\'', '_').replace('\"', '_');
            }
        } catch (Throwable ignored) {

        }

        return result;
    }

    /**
     * Low maps to 1 and Mid to 2; High, and also a null level, fall through to 3.
     */
    private static int levelToPriority(EventLevel level) {

        if (level == EventLevel.ALYEventLevel_Low_Prority) {
            return 1;
        } else if (level == EventLevel.ALYEventLevel_Mid_Prority) {
            return 2;
        }
        //   高
        return 3;
    }

    // [key1:value1`key2:value2`...keyN:valueN]
    public static String mapToString(Map<String, String> params) {

        // A null map returns null, and so does any exception caught below.
        String result = null;

        if (params == null) {
            return result;
        }

        try {
            StringBuilder buf = new StringBuilder();
            buf.append('[');
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                // Only values are sanitized; keys are appended as they are.
                String val = sanitizeValue(entry.getValue(), 2);
                buf.append(key).append(':').append(val)
                        .append('`');
            }
            // Drops the trailing backtick, so {a=1, b=2} gives "[a:1`b:2]" before encoding, and an
            // empty map gives "[]".
            if (!params.isEmpty()) {
                buf.deleteCharAt(buf.length() - 1);
            }
            buf.append(']');
            result = buf.toString();
            result = result.trim();
            result = limitLength(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // "[item1^item2^...itemN^]", each item as key1:value1`key2:value2
    public static String listToString(List<Map<String, String>> params) {

        // Every item ends with '^', including the last, so two maps give "[a:1^b:2^]". A null
        // list raises an exception that is not caught here; an empty inner map gives an empty item.
        String result = null;

        StringBuilder buf = new StringBuilder();
        buf.append('[');

        StringBuilder item;
        String key;
        String value;
        for (Map<String, String> paramsItem : params) {
            item = new StringBuilder();
            for (Map.Entry<String, String> entry : paramsItem.entrySet()) {
                key = entry.getKey();
                // Values use the same type 2 sanitizing as mapToString; keys stay raw.
                value = sanitizeValue(entry.getValue(), 2);
                item.append(key).append(':').append(value).append('`');
            }
            if (item.length() > 0) {
                item.deleteCharAt(item.length() - 1);
            }
            buf.append(item.toString());
            buf.append('^');
        }

        buf.append(']');

        result = buf.toString();
        result = result.trim();
        result = limitLength(result);

        return result;
    }

    /**
     * Joins the fields with the '\001' control character in the order nt, ty, ts, name, pg, va,
     * then uuid only when it is non-null, and ends the record with ';'. Example: nt=1, ty=2,
     * ts=1000, name "e", pg "p", va null, uuid "u" gives 1, 2, 1000, e, p, an empty field and u,
     * separated by '\001' and followed by ';'. A null name is appended as the text "null".
     */
    private static String buildRecordString(int nt, int ty, long ts, String name, String pg, String va, String uuid) {

        StringBuilder buf = new StringBuilder();
        if (pg == null) {
            pg = "";
        }

        if (va == null) {
            va = "";
        }

        buf.append(String.valueOf(nt)).append('\001').append(String.valueOf(ty)).append('\001').append(String.valueOf
                (ts)).append
                ('\001').append(name).append
                ('\001').append(pg).append
                ('\001').append(va);

        if (uuid != null) {
            buf.append('\001').append(uuid);
        }

        buf.append(';');

        return buf.toString();

    }

    /**
     * The params string becomes the pg field of the record and va is always empty. event.timestamp
     * comes from a second currentTimeMillis call, so it can differ slightly from the time stored
     * inside value.
     */
    public static PendingEvent createEvent(String name, int type, EventLevel level, String params) {

        PendingEvent event = new PendingEvent();
        int ntDef = DeviceUtils.getNetworkType(AnalysisController.getInstance().getContext());

        // Encodes the state info; the result is not kept
        if (AnalysisController.getInstance().getState() != null) {
            mapToString(AnalysisController.getInstance().getState().extra);
        }

        String uuid = DeviceUtils.generateUuid();

        event.uuid = uuid;
        event.eventName = name;
        // A null params still yields an empty field, which keeps the field count of the record
        // unchanged.
        params = params == null ? "" : params;
        String value = buildRecordString(
                ntDef, type, System.currentTimeMillis(), name, params, "", uuid
        );
        event.value = value;
        event.status = 1;
        event.level = levelToPriority(level);
        event.timestamp = System.currentTimeMillis();

        return event;
    }

    // Doubles single quotes so the value stays inside its SQL literal
    private static String escapeSql(String value) {
        // Example: O'Brien becomes O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Changes the event passed in: a null uuid becomes "", status is forced to 1, and a zero
     * timestamp is replaced by the current time. Text fields go through escapeSql, while status,
     * level and timestamp are appended as bare numbers.
     */
    public static DbRecord toInsertStatement(PendingEvent event) {
        DbRecord stat = new DbRecord();
        stat.type = RecordOrderType.ALYDBOrderTypeInsertData;
        if (event.uuid == null) {
            event.uuid = "";
        }

        if (event.status != 1) {
            event.status = 1;
        }

        if (event.timestamp == 0) {
            event.timestamp = System.currentTimeMillis();
        }

        StringBuilder buf = new StringBuilder();
        // Value order is name, status, value, uuid, level, timestamp; EVENT_TABLE is also used
        // as the table name below.
        buf.append(AnalysisConstants.INSERT_INTO).append(AnalysisConstants.EVENT_TABLE).append(AnalysisConstants
                .INSERT_COLUMNS).append
                (escapeSql(event.eventName))
                .append("',")
                .append(event.status)
                .append(",'")
                .append(escapeSql(event.value))
                .append("','")
                .append(escapeSql(event.uuid))
                .append("',")
                .append(event.level)
                .append(",")
                .append(event.timestamp)
                .append(")");

        stat.sql = buf.toString();
        // The DbRecord records the same table name that the SQL text inserts into.
        stat.table = AnalysisConstants.EVENT_TABLE;

        return stat;
    }

}
