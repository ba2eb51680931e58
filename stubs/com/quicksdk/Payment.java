// Stand-in for QuickSDK's Payment (the channel's billing service is not here): answers unpaid,
// unless a test's own call has set it to pay.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final String TAG = "QuickSdkStandIn";
    private static final Payment instance = new Payment();
    private boolean pays = false;

    public static Payment getInstance() { return instance; }

    /** For tests only: nothing in the program calls it. */
    public void setPays(boolean pays) { this.pays = pays; }

    /**
     * Unlike QuickSDK, which opens the channel's payment screen, this stub shows nothing and only
     * answers.
     */
    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i(TAG, "pay " + order + " " + role);
        boolean paid = pays;
        QuickSDK.answer(() -> {
            if (paid) {
                QuickSDK.getInstance().payNotifier.onSuccess(order.getCpOrderID(), UUID.randomUUID().toString(), order.getExtrasParams());
            } else {
                QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "-1", "unpaid");
            }
        });
    }
}
