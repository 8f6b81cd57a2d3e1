/*
 * Sizes a BaseDialogFragment's AlertDialog window when the dialog is shown, then calls the
 * fragment's onShown. In full-screen mode the window fills the screen in both directions and gets
 * a transparent background. Otherwise the width and height come from the fragment's style and
 * dimension getters.
 */
package core.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenShowListener implements DialogInterface.OnShowListener {
        public final BaseDialogFragment owner;
        public final AlertDialog targetDialog;

        public FullScreenShowListener(BaseDialogFragment baseDialogFragment, AlertDialog shownDialog) {
            this.owner = baseDialogFragment;
            this.targetDialog = shownDialog;
        }

        @Override
        public final void onShow(DialogInterface dialog) {
            BaseDialogFragment baseDialogFragment = this.owner;
            Dialog appDialog = this.targetDialog;
            Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
            Intrinsics.checkNotNullParameter(appDialog, "$this_apply");
            if (baseDialogFragment.isFullScreen()) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = appDialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Copying the current attributes first keeps every other window setting, so only
                // width and height change; -1 is MATCH_PARENT.
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -1;
                Window window2 = appDialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setAttributes(layoutParams);
                Window window3 = appDialog.getWindow();
                Intrinsics.checkNotNull(window3);
                // Color 0 is fully transparent, so only the dialog's own content is drawn.
                window3.setBackgroundDrawable(new ColorDrawable(0));
            } else {
                Window window4 = appDialog.getWindow();
                Intrinsics.checkNotNull(window4);
                // Width is -2 (WRAP_CONTENT) when getStyleId2() returns 1 and getDialogMaxWidth()
                // otherwise; the height argument is getDialogWidth().
                window4.setLayout(baseDialogFragment.getStyleId2() == 1 ? -2 : baseDialogFragment.getDialogMaxWidth(), baseDialogFragment.getDialogWidth());
            }
            // Runs after sizing in both branches, so the fragment sees its final window size.
            baseDialogFragment.onShown();
        }
    }
