/*
 * Splash screen built on the QuickSDK splash base with a white background; when the splash stops,
 * it opens the demo MainActivity and finishes itself, so back does not return to it.
 */
package com.ixvivia.plugin.sdk.Quick;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

import demo.MainActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    static final String TAG = "SplashActivity";

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        Log.d(TAG, "SplashActivity onSplashStop");
        this.startActivity(intent);
        this.finish();
    }

}
