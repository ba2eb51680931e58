// Stand-in for the LayaAir engine's ExportJavaFunction (the engine is not rebuilt here): each call
// back to the game's script is written as one log line.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Object obj, String method, Object value) {
        // Unlike the engine, ignores obj here.
        Log.i("ExportJavaFunction", "CallBackToJS " + method + " " + value);
    }
}
