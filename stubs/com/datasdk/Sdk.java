// Stand-in for the data SDK's Sdk (its report server is not here): each report is one log line
// that names it and the values that it was given.
package com.datasdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    public void sdkInitSuccess(Activity activity, JWDeviceInfo device) { report("sdkInitSuccess", device); }

    public void userLogin(Activity activity, JWDeviceInfo device) { report("userLogin", device); }

    public void userLoginSuccess(Activity activity, JWUserInfo user, JWDeviceInfo device) { report("userLoginSuccess", user, device); }

    public void userLogout(Activity activity, JWUserInfo user, JWDeviceInfo device) { report("userLogout", user, device); }

    public void userLogoutSuccess(Activity activity, JWUserInfo user, JWDeviceInfo device) { report("userLogoutSuccess", user, device); }

    public void setRoleInfo(Activity activity, JWUserInfo user, JWDeviceInfo device, JWGameRoleInfo role) { report("setRoleInfo", user, device, role); }

    public void createRole(Activity activity, JWUserInfo user, JWDeviceInfo device, JWGameRoleInfo role) { report("createRole", user, device, role); }

    public void roleLevelup(Activity activity, JWUserInfo user, JWDeviceInfo device, JWGameRoleInfo role) { report("roleLevelup", user, device, role); }

    public void pay(Activity activity, JWUserInfo user, JWDeviceInfo device, JWGameRoleInfo role, JWOrderInfo order) { report("pay", user, device, role, order); }

    public void sdkExitSuccess(Activity activity, JWDeviceInfo device) { report("sdkExitSuccess", device); }

    private void report(String name, Object... values) {
        Log.i("DataSdkStandIn", name + " " + Arrays.toString(values));
    }
}
