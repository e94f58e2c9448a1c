package com.valnevo.ulc.community.ulcswingx.client.painter;

import com.ulcjava.base.client.UIProxy;

/**
 * Client half of a SwingX painter; its basic object is the painter.
 */
public abstract class UIAbstractPainter extends UIProxy {
}
