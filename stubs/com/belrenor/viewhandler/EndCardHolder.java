// Stand-in for the ad SDK's EndCardHolder (not in the tree): holds an end card view.
package com.belrenor.viewhandler;

import com.belrenor.sdk.basead.ui.EndCardView;

public class EndCardHolder {
    public EndCardView endCardView;
}
