/*
 * Advances input through a row of one-character code fields. When text appears in the source
 * field, focus moves to the next field, or, when there is no next field, the completion callback
 * runs. The source field is then disabled.
 */
package login.verify;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

public final class CodeInputWatcher implements TextWatcher {

  public final EditText targetField;
  public final Function0 onCompleted;
  public final EditText sourceField;

  public CodeInputWatcher(EditText targetField, Function0 onCompleted, EditText sourceField) {
    this.targetField = targetField;
    this.onCompleted = onCompleted;
    this.sourceField = sourceField;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

    // Deleting text down to empty does not advance the focus.
    if ((s == null || s.length() == 0) ? true : false) {
      return;
    }

    EditText targetField = this.targetField;
    Boolean requestFocusResult = null;
    if (targetField != null)
    {
      targetField.setEnabled(true);
      // The focus result is only used to record that a next field existed.
      requestFocusResult = targetField.requestFocus();
    }

    // The result stays null only when targetField is null, so the completion callback runs just
    // for the last field in the row.
    if (requestFocusResult == null && onCompleted != null)
    {
      onCompleted.invoke();
    }

    // Focus is released from the source only after the target has taken it, and disabling the
    // source keeps its single character from being edited again.
    sourceField.clearFocus();
    sourceField.setEnabled(false);

  }

  @Override
  public void afterTextChanged(Editable s) {}

}
