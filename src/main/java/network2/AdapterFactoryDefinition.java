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

import df.b0_2;

import mi.p_2;

import internal.i_2;
import internal.k_2;

import support.Factories;

public final class AdapterFactoryDefinition extends k_2 implements p_2 {

    public static final AdapterFactoryDefinition INSTANCE = new AdapterFactoryDefinition();

    @Override
    public final Object invoke(Object scopeArgument, Object parametersArgument) {
        i_2.f(((tm.a_2) scopeArgument), "$this$single");
        i_2.f(((qm.a_2) parametersArgument), "");
        pm.a_2 module = NetworkModules.appModule;
        b0_2.a_2 b = Factories.moshiBuilder();
        b.a(new JobTitleAdapter());
        b.a(new EatingHabitAdapter());
        b.a(new DrinkingAdapter());
        b.a(new FitnessAdapter());
        b.a(new OffDayAdapter());
        b.a(new PetAdapter());
        b.a(new RelationAdapter());
        b.a(new SmokingAdapter());
        b.a(new AcademicDegreeAdapter());
        b.a(new BloodTypeAdapter());
        return new b0_2(b);
    }

    public AdapterFactoryDefinition() {
        super(2);
    }
}
