/*
 * Contract for a source of particles and their maximum count.
 */
package com.github.calvirel.particleview;

import java.util.List;

public interface ParticleSystem {
    List<? extends Particle> update(double deltaMillis);
    int getMaxCount();
}
