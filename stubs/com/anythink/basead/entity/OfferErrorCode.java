// Stand-in for AnyThink's internal offer error codes (com.anythink.basead.entity.OfferErrorCode):
// get makes an OfferError.
package com.anythink.basead.entity;

public final class OfferErrorCode {
    private OfferErrorCode() {
    }

    public static OfferError get(String code, String desc) {
        return new OfferError(code, desc);
    }
}
