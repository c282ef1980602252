/*
 * Small local replacement for the Answers purchase event (not served), logged by Answers.
 */
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent {
    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        // Stores the BigDecimal as given, whereas Answers stores the price converted to micros as
        // a long.
        attributes.put("itemPrice", itemPrice);
        return this;
    }

    public PurchaseEvent putCurrency(Currency currency) {
        attributes.put("currency", currency);
        return this;
    }

    public PurchaseEvent putItemName(String itemName) {
        attributes.put("itemName", itemName);
        return this;
    }

    public PurchaseEvent putSuccess(boolean success) {
        attributes.put("success", success);
        return this;
    }
}
