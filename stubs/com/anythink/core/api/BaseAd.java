// Stand-in for AnyThink's base of a loaded ad object (com.anythink.core.api.BaseAd).
package com.anythink.core.api;

public abstract class BaseAd {
}
