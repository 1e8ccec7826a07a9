// Stand-in for the call that stood where an ad was loaded or shown (not served here): does nothing.
package com;

public class PinkiePie {
    public static void DianePie() {
    }
}
