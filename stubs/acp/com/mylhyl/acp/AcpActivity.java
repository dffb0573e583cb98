package com.mylhyl.acp;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement for the mylhyl Acp permission library: a see-through screen that asks
 * Android for the permissions it is given, hands the answer to Acp and closes.
 */
public class AcpActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "acp.permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this,
                    getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        List<String> denied = new ArrayList<String>();
        if (permissions.length == 0) {
            // The request was broken off: nothing was granted.
            for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
                denied.add(permission);
            }
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        finish();
        Acp.getInstance(this).onResult(denied);
    }
}
