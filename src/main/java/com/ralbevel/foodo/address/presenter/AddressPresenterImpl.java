/*
 * Sits between the address screen and its data provider. Each request turns on a loading
 * indicator, hands the arguments to the provider with an anonymous callback, and on reply turns
 * the indicator off and then either forwards the data or shows a message. The view and the
 * provider come in through the constructor and are kept for the presenter's whole life.
 */
package com.ralbevel.foodo.address.presenter;

import com.ralbevel.foodo.R;
import com.ralbevel.foodo.address.OnAddressUpdateResponse;
import com.ralbevel.foodo.address.OnCityResponse;
import com.ralbevel.foodo.address.model.ColonyData;
import com.ralbevel.foodo.address.model.UpdateAddressData;
import com.ralbevel.foodo.address.provider.AddressProvider;
import com.ralbevel.foodo.address.view.AddressView;
import com.ralbevel.foodo.helper.MyApplication;

public class AddressPresenterImpl implements AddressPresenter {

    private AddressView addressView;
    private AddressProvider addressProvider;

    public AddressPresenterImpl(AddressView addressView, AddressProvider addressProvider) {
        this.addressView = addressView;
        this.addressProvider = addressProvider;
    }

    @Override
    public void requestAddressUpdate(String access_token, String name, String house_number, String locality, String colony_name, String city, String fcm) {
        // Both callbacks hide the dialog, so any reply from the provider closes it.
        addressView.showProgressDialog(true);
        addressProvider.requestAddressUpdate(access_token, name, house_number, locality, colony_name, city, fcm,new OnAddressUpdateResponse() {
            @Override
            public void onSuccess(UpdateAddressData updateAddressData) {
                addressView.showProgressDialog(false);
                // A reply can arrive with the success flag false, and then the server's own
                // message is shown instead.
                if(updateAddressData.isSuccess()){
                    addressView.onAddressUpdate();
                }
                else
                {
                    addressView.showMessage(updateAddressData.getMessage());
                }
            }

            @Override
            public void onFailure() {
                addressView.showProgressDialog(false);
                // The update failure carries no detail, so a generic string from the app resources
                // is shown.
                addressView.showMessage(MyApplication.getContext().getResources().getString(R.string.failure_message));
            }
        });
    }

    @Override
    public void requestColonyList(String access_token, String city) {
        addressView.showLoading(true);
        addressProvider.requestColonyList(access_token, city, new OnCityResponse() {
            @Override
            public void onSuccess(ColonyData colonyData) {
                addressView.showLoading(false);
                // A false success flag shows the server message and leaves the view's colony list
                // unchanged.
                if(colonyData.isSuccess()){
                    addressView.setColonyList(colonyData.getColony_list());
                }
                else{
                    addressView.showMessage(colonyData.getMessage());
                }
                addressView.showLoading(false);
            }

            @Override
            public void onFailure(String message) {
                addressView.showLoading(false);
                // Unlike the update path, this shows the provider's own text, which is an HTTP
                // status phrase or an exception message.
                addressView.showMessage(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        if(addressProvider != null){
            addressProvider.onDestroy();
        }
    }
}
