/*
 * Lists relationship options, each with a string code and a localized title. getTitle switches on
 * the constant to pick a string resource and reads it with the given Context. Companion.from
 * reverses the mapping by exact comparison against each code in declaration order and returns null
 * when nothing matches, including for a null input.
 */
package app.notify;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import com.obtefen.spacexl.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Relation implements TitledValue {
    Marry("relation_marry"),
    Relationship("relation_relationship"),
    /**
     * Its code starts with Relationship's code, but matching is exact, so neither can shadow the
     * other.
     */
    RelationshipButDating("relation_relationship_but_dating"),
    Dating("relation_dating"),
    /**
     * Same holds for Dating and DatingButRelationship: "relation_dating" returns Dating at the
     * fourth test and never DatingButRelationship.
     */
    DatingButRelationship("relation_dating_but_relationship"),
    Chat("relation_chat"),
    Undecided("relation_undecided");

    /**
     * Lookup key for from; two constants with one code would make the later unreachable.
     */
    private final String value;

    Relation(String str) {
        this.value = str;
    }

    public String getTitle(Context context) {
        int i;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case Marry:
                i = R.string.dating_info_relation_marry;
                break;
            case Relationship:
                i = R.string.dating_info_relation_relationship;
                break;
            case RelationshipButDating:
                i = R.string.dating_info_relation_relationship_but_dating;
                break;
            case Dating:
                i = R.string.dating_info_relation_dating;
                break;
            case DatingButRelationship:
                i = R.string.dating_info_relation_dating_but_relationship;
                break;
            case Chat:
                i = R.string.dating_info_relation_chat;
                break;
            case Undecided:
                i = R.string.dating_info_relation_undecided;
                break;
            default:
                // Only a constant with no case above lands here; keep the switch in step with the
                // list.
                throw new NoWhenBranchMatchedException();
        }
        String string = context.getString(i);
        // The non-null check on getString lets callers rely on a non-null label.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(res)");
        return string;
    }

    public String getValue() {
        return this.value;
    }

    public static final Lookup Companion = new Lookup(null);

    public static final class Lookup {
        public Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Relation from(String str) {
            // Seven tests at most: "relation_chat" is the sixth code tried and returns Chat;
            // "relation_friends" fails them all and yields null.
            Relation relation = Marry;
            if (Intrinsics.areEqual(str, relation.getValue())) {
                return relation;
            }
            Relation relation2 = Relationship;
            if (Intrinsics.areEqual(str, relation2.getValue())) {
                return relation2;
            }
            Relation relation3 = RelationshipButDating;
            if (Intrinsics.areEqual(str, relation3.getValue())) {
                return relation3;
            }
            Relation relation4 = Dating;
            if (Intrinsics.areEqual(str, relation4.getValue())) {
                return relation4;
            }
            Relation relation5 = DatingButRelationship;
            if (Intrinsics.areEqual(str, relation5.getValue())) {
                return relation5;
            }
            Relation relation6 = Chat;
            if (Intrinsics.areEqual(str, relation6.getValue())) {
                return relation6;
            }
            Relation relation7 = Undecided;
            if (Intrinsics.areEqual(str, relation7.getValue())) {
                return relation7;
            }
            return null;
        }
    }
}
