/*
 * One upload attempt on the IO pool. With no network it schedules a retry at once; otherwise it
 * attaches the payload to the tracker's params, posts them, and retries on an empty response,
 * unparseable JSON, or any status other than 200.
 */
package device.info;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.bridge.SdkStateHelper;
import app.sdk.AppContext;
import app.strings2.Constants2;

class ResponseCheckTask implements Runnable
{
    final EventTracker tracker;
    final String payload;

    ResponseCheckTask(EventTracker tracker, String payload)
    {
        this.tracker = tracker;
        this.payload = payload;
    }

    @Override
    public void run()
    {
        boolean success = false;
        Context context = AppContext.getAppContext();

        boolean isNetworkAvailable = SdkStateHelper.isNetworkAvailable(context);
        if (!isNetworkAvailable)
        {
            tracker.scheduleRetry(payload);
        }
        else
        {
            // Payloads that are null or contain either filter string are dropped without upload
            // and without retry.
            if(payload != null && !payload.contains(Constants2.FILTER_A) && !payload.contains(Constants2.FILTER_B)) {
                // Writes into the tracker's own map, so each retry reposts that map with this one
                // entry overwritten.
                tracker.params.put(Constants2.PAYLOAD_KEY, payload);
                String resp = tracker.buildSignedPayload(tracker.params);
                // retry unless the server answered with status 200
                if (TextUtils.isEmpty(resp))
                {
                    tracker.scheduleRetry(payload);
                }
                else
                {
                    try
                    {
                        // Example: a response holding the status key with value 200 succeeds; a
                        // missing key, a value of 500, or a non-numeric value (optInt gives 0)
                        // schedules a retry.
                        JSONObject json = new JSONObject(resp);
                        if (json.has(Constants2.STATUS_CODE_KEY) && json.optInt(Constants2.STATUS_CODE_KEY) == 200)
                        {
                            success = true;
                        }
                        if (!success)
                        {
                            tracker.scheduleRetry(payload);
                        }
                    }
                    catch (JSONException e)
                    {
                        tracker.scheduleRetry(payload);
                    }
                }
            }
        }
    }
}
