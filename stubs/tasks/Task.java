// Stand-in for the OPPO OCS base SDK's Task (under the renamed package `tasks`; not served): what the location clients hand back at once, completed later as a CompletableTask.
package tasks;

public abstract class Task<T> {
}
