// Stand-in for the BeiZi SDK's ASNPLandingPageActivity (ad SDK, not served): the SDK's landing-page screen; a plain activity here.
package com.dalrilor.fusion.asnp.adn.ad.widget.activity;

import android.app.Activity;

public class ASNPLandingPageActivity extends Activity {
}
