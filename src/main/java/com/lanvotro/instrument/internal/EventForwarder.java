/*
 * Turns a listener event into one call to EventModel.recordEvent, passing the model, tag rule,
 * query state, tag and event record fixed at construction. The payload is cast to String, so any
 * other type throws ClassCastException.
 */
package com.lanvotro.instrument.internal;

public final class EventForwarder implements Listener {
  public final EventModel _model;
  public final EventModel.TagRule _tagRule;
  public final NetworkMasker.QueryState _queryState;
  public final String _tag;
  public final EventModel.EventRecord _event;

  public EventForwarder(EventModel model, EventModel.TagRule tagRule, NetworkMasker.QueryState queryState, String tag, EventModel.EventRecord event) {
    _model = model;
    _tagRule = tagRule;
    _queryState = queryState;
    _tag = tag;
    _event = event;
  }

  @Override
  public final void onEvent(Object s) {
    EventModel.recordEvent(_event, _tagRule, _model, _queryState, _tag, (String)s);
  }
}
