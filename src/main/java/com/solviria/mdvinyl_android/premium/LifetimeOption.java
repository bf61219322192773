package com.solviria.mdvinyl_android.premium;

public final class LifetimeOption extends PurchaseOption {
    /**
     * Has no fields, so the single INSTANCE is used, unlike SubscriptionOption, which carries a
     * plan index.
     */
    public static final LifetimeOption INSTANCE = new LifetimeOption();
}
