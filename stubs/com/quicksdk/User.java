// Stand-in for QuickSDK's User (the channel SDK and its sign-in service are not here): signs in a
// guest account of its own and logs the roles that it is given.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "QuickSdkStandIn";
    private static final User instance = new User();
    /** The guest account's UID, made once per process. */
    private static final String GUEST_UID = UUID.randomUUID().toString();

    public static User getInstance() { return instance; }

    public void login(Activity activity) {
        UserInfo guest = new UserInfo(GUEST_UID, "guest", UUID.randomUUID().toString());
        Log.i(TAG, "login " + GUEST_UID);
        QuickSDK.answer(() -> QuickSDK.getInstance().loginNotifier.onSuccess(guest));
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout");
        QuickSDK.answer(() -> QuickSDK.getInstance().logoutNotifier.onSuccess());
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        Log.i(TAG, "setGameRoleInfo " + role + " isCreate=" + isCreate);
    }
}
