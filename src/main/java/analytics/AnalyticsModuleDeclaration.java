package analytics;

import ci.Unit;

import app.collections.EmptyList;

import f.KoinSupport;

import lm.BeanDefinition;

import mi.Function1;

import internal.Lambda;
import internal.Reflection;

import nm.SingleInstanceFactory;

import pm.Module;

public final class AnalyticsModuleDeclaration extends Lambda implements Function1 {
   public static final AnalyticsModuleDeclaration INSTANCE = new AnalyticsModuleDeclaration();

   public AnalyticsModuleDeclaration() {
      super(1);
   }

   // registers AnalyticsTracker as a singleton in the root scope
   @Override
   public Object invoke(Object receiver) {
      Module $this$module = (Module)receiver;
      AnalyticsFactory factory = AnalyticsFactory.INSTANCE;
      rm.b_2 rootQualifier = sm.a_2.f;
      // No secondary types, so the tracker resolves only as AnalyticsTracker, not by a supertype.
      EmptyList secondaryTypes = EmptyList.INSTANCE;
      BeanDefinition definition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, factory, 1, secondaryTypes);
      // The key comes from the tracker class and the root qualifier, with no named qualifier.
      String key = KoinSupport.indexKey(definition.b, null, rootQualifier);
      // One shared instance per container.
      SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(definition);
      $this$module.a(key, instanceFactory, false);
      if($this$module.a) {
         $this$module.b.add(instanceFactory);
      }

      return Unit.INSTANCE;
   }
}
