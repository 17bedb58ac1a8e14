package com.alibaba.android.arouter.facade.service;

/**
 * Stand-in for ARouter's JSON service interface. The committed injectors only fetch it through
 * ARouter.navigation(Class); none of them calls a member on it.
 */
public interface SerializationService {
}
