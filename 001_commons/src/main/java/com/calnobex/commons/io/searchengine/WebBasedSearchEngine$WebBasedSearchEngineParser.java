/*
 * Base parser for engines that query over HTTP: search builds the query URL from the subclass,
 * then reads it through a PageReaderManager, handing each fetched page to the subclass's
 * createSearchResult. Before every read it waits on the engine's brakes, and on an IOException it
 * moves to the next page reader, failing only once none is left.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.controllers.Controller;
import com.calnobex.commons.io.IOUtils;
import com.calnobex.commons.io.PageReaderManager;
import com.calnobex.commons.io.PageReaderSettings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class WebBasedSearchEngine$WebBasedSearchEngineParser extends SearchEngine$SearchEngineParser {

   private final WebBasedSearchEngine engine;

   public WebBasedSearchEngine$WebBasedSearchEngineParser(WebBasedSearchEngine searchEngine) {
      super(searchEngine);
      this.engine = searchEngine;
   }

   protected SearchResults search(PageReaderSettings settings, SearchEngineQuery query) throws IOException, InterruptedException {
      URL url = this.getSearchQueryURL(query);
      SearchResults results;
      if(SearchEngineList.countQueries) {
         // A fresh manager is created for each search, so a reader switched to in an earlier
         // search is not reused here.
         results = this.searchWithPageReaders(new PageReaderManager(settings, 3), url, query.getPage(), query.getUrlsPerPage(this.engine));
         // Counted only when the search returned; an exception from searchWithPageReaders skips
         // the increment.
         Controller.counter = 1 + Controller.counter;
         return results;
      } else {
         results = this.searchWithPageReaders(new PageReaderManager(settings, 3), url, query.getPage(), query.getUrlsPerPage(this.engine));
         return results;
      }
   }

   public abstract URL getSearchQueryURL(SearchEngineQuery query) throws MalformedURLException, UnsupportedEncodingException;

   protected abstract SearchResults createSearchResult(PageReaderManager pageReaderManager, String pageText, int page, int urlsOnPage);

   SearchResults searchWithPageReaders(PageReaderManager pageReaderManager, URL url, int page, int urlsOnPage) throws IOException, InterruptedException {
      WebBasedSearchEngine.getBrakes(this.engine).waitQuery();

      SearchResults searchResults;
      do {
         // Reset on each pass so the loop repeats until createSearchResult gives a non-null result
         // or an IOException is rethrown.
         searchResults = null;

         try {
            String pageText = pageReaderManager.getPageReader().readPage(url);
            searchResults = this.createSearchResult(pageReaderManager, pageText, page, urlsOnPage);
         } catch (IOException e) {
            // falls back to the next page reader until none is left
            if(!pageReaderManager.nextPageReader()) {
               throw IOUtils.throwIOException(e);
            }
         }
      } while(searchResults == null);

      return searchResults;
   }
}
