package com.ralbevel.foodo.address.view;

import com.ralbevel.foodo.address.model.ColonyDetails;

import java.util.List;

/**
 * Implemented by AddressFragment. showProgressDialog covers the address update, showLoading the
 * colony list request.
 */
public interface AddressView {
    void showProgressDialog(boolean show);

    void showLoading(boolean show);

    void showMessage(String message);

    void setColonyList(List<ColonyDetails> colonyDetailsList);

    void onAddressUpdate();
}
