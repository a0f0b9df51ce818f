/*
 * Runs an ApiTask that keeps itself in a TaskManager queue while it runs and hands parsing and
 * outcomes to a ResponseHandler. onStart adds the task to its queue and onComplete removes it.
 * onError marks the task failed there before telling the handler.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.api.ApiTask;
import com.dorrafen.api.ResponseHandler;
import com.dorrafen.api.TaskCallback;
import com.dorrafen.api.TaskManager;

class RequestTask<T> extends ApiTask<T> implements TaskCallback<T> {

    /**
     * May be unset. parse then returns null and both outcomes are ignored.
     */
    private ResponseHandler<T> callback;

    public RequestTask() {
    }

    public RequestTask(ResponseHandler<T> callback) {
        setCallback(callback);
    }

    public RequestTask setCallback(ResponseHandler<T> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public T parse(ApiResponse response) {
        T result = null;
        if (null != callback) {
            result = callback.parse(response);
        }
        return result;
    }

    @Override
    public void onError(ApiError error) {
        // The queue hears of the failure first, so the handler runs after the task is already
        // recorded as failed.
        TaskManager.getInstance().queueOf(this).fail(this, error);
        if (null != callback) {
            callback.onError(error);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (null != callback) {
            callback.onSuccess(t);
        }
    }

    @Override
    protected void onComplete() {
        TaskManager.getInstance().queueOf(this).remove(this);
    }

    @Override
    protected void onStart() {
        TaskManager.getInstance().queueOf(this).add(this);
    }

    @Override
    public int getPriority() {
        // Fixed priority of zero for every task of this type.
        return 0;
    }

    @Override
    public T parseRaw(String fullResp) {
        return parse(new ApiResponse());
    }
}
