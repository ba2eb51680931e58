// Stand-in for QuickSDK's Extend (the channel SDK is not here): the stand-in channel's type and
// extra config, and the device's ANDROID_ID.
package com.quicksdk;

import android.app.Activity;
import android.provider.Settings;

import java.util.Collections;
import java.util.Map;

public class Extend {
    private static final Extend instance = new Extend();
    private final Map<String, String> extras = Collections.singletonMap("channelshortname", "guest");

    public static Extend getInstance() { return instance; }

    /**
     * Fixed at 0 in this stub, unlike QuickSDK, which gives the packed channel's type.
     */
    public int getChannelType() { return 0; }

    public String getExtrasConfig(String key) { return extras.get(key); }

    public String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
