package com.calnobex.commons.report.props.views;

/**
 * Marks the constructor of LogoPanel that the person info view calls.
 */
final class DialogComponentListener {
}
