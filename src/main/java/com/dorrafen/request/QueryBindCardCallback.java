/*
 * Builds a QueryBindCard from the bound-card query reply. Each element of the cardList array
 * becomes a BindCard, and the default agreement number and user id are copied alongside. parse
 * produces the object and onSuccess casts it before handing it to the listener.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.BindCard;
import com.dorrafen.superpayment.model.QueryBindCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

final class QueryBindCardCallback extends BaseCallback {

    /**
     * Null is allowed and then drops both outcomes.
     */
    final ApiListener listener;

    QueryBindCardCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseQueryBindCard(response);

    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverQueryBindCard(QueryBindCard queryBindCard) {
        if (listener != null) {
            listener.onSuccess(queryBindCard);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast holds because parse returned a QueryBindCard.
        deliverQueryBindCard((QueryBindCard) result);
    }

    public QueryBindCard parseQueryBindCard(ApiResponse response) {
        super.parse(response);
        QueryBindCard result = new QueryBindCard();
        // cardList is read as a JSON array. Each element is later wrapped with ApiResponse.from so
        // the same getString calls work on each card.
        JSONArray cardList = response.getNode("cardList").asJsonArray();
        // With an empty array, the card list is never set on the result. Callers then see whatever
        // QueryBindCard holds by default rather than a list built here.
        if (cardList.length() > 0) {
            List<BindCard> bindCards = new ArrayList<BindCard>();
            int count = cardList.length();
            for (int i = 0; i < count; i++) {
                // A failure on one element is printed and that card is skipped while the loop goes
                // on. For three cards where the second fails, the list holds two.
                try {
                    ApiResponse item = ApiResponse.from(cardList.get(i));
                    BindCard bindCard = new BindCard();
                    bindCard.setAvailable(item.getString("available"));

                    bindCard.setBankCode(item.getString("bankCode"));

                    bindCard.setBankName(item.getString("bankName"));

                    bindCard.setCardNo(item.getString("cardNo"));

                    bindCard.setCardType(item.getString("cardType"));

                    bindCard.setDailyAmount(item.getString("dailyAmount"));

                    bindCard.setMobileNo(item.getString("mobileNo"));

                    bindCard.setPactNo(item.getString("pactNo"));

                    bindCard.setSingleAmount(item.getString("singleAmount"));

                    bindCard.setSmallIcon(item.getString("smallIcon"));

                    bindCards.add(bindCard);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Set even when every element failed, which gives an empty list in that case.
            result.setCardList(bindCards);
        }
        // These two fields are read whether or not any cards were present.
        result.setDefaultPactNo(response.getString("defaultPactNo"));
        result.setUserId(response.getString("userId"));
        return result;
    }
}
