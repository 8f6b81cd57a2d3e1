package explain;

import java.util.List;

import app.permission.request.RequestScope;

/**
 * Told which permissions were refused but may still be asked for; it explains why they are
 * needed and then either asks again through the scope or ends the request there.
 */
public interface RationaleHandler {
    /**
     * permissions lists only refused names, never the granted ones.
     */
    void execute(RequestScope scope, List<String> permissions);
}
