/*
 * Holds the public, mutable details of one ad network: name, version, enabled flag, identifier,
 * service and activity names, and metadata as key-value pairs.
 */
package ads.dispatch;

import android.util.Pair;

import java.util.ArrayList;

public class NetworkInfo2 {
        public String activities[];
        public String name;
        public boolean enabled;
        public ArrayList<Pair<String, String>> metaData;
        public String version;
        public String services[];
        public String identifier;
        
        /**
         * A new instance starts disabled, with no services, activities or metadata set.
         */
        public NetworkInfo2(String name, String version) {
            this.name = name;
            this.version = version;
            services = null;
            activities = null;
            enabled = false;
            metaData = null;
        }
    }
