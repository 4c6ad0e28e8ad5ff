// Stand-in for the lorradex SDK's HttpFetcher (not in the tree): opens a GET with the given headers over HttpURLConnection.
package com.lorradex.fetch;

import com.lorradex.connection.Connection;
import com.lorradex.header.Header;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public final class HttpFetcher {
    private HttpFetcher() {
    }

    public static Connection fetch(String url, List<Header> headers) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (headers != null) {
            for (Header header : headers) {
                connection.setRequestProperty(header.name, header.value);
            }
        }
        connection.connect();
        return new Connection() {
            @Override
            public int getStatusCode() throws IOException {
                return connection.getResponseCode();
            }

            @Override
            public String getHeader(String name) {
                return connection.getHeaderField(name);
            }

            @Override
            public void cancel() {
                connection.disconnect();
            }
        };
    }
}
