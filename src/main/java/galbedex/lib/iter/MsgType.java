/*
 * Integer message type codes for location sharing, pairing and alert events. Several names share a
 * value (1, 2, 3, 6, 7 and 8 each appear twice), so a code alone does not tell those kinds apart.
 */
package galbedex.lib.iter;

public interface MsgType {

    int AUTH_LOCATION = 1;
    int REFUSED_LOCATION_AUTH = 3;
    int OTHER_HALF_CURRENT_LOCATION = 7;
    int REQ_OTHER_HALF_CURRENT_LOCATION = 6;
    int OBSERVERD_CURRENT_LOCATION = 7;
    int REQ_OBSERVERD_CURRENT_LOCATION = 6;
    int OBSERVERD_CANCEL_LOCATION_AUTH = 8;
    int BIND_REQ = 1;
    int BIND_SUCCESS = 2;
    int REFUSED_BIND = 3;
    int DANGER = 4;
    int OUT_OF_DANGER = 5;
    int UNBIND = 8;
    int FORCED_TO_GO_OFFLINE = 9;
    int POKE = 10;
    int OBSERVED_ADDED = 2;
}
