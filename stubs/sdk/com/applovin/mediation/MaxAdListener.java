package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAdListener: only the type the project
 * names.
 * Served applovin-sdk 11.5.3 and 13.1.0, tried, hold it, but clash with the stand-ins beside it.
 */
public interface MaxAdListener {
}
