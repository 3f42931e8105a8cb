/* Stand-in for outside code np.u780, whose work is unknown: it logs the call. */
package np;

import android.app.Activity;
import android.util.Log;

public class u780 {
	public static void ֏(Activity activity, String text) {
		Log.i("u780", "֏ " + activity.getClass().getSimpleName() + " \"" + text + "\"");
	}
}
