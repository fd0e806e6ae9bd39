package com.lantabex.vot.conn.load;

import androidx.core.content.FileProvider;

/**
 * @说明：下载更新APK FileProvider
 */

public class UpApkFlPder extends FileProvider {
}
