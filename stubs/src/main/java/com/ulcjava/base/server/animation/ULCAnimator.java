// Stand-in for the server/client UI framework: server half of an animator; the client half is a
// timingframework Animator that drives the target's client half.
package com.ulcjava.base.server.animation;

import com.ulcjava.base.application.ULCProxy;

import org.jdesktop.animation.timing.interpolation.Interpolator;
import org.jdesktop.animation.timing.interpolation.LinearInterpolator;
import org.jdesktop.animation.timing.interpolation.SplineInterpolator;

public class ULCAnimator extends ULCProxy {
    private final int fDuration;
    private final Interpolator fInterpolator;
    private final ULCAbstractAnimationTimingTarget fTarget;

    public ULCAnimator(int duration, Interpolator interpolator, ULCAbstractAnimationTimingTarget target) {
        fDuration = duration;
        fInterpolator = interpolator;
        fTarget = target;
    }

    @Override
    protected String typeString() {
        return "com.ulcjava.base.client.animation.UIAnimator";
    }

    @Override
    protected void uploadStateUI() {
        super.uploadStateUI();
        createStateUI(new Object[] {fDuration, fInterpolator, fTarget});
    }

    public static final class Easing {
        public static final Interpolator BOUNCE_IN = new Bounce(0);
        public static final Interpolator BOUNCE_OUT = new Bounce(1);
        public static final Interpolator BOUNCE_IN_OUT = new Bounce(2);
        public static final Interpolator EASE_IN = new SplineInterpolator(0.42f, 0f, 1f, 1f);
        public static final Interpolator EASE_OUT = new SplineInterpolator(0f, 0f, 0.58f, 1f);
        public static final Interpolator EASE_IN_OUT = new SplineInterpolator(0.42f, 0f, 0.58f, 1f);
        public static final Interpolator EASE_NONE = LinearInterpolator.getInstance();

        private Easing() {
        }
    }

    /** Bounces at the end (out), at the start (in) or at both ends (in-out). */
    private static final class Bounce implements Interpolator {
        private final int fKind;

        Bounce(int kind) {
            fKind = kind;
        }

        public float interpolate(float t) {
            switch (fKind) {
                case 0:
                    return 1 - out(1 - t);
                case 1:
                    return out(t);
                default:
                    return t < 0.5f ? (1 - out(1 - 2 * t)) / 2 : (1 + out(2 * t - 1)) / 2;
            }
        }

        private static float out(float t) {
            if (t < 1 / 2.75f) {
                return 7.5625f * t * t;
            } else if (t < 2 / 2.75f) {
                t -= 1.5f / 2.75f;
                return 7.5625f * t * t + 0.75f;
            } else if (t < 2.5f / 2.75f) {
                t -= 2.25f / 2.75f;
                return 7.5625f * t * t + 0.9375f;
            }
            t -= 2.625f / 2.75f;
            return 7.5625f * t * t + 0.984375f;
        }
    }
}
