// Stand-in for the ad SDK's TemplateHandler (not in the tree): the bridge an h5 template of one ad format talks to.
package com.belrenor.templatehandler;

public interface TemplateHandler {
}
