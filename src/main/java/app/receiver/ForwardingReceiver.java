/*
 * Broadcast receiver that hands every received intent, with its context, unchanged to the listener
 * it was built with.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;



/**
 * A BroadcastReceiver which delegates receive call to a {@link ReceiveListener}.
 *
 */
public final class ForwardingReceiver extends BroadcastReceiver {

    public final ReceiveListener listener;

    public ForwardingReceiver(ReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        listener.onReceive(context, intent);
    }
}
