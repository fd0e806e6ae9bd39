// Stand-in for the xxpermissions library's OnPermissionCallback: onGranted(granted, all), onDenied(denied, never).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
