package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's MaxAdListener (the SDK is not served): only the type the project
 * names.
 */
public interface MaxAdListener {
}
