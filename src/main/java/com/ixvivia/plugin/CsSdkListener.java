/*
 * Callback gets every event a module sends, and param is null for the two-argument form.
 */
package com.ixvivia.plugin;

import java.util.HashMap;

/**
 * Hears a module's events: key names the event, code its result.
 */
public interface CsSdkListener {
	void Callback(int key, int code, HashMap<String, Object> param);
}
