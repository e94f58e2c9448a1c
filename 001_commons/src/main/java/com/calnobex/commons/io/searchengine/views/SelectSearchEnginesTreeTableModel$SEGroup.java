/*
 * A branch node for one engine group, built around the first engine placed in it. With country
 * set, the label and icon are the country's name and big icon. Otherwise they are the major type's
 * name and an icon loaded as a class-path resource. State changes pass the full requested state
 * through componentModel.testSelection before the inherited branch handling, and major is exposed
 * read-only.
 */
package com.calnobex.commons.io.searchengine.views;

import com.calnobex.commons.gui.StateCheckBox$State;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel;
import com.calnobex.commons.gui.treetable.SelectableTreeTableModel$ListBranchCheckNode;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.model.SelectSearchEnginesComponentModel;

import java.net.URL;

import javax.swing.ImageIcon;

public class SelectSearchEnginesTreeTableModel$SEGroup extends SelectableTreeTableModel$ListBranchCheckNode {

		private SelectSearchEnginesComponentModel componentModel;
		private SearchEngineType searchEngineType;
		private boolean major;
		private boolean country;
		private ImageIcon icon;

		/**
		 * Entry 0 names the class used to resolve resources, and entry 1 is the path prefix put
		 * before the engine's icon file name.
		 */
		private static final String resourcePaths[];

		static {
			String tmpStrings[] = new String[2];
			tmpStrings[0] = decryptString("");
			tmpStrings[1] = decryptString("");
			resourcePaths = tmpStrings;
		}

		public SelectSearchEnginesTreeTableModel$SEGroup(SelectSearchEnginesComponentModel componentModel, SelectSearchEnginesTreeTableModel$SEGroups sgroups, SearchEngineType searchEngineType, boolean major, boolean country) {
			super(sgroups);
			this.componentModel = componentModel;
			this.searchEngineType = searchEngineType;
			this.major = major;
			this.country = country;
		}

		public void setState(SelectableTreeTableModel model, StateCheckBox$State state, boolean userSelected) {
			// The full State object is passed to testSelection, so a partial state reaches the
			// component model as it is.
			super.setState(model, state, componentModel.testSelection(this, state, userSelected));
		}

		public boolean isMajor() {
			return major;
		}

		public String toString() {
			if (country) {
				return searchEngineType.getCountry().getName();
			} else {
				return searchEngineType.getMajorType().getName();
			}
		}

		public ImageIcon getIcon() {
			// The icon is computed on the first call and cached, so later calls return the same
			// object.
			if (icon == null) {
				if (country) {
					icon = searchEngineType.getDescriptor().getCountry().getBigIcon();
					// With debugFlag at zero a country group returns the country icon at once.
					// With a non-zero flag it falls through, and the resource icon below replaces
					// it.
					if ( SelectSearchEnginesTreeTable.debugFlag == 0) {
						return icon;
					}
				}
				Class clz;
				// countryClass is a static on the model shared by all groups, so the class is
				// looked up by name at most once unless it loads as null.
				if (SelectSearchEnginesTreeTableModel.countryClass == null) {
					SelectSearchEnginesTreeTableModel.countryClass = SelectSearchEnginesTreeTableModel.loadClass(resourcePaths[0]);
					clz = SelectSearchEnginesTreeTableModel.countryClass;
				} else {
					clz = SelectSearchEnginesTreeTableModel.countryClass;
				}
				StringBuffer resourcePathBuf = new StringBuffer();
				resourcePathBuf.append(resourcePaths[1]);
				resourcePathBuf.append(searchEngineType.getIconFileName());
				// The path is resourcePaths[1] followed by the icon file name, resolved relative
				// to the loaded class.
				URL fileUrl = clz.getResource(resourcePathBuf.toString());
				icon = new ImageIcon(fileUrl);
			}
			return icon;
		}

		// Decodes an obfuscated string constant: XOR with a 5-byte repeating key.
		private static String decryptString(String s) {
			char[] chars = s.toCharArray();
			int i = 0;
			do {
				int key;
				switch (i % 5) {
					case 0:
						key = 72;
						break;
					case 1:
						key = 16;
						break;
					case 2:
						key = 109;
						break;
					case 3:
						key = 117;
						break;
					default:
						key = 91;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
				i++;
			} while (i < chars.length);
			return new String(chars).intern();
		}

	}
