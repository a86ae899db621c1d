/*
 * Wraps an Activity to check and request the external storage write permission.
 * checkPermissionForSD() reports whether the permission is granted. requestPermissionForSD()
 * either shows a Snackbar when the system says a rationale is due, or asks for the permission with
 * request code 1. The user's answer is delivered to that activity's permission result callback
 * under code 1.
 */
package com.norrivel.mh.arbaeen_android;

import android.Manifest.permission;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Permissions {
	Activity activity;
	public Permissions(Activity activity) {
		this.activity = activity;

	}

	public boolean checkPermissionForSD() {
		int result = ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission.WRITE_EXTERNAL_STORAGE);
		return result == PackageManager.PERMISSION_GRANTED;
	}



	public void requestPermissionForSD() {
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.WRITE_EXTERNAL_STORAGE)) {
			Snackbar.make(activity.findViewById(android.R.id.content), "دسترسی به کارت حافظه الزامیست", Snackbar.LENGTH_LONG).show();
		} else {
			ActivityCompat.requestPermissions(activity, new String[]{permission.WRITE_EXTERNAL_STORAGE}, 1);
		}
	}

}
