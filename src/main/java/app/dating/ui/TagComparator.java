package app.dating.ui;

import com.torletia.base.mvvm.model.data.rate.Character;

import app.collections.r;

import java.util.Comparator;

@SuppressWarnings("unchecked")
public final class TagComparator <T> implements Comparator<T> {

  @Override
  public final int compare(T a, T b) {
    // Both items are cast to Character; any other type throws ClassCastException.
    Character chA = (Character) a;
    Character chB = (Character) b;

    return a5.c_2.j((String) r.D0(chA.getTags()), (String) r.D0(chB.getTags()));
  }

}
