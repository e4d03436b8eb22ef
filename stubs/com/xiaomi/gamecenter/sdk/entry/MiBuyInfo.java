// Stands in for the store service's purchase request.
package com.xiaomi.gamecenter.sdk.entry;

import android.os.Bundle;

/**
 * Plain holder: each setter stores its value unchecked.
 */
public class MiBuyInfo {
    public String cpOrderId;
    public String productCode;
    public int count;
    public String cpUserInfo;
    public int amount;
    public Bundle extraInfo;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
