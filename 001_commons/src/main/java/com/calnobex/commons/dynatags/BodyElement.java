package com.calnobex.commons.dynatags;

import java.io.IOException;
import java.io.Writer;

/**
 * A part of a template body: plain text or a tag.
 */
public interface BodyElement {
	/**
	 * Writes this part's output to the writer; a tag writes its transformed body.
	 */
	void transform(Writer writer) throws TagException, InterruptedException, IOException;
}
