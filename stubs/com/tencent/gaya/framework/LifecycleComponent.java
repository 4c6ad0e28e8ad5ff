// Stand-in for the Tencent map SDK's gaya LifecycleComponent (not served): a component that hears its business's
// lifecycle: created with the business's context, told when it moves to another business, and destroyed.
package com.tencent.gaya.framework;

import com.tencent.gaya.foundation.internal.LifecycleDispatcher;

public abstract class LifecycleComponent implements Component {
    public BizContext mBizContext;

    private final LifecycleOwner.LifecycleObserver observer = new LifecycleOwner.LifecycleObserver() {
        @Override
        public void onCreate(BizContext context) {
            LifecycleComponent.this.onCreate(context);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
            LifecycleComponent.this.onDestroy();
        }
    };

    public void onCreate(BizContext bizContext) {
        mBizContext = bizContext;
    }

    public void onBizContextChange(BizContext bizContext) {
        mBizContext = bizContext;
    }

    public void onDestroy() {
    }

    /** A hook for when the component is attached to its business; nothing more happens here. */
    public void onAttached() {
    }

    public BizContext getBizContext() {
        return mBizContext;
    }

    public LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return observer;
    }

    /** A dispatcher of the component's own business that has only this component's observer. */
    public LifecycleOwner newLifecycleOwner() {
        LifecycleDispatcher owner = new LifecycleDispatcher(mBizContext);
        owner.registerObserver(observer);
        return owner;
    }
}
