// Stand-in for arouter-api's SerializationService: the provider type the Autowired injectors look up (none is
// routed here, so the lookup gives null as in the library).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
