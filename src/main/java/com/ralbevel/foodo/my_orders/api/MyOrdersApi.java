package com.ralbevel.foodo.my_orders.api;

import com.ralbevel.foodo.helper.Urls;
import com.ralbevel.foodo.my_orders.model.data.MyOrdersData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyOrdersApi {

    /**
     * The user's placed orders; the token is sent as the access_token query parameter.
     */
    @GET(Urls.ORDERS_LIST)
    Call<MyOrdersData> getOrdersList(@Query("access_token") String accessToken);
}
