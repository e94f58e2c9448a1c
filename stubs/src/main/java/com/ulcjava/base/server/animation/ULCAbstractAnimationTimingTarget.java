// Stand-in for the server/client UI framework: server half of what an animator drives; the client
// half's basic object is a timingframework TimingTarget.
package com.ulcjava.base.server.animation;

import com.ulcjava.base.application.ULCProxy;

public abstract class ULCAbstractAnimationTimingTarget extends ULCProxy {
}
