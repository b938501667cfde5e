package com.zaldavan.sdk.cservice.userdata;

import android.content.Context;

import com.zaldavan.sdk.cservice.data.FaqTypeItem;
import com.zaltavik.sdk.ALYAnalysis;

import java.util.List;
import java.util.Map;

/**
 * What the SDK keeps for the whole process: the application context and product id given at init,
 * the question categories loaded then, the game's extra info and the guest id sent with each
 * request.
 */
public class GlobalData {
    /**
     * Null until setContext runs. Until then HttpRequest reports -104 and ToastHelper has no
     * context.
     */
    private static Context context;
    private static String productId;
    /**
     * Nothing shown here assigns it, so it stays null.
     */
    private static String aasGgid;
    private static Map<String, String> cpInfo;
    private static List<FaqTypeItem> typeItems;
    private static boolean isSensorLand;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Keeps the application context, not the one passed, so an Activity given here is not held
        // for the whole process. A null argument throws.
        GlobalData.context = context.getApplicationContext();
    }

    public static String getProductId() {
        return productId;
    }

    public static void setProductId(String productId) {
        GlobalData.productId = productId;
    }

    /** The analytics SDK's user id: the token the customer-service server knows the player by. */
    public static String getAlyToken() {
        // Read fresh on each call, so it reflects whatever the analytics SDK holds at that moment.
        return ALYAnalysis.getUserId();
    }

    public static String getAasGgid() {
        return aasGgid;
    }

    public static Map<String, String> getCpInfo() {
        return cpInfo;
    }

    public static void setCpInfo(Map<String, String> cpInfo) {
        GlobalData.cpInfo = cpInfo;
    }

    public static List<FaqTypeItem> getTypeItems() {
        return typeItems;
    }

    public static void setTypeItems(List<FaqTypeItem> typeItems) {
        GlobalData.typeItems = typeItems;
    }

    public static boolean getIsSensorLand() {
        return isSensorLand;
    }

    public static void setIsSensorLand(boolean isSensorLand) {
        GlobalData.isSensorLand = isSensorLand;
    }
}
