/*
 * Keeps one process-wide list of NetworkProvider entries in insertion order. getInstance creates
 * the single instance lazily under a class lock, but the list is read and written without locking.
 * Entries are found by provider name for lookup and creation, and by instance name when collecting
 * option values. syncProviders passes the JSON objects of each active entry, together with those
 * of the entry its instance name points to, to PreferenceStore.merge, creating that entry if it
 * does not exist.
 */
package ads.model;

import ads.mediation.constants.PreferenceStore;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class ProviderRegistry {
    private ArrayList<NetworkProvider> providers = new ArrayList<>();
    private static ProviderRegistry mInstance;


    /**
     * Private so the only instance is the one getInstance hands out.
     */
    private ProviderRegistry() { }

    public static synchronized ProviderRegistry getInstance() {
        if (mInstance == null) {
            mInstance = new ProviderRegistry();
        }
        return mInstance;
    }

    /**
     * Matches on the provider name, not the instance name, using exact case-sensitive equality;
     * the first match ends the scan.
     */
    public boolean hasProvider(String mProviderName) {
        boolean value = false;

        for (NetworkProvider provider : providers) {
            if (provider.getProviderName().equals(mProviderName)) {
                value = true;
                break;
            }
        }

        return value;
    }

    /**
     * Returns the first entry whose provider name matches, or else appends a new entry using that
     * name for all three names, so repeated calls with the same name return the same object.
     */
    public NetworkProvider getOrCreateProvider(String providerName) {
        NetworkProvider rv = null;
        for (NetworkProvider provider : providers) {
            if (provider.getProviderName().equals(providerName)) {
                rv = provider;
                break;
            }
        }
        if (rv == null) {
            rv = new NetworkProvider(providerName);
            addProvider(rv);
        }
        return rv;
    }

    /**
     * The loop runs over a copy because getOrCreateProvider can append to the list, which would
     * break iteration over the live list; entries appended during the call are not visited
     * themselves.
     */
    public void syncProviders() {
        // Active providers take over the settings of the provider named by their instance name
        for (NetworkProvider provider : new ArrayList<>(providers)) {
            // An entry whose instance name equals its own provider name, as the one-argument
            // constructor sets it, can resolve to itself and be merged with its own objects.
            boolean isInstance = provider.isActive() && !TextUtils.isEmpty(provider.getInstanceName());
            if (isInstance) {
                NetworkProvider p = getOrCreateProvider(provider.getInstanceName());
                provider.setEvents(PreferenceStore.merge(provider.getEvents(), p.getEvents()));
                provider.setConfig(PreferenceStore.merge(provider.getConfig(), p.getConfig()));
                provider.setExtras(PreferenceStore.merge(provider.getExtras(), p.getExtras()));
            }
        }
    }

    public ArrayList<NetworkProvider> getProviders() {
        return providers;
    }

    public void addProvider(NetworkProvider provider) {
       if(provider != null)
           this.providers.add(provider);
    }

    /**
     * Gathers the distinct non-empty string values stored under id in the config, events and
     * extras of every provider whose instance name equals key; the set removes repeated values.
     */
    public HashSet<String> collectOptions(String key, String id) {
        HashSet<String> set = new HashSet<>();

        // Any exception, such as from a provider with a null instance name, ends the scan silently
        // and returns whatever had been collected up to that point.
        try {
            for (NetworkProvider provider : providers) {
                if (provider.getInstanceName().equals(key)) {
                    // The length check skips empty objects, and optString turns non-string values
                    // into text, so a stored number 7 is collected as "7".
                    if (provider.getConfig() != null && provider.getConfig().length() > 0
                            && !TextUtils.isEmpty(provider.getConfig().optString(id)))
                        set.add(provider.getConfig().optString(id));

                    if (provider.getEvents() != null && provider.getEvents().length() > 0
                            && !TextUtils.isEmpty(provider.getEvents().optString(id)))
                        set.add(provider.getEvents().optString(id));

                    if (provider.getExtras() != null && provider.getExtras().length() > 0
                            && !TextUtils.isEmpty(provider.getExtras().optString(id)))
                        set.add(provider.getExtras().optString(id));
                }
            }
        } catch (Exception e) {}

        return set;
    }


}
