/*
 * Mutable holder that pairs an ad's type, id, state and item with a message, a loaded flag and its
 * session.
 */
package com.belrenor.admodel;

import com.belrenor.session.AdSession;

public final class AdRecord {
    public int adType;
    public String adId;
    public int state;
    public AdItem item;
    public String message;
    public boolean loaded;
    public AdSession source;
}
