package com.calnobex.commons.data;

import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.Version;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SAXModifiableReader extends AbstractDataReader {

	public SAXModifiableReader(ClassMapper classMapper) {
		super(classMapper);
	}

	void load(File f, Database database) throws IOException {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			boolean convert_html = false;
			try {
				Version version = readVersion(f);
				convert_html = version.compareTo(Database.VERSION_1_1_1) >= 0;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			sp.parse(openSource(convert_html, f), new RecordsPassHandler(this, database));
			sp.parse(openSource(convert_html, f), new ValuesPassHandler(this, database));
		} catch (SAXException e) {
			throw IOUtils.throwIOException(e);
		} catch (ParserConfigurationException e) {
			throw IOUtils.throwIOException(e);
		}
	}

	private static final String charsetName;

	// the version is taken from the third line of the file
	private Version readVersion(File file) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			String attr;
			attr = reader.readLine();
			attr = reader.readLine();
			attr = reader.readLine();
			CharSequence[] parsed = StringUtil.split(attr, new CharSequence[] { "", "" });
			return new Version(parsed[1].toString());
		} finally {
			reader.close();
		}
	}

	private InputSource openSource(boolean convert_html, File f) throws FileNotFoundException, UnsupportedEncodingException {
		Reader fileReader;
		if (convert_html) {
			FileInputStream fis = new FileInputStream(f);
			InputStreamReader isr = new InputStreamReader(fis, charsetName); 
			fileReader = new BufferedReader(isr);
		} else {
			fileReader = new FileReader(f);
		}
		InputSource fis = new InputSource(fileReader);
		return fis;
	}

	// decodes the obfuscated charset name
	static {
		char[] chars = "".toCharArray();//$NON-NLS-1$
		String key = "g\u001cm\u000e&";
		for (int i = 0; i < chars.length; i++) {
			chars[i] ^= key.charAt(i % 5);
		}
		charsetName = new String(chars).intern();
	}
}
