/*
 * Declares one no-argument callback, onForged, that implementing types provide.
 */
package com.raldalix.golemania.interfaces;

public interface IForgeableMob {
    void onForged();
}
