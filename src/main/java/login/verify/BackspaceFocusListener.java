/*
 * Moves the cursor back to the previous code field when backspace is pressed in the current one.
 * The previous field is enabled, focused and cleared, and the current field is disabled, so only
 * one code box stays active at a time.
 */
package login.verify;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class BackspaceFocusListener implements View.OnKeyListener {

  public final EditText backTo;

  public final EditText from;

  public BackspaceFocusListener(EditText backTo, EditText from) {
    this.backTo = backTo;
    this.from = from;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event)
  {
    EditText backTo = this.backTo;
    EditText from = this.from;

    // Both fields must be non-null or this throws on every key event.
    Intrinsics.checkNotNullParameter(backTo, "$backTo");
    Intrinsics.checkNotNullParameter(from, "$from");

    if(event != null)
    {
      // Only the key down event triggers this; the key up event is ignored.
      boolean isBackSpace = (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN);

      if (isBackSpace)
      {
        backTo.setEnabled(true);
        backTo.requestFocus();
        backTo.setText(null);
        // Disabling the current field after focus has moved means further input lands only in the
        // earlier box.
        from.setEnabled(false);
        from.clearFocus();
      }
    }

    // Returning false leaves the key event unconsumed, so normal handling of the key still runs.
    return false;
  }

}
