/*
 * Declares an empty NeoForgeGameEvents class with no members or event handlers.
 */
package com.teldebex.client;

public class NeoForgeGameEvents {

}
