// Stand-in for Play Core (not served here): no update is ever available; the review flow completes at once.
package com.google.android.play.core.review;

public class ReviewInfo {
}
