/*
 * Exposes one shared s_2 constant, EMPTY, built from five k0.c() results.
 */
package app.state2;

import a1.s_2;

import kotlin.collections.k0;

public abstract class DefaultStates {
    public static final s_2 EMPTY = new s_2(k0.c(), k0.c(), k0.c(), k0.c(), k0.c());
}
