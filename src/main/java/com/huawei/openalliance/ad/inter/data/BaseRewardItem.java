/*
 * Holds a reward's type string and integer amount as a serializable value; the overloaded Code
 * methods read and set them, and V returns the amount.
 */
package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.utils.bc;

import java.io.Serializable;

@DataKeep
public class BaseRewardItem implements Serializable {

    private static final long serialVersionUID = 30424300L;

    String type;

    int amount;

    public BaseRewardItem() {
    }

    public String Code() {
        return type;
    }

    public BaseRewardItem(String type, int amount) {
        this.type = bc.I(type);
        this.amount = amount;
    }

    public void Code(int amount) {
        this.amount = amount;
    }

    /**
     * Stores the type as given, whereas the two-argument constructor first passes it through bc.I.
     */
    public void Code(String type) {
        this.type = type;
    }

    public int V() {
        return amount;
    }
}
