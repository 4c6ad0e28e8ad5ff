/*
 * Holds a list of PwdLoginAuthedDev records and an Integer, both in private fields.
 */
package galbedex.lib.entity;

import java.util.List;

public class PwdLoginAuthedDevInfo {

    private List<PwdLoginAuthedDev> list;

    private Integer maxNumOfAuthedPwdLoginDevPerUser;
}
