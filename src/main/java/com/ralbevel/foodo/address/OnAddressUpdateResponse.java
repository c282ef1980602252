/*
 * Result callback for an address update: success carries the server's reply, and failure carries
 * no detail.
 */
package com.ralbevel.foodo.address;

import com.ralbevel.foodo.address.model.UpdateAddressData;

public interface OnAddressUpdateResponse {
    void onSuccess(UpdateAddressData updateAddressData);
    void onFailure();
}
