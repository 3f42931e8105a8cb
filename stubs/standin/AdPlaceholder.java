/*
 * Stand-in helper shared by the ad SDK stand-ins in stubs/ (part of no SDK): the plain placeholder
 * ads they show, the network check and delay of their loads, and callbacks on the main looper.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdPlaceholder {
    /** Tag of the close button on every placeholder that can be closed. */
    public static final String CLOSE = "close";
    public static final long LOAD_MILLIS = 1000;
    public static final long PLAY_MILLIS = 5000;

    private AdPlaceholder() {
    }

    public static void post(Runnable callback, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, delayMillis);
    }

    /** With no network connection runs failed at once, else loaded after delayMillis. */
    public static void load(Context context, long delayMillis, Runnable failed, Runnable loaded) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            post(loaded, delayMillis);
        } else {
            post(failed, 0);
        }
    }

    /** A solid block with a word on it; a tap on it runs onTap. */
    public static TextView view(Context context, int colour, String word, Runnable onTap) {
        TextView ad = new TextView(context);
        ad.setBackgroundColor(colour);
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(20);
        ad.setGravity(Gravity.CENTER);
        ad.setText(word);
        ad.setOnClickListener(v -> onTap.run());
        return ad;
    }

    /** The block of view() with a close button in its top right corner that runs onClose. */
    public static FrameLayout closable(Context context, int colour, String word, Runnable onTap, Runnable onClose) {
        FrameLayout panel = new FrameLayout(context);
        panel.addView(view(context, colour, word, onTap), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("关闭");
        close.setTag(CLOSE);
        close.setOnClickListener(v -> onClose.run());
        panel.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return panel;
    }

    /** A full-screen dialog holding closable(); only its close button closes it. */
    public static Dialog dialog(Activity activity, int colour, String word, Runnable onTap, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(closable(activity, colour, word, onTap, () -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
        return dialog;
    }

    /** A dialog() playing a video: onComplete runs when it is still open after PLAY_MILLIS. */
    public static void play(Activity activity, int colour, String word, Runnable onTap, Runnable onClose, Runnable onComplete) {
        Dialog video = dialog(activity, colour, word, onTap, onClose);
        post(() -> {
            if (video.isShowing()) {
                onComplete.run();
            }
        }, PLAY_MILLIS);
    }
}
