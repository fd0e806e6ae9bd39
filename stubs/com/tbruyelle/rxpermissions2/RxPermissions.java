// Stand-in for the rxpermissions2 library's RxPermissions: the app only constructs it for an activity.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }
}
