// Stand-in for the OPPO OCS base SDK's AuthResult (not served): the code with which the OCS service answers an app's authorisation (shortened d).
package com.oplus.ocs.base.common;

public class AuthResult {
    private final int code;

    public AuthResult(int code) {
        this.code = code;
    }

    public int d() {
        return code;
    }
}
