// Stand-in for the lorradex SDK's StreamResponse (not in the tree): a Connection whose body can be opened and closed.
package com.lorradex.connection;

import java.io.IOException;
import java.io.InputStream;

public interface StreamResponse extends Connection {
    InputStream openStream() throws IOException;

    void close();
}
