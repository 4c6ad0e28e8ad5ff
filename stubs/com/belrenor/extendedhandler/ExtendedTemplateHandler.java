// Stand-in for the ad SDK's ExtendedTemplateHandler (not in the tree): the template bridge of the format 4.
package com.belrenor.extendedhandler;

import com.belrenor.templatehandler.TemplateHandler;

public class ExtendedTemplateHandler implements TemplateHandler {
}
