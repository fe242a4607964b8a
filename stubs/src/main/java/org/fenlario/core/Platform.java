package org.fenlario.core;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;

/** Stand-in for the platform's error helpers (the host program is not part of this plugin). */
public class Platform {
    public static ErrorCode operr(String fmt, Object... args) {
        ErrorCode err = new ErrorCode();
        err.setCode(SysErrors.OPERATION_ERROR.toString());
        err.setDescription("Operation error");
        err.setDetails(args.length == 0 ? fmt : String.format(fmt, args));
        return err;
    }
}
