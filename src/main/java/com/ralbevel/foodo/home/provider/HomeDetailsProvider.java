/*
 * Source of home data: requestHomeData reports back through OnHomeDataRequest, and onDestroy lets
 * an implementation drop pending work.
 */
package com.ralbevel.foodo.home.provider;

import com.ralbevel.foodo.home.OnHomeDataRequest;

public interface HomeDetailsProvider {

    void requestHomeData(String access_token,String fcm,String colony_name,String city_name,OnHomeDataRequest
            onHomeDataRequest);

    void onDestroy();

}
