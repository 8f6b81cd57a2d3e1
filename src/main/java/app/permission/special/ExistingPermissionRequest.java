/*
 * Permission step for ordinary runtime permissions. request() copies the entries of
 * controller.permissions that are already granted into controller.granted. If any are still
 * missing, it asks the controller for the full list with itself as the request; otherwise it
 * finishes. requestAgain asks again for the granted set joined with the given special list.
 */
package app.permission.special;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import permissions.PermissionUtils;

public final class ExistingPermissionRequest extends PermissionRequest {

    public ExistingPermissionRequest(PermissionController controller) {
        super(controller);
    }

    @Override
    public void requestAgain(List<String> special) {
        // The HashSet merges duplicates. If both sources are empty, the step finishes without
        // asking.
        var toAsk = new HashSet<String>(controller.granted);
        toAsk.addAll(special);

        if(!toAsk.isEmpty())
            controller.request(toAsk, this);
        else
            finish();
    }

    @Override
    public void request() {
        var stillMissing = new ArrayList<String>();
        for(var p : controller.permissions) {
            if(PermissionUtils.isGranted(controller.context(), p))
                controller.granted.add(p);
            else
                stillMissing.add(p);
        }

        if(stillMissing.isEmpty())
            finish();
        else
            controller.request(controller.permissions, this);
    }
}
