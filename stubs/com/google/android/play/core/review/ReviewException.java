// Stand-in for Play Core's in-app review API (com.google.android.play:review, not on Maven
// Central): com.google.android.play.core.review.ReviewException, the error of a failed request.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    /** ReviewErrorCode.PLAY_STORE_NOT_FOUND in the real library. */
    public static final int PLAY_STORE_NOT_FOUND = -1;

    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode + ": the Play Store app is not installed");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
