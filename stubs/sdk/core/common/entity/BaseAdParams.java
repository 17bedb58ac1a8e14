// Stand-in for the ad SDK's request parameters (sdk.core.common.entity.BaseAdParams): the slot a
// network adapter gets in its server extras under "basead_params".
package sdk.core.common.entity;

public class BaseAdParams {
    public static class AdSlot {
        public String placementId;
    }
}
