package com.group.zhuhao.life.http.observer;

/**
 * ProgressObserver 的结果回调：onNext 只在返回 flag 为 true 时调用，网络错误时调用 onNetError。
 */
public interface ObserverOnNextListener<T> {

    void onNext(T t);

    void onNetError();
}
