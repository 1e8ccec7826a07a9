// Stand-in for the remote config client: the remote config service is not rebuilt, so nothing is fetched.
package com.pelralio.yogakidsworkouts;

import android.app.Activity;

public class FirebaseConfig {
    /**
     * Ignores its activity and keeps no state, so constructing one has no effect.
     */
    public FirebaseConfig(Activity activity) {
    }
}
