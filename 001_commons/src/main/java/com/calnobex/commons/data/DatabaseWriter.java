/*
 * Abstract base whose subclasses implement write for a database and a target file.
 */
package com.calnobex.commons.data;

import java.io.File;
import java.io.IOException;

public abstract class DatabaseWriter {
    abstract void write(File file, Database database) throws IOException;
}
