/*
 * Turns a server response into one pay-user-layer value for a PayUserLayerDataListener, or into
 * one failure message. onSuccess checks the HTTP code, then the result code in the JSON, then
 * parses the nested JSON strings "data" and "PAY_USER_LAYER_OUT_V1" to read "val". onFailure only
 * formats the code and the body.
 */
package app.http.task;

import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;

import app.strings.AnalysisConstants;

import org.json.JSONObject;

class PayUserLayerCallback implements ResponseListener {
    final RequestManager owner;
    final PayUserLayerDataListener listener;

    PayUserLayerCallback(RequestManager owner, PayUserLayerDataListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body, int code) {
        try {
            if (code == 200) {
                JSONObject root = new JSONObject(body);
                // A missing result-code key reads as 0 and is reported as "error code in json :
                // 0".
                int errCode = root.optInt(AnalysisConstants.RESULT_CODE_KEY);
                if (errCode == 200) {
                    if (root.has("data")) {
                        JSONObject data = new JSONObject(root.getString("data"));
                        // Both "data" and this inner entry are JSON text held as strings, so each
                        // one is parsed again.
                        JSONObject dlData = new JSONObject(data.getString("PAY_USER_LAYER_OUT_V1"));
                        String payuser = dlData.getString("val");
                        listener.onSuccess(payuser);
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
            // JSON errors end here, and so does an exception thrown by listener.onSuccess, which
            // is then followed by onFail.
            listener.onFail("erro Json : " + e.getMessage());
        }
    }

    @Override
    public void onFailure(String body, int code) {
        // For code 0 and an empty body the listener gets "0 : ".
        listener.onFail(code + " : " + body);
    }
}
