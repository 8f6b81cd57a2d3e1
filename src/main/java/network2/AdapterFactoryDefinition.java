/*
 * A Koin single-definition factory that builds the app's Moshi instance. Called with the resolving
 * Scope and a ParametersHolder, it checks both for null, registers the custom type adapters in
 * order and ends with the Kotlin reflection factory. NetworkModuleDefinition registers INSTANCE as
 * the Moshi singleton, and RetrofitDefinition resolves the result to build its converter.
 */
package network2;

import com.obtefen.desla.network.adapter.AcademicDegreeAdapter;
import com.obtefen.desla.network.adapter.BloodTypeAdapter;
import com.obtefen.desla.network.adapter.DrinkingAdapter;
import com.obtefen.desla.network.adapter.EatingHabitAdapter;
import com.obtefen.desla.network.adapter.FitnessAdapter;
import com.obtefen.desla.network.adapter.JobTitleAdapter;
import com.obtefen.desla.network.adapter.OffDayAdapter;
import com.obtefen.desla.network.adapter.PetAdapter;
import com.obtefen.desla.network.adapter.RelationAdapter;
import com.obtefen.desla.network.adapter.SmokingAdapter;

import com.obtefen.desla.network.adapter.CampaignTypeAdapter;
import com.obtefen.desla.network.adapter.CouponStatusAdapter;
import com.obtefen.desla.network.adapter.CouponTypeAdapter;
import com.obtefen.desla.network.adapter.ProductTypeAdapter;
import com.obtefen.desla.network.adapter.ReviewStatusAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AdapterFactoryDefinition extends Lambda implements Function2 {

    public static final AdapterFactoryDefinition INSTANCE = new AdapterFactoryDefinition();

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        Intrinsics.checkNotNullParameter(((Scope) scopeArgument), "$this$single");
        Intrinsics.checkNotNullParameter(((ParametersHolder) parametersArgument), "");
        Module module = NetworkModules.appModule;
        // Moshi consults the factories added with add in the order they were added, so each custom
        // adapter is tried before any later factory for its type.
        Moshi.Builder b = new Moshi.Builder();
        b.add(new JobTitleAdapter());
        b.add(new EatingHabitAdapter());
        b.add(new DrinkingAdapter());
        b.add(new FitnessAdapter());
        b.add(new OffDayAdapter());
        b.add(new PetAdapter());
        b.add(new RelationAdapter());
        b.add(new SmokingAdapter());
        b.add(new AcademicDegreeAdapter());
        b.add(new BloodTypeAdapter());
        // The host enums, sent as their lowercase values, then Kotlin classes by reflection.
        b.add(new ReviewStatusAdapter());
        b.add(new ProductTypeAdapter());
        b.add(new CampaignTypeAdapter());
        b.add(new CouponStatusAdapter());
        b.add(new CouponTypeAdapter());
        // addLast places the reflection-based factory after every factory added with add, so the
        // custom adapters above take precedence and reflection only covers Kotlin classes they do
        // not claim.
        b.addLast(new KotlinJsonAdapterFactory());
        return b.build();
    }

    public AdapterFactoryDefinition() {
        super(2);
    }
}
