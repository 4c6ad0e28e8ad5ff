// Stand-in for the ad SDK's InteractionTemplates (not in the tree): what an interaction template is: 1003 and 1004 are the double-reward templates.
package com.belrenor.admodel;

public class InteractionTemplates {
    public static boolean isDoubleReward(InteractionTemplate template) {
        return template != null && (template.id == 1003L || template.id == 1004L);
    }
}
