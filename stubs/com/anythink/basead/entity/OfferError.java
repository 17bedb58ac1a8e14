// Stand-in for AnyThink's internal offer error (com.anythink.basead.entity.OfferError): a code and
// a description.
package com.anythink.basead.entity;

public class OfferError {
    private final String code;
    private final String desc;

    public OfferError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", desc=" + desc + "}";
    }
}
