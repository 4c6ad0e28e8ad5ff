/*
 * Something that is shown and later dismissed through two paired calls.
 */
package app.quaterex;

public interface Dismissible {
    void show();
    void dismiss();
}
