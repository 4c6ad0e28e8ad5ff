/*
 * Mutable holder for one value of any type, left null when built with no argument.
 */
package app.location;

public class ResultHolder<T> {

    public T value;

    public T getValue() {
        return value;
    }

    public void setResult(T value) {
        this.value = value;
    }

    public ResultHolder() {
    }

    public ResultHolder(T value) {
        this.value = value;
    }
}
