/*
 * Empty final class; it cannot be subclassed and declares no members.
 */
package galbedex.lib.impl;

public final class PlaceholderImplTwo {
}
