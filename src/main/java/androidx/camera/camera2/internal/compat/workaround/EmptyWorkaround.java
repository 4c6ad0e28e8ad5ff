/*
 * Defines a final class that declares no fields, constructors or methods.
 */
package androidx.camera.camera2.internal.compat.workaround;

public final class EmptyWorkaround {

}
