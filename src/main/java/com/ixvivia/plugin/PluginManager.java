/*
 * Static registry of SDK adapters that passes Activity lifecycle events to each registered adapter
 * in the order they were added. Init(activity) must run first: it stores the activity, loads the
 * adapters and gives each one the activity. InitSDK, RunInGuiThread and GetActivity all depend on
 * that stored activity. LoadSdks creates one QuickSdkAdapter, registers it, and makes it the
 * backend of CsUser and CsPay. All state is static and shared by every caller.
 */
package com.ixvivia.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixvivia.plugin.pay.CsPay;
import com.ixvivia.plugin.sdk.Quick.QuickSdkAdapter;
import com.ixvivia.plugin.user.CsUser;

import java.util.ArrayList;

public class PluginManager {

	/**
	 * Registration order is kept. Calling Init twice runs LoadSdks twice, so a second adapter
	 * would also receive every event.
	 */
	private static ArrayList<BaseSdkAdapter> g_SdkLists = new ArrayList<>();
	private static Activity g_Activity = null;
	
	public static void RunInGuiThread(Runnable task) {
		// Throws NullPointerException if Init has not yet stored an activity.
		g_Activity.runOnUiThread(task);
	}
	
	public static Activity GetActivity() {
		return g_Activity;
	}
	
	public static void InitSDK() {
		// Uses the activity stored by Init; NativeMarket.Init calls this after its listeners are
		// set.
		OnInit(g_Activity);
	}
	
	public static void Init(Activity activity) {
		g_Activity = activity;
		LoadSdks();
		
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.SetActivity(activity);
		}
	}
	
	public static void AddSdk(BaseSdkAdapter sdk) {
		g_SdkLists.add(sdk);
	}
	
	public static void OnInit(Activity activity) {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			// Each adapter's own Init is called here, separately from the SetActivity call made in
			// Init.
			sdk.Init(activity);
		}
	}
    
	public static void OnActivityResult(int requestCode, int resultCode, Intent data) {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnActivityResult(requestCode, resultCode, data);
		}
	}

	public static void OnResume() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnResume();
		}
	}

	public static void OnPause() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnPause();
		}
	}

	public static void OnDestroy() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnDestroy();
		}
	}

	public static void OnNewIntent(Intent intent) {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnNewIntent(intent);
		}
	}
	
	public static void OnCreate(Bundle savedInstanceState) {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnCreate(savedInstanceState);
		}
	}

	public static void OnStop() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnStop();
		}
	}
	
	public static void OnStart() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnStart();
		}
	}
	
	public static void OnBackPressed() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnBackPressed();
		}
	}
	
	public static void OnRestart() {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnRestart();
		}
	}
	
	public static void OnConfigurationChanged(Configuration newConfig) {
		for (BaseSdkAdapter sdk : g_SdkLists) {
			sdk.OnConfigurationChanged(newConfig);
		}
	}
	
	public static void LoadSdks() {
		// The same adapter instance is registered here and passed to both CsUser and CsPay.
		QuickSdkAdapter adapter = new QuickSdkAdapter();
		PluginManager.AddSdk(adapter);
		CsUser.GetInstance().Init(adapter);
		CsPay.GetInstance().Init(adapter);
	}
}
