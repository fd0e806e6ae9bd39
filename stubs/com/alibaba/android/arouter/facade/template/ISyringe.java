// Stand-in for arouter-api's ISyringe: the injector the $$ARouter$$Autowired classes implement.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
