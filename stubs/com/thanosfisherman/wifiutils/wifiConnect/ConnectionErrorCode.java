// Stand-in for WifiUtils (com.thanosfisherman.wifiutils, not served):
// com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode.
package com.thanosfisherman.wifiutils.wifiConnect;

public enum ConnectionErrorCode {
    COULD_NOT_ENABLE_WIFI,
    COULD_NOT_CONNECT,
    AUTHENTICATION_ERROR_OCCURRED,
    TIMEOUT_OCCURRED
}
