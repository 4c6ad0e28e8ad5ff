/*
 * Supplies the layout resource id that the binding base classes inflate.
 */
package galbedex.lib.ui;

public interface LayoutIdProvider {

    int getLayoutId();
}
