package org.fenlario.header.errorcode;

/** Stand-in for the platform's system error codes (the host program is not part of this plugin). */
public enum SysErrors {
    OPERATION_ERROR
}
