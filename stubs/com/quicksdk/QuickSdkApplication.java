// Stand-in for QuickSDK's QuickSdkApplication (the channel SDK is not here): a plain Application.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
