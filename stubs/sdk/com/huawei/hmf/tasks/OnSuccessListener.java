package com.huawei.hmf.tasks;

/**
 * Stand-in for Huawei HMF's OnSuccessListener (not served): told the result of a task.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
