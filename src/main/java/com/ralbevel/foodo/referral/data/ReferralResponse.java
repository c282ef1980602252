/*
 * Immutable holder for the referral endpoint's reply. The constructor sets every value once, and
 * callers can only read them through getters. The coupon amounts and the people count are kept as
 * strings, so the view shows them exactly as received.
 */
package com.ralbevel.foodo.referral.data;

public class ReferralResponse {

    /**
     * When false, the presenter shows message in place of the referral data.
     */
    private boolean success;
    private String message;
    private String refer_code;
    /**
     * Only count_invoice and count_redeemed feed the count on screen, where the view adds them
     * together. count_signup is not read there.
     */
    private int count_signup;
    private int count_invoice;
    private int count_redeemed;
    /**
     * Appended word for word into the conditions sentence, so "3" gives "For every 3
     * downloads...".
     */
    private String no_of_people_for_referral;
    /**
     * The old amount appears in the referrer's earn condition. The new amount is the coupon
     * promised to the friend in the share text.
     */
    private String discount_amount_coupon_old;
    private String discount_amount_coupon_new;

    public ReferralResponse(boolean success, String message, String refer_code, int count_signup, int count_invoice, int count_redeemed, String no_of_people_for_referral, String discount_amount_coupon_old, String discount_amount_coupon_new) {
        this.success = success;
        this.message = message;
        this.refer_code = refer_code;
        this.count_signup = count_signup;
        this.count_invoice = count_invoice;
        this.count_redeemed = count_redeemed;
        this.no_of_people_for_referral = no_of_people_for_referral;
        this.discount_amount_coupon_old = discount_amount_coupon_old;
        this.discount_amount_coupon_new = discount_amount_coupon_new;
    }

    public String getDiscount_amount_coupon_new() {
        return discount_amount_coupon_new;
    }

    public String getNo_of_people_for_referral() {
        return no_of_people_for_referral;
    }

    public String getDiscount_amount_coupon_old() {
        return discount_amount_coupon_old;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getRefer_code() {
        return refer_code;
    }

    public int getCount_signup() {
        return count_signup;
    }

    public int getCount_invoice() {
        return count_invoice;
    }

    public int getCount_redeemed() {
        return count_redeemed;
    }
}
