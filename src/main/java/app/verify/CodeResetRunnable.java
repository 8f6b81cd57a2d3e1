package app.verify;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obtefen.desla.databinding.FragmentDatingVerifyCodeBinding;

/**
 * The last part of clearing the dating code fields: the first field (the only one enabled) gets
 * the focus and the keyboard, so the code can be typed again from its first digit.
 */
public final class CodeResetRunnable implements Runnable {

  public final FragmentDatingVerifyCodeBinding binding;
  public final VerifyCodeFragment owner;

  /**
   * The binding and the owner have to belong to the same screen.
   */
  public CodeResetRunnable(FragmentDatingVerifyCodeBinding binding, VerifyCodeFragment owner) {
    this.binding = binding;
    this.owner = owner;
  }

  @Override
  public void run() {
    EditText first = binding.etCodeOne;
    // Focus comes first, because showSoftInput acts only on the view that has the focus.
    first.requestFocus();
    // Without a host (the screen already left) the keyboard is not shown.
    Context context = owner.getContext();
    if (context != null) {
      InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      // SHOW_IMPLICIT marks the request as one the user did not make directly.
      if (keyboard != null) keyboard.showSoftInput(first, InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
