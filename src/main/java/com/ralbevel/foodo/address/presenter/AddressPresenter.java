/*
 * Presenter contract for the address screen: submit an address update, load the colonies of a
 * city, and release pending work on destroy.
 */
package com.ralbevel.foodo.address.presenter;

public interface AddressPresenter {
    void requestAddressUpdate(String access_token,
                       String name,
                       String house_number,
                       String locality,
                       String colony_name,
                       String city,
                       String fcm);
    void requestColonyList(String access_token,
                           String city);
    void onDestroy();
}
