package com.alibaba.android.arouter.facade.template;

/**
 * Stand-in for ARouter's injector interface: a generated {@code <Target>$$ARouter$$Autowired}
 * class implements it and fills the target's @Autowired fields.
 */
public interface ISyringe {
    void inject(Object target);
}
