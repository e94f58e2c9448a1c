/*
 * Animation timing target that only carries creation state to its client peer: the component to
 * move, its parent, a position code and a border width. ULCSlideInPanel builds it with the border
 * set to handle width plus border width.
 */
package com.valnevo.ulc.slideinpanel.application.view;

import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.server.animation.ULCAbstractAnimationTimingTarget;

public class ULCComponentMover extends ULCAbstractAnimationTimingTarget {
	private final ULCComponent fComponent;
	private final ULCComponent fParent;
	private final int fPosition;
	private final int fBorder;
	
	ULCComponentMover(ULCComponent inComponent, ULCComponent inParent, int inPosition, int inBorder) {		
		fComponent = inComponent;
		fParent = inParent;
		fPosition = inPosition;
		fBorder = inBorder;
	}
	
	@Override
	protected void uploadStateUI() {
		super.uploadStateUI();		
		createStateUI(new Object[] {fComponent, fParent, fPosition, fBorder });
	}

	protected String typeString() {
		return "com.valnevo.ulc.slideinpanel.view.UIComponentMover";
	}
}
