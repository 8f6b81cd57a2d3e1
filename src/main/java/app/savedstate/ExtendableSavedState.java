/*
 * Saved view state that carries, beside the parent state, a map of named Bundles and round-trips
 * it through a Parcel. writeToParcel emits the parent state, the entry count, the keys as a string
 * array, then the Bundles as a typed array; the Parcel constructor reads them back in the same
 * order and pairs keys with Bundles by position.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A savedstate with map inside
 */
public class ExtendableSavedState extends AbsSavedState {

    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // Must come after super, which consumes the parent state first; reading in another order
        // would misalign every later field.
        int bundleCount = source.readInt();

        String[] keys = new String[bundleCount];
        source.readStringArray(keys);

        Bundle[] states = new Bundle[bundleCount];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new SimpleArrayMap<>(bundleCount);

        for (int i = 0; i < bundleCount; i++) {
            // If a key occurs twice, the later Bundle replaces the earlier one.
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write the super state, then all states in the parcel
        dest.writeParcelable(getSuperState(), flags);

        final int N = states.size();
        dest.writeInt(N);

        String[] keysArray = new String[N];
        Bundle[] valuesArray = new Bundle[N];

        // Copies entries by index, so keysArray[i] and valuesArray[i] always describe the same
        // entry.
        for (int i = 0; i < N; i++) {
            keysArray[i] = states.keyAt(i);
            valuesArray[i] = states.valueAt(i);
        }

        dest.writeStringArray(keysArray);
        dest.writeTypedArray(valuesArray, 0);
    }

    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<>();
    }

    @Override
    public String toString() {
        // The identity hash distinguishes instances whose maps are equal.
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(ExtendableSavedState.this)) +
                " states=" + states +
                "}";
    }
}
