/*
 * An empty final class with no fields, no methods and only the default constructor.
 */
package com.solviria.mdvinyl_android.ui.player;

public final class VinylPlayerStub {
}
