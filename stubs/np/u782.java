/* Stand-in for outside code np.u782, whose work is unknown: it logs the call. */
package np;

import android.app.Activity;
import android.util.Log;

public class u782 {
	public static void ؠ(Activity activity, String text) {
		Log.i("u782", "ؠ " + activity.getClass().getSimpleName() + " \"" + text + "\"");
	}
}
