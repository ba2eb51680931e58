// Stand-in for QuickSDK's QuickSDK (the channel SDK is not here): keeps the notifiers that the game
// sets, which the stand-in's Sdk, User and Payment answer.
package com.quicksdk;

import android.os.Handler;
import android.os.Looper;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    ExitNotifier exitNotifier;
    PayNotifier payNotifier;
    SwitchAccountNotifier switchAccountNotifier;

    public static QuickSDK getInstance() { return instance; }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }

    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }

    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }

    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }

    /** This stand-in has no exit dialog of its own. */
    public boolean isShowExitDialog() { return false; }

    /** A channel answers once its own work is done: on the main looper, never inside the call that asked. */
    static void answer(Runnable notify) {
        new Handler(Looper.getMainLooper()).post(notify);
    }
}
