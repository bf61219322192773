/*
 * Holds one shared HTTP client, built once when the class loads, from a ClientConfigBlock with
 * argument 4.
 */
package com.solviria.mdvinyl_android.data;

public abstract class NetworkClient {
    public static final io.ktor.client.a_2 httpClient = io.ktor.client.c_2.a(new ClientConfigBlock(4));
}
