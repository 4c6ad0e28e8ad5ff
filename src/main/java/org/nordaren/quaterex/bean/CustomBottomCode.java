package org.nordaren.quaterex.bean;

/** The fall-back (bottom) code that stands behind a mediation code. */
public interface CustomBottomCode {
    String getAdnName();
    String getAppId();
    String getAppKey();
    String getCodeId();
    String getMediationCodeId();
}
