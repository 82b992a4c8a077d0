/*
 * Accepts a CevicheEvent and reports it; CevicheClient sends it to Ceviche.
 */
package com.amazon.tv.oz.metrics.ceviche;

public interface CevicheEventTracker {
    void track(CevicheEvent event);
}
