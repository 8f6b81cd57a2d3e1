/*
 * Supplies the body that module() in AnalyticsModule runs: it receives the Module being built and
 * adds one definition whose instances come from AnalyticsFactory.
 */
package analytics;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import org.koin.core.definition.BeanDefinitionKt;

import org.koin.core.definition.BeanDefinition;

import kotlin.jvm.functions.Function1;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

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
      Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      EmptyList secondaryTypes = EmptyList.INSTANCE;
      // No qualifier and no secondary types, so the tracker is looked up by its class alone.
      BeanDefinition definition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, factory, Kind.Singleton, secondaryTypes);
      String key = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, rootQualifier);
      // The single-instance factory builds the tracker on first request and returns that same
      // object afterwards.
      SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(definition);
      $this$module.saveMapping(key, instanceFactory);
      // Eager creation applies only to modules built with createdAtStart true; AnalyticsModule
      // passes false, so the tracker waits for its first lookup.
      if($this$module.get_createdAtStart()) {
         $this$module.getEagerInstances().add(instanceFactory);
      }

      return Unit.INSTANCE;
   }
}
