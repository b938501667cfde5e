/*
 * Represents an event as a type code, a timestamp in milliseconds and a JSON payload. A null
 * payload is replaced by an empty JSONObject, so the other methods never see null data.
 * toJsonString serializes only the payload, so the type and timestamp are left out of that string.
 */
package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent {

        private int type = -1;
        private long timestamp = -1;
        private JSONObject data;

        public AnalyticsEvent(int type,long timestamp, JSONObject data){
            this.type = type;
            this.timestamp = timestamp;
            if(data == null) {
                this.data = new JSONObject();
            }else{
                this.data = data;
            }
        }

        /**
         * Stamps the event with the current wall-clock time in milliseconds since the epoch.
         */
        public AnalyticsEvent(int type, JSONObject data){
            this.type = type;
            this.timestamp = System.currentTimeMillis();
            if(data == null) {
                this.data = new JSONObject();
            }else{
                this.data = data;
            }
        }

        public String toJsonString (){
            return this.data.toString();
        }

        public JSONObject getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        /**
         * JSONObject.put replaces any existing value for the key; if it throws a JSONException,
         * the error is printed and the call returns without rethrowing.
         */
        public void addField(String key, Object value){
            try {
                this.data.put(key,value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public long getTimeStamp() {
            return timestamp;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
