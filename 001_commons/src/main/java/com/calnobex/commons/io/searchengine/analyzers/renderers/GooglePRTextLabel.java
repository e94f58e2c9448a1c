package com.calnobex.commons.io.searchengine.analyzers.renderers;

/** A PageRank label that shows the rank as text beside its icon. */
public class GooglePRTextLabel extends GooglePRLabel {

    public void setPopularity(int popularity) {
        super.setPopularity(popularity);
        // A negative rank shows no text; 4 shows "4".
        setText(popularity < 0 ? "" : Integer.toString(popularity));
    }
}
