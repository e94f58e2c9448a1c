/*
 * Common generic base for the client-side stream coders, adding nothing to IStreamCoder.
 */
package com.valnevo.ulc.graph.client.coder;

import com.ulcjava.base.shared.IStreamCoder;

public abstract class AbstractClientCoder<T> implements IStreamCoder<T> {
}
