// Stand-in for AnyThink's internal request info
// (com.anythink.core.common.entity.BaseAdRequestInfo): what a network adapter gets in its server
// extras under "basead_params".
package com.anythink.core.common.entity;

public class BaseAdRequestInfo {
    public String placementId;
}
