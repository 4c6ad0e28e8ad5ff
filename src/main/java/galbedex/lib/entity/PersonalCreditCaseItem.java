/*
 * Holds nine nullable String fields for one case entry, each with a plain getter and setter. All
 * values, including age and the two date fields, are kept as text, so nothing here parses,
 * validates or orders them. Callers must convert the values and handle null or malformed strings
 * themselves.
 */
package galbedex.lib.entity;

import androidx.annotation.Nullable;

public final class PersonalCreditCaseItem {

    /**
     * A String, not a number; comparing or sorting by age needs a parse first, and that parse can
     * fail on non-numeric text.
     */
    @Nullable
    private String age;

    @Nullable
    private String areaname;

    /**
     * Free text with no uniqueness check, so two items may carry the same value.
     */
    @Nullable
    private String casecode;

    @Nullable
    private String courtname;

    @Nullable
    private String gistcid;

    @Nullable
    private String iname;

    /**
     * publishdate and regdate are raw strings with no enforced format, so string order need not
     * match date order.
     */
    @Nullable
    private String publishdate;

    @Nullable
    private String regdate;

    @Nullable
    private String sexname;

    @Nullable
    public final String getAge() {
        return this.age;
    }

    @Nullable
    public final String getAreaname() {
        return this.areaname;
    }

    @Nullable
    public final String getCasecode() {
        return this.casecode;
    }

    @Nullable
    public final String getCourtname() {
        return this.courtname;
    }

    @Nullable
    public final String getGistcid() {
        return this.gistcid;
    }

    @Nullable
    public final String getIname() {
        return this.iname;
    }

    @Nullable
    public final String getPublishdate() {
        return this.publishdate;
    }

    @Nullable
    public final String getRegdate() {
        return this.regdate;
    }

    @Nullable
    public final String getSexname() {
        return this.sexname;
    }

    public final void setAge(@Nullable String age) {
        this.age = age;
    }

    public final void setAreaname(@Nullable String areaname) {
        this.areaname = areaname;
    }

    public final void setCasecode(@Nullable String casecode) {
        this.casecode = casecode;
    }

    public final void setCourtname(@Nullable String courtname) {
        this.courtname = courtname;
    }

    public final void setGistcid(@Nullable String gistcid) {
        this.gistcid = gistcid;
    }

    public final void setIname(@Nullable String iname) {
        this.iname = iname;
    }

    public final void setPublishdate(@Nullable String publishdate) {
        this.publishdate = publishdate;
    }

    public final void setRegdate(@Nullable String regdate) {
        this.regdate = regdate;
    }

    public final void setSexname(@Nullable String sexname) {
        this.sexname = sexname;
    }
}
