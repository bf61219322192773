/*
 * Routes one analytics event to one of two receivers, chosen by the kind fixed at construction,
 * with target holding that receiver. Kind 0 needs a ChannelHolder target: an event whose name is
 * in its allowed set goes out as message 2, carrying the alias-resolved name. Any other kind needs
 * a ServiceHolder target: an event with a screen name, and a name outside StashTask.excludedNames,
 * goes out as message 3 with its name, timestamp and parameters.
 */
package app.analytics;

import android.os.Bundle;

import com.google.common.collect.ImmutableSet;

import java.util.HashSet;

import app.config.EventNames;
import app.config.EventSink;

import app.channel.ChannelHolder;

import app.messaging.EventChannel;

import app.service.ServiceHolder;

public final class EventForwarder implements EventSink {
  public final int kind;
  public final Object target;

  public EventForwarder(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onEvent(String screenName, String eventName, Bundle parameters, long timestampMillis) {
    // kind 0 forwards only the names of allowed events; any other kind forwards whole events
    switch (kind) {
      case 0: {
        // If the target is not a ChannelHolder, this cast throws ClassCastException, so target and
        // kind must be set to match.
        ChannelHolder channel = (ChannelHolder) target;
        if (((HashSet) channel.allowedEvents).contains(eventName)) {
          Bundle eventBundle = new Bundle();
          ImmutableSet excluded = StashTask.excludedNames;
          String resolved = EventNames.resolveEventName(eventName, EventNames.eventAliases, EventNames.defaultAliases);
          // When resolveEventName returns null, the raw event name is sent instead.
          eventBundle.putString("events", resolved != null ? resolved : eventName);
          ((EventChannel) channel.eventChannel).send(2, eventBundle);
        }
        return;
      }
      default:
        // A null screen name drops the event, whatever its name.
        if (screenName != null && !StashTask.excludedNames.contains(eventName)) {
          Bundle eventBundle = new Bundle();
          eventBundle.putString("name", eventName);
          eventBundle.putLong("timestampInMillis", timestampMillis);
          eventBundle.putBundle("params", parameters);
          ((EventChannel) ((ServiceHolder) target).holder).send(3, eventBundle);
        }
        return;
    }
  }
}
