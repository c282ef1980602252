/*
 * Result callback for a colony list request, where a failure carries a message string for display.
 */
package com.ralbevel.foodo.address;

import com.ralbevel.foodo.address.model.ColonyData;

public interface OnCityResponse {
    void onSuccess(ColonyData colonyData);
    void onFailure(String message);
}
