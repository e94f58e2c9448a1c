package com.calnobex.commons.data;

/**
 * Class mapper for files whose record classes have not been renamed.
 */
class DefaultClassMapperImpl extends ClassMapper {
    protected String getCurrentMappedClassName(String className) {
        return className;
    }
}
