/*
 * Gate screen that asks for READ_PHONE_STATE and continues to login once it is granted. onCreate
 * wires the two buttons to listener objects and moves straight on when the permission is already
 * held; the permission result callback rechecks the grant itself instead of reading the arrays it
 * is given. Moving on posts a LoginLaunchRunnable to the main looper.
 */
package com.libVigame;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.lanreLio.R;

import unnamed.LoginLaunchRunnable;
import unnamed.PermissionRequestClickListener;
import unnamed.PermissionStartClickListener;

public class PermissionActivity extends Activity {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vigame_permission);
        findViewById(R.id.vigame_permission_request).setOnClickListener(new PermissionRequestClickListener(this));
        findViewById(R.id.vigame_permission_start).setOnClickListener(new PermissionStartClickListener(this));
        // With every permission already held, the screen continues without any user action.
        if (allGranted()) {
            proceed(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores requestCode and the result arrays; after a denial nothing happens here and the
        // screen stays open.
        if (allGranted()) {
            proceed(this);
        }
    }

    public static void requestPermissions(PermissionActivity activity) {
        // Static and taking the activity, so code outside the class can trigger it; request code 1
        // is never checked on return.
        activity.requestPermissions(PERMISSIONS, 1);
    }

    public static void proceed(PermissionActivity activity) {
        new Handler(Looper.getMainLooper()).post(new LoginLaunchRunnable(activity));
    }

    /**
     * True only if each listed permission is granted to this process's pid and uid; an empty list
     * would give true.
     */
    private boolean allGranted() {
        for (String permission : PERMISSIONS) {
            if (checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
