package com.solviria.mdvinyl_android.premium;

public abstract class PurchaseOption {
    public PurchaseOption() {
    }
}
