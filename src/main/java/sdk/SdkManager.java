package sdk;

import android.content.Context;

import com.lantarel.app.utils.AppUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * SDK set-up allowed before the user has agreed to the agreement; the full start is
 * AppApplication.initThirdSdk.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does only the pre-init step, so it can run before the agreement dialog is answered.
     */
    public void initSDK(Context context) {
        // Umeng's pre-init collects nothing; UMConfigure.init follows once the agreement is accepted.
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", AppUtils.getChannelValue(context));
    }
}
