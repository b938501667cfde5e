/*
 * Turns a server response into one campaign value for an AFConversionDataResultListener, or into
 * one failure message. onSuccess checks the HTTP code, then the result code inside the JSON, then
 * parses the nested JSON strings "data" and "SCTYPE_CAMPAIGN_OUT" to read "val". onFailure only
 * formats the code and the body.
 */
package app.http.task;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;

import app.strings.AnalysisConstants;

import org.json.JSONObject;

class ConversionCallback implements ResponseListener {
    final RequestManager owner;
    final AFConversionDataResultListener listener;

    ConversionCallback(RequestManager owner, AFConversionDataResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body, int code) {
        try {
            if (code == 200) {
                JSONObject root = new JSONObject(body);
                // optInt yields 0 when the result-code key is absent, so such a body ends in
                // onFail("error code in json : 0").
                int errCode = root.optInt(AnalysisConstants.RESULT_CODE_KEY);
                if (errCode == 200) {
                    if (root.has("data")) {
                        // "data" is read as a string and parsed again, so the server sends JSON
                        // text inside JSON, and the same holds one level down.
                        JSONObject data = new JSONObject(root.getString("data"));
                        JSONObject dlData = new JSONObject(data.getString("SCTYPE_CAMPAIGN_OUT"));
                        String campaignId = dlData.getString("val");
                        listener.onSuccess(campaignId);
                    } else {
                        listener.onFail("no date in json");
                    }
                } else {
                    listener.onFail("error code in json : " + errCode);
                }
            } else {
                listener.onFail("get data with error : " + code);
            }
        } catch (Exception e) {
            // Any JSON error lands here, and so does an exception thrown by listener.onSuccess, so
            // that listener then also gets onFail.
            listener.onFail("erro Json : " + e.getMessage());
        }
    }

    @Override
    public void onFailure(String body, int code) {
        // For code -400 and body "url is null" the listener gets "-400 : url is null".
        listener.onFail(code + " : " + body);
    }
}
