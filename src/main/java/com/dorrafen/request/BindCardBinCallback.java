/*
 * Converts a card-number check reply into a BindCardBin holding bank, card type, limits and icon,
 * and forwards it or any error to the listener. parse produces the object and onSuccess casts it
 * back before delivery.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.BindCardBin;

/**
 * 检查卡bin结果的callback
 * 
 */
final class BindCardBinCallback extends BaseCallback {

    /**
     * Null is allowed. With no listener, both results are silently dropped.
     */
    final ApiListener listener;

    BindCardBinCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseBindCardBin(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Relies on parse having produced a BindCardBin; any other type fails the cast.
        deliverBindCardBin((BindCardBin) result);
    }

    public void deliverBindCardBin(BindCardBin bindCardBin) {
        if (listener != null) {
            listener.onSuccess(bindCardBin);
        }
    }

    public BindCardBin parseBindCardBin(ApiResponse response) {
        super.parse(response);

        // Every field is read as a string under the key of the same name, so limits such as
        // singleAmount and dailyAmount stay unparsed text.
        BindCardBin result = new BindCardBin();

        result.setBankCode(response.getString("bankCode"));

        result.setBankName(response.getString("bankName"));

        result.setCardNo(response.getString("cardNo"));

        result.setCardType(response.getString("cardType"));

        result.setDailyAmount(response.getString("dailyAmount"));

        result.setNumbers(response.getString("numbers"));

        result.setSingleAmount(response.getString("singleAmount"));

        result.setSmallIcon(response.getString("smallIcon"));

        return result;
    }
}
