/*
 * Pairs a stored code, from getValue, with a label resolved through a Context, from getTitle.
 */
package app.notify;

import android.content.Context;

public interface TitledValue {

    String getTitle(Context ct);

    String getValue();
}
