// Stand-in for QuickSDK's InitNotifier (the channel SDK is not here).
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
