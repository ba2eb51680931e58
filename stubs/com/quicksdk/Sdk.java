// Stand-in for QuickSDK's Sdk (the channel SDK is not here): init and exit answer their notifiers,
// and each activity event is logged.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final String TAG = "QuickSdkStandIn";
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    public void init(Activity activity, String productKey, String productCode) {
        Log.i(TAG, "init " + productKey + " " + productCode);
        QuickSDK.answer(() -> QuickSDK.getInstance().initNotifier.onSuccess());
    }

    public void exit(Activity activity) {
        Log.i(TAG, "exit");
        QuickSDK.answer(() -> QuickSDK.getInstance().exitNotifier.onSuccess());
    }

    public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }

    public void onStart(Activity activity) { Log.i(TAG, "onStart"); }

    public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }

    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }

    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }

    public void onStop(Activity activity) { Log.i(TAG, "onStop"); }

    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }

    public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
