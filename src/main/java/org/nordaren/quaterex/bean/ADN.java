package org.nordaren.quaterex.bean;

/** One ad network account from the server's ad data: its id, name, app id and key, and whether it is enabled. */
public interface ADN {
    String getId();
    String getName();
    String getAppId();
    String getAppKey();
    boolean isEnabled();
}
