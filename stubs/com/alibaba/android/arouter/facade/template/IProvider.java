// Stand-in for arouter-api's IProvider: a service found by ARouter.navigation(Class), initialised once.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
