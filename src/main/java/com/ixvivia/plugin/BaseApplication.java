/*
 * Application entry point that adds no startup work to QuickSdkApplication.
 */
package com.ixvivia.plugin;

import com.quicksdk.QuickSdkApplication;

public class BaseApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
