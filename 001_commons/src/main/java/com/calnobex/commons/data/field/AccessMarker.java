package com.calnobex.commons.data.field;

/**
 * Marker parameter type for the package-level constructor of {@link ColorType}.
 */
class AccessMarker {
}
