package galbedex.lib.entity;

import java.util.List;

import annotation.Nullable2;

public final class PersonalCreditCase {

    @Nullable2
    private List<PersonalCreditCaseItem> caseList;

    @Nullable2
    private String session;

    @Nullable2
    public final List<PersonalCreditCaseItem> getCaseList() {
        return this.caseList;
    }

    @Nullable2
    public final String getSession() {
        return this.session;
    }

    public final void setCaseList(@Nullable2 List<PersonalCreditCaseItem> caseList) {
        this.caseList = caseList;
    }

    public final void setSession(@Nullable2 String session) {
        this.session = session;
    }
}
