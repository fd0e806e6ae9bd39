// Stand-in for arouter-api's IRouteGroup: implemented by the generated ARouter$$Group$$<group>, which fills in
// the routes of one group by path.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IRouteGroup {
    void loadInto(Map<String, RouteMeta> atlas);
}
