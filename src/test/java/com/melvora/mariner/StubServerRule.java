package com.melvora.mariner;

import com.melvora.mariner.stubserver.StubServer;
import org.junit.rules.ExternalResource;

/**
 * Starts the stand-in backend once, points the JVM's HTTP/HTTPS clients at it (proxy and trust store
 * properties) and resets its store to the seed before each test: {@code @Rule public StubServerRule server = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {

    @Override
    protected void before() {
        StubServer.setClientProperties();
        StubServer.reset();
    }
}
