/*
 * Server-side mouse trigger proxy that runs an animator when its source sees a given mouse event,
 * and passes a border width and an expand delay to its client peer. It is created through
 * createMouseTrigger; the constructor uploads at once, then ties its own lifetime to the source
 * and the animator's lifetime to itself. The source is held weakly and serialized by hand, since
 * the weak reference field is transient.
 */
package com.valnevo.ulc.slideinpanel.application.view;

import com.ulcjava.base.application.ULCComponent;
import com.ulcjava.base.application.ULCProxy;
import com.ulcjava.base.server.StaleReferenceException;
import com.ulcjava.base.server.animation.ULCAnimator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;

import org.jdesktop.animation.timing.triggers.MouseTriggerEvent;
import org.jdesktop.animation.timing.triggers.TriggerEvent;

public class ULCSmartMouseTrigger extends ULCProxy {
	/**
	 * Weak, so the trigger does not keep its source alive; once the source is collected, getSource
	 * throws.
	 */
	private transient WeakReference<ULCProxy> fSource;
	private ULCAnimator fAnimator;
	private TriggerEvent fEvent;
	private boolean fAutoReverse;
	private final int fBorder;

	private int fExpandDelay = 400;

	private ULCSmartMouseTrigger(ULCProxy source, int border, ULCAnimator animator, TriggerEvent event, boolean autoReverse) {
		fBorder = border;
		fSource = new WeakReference<ULCProxy>(source);
		fAnimator = animator;
		fEvent = event;
		fAutoReverse = autoReverse;

		// Upload the trigger before registering it on the source
		upload();
		// The trigger is disposed of together with its source
		source.addDependentProxyForMemoryMgmt(this);
		// The animator is disposed of together with this trigger
		addDependentProxyForMemoryMgmt(animator);
	}

	/**
	 * Writes the source after the default fields, so readObject can read it in the same order and
	 * rebuild the weak reference.
	 */
	private void writeObject(final ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(getSource());
	}

	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		final ULCProxy source = (ULCProxy) in.readObject();
		fSource = new WeakReference<ULCProxy>(source);
	}

	public ULCProxy getSource() {
		final ULCProxy result = fSource.get();
		if (result == null) {
			throw new StaleReferenceException("Stale proxy reference.");
		}
		return result;
	}

	public TriggerEvent getEvent() {
		return fEvent;
	}

	/**
	 * Defaults to 400; the stored value is whatever setStateUI returns, as in the other state
	 * setters here.
	 */
	public void setExpandDelay(int inExpandDelay) {
		fExpandDelay = setStateUI("expandDelay", fExpandDelay, inExpandDelay);
	}
	
	// Factory method: creates a new trigger, which uploads
	// itself to the client on construction.
	public static ULCSmartMouseTrigger createMouseTrigger(ULCComponent source, int border, ULCAnimator animator, MouseTriggerEvent event,
			boolean autoReverse) {
		return new ULCSmartMouseTrigger(source, border, animator, event, autoReverse);
	}

	@Override
	protected void uploadStateUI() {
		super.uploadStateUI();
		// If the source has been collected, getSource throws StaleReferenceException here.
		createStateUI(new Object[] { getSource(), fBorder, fAnimator, fEvent, fAutoReverse, fExpandDelay });
	}

	protected String typeString() {
		return "com.valnevo.ulc.slideinpanel.view.UISmartMouseTrigger";
	}
}
