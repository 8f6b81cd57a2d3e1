/*
 * The levels getUserStatus picks from the hours since the last login. Each holds a label string
 * resource and a colour resource, and Online and Active share the same green.
 */
package dating2;

import com.obtefen.spacexl.R;

public enum UserStatus {
    Online(R.string.dating_user_status_online, android.R.color.holo_green_light),
    Active(R.string.dating_user_status_active, android.R.color.holo_green_light),
    Inactive(R.string.dating_user_status_inactive, R.color.color_7a7a78);

    private final int color;
    private final int res;

    UserStatus(int res, int color) {
        this.res = res;
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getRes() {
        return this.res;
    }
}
