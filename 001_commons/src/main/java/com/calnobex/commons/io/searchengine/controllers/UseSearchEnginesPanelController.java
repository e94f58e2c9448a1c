/*
 * Base controller for a panel that chooses which search engines to use. refreshData gets the
 * in-use list and an acceptor from a provider whose class is resolved once and cached. It fills
 * the table with the accepted engine types and restores a row selection. collectData writes the
 * table's selected records back into that same list, so refreshData must run first.
 */
package com.calnobex.commons.io.searchengine.controllers;

import com.calnobex.commons.io.searchengine.SearchEngineAcceptor;
import com.calnobex.commons.io.searchengine.SearchEngineList;
import com.calnobex.commons.io.searchengine.data.SearchEngineType;
import com.calnobex.commons.io.searchengine.data.UseSearchEngineList;
import com.calnobex.commons.io.searchengine.data.providers.UseSearchEngineListInfoProvider;
import com.calnobex.commons.util.CommonsStringKey;

import java.util.List;

public abstract class UseSearchEnginesPanelController extends SearchEnginesPanelController {
	
	/**
	 * Built in the static block: index 0 names the provider class, and index 1 is the key given to
	 * the superclass constructor.
	 */
	private static final String[] strings;
	
	private UseSearchEngineList useSearchEngineList;
	/**
	 * Provider class cached by the first refreshData. Because the field is static, every instance
	 * shares it.
	 */
	static Class providerClass;
	
	protected UseSearchEnginesPanelController() {		
		super(new AlwaysSelectedRecord(), new CommonsStringKey(strings[1])); 
	}

	@Override
	protected void collectData() {
		List searchEnginesIDs = panelView.getSearchEnginesTable().getSelectedRecords();
		// The list is cleared and then refilled in table order, so it holds exactly the selected
		// records, each cast to SearchEngineType.
		useSearchEngineList.clear();
		for (Object seID : searchEnginesIDs) { 
			useSearchEngineList.add((SearchEngineType) seID);
		 }
	}

	@Override
	protected void refreshData() throws Exception {
		UseSearchEngineListInfoProvider infoProvider = (UseSearchEngineListInfoProvider) getProvider(providerClass == null ? (providerClass = loadClass(strings[0])) : providerClass);
		useSearchEngineList = infoProvider.getUseSearchEngineList();
		SearchEngineAcceptor acceptor = infoProvider.getSearchEngineAcceptor();
		searchEngineTypesList = SearchEngineList.getInstance().getAcceptedSearchEngineTypes(acceptor);
		// The row selection is read before the table data is replaced, so it can be restored
		// afterwards.
		int selectedRow = panelView.getSearchEnginesTable().getSelectedRow();
		
		setSearchEnginesTableData(new SearchEnginesPanelController$SelectSearchEnginesComponentModelImpl(this, useSearchEngineList.getList()));
		
		requestFocus(panelView.getSearchEnginesTable());
		// With no earlier selection, the first row is chosen only if the in-use list is non-empty.
		// An old index at or beyond the new row count is dropped rather than reapplied.
		if (selectedRow == -1 && !useSearchEngineList.isEmpty()) {
			
			/*
			 * select first available row if user hasn't selected anything before 
			 */
			
			panelView.getSearchEnginesTable().setRowSelectionInterval(0, 0);
		} else if (selectedRow != -1 && selectedRow < panelView.getSearchEnginesTable().getRowCount()) {
			panelView.getSearchEnginesTable().setRowSelectionInterval(selectedRow, selectedRow);
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing provider class surfaces as an unchecked NoClassDefFoundError that keeps
			// the original exception as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		} 
	}
	static {
		// decodes the obfuscated string constants
		String[] encoded = { "", "" };
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] charArray = encoded[index].toCharArray();
			for (int i = 0; i < charArray.length; i++) {
				int key;
				// Each character is XORed with a key chosen by its position modulo 5, so the five
				// keys repeat every five characters, and each result is interned.
				switch (i % 5) {
					case 0:
						key = 71;
						break;
					case 1:
						key = 71;
						break;
					case 2:
						key = 42;
						break;
					case 3:
						key = 15;
						break;
					default:
						key = 112;
						break;
				}
				charArray[i] = (char) (charArray[i] ^ key);
			}
			decoded[index] = new String(charArray).intern();
		}
		
		strings = decoded; 
	}
}
