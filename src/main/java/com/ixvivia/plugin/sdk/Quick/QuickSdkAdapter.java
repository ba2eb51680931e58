/*
 * Connects the plugin layer's user and payment interfaces to the QuickSDK channel SDK, and mirrors
 * each step to the data SDK reporting library. OnCreate registers notifiers for init, login,
 * logout, exit, account switch and payment, then starts SDK init. Each notifier turns an SDK
 * outcome into an OnModuleEvent call on the user or pay module supplied through SetUserModule and
 * SetPayModule. deviceInfo is built on init success and passed to every data SDK call, while
 * userInfo and m_CurUserInfo are refilled on each login or switch. Activity lifecycle calls are
 * forwarded to Sdk, and most calls that touch SDK UI are posted through
 * PluginManager.RunInGuiThread.
 */
package com.ixvivia.plugin.sdk.Quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.datasdk.JWDeviceInfo;
import com.datasdk.JWGameRoleInfo;
import com.datasdk.JWOrderInfo;
import com.datasdk.JWUserInfo;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.ixvivia.plugin.BaseModule;
import com.ixvivia.plugin.BaseSdkAdapter;
import com.ixvivia.plugin.PluginManager;
import com.ixvivia.plugin.pay.InterfacePay;
import com.ixvivia.plugin.user.InterfaceUser;

import java.util.HashMap;

public class QuickSdkAdapter extends BaseSdkAdapter implements InterfaceUser, InterfacePay {
    static final String TAG = "QuickSdkAdapter";
    /**
     * Receives user events: 1/100 on init success, 2/200 from ToLogin, 2/201 on login failure, and
     * 3/300 on logout or account switch. The notifiers call it directly, so SetUserModule must run
     * before any SDK callback fires.
     */
    private BaseModule m_User = null;
    /**
     * Receives the payment outcome as event type 1, with code 201 on success and 202 on failure,
     * each with a map that repeats type and code. It must be set through SetPayModule before the
     * pay notifier fires.
     */
    private BaseModule m_Pay = null;
    /**
     * Set only by a successful account switch. The next Login() reads it and clears it.
     */
    private boolean m_isSwitchAccount = false;
    /**
     * Latest SDK user, stored by login or switch success. ToLogin reads its UID and token, so it
     * must be set before ToLogin runs.
     */
    private UserInfo m_CurUserInfo = null;

    /**
     * Built in the init success callback and passed to every data SDK call. Any data SDK call made
     * before init succeeds receives null here.
     */
    private JWDeviceInfo deviceInfo = null;
    /**
     * Data SDK view of the current user, rebuilt on each login or switch success. The SDK UID
     * serves as both user id and platform id, and the user name as both user name and platform
     * username.
     */
    private JWUserInfo userInfo = null;

    @Override
    public String GetInterfaceName() {
        return "quick_jianwan_a";
    }

    @Override
    public void Init(Activity activity) {
        Log.i(TAG, "On Init!!");

        super.Init(activity);

        // Sends the SDK a start as part of Init, separate from any later lifecycle OnStart call.
        this.OnStart();
    }

