// Stand-in for the xxpermissions library's OnPermissionCallback: a(granted, all), b(denied, never).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
