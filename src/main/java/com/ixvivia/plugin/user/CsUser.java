/*
 * Each user call goes straight to the adapter set by Init, which also gives the adapter this
 * module so that its events reach the listener. A call before Init throws NullPointerException,
 * because m_Adapter is still null.
 */
package com.ixvivia.plugin.user;

import com.ixvivia.plugin.BaseModule;

import java.util.HashMap;

/**
 * The one user module: passes the script's user calls to the adapter and its events to the
 * listener.
 */
public class CsUser extends BaseModule {

	private static final CsUser g_Instance = new CsUser();
	private InterfaceUser m_Adapter = null;

	public static CsUser GetInstance() {
		return g_Instance;
	}

	public void Init(InterfaceUser adapter) {
		m_Adapter = adapter;
		adapter.SetUserModule(this);
	}

	public String GetInterfaceName() {
		return m_Adapter.GetInterfaceName();
	}

	public void Login() {
		m_Adapter.Login();
	}

	public void Logout() {
		m_Adapter.Logout();
	}

	public void AccountSwitch() {
		m_Adapter.AccountSwitch();
	}

	public void ExitGame() {
		m_Adapter.ExitGame();
	}

	/**
	 * IsLogined is the one call whose int answer goes back to the caller.
	 */
	public int IsLogined() {
		return m_Adapter.IsLogined();
	}

	public void ShowBubbleView() {
		m_Adapter.ShowBubbleView();
	}

	public void SubmitUserData(HashMap<String, String> kvMap) {
		m_Adapter.SubmitUserData(kvMap);
	}
}
