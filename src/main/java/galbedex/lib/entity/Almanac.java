/*
 * Holds one day's almanac text as eight String fields, each with a getter that returns it and a
 * setter that replaces it.
 */
package galbedex.lib.entity;

/* ************************************
 * Name: Almanac
 * Description: 黄历信息Bean
 * ************************************/
public class Almanac {
    private String baiji;//彭祖百忌
    private String chongsha;//冲煞
    /**
     * The date is kept as text, so its format and any parsing are left to the caller.
     */
    private String date;//日期
    private String ji;//忌
    private String jishen;//吉神宜趋
    private String wuxing;//五行
    private String xiongshen;//凶神宜忌
    private String yi;//宜

    /**
     * Neither the class nor its methods are final, so a subclass can override these getters and
     * setters.
     */
    public String getBaiji() {
        return baiji;
    }

    public String getChongsha() {
        return chongsha;
    }

    public String getDate() {
        return date;
    }

    public String getJi() {
        return ji;
    }

    public String getJishen() {
        return jishen;
    }

    public String getWuxing() {
        return wuxing;
    }

    public String getXiongshen() {
        return xiongshen;
    }

    public String getYi() {
        return yi;
    }

    public void setBaiji(String baiji) {
        this.baiji = baiji;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public void setXiongshen(String xiongshen) {
        this.xiongshen = xiongshen;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }
}
