/*
 * Reads the script file line by line, calls the named NativeMarket method by reflection and runs
 * the posted work. It then prints only the log lines added since the previous call, so each call's
 * output appears right under it.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixvivia.laya.NativeMarket;
import com.ixvivia.plugin.sdk.Quick.SplashActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example, doing the engine's part: launches the splash as the launcher does, builds
 * MainActivity from the intent that it started, then makes each call of the file named by
 * -Dscript on one NativeMarket, as the game's script does, and prints what each call sends back
 * and what the stand-ins were given.
 * A line is a NativeMarket method name, optionally followed by a space and its String argument.
 * Run: mvn -B test -Dtest=ScriptRunner -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptRunner {

	@Test
	public void run() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent main = shadowOf(splash).getNextStartedActivity();
		// Only create() runs; start and resume are never driven, so the adapters get onCreate but
		// no later lifecycle hook.
		Robolectric.buildActivity(MainActivity.class, main).create();
		NativeMarket market = new NativeMarket();
		int shown = 0;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line);
			// Splits at the first space only, so the argument may itself contain spaces, as JSON
			// text does.
			String[] call = line.split(" ", 2);
			if (call.length == 1) {
				// getMethod finds only public methods with exactly this signature; an unknown name
				// or a wrong arity throws NoSuchMethodException and ends the run.
				NativeMarket.class.getMethod(call[0]).invoke(market);
			} else {
				NativeMarket.class.getMethod(call[0], String.class).invoke(market, call[1]);
			}
			shadowOf(Looper.getMainLooper()).idle();
			List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
			for (; shown < logs.size(); shown++) {
				ShadowLog.LogItem item = logs.get(shown);
				// Other tags are skipped, but shown still counts past them.
				if (item.tag.equals("ExportJavaFunction") || item.tag.endsWith("StandIn")) {
					System.out.println("  " + item.tag + ": " + item.msg);
				}
			}
		}
	}
}
