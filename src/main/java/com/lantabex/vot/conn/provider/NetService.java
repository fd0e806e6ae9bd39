package com.lantabex.vot.conn.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.lantabex.vot.conn.api.ServerApi;

/**
 * 暴露接口文件类
 */

public interface NetService extends IProvider, ServerApi {
}
