/*
 * Supplies the SDK's configuration values: test mode is always off, the product name comes from
 * DeviceUtils and the user id is passed through TextEncoder. getParams builds its map once, from
 * SdkContext's app info plus this build's VERSION_CODE, and returns that same map on every later
 * call.
 */
package sdk.config;

import sdk.buildinfo.BuildConfig;
import sdk.analytics.core.impl.config.BaseConfig;
import app.config.strings.Constants2;
import sdk.analytics.core.impl.context.SdkContext;
import com.zaltavik.analysis.utils.TextEncoder;
import device.info.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class ServiceConfig extends BaseConfig {
    private Map<String, String> params;
    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public String getProductName() {
        return DeviceUtils.getProductName();
    }

    @Override
    public Map getParams() {
        if (params == null) {
            params = new HashMap();
            // Any throw stops filling, but the partly filled map stays cached, so later calls
            // never retry.
            try {
                putParam(params, Constants2.PARAM_APP_KEY,
                        SdkContext.getInstance().getAppInfo().key);
                int vc = SdkContext.getInstance().getAppInfo().version;
                putParam(params, Constants2.PARAM_APP_VERSION,
                        String.valueOf(vc));
                // vc is reused here, so the SDK version comes from BuildConfig and not from the
                // app info.
                vc = BuildConfig.VERSION_CODE;
                putParam(params, Constants2.PARAM_SDK_VERSION,
                        String.valueOf(vc));
                putParam(params, Constants2.PARAM_APP_NAME,
                        SdkContext.getInstance().getAppInfo().name);
            } catch (Throwable e) {
            }
        }

        return params;
    }

    @Override
    public String getUid() {
        return TextEncoder.encode(SdkContext.getInstance().getUserId());
    }

    @Override
    public boolean shouldSend() {
        // Sending stops once getFailCount reaches 3 or SdkContext reports the SDK disabled.
        return (getFailCount() < 3) && SdkContext.getInstance().isEnabled();
    }
}
