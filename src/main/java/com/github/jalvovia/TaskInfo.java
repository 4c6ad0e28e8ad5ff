/*
 * Holds one task's id, its source URL and its lifecycle state; the id is either supplied or a
 * random UUID, and the URL is stored as given and decoded only on request through UrlUtils.
 */
package com.github.jalvovia;

import androidx.annotation.NonNull;

import com.github.jalvovia.util.UrlUtils;

import java.util.UUID;

/**
 * 任务信息
 */
public class TaskInfo {

    /**
     * 任务id
     */
    @NonNull
    public final String taskId;

    /**
     * 任务状态
     */
    public enum State {
        IDLE,
        START,
        ONGOING,
        COMPLETED,
        CANCEL,
        ERROR,
        PAUSE
    }

    @NonNull
    public final String url;
    @NonNull
    public State state = State.IDLE;

    public TaskInfo(@NonNull String url) {
        this(UUID.randomUUID().toString(), url);
    }

    public TaskInfo(@NonNull String taskId, @NonNull String url) {
        this.taskId = taskId;
        this.url = url;
    }

    /**
     * 获取解码后的url
     */
    public String getDecodedUrl() {
        return UrlUtils.decode(url);
    }

    /**
     * 资源释放
     */
    public void release() {

    }
}
