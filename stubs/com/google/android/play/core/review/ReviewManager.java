// Stand-in for Play Core's in-app review API (com.google.android.play:review, not on Maven
// Central): com.google.android.play.core.review.ReviewManager.
package com.google.android.play.core.review;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    /** Asks the Play Store for a review flow; the task fails where there is no Play Store. */
    @NonNull
    Task<ReviewInfo> requestReviewFlow();

    /** Shows the review flow that requestReviewFlow handed out. */
    @NonNull
    Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo);
}
