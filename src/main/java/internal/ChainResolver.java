/*
 * Gathers unrelated roles in one class: a supplier that reads a value from a settings holder, a
 * continuation that yields a completed task, an error reporter that turns hierarchy and visibility
 * problems into exceptions, and a static helper that pins a widget to its container inside an
 * equation system. Both shared instances and both constructors hold no state.
 */
package internal;

import descriptors.CallableMemberDescriptor;
import descriptors.ClassDescriptor;
import impl.ClassDescriptorBase;
import reporting.ErrorReporter;
import settings.SettingsHolder;
import setup.SetupContext;
import solver.EquationSystem;
import tasks.ResultContinuation;
import tasks.ResultTask;
import tasks.ResultTasks;
import values.ValueDefaults;
import values.ValueRegistry;
import values.ValueSupplier;
import widgets.Widget;
import widgets.WidgetContainer;

import java.util.List;

public class ChainResolver implements ValueSupplier, ErrorReporter, ResultContinuation {
    public static final ChainResolver DEFAULT = new ChainResolver();
    public static final ChainResolver ALTERNATE = new ChainResolver();
    public static boolean[] flags = new boolean[3];

    public ChainResolver() {}

    public ChainResolver(SetupContext context) {}

    /**
     * True only when every bit of mask is set in value: hasFlags(6, 2) is true, hasFlags(4, 6) is
     * false, and a mask of 0 always gives true.
     */
    public static final boolean hasFlags(int value, int mask) {
        return (value & mask) == mask;
    }

    // Pins a widget whose dimension behaviour is 4 to its container's bounds
    public static void resolveChains(WidgetContainer widgetContainer, EquationSystem system, Widget widget) {

        // Both resolutions are reset first, so an axis not handled below ends at -1 rather than
        // keeping an earlier value.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;

        // Acts on an axis only when the container's behaviour code there is not 2 and the widget's
        // is 4; the vertical block below applies the same test.
        if (widgetContainer.dimensionBehaviours[0] != 2 && widget.dimensionBehaviours[0] == 4) {
            int left = widget.left.margin;
            // The right edge is measured from the container's width: width 300, left margin 10 and
            // right margin 20 give left 10, right 280, width 270.
            int right = widgetContainer.getWidth() - widget.right.margin;

            widget.left.variable = system.createVariable(widget.left);
            widget.right.variable = system.createVariable(widget.right);
            // These equalities fix both anchor variables at the computed positions in the system.
            system.addEquality(widget.left.variable, left);
            system.addEquality(widget.right.variable, right);

            widget.horizontalResolution = 2;
            widget.x = left;
            int dim = right - left;
            widget.width = dim;

            int min = widget.minWidth;
            // If the margins leave less than minWidth, the width is raised while x stays at left,
            // so the widget runs past the right edge: a 270 span with minimum 300 gives width 300.
            if (dim < min) {
                widget.width = min;
            }
        }

        if (widgetContainer.dimensionBehaviours[1] != 2 && widget.dimensionBehaviours[1] == 4) {
            int top = widget.top.margin;
            int bottom = widgetContainer.getHeight() - widget.bottom.margin;
            widget.top.variable = system.createVariable(widget.top);
            widget.bottom.variable = system.createVariable(widget.bottom);
            system.addEquality(widget.top.variable, top);
            system.addEquality(widget.bottom.variable, bottom);

            // The baseline gets a variable pinned at top plus baselineDistance when that distance
            // is positive or visibility is 8: top 12 with distance 30 gives 42.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baseline.variable = system.createVariable(widget.baseline);
                system.addEquality(widget.baseline.variable, widget.baselineDistance + top);
            }

            widget.verticalResolution = 2;
            widget.y = top;
            int dim = bottom - top;
            widget.height = dim;
            int min = widget.minHeight;
            if (dim < min) {
                widget.height = min;
            }
        }
    }

    @Override
    public Object get() {
        // read but unused
        ValueDefaults defaults = ValueRegistry.defaults;
        return (int) SettingsHolder.instance.get().getValue();
    }

    @Override
    public ResultTask then(Object value) {
        // The incoming value is ignored; the result is always an already-completed task holding
        // TRUE.
        return ResultTasks.completed(Boolean.TRUE);
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor descriptor, List unresolvedClasses) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // The descriptor is cast to ClassDescriptorBase to read its name, so any other
        // implementation fails with ClassCastException before the message is built.
        throw new IllegalStateException(android.support.v4.media.c_2.i("Incomplete hierarchy for class ")
                .append(((ClassDescriptorBase) descriptor).getName()).append(", unresolved classes ").append(unresolvedClasses).toString());
    }

    @Override
    public void reportCannotInferVisibility(CallableMemberDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // Like the reporter above, this throws rather than records, so the first problem ends the
        // caller's work.
        throw new IllegalStateException(Intrinsics.stringPlus("Cannot infer visibility for ", descriptor));
    }

}
