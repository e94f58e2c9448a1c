// Stand-in for the server/client UI framework: client half of what an animator drives; its basic
// object is a timingframework TimingTarget.
package com.ulcjava.base.client.animation;

import com.ulcjava.base.client.UIProxy;

public abstract class UIAbstractAnimationTimingTarget extends UIProxy {
}
