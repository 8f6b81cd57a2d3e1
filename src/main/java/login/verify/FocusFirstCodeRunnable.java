/*
 * Focuses the first verification code field and then shows the soft keyboard for it, using the
 * fragment's activity when one is available.
 */
package login.verify;

import android.widget.EditText;

import app.ui.base.BaseActivity;
import com.obtefen.spacexl.databinding.FragmentLoginVerifyCodeBinding;
import navigation.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FocusFirstCodeRunnable implements Runnable {

  public final FragmentLoginVerifyCodeBinding binding;
  public final LoginVerifyCodeFragment owner;

  public FocusFirstCodeRunnable(FragmentLoginVerifyCodeBinding binding, LoginVerifyCodeFragment this_) {
    this.binding = binding;
    owner = this_;
  }

  @Override
  public final void run()
  {
    // Focus is requested before the keyboard is shown, so the keyboard opens on the field that
    // receives input.
    binding.etCodeOne.requestFocus();
    BaseActivity myActivity = owner.getBaseActivity();

    // If the fragment has no activity, the field still takes focus but no keyboard is shown.
    if (myActivity != null)
    {
      EditText etCodeOne = binding.etCodeOne;
      Intrinsics.checkNotNullExpressionValue(etCodeOne, "etCodeOne");
      ChatUtils.showKeyboard(myActivity, etCodeOne);
    }

  }

}
