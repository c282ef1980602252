/*
 * Data-source contract for the address screen: both requests run asynchronously and report through
 * the given callback, and onDestroy stops work that is still pending.
 */
package com.ralbevel.foodo.address.provider;

import com.ralbevel.foodo.address.OnAddressUpdateResponse;
import com.ralbevel.foodo.address.OnCityResponse;

public interface AddressProvider {
    void requestAddressUpdate(String access_token,
                     String name,
                     String house_number,
                     String locality,
                     String colony_name,
                     String city,
                     String fcm,
                     OnAddressUpdateResponse onAddressUpdateResponse);
    void requestColonyList(String access_token,
                         String city,
                         OnCityResponse onCityResponse);
    void onDestroy();
}
