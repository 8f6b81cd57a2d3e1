/*
 * Review states with their wire strings, plus a parser that falls back to InReview instead of
 * failing.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ReviewStatus {
    InReview("inreview"),
    Passed("passed"),
    Rejected("rejected");

    private final String value;

    ReviewStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class ReviewStatusParser {
        public ReviewStatusParser(DefaultConstructorMarker marker) {
        }

        public ReviewStatusParser() {
        }

        /**
         * Checks passed, then rejected; anything else, including inreview itself, null or an
         * unknown string like "pending", becomes InReview, so the parser never throws or returns
         * null.
         */
        public final ReviewStatus from(String s) {
            ReviewStatus reviewStatus = ReviewStatus.Passed;
            if (Intrinsics.areEqual(s, reviewStatus.getValue())) {
                return reviewStatus;
            } else {
                reviewStatus = ReviewStatus.Rejected;
                return Intrinsics.areEqual(s, reviewStatus.getValue()) ? reviewStatus : ReviewStatus.InReview;
            }

        }
    }

    public static final ReviewStatusParser Companion = new ReviewStatusParser();
}
