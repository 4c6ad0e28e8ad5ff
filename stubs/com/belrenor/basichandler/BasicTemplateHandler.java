// Stand-in for the ad SDK's BasicTemplateHandler (not in the tree): the template bridge of the formats 1 and 3.
package com.belrenor.basichandler;

import com.belrenor.templatehandler.TemplateHandler;

public class BasicTemplateHandler implements TemplateHandler {
}
