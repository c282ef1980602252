package com.ralbevel.foodo.address.model;

/**
 * Reply to an address update; message says why when success is false.
 */
public class UpdateAddressData {
    private boolean success;
    private String message;

    public UpdateAddressData(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
