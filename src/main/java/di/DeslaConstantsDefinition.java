/*
 * Builds the DeslaConstants singleton for DeslaConstantsModule by resolving an Android Context
 * from the calling Koin scope and passing it to the constructor.
 */
package di;

import android.content.Context;

import com.obtefen.desla.constants.DeslaConstants;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class DeslaConstantsDefinition extends Lambda<DeslaConstants> implements Function2<Scope, ParametersHolder, DeslaConstants> {

    public static final DeslaConstantsDefinition INSTANCE = new DeslaConstantsDefinition();

    public DeslaConstantsDefinition() {
        super(2);
    }

    @Override
    public DeslaConstants invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The lookup has no qualifier and no parameters; if the scope cannot resolve a Context,
        // Koin throws here and no DeslaConstants is created.
        return new DeslaConstants(
                (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)
        );
    }

}
