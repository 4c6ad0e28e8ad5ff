/*
 * Lists the JSON parsing libraries that can be selected.
 */
package com.github.jalvovia.converter;

public enum JsonParserType {
    GSON,

    FASTJSON,

    FASTJSON2
}
