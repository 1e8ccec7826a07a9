// Stand-in for Play Core (not served here): no update is ever available; the review flow completes at once.
package com.google.android.play.core.install.model;

public interface UpdateAvailability {
    /**
     * Play Core uses 1 and 2 for these, with 0 meaning unknown.
     */
    int UPDATE_NOT_AVAILABLE = 0;
    int UPDATE_AVAILABLE = 1;
}
