// Stand-in for WifiUtils (com.thanosfisherman.wifiutils, not served):
// com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener.
package com.thanosfisherman.wifiutils.wifiConnect;

import androidx.annotation.NonNull;

public interface ConnectionSuccessListener {
    void success();

    void failed(@NonNull ConnectionErrorCode errorCode);
}
