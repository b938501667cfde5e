/*
 * Receives the pay-user-layer response string, or a fault text on failure.
 */
package com.zaltavik.analysis.basicdata.payuserlayer;

public interface PayUserLayerDataListener {
    public void onSuccess(String payUserResponse);

    public void onFail(String fault);
}
