/*
 * Stand-in for the data-binding component interface that the data-binding compiler writes for an app: it holds
 * instance binding adapters. This app's adapters are all static, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
