// Stand-in for the XML config module: parses XML text (a TexturePacker atlas) with the JDK's parser.
package com.galdatix.als2;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.xml.sax.InputSource;

class bb_config {
	/** The parsed XML text; malformed text is a fatal error. */
	public static Config g_LoadConfig(String xml) {
		try {
			return new Config(new ConfigNode(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement()));
		} catch (Exception e) {
			bb_std_lang.error("LoadConfig: " + e.getMessage());
			return null;
		}
	}
}
