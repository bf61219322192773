/*
 * Maps the ordinal of each PaymentMethod constant to a switch case number, WXPay to 1 and AliPay
 * to 2. A missing constant is caught and leaves its slot at 0.
 */
package com.solviria.mdvinyl_android.premium;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$com$solviria$mdvinyl_android$premium$PaymentMethod;

    static {
        int[] iArr = new int[PaymentMethod.values().length];
        try {
            iArr[PaymentMethod.WXPay.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PaymentMethod.AliPay.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$solviria$mdvinyl_android$premium$PaymentMethod = iArr;
    }
}
