// Stand-in for the server/client UI framework: client half of an animator, a timingframework
// Animator with the server's duration, interpolator and timing target.
package com.ulcjava.base.client.animation;

import com.ulcjava.base.client.UIProxy;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.animation.timing.interpolation.Interpolator;

public class UIAnimator extends UIProxy {
    @Override
    protected Object createBasicObject(Object[] arguments) {
        Animator animator = new Animator((Integer) arguments[0], (TimingTarget) ((UIProxy) arguments[2]).getBasicObject());
        animator.setInterpolator((Interpolator) arguments[1]);
        return animator;
    }

    public Animator getBasicAnimator() {
        return (Animator) getBasicObject();
    }
}
