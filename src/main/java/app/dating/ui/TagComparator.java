/*
 * Orders rating characters by the first entry of each character's tag list, so a sort groups
 * characters by their leading tag.
 */
package app.dating.ui;

import com.torletia.base.mvvm.model.data.rate.Character;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

@SuppressWarnings("unchecked")
public final class TagComparator <T> implements Comparator<T> {

  @Override
  public final int compare(T a, T b) {
    Character chA = (Character) a;
    Character chB = (Character) b;

    // An empty tag list yields null, and compareValues places null before any non-null tag.
    return ComparisonsKt.compareValues(CollectionsKt.firstOrNull(chA.getTags()), CollectionsKt.firstOrNull(chB.getTags()));
  }

}
