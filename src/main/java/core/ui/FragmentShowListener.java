/*
 * Relays the platform show event to the owning CoreBottomSheetDialog by calling onShown, reaching
 * it through the DialogEventListener type.
 */
package core.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentShowListener implements DialogInterface.OnShowListener {
        public final CoreBottomSheetDialog owner;

        public FragmentShowListener(CoreBottomSheetDialog coreBottomSheetDialog) {
            this.owner = coreBottomSheetDialog;
        }

        @Override
        public final void onShow(DialogInterface dialog) {
            DialogEventListener listener = this.owner;
            // Throws before onShown is reached if the listener was built with a null owner.
            Intrinsics.checkNotNullParameter(listener, "this$0");
            listener.onShown();
        }
    }
