package com.solviria.mdvinyl_android.premium;

import android.content.SharedPreferences;

public final class PremiumManager extends PremiumStateViewModel {
    public static final PremiumManager INSTANCE = new PremiumManager();
    public boolean isLegacyUser;

    public PremiumManager() {
        SharedPreferences sharedPreferences = getPrefs();
        long played = sharedPreferences.getLong("played", 0L);
        getDiscountUntil().setValue(played);
        // True when played is 0 or negative, or once the limit discount is no longer active.
        isPaid().setValue(played <= 0 || !isLimitDiscountActive());
        refreshProStatus();
        // A user with no stored visit date is never marked legacy.
        if (sharedPreferences.getLong("last_visit_date", 0L) == 0) {
            return;
        }
        if (!isLimitDiscountActive()) {
            this.isLegacyUser = true;
        }
    }

    /** Premium that this manager gives: the rewarded free trial, until free_trial_until. */
    public boolean isPremium() {
        return System.currentTimeMillis() <= getPrefs().getLong("free_trial_until", 0L);
    }

    /** The paywall's lock holds only for a user without that premium. */
    public boolean isLockAllowed() {
        return !isPremium();
    }
}
