// Stand-in for arouter-api's IRouteRoot: implemented by the generated ARouter$$Root$$<module>, which names the
// group class of each route group.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
