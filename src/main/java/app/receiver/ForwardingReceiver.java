package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pa.p_2;

/**
 * A BroadcastReceiver which delegates receive call to a {@link p_2}.
 *
 */
public final class ForwardingReceiver extends BroadcastReceiver {

    /**
     * Every broadcast is handed to this listener unchanged; the receiver adds no filtering or
     * state of its own.
     */
    public final p_2 listener;

    public ForwardingReceiver(p_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        listener.a(context, intent);
    }
}
