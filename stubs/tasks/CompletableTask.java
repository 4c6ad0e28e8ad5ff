// Stand-in for the OPPO OCS base SDK's CompletableTask (under the renamed package `tasks`; not served): a task that keeps the result or the failure set on it.
package tasks;

public class CompletableTask<T> extends Task<T> implements ResultCallback<T> {
    private T result;
    private Exception exception;

    @Override
    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public void setException(Exception exception) {
        this.exception = exception;
    }
}
