/*
 * Keeps a fixed number of objects as weak references in a stack, so put and get work last in,
 * first out. A pooled object can be collected at any time, and get then returns null.
 */
package com.melvora.mariner.data.others;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * 简单实现
 * 使用弱引用作为对象池.
 */
public final class SimpleWeakObjectPool<T>{
    private WeakReference<T>[] objsPool;
    private int curPointer = -1; //从0开始
    private int size;

    public SimpleWeakObjectPool(int poolSize) {
        this.size = poolSize;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * Returns null on an empty pool (pointer -1); otherwise the top slot is cleared and popped
     * whether or not its referent survived.
     */
    public synchronized T get(){
        if(curPointer == -1 || curPointer > objsPool.length){
            return null;
        }
        T val = objsPool[curPointer].get();
        objsPool[curPointer] = null;   //不需要引用
        curPointer -= 1;

        return val;
    }

    /**
     * Returns false and stores nothing when full: with the default 5 slots the pointer runs 0 to
     * 4, so a sixth put fails until a get frees a slot.
     */
    public synchronized boolean put(T obj){
        if(curPointer == -1 || curPointer < objsPool.length - 1){
            curPointer += 1;
            objsPool[curPointer] = new WeakReference<T>(obj);
            return true;
        }

        return false;
    }

    public synchronized void clearPool(){
        for(int i=0; i<objsPool.length; i++){
            if(objsPool[i] != null){
                objsPool[i].clear();  //主动释放
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Reports the capacity, not how many objects are currently stored.
     */
    public int size(){
        return objsPool == null? 0: objsPool.length;
    }

}
