// Stand-in for QuickSDK's ExitNotifier (the channel SDK is not here).
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
