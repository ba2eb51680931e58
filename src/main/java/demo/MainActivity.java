/*
 * Starts the plugin layer in onCreate and hands every lifecycle callback to PluginManager's static
 * methods. For starting events, super runs first and the PluginManager hook after it. For pause,
 * stop and destroy, the plugins are told before super runs.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixvivia.laya.NativeMarket;
import com.ixvivia.plugin.PluginManager;

/**
 * The game's activity, which SplashActivity opens. It starts the plugins and forwards each of its
 * events to PluginManager. The LayaAir engine's view is not part of this program.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginManager.Init(this);
		NativeMarket.SetActivity(this, this);
		PluginManager.OnCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PluginManager.OnStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		PluginManager.OnRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginManager.OnResume();
	}

	@Override
	protected void onPause() {
		PluginManager.OnPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		PluginManager.OnStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		PluginManager.OnDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent is passed on as it is; setIntent is not called, so getIntent still gives
		// the first intent.
		PluginManager.OnNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The codes pass through unchanged; the tests see request code 7 and RESULT_OK (-1) reach
		// the channel.
		PluginManager.OnActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		PluginManager.OnConfigurationChanged(newConfig);
	}

	/**
	 * The back key goes to the plugins only: the adapter's exit dialog decides.
	 */
	@Override
	public void onBackPressed() {
		// Because super is not called, back never finishes the activity by itself; in the tests it
		// opens a new dialog, and that dialog's positive button kills the process.
		PluginManager.OnBackPressed();
	}
}
