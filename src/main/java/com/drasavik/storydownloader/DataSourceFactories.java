/*
 * Static helper that asks a given HTTP data-source factory for a new DataSource; a null factory
 * throws NullPointerException.
 */
package com.drasavik.storydownloader;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

public abstract class DataSourceFactories {
    public static DataSource createDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
