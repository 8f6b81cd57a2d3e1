package app.request;

import e4.j;

import pe.a_2;

import app.error.d_2;

public final class Request extends a_2 {

  public String url;
  public final j converter;

  public Request() {
    // Every request gets its own new converter instance.
    this.converter = new d_2();
  }

}
