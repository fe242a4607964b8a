package org.fenlario.header.errorcode;

/** Stand-in for the platform's OperationFailureException (the host program is not part of this plugin). */
public class OperationFailureException extends RuntimeException {
    private final ErrorCode errorCode;

    public OperationFailureException(ErrorCode errorCode) {
        super(errorCode.toString());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