    @Override
    public void OnConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void OnActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "OnActivityResult");
        Sdk.getInstance().onActivityResult(this.GetActivity(), requestCode,
                resultCode, data);
    }

    @Override
    public void OnResume() {
        Log.i(TAG, "OnResume");
        Sdk.getInstance().onResume(GetActivity());
    }

    @Override
    public void OnPause() {
        Log.i(TAG, "OnPause");
        Sdk.getInstance().onPause(GetActivity());
    }

    @Override
    public void OnNewIntent(Intent intent) {
        Log.i(TAG, "OnNewIntent");
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void OnDestroy() {
        Log.i(TAG, "OnDestroy");
        Sdk.getInstance().onDestroy(GetActivity());
    }

    @Override
    public void OnStop() {
        Log.i(TAG, "OnStop");
        Sdk.getInstance().onStop(GetActivity());
    }

    @Override
    public void OnRestart() {
        Log.i(TAG, "OnRestart");
        Sdk.getInstance().onRestart(GetActivity());
    }

    @Override
    public void OnStart() {
        Log.i(TAG, "OnStart");
        Sdk.getInstance().onStart(GetActivity());
    }

    @Override
    public void OnBackPressed() {
        // The back key always leads into the exit flow and never closes only the current screen.
        DefaultExit();
    }

    /**
     * When the channel shows its own exit dialog, the exit notifier registered in OnCreate handles
     * reporting and killing the process. Otherwise a local confirmation dialog is shown, and only
     * its confirm button reports and exits.
     */
    public void DefaultExit()
    {
        //判断是否由渠道显示退出框
        if(QuickSDK.getInstance().isShowExitDialog()){
            Sdk.getInstance().exit(GetActivity());
        } else {
            //自行显示退出确认框
            AlertDialog.Builder builder = new AlertDialog.Builder(GetActivity());
            builder.setTitle("提示");
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The exit is reported before killProcess, because nothing runs after the
                    // process is killed.
                    com.datasdk.Sdk.getInstance().sdkExitSuccess(GetActivity(), deviceInfo);

                    //强制结束进程
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            // The continue button has an empty handler, so pressing it just closes the dialog and
            // the game keeps running.
            builder.setNeutralButton("继续游戏", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setMessage("是否退出游戏?");
            builder.create().show();
        }
    }

    @Override
    public void OnCreate(Bundle savedInstanceState) {
        Log.i(TAG, "OnCreate");
        // Init success builds deviceInfo, posts the data SDK init report and sends 1/100 to the
        // user module. Failure only logs, so the modules get no event for a failed init.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // 初始化成功
                Log.i(TAG, "Init Success");
                String JWchannel = null;
                try{

                    Log.i(TAG, "Init getExtrasConfig");
                    // If reading the extras config throws, the exception is logged and JWchannel
                    // stays null, which leads to the default below.
                    JWchannel = Extend.getInstance().getExtrasConfig("com.jianwan.channel");
                }catch (Exception e){
                    Log.d("sfwarning--" , "JWchannel=" + e.getMessage());
                }
                // Null, "0" and empty all fall back to "200". For example, a configured "0" gives
                // real channel code "200", while "15" is kept as is.
                if(JWchannel == null || JWchannel.equals("0") || JWchannel.equals("")){
                    JWchannel = "200";
                }
                Log.i(TAG, "Call Extend.getInstance().getDeviceID");
                String JWdeviceID = Extend.getInstance().getDeviceID(GetActivity());
                Log.i(TAG, "Extend.getInstance().getDeviceID:" + JWdeviceID);
                // deviceInfo is replaced on every init success. Apart from the device id, OS
                // release and real channel code, all its fields are fixed literals.
                deviceInfo = new JWDeviceInfo();
                deviceInfo.setProduct_code("YOUR_JW_PRODUCT_CODE");
                deviceInfo.setChannel_code("quick");
                deviceInfo.setReal_channel_code(JWchannel);
                deviceInfo.setDevice_id(JWdeviceID);
                deviceInfo.setDevice_name("android");
                deviceInfo.setDevice_os_v(Build.VERSION.RELEASE);
                deviceInfo.setSdk_v("4.0.0");
                deviceInfo.setSdk_sub_v("4.0.0");
                deviceInfo.setChannel_sdk_v("2.7.2");
                deviceInfo.setProduct_v("1");
                deviceInfo.setSession_id("1");
                deviceInfo.setDebug("2");
                deviceInfo.setAd_id("imei");

                //init success
                PluginManager.RunInGuiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The report is posted through RunInGuiThread, and OnInitSuccess below is
                        // called directly afterwards on the notifier's thread.
                        com.datasdk.Sdk.getInstance().sdkInitSuccess(GetActivity(), deviceInfo);
                    }
                });

                OnInitSuccess();
            }

            @Override
            public void onFailed(String code, String message) {
                // 初始化失败
                Log.i(TAG, "Init Failed");
                // Only the code is logged; the message is dropped.
                Log.i(TAG, code);
            }
        });

        // SDK logout success goes through OnLogout; logout failure is ignored.
        QuickSDK.getInstance().setLogoutNotifier(  new LogoutNotifier() {
            @Override
            public void onSuccess() {
                OnLogout();
            }

            @Override
            public void onFailed(String code, String message) {
            }
        });

        // Success stores the user, rebuilds userInfo, sends 2/200 through ToLogin and then posts
        // the data SDK login report. Failure sends 2/201, and a cancel sends no event at all.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            //登录成功
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "onLoginSuccess");
                // Must be assigned before ToLogin, which reads UID and token from it.
                m_CurUserInfo = userInfo;
                QuickSdkAdapter.this.userInfo = new JWUserInfo();
                QuickSdkAdapter.this.userInfo.setUser_id(userInfo.getUID());
                QuickSdkAdapter.this.userInfo.setUser_name(userInfo.getUserName());
                QuickSdkAdapter.this.userInfo.setPlatform_id(userInfo.getUID());
                QuickSdkAdapter.this.userInfo.setPlatform_username(userInfo.getUserName());
                ToLogin();

                PluginManager.RunInGuiThread(new Runnable() {
                    @Override
                    public void run() {

                        com.datasdk.Sdk.getInstance().userLoginSuccess(GetActivity(), QuickSdkAdapter.this.userInfo, deviceInfo);
                    }
                });
            }

            @Override
            public void onFailed(String code, String message) {
                //失败处理
                Log.i(TAG, "onLoginFailed");
                // Always the fixed code 201; the SDK's own code and message are not forwarded.
                OnLoginFailed(201);
            }

            @Override
            public void onCancel() {

                //用户取消登录
            }
        });

        // Success reports the exit to the data SDK and kills the process, both on the GUI thread.
        // Failure does nothing, so the game keeps running.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            //注册退出成功通知
            @Override
            public void onSuccess() {
                //退出成功处理
                PluginManager.RunInGuiThread(new Runnable() {
                    @Override
                    public void run() {
                        //退出成功后
                        com.datasdk.Sdk.getInstance().sdkExitSuccess(GetActivity(), deviceInfo);

                        //强制结束进程
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }

            @Override
            public void onFailed(String code, String message) {
                //退出失败处理
            }
        });

        // Switch success stores the new user, reports it to the data SDK as logged in, and sends the
        // same 3/300 event as a logout. The next Login() call then reports this stored user through
        // ToLogin.
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override     //切换账号成功回调
            public void onSuccess(UserInfo userInfo) {
                Log.d(TAG, "登录成功:" );
                // Unlike login success, no 2/200 is sent here; that event waits for Login(), which
                // clears this flag once it has replayed the user.
                m_isSwitchAccount = true;
                m_CurUserInfo = userInfo;
                QuickSdkAdapter.this.userInfo = new JWUserInfo();
                QuickSdkAdapter.this.userInfo.setUser_id(userInfo.getUID());
                QuickSdkAdapter.this.userInfo.setUser_name(userInfo.getUserName());
                QuickSdkAdapter.this.userInfo.setPlatform_id(userInfo.getUID());
                QuickSdkAdapter.this.userInfo.setPlatform_username(userInfo.getUserName());
                PluginManager.RunInGuiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.datasdk.Sdk.getInstance().userLoginSuccess(GetActivity(), QuickSdkAdapter.this.userInfo, deviceInfo);
                    }
                });
                m_User.OnModuleEvent(3, 300);
            }

            @Override     //切换账号失败的回调
            public void onFailed(String code, String message) {
                // A failed switch logs out through the SDK. If the SDK reports that logout as
                // successful, the logout notifier sends 3/300.
                User.getInstance().logout(GetActivity());
            }

            @Override    //切换取消的回调
            public void onCancel() {
                //切换取消
            }
        });

        // Success and failure share event type 1 and differ only by 201 or 202. The order ids and
        // the channel data are not forwarded, and a cancel sends nothing.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override      //支付成功回调
            public void onSuccess(String orderId, String channelOrderId, String extras) {
                HashMap<String, Object> kvMap = new HashMap<>();
                kvMap.put("type", 1);
                kvMap.put("code", 201);
                m_Pay.OnModuleEvent(1, 201, kvMap);

            }

            @Override     //支付失败回调
            public void onFailed(String orderId, String code, String message) {
                Log.d(TAG, "onFailed "+ orderId);
                HashMap<String, Object> kvMap = new HashMap<>();
                kvMap.put("type", 1);
                kvMap.put("code", 202);
                m_Pay.OnModuleEvent(1, 202, kvMap);
            }

            @Override    //支付取消回调
            public void onCancel(String orderId) {

            }
        });

        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                // Init runs only after every notifier above is registered, so its result reaches
                // the InitNotifier.
                Sdk.getInstance().init(GetActivity(), "YOUR_QUICK_PRODUCT_KEY", "YOUR_QUICK_PRODUCT_CODE");
            }
        });

        // Called directly on the current thread, unlike the init call above, which is posted.
        Sdk.getInstance().onCreate(this.GetActivity());
    }

    /**
     * Sends 2/200 with param1 to param5 holding UID, token, channel type, product key and channel
     * short name. It is called only from login success and from Login() after a switch, and both
     * set m_CurUserInfo first.
     */
    private  void ToLogin(){
        HashMap<String, Object> kvMap = new HashMap<>();
        kvMap.put("param1", m_CurUserInfo.getUID());
        kvMap.put("param2", m_CurUserInfo.getToken());
        kvMap.put("param3",  Extend.getInstance().getChannelType());
        kvMap.put("param4",  "YOUR_QUICK_PRODUCT_KEY");
        kvMap.put("param5",  Extend.getInstance().getExtrasConfig("channelshortname"));
        m_User.OnModuleEvent(2, 200, kvMap);
        Log.d(TAG, "UID:" + m_CurUserInfo.getUID());
        // The token is logged masked, as "***" when present and "null" otherwise.
        Log.d(TAG, "Token:"+ (m_CurUserInfo.getToken() != null ? "***" : "null"));
        // Although labelled ChannelType, this logs the channel short name (param5), not the
        // getChannelType value sent as param3.
        Log.d(TAG, "ChannelType:"+  Extend.getInstance().getExtrasConfig("channelshortname"));
    }

    /**
     * Posts the data SDK logout report with the current userInfo, then sends 3/300 to the user
     * module right away.
     */
    private void OnLogout() {

        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {

                com.datasdk.Sdk.getInstance().userLogoutSuccess(GetActivity(), userInfo, deviceInfo);
            }
        });

        m_User.OnModuleEvent(3, 300);
    }


    private void OnInitSuccess() {
        m_User.OnModuleEvent(1, 100);
    }

    /**
     * Uses the same event type 2 that ToLogin uses for success, with the failure code in place of
     * 200.
     */
    private void OnLoginFailed(int code) {
        m_User.OnModuleEvent(2, code);
    }

    @Override
    public int ShowBubbleView() {
        return 0;
    }

    @Override
    public int RealNameRegister() {
        return -1;
    }

    @Override
    public int ShowToolBar(int place) {
        return 0;
    }

    @Override
    public int EnterPlatform() {
        return -1;
    }

    /**
     * Makes the same choice as DefaultExit but posts it to the GUI thread, and returns 1 before
     * the exit flow runs. In the else branch, DefaultExit checks isShowExitDialog again.
     */
    @Override
    public int ExitGame() {
        if(QuickSDK.getInstance().isShowExitDialog()){
            PluginManager.RunInGuiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "ExitGame ");
                    Sdk.getInstance().exit(GetActivity());
                }
            });

        } else {
            PluginManager.RunInGuiThread(new Runnable() {
                @Override
                public void run() {
                    DefaultExit();
                }
            });
        }
        return 1;
    }

    /**
     * Switches account by logging out of the SDK and reporting the logout to the data SDK. It
     * returns -1 at once, and any SDK logout success then arrives through the logout notifier.
     */
    @Override
    public int AccountSwitch() {
        Log.i(TAG, "AccountSwitch");
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(GetActivity());
                com.datasdk.Sdk.getInstance().userLogout(GetActivity(), userInfo, deviceInfo);
            }
        });

        return -1;
    }

    @Override
    public int IsLogined() {
        return -1;
    }

    @Override
    public void SetUserModule(BaseModule ptr) {
        m_User = ptr;
    }

    /**
     * After a switch, the stored user is replayed synchronously through ToLogin and the flag is
     * cleared. Otherwise the SDK login is opened and the attempt is reported on the GUI thread,
     * with the result arriving through the login notifier. It returns 0 in both cases.
     */
    @Override
    public int Login() {
        if (m_isSwitchAccount) {
            ToLogin();
            m_isSwitchAccount = false;
        } else {
            PluginManager.RunInGuiThread(new Runnable() {
                @Override
                public void run() {
                    User.getInstance().login(GetActivity());
                    com.datasdk.Sdk.getInstance().userLogin(GetActivity(), deviceInfo);
                }
            });

        }
        return 0;
    }

    /**
     * Same steps as AccountSwitch, but it returns 0.
     */
    @Override
    public int Logout() {
        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(GetActivity());
                com.datasdk.Sdk.getInstance().userLogout(GetActivity(), userInfo, deviceInfo);
            }
        });
        return 0;
    }

    @Override
    public int IsNeedShowLogoutBtn() {
        return 0;
    }

    @Override
    public int IsNeedShowUserPlatform() {
        return -1;
    }

    /**
     * Copies role fields into the SDK GameRoleInfo and the data SDK JWGameRoleInfo, then reports
     * by Type. "Login" and "LvUp" call setGameRoleInfo with false, and "CreateRole" calls it with
     * true, each alongside the matching data SDK call. The charge types and any other value report
     * nothing; keys missing from kvMap become null fields.
     */
    @Override
    public int SubmitUserData(HashMap<String, String> kvMap) {

        GameRoleInfo roleInfo = new GameRoleInfo();

        final String RoleId = kvMap.get("RoleId");
        final String RoleName = kvMap.get("RoleName");
        final String RoleLevel = kvMap.get("RoleLevel");
        final String ZoneId = kvMap.get("ZoneId");
        final String ZoneName = kvMap.get("ZoneName");
        final String RoleBalance = kvMap.get("RoleBalance");
        final String VipLevel = kvMap.get("VipLevel");
        final String RoleCreateTime = kvMap.get("RoleCreateTime");
        final String PartyId = kvMap.get("PartyId");
        final String PartyName = kvMap.get("PartyName");
        final String RoleGender = kvMap.get("RoleGender");
        final String RolePower = kvMap.get("RolePower");
        final String type = kvMap.get("Type");

        // The create time is parsed as a double and floored, so "12.7" becomes 12, and null or
        // empty becomes 0. Non-numeric text throws NumberFormatException from parseDouble.
        int RoleCreateTimeInt;
        if (RoleCreateTime == null || RoleCreateTime.equals("")){
            RoleCreateTimeInt = 0;
        }else{
            double  JsonTime = Double.parseDouble(RoleCreateTime);
            RoleCreateTimeInt = (int)Math.floor(JsonTime);
        }

        roleInfo.setServerID(ZoneId);
        roleInfo.setServerName(ZoneName);
        roleInfo.setGameRoleName(RoleName);
        roleInfo.setGameRoleID(RoleId);
        roleInfo.setGameBalance(RoleBalance);
        roleInfo.setVipLevel(VipLevel);
        roleInfo.setGameUserLevel(RoleLevel);
        roleInfo.setPartyName(PartyName);
        roleInfo.setRoleCreateTime(RoleCreateTimeInt + "");
        roleInfo.setPartyId(PartyId);
        roleInfo.setGameRoleGender(RoleGender);
        roleInfo.setGameRolePower(RolePower);
        // Fields with no source in kvMap get fixed literals, and the party role id and name reuse
        // the role id and name.
        roleInfo.setFriendlist("无");
        roleInfo.setPartyRoleId(RoleId);
        roleInfo.setPartyRoleName(RoleName);
        roleInfo.setProfession("无");
        roleInfo.setProfessionId("无");


        JWGameRoleInfo game_role_info = new JWGameRoleInfo();
        game_role_info.setRole_id(RoleId);
        game_role_info.setRole_name(RoleName);
        game_role_info.setServer_id(ZoneId);
        game_role_info.setServer_name(ZoneId);
        game_role_info.setLevel(RoleLevel);
        game_role_info.setVip_level(VipLevel);

        Log.d(TAG, "SubmitUserData zoneName:" + ZoneName + " type:" + type);

        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                // The match is exact and case-sensitive; for example, "login" matches no branch
                // and nothing is reported.
                if (type.equals("Login")) {
                    Log.d(TAG, "enter game");
                    User.getInstance().setGameRoleInfo(GetActivity(), roleInfo, false);
                    com.datasdk.Sdk.getInstance().setRoleInfo(GetActivity(), userInfo, deviceInfo, game_role_info);
                } else if (type.equals("CreateRole")) {
                    Log.d(TAG, "create role");
                    User.getInstance().setGameRoleInfo(GetActivity(), roleInfo, true);
                    com.datasdk.Sdk.getInstance().createRole(GetActivity(), userInfo, deviceInfo, game_role_info);
                } else if (type.equals("LvUp")) {
                    Log.d(TAG, "level up");
                    User.getInstance().setGameRoleInfo(GetActivity(), roleInfo, false);
                    com.datasdk.Sdk.getInstance().roleLevelup(GetActivity(), userInfo, deviceInfo, game_role_info);
                } else if (type.equals("OnChargeRequest")) {
                    //支付请求
                } else if (type.equals("OnChargeSuccess")) {
                    //支付成功
                }
            }
        });
        return 0;
    }

    @Override
    public void SetPayModule(BaseModule ptr) {
        m_Pay = ptr;
    }

    /**
     * Every key except url is read unconditionally, and ProductCount and GoldCount must be Integer
     * objects. It returns true once the work is posted, and the outcome comes later as 1/201 or
     * 1/202 through the pay notifier.
     */
    @Override
    public boolean Pay(HashMap<String, Object> kvMap) {
        String url = "";
        if (kvMap.containsKey("url" )) {
            url = kvMap.get("url").toString();
        }

        // Amount goes through toString, so any value whose text parses as a float works; for
        // example, Integer 6 becomes "6" and then 6.0f.
        final float Amount = Float.parseFloat(kvMap.get("Amount").toString());
        int ProductCount = (Integer) kvMap.get("ProductCount");
        final String ExtData = kvMap.get("ExtData").toString();
        final String ProductName = kvMap.get("ProductName").toString();
        final String OrderId = kvMap.get("OrderId").toString();
        final int GoldCount = (Integer) kvMap.get("GoldCount");

        final String ChannelProductId = kvMap.get("ChannelProductId").toString();
        final String RoleId = kvMap.get("RoleId").toString();
        final String RoleName = kvMap.get("RoleName").toString();
        final String RoleLevel = kvMap.get("RoleLevel").toString();
        final String ZoneId = kvMap.get("ZoneId").toString();
        final String ZoneName = kvMap.get("ZoneName").toString();

        final String RoleBalance = kvMap.get("RoleBalance").toString();
        final String VipLevel = kvMap.get("VipLevel").toString();
        final String PartyName = kvMap.get("PartyName").toString();
        // Floored the same way as in SubmitUserData, so a Double 12.7 becomes 12. Here the key is
        // required, and there is no fallback to 0.
        final Double RoleCreateTime = Double.parseDouble( kvMap.get("RoleCreateTime").toString());
        final  int RoleCreateTimeInt = (int)Math.floor(RoleCreateTime);

        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(ZoneId);
        roleInfo.setServerName(ZoneName);
        roleInfo.setGameRoleName(RoleName);
        roleInfo.setGameRoleID(RoleId);
        roleInfo.setGameUserLevel(RoleLevel);
        roleInfo.setVipLevel(VipLevel);
        roleInfo.setGameBalance(RoleBalance);
        roleInfo.setPartyName(PartyName);
        roleInfo.setRoleCreateTime(RoleCreateTimeInt + "");

        OrderInfo order = new OrderInfo();
        order.setCpOrderID(OrderId);
        order.setGoodsName(ProductName);
        order.setCount(ProductCount); //设置购买商品的数量
        order.setGoodsDesc(ProductName); //设置商品的描述
        order.setAmount(Amount);         //设置需要充值的金额
        order.setGoodsID(ChannelProductId); //设置充值的道具ID
        // The extras parameters also carry the CP order id, so OrderId appears both here and in
        // setCpOrderID.
        order.setExtrasParams(OrderId); // 设置额外参数

        JWGameRoleInfo game_role_info_one = new JWGameRoleInfo();
        game_role_info_one.setRole_id(RoleId);
        game_role_info_one.setRole_name(RoleName);
        game_role_info_one.setServer_id(ZoneId);
        game_role_info_one.setServer_name(ZoneId);
        game_role_info_one.setLevel(RoleLevel);
        game_role_info_one.setVip_level(VipLevel);

        JWOrderInfo item_order_one = new JWOrderInfo();
        item_order_one.setOrder_id(OrderId);
        item_order_one.setGoods_id(ChannelProductId);
        item_order_one.setGoods_name(ProductName);
        item_order_one.setAmount(Amount);
        item_order_one.setCount(ProductCount);
        // The unit price is fixed at 1.00, whatever the Amount and count.
        item_order_one.setPrice(1.00F);

        PluginManager.RunInGuiThread(new Runnable() {
            @Override
            public void run() {
                // The data SDK pay report is sent together with the payment request, before any
                // result is known.
                Payment.getInstance().pay(GetActivity(), order, roleInfo);
                com.datasdk.Sdk.getInstance().pay(GetActivity(), userInfo, deviceInfo, game_role_info_one, item_order_one);
            }
        });

        return true;
    }
}
