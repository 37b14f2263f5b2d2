/*
 * Unchecked exception whose getMessage returns the errorMessage field; with only the default
 * constructor, code starts at 0 and errorMessage null until assigned.
 */
package com.lantarel.app.exception;

public class ServerException extends RuntimeException {
    public int code;
    public String errorMessage;

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }
}
