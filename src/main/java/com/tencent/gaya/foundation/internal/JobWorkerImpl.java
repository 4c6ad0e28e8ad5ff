/*
 * Runs jobs on one WorkerExecutor and tells listeners about each job's state. add makes this
 * worker the job's listener, tracks the job in a shared set and passes its task to the executor.
 * State callbacks come back through onState, which forwards them and drops completed jobs. When a
 * thread pool rejects a task, RejectHandlerAdapter hands it to JobCanceller, which finds the
 * tracked job by task identity and cancels it. The static createExecutor builds four pool shapes
 * that name their threads through shared NamedThreadFactory instances, while MainThreadWorker
 * posts tasks to the Android main thread instead.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class JobWorkerImpl implements JobWorker, Job.Listener {

    /**
     * 并发执行器的任务队列容量
     */
    public static final int MAX_QUEUE_SIZE = 50;

    /**
     * cpu数量
     */
    public static final int CPU_COUNT;

    /**
     * 处理器允许的最大线程数
     */
    public static final int MAX_POOL_SIZE;

    /**
     * 定时任务工作线程工厂
     */
    public static final NamedThreadFactory SCHEDULED_FACTORY = new NamedThreadFactory("sw");

    /**
     * 单线程工作线程工厂
     */
    public static final NamedThreadFactory SINGLE_FACTORY = new NamedThreadFactory("1w");

    /**
     * 并发工作线程工厂
     */
    public static final NamedThreadFactory CONCURRENT_FACTORY = new NamedThreadFactory("mw");

    /**
     * 高并发工作线程工厂
     */
    public static final NamedThreadFactory HIGHLY_CONCURRENT_FACTORY = new NamedThreadFactory("hmw");

    static {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        // This is the pool ceiling for the Concurrent type: a device reporting 8 processors keeps
        // 8 core threads and may grow to 32.
        MAX_POOL_SIZE = CPU_COUNT * 4;
    }

    /**
     * 任务监听器集合
     */
    public final Set<JobWorker.Listener> jobListeners = new CopyOnWriteArraySet<>();

    /**
     * 当前所有Job集合
     */
    public final Set<Job<?>> jobs = new CopyOnWriteArraySet<>();

    /**
     * 执行器
     * <p>
     */
    public final WorkerExecutor executor;

    /**
     * 任务取消实现
     * <p>
     */
    public final JobCanceller canceller;

    /**
     * 构造方法
     *
     * @param executor 任务执行器
     */
    public JobWorkerImpl(WorkerExecutor executor) {
        this.executor = executor;
        // The canceller keeps a back reference to this worker; JobWorkers installs it on the
        // executor as the reject handler right after construction.
        this.canceller = new JobCanceller(this);
    }

    @Override
    public <T> Future<T> add(final Job<T> job) {
        // In debug mode, walk the stack to find who called postTo. getStackTrace lists callees
        // first, so the frame after the first postTo frame not followed by another postTo frame is
        // its caller. If no postTo frame is found, nothing is logged.
        if (job.isDebug()) {
            StackTraceElement ste = null;
            final StackTraceElement[] stes = Thread.currentThread().getStackTrace();
            for (int i = 0; i < stes.length; i++) {
                if ("postTo".equals(stes[i].getMethodName())) {
                    if (i + 1 < stes.length && !"postTo".equals(stes[i + 1].getMethodName())) {
                        ste = stes[i + 1];
                        break;
                    }
                }
            }
            if (ste != null) {
                Log.i("SDKJob", "begin add job[" + job + "]..." +
                        "class+method:" + ste.getClassName() + "#" + ste.getMethodName() + ":" + ste.getLineNumber());
            }
        }
        // The future is taken before submission and returned even if the pool rejects the task;
        // with JobCanceller installed, the job is then already cancelled inside execute, before
        // add returns.
        Future<T> future = job.getFuture();
        // Listeners hear Start before the task is submitted; the callback returns false for every
        // listener, so none counts as a match.
        Streams.foreach(jobListeners, new Streams.FindFilter<JobWorker.Listener>() {

            @Override
            public boolean find(JobWorker.Listener e) {
                e.onStateChange(JobWorkerImpl.this, job, Job.State.Start);
                return false;
            }
        });
        // Both steps must come before execute: the listener lets the running task report its
        // states back here, and a rejection raised synchronously inside execute needs the job in
        // jobs so that findJob can locate it.
        job.setListener(this);
        jobs.add(job);
        executor.execute(job.getTask(), job.isDebug());
        return future;
    }

    @Override
    public void addJobListener(JobWorker.Listener listener) {
        jobListeners.add(listener);
    }

    @Override
    public ExecutorService getService() {
        return executor.getService();
    }

    @Override
    public void cancel(final Job<?> job) {
        // Only a task still waiting in the queue, or a main-thread callback not yet run, is
        // removed; a task already running keeps running, and listeners still receive Cancel.
        executor.remove(job.getTask());
        jobs.remove(job);
        Streams.foreach(jobListeners, new Streams.FindFilter<JobWorker.Listener>() {

            @Override
            public boolean find(JobWorker.Listener e) {
                e.onStateChange(JobWorkerImpl.this, job, Job.State.Cancel);
                return false;
            }
        });
    }

    @Override
    public void removeJobListener(JobWorker.Listener listener) {
        jobListeners.remove(listener);
    }

    @Override
    public <V> void onState(final Job<V> job, final Job.State state) {
        // Every state is forwarded, but only Completed removes the job from the tracked set; other
        // states leave it findable for cancellation.
        Streams.foreach(jobListeners, new Streams.FindFilter<JobWorker.Listener>() {

            @Override
            public boolean find(JobWorker.Listener e) {
                e.onStateChange(JobWorkerImpl.this, job, state);
                return false;
            }
        });
        if (state == Job.State.Completed) {
            if (job.isDebug()) {
                Log.i("SDKJob", "job[" + job + "] completed...");
            }
            jobs.remove(job);
        }
    }

    public final Job<?> findJob(final Runnable r) {
        return Streams.singleWhere(jobs, new Streams.FindFilter<Job<?>>() {
            @Override
            public boolean find(Job<?> e) {
                // This is an identity comparison: the Runnable must be the exact instance returned
                // by getTask, and an equal but distinct object does not match.
                return e.getTask() == r;
            }
        });
    }

    public RejectHandler getRejectHandler() {
        return canceller;
    }

    public static ThreadPoolExecutor newExecutor(Type type) {
        return createExecutor(type);
    }

    /**
     * 获取指定类型的执行器
     *
     * @param type 执行器类型
     * @return 执行器实例
     */
    public static ThreadPoolExecutor createExecutor(Type type) {
        // Any type without a case here yields null.
        switch (type) {
            case Single:
                // One thread with an unbounded queue, so tasks run one at a time in submission
                // order and never hit a capacity limit; by default the 10-second keep-alive does
                // not retire the core thread.
                return new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        SINGLE_FACTORY.reset());
            case Scheduled:
                return new ScheduledThreadPoolExecutor(CPU_COUNT,
                        SCHEDULED_FACTORY.reset());
            case Concurrent:
                // Standard JDK growth: up to CPU_COUNT threads take tasks directly, then tasks
                // wait in the 50-slot queue. Extra threads up to MAX_POOL_SIZE start only once the
                // queue is full, and anything beyond that is rejected. With 4 processors and
                // nothing finishing, the 67th task (16 busy threads plus 50 queued) is rejected.
                return new ThreadPoolExecutor(CPU_COUNT, MAX_POOL_SIZE, 10,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(MAX_QUEUE_SIZE),
                        CONCURRENT_FACTORY.reset());
            case HighlyConcurrent:
                // There are no core threads, and a SynchronousQueue holds nothing: each task goes
                // straight to an idle thread or a new one, and threads idle for 60 seconds exit.
                return new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                        60L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(),
                        HIGHLY_CONCURRENT_FACTORY.reset());

            default:
                return null;
        }
    }

    /**
     * 命名线程工厂
     *
     */
    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * 线程名前缀
         */
        public String namePrefix;
        /**
         * 线程计数
         */
        public final AtomicInteger threadCounter = new AtomicInteger(0);

        /**
         * 构造
         *
         * @param namePrefix 线程前缀
         */
        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
            if (TextUtils.isEmpty(namePrefix)) {
                this.namePrefix = "def";
            }
        }

        /**
         * 重置线程计数
         *
         * @return 自身
         */
        public NamedThreadFactory reset() {
            // The factories are static and shared, so this restarts numbering for every executor
            // built on the same factory, not only the new one.
            threadCounter.set(0);
            return this;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names have the form tmo-prefix-n, with n counting from 1 after a reset; the first
            // Concurrent thread, for example, is tmo-mw-1.
            return new Thread(r, BuilderUtil.newBuilder("tmo-")
                    .append(this.namePrefix)
                    .append("-")
                    .append(threadCounter.incrementAndGet())
                    .toString());
        }
    }

    /**
     * 工作线程执行器接口
     *
     */
    public interface WorkerExecutor {

        /**
         * 是否可用
         */
        boolean available();

        /**
         * 工作场景
         */
        Scene getScene();

        /**
         * jdk线程池
         */
        ExecutorService getService();

        /**
         * 执行器类型
         */
        Type getType();

        /**
         * 设置拒绝策略
         */
        void setRejectHandler(RejectHandler handler);

        /**
         * 移除指定任务
         */
        void remove(Runnable r);

        /**
         * 添加并执行任务
         */
        void execute(Runnable r, boolean isDebug);

    }

    /**
     * 拒绝策略
     *
     */
    public interface RejectHandler {
        void reject(Runnable r);
    }

    /**
     * 拒绝策略适配器
     *
     */
    public static class RejectHandlerAdapter implements RejectedExecutionHandler {

        public final RejectHandler handler;

        public RejectHandlerAdapter(RejectHandler handler) {
            this.handler = handler;
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // Without a handler, rejected tasks are dropped silently rather than raising the JDK
            // default RejectedExecutionException.
            if (handler != null) {
                handler.reject(r);
            }
        }
    }

    /**
     * JDK线程池实现
     *
     */
    public static class ExecutorWorker implements WorkerExecutor {

        public final ThreadPoolExecutor executor;

        /**
         * 执行器类型
         */
        public final Type type;

        public ExecutorWorker(Type type) {
            this.type = type;
            this.executor = createExecutor(type);
            Log.i("SDKJob", "create WorkerExecutor [" + type + "]");
        }

        @Override
        public boolean available() {
            // This is false once the pool is shut down or terminating, or when createExecutor
            // returned null; JobWorkers then replaces this executor.
            return executor != null
                    && !executor.isShutdown()
                    && !executor.isTerminating()
                    && !executor.isTerminated();
        }

        @Override
        public Scene getScene() {
            return Scene.Work;
        }

        @Override
        public ExecutorService getService() {
            return executor;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public void setRejectHandler(RejectHandler handler) {
            executor.setRejectedExecutionHandler(new RejectHandlerAdapter(handler));
        }

        @Override
        public void remove(Runnable r) {
            // remove takes the task out of the queue only if it has not started; purge then clears
            // cancelled Future tasks still queued.
            executor.remove(r);
            executor.purge();
        }

        @Override
        public void execute(Runnable r, boolean isDebug) {
            if (isDebug) {
                // Logs the active thread count, the tasks submitted but not yet completed (an
                // approximate difference, since both counts change concurrently) and the core pool
                // size.
                Log.i("SDKJob", BuilderUtil.newBuilder("new task execute to [")
                        .append(getType())
                        .append("]! current act:[")
                        .append(executor.getActiveCount())
                        .append("] alt:[")
                        .append(executor.getTaskCount() - executor.getCompletedTaskCount())
                        .append("] cps:")
                        .append(executor.getCorePoolSize())
                        .toString());
            }
            executor.execute(r);
        }
    }

    /**
     * 主线程执行器实现
     *
     */
    public static class MainThreadWorker implements WorkerExecutor {

        /**
         * One Handler on the main looper is shared by all instances, so every UserUI task runs on
         * the main thread in post order.
         */
        public static Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Maps each submitted task to the wrapper actually posted, because removeCallbacks only
         * matches the exact Runnable given to post.
         */
        public final Map<Runnable, Runnable> pending = new ConcurrentHashMap<>();

        /**
         * 执行器类型
         */
        public final Type type;

        public MainThreadWorker(Type type) {
            this.type = type;
        }

        @Override
        public boolean available() {
            // The main looper counts as always available, so JobWorkers never replaces this
            // executor.
            return true;
        }

        @Override
        public Scene getScene() {
            return Scene.UserUI;
        }

        @Override
        public ExecutorService getService() {
            // No ExecutorService stands behind the main thread, so callers get null for UserUI
            // workers.
            return null;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public void setRejectHandler(RejectHandler handler) {
        }

        @Override
        public void remove(Runnable r) {
            final Runnable real = pending.remove(r);
            if (real != null) {
                handler.removeCallbacks(real);
            }
        }

        @Override
        public void execute(final Runnable r, boolean isDebug) {
            // The wrapper drops its own mapping once the task returns, so pending keeps only tasks
            // that are waiting or running.
            Runnable real = new Runnable() {
                @Override
                public void run() {
                    r.run();
                    pending.remove(r);
                }
            };
            // The mapping is stored before posting so that a cancel arriving right after the post
            // can still find the wrapper.
            pending.put(r, real);
            handler.post(real);
        }

    }

    /**
     * 拒绝策略实现
     *
     */
    public static class JobCanceller implements RejectHandler {

        public JobWorkerImpl owner;

        public JobCanceller(JobWorkerImpl owner) {
            this.owner = owner;
        }

        @Override
        public void reject(Runnable r) {
            // A Runnable this owner does not track, such as one already completed or cancelled, is
            // ignored.
            Job<?> job = owner.findJob(r);
            if (job != null) {
                owner.cancel(job);
            }
        }
    }

}
