/*
 * Works the same as ResultDispatchTask, handing the stored list to the ResultDispatcher's current
 * listener when the task runs.
 */
package com.belrenor.viewhandler;

import java.util.ArrayList;
import java.util.List;

    public final class ResultNotifyTask implements Runnable {
        public final ResultDispatcher dispatcher;
        public final List resultList;

        public ResultNotifyTask(ResultDispatcher dispatcher, ArrayList list) {
            this.dispatcher = dispatcher;
            this.resultList = list;
        }

        @Override
        public void run() {
            // If the listener is null at run time, the list is dropped without error.
            ResultListener listener = dispatcher.listener;
            if (listener != null) {
                listener.onResults(resultList);
            }
        }
    }
