/*
 * Stand-in for com.zsxf.framework.bean.RechageBean (the app maker's framework, not served): one VIP
 * product; itemSelect "1" marks the plan chosen on screen, signType 1 a monthly subscription.
 */
package com.zsxf.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private int price;
    private int salePrice;
    private int signType;
    private int singleAmount;
    private String itemSelect;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getSignType() {
        return signType;
    }

    public int getSingleAmount() {
        return singleAmount;
    }

    public String getItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(String itemSelect) {
        this.itemSelect = itemSelect;
    }
}
