// Stand-in for QuickSDK's LogoutNotifier (the channel SDK is not here).
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
