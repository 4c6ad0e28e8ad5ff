// Stand-in for the OPPO OCS base SDK's ResultCallback (under the renamed package `tasks`; not served): where a request's result or failure is set.
package tasks;

public interface ResultCallback<T> {
    void setResult(T result);

    void setException(Exception exception);
}
