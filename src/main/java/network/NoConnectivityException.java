/*
 * An IOException whose getMessage always returns one fixed text.
 */
package network;

import java.io.IOException;

public final class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";
    }
}
