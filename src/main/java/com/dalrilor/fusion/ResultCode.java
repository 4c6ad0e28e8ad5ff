/*
 * Three outcomes: success, failure, and a state still to be determined.
 */
package com.dalrilor.fusion;

public enum ResultCode {

    SUCCESS,
    FAIL,
    TO_DETERMINE;
}
