package com.solviria.mdvinyl_android.data;

public final class IdleResult extends Result2 {
    /**
     * Carries no data, so the single shared INSTANCE is used.
     */
    public static final IdleResult INSTANCE = new IdleResult();
}
