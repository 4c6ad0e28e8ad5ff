// Stand-in for the Tencent map SDK's gaya StatefullComponent (not served): a component with state of its own business:
// given the SDKContext when it is created (as a stateless one is) and told when it is destroyed.
package com.tencent.gaya.framework;

public abstract class StatefullComponent extends StatelessComponent {

    @Override
    public final void onDestroy() {
        onDestroyed();
    }

    public void onDestroyed() {
    }
}
