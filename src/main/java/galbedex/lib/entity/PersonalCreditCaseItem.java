package galbedex.lib.entity;

import annotation.Nullable2;

public final class PersonalCreditCaseItem {

    @Nullable2
    private String age;

    @Nullable2
    private String areaname;

    @Nullable2
    private String casecode;

    @Nullable2
    private String courtname;

    @Nullable2
    private String gistcid;

    @Nullable2
    private String iname;

    @Nullable2
    private String publishdate;

    @Nullable2
    private String regdate;

    @Nullable2
    private String sexname;

    @Nullable2
    public final String getAge() {
        return this.age;
    }

    @Nullable2
    public final String getAreaname() {
        return this.areaname;
    }

    @Nullable2
    public final String getCasecode() {
        return this.casecode;
    }

    @Nullable2
    public final String getCourtname() {
        return this.courtname;
    }

    @Nullable2
    public final String getGistcid() {
        return this.gistcid;
    }

    @Nullable2
    public final String getIname() {
        return this.iname;
    }

    @Nullable2
    public final String getPublishdate() {
        return this.publishdate;
    }

    @Nullable2
    public final String getRegdate() {
        return this.regdate;
    }

    @Nullable2
    public final String getSexname() {
        return this.sexname;
    }

    public final void setAge(@Nullable2 String age) {
        this.age = age;
    }

    public final void setAreaname(@Nullable2 String areaname) {
        this.areaname = areaname;
    }

    public final void setCasecode(@Nullable2 String casecode) {
        this.casecode = casecode;
    }

    public final void setCourtname(@Nullable2 String courtname) {
        this.courtname = courtname;
    }

    public final void setGistcid(@Nullable2 String gistcid) {
        this.gistcid = gistcid;
    }

    public final void setIname(@Nullable2 String iname) {
        this.iname = iname;
    }

    public final void setPublishdate(@Nullable2 String publishdate) {
        this.publishdate = publishdate;
    }

    public final void setRegdate(@Nullable2 String regdate) {
        this.regdate = regdate;
    }

    public final void setSexname(@Nullable2 String sexname) {
        this.sexname = sexname;
    }
}
