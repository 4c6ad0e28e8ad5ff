// Stand-in for the Tencent map SDK's gaya IllegalDependentException (not served): a component declaration or
// dependency that the framework can't satisfy.
package com.tencent.gaya.framework.exception;

public class IllegalDependentException extends RuntimeException {
    public IllegalDependentException(String message) {
        super(message);
    }
}
