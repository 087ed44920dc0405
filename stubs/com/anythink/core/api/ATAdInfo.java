/* Stand-in for com.anythink.core.api.ATAdInfo (TopOn ads SDK, not served): details of a shown ad (none here). */
package com.anythink.core.api;

public class ATAdInfo {
}
