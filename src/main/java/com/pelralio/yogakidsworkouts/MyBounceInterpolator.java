/*
 * Eases an animation past its end and back, in a decaying wave that settles at 1.
 */
package com.pelralio.yogakidsworkouts;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    private final double amplitude, frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Computes 1 - e^(-t/amplitude)·cos(frequency·t), which is 0 at t = 0. With amplitude 0.2
        // and frequency 20, the swings have shrunk by about e^-5 at t = 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
