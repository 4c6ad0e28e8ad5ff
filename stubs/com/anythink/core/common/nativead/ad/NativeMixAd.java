/* Stand-in for the AnyThink (Taku) SDK's NativeMixAd (not served): a network's native ad that is shown as a mixed ad. */
package com.anythink.core.common.nativead.ad;

import com.anythink.core.api.BaseAd;

public class NativeMixAd extends BaseAd { }
