/*
 * Parses change-list XML held in a string with a SAX parser, and ChangeListHandler builds the
 * ChangeList that is returned. Parser-configuration and SAX failures surface as IOExceptions
 * through IOUtils.throwIOException. After a successful parse, the shared
 * ChangeListPrinter.flowFlag is set to the opposite of its value at entry whenever
 * Controller.flowCounter is nonzero.
 */
package com.calnobex.commons.io.autoupdate.util.changelist;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.io.IOUtils;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ChangeListParser$SAXChangeListParser extends ChangeListParser {
	/* (non-Javadoc)
	 * @see com.calnobex.commons.io.autoupdate.util.changelist.ChangeListParser#parseChangeList(java.lang.String)
	 */
	public ChangeList parseChangeList(String contents) throws IOException {
		boolean flowFlag = ChangeListPrinter.flowFlag;
		ChangeList res;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Turning off external general and parameter entities stops the parser from pulling
			// entity content from outside the given string.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        SAXParser parser = spf.newSAXParser();
	        
	        InputSource input = new InputSource(new StringReader(contents));
	        
	        ChangeListHandler handler = new ChangeListHandler(this);
	        parser.parse(input, handler);
	        
	        res = handler.getChangeList();
	        
		} catch (ParserConfigurationException e) {
			// The throw statement lets the compiler treat this path as ending, so res is
			// definitely assigned where it is used after the try.
			throw IOUtils.throwIOException(e);
		} catch (SAXException e) {
			throw IOUtils.throwIOException(e);
		}
		if (Controller.flowCounter != 0) {
			ChangeListPrinter.flowFlag = !flowFlag;
		}
		return res;
	}
}
