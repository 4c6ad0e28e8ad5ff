// Stand-in for the lorradex SDK's Connection (not in the tree): an HTTP response whose status and headers can be read, and which can be cancelled.
package com.lorradex.connection;

import java.io.IOException;

public interface Connection {
    int getStatusCode() throws IOException;

    String getHeader(String name);

    void cancel();
}
