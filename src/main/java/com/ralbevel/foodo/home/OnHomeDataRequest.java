/*
 * Callback a provider uses to report the home request: parsed HomeData on success, or a bare
 * failure signal.
 */
package com.ralbevel.foodo.home;

import com.ralbevel.foodo.home.model.HomeData;

public interface OnHomeDataRequest {
    void onSuccess(HomeData homeData);

    void onFailure();

}
