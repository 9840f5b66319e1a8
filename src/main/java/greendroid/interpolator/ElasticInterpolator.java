/*
 * Elastic easing curves for Android animations. getInterpolation sends t to in, out or inout
 * according to type. in and out both clamp t to 0 and 1 at the ends and take the same defaults:
 * period 0.3 when it is not positive, amplitude raised to 1. inout builds its curve from halves of
 * in and out.
 */
package greendroid.interpolator;

import android.view.animation.Interpolator;

/**
 * Elastic easing: the value overshoots and swings back like a spring. amplitude is the size of
 * the swing (at least 1 is used), period its length as a share of the animation.
 */
public class ElasticInterpolator implements Interpolator {

    private final EasingType.Type type;
    private final float amplitude;
    private final float period;

    public ElasticInterpolator(EasingType.Type type, float amplitude, float period) {
        this.type = type;
        this.amplitude = amplitude;
        this.period = period;
    }

    @Override
    public float getInterpolation(float t) {
        if (type == EasingType.Type.IN) {
            return in(t);
        } else if (type == EasingType.Type.OUT) {
            return out(t);
        }
        return inout(t);
    }

    /**
     * Phase shift so the sine crosses zero at the right time; an amplitude below 1 gives p/4, the
     * same as asin(1/1), e.g. p 0.3 gives 0.075.
     */
    private float shift(float p, float a) {
        if (a < 1) {
            return p / 4;
        }
        return (float) (p / (2 * Math.PI) * Math.asin(1 / a));
    }

    private float in(float t) {
        if (t <= 0) {
            return 0;
        }
        if (t >= 1) {
            return 1;
        }
        float p = period <= 0 ? 0.3f : period;
        float a = Math.max(amplitude, 1);
        float s = shift(p, amplitude);
        // Shifts t into (-1, 0), so 2^(10t) starts near 0 and grows to 1; the swing starts small
        // and gets larger toward the end.
        t -= 1;
        return (float) -(a * Math.pow(2, 10 * t) * Math.sin((t - s) * (2 * Math.PI) / p));
    }

    private float out(float t) {
        if (t <= 0) {
            return 0;
        }
        if (t >= 1) {
            return 1;
        }
        float p = period <= 0 ? 0.3f : period;
        float a = Math.max(amplitude, 1);
        float s = shift(p, amplitude);
        // The envelope 2^(-10t) shrinks the swing around 1. With p 0.3 and a 1, t 0.5 gives
        // sin(0.425*2π/0.3) = 0.5, and 0.03125*0.5 + 1 ≈ 1.0156.
        return (float) (a * Math.pow(2, -10 * t) * Math.sin((t - s) * (2 * Math.PI) / p) + 1);
    }

    private float inout(float t) {
        if (t <= 0) {
            return 0;
        }
        if (t >= 1) {
            return 1;
        }
        // The first half runs in on doubled time, scaled into 0..0.5; the second half runs out
        // into 0.5..1. E.g. t 0.25 gives in(0.5)/2.
        return t < 0.5f ? in(t * 2) / 2 : out(t * 2 - 1) / 2 + 0.5f;
    }
}
