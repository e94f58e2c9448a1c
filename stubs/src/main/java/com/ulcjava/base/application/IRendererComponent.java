// Stand-in for the server/client UI framework: a component that renderers hand back.
package com.ulcjava.base.application;

public interface IRendererComponent {
}
