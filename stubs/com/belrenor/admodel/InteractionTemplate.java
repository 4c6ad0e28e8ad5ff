// Stand-in for the ad SDK's InteractionTemplate (not in the tree): the interaction template a unit's settings name, by id.
package com.belrenor.admodel;

import java.io.Serializable;

public class InteractionTemplate implements Serializable {
    public long id;
}
