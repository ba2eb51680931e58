/*
 * Builds a plain-text ACTION_SEND intent from the map's Title and Text, wraps it in an untitled
 * chooser and starts it from PluginManager's activity through RunInGuiThread.
 */
package com.ixvivia.plugin.share;

import android.content.Intent;

import com.ixvivia.plugin.BaseModule;
import com.ixvivia.plugin.PluginManager;

import java.util.HashMap;

/**
 * The one share module. No share SDK is loaded, so it shares through Android's own share sheet.
 */
public class CsShare extends BaseModule {

	private static final CsShare g_Instance = new CsShare();

	public static CsShare GetInstance() {
		return g_Instance;
	}

	/**
	 * Shares the map's Text under its Title, then reports key 1, code 0.
	 */
	public void OneKeyShare(HashMap<String, Object> map) {
		PluginManager.RunInGuiThread(new Runnable() {
			@Override
			public void run() {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_SUBJECT, (String) map.get("Title"));
				send.putExtra(Intent.EXTRA_TEXT, (String) map.get("Text"));
				PluginManager.GetActivity().startActivity(Intent.createChooser(send, null));
				// Code 0 follows right after the chooser opens, so it means the sheet was shown,
				// not that anything was shared.
				OnModuleEvent(1, 0);
			}
		});
	}
}
