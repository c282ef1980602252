/*
 * Retrofit interface that posts an address update as a form-encoded body, sending each parameter
 * as the named field.
 */
package com.ralbevel.foodo.address.api;

import com.ralbevel.foodo.address.model.UpdateAddressData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressApi {

    /**
     * Retrofit accepts Field parameters only on a form-encoded method, so removing this annotation
     * breaks the method.
     */
    @FormUrlEncoded
    @POST("update_address/")
    Call<UpdateAddressData> requestAddressUpdate(
            @Field("access_token") String access_token,
            @Field("name") String name,
            @Field("house_number") String house_number,
            @Field("locality") String locality,
            @Field("colony_name")String colony_name,
            @Field("city") String city,
            @Field("fcm") String fcm
    );

}
