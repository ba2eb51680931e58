/*
 * Every action returns an int status to its caller, and ShowToolBar takes a place argument.
 * SubmitUserData gets the role data as text keys and text values.
 */
package com.ixvivia.plugin.user;

import com.ixvivia.plugin.BaseModule;

import java.util.HashMap;

/**
 * What a channel adapter does for users. Its results reach the game through the module given to
 * SetUserModule.
 */
public interface InterfaceUser {
	String GetInterfaceName();

	void SetUserModule(BaseModule ptr);

	int Login();

	int Logout();

	int AccountSwitch();

	int ExitGame();

	int IsLogined();

	int ShowBubbleView();

	int SubmitUserData(HashMap<String, String> kvMap);

	int RealNameRegister();

	int ShowToolBar(int place);

	int EnterPlatform();

	int IsNeedShowLogoutBtn();

	int IsNeedShowUserPlatform();
}
