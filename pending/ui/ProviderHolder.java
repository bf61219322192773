/*
 * Wraps a compose q_2 state so it can serve as an ItemSource, a SnapshotHolder and a coroutine
 * context element. children returns state.H(), and the CoroutineContext methods delegate to
 * kotlin.coroutines.e_2 helpers, passing this element along. getKey returns the static KEY, a
 * KeyTag built with 15, which every instance shares.
 */
package ui;

import androidx.compose.runtime.q_2;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import keys.KeyTag;
import snapshot.SnapshotHolder;

public final class ProviderHolder implements ItemSource, SnapshotHolder, CoroutineContext.Element {
   public static final KeyTag KEY = new KeyTag(15);
   public final q_2 state;

   public ProviderHolder(q_2 state) {
      this.state = state;
   }

   /**
    * The index argument is not consulted; each call returns whatever state.H() gives.
    */
   public final List children(Integer index) {
      return this.state.H();
   }

   public final Object fold(Object initial, Function2 operation) {
      return kotlin.coroutines.e_2.a(this, initial, operation);
   }

   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return kotlin.coroutines.e_2.b(this, key);
   }

   public final CoroutineContext.Key getKey() {
      return KEY;
   }

   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return kotlin.coroutines.e_2.c(this, key);
   }

   public final CoroutineContext plus(CoroutineContext context) {
      // The helper receives the incoming context first and this element second.
      return kotlin.coroutines.e_2.d(context, this);
   }
}
