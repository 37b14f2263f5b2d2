/*
 * Checked exception wrapping a cause with an int code; errorMessage is separate from getMessage
 * and stays null until setErrorMessage is called.
 */
package com.lantarel.app.exception;

public class ApiException extends Exception {
    public String errorMessage;
    public int code;

    public ApiException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
