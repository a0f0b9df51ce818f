/*
 * Holds the user's bound cards, stored as "bindCard" by GatewayService. getDefaultCard searches
 * the list by pact number, and getBindCard puts a card chosen for this payment in front of that
 * default.
 */
package com.dorrafen.superpayment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户的绑卡列表以及默认银行卡的协议号。
 */
public class QueryBindCard {
    private List<BindCard> cardList = new ArrayList<>();
    private String defaultPactNo;
    private String userId;
    private BindCard bindCard;

    public List<BindCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<BindCard> cardList) {
        this.cardList = cardList;
    }

    /**
     * The card of the default pact number, else the first card; null without cards.
     */
    public BindCard getDefaultCard() {
        // Example: with cards P1 and P2 and defaultPactNo "P2", the P2 card is returned. With
        // defaultPactNo null or unmatched, the loop finds nothing and P1's card is returned.
        for (BindCard card : cardList) {
            if (card.getPactNo() != null && card.getPactNo().equals(defaultPactNo)) {
                return card;
            }
        }
        // The list is assumed non-null; if setCardList was given null, the loop throws a
        // NullPointerException.
        return cardList.isEmpty() ? null : cardList.get(0);
    }

    /**
     * The card that pays: the one chosen for this payment, else the default card; without cards an
     * empty card (the balance pays).
     */
    public BindCard getBindCard() {
        BindCard card = bindCard != null ? bindCard : getDefaultCard();
        // Never returns null. With no chosen card and an empty list it returns a new BindCard
        // whose fields are all null, so callers test a field such as pactNo, not the card itself.
        return card != null ? card : new BindCard();
    }

    /**
     * Setting null makes getBindCard fall back to the default card.
     */
    public void setBindCard(BindCard bindCard) {
        this.bindCard = bindCard;
    }

    public String getDefaultPactNo() {
        return defaultPactNo;
    }

    public void setDefaultPactNo(String defaultPactNo) {
        this.defaultPactNo = defaultPactNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
