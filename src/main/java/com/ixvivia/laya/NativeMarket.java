/*
 * Connects game-script calls to the user, pay and share plugin singletons, and sends each result
 * back as JSON through ExportJavaFunction.CallBackToJS. SetActivity must run before GetFontWidth
 * and CopyToClipboard, which read the static context and activity. Init first registers listeners
 * on CsUser, CsShare and CsPay, then starts the SDKs. Those listeners turn numeric event keys into
 * named callbacks. Most user events are sent twice: once under their own name, and once under
 * SetListener with a "fun" field naming the event.
 */
package com.ixvivia.laya;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.ixvivia.plugin.CsSdkListener;
import com.ixvivia.plugin.FontInfoManager;
import com.ixvivia.plugin.PluginManager;
import com.ixvivia.plugin.Tools;
import com.ixvivia.plugin.pay.CsPay;
import com.ixvivia.plugin.share.CsShare;
import com.ixvivia.plugin.user.CsUser;

import java.util.HashMap;

import layaair.game.browser.ExportJavaFunction;

public class NativeMarket {
    private static final String TAG = "NativeMarket";
    
	/**
	 * These are static, so every NativeMarket instance shares them; they stay null until
	 * SetActivity runs.
	 */
	static Activity mActivity;
    static Context mContext;
    
    public static void SetActivity(Context pContext,Activity pActivity){
        mContext =  pContext;
        mActivity = pActivity;
    }

    private FontInfoManager fontManager = new FontInfoManager();
    /**
     * The font manager is loaded lazily on the first GetFontWidth call.
     */
    private boolean fontInfoManagerIsInit = false;
    /**
     * Each Init call adds one here, and each user callback with key 1 takes one off; a key 1
     * callback with nothing pending only logs a warning.
     */
    private int m_PendingInitCallbacks =0;
    
    /**
     * Empty on purpose in effect: listener events reach script under the name SetListener from
     * InitCallback.
     */
    public void SetListener(){

    }
    
    public void Init() {
        ++m_PendingInitCallbacks;
        Log.d(TAG,"InitSdk And InitCallBack");
        // Listeners are registered before InitSDK, so an init result reported during or after
        // InitSDK reaches them.
        InitCallback();
        PluginManager.InitSDK();
	}

    public void ExitGame() {
        CsUser.GetInstance().ExitGame();
    }

    public void Login() {
        CsUser.GetInstance().Login();
    }

    public void SwitchAccount() {
        CsUser.GetInstance().AccountSwitch();
    }

    public void ShowBubbleView() {
        CsUser.GetInstance().ShowBubbleView();
    }
    
    public void Logout() {
        CsUser.GetInstance().Logout();
    }
    
    /**
     * Sends {"code":0,"param":{"IsLogined":retCode}} to IsLogined.
     */
    public void IsLogined() {
    	int retCode = CsUser.GetInstance().IsLogined();
    	HashMap<String,Object> tempParam = new HashMap<String,Object>();
    	tempParam.put("IsLogined", retCode);
    	CallbackToJs("IsLogined", 0, tempParam);
    }
    
    /**
     * Expects JSON with ChatList, a space-separated list of decimal code points, plus FontName and
     * FontSize. A missing key fails with a NullPointerException, and an empty or non-numeric entry
     * makes parseInt throw.
     */
    public void GetFontWidth(String jsonParam){
        if(!fontInfoManagerIsInit){
            // The font is read from the app assets once; the log measures one sample character as
            // a check.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "font/layabox.ttf");
            fontManager.SetFont("layabox", tf);
            Log.d(TAG,"[DebugFont]ệ:"+(fontManager.GetWidth("layabox","22", "ệ")));
            fontInfoManagerIsInit = true;
        }

        HashMap<String, Object> map = Tools.JsonStringToMap(jsonParam);

        String text = map.get("ChatList").toString();
        String fontName = map.get("FontName").toString();
        String fontSize = map.get("FontSize").toString();


        HashMap<String,Float> retMap = new HashMap<String,Float>();
        String strList[] =text.split(" ");
        for(int iPos=0;iPos<strList.length;iPos++){
            // Decimal code point -> a 4-digit "\\uXXXX" escape per UTF-16 unit -> character
            String strCode = "";
            for (char unit : Character.toChars(Integer.parseInt(strList[iPos]))) {
                String str = "0000"+Integer.toHexString(unit);
                strCode += "\\u"+str.substring(str.length()-4);
            }
            String chat = Tools.unicodeToString(strCode);
            float width = fontManager.GetWidth(fontName,fontSize,chat);
            // The table is keyed by the original decimal string. A repeated code simply overwrites
            // its own entry.
            retMap.put(strList[iPos],width);
        }

        HashMap<String,Object> tempResultParam = new HashMap<String,Object>();
        // FontSize is echoed back as the string that was received.
        tempResultParam.put("FontSize",fontSize);
        tempResultParam.put("Table",retMap);

        CallbackToJs("GetFontWidth",0, tempResultParam);

    }

