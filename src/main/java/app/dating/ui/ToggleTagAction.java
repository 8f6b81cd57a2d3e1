/*
 * Handles a tap on one job tag in the filter dialog. When constructed with the flag false, it
 * opens the profile screen instead of changing anything. Otherwise it flips that job's entry in
 * the view model's filter flags and refreshes the tag views. If every job is now selected, it
 * rebuilds the whole list; if not, it restyles only this tag. It then updates the "any job" state
 * and reapplies the filters, so each tap produces a new filter result.
 */
package app.dating.ui;

import app.dating3.DatingFilterViewModel;
import app.ui.base.BaseActivity;
import com.obtefen.desla.databinding.ViewFilterTagBinding;
import job.JobTitle;
import navigation.ProfileNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleTagAction extends Lambda implements Function0 {

  public final boolean enabled;

  public final DatingFilterDialog owner;

  public final JobTitle tag;

  public final ViewFilterTagBinding binding;

  public ToggleTagAction(boolean enabled, DatingFilterDialog this_, JobTitle tag, ViewFilterTagBinding binding) {
		super(0);
		this.enabled = enabled;
    owner = this_;
    this.tag = tag;
    this.binding = binding;
	}

  @Override
  public Object invoke() {

    if (!this.enabled)
    {
      ProfileNavigator.ProfileNavigatorCompanion profileNavigator = ProfileNavigator.companion;
      BaseActivity baseActivity = owner.getHostActivity();
      Intrinsics.checkNotNull(baseActivity);
      profileNavigator.open(baseActivity);
    }
    else
    {
      // Toggle state
      DatingFilterViewModel viewModel = owner.viewModel;
      // The dialog's view model is set late; reading it before it is set throws instead of
      // returning null.
      if (viewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
      // A job with no entry yet counts as unselected, so the first tap stores true.
      Boolean jobFlag = viewModel.filterFlags.getOrDefault(tag.getValue(), false);
      jobFlag = !jobFlag;
      DatingFilterViewModel viewModel1 = owner.viewModel;
      if (viewModel1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
      viewModel1.filterFlags
        .put(tag.getValue(), jobFlag);

      // The selection check runs after the flag is stored, so it sees this tap's change.
      boolean isAllSelected = owner.isAllJobsSelected();

      // When every job is selected the whole tag list is rebuilt; otherwise only this tag's view
      // is restyled with its new state.
      if (isAllSelected) {
        DatingFilterDialog.populateJobs(owner);
      } else {
        owner.styleTagView(binding, jobFlag);
      }

      // Update Any state
      owner.updateAnyJobState(isAllSelected);

      // Apply filters
      owner.applyFilters();
    }

    return Unit.INSTANCE;

  }

}
