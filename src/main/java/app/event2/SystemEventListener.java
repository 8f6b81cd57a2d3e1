/*
 * Callbacks for start, connection status changes, key and value data, and stop.
 */
package app.event2;

import app.core.ext.ConnectionState;

public interface SystemEventListener {

    void onStarted();

    /**
     * @param status Internet connection status
     */
    void onStatusChanged(ConnectionState status);

    void onDataReceived(String key, String value);

    void onStopped();
}
