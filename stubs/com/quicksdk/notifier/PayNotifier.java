// Stand-in for QuickSDK's PayNotifier (the channel SDK is not here).
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderId, String channelOrderId, String extras);

    void onFailed(String orderId, String code, String message);

    void onCancel(String orderId);
}
