package com.calnobex.commons.io;

/** Settings the page readers are made with; pages are read directly with the defaults. */
public class PageReaderSettings {
}
