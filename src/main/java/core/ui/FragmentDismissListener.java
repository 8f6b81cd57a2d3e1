/*
 * Passes a dialog's dismissal on to its CoreBottomSheetDialog: first the owner's own onDismiss,
 * then the optional callback from getOnDismissCallback, if there is one.
 */
package core.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
        public final CoreBottomSheetDialog owner;

        public FragmentDismissListener(CoreBottomSheetDialog coreBottomSheetDialog) {
            this.owner = coreBottomSheetDialog;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            CoreBottomSheetDialog coreBottomSheetDialog = this.owner;
            Intrinsics.checkNotNullParameter(coreBottomSheetDialog, "this$0");
            coreBottomSheetDialog.onDismiss();
            // A null callback means nothing more runs. When present, it always runs after the
            // owner's own onDismiss.
            Function0 onDismissCallback = coreBottomSheetDialog.getOnDismissCallback();
            if (onDismissCallback != null) {
                onDismissCallback.invoke();
            }
        }
    }
