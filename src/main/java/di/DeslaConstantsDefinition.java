package di;

import android.content.Context;

import com.obtefen.desla.constants.DeslaConstants;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds DeslaConstants from the Context held in the container.
 */
public final class DeslaConstantsDefinition extends Lambda implements Function2<tm.a_2, qm.a_2, DeslaConstants> {

    public static final DeslaConstantsDefinition INSTANCE = new DeslaConstantsDefinition();

    public DeslaConstantsDefinition() {
        super(2);
    }

    @Override
    public DeslaConstants invoke(tm.a_2 single, qm.a_2 it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Context must be registered by whoever starts the container, otherwise this single fails
        // when first resolved.
        return new DeslaConstants(
                (Context) single.a(Reflection.getOrCreateKotlinClass(Context.class), null, null)
        );
    }

}
