// Stand-in for Play Core's in-app review API (com.google.android.play:review, not on Maven
// Central): com.google.android.play.core.review.ReviewInfo, the token of one review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
