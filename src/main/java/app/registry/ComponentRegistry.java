package app.registry;

import android.content.Context;

import app.async.SharedProvider;

import bb.c_2;

import eb.a_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the shared data provider and a map of components keyed by string name.
 */
public class ComponentRegistry {

  public final SharedProvider<a_2> provider;
  public final Map<String, c_2> components;

  public ComponentRegistry(Context context, SharedProvider<a_2> dataProvider) {
    // The map starts empty; the context argument is not stored.
    this.components = new HashMap<>();
    this.provider = dataProvider;
  }

}
