package com.belrenor.error;

/**
 * An ad load or show error: a code and its description.
 */
public final class OfferError {
    public final String code;
    public final String description;

    public OfferError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
