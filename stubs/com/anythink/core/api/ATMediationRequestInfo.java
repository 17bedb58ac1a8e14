// Stand-in for AnyThink's default-network request info
// (com.anythink.core.api.ATMediationRequestInfo), passed to a splash ad. Callers pass null; the
// stand-in reads nothing from it.
package com.anythink.core.api;

public class ATMediationRequestInfo {
}
