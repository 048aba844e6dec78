/*
 * Callback that lets a caller edit share parameters per platform.
 */
package com.cybedor.konka.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareParamsCallback {

    public void editShareParams(Platform platform, Platform.ShareParams shareParams);
    
}
