/*
 * Abstract base for per-ad-type configuration: it holds a placement string and a list of AdInfo
 * entries, while each subclass fixes the ad type and load mode. OnlineConfigManager's parsers set
 * the placement after construction and set the list only when the config has entries.
 */
package com.ms.sdk.onlineconfig;

import java.util.ArrayList;

import com.ms.sdk.adcache.LoaderFactory.LoadMode;
import com.ms.sdk.adtype.AdInfo;
import com.ms.sdk.adtype.AdType;

public abstract class AdRequest {
    private String placement;
    private ArrayList<AdInfo> affInfos = new ArrayList<>();

    public void setPlacement(String pl) {
        this.placement = pl;
    }

    public String getPlacement() {
        return this.placement;
    }

    /**
     * The list is stored by reference, and passing null replaces the empty default list.
     */
    public void setAffInfos(ArrayList<AdInfo> value) {
        this.affInfos = value;
    }


    public ArrayList<AdInfo> getAffInfos() {
        return this.affInfos;
    }

    public abstract AdType getAdType();

    public abstract LoadMode getShowMode();

    @Override
    public String toString() {
        return "ConfigItem{"
                + "mAffInfos=" + affInfos
                + ", mUpPlacement='" + placement + '\''
                + '}';
    }
}