    public void OneKeyShare(String jsonParam) {
        Log.d(TAG ,"LP_enterShareAndFeed jsonParam = " + jsonParam);
        HashMap<String, Object> map = Tools.JsonStringToMap(jsonParam);
        // Only exceptions thrown synchronously are caught and printed. In that case no callback is
        // sent; a normal result comes later through the CsShare listener.
        try {
            CsShare.GetInstance().OneKeyShare(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void Pay(String jsonParam){
        Log.d(TAG ,"LP_enterShareAndFeed jsonParam = " + jsonParam);
        HashMap<String, Object> map = Tools.JsonStringToMap(jsonParam);
        try {
            // A pay result reaches script later, through the CsPay listener set in InitCallback.
            CsPay.GetInstance().Pay(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

	}
  
    public void SubmitUserData(String jsonParam){
        Log.d(TAG ,"LP_enterShareAndFeed jsonParam = " + jsonParam);
        // Uses the string-valued map variant, unlike Pay and OneKeyShare.
        HashMap<String, String> map = Tools.JsonStringToStringMap(jsonParam);
        try {
            CsUser.GetInstance().SubmitUserData(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void InitCallback() {
        Log.d(TAG, "InitCallback Run");
        CsUser.GetInstance().SetListener(new CsSdkListener(){
            @Override
            public void Callback(int key, int code, HashMap<String, Object> param) {
                Log.i(TAG, "Cs user callback " + key + code);
                // Keys map as 1 Init, 2 Login, 3 Logout and 5 SwitchAccount, and any other key is
                // ignored. Init, Logout and SwitchAccount send only the code under their own name
                // but the full param under SetListener.
                switch (key) {
                    case 1:
                        if (m_PendingInitCallbacks > 0)
                            --m_PendingInitCallbacks;
                        else
                            Log.w(TAG, "Cs user callback twice!!!" + " " + key + code);

                        CallbackToJs("Init", code);
                        CallbackToJs("SetListener", "Init", code, param);
                        break;
                    case 2:
                        CallbackToJs("Login", code, param);
                        CallbackToJs("SetListener", "Login", code, param);
                        break;
                    case 3:
                        CallbackToJs("Logout", code);
                        CallbackToJs("SetListener", "Logout", code, param);
                        break;
                    case 5:
                        CallbackToJs("SwitchAccount", code);
                        CallbackToJs("SetListener", "SwitchAccount", code, param);
                        break;
                }
            }
        });

        CsShare.GetInstance().SetListener(new CsSdkListener(){
            @Override
            public void Callback(int key, int code, HashMap<String, Object> param) {
                // The key and param are ignored; only the code goes to OneKeyShare.
                CallbackToJs("OneKeyShare", code);
            }
        });

        CsPay.GetInstance().SetListener(new CsSdkListener(){
            @Override
            public void Callback(int key, int code, HashMap<String, Object> param) {
                // Only key 1 is forwarded, and other pay keys are dropped.
                if (key == 1) {
                    CallbackToJs("Pay", code, param);
                }
            }
		});
    }

	public void GetUserChannelName(String jsonParam) {
        // Sends the raw interface name rather than a JSON wrapper; jsonParam is not read.
        ExportJavaFunction.CallBackToJS(this,"GetUserChannelName",CsUser.GetInstance().GetInterfaceName());
    }
    
	public void CopyToClipboard(String info) {
        // Needs mActivity from SetActivity. The callback carries the copied text itself.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(info);

        ExportJavaFunction.CallBackToJS(this,"CopyToClipboard",info);//成功才会触发回调
    }
	
	protected void CallbackToJs(String funName, int code) {
	    // Sends only {"code":code}.
	    CallbackToJs(funName, code, null);
	}
	
	/**
	 * Sends {"fun":funName,"code":code,"param":param} to sourceFun. The param key is left out when
	 * param is null.
	 */
	protected void CallbackToJs(String sourceFun, String funName, int code, HashMap<String,Object> param) {
        HashMap<String, Object> tempParam = new HashMap<String, Object>();
        tempParam.put("fun", funName);
        tempParam.put("code", code);
        if (param != null) {
        	tempParam.put("param", param);
        }
        String jsonStr = Tools.MapToJsonString(tempParam);
        Log.i(TAG, "callback to js " + sourceFun + " param:" + jsonStr);
        // For example, sourceFun "SetListener", funName "Login" and code 0 deliver
        // {"fun":"Login","code":0,...} to SetListener.
        ExportJavaFunction.CallBackToJS(this,sourceFun,jsonStr);
	}
	
	/**
	 * Same as the four-argument form but without "fun". For example, ("Pay", 0, null) sends
	 * {"code":0} to Pay.
	 */
	protected void CallbackToJs(String funName, int code, HashMap<String,Object> param) {
        HashMap<String,Object> tempParam = new HashMap<String,Object>();
        tempParam.put("code", code);
        if (param != null) {
        	tempParam.put("param", param);
        }
        String jsonStr = Tools.MapToJsonString(tempParam);
        Log.i(TAG, "callback to js " + funName + " param:" + jsonStr);
        ExportJavaFunction.CallBackToJS(this,funName,jsonStr);
	}
	
}
