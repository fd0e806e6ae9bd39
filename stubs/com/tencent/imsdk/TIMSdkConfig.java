// Stand-in for the Tencent IM SDK's TIMSdkConfig: the app id and log settings given to init.
package com.tencent.imsdk;

public class TIMSdkConfig {
    final int sdkAppId;
    boolean logPrint = true;
    int logLevel;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig enableLogPrint(boolean logPrint) {
        this.logPrint = logPrint;
        return this;
    }

    public TIMSdkConfig setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
