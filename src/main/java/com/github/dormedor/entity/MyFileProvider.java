/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.github.dormedor.entity;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
