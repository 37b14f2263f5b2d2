/*
 * Unchecked exception pairing an int code with a message passed to RuntimeException; getCode
 * returns the code.
 */
package com.lantarel.app.exception;

public class ApiCodeException extends RuntimeException {
    public int code;

    public ApiCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
