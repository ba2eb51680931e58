/*
 * Base of the pay, user and share modules: calls to OnModuleEvent go to the one listener set by
 * SetListener, or nowhere until one is set.
 */
package com.ixvivia.plugin;

import java.util.HashMap;

/**
 * A plugin module that hands its adapter's events to one listener.
 */
public abstract class BaseModule {

	private CsSdkListener m_Listener = null;

	/**
	 * A later call replaces the listener, and null stops delivery again.
	 */
	public void SetListener(CsSdkListener listener) {
		m_Listener = listener;
	}

	public void OnModuleEvent(int key, int code) {
		OnModuleEvent(key, code, null);
	}

	/**
	 * An event that arrives before any listener is set is dropped, since the channel may answer
	 * before the script has called Init.
	 */
	public void OnModuleEvent(int key, int code, HashMap<String, Object> param) {
		if (m_Listener != null) {
			m_Listener.Callback(key, code, param);
		}
	}
}
