/*
 * Sleeps a random whole number of seconds before a query or a page, but only when the strategy
 * turns human emulation on; otherwise it returns at once. Each wait reads the strategy's interval
 * at that moment. Changes to the strategy or its seconds therefore apply from the next wait.
 */
package com.calnobex.commons.io.searchengine;

import com.calnobex.commons.io.searchengine.data.SearchEngineHumanEmulationStrategy;
import com.calnobex.commons.io.searchengine.data.SecondsInterval;

import java.util.Random;

/** Waits between the queries and pages of one search engine as a person would, if asked to. */
public class SearchEngineBrakes {
    private static final Random random = new Random();
    /** null: no waiting */
    private SearchEngineHumanEmulationStrategy strategy;

    SearchEngineBrakes(SearchEngineHumanEmulationStrategy strategy) {
        this.strategy = strategy;
    }

    void setStrategy(SearchEngineHumanEmulationStrategy strategy) {
        this.strategy = strategy;
    }

    public void waitQuery() throws InterruptedException {
        if (strategy != null && strategy.isUseHumanEmulation()) {
            pause(strategy.getBetweenQueries());
        }
    }

    public void waitPage() throws InterruptedException {
        if (strategy != null && strategy.isUseHumanEmulation()) {
            pause(strategy.getBetweenPages());
        }
    }

    private static void pause(SecondsInterval interval) throws InterruptedException {
        int from = interval.getFrom();
        int to = Math.max(from, interval.getTo());
        // With from 5 and to 15, nextInt(11) gives 0 to 10, so the sleep lasts 5 to 15 seconds
        // inclusive. A to below from is raised to from, which makes the wait exactly from seconds.
        Thread.sleep(1000L * (from + random.nextInt(to - from + 1)));
    }
}
