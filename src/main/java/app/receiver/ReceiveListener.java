package app.receiver;

import android.content.Context;
import android.content.Intent;

/**
 * Gets each broadcast a {@link ForwardingReceiver} receives.
 */
public interface ReceiveListener {
    void onReceive(Context context, Intent intent);
}
