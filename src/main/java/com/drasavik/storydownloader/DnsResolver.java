package com.drasavik.storydownloader;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Library internal: OkHttp's Dns, the addresses of a host name.
 */
public interface DnsResolver {
    List lookupHost(String hostname) throws UnknownHostException;
}
