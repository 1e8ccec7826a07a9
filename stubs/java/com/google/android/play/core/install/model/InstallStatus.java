// Stand-in for Play Core (not served here): no update is ever available; the review flow completes at once.
package com.google.android.play.core.install.model;

public interface InstallStatus {
    int UNKNOWN = 0;
    /**
     * Play Core's values are 11 and 4.
     */
    int DOWNLOADED = 1;
    int INSTALLED = 2;
}
