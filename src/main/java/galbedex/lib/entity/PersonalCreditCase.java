/*
 * Pairs a nullable list of PersonalCreditCaseItem with a nullable session string. The setter keeps
 * the caller's list reference, so later changes to that list show through getCaseList.
 */
package galbedex.lib.entity;

import java.util.List;

import androidx.annotation.Nullable;

public final class PersonalCreditCase {

    @Nullable
    private List<PersonalCreditCaseItem> caseList;

    @Nullable
    private String session;

    @Nullable
    public final List<PersonalCreditCaseItem> getCaseList() {
        return this.caseList;
    }

    @Nullable
    public final String getSession() {
        return this.session;
    }

    public final void setCaseList(@Nullable List<PersonalCreditCaseItem> caseList) {
        this.caseList = caseList;
    }

    public final void setSession(@Nullable String session) {
        this.session = session;
    }
}
