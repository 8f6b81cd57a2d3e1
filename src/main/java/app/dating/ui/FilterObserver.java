/*
 * Reacts to two kinds of observed values for the owning filter dialog, with the kind chosen once
 * at construction. Kind 0 takes a gender preference and highlights the matching option among the
 * male, female and anyone labels. Any other kind takes a loading state and, on success, picks one
 * of four result messages from the filtered user total and shows it in the dialog.
 */
package app.dating.ui;

import androidx.lifecycle.Observer;

import app.dating3.DatingFilterViewModel;

import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody;
import com.obtefen.spacexl.R;

import state.ChatState;
import kotlin.jvm.internal.Intrinsics;

public final class FilterObserver implements Observer {

  public final DatingFilterDialog owner;

  public final int kind;

  public FilterObserver(DatingFilterDialog owner, int case_) {
    kind = case_;
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object a) {
    // kind 0 observes the gender preference, any other kind the filtered users result
    int index = kind;
    // A null gender preference leaves all three labels as they were.
    if (index == 0) {

      DatingFilterDialog this_ = owner;
      DatingFilterViewModel.GenderPreference genPref = (DatingFilterViewModel.GenderPreference) a;
      Intrinsics.checkNotNullParameter(this_, "this$0");

      // Each label is styled as selected only when it matches the preference, so at most one is
      // highlighted.
      if (genPref != null) {
        var binding = this_.getBinding();

        var tvMale = binding.tvMale;
        Intrinsics.checkNotNullExpressionValue(tvMale, "tvMale");
        this_.styleTextView(tvMale, genPref == DatingFilterViewModel.GenderPreference.Male);

        var tvFemale = binding.tvFemale;
        Intrinsics.checkNotNullExpressionValue(tvFemale, "tvFemale");
        this_.styleTextView(tvFemale, genPref == DatingFilterViewModel.GenderPreference.Female);

        var tvAnyone = binding.tvAnyone;
        Intrinsics.checkNotNullExpressionValue(tvAnyone, "tvAnyone");
        this_.styleTextView(tvAnyone, genPref == DatingFilterViewModel.GenderPreference.Anyone);
      }
    } else {

      DatingFilterDialog this_ = owner;
      ChatState data = ((ChatState) a);
      Intrinsics.checkNotNullParameter(this_, "this$0");

      // Loading and Error leave the result text as it was; only Success updates it.
      if (data instanceof ChatState.Loading) {

      }
      else if (data instanceof ChatState.Error) {

      }
      else if (data instanceof ChatState.Success) {
        int total = ((GetFilteredUsersResBody) ((ChatState.Success) data).data).getTotal();

        // Total 0 gives result_1, 1 to 75 gives result_2, 76 to 150 gives result_3, and anything
        // above 150 or negative gives result_4; for example, 80 fails the first two tests and
        // passes 75 <= 80 < 151, so result_3.
        var txtRes = (
          (total == 0) ? R.string.dating_filter_result_1 :
            (0 <= total && total < 76) ? R.string.dating_filter_result_2 :
              (75 <= total && total < 151) ? R.string.dating_filter_result_3 :
                R.string.dating_filter_result_4);

        var tvFilterResult = this_.getBinding().tvFilterResult;
        var activity = this_.getHostActivity();
        // Throws if the dialog has no host activity, because the message text needs a context to
        // resolve.
        Intrinsics.checkNotNull(activity);
        var string = activity.getString(txtRes);
        tvFilterResult.setText(string);
      }
    }
  }

}
