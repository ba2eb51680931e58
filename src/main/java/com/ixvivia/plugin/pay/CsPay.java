/*
 * Holds one shared adapter: Init stores it and gives it this module for its results, and Pay hands
 * the order map to it, so a Pay before Init throws NullPointerException.
 */
package com.ixvivia.plugin.pay;

import com.ixvivia.plugin.BaseModule;

import java.util.HashMap;

/**
 * The one pay module: passes the script's orders to the adapter and its results to the listener.
 */
public class CsPay extends BaseModule {

	private static final CsPay g_Instance = new CsPay();
	private InterfacePay m_Adapter = null;

	public static CsPay GetInstance() {
		return g_Instance;
	}

	public void Init(InterfacePay adapter) {
		m_Adapter = adapter;
		adapter.SetPayModule(this);
	}

	public void Pay(HashMap<String, Object> kvMap) {
		m_Adapter.Pay(kvMap);
	}
}
