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

    public List<BindCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<BindCard> cardList) {
        this.cardList = cardList;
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
