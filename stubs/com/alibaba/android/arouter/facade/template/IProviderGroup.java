// Stand-in for arouter-api's IProviderGroup: implemented by the generated ARouter$$Providers$$<module>, which
// maps each provider interface's name to its route.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
