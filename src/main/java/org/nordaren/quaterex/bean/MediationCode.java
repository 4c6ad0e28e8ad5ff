package org.nordaren.quaterex.bean;

/** One ad code (slot) of the mediation: its type (splash, feed, ...), id, render type and aspect ratio. */
public interface MediationCode {
    String getAspectRatio();
    String getCodeId();
    int getRenderType();
    String getType();
    boolean isEnabled();
}
