/*
 * Holds the dating filter's current choices as LiveData for a screen to observe: a gender
 * preference, a distance, and an age range stored as a pair of age values, plus a map of named
 * boolean flags. The two value wrappers compare and hash by their single number, so two filters
 * built from the same value are equal.
 */
package app.dating3;

import androidx.lifecycle.MutableLiveData;
import app.base2.BaseViewModel;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

// region Filter
public final class DatingFilterViewModel extends BaseViewModel {
    /**
     * One age value; a pair of these is the value of ageRangeState, and equality uses only the
     * int, so new AgeFilter(30) equals another new AgeFilter(30).
     */
    public static final class AgeFilter {
        public final int value;

        public AgeFilter(int value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AgeFilter)) {
                return false;
            }
            return this.value == ((AgeFilter) obj).value;
        }

        
        public int hashCode() {
            return Integer.hashCode(this.value);
        }

        
        public String toString() {
            return "Age(value=" + this.value + ")";
        }
    }

    public static final class DistanceFilter {
        public final long value;

        public DistanceFilter(long value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DistanceFilter)) {
                return false;
            }
            return this.value == ((DistanceFilter) obj).value;
        }

        
        public int hashCode() {
            // Long.hashCode folds the high and low halves, so a distance of 5 hashes to 5 and
            // equal distances always hash alike.
            return Long.hashCode(this.value);
        }

        
        public String toString() {
            return "Distance(value=" + this.value + ")";
        }
    }

    public enum GenderPreference {
        Male("male"),
        Female("female"),
        Anyone("anyone");

        // the value is not stored
        GenderPreference(String value) {}
    }

    public final MutableLiveData<GenderPreference> genderState = new MutableLiveData<>();
    public final MutableLiveData<DistanceFilter> distanceState = new MutableLiveData<>();
    /**
     * No initial value is given, so getValue returns null and observers receive nothing until a
     * range is set.
     */
    public final MutableLiveData<Pair<AgeFilter, AgeFilter>> ageRangeState = new MutableLiveData<>();

    /**
     * A LinkedHashMap keeps flags in the order they were first put; putting an existing key again
     * replaces its value without moving it.
     */
    public final Map<String, Boolean> filterFlags = new LinkedHashMap();
}
// endregion
