package org.fenlario.header.errorcode;

import org.fenlario.utils.gson.JSONObjectUtil;

/** Stand-in for the platform's ErrorCode (the host program is not part of this plugin). */
public class ErrorCode {
    private String code;
    private String description;
    private String details;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getReadableDetails() {
        return details != null ? details : description;
    }

    @Override
    public String toString() {
        return JSONObjectUtil.toJsonString(this);
    }
}
