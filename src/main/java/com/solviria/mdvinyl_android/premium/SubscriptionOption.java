package com.solviria.mdvinyl_android.premium;

public final class SubscriptionOption extends PurchaseOption {
    public final int planIndex;

    /**
     * The plan index is stored exactly as given, with no range check.
     */
    public SubscriptionOption(int planIndex) {
        this.planIndex = planIndex;
    }
}
