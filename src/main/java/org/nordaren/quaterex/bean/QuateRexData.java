package org.nordaren.quaterex.bean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The server's ad data: request type ("GroMore" or "Taku"), networks, codes, fall-back codes and show limits per ad type. */
public interface QuateRexData {
    List<ADN> getADNList();
    List<MediationCode> getCodeList();
    List<CustomBottomCode> getCustomBottomCodeList();
    String getRequestType();
    Map<String, ShowCtrl> getShowCtrl();
    /** The networks of the direct chain (normal/*); no request type names it, so the data holds none. */
    default List<NormalAdApp> getNormalAdAppList() { return Collections.emptyList(); }
}
