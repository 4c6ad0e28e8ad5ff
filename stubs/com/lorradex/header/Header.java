// Stand-in for the lorradex SDK's Header (not in the tree): one request header, name and value.
package com.lorradex.header;

public class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
