/*
 * Delivers a stored result list to a ResultDispatcher's listener when the task runs.
 */
package com.belrenor.viewhandler;

import java.util.ArrayList;
import java.util.List;

    public final class ResultDispatchTask implements Runnable {
        public final ResultDispatcher dispatcher;
        public final List resultList;

        public ResultDispatchTask(ResultDispatcher source, ArrayList list) {
            this.dispatcher = source;
            this.resultList = list;
        }

        @Override
        public void run() {
            // The listener is read at run time, so if it has been cleared by then the results are
            // dropped. The list is passed on as it was given.
            ResultListener listener = dispatcher.listener;
            if (listener != null) {
                listener.onResults(resultList);
            }
        }
    }
