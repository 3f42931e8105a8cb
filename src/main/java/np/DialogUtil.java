/*
 * Builds one titled notice dialog in three variants that differ only in the positive button's
 * action: nothing, a static call on u780, or a static call on u782, each given the activity and an
 * empty string.
 */
package np;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtil {
	/**
	 * Called at the start of onCreate by each launch activity, before super.onCreate, so every
	 * screen in the startup chain shows its own copy.
	 */
	public static  void showNoticeDialog(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("青石");
		builder.setMessage("在下青石，字子云");
		builder.setPositiveButton("爱青石鸭～", null);
		// Back and outside taps do not close the dialog.
		builder.setCancelable(false);
		builder.show();
	}

	public static  void showNoticeDialogWithCallbackOne( final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("青石");
		builder.setMessage("在下青石，字子云");
		builder.setPositiveButton("爱青石鸭～", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				u780.֏(activity, "");
			}
		});
		// As in the first variant, Back and outside taps are ignored, so the button is the only
		// way to close it and run its action.
		builder.setCancelable(false);
		builder.show();
	}

	public static  void showNoticeDialogWithCallbackTwo(final Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("青石");
		builder.setMessage("在下青石，字子云");
		builder.setPositiveButton("爱青石鸭～", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				u782.ؠ(activity, "");
			}
		});
		builder.setCancelable(false);
		builder.show();
	}

	
}
