/*
 * Immutable value made of four boolean flags, with equality, hashing and text all built from the
 * same four fields.
 */
package com.solviria.mdvinyl_android.core.music;

public final class ControllerCandidate {
    public final boolean isPlaying;
    public final boolean isMediaKeySession;
    public final boolean isRecentSession;
    public final boolean isRecentService;

    public ControllerCandidate(boolean isPlaying, boolean isMediaKeySession, boolean isRecentSession, boolean isRecentService) {
        this.isPlaying = isPlaying;
        this.isMediaKeySession = isMediaKeySession;
        this.isRecentSession = isRecentSession;
        this.isRecentService = isRecentService;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null.
        if (!(obj instanceof ControllerCandidate)) return false;
        ControllerCandidate controllerCandidate = (ControllerCandidate) obj;
        if (this.isPlaying != controllerCandidate.isPlaying) return false;
        if (this.isMediaKeySession != controllerCandidate.isMediaKeySession) return false;
        if (this.isRecentSession != controllerCandidate.isRecentSession) return false;
        return this.isRecentService == controllerCandidate.isRecentService;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. Objects that are equal
        // therefore always hash equal, and swapping two differing flags usually changes the hash.
        return ((Boolean.hashCode(this.isPlaying) * 31 + Boolean.hashCode(this.isMediaKeySession)) * 31 + Boolean.hashCode(this.isRecentSession)) * 31 + Boolean.hashCode(this.isRecentService);
    }

    public final String toString() {
        return "ControllerCandidate(isPlaying=" + this.isPlaying + ", isMediaKeySession=" + this.isMediaKeySession + ", isRecentSession=" + this.isRecentSession + ", isRecentService=" + this.isRecentService + ")";
    }
}
