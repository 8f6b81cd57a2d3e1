/*
 * A shared, one-argument function that maps an EditText to its current text as a String, for
 * example when joining the code fields into one value.
 */
package login.verify;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditTextToString extends Lambda implements Function1 {

  public static final EditTextToString INSTANCE = new EditTextToString();

  public EditTextToString() {
    super(1);
  }

  @Override
  public Object invoke(Object input) {
    EditText editText = (EditText) input;
    // A null argument throws here instead of returning an empty string.
    Intrinsics.checkNotNullParameter(editText, "it");

    return editText.getText().toString();
  }

}
