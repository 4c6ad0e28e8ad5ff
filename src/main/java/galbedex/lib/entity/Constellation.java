package galbedex.lib.entity;

/* ************************************
 * Name: Constellation
 * Description: 星座信息Bean (the payload of ConstellationResp and CalendarApi.getConstellation; nothing reads its fields)
 * ************************************/
public class Constellation {
}
