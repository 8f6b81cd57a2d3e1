/*
 * Lets an app bar allow or refuse user drags by a flag fixed at construction; canDrag returns it
 * unchanged.
 */
package chat.ui;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarDragBehavior extends AppBarLayout.Behavior.DragCallback {
    public final boolean dragEnabled;

    public AppBarDragBehavior(boolean z) {
        this.dragEnabled = z;
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return this.dragEnabled;
    }
}
