package com.dorrafen.api;

/**
 * What an ApiTask asks of its subclass: the raw reply turned into a result, and the task's
 * priority, which picks its TaskManager queue.
 */
public interface TaskCallback<T> extends ResponseHandler<T> {

    T parseRaw(String fullResp) throws ApiError;

    int getPriority();
}
