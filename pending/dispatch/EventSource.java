/*
 * Wraps one q_2 instance in a holder whose field is fixed at construction.
 */
package dispatch;

import e9.q_2;

public final class EventSource {
    public final q_2 source;

    public EventSource(q_2 source) {
        this.source = source;
    }
}
