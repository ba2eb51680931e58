/*
 * An adapter gets its module before any order, since CsPay.Init calls SetPayModule right after
 * storing the adapter.
 */
package com.ixvivia.plugin.pay;

import com.ixvivia.plugin.BaseModule;

import java.util.HashMap;

/**
 * What a channel adapter does for payments. Its results reach the game through the module given
 * to SetPayModule.
 */
public interface InterfacePay {
	void SetPayModule(BaseModule ptr);

	boolean Pay(HashMap<String, Object> kvMap);
}
