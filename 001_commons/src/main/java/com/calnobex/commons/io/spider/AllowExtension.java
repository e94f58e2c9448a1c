package com.calnobex.commons.io.spider;

/** Accepts the URLs whose extension is listed. */
class AllowExtension extends ExtensionFilter
{
    public AllowExtension(String[] extensions)
    {
        // true makes the filter let the listed extensions pass.
        super(extensions, true);
    }
}
