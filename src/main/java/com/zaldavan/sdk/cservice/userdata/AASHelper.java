package com.zaldavan.sdk.cservice.userdata;

/**
 * Refreshes the game guest id (ggid) the requests send. No part of this bundle hands out a ggid
 * (the login trace only sends ggids it is given), so there is nothing to read it from and it stays
 * null; the requests then send it empty.
 */
public class AASHelper {
    /**
     * Has no body, so calling it leaves GlobalData.getAasGgid() null.
     */
    public static void freshGgid() {
    }
}
