/*
 * Stores the activity that a channel adapter works in and declares one hook for each activity
 * event it must handle. Init and SetActivity both only store the activity, and each subclass
 * supplies every hook.
 */
package com.ixvivia.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Base of the channel adapters that PluginManager passes the activity's events to.
 */
public abstract class BaseSdkAdapter {

	/**
	 * Set by Init or SetActivity; until one of them runs, GetActivity gives null.
	 */
	private Activity m_Activity = null;

	public void SetActivity(Activity activity) {
		m_Activity = activity;
	}

	public Activity GetActivity() {
		return m_Activity;
	}

	public void Init(Activity activity) {
		m_Activity = activity;
	}

	public abstract void OnCreate(Bundle savedInstanceState);

	public abstract void OnStart();

	public abstract void OnRestart();

	public abstract void OnResume();

	public abstract void OnPause();

	public abstract void OnStop();

	public abstract void OnDestroy();

	public abstract void OnNewIntent(Intent intent);

	public abstract void OnActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void OnConfigurationChanged(Configuration newConfig);

	public abstract void OnBackPressed();
}
