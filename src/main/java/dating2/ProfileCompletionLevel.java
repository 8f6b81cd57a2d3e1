/*
 * Sorts a profile-completion score into one of four levels, each holding three string resource
 * IDs: an emoji, the emoji with a title, and a description. Companion.from chooses the level, and
 * the static from passes straight through to it for callers that do not use the companion.
 */
package dating2;

import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ProfileCompletionLevel {
    Bad(R.string.dating_profile_info_bad_emoji, R.string.dating_profile_info_bad, R.string.dating_profile_info_completion_bad_description),
    Normal(R.string.dating_profile_info_normal_emoji, R.string.dating_profile_info_normal, R.string.dating_profile_info_completion_normal_description),
    Good(R.string.dating_profile_info_good_emoji, R.string.dating_profile_info_good, R.string.dating_profile_info_completion_good_description),
    Perfect(R.string.dating_profile_info_perfect_emoji, R.string.dating_profile_info_perfect, R.string.dating_profile_info_completion_perfect_description);

    public static final Companion Companion = new Companion(null);

    private final int description;
    private final int emoji;
    private final int emojiAndTitle;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Null or negative gives Bad, 0 gives Normal, 1 gives Good and any value of 2 or more
         * gives Perfect, so 5 also yields Perfect.
         */
        public final ProfileCompletionLevel from(Integer num) {
            return (num == null || num.intValue() < 0) ? ProfileCompletionLevel.Bad : num.intValue() == 0 ? ProfileCompletionLevel.Normal : num.intValue() == 1 ? ProfileCompletionLevel.Good : ProfileCompletionLevel.Perfect;
        }
    }

    /**
     * Each constant lists its resources in this parameter order, emoji, emojiAndTitle,
     * description, which differs from the order of the field declarations.
     */
    ProfileCompletionLevel(int emoji, int emojiAndTitle, int description) {
        this.emoji = emoji;
        this.emojiAndTitle = emojiAndTitle;
        this.description = description;
    }

    /** Companion.from for Kotlin callers. */
    public static ProfileCompletionLevel from(Integer num) {
        return Companion.from(num);
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getEmoji() {
        return this.emoji;
    }

    public final int getEmojiAndTitle() {
        return this.emojiAndTitle;
    }
}
